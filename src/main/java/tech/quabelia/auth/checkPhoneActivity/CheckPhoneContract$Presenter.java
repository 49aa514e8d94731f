/*
 * Declares what the phone-check screen needs from its presenter: metadata loading, terms and
 * privacy URLs, and phone verification for driver or client.
 */
package tech.quabelia.auth.checkPhoneActivity;

import tech.quabelia.core.mvp.BasePresenter;

import unnamed.CheckPhoneView;

public abstract class CheckPhoneContract$Presenter extends BasePresenter<CheckPhoneView> {
    public abstract String getPrivacyUrl();

    public abstract String getTermsUrl();

    public abstract void loadMetadata();

    public abstract void requestPhoneVerification(String phoneNumber, boolean isDriver);
}
