/*
 * Presenter for the phone-check screen. Its constructor fills a metadata manager and an auth
 * service manager through the injection component. Metadata loading and the terms and privacy URLs
 * go to the metadata manager. A verification request goes to the auth service manager with success
 * and error objects built around this presenter. An event listener closes the view on logout, and
 * each view call first checks that a view is attached.
 */
package tech.quabelia.auth.checkPhoneActivity;

import javax.inject.Inject;

import tech.quabelia.shared.authService.AuthServiceManager;
import tech.quabelia.shared.entity.auth.AuthRole;
import tech.quabelia.shared.entity.auth.request.VerifyPhoneRequest;
import tech.quabelia.shared.eventBus.Event;

import unnamed.AuthEvents;
import unnamed.CheckPhoneView;
import unnamed.MetadataManager;
import unnamed.UserManagerProvider;
import unnamed.VerifyPhoneError;
import unnamed.VerifyPhoneSuccess;
import unnamed.fd5;
import unnamed.og5;
import unnamed.pf5;
import unnamed.pg5;

public final class CheckPhonePresenter extends CheckPhoneContract$Presenter {
        public final pf5<Event, fd5> eventListener;
        @Inject
        public MetadataManager metadataManager;
        @Inject
        public AuthServiceManager authServiceManager;

        public CheckPhonePresenter() {
            // Injection runs before the listener is built, so the injected fields are set before
            // any other method can read them.
            UserManagerProvider.component.inject(this);
            final class EventHandler extends pg5 implements pf5 {
                EventHandler() {
                    super(1);
                }

                @Override
                public Object invoke(Object p1) {
                    Event ev = ((Event) p1);
                    og5.e(ev, "event");
                    // Only logout events act, closing the view if one is attached; every event,
                    // handled or not, returns fd5.a.
                    if (ev instanceof AuthEvents.LogoutEvent) {
                        CheckPhoneView check_phone_view = CheckPhonePresenter.this.view;
                        if (check_phone_view != null) {
                            check_phone_view.close();
                        }
                    }
                    return fd5.a;
                }
            }
            this.eventListener = new EventHandler();
        }

        @Override
        public String getTermsUrl() {
            return getMetadataManager().getTermsUrl();
        }

        /**
         * Ends in an exception instead of returning null when injection has not filled the field,
         * so callers never receive a null manager.
         */
        public final MetadataManager getMetadataManager() {
            MetadataManager metadataManager = this.metadataManager;
            if (metadataManager == null) {
                og5.m("metadataManager");
                throw null;
            }
            return metadataManager;
        }

        @Override
        public String getPrivacyUrl() {
            return getMetadataManager().getPrivacyUrl();
        }

        @Override
        public pf5<Event, fd5> getEventListener() {
            return this.eventListener;
        }

        @Override
        public void requestPhoneVerification(String phoneNumber, boolean isDriver) {
            og5.e(phoneNumber, "phoneNumber");
            CheckPhoneView check_phone_view = (CheckPhoneView) this.view;
            if (check_phone_view != null) {
                // The spinner is switched on before the request is sent; nothing in this method
                // switches it off again.
                check_phone_view.showLoading(true);
            }
            // The flag picks the role: true sends DRIVER, false sends CLIENT.
            VerifyPhoneRequest verify_phone_request = new VerifyPhoneRequest(phoneNumber, isDriver ? AuthRole.DRIVER : AuthRole.CLIENT, false);
            AuthServiceManager au_ser_ma_ref = this.authServiceManager;
            if (au_ser_ma_ref != null) {
                au_ser_ma_ref.verifyPhone(verify_phone_request, new VerifyPhoneSuccess(this), new VerifyPhoneError(this));
            } else {
                og5.m("authServiceManager");
                throw null;
            }
        }

        @Override
        public void loadMetadata() {
            getMetadataManager().loadMetadata();
        }
    }
