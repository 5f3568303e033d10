/*
 * Holds one integer id per drawable name, each a public static final int, all sharing the upper
 * bits 0x7f08. Most fields are compile-time constants, and the Java compiler copies their values
 * into any class that reads them, so a changed value only reaches callers that are recompiled.
 * Five fields are blank finals that the static initializer fills in, so reading them is an
 * ordinary static read resolved when this class is initialized. The fields run in name order with
 * ids rising, but some numbers are skipped, and the private constructor leaves the class as a pure
 * holder of values.
 */
package com.module.personcenter;

/**
 * Final and made only of static members, so it cannot be subclassed and its fields are read as
 * R$drawable.name; the dollar sign is an ordinary identifier character in Java.
 */
public final class R$drawable {
  /**
   * Read as hex, 0x7f080039 sits 0x39 (57) above the block base 0x7f080000, and each following
   * field in this run adds one, so the next name gets 0x7f08003a.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080039;

  public static final int abc_action_bar_item_background_material = 0x7f08003a;

  public static final int abc_btn_borderless_material = 0x7f08003b;

  public static final int abc_btn_check_material = 0x7f08003c;

  /**
   * The longer name sorts right after its prefix and takes the next id: 0x7f08003d follows
   * abc_btn_check_material at 0x7f08003c.
   */
  public static final int abc_btn_check_material_anim = 0x7f08003d;

  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08003e;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08003f;

  public static final int abc_btn_colored_material = 0x7f080040;

  public static final int abc_btn_default_mtrl_shape = 0x7f080041;

  public static final int abc_btn_radio_material = 0x7f080042;

  public static final int abc_btn_radio_material_anim = 0x7f080043;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080044;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080045;

  /**
   * The two switch frames 00001 and 00012 get the consecutive ids 0x7f080046 and 0x7f080047 even
   * though the digits in their names are far apart, because ids count fields in order, not the
   * numbers inside names.
   */
  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080046;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080047;

  public static final int abc_cab_background_internal_bg = 0x7f080048;

  public static final int abc_cab_background_top_material = 0x7f080049;

  public static final int abc_cab_background_top_mtrl_alpha = 0x7f08004a;

  public static final int abc_control_background_material = 0x7f08004b;

  public static final int abc_dialog_material_background = 0x7f08004c;

  public static final int abc_edit_text_material = 0x7f08004d;

  public static final int abc_ic_ab_back_material = 0x7f08004e;

  public static final int abc_ic_arrow_drop_right_black_24dp = 0x7f08004f;

  public static final int abc_ic_clear_material = 0x7f080050;

  public static final int abc_ic_commit_search_api_mtrl_alpha = 0x7f080051;

  public static final int abc_ic_go_search_api_material = 0x7f080052;

  public static final int abc_ic_menu_copy_mtrl_am_alpha = 0x7f080053;

  public static final int abc_ic_menu_cut_mtrl_alpha = 0x7f080054;

  public static final int abc_ic_menu_overflow_material = 0x7f080055;

  public static final int abc_ic_menu_paste_mtrl_am_alpha = 0x7f080056;

  public static final int abc_ic_menu_selectall_mtrl_alpha = 0x7f080057;

  public static final int abc_ic_menu_share_mtrl_alpha = 0x7f080058;

  public static final int abc_ic_search_api_material = 0x7f080059;

  public static final int abc_ic_voice_search_api_material = 0x7f08005a;

  /**
   * Dark and light variants sit side by side, holo_dark at 0x7f08005b and holo_light at
   * 0x7f08005c, and the same pairing repeats for the pressed, selector and disabled entries below.
   */
  public static final int abc_item_background_holo_dark = 0x7f08005b;

  public static final int abc_item_background_holo_light = 0x7f08005c;

  public static final int abc_list_divider_material = 0x7f08005d;

  public static final int abc_list_divider_mtrl_alpha = 0x7f08005e;

  public static final int abc_list_focused_holo = 0x7f08005f;

  public static final int abc_list_longpressed_holo = 0x7f080060;

  public static final int abc_list_pressed_holo_dark = 0x7f080061;

  public static final int abc_list_pressed_holo_light = 0x7f080062;

