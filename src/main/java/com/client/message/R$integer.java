/*
 * Holds the int identifiers of the integer resources in the com.client.message package: 35
 * compile-time constants, all starting with 0x7f0a, plus a private constructor. Each value is a
 * handle for Android's resource lookup, not the integer itself; the actual number comes from
 * passing the ID to Resources.getInteger.
 */
package com.client.message;

public final class R$integer {
  public static final int abc_config_activityDefaultDur=0x7f0a0000;

  public static final int abc_config_activityShortDur=0x7f0a0001;

  public static final int app_bar_elevation_anim_duration=0x7f0a0002;

  public static final int bottom_sheet_slide_duration=0x7f0a0003;

  public static final int cancel_button_image_alpha=0x7f0a0004;

  /**
   * The numbers 0x7f0a0005 (before this entry) and 0x7f0a0007 (after it) have no field here, so
   * the 35 fields span 37 numbers.
   */
  public static final int config_tooltipAnimTime=0x7f0a0006;

  public static final int design_snackbar_text_max_lines=0x7f0a0008;

  public static final int design_tab_indicator_anim_duration_ms=0x7f0a0009;

  public static final int google_play_services_version=0x7f0a000a;

  public static final int hide_password_duration=0x7f0a000b;

  public static final int material_motion_duration_long_1=0x7f0a000c;

  public static final int material_motion_duration_long_2=0x7f0a000d;

  public static final int material_motion_duration_medium_1=0x7f0a000e;

  public static final int material_motion_duration_medium_2=0x7f0a000f;

  public static final int material_motion_duration_short_1=0x7f0a0010;

  public static final int material_motion_duration_short_2=0x7f0a0011;

  public static final int material_motion_path=0x7f0a0012;

  public static final int mtrl_badge_max_character_count=0x7f0a0013;

  public static final int mtrl_btn_anim_delay_ms=0x7f0a0014;

  public static final int mtrl_btn_anim_duration_ms=0x7f0a0015;

  public static final int mtrl_calendar_header_orientation=0x7f0a0016;

  public static final int mtrl_calendar_selection_text_lines=0x7f0a0017;

  public static final int mtrl_calendar_year_selector_span=0x7f0a0018;

  public static final int mtrl_card_anim_delay_ms=0x7f0a0019;

  public static final int mtrl_card_anim_duration_ms=0x7f0a001a;

  public static final int mtrl_chip_anim_duration=0x7f0a001b;

  public static final int mtrl_tab_indicator_anim_duration_ms=0x7f0a001c;

  /**
   * Holds the resource ID 0x7f0a001d; the maximum length itself is the integer stored under that
   * ID.
   */
  public static final int nickname_max_length=0x7f0a001d;

  public static final int show_password_duration=0x7f0a001e;

  public static final int status_bar_notification_info_maxnum=0x7f0a001f;

  public static final int style_border=0x7f0a0020;

  public static final int style_solid=0x7f0a0021;

  public static final int type_hollow=0x7f0a0022;

  public static final int type_solid=0x7f0a0023;

  public static final int type_underline=0x7f0a0024;

  /**
   * Private, so other classes cannot instantiate this holder of constants.
   */
  private R$integer() {
  }
}
