/*
 * Holds a flat table of 964 named int constants and nothing else: there are no methods, no mutable
 * state and no instances. Each value is exactly one more than the value declared before it. The
 * run starts at 2131230777 on the first field and ends at 2131231740 on the last, and 2131231740 −
 * 2131230777 + 1 = 964, so no two names share a number. The names are listed in ascending
 * character-code order, and that order decides which number each name receives. Every field is a
 * static final int set from a literal, so a reading class gets the number copied in when it is
 * compiled, and there is no call order or initialisation to manage.
 */
package com.ralrivia.security;

/**
 * Declared final so no subclass can add fields or hide these ones. Together with the private
 * constructor below, the class works only as a namespace for its static fields. Code reads them as
 * R$drawable.name, with the dollar sign kept as an ordinary part of the identifier.
 */
public final class R$drawable {

    /**
     * Private and empty so no code outside the class can create an instance, and no caller needs
     * one because every member is static. Without this declaration Java would add a public
     * no-argument constructor, since the class itself is public.
     */
    private R$drawable() {
    }

    /**
     * First value in the run. Every later field adds one per declaration, so a field's value is
     * 2131230777 plus its zero-based position in the list. For example,
     * abc_btn_borderless_material is third, at position 2, so 2131230777 + 2 = 2131230779. The
     * abc_ names fill positions 0 to 78: values 2131230777 through 2131230855, 79 entries in all.
     */
    public static final int abc_ab_share_pack_mtrl_alpha = 2131230777;

    /**
     * Each field is a constant variable in the Java sense, so it can serve as a switch case label.
     * Because no two values are equal, a switch that lists any mix of these names cannot fail with
     * a duplicate-label error. A new number typed in here reaches another class only when that
     * class is recompiled, because the compiler copied the old number into it.
     */
    public static final int abc_action_bar_item_background_material = 2131230778;

    public static final int abc_btn_borderless_material = 2131230779;

    public static final int abc_btn_check_material = 2131230780;

    /**
     * abc_btn_check_material (2131230780) is directly followed by abc_btn_check_material_anim
     * (2131230781). When one name is a prefix of another, the shorter name sorts first. Here no
     * other name falls between the pair.
     */
    public static final int abc_btn_check_material_anim = 2131230781;

    /**
     * The _000 and _015 suffixes are compared character by character, not as numbers. They differ
     * first at the second digit, '0' against '1', so the _000 name gets 2131230782 and the _015
     * name gets 2131230783. The radio pair on the lines below, 2131230788 and 2131230789, follows
     * the same rule.
     */
    public static final int abc_btn_check_to_on_mtrl_000 = 2131230782;

    public static final int abc_btn_check_to_on_mtrl_015 = 2131230783;

    public static final int abc_btn_colored_material = 2131230784;

    public static final int abc_btn_default_mtrl_shape = 2131230785;

    public static final int abc_btn_radio_material = 2131230786;

    public static final int abc_btn_radio_material_anim = 2131230787;

    public static final int abc_btn_radio_to_on_mtrl_000 = 2131230788;

    public static final int abc_btn_radio_to_on_mtrl_015 = 2131230789;

    /**
     * The switch pair ends in _00001 and _00012, taking 2131230790 and 2131230791. The first
     * difference is the fourth digit, '0' against '1', which puts _00001 first.
     */
    public static final int abc_btn_switch_to_on_mtrl_00001 = 2131230790;

    public static final int abc_btn_switch_to_on_mtrl_00012 = 2131230791;

    public static final int abc_cab_background_internal_bg = 2131230792;

    public static final int abc_cab_background_top_material = 2131230793;

    public static final int abc_cab_background_top_mtrl_alpha = 2131230794;

    public static final int abc_control_background_material = 2131230795;

    public static final int abc_dialog_material_background = 2131230796;

    public static final int abc_edit_text_material = 2131230797;

    public static final int abc_ic_ab_back_material = 2131230798;

    public static final int abc_ic_arrow_drop_right_black_24dp = 2131230799;

    public static final int abc_ic_clear_material = 2131230800;

    public static final int abc_ic_commit_search_api_mtrl_alpha = 2131230801;

    public static final int abc_ic_go_search_api_material = 2131230802;

    public static final int abc_ic_menu_copy_mtrl_am_alpha = 2131230803;

    public static final int abc_ic_menu_cut_mtrl_alpha = 2131230804;

    public static final int abc_ic_menu_overflow_material = 2131230805;

    public static final int abc_ic_menu_paste_mtrl_am_alpha = 2131230806;

    public static final int abc_ic_menu_selectall_mtrl_alpha = 2131230807;

    public static final int abc_ic_menu_share_mtrl_alpha = 2131230808;

    public static final int abc_ic_search_api_material = 2131230809;

    public static final int abc_ic_voice_search_api_material = 2131230810;

    public static final int abc_item_background_holo_dark = 2131230811;

    public static final int abc_item_background_holo_light = 2131230812;

    public static final int abc_list_divider_material = 2131230813;

    public static final int abc_list_divider_mtrl_alpha = 2131230814;

    public static final int abc_list_focused_holo = 2131230815;

    public static final int abc_list_longpressed_holo = 2131230816;

    public static final int abc_list_pressed_holo_dark = 2131230817;

    public static final int abc_list_pressed_holo_light = 2131230818;

    public static final int abc_list_selector_background_transition_holo_dark = 2131230819;

    public static final int abc_list_selector_background_transition_holo_light = 2131230820;

    public static final int abc_list_selector_disabled_holo_dark = 2131230821;

    public static final int abc_list_selector_disabled_holo_light = 2131230822;

    public static final int abc_list_selector_holo_dark = 2131230823;

    public static final int abc_list_selector_holo_light = 2131230824;

    public static final int abc_menu_hardkey_panel_mtrl_mult = 2131230825;

    public static final int abc_popup_background_mtrl_mult = 2131230826;

    public static final int abc_ratingbar_indicator_material = 2131230827;

    public static final int abc_ratingbar_material = 2131230828;

    public static final int abc_ratingbar_small_material = 2131230829;

    public static final int abc_scrubber_control_off_mtrl_alpha = 2131230830;

    public static final int abc_scrubber_control_to_pressed_mtrl_000 = 2131230831;

    public static final int abc_scrubber_control_to_pressed_mtrl_005 = 2131230832;

    public static final int abc_scrubber_primary_mtrl_alpha = 2131230833;

    public static final int abc_scrubber_track_mtrl_alpha = 2131230834;

    public static final int abc_seekbar_thumb_material = 2131230835;

    public static final int abc_seekbar_tick_mark_material = 2131230836;

    public static final int abc_seekbar_track_material = 2131230837;

    public static final int abc_spinner_mtrl_am_alpha = 2131230838;

    public static final int abc_spinner_textfield_background_material = 2131230839;

    public static final int abc_star_black_48dp = 2131230840;

    public static final int abc_star_half_black_48dp = 2131230841;

    public static final int abc_switch_thumb_material = 2131230842;

    public static final int abc_switch_track_mtrl_alpha = 2131230843;

    public static final int abc_tab_indicator_material = 2131230844;

    public static final int abc_tab_indicator_mtrl_alpha = 2131230845;

    public static final int abc_text_cursor_material = 2131230846;

    public static final int abc_text_select_handle_left_mtrl = 2131230847;

    public static final int abc_text_select_handle_middle_mtrl = 2131230848;

    public static final int abc_text_select_handle_right_mtrl = 2131230849;

    public static final int abc_textfield_activated_mtrl_alpha = 2131230850;

    public static final int abc_textfield_default_mtrl_alpha = 2131230851;

    public static final int abc_textfield_search_activated_mtrl_alpha = 2131230852;

    public static final int abc_textfield_search_default_mtrl_alpha = 2131230853;

    public static final int abc_textfield_search_material = 2131230854;

    /**
     * abc_vector_test closes the abc_ run at 2131230855. account_delete_shape then takes
     * 2131230856, because "abc" sorts before "acc": 'b' comes before 'c'.
     */
    public static final int abc_vector_test = 2131230855;

    public static final int account_delete_shape = 2131230856;

    /**
     * The three add_wired_device_base names take 2131230857 to 2131230859. With single-digit
     * suffixes, numeric order and character order agree. A suffix of 10 would sort before 2,
     * because '1' is below '2'.
     */
    public static final int add_wired_device_base1 = 2131230857;

    public static final int add_wired_device_base2 = 2131230858;

    public static final int add_wired_device_base3 = 2131230859;

    /**
     * The albums_ names number 15 and take 2131230860 through 2131230874. albums_ic_download
     * (2131230862) comes just before albums_ic_download_white (2131230863), because the shorter
     * name is a prefix of the longer one.
     */
    public static final int albums_ic_checkbox_unselected_white = 2131230860;

    public static final int albums_ic_delete = 2131230861;

    public static final int albums_ic_download = 2131230862;

    public static final int albums_ic_download_white = 2131230863;

    public static final int albums_ic_list_mode = 2131230864;

    public static final int albums_ic_pause = 2131230865;

    public static final int albums_ic_preview = 2131230866;

    public static final int albums_ic_topbar_land_bg = 2131230867;

    public static final int albums_ic_video_play = 2131230868;

    public static final int albums_seekbar_drawable = 2131230869;