  public static final int abc_list_selector_background_transition_holo_dark = 0x7f080063;

  public static final int abc_list_selector_background_transition_holo_light = 0x7f080064;

  public static final int abc_list_selector_disabled_holo_dark = 0x7f080065;

  public static final int abc_list_selector_disabled_holo_light = 0x7f080066;

  public static final int abc_list_selector_holo_dark = 0x7f080067;

  public static final int abc_list_selector_holo_light = 0x7f080068;

  public static final int abc_menu_hardkey_panel_mtrl_mult = 0x7f080069;

  public static final int abc_popup_background_mtrl_mult = 0x7f08006a;

  public static final int abc_ratingbar_indicator_material = 0x7f08006b;

  public static final int abc_ratingbar_material = 0x7f08006c;

  public static final int abc_ratingbar_small_material = 0x7f08006d;

  public static final int abc_scrubber_control_off_mtrl_alpha = 0x7f08006e;

  public static final int abc_scrubber_control_to_pressed_mtrl_000 = 0x7f08006f;

  public static final int abc_scrubber_control_to_pressed_mtrl_005 = 0x7f080070;

  public static final int abc_scrubber_primary_mtrl_alpha = 0x7f080071;

  public static final int abc_scrubber_track_mtrl_alpha = 0x7f080072;

  public static final int abc_seekbar_thumb_material = 0x7f080073;

  public static final int abc_seekbar_tick_mark_material = 0x7f080074;

  public static final int abc_seekbar_track_material = 0x7f080075;

  public static final int abc_spinner_mtrl_am_alpha = 0x7f080076;

  public static final int abc_spinner_textfield_background_material = 0x7f080077;

  public static final int abc_star_black_48dp = 0x7f080078;

  public static final int abc_star_half_black_48dp = 0x7f080079;

  public static final int abc_switch_thumb_material = 0x7f08007a;

  public static final int abc_switch_track_mtrl_alpha = 0x7f08007b;

  public static final int abc_tab_indicator_material = 0x7f08007c;

  public static final int abc_tab_indicator_mtrl_alpha = 0x7f08007d;

  public static final int abc_text_cursor_material = 0x7f08007e;

  public static final int abc_text_select_handle_left_mtrl = 0x7f08007f;

  public static final int abc_text_select_handle_middle_mtrl = 0x7f080080;

  public static final int abc_text_select_handle_right_mtrl = 0x7f080081;

  public static final int abc_textfield_activated_mtrl_alpha = 0x7f080082;

  public static final int abc_textfield_default_mtrl_alpha = 0x7f080083;

  public static final int abc_textfield_search_activated_mtrl_alpha = 0x7f080084;

  public static final int abc_textfield_search_default_mtrl_alpha = 0x7f080085;

  public static final int abc_textfield_search_material = 0x7f080086;

  /**
   * This field ends a consecutive run at 0x7f080087, and the next field jumps to 0x7f08009b, 20
   * numbers later, so ids are not dense and one id cannot be derived from another by adding an
   * offset.
   */
  public static final int abc_vector_test = 0x7f080087;

  public static final int avd_hide_password = 0x7f08009b;

  public static final int avd_show_password = 0x7f08009c;

  public static final int bg_operate_btn = 0x7f0800a4;

  public static final int brvah_sample_footer_loading = 0x7f0800a5;

  public static final int brvah_sample_footer_loading_progress = 0x7f0800a6;

  public static final int btn_checkbox_checked_mtrl = 0x7f0800a7;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800a8;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f0800a9;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800aa;

  public static final int btn_radio_off_mtrl = 0x7f0800ab;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800ac;

  public static final int btn_radio_on_mtrl = 0x7f0800ad;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800ae;

  public static final int button_shape_disable = 0x7f0800b0;

  public static final int button_shape_enable = 0x7f0800b1;

  /**
   * Another break in the sequence: button_shape_enable ends at 0x7f0800b1 and this field starts at
   * 0x7f0800ba, nine numbers on.
   */
  public static final int common_full_open_on_phone = 0x7f0800ba;

