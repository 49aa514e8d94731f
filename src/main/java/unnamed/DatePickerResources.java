/*
 * Holds one public static int, view_wheel_date_picker, which is not final.
 */
package unnamed;

public abstract class DatePickerResources {

    public static int view_wheel_date_picker = 2131493327;
}