    public static final int albums_seekbar_land_drawable = 2131230870;

    public static final int albums_seekbar_thumb = 2131230871;

    public static final int albums_selector_checkbox = 2131230872;

    public static final int albums_selector_checkbox_white = 2131230873;

    public static final int albums_shape_loading = 2131230874;

    /**
     * The two avd_ names take 2131230875 and 2131230876. Their order is set by the first letter
     * that differs, 'h' before 's'.
     */
    public static final int avd_hide_password = 2131230875;

    public static final int avd_show_password = 2131230876;

    /**
     * Seven b-prefixed names span 2131230877 to 2131230883. b22_reset (2131230880) falls between
     * b1_reset and b2_pre_ap_off. The reason is the third character: '2' has code 50, below the
     * underscore at 95, so "b22" sorts ahead of "b2_".
     */
    public static final int b1_pre_ap_off = 2131230877;

    public static final int b1_pre_ap_on = 2131230878;

    public static final int b1_reset = 2131230879;

    public static final int b22_reset = 2131230880;

    public static final int b2_pre_ap_off = 2131230881;

    public static final int b2_pre_ap_on = 2131230882;

    public static final int b2_reset = 2131230883;

    /**
     * bg_operate_btn takes 2131230884, right after b2_reset. In character codes letters follow
     * digits, so "bg" sorts after "b2".
     */
    public static final int bg_operate_btn = 2131230884;

    /**
     * The two brvah_ names take 2131230885 and 2131230886. The shorter name is a prefix of the
     * longer one and so comes first.
     */
    public static final int brvah_sample_footer_loading = 2131230885;

    public static final int brvah_sample_footer_loading_progress = 2131230886;

    /**
     * Eight btn_ names take 2131230887 to 2131230894, with the checkbox names before the radio
     * names. In each state, the name ending _mtrl comes before the name continuing with _to_,
     * because 'm' is below 't'. For example, btn_checkbox_checked_mtrl is 2131230887 and
     * btn_checkbox_checked_to_unchecked_mtrl_animation is 2131230888.
     */
    public static final int btn_checkbox_checked_mtrl = 2131230887;

    public static final int btn_checkbox_checked_to_unchecked_mtrl_animation = 2131230888;

    public static final int btn_checkbox_unchecked_mtrl = 2131230889;

    public static final int btn_checkbox_unchecked_to_checked_mtrl_animation = 2131230890;

    public static final int btn_radio_off_mtrl = 2131230891;

    public static final int btn_radio_off_to_on_mtrl_animation = 2131230892;

    public static final int btn_radio_on_mtrl = 2131230893;

    public static final int btn_radio_on_to_off_mtrl_animation = 2131230894;

    /**
     * The three button_ names take 2131230895 to 2131230897. button_shape_disable comes before
     * button_shape_enable because 'd' is below 'e'.
     */
    public static final int button_bg = 2131230895;

    public static final int button_shape_disable = 2131230896;

    public static final int button_shape_enable = 2131230897;

    /**
     * The c1_ triple takes 2131230898 to 2131230900. It uses the same three suffixes as the b1_,
     * b2_, e1_, s1_, w1_ and w2_ groups: _pre_ap_off, _pre_ap_on and _reset. "off" sorts before
     * "on" because 'f' is below 'n'.
     */
    public static final int c1_pre_ap_off = 2131230898;

    public static final int c1_pre_ap_on = 2131230899;

    public static final int c1_reset = 2131230900;

    /**
     * The four camera_ names take 2131230901 to 2131230904. The flashlight trio is ordered off,
     * on, selector, which follows the letters 'o', 'o' and 's' and then 'f' against 'n'.
     */
    public static final int camera_reset = 2131230901;

    public static final int camera_scan_flashlight_off = 2131230902;

    public static final int camera_scan_flashlight_on = 2131230903;

    public static final int camera_scan_flashlight_selector = 2131230904;

    /**
     * circle_bg_shape takes 2131230905. It comes after camera_scan_flashlight_selector because 'i'
     * follows 'a' at the second character.
     */
    public static final int circle_bg_shape = 2131230905;

    /**
     * The common_ names number 19 and take 2131230906 to 2131230924. common_full_open_on_phone is
     * 2131230906. The nine names beginning common_google_signin_btn_icon_ take 2131230907 to
     * 2131230915. The nine beginning common_google_signin_btn_text_ take 2131230916 to 2131230924,
     * since "icon" sorts before "text".
     */
    public static final int common_full_open_on_phone = 2131230906;

    public static final int common_google_signin_btn_icon_dark = 2131230907;

    public static final int common_google_signin_btn_icon_dark_focused = 2131230908;

    public static final int common_google_signin_btn_icon_dark_normal = 2131230909;

    public static final int common_google_signin_btn_icon_dark_normal_background = 2131230910;

    public static final int common_google_signin_btn_icon_disabled = 2131230911;

    public static final int common_google_signin_btn_icon_light = 2131230912;

    public static final int common_google_signin_btn_icon_light_focused = 2131230913;

    public static final int common_google_signin_btn_icon_light_normal = 2131230914;

    public static final int common_google_signin_btn_icon_light_normal_background = 2131230915;

    public static final int common_google_signin_btn_text_dark = 2131230916;

    public static final int common_google_signin_btn_text_dark_focused = 2131230917;

    public static final int common_google_signin_btn_text_dark_normal = 2131230918;

    public static final int common_google_signin_btn_text_dark_normal_background = 2131230919;

    public static final int common_google_signin_btn_text_disabled = 2131230920;

    public static final int common_google_signin_btn_text_light = 2131230921;

    public static final int common_google_signin_btn_text_light_focused = 2131230922;

    public static final int common_google_signin_btn_text_light_normal = 2131230923;

    public static final int common_google_signin_btn_text_light_normal_background = 2131230924;

    /**
     * compat_splash_screen takes 2131230925. Its extension compat_splash_screen_no_icon_background
     * follows at 2131230926.
     */
    public static final int compat_splash_screen = 2131230925;

    public static final int compat_splash_screen_no_icon_background = 2131230926;

    /**
     * connect_wifi1 to connect_wifi3 take 2131230927 to 2131230929. connecting_device (2131230930)
     * and connecting_device2 (2131230931) come after them, because "connect_" sorts before
     * "connecti": the underscore, 95, is below 'i', 105.
     */
    public static final int connect_wifi1 = 2131230927;

    public static final int connect_wifi2 = 2131230928;

    public static final int connect_wifi3 = 2131230929;

    public static final int connecting_device = 2131230930;

    public static final int connecting_device2 = 2131230931;

    /**
     * custom_edit_select is 2131230932 and cv_bg_material is 2131230933. "cu" sorts before "cv"
     * because 'u' is one code below 'v'.
     */
    public static final int custom_edit_select = 2131230932;

    public static final int cv_bg_material = 2131230933;

    /**
     * The five design_ names take 2131230934 to 2131230938. design_ic_visibility (2131230935)
     * comes just before design_ic_visibility_off (2131230936), the usual prefix-first case.
     */
    public static final int design_fab_background = 2131230934;

    public static final int design_ic_visibility = 2131230935;

    public static final int design_ic_visibility_off = 2131230936;

    public static final int design_password_eye = 2131230937;

    public static final int design_snackbar_background = 2131230938;

    /**
     * The seven dialog_ names take 2131230939 to 2131230945. dialog_select (2131230943) precedes
     * dialog_selector_checkbox (2131230944) as its prefix. divider follows at 2131230946 because
     * 'v' comes after 'a' at the third character.
     */
    public static final int dialog_bg = 2131230939;

    public static final int dialog_loading_shape = 2131230940;

    public static final int dialog_picker_shape = 2131230941;

    public static final int dialog_progress_shape = 2131230942;

    public static final int dialog_select = 2131230943;

    public static final int dialog_selector_checkbox = 2131230944;

    public static final int dialog_wheel_shape = 2131230945;

    public static final int divider = 2131230946;

    /**
     * The door_ names number 31, from 2131230947 to 2131230977. Two door_btn_ names come first,
     * then 29 door_ic_ names from door_ic_answer (2131230949) to door_ic_voice_changer_on
     * (2131230977). Many appear as a base name plus an _on partner, as with door_ic_mute at
     * 2131230958 and door_ic_mute_on at 2131230959.
     */
    public static final int door_btn_bg_shape = 2131230947;

    public static final int door_btn_sel_bg_shape = 2131230948;

    public static final int door_ic_answer = 2131230949;

    public static final int door_ic_close = 2131230950;

    public static final int door_ic_collapse_play = 2131230951;

    public static final int door_ic_delete = 2131230952;

    public static final int door_ic_edit = 2131230953;

    public static final int door_ic_expand_play = 2131230954;

    /**
     * door_ic_hang_up (2131230955) comes directly before door_ic_hang_up_answer (2131230956),
     * again a name followed by its own extension.
     */
    public static final int door_ic_hang_up = 2131230955;

    public static final int door_ic_hang_up_answer = 2131230956;

    public static final int door_ic_hd = 2131230957;

    public static final int door_ic_mute = 2131230958;

    public static final int door_ic_mute_on = 2131230959;

    public static final int door_ic_no_disturb = 2131230960;

    public static final int door_ic_no_disturb_selected = 2131230961;

