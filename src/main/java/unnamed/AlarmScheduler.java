/*
 * Schedules and cancels exact wall-clock alarms that start a service for a work item named by a
 * string id. Each work id maps to an integer system id kept through SystemIdDao, and that integer
 * is the PendingIntent request code, so cancelling and rescheduling must use the same pair.
 * setExactAlarm reuses a stored id after cancelling any alarm already set for it; otherwise it
 * takes a new id from the database-backed IdGenerator and records it before setting the alarm.
 */
package unnamed;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;

import androidx.work.impl.WorkDatabase;

public abstract class AlarmScheduler {
    public static final String TAG = WorkLogger.tagWithPrefix("Alarms");

    public static void cancelAlarm(Context context, int i, String str) {
        AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
        // FLAG_NO_CREATE | FLAG_IMMUTABLE
        PendingIntent service = PendingIntent.getService(context, i, AlarmIntents.create(context, str), 603979776);
        // With FLAG_NO_CREATE the lookup returns null when no matching intent is registered, so in
        // that case nothing is logged or cancelled.
        if (service != null && alarmManager != null) {
            WorkLogger logger = WorkLogger.get();
            String message = String.format("Cancelling existing alarm with (workSpecId, systemId) (%s, %s)", str, Integer.valueOf(i));
            Throwable[] throwables = new Throwable[0];
            logger.log(TAG, message, throwables);
            alarmManager.cancel(service);
        }
    }

    public static void setExactAlarm(Context context, WorkManagerContext workManager, String str, long j) {
        WorkDatabase workDatabase = workManager.database;
        SystemIdDao dao = workDatabase.e();
        SystemIdInfo info = dao.getSystemIdInfo(str);
        if (info != null) {
            // Clears any alarm already registered for this work id before the new trigger time is
            // set.
            cancelAlarm(context, info.systemId, str);
            int systemId = info.systemId;
            AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
            // FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE
            PendingIntent service = PendingIntent.getService(context, systemId, AlarmIntents.create(context, str), 201326592);
            if (alarmManager != null) {
                // Type 0 is RTC, so j is an absolute wall-clock time in milliseconds and the alarm
                // does not wake a sleeping device.
                alarmManager.setExact(0, j, service);
            }
        } else {
            IdGenerator idGenerator = new IdGenerator(workDatabase, 0);
            int nextId;
            // Locking on IdGenerator.class stops concurrent callers in this process from taking
            // the same value of the shared counter key.
            synchronized (IdGenerator.class) {
                nextId = idGenerator.nextId("next_alarm_manager_id");
            }
            // The mapping is saved before the alarm is set, so a later cancelAlarm or
            // setExactAlarm for this work id finds the same system id.
            dao.insertSystemIdInfo(new SystemIdInfo(str, nextId));
            AlarmManager alarmManager = (AlarmManager) context.getSystemService("alarm");
            // FLAG_UPDATE_CURRENT | FLAG_IMMUTABLE
            PendingIntent service = PendingIntent.getService(context, nextId, AlarmIntents.create(context, str), 201326592);
            if (alarmManager != null) {
                alarmManager.setExact(0, j, service);
            }
        }
    }
}
