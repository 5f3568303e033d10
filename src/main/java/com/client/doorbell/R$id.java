/*
 * Holds the integer ids of one resource type, so code can name an id by field instead of writing
 * the number. Every value here starts with 0x7f09, which is Android's packed layout of package
 * byte 0x7f, type byte 0x09 and a 16-bit entry index, so only the low four hex digits tell two ids
 * apart. Most fields are compile-time constants that the compiler copies into each class that
 * reads them. A group near the end is declared without a value and filled by the static block, so
 * readers fetch those from this class at run time after it is initialized. There is no mutable
 * state and no method, so no call order applies.
 */
package com.client.doorbell;

/**
 * The class has only static final int fields and a private constructor, so it is used only through
 * static access such as R$id.back_iv. The dollar sign is an ordinary identifier character in Java.
 * Reading a constant field from the first group does not initialize the class, because the value
 * is already inlined. Reading any field of the second group does initialize it, which runs the
 * static block before the read returns. Changing a constant here only reaches readers after they
 * are recompiled.
 */
public final class R$id {
  /**
   * Entry 0 of the type. 0x7f090000 splits into package 0x7f, type 0x09 and entry 0x0000, and in
   * decimal it is 2131296256, the number a log or debugger shows for this field. Any other id is
   * that decimal plus its entry. For example, back_iv at entry 0x00fc, which is 252, prints as
   * 2131296508.
   */
  public static final int ALT = 0x7f090000;

  /**
   * BOTTOM_END and BOTTOM_START take entries 1 and 2. Entries follow the character order of the
   * names, and in that order uppercase letters come before lowercase, so the all-caps fields sit
   * at the lowest numbers.
   */
  public static final int BOTTOM_END = 0x7f090001;

  public static final int BOTTOM_START = 0x7f090002;

  /**
   * The four BaseQuickAdapter_ fields fill entries 3 to 6 in an unbroken run. Mixed-case names
   * like these are kept exactly as written, so a reader must match the spelling and case or the
   * code will not compile.
   */
  public static final int BaseQuickAdapter_databinding_support = 0x7f090003;

  public static final int BaseQuickAdapter_dragging_support = 0x7f090004;

  public static final int BaseQuickAdapter_swiping_support = 0x7f090005;

  public static final int BaseQuickAdapter_viewholder_support = 0x7f090006;

  /**
   * CTRL is entry 7, and the next field, FUNCTION, is entry 0x0d. Entries 8 to 0x0c have no field
   * in this class, so an id must never be worked out from its neighbour by adding one.
   */
  public static final int CTRL = 0x7f090007;

  public static final int FUNCTION = 0x7f09000d;

  public static final int META = 0x7f09000f;

  public static final int NO_DEBUG = 0x7f090011;

  public static final int SHIFT = 0x7f09001c;

  /**
   * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS sit at 0x1d, 0x1e and 0x1f. They are consecutive only
   * because their names are adjacent in sort order, not because of any link between them.
   */
  public static final int SHOW_ALL = 0x7f09001d;

  public static final int SHOW_PATH = 0x7f09001e;

  public static final int SHOW_PROGRESS = 0x7f09001f;

  public static final int SYM = 0x7f090020;

  public static final int TOP_END = 0x7f090027;

  public static final int TOP_START = 0x7f090028;

  /**
   * A Java field name may begin with an underscore, as _land does. It is entry 0x2d, between the
   * uppercase names and the lowercase ones, because the underscore character (0x5F) sorts after
   * 'Z' (0x5A) and before 'a' (0x61).
   */
  public static final int _land = 0x7f09002d;

  public static final int about_channel_fragment = 0x7f09002f;

  public static final int about_device_fragment = 0x7f090030;

  public static final int about_device_navigation = 0x7f090031;

  public static final int about_multi_channel_fragment = 0x7f090034;

  public static final int accelerate = 0x7f090036;

  public static final int accessibility_action_clickable_span = 0x7f090039;

  /**
   * The accessibility_custom_action_ fields fill entries 0x3a to 0x59 with no break, thirty-two
   * ids for suffixes 0 to 31. They are numbered in the text order of the names, not the numeric
   * order of the suffix: _0 is 0x3a, _1 is 0x3b and _10 is 0x3c. Code that computes
   * accessibility_custom_action_0 + n would get _10 for n = 2, so each id must be read from its
   * own field.
   */
  public static final int accessibility_custom_action_0 = 0x7f09003a;

  public static final int accessibility_custom_action_1 = 0x7f09003b;

  public static final int accessibility_custom_action_10 = 0x7f09003c;

  public static final int accessibility_custom_action_11 = 0x7f09003d;

  public static final int accessibility_custom_action_12 = 0x7f09003e;

  public static final int accessibility_custom_action_13 = 0x7f09003f;

  public static final int accessibility_custom_action_14 = 0x7f090040;

  public static final int accessibility_custom_action_15 = 0x7f090041;

  public static final int accessibility_custom_action_16 = 0x7f090042;

  public static final int accessibility_custom_action_17 = 0x7f090043;

  public static final int accessibility_custom_action_18 = 0x7f090044;

  public static final int accessibility_custom_action_19 = 0x7f090045;

  /**
   * Here the suffix jumps back: _2 is 0x7f090046, right after _19 at 0x45, and _20 follows at
   * 0x47. This is the text ordering described at _0. Likewise _3 comes after _29 and _9 ends the
   * run at 0x59.
   */
  public static final int accessibility_custom_action_2 = 0x7f090046;

  public static final int accessibility_custom_action_20 = 0x7f090047;

  public static final int accessibility_custom_action_21 = 0x7f090048;

  public static final int accessibility_custom_action_22 = 0x7f090049;

  public static final int accessibility_custom_action_23 = 0x7f09004a;

  public static final int accessibility_custom_action_24 = 0x7f09004b;

  public static final int accessibility_custom_action_25 = 0x7f09004c;

  public static final int accessibility_custom_action_26 = 0x7f09004d;

  public static final int accessibility_custom_action_27 = 0x7f09004e;

  public static final int accessibility_custom_action_28 = 0x7f09004f;

  public static final int accessibility_custom_action_29 = 0x7f090050;

  public static final int accessibility_custom_action_3 = 0x7f090051;

  public static final int accessibility_custom_action_30 = 0x7f090052;

  public static final int accessibility_custom_action_31 = 0x7f090053;

  public static final int accessibility_custom_action_4 = 0x7f090054;

  public static final int accessibility_custom_action_5 = 0x7f090055;

  public static final int accessibility_custom_action_6 = 0x7f090056;

  public static final int accessibility_custom_action_7 = 0x7f090057;

  public static final int accessibility_custom_action_8 = 0x7f090058;

  public static final int accessibility_custom_action_9 = 0x7f090059;

  /**
   * action0 is entry 0x5d. Its digit does not tie it to actionDown, actionDownUp and actionUp,
   * which follow at 0x5e to 0x60 only because of how the names sort.
   */
  public static final int action0 = 0x7f09005d;

  public static final int actionDown = 0x7f09005e;

  public static final int actionDownUp = 0x7f09005f;

  public static final int actionUp = 0x7f090060;

  /**
   * Names of the form action_X_to_Y are plain identifiers. This value, 0x7f09008b, has no numeric
   * link to the fields its name mentions, such as about_channel_fragment at 0x2f or
   * upgrade_channel_fragment at 0x76f, so none can be derived from another.
   */
  public static final int action_about_channel_fragment_to_upgrade_channel_fragment = 0x7f09008b;

  public static final int action_about_device_fragment_to_upgrade_device_fragment = 0x7f09008c;

  /**
   * action_bar is entry 0x92, which is 146, so it prints as 2131296402 in decimal. The action_bar_
   * fields after it run on without gaps up to action_bar_title at 0x98.
   */
  public static final int action_bar = 0x7f090092;

  public static final int action_bar_activity_content = 0x7f090093;

  public static final int action_bar_container = 0x7f090094;

  public static final int action_bar_root = 0x7f090095;

  public static final int action_bar_spinner = 0x7f090096;

  public static final int action_bar_subtitle = 0x7f090097;

  public static final int action_bar_title = 0x7f090098;

  public static final int action_container = 0x7f090099;

  public static final int action_context_bar = 0x7f09009a;

  public static final int action_divider = 0x7f09009b;

  /**
   * The camel-case parts inside this name, such as formatStorage, match the separate fields
   * formatStorage (0x264) and addwireddevicesuccessful (0xbe) only in spelling. The value 0x9c
   * stands alone, and the case must be copied exactly.
   */
  public static final int action_formatStorage_to_addwireddevicesuccessful = 0x7f09009c;

  public static final int action_go_time_setting_fragment = 0x7f09009d;

  public static final int action_image = 0x7f09009e;

  public static final int action_menu_divider = 0x7f09009f;

  public static final int action_menu_presenter = 0x7f0900a0;

  public static final int action_mode_bar = 0x7f0900a1;

  public static final int action_mode_bar_stub = 0x7f0900a2;

  public static final int action_mode_close_button = 0x7f0900a3;

  /**
   * action_multi_channel_to_upgrade is 0xa4, and the next field,
   * action_setDeviceName_to_addwireddevicesuccessful, is 0xac. That leaves entries 0xa5 to 0xab
   * without a field here. The five action_setDeviceName_ and action_setTimeZone_ ids then run
   * without a break from 0xac to 0xb0.
   */
  public static final int action_multi_channel_to_upgrade = 0x7f0900a4;

  public static final int action_setDeviceName_to_addwireddevicesuccessful = 0x7f0900ac;

  public static final int action_setDeviceName_to_formatStorage = 0x7f0900ad;

  public static final int action_setDeviceName_to_setTimeZone = 0x7f0900ae;

  public static final int action_setTimeZone_to_addwireddevicesuccessful = 0x7f0900af;

  public static final int action_setTimeZone_to_formatStorage = 0x7f0900b0;

  public static final int action_storageInfo_to_sdcardstorageFormat = 0x7f0900b1;

  public static final int action_storageInfo_to_storageFormat = 0x7f0900b2;

  public static final int action_text = 0x7f0900b5;

  public static final int action_to_upgrade_multi_channel = 0x7f0900b6;

  public static final int action_upgrade_channel_fragment_to_about_channel_fragment = 0x7f0900b7;

  public static final int action_upgrade_device_fragment_to_about_device_fragment = 0x7f0900b8;

  public static final int actions = 0x7f0900ba;

  public static final int activity_chooser_view_content = 0x7f0900bb;

  /**
   * add (0xbc), add_iv (0xbd), btn_add (0x113), iv_add (0x308) and iv_land_add (0x355) are five
   * distinct ids with close names. Picking the wrong one still compiles and simply refers to a
   * different number.
   */
  public static final int add = 0x7f0900bc;

