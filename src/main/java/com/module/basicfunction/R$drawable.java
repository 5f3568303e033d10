/*
 * Gives each drawable resource a Java name bound to an int resource identifier, one public static
 * final int per drawable. The class has no methods and no state beyond these constants, and it
 * cannot be instantiated. Other code uses it only to refer to a drawable through a checked name
 * instead of a raw number. Each value is a compile-time constant, so a reference elsewhere is
 * replaced by its literal when that code is compiled. Many names come in families that share a
 * stem and differ by suffixes such as _on, _invalid, _land, _dark or _white, and each of these is
 * a separate ID.
 */
package com.module.basicfunction;

/**
 * Final with a private constructor, so it can be neither subclassed nor instantiated, and code
 * reads its fields statically, as in R$drawable.ic_close. Every value here starts with 0x7f08.
 * Under the Android resource-ID layout, that puts all of them in one package byte (0x7f) and one
 * type byte (0x08), and only the low 16 bits differ from field to field.
 */
public final class R$drawable {
  /**
   * The low 16 bits are the entry number within the type: 0x0039 is 57. Values rise as the names
   * go down the class, so name order and number order match in this listing. The class itself only
   * lists literals and promises no spacing between them.
   */
  public static final int abc_ab_share_pack_mtrl_alpha = 0x7f080039;

  /**
   * This is a constant variable in the Java sense, so callers compiled against it hold the literal
   * 0x7f08003a, not a link to this field. A changed value here has no effect on callers compiled
   * earlier until they are compiled again. Being constant also lets these fields serve as case
   * labels in a switch.
   */
  public static final int abc_action_bar_item_background_material = 0x7f08003a;

  public static final int abc_btn_borderless_material = 0x7f08003b;

  public static final int abc_btn_check_material = 0x7f08003c;

  /**
   * The _anim name sits one entry above its base name (0x7f08003c, then 0x7f08003d). That
   * adjacency comes from name order, not from any link between the two, so code must name each one
   * it needs rather than add 1.
   */
  public static final int abc_btn_check_material_anim = 0x7f08003d;

  /**
   * The _000 and _015 pair, like the _00001/_00012 and _005 pairs further down, are distinct IDs.
   * The digits exist only in the names, and nothing in this class turns them into a number or a
   * sequence.
   */
  public static final int abc_btn_check_to_on_mtrl_000 = 0x7f08003e;

  public static final int abc_btn_check_to_on_mtrl_015 = 0x7f08003f;

  public static final int abc_btn_colored_material = 0x7f080040;

  public static final int abc_btn_default_mtrl_shape = 0x7f080041;

  public static final int abc_btn_radio_material = 0x7f080042;

  public static final int abc_btn_radio_material_anim = 0x7f080043;

  public static final int abc_btn_radio_to_on_mtrl_000 = 0x7f080044;

  public static final int abc_btn_radio_to_on_mtrl_015 = 0x7f080045;

  public static final int abc_btn_switch_to_on_mtrl_00001 = 0x7f080046;

  public static final int abc_btn_switch_to_on_mtrl_00012 = 0x7f080047;

  public static final int abc_cab_background_internal_bg = 0x7f080048;

  /**
   * The three abc_cab_ names take 0x48, 0x49 and 0x4a in name order. Each is usable without the
   * others.
   */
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

  public static final int abc_item_background_holo_dark = 0x7f08005b;

  public static final int abc_item_background_holo_light = 0x7f08005c;

  public static final int abc_list_divider_material = 0x7f08005d;

  public static final int abc_list_divider_mtrl_alpha = 0x7f08005e;

  public static final int abc_list_focused_holo = 0x7f08005f;

  public static final int abc_list_longpressed_holo = 0x7f080060;

  public static final int abc_list_pressed_holo_dark = 0x7f080061;

  public static final int abc_list_pressed_holo_light = 0x7f080062;

  /**
   * The field name is what callers type, and its length has no bearing on the value. The value is
   * still a plain 32-bit int, here 0x7f080063.
   */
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
   * Between abc_vector_test (0x7f080087) and avd_hide_password (0x7f08009b) the values jump by
   * 0x14, which is 20 entry numbers with no field in this class. Counting upward from one field's
   * value would therefore reach numbers that have no name here.
   */
  public static final int abc_vector_test = 0x7f080087;

  /**
   * The avd_ hide and show names take the adjacent entries 0x9b and 0x9c. The class records no
   * relation between them and design_password_eye or ic_password_hide/ic_password_visible further
   * down, which are separate IDs.
   */
  public static final int avd_hide_password = 0x7f08009b;

  public static final int avd_show_password = 0x7f08009c;

  public static final int bg_operate_btn = 0x7f0800a4;

  /**
   * The two brvah_sample_footer_loading names differ only by a _progress suffix and get
   * consecutive values, 0xa5 and 0xa6.
   */
  public static final int brvah_sample_footer_loading = 0x7f0800a5;

  public static final int brvah_sample_footer_loading_progress = 0x7f0800a6;

  /**
   * The four checkbox IDs interleave by name order: checked 0xa7, checked_to_unchecked 0xa8,
   * unchecked 0xa9, unchecked_to_checked 0xaa. Each static state therefore sits next to the
   * transition name that starts with it. The radio-button names that follow repeat this pattern
   * from 0xab to 0xae.
   */
  public static final int btn_checkbox_checked_mtrl = 0x7f0800a7;

  public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 0x7f0800a8;

  public static final int btn_checkbox_unchecked_mtrl = 0x7f0800a9;

  public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 0x7f0800aa;

  public static final int btn_radio_off_mtrl = 0x7f0800ab;

  public static final int btn_radio_off_to_on_mtrl_animation = 0x7f0800ac;

