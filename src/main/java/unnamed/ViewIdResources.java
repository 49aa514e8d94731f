/*
 * Table of 72 view and tag identifiers, one public non-final static int per name. The names are in
 * string order, and the values rise in that same order.
 */
package unnamed;

public abstract class ViewIdResources {
   /**
    * At 2131296348, this entry comes just before the custom action run.
    */
   public static int accessibility_action_clickable_span = 2131296348;
   /**
    * The 32 accessibility_custom_action_ entries go in string order, so _10 through _19 sit
    * between _1 and _2. Their values are consecutive, 2131296349 to 2131296380.
    */
   public static int accessibility_custom_action_0 = 2131296349;
   public static int accessibility_custom_action_1 = 2131296350;
   public static int accessibility_custom_action_10 = 2131296351;
   public static int accessibility_custom_action_11 = 2131296352;
   public static int accessibility_custom_action_12 = 2131296353;
   public static int accessibility_custom_action_13 = 2131296354;
   public static int accessibility_custom_action_14 = 2131296355;
   public static int accessibility_custom_action_15 = 2131296356;
   public static int accessibility_custom_action_16 = 2131296357;
   public static int accessibility_custom_action_17 = 2131296358;
   public static int accessibility_custom_action_18 = 2131296359;
   public static int accessibility_custom_action_19 = 2131296360;
   public static int accessibility_custom_action_2 = 2131296361;
   public static int accessibility_custom_action_20 = 2131296362;
   public static int accessibility_custom_action_21 = 2131296363;
   public static int accessibility_custom_action_22 = 2131296364;
   public static int accessibility_custom_action_23 = 2131296365;
   public static int accessibility_custom_action_24 = 2131296366;
   public static int accessibility_custom_action_25 = 2131296367;
   public static int accessibility_custom_action_26 = 2131296368;
   public static int accessibility_custom_action_27 = 2131296369;
   public static int accessibility_custom_action_28 = 2131296370;
   public static int accessibility_custom_action_29 = 2131296371;
   public static int accessibility_custom_action_3 = 2131296372;
   public static int accessibility_custom_action_30 = 2131296373;
   public static int accessibility_custom_action_31 = 2131296374;
   public static int accessibility_custom_action_4 = 2131296375;
   public static int accessibility_custom_action_5 = 2131296376;
   public static int accessibility_custom_action_6 = 2131296377;
   public static int accessibility_custom_action_7 = 2131296378;
   public static int accessibility_custom_action_8 = 2131296379;
   public static int accessibility_custom_action_9 = 2131296380;
   /**
    * Values skip between entries, for example 2131296400 here and 2131296402 for action_divider,
    * so the table is not a dense range.
    */
   public static int action_container = 2131296400;
   public static int action_divider = 2131296402;
   public static int action_image = 2131296403;
   public static int action_text = 2131296410;
   public static int actions = 2131296411;
   /**
    * async, blocking, chronometer, dialog_button and forever are spread far apart, so nearby names
    * do not mean nearby values.
    */
   public static int async = 2131296461;
   public static int blocking = 2131296487;
   public static int chronometer = 2131296614;
   public static int dialog_button = 2131296749;
   public static int forever = 2131296918;
   public static int icon = 2131297155;
   public static int icon_group = 2131297157;
   public static int info = 2131297197;
   public static int italic = 2131297223;
   /**
    * line1 (2131297248) and line3 (2131297249) are adjacent, and the table has no line2 entry.
    */
   public static int line1 = 2131297248;
   public static int line3 = 2131297249;
   public static int normal = 2131297431;
   public static int notification_background = 2131297439;
   public static int notification_main_column = 2131297440;
   public static int notification_main_column_container = 2131297441;
   public static int right_icon = 2131297627;
   public static int right_side = 2131297628;
   /**
    * The 13 tag_ entries form one consecutive run, 2131297814 to 2131297826.
    */
   public static int tag_accessibility_actions = 2131297814;
   public static int tag_accessibility_clickable_spans = 2131297815;
   public static int tag_accessibility_heading = 2131297816;
   public static int tag_accessibility_pane_title = 2131297817;
   public static int tag_on_apply_window_listener = 2131297818;
   public static int tag_on_receive_content_listener = 2131297819;
   public static int tag_on_receive_content_mime_types = 2131297820;
   public static int tag_screen_reader_focusable = 2131297821;
   public static int tag_state_description = 2131297822;
   public static int tag_transition_group = 2131297823;
   public static int tag_unhandled_key_event_manager = 2131297824;
   public static int tag_unhandled_key_listeners = 2131297825;
   public static int tag_window_insets_animation_callback = 2131297826;
   /**
    * text and text2 are adjacent, 2131297833 and 2131297834.
    */
   public static int text = 2131297833;
   public static int text2 = 2131297834;
   public static int time = 2131297866;
   public static int title = 2131297878;
}
