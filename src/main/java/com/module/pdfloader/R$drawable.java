/*
 * Maps drawable names to fixed int identifiers, held as public static final fields of a class that
 * can be neither instantiated nor subclassed. Nothing is computed: each value is a literal. Names
 * appear in ascending ASCII order and the values strictly ascend with them, so no two fields share
 * a number. Because every field is a compile-time constant, a class that reads one gets the number
 * copied in when it is compiled, so an edit here reaches only code compiled again against this
 * class.
 */
package com.module.pdfloader;

/**
 * Declared final and given only a private constructor, so the class holds constants and nothing
 * else.
 */
public final class R$drawable {
   /**
    * From here through abc_vector_test the values run without a gap, one higher per line:
    * 2131230777 here, 2131230778 on the next line, up to 2131230855, which makes 855 - 777 + 1 =
    * 79 constants.
    */
   public static final int abc_ab_share_pack_mtrl_alpha = 2131230777;
   public static final int abc_action_bar_item_background_material = 2131230778;
   public static final int abc_btn_borderless_material = 2131230779;
   public static final int abc_btn_check_material = 2131230780;
   public static final int abc_btn_check_material_anim = 2131230781;
   public static final int abc_btn_check_to_on_mtrl_000 = 2131230782;
   public static final int abc_btn_check_to_on_mtrl_015 = 2131230783;
   public static final int abc_btn_colored_material = 2131230784;
   public static final int abc_btn_default_mtrl_shape = 2131230785;
   public static final int abc_btn_radio_material = 2131230786;
   public static final int abc_btn_radio_material_anim = 2131230787;
   public static final int abc_btn_radio_to_on_mtrl_000 = 2131230788;
   public static final int abc_btn_radio_to_on_mtrl_015 = 2131230789;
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
   /**
    * These two names differ only in their last word, dark or light, and their values are adjacent,
    * 2131230819 and 2131230820; the other dark and light pairs in this run follow the same
    * pattern.
    */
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
   public static final int abc_vector_test = 2131230855;
   /**
    * The run breaks here: abc_vector_test holds 2131230855 and this field holds 2131230875, a step
    * of 20. Values are therefore not dense, and no constant can be found by adding an offset to
    * another.
    */
   public static final int avd_hide_password = 2131230875;
   public static final int avd_show_password = 2131230876;
   /**
    * This single value sits between 2131230876 above and 2131230887 below, with gaps on both
    * sides.
    */
   public static final int bg_operate_btn = 2131230884;
   /**
    * The eight btn_ fields hold the consecutive values 2131230887 through 2131230894, in name
    * order.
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
    * The five design_ fields run consecutively from 2131230934 to 2131230938.
    */
   public static final int design_fab_background = 2131230934;
   public static final int design_ic_visibility = 2131230935;
   public static final int design_ic_visibility_off = 2131230936;
   public static final int design_password_eye = 2131230937;
   public static final int design_snackbar_background = 2131230938;
   /**
    * The ic_ fields are spread out rather than contiguous. They hold 2131231040 and 2131231139,
    * then four consecutive values from 2131231185 to 2131231188, then 2131231458 on ic_top_arrow.
    */
   public static final int ic_clock_black_24dp = 2131231040;
   public static final int ic_keyboard_black_24dp = 2131231139;
   public static final int ic_mtrl_checked_circle = 2131231185;
   public static final int ic_mtrl_chip_checked_black = 2131231186;
   public static final int ic_mtrl_chip_checked_circle = 2131231187;
   public static final int ic_mtrl_chip_close_circle = 2131231188;
   public static final int ic_top_arrow = 2131231458;
   /**
    * The ten material_ fields are consecutive, from 2131231507 here to 2131231516 on
    * material_ic_menu_arrow_up_black_24dp.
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
   /**
    * A run of 23 consecutive values starts here and ends at 2131231543 on
    * notify_panel_notification_icon_bg. It crosses the mtrl_, navigation_, notification_ and
    * notify_ prefixes, so a name prefix does not mark the edges of a numeric block.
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
    * The eleven notification_ fields hold 2131231532 through 2131231542. The bg_ variants sort as
    * bg, bg_low, bg_low_normal, bg_low_pressed, bg_normal, bg_normal_pressed, and their values
    * follow that same order.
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
    * The only field with the pdf_ prefix. It holds 2131231549, six above the preceding 2131231543.
    */
   public static final int pdf_ic_left_arrow = 2131231549;
   /**
    * Holds 2131231714, which leaves a gap of 165 after the previous field.
    */
   public static final int test_custom_background = 2131231714;
   /**
    * The dark and light tooltip frames are adjacent, 2131231719 and 2131231720. The light one is
    * the largest value in the class, still below Integer.MAX_VALUE of 2147483647.
    */
   public static final int tooltip_frame_dark = 2131231719;
   public static final int tooltip_frame_light = 2131231720;

   /**
    * Being private, this constructor can be called only from inside the class, and no such call
    * appears, so no instance is created. Fields are read through the class name alone.
    */
   private R$drawable() {
   }
}
