/*
 * Table of 50 string identifiers, one public static int per name. The names are in alphabetical
 * order, and the values rise in that same order.
 */
package unnamed;

public abstract class StringResources {
   /**
    * The fields are not final, so they are not compile-time constants. They cannot serve as switch
    * case labels, and each read loads the current value.
    */
   public static int abc_action_bar_home_description = 2131886085;
   public static int abc_action_bar_up_description = 2131886086;
   public static int abc_action_menu_overflow_description = 2131886087;
   public static int abc_action_mode_done = 2131886088;
   public static int abc_activity_chooser_view_see_all = 2131886089;
   public static int abc_activitychooserview_choose_application = 2131886090;
   public static int abc_capital_off = 2131886091;
   public static int abc_capital_on = 2131886092;
   public static int abc_menu_alt_shortcut_label = 2131886093;
   public static int abc_menu_ctrl_shortcut_label = 2131886094;
   public static int abc_menu_delete_shortcut_label = 2131886095;
   public static int abc_menu_enter_shortcut_label = 2131886096;
   public static int abc_menu_function_shortcut_label = 2131886097;
   public static int abc_menu_meta_shortcut_label = 2131886098;
   public static int abc_menu_shift_shortcut_label = 2131886099;
   public static int abc_menu_space_shortcut_label = 2131886100;
   public static int abc_menu_sym_shortcut_label = 2131886101;
   public static int abc_prepend_shortcut_label = 2131886102;
   public static int abc_search_hint = 2131886103;
   public static int abc_searchview_description_clear = 2131886104;
   public static int abc_searchview_description_query = 2131886105;
   public static int abc_searchview_description_search = 2131886106;
   public static int abc_searchview_description_submit = 2131886107;
   public static int abc_searchview_description_voice = 2131886108;
   public static int abc_shareactionprovider_share_with = 2131886109;
   public static int abc_shareactionprovider_share_with_application = 2131886110;
   public static int abc_toolbar_collapse_description = 2131886111;
   /**
    * The abc_ entries and action_cancel form one run of 28 consecutive values, ending at
    * 2131886112. app_name then jumps to 2131886131.
    */
   public static int action_cancel = 2131886112;
   public static int app_name = 2131886131;
   public static int error_camera_app_not_found = 2131886510;
   public static int error_failed_pick_gallery_image = 2131886511;
   public static int error_failed_to_compress_image = 2131886512;
   public static int error_failed_to_create_camera_image_file = 2131886513;
   /**
    * error_failed_to_crop_image is 2131886514 and error_task_cancelled is 2131886516, so even one
    * group of the table is not contiguous.
    */
   public static int error_failed_to_crop_image = 2131886514;
   public static int error_task_cancelled = 2131886516;
   public static int image_picker_provider_authority_suffix = 2131886722;
   public static int permission_camera_denied = 2131886935;
   public static int search_menu_title = 2131886990;
   public static int status_bar_notification_info_overflow = 2131887012;
   /**
    * title_camera, title_choose_image_provider and title_gallery are consecutive, 2131887406 to
    * 2131887408.
    */
   public static int title_camera = 2131887406;
   public static int title_choose_image_provider = 2131887407;
   public static int title_gallery = 2131887408;
   /**
    * The eight ucrop_ entries form one consecutive run, 2131887486 to 2131887493.
    */
   public static int ucrop_crop = 2131887486;
   public static int ucrop_error_input_data_is_absent = 2131887487;
   public static int ucrop_label_edit_photo = 2131887488;
   public static int ucrop_label_original = 2131887489;
   public static int ucrop_menu_crop = 2131887490;
   public static int ucrop_mutate_exception_hint = 2131887491;
   public static int ucrop_rotate = 2131887492;
   public static int ucrop_scale = 2131887493;
}
