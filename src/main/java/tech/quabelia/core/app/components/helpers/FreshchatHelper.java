/*
 * Links the app's signed-in user to the Freshchat support SDK and offers static entry points for
 * FAQs, chats and rent messages. The constructor runs injection through the core component first
 * and then takes the Freshchat instance for the injected context. After initialize configures the
 * SDK, setUserDetails sends profile, phone and custom properties, and it identifies the user under
 * an id it stores in SessionManager. Once registerFreshchatBroadcast has run, onReceive reacts to
 * a new restore id: it identifies the user again with the stored id and saves the restore id on
 * the backend through AppServiceManager.
 */
package tech.quabelia.core.app.components.helpers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.freshchat.consumer.sdk.ConversationOptions;
import com.freshchat.consumer.sdk.FaqOptions;
import com.freshchat.consumer.sdk.Freshchat;
import com.freshchat.consumer.sdk.FreshchatConfig;
import com.freshchat.consumer.sdk.FreshchatMessage;
import com.freshchat.consumer.sdk.FreshchatNotificationConfig;
import com.freshchat.consumer.sdk.FreshchatUser;
import com.freshchat.consumer.sdk.exception.MethodNotAllowedException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import tech.quabelia.core.dagger.DependencyInjection;
import tech.quabelia.core.managers.session.SessionManager;
import tech.quabelia.core.network.appService.AppServiceManager;
import tech.quabelia.core.network.core.BuildConfigHelper;
import tech.quabelia.core.network.entity.app.Car;
import tech.quabelia.core.network.entity.app.Company;
import tech.quabelia.core.network.entity.app.request.UpdateUserProfileRequest;
import tech.quabelia.core.network.entity.auth.User;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.collections.CollectionsKt;
import kotlin.text.CharsKt;
import kotlin.text.StringsKt;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import io.michaelrocks.libphonenumber.android.PhoneNumberUtil;

public final class FreshchatHelper extends BroadcastReceiver {
    public static final Companion Companion = new Companion(null);
    /**
     * These single-tag lists are passed as FAQ category filters by the Companion's showDriverFAQs
     * and showClientFAQs.
     */
    private static final ArrayList<String> DRIVER_TAGS = CollectionsKt.arrayListOf("driver");
    private static final ArrayList<String> CLIENT_TAGS = CollectionsKt.arrayListOf("client");
    /**
     * showRentConversations and sendRentMessage both use this tag, so sent rent messages and the
     * filtered rent conversation list share one tag.
     */
    private static final String RENT_TAG = "rent";
    /**
     * Set by FreshchatHelper_MembersInjector and read through the getters below, which throw while
     * the field is still null.
     */
    public AppServiceManager appServiceManager;
    public Context applicationContext;
    /**
     * Taken once in the constructor; each instance method works on this reference, while the
     * Companion calls the static Freshchat methods.
     */
    private final Freshchat freshchat;
    public SessionManager sessionManager;

    public FreshchatHelper() {
        // Injection has to come before the next line, because getApplicationContext throws until
        // applicationContext has been set.
        DependencyInjection.INSTANCE.getCoreComponent().inject(this);
        this.freshchat = Freshchat.getInstance(getApplicationContext());
    }

    /**
     * Builds the config from the BuildConfigHelper app id, key and domain and turns on camera
     * capture, gallery selection and response expectation. It calls init and only then applies the
     * notification settings to the same instance.
     */
    public final void initialize(int notificationSmallIconRes, String launchOnFinish) {
        Intrinsics.checkNotNullParameter(launchOnFinish, "launchOnFinish");
        FreshchatConfig freshchatConfig = new FreshchatConfig(BuildConfigHelper.INSTANCE.getFreshchatAppId(), BuildConfigHelper.INSTANCE.getFreshchatAppKey());
        freshchatConfig.setDomain(BuildConfigHelper.INSTANCE.getFreshchatAppDomain());
        freshchatConfig.setCameraCaptureEnabled(true);
        freshchatConfig.setGallerySelectionEnabled(true);
        freshchatConfig.setResponseExpectationEnabled(true);
        this.freshchat.init(freshchatConfig);
        setFreshchatNotifications(notificationSmallIconRes, launchOnFinish);
    }