  public static final int btn_radio_on_mtrl = 0x7f0800ad;

  public static final int btn_radio_on_to_off_mtrl_animation = 0x7f0800ae;

  /**
   * button_shape_disable (0xb0) and button_shape_enable (0xb1) are independent IDs. No method here
   * picks one from a boolean, so that choice stays with the caller.
   */
  public static final int button_shape_disable = 0x7f0800b0;

  public static final int button_shape_enable = 0x7f0800b1;

  public static final int circle_bg_shape = 0x7f0800b9;

  public static final int common_full_open_on_phone = 0x7f0800ba;

  /**
   * The common_google_signin_btn_ block runs through 18 consecutive values, 0x7f0800bb to
   * 0x7f0800cc. It holds nine icon_ names followed by nine text_ names, each set with dark and
   * light forms, their focused, normal and normal_background variants, and one disabled name.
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

  /**
   * The design_ names fill 0xd6 to 0xda without a gap, right after cv_bg_material at 0xd5.
   */
  public static final int design_fab_background = 0x7f0800d6;

  public static final int design_ic_visibility = 0x7f0800d7;

  public static final int design_ic_visibility_off = 0x7f0800d8;

  public static final int design_password_eye = 0x7f0800d9;

  public static final int design_snackbar_background = 0x7f0800da;

  /**
   * The seven dialog_ names occupy 0x7f0800db to 0x7f0800e1 with no gap. Their numbers carry no
   * structure, so they can be told apart only by name.
   */
  public static final int dialog_bg = 0x7f0800db;

  public static final int dialog_loading_shape = 0x7f0800dc;

  public static final int dialog_picker_shape = 0x7f0800dd;

  public static final int dialog_progress_shape = 0x7f0800de;

  public static final int dialog_select = 0x7f0800df;

  public static final int dialog_selector_checkbox = 0x7f0800e0;

  public static final int dialog_wheel_shape = 0x7f0800e1;

  /**
   * After dialog_wheel_shape at 0x7f0800e1, the next value here is 0x7f080102. That is a jump of
   * 0x21 (33) entries, the widest gap between neighbouring fields in this class.
   */
  public static final int download_file_count_bg = 0x7f080102;

  public static final int edittext_cursor = 0x7f080106;

  /**
   * edittext_underline_selector (0x108) sits between the selected (0x107) and unselected (0x109)
   * names only because of alphabetical order. The three stay separate IDs whatever the resources
   * themselves contain.
   */
  public static final int edittext_underline_selected = 0x7f080107;

  public static final int edittext_underline_selector = 0x7f080108;

  public static final int edittext_underline_unselected = 0x7f080109;

  /**
   * The two googleg_ names are a consecutive pair, 0x10f and 0x110.
   */
  public static final int googleg_disabled_color_18 = 0x7f08010f;

  public static final int googleg_standard_color_18 = 0x7f080110;

  /**
   * From here the ic_ names make up most of the class. They sort by plain character order, so
   * digits come before '_' and '_' comes before lowercase letters. That is why ic_play_xl (0x1ff)
   * precedes ic_playback_ffx1 (0x201).
   */
  public static final int ic_add_small = 0x7f080116;

  /**
   * The four ic_alarm_ names take 0x117 to 0x11a. They are unrelated to the ic_skin_ctrl_alarm
   * family and to selector_alarm later on, each of which has its own ID.
   */
  public static final int ic_alarm_close = 0x7f080117;

  public static final int ic_alarm_motion = 0x7f080118;

  public static final int ic_alarm_sound = 0x7f080119;

  public static final int ic_alarm_status = 0x7f08011a;

  public static final int ic_arrow = 0x7f08011e;

  public static final int ic_arrow_down = 0x7f08011f;

  public static final int ic_arrow_right = 0x7f080120;

  public static final int ic_back = 0x7f080121;

  public static final int ic_back_white = 0x7f080122;

  /**
   * Battery names sort as strings, not numbers: ic_battery_100 is 0x7f080124, below ic_battery_35
   * at 0x7f080126, and the charging and low names come after 85. Code that maps a charge level to
   * an icon has to pick the named constant for each band, because comparing or offsetting these
   * IDs does not follow level order. Each level has a _dark partner one entry higher, such as
   * 0x124 and 0x125.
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

  /**
   * ic_bottom and ic_bottom_on are paired names, like ic_left, ic_right and ic_top with their _on
   * forms. ic_right (0x221) and ic_right_on (0x223) are not adjacent, so even within a pair there
   * is no fixed offset.
   */
  public static final int ic_bottom = 0x7f080132;

  public static final int ic_bottom_on = 0x7f080133;

  public static final int ic_calendar = 0x7f080134;

  public static final int ic_calendar_left = 0x7f080135;

  public static final int ic_calendar_right = 0x7f080136;

  public static final int ic_camera_settings = 0x7f080137;

  public static final int ic_capture_land = 0x7f080138;

  public static final int ic_capture_land_invalid = 0x7f080139;

  /**
   * There are three checkbox states: part_selected 0x13a, selected 0x13b and unselected 0x13d. No
   * field here holds 0x13c, because the low bits are entry numbers in the resource table, not a
   * count of these fields.
   */
  public static final int ic_checkbox_part_selected = 0x7f08013a;

  public static final int ic_checkbox_selected = 0x7f08013b;

  public static final int ic_checkbox_unselected = 0x7f08013d;

  public static final int ic_clock_black_24dp = 0x7f080140;

  /**
   * The _white suffix, used across many ic_ names, gives a separate constant. In name order,
   * ic_close_white (0x144) falls after ic_close_voice_white (0x143), away from its base ic_close
   * (0x141).
   */
  public static final int ic_close = 0x7f080141;

