/*
 * Bundles several background jobs into one Callable chosen by kind, with an untyped target and
 * payload that each kind casts for itself. Kind 0 runs a LoadTask's loader and posts its result
 * whether or not the load succeeds. Kinds 1 to 7 run runTask and return null. Any other kind
 * records the current thread id on a ThreadTask before returning the wrapped Callable's result.
 * runTask pushes or removes profile fields, schedules manifest validation, sets up the device ID
 * with an optional advertising-ID lookup, passes inbox messages to applyRead, deletes the settings
 * file and forwards response arrays. A wrong-typed target or payload fails with ClassCastException
 * only when the job runs.
 */
package unnamed;

import android.content.Context;
import android.os.Binder;
import android.os.Process;

import com.clevertap.android.sdk.CleverTapInstanceConfig;
import com.clevertap.android.sdk.inbox.CTInboxMessage;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;

import java.lang.reflect.Method;
import java.util.Map;
import java.util.concurrent.Callable;

import org.json.JSONArray;
import org.json.JSONObject;

public final class CleverTapAsyncTask implements Callable {
    /**
     * Fixed at construction. It chooses the branch in both call and runTask, and so the types that
     * target and payload must have.
     */
    public final int kind;
    public final Object target;
    /**
     * The LoadTask constructor leaves this null, and kind 0 never reads it.
     */
    public Object payload;

    public CleverTapAsyncTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Deletes config_settings.json in the SettingsStore's directory through the FileStore payload,
     * then logs the outcome. An exception is printed and logged instead of propagating out of kind
     * 6. The lock is this task's own monitor, so it only serializes calls on the same instance.
     */
    private void resetSettings() {
        synchronized (this) {
            try {
                // A directory of /data/app gives /data/app/config_settings.json.
                String path = ((SettingsStore) this.target).directory() + "/config_settings.json";
                ((FileStore) this.payload).deleteFile(path);
                SdkLogger logger = ((CleverTapInstanceConfig) ((SettingsStore) this.target).config).b();
                String tag = LogTags.forConfig((CleverTapInstanceConfig) ((SettingsStore) this.target).config);
                logger.getClass();
                SdkLogger.logDetail(tag, "Deleted settings file" + path);
            } catch (Exception e) {
                e.printStackTrace();
                SdkLogger logger = ((CleverTapInstanceConfig) ((SettingsStore) this.target).config).b();
                String tag = LogTags.forConfig((CleverTapInstanceConfig) ((SettingsStore) this.target).config);
                logger.getClass();
                SdkLogger.logDetail(tag, "Error while resetting settings" + e.getLocalizedMessage());
            }
        }
    }