  /**
   * This starts a run of 18 consecutive ids, from 0x7f0800bb to 0x7f0800cc, where the dark and
   * light forms of both icon and text each come with focused, normal and normal_background
   * variants, in name order.
   */
  public static final int common_google_signin_btn_icon_dark = 0x7f0800bb;

  public static final int common_google_signin_btn_icon_dark_focused = 0x7f0800bc;

  public static final int common_google_signin_btn_icon_dark_normal = 0x7f0800bd;

  public static final int common_google_signin_btn_icon_dark_normal_background = 0x7f0800be;

  public static final int common_google_signin_btn_icon_disabled = 0x7f0800bf;

  public static final int common_google_signin_btn_icon_light = 0x7f0800c0;

  public static final int common_google_signin_btn_icon_light_focused = 0x7f0800c1;

  public static final int common_google_signin_btn_icon_light_normal = 0x7f0800c2;

  public static final int common_google_signin_btn_icon_light_normal_background = 0x7f0800c3;

  public static final int common_google_signin_btn_text_dark = 0x7f0800c4;

  public static final int common_google_signin_btn_text_dark_focused = 0x7f0800c5;

  public static final int common_google_signin_btn_text_dark_normal = 0x7f0800c6;

  public static final int common_google_signin_btn_text_dark_normal_background = 0x7f0800c7;

  public static final int common_google_signin_btn_text_disabled = 0x7f0800c8;

  public static final int common_google_signin_btn_text_light = 0x7f0800c9;

  public static final int common_google_signin_btn_text_light_focused = 0x7f0800ca;

  public static final int common_google_signin_btn_text_light_normal = 0x7f0800cb;

  public static final int common_google_signin_btn_text_light_normal_background = 0x7f0800cc;

  public static final int custom_edit_select = 0x7f0800d4;

  public static final int cv_bg_material = 0x7f0800d5;

  public static final int design_fab_background = 0x7f0800d6;

  public static final int design_ic_visibility = 0x7f0800d7;

  public static final int design_ic_visibility_off = 0x7f0800d8;

  public static final int design_password_eye = 0x7f0800d9;

  public static final int design_snackbar_background = 0x7f0800da;

  public static final int dialog_bg = 0x7f0800db;

  public static final int dialog_loading_shape = 0x7f0800dc;

  public static final int dialog_picker_shape = 0x7f0800dd;

  public static final int dialog_progress_shape = 0x7f0800de;

  public static final int dialog_select = 0x7f0800df;

  public static final int dialog_selector_checkbox = 0x7f0800e0;

  public static final int dialog_wheel_shape = 0x7f0800e1;

  /**
   * The ids jump from dialog_wheel_shape at 0x7f0800e1 to 0x7f080106 here, a step of 37.
   */
  public static final int edittext_cursor = 0x7f080106;

  public static final int edittext_underline_selected = 0x7f080107;

  public static final int edittext_underline_selector = 0x7f080108;

  public static final int edittext_underline_unselected = 0x7f080109;

  public static final int et_underline_selected = 0x7f08010a;

  public static final int et_underline_unselected = 0x7f08010b;

  public static final int fingerprint_dialog_error = 0x7f08010d;

  public static final int fingerprint_dialog_fp_icon = 0x7f08010e;

  public static final int googleg_disabled_color_18 = 0x7f08010f;

  public static final int googleg_standard_color_18 = 0x7f080110;

  /**
   * This field has no initializer, so it is a blank final that the static block must assign
   * exactly once. It is not a constant expression, so it cannot be used as a switch case label or
   * an annotation value, and readers fetch its value at run time; that value, 0x7f080115, still
   * falls between its neighbours 0x7f080110 and 0x7f080117.
   */
  public static final int ic_add_picture;

  public static final int ic_alarm_close = 0x7f080117;

  public static final int ic_arrow = 0x7f08011e;

  public static final int ic_arrow_down = 0x7f08011f;

  public static final int ic_arrow_right = 0x7f080120;

  public static final int ic_back = 0x7f080121;

  public static final int ic_back_white = 0x7f080122;

  /**
   * Each battery level takes two consecutive ids, the plain name first and then _dark, so
   * 0x7f080124 is followed by 0x7f080125, and the same pattern runs through charging and low.
   */
  public static final int ic_battery_100 = 0x7f080124;