  public static final int ic_close_voice = 0x7f080142;

  public static final int ic_close_voice_white = 0x7f080143;

  public static final int ic_close_white = 0x7f080144;

  public static final int ic_cloud_service = 0x7f080145;

  public static final int ic_cloud_service_on = 0x7f080146;

  public static final int ic_collapse = 0x7f080147;

  public static final int ic_collapse_2 = 0x7f080148;

  /**
   * The connected and noconnected names each have a _white form: 0x149/0x14a and 0x1da/0x1db. Name
   * order places the two families far apart.
   */
  public static final int ic_connected = 0x7f080149;

  public static final int ic_connected_white = 0x7f08014a;

  public static final int ic_custom_delete = 0x7f08014b;

  public static final int ic_default_error_iamge = 0x7f08014c;

  public static final int ic_default_placeholder_image = 0x7f08014d;

  public static final int ic_delete_black = 0x7f080150;

  public static final int ic_device_list = 0x7f08015b;

  public static final int ic_device_list_on = 0x7f08015d;

  /**
   * The ic_dm_dev_ block holds 21 names with consecutive values, 0x7f080163 to 0x7f080177, and
   * includes ic_dm_dev_default_icon at 0x16c. String order puts b1, b20 and b21 ahead of b2
   * (0x166), so the values follow no numeric reading of the name fragments. The class offers no
   * lookup from a fragment to a field, so code that chooses one needs its own mapping to these
   * constants.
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

  /**
   * The three ic_download_file_ names take 0x17b to 0x17d, with list between failed and success
   * because of name order.
   */
  public static final int ic_download_file_failed = 0x7f08017b;

  public static final int ic_download_file_list = 0x7f08017c;

  public static final int ic_download_file_success = 0x7f08017d;

  public static final int ic_edit_delete = 0x7f080180;

  public static final int ic_error = 0x7f080182;

  public static final int ic_error_notice = 0x7f080183;

  public static final int ic_expand = 0x7f080184;

  public static final int ic_expand_2 = 0x7f080185;

  public static final int ic_expandlayout_background = 0x7f080186;

  public static final int ic_expandlayout_background_dark = 0x7f080187;

  public static final int ic_expandlayout_background_left = 0x7f080188;

  /**
   * The four ic_filter names run from 0x18b to 0x18e: plain, _on, _person and _white.
   */
  public static final int ic_filter = 0x7f08018b;

  public static final int ic_filter_on = 0x7f08018c;

  public static final int ic_filter_person = 0x7f08018d;

  public static final int ic_filter_white = 0x7f08018e;

  public static final int ic_full_screen = 0x7f08018f;

  /**
   * The ic_go_to_position_ quartet spans 0x192 to 0x195. The selector_go_to_position_ pair further
   * down (0x37c and 0x37d) consists of separate ints, and any link between the two groups lies
   * inside the resources, not in this class.
   */
  public static final int ic_go_to_position_horizontal_land = 0x7f080192;

  public static final int ic_go_to_position_horizontal_land_on = 0x7f080193;

  public static final int ic_go_to_position_vertical_land = 0x7f080194;

  public static final int ic_go_to_position_vertical_land_on = 0x7f080195;

  public static final int ic_grid_mode = 0x7f080196;

  public static final int ic_grid_mode_white = 0x7f080197;

  /**
   * ic_hd and ic_hd_invalid (0x198, 0x199) have a counterpart in ic_sd and ic_sd_invalid at 0x228
   * and 0x22b, where the sd_card names sit between them in name order.
   */
  public static final int ic_hd = 0x7f080198;

  public static final int ic_hd_invalid = 0x7f080199;

  public static final int ic_home_dev_default_thumbnail = 0x7f08019d;

  public static final int ic_home_dev_doorbell_default_thumbnail = 0x7f08019e;

  public static final int ic_keyboard_black_24dp = 0x7f0801a3;

  public static final int ic_left = 0x7f0801a6;

  public static final int ic_left_on = 0x7f0801a7;

  public static final int ic_line_crossing = 0x7f0801a8;

  public static final int ic_line_crossing_white = 0x7f0801a9;

  public static final int ic_line_mode = 0x7f0801aa;

  public static final int ic_line_mode_white = 0x7f0801ab;

  public static final int ic_live_bar_bg = 0x7f0801ae;

  public static final int ic_live_tool_bg = 0x7f0801af;

  /**
   * The five ic_loading names occupy 0x1b0 to 0x1b4 with no gap. shape_loading_land and
   * shape_loading_progress are separate IDs much later in the class.
   */
  public static final int ic_loading = 0x7f0801b0;

  public static final int ic_loading_bell_bg = 0x7f0801b1;

  public static final int ic_loading_bg = 0x7f0801b2;

  public static final int ic_loading_bg_left = 0x7f0801b3;

  public static final int ic_loading_land = 0x7f0801b4;

  public static final int ic_manual_alarm_setting = 0x7f0801b9;

  public static final int ic_manual_alarm_sm = 0x7f0801ba;

  public static final int ic_manual_record = 0x7f0801bb;

  public static final int ic_manual_record_white = 0x7f0801bc;

  /**
   * The six mirror names span 0x1c5 to 0x1ca: for each of horizontal and vertical, a plain, a
   * _land and an _on form.
   */
  public static final int ic_mirror_horizontal = 0x7f0801c5;

  public static final int ic_mirror_horizontal_land = 0x7f0801c6;

  public static final int ic_mirror_horizontal_on = 0x7f0801c7;

  public static final int ic_mirror_vertical = 0x7f0801c8;

  public static final int ic_mirror_vertical_land = 0x7f0801c9;