  public static final int add_iv = 0x7f0900bd;

  public static final int addwireddevicesuccessful = 0x7f0900be;

  public static final int adjust_height = 0x7f0900bf;

  public static final int adjust_width = 0x7f0900c0;

  public static final int alarm_cl = 0x7f0900c1;

  public static final int alarm_src = 0x7f0900c3;

  public static final int alertTitle = 0x7f0900d0;

  public static final int aligned = 0x7f0900d2;

  public static final int all = 0x7f0900d3;

  public static final int allStates = 0x7f0900d4;

  public static final int always = 0x7f0900d5;

  public static final int animateToEnd = 0x7f0900d7;

  public static final int animateToStart = 0x7f0900d8;

  /**
   * answer_iv (0xd9) and answer_to_setting (0xda) are followed at 0xdb by answer_tv. That field is
   * declared in the second group and set in the static block, yet its value fits into this run as
   * if it were listed here.
   */
  public static final int answer_iv = 0x7f0900d9;

  public static final int answer_to_setting = 0x7f0900da;

  public static final int antiClockwise = 0x7f0900dc;

  public static final int anticipate = 0x7f0900dd;

  /**
   * appbar is a constant at 0xe1. app_bar (0xde) and app_bar_layout (0xdf) are separate ids set in
   * the static block. The three names differ only by an underscore or a suffix, so a slip in
   * spelling compiles and silently points elsewhere.
   */
  public static final int appbar = 0x7f0900e1;

  public static final int arc = 0x7f0900e2;

  public static final int arrow = 0x7f0900e3;

  public static final int arrow_layout = 0x7f0900e4;

  public static final int asConfigured = 0x7f0900e5;

  public static final int async = 0x7f0900e6;

  /**
   * audio_settings_rv (0xe7) and doorbell_audio_settings_rv (0x1fa) are different ids. The longer
   * name sorts under d, so the two lie far apart despite sharing most of their spelling.
   */
  public static final int audio_settings_rv = 0x7f0900e7;

  public static final int auto = 0x7f0900f2;

  public static final int autoComplete = 0x7f0900f3;

  public static final int autoCompleteToEnd = 0x7f0900f4;

  public static final int autoCompleteToStart = 0x7f0900f5;

  public static final int auto_calibration_video_cl = 0x7f0900f6;

  public static final int auto_calibration_video_fl = 0x7f0900f7;

  public static final int auto_main_scroll_view = 0x7f0900f8;

  public static final int auto_mode_desc_ll = 0x7f0900f9;

  public static final int auto_mode_desc_sub_tv = 0x7f0900fa;

  public static final int auto_mode_desc_tv = 0x7f0900fb;

  public static final int back_iv = 0x7f0900fc;

  public static final int barrier = 0x7f0900fd;

  public static final int base_webview = 0x7f0900fe;

  public static final int baseline = 0x7f0900ff;

  public static final int battery_cl = 0x7f090100;

  public static final int beginning = 0x7f090102;

  public static final int bestChoice = 0x7f090103;

  public static final int blocking = 0x7f090104;

  public static final int both_month_week_view = 0x7f090105;

  public static final int bottom = 0x7f090106;

  public static final int bounce = 0x7f09010a;

  public static final int bt_circle = 0x7f09010e;

  public static final int btn_add = 0x7f090113;

  public static final int btn_add_schedule = 0x7f090115;

  public static final int btn_auto_calibration = 0x7f090117;

  public static final int btn_check = 0x7f090119;

  /**
   * btn_divider1 is a constant at 0x11f. btn_divider, one entry lower at 0x11e, is set in the
   * static block. Because only the suffixed one is a constant, only it can serve as a switch case
   * label.
   */
  public static final int btn_divider1 = 0x7f09011f;

  public static final int btn_finish = 0x7f090122;

  public static final int btn_format = 0x7f090123;

  /**
   * The weekday buttons are numbered by name, not by weekday. From Monday to Sunday they are
   * 0x12b, 0x13f, 0x141, 0x13d, 0x124, 0x135 and 0x13c, which is neither ordered nor evenly
   * spaced. Mapping a day index to a button needs a table built from these fields rather than
   * arithmetic on any one of them.
   */
  public static final int btn_fri = 0x7f090124;

  /**
   * btn_got (0x125) and btn_got_it (0x126) are neighbouring but distinct ids. The shorter name is
   * not a prefix alias for the longer one.
   */
  public static final int btn_got = 0x7f090125;

  public static final int btn_got_it = 0x7f090126;

  public static final int btn_land_save = 0x7f090128;

  public static final int btn_mon = 0x7f09012b;

  public static final int btn_next = 0x7f09012d;

  public static final int btn_refresh = 0x7f090131;

  public static final int btn_reset = 0x7f090133;

  public static final int btn_retry = 0x7f090134;

  public static final int btn_sat = 0x7f090135;

  public static final int btn_save = 0x7f090136;

  public static final int btn_start = 0x7f09013a;

  public static final int btn_sun = 0x7f09013c;

  public static final int btn_thu = 0x7f09013d;

  public static final int btn_tue = 0x7f09013f;

  public static final int btn_wed = 0x7f090141;

  /**
   * button1, button2 and button3 run at 0x142 to 0x144. Their suffix equals their offset from
   * button1 plus one only because no other name sorts between them. Adding a field whose name
   * sorts in that range would break the pattern.
   */
  public static final int button1 = 0x7f090142;

  public static final int button2 = 0x7f090143;

  public static final int button3 = 0x7f090144;

  public static final int buttonPanel = 0x7f090145;

  public static final int button_group = 0x7f090146;

  public static final int button_lyt = 0x7f090147;

  public static final int calendar_dialog = 0x7f09014b;

  public static final int calendar_view = 0x7f09014c;

  public static final int callMeasure = 0x7f09014d;

  public static final int call_to_answer = 0x7f09014e;

  public static final int call_to_schedule = 0x7f09014f;

  public static final int call_to_select_time_zone = 0x7f090150;

  public static final int call_to_settings = 0x7f090151;

  /**
   * cancel, cancel_action and cancel_button take 0x155 to 0x157. The static-block fields cancel_tv
   * (0x158) and card_video (0x159) then fill the next two entries before carryVelocity at 0x15a.
   */
  public static final int cancel = 0x7f090155;

  public static final int cancel_action = 0x7f090156;

  public static final int cancel_button = 0x7f090157;

  public static final int carryVelocity = 0x7f09015a;

  public static final int cb_not_show_again = 0x7f09015d;

  public static final int center = 0x7f090165;

  public static final int center_horizontal = 0x7f090166;

  public static final int center_vertical = 0x7f090167;

  public static final int chain = 0x7f090168;

  public static final int chain2 = 0x7f090169;

  public static final int change_voice_itv = 0x7f09016c;

  public static final int change_voice_iv = 0x7f09016d;

  public static final int change_voice_tv = 0x7f09016e;

  public static final int channel = 0x7f09016f;

  public static final int channel_rv = 0x7f090170;

  public static final int check_version = 0x7f090172;

  public static final int check_version_text = 0x7f090173;

  public static final int checkbox = 0x7f090174;

  public static final int checked = 0x7f090176;

  public static final int chinese = 0x7f090178;

  /**
   * chip and chip1 to chip3 run from 0x179 to 0x17c, and chip_group closes the run at 0x17d. Here
   * chip1 is chip + 1, but that holds only while the names keep this sort order.
   */
  public static final int chip = 0x7f090179;

  public static final int chip1 = 0x7f09017a;

  public static final int chip2 = 0x7f09017b;

  public static final int chip3 = 0x7f09017c;

  public static final int chip_group = 0x7f09017d;

  public static final int chronometer = 0x7f090180;

  public static final int circle_center = 0x7f090181;

  public static final int city_name_tv = 0x7f090182;

  public static final int cl = 0x7f090183;

  public static final int cl_calendar = 0x7f090186;

  /**
   * cl_content is 0x187, and cl_tool_ctrl is 0x190. Between them, cl_image at 0x189 is a
   * static-block field, so the run of cl_ ids mixes constant and non-constant fields.
   */
  public static final int cl_content = 0x7f090187;

  public static final int cl_tool_ctrl = 0x7f090190;

  public static final int cl_video_layout = 0x7f090191;

  public static final int cl_year_layout = 0x7f090192;

  public static final int clear_all_btn = 0x7f090194;

  public static final int clear_text = 0x7f090195;

  public static final int clip_horizontal = 0x7f090196;

  public static final int clip_vertical = 0x7f090197;

  public static final int clockwise = 0x7f090198;

  public static final int close = 0x7f090199;

  public static final int close_iv = 0x7f09019a;

  public static final int closest = 0x7f09019b;

  public static final int cloud_service = 0x7f09019c;

  public static final int collapseActionView = 0x7f09019d;

  public static final int color_mode_desc1_tv = 0x7f09019e;

  public static final int color_mode_desc_ll = 0x7f09019f;

  public static final int color_mode_desc_sub_tv = 0x7f0901a0;

  /**
   * confirm_button (0x1a2) and btn_confirm (0x11a) are unrelated numbers. The second is set in the
   * static block and so cannot appear as a case label where the first can.
   */
  public static final int confirm_button = 0x7f0901a2;

  public static final int constraint = 0x7f0901a4;

  /**
   * container is 0x1a5 and content is 0x1a9. Between them, container_tab at 0x1a8 is assigned in
   * the static block.
   */
  public static final int container = 0x7f0901a5;

  public static final int content = 0x7f0901a9;

  public static final int contentPanel = 0x7f0901aa;

  public static final int content_cl = 0x7f0901ab;

  public static final int content_group = 0x7f0901ac;

  public static final int content_rv = 0x7f0901ae;

  public static final int contiguous = 0x7f0901af;

  public static final int continuousVelocity = 0x7f0901b0;

  public static final int cos = 0x7f0901b2;

  public static final int count = 0x7f0901b3;

  public static final int counterclockwise = 0x7f0901b4;

  public static final int ctrl_iv = 0x7f0901b6;

  public static final int ctrl_tv = 0x7f0901b8;

  public static final int currentState = 0x7f0901ba;

  public static final int custom = 0x7f0901bc;

  public static final int customPanel = 0x7f0901bd;

  public static final int custom_cl = 0x7f0901be;

  public static final int custom_rb = 0x7f0901bf;

  public static final int cut = 0x7f0901c0;

  public static final int dark = 0x7f0901c1;

  /**
   * dataBinding at 0x1c2 differs from BaseQuickAdapter_databinding_support at 0x03 in both case
   * and value. Java names are case-sensitive, so these never collide.
   */
  public static final int dataBinding = 0x7f0901c2;

  public static final int date = 0x7f0901c3;

  public static final int date_picker_actions = 0x7f0901c4;