    /**
     * Runs kinds 1 to 7 on the calling thread. Kind 7, and any kind not listed, falls to the
     * default branch.
     */
    public final void runTask() {
        switch (this.kind) {
            // Cleans each profile entry and queues the survivors. Non-zero result codes go onto
            // the controller's validation stack. An entry is dropped when its cleaned key is
            // empty, its value cannot be cleaned, or a Phone value throws. A null or empty map
            // does nothing. Any other Throwable aborts the whole push with a single log line.
            case 1: {
                ProfileController controller = (ProfileController) this.target;
                Map profile = (Map) this.payload;
                Validator validator = controller.validator;
                CleverTapInstanceConfig config = controller.config;
                if (profile != null && !profile.isEmpty()) {
                    try {
                        JSONObject customProfile = new JSONObject();
                        JSONObject localUpdate = new JSONObject();
                        // A non-String key throws here. The outer catch then ends the push before
                        // anything is stored or queued.
                        for (Object entryKey : profile.keySet()) {
                            String key = (String) entryKey;
                            Object value = profile.get(key);
                            validator.getClass();
                            CheckResult keyResult = Validator.cleanKey(key);
                            String cleanKey = keyResult.value.toString();
                            int keyCode = keyResult.code;
                            ErrorStack errors = controller.validationStack;
                            // A non-zero code records the error, but the cleaned key is still
                            // used.
                            if (keyCode != 0) {
                                errors.push(keyResult);
                            }
                            // An empty cleaned key records and logs an error result, and the entry
                            // is skipped.
                            if (cleanKey.isEmpty()) {
                                String[] noArgs = new String[0];
                                CheckResult emptyKeyResult = ResultFactory.create(noArgs, 512, 2);
                                errors.push(emptyKeyResult);
                                SdkLogger emptyKeyLogger = config.b();
                                String emptyKeyTag = config.b;
                                String emptyKeyMessage = emptyKeyResult.message;
                                emptyKeyLogger.getClass();
                                SdkLogger.logNotice(emptyKeyTag, emptyKeyMessage);
                            } else {
                                CheckResult valueResult;
                                // If cleanValue throws, the error arguments hold the raw value
                                // text (empty for null) and the cleaned key, and the loop moves on
                                // to the next key.
                                try {
                                    ValueContext valueContext = ValueContext.Profile;
                                    valueResult = Validator.cleanValue(value, valueContext);
                                } catch (Throwable invalidValue) {
                                    String[] invalidArgs = {value != null ? value.toString() : "", cleanKey};
                                    CheckResult invalidResult = ResultFactory.create(invalidArgs, 512, 3);
                                    errors.push(invalidResult);
                                    SdkLogger invalidLogger = config.b();
                                    String invalidTag = config.b;
                                    String invalidMessage = invalidResult.message;
                                    invalidLogger.getClass();
                                    SdkLogger.logNotice(invalidTag, invalidMessage);
                                    continue;
                                }
                                Object cleanValue = valueResult.value;
                                // As with keys, a non-zero code is recorded and the cleaned value
                                // is still kept.
                                if (valueResult.code != 0) {
                                    errors.push(valueResult);
                                }
                                // Phone keys match case-insensitively and are stored as the
                                // value's string form. If the device has no country code, a number
                                // without a leading + records an error but is still stored. For
                                // example, 12345 is flagged and kept, while +12345 is kept
                                // silently.
                                if (cleanKey.equalsIgnoreCase("Phone")) {
                                    try {
                                        // A null cleaned value throws here, and the catch below
                                        // drops the entry.
                                        String phone = cleanValue.toString();
                                        cleanValue = phone;
                                        String countryCode = controller.deviceInfo.cachedInfo().countryCode;
                                        if ((countryCode == null || countryCode.isEmpty()) && !phone.startsWith("+")) {
                                            String[] phoneArgs = {phone};
                                            CheckResult phoneResult = ResultFactory.create(phoneArgs, 512, 4);
                                            errors.push(phoneResult);
                                            SdkLogger phoneResultLogger = config.b();
                                            String phoneResultTag = config.b;
                                            String phoneResultMessage = phoneResult.message;
                                            phoneResultLogger.getClass();
                                            SdkLogger.logNotice(phoneResultTag, phoneResultMessage);
                                        }
                                        SdkLogger phoneLogger = config.b();
                                        String phoneTag = config.b;
                                        phoneLogger.getClass();
                                        StringBuilder sb = new StringBuilder("Profile phone is: ");
                                        sb.append(cleanValue);
                                        sb.append(" device country code is: ");
                                        // The text null is substituted only for the log line,
                                        // after the check above has already used the real value.
                                        if (countryCode == null) {
                                            countryCode = "null";
                                        }
                                        sb.append(countryCode);
                                        SdkLogger.logDetail(phoneTag, sb.toString());
                                    } catch (Exception phoneError) {
                                        CheckResult phoneErrorResult = ResultFactory.create(new String[0], 512, 5);
                                        errors.push(phoneErrorResult);
                                        SdkLogger phoneErrorLogger = config.b();
                                        String phoneErrorTag = config.b;
                                        StringBuilder errorMessage = new StringBuilder("Invalid phone number: ");
                                        errorMessage.append(phoneError.getLocalizedMessage());
                                        phoneErrorLogger.getClass();
                                        SdkLogger.logNotice(phoneErrorTag, errorMessage.toString());
                                        continue;
                                    }
                                }
                                // If two raw keys clean to the same key, the one iterated later
                                // overwrites the earlier in both objects.
                                localUpdate.put(cleanKey, cleanValue);
                                customProfile.put(cleanKey, cleanValue);
                            }
                        }
                        SdkLogger profileLogger = config.b();
                        String profileTag = config.b;
                        profileLogger.getClass();
                        SdkLogger.logDetail(profileTag, "Constructed custom profile: " + customProfile.toString());
                        // The local store is updated only when an entry survived, but queueProfile
                        // runs even with an empty customProfile.
                        if (localUpdate.length() > 0) {
                            controller.localStore.setFields(localUpdate, Boolean.FALSE);
                        }
                        // Pushes pass false here, while kind 2's removal passes true.
                        controller.eventQueue.queueProfile(customProfile, false);
                        return;
                    } catch (Throwable th) {
                        config.b().detailError(config.b, "Failed to push profile", th);
                        return;
                    }
                }
                return;
            }
            // Removes one profile field. The key is cleaned, an empty result logs an error and
            // stops, and keys containing identity are refused. Otherwise the field is removed
            // locally and {key: {$delete: true}} is queued.
            case 2: {
                ProfileController controller = (ProfileController) this.target;
                String key = (String) this.payload;
                CleverTapInstanceConfig config = controller.config;
                try {
                    // A null key is cleaned as the empty string.
                    if (key == null) {
                        key = "";
                    }
                    controller.validator.getClass();
                    CheckResult keyResult = Validator.cleanKey(key);
                    key = keyResult.value.toString();
                    boolean isEmpty = key.isEmpty();
                    ErrorStack errors = controller.validationStack;
                    // Unlike kind 1, the empty check comes before the key's own code is pushed, so
                    // an empty key records only the empty-key error.
                    if (isEmpty) {
                        String[] noArgs = new String[0];
                        CheckResult emptyKeyResult = ResultFactory.create(noArgs, 512, 6);
                        errors.push(emptyKeyResult);
                        SdkLogger emptyKeyLogger = config.b();
                        String emptyKeyTag = config.b;
                        String emptyKeyMessage = emptyKeyResult.message;
                        emptyKeyLogger.getClass();
                        SdkLogger.logNotice(emptyKeyTag, emptyKeyMessage);
                        return;
                    }
                    if (keyResult.code != 0) {
                        errors.push(keyResult);
                    }
                    // This is a substring match on the lower-cased key, so userIdentity and
                    // IDENTITY_NO are refused too.
                    if (key.toLowerCase().contains("identity")) {
                        SdkLogger identityLogger = config.b();
                        String identityTag = config.b;
                        identityLogger.getClass();
                        SdkLogger.logDetail(identityTag, "Cannot remove value for key " + key + " from user profile");
                        return;
                    }
                    // The local removal happens first, so if queueing throws, the field is already
                    // gone locally.
                    controller.localStore.removeField(key, Boolean.FALSE);
                    JSONObject deleteCommand = new JSONObject().put("$delete", true);
                    JSONObject update = new JSONObject().put(key, deleteCommand);
                    controller.eventQueue.queueProfile(update, true);
                    SdkLogger removeLogger = config.b();
                    String removeTag = config.b;
                    removeLogger.getClass();
                    SdkLogger.logDetail(removeTag, "removing value for key " + key + " from user profile");
                    return;
                } catch (Throwable th) {
                    SdkLogger failureLogger = config.b();
                    // The log shows the raw key if the failure came before cleaning, and the
                    // cleaned key after.
                    failureLogger.detailError(config.b, Helpers.concat("Failed to remove profile value for key ", key), th);
                    return;
                }
            }
            // Schedules the manifest validation runnable on the config's background executor only
            // when the payload config's q is true. Otherwise it does nothing.
            case 3: {
                if (((CleverTapInstanceConfig) this.payload).q) {
                    StartupTasks tasks = (StartupTasks) this.target;
                    TaskExecutors.forConfig(tasks.core.config).background().run("Manifest Validation", new StartupRunnable(tasks, 1));
                    return;
                }
                return;
            }
            // A stored ID longer than two trimmed characters is kept, and a given custom ID is
            // only logged as ignored. Otherwise o selects applyCustomId, w selects an
            // advertising-ID lookup followed by generateDeviceId, and the remaining case calls
            // generateDeviceId directly.
            case 4: {
                DeviceIdentity identity = (DeviceIdentity) this.target;
                String customId = (String) this.payload;
                SdkLogger startLogger = identity.logger();
                String startTag = identity.config.b;
                startLogger.getClass();
                SdkLogger.logDetail(startTag + ":async_deviceID", "Called initDeviceID()");
                // These only log a notice, for a missing custom ID when o is true or a supplied
                // one when o is false. Neither stops the flow.
                if (identity.config.o) {
                    if (customId == null) {
                        String missingIdMessage = identity.message(18);
                        identity.config.b().notice(missingIdMessage);
                    }
                } else if (customId != null) {
                    String disabledIdMessage = identity.message(19);
                    identity.config.b().notice(disabledIdMessage);
                }
                SdkLogger lookupLogger = identity.logger();
                String lookupTag = identity.config.b;
                lookupLogger.getClass();
                SdkLogger.logDetail(lookupTag + ":async_deviceID", "Calling _getDeviceID");
                String storedId = identity.storedDeviceId();
                SdkLogger lookedUpLogger = identity.logger();
                String lookedUpTag = identity.config.b;
                lookedUpLogger.getClass();
                SdkLogger.logDetail(lookedUpTag + ":async_deviceID", "Called _getDeviceID");
                // A stored ID of two characters or fewer after trimming counts as absent, so " ab
                // " is absent and "abc" is present.
                if (storedId != null && storedId.trim().length() > 2) {
                    SdkLogger presentLogger = identity.logger();
                    String presentTag = identity.config.b;
                    presentLogger.getClass();
                    SdkLogger.logDetail(presentTag, "CleverTap ID already present for profile");
                    if (customId != null) {
                        String ignoredIdMessage = identity.message(20, storedId, customId);
                        identity.logger().detail(identity.config.b, ignoredIdMessage);
                    }
                } else if (identity.config.o) {
                    identity.applyCustomId(customId);
                } else if (identity.config.w) {
                    // The identity's monitor keeps two lookups on the same identity from
                    // overlapping. Here googleAdId is read and written, and limitAdTracking
                    // written, only under adIdLock.
                    synchronized (identity) {
                        SdkLogger fetchLogger = identity.logger();
                        String fetchTag = identity.config.b;
                        fetchLogger.getClass();
                        SdkLogger.logDetail(fetchTag + ":async_deviceID", "fetchGoogleAdID() called!");
                        String cachedAdId;
                        synchronized (identity.adIdLock) {
                            cachedAdId = identity.googleAdId;
                        }
                        // An opted-out user ends the fetch without the completion log
                        fetchAdId:
                        if (cachedAdId == null && !identity.adIdFetched) {
                            String adId = null;
                            try {
                                // The flag is set before any reflective call, so a failed attempt
                                // still blocks later lookups through this branch.
                                identity.adIdFetched = true;
                                // Any failure here, including a missing method, lands in the
                                // Throwable catch and leaves adId null.
                                Method method = AdvertisingIdClient.class.getMethod("getAdvertisingIdInfo", Context.class);
                                Object info = method.invoke(null, identity.context);
                                Object limitFlag = info.getClass().getMethod("isLimitAdTrackingEnabled", new Class[0]).invoke(info, new Object[0]);
                                synchronized (identity.adIdLock) {
                                    // A null flag counts as tracking allowed.
                                    identity.limitAdTracking = limitFlag != null && ((Boolean) limitFlag).booleanValue();
                                    SdkLogger limitLogger = identity.logger();
                                    String limitTag = identity.config.b;
                                    limitLogger.getClass();
                                    SdkLogger.logDetail(limitTag + ":async_deviceID", "limitAdTracking = " + identity.limitAdTracking);
                                    if (identity.limitAdTracking) {
                                        SdkLogger optOutLogger = identity.logger();
                                        String optOutTag = identity.config.b;
                                        optOutLogger.getClass();
                                        SdkLogger.logNotice(optOutTag, "Device user has opted out of sharing Advertising ID, falling back to random UUID for CleverTap ID generation");
                                        // googleAdId stays unset, and generateDeviceId still runs
                                        // below.
                                        break fetchAdId;
                                    }
                                }
                                adId = (String) info.getClass().getMethod("getId", new Class[0]).invoke(info, new Object[0]);
                            } catch (Throwable th) {
                                // Method.invoke wraps the callee's exception in
                                // InvocationTargetException, so when a cause exists it is
                                // appended.
                                if (th.getCause() != null) {
                                    SdkLogger causeLogger = identity.logger();
                                    String causeTag = identity.config.b;
                                    StringBuilder causeMessage = new StringBuilder("Failed to get Advertising ID: ");
                                    causeMessage.append(th.toString());
                                    causeMessage.append(th.getCause().toString());
                                    causeLogger.getClass();
                                    SdkLogger.logDetail(causeTag, causeMessage.toString());
                                } else {
                                    SdkLogger errorLogger = identity.logger();
                                    String errorTag = identity.config.b;
                                    StringBuilder errorMessage = new StringBuilder("Failed to get Advertising ID: ");
                                    errorMessage.append(th.toString());
                                    errorLogger.getClass();
                                    SdkLogger.logDetail(errorTag, errorMessage.toString());
                                }
                            }
                            // Missing IDs, and IDs of two characters or fewer after trimming,
                            // leave googleAdId unset. An ID containing 00000000 is treated as an
                            // opt-out. Any other ID is stored without hyphens, so ab-cd-12 becomes
                            // abcd12.
                            if (adId != null && adId.trim().length() > 2) {
                                synchronized (identity.adIdLock) {
                                    if (adId.contains("00000000")) {
                                        SdkLogger zeroIdLogger = identity.logger();
                                        String zeroIdTag = identity.config.b;
                                        zeroIdLogger.getClass();
                                        SdkLogger.logNotice(zeroIdTag, "Device user has opted out of sharing Advertising ID, falling back to random UUID for CleverTap ID generation");
                                        break fetchAdId;
                                    }
                                    identity.googleAdId = adId.replace("-", "");
                                }
                            }
                            SdkLogger doneLogger = identity.logger();
                            String doneTag = identity.config.b;
                            doneLogger.getClass();
                            SdkLogger.logDetail(doneTag + ":async_deviceID", "fetchGoogleAdID() done executing!");
                        }
                    }
                    // Runs whether or not an advertising ID was stored.
                    identity.generateDeviceId();
                    SdkLogger initLogger = identity.logger();
                    String initTag = identity.config.b;
                    initLogger.getClass();
                    SdkLogger.logDetail(initTag + ":async_deviceID", "initDeviceID() done executing!");
                } else {
                    SdkLogger generateLogger = identity.logger();
                    String generateTag = identity.config.b;
                    generateLogger.getClass();
                    SdkLogger.logDetail(generateTag + ":async_deviceID", "Calling generateDeviceID()");
                    identity.generateDeviceId();
                    SdkLogger generatedLogger = identity.logger();
                    String generatedTag = identity.config.b;
                    generatedLogger.getClass();
                    SdkLogger.logDetail(generatedTag + ":async_deviceID", "Called generateDeviceID()");
                }
                return;
            }
            // Locks on the storage holder's second object and keeps that lock while onInboxUpdated
            // runs. The listener is called only when applyRead on the message's n returns true.
            case 5: {
                synchronized (((Holder) ((InboxController) this.target).storage).second) {
                    InboxController inbox = (InboxController) this.target;
                    CTInboxMessage message = (CTInboxMessage) this.payload;
                    if (inbox.applyRead(message.n)) {
                        inbox.listener.onInboxUpdated();
                    }
                }
                return;
            }
            case 6: {
                resetSettings();
                return;
            }
            // Kind 7 arrives here and passes its JSONArray payload to the ResponseProcessor's
            // handler.
            default:
                ((ResponseProcessor) this.target).state.handler.handle((JSONArray) this.payload);
        }
    }