  public static final int ic_battery_100_dark = 0x7f080125;

  public static final int ic_battery_35 = 0x7f080126;

  public static final int ic_battery_35_dark = 0x7f080127;

  public static final int ic_battery_50 = 0x7f080128;

  public static final int ic_battery_50_dark = 0x7f080129;

  public static final int ic_battery_65 = 0x7f08012a;

  public static final int ic_battery_65_dark = 0x7f08012b;

  public static final int ic_battery_85 = 0x7f08012c;

  public static final int ic_battery_85_dark = 0x7f08012d;

  public static final int ic_battery_charging = 0x7f08012e;

  public static final int ic_battery_charging_dark = 0x7f08012f;

  public static final int ic_battery_low = 0x7f080130;

  public static final int ic_battery_low_dark = 0x7f080131;

  public static final int ic_calendar_left = 0x7f080135;

  public static final int ic_calendar_right = 0x7f080136;

  public static final int ic_checkbox_part_selected = 0x7f08013a;

  public static final int ic_checkbox_selected = 0x7f08013b;

  public static final int ic_checkbox_unselected = 0x7f08013d;

  public static final int ic_clock_black_24dp = 0x7f080140;

  public static final int ic_close = 0x7f080141;

  public static final int ic_collapse = 0x7f080147;

  public static final int ic_custom_delete = 0x7f08014b;

  public static final int ic_default_error_iamge = 0x7f08014c;

  public static final int ic_default_placeholder_image = 0x7f08014d;

  public static final int ic_delete_white = 0x7f080153;

  /**
   * The order here matches comparing names character by character, where '1' (49) comes before '_'
   * (95). So b20 and b21 come before b2: b1 is 0x7f080163, b20 0x7f080164, b21 0x7f080165 and b2
   * 0x7f080166, and b2b0 follows because 'b' (98) comes after '_'.
   */
  public static final int ic_dm_dev_b1_icon = 0x7f080163;

  public static final int ic_dm_dev_b20_icon = 0x7f080164;

  public static final int ic_dm_dev_b21_icon = 0x7f080165;

  public static final int ic_dm_dev_b2_icon = 0x7f080166;

  public static final int ic_dm_dev_b2b0_icon = 0x7f080167;

  public static final int ic_dm_dev_b2b1_icon = 0x7f080168;

  public static final int ic_dm_dev_c1_icon = 0x7f080169;

  public static final int ic_dm_dev_d1p_icon = 0x7f08016a;

  public static final int ic_dm_dev_d3_icon = 0x7f08016b;

  public static final int ic_dm_dev_default_icon = 0x7f08016c;

  public static final int ic_dm_dev_e1_icon = 0x7f08016d;

  public static final int ic_dm_dev_n1_icon = 0x7f08016e;

  public static final int ic_dm_dev_n2_icon = 0x7f08016f;

  public static final int ic_dm_dev_n3_icon = 0x7f080170;

  public static final int ic_dm_dev_p1_icon = 0x7f080171;

  public static final int ic_dm_dev_r1_icon = 0x7f080172;

  public static final int ic_dm_dev_s1_icon = 0x7f080173;

  public static final int ic_dm_dev_w1_icon = 0x7f080174;

  public static final int ic_dm_dev_w1p_icon = 0x7f080175;

  public static final int ic_dm_dev_w2_icon = 0x7f080176;

  public static final int ic_dm_dev_w2p_icon = 0x7f080177;

  public static final int ic_edit_delete = 0x7f080180;

  public static final int ic_error = 0x7f080182;

  public static final int ic_error_notice = 0x7f080183;

  public static final int ic_expand = 0x7f080184;

  public static final int ic_feedback_calendar = 0x7f080189;

  public static final int ic_feedback_delete = 0x7f08018a;

  public static final int ic_full_screen = 0x7f08018f;

  public static final int ic_go_back = 0x7f080190;

  public static final int ic_go_to = 0x7f080191;

  public static final int ic_home_dev_default_thumbnail = 0x7f08019d;

  public static final int ic_home_dev_doorbell_default_thumbnail = 0x7f08019e;