  public static final int days_radio_group = 0x7f0901c5;

  public static final int debug_fragment = 0x7f0901c6;

  public static final int debug_nav = 0x7f0901c7;

  public static final int debug_rv = 0x7f0901c8;

  public static final int decelerate = 0x7f0901c9;

  public static final int decelerateAndComplete = 0x7f0901ca;

  public static final int decor_content_parent = 0x7f0901cb;

  public static final int default_activity_button = 0x7f0901cc;

  public static final int default_mode = 0x7f0901cd;

  /**
   * del_iv (0x1ce), delete_btn (0x1d0), delete_iv (0x1d1) and iv_delete (0x32c) are four separate
   * ids. Swapping one for another changes which number is passed, with no compile error.
   */
  public static final int del_iv = 0x7f0901ce;

  public static final int delete_btn = 0x7f0901d0;

  public static final int delete_iv = 0x7f0901d1;

  public static final int deltaRelative = 0x7f0901d2;

  public static final int design_bottom_sheet = 0x7f0901d4;

  public static final int design_menu_item_action_area = 0x7f0901d5;

  public static final int design_menu_item_action_area_stub = 0x7f0901d6;

  public static final int design_menu_item_text = 0x7f0901d7;

  public static final int design_navigation_view = 0x7f0901d8;

  public static final int detail_time_radio_group = 0x7f0901d9;

  public static final int deterrence_container = 0x7f0901da;

  public static final int deterrence_fragment = 0x7f0901db;

  public static final int deterrence_nav = 0x7f0901dc;

  public static final int deterrence_rv = 0x7f0901dd;

  public static final int deterrence_schedule_fragment = 0x7f0901de;

  public static final int dev_ring_fl = 0x7f0901df;

  public static final int dev_ring_rv = 0x7f0901e0;

  public static final int dev_ring_toolbar = 0x7f0901e1;

  public static final int device_infos = 0x7f0901e3;

  public static final int dialog_button = 0x7f0901e8;

  public static final int dialog_container = 0x7f0901e9;

  public static final int dialog_get_verification_code = 0x7f0901ea;

  public static final int dialog_progress = 0x7f0901eb;

  public static final int disableHome = 0x7f0901ee;

  public static final int disabled = 0x7f0901f2;

  public static final int disjoint = 0x7f0901f3;

  public static final int divider = 0x7f0901f4;

  /**
   * divider_line_0, _1 and _3 take 0x1f5, 0x1f6 and 0x1f7 with nothing named _2. So divider_line_3
   * equals divider_line_0 + 2, not + 3, and the suffix cannot be used as an offset.
   */
  public static final int divider_line_0 = 0x7f0901f5;

  public static final int divider_line_1 = 0x7f0901f6;

  public static final int divider_line_3 = 0x7f0901f7;

  public static final int divider_top = 0x7f0901f8;

  /**
   * The doorbell_ ids run from 0x1f9 to 0x200. doorbell_name_tv (0x1fd) and doorbell_timer (0x200)
   * come from the static block and sit inside the same span as the constants.
   */
  public static final int doorbell_answer_fragment = 0x7f0901f9;

  public static final int doorbell_audio_settings_rv = 0x7f0901fa;

  public static final int doorbell_call_fragment = 0x7f0901fb;

  public static final int doorbell_live_fragment = 0x7f0901fc;

  public static final int doorbell_nav = 0x7f0901fe;

  public static final int doorbell_playback_fragment = 0x7f0901ff;

  /**
   * download_file_list_rv (0x202) and rv_download_file_list (0x59d) use the same words in a
   * different order and are different ids. download_file at 0x201, set in the static block, comes
   * just before this one.
   */
  public static final int download_file_list_rv = 0x7f090202;

  public static final int download_progress = 0x7f090204;

  public static final int download_tv = 0x7f090205;

  public static final int dragAnticlockwise = 0x7f090206;

  public static final int dragClockwise = 0x7f090207;

  public static final int dragDown = 0x7f090208;

  public static final int dragEnd = 0x7f090209;

  public static final int dragLeft = 0x7f09020a;

  public static final int dragRight = 0x7f09020b;

  public static final int dragStart = 0x7f09020c;

  public static final int dragUp = 0x7f09020d;

  public static final int dropdown_menu = 0x7f09020e;

  public static final int easeIn = 0x7f09020f;

  public static final int easeInOut = 0x7f090210;

  public static final int easeOut = 0x7f090211;

  public static final int east = 0x7f090212;

  public static final int edit_content = 0x7f090218;

  public static final int edit_input_tips = 0x7f090219;

  public static final int edit_iv = 0x7f09021a;

  public static final int edit_message = 0x7f09021b;

  public static final int edit_password = 0x7f09021c;

  public static final int edit_query = 0x7f09021d;

  public static final int edit_ssid = 0x7f09021e;

  public static final int edit_title = 0x7f09021f;

  public static final int elastic = 0x7f090220;

  public static final int enable_layout = 0x7f090222;

  public static final int end = 0x7f090223;

  public static final int endToStart = 0x7f090224;

  public static final int end_padder = 0x7f090225;

  public static final int english = 0x7f090227;

  public static final int enterAlways = 0x7f090228;

  public static final int enterAlwaysCollapsed = 0x7f090229;

  public static final int error_layout = 0x7f09022a;

  public static final int error_tips = 0x7f09022b;

  public static final int et_device_name = 0x7f09022e;

  public static final int et_input = 0x7f090230;

  public static final int et_password_input = 0x7f090231;

  public static final int event_item_cl = 0x7f090233;

  public static final int event_item_next = 0x7f090234;

  public static final int event_item_tv = 0x7f090235;

  public static final int exception_rv = 0x7f090236;

  public static final int exitUntilCollapsed = 0x7f090237;

  public static final int expand = 0x7f090238;

  public static final int expand_activities_button = 0x7f090239;

  public static final int expanded_menu = 0x7f09023b;

  public static final int fade = 0x7f09023c;

  public static final int fill = 0x7f09023e;

  public static final int fill_horizontal = 0x7f090242;

  public static final int fill_vertical = 0x7f090243;

  public static final int filled = 0x7f090244;

  public static final int filter = 0x7f090245;

  public static final int filter_rv = 0x7f090246;

  public static final int first_day_of_month = 0x7f090250;

  public static final int fixed = 0x7f090255;

  /**
   * fl_loading, fl_loading_doorbell and fl_loading_land are 0x25b, 0x25c and 0x25d.
   * loading_progress (0x438 to 0x43a) and tv_loading (0x6fc to 0x6fe) show the same base,
   * _doorbell, _land layout. That layout comes only from name order, so code should read each
   * field and not add one or two to the base id.
   */
  public static final int fl_loading = 0x7f09025b;

  public static final int fl_loading_doorbell = 0x7f09025c;

  public static final int fl_loading_land = 0x7f09025d;

  public static final int flip = 0x7f09025f;

  public static final int floating = 0x7f090260;

  public static final int forever = 0x7f090262;

  public static final int formatStorage = 0x7f090264;

  public static final int fragment_container = 0x7f090265;

  public static final int fragment_container_view_tag = 0x7f090266;

  /**
   * frameContent (0x269) and frame_content (0x26b) are distinct. The latter is set in the static
   * block. fragment_frame (0x267), also static, lies just before, and frame_layout follows at
   * 0x26c.
   */
  public static final int frameContent = 0x7f090269;

  public static final int frame_layout = 0x7f09026c;

  public static final int frame_video = 0x7f09026d;

  public static final int frost = 0x7f09026e;

  public static final int fullDuplexView = 0x7f09026f;

  public static final int fun_content_fl = 0x7f090270;

  public static final int ghost_view = 0x7f090272;

  public static final int ghost_view_holder = 0x7f090273;

  public static final int glide_custom_view_target_tag = 0x7f090274;

  public static final int gone = 0x7f090277;

  public static final int grid_item_iv = 0x7f09027b;

  public static final int grid_rv = 0x7f090281;

  public static final int group_divider = 0x7f090282;

  /**
   * guideline1, guideline3 and guideline4 are constants at 0x289, 0x28b and 0x28c. guideline
   * (0x288) and guideline2 (0x28a) come from the static block, so the numbered fields are not all
   * of one kind. Only the constants may appear as case labels.
   */
  public static final int guideline1 = 0x7f090289;

  public static final int guideline3 = 0x7f09028b;

  public static final int guideline4 = 0x7f09028c;

  public static final int guideline_init_1 = 0x7f09028f;

  public static final int guideline_land = 0x7f090290;

  public static final int halfDuplexView = 0x7f090291;

  /**
   * hang_up_itv (0x292) and hang_up_iv (0x293) are constants. hang_up_tv at 0x294 is from the
   * static block. quick_reply_ and change_voice_ have the same three suffixes with their own
   * values.
   */
  public static final int hang_up_itv = 0x7f090292;

  public static final int hang_up_iv = 0x7f090293;

  public static final int header_title = 0x7f090295;

  public static final int high = 0x7f090298;

  public static final int hold_iv = 0x7f090299;

  public static final int hold_tv = 0x7f09029a;

  public static final int home = 0x7f09029b;

  public static final int homeAsUp = 0x7f09029c;

  public static final int honorRequest = 0x7f09029f;

  public static final int horizontal_only = 0x7f0902a0;

  /**
   * hour_wheel (0x2a1), minute_wheel (0x479) and second_wheel (0x5cc) are spread by name. A list
   * of wheel ids must be filled field by field.
   */
  public static final int hour_wheel = 0x7f0902a1;

  public static final int ic_download = 0x7f0902a2;

  public static final int ic_record = 0x7f0902a3;

  public static final int ic_record_land = 0x7f0902a4;

  public static final int ic_timeline = 0x7f0902a5;

  public static final int icon = 0x7f0902a6;

  public static final int icon_group = 0x7f0902a7;

  public static final int icon_only = 0x7f0902a8;

  public static final int ifRoom = 0x7f0902a9;

  public static final int ignore = 0x7f0902aa;

  public static final int ignoreRequest = 0x7f0902ab;

  public static final int image = 0x7f0902b0;

  public static final int img = 0x7f0902b1;

  public static final int img_card = 0x7f0902b2;

  public static final int img_cover = 0x7f0902b3;

  public static final int immediateStop = 0x7f0902b4;

  public static final int include_alarm_tool = 0x7f0902b7;

  public static final int include_live_status = 0x7f0902b9;

  public static final int include_live_video_land_tool = 0x7f0902ba;

  public static final int include_live_video_port_tool = 0x7f0902bb;

  public static final int include_playback_ctrl = 0x7f0902bd;

  public static final int include_playback_status = 0x7f0902be;

  public static final int include_playback_video_function = 0x7f0902bf;

