/*
 * Reports analytics to the CleverTap SDK. The constructor injects the application context first
 * and then fetches the SDK's default instance, and every later use checks that instance for null.
 * pushEvent and recordScreen go through sendEvent, which converts params on the caller's thread
 * and pushes on an io thread after setting the location. setUserDetails fills the shared
 * USER_LOGIN params from a User and reports them with onUserLogin, also off the caller's thread.
 * Both of these write into maps owned by the enum constants and return that constant.
 */
package tech.quabelia.core.app.components.helpers.clevertap;

import android.app.NotificationManager;
import android.content.Context;

import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Locale;
import java.util.Map;

import tech.quabelia.core.R;
import tech.quabelia.core.dagger.DependencyInjection;
import tech.quabelia.core.db.rx.DisposableSingle;
import tech.quabelia.core.network.core.BuildConfigHelper;
import tech.quabelia.core.network.entity.auth.User;

import com.clevertap.android.sdk.CleverTapAPI;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import kotlin.Unit;

public final class CleverTapHelper {
    // Channel the CleverTap campaigns post to.
    private static final String NOTIFICATION_CHANNEL_ID = "general";

    /**
     * Set either by the members injector or by setApplicationContext, and it must be set before
     * the constructor reads it.
     */
    public Context applicationContext;

    /**
     * Can be null. Each call on it is guarded, so without an instance the sends quietly do
     * nothing.
     */
    private final CleverTapAPI cleverTap;

    /**
     * The location update and the push both run on an io thread. convert reads params at this
     * call, so a later write to the shared params does not change what is sent.
     */
    private void sendEvent(CleverTapEvent event) {
        final Map<String, Object> payload = event.convert();
        Single.just(event).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new DisposableSingle(new Function1() {
            @Override
            public Object invoke(Object o) {
                CleverTapEvent cleverTapEvent = (CleverTapEvent) o;
                if (cleverTap != null) {
                    // The location is handed to the SDK just before the push, on the same worker
                    // thread, so each event follows the latest value from BuildConfigHelper.
                    cleverTap.setLocation(BuildConfigHelper.INSTANCE.getUserLocation());
                }
                if (cleverTap != null) {
                    cleverTap.pushEvent(cleverTapEvent.getEvent(), payload);
                }
                return Unit.INSTANCE;
            }
        }));
    }

    public CleverTapHelper() {
        // The injection has to come first, because getApplicationContext throws while
        // applicationContext is still null.
        DependencyInjection.INSTANCE.getCoreComponent().inject(this);
        cleverTap = CleverTapAPI.getDefaultInstance(getApplicationContext());
    }

    /**
     * Does not use the cleverTap field, so a channel can still be created through another
     * registered instance.
     */
    public final void createNotificationChannel() {
        Context context = getApplicationContext();
        String channelName = getApplicationContext().getString(R.string.app_name);
        // The SDK looks up its instance itself (falling back to the first registered one), logs
        // when none is found, and creates the channel only on Android 8.0 (API 26) and later.
        CleverTapAPI.createNotificationChannel(context, NOTIFICATION_CHANNEL_ID, channelName, "", NotificationManager.IMPORTANCE_DEFAULT, true);
    }

    public final Context getApplicationContext() {
        Context context = applicationContext;
        if (context == null) {
            // Throws instead of returning null, so any use before the context is injected or set
            // fails here and names the property.
            Intrinsics.throwUninitializedPropertyAccessException("applicationContext");
        }

        return context;
    }

    public final void pushEvent(CleverTapEvent event) {
        sendEvent(event);
    }

    public final CleverTapEvent recordScreen(CleverTapScreen screen) {
        CleverTapEvent event = CleverTapEvent.SCREEN_NAME;
        // Overwrites the single SCREEN_NAME entry, so the event carries only the screen from the
        // latest call. DRIVER_HOME, for example, is sent as "Driver home".
        event.getParams().put(CleverTapParam.SCREEN_NAME, screen);
        if (cleverTap != null) {
            cleverTap.setLocation(BuildConfigHelper.INSTANCE.getUserLocation());
        }
        pushEvent(event);
        return event;
    }

    public final void setApplicationContext(Context context) {
        this.applicationContext = context;
    }

    /**
     * Writes into the shared USER_LOGIN params. EMAIL, PHONE, IS_DRIVER and IS_CLIENT are removed
     * when they do not apply to this user.
     */
    public final CleverTapEvent setUserDetails(User user) {
        final CleverTapEvent event = CleverTapEvent.USER_LOGIN;
        event.getParams().put(CleverTapParam.IDENTITY, user.getId());
        event.getParams().put(CleverTapParam.MSG_EMAIL, true);
        event.getParams().put(CleverTapParam.MSG_PUSH, true);
        event.getParams().put(CleverTapParam.MSG_SMS, true);
        event.getParams().put(CleverTapParam.LANG, Locale.getDefault().getLanguage());
        // A missing name, email or phone becomes an empty string, so the blank checks and the
        // concatenation below never see null.
        String value = user.getFirstName();
        if (value == null) {
            value = "";
        }

        String firstName = value;
        value = user.getLastName();
        if (value == null) {
            value = "";
        }

        String lastName = value;
        value = user.getEmail();
        if (value == null) {
            value = "";
        }

        String email = value;
        value = user.getPhone();
        if (value == null) {
            value = "";
        }

        String phone = value;
        String verifiedAt = user.getEmailVerifiedAt();
        // Counts as verified only when the timestamp is non-null and not whitespace-only.
        boolean emailVerified = verifiedAt != null && !StringsKt.isBlank(verifiedAt);
        verifiedAt = user.getPhoneVerifiedAt();
        boolean phoneVerified = verifiedAt != null && !StringsKt.isBlank(verifiedAt);
        event.getParams().put(CleverTapParam.FIRST_NAME, firstName);
        event.getParams().put(CleverTapParam.LAST_NAME, lastName);
        // The last name comes first: first "A" and last "B" give "B A", and with both missing the
        // result is a single space.
        event.getParams().put(CleverTapParam.NAME, lastName + " " + firstName);
        if (!StringsKt.isBlank(email) && emailVerified) {
            event.getParams().put(CleverTapParam.EMAIL, email);
        } else {
            // Removing the key keeps a value left by an earlier user in the shared map from going
            // out with this login.
            event.getParams().remove(CleverTapParam.EMAIL);
        }

        if (!StringsKt.isBlank(phone) && phoneVerified) {
            event.getParams().put(CleverTapParam.PHONE, phone);
        } else {
            event.getParams().remove(CleverTapParam.PHONE);
        }

        // Exactly one of IS_DRIVER and IS_CLIENT is left in the map.
        if (user.isDriver()) {
            event.getParams().put(CleverTapParam.IS_DRIVER, true);
            event.getParams().remove(CleverTapParam.IS_CLIENT);
        } else {
            event.getParams().put(CleverTapParam.IS_CLIENT, true);
            event.getParams().remove(CleverTapParam.IS_DRIVER);
        }

        if (cleverTap != null) {
            cleverTap.setLocation(BuildConfigHelper.INSTANCE.getUserLocation());
        }

        Single.just(event.getEvent()).subscribeOn(Schedulers.io()).observeOn(Schedulers.io()).subscribe(new DisposableSingle(new Function1() {
            @Override
            public Object invoke(Object o) {
                if (cleverTap != null) {
                    // convert runs here on the worker thread, unlike in sendEvent, so the params
                    // are read when the task runs and not when it is scheduled.
                    cleverTap.onUserLogin(event.convert());
                }
                return Unit.INSTANCE;
            }
        }));
        return event;
    }
}