    /**
     * Turns on sound, uses imageId as the small icon and passes notificationIntentString to
     * launchActivityOnFinish. It returns the config that has already been applied to freshchat.
     */
    private final FreshchatNotificationConfig setFreshchatNotifications(int imageId, String notificationIntentString) {
        FreshchatNotificationConfig freshchatNotificationConfig = new FreshchatNotificationConfig();
        freshchatNotificationConfig.setNotificationSoundEnabled(true);
        freshchatNotificationConfig.setSmallIcon(imageId);
        freshchatNotificationConfig.launchActivityOnFinish(notificationIntentString);
        this.freshchat.setNotificationConfig(freshchatNotificationConfig);
        return freshchatNotificationConfig;
    }

    public final void setUserDetails(User user) {
        try {
            Intrinsics.checkNotNullParameter(user, "user");
            String phone = user.getPhone();
            // The country code comes from parsing the whole number. For example, "+441234567890"
            // gives 44 and so countryPrefix "+44". A parse exception is rethrown unchecked by the
            // catch below.
            String countryPrefix = "+" + PhoneNumberUtil.createInstance(getApplicationContext()).parse(phone, "").getCountryCode();
            if (phone != null) {
                // Removing the prefix gives the SDK the code and the national part separately, so
                // "+441234567890" becomes "1234567890".
                phone = StringsKt.removePrefix(phone, countryPrefix);
            }
            FreshchatUser freshchatUser = this.freshchat.getUser();
            Intrinsics.checkNotNullExpressionValue(freshchatUser, "freshchat.user");
            freshchatUser.setPhone(countryPrefix, phone);
            freshchatUser.setEmail(user.getEmail());
            freshchatUser.setFirstName(user.getFirstName());
            freshchatUser.setLastName(user.getLastName());
            // The id is stored before identifyUser reads it back, and onReceivedRestoreId later
            // identifies the user again with the same stored value.
            getSessionManager().setFreshChatUserId(String.valueOf(user.getId()));
            this.freshchat.setUser(freshchatUser);
            // Pairs the stored Freshchat user id with the restore id saved on the User.
            this.freshchat.identifyUser(getSessionManager().getFreshChatUserId(), user.getFreshchatRestoreId());
            // Custom properties are sent after the user has been set and identified.
            setExtraInformation(user);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    /**
     * Role is always sent. Drivers also get Driver Code, Company and Car Number, each only when
     * its source is non-null, so a driver without a car gets three properties and a client gets
     * only Role.
     */
    private final void setExtraInformation(User user) throws MethodNotAllowedException {
        Map<String, String> properties = new HashMap<>();
        properties.put("Role", user.isDriver() ? "Driver" : "Client");
        if (user.isDriver()) {
            String driverCode = user.getDriverCode();
            if (driverCode != null) {
                properties.put("Driver Code", driverCode);
            }
            Company company = user.getCompany();
            if (company != null) {
                properties.put("Company", company.getName());
            }
            Car car = user.getCar();
            if (car != null) {
                properties.put("Car Number", car.getRegistrationNumber());
            }
        }
        this.freshchat.setUserProperties(properties);
    }

    /**
     * Resets only the SDK user; the Freshchat user id saved in SessionManager is not touched here.
     */
    public final void logoutUser() {
        Freshchat.resetUser(getApplicationContext());
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // The intent is not read; the new restore id is taken from the SDK's current user, and a
        // null value fails the check below.
        String restoreId = this.freshchat.getUser().getRestoreId();
        Intrinsics.checkNotNullExpressionValue(restoreId, "freshchat.user.restoreId");
        onReceivedRestoreId(restoreId);
    }

    public final void registerFreshchatBroadcast() {
        // onReceive is called only after this registration, and only for local broadcasts with the
        // SDK's restore id action.
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(this, new IntentFilter("com.freshchat.consumer.sdk.UserRestoreIdGenerated"));
    }

    private final void onReceivedRestoreId(String restoreId) {
        try {
            // Identifies the user again with the id that setUserDetails stored, now paired with
            // the new restore id.
            this.freshchat.identifyUser(getSessionManager().getFreshChatUserId(), restoreId);
            // Only the eighth request field, the restore id, is filled and the rest are null. Both
            // callbacks are shared instances that do nothing, so the outcome of the backend update
            // is never acted on.
            getAppServiceManager().updateUserProfile(getSessionManager().getAuthToken(), new UpdateUserProfileRequest(null, null, null, null, null, null, null, restoreId, null), FreshchatHelper$onReceivedRestoreId$1.INSTANCE, FreshchatHelper$onReceivedRestoreId$2.INSTANCE);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked SDK exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    /**
     * Throws UninitializedPropertyAccessException through Intrinsics while the field is null. The
     * applicationContext and sessionManager getters follow the same pattern.
     */
    public final AppServiceManager getAppServiceManager() {
        AppServiceManager appServiceManager = this.appServiceManager;
        if (appServiceManager != null) {
            return appServiceManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appServiceManager");
        throw null;
    }

    /**
     * Rejects null before it writes the field.
     */
    public final void setAppServiceManager(AppServiceManager appServiceManager) {
        Intrinsics.checkNotNullParameter(appServiceManager, "<set-?>");
        this.appServiceManager = appServiceManager;
    }

    public final Context getApplicationContext() {
        Context context = this.applicationContext;
        if (context != null) {
            return context;
        }
        Intrinsics.throwUninitializedPropertyAccessException("applicationContext");
        throw null;
    }

    public final void setApplicationContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "<set-?>");
        this.applicationContext = context;
    }

    public final SessionManager getSessionManager() {
        SessionManager sessionManager = this.sessionManager;
        if (sessionManager != null) {
            return sessionManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
        throw null;
    }

    public final void setSessionManager(SessionManager sessionManager) {
        Intrinsics.checkNotNullParameter(sessionManager, "<set-?>");
        this.sessionManager = sessionManager;
    }

    // Static forms of the Companion calls, so callers can write FreshchatHelper.showChat(context).
    public static final void showClientFAQs(Context context) {
        Companion.showClientFAQs(context);
    }

    public static final void showChat(Context context) {
        Companion.showChat(context);
    }

    /**
     * Groups the FAQ, chat and rent-message calls, which need only the Context passed in and none
     * of the helper's injected fields.
     */
    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void showClientFAQs(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Opens FAQs filtered to the categories tagged "client".
            Freshchat.showFAQs(context, new FaqOptions().filterByTags(FreshchatHelper.CLIENT_TAGS, "", FaqOptions.FilterType.CATEGORY));
        }

        public final void showDriverFAQs(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Same as showClientFAQs, but filtered by the "driver" tag.
            Freshchat.showFAQs(context, new FaqOptions().filterByTags(FreshchatHelper.DRIVER_TAGS, "", FaqOptions.FilterType.CATEGORY));
        }

        public final void showChat(Context context) {
            Intrinsics.checkNotNullParameter(context, "context");
            // Opens all conversations with no tag filter.
            Freshchat.showConversations(context);
        }

        public final void showRentConversations(Context context) {
            // With RENT_TAG "rent", 'r' is titlecased to 'R' and "ent" is appended, giving the
            // title "Rent". The constant is never empty, so the other branch is not taken.
            Intrinsics.checkNotNullParameter(context, "context");
            // The conversation title is the tag with its first letter capitalized.
            Freshchat.showConversations(context, new ConversationOptions().filterByTags(CollectionsKt.arrayListOf(FreshchatHelper.RENT_TAG), FreshchatHelper.RENT_TAG.length() > 0 ? CharsKt.titlecase(FreshchatHelper.RENT_TAG.charAt(0)) + FreshchatHelper.RENT_TAG.substring(1) : FreshchatHelper.RENT_TAG));
        }

        /**
         * Sends message as a new Freshchat message tagged with RENT_TAG.
         */
        public final void sendRentMessage(Context context, String message) {
            Intrinsics.checkNotNullParameter(context, "context");
            Intrinsics.checkNotNullParameter(message, "message");
            FreshchatMessage freshchatMessage = new FreshchatMessage();
            freshchatMessage.setTag(FreshchatHelper.RENT_TAG);
            freshchatMessage.setMessage(message);
            Freshchat.sendMessage(context, freshchatMessage);
        }
    }
}