  public static final int include_voice_list = 0x7f0902c3;

  public static final int included = 0x7f0902c4;

  public static final int info = 0x7f0902c5;

  public static final int intrusion_divide_line = 0x7f0902c6;

  public static final int intrusion_frame_layout = 0x7f0902c7;

  public static final int intrusion_rv = 0x7f0902c8;

  public static final int intrusion_switch = 0x7f0902c9;

  public static final int intrusion_switch_cl = 0x7f0902ca;

  public static final int invisible = 0x7f0902cb;

  public static final int invisible_led_tip = 0x7f0902cc;

  public static final int inward = 0x7f0902d0;

  public static final int isb = 0x7f0902d2;

  public static final int italic = 0x7f0902d3;

  public static final int item_cb = 0x7f0902d5;

  public static final int item_grid_cl = 0x7f0902e2;

  public static final int item_introduce_tv = 0x7f0902e6;

  public static final int item_iv_skip = 0x7f0902f4;

  public static final int item_name = 0x7f0902f6;

  public static final int item_text_tv = 0x7f0902fc;

  public static final int item_touch_helper_previous_elevation = 0x7f0902fd;

  public static final int item_tv = 0x7f0902fe;

  public static final int iv_activity_func_desc_1 = 0x7f090306;

  public static final int iv_activity_func_desc_2 = 0x7f090307;

  public static final int iv_add = 0x7f090308;

  public static final int iv_alarm_close = 0x7f09030b;

  public static final int iv_alarm_land = 0x7f09030c;

  public static final int iv_baby = 0x7f090311;

  public static final int iv_baby_land = 0x7f090312;

  public static final int iv_back = 0x7f090313;

  public static final int iv_battery = 0x7f090315;

  public static final int iv_btn_close = 0x7f090317;

  public static final int iv_cancle = 0x7f090319;

  public static final int iv_capture = 0x7f09031a;

  public static final int iv_capture_land = 0x7f09031b;

  public static final int iv_check = 0x7f09031c;

  public static final int iv_check_expand = 0x7f09031f;

  public static final int iv_check_icon = 0x7f090320;

  public static final int iv_checked = 0x7f090321;

  public static final int iv_clear_all = 0x7f090322;

  public static final int iv_collapse_play = 0x7f090324;

  public static final int iv_cover = 0x7f090328;

  public static final int iv_cover_land = 0x7f090329;

  public static final int iv_custom = 0x7f09032a;

  public static final int iv_custom_edit = 0x7f09032b;

  public static final int iv_delete = 0x7f09032c;

  public static final int iv_delete_task = 0x7f090330;

  public static final int iv_download_again = 0x7f090336;

  public static final int iv_download_failed = 0x7f090337;

  public static final int iv_download_file_details = 0x7f090338;

  public static final int iv_download_list_null = 0x7f090339;

  public static final int iv_download_success = 0x7f09033a;

  public static final int iv_download_thumbnail = 0x7f09033b;

  public static final int iv_edit = 0x7f09033d;

  public static final int iv_empty = 0x7f09033e;

  /**
   * iv_end3 is a constant at 0x341. iv_end (0x33f) and iv_end2 (0x340) come from the static block,
   * so the three form a consecutive run of mixed kinds.
   */
  public static final int iv_end3 = 0x7f090341;

  public static final int iv_expand_play = 0x7f090343;

  public static final int iv_failed = 0x7f090344;

  public static final int iv_ff = 0x7f090345;

  public static final int iv_ff_land = 0x7f090346;

  public static final int iv_foreground = 0x7f090347;

  public static final int iv_fr = 0x7f090348;

  public static final int iv_fr_land = 0x7f090349;

  /**
   * iv_full_screen (0x34a) and iv_fullscreen (0x34b) differ only by an underscore and are two
   * separate ids. The one used must match the spelling used where the id is defined.
   */
  public static final int iv_full_screen = 0x7f09034a;

  public static final int iv_fullscreen = 0x7f09034b;

  public static final int iv_go_to_position = 0x7f09034c;

  public static final int iv_guide = 0x7f09034d;

  public static final int iv_hd = 0x7f09034e;

  public static final int iv_head = 0x7f09034f;

  public static final int iv_head_tab = 0x7f090350;

  public static final int iv_horizontal_land = 0x7f090352;

  public static final int iv_icon = 0x7f090353;

  public static final int iv_land_add = 0x7f090355;

  public static final int iv_land_back = 0x7f090356;

  public static final int iv_land_delete = 0x7f090357;

  public static final int iv_land_revoke = 0x7f090358;

  public static final int iv_land_save = 0x7f090359;

  public static final int iv_left = 0x7f09035a;

  public static final int iv_line_a_and_b = 0x7f09035b;

  public static final int iv_line_a_and_b_fl = 0x7f09035c;

  public static final int iv_line_a_to_b = 0x7f09035d;

  public static final int iv_line_a_to_b_fl = 0x7f09035e;

  public static final int iv_line_b_to_a = 0x7f09035f;

  public static final int iv_line_b_to_a_fl = 0x7f090360;

  public static final int iv_manual_alarm = 0x7f090365;

  public static final int iv_menu_selected = 0x7f090367;

  public static final int iv_more_land = 0x7f09036c;

  public static final int iv_next = 0x7f09036d;

  public static final int iv_pause = 0x7f090373;

  public static final int iv_pause_land = 0x7f090374;

  public static final int iv_pic = 0x7f090376;

  public static final int iv_pic1 = 0x7f090377;

  public static final int iv_pic2 = 0x7f090378;

  public static final int iv_play = 0x7f09037c;

  public static final int iv_ptz_land = 0x7f09037e;

  public static final int iv_rablight = 0x7f09037f;

  public static final int iv_record_type = 0x7f090381;

  public static final int iv_revoke = 0x7f090384;

  public static final int iv_right_icon = 0x7f090386;

  public static final int iv_rubber = 0x7f090387;

  public static final int iv_schedule_delete = 0x7f090389;

  public static final int iv_sd_alarm = 0x7f09038a;

  public static final int iv_search = 0x7f09038b;

  public static final int iv_select = 0x7f09038f;

  public static final int iv_set_position = 0x7f090396;

  public static final int iv_simple = 0x7f09039b;

  public static final int iv_smart_zone_func_desc_1 = 0x7f09039c;

  public static final int iv_smart_zone_func_desc_2 = 0x7f09039d;

  public static final int iv_sound = 0x7f09039f;

  public static final int iv_sound_land = 0x7f0903a0;

  public static final int iv_speak = 0x7f0903a1;

  public static final int iv_speak_land = 0x7f0903a2;

  /**
   * The iv_split_ ids run from 0x3a3 to 0x3aa in name order: iv_split, _1, _1_land, _4, _4_land,
   * _9, _9_land, then iv_split_land. So iv_split_4 is 0x3a6, not iv_split_1 + 3 (0x3a7, which is
   * iv_split_4_land).
   */
  public static final int iv_split = 0x7f0903a3;

  public static final int iv_split_1 = 0x7f0903a4;

  public static final int iv_split_1_land = 0x7f0903a5;

  public static final int iv_split_4 = 0x7f0903a6;

  public static final int iv_split_4_land = 0x7f0903a7;

  public static final int iv_split_9 = 0x7f0903a8;

  public static final int iv_split_9_land = 0x7f0903a9;

  public static final int iv_split_land = 0x7f0903aa;

  /**
   * iv_spotlight is 0x3ab and iv_spotlight_land is 0x3ad, so entry 0x3ac has no field here. The
   * next value, 0x3ae, is iv_start from the static block.
   */
  public static final int iv_spotlight = 0x7f0903ab;

  public static final int iv_spotlight_land = 0x7f0903ad;

  public static final int iv_status = 0x7f0903af;

  public static final int iv_storage = 0x7f0903b0;

  public static final int iv_stream = 0x7f0903b1;

  public static final int iv_stream_land = 0x7f0903b2;

  public static final int iv_surveillance = 0x7f0903b3;

  public static final int iv_thumbnail = 0x7f0903b5;

  public static final int iv_timeline = 0x7f0903b6;

  public static final int iv_title = 0x7f0903b8;

  public static final int iv_type = 0x7f0903b9;

  public static final int iv_vertical_land = 0x7f0903bc;

  public static final int iv_video_thumbnail = 0x7f0903bd;

  public static final int iv_voice = 0x7f0903be;

  public static final int iv_wifi_status = 0x7f0903c0;

  public static final int jumpToEnd = 0x7f0903c2;

  public static final int jumpToStart = 0x7f0903c3;

  public static final int label = 0x7f0903c4;

  public static final int labeled = 0x7f0903c6;

  public static final int land_cl = 0x7f0903c7;

  public static final int land_toolbar = 0x7f0903c8;

  public static final int land_top_bar = 0x7f0903c9;

  public static final int last_select_day = 0x7f0903ca;

  public static final int last_select_day_ignore_current = 0x7f0903cb;

  public static final int layout = 0x7f0903cc;

  public static final int layout_alarm_include = 0x7f0903cd;

  public static final int layout_back = 0x7f0903ce;

  public static final int layout_btn = 0x7f0903d2;

  public static final int layout_failed = 0x7f0903db;

  public static final int layout_finished = 0x7f0903dc;

  public static final int layout_format_tip = 0x7f0903dd;

  public static final int layout_formatting = 0x7f0903de;

  public static final int layout_init = 0x7f0903e0;

  public static final int layout_loading_failed = 0x7f0903e2;

  public static final int layout_no_hdd = 0x7f0903e4;

  public static final int layout_process = 0x7f0903e7;

  public static final int layout_save = 0x7f0903e9;

  public static final int layout_status = 0x7f0903f0;

  public static final int layout_storage_detected = 0x7f0903f1;

  public static final int layout_storage_format_finish = 0x7f0903f2;

  public static final int layout_storage_formatting = 0x7f0903f3;

  public static final int layout_storage_no_detected = 0x7f0903f4;

  public static final int layout_tips = 0x7f0903f8;

  public static final int layout_title = 0x7f0903f9;

  public static final int layout_unformat = 0x7f0903fa;

  public static final int led_radio_group = 0x7f0903fb;

  public static final int led_status_container = 0x7f0903fc;

  public static final int left = 0x7f0903fd;

  public static final int leftToRight = 0x7f0903fe;

  public static final int light = 0x7f090400;

  /**
   * line is 0x401 and line3 is 0x404. line1 and line2, at 0x402 and 0x403, are assigned in the
   * static block, so only line and line3 are compile-time constants.
   */
  public static final int line = 0x7f090401;

  public static final int line3 = 0x7f090404;

  public static final int line_cross_frame_layout = 0x7f090405;

  public static final int line_crossing_divide_line = 0x7f090406;

  public static final int line_crossing_rv = 0x7f090407;

