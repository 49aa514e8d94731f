/*
 * Supplies the referral screen's data from two injected managers, which the constructor fills from
 * the core component. The code and invite URL come from the current user, and the currency and
 * terms link come from the metadata. The getters fall back to an empty string when any link in the
 * chain is null, so the view never receives null from them. onInviteClicked forwards the referral
 * URL to the view only when a user exists, the URL is not blank, and a view is attached.
 */
package tech.quabelia.core.app.modules.client.referral;

import javax.inject.Inject;

import kotlin.text.StringsKt;
import tech.quabelia.core.dagger.DependencyInjection;
import tech.quabelia.core.managers.metadata.MetadataManager;
import tech.quabelia.core.managers.user.UserManager;
import tech.quabelia.core.mvp.BasePresenter;
import tech.quabelia.core.network.entity.app.Currency;
import tech.quabelia.core.network.entity.app.MetadataRegion;
import tech.quabelia.core.network.entity.app.response.MetadataResponse;
import tech.quabelia.core.network.entity.auth.User;

public final class ReferralPresenter extends BasePresenter<ReferralContract.View> implements ReferralContract.Presenter {
    public ReferralPresenter() {
        // Must run before any getter is used, since every method reads userManager or
        // metadataManager.
        DependencyInjection.INSTANCE.getCoreComponent().inject(this);
    }

    @Inject
    public UserManager userManager;

    @Inject
    public MetadataManager metadataManager;

    @Override
    public String getReferralCode() {
        User user = getUserManager().getUser();
        String referralCode = user != null ? user.getReferralCode() : null;
        // With no user, or a user with no code, this gives "" rather than null.
        return referralCode != null ? referralCode : "";
    }

    @Override
    public String getCurrency() {
        MetadataResponse metadata = getMetadataManager().getMetadata();
        MetadataRegion region = metadata != null ? metadata.getRegion() : null;
        Currency currency = region != null ? region.getCurrency() : null;
        String currencyShortName = currency != null ? currency.getShortName() : null;
        // Walks metadata, then region, then currency, then short name; a null at any step gives
        // "".
        return currencyShortName != null ? currencyShortName : "";
    }

    @Override
    public String getTermsUrl() {
        // Passed through as is, with no empty-string fallback like the other getters.
        return getMetadataManager().getTermsAndConditionsLink();
    }

    @Override
    public void onInviteClicked() {
        User user = getUserManager().getUser();
        String referralUrl = user != null ? user.getReferralUrl() : null;
        // isBlank also rejects whitespace only, so a URL of "   " is never shared.
        boolean isValid = referralUrl != null && !StringsKt.isBlank(referralUrl);
        if (isValid) {
            ReferralContract.View view = getView();
            // The repeated null check on referralUrl is already guaranteed by isValid; only the
            // view check can fail here.
            if (view != null && referralUrl != null) {
                view.shareReferralUrl(referralUrl);
            }
        }
    }


    public UserManager getUserManager() {
        return userManager;
    }

    public void setUserManager(UserManager userManager) {
        this.userManager = userManager;
    }

    public MetadataManager getMetadataManager() {
        return metadataManager;
    }

    public void setMetadataManager(MetadataManager metadataManager) {
        this.metadataManager = metadataManager;
    }
}