  public static final int ic_illustrate = 0x7f08019f;

  public static final int ic_input_correct = 0x7f0801a0;

  public static final int ic_input_error = 0x7f0801a1;

  public static final int ic_keyboard_black_24dp = 0x7f0801a3;

  public static final int ic_left = 0x7f0801a6;

  public static final int ic_live_bar_bg = 0x7f0801ae;

  public static final int ic_live_tool_bg = 0x7f0801af;

  public static final int ic_loading = 0x7f0801b0;

  public static final int ic_manual_alarm_sm = 0x7f0801ba;

  public static final int ic_mtrl_checked_circle = 0x7f0801d1;

  public static final int ic_mtrl_chip_checked_black = 0x7f0801d2;

  public static final int ic_mtrl_chip_checked_circle = 0x7f0801d3;

  public static final int ic_mtrl_chip_close_circle = 0x7f0801d4;

  public static final int ic_notice = 0x7f0801e2;

  public static final int ic_password_hide = 0x7f0801ea;

  public static final int ic_password_visible = 0x7f0801eb;

  public static final int ic_pause = 0x7f0801ec;

  public static final int ic_pause_invalid = 0x7f0801ed;

  public static final int ic_play = 0x7f0801f7;

  public static final int ic_play_invalid = 0x7f0801f8;

  public static final int ic_play_ipc = 0x7f0801f9;

  public static final int ic_play_sm_ipc = 0x7f0801fd;

  public static final int ic_rablight_sm = 0x7f080215;

  /**
   * This is another blank final. The static block gives it 0x7f080218, which lies between
   * ic_rablight_sm at 0x7f080215 and ic_right at 0x7f080221, the same name order that the constant
   * fields follow.
   */
  public static final int ic_red_delete;

  public static final int ic_right = 0x7f080221;

  public static final int ic_schedule_clean_all = 0x7f080226;

  public static final int ic_schedule_select_all = 0x7f080227;

  public static final int ic_search = 0x7f08022d;

  public static final int ic_search_hint = 0x7f08022e;

  public static final int ic_selected = 0x7f080231;

  public static final int ic_settings = 0x7f08023b;

  public static final int ic_settings_invalid = 0x7f08023c;

  public static final int ic_settings_land = 0x7f08023d;

  public static final int ic_settings_land_invalid = 0x7f08023e;

  public static final int ic_share = 0x7f08023f;

  public static final int ic_share_gray = 0x7f080241;

  public static final int ic_share_white = 0x7f080242;

  public static final int ic_skin_app_big_logo = 0x7f080244;

  /**
   * From ic_skin_app_big_logo at 0x7f080244 the ids jump to 0x7f080296 here, 82 numbers later.
   */
  public static final int ic_skin_failed = 0x7f080296;

  public static final int ic_sort_channel = 0x7f0802b3;

  public static final int ic_sort_device = 0x7f0802b4;

  public static final int ic_sort_device_land = 0x7f0802b5;

  public static final int ic_sound = 0x7f0802b6;

  public static final int ic_sound_invalid = 0x7f0802b8;

  public static final int ic_sound_on = 0x7f0802b9;

  public static final int ic_sound_on_invalid = 0x7f0802ba;

  public static final int ic_spotlight_sm = 0x7f0802d4;

  public static final int ic_success = 0x7f0802d9;

  public static final int ic_top_arrow = 0x7f0802e2;

  public static final int ic_uikit_back = 0x7f0802e6;

  public static final int ic_uikit_close = 0x7f0802e7;

  /**
   * Each voice style has four forms on consecutive ids in name order, base, _land, _on and
   * _overly; for this style that is 0x7f0802ee through 0x7f0802f1.
   */
  public static final int ic_voice_funny = 0x7f0802ee;

  public static final int ic_voice_funny_land = 0x7f0802ef;

  public static final int ic_voice_funny_on = 0x7f0802f0;

  public static final int ic_voice_funny_overly = 0x7f0802f1;

  public static final int ic_voice_male = 0x7f0802f2;

  public static final int ic_voice_male_land = 0x7f0802f3;

  public static final int ic_voice_male_on = 0x7f0802f4;