  public static final int line_crossing_switch = 0x7f090408;

  public static final int line_crossing_switch_cl = 0x7f090409;

  public static final int line_crossing_tv = 0x7f09040a;

  public static final int linear = 0x7f09040b;

  public static final int list = 0x7f09040c;

  public static final int listMode = 0x7f09040d;

  public static final int list_item = 0x7f09040e;

  public static final int list_rv = 0x7f090416;

  public static final int list_videos_rv = 0x7f090417;

  public static final int live_alarm_include = 0x7f090418;

  public static final int live_land_title_bar = 0x7f090419;

  public static final int live_to_playback = 0x7f09041b;

  public static final int live_tool_port_ll = 0x7f09041d;

  public static final int live_video_func_include = 0x7f09041e;

  public static final int ll_go_to_position = 0x7f090422;

  public static final int ll_indicator_layout = 0x7f090423;

  public static final int ll_input = 0x7f090424;

  public static final int ll_pdf_loader = 0x7f090427;

  public static final int ll_set_position = 0x7f09042e;

  public static final int ll_status = 0x7f09042f;

  public static final int ll_week = 0x7f090432;

  public static final int load_more_load_complete_view = 0x7f090433;

  public static final int load_more_load_end_view = 0x7f090434;

  public static final int load_more_load_fail_view = 0x7f090435;

  public static final int load_more_loading_view = 0x7f090436;

  public static final int loading_layout = 0x7f090437;

  public static final int loading_progress = 0x7f090438;

  public static final int loading_progress_doorbell = 0x7f090439;

  public static final int loading_progress_land = 0x7f09043a;

  public static final int loading_text = 0x7f09043b;

  public static final int loading_tv = 0x7f09043c;

  public static final int low = 0x7f090448;

  public static final int lullaby_recycler = 0x7f09044b;

  public static final int lullaby_view = 0x7f09044c;

  public static final int main_days_tv = 0x7f09044d;

  public static final int main_time_title_tv = 0x7f09044e;

  public static final int masked = 0x7f09044f;

  public static final int match_constraint = 0x7f090450;

  public static final int match_parent = 0x7f090451;

  public static final int material_clock_display = 0x7f090452;

  public static final int material_clock_face = 0x7f090453;

  public static final int material_clock_hand = 0x7f090454;

  /**
   * The am and pm buttons are adjacent at 0x455 and 0x456 only through name order.
   * material_clock_period_toggle follows at 0x457.
   */
  public static final int material_clock_period_am_button = 0x7f090455;

  public static final int material_clock_period_pm_button = 0x7f090456;

  public static final int material_clock_period_toggle = 0x7f090457;

  public static final int material_hour_text_input = 0x7f090458;

  public static final int material_hour_tv = 0x7f090459;

  public static final int material_label = 0x7f09045a;

  public static final int material_minute_text_input = 0x7f09045b;

  public static final int material_minute_tv = 0x7f09045c;

  public static final int material_textinput_timepicker = 0x7f09045d;

  public static final int material_timepicker_cancel_button = 0x7f09045e;

  public static final int material_timepicker_container = 0x7f09045f;

  public static final int material_timepicker_edit_text = 0x7f090460;

  public static final int material_timepicker_mode_button = 0x7f090461;

  public static final int material_timepicker_ok_button = 0x7f090462;

  public static final int material_timepicker_view = 0x7f090463;

  public static final int material_value_index = 0x7f090464;

  public static final int media_actions = 0x7f090465;

  public static final int medium = 0x7f090466;

  public static final int message = 0x7f090467;

  public static final int messageText = 0x7f090468;

  public static final int message_notification_fl = 0x7f090471;

  public static final int message_notification_rv = 0x7f090472;

  public static final int message_notification_toolbar = 0x7f090473;

  public static final int middle = 0x7f090477;

  public static final int mini = 0x7f090478;

  public static final int minute_wheel = 0x7f090479;

  public static final int mobile = 0x7f09047a;

  public static final int mobile_notification_rv = 0x7f09047b;

  /**
   * mode24 (0x47c) and mode48 (0x47d) are consecutive entries. The digits in their names say
   * nothing about their values.
   */
  public static final int mode24 = 0x7f09047c;

  public static final int mode48 = 0x7f09047d;

  public static final int mode_all = 0x7f09047e;

  public static final int mode_fix = 0x7f09047f;

  public static final int mode_only_current = 0x7f090480;

  public static final int mode_radio_group = 0x7f090481;

  /**
   * mon (0x482), sat (0x5aa) and sun (0x636) are scattered by name, unlike the btn_ weekday ids,
   * and share no offset with them.
   */
  public static final int mon = 0x7f090482;

  public static final int month = 0x7f090483;

  public static final int month_grid = 0x7f090484;

  public static final int month_ic_left = 0x7f090485;

  public static final int month_ic_right = 0x7f090486;

  public static final int month_navigation_bar = 0x7f090487;

  public static final int month_navigation_fragment_toggle = 0x7f090488;

  public static final int month_navigation_next = 0x7f090489;

  public static final int month_navigation_previous = 0x7f09048a;

  public static final int month_title = 0x7f09048b;

  public static final int motion_base = 0x7f09048c;

  public static final int motion_detection_divide_line = 0x7f09048d;

  public static final int motion_detection_rv = 0x7f09048e;

  public static final int motion_detection_switch = 0x7f09048f;

  public static final int motion_detection_switch_cl = 0x7f090490;

  public static final int mtrl_anchor_parent = 0x7f090491;

  public static final int mtrl_calendar_day_selector_frame = 0x7f090492;

  public static final int mtrl_calendar_days_of_week = 0x7f090493;

  public static final int mtrl_calendar_frame = 0x7f090494;

  public static final int mtrl_calendar_main_pane = 0x7f090495;

  public static final int mtrl_calendar_months = 0x7f090496;

  public static final int mtrl_calendar_selection_frame = 0x7f090497;

  public static final int mtrl_calendar_text_input_frame = 0x7f090498;

  public static final int mtrl_calendar_year_selector_frame = 0x7f090499;

  public static final int mtrl_card_checked_layer_id = 0x7f09049a;

  public static final int mtrl_child_content_container = 0x7f09049b;

  public static final int mtrl_internal_children_alpha_tag = 0x7f09049c;

  public static final int mtrl_motion_snapshot_view = 0x7f09049d;

  public static final int mtrl_picker_fullscreen = 0x7f09049e;

  public static final int mtrl_picker_header = 0x7f09049f;

  public static final int mtrl_picker_header_selection_text = 0x7f0904a0;

  public static final int mtrl_picker_header_title_and_selection = 0x7f0904a1;

  public static final int mtrl_picker_header_toggle = 0x7f0904a2;

  public static final int mtrl_picker_text_input_date = 0x7f0904a3;

  public static final int mtrl_picker_text_input_range_end = 0x7f0904a4;

  public static final int mtrl_picker_text_input_range_start = 0x7f0904a5;

  public static final int mtrl_picker_title_text = 0x7f0904a6;

  public static final int mtrl_view_tag_bottom_padding = 0x7f0904a7;

  public static final int multi_mode = 0x7f0904a8;

  public static final int multiply = 0x7f0904a9;

  public static final int mute_itv = 0x7f0904aa;

  public static final int name = 0x7f0904ab;

  public static final int nav_controller_view_tag = 0x7f0904af;

  public static final int nav_host_fragment = 0x7f0904b0;

  public static final int nav_host_fragment_container = 0x7f0904b1;

  public static final int nav_init_device = 0x7f0904b2;

  public static final int navigation_bar_item_icon_view = 0x7f0904b4;

  public static final int navigation_bar_item_labels_group = 0x7f0904b5;

  public static final int navigation_bar_item_large_label_view = 0x7f0904b6;

  public static final int navigation_bar_item_small_label_view = 0x7f0904b7;

  public static final int navigation_header_container = 0x7f0904ba;

  public static final int negativeBtn = 0x7f0904be;

  public static final int negativeLayout = 0x7f0904bf;

  /**
   * negative_btn (0x4c0) is distinct from negativeBtn (0x4be), and negativeLayout sits between
   * them at 0x4bf. The same three-way split appears for positiveBtn, positiveLayout and
   * positive_btn at 0x522 to 0x524.
   */
  public static final int negative_btn = 0x7f0904c0;

  public static final int network_tips = 0x7f0904c1;

  public static final int never = 0x7f0904c2;

  public static final int neverCompleteToEnd = 0x7f0904c3;

  public static final int neverCompleteToStart = 0x7f0904c4;

  public static final int night_vision_led_ll = 0x7f0904c8;

  public static final int night_vision_mode_ll = 0x7f0904c9;

  public static final int night_vision_scroll_view = 0x7f0904ca;

  public static final int night_vision_top_bar = 0x7f0904cb;

  public static final int noState = 0x7f0904cd;

  public static final int none = 0x7f0904cf;

  public static final int nonnull = 0x7f0904d0;

  public static final int normal = 0x7f0904d1;

  public static final int normal_event_rv = 0x7f0904d2;

  public static final int normal_event_toolbar = 0x7f0904d3;

  public static final int north = 0x7f0904d4;

  public static final int notification_background = 0x7f0904d5;

  public static final int notification_main_column = 0x7f0904d6;

  public static final int notification_main_column_container = 0x7f0904d7;

  public static final int off = 0x7f0904d9;

  public static final int on = 0x7f0904db;

  public static final int onAttachStateChangeListener = 0x7f0904dc;

  public static final int onDateChanged = 0x7f0904dd;

  public static final int only_month_view = 0x7f0904df;

  public static final int only_week_view = 0x7f0904e0;

  public static final int outline = 0x7f0904e2;

  public static final int outward = 0x7f0904e3;

  public static final int overlay_view = 0x7f0904e4;

  public static final int overshoot = 0x7f0904e5;

  public static final int package_detection_rv = 0x7f0904e6;

  public static final int packed = 0x7f0904e7;

  public static final int panorama = 0x7f0904e8;

  public static final int parallax = 0x7f0904e9;

  public static final int parent = 0x7f0904ea;

  public static final int parentPanel = 0x7f0904eb;

  public static final int parentRelative = 0x7f0904ec;

  public static final int parent_matrix = 0x7f0904ed;

  public static final int parent_view = 0x7f0904ee;

  public static final int password_toggle = 0x7f0904f0;

  public static final int path = 0x7f0904f1;

  public static final int pathRelative = 0x7f0904f2;

  public static final int pb_download_file_progress = 0x7f0904f3;

  public static final int pc_video_thumbnail = 0x7f0904f4;

  public static final int pdf_page_iv = 0x7f0904f5;

  public static final int pdf_root_view = 0x7f0904f6;

  public static final int pdf_view = 0x7f0904f7;

