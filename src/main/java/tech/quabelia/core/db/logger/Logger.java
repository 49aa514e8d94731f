/*
 * Records app log lines in a local Room table and sends them to the server as a zipped CSV. insert
 * methods store rows only after enableLogging. startUploadTimer schedules uploadLogs, which reads
 * all rows on the io scheduler and writes a CSV named after the role and the UTC time. The CSV
 * holds a header, an optional device-info row and the rows; it is zipped and passed to upload.
 * Upload success deletes the zip and the rows up to the highest exported uid; failure deletes only
 * the zip, so the rows wait for the next attempt.
 */
package tech.quabelia.core.db.logger;

import android.content.Context;

import io.reactivex.rxjava3.schedulers.Schedulers;

import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.github.doyaaaaaken.kotlincsv.client.CsvFileWriter;
import com.github.doyaaaaaken.kotlincsv.client.CsvWriter;
import com.github.doyaaaaaken.kotlincsv.client.ICsvFileWriter;
import com.github.doyaaaaaken.kotlincsv.dsl.context.CsvWriterContext;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import tech.quabelia.core.app.components.extension.FileExtensionsKt;
import tech.quabelia.core.dagger.DependencyInjection;
import tech.quabelia.core.db.rx.DisposableCompletable;
import tech.quabelia.core.db.rx.DisposableSingle;
import tech.quabelia.core.managers.session.SessionManager;
import tech.quabelia.core.managers.user.UserManager;
import tech.quabelia.core.network.appService.AppServiceManager;
import tech.quabelia.core.network.core.ApiError;
import tech.quabelia.core.network.entity.app.request.UploadLogRequest;
import tech.quabelia.core.network.entity.app.response.UploadLogResponse;
import tech.quabelia.core.network.entity.auth.AuthRole;
import tech.quabelia.core.rxTimers.Timer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class Logger {

    /**
     * False until enableLogging; while false, insertLog drops every message.
     */
    private boolean logEnabled;
    /**
     * Used only for the file name prefix; DRIVER until enableLogging picks the real role.
     */
    private AuthRole authRole;
    /**
     * Current upload timer; replaced by startUploadTimer and stopped by stopUploadTimer.
     */
    private Timer logTimer;
    /**
     * Optional; when null, no device-info row is written.
     */
    private DeviceInfo deviceInfo;

    /**
     * Filled by injection in the constructor; the getters below throw if a field is still null.
     */
    public AppServiceManager appService;
    public Context applicationContext;
    public SessionManager sessionManager;
    public UserManager userManager;
    /**
     * DAO of the database built in the constructor; every read, insert and delete goes through it.
     */
    final LogDao database;

    public Logger() {
        // Injection must come first, because the database builder below needs the application
        // context.
        DependencyInjection.INSTANCE.getCoreComponent().inject(this);

        authRole = AuthRole.DRIVER;
        RoomDatabase.Builder<LogDatabase> databaseBuilder = Room.databaseBuilder(
                getApplicationContext(), LogDatabase.class, "LogDatabase"
        );
        // recreate the database instead of migrating it. A schema downgrade also drops and
        // recreates the table, so any rows not yet uploaded are lost.
        databaseBuilder.fallbackToDestructiveMigration();
        database = databaseBuilder.build().logDao();
    }

    public final void setDeviceInfo(DeviceInfo deviceInfo) {
        this.deviceInfo = deviceInfo;
    }

    public final void enableLogging() {
        logEnabled = true;
        // The role is worked out again each time logging is enabled, so a later login with another
        // role changes the prefix of the next file.
        authRole = getUserManager().isDriver() ? AuthRole.DRIVER : AuthRole.CLIENT;
    }

    public final void startUploadTimer() {
        // Any running timer is stopped before it is replaced, so calling this twice does not leave
        // two timers uploading.
        Timer timer = this.logTimer;
        if (timer != null) {
            timer.stop();
        }

        Timer uploadTimer = new Timer(null, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                // Each timer tick runs a full export and upload.
                runUpload();
                return Unit.INSTANCE;
            }

            public final void runUpload() {
                uploadLogs();
            }
        }, 1, null);
        uploadTimer.start(3600);
        // Stored so that stopUploadTimer and the next startUploadTimer can stop this instance.
        this.logTimer = uploadTimer;
    }

    public final void stopUploadTimer() {
        // The stopped timer stays in the field; a later startUploadTimer stops it again before
        // replacing it.
        Timer timer = this.logTimer;
        if (timer != null) {
            timer.stop();
        }
    }

    /**
     * Reads every stored row on the io scheduler, writes them to CSV, zips the file and uploads
     * it. The exported rows are deleted only from the upload success callback.
     */
    public final void uploadLogs() {
        // There is no observeOn, so the CSV export and the upload call also run on the io thread.
        database.getAll()
            .subscribeOn(Schedulers.io())
            .subscribe(new DisposableSingle(new Function1<List<LogEntity>, Unit>() {
                @Override
                public Unit invoke(List<LogEntity> logs) {
                    exportLogs(logs);
                    return Unit.INSTANCE;
                }

                public final void exportLogs(final List<LogEntity> logs) {
                    try {
                        Intrinsics.checkNotNullParameter(logs, "logs");

                        // write logs to file
                        final File file = createFile();
                        // A new writer with the default context is built for each export.
                        CsvWriter csvWriter = new CsvWriter(new CsvWriterContext());
                        Function1<ICsvFileWriter, Unit> writeLogs = new Function1<ICsvFileWriter, Unit>() {
                            @Override
                            public Unit invoke(ICsvFileWriter csvFileWriter) {
                                writeRows(csvFileWriter);
                                return Unit.INSTANCE;
                            }

                            public final void writeRows(ICsvFileWriter writer) {
                                Intrinsics.checkNotNullParameter(writer, "$this$open");
                                writeCsvHeaderRow(writer);
                                writeDeviceInfoRow(writer);

                                Intrinsics.checkNotNullExpressionValue(logs, "logs");
                                // Log rows follow the order of the list returned by getAll.
                                writeCsvLogs(writer, logs);

                                ((CsvFileWriter) writer).close();
                                File zip = FileExtensionsKt.zip(file, true);

                                // upload logs, with the last row read, so only the exported
                                // rows are deleted
                                long lastUid = 0;
                                for (LogEntity log : logs) {
                                    lastUid = Math.max(lastUid, log.getUid());
                                }
                                upload(zip, lastUid);
                            }
                        };
                        // open writes the file in UTF-8 and closes the writer after the block,
                        // keeping a failure of the write as the primary error
                        csvWriter.open(file, false, writeLogs);
                    } catch (Throwable thrown) {
                        // Any failure, checked or not, is thrown out of the subscriber callback
                        // unchanged.
                        throw rethrow(thrown);
                    }
                }

                // rethrows checked exceptions without wrapping them
                @SuppressWarnings("unchecked")
                private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
                    // The cast to T is unchecked and erased, so the original throwable is thrown
                    // as it is; the RuntimeException return type only lets callers write throw
                    // rethrow(...).
                    throw (T) thrown;
                }
            }));
    }

    public final void insertViewLog(String className, String message) {
        Intrinsics.checkNotNullParameter(className, "className");
        Intrinsics.checkNotNullParameter(message, "message");
        // View logs take the caller's class name; the other insert methods below use a fixed class
        // name.
        insertLog(className, "VIEW", message);
    }

    public final void insertConnectionLog(String message) {
        Intrinsics.checkNotNullParameter(message, "message");
        insertLog("ConnectionMonitor", "STAT", message);
    }

    public final void insertWebSocketLog(String type, String message) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(message, "message");
        insertLog("WebSocketService", type, message);
    }

    public final void insertHttpLog(String type, String message) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(message, "message");
        insertLog("OkHttp", type, message);
    }

    private final void insertLog(String className, String logType, String logContent) {
        // The insert runs on the io scheduler without waiting for it, so the caller is not blocked
        // and any error goes to DisposableCompletable.
        if (logEnabled) {
            database.insert(new LogEntity(className, logType, logContent))
                    .subscribeOn(Schedulers.io())
                    .subscribe(new DisposableCompletable());
        }
    }

    final Unit upload(final File file, final long lastUid) {
        // A null file skips the upload and leaves all rows in place; the method then returns null
        // instead of Unit.
        if (file == null) {
            return null;
        }
        // The auth token is read when the upload starts, not when the timer was scheduled.
        getAppService().uploadLogs(getSessionManager().getAuthToken(),
                new UploadLogRequest(file),
                new Function1<UploadLogResponse, Unit>() {
                    @Override
                    public Unit invoke(UploadLogResponse logResponse) {
                        onUploaded(logResponse);
                        return Unit.INSTANCE;
                    }

                    public final void onUploaded(UploadLogResponse response) {
                        Intrinsics.checkNotNullParameter(response, "it");
                        // On success the local zip is deleted, then the exported rows; rows
                        // logged after the export was read stay for the next upload.
                        FileExtensionsKt.deleteFile(file);
                        database.deleteUpTo(lastUid).subscribeOn(Schedulers.io()).subscribe(new DisposableCompletable());
                    }
                },
                new Function1<ApiError, Unit>() {
                    @Override
                    public Unit invoke(ApiError apiError) {
                        onUploadFailed(apiError);
                        return Unit.INSTANCE;
                    }

                    public final void onUploadFailed(ApiError error) {
                        Intrinsics.checkNotNullParameter(error, "it");
                        // Only the zip is removed; the rows stay and are exported again, with
                        // newer ones, on the next upload.
                        FileExtensionsKt.deleteFile(file);
                    }
                });
        return Unit.INSTANCE;
    }

    private File createFile() {
        // The ROOT locale and UTC make the file name the same whatever the device's locale and
        // time zone.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd_HH:mm:ss", Locale.ROOT);
        dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
        String date = dateFormat.format(new Date());
        String filesDir = getApplicationContext().getFilesDir().toString();

        String role = authRole.name();
        Locale locale = Locale.ROOT;
        Intrinsics.checkNotNullExpressionValue(locale, "ROOT");
        // Lower-casing with the ROOT locale avoids locale-specific case rules, such as the Turkish
        // dotless i.
        String lowerCase = role.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerCase, "this as java.lang.String).toLowerCase(locale)");
        // For example, role DRIVER gives "driver-" followed by the formatted UTC time and ".csv",
        // inside the app's files directory.
        String path = filesDir + "/" + lowerCase + "-" + date + ".csv";
        return new File(path);
    }

    final void writeCsvHeaderRow(ICsvFileWriter writer) {
        // The column order here must match the rows written by writeCsvLogs and
        // writeDeviceInfoRow.
        Object[] row = new Object[] { "timestamp", "name", "type", "content" };
        ((CsvFileWriter) writer).writeRow(row);
    }

    final void writeCsvLogs(ICsvFileWriter writer, List<LogEntity> logs) {
        for (LogEntity log : logs) {
            Object[] row = new Object[] { log.getTimestamp(), log.getClassName(), log.getLogType(), log.getLogContent() };
            ((CsvFileWriter) writer).writeRow(row);
        }
    }

    final DeviceInfo writeDeviceInfoRow(ICsvFileWriter writer) {
        if (deviceInfo != null) {
            // Device info becomes one row between the header and the logs, with its JSON as the
            // content. The row is built from a LogEntity that is never stored.
            LogEntity deviceInfoLog = new LogEntity("DeviceInfo", "DeviceInfo", deviceInfo.toJson());
            Object[] row = new Object[] { deviceInfoLog.getTimestamp(), deviceInfoLog.getClassName(), deviceInfoLog.getLogType(), deviceInfoLog.getLogContent() };
            ((CsvFileWriter) writer).writeRow(row);
        }
        // Returns the field as it is, so the result is null when no device info was set.
        return deviceInfo;
    }

    public final AppServiceManager getAppService() {
        // If injection left the field null, throwUninitializedPropertyAccessException always
        // throws, so the return null after it is never reached.
        AppServiceManager appServiceManager = appService;
        if (appServiceManager != null) {
            return appServiceManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("appService");
        return null;
    }

    public final void setAppService(AppServiceManager appServiceManager) {
        // The setters reject null, so once a field is set through them the matching getter returns
        // it.
        Intrinsics.checkNotNullParameter(appServiceManager, "<set-?>");
        appService = appServiceManager;
    }

    public final Context getApplicationContext() {
        Context context = applicationContext;
        if (context != null) {
            return context;
        }
        Intrinsics.throwUninitializedPropertyAccessException("applicationContext");
        return null;
    }

    public final void setApplicationContext(Context context) {
        Intrinsics.checkNotNullParameter(context, "<set-?>");
        applicationContext = context;
    }

    public final SessionManager getSessionManager() {
        SessionManager sessionManager = this.sessionManager;
        if (sessionManager != null) {
            return sessionManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("sessionManager");
        return null;
    }

    public final void setSessionManager(SessionManager sessionManager) {
        Intrinsics.checkNotNullParameter(sessionManager, "<set-?>");
        this.sessionManager = sessionManager;
    }

    public final UserManager getUserManager() {
        UserManager userManager = this.userManager;
        if (userManager != null) {
            return userManager;
        }
        Intrinsics.throwUninitializedPropertyAccessException("userManager");
        return null;
    }

    public final void setUserManager(UserManager userManager) {
        Intrinsics.checkNotNullParameter(userManager, "<set-?>");
        this.userManager = userManager;
    }
}
