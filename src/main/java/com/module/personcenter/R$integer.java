/*
 * Holds one integer id per integer resource name, with every value counted up from 0x7f0a0000.
 * Most ids are written in decimal and some in hex, but both forms follow the same numbering.
 */
package com.module.personcenter;

public final class R$integer {
  /**
   * 2131361792 is 0x7f0a0000 written in decimal, the first id of the block; each following field
   * adds one unless a number is skipped.
   */
  public static final int abc_config_activityDefaultDur = 2131361792;

  public static final int abc_config_activityShortDur = 2131361793;

  public static final int app_bar_elevation_anim_duration = 2131361794;

  public static final int bottom_sheet_slide_duration = 2131361795;

  public static final int cancel_button_image_alpha = 2131361796;

  public static final int config_navAnimTime = 2131361797;

  public static final int config_tooltipAnimTime = 2131361798;

  /**
   * The sequence jumps from 2131361798 to 2131361800, so one id in it has no field here.
   */
  public static final int design_snackbar_text_max_lines = 2131361800;

  public static final int design_tab_indicator_anim_duration_ms = 2131361801;

  public static final int google_play_services_version = 2131361802;

  public static final int hide_password_duration = 2131361803;

  public static final int material_motion_duration_long_1 = 2131361804;

  public static final int material_motion_duration_long_2 = 2131361805;

  public static final int material_motion_duration_medium_1 = 2131361806;

  public static final int material_motion_duration_medium_2 = 2131361807;

  public static final int material_motion_duration_short_1 = 2131361808;

  public static final int material_motion_duration_short_2 = 2131361809;

  public static final int material_motion_path = 2131361810;

  public static final int mtrl_badge_max_character_count = 2131361811;

  public static final int mtrl_btn_anim_delay_ms = 2131361812;

  public static final int mtrl_btn_anim_duration_ms = 2131361813;

  public static final int mtrl_calendar_header_orientation = 2131361814;

  public static final int mtrl_calendar_selection_text_lines = 2131361815;

  public static final int mtrl_calendar_year_selector_span = 2131361816;

  public static final int mtrl_card_anim_delay_ms = 2131361817;

  public static final int mtrl_card_anim_duration_ms = 2131361818;

  public static final int mtrl_chip_anim_duration = 2131361819;

  public static final int mtrl_tab_indicator_anim_duration_ms = 2131361820;

  /**
   * 0x7f0a001d is 2131361792 plus 29, which is 2131361821, so it fits between its decimal
   * neighbours 2131361820 and 2131361822.
   */
  public static final int nickname_max_length = 0x7f0a001d;

  public static final int show_password_duration = 2131361822;

  public static final int status_bar_notification_info_maxnum = 2131361823;

  public static final int style_border = 0x7f0a0020;

  public static final int style_solid = 0x7f0a0021;

  public static final int type_hollow = 0x7f0a0022;

  public static final int type_solid = 0x7f0a0023;

  public static final int type_underline = 0x7f0a0024;

  /**
   * Private, so the class is never instantiated.
   */
  private R$integer() {
  }
}