  public static final int ic_mirror_vertical_on = 0x7f0801ca;

  public static final int ic_more_setting = 0x7f0801cb;

  public static final int ic_more_setting_horizontal = 0x7f0801cc;

  public static final int ic_more_setting_horizontal_land = 0x7f0801cd;

  public static final int ic_motion = 0x7f0801cf;

  public static final int ic_motion_white = 0x7f0801d0;

  /**
   * The four ic_mtrl_ names are consecutive, 0x1d1 to 0x1d4, and differ from the mtrl_ names near
   * the end of the class.
   */
  public static final int ic_mtrl_checked_circle = 0x7f0801d1;

  public static final int ic_mtrl_chip_checked_black = 0x7f0801d2;

  public static final int ic_mtrl_chip_checked_circle = 0x7f0801d3;

  public static final int ic_mtrl_chip_close_circle = 0x7f0801d4;

  public static final int ic_noconnected = 0x7f0801da;

  public static final int ic_noconnected_white = 0x7f0801db;

  public static final int ic_non_motorized_vehicle = 0x7f0801dc;

  public static final int ic_non_motorized_vehicle_white = 0x7f0801dd;

  public static final int ic_normal = 0x7f0801de;

  public static final int ic_normal_transparent = 0x7f0801df;

  public static final int ic_package_delivered = 0x7f0801e5;

  public static final int ic_package_delivered_white = 0x7f0801e6;

  public static final int ic_package_taken_away = 0x7f0801e7;

  public static final int ic_package_taken_away_white = 0x7f0801e8;

  /**
   * ic_password_hide (0x1ea) and ic_password_visible (0x1eb) are consecutive. They are distinct
   * from the avd_ pair at the top of the class.
   */
  public static final int ic_password_hide = 0x7f0801ea;

  public static final int ic_password_visible = 0x7f0801eb;

  /**
   * ic_pause and ic_play each have an _invalid partner one entry above: 0x1ec/0x1ed and
   * 0x1f7/0x1f8.
   */
  public static final int ic_pause = 0x7f0801ec;

  public static final int ic_pause_invalid = 0x7f0801ed;

  public static final int ic_pause_record = 0x7f0801ee;

  public static final int ic_pedestrian_vehicle = 0x7f0801ef;

  public static final int ic_pedestrian_vehicle_white = 0x7f0801f0;

  public static final int ic_perimeter_intrusion = 0x7f0801f1;

  public static final int ic_perimeter_intrusion_white = 0x7f0801f2;

  public static final int ic_person_white = 0x7f0801f4;

  public static final int ic_pet = 0x7f0801f5;

  public static final int ic_pet_white = 0x7f0801f6;

  public static final int ic_play = 0x7f0801f7;

  public static final int ic_play_invalid = 0x7f0801f8;

  public static final int ic_play_ipc = 0x7f0801f9;

  public static final int ic_play_record = 0x7f0801fc;

  public static final int ic_play_sm_ipc = 0x7f0801fd;

  public static final int ic_play_xl = 0x7f0801ff;

  /**
   * The speeds ffx1, ffx2, ffx4, ffx8 and ffx16 each have an _invalid form, but string order
   * splits them: ffx1 is 0x201, ffx16 0x202, ffx16_invalid 0x203 and ffx1_invalid 0x204. A table
   * from a speed value to its pair of IDs therefore has to list each constant by name.
   */
  public static final int ic_playback_ffx1 = 0x7f080201;

  public static final int ic_playback_ffx16 = 0x7f080202;

  public static final int ic_playback_ffx16_invalid = 0x7f080203;

  public static final int ic_playback_ffx1_invalid = 0x7f080204;

  public static final int ic_playback_ffx2 = 0x7f080205;

  public static final int ic_playback_ffx2_invalid = 0x7f080206;

  public static final int ic_playback_ffx4 = 0x7f080207;

  public static final int ic_playback_ffx4_invalid = 0x7f080208;

  public static final int ic_playback_ffx8 = 0x7f080209;

  public static final int ic_playback_ffx8_invalid = 0x7f08020a;

  public static final int ic_playback_fr = 0x7f08020b;

  public static final int ic_playback_fr_invalid = 0x7f08020c;

  /**
   * The playback pause, play, play_invalid and playing names fill 0x20d to 0x210 without a gap.
   */
  public static final int ic_playback_pause = 0x7f08020d;

  public static final int ic_playback_play = 0x7f08020e;

  public static final int ic_playback_play_invalid = 0x7f08020f;

  public static final int ic_playback_playing = 0x7f080210;

  /**
   * The three ic_ptz_ background names are consecutive, 0x212 to 0x214.
   */
  public static final int ic_ptz_landscape_area_bg = 0x7f080212;

  public static final int ic_ptz_portrait_area_bg = 0x7f080213;

  public static final int ic_ptz_rocker_bg = 0x7f080214;

  public static final int ic_rablight_sm = 0x7f080215;

  public static final int ic_recording = 0x7f080216;

  public static final int ic_recording_on = 0x7f080217;

  public static final int ic_red_delete = 0x7f080218;

  public static final int ic_refresh = 0x7f08021b;

  /**
   * The region entrance and exiting names each pair with a _white form across 0x21d to 0x220.
   */
  public static final int ic_region_entrance = 0x7f08021d;

  public static final int ic_region_entrance_white = 0x7f08021e;

  public static final int ic_region_exiting = 0x7f08021f;

  public static final int ic_region_exiting_white = 0x7f080220;

  public static final int ic_right = 0x7f080221;

  public static final int ic_right_on = 0x7f080223;

  public static final int ic_schedule_clean_all = 0x7f080226;

  public static final int ic_schedule_select_all = 0x7f080227;

