/*
 * Pairs the referral screen's view and presenter: the presenter supplies the code, currency and
 * terms link for display, and on invite it asks the view to share a URL.
 */
package tech.quabelia.core.app.modules.client.referral;

import tech.quabelia.core.mvp.BaseContract;

public interface ReferralContract {

    interface View extends BaseContract.View {
        void shareReferralUrl(String referralUrl);
    }

    interface Presenter extends BaseContract.Presenter<View> {
        String getReferralCode();

        String getCurrency();

        String getTermsUrl();

        void onInviteClicked();
    }
}