  public static final int pedestrian_divide_line = 0x7f0904f8;

  public static final int pedestrian_rv = 0x7f0904f9;

  public static final int pedestrian_switch = 0x7f0904fa;

  public static final int pedestrian_switch_cl = 0x7f0904fb;

  public static final int pedestrian_vehicle_fl = 0x7f0904fc;

  public static final int percent = 0x7f0904fe;

  public static final int permissionIcon = 0x7f090500;

  public static final int permissionText = 0x7f090501;

  public static final int permissionsLayout = 0x7f090502;

  public static final int pic_card_view = 0x7f09050b;

  public static final int picker_cl = 0x7f09050c;

  public static final int picker_divider = 0x7f09050d;

  public static final int picker_divider2 = 0x7f09050e;

  public static final int pin = 0x7f09050f;

  public static final int piv_panorama = 0x7f090510;

  public static final int play_iv = 0x7f090511;

  public static final int playback_content = 0x7f090512;

  public static final int playback_download = 0x7f090513;

  public static final int playback_fullscreen_title_bar = 0x7f090514;

  public static final int playback_item_id = 0x7f090515;

  public static final int playback_land_title_bar = 0x7f090516;

  public static final int playback_record = 0x7f090517;

  public static final int playback_snapshot = 0x7f090518;

  public static final int playback_to_live = 0x7f090519;

  public static final int playback_video_fl = 0x7f09051a;

  public static final int playback_video_func_include = 0x7f09051b;

  public static final int playback_video_func_include_land = 0x7f09051c;

  public static final int por_cl = 0x7f09051e;

  public static final int por_tools_cl = 0x7f09051f;

  public static final int por_top_bar = 0x7f090520;

  public static final int position = 0x7f090521;

  public static final int positiveBtn = 0x7f090522;

  public static final int positiveLayout = 0x7f090523;

  public static final int positive_btn = 0x7f090524;

  public static final int postLayout = 0x7f090525;

  public static final int power_fl = 0x7f090526;

  public static final int power_manage = 0x7f090527;

  public static final int power_manage_recyclerview = 0x7f090528;

  public static final int power_manage_status_fl = 0x7f090529;

  public static final int power_mode_ll = 0x7f09052a;

  public static final int power_progress = 0x7f09052b;

  public static final int preview_item_id = 0x7f09052f;

  public static final int privacy_zone_video_fl = 0x7f090538;

  public static final int privacy_zone_view = 0x7f090539;

  public static final int progress = 0x7f09053a;

  public static final int progress_bar = 0x7f09053b;

  public static final int progress_circular = 0x7f09053d;

  public static final int progress_horizontal = 0x7f09053e;

  public static final int progress_view = 0x7f09053f;

  public static final int ptz_direction_control = 0x7f090540;

  public static final int ptz_direction_control_cl = 0x7f090541;

  public static final int quick_reply_itv = 0x7f090543;

  public static final int quick_reply_iv = 0x7f090544;

  public static final int quick_reply_rv = 0x7f090545;

  public static final int quick_reply_setting_fragment = 0x7f090546;

  public static final int quick_reply_tv = 0x7f090547;

  public static final int radio = 0x7f090548;

  public static final int range_mode = 0x7f090549;

  /**
   * rb is the constant 0x7f09054c.
   */
  public static final int rb = 0x7f09054c;

  public static final int record_fragment = 0x7f09054d;

  public static final int record_name_et = 0x7f09054e;

  public static final int record_rv = 0x7f09054f;

  public static final int record_schedule_fragment = 0x7f090550;

  public static final int record_timer = 0x7f090551;

  public static final int record_tv = 0x7f090552;

  public static final int record_type = 0x7f090553;

  public static final int rectangles = 0x7f090555;

  public static final int recycler = 0x7f09055a;

  public static final int region_entrance_divide_line = 0x7f090561;

  /**
   * The region_entrance_ ids take 0x561 to 0x566 and the region_exiting_ ids take 0x567 to 0x56c,
   * with the same six suffixes in the same order. Each exiting id is currently its entrance match
   * + 6, but that comes only from sort order and is not a rule to compute with.
   */
  public static final int region_entrance_fl = 0x7f090562;

  public static final int region_entrance_rv = 0x7f090563;

  public static final int region_entrance_switch = 0x7f090564;

  public static final int region_entrance_switch_cl = 0x7f090565;

  public static final int region_entrance_tv = 0x7f090566;

  public static final int region_exiting_divide_line = 0x7f090567;

  public static final int region_exiting_fl = 0x7f090568;

  public static final int region_exiting_rv = 0x7f090569;

  public static final int region_exiting_switch = 0x7f09056a;

  public static final int region_exiting_switch_cl = 0x7f09056b;

  public static final int region_exiting_tv = 0x7f09056c;

  public static final int reload_tv = 0x7f090580;

  public static final int remote_setting = 0x7f090581;

  public static final int remote_setting_about_fragment = 0x7f090582;

  public static final int restart_btn = 0x7f090584;

  public static final int reverseSawtooth = 0x7f090585;

  public static final int right = 0x7f090586;

  public static final int rightToLeft = 0x7f090587;

  public static final int right_icon = 0x7f090588;

  public static final int right_side = 0x7f090589;

  public static final int round_list_rv = 0x7f090593;

  public static final int round_rect_cl = 0x7f090594;

  public static final int rounded = 0x7f090595;

  public static final int row_index_key = 0x7f090596;

  public static final int rv_device_name = 0x7f09059c;

  public static final int rv_download_file_list = 0x7f09059d;

  public static final int rv_menu = 0x7f0905a1;

  public static final int rv_month = 0x7f0905a2;

  public static final int rv_photo_select = 0x7f0905a3;

  public static final int rv_storage_info = 0x7f0905a6;

  public static final int rv_type = 0x7f0905a7;

  public static final int rv_upgrade_list = 0x7f0905a8;

  public static final int rv_year = 0x7f0905a9;

  public static final int sat = 0x7f0905aa;

  public static final int save_non_transition_alpha = 0x7f0905ab;

  public static final int save_overlay_view = 0x7f0905ac;

  public static final int sawtooth = 0x7f0905ae;

  public static final int scale = 0x7f0905af;

  public static final int schedule_empty_tips = 0x7f0905b2;

  public static final int schedule_rv = 0x7f0905b3;

  public static final int schedule_switch = 0x7f0905b4;

  public static final int schedule_time_cl = 0x7f0905b5;

  public static final int schedule_view = 0x7f0905b6;

  public static final int screen = 0x7f0905b7;

  public static final int scroll = 0x7f0905b8;

  public static final int scrollIndicatorDown = 0x7f0905b9;

  public static final int scrollIndicatorUp = 0x7f0905ba;

  public static final int scrollView = 0x7f0905bb;

  public static final int scrollable = 0x7f0905bc;

  public static final int sd_card = 0x7f0905bd;

  public static final int sdcardstorageFormat = 0x7f0905be;

  public static final int search = 0x7f0905bf;

  public static final int search_badge = 0x7f0905c0;

  public static final int search_bar = 0x7f0905c1;

  public static final int search_button = 0x7f0905c2;

  public static final int search_close_btn = 0x7f0905c3;

  public static final int search_edit_frame = 0x7f0905c4;

  public static final int search_go_btn = 0x7f0905c5;

  public static final int search_mag_icon = 0x7f0905c7;

  public static final int search_plate = 0x7f0905c8;

  public static final int search_src_text = 0x7f0905c9;

  public static final int search_time_zone_et = 0x7f0905ca;

  public static final int search_voice_btn = 0x7f0905cb;

  public static final int second_wheel = 0x7f0905cc;

  public static final int seekbar = 0x7f0905cd;

  public static final int select_all_btn = 0x7f0905ce;

  public static final int select_dialog_listview = 0x7f0905d2;

  public static final int select_img = 0x7f0905d3;

  public static final int select_layout = 0x7f0905d4;

  public static final int select_ringtone_tv = 0x7f0905d6;

  public static final int select_time_zone_fragment = 0x7f0905d7;

  public static final int selected = 0x7f0905da;

  public static final int selected_img = 0x7f0905db;

  public static final int selection_type = 0x7f0905dc;

  public static final int send = 0x7f0905dd;

  /**
   * setDeviceName (0x5df) and setTimeZone (0x5e0) are the fields whose names appear inside the
   * action_setDeviceName_ and action_setTimeZone_ ids. They still share no value with them.
   */
  public static final int setDeviceName = 0x7f0905df;

  public static final int setTimeZone = 0x7f0905e0;

  public static final int setting_list = 0x7f0905e2;

  public static final int setting_to_answer = 0x7f0905e4;

  public static final int shapshot_tv = 0x7f0905e5;

  public static final int sharedValueSet = 0x7f0905e9;

  public static final int sharedValueUnset = 0x7f0905ea;

  public static final int shortcut = 0x7f0905eb;

  public static final int showCustom = 0x7f0905ec;

  public static final int showHome = 0x7f0905ed;

  public static final int showTitle = 0x7f0905ee;

  public static final int shrink = 0x7f0905f0;

  public static final int sin = 0x7f0905f1;

  public static final int single_check_expand = 0x7f0905f2;

  public static final int single_mode = 0x7f0905f3;

  public static final int skipped = 0x7f0905f6;

  public static final int slide = 0x7f0905f7;

  public static final int slide_block = 0x7f0905f8;

  public static final int sliding_pane_detail_container = 0x7f0905f9;

  public static final int sliding_pane_layout = 0x7f0905fa;

  public static final int smart_act_zone_fl = 0x7f0905fb;

  public static final int smart_mode_desc_iv_1 = 0x7f0905fc;

  public static final int smart_mode_desc_iv_2 = 0x7f0905fd;

  public static final int smart_mode_desc_ll = 0x7f0905fe;

  public static final int smart_mode_desc_tv1 = 0x7f0905ff;

  public static final int smart_zone_func = 0x7f090600;

  public static final int smart_zone_func_cl = 0x7f090601;

  public static final int smart_zone_func_line_cl = 0x7f090602;

  public static final int smart_zone_func_zone_cl = 0x7f090603;

  public static final int smart_zone_line_tv_desc = 0x7f090604;

  public static final int smart_zone_por_toolbar = 0x7f090605;

  public static final int smart_zone_por_tools_cl = 0x7f090606;

  public static final int snackbar_action = 0x7f090607;

  public static final int snackbar_text = 0x7f090608;

  public static final int snap = 0x7f090609;

  public static final int sound_detection_divide_line = 0x7f09060b;

  public static final int sound_detection_rv = 0x7f09060c;

  public static final int sound_detection_switch = 0x7f09060d;

  public static final int sound_detection_switch_cl = 0x7f09060e;

  public static final int sound_wave = 0x7f09060f;