  public static final int ic_sd = 0x7f080228;

  public static final int ic_sd_card = 0x7f080229;

  public static final int ic_sd_card_on = 0x7f08022a;

  public static final int ic_sd_invalid = 0x7f08022b;

  public static final int ic_sdcard_alarm = 0x7f08022c;

  public static final int ic_search_hint = 0x7f08022e;

  public static final int ic_seekbar_thumb = 0x7f08022f;

  public static final int ic_seekbar_thumb_s = 0x7f080230;

  public static final int ic_selected = 0x7f080231;

  public static final int ic_separate = 0x7f080232;

  public static final int ic_separate_white = 0x7f080233;

  /**
   * Each set_position direction has three names in the order plain, _invalid, _on. They sit at
   * 0x234 to 0x236 for horizontal and 0x237 to 0x239 for vertical. The same plain, _invalid and
   * _on spread recurs across the ic_skin_ctrl_ names.
   */
  public static final int ic_set_position_horizontal_land = 0x7f080234;

  public static final int ic_set_position_horizontal_land_invalid = 0x7f080235;

  public static final int ic_set_position_horizontal_land_on = 0x7f080236;

  public static final int ic_set_position_vertical_land = 0x7f080237;

  public static final int ic_set_position_vertical_land_invalid = 0x7f080238;

  public static final int ic_set_position_vertical_land_on = 0x7f080239;

  /**
   * The settings names take 0x23b to 0x23e: plain, _invalid, _land and _land_invalid.
   * selector_ic_settings and selector_ic_settings_land are separate IDs at 0x380 and 0x381.
   */
  public static final int ic_settings = 0x7f08023b;

  public static final int ic_settings_invalid = 0x7f08023c;

  public static final int ic_settings_land = 0x7f08023d;

  public static final int ic_settings_land_invalid = 0x7f08023e;

  public static final int ic_share = 0x7f08023f;

  public static final int ic_share_gray = 0x7f080241;

  public static final int ic_share_white = 0x7f080242;

  public static final int ic_skin_app_big_logo = 0x7f080244;

  /**
   * ic_skin_ctrl_alarm has six names over 0x247 to 0x24c: plain, _invalid, _land, _land_invalid,
   * _land_on and _on. Because _land sorts before _on, the plain and _on forms are five entries
   * apart, while plain and _invalid are one apart.
   */
  public static final int ic_skin_ctrl_alarm = 0x7f080247;

  public static final int ic_skin_ctrl_alarm_invalid = 0x7f080248;

  public static final int ic_skin_ctrl_alarm_land = 0x7f080249;

  public static final int ic_skin_ctrl_alarm_land_invalid = 0x7f08024a;

  public static final int ic_skin_ctrl_alarm_land_on = 0x7f08024b;

  public static final int ic_skin_ctrl_alarm_on = 0x7f08024c;

  public static final int ic_skin_ctrl_baby_mode_land = 0x7f08024d;

  public static final int ic_skin_ctrl_baby_mode_land_invalid = 0x7f08024e;

  public static final int ic_skin_ctrl_baby_mode_land_on = 0x7f08024f;

  /**
   * ic_skin_ctrl_call has no _land forms, only plain 0x250, _invalid 0x251 and _on 0x252. Code
   * written against a fuller family such as alarm cannot assume that a _land constant exists for
   * every control.
   */
  public static final int ic_skin_ctrl_call = 0x7f080250;

  public static final int ic_skin_ctrl_call_invalid = 0x7f080251;

  public static final int ic_skin_ctrl_call_on = 0x7f080252;

  public static final int ic_skin_ctrl_cover_land = 0x7f080253;

  public static final int ic_skin_ctrl_cover_land_invalid = 0x7f080254;

  public static final int ic_skin_ctrl_cover_land_on = 0x7f080255;

  /**
   * The download family adds _off (0x25a) beside _on (0x25b), along with plain and the three _land
   * forms. That makes six names across 0x256 to 0x25b.
   */
  public static final int ic_skin_ctrl_download = 0x7f080256;

  public static final int ic_skin_ctrl_download_land = 0x7f080257;

  public static final int ic_skin_ctrl_download_land_invalid = 0x7f080258;

  public static final int ic_skin_ctrl_download_land_on = 0x7f080259;

  public static final int ic_skin_ctrl_download_off = 0x7f08025a;

  public static final int ic_skin_ctrl_download_on = 0x7f08025b;

  public static final int ic_skin_ctrl_lullaby = 0x7f08025c;

  public static final int ic_skin_ctrl_lullaby_invalid = 0x7f08025d;

  public static final int ic_skin_ctrl_lullaby_on = 0x7f08025e;

  public static final int ic_skin_ctrl_mirror = 0x7f08025f;

  public static final int ic_skin_ctrl_mirror_invalid = 0x7f080260;

  public static final int ic_skin_ctrl_mirror_on = 0x7f080261;

  /**
   * The ic_skin_ctrl_more_ names come in land-only triples (plain, _invalid, _on) for alarm, the
   * bare more name, lullaby and mirror. Together they fill 0x262 to 0x26d.
   */
  public static final int ic_skin_ctrl_more_alarm_land = 0x7f080262;

  public static final int ic_skin_ctrl_more_alarm_land_invalid = 0x7f080263;

  public static final int ic_skin_ctrl_more_alarm_land_on = 0x7f080264;

  public static final int ic_skin_ctrl_more_land = 0x7f080265;

  public static final int ic_skin_ctrl_more_land_invalid = 0x7f080266;

  public static final int ic_skin_ctrl_more_land_on = 0x7f080267;

  public static final int ic_skin_ctrl_more_lullaby_land = 0x7f080268;

  public static final int ic_skin_ctrl_more_lullaby_land_invalid = 0x7f080269;

