/*
 * Maps dimension names to fixed int identifiers, one public static final field per name, with no
 * methods and no state beyond these constants. Each field is a compile-time constant, so javac
 * copies its value into every class that reads it, and code compiled against an older value keeps
 * that old number until it is recompiled too. Names are listed alphabetically, and the values rise
 * strictly with them and never repeat. The whole range, 2131165944 to 2131166305, lies below every
 * value in DrawableResources, so an identifier from this class never equals one from that class.
 */
package app.resources;

/**
 * Declared final so no subclass can add or shadow entries; it serves only as a namespace, read as
 * DimenResources.name. Because every value is a constant expression, these fields can be used as
 * case labels in a switch over an int identifier.
 */
public final class DimenResources {
    /**
     * The abc_ entries take 78 consecutive values, 2131165944 through 2131166021, one per field in
     * name order. For example, abc_action_bar_elevation_material is the sixth field and holds
     * 2131165944 + 5 = 2131165949.
     */
    public final static int abc_action_bar_content_inset_material = 2131165944;

    public final static int abc_action_bar_content_inset_with_nav = 2131165945;

    public final static int abc_action_bar_default_height_material = 2131165946;

    public final static int abc_action_bar_default_padding_end_material = 2131165947;

    public final static int abc_action_bar_default_padding_start_material = 2131165948;

    public final static int abc_action_bar_elevation_material = 2131165949;

    public final static int abc_action_bar_icon_vertical_padding_material = 2131165950;

    public final static int abc_action_bar_overflow_padding_end_material = 2131165951;

    public final static int abc_action_bar_overflow_padding_start_material = 2131165952;

    public final static int abc_action_bar_stacked_max_height = 2131165953;

    public final static int abc_action_bar_stacked_tab_max_width = 2131165954;

    public final static int abc_action_bar_subtitle_bottom_margin_material = 2131165955;

    public final static int abc_action_bar_subtitle_top_margin_material = 2131165956;

    public final static int abc_action_button_min_height_material = 2131165957;

    public final static int abc_action_button_min_width_material = 2131165958;

    public final static int abc_action_button_min_width_overflow_material = 2131165959;

    public final static int abc_alert_dialog_button_bar_height = 2131165960;

    public final static int abc_alert_dialog_button_dimen = 2131165961;

    public final static int abc_button_inset_horizontal_material = 2131165962;

    public final static int abc_button_inset_vertical_material = 2131165963;

    public final static int abc_button_padding_horizontal_material = 2131165964;

    public final static int abc_button_padding_vertical_material = 2131165965;

    public final static int abc_cascading_menus_min_smallest_width = 2131165966;

    public final static int abc_config_prefDialogWidth = 2131165967;

    public final static int abc_control_corner_material = 2131165968;

    public final static int abc_control_inset_material = 2131165969;

    public final static int abc_control_padding_material = 2131165970;

    public final static int abc_dialog_corner_radius_material = 2131165971;

    public final static int abc_dialog_fixed_height_major = 2131165972;

    public final static int abc_dialog_fixed_height_minor = 2131165973;

    public final static int abc_dialog_fixed_width_major = 2131165974;

    public final static int abc_dialog_fixed_width_minor = 2131165975;

    public final static int abc_dialog_list_padding_bottom_no_buttons = 2131165976;

    public final static int abc_dialog_list_padding_top_no_title = 2131165977;

    public final static int abc_dialog_min_width_major = 2131165978;

    public final static int abc_dialog_min_width_minor = 2131165979;

    public final static int abc_dialog_padding_material = 2131165980;

    public final static int abc_dialog_padding_top_material = 2131165981;

    public final static int abc_dialog_title_divider_material = 2131165982;

    /**
     * These two entries sit inside the same unbroken run as the sizes around them, at 2131165983
     * and 2131165984, and are plain int constants like every other field here.
     */
    public final static int abc_disabled_alpha_material_dark = 2131165983;

    public final static int abc_disabled_alpha_material_light = 2131165984;

    public final static int abc_dropdownitem_icon_width = 2131165985;

    public final static int abc_dropdownitem_text_padding_left = 2131165986;

    public final static int abc_dropdownitem_text_padding_right = 2131165987;

    public final static int abc_edit_text_inset_bottom_material = 2131165988;

    public final static int abc_edit_text_inset_horizontal_material = 2131165989;

    public final static int abc_edit_text_inset_top_material = 2131165990;

    public final static int abc_floating_window_z = 2131165991;

    public final static int abc_list_item_height_large_material = 2131165992;

    public final static int abc_list_item_height_material = 2131165993;

    public final static int abc_list_item_height_small_material = 2131165994;

    public final static int abc_list_item_padding_horizontal_material = 2131165995;

    public final static int abc_panel_menu_list_width = 2131165996;

    public final static int abc_progress_bar_height_material = 2131165997;

    public final static int abc_search_view_preferred_height = 2131165998;

    public final static int abc_search_view_preferred_width = 2131165999;

    public final static int abc_seekbar_track_background_height_material = 2131166000;