    public static final int door_ic_pause = 2131230962;

    public static final int door_ic_pause_white = 2131230963;

    public static final int door_ic_play = 2131230964;

    public static final int door_ic_play_small = 2131230965;

    /**
     * door_ic_quick_reply is 2131230966, door_ic_quick_reply_call is 2131230967,
     * door_ic_quick_reply_call_on is 2131230968 and door_ic_quick_reply_on is 2131230969. The
     * _call names sort before _on because 'c' is below 'o'. A base name and its _on partner
     * therefore need not hold adjacent values.
     */
    public static final int door_ic_quick_reply = 2131230966;

    public static final int door_ic_quick_reply_call = 2131230967;

    public static final int door_ic_quick_reply_call_on = 2131230968;

    public static final int door_ic_quick_reply_on = 2131230969;

    public static final int door_ic_record = 2131230970;

    public static final int door_ic_record_on = 2131230971;

    public static final int door_ic_reply_setting = 2131230972;

    public static final int door_ic_snapshot = 2131230973;

    public static final int door_ic_sound_on = 2131230974;

    public static final int door_ic_stop_small = 2131230975;

    public static final int door_ic_voice_changer = 2131230976;

    public static final int door_ic_voice_changer_on = 2131230977;

    /**
     * download_file_count_bg takes 2131230978, placed after every door_ name because "dow" sorts
     * after "doo".
     */
    public static final int download_file_count_bg = 2131230978;

    /**
     * The e1_ triple takes 2131230979 to 2131230981, with the same three suffixes as the b1_ and
     * c1_ groups.
     */
    public static final int e1_pre_ap_off = 2131230979;

    public static final int e1_pre_ap_on = 2131230980;

    public static final int e1_reset = 2131230981;

    /**
     * The four edittext_ names take 2131230982 to 2131230985, and the two et_ names take
     * 2131230986 and 2131230987. edittext_underline_selected comes before
     * edittext_underline_selector because, in the seventh letter of that word, 'e' is below 'o'.
     * Both sort before _unselected.
     */
    public static final int edittext_cursor = 2131230982;

    public static final int edittext_underline_selected = 2131230983;

    public static final int edittext_underline_selector = 2131230984;

    public static final int edittext_underline_unselected = 2131230985;

    public static final int et_underline_selected = 2131230986;

    public static final int et_underline_unselected = 2131230987;

    /**
     * ethernet_connect is 2131230988. The two fingerprint_ names take 2131230989 and 2131230990,
     * and the two googleg_ names take 2131230991 and 2131230992.
     */
    public static final int ethernet_connect = 2131230988;

    public static final int fingerprint_dialog_error = 2131230989;

    public static final int fingerprint_dialog_fp_icon = 2131230990;

    public static final int googleg_disabled_color_18 = 2131230991;

    public static final int googleg_standard_color_18 = 2131230992;

    /**
     * The ic_ names form the largest run: 505 constants at positions 216 to 720, with values
     * 2131230993 through 2131231497. Inside it the same one-step rule holds, so a name's value is
     * 2131230993 plus its index within the run.
     */
    public static final int ic_activity_zone_func_desc_1 = 2131230993;

    public static final int ic_activity_zone_func_desc_2 = 2131230994;

    public static final int ic_add_channel = 2131230995;

    public static final int ic_add_device_right = 2131230996;

    public static final int ic_add_picture = 2131230997;

    public static final int ic_add_small = 2131230998;

    public static final int ic_alarm_close = 2131230999;

    public static final int ic_alarm_motion = 2131231000;

    public static final int ic_alarm_sound = 2131231001;

    public static final int ic_alarm_status = 2131231002;

    public static final int ic_album = 2131231003;

    public static final int ic_anti_theft_alarm = 2131231004;

    public static final int ic_app_back = 2131231005;

    public static final int ic_arrow = 2131231006;

    public static final int ic_arrow_down = 2131231007;

    public static final int ic_arrow_right = 2131231008;

    public static final int ic_back = 2131231009;

    public static final int ic_back_white = 2131231010;

    public static final int ic_base_station = 2131231011;

    /**
     * The ic_battery_ names number 14 and take 2131231012 to 2131231025. They are ordered by
     * characters, not by the numbers they contain: ic_battery_100 (2131231012) precedes
     * ic_battery_35 (2131231014) because '1' is below '3'. Each of the seven levels is followed
     * directly by its _dark partner.
     */
    public static final int ic_battery_100 = 2131231012;

    public static final int ic_battery_100_dark = 2131231013;

    public static final int ic_battery_35 = 2131231014;

    public static final int ic_battery_35_dark = 2131231015;

    public static final int ic_battery_50 = 2131231016;

    public static final int ic_battery_50_dark = 2131231017;

    public static final int ic_battery_65 = 2131231018;

    public static final int ic_battery_65_dark = 2131231019;

    public static final int ic_battery_85 = 2131231020;

    public static final int ic_battery_85_dark = 2131231021;

    public static final int ic_battery_charging = 2131231022;

    public static final int ic_battery_charging_dark = 2131231023;

    public static final int ic_battery_low = 2131231024;

    public static final int ic_battery_low_dark = 2131231025;

    public static final int ic_bottom = 2131231026;

    public static final int ic_bottom_on = 2131231027;

    /**
     * The three ic_calendar names take 2131231028 to 2131231030. The bare name comes first, then
     * _left, then _right.
     */
    public static final int ic_calendar = 2131231028;

    public static final int ic_calendar_left = 2131231029;

    public static final int ic_calendar_right = 2131231030;

    public static final int ic_camera_settings = 2131231031;

    public static final int ic_capture_land = 2131231032;

    public static final int ic_capture_land_invalid = 2131231033;

    /**
     * The five ic_checkbox_ names take 2131231034 to 2131231038. _part_selected comes before
     * _selected because 'p' is below 's'.
     */
    public static final int ic_checkbox_part_selected = 2131231034;

    public static final int ic_checkbox_selected = 2131231035;

    public static final int ic_checkbox_selected_small = 2131231036;

    public static final int ic_checkbox_unselected = 2131231037;

    public static final int ic_checkbox_unselected_small = 2131231038;

    public static final int ic_clear_all = 2131231039;

    public static final int ic_clock_black_24dp = 2131231040;

    public static final int ic_close = 2131231041;

    public static final int ic_close_voice = 2131231042;

    public static final int ic_close_voice_white = 2131231043;

    public static final int ic_close_white = 2131231044;

    public static final int ic_cloud_service = 2131231045;

    public static final int ic_cloud_service_on = 2131231046;

    public static final int ic_collapse = 2131231047;

    public static final int ic_collapse_2 = 2131231048;

    public static final int ic_connected = 2131231049;

    public static final int ic_connected_white = 2131231050;

    public static final int ic_custom_delete = 2131231051;

    public static final int ic_default_error_iamge = 2131231052;

    public static final int ic_default_placeholder_image = 2131231053;

    /**
     * The six ic_delete names take 2131231054 to 2131231059. The bare ic_delete is first, and the
     * suffixes follow in letter order: _all, _black, _disable, _gar, _white.
     */
    public static final int ic_delete = 2131231054;

    public static final int ic_delete_all = 2131231055;

    public static final int ic_delete_black = 2131231056;

    public static final int ic_delete_disable = 2131231057;

    public static final int ic_delete_gar = 2131231058;

    public static final int ic_delete_white = 2131231059;

    public static final int ic_deterrence = 2131231060;

    /**
     * The five ic_dev_name_ names take 2131231061 to 2131231065, in alphabetical order of their
     * last word.
     */
    public static final int ic_dev_name_backyard = 2131231061;

    public static final int ic_dev_name_frontdoor = 2131231062;

    public static final int ic_dev_name_garage = 2131231063;

    public static final int ic_dev_name_porch = 2131231064;

    public static final int ic_dev_name_sidedoor = 2131231065;

    public static final int ic_device = 2131231066;

    public static final int ic_device_list = 2131231067;

    public static final int ic_device_list_bg = 2131231068;

    public static final int ic_device_list_on = 2131231069;

    public static final int ic_dialog_bg = 2131231070;

    public static final int ic_dialog_notice = 2131231071;

    public static final int ic_direction_left = 2131231072;

    public static final int ic_direction_right = 2131231073;

    public static final int ic_disconnect = 2131231074;

    /**
     * The ic_dm_dev_ names number 21 and take 2131231075 to 2131231095, each ending in _icon. b21
     * (2131231077) sorts before b2 (2131231078) because '1' is below '_'. b2 sorts before b2b0
     * (2131231079) because '_' (95) is below 'b' (98).
     */
    public static final int ic_dm_dev_b1_icon = 2131231075;

    public static final int ic_dm_dev_b20_icon = 2131231076;

    public static final int ic_dm_dev_b21_icon = 2131231077;

    public static final int ic_dm_dev_b2_icon = 2131231078;

    public static final int ic_dm_dev_b2b0_icon = 2131231079;

    public static final int ic_dm_dev_b2b1_icon = 2131231080;

    public static final int ic_dm_dev_c1_icon = 2131231081;

    public static final int ic_dm_dev_d1p_icon = 2131231082;

    public static final int ic_dm_dev_d3_icon = 2131231083;

