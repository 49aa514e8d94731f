/*
 * Lists the reasons a driver can be blocked, each holding resource ids for a title, a subtitle,
 * two button labels, an icon background and an icon image. Every constant except UNEMPLOYED goes
 * through the masked constructor, so its two icon ids come from fixed defaults. The icon fields
 * have setters. Because each enum constant is one shared instance, a change made through a setter
 * is seen by every later reader of that constant.
 */
package tech.quabelia.core.app.modules.driver.alerts;

import tech.quabelia.core.R;

import kotlin.jvm.internal.DefaultConstructorMarker;

public enum DriverBlockedReason {
   /**
    * The mask 48 is 16 plus 32, so both bits are set and the two passed zeros are dropped. The
    * icon background becomes bg_circle_error and the image becomes ic_shift_offline.
    */
   BLOCKED(R.string.driver_blocked_alert_blocked_title, R.string.driver_blocked_alert_blocked_subtitle, R.string.driver_blocked_alert_common_positive, R.string.driver_blocked_alert_common_logout, 0, 0, 48, null),
   /**
    * Uses the plain constructor, so its own drawable ids are kept as given.
    */
   UNEMPLOYED(R.string.driver_blocked_alert_unemployed_title, R.string.driver_blocked_alert_unemployed_subtitle, R.string.driver_blocked_alert_common_positive, R.string.driver_blocked_alert_common_logout, R.drawable.bg_rectangle_transparent, R.drawable.ic_success),
   ROOTED(R.string.driver_blocked_alert_rooted_title, R.string.driver_blocked_alert_rooted_subtitle, R.string.driver_blocked_alert_common_positive, R.string.driver_blocked_alert_common_exit, 0, 0, 48, null),
   MOCK_LOCATION(R.string.driver_blocked_alert_mock_title, R.string.driver_blocked_alert_mock_subtitle, R.string.driver_blocked_alert_common_positive, R.string.driver_blocked_alert_common_exit, 0, 0, 48, null),
   /**
    * Unlike the others, the positive label here is the core_common_empty_string resource.
    */
   UNAVAILABLE_AREA(R.string.driver_blocked_alert_unavailable_title, R.string.driver_blocked_alert_unavailable_subtitle, R.string.core_common_empty_string, R.string.driver_blocked_alert_common_logout, 0, 0, 48, null);

   private final int titleText;
   private final int subtitleText;
   private final int positiveButtonText;
   private final int negativeButtonText;
   /**
    * Not final, unlike the text ids, so that setIconBackground and setIconImage can replace it at
    * runtime.
    */
   private int iconBackground;
   private int iconImage;

   private DriverBlockedReason(int titleText, int subtitleText, int positiveButtonText, int negativeButtonText, int iconBackground, int iconImage) {
      this.titleText = titleText;
      this.subtitleText = subtitleText;
      this.positiveButtonText = positiveButtonText;
      this.negativeButtonText = negativeButtonText;
      this.iconBackground = iconBackground;
      this.iconImage = iconImage;
   }

   public final int getTitleText() {
      return this.titleText;
   }

   public final int getSubtitleText() {
      return this.subtitleText;
   }

   public final int getPositiveButtonText() {
      return this.positiveButtonText;
   }

   // Bits 16 and 32 of the mask fall back to the default icon background and image.
   DriverBlockedReason(int titleText, int subtitleText, int positiveButtonText, int negativeButtonText, int iconBackground, int iconImage, int mask, DefaultConstructorMarker marker) {
      // Each bit is tested on its own. With mask 16 only the background is replaced and the given
      // image stays. With mask 0 both given values would be kept.
      this(titleText, subtitleText, positiveButtonText, negativeButtonText,
            (mask & 16) != 0 ? R.drawable.bg_circle_error : iconBackground,
            (mask & 32) != 0 ? R.drawable.ic_shift_offline : iconImage);
   }

   public final int getNegativeButtonText() {
      return this.negativeButtonText;
   }

   public final int getIconBackground() {
      return this.iconBackground;
   }

   /**
    * Changes the value on the shared enum constant, not on a copy, so it lasts for the life of the
    * process.
    */
   public final void setIconBackground(int iconBackground) {
      this.iconBackground = iconBackground;
   }

   public final int getIconImage() {
      return this.iconImage;
   }

   /**
    * Changes the value on the shared enum constant, not on a copy, so it lasts for the life of the
    * process.
    */
   public final void setIconImage(int iconImage) {
      this.iconImage = iconImage;
   }
}
