/*
 * Keeps the Freshchat SDK in step with the signed-in user. updateUser copies phone, email, names
 * and role-specific properties into the SDK user, saves the user id in the session preferences,
 * and identifies the user by that stored id plus the restore id from the user record. onReceive
 * re-identifies the user with the restore id the SDK currently holds and sends that restore id to
 * the backend profile update. Dependencies are injected in the constructor, and any exception on
 * either path is rethrown unchecked.
 */
package tech.quabelia.core.helpers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.freshchat.consumer.sdk.Freshchat;
import com.freshchat.consumer.sdk.FreshchatUser;

import java.util.ArrayList;
import java.util.HashMap;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

import tech.quabelia.shared.appService.AppServiceManager;
import tech.quabelia.shared.entity.app.Car;
import tech.quabelia.shared.entity.app.Company;
import tech.quabelia.shared.entity.app.request.UpdateUserProfileRequest;
import tech.quabelia.shared.entity.auth.User;

import unnamed.AndroidUtils;
import unnamed.ApiErrorCallback;
import unnamed.ApiSuccessCallback;
import unnamed.Injector;
import unnamed.SessionManager;
import unnamed.a85;

public final class FreshchatHelper extends BroadcastReceiver {
    public static final FreshchatHelper Companion = null;
    public static final ArrayList<String> CLIENT_ROLES;
    public SessionManager sessionManager;
    public AppServiceManager appServiceManager;
    public final Context context;
    public final Freshchat freshchat;

    static {
        CollectionsKt.arrayListOf("driver");
        // A list holding only "client".
        CLIENT_ROLES = CollectionsKt.arrayListOf("client");
    }

    public FreshchatHelper(Context appContext) {
        super();
        context = appContext;
        Injector injector = Injector.INSTANCE;
        // Field injection has to happen here, before updateUser or onReceive read sessionManager
        // or appServiceManager.
        Injector.component.inject(this);
        freshchat = Freshchat.getInstance(appContext);
    }

    public final SessionManager getSessionManager() {
        return sessionManager;
    }

    public final void updateUser(User user) {
        try {
            String fullPhone = user.getPhone();
            a85 phoneNumberUtil = a85.b(context);
            // The prefix is "+" followed by field c of the parse result; for "+441234567" with c
            // equal to 44 it is "+44", and the replace below leaves "1234567".
            String phoneCode = "+" + phoneNumberUtil.x(fullPhone, "").c;
            String phone = StringsKt.replace(fullPhone, phoneCode, "", false);
            FreshchatUser freshchatUser = freshchat.getUser();
            freshchatUser.setPhone(phoneCode, phone);
            freshchatUser.setEmail(user.getEmail());
            freshchatUser.setFirstName(user.getFirstName());
            freshchatUser.setLastName(user.getLastName());
            SessionManager manager = getSessionManager();
            String userId = String.valueOf(user.getId());
            // Saved before identifyUser so that the id read back just below is this user's.
            manager.preferences.edit().putString(manager.userIdKey, userId).apply();
            freshchat.setUser(freshchatUser);
            SessionManager storedManager = getSessionManager();
            String storedUserId = storedManager.preferences.getString(storedManager.userIdKey, "");
            // A missing stored id is passed as an empty string rather than null.
            freshchat.identifyUser(storedUserId != null ? storedUserId : "", user.getFreshchatRestoreId());

            HashMap<String, String> userMeta = new HashMap<>();
            // The role comes from which app is running, not from the user record.
            userMeta.put("Role", AndroidUtils.isDriverApp(context) ? "Driver" : "Client");
            // Driver-only properties, each added only when the user has that value, so a client
            // sends just the role.
            if (AndroidUtils.isDriverApp(context)) {
                String driverCode = user.getDriverCode();
                if (driverCode != null) {
                    userMeta.put("Driver Code", driverCode);
                }
                Company company = user.getCompany();
                if (company != null) {
                    userMeta.put("Company", company.getName());
                }
                Car car = user.getCar();
                if (car != null) {
                    userMeta.put("Car Number", car.getRegistrationNumber());
                }
            }
            freshchat.setUserProperties(userMeta);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    @Override
    public void onReceive(Context receiverContext, Intent intent) {
        try {
            // The SDK's current restore id is used both to re-identify the user and as the value
            // saved on the server.
            String restoreId = freshchat.getUser().getRestoreId();
            SessionManager manager = getSessionManager();
            String userId = manager.preferences.getString(manager.userIdKey, "");
            freshchat.identifyUser(userId != null ? userId : "", restoreId);
            // Only the Freshchat restore id is sent, the other fields keep their defaults
            appServiceManager.updateUserProfile(getSessionManager().getToken(),
                    new UpdateUserProfileRequest(null, null, null, null, null, null, null, restoreId, null, 383, null),
                    ApiSuccessCallback.INSTANCE, ApiErrorCallback.INSTANCE);
        } catch (Throwable throwable) {
            throw sneakyThrow(throwable);
        }
    }

    // Rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