    public static final int ic_dm_dev_default_icon = 2131231084;

    public static final int ic_dm_dev_e1_icon = 2131231085;

    public static final int ic_dm_dev_n1_icon = 2131231086;

    public static final int ic_dm_dev_n2_icon = 2131231087;

    public static final int ic_dm_dev_n3_icon = 2131231088;

    public static final int ic_dm_dev_p1_icon = 2131231089;

    public static final int ic_dm_dev_r1_icon = 2131231090;

    public static final int ic_dm_dev_s1_icon = 2131231091;

    public static final int ic_dm_dev_w1_icon = 2131231092;

    public static final int ic_dm_dev_w1p_icon = 2131231093;

    public static final int ic_dm_dev_w2_icon = 2131231094;

    public static final int ic_dm_dev_w2p_icon = 2131231095;

    public static final int ic_doorbell = 2131231096;

    public static final int ic_doorbell_transparent_bg = 2131231097;

    public static final int ic_down_arrow_gray = 2131231098;

    /**
     * The four ic_download_ names take 2131231099 to 2131231102. ic_download_white is last because
     * 'w' follows 'f', 'l' and 's'.
     */
    public static final int ic_download_file_failed = 2131231099;

    public static final int ic_download_file_list = 2131231100;

    public static final int ic_download_file_success = 2131231101;

    public static final int ic_download_white = 2131231102;

    public static final int ic_drag = 2131231103;

    public static final int ic_edit_delete = 2131231104;

    public static final int ic_enter = 2131231105;

    public static final int ic_error = 2131231106;

    public static final int ic_error_notice = 2131231107;

    public static final int ic_expand = 2131231108;

    public static final int ic_expand_2 = 2131231109;

    public static final int ic_expandlayout_background = 2131231110;

    public static final int ic_expandlayout_background_dark = 2131231111;

    public static final int ic_expandlayout_background_left = 2131231112;

    public static final int ic_feedback_calendar = 2131231113;

    public static final int ic_feedback_delete = 2131231114;

    /**
     * The four ic_filter names take 2131231115 to 2131231118: the bare name, then _on, _person and
     * _white in letter order.
     */
    public static final int ic_filter = 2131231115;

    public static final int ic_filter_on = 2131231116;

    public static final int ic_filter_person = 2131231117;

    public static final int ic_filter_white = 2131231118;

    public static final int ic_full_screen = 2131231119;

    public static final int ic_go_back = 2131231120;

    public static final int ic_go_to = 2131231121;

    /**
     * The four ic_go_to_position_ names take 2131231122 to 2131231125. The horizontal pair comes
     * first, since 'h' is below 'v', and each direction is followed by its _on partner.
     */
    public static final int ic_go_to_position_horizontal_land = 2131231122;

    public static final int ic_go_to_position_horizontal_land_on = 2131231123;

    public static final int ic_go_to_position_vertical_land = 2131231124;

    public static final int ic_go_to_position_vertical_land_on = 2131231125;

    public static final int ic_grid_mode = 2131231126;

    public static final int ic_grid_mode_white = 2131231127;

    public static final int ic_hd = 2131231128;

    public static final int ic_hd_invalid = 2131231129;

    public static final int ic_help = 2131231130;

    public static final int ic_home_add = 2131231131;

    public static final int ic_home_add_small = 2131231132;

    public static final int ic_home_dev_default_thumbnail = 2131231133;

    public static final int ic_home_dev_doorbell_default_thumbnail = 2131231134;

    public static final int ic_illustrate = 2131231135;

    public static final int ic_input_correct = 2131231136;

    public static final int ic_input_error = 2131231137;

    public static final int ic_intelligent_setting = 2131231138;

    public static final int ic_keyboard_black_24dp = 2131231139;

    public static final int ic_launcher_background = 2131231140;

    public static final int ic_launcher_foreground = 2131231141;

    public static final int ic_left = 2131231142;

    public static final int ic_left_on = 2131231143;

    public static final int ic_line_crossing = 2131231144;

    public static final int ic_line_crossing_white = 2131231145;

    public static final int ic_line_mode = 2131231146;

    public static final int ic_line_mode_white = 2131231147;

    public static final int ic_list_mode = 2131231148;

    public static final int ic_list_nvr = 2131231149;

    public static final int ic_live_bar_bg = 2131231150;

    public static final int ic_live_tool_bg = 2131231151;

    public static final int ic_loading = 2131231152;

    public static final int ic_loading_bell_bg = 2131231153;

    public static final int ic_loading_bg = 2131231154;

    public static final int ic_loading_bg_left = 2131231155;

    public static final int ic_loading_land = 2131231156;

    public static final int ic_location = 2131231157;

    public static final int ic_m_live_convert = 2131231158;

    public static final int ic_m_live_convert_land = 2131231159;

    public static final int ic_m_live_grid_land = 2131231160;

    public static final int ic_manual_alarm_setting = 2131231161;

    public static final int ic_manual_alarm_sm = 2131231162;

    public static final int ic_manual_record = 2131231163;

    public static final int ic_manual_record_white = 2131231164;

    /**
     * The eight ic_message names take 2131231165 to 2131231172. The bare ic_message comes first
     * because a prefix sorts before its extensions.
     */
    public static final int ic_message = 2131231165;

    public static final int ic_message_black_have_read = 2131231166;

    public static final int ic_message_checkbox_uncheck = 2131231167;

    public static final int ic_message_edit = 2131231168;

    public static final int ic_message_filter = 2131231169;

    public static final int ic_message_have_read = 2131231170;

    public static final int ic_message_more = 2131231171;

    public static final int ic_message_read_all = 2131231172;

    /**
     * The six ic_mirror_ names take 2131231173 to 2131231178. Each direction appears as base,
     * _land and _on, because 'l' is below 'o'.
     */
    public static final int ic_mirror_horizontal = 2131231173;

    public static final int ic_mirror_horizontal_land = 2131231174;

    public static final int ic_mirror_horizontal_on = 2131231175;

    public static final int ic_mirror_vertical = 2131231176;

    public static final int ic_mirror_vertical_land = 2131231177;

    public static final int ic_mirror_vertical_on = 2131231178;

    public static final int ic_more_setting = 2131231179;

    public static final int ic_more_setting_horizontal = 2131231180;

    public static final int ic_more_setting_horizontal_land = 2131231181;

    public static final int ic_more_video_live = 2131231182;

    public static final int ic_motion = 2131231183;

    public static final int ic_motion_white = 2131231184;

    /**
     * The four ic_mtrl_ names take 2131231185 to 2131231188. The four ic_nav_ names after them
     * take 2131231189 to 2131231192.
     */
    public static final int ic_mtrl_checked_circle = 2131231185;

    public static final int ic_mtrl_chip_checked_black = 2131231186;

    public static final int ic_mtrl_chip_checked_circle = 2131231187;

    public static final int ic_mtrl_chip_close_circle = 2131231188;

    public static final int ic_nav_home_off = 2131231189;

    public static final int ic_nav_home_on = 2131231190;

    public static final int ic_nav_message_off = 2131231191;

    public static final int ic_nav_message_on = 2131231192;

    public static final int ic_next = 2131231193;

    public static final int ic_noconnected = 2131231194;

    public static final int ic_noconnected_white = 2131231195;

    public static final int ic_non_motorized_vehicle = 2131231196;

    public static final int ic_non_motorized_vehicle_white = 2131231197;

    public static final int ic_normal = 2131231198;

    public static final int ic_normal_transparent = 2131231199;

    public static final int ic_not_disturb = 2131231200;

    public static final int ic_not_disturb_on = 2131231201;

    public static final int ic_notice = 2131231202;

    public static final int ic_notification_settting = 2131231203;

    public static final int ic_offline = 2131231204;

    /**
     * From here to ic_pet_white, most names come as a base plus a _white partner.
     * ic_package_delivered is 2131231205 and ic_package_delivered_white is 2131231206. The
     * pedestrian, perimeter, person and pet names between 2131231215 and 2131231222 repeat the
     * same pattern.
     */
    public static final int ic_package_delivered = 2131231205;

    public static final int ic_package_delivered_white = 2131231206;

    public static final int ic_package_taken_away = 2131231207;

    public static final int ic_package_taken_away_white = 2131231208;

    public static final int ic_pair = 2131231209;

    public static final int ic_password_hide = 2131231210;

    public static final int ic_password_visible = 2131231211;

    public static final int ic_pause = 2131231212;

    public static final int ic_pause_invalid = 2131231213;

    public static final int ic_pause_record = 2131231214;

    public static final int ic_pedestrian_vehicle = 2131231215;

    public static final int ic_pedestrian_vehicle_white = 2131231216;

    public static final int ic_perimeter_intrusion = 2131231217;

    public static final int ic_perimeter_intrusion_white = 2131231218;

    public static final int ic_person = 2131231219;

    public static final int ic_person_white = 2131231220;

    public static final int ic_pet = 2131231221;

    public static final int ic_pet_white = 2131231222;

    public static final int ic_play = 2131231223;

    public static final int ic_play_invalid = 2131231224;

    public static final int ic_play_ipc = 2131231225;

    public static final int ic_play_large = 2131231226;

    public static final int ic_play_normal = 2131231227;

    public static final int ic_play_record = 2131231228;

