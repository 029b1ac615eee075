/*
 * Gives each drawable resource name a fixed int identifier, the value that Android resource calls
 * take. All the identifiers sit in one holder class that cannot be instantiated. Every field is a
 * static final int with a literal value, listed in strictly ascending numeric order and also in
 * alphabetical order of name. Callers read the numbers as compile-time constants, so the class
 * carries no state and needs no call order.
 */
package com.test.rommatch;

/**
 * Declared final, with a private constructor as its only constructor, so it works purely as a
 * namespace for static fields: no subclass can be declared and no outside code can create an
 * instance.
 */
public final class R$drawable {

	/**
	 * This is the smallest value in the class: 2131165190 is 0x7F070006, that is 0x7F070000 plus
	 * 6. Every constant here shares the high 16 bits 0x7F07, and only the low 16 bits differ
	 * between entries, which matches Android's package/type/entry layout for resource identifiers.
	 */
	public static final int abc_ab_share_pack_mtrl_alpha = 2131165190;

	/**
	 * A static final int with a literal initializer is a compile-time constant. javac copies
	 * 2131165191 into each class that references this field, so editing a value here changes only
	 * callers that are compiled again.
	 */
	public static final int abc_action_bar_item_background_material = 2131165191;

	public static final int abc_btn_borderless_material = 2131165192;

	public static final int abc_btn_check_material = 2131165193;

	/**
	 * The sequence jumps from 2131165193 straight to 2131165195, so the values are not one
	 * contiguous run. Never derive one drawable's identifier by adding an offset to another;
	 * always reference the field by name.
	 */
	public static final int abc_btn_check_to_on_mtrl_000 = 2131165195;

	public static final int abc_btn_check_to_on_mtrl_015 = 2131165196;

	public static final int abc_btn_colored_material = 2131165197;

	public static final int abc_btn_default_mtrl_shape = 2131165198;

	public static final int abc_btn_radio_material = 2131165199;

	public static final int abc_btn_radio_to_on_mtrl_000 = 2131165201;

	public static final int abc_btn_radio_to_on_mtrl_015 = 2131165202;

	public static final int abc_btn_switch_to_on_mtrl_00001 = 2131165203;

	public static final int abc_btn_switch_to_on_mtrl_00012 = 2131165204;

	public static final int abc_cab_background_internal_bg = 2131165205;

	public static final int abc_cab_background_top_material = 2131165206;

	public static final int abc_cab_background_top_mtrl_alpha = 2131165207;

	public static final int abc_control_background_material = 2131165208;

	public static final int abc_dialog_material_background = 2131165209;

	public static final int abc_edit_text_material = 2131165210;

	public static final int abc_ic_ab_back_material = 2131165211;

	public static final int abc_ic_arrow_drop_right_black_24dp = 2131165212;

	public static final int abc_ic_clear_material = 2131165213;

	public static final int abc_ic_commit_search_api_mtrl_alpha = 2131165214;

	public static final int abc_ic_go_search_api_material = 2131165215;

	public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131165216;

	public static final int abc_ic_menu_cut_mtrl_alpha = 2131165217;

	public static final int abc_ic_menu_overflow_material = 2131165218;

	public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131165219;

	public static final int abc_ic_menu_selectall_mtrl_alpha = 2131165220;

	public static final int abc_ic_menu_share_mtrl_alpha = 2131165221;

	public static final int abc_ic_search_api_material = 2131165222;

	public static final int abc_ic_voice_search_api_material = 2131165223;

	public static final int abc_item_background_holo_dark = 2131165224;

	public static final int abc_item_background_holo_light = 2131165225;

	public static final int abc_list_divider_material = 2131165226;

	public static final int abc_list_divider_mtrl_alpha = 2131165227;

	public static final int abc_list_focused_holo = 2131165228;

	public static final int abc_list_longpressed_holo = 2131165229;

	public static final int abc_list_pressed_holo_dark = 2131165230;

	public static final int abc_list_pressed_holo_light = 2131165231;