    public final static int abc_seekbar_track_progress_height_material = 2131166001;

    public final static int abc_select_dialog_padding_start_material = 2131166002;

    public final static int abc_switch_padding = 2131166003;

    /**
     * The text size entries close the abc_ run: 18 fields from 2131166004 to 2131166021, still
     * contiguous and still in alphabetical order. For example, menu_header comes before menu
     * because h sorts before m.
     */
    public final static int abc_text_size_body_1_material = 2131166004;

    public final static int abc_text_size_body_2_material = 2131166005;

    public final static int abc_text_size_button_material = 2131166006;

    public final static int abc_text_size_caption_material = 2131166007;

    public final static int abc_text_size_display_1_material = 2131166008;

    public final static int abc_text_size_display_2_material = 2131166009;

    public final static int abc_text_size_display_3_material = 2131166010;

    public final static int abc_text_size_display_4_material = 2131166011;

    public final static int abc_text_size_headline_material = 2131166012;

    public final static int abc_text_size_large_material = 2131166013;

    public final static int abc_text_size_medium_material = 2131166014;

    public final static int abc_text_size_menu_header_material = 2131166015;

    public final static int abc_text_size_menu_material = 2131166016;

    public final static int abc_text_size_small_material = 2131166017;

    public final static int abc_text_size_subhead_material = 2131166018;

    public final static int abc_text_size_subtitle_material_toolbar = 2131166019;

    public final static int abc_text_size_title_material = 2131166020;

    public final static int abc_text_size_title_material_toolbar = 2131166021;

    /**
     * Numbering jumps here. After 2131166021 the next value is 2131166030, so the eight values
     * 2131166022 to 2131166029 are not assigned by this class. The seven compat_ fields then run
     * contiguously to 2131166036.
     */
    public final static int compat_button_inset_horizontal_material = 2131166030;

    public final static int compat_button_inset_vertical_material = 2131166031;

    public final static int compat_button_padding_horizontal_material = 2131166032;

    public final static int compat_button_padding_vertical_material = 2131166033;

    public final static int compat_control_corner_material = 2131166034;

    public final static int compat_notification_large_icon_max_height = 2131166035;

    public final static int compat_notification_large_icon_max_width = 2131166036;

    /**
     * Another jump follows, from 2131166036 to 2131166088. The two disabled_alpha_ fields take
     * 2131166088 and 2131166089.
     */
    public final static int disabled_alpha_material_dark = 2131166088;

    public final static int disabled_alpha_material_light = 2131166089;

    /**
     * The highlight_ and hint_ fields form one contiguous run of seven values, 2131166103 to
     * 2131166109, which begins after a gap from 2131166089.
     */
    public final static int highlight_alpha_material_colored = 2131166103;

    public final static int highlight_alpha_material_dark = 2131166104;

    public final static int highlight_alpha_material_light = 2131166105;

    public final static int hint_alpha_material_dark = 2131166106;

    public final static int hint_alpha_material_light = 2131166107;

    public final static int hint_pressed_alpha_material_dark = 2131166108;

    public final static int hint_pressed_alpha_material_light = 2131166109;

    /**
     * The notification_ group holds 15 fields on consecutive values 2131166269 to 2131166283. For
     * example, notification_top_pad_large_text is the fifteenth and equals 2131166269 + 14 =
     * 2131166283.
     */
    public final static int notification_action_icon_size = 2131166269;

    public final static int notification_action_text_size = 2131166270;

    public final static int notification_big_circle_margin = 2131166271;

    public final static int notification_content_margin_start = 2131166272;

    public final static int notification_large_icon_height = 2131166273;

    public final static int notification_large_icon_width = 2131166274;

    public final static int notification_main_column_padding_top = 2131166275;

    public final static int notification_media_narrow_margin = 2131166276;

    public final static int notification_right_icon_size = 2131166277;

    public final static int notification_right_side_padding_top = 2131166278;

    public final static int notification_small_icon_background_padding = 2131166279;

    public final static int notification_small_icon_size_as_large = 2131166280;

    public final static int notification_subtext_size = 2131166281;

    public final static int notification_top_pad = 2131166282;

    public final static int notification_top_pad_large_text = 2131166283;

    /**
     * The eight tooltip_ fields take 2131166298 to 2131166305 without gaps, after a jump from
     * 2131166283.
     */
    public final static int tooltip_corner_radius = 2131166298;

    public final static int tooltip_horizontal_padding = 2131166299;

    public final static int tooltip_margin = 2131166300;

    public final static int tooltip_precise_anchor_extra_offset = 2131166301;

    public final static int tooltip_precise_anchor_threshold = 2131166302;

    public final static int tooltip_vertical_padding = 2131166303;

    public final static int tooltip_y_offset_non_touch = 2131166304;

    /**
     * 2131166305 is the largest value in this class. It is still below 2131230726, the smallest
     * value in DrawableResources, which keeps the two classes' ranges apart.
     */
    public final static int tooltip_y_offset_touch = 2131166305;

}
