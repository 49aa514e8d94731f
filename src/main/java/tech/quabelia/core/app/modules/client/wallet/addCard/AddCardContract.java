/*
 * Groups the MVP interfaces for adding a payment card. The view toggles the save button's loading
 * state and receives a next-action string. The presenter supplies terms and privacy links, checks
 * the payment provider, and offers two ways to add a card, one of which takes an AddCardRequest.
 */
package tech.quabelia.core.app.modules.client.wallet.addCard;

import tech.quabelia.core.mvp.BaseContract;
import tech.quabelia.core.network.entity.payment.entity.AddCardRequest;

public final class AddCardContract {

    public interface View extends BaseContract.View  {

        void saveButtonLoading(boolean loading);

        void nextAction(String action);
    }

    public interface Presenter extends BaseContract.Presenter<AddCardContract.View> {

        String getTermsAndConditionsLink();

        String getPrivacyPolicyLink();

        void checkProvider();

        void addFondyCard();

        void addCard(AddCardRequest addCardRequest);
    }
}