    /**
     * Kind 0 and the default branch return a real value, while kinds 1 to 7 delegate to runTask
     * and return null.
     */
    @Override
    public final Object call() throws Exception {
        switch (this.kind) {
            case 0: {
                LoadTask task = (LoadTask) this.target;
                // Set before loading starts, so it is true even when the loader throws.
                task.invoked.set(true);
                Object result = null;
                try {
                    Process.setThreadPriority(10);
                    result = ((LoadTask) this.target).loader.onLoadInBackground();
                    // Flushes Binder commands this thread queued during the load before the result
                    // is returned.
                    Binder.flushPendingCommands();
                    return result;
                } catch (Throwable th) {
                    ((LoadTask) this.target).cancelled.set(true);
                    throw th;
                } finally {
                    // Runs after both success and failure, so each kind 0 call posts exactly once.
                    task.postResult(result);
                }
            }
            case 1: {
                runTask();
                return null;
            }
            case 2: {
                runTask();
                return null;
            }
            case 3: {
                runTask();
                return null;
            }
            case 4: {
                runTask();
                return null;
            }
            case 5: {
                runTask();
                return null;
            }
            case 6: {
                runTask();
                return null;
            }
            case 7: {
                runTask();
                return null;
            }
            default: {
                ThreadTask threadTask = (ThreadTask) this.target;
                // Records the running thread before the wrapped callable starts. That callable's
                // result or exception passes straight through.
                threadTask.threadId = Thread.currentThread().getId();
                return ((Callable) this.payload).call();
            }
        }
    }

    /**
     * Builds a kind 0 loader task and leaves payload null.
     */
    public CleverTapAsyncTask(LoadTask task) {
        this.kind = 0;
        this.target = task;
    }
}
