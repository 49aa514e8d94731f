/*
 * A zero-argument click callback that runs one of two actions on the PaymentActivity held in
 * target, chosen by kind. PaymentActivity builds one for each of its two buttons in initViews.
 */
package tech.quabelia.client.wallet.views.paymentMethods;

import android.app.Activity;
import android.content.Intent;

import tech.quabelia.client.wallet.views.addBusiness.JoinBusinessAccountActivity;

import unnamed.Intrinsics;
import unnamed.Lambda;
import unnamed.Unit;
import unnamed.ZeroArgFunction;

public final class ClickAction extends Lambda implements ZeroArgFunction {
    // 0 closes the screen, 1 opens the business account join screen
    public final int kind;
    public final Object target;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                ((PaymentActivity) this.target).finish();
                return Unit.INSTANCE;
            case 1:
                // Both branches cast target to PaymentActivity, so a target of any other type
                // fails with a ClassCastException before any action runs.
                Activity activity = (PaymentActivity) this.target;
                Intrinsics.checkNotNullParameter(activity, "activity");
                Intent intent = new Intent(activity, JoinBusinessAccountActivity.class);
                activity.startActivity(intent);
                return Unit.INSTANCE;
            // Any kind other than 0 or 1 ends here, and throw null raises a NullPointerException.
            default:
                throw null;
        }
    }

    public ClickAction(int kind, Object target) {
        super(0);
        this.kind = kind;
        this.target = target;
    }
}