	public static final int abc_list_selector_background_transition_holo_dark = 2131165232;

	public static final int abc_list_selector_background_transition_holo_light = 2131165233;

	public static final int abc_list_selector_disabled_holo_dark = 2131165234;

	public static final int abc_list_selector_disabled_holo_light = 2131165235;

	public static final int abc_list_selector_holo_dark = 2131165236;

	public static final int abc_list_selector_holo_light = 2131165237;

	public static final int abc_menu_hardkey_panel_mtrl_mult = 2131165238;

	/**
	 * Each value is strictly greater than the one before it, so no two fields are equal. Any of
	 * them can therefore serve as a case label in a switch over an int identifier without a
	 * duplicate-label compile error.
	 */
	public static final int abc_popup_background_mtrl_mult = 2131165239;

	public static final int abc_ratingbar_indicator_material = 2131165240;

	public static final int abc_ratingbar_material = 2131165241;

	public static final int abc_ratingbar_small_material = 2131165242;

	public static final int abc_scrubber_control_off_mtrl_alpha = 2131165243;

	public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131165244;

	public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131165245;

	public static final int abc_scrubber_primary_mtrl_alpha = 2131165246;

	public static final int abc_scrubber_track_mtrl_alpha = 2131165247;

	public static final int abc_seekbar_thumb_material = 2131165248;

	public static final int abc_seekbar_tick_mark_material = 2131165249;

	public static final int abc_seekbar_track_material = 2131165250;

	public static final int abc_spinner_mtrl_am_alpha = 2131165251;

	public static final int abc_spinner_textfield_background_material = 2131165252;

	/**
	 * Another gap: 2131165252 is followed by 2131165255. Code that loops over a numeric range of
	 * identifiers would hit values that no field in this class names.
	 */
	public static final int abc_switch_thumb_material = 2131165255;

	public static final int abc_switch_track_mtrl_alpha = 2131165256;

	public static final int abc_tab_indicator_material = 2131165257;

	public static final int abc_tab_indicator_mtrl_alpha = 2131165258;

	public static final int abc_text_cursor_material = 2131165259;

	/**
	 * The step here is 4, from 2131165259 to 2131165263. Code that scans a numeric range of
	 * identifiers gets the same gaps described above.
	 */
	public static final int abc_textfield_activated_mtrl_alpha = 2131165263;

	public static final int abc_textfield_default_mtrl_alpha = 2131165264;

	public static final int abc_textfield_search_activated_mtrl_alpha = 2131165265;

	public static final int abc_textfield_search_default_mtrl_alpha = 2131165266;

	public static final int abc_textfield_search_material = 2131165267;

	public static final int abc_vector_test = 2131165268;

	public static final int avd_hide_password = 2131165277;

	public static final int avd_show_password = 2131165278;

	public static final int bg_auto_toast = 2131165333;

	public static final int bg_dialog_floating_window_permission_tips = 2131165380;

	public static final int bg_dialog_permissiontps = 2131165384;

	public static final int bg_dialog_permissiontps_88000000 = 2131165385;

	public static final int bg_dialog_permissiontps_repair = 2131165386;

	public static final int bg_dialog_permissiontps_style1 = 2131165387;

	public static final int bg_fragment_permission_list_repair = 2131165428;

	public static final int bg_fragment_permission_list_repair6 = 2131165429;

	public static final int bg_fragment_permission_list_repair7 = 2131165430;

	public static final int bg_permissionopenprogress_btn = 2131165447;

	public static final int bg_toast = 2131165480;

	public static final int bg_vivo_toast = 2131165488;

	public static final int brvah_sample_footer_loading = 2131165508;

	public static final int brvah_sample_footer_loading_progress = 2131165509;

	/**
	 * After 2131165509 the next value is 2131165841, a jump of 332. Small gaps and large gaps
	 * alike leave the ascending order intact.
	 */
	public static final int color_app_bg = 2131165841;

	public static final int complete = 2131165847;

	public static final int design_bottom_navigation_item_background = 2131165856;