  public static final int ic_skin_ctrl_more_lullaby_land_on = 0x7f08026a;

  public static final int ic_skin_ctrl_more_mirror_land = 0x7f08026b;

  public static final int ic_skin_ctrl_more_mirror_land_invalid = 0x7f08026c;

  public static final int ic_skin_ctrl_more_mirror_land_on = 0x7f08026d;

  public static final int ic_skin_ctrl_panorama = 0x7f08026e;

  public static final int ic_skin_ctrl_panorama_invalid = 0x7f08026f;

  public static final int ic_skin_ctrl_panorama_on = 0x7f080270;

  public static final int ic_skin_ctrl_ptz = 0x7f080271;

  public static final int ic_skin_ctrl_ptz_invalid = 0x7f080272;

  public static final int ic_skin_ctrl_ptz_land = 0x7f080273;

  public static final int ic_skin_ctrl_ptz_land_invalid = 0x7f080274;

  public static final int ic_skin_ctrl_ptz_land_on = 0x7f080275;

  public static final int ic_skin_ctrl_ptz_on = 0x7f080276;

  public static final int ic_skin_ctrl_rablight = 0x7f080277;

  public static final int ic_skin_ctrl_rablight_invalid = 0x7f080278;

  public static final int ic_skin_ctrl_rablight_on = 0x7f080279;

  public static final int ic_skin_ctrl_record = 0x7f08027a;

  public static final int ic_skin_ctrl_record_invalid = 0x7f08027b;

  public static final int ic_skin_ctrl_record_land = 0x7f08027c;

  public static final int ic_skin_ctrl_record_land_invalid = 0x7f08027d;

  public static final int ic_skin_ctrl_record_land_on = 0x7f08027e;

  public static final int ic_skin_ctrl_record_on = 0x7f08027f;

  /**
   * Snapshot has plain, _invalid, _off and _on at 0x280 to 0x283, with no _land forms.
   * selector_snapshot at 0x392 is a separate ID.
   */
  public static final int ic_skin_ctrl_snapshot = 0x7f080280;

  public static final int ic_skin_ctrl_snapshot_invalid = 0x7f080281;

  public static final int ic_skin_ctrl_snapshot_off = 0x7f080282;

  public static final int ic_skin_ctrl_snapshot_on = 0x7f080283;

  /**
   * Speak, spotlight and voice each carry the full six-name set. Each set fills six consecutive
   * values: 0x284 to 0x289, 0x28a to 0x28f and 0x290 to 0x295.
   */
  public static final int ic_skin_ctrl_speak = 0x7f080284;

  public static final int ic_skin_ctrl_speak_invalid = 0x7f080285;

  public static final int ic_skin_ctrl_speak_land = 0x7f080286;

  public static final int ic_skin_ctrl_speak_land_invalid = 0x7f080287;

  public static final int ic_skin_ctrl_speak_land_on = 0x7f080288;

  public static final int ic_skin_ctrl_speak_on = 0x7f080289;

  public static final int ic_skin_ctrl_spotlight = 0x7f08028a;

  public static final int ic_skin_ctrl_spotlight_invalid = 0x7f08028b;

  public static final int ic_skin_ctrl_spotlight_land = 0x7f08028c;

  public static final int ic_skin_ctrl_spotlight_land_invalid = 0x7f08028d;

  public static final int ic_skin_ctrl_spotlight_land_on = 0x7f08028e;

  public static final int ic_skin_ctrl_spotlight_on = 0x7f08028f;

  public static final int ic_skin_ctrl_voice = 0x7f080290;

  public static final int ic_skin_ctrl_voice_invalid = 0x7f080291;

  public static final int ic_skin_ctrl_voice_land = 0x7f080292;

  public static final int ic_skin_ctrl_voice_land_invalid = 0x7f080293;

  public static final int ic_skin_ctrl_voice_land_on = 0x7f080294;

  public static final int ic_skin_ctrl_voice_on = 0x7f080295;

  /**
   * The five ic_skin_ status names leave 0x298, 0x29a and 0x29b without a field. After
   * ic_skin_not_events (0x29d), the next value is 0x2b3.
   */
  public static final int ic_skin_failed = 0x7f080296;

  public static final int ic_skin_get_events_failed = 0x7f080297;

  public static final int ic_skin_net_err = 0x7f080299;

  public static final int ic_skin_not_download = 0x7f08029c;

  public static final int ic_skin_not_events = 0x7f08029d;

  public static final int ic_sort_channel = 0x7f0802b3;

  public static final int ic_sort_device = 0x7f0802b4;

  public static final int ic_sort_device_land = 0x7f0802b5;

  /**
   * The sound names mix suffixes: gray, invalid, on, on_invalid and recording_land. ic_sound_white
   * is at 0x2bd, and 0x2bc has no field.
   */
  public static final int ic_sound = 0x7f0802b6;

  public static final int ic_sound_gray = 0x7f0802b7;

  public static final int ic_sound_invalid = 0x7f0802b8;

  public static final int ic_sound_on = 0x7f0802b9;

  public static final int ic_sound_on_invalid = 0x7f0802ba;

  public static final int ic_sound_recording_land = 0x7f0802bb;

  public static final int ic_sound_white = 0x7f0802bd;

  /**
   * The split counts 1, 4 and 9 each have four names: plain, _land, _land_on and _on, for example
   * ic_split_4 at 0x2c2 through ic_split_4_on at 0x2c5.
   */
  public static final int ic_split_1 = 0x7f0802be;

  public static final int ic_split_1_land = 0x7f0802bf;

  public static final int ic_split_1_land_on = 0x7f0802c0;

  public static final int ic_split_1_on = 0x7f0802c1;

