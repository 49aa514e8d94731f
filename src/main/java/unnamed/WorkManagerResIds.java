/*
 * Lists four resource identifiers as mutable static ints rather than constants, so any code can
 * reassign them at run time.
 */
package unnamed;

public abstract class WorkManagerResIds {
    public static int enable_system_alarm_service_default = 2131034115;
    public static int enable_system_foreground_service_default = 2131034116;
    public static int enable_system_job_service_default = 2131034117;
    public static int workmanager_test_configuration = 2131034122;
}