    public static final int ic_play_sm_ipc = 2131231229;

    public static final int ic_play_small = 2131231230;

    public static final int ic_play_xl = 2131231231;

    /**
     * The ic_playback_ names number 17 and take 2131231232 to 2131231248. ffx1 is 2131231233,
     * ffx16 is 2131231234, ffx16_invalid is 2131231235 and ffx1_invalid is 2131231236. "ffx16"
     * starts with "ffx1" and so follows it, but '6' (54) is below '_' (95), which puts both ffx16
     * names ahead of ffx1_invalid.
     */
    public static final int ic_playback_download = 2131231232;

    public static final int ic_playback_ffx1 = 2131231233;

    public static final int ic_playback_ffx16 = 2131231234;

    public static final int ic_playback_ffx16_invalid = 2131231235;

    public static final int ic_playback_ffx1_invalid = 2131231236;

    public static final int ic_playback_ffx2 = 2131231237;

    public static final int ic_playback_ffx2_invalid = 2131231238;

    public static final int ic_playback_ffx4 = 2131231239;

    public static final int ic_playback_ffx4_invalid = 2131231240;

    public static final int ic_playback_ffx8 = 2131231241;

    public static final int ic_playback_ffx8_invalid = 2131231242;

    public static final int ic_playback_fr = 2131231243;

    public static final int ic_playback_fr_invalid = 2131231244;

    public static final int ic_playback_pause = 2131231245;

    public static final int ic_playback_play = 2131231246;

    public static final int ic_playback_play_invalid = 2131231247;

    public static final int ic_playback_playing = 2131231248;

    public static final int ic_power_manager = 2131231249;

    /**
     * The three ic_ptz_ names take 2131231250 to 2131231252. landscape sorts before portrait,
     * which sorts before rocker.
     */
    public static final int ic_ptz_landscape_area_bg = 2131231250;

    public static final int ic_ptz_portrait_area_bg = 2131231251;

    public static final int ic_ptz_rocker_bg = 2131231252;

    public static final int ic_rablight_sm = 2131231253;

    public static final int ic_recording = 2131231254;

    public static final int ic_recording_on = 2131231255;

    public static final int ic_red_delete = 2131231256;

    public static final int ic_red_notice = 2131231257;

    public static final int ic_red_point = 2131231258;

    public static final int ic_refresh = 2131231259;

    public static final int ic_refresh_theme = 2131231260;

    /**
     * The four ic_region_ names take 2131231261 to 2131231264. Each is followed by its _white
     * partner, and entrance comes before exiting.
     */
    public static final int ic_region_entrance = 2131231261;

    public static final int ic_region_entrance_white = 2131231262;

    public static final int ic_region_exiting = 2131231263;

    public static final int ic_region_exiting_white = 2131231264;

    public static final int ic_right = 2131231265;

    public static final int ic_right_arrow_land = 2131231266;

    public static final int ic_right_on = 2131231267;

    public static final int ic_save = 2131231268;

    public static final int ic_save_unenable = 2131231269;

    public static final int ic_schedule_clean_all = 2131231270;

    public static final int ic_schedule_select_all = 2131231271;

    /**
     * ic_sd is 2131231272, ic_sd_card 2131231273, ic_sd_card_on 2131231274, ic_sd_invalid
     * 2131231275 and ic_sdcard_alarm 2131231276. Every ic_sd_ name precedes ic_sdcard_alarm
     * because '_' (95) is below 'c' (99).
     */
    public static final int ic_sd = 2131231272;

    public static final int ic_sd_card = 2131231273;

    public static final int ic_sd_card_on = 2131231274;

    public static final int ic_sd_invalid = 2131231275;

    public static final int ic_sdcard_alarm = 2131231276;

    public static final int ic_search = 2131231277;

    public static final int ic_search_hint = 2131231278;

    public static final int ic_seekbar_thumb = 2131231279;

    public static final int ic_seekbar_thumb_s = 2131231280;

    public static final int ic_selected = 2131231281;

    public static final int ic_separate = 2131231282;

    public static final int ic_separate_white = 2131231283;

    /**
     * The six ic_set_position_ names take 2131231284 to 2131231289. Each direction appears as
     * base, _invalid and _on, in that order, since 'i' is below 'o'.
     */
    public static final int ic_set_position_horizontal_land = 2131231284;

    public static final int ic_set_position_horizontal_land_invalid = 2131231285;

    public static final int ic_set_position_horizontal_land_on = 2131231286;

    public static final int ic_set_position_vertical_land = 2131231287;

    public static final int ic_set_position_vertical_land_invalid = 2131231288;

    public static final int ic_set_position_vertical_land_on = 2131231289;

    /**
     * ic_setting (2131231290) precedes ic_settings (2131231291) as its prefix. The ic_settings
     * variants follow up to 2131231294.
     */
    public static final int ic_setting = 2131231290;

    public static final int ic_settings = 2131231291;

    public static final int ic_settings_invalid = 2131231292;

    public static final int ic_settings_land = 2131231293;

    public static final int ic_settings_land_invalid = 2131231294;

    public static final int ic_share = 2131231295;

    public static final int ic_share_device_add = 2131231296;

    public static final int ic_share_gray = 2131231297;

    public static final int ic_share_white = 2131231298;

    /**
     * The ic_skin_ names number 112 and take 2131231299 to 2131231410. The ic_skin_ctrl_ names sit
     * inside this range.
     */
    public static final int ic_skin_accepted_device_base = 2131231299;

    public static final int ic_skin_app_big_logo = 2131231300;

    public static final int ic_skin_connect_server_failed = 2131231301;

    public static final int ic_skin_connect_server_failed2 = 2131231302;

    /**
     * The ic_skin_ctrl_ names number 79 and take 2131231303 to 2131231381. The alarm names show
     * the usual order: base 2131231303, _invalid 2131231304, _land 2131231305, _land_invalid
     * 2131231306, _land_on 2131231307 and _on 2131231308. _land falls between _invalid and _on
     * because 'i' < 'l' < 'o'.
     */
    public static final int ic_skin_ctrl_alarm = 2131231303;

    public static final int ic_skin_ctrl_alarm_invalid = 2131231304;

    public static final int ic_skin_ctrl_alarm_land = 2131231305;

    public static final int ic_skin_ctrl_alarm_land_invalid = 2131231306;

    public static final int ic_skin_ctrl_alarm_land_on = 2131231307;

    public static final int ic_skin_ctrl_alarm_on = 2131231308;

    public static final int ic_skin_ctrl_baby_mode_land = 2131231309;

    public static final int ic_skin_ctrl_baby_mode_land_invalid = 2131231310;

    public static final int ic_skin_ctrl_baby_mode_land_on = 2131231311;

    public static final int ic_skin_ctrl_call = 2131231312;

    public static final int ic_skin_ctrl_call_invalid = 2131231313;

    public static final int ic_skin_ctrl_call_on = 2131231314;

    public static final int ic_skin_ctrl_cover_land = 2131231315;

    public static final int ic_skin_ctrl_cover_land_invalid = 2131231316;

    public static final int ic_skin_ctrl_cover_land_on = 2131231317;

    /**
     * The download set runs from 2131231318 to 2131231323. Three _land names come between the base
     * name and _off, and _off precedes _on because 'f' is below 'n'.
     */
    public static final int ic_skin_ctrl_download = 2131231318;

    public static final int ic_skin_ctrl_download_land = 2131231319;

    public static final int ic_skin_ctrl_download_land_invalid = 2131231320;

    public static final int ic_skin_ctrl_download_land_on = 2131231321;

    public static final int ic_skin_ctrl_download_off = 2131231322;

    public static final int ic_skin_ctrl_download_on = 2131231323;

    public static final int ic_skin_ctrl_lullaby = 2131231324;

    public static final int ic_skin_ctrl_lullaby_invalid = 2131231325;

    public static final int ic_skin_ctrl_lullaby_on = 2131231326;

    public static final int ic_skin_ctrl_mirror = 2131231327;

    public static final int ic_skin_ctrl_mirror_invalid = 2131231328;

    public static final int ic_skin_ctrl_mirror_on = 2131231329;

    public static final int ic_skin_ctrl_more_alarm_land = 2131231330;

    public static final int ic_skin_ctrl_more_alarm_land_invalid = 2131231331;

    public static final int ic_skin_ctrl_more_alarm_land_on = 2131231332;

    public static final int ic_skin_ctrl_more_land = 2131231333;

    public static final int ic_skin_ctrl_more_land_invalid = 2131231334;

    public static final int ic_skin_ctrl_more_land_on = 2131231335;

    public static final int ic_skin_ctrl_more_lullaby_land = 2131231336;

    public static final int ic_skin_ctrl_more_lullaby_land_invalid = 2131231337;

    public static final int ic_skin_ctrl_more_lullaby_land_on = 2131231338;

    public static final int ic_skin_ctrl_more_mirror_land = 2131231339;

    public static final int ic_skin_ctrl_more_mirror_land_invalid = 2131231340;

    public static final int ic_skin_ctrl_more_mirror_land_on = 2131231341;

    public static final int ic_skin_ctrl_panorama = 2131231342;

    public static final int ic_skin_ctrl_panorama_invalid = 2131231343;

    public static final int ic_skin_ctrl_panorama_on = 2131231344;