  public static final int south = 0x7f090610;

  public static final int spacer = 0x7f090611;

  public static final int speak_content_fl = 0x7f090612;

  public static final int special_effects_controller_view_tag = 0x7f090613;

  public static final int spline = 0x7f090615;

  public static final int split_action_bar = 0x7f090616;

  public static final int spread = 0x7f090617;

  public static final int spread_inside = 0x7f090618;

  public static final int spring = 0x7f090619;

  public static final int square = 0x7f09061a;

  public static final int src_atop = 0x7f09061b;

  public static final int src_in = 0x7f09061c;

  public static final int src_over = 0x7f09061d;

  public static final int standard = 0x7f09061e;

  public static final int start = 0x7f09061f;

  public static final int startHorizontal = 0x7f090620;

  public static final int startToEnd = 0x7f090621;

  public static final int startVertical = 0x7f090622;

  public static final int staticLayout = 0x7f090625;

  public static final int staticPostLayout = 0x7f090626;

  public static final int status_bar_latest_event_content = 0x7f090627;

  public static final int statusbarutil_fake_status_bar_view = 0x7f090628;

  public static final int statusbarutil_translucent_view = 0x7f090629;

  public static final int stop = 0x7f09062a;

  public static final int storageFormat = 0x7f09062b;

  public static final int storageInfo = 0x7f09062c;

  public static final int storage_nav = 0x7f09062d;

  public static final int stretch = 0x7f09062e;

  public static final int sub_label_for_bottom_tv = 0x7f09062f;

  public static final int sub_label_for_end_tv = 0x7f090630;

  public static final int sub_label_tv = 0x7f090631;

  public static final int sub_title = 0x7f090632;

  public static final int submenuarrow = 0x7f090633;

  public static final int submit_area = 0x7f090634;

  public static final int subpage_rv = 0x7f090635;

  public static final int sun = 0x7f090636;

  /**
   * surface_view is a constant at 0x639. surface_view1 and surface_view2, at 0x63a and 0x63b, are
   * set in the static block.
   */
  public static final int surface_view = 0x7f090639;

  public static final int surveillance_cl = 0x7f09063c;

  /**
   * switch_compat (0x640) and switchcompat (0x641) differ only by an underscore and are two
   * distinct ids.
   */
  public static final int switch_compat = 0x7f090640;

  public static final int switchcompat = 0x7f090641;

  public static final int tabMode = 0x7f090642;

  public static final int tab_layout = 0x7f090643;

  public static final int tab_tv = 0x7f090644;

  /**
   * The tag_ fields form one unbroken run from 0x646 to 0x652, ordered by name.
   */
  public static final int tag_accessibility_actions = 0x7f090646;

  public static final int tag_accessibility_clickable_spans = 0x7f090647;

  public static final int tag_accessibility_heading = 0x7f090648;

  public static final int tag_accessibility_pane_title = 0x7f090649;

  public static final int tag_on_apply_window_listener = 0x7f09064a;

  public static final int tag_on_receive_content_listener = 0x7f09064b;

  public static final int tag_on_receive_content_mime_types = 0x7f09064c;

  public static final int tag_screen_reader_focusable = 0x7f09064d;

  public static final int tag_state_description = 0x7f09064e;

  public static final int tag_transition_group = 0x7f09064f;

  public static final int tag_unhandled_key_event_manager = 0x7f090650;

  public static final int tag_unhandled_key_listeners = 0x7f090651;

  public static final int tag_window_insets_animation_callback = 0x7f090652;

  public static final int test_checkbox_android_button_tint = 0x7f090658;

  public static final int test_checkbox_app_button_tint = 0x7f090659;

  public static final int test_radiobutton_android_button_tint = 0x7f09065a;

  public static final int test_radiobutton_app_button_tint = 0x7f09065b;

  public static final int text = 0x7f09065c;

  public static final int text2 = 0x7f09065d;

  public static final int textSpacerNoButtons = 0x7f09065f;

  public static final int textSpacerNoTitle = 0x7f090660;

  public static final int textWatcher = 0x7f090663;

  public static final int text_input_end_icon = 0x7f090664;

  public static final int text_input_error_icon = 0x7f090665;

  public static final int text_input_start_icon = 0x7f090666;

  public static final int textinput_counter = 0x7f090667;

  public static final int textinput_error = 0x7f090668;

  public static final int textinput_helper_text = 0x7f09066a;

  public static final int textinput_placeholder = 0x7f09066b;

  public static final int textinput_prefix_text = 0x7f09066c;

  public static final int textinput_suffix_text = 0x7f09066d;

  public static final int this_day = 0x7f09066e;

  public static final int this_month = 0x7f09066f;

  public static final int this_week = 0x7f090670;

  public static final int this_year = 0x7f090671;

  public static final int time = 0x7f090674;

  public static final int time_divider = 0x7f090675;

  public static final int time_picker_title = 0x7f090676;

  public static final int time_radio_group = 0x7f090677;

  public static final int time_schedule_container = 0x7f090678;

  public static final int time_schedule_edit_toolbar = 0x7f090679;

  public static final int time_schedule_home_toolbar = 0x7f09067a;

  public static final int time_schedule_item_cl = 0x7f09067b;

  public static final int time_schedule_tab = 0x7f09067c;

  public static final int time_schedule_tools_cl = 0x7f09067d;

  public static final int time_setting_fragment = 0x7f09067e;

  public static final int time_setting_nav = 0x7f09067f;

  public static final int time_settings_container = 0x7f090680;

  public static final int time_settings_nav = 0x7f090681;

  public static final int time_settings_rv = 0x7f090682;

  public static final int time_tv = 0x7f090683;

  public static final int time_zone_tv = 0x7f090684;

  public static final int timer = 0x7f090685;

  public static final int tip_tv = 0x7f090686;

  public static final int tips = 0x7f090687;

  /**
   * title (0x688), title_tv (0x68e), header_title (0x295) and the static-block tv_title (0x750)
   * are four different ids with overlapping names.
   */
  public static final int title = 0x7f090688;

  public static final int titleDividerNoCustom = 0x7f090689;

  public static final int title_template = 0x7f09068d;

  public static final int title_tv = 0x7f09068e;

  public static final int toolbar = 0x7f090691;

  public static final int top = 0x7f090692;

  public static final int topPanel = 0x7f090693;

  public static final int total_videos = 0x7f090697;

  public static final int total_videos_lyt = 0x7f090698;

  public static final int touch_outside = 0x7f090699;

  public static final int transition_current_scene = 0x7f09069c;

  public static final int transition_layout_save = 0x7f09069d;

  public static final int transition_position = 0x7f09069e;

  public static final int transition_scene_layoutid_cache = 0x7f09069f;

  public static final int transition_transform = 0x7f0906a0;

  public static final int triangle = 0x7f0906a1;

  public static final int trigger = 0x7f0906a2;

  public static final int trigger_layout = 0x7f0906a3;

  public static final int tv_activation_time = 0x7f0906a8;

  public static final int tv_activity_func_desc_1 = 0x7f0906a9;

  public static final int tv_activity_func_desc_2 = 0x7f0906aa;

  public static final int tv_add_successful = 0x7f0906ad;

  public static final int tv_battery = 0x7f0906b3;

  public static final int tv_battery_status = 0x7f0906b4;

  public static final int tv_capacity = 0x7f0906b6;

  public static final int tv_check = 0x7f0906b9;

  public static final int tv_custom = 0x7f0906c4;

  public static final int tv_download_file_list = 0x7f0906cd;

  public static final int tv_download_file_list_tip = 0x7f0906ce;

  public static final int tv_download_file_number = 0x7f0906cf;

  public static final int tv_download_file_progress = 0x7f0906d0;

  public static final int tv_download_file_text = 0x7f0906d1;

  public static final int tv_download_file_tip = 0x7f0906d2;

  public static final int tv_download_list_null = 0x7f0906d3;

  public static final int tv_error_text = 0x7f0906d7;

  public static final int tv_failed = 0x7f0906d8;

  public static final int tv_failed_tips1 = 0x7f0906da;

  public static final int tv_failed_tips2 = 0x7f0906db;

  public static final int tv_finished_tips = 0x7f0906dd;

  public static final int tv_format_finish_content = 0x7f0906df;

  public static final int tv_format_finish_tips = 0x7f0906e0;

  public static final int tv_format_finish_title = 0x7f0906e1;

  public static final int tv_formatting = 0x7f0906e2;

  public static final int tv_formatting_tip = 0x7f0906e3;

  public static final int tv_formatting_tips = 0x7f0906e4;

  public static final int tv_formatting_title = 0x7f0906e5;

  public static final int tv_from = 0x7f0906e6;

  public static final int tv_from_time = 0x7f0906e8;

  public static final int tv_func_desc = 0x7f0906e9;

  public static final int tv_give_name = 0x7f0906ea;

  public static final int tv_guide_title1 = 0x7f0906ec;

  public static final int tv_guide_title2 = 0x7f0906ed;

  public static final int tv_horizontal = 0x7f0906ef;

  public static final int tv_init_tips = 0x7f0906f1;

  public static final int tv_intrusion = 0x7f0906f2;

  public static final int tv_item = 0x7f0906f3;

  public static final int tv_item_name = 0x7f0906f8;

  public static final int tv_item_state = 0x7f0906f9;

  public static final int tv_label = 0x7f0906fa;

  public static final int tv_live_status = 0x7f0906fb;

  public static final int tv_loading = 0x7f0906fc;

  public static final int tv_loading_doorbell = 0x7f0906fd;

  public static final int tv_loading_land = 0x7f0906fe;

  public static final int tv_menu = 0x7f090706;

  public static final int tv_motion_detection = 0x7f09070a;

  public static final int tv_name = 0x7f09070b;

  public static final int tv_net_tips = 0x7f09070c;

  public static final int tv_new_sd_explain = 0x7f09070e;

  public static final int tv_new_sd_title = 0x7f09070f;

  public static final int tv_next = 0x7f090710;

  public static final int tv_no_config = 0x7f090713;

  public static final int tv_note = 0x7f090714;

  public static final int tv_notices = 0x7f090715;

  public static final int tv_ok = 0x7f090717;

  public static final int tv_pedestrian = 0x7f09071b;

  public static final int tv_pic_time = 0x7f09071c;

  public static final int tv_process_tips = 0x7f09071d;

  public static final int tv_progress = 0x7f09071e;

  public static final int tv_prompt = 0x7f09071f;

  public static final int tv_record_name = 0x7f090722;

  public static final int tv_repeat = 0x7f090723;

  public static final int tv_save = 0x7f090726;

  public static final int tv_simple = 0x7f090739;

  public static final int tv_smart_mode_desc_iv1_title = 0x7f09073a;

  public static final int tv_smart_mode_desc_iv2_title = 0x7f09073b;