  public static final int ic_voice_male_overly = 0x7f0802f5;

  public static final int ic_voice_normal = 0x7f0802f6;

  public static final int ic_voice_normal_land = 0x7f0802f7;

  public static final int ic_voice_normal_on = 0x7f0802f8;

  public static final int ic_voice_normal_overly = 0x7f0802f9;

  public static final int ic_web_view_back = 0x7f0802fa;

  /**
   * Levels 0 to 5 each take two consecutive ids, plain first and then _dark, so ic_wifi_0 is
   * 0x7f0802fb and ic_wifi_5_dark is 0x7f080306, twelve ids in all.
   */
  public static final int ic_wifi_0 = 0x7f0802fb;

  public static final int ic_wifi_0_dark = 0x7f0802fc;

  public static final int ic_wifi_1 = 0x7f0802fd;

  public static final int ic_wifi_1_dark = 0x7f0802fe;

  public static final int ic_wifi_2 = 0x7f0802ff;

  public static final int ic_wifi_2_dark = 0x7f080300;

  public static final int ic_wifi_3 = 0x7f080301;

  public static final int ic_wifi_3_dark = 0x7f080302;

  public static final int ic_wifi_4 = 0x7f080303;

  public static final int ic_wifi_4_dark = 0x7f080304;

  public static final int ic_wifi_5 = 0x7f080305;

  public static final int ic_wifi_5_dark = 0x7f080306;

  /**
   * This blank final gets 0x7f08030f from the static block, one below the constant 0x7f080310 of
   * item_divider_margin, so the two stay adjacent even though they are set in different ways.
   */
  public static final int item_divider;

  public static final int item_divider_margin = 0x7f080310;

  public static final int material_cursor_drawable = 0x7f080313;

  public static final int material_ic_calendar_black_24dp = 0x7f080314;

  public static final int material_ic_clear_black_24dp = 0x7f080315;

  public static final int material_ic_edit_black_24dp = 0x7f080316;

  public static final int material_ic_keyboard_arrow_left_black_24dp = 0x7f080317;

  public static final int material_ic_keyboard_arrow_next_black_24dp = 0x7f080318;

  public static final int material_ic_keyboard_arrow_previous_black_24dp = 0x7f080319;

  public static final int material_ic_keyboard_arrow_right_black_24dp = 0x7f08031a;

  public static final int material_ic_menu_arrow_down_black_24dp = 0x7f08031b;

  public static final int material_ic_menu_arrow_up_black_24dp = 0x7f08031c;

  public static final int menu_dialog_bg = 0x7f08031d;

  public static final int menu_dialog_format = 0x7f08031e;

  public static final int menu_dialog_land_bg = 0x7f08031f;

  /**
   * The ids skip 0x7f080320 between menu_dialog_land_bg and this field.
   */
  public static final int mtrl_dialog_background = 0x7f080321;

  public static final int mtrl_dropdown_arrow = 0x7f080322;

  public static final int mtrl_ic_arrow_drop_down = 0x7f080323;

  public static final int mtrl_ic_arrow_drop_up = 0x7f080324;

  public static final int mtrl_ic_cancel = 0x7f080325;

  public static final int mtrl_ic_error = 0x7f080326;

  public static final int mtrl_navigation_bar_item_background = 0x7f080327;

  public static final int mtrl_popupmenu_background = 0x7f080328;

  public static final int mtrl_popupmenu_background_dark = 0x7f080329;

  public static final int mtrl_tabs_default_indicator = 0x7f08032a;

  public static final int navigation_empty_icon = 0x7f08032b;

  public static final int notification_action_background = 0x7f08032c;

  public static final int notification_bg = 0x7f08032d;

  public static final int notification_bg_low = 0x7f08032e;

  public static final int notification_bg_low_normal = 0x7f08032f;

  public static final int notification_bg_low_pressed = 0x7f080330;

  public static final int notification_bg_normal = 0x7f080331;

  public static final int notification_bg_normal_pressed = 0x7f080332;

  public static final int notification_icon_background = 0x7f080333;

  public static final int notification_template_icon_bg = 0x7f080334;

  public static final int notification_template_icon_low_bg = 0x7f080335;