    public static final int ic_skin_ctrl_ptz = 2131231345;

    public static final int ic_skin_ctrl_ptz_invalid = 2131231346;

    public static final int ic_skin_ctrl_ptz_land = 2131231347;

    public static final int ic_skin_ctrl_ptz_land_invalid = 2131231348;

    public static final int ic_skin_ctrl_ptz_land_on = 2131231349;

    public static final int ic_skin_ctrl_ptz_on = 2131231350;

    public static final int ic_skin_ctrl_rablight = 2131231351;

    public static final int ic_skin_ctrl_rablight_invalid = 2131231352;

    public static final int ic_skin_ctrl_rablight_on = 2131231353;

    public static final int ic_skin_ctrl_record = 2131231354;

    public static final int ic_skin_ctrl_record_invalid = 2131231355;

    public static final int ic_skin_ctrl_record_land = 2131231356;

    public static final int ic_skin_ctrl_record_land_invalid = 2131231357;

    public static final int ic_skin_ctrl_record_land_on = 2131231358;

    public static final int ic_skin_ctrl_record_on = 2131231359;

    /**
     * The snapshot set is base 2131231360, _invalid 2131231361, _off 2131231362 and _on
     * 2131231363. It has no _land names, so the four values are contiguous.
     */
    public static final int ic_skin_ctrl_snapshot = 2131231360;

    public static final int ic_skin_ctrl_snapshot_invalid = 2131231361;

    public static final int ic_skin_ctrl_snapshot_off = 2131231362;

    public static final int ic_skin_ctrl_snapshot_on = 2131231363;

    public static final int ic_skin_ctrl_speak = 2131231364;

    public static final int ic_skin_ctrl_speak_invalid = 2131231365;

    public static final int ic_skin_ctrl_speak_land = 2131231366;

    public static final int ic_skin_ctrl_speak_land_invalid = 2131231367;

    public static final int ic_skin_ctrl_speak_land_on = 2131231368;

    public static final int ic_skin_ctrl_speak_on = 2131231369;

    public static final int ic_skin_ctrl_spotlight = 2131231370;

    public static final int ic_skin_ctrl_spotlight_invalid = 2131231371;

    public static final int ic_skin_ctrl_spotlight_land = 2131231372;

    public static final int ic_skin_ctrl_spotlight_land_invalid = 2131231373;

    public static final int ic_skin_ctrl_spotlight_land_on = 2131231374;

    public static final int ic_skin_ctrl_spotlight_on = 2131231375;

    public static final int ic_skin_ctrl_voice = 2131231376;

    public static final int ic_skin_ctrl_voice_invalid = 2131231377;

    public static final int ic_skin_ctrl_voice_land = 2131231378;

    public static final int ic_skin_ctrl_voice_land_invalid = 2131231379;

    public static final int ic_skin_ctrl_voice_land_on = 2131231380;

    public static final int ic_skin_ctrl_voice_on = 2131231381;

    /**
     * The ic_skin_ names outside the ctrl block run from ic_skin_failed (2131231382) to
     * ic_skin_unaccepted_device (2131231410). ic_skin_failed follows all ctrl names because "f"
     * sorts after "c".
     */
    public static final int ic_skin_failed = 2131231382;

    public static final int ic_skin_get_events_failed = 2131231383;

    public static final int ic_skin_home_device_empty = 2131231384;

    public static final int ic_skin_net_err = 2131231385;

    public static final int ic_skin_network_exception = 2131231386;

    public static final int ic_skin_no_message = 2131231387;

    public static final int ic_skin_not_download = 2131231388;

    public static final int ic_skin_not_events = 2131231389;

    public static final int ic_skin_privacy_zone_guide_pic = 2131231390;

    public static final int ic_skin_remote_schedule_empty = 2131231391;

    /**
     * The six remote_schedule_guide_pic names, numbered 1 to 6, take 2131231392 to 2131231397.
     * Single digits keep the numeric order.
     */
    public static final int ic_skin_remote_schedule_guide_pic1 = 2131231392;

    public static final int ic_skin_remote_schedule_guide_pic2 = 2131231393;

    public static final int ic_skin_remote_schedule_guide_pic3 = 2131231394;

    public static final int ic_skin_remote_schedule_guide_pic4 = 2131231395;

    public static final int ic_skin_remote_schedule_guide_pic5 = 2131231396;

    public static final int ic_skin_remote_schedule_guide_pic6 = 2131231397;

    /**
     * The four remote_storage_ names take 2131231398 to 2131231401. hard_disk_detected comes
     * before hard_disk_no_detected because 'd' is below 'n'. The hard_disk pair precedes the
     * sdcard pair.
     */
    public static final int ic_skin_remote_storage_hard_disk_detected = 2131231398;

    public static final int ic_skin_remote_storage_hard_disk_no_detected = 2131231399;

    public static final int ic_skin_remote_storage_sdcard_detected = 2131231400;

    public static final int ic_skin_remote_storage_sdcard_no_detected = 2131231401;

    public static final int ic_skin_remote_zone_func_guide_1 = 2131231402;

    public static final int ic_skin_remote_zone_func_guide_2 = 2131231403;

    public static final int ic_skin_searching_device = 2131231404;

    public static final int ic_skin_searching_empty = 2131231405;

    public static final int ic_skin_setup_failed = 2131231406;

    public static final int ic_skin_setup_successful = 2131231407;

    public static final int ic_skin_share_devices_base = 2131231408;

    public static final int ic_skin_startup_logo = 2131231409;

    public static final int ic_skin_unaccepted_device = 2131231410;

    public static final int ic_sort_channel = 2131231411;

    public static final int ic_sort_device = 2131231412;

    public static final int ic_sort_device_land = 2131231413;

    public static final int ic_sound = 2131231414;

    public static final int ic_sound_gray = 2131231415;

    public static final int ic_sound_invalid = 2131231416;

    public static final int ic_sound_on = 2131231417;

    public static final int ic_sound_on_invalid = 2131231418;

    public static final int ic_sound_recording_land = 2131231419;

    public static final int ic_sound_recording_on = 2131231420;

    public static final int ic_sound_white = 2131231421;

    /**
     * The ic_split_ names number 22 and take 2131231422 to 2131231443. The digit-led names _1, _4
     * and _9 come before ic_split_land_ because digits sort below letters. ic_split_1_land
     * precedes ic_split_1_on because 'l' is below 'o'.
     */
    public static final int ic_split_1 = 2131231422;

    public static final int ic_split_1_land = 2131231423;

    public static final int ic_split_1_land_on = 2131231424;

    public static final int ic_split_1_on = 2131231425;

    public static final int ic_split_4 = 2131231426;

    public static final int ic_split_4_land = 2131231427;

    public static final int ic_split_4_land_on = 2131231428;

    public static final int ic_split_4_on = 2131231429;

    public static final int ic_split_9 = 2131231430;

    public static final int ic_split_9_land = 2131231431;

    public static final int ic_split_9_land_on = 2131231432;

    public static final int ic_split_9_on = 2131231433;

    /**
     * The ic_split_land_ names take 2131231434 to 2131231442, three for each of 1, 4 and 9: base,
     * _invalid and _on. ic_split_nvr closes the ic_split_ block at 2131231443.
     */
    public static final int ic_split_land_1 = 2131231434;

    public static final int ic_split_land_1_invalid = 2131231435;

    public static final int ic_split_land_1_on = 2131231436;

    public static final int ic_split_land_4 = 2131231437;

    public static final int ic_split_land_4_invalid = 2131231438;

    public static final int ic_split_land_4_on = 2131231439;

    public static final int ic_split_land_9 = 2131231440;

    public static final int ic_split_land_9_invalid = 2131231441;

    public static final int ic_split_land_9_on = 2131231442;

    public static final int ic_split_nvr = 2131231443;

    public static final int ic_spotlight_sm = 2131231444;

    /**
     * ic_start_play is 2131231445, ic_start_play_sound is 2131231446 and ic_stop_play is
     * 2131231447. "sta" sorts before "sto".
     */
    public static final int ic_start_play = 2131231445;

    public static final int ic_start_play_sound = 2131231446;

    public static final int ic_stop_play = 2131231447;

    public static final int ic_storage_alarm = 2131231448;

    public static final int ic_success = 2131231449;

    public static final int ic_talk_loading_bg = 2131231450;

    public static final int ic_talk_loading_doorbell_bg = 2131231451;

    public static final int ic_talk_loading_land_bg = 2131231452;

    public static final int ic_time_zone = 2131231453;

    public static final int ic_timeline = 2131231454;

    public static final int ic_timeline_invalid = 2131231455;

    public static final int ic_toolbar_back = 2131231456;

    public static final int ic_top = 2131231457;

    public static final int ic_top_arrow = 2131231458;

    public static final int ic_top_on = 2131231459;

    public static final int ic_torch = 2131231460;

    public static final int ic_torch_on = 2131231461;

    public static final int ic_uikit_back = 2131231462;

    public static final int ic_uikit_close = 2131231463;

    public static final int ic_unread = 2131231464;

    public static final int ic_up_arrow_white = 2131231465;

    public static final int ic_vehicle = 2131231466;

    public static final int ic_vehicle_white = 2131231467;