	public static final int design_fab_background = 2131165857;

	public static final int design_ic_visibility = 2131165858;

	public static final int design_ic_visibility_off = 2131165859;

	public static final int design_password_eye = 2131165860;

	public static final int design_snackbar_background = 2131165861;

	public static final int gif_fix_loadding = 2131165894;

	public static final int guide_toast_bg = 2131165902;

	public static final int ic_mtrl_chip_checked_black = 2131165975;

	public static final int ic_mtrl_chip_checked_circle = 2131165976;

	public static final int ic_mtrl_chip_close_circle = 2131165977;

	/**
	 * 2131166445 minus the shared base 2131165184 gives 1261, so this identifier is 0x7F0704ED.
	 * The same subtraction turns any value here into its low 16-bit entry index.
	 */
	public static final int main_bg = 2131166445;

	public static final int mtrl_tabs_default_indicator = 2131166490;

	public static final int nav_close_bg = 2131166491;

	public static final int nav_close_black = 2131166492;

	public static final int nav_close_white = 2131166493;

	public static final int navigation_empty_icon = 2131166494;

	public static final int notification_action_background = 2131166499;

	public static final int notification_bg = 2131166500;

	/**
	 * The notification group is not contiguous either: 2131166500 is followed by 2131166505, then
	 * 2131166510, and then 2131166518.
	 */
	public static final int notification_bg_low = 2131166505;

	public static final int notification_bg_low_normal = 2131166506;

	public static final int notification_bg_low_pressed = 2131166507;

	public static final int notification_bg_normal = 2131166510;

	public static final int notification_bg_normal_pressed = 2131166511;

	public static final int notification_icon_background = 2131166518;

	public static final int notification_template_icon_bg = 2131166519;

	public static final int notification_template_icon_low_bg = 2131166520;

	public static final int notification_tile_bg = 2131166521;

	public static final int notify_panel_notification_icon_bg = 2131166522;

	/**
	 * From this field through qmui_tips_point the values run with no gaps, 2131166551 to
	 * 2131166604. That is 54 consecutive numbers for 54 fields, which makes this the longest
	 * unbroken run in the class.
	 */
	public static final int qmui_dialog_bg = 2131166551;

	public static final int qmui_divider = 2131166552;

	public static final int qmui_divider_bottom_bitmap = 2131166553;

	public static final int qmui_divider_top_bitmap = 2131166554;

	public static final int qmui_edittext_bg_border_bottom = 2131166555;

	public static final int qmui_icon_checkbox_checked = 2131166556;

	public static final int qmui_icon_checkbox_normal = 2131166557;

	public static final int qmui_icon_checkmark = 2131166558;

	public static final int qmui_icon_chevron = 2131166559;

	public static final int qmui_icon_notify_done = 2131166560;

	public static final int qmui_icon_notify_error = 2131166561;

	public static final int qmui_icon_notify_info = 2131166562;

	public static final int qmui_icon_scroll_bar = 2131166563;

	public static final int qmui_icon_switch_checked = 2131166564;

	public static final int qmui_icon_switch_normal = 2131166565;

	public static final int qmui_icon_tip_new = 2131166566;

	public static final int qmui_icon_topbar_back = 2131166567;

	public static final int qmui_list_item_bg_with_border_bottom = 2131166568;

	public static final int qmui_list_item_bg_with_border_bottom_inset = 2131166569;

	public static final int qmui_list_item_bg_with_border_bottom_inset_left = 2131166570;

	public static final int qmui_list_item_bg_with_border_bottom_inset_left_pressed = 2131166571;

	public static final int qmui_list_item_bg_with_border_bottom_inset_pressed = 2131166572;

	public static final int qmui_list_item_bg_with_border_bottom_pressed = 2131166573;

	public static final int qmui_list_item_bg_with_border_top = 2131166574;

	public static final int qmui_list_item_bg_with_border_top_inset = 2131166575;

	public static final int qmui_list_item_bg_with_border_top_inset_left = 2131166576;