  public static final int notification_tile_bg = 0x7f080336;

  public static final int notify_panel_notification_icon_bg = 0x7f080337;

  public static final int pdf_ic_left_arrow = 0x7f08033d;

  public static final int permissionx_default_dialog_bg = 0x7f080340;

  public static final int permissionx_ic_alert = 0x7f080341;

  public static final int permissionx_ic_install = 0x7f080342;

  public static final int permissionx_ic_notification = 0x7f080343;

  public static final int permissionx_ic_setting = 0x7f080344;

  public static final int progress_dialog_bg = 0x7f080347;

  public static final int progress_text_selected = 0x7f080349;

  /**
   * Both rating fields are blank finals, set in the static block to the consecutive ids 0x7f08034a
   * and 0x7f08034b. Those ids follow progress_text_selected at 0x7f080349 with no gap.
   */
  public static final int rating_star;

  public static final int rating_star_on;

  /**
   * The ids jump by 29 here, from rating_star_on at 0x7f08034b to 0x7f080368.
   */
  public static final int rounded_background = 0x7f080368;

  /**
   * The selector fields are not consecutive: their ids are 0x7f080375, 0x7f080377, 0x7f08037a,
   * 0x7f080380, 0x7f080381, 0x7f08038f and 0x7f080396. Each field must be used by name rather than
   * reached by counting.
   */
  public static final int selector_check_state = 0x7f080375;

  public static final int selector_circle_button_check_state = 0x7f080377;

  public static final int selector_et_underline = 0x7f08037a;

  public static final int selector_ic_settings = 0x7f080380;

  public static final int selector_ic_settings_land = 0x7f080381;

  public static final int selector_round_checkbox = 0x7f08038f;

  public static final int selector_verification_code = 0x7f080396;

  public static final int shape_circle_default_select = 0x7f0803a6;

  public static final int shape_circle_selected = 0x7f0803a7;

  public static final int shape_circle_unselect = 0x7f0803a8;

  public static final int shape_disable_round_rectangle = 0x7f0803ad;

  public static final int shape_float_bg = 0x7f0803ae;

  public static final int shape_loading_progress = 0x7f0803b9;

  public static final int shape_round_index_bg = 0x7f0803c7;

  public static final int shape_round_rectangle = 0x7f0803c8;

  /**
   * The four skin contrast shapes take 0x7f0803cc to 0x7f0803cf in name order: the base name, then
   * bottom, middle and top.
   */
  public static final int shape_skin_contrast_item_bg = 0x7f0803cc;

  public static final int shape_skin_contrast_item_bg_bottom = 0x7f0803cd;

  public static final int shape_skin_contrast_item_bg_middle = 0x7f0803ce;

  public static final int shape_skin_contrast_item_bg_top = 0x7f0803cf;

  public static final int switch_thumb = 0x7f0803db;

  public static final int swith_track = 0x7f0803de;

  public static final int tab_indicator_rectangle = 0x7f0803df;

  /**
   * These are ordinary constants like the rest; nothing in this class treats names starting with
   * test_ differently.
   */
  public static final int test_custom_background = 0x7f0803e2;

  public static final int test_level_drawable = 0x7f0803e3;

  public static final int tooltip_frame_dark = 0x7f0803e7;

  public static final int tooltip_frame_light = 0x7f0803e8;

  public static final int track_color_shape = 0x7f0803ea;

  public static final int track_shape = 0x7f0803eb;

  /**
   * This is the last field and holds the highest id, so every value in this class lies between
   * 0x7f080039 and 0x7f0803ec.
   */
  public static final int utils_toast_bg = 0x7f0803ec;

  static {
    // Runs once when the class is initialized, before any of the five blank finals can be read.
    // Each must be definitely assigned exactly once here, so removing or repeating an assignment
    // is a compile error.
    ic_add_picture = 0x7f080115;
    ic_red_delete = 0x7f080218;
    item_divider = 0x7f08030f;
    rating_star = 0x7f08034a;
    rating_star_on = 0x7f08034b;
  }

  /**
   * Private and empty, so no instance is ever made and every member is reached through the class
   * name.
   */
  private R$drawable() {
  }
}
