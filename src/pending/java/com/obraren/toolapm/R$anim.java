/*
 * Holds int identifiers for animation resources, one public static final constant per resource,
 * which callers pass to Android APIs that load an animation by ID. The class carries no state or
 * behaviour beyond these constants, and its private constructor keeps it from being instantiated.
 * Every field is a compile-time constant, so javac copies each value into the classes that read
 * it. A changed value here therefore only reaches those callers once they are recompiled.
 */
package com.obraren.toolapm;

public final class R$anim {
	/**
	 * Each value follows the Android resource ID layout. In 0x7f010000 the top byte 0x7f is the
	 * application package, the next byte 0x01 is the resource type shared by every field in this
	 * class, and the low 16 bits (0x0000) are the entry index.
	 */
	public static final int abc_fade_in = 0x7f010000;
	public static final int abc_fade_out = 0x7f010001;
	public static final int abc_grow_fade_in_from_bottom = 0x7f010002;
	public static final int abc_popup_enter = 0x7f010003;
	public static final int abc_popup_exit = 0x7f010004;
	public static final int abc_shrink_fade_out_from_bottom = 0x7f010005;
	public static final int abc_slide_in_bottom = 0x7f010006;
	public static final int abc_slide_in_top = 0x7f010007;
	public static final int abc_slide_out_bottom = 0x7f010008;
	public static final int abc_slide_out_top = 0x7f010009;
	public static final int abc_tooltip_enter = 0x7f01000a;
	public static final int abc_tooltip_exit = 0x7f01000b;
	/**
	 * Entry indices jump from 0x000b to 0x0015 here and skip again further down, so the IDs are
	 * not a dense range. Code must read each one by name rather than compute it from a base plus
	 * an offset.
	 */
	public static final int btn_checkbox_to_checked_box_inner_merged_animation = 0x7f010015;
	public static final int btn_checkbox_to_checked_box_outer_merged_animation = 0x7f010016;
	public static final int btn_checkbox_to_checked_icon_null_animation = 0x7f010017;
	public static final int btn_checkbox_to_unchecked_box_inner_merged_animation = 0x7f010018;
	public static final int btn_checkbox_to_unchecked_check_path_merged_animation = 0x7f010019;
	public static final int btn_checkbox_to_unchecked_icon_null_animation = 0x7f01001a;
	public static final int btn_radio_to_off_mtrl_dot_group_animation = 0x7f01001b;
	public static final int btn_radio_to_off_mtrl_ring_outer_animation = 0x7f01001c;
	public static final int btn_radio_to_off_mtrl_ring_outer_path_animation = 0x7f01001d;
	public static final int btn_radio_to_on_mtrl_dot_group_animation = 0x7f01001e;
	public static final int btn_radio_to_on_mtrl_ring_outer_animation = 0x7f01001f;
	public static final int btn_radio_to_on_mtrl_ring_outer_path_animation = 0x7f010020;
	public static final int decelerate_factor_interpolator = 0x7f01002f;
	public static final int decelerate_low_factor_interpolator = 0x7f010030;
	public static final int design_bottom_sheet_slide_in = 0x7f010031;
	public static final int design_bottom_sheet_slide_out = 0x7f010032;
	public static final int design_snackbar_in = 0x7f010033;
	public static final int design_snackbar_out = 0x7f010034;
	public static final int fade_in = 0x7f01004a;
	public static final int fade_out = 0x7f01004b;
	public static final int grow_from_bottom = 0x7f01004d;
	public static final int grow_from_bottomleft_to_topright = 0x7f01004e;
	public static final int grow_from_bottomright_to_topleft = 0x7f01004f;
	public static final int grow_from_top = 0x7f010050;
	public static final int grow_from_topleft_to_bottomright = 0x7f010051;
	public static final int grow_from_topright_to_bottomleft = 0x7f010052;
	public static final int lockersdk_alpha_in = 0x7f010053;
	public static final int lockersdk_alpha_out = 0x7f010054;
	public static final int mtrl_bottom_sheet_slide_in = 0x7f010055;
	public static final int mtrl_bottom_sheet_slide_out = 0x7f010056;
	public static final int mtrl_card_lowers_interpolator = 0x7f010057;
	public static final int sceneadsdk_ad_bg_anim = 0x7f01005b;
	public static final int sceneadsdk_double_btn_tag_anim = 0x7f01005c;
	public static final int sceneadsdk_fade_out_anim = 0x7f01005d;
	public static final int sceneadsdk_gift_anim_bg = 0x7f01005e;
	public static final int sceneadsdk_gift_anim_big_coin = 0x7f01005f;
	public static final int sceneadsdk_gift_anim_gift = 0x7f010060;
	public static final int sceneadsdk_gift_anim_left_top_coin = 0x7f010061;
	public static final int sceneadsdk_gift_anim_right_top_coin = 0x7f010062;
	public static final int sceneadsdk_loading_dialog_anim = 0x7f010063;
	public static final int sceneadsdk_toast_anim = 0x7f010064;
	public static final int shrink_from_bottom = 0x7f010067;
	public static final int shrink_from_bottomleft_to_topright = 0x7f010068;
	public static final int shrink_from_bottomright_to_topleft = 0x7f010069;
	public static final int shrink_from_top = 0x7f01006a;
	public static final int shrink_from_topleft_to_bottomright = 0x7f01006b;
	public static final int shrink_from_topright_to_bottomleft = 0x7f01006c;

	/**
	 * Private and empty so the class serves only as a namespace for its constants and cannot be
	 * constructed from outside.
	 */
	private R$anim() {}
}