    /**
     * The ic_voice_ names number 14 and take 2131231468 to 2131231481. changer has a base and
     * _overly. funny, male and normal each have base, _land, _on and _overly, in that order
     * because 'l' < 'o' and "on" < "overly".
     */
    public static final int ic_voice_changer = 2131231468;

    public static final int ic_voice_changer_overly = 2131231469;

    public static final int ic_voice_funny = 2131231470;

    public static final int ic_voice_funny_land = 2131231471;

    public static final int ic_voice_funny_on = 2131231472;

    public static final int ic_voice_funny_overly = 2131231473;

    public static final int ic_voice_male = 2131231474;

    public static final int ic_voice_male_land = 2131231475;

    public static final int ic_voice_male_on = 2131231476;

    public static final int ic_voice_male_overly = 2131231477;

    public static final int ic_voice_normal = 2131231478;

    public static final int ic_voice_normal_land = 2131231479;

    public static final int ic_voice_normal_on = 2131231480;

    public static final int ic_voice_normal_overly = 2131231481;

    public static final int ic_web_view_back = 2131231482;

    /**
     * The ic_wifi_ names number 12 and take 2131231483 to 2131231494. Levels 0 to 5 each come with
     * a _dark partner right after. The single-digit levels keep numeric order.
     */
    public static final int ic_wifi_0 = 2131231483;

    public static final int ic_wifi_0_dark = 2131231484;

    public static final int ic_wifi_1 = 2131231485;

    public static final int ic_wifi_1_dark = 2131231486;

    public static final int ic_wifi_2 = 2131231487;

    public static final int ic_wifi_2_dark = 2131231488;

    public static final int ic_wifi_3 = 2131231489;

    public static final int ic_wifi_3_dark = 2131231490;

    public static final int ic_wifi_4 = 2131231491;

    public static final int ic_wifi_4_dark = 2131231492;

    public static final int ic_wifi_5 = 2131231493;

    public static final int ic_wifi_5_dark = 2131231494;

    /**
     * The three ic_zoom_ names take 2131231495 to 2131231497. ic_zoom_in2 sorts after ic_zoom_in
     * as its extension. ic_zoom_out ends the ic_ run at position 720.
     */
    public static final int ic_zoom_in = 2131231495;

    public static final int ic_zoom_in2 = 2131231496;

    public static final int ic_zoom_out = 2131231497;

    /**
     * icon_background takes 2131231498, after every ic_ name. The third characters decide it: '_'
     * (95) is below 'o' (111).
     */
    public static final int icon_background = 2131231498;

    /**
     * The four ipc_ic_ names take 2131231499 to 2131231502. Each is followed by its _invalid
     * partner, and collapse comes before expand.
     */
    public static final int ipc_ic_collapse = 2131231499;

    public static final int ipc_ic_collapse_invalid = 2131231500;

    public static final int ipc_ic_expand = 2131231501;

    public static final int ipc_ic_expand_invalid = 2131231502;

    public static final int item_divider = 2131231503;

    public static final int item_divider_margin = 2131231504;

    public static final int lullaby_ic_edit = 2131231505;

    public static final int manual_addition_tip = 2131231506;

    /**
     * The material_ names number 10 and take 2131231507 to 2131231516. material_cursor_drawable
     * sorts first because "c" is below "i".
     */
    public static final int material_cursor_drawable = 2131231507;

    public static final int material_ic_calendar_black_24dp = 2131231508;

    public static final int material_ic_clear_black_24dp = 2131231509;

    public static final int material_ic_edit_black_24dp = 2131231510;

    public static final int material_ic_keyboard_arrow_left_black_24dp = 2131231511;

    public static final int material_ic_keyboard_arrow_next_black_24dp = 2131231512;

    public static final int material_ic_keyboard_arrow_previous_black_24dp = 2131231513;

    public static final int material_ic_keyboard_arrow_right_black_24dp = 2131231514;

    public static final int material_ic_menu_arrow_down_black_24dp = 2131231515;

    public static final int material_ic_menu_arrow_up_black_24dp = 2131231516;

    public static final int menu_dialog_bg = 2131231517;

    public static final int menu_dialog_format = 2131231518;

    public static final int menu_dialog_land_bg = 2131231519;

    public static final int move_rectangle_bg = 2131231520;

    /**
     * The mtrl_ names number 10 and take 2131231521 to 2131231530. They come after the menu_ and
     * move_ names because "mt" sorts after "mo".
     */
    public static final int mtrl_dialog_background = 2131231521;

    public static final int mtrl_dropdown_arrow = 2131231522;

    public static final int mtrl_ic_arrow_drop_down = 2131231523;

    public static final int mtrl_ic_arrow_drop_up = 2131231524;

    public static final int mtrl_ic_cancel = 2131231525;

    public static final int mtrl_ic_error = 2131231526;

    public static final int mtrl_navigation_bar_item_background = 2131231527;

    public static final int mtrl_popupmenu_background = 2131231528;

    public static final int mtrl_popupmenu_background_dark = 2131231529;

    public static final int mtrl_tabs_default_indicator = 2131231530;

    public static final int navigation_empty_icon = 2131231531;

    /**
     * The notification_ names number 11 and take 2131231532 to 2131231542.
     * notify_panel_notification_icon_bg follows at 2131231543, because 'c' in "notific" is below
     * 'y' in "notify".
     */
    public static final int notification_action_background = 2131231532;

    public static final int notification_bg = 2131231533;

    public static final int notification_bg_low = 2131231534;

    public static final int notification_bg_low_normal = 2131231535;

    public static final int notification_bg_low_pressed = 2131231536;

    public static final int notification_bg_normal = 2131231537;

    public static final int notification_bg_normal_pressed = 2131231538;

    public static final int notification_icon_background = 2131231539;

    public static final int notification_template_icon_bg = 2131231540;

    public static final int notification_template_icon_low_bg = 2131231541;

    public static final int notification_tile_bg = 2131231542;

    public static final int notify_panel_notification_icon_bg = 2131231543;

    /**
     * The five pair_channel names take 2131231544 to 2131231548. The bare name comes first, and
     * the _tip1 and _tip2 names come last.
     */
    public static final int pair_channel = 2131231544;

    public static final int pair_channel_pop_out = 2131231545;

    public static final int pair_channel_take_out = 2131231546;

    public static final int pair_channel_tip1 = 2131231547;

    public static final int pair_channel_tip2 = 2131231548;

    public static final int pdf_ic_left_arrow = 2131231549;

    public static final int per_ap_red_off = 2131231550;

    public static final int per_ap_red_on = 2131231551;

    /**
     * The five permissionx_ names take 2131231552 to 2131231556. per_ap_red_off and per_ap_red_on
     * come before them at 2131231550 and 2131231551, because "per_" sorts ahead of "perm".
     */
    public static final int permissionx_default_dialog_bg = 2131231552;

    public static final int permissionx_ic_alert = 2131231553;

    public static final int permissionx_ic_install = 2131231554;

    public static final int permissionx_ic_notification = 2131231555;

    public static final int permissionx_ic_setting = 2131231556;

    public static final int playing_rectangle = 2131231557;

    public static final int progress_bg = 2131231558;

    public static final int progress_dialog_bg = 2131231559;

    public static final int progress_indeterminate_horizontal = 2131231560;

    public static final int progress_text_selected = 2131231561;

    public static final int rating_star = 2131231562;

    public static final int rating_star_on = 2131231563;

    public static final int record_dialog_bg = 2131231564;

    /**
     * The remote_ names number 22 and take 2131231565 to 2131231586. remote_ic_add, _add_disable
     * and _add_white come first, at 2131231565 to 2131231567.
     */
    public static final int remote_ic_add = 2131231565;

    public static final int remote_ic_add_disable = 2131231566;

    public static final int remote_ic_add_white = 2131231567;

    public static final int remote_ic_clear_all_disable = 2131231568;

    public static final int remote_ic_delete_disable = 2131231569;

    public static final int remote_ic_edit = 2131231570;

    public static final int remote_ic_help = 2131231571;

    public static final int remote_ic_revoke = 2131231572;

    public static final int remote_ic_revoke_disable = 2131231573;

    public static final int remote_ic_rubber = 2131231574;

    public static final int remote_ic_rubber_disable = 2131231575;

    public static final int remote_ic_rubber_selected = 2131231576;

    public static final int remote_ic_schedule_add = 2131231577;

    public static final int remote_ic_schedule_add_disable = 2131231578;

    public static final int remote_line_a_and_b = 2131231579;

    public static final int remote_line_a_to_b = 2131231580;

    public static final int remote_line_b_to_a = 2131231581;

    public static final int remote_night_vision_color_mode = 2131231582;

    public static final int remote_night_vision_imaging = 2131231583;

    public static final int remote_night_vision_smart_infrared_led_on = 2131231584;

    public static final int remote_night_vision_smart_spotlights_on = 2131231585;

    public static final int remote_selector_checkbox = 2131231586;

    public static final int reset_wired_device = 2131231587;

    public static final int reset_wired_device2 = 2131231588;

    public static final int ripple_btn_round_blue_press = 2131231589;

    public static final int round_corner_bg = 2131231590;

    public static final int round_corners_bg = 2131231591;

    public static final int rounded_background = 2131231592;

    public static final int s1_pre_ap_off = 2131231593;

