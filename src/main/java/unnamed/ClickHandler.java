/*
 * Routes clicks from many different views through one listener class: the constructor stores a
 * target object and an integer kind, and onClick switches on kind to cast the target to the
 * matching type and act on it. Kinds 0 to 6 do their work inline (Facebook button logging and
 * forwarding, closing dialogs, clearing a field, toggling a dropdown, showing or hiding a
 * password). Kinds 7 to 19, and every other value through the default branch, forward the target
 * and the clicked view to a static handler. If the kind and the target's type do not match, the
 * cast throws ClassCastException when the click arrives, not when the listener is built.
 */
package unnamed;

import android.content.Context;
import android.text.Editable;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.facebook.FacebookButtonBase;
import com.facebook.FacebookSdk;
import com.facebook.login.DeviceAuthDialog;
import com.mapbox.maps.plugin.compass.CompassViewImpl;

import tech.quabelia.core.app.modules.client.address.favorites.edit.EditFavoriteActivity;
import tech.quabelia.core.app.modules.client.address.favorites.list.FavoriteListActivity;
import tech.quabelia.core.app.modules.client.address.favorites.search.SearchFavoriteActivity;
import tech.quabelia.core.app.modules.client.marketingView.MarketingViewActivity;
import tech.quabelia.core.app.modules.client.settings.settings.SettingsClientActivity;
import tech.quabelia.core.app.modules.client.trip.fragments.ride.RideFragment;
import tech.quabelia.core.app.modules.client.trip.stops.list.StopListActivity;
import tech.quabelia.core.app.modules.client.trip.stops.search.StopSearchActivity;
import tech.quabelia.core.app.modules.client.wallet.addCard.AddCardActivity;
import tech.quabelia.core.app.modules.client.wallet.cardValidation.CardValidationActivity;
import tech.quabelia.core.app.modules.client.wallet.joinBusinessAccount.JoinBusinessAccountActivity;
import tech.quabelia.core.app.modules.driver.independentDriverForm.IndependentDriverFormActivity;
import tech.quabelia.core.app.modules.driver.main.MainDriverActivity;

public final class ClickHandler implements View.OnClickListener {
    /**
     * Selects the onClick branch, and with it the runtime type that target must have.
     */
    public final int kind;
    public final Object target;