	public static final int qmui_list_item_bg_with_border_top_inset_left_pressed = 2131166577;

	public static final int qmui_list_item_bg_with_border_top_inset_pressed = 2131166578;

	public static final int qmui_list_item_bg_with_border_top_pressed = 2131166579;

	public static final int qmui_list_item_bg_with_double_border = 2131166580;

	public static final int qmui_list_item_bg_with_double_border_pressed = 2131166581;

	public static final int qmui_popup_arrow_down = 2131166582;

	public static final int qmui_popup_arrow_up = 2131166583;

	public static final int qmui_popup_bg = 2131166584;

	public static final int qmui_s_checkbox = 2131166585;

	public static final int qmui_s_dialog_check_mark = 2131166586;

	public static final int qmui_s_icon_switch = 2131166587;

	public static final int qmui_s_list_item_bg_with_border_bottom = 2131166588;

	public static final int qmui_s_list_item_bg_with_border_bottom_inset = 2131166589;

	public static final int qmui_s_list_item_bg_with_border_bottom_inset_left = 2131166590;

	public static final int qmui_s_list_item_bg_with_border_double = 2131166591;

	public static final int qmui_s_list_item_bg_with_border_none = 2131166592;

	public static final int qmui_s_list_item_bg_with_border_top = 2131166593;

	public static final int qmui_s_list_item_bg_with_border_top_inset = 2131166594;

	public static final int qmui_s_list_item_bg_with_border_top_inset_left = 2131166595;

	public static final int qmui_s_switch_thumb = 2131166596;

	public static final int qmui_s_switch_track = 2131166597;

	public static final int qmui_sign_count_view_bg = 2131166598;

	public static final int qmui_switch_thumb = 2131166599;

	public static final int qmui_switch_thumb_checked = 2131166600;

	public static final int qmui_switch_track = 2131166601;

	public static final int qmui_switch_track_checked = 2131166602;

	public static final int qmui_tip_dialog_bg = 2131166603;

	public static final int qmui_tips_point = 2131166604;

	/**
	 * The fifteen repair_ fields form a consecutive block from 2131166621 to 2131166635. Each name
	 * with a _done suffix sits directly after its base name, so every such pair differs by exactly
	 * 1.
	 */
	public static final int repair_call = 2131166621;

	public static final int repair_call_done = 2131166622;

	public static final int repair_caution = 2131166623;

	public static final int repair_exchange = 2131166624;

	public static final int repair_exchange_done = 2131166625;

	public static final int repair_keep = 2131166626;

	public static final int repair_keep_done = 2131166627;

	public static final int repair_loading = 2131166628;

	public static final int repair_locking = 2131166629;

	public static final int repair_locking_done = 2131166630;

	public static final int repair_notice = 2131166631;

	public static final int repair_notice_done = 2131166632;

	public static final int repair_ring = 2131166633;

	public static final int repair_ring_done = 2131166634;

	public static final int repair_start_btn_bg = 2131166635;

	/**
	 * After the repair_ block the values jump again, from 2131166635 to 2131166810. The run
	 * 2131166810, 2131166811 is followed by 2131166815 and 2131166816.
	 */
	public static final int tips_item_circle_bg = 2131166810;

	public static final int toast_bg = 2131166811;

	public static final int tooltip_frame_dark = 2131166815;

	public static final int tooltip_frame_light = 2131166816;

	public static final int vivo_guide_count_down_bg = 2131166841;

	public static final int vivo_guide_set_btn_bg = 2131166842;

	/**
	 * This is the largest value in the class: 2131166851 is 0x7F070683. Every constant here is
	 * positive and well below Integer.MAX_VALUE, and none is 0, which Android uses to mean "no
	 * resource".
	 */
	public static final int white_bg = 2131166851;

	/**
	 * This constructor is private and has an empty body, so outside code cannot create an
	 * instance. Every member is static anyway, so an instance would expose nothing that the class
	 * itself does not.
	 */
	private R$drawable() {
	}
}