  public static final int tv_smart_zone_func_desc = 0x7f09073c;

  public static final int tv_smart_zone_func_desc_1 = 0x7f09073d;

  public static final int tv_smart_zone_func_desc_2 = 0x7f09073e;

  public static final int tv_sound_detection = 0x7f09073f;

  public static final int tv_start_time = 0x7f090740;

  public static final int tv_status = 0x7f090741;

  public static final int tv_sub_battery = 0x7f090743;

  public static final int tv_sub_custom = 0x7f090744;

  public static final int tv_sub_surveillance = 0x7f090745;

  public static final int tv_sub_title = 0x7f090746;

  public static final int tv_successful = 0x7f090747;

  public static final int tv_surveillance = 0x7f090748;

  public static final int tv_time_info = 0x7f09074a;

  public static final int tv_tips1 = 0x7f09074d;

  public static final int tv_tips2 = 0x7f09074e;

  public static final int tv_tips3 = 0x7f09074f;

  /**
   * tv_tips3 is 0x74f and tv_to is 0x751. The entry between them, 0x750, belongs to tv_title,
   * which is assigned in the static block.
   */
  public static final int tv_to = 0x7f090751;

  public static final int tv_to_time = 0x7f090752;

  public static final int tv_type = 0x7f090753;

  public static final int tv_value = 0x7f09075a;

  public static final int tv_vertical = 0x7f09075b;

  public static final int tv_video_length = 0x7f09075c;

  public static final int tv_week_info = 0x7f090760;

  public static final int unchecked = 0x7f09076b;

  public static final int uniform = 0x7f09076c;

  public static final int unlabeled = 0x7f09076d;

  public static final int up = 0x7f09076e;

  public static final int upgrade_channel_fragment = 0x7f09076f;

  public static final int upgrade_device_fragment = 0x7f090770;

  public static final int upgrade_status = 0x7f090771;

  public static final int upgrade_tap = 0x7f090772;

  public static final int useLogo = 0x7f090775;

  public static final int utvBottomIconView = 0x7f090778;

  public static final int utvLeftIconView = 0x7f090779;

  public static final int utvRightIconView = 0x7f09077a;

  public static final int utvTopIconView = 0x7f09077b;

  public static final int vertical_only = 0x7f090781;

  public static final int video_content = 0x7f090784;

  public static final int video_date = 0x7f090785;

  public static final int video_fl = 0x7f090786;

  public static final int video_seek_bar = 0x7f09078b;

  public static final int video_time = 0x7f09078c;

  public static final int video_time_line = 0x7f09078d;

  public static final int video_time_lyt = 0x7f09078e;

  public static final int video_total_text = 0x7f09078f;

  public static final int view_offset_helper = 0x7f090793;

  public static final int view_transition = 0x7f090796;

  public static final int view_tree_lifecycle_owner = 0x7f090797;

  public static final int view_tree_on_back_pressed_dispatcher_owner = 0x7f090798;

  public static final int view_tree_saved_state_registry_owner = 0x7f090799;

  public static final int view_tree_view_model_store_owner = 0x7f09079a;

  public static final int view_underscore = 0x7f09079b;

  public static final int visible = 0x7f09079e;

  public static final int visible_led_tip = 0x7f09079f;

  public static final int visible_removing_fragment_view_tag = 0x7f0907a0;

  public static final int voice_layout = 0x7f0907a1;

  public static final int voice_rv = 0x7f0907a2;

  public static final int vp_month = 0x7f0907a3;

  public static final int vp_pager = 0x7f0907a4;

  public static final int vp_week = 0x7f0907a5;

  public static final int waiting_layout = 0x7f0907a7;

  public static final int waiting_tv = 0x7f0907a8;

  public static final int water_mark = 0x7f0907a9;

  public static final int water_mark_container = 0x7f0907aa;

  public static final int water_mark_fragment = 0x7f0907ab;

  public static final int water_mark_rv = 0x7f0907ac;

  public static final int wdr_container = 0x7f0907ad;

  public static final int wdr_fragment = 0x7f0907ae;

  public static final int wdr_nav = 0x7f0907af;

  public static final int wdr_rv = 0x7f0907b0;

  public static final int web_view_content = 0x7f0907b1;

  public static final int week_cl = 0x7f0907b2;

  public static final int west = 0x7f0907b3;

  public static final int wide = 0x7f0907b4;

  public static final int withText = 0x7f0907b6;

  public static final int withinBounds = 0x7f0907b7;

  public static final int work_mode_appbar = 0x7f0907b8;

  public static final int work_mode_rv = 0x7f0907b9;

  public static final int wrap = 0x7f0907ba;

  public static final int wrap_content = 0x7f0907bb;

  public static final int wrap_content_constrained = 0x7f0907bc;

  public static final int x_left = 0x7f0907bd;

  public static final int x_right = 0x7f0907be;

  public static final int year = 0x7f0907bf;

  public static final int year_ic_left = 0x7f0907c0;

  public static final int year_ic_right = 0x7f0907c1;

  public static final int zero_corner_chip = 0x7f0907c2;

  /**
   * zoom is the highest entry in the class, 0x07c3, which is 1987, or 2131298243 in decimal. Since
   * the type byte is fixed, values stay below 0x7f0a0000 as long as the entry fits in 16 bits.
   */
  public static final int zoom = 0x7f0907c3;

  /**
   * The fields from here down are blank finals: each gets its value only in the static block. Java
   * requires that block to assign every one exactly once, so dropping or repeating an assignment
   * fails to compile. As they are not constant expressions, they cannot be switch case labels, and
   * readers must compare them with if and else instead.
   */
  public static final int answer_tv;

  public static final int app_bar;

  public static final int app_bar_layout;

  public static final int bottom_sheet_layout;

  public static final int btn_cancel;

  public static final int btn_confirm;

  public static final int btn_divider;

  public static final int cancel_tv;

  public static final int card_video;

  public static final int cl_image;

  public static final int container_tab;

  public static final int coordinator;

  public static final int ctrl_layout;

  public static final int doorbell_name_tv;

  public static final int doorbell_timer;

  public static final int download_file;

  public static final int fl_bottom_sheet;

  public static final int fragment_frame;

  public static final int frame_content;

  public static final int guideline;

  public static final int guideline2;

  public static final int hang_up_tv;

  public static final int include_video_layout;

  /**
   * iv is assigned 0x7f090303 in the static block.
   */
  public static final int iv;

  public static final int iv_base_station;

  public static final int iv_disconnect;

  public static final int iv_doorbell;

  public static final int iv_end;

  public static final int iv_end2;

  public static final int iv_no_disturb;

  public static final int iv_start;

  public static final int label_tv;

  public static final int layout_end;

  public static final int layout_middle;

  public static final int layout_start;

  public static final int line1;

  public static final int line2;

  public static final int live_tool;

  public static final int ll_dialog;

  public static final int record_view;

  public static final int reply_rv;

  public static final int ripple_view;

  public static final int rv;

  public static final int setting_iv;

  public static final int setting_rv;

  public static final int surface_view1;

  public static final int surface_view2;

  /**
   * tv is assigned 0x7f0906a5 in the static block.
   */
  public static final int tv;

  public static final int tv_end;

  public static final int tv_message;

  public static final int tv_title;

  public static final int two_area_rl;

  public static final int two_area_tv;

  public static final int view_bg;

  public static final int view_divider;

  // These ids are assigned at class initialization, not as compile-time constants.
  static {
    // Values are listed in the same name order as the declarations above and rise with it. Each
    // fits into a gap of the constant list. Here 0xdb lies between answer_to_setting at 0xda and
    // antiClockwise at 0xdc.
    answer_tv = 0x7f0900db;
    app_bar = 0x7f0900de;
    app_bar_layout = 0x7f0900df;
    bottom_sheet_layout = 0x7f090109;
    btn_cancel = 0x7f090118;
    btn_confirm = 0x7f09011a;
    btn_divider = 0x7f09011e;
    cancel_tv = 0x7f090158;
    card_video = 0x7f090159;
    cl_image = 0x7f090189;
    container_tab = 0x7f0901a8;
    coordinator = 0x7f0901b1;
    ctrl_layout = 0x7f0901b7;
    doorbell_name_tv = 0x7f0901fd;
    doorbell_timer = 0x7f090200;
    download_file = 0x7f090201;
    fl_bottom_sheet = 0x7f090257;
    fragment_frame = 0x7f090267;
    frame_content = 0x7f09026b;
    // guideline and guideline2 receive 0x288 and 0x28a, which sit around the constant guideline1
    // at 0x289.
    guideline = 0x7f090288;
    guideline2 = 0x7f09028a;
    hang_up_tv = 0x7f090294;
    include_video_layout = 0x7f0902c2;
    // iv gets 0x303, so a number printed in a log for it reads 2131297027.
    iv = 0x7f090303;
    iv_base_station = 0x7f090314;
    iv_disconnect = 0x7f090333;
    iv_doorbell = 0x7f090334;
    iv_end = 0x7f09033f;
    iv_end2 = 0x7f090340;
    iv_no_disturb = 0x7f09036e;
    // iv_start is placed at 0x3ae, right after iv_spotlight_land at 0x3ad and before iv_status at
    // 0x3af.
    iv_start = 0x7f0903ae;
    label_tv = 0x7f0903c5;
    layout_end = 0x7f0903da;
    layout_middle = 0x7f0903e3;
    layout_start = 0x7f0903ef;
    line1 = 0x7f090402;
    line2 = 0x7f090403;
    live_tool = 0x7f09041c;
    ll_dialog = 0x7f090421;
    record_view = 0x7f090554;
    reply_rv = 0x7f090583;
    ripple_view = 0x7f09058a;
    // rv gets 0x598, and reply_rv just above gets 0x583. The two values share no pattern beyond
    // name order.
    rv = 0x7f090598;
    setting_iv = 0x7f0905e1;
    setting_rv = 0x7f0905e3;
    surface_view1 = 0x7f09063a;
    surface_view2 = 0x7f09063b;
    tv = 0x7f0906a5;
    tv_end = 0x7f0906d6;
    tv_message = 0x7f090707;
    // tv_title gets 0x750, which fills the entry between the constants tv_tips3 (0x74f) and tv_to
    // (0x751).
    tv_title = 0x7f090750;
    two_area_rl = 0x7f090768;
    two_area_tv = 0x7f090769;
    view_bg = 0x7f090791;
    // view_divider gets 0x792 and view_bg gets 0x791. Both sit just before the constant
    // view_offset_helper at 0x793.
    view_divider = 0x7f090792;
  }

  /**
   * The private constructor keeps other classes from creating instances. Together with the final
   * class, this leaves static field access as the only way to use it.
   */
  private R$id() {}
}