    /**
     * The target comes first and the kind second, which is the reverse of the field order.
     */
    public ClickHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                FacebookButtonBase button = (FacebookButtonBase) this.target;
                int k = FacebookButtonBase.k;
                // If CrashShield has flagged the button class, the click is dropped entirely.
                // Neither logging nor the wrapped listeners run.
                if (!CrashShield.isObjectCrashing(FacebookButtonBase.class)) {
                    try {
                        Intrinsics.checkNotNullParameter(button, "this$0");
                        Context context = button.getContext();
                        if (!CrashShield.isObjectCrashing(button)) {
                            // This inner try keeps a failure while logging from reaching the outer
                            // catch. A logging error is reported against the button instance and
                            // the listeners below still run.
                            try {
                                String str = button.d;
                                EventsLogger appEventsLogger = new EventsLogger(context, null);
                                // The event is only logged when automatic app-event logging is
                                // enabled in the SDK.
                                if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                                    appEventsLogger.logEvent(str, null);
                                }
                            } catch (Throwable throwable) {
                                CrashShield.handleThrowable(button, throwable);
                            }
                        }
                        // At most one listener gets the click: f when it is non-null, otherwise e
                        // when that is non-null. If both are null the click only triggers the
                        // logging step.
                        View.OnClickListener onClickListener = button.f;
                        if (onClickListener != null) {
                            onClickListener.onClick(view);
                        } else {
                            View.OnClickListener onClickListener2 = button.e;
                            if (onClickListener2 != null) {
                                onClickListener2.onClick(view);
                            }
                        }
                    } catch (Throwable outerThrowable) {
                        CrashShield.handleThrowable(FacebookButtonBase.class, outerThrowable);
                    }
                }
                return;
            case 1:
                WebViewDialog webDialog = (WebViewDialog) this.target;
                int theme = WebViewDialog.dialogTheme;
                Intrinsics.checkNotNullParameter(webDialog, "this$0");
                webDialog.cancel();
                return;
            case 2:
                DeviceAuthDialog authDialog = (DeviceAuthDialog) this.target;
                int n = DeviceAuthDialog.n;
                Intrinsics.checkNotNullParameter(authDialog, "this$0");
                authDialog.k();
                return;
            case 3:
                ViewClickAction action = (ViewClickAction) this.target;
                // The same CrashShield pattern as kind 0. A flagged class means the click does
                // nothing, and exceptions from perform are absorbed and reported.
                if (!CrashShield.isObjectCrashing(ViewClickAction.class)) {
                    try {
                        Intrinsics.checkNotNullParameter(action, "this$0");
                        action.perform();
                        return;
                    } catch (Throwable actionThrowable) {
                        CrashShield.handleThrowable(ViewClickAction.class, actionThrowable);
                        return;
                    }
                } else {
                    return;
                }
            case 4:
                ClearTextIconDelegate clearDelegate = (ClearTextIconDelegate) this.target;
                EditText editText = clearDelegate.editText;
                // With no bound field, nothing happens, including no icon refresh.
                if (editText != null) {
                    Editable text = editText.getText();
                    if (text != null) {
                        text.clear();
                    }
                    // The icon is refreshed after clearing so that its state reflects the
                    // now-empty text.
                    clearDelegate.refreshIconState();
                    return;
                }
                return;
            case 5:
                DropdownIconDelegate dropdownDelegate = (DropdownIconDelegate) this.target;
                dropdownDelegate.toggleDropdown();
                return;
            case 6:
                PasswordToggleIconDelegate passwordDelegate = (PasswordToggleIconDelegate) this.target;
                TextView textView = passwordDelegate.editText;
                if (textView != null) {
                    // The cursor position is captured before the transformation changes, and it is
                    // restored afterwards.
                    int selectionEnd = textView.getSelectionEnd();
                    TextView textView2 = passwordDelegate.editText;
                    boolean masked = false;
                    // The field counts as masked only when its current transformation is a
                    // PasswordTransformationMethod. Any other transformation, or none, is treated
                    // as visible and becomes masked below.
                    if (textView2 != null && (textView2.getTransformationMethod() instanceof PasswordTransformationMethod)) {
                        masked = true;
                    }
                    if (masked) {
                        passwordDelegate.editText.setTransformationMethod(null);
                    } else {
                        passwordDelegate.editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    }
                    // getSelectionEnd returns -1 when there is no selection, and that value is not
                    // passed back to setSelection.
                    if (selectionEnd >= 0) {
                        passwordDelegate.editText.setSelection(selectionEnd);
                    }
                    // The icon is refreshed so that it matches the new masked or visible state.
                    passwordDelegate.refreshIconState();
                }
                return;
            case 7:
                // From here on, each case passes the target and the clicked view to a static
                // method on the target's class. Any behaviour lives in that method.
                CompassViewImpl.c((CompassViewImpl) this.target, view);
                break;
            case 8:
                EditFavoriteActivity.onNavigationClick((EditFavoriteActivity) this.target, view);
                break;
            case 9:
                FavoriteListActivity.onBackClick((FavoriteListActivity) this.target, view);
                break;
            case 10:
                SearchFavoriteActivity.onNavigationClick((SearchFavoriteActivity) this.target, view);
                break;
            case 11:
                MarketingViewActivity.handleClick((MarketingViewActivity) this.target, view);
                break;
            case 12:
                SettingsClientActivity.onBackArrowClicked((SettingsClientActivity) this.target, view);
                break;
            case 13:
                RideFragment.onToolbarNavigationClick((RideFragment) this.target, view);
                break;
            case 14:
                StopListActivity.onBackClick((StopListActivity) this.target, view);
                break;
            case 15:
                StopSearchActivity.finishOnNavigation((StopSearchActivity) this.target, view);
                break;
            case 16:
                AddCardActivity.onNavigationClick((AddCardActivity) this.target, view);
                break;
            case 17:
                CardValidationActivity.onNavigationClick((CardValidationActivity) this.target, view);
                break;
            case 18:
                JoinBusinessAccountActivity.onNavigationClick((JoinBusinessAccountActivity) this.target, view);
                break;
            case 19:
                IndependentDriverFormActivity.onToolbarNavigationClick((IndependentDriverFormActivity) this.target, view);
                break;
            // Catches kind 20 and any other value outside 0 to 19, including negative ones. Each
            // of these is treated as a MainDriverActivity target.
            default:
                MainDriverActivity.onUpdateButtonClicked((MainDriverActivity) this.target, view);
                break;
        }
        return;
    }
}