  public static final int ic_split_4 = 0x7f0802c2;

  public static final int ic_split_4_land = 0x7f0802c3;

  public static final int ic_split_4_land_on = 0x7f0802c4;

  public static final int ic_split_4_on = 0x7f0802c5;

  public static final int ic_split_9 = 0x7f0802c6;

  public static final int ic_split_9_land = 0x7f0802c7;

  public static final int ic_split_9_land_on = 0x7f0802c8;

  public static final int ic_split_9_on = 0x7f0802c9;

  /**
   * A second family, ic_split_land_1/4/9 with _invalid and _on forms, fills 0x2ca to 0x2d2. These
   * are separate constants from the ic_split_N_land names above, even where the words match.
   */
  public static final int ic_split_land_1 = 0x7f0802ca;

  public static final int ic_split_land_1_invalid = 0x7f0802cb;

  public static final int ic_split_land_1_on = 0x7f0802cc;

  public static final int ic_split_land_4 = 0x7f0802cd;

  public static final int ic_split_land_4_invalid = 0x7f0802ce;

  public static final int ic_split_land_4_on = 0x7f0802cf;

  public static final int ic_split_land_9 = 0x7f0802d0;

  public static final int ic_split_land_9_invalid = 0x7f0802d1;

  public static final int ic_split_land_9_on = 0x7f0802d2;

  public static final int ic_spotlight_sm = 0x7f0802d4;

  public static final int ic_start_play = 0x7f0802d5;

  public static final int ic_start_play_sound = 0x7f0802d6;

  public static final int ic_stop_play = 0x7f0802d7;

  public static final int ic_storage_alarm = 0x7f0802d8;

  public static final int ic_success = 0x7f0802d9;

  /**
   * The three talk loading background names are consecutive, 0x2da to 0x2dc.
   */
  public static final int ic_talk_loading_bg = 0x7f0802da;

  public static final int ic_talk_loading_doorbell_bg = 0x7f0802db;

  public static final int ic_talk_loading_land_bg = 0x7f0802dc;

  public static final int ic_timeline = 0x7f0802de;

  public static final int ic_timeline_invalid = 0x7f0802df;

  public static final int ic_top = 0x7f0802e1;

  public static final int ic_top_arrow = 0x7f0802e2;

  public static final int ic_top_on = 0x7f0802e3;

  public static final int ic_uikit_back = 0x7f0802e6;

  public static final int ic_uikit_close = 0x7f0802e7;

  public static final int ic_vehicle = 0x7f0802ea;

  public static final int ic_vehicle_white = 0x7f0802eb;

  /**
   * ic_voice_changer (0x2ec) and its _overly form (0x2ed) come first. Then the funny, male and
   * normal names each take four consecutive values (plain, _land, _on, _overly), for example
   * ic_voice_male at 0x2f2 through ic_voice_male_overly at 0x2f5.
   */
  public static final int ic_voice_changer = 0x7f0802ec;

  public static final int ic_voice_changer_overly = 0x7f0802ed;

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
   * Signal levels 0 to 5 each take two consecutive values, plain then _dark, starting at
   * 0x7f0802fb, so level n sits at 0x2fb plus 2n in this listing. Level 3 gives 0x2fb + 6 = 0x301,
   * and its _dark form is 0x302. That arithmetic holds only for the literals written here, and
   * reading the named fields keeps callers correct if they change.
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
   * ic_zoom_in (0x307) and ic_zoom_out (0x309) are one entry apart, with nothing here at 0x308.
   */
  public static final int ic_zoom_in = 0x7f080307;

  public static final int ic_zoom_out = 0x7f080309;

  /**
   * The ipc_ic_ collapse and expand names, each with an _invalid form, are distinct from
   * ic_collapse and ic_expand earlier in the class.
   */
  public static final int ipc_ic_collapse = 0x7f08030b;

  public static final int ipc_ic_collapse_invalid = 0x7f08030c;

  public static final int ipc_ic_expand = 0x7f08030d;

  public static final int ipc_ic_expand_invalid = 0x7f08030e;

  public static final int item_divider = 0x7f08030f;

  public static final int item_divider_margin = 0x7f080310;

  public static final int lullaby_ic_edit = 0x7f080311;

  /**
   * The ten material_ names run without a gap from 0x313 to 0x31c.
   */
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

  /**
   * The three menu_dialog_ names are consecutive, 0x31d to 0x31f.
   */
  public static final int menu_dialog_bg = 0x7f08031d;

  public static final int menu_dialog_format = 0x7f08031e;

  public static final int menu_dialog_land_bg = 0x7f08031f;

  public static final int move_rectangle_bg = 0x7f080320;

  /**
   * The ten mtrl_ names fill 0x321 to 0x32a.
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

  /**
   * The twelve notification-related names occupy 0x32c to 0x337 consecutively.
   */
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

  /**
   * The five permissionx_ names are consecutive, 0x340 to 0x344.
   */
  public static final int permissionx_default_dialog_bg = 0x7f080340;

  public static final int permissionx_ic_alert = 0x7f080341;

  public static final int permissionx_ic_install = 0x7f080342;

  public static final int permissionx_ic_notification = 0x7f080343;

  public static final int permissionx_ic_setting = 0x7f080344;

  public static final int playing_rectangle = 0x7f080345;

  public static final int progress_bg = 0x7f080346;

  public static final int progress_dialog_bg = 0x7f080347;

  public static final int progress_indeterminate_horizontal = 0x7f080348;

  public static final int progress_text_selected = 0x7f080349;

  /**
   * After record_dialog_bg (0x34c), the next value is round_corner_bg at 0x366, a jump of 26
   * entries.
   */
  public static final int record_dialog_bg = 0x7f08034c;