    public static final int s1_pre_ap_on = 2131231594;

    public static final int s1_reset = 2131231595;

    public static final int seek_bar = 2131231596;

    public static final int seek_thumb = 2131231597;

    /**
     * The selector_ names number 47 and take 2131231598 to 2131231644. selector_btn (2131231600)
     * precedes selector_btn_auto_calibration and selector_btn_blue as their prefix.
     */
    public static final int selector_alarm = 2131231598;

    public static final int selector_bottom = 2131231599;

    public static final int selector_btn = 2131231600;

    public static final int selector_btn_auto_calibration = 2131231601;

    public static final int selector_btn_blue = 2131231602;

    public static final int selector_btn_storage_format = 2131231603;

    public static final int selector_card_installation_style = 2131231604;

    public static final int selector_check_state = 2131231605;

    public static final int selector_checkbox = 2131231606;

    public static final int selector_circle_button_check_state = 2131231607;

    public static final int selector_clear_all = 2131231608;

    public static final int selector_edittext_underline = 2131231609;

    public static final int selector_et_underline = 2131231610;

    public static final int selector_expand = 2131231611;

    public static final int selector_go_to_position_horizontal_land = 2131231612;

    public static final int selector_go_to_position_vertical_land = 2131231613;

    public static final int selector_guide_indicator = 2131231614;

    public static final int selector_ic_add_zone = 2131231615;

    public static final int selector_ic_settings = 2131231616;

    public static final int selector_ic_settings_land = 2131231617;

    public static final int selector_item_text = 2131231618;

    public static final int selector_left = 2131231619;

    public static final int selector_nav_home = 2131231620;

    public static final int selector_nav_message = 2131231621;

    public static final int selector_no_disturb = 2131231622;

    public static final int selector_record = 2131231623;

    public static final int selector_remote_add = 2131231624;

    public static final int selector_remote_delete = 2131231625;

    public static final int selector_remote_direction = 2131231626;

    public static final int selector_remote_revoke = 2131231627;

    public static final int selector_remote_rubber = 2131231628;

    public static final int selector_rename_et_line = 2131231629;

    public static final int selector_right = 2131231630;

    public static final int selector_round_checkbox = 2131231631;

    public static final int selector_set_position_horizontal_land = 2131231632;

    public static final int selector_set_position_vertical_land = 2131231633;

    public static final int selector_snapshot = 2131231634;

    public static final int selector_switchthumb = 2131231635;

    public static final int selector_tab = 2131231636;

    public static final int selector_top = 2131231637;

    public static final int selector_verification_code = 2131231638;

    public static final int selector_video_background = 2131231639;

    public static final int selector_video_background_round = 2131231640;

    public static final int selector_video_foreground = 2131231641;

    public static final int selector_video_foreground_round = 2131231642;

    public static final int selector_video_text = 2131231643;

    public static final int selector_week_btn = 2131231644;

    /**
     * The shape_ names number 62 and take 2131231645 to 2131231706, from shape_btn_bg to
     * shape_zone_direction_unselected_bg.
     */
    public static final int shape_btn_bg = 2131231645;

    public static final int shape_btn_left_radius_bg = 2131231646;

    public static final int shape_btn_left_radius_selected_bg = 2131231647;

    public static final int shape_btn_right_radius_bg = 2131231648;

    public static final int shape_btn_right_radius_selected_bg = 2131231649;

    public static final int shape_btn_round_blue = 2131231650;

    public static final int shape_btn_round_blue_disable = 2131231651;

    public static final int shape_btn_round_red = 2131231652;

    public static final int shape_btn_save_code = 2131231653;

    public static final int shape_circle_default_select = 2131231654;

    public static final int shape_circle_selected = 2131231655;

    public static final int shape_circle_unselect = 2131231656;

    public static final int shape_ctrl_menu_round_bg = 2131231657;

    public static final int shape_ctrl_menu_round_bg_dark = 2131231658;

    public static final int shape_dev_privacy_round_bg = 2131231659;

    public static final int shape_dev_time_zone_round_bg = 2131231660;

    public static final int shape_disable_round_rectangle = 2131231661;

    public static final int shape_float_bg = 2131231662;

    public static final int shape_full_screen_bg = 2131231663;

    public static final int shape_guide_btn = 2131231664;

    public static final int shape_guide_indicator_selected = 2131231665;

    public static final int shape_guide_indicator_unselected = 2131231666;

    public static final int shape_info_title_bg = 2131231667;

    public static final int shape_item_round_select = 2131231668;

    public static final int shape_item_round_unselect = 2131231669;

    public static final int shape_iv_bg = 2131231670;

    public static final int shape_live_status_round_bg = 2131231671;

    public static final int shape_loading_land = 2131231672;

    public static final int shape_loading_progress = 2131231673;

    public static final int shape_nvr_bg = 2131231674;

    public static final int shape_nvr_chn_bg = 2131231675;

    public static final int shape_nvr_expand_bg = 2131231676;

    public static final int shape_nvr_expand_on_bg = 2131231677;

    public static final int shape_nvr_last_chn_bg = 2131231678;

    public static final int shape_nvr_round_bg = 2131231679;

    public static final int shape_nvr_round_offline_bg = 2131231680;

    public static final int shape_nvr_round_privacy_bg = 2131231681;

    public static final int shape_record_status_round_bg = 2131231682;

    public static final int shape_red_dot = 2131231683;

    public static final int shape_remote_divider = 2131231684;

    public static final int shape_round_btn = 2131231685;

    public static final int shape_round_dark_bg = 2131231686;

    public static final int shape_round_index_bg = 2131231687;

    public static final int shape_round_rectangle = 2131231688;

    public static final int shape_round_rectangle_translucent_bg = 2131231689;

    public static final int shape_schedule_time = 2131231690;

    public static final int shape_setting_list_bg = 2131231691;

    public static final int shape_skin_contrast_item_bg = 2131231692;

    public static final int shape_skin_contrast_item_bg_bottom = 2131231693;

    public static final int shape_skin_contrast_item_bg_middle = 2131231694;

    public static final int shape_skin_contrast_item_bg_top = 2131231695;

    public static final int shape_video_black = 2131231696;

    public static final int shape_video_black_round = 2131231697;

    public static final int shape_video_foreground = 2131231698;

    public static final int shape_video_foreground_round = 2131231699;

    public static final int shape_video_loading_progress = 2131231700;

    public static final int shape_view_selected = 2131231701;

    public static final int shape_view_unselected = 2131231702;

    public static final int shape_week_btn_selected = 2131231703;

    public static final int shape_week_btn_unselected = 2131231704;

    public static final int shape_zone_direction_selected_bg = 2131231705;

    public static final int shape_zone_direction_unselected_bg = 2131231706;

    /**
     * switch_thumb is 2131231707, switch_thumb_shape 2131231708, switch_track_selector 2131231709
     * and swith_track 2131231710. "switc" sorts before "swith" because 'c' is below 'h'.
     */
    public static final int switch_thumb = 2131231707;

    public static final int switch_thumb_shape = 2131231708;

    public static final int switch_track_selector = 2131231709;

    public static final int swith_track = 2131231710;

    public static final int tab_indicator_rectangle = 2131231711;

    public static final int talk_ic_close = 2131231712;

    public static final int talk_selector = 2131231713;

    public static final int test_custom_background = 2131231714;

    public static final int test_level_drawable = 2131231715;

    public static final int text_translucent_bg_shape = 2131231716;

    public static final int text_transparent_bg_shape = 2131231717;

    public static final int timeline_rectangle = 2131231718;

    public static final int tooltip_frame_dark = 2131231719;

    public static final int tooltip_frame_light = 2131231720;

    public static final int torch_selector = 2131231721;

    public static final int track_color_shape = 2131231722;

    public static final int track_shape = 2131231723;

    public static final int utils_toast_bg = 2131231724;

    public static final int video_seek_bar = 2131231725;

    public static final int voice_dialog_bg = 2131231726;

    /**
     * The w1_ and w2_ triples take 2131231727 to 2131231732, with the same three suffixes as the
     * b1_ group.
     */
    public static final int w1_pre_ap_off = 2131231727;

    public static final int w1_pre_ap_on = 2131231728;

    public static final int w1_reset = 2131231729;

    public static final int w2_pre_ap_off = 2131231730;

    public static final int w2_pre_ap_on = 2131231731;

    public static final int w2_reset = 2131231732;

    /**
     * wait_led is 2131231733, wait_led2 is 2131231734 and wait_led_n1 is 2131231735. '2' (50)
     * sorts below '_' (95).
     */
    public static final int wait_led = 2131231733;

    public static final int wait_led2 = 2131231734;

    public static final int wait_led_n1 = 2131231735;

    public static final int white_bg = 2131231736;

    public static final int wifi_config_tips = 2131231737;

    public static final int wifi_connect = 2131231738;

    /**
     * The zoom_rectangle pair takes 2131231739 and 2131231740, and the _dark extension is last.
     */
    public static final int zoom_rectangle = 2131231739;

    /**
     * The final and largest value is 2131231740, which equals 2131230777 + 963 for the 964th
     * field. It is below the int maximum of 2147483647 by 16251907.
     */
    public static final int zoom_rectangle_dark = 2131231740;
}
