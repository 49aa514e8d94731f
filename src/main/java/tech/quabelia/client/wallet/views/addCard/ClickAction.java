/*
 * Click behaviours for the add-card screen, chosen by the index fixed at construction: 0 toggles
 * terms agreement and 1 validates and submits the card form. Both work directly on
 * AddCardActivity's fields and views.
 */
package tech.quabelia.client.wallet.views.addCard;

import android.widget.ScrollView;

import androidx.appcompat.widget.AppCompatImageButton;

import com.stripe.android.view.CardMultilineWidget;

import tech.quabelia.client.R;
import tech.quabelia.shared.entity.payment.entity.AddCardRequest;
import tech.quabelia.shared.entity.payment.entity.BufferCard;

import unnamed.Function0;
import unnamed.Gson;
import unnamed.Intrinsics;
import unnamed.Lambda;
import unnamed.Unit;

public final class ClickAction extends Lambda implements Function0
{
    private final Object owner;
    private final int index;

    public ClickAction(int index,Object owner)
    {
        super(0);
        this.index=index;
        this.owner=owner;
    }

    @Override
    public final Object invoke()
    {
        switch(index)
        {
            // Flips termsAgreed, mirrors it on the button's selected state and rechecks the save
            // button, so two clicks restore the original state.
            case 0:
                ((AddCardActivity)owner).termsAgreed=!((AddCardActivity)owner).termsAgreed;
                ((AppCompatImageButton)((AddCardActivity)owner).findViewById(R.id.agreeButton)).setSelected(((AddCardActivity)owner).termsAgreed);
                ((AddCardActivity)owner).updateSaveButton();
                break;

            // The form scrolls back to the top after either outcome, whether validation passed or
            // not.
            case 1:
                // Only a form that passes validateAllFields is submitted. The widget's card is
                // serialised to JSON with Gson, read back as a BufferCard, and converted into the
                // AddCardRequest that goes to the presenter.
                if(((CardMultilineWidget)((AddCardActivity)owner).findViewById(R.id.cardWidget)).validateAllFields())
                {
                    final AddCardRequest addCardRequest=new tech.quabelia.shared.entity.payment.entity.AddCardRequest(null,null,null,null,15,null);
                    final BufferCard bufferCard=new BufferCard(null,null,null,null,15,null);
                    String json=(new Gson()).toJson(((CardMultilineWidget)((AddCardActivity)owner).findViewById(R.id.cardWidget)).getPaymentMethodCard());
                    Intrinsics.d(json,"Gson().toJson(cardWidget.paymentMethodCard)");
                    final AddCardRequest addCardRequest2=addCardRequest.fromBufferCard(bufferCard.fromJson(json));
                    ((AddCardActivity)owner).getPresenter().addCard(addCardRequest2);
                }
                ((ScrollView)((AddCardActivity)owner).findViewById(R.id.formScrollView)).smoothScrollTo(0,0);
                break;

            default:
                throw null;
        };return Unit.INSTANCE;
    }
}