  public static final int round_corner_bg = 0x7f080366;

  public static final int rounded_background = 0x7f080368;

  /**
   * seek_bar and seek_thumb (0x36c, 0x36d) are separate from ic_seekbar_thumb, ic_seekbar_thumb_s
   * and video_seek_bar.
   */
  public static final int seek_bar = 0x7f08036c;

  public static final int seek_thumb = 0x7f08036d;

  /**
   * The selector_ names are plain ints like every other field. Whatever states one of them
   * switches between lives inside the resource, not in this class.
   */
  public static final int selector_alarm = 0x7f08036e;

  public static final int selector_bottom = 0x7f08036f;

  public static final int selector_check_state = 0x7f080375;

  public static final int selector_circle_button_check_state = 0x7f080377;

  public static final int selector_expand = 0x7f08037b;

  public static final int selector_go_to_position_horizontal_land = 0x7f08037c;

  public static final int selector_go_to_position_vertical_land = 0x7f08037d;

  public static final int selector_ic_settings = 0x7f080380;

  public static final int selector_ic_settings_land = 0x7f080381;

  public static final int selector_item_text = 0x7f080382;

  public static final int selector_left = 0x7f080383;

  public static final int selector_right = 0x7f08038e;

  public static final int selector_set_position_horizontal_land = 0x7f080390;

  public static final int selector_set_position_vertical_land = 0x7f080391;

  public static final int selector_snapshot = 0x7f080392;

  public static final int selector_top = 0x7f080395;

  public static final int selector_verification_code = 0x7f080396;

  /**
   * The four video background and foreground selectors (0x397 to 0x39a) parallel the four
   * shape_video_ names at 0x3d0 to 0x3d3. The class keeps them unrelated.
   */
  public static final int selector_video_background = 0x7f080397;

  public static final int selector_video_background_round = 0x7f080398;

  public static final int selector_video_foreground = 0x7f080399;

  public static final int selector_video_foreground_round = 0x7f08039a;

  public static final int shape_btn_round_blue = 0x7f0803a2;

  public static final int shape_circle_default_select = 0x7f0803a6;

  public static final int shape_circle_selected = 0x7f0803a7;

  public static final int shape_circle_unselect = 0x7f0803a8;

  public static final int shape_ctrl_menu_round_bg = 0x7f0803a9;

  public static final int shape_ctrl_menu_round_bg_dark = 0x7f0803aa;

  public static final int shape_float_bg = 0x7f0803ae;

  public static final int shape_live_status_round_bg = 0x7f0803b7;

  public static final int shape_loading_land = 0x7f0803b8;

  public static final int shape_loading_progress = 0x7f0803b9;

  public static final int shape_record_status_round_bg = 0x7f0803c2;

  public static final int shape_red_dot = 0x7f0803c3;

  public static final int shape_round_btn = 0x7f0803c5;

  public static final int shape_round_index_bg = 0x7f0803c7;

  public static final int shape_round_rectangle_translucent_bg = 0x7f0803c9;

  /**
   * The four shape_skin_contrast_item_bg names (plain, bottom, middle, top) are consecutive, 0x3cc
   * to 0x3cf.
   */
  public static final int shape_skin_contrast_item_bg = 0x7f0803cc;

  public static final int shape_skin_contrast_item_bg_bottom = 0x7f0803cd;

  public static final int shape_skin_contrast_item_bg_middle = 0x7f0803ce;

  public static final int shape_skin_contrast_item_bg_top = 0x7f0803cf;

  public static final int shape_video_black = 0x7f0803d0;

  public static final int shape_video_black_round = 0x7f0803d1;

  public static final int shape_video_foreground = 0x7f0803d2;

  public static final int shape_video_foreground_round = 0x7f0803d3;

  /**
   * switch_thumb (0x3db) and swith_track (0x3de) are referenced exactly as spelled. No field here
   * holds 0x3dc or 0x3dd.
   */
  public static final int switch_thumb = 0x7f0803db;

  public static final int swith_track = 0x7f0803de;

  public static final int tab_indicator_rectangle = 0x7f0803df;

  public static final int talk_ic_close = 0x7f0803e0;

  public static final int talk_selector = 0x7f0803e1;

  /**
   * test_custom_background and test_level_drawable have ordinary IDs, 0x3e2 and 0x3e3, and are
   * usable like any other field.
   */
  public static final int test_custom_background = 0x7f0803e2;

  public static final int test_level_drawable = 0x7f0803e3;

  public static final int text_translucent_bg_shape = 0x7f0803e4;

  public static final int text_transparent_bg_shape = 0x7f0803e5;

  public static final int timeline_rectangle = 0x7f0803e6;

  /**
   * The two tooltip frames, dark and light, are consecutive, 0x3e7 and 0x3e8.
   */
  public static final int tooltip_frame_dark = 0x7f0803e7;

  public static final int tooltip_frame_light = 0x7f0803e8;

  public static final int track_color_shape = 0x7f0803ea;

  public static final int track_shape = 0x7f0803eb;

  public static final int utils_toast_bg = 0x7f0803ec;

  public static final int video_seek_bar = 0x7f0803ed;

  public static final int voice_dialog_bg = 0x7f0803ee;

  public static final int white_bg = 0x7f0803f8;

  /**
   * The zoom rectangle names close the class. zoom_rectangle_dark, at 0x7f0803fc (entry 1020),
   * holds the largest value listed.
   */
  public static final int zoom_rectangle = 0x7f0803fb;

  public static final int zoom_rectangle_dark = 0x7f0803fc;

  /**
   * The private constructor leaves no way to create an instance, because every member is static.
   */
  private R$drawable() {}
}
