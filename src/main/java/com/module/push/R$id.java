/*
 * Defines a fixed table of named int constants that the rest of the module reads by name. Every
 * constant is a static final int set from a hex literal between 0x7f090000 and 0x7f0907c2. Names
 * are listed in character-code order, capitals before lowercase, and each value is strictly larger
 * than the one before it. Name order and value order therefore agree, and no two constants share a
 * value. Because each field is a compile-time constant, the Java compiler copies its value into
 * every class that reads it, so a changed value only reaches callers that are compiled again.
 */
package com.module.push;

/**
 * Final, and its only constructor is private, so it can be neither subclassed nor instantiated
 * from another class. Callers reach the values through static field references such as R$id.title,
 * which the compiler replaces with the literal itself.
 */
public final class R$id {
  /**
   * Smallest value in the table, 0x7f090000. Its top byte 0x7f is below 0x80, so this value and
   * every later one is a positive int. None of them equals 0, which Android resource APIs treat as
   * no resource, or View.NO_ID, which is -1.
   */
  public static final int ALT = 0x7f090000;

  /**
   * BOTTOM_END precedes BOTTOM_START because 'E' sorts before 'S', and their values follow the
   * same order: 0x7f090001, then 0x7f090002.
   */
  public static final int BOTTOM_END = 0x7f090001;

  public static final int BOTTOM_START = 0x7f090002;

  /**
   * The value jumps from 0x7f090002 to 0x7f090007 here. Jumps like this recur throughout the
   * table, so no constant's value can be computed as its predecessor plus one; each must be
   * referenced by its own name.
   */
  public static final int CTRL = 0x7f090007;

  public static final int FUNCTION = 0x7f09000d;

  public static final int META = 0x7f09000f;

  public static final int NO_DEBUG = 0x7f090011;

  /**
   * SHIFT and the three SHOW_ names fill 0x7f09001c through 0x7f09001f with no gap. SHIFT comes
   * first because 'I' (0x49) sorts before 'O' (0x4f).
   */
  public static final int SHIFT = 0x7f09001c;

  /**
   * SHOW_ALL precedes SHOW_PATH ('A' before 'P'), and SHOW_PATH precedes SHOW_PROGRESS ('A' before
   * 'R'), matching values 0x1d, 0x1e and 0x1f in the low byte.
   */
  public static final int SHOW_ALL = 0x7f09001d;

  public static final int SHOW_PATH = 0x7f09001e;

  public static final int SHOW_PROGRESS = 0x7f09001f;

  public static final int SYM = 0x7f090020;

  /**
   * TOP_END (0x7f090027) and TOP_START (0x7f090028) are the last two capitalized names. SYM, just
   * before them at 0x7f090020, sorts ahead of both because 'S' comes before 'T'.
   */
  public static final int TOP_END = 0x7f090027;

  public static final int TOP_START = 0x7f090028;

  /**
   * This is the first lowercase name. Every capital letter has a smaller character code than any
   * lowercase letter, so accelerate comes after TOP_START, and its value 0x7f090036 is above
   * TOP_START's 0x7f090028.
   */
  public static final int accelerate = 0x7f090036;

  public static final int accessibility_action_clickable_span = 0x7f090039;

  /**
   * This starts a numbered run, _0 through _31, that fills 0x7f09003a to 0x7f090059 without gaps.
   * The order is by string, not by number, so base plus n does not give entry n. For example,
   * 0x7f09003a plus 2 is 0x7f09003c, which is _10, while _2 is 0x7f090046.
   */
  public static final int accessibility_custom_action_0 = 0x7f09003a;

  public static final int accessibility_custom_action_1 = 0x7f09003b;

  /**
   * _10 directly follows _1 (0x7f09003b) because "_1" is a prefix of "_10", and a shorter prefix
   * always sorts first. _10 through _19 then take the ten values 0x7f09003c to 0x7f090045.
   */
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
   * _2 lands at 0x7f090046, twelve steps past _0, because _1 and the ten names _10 to _19 sort
   * before it.
   */
  public static final int accessibility_custom_action_2 = 0x7f090046;

  /**
   * _20 through _29 occupy 0x7f090047 to 0x7f090050, directly after _2, following the same prefix
   * rule as the _1 group.
   */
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

  /**
   * _3 comes only after _29, at 0x7f090051. Its only two-digit neighbours, _30 and _31, follow at
   * 0x52 and 0x53 in the low byte.
   */
  public static final int accessibility_custom_action_3 = 0x7f090051;

  public static final int accessibility_custom_action_30 = 0x7f090052;

  public static final int accessibility_custom_action_31 = 0x7f090053;

  /**
   * From _4 on, no two-digit names interleave. _4 through _9 take 0x7f090054 to 0x7f090059, so
   * each of them equals 0x7f09003a plus n plus 26; for _9 that is 0x3a + 31 = 0x59.
   */
  public static final int accessibility_custom_action_4 = 0x7f090054;

  public static final int accessibility_custom_action_5 = 0x7f090055;

  public static final int accessibility_custom_action_6 = 0x7f090056;

  public static final int accessibility_custom_action_7 = 0x7f090057;

  public static final int accessibility_custom_action_8 = 0x7f090058;

  public static final int accessibility_custom_action_9 = 0x7f090059;

  /**
   * The digit '0' (0x30) sorts before every capital letter, so action0 at 0x7f09005d precedes
   * actionDown, actionDownUp and actionUp, which take 0x5e, 0x5f and 0x60 in the low byte.
   */
  public static final int action0 = 0x7f09005d;

  public static final int actionDown = 0x7f09005e;

  /**
   * actionDownUp follows actionDown because the shorter name is its prefix. actionUp then follows
   * both because 'U' sorts after 'D'.
   */
  public static final int actionDownUp = 0x7f09005f;

  public static final int actionUp = 0x7f090060;

  /**
   * Underscore (0x5f) sorts after every capital letter, including 'U' (0x55). The action_ names
   * therefore begin here at 0x7f090092, after actionUp at 0x7f090060, and run in name order up to
   * action_text.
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

  public static final int action_image = 0x7f09009e;

  public static final int action_menu_divider = 0x7f09009f;

  public static final int action_menu_presenter = 0x7f0900a0;

  public static final int action_mode_bar = 0x7f0900a1;

  public static final int action_mode_bar_stub = 0x7f0900a2;

  public static final int action_mode_close_button = 0x7f0900a3;

  public static final int action_text = 0x7f0900b5;

  /**
   * actions (0x7f0900ba) comes after every action_ name because 's' (0x73) sorts after '_' (0x5f).
   * The value order stays strictly increasing across this switch.
   */
  public static final int actions = 0x7f0900ba;

  public static final int activity_chooser_view_content = 0x7f0900bb;

  public static final int add = 0x7f0900bc;

  public static final int adjust_height = 0x7f0900bf;

  public static final int adjust_width = 0x7f0900c0;

  public static final int alarm_src = 0x7f0900c3;

  public static final int alertTitle = 0x7f0900d0;

  public static final int aligned = 0x7f0900d2;

  public static final int all = 0x7f0900d3;

  public static final int allStates = 0x7f0900d4;

  public static final int always = 0x7f0900d5;

  public static final int animateToEnd = 0x7f0900d7;

  public static final int animateToStart = 0x7f0900d8;

  public static final int antiClockwise = 0x7f0900dc;

  public static final int anticipate = 0x7f0900dd;

  /**
   * app_bar_layout (0x7f0900df) precedes appbar (0x7f0900e1) because underscore sorts before the
   * lowercase 'b'. Underscored names sit before their run-together lookalikes throughout the
   * table.
   */
  public static final int app_bar_layout = 0x7f0900df;

  public static final int appbar = 0x7f0900e1;

  public static final int arc = 0x7f0900e2;

  /**
   * asConfigured precedes async at the next value because capital 'C' sorts before lowercase 'y'.
   * Mixed-case names are ordered by raw character code, not case-insensitively.
   */
  public static final int asConfigured = 0x7f0900e5;

  public static final int async = 0x7f0900e6;

  public static final int auto = 0x7f0900f2;

  /**
   * autoComplete, autoCompleteToEnd and autoCompleteToStart follow auto at consecutive values
   * 0xf3, 0xf4 and 0xf5 in the low byte, each name extending the one before it.
   */
  public static final int autoComplete = 0x7f0900f3;

  public static final int autoCompleteToEnd = 0x7f0900f4;

  public static final int autoCompleteToStart = 0x7f0900f5;

  public static final int barrier = 0x7f0900fd;

  public static final int base_webview = 0x7f0900fe;

  public static final int baseline = 0x7f0900ff;

  public static final int beginning = 0x7f090102;

  public static final int bestChoice = 0x7f090103;

  public static final int blocking = 0x7f090104;

  /**
   * both_month_week_view (0x7f090105) comes before bottom (0x7f090106) because the fourth
   * characters compare 'h' against 't'.
   */
  public static final int both_month_week_view = 0x7f090105;

  public static final int bottom = 0x7f090106;

  public static final int bounce = 0x7f09010a;

  /**
   * bt_circle (0x7f09010e) precedes every btn_ name because '_' sorts before 'n'.
   */
  public static final int bt_circle = 0x7f09010e;

  public static final int btn_add = 0x7f090113;

  public static final int btn_cancel = 0x7f090118;

  public static final int btn_confirm = 0x7f09011a;

  public static final int btn_divider = 0x7f09011e;

  /**
   * btn_divider1 follows btn_divider at the next value, 0x7f09011f, since the shorter name is its
   * prefix.
   */
  public static final int btn_divider1 = 0x7f09011f;

  public static final int btn_retry = 0x7f090134;

  /**
   * button1, button2 and button3 take 0x7f090142 to 0x7f090144. buttonPanel follows at 0x145
   * because 'P' sorts after the digits, and button_group at 0x146 because '_' sorts after 'P'.
   */
  public static final int button1 = 0x7f090142;

  public static final int button2 = 0x7f090143;

  public static final int button3 = 0x7f090144;

  public static final int buttonPanel = 0x7f090145;

  public static final int button_group = 0x7f090146;

  public static final int calendar_dialog = 0x7f09014b;

  public static final int calendar_view = 0x7f09014c;

  public static final int callMeasure = 0x7f09014d;

  public static final int cancel_action = 0x7f090156;

  public static final int cancel_button = 0x7f090157;

  public static final int carryVelocity = 0x7f09015a;

  public static final int center = 0x7f090165;

  public static final int center_horizontal = 0x7f090166;

  public static final int center_vertical = 0x7f090167;

  public static final int chain = 0x7f090168;

  public static final int chain2 = 0x7f090169;

  public static final int checkbox = 0x7f090174;

  public static final int checked = 0x7f090176;

  public static final int chinese = 0x7f090178;

  /**
   * chip, chip1, chip2, chip3 and chip_group occupy the five consecutive values 0x7f090179 to
   * 0x7f09017d, ordered as prefix, then digits, then underscore.
   */
  public static final int chip = 0x7f090179;

  public static final int chip1 = 0x7f09017a;

  public static final int chip2 = 0x7f09017b;

  public static final int chip3 = 0x7f09017c;

  public static final int chip_group = 0x7f09017d;

  public static final int chronometer = 0x7f090180;

  public static final int circle_center = 0x7f090181;

  public static final int cl_calendar = 0x7f090186;

  public static final int cl_year_layout = 0x7f090192;

  public static final int clear_text = 0x7f090195;

  public static final int clip_horizontal = 0x7f090196;

  public static final int clip_vertical = 0x7f090197;

  public static final int clockwise = 0x7f090198;

  public static final int closest = 0x7f09019b;

  public static final int collapseActionView = 0x7f09019d;

  public static final int confirm_button = 0x7f0901a2;

  public static final int constraint = 0x7f0901a4;

  public static final int container = 0x7f0901a5;

  public static final int content = 0x7f0901a9;

  public static final int contentPanel = 0x7f0901aa;

  public static final int content_rv = 0x7f0901ae;

  public static final int contiguous = 0x7f0901af;

  public static final int continuousVelocity = 0x7f0901b0;

  public static final int coordinator = 0x7f0901b1;

  /**
   * cos precedes count because 's' sorts before 'u'. counterclockwise, which has count as its
   * prefix, follows count at 0x7f0901b4.
   */
  public static final int cos = 0x7f0901b2;

  public static final int count = 0x7f0901b3;

  public static final int counterclockwise = 0x7f0901b4;

  public static final int currentState = 0x7f0901ba;

  public static final int custom = 0x7f0901bc;

  public static final int customPanel = 0x7f0901bd;

  public static final int cut = 0x7f0901c0;

  public static final int dark = 0x7f0901c1;

  public static final int dataBinding = 0x7f0901c2;

  public static final int date_picker_actions = 0x7f0901c4;

  public static final int decelerate = 0x7f0901c9;

  public static final int decelerateAndComplete = 0x7f0901ca;

  public static final int decor_content_parent = 0x7f0901cb;

  public static final int default_activity_button = 0x7f0901cc;

  public static final int default_mode = 0x7f0901cd;

  public static final int deltaRelative = 0x7f0901d2;

  public static final int design_bottom_sheet = 0x7f0901d4;

  public static final int design_menu_item_action_area = 0x7f0901d5;

  public static final int design_menu_item_action_area_stub = 0x7f0901d6;

  public static final int design_menu_item_text = 0x7f0901d7;

  public static final int design_navigation_view = 0x7f0901d8;

  public static final int dialog_button = 0x7f0901e8;

  public static final int dialog_container = 0x7f0901e9;

  public static final int dialog_get_verification_code = 0x7f0901ea;

  public static final int dialog_progress = 0x7f0901eb;

  public static final int disableHome = 0x7f0901ee;

  public static final int disabled = 0x7f0901f2;

  public static final int disjoint = 0x7f0901f3;

  public static final int divider = 0x7f0901f4;

  /**
   * The eight drag names fill 0x7f090206 to 0x7f09020d with no gap. Their order is by the letter
   * after "drag": A, C, D, E, L, R, S, U.
   */
  public static final int dragAnticlockwise = 0x7f090206;

  public static final int dragClockwise = 0x7f090207;

  public static final int dragDown = 0x7f090208;

  public static final int dragEnd = 0x7f090209;

  public static final int dragLeft = 0x7f09020a;

  public static final int dragRight = 0x7f09020b;

  public static final int dragStart = 0x7f09020c;

  public static final int dragUp = 0x7f09020d;

  public static final int dropdown_menu = 0x7f09020e;

  /**
   * easeIn (0x7f09020f) precedes easeInOut (0x7f090210) by the prefix rule. easeOut (0x7f090211)
   * comes last because 'O' sorts after 'I'.
   */
  public static final int easeIn = 0x7f09020f;

  public static final int easeInOut = 0x7f090210;

  public static final int easeOut = 0x7f090211;

  public static final int east = 0x7f090212;

  public static final int edit_content = 0x7f090218;

  public static final int edit_input_tips = 0x7f090219;

  public static final int edit_message = 0x7f09021b;

  public static final int edit_query = 0x7f09021d;

  public static final int edit_title = 0x7f09021f;

  public static final int elastic = 0x7f090220;

  public static final int end = 0x7f090223;

  public static final int endToStart = 0x7f090224;

  public static final int end_padder = 0x7f090225;

  public static final int english = 0x7f090227;

  public static final int enterAlways = 0x7f090228;

  public static final int enterAlwaysCollapsed = 0x7f090229;

  public static final int et_input = 0x7f090230;

  public static final int et_password_input = 0x7f090231;

  public static final int exitUntilCollapsed = 0x7f090237;

  public static final int expand = 0x7f090238;

  public static final int expand_activities_button = 0x7f090239;

  public static final int expanded_menu = 0x7f09023b;

  public static final int fade = 0x7f09023c;

  public static final int fill = 0x7f09023e;

  public static final int fill_horizontal = 0x7f090242;

  public static final int fill_vertical = 0x7f090243;

  public static final int filled = 0x7f090244;

  public static final int first_day_of_month = 0x7f090250;

  public static final int fixed = 0x7f090255;

  public static final int flip = 0x7f09025f;

  public static final int floating = 0x7f090260;

  public static final int forever = 0x7f090262;

  public static final int fragment_container = 0x7f090265;

  /**
   * fragment_container_view_tag sits one value above fragment_container (0x7f090265 then
   * 0x7f090266), the shorter name again sorting first.
   */
  public static final int fragment_container_view_tag = 0x7f090266;

  public static final int frameContent = 0x7f090269;

  public static final int frost = 0x7f09026e;

  public static final int ghost_view = 0x7f090272;

  public static final int ghost_view_holder = 0x7f090273;

  public static final int glide_custom_view_target_tag = 0x7f090274;

  public static final int gone = 0x7f090277;

  public static final int group_divider = 0x7f090282;

  public static final int guideline = 0x7f090288;

  public static final int header_title = 0x7f090295;

  public static final int high = 0x7f090298;

  public static final int home = 0x7f09029b;

  public static final int homeAsUp = 0x7f09029c;

  public static final int honorRequest = 0x7f09029f;

  public static final int horizontal_only = 0x7f0902a0;

  public static final int hour_wheel = 0x7f0902a1;

  public static final int icon = 0x7f0902a6;

  public static final int icon_group = 0x7f0902a7;

  public static final int icon_only = 0x7f0902a8;

  public static final int ifRoom = 0x7f0902a9;

  public static final int ignore = 0x7f0902aa;

  public static final int ignoreRequest = 0x7f0902ab;

  public static final int image = 0x7f0902b0;

  public static final int immediateStop = 0x7f0902b4;

  public static final int included = 0x7f0902c4;

  public static final int info = 0x7f0902c5;

  public static final int invisible = 0x7f0902cb;

  public static final int inward = 0x7f0902d0;

  public static final int italic = 0x7f0902d3;

  public static final int item_touch_helper_previous_elevation = 0x7f0902fd;

  public static final int iv_alarm_close = 0x7f09030b;

  public static final int iv_btn_close = 0x7f090317;

  public static final int iv_delete = 0x7f09032c;

  public static final int iv_end = 0x7f09033f;

  public static final int iv_menu_selected = 0x7f090367;

  public static final int iv_pic = 0x7f090376;

  public static final int iv_pic1 = 0x7f090377;

  public static final int iv_pic2 = 0x7f090378;

  public static final int iv_right_icon = 0x7f090386;

  public static final int iv_search = 0x7f09038b;

  public static final int iv_simple = 0x7f09039b;

  public static final int iv_start = 0x7f0903ae;

  public static final int iv_title = 0x7f0903b8;

  public static final int jumpToEnd = 0x7f0903c2;

  public static final int jumpToStart = 0x7f0903c3;

  public static final int labeled = 0x7f0903c6;

  public static final int last_select_day = 0x7f0903ca;

  public static final int last_select_day_ignore_current = 0x7f0903cb;

  public static final int layout = 0x7f0903cc;

  public static final int layout_end = 0x7f0903da;

  public static final int layout_loading_failed = 0x7f0903e2;

  public static final int layout_middle = 0x7f0903e3;

  public static final int layout_start = 0x7f0903ef;

  public static final int left = 0x7f0903fd;

  public static final int leftToRight = 0x7f0903fe;

  public static final int light = 0x7f090400;

  public static final int line = 0x7f090401;

  /**
   * line1 is 0x7f090402 and line3 is 0x7f090404. The number inside a name does not predict the
   * value, so the value between them cannot be inferred to belong to a line2.
   */
  public static final int line1 = 0x7f090402;

  public static final int line3 = 0x7f090404;

  public static final int linear = 0x7f09040b;

  public static final int list = 0x7f09040c;

  public static final int listMode = 0x7f09040d;

  public static final int list_item = 0x7f09040e;

  public static final int ll_dialog = 0x7f090421;

  public static final int ll_input = 0x7f090424;

  public static final int ll_pdf_loader = 0x7f090427;

  public static final int ll_week = 0x7f090432;

  public static final int loading_progress = 0x7f090438;

  public static final int loading_tv = 0x7f09043c;

  public static final int low = 0x7f090448;

  /**
   * masked, match_constraint and match_parent take 0x7f09044f to 0x7f090451. The material_ names
   * then run contiguously from 0x7f090452. match_ comes before material_ because 'c' sorts before
   * 't'.
   */
  public static final int masked = 0x7f09044f;

  public static final int match_constraint = 0x7f090450;

  public static final int match_parent = 0x7f090451;

  public static final int material_clock_display = 0x7f090452;

  public static final int material_clock_face = 0x7f090453;

  public static final int material_clock_hand = 0x7f090454;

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

  /**
   * material_value_index (0x7f090464) closes the material_ run. The run continues without a gap
   * through media_actions, medium, message and messageText up to 0x7f090468.
   */
  public static final int material_value_index = 0x7f090464;

  public static final int media_actions = 0x7f090465;

  public static final int medium = 0x7f090466;

  public static final int message = 0x7f090467;

  public static final int messageText = 0x7f090468;

  public static final int middle = 0x7f090477;

  public static final int mini = 0x7f090478;

  public static final int minute_wheel = 0x7f090479;

  public static final int mobile = 0x7f09047a;

  /**
   * mode24 and mode48 precede the mode_ names because digits sort before underscore. Within the
   * pair, '2' sorts before '4'.
   */
  public static final int mode24 = 0x7f09047c;

  public static final int mode48 = 0x7f09047d;

  public static final int mode_all = 0x7f09047e;

  public static final int mode_fix = 0x7f09047f;

  public static final int mode_only_current = 0x7f090480;

  /**
   * mon (0x7f090482) precedes month (0x7f090483) by the prefix rule. The month_ names then take
   * 0x484 to 0x48b before motion_base, since 'n' sorts before 't'.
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

  /**
   * The mtrl_ names form an unbroken run from 0x7f090491 to 0x7f0904a7. Their relative order is
   * purely by the characters after the shared prefix.
   */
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

  public static final int name = 0x7f0904ab;

  public static final int nav_controller_view_tag = 0x7f0904af;

  public static final int nav_host_fragment_container = 0x7f0904b1;

  public static final int navigation_bar_item_icon_view = 0x7f0904b4;

  public static final int navigation_bar_item_labels_group = 0x7f0904b5;

  public static final int navigation_bar_item_large_label_view = 0x7f0904b6;

  public static final int navigation_bar_item_small_label_view = 0x7f0904b7;

  public static final int navigation_header_container = 0x7f0904ba;

  public static final int negativeBtn = 0x7f0904be;

  public static final int negativeLayout = 0x7f0904bf;

  public static final int network_tips = 0x7f0904c1;

  public static final int never = 0x7f0904c2;

  public static final int neverCompleteToEnd = 0x7f0904c3;

  public static final int neverCompleteToStart = 0x7f0904c4;

  public static final int noState = 0x7f0904cd;

  /**
   * none, nonnull and normal are consecutive (0x7f0904cf to 0x7f0904d1). Their order comes from
   * the third letter: 'n' before 'r', with none before nonnull because 'e' sorts before 'n'.
   */
  public static final int none = 0x7f0904cf;

  public static final int nonnull = 0x7f0904d0;

  public static final int normal = 0x7f0904d1;

  public static final int north = 0x7f0904d4;

  public static final int notification_background = 0x7f0904d5;

  public static final int notification_main_column = 0x7f0904d6;

  public static final int notification_main_column_container = 0x7f0904d7;

  public static final int off = 0x7f0904d9;

  /**
   * on (0x7f0904db) precedes onAttachStateChangeListener and onDateChanged by the prefix rule.
   * Those two follow at 0x4dc and 0x4dd because 'A' sorts before 'D'.
   */
  public static final int on = 0x7f0904db;

  public static final int onAttachStateChangeListener = 0x7f0904dc;

  public static final int onDateChanged = 0x7f0904dd;

  public static final int only_month_view = 0x7f0904df;

  public static final int only_week_view = 0x7f0904e0;

  public static final int outline = 0x7f0904e2;

  public static final int outward = 0x7f0904e3;

  public static final int overlay_view = 0x7f0904e4;

  public static final int overshoot = 0x7f0904e5;

  public static final int packed = 0x7f0904e7;

  public static final int parallax = 0x7f0904e9;

  public static final int parent = 0x7f0904ea;

  public static final int parentPanel = 0x7f0904eb;

  public static final int parentRelative = 0x7f0904ec;

  public static final int parent_matrix = 0x7f0904ed;

  public static final int password_toggle = 0x7f0904f0;

  public static final int path = 0x7f0904f1;

  public static final int pathRelative = 0x7f0904f2;

  public static final int pdf_page_iv = 0x7f0904f5;

  public static final int pdf_root_view = 0x7f0904f6;

  public static final int pdf_view = 0x7f0904f7;

  public static final int percent = 0x7f0904fe;

  public static final int permissionIcon = 0x7f090500;

  public static final int permissionText = 0x7f090501;

  public static final int permissionsLayout = 0x7f090502;

  public static final int pic_card_view = 0x7f09050b;

  public static final int picker_cl = 0x7f09050c;

  public static final int picker_divider = 0x7f09050d;

  public static final int picker_divider2 = 0x7f09050e;

  public static final int pin = 0x7f09050f;

  public static final int position = 0x7f090521;

  public static final int positiveBtn = 0x7f090522;

  public static final int positiveLayout = 0x7f090523;

  public static final int postLayout = 0x7f090525;

  public static final int progress_circular = 0x7f09053d;

  public static final int progress_horizontal = 0x7f09053e;

  public static final int radio = 0x7f090548;

  public static final int range_mode = 0x7f090549;

  public static final int rectangles = 0x7f090555;

  public static final int recycler = 0x7f09055a;

  public static final int reload_tv = 0x7f090580;

  public static final int reverseSawtooth = 0x7f090585;

  public static final int right = 0x7f090586;

  public static final int rightToLeft = 0x7f090587;

  public static final int right_icon = 0x7f090588;

  public static final int right_side = 0x7f090589;

  public static final int rounded = 0x7f090595;

  public static final int row_index_key = 0x7f090596;

  public static final int rv_menu = 0x7f0905a1;

  public static final int rv_month = 0x7f0905a2;

  public static final int rv_photo_select = 0x7f0905a3;

  public static final int rv_type = 0x7f0905a7;

  public static final int rv_year = 0x7f0905a9;

  /**
   * sat (0x7f0905aa) precedes save_non_transition_alpha (0x7f0905ab) because 't' sorts before 'v'
   * at the third character.
   */
  public static final int sat = 0x7f0905aa;

  public static final int save_non_transition_alpha = 0x7f0905ab;

  public static final int save_overlay_view = 0x7f0905ac;

  public static final int sawtooth = 0x7f0905ae;

  public static final int scale = 0x7f0905af;

  public static final int screen = 0x7f0905b7;

  public static final int scroll = 0x7f0905b8;

  public static final int scrollIndicatorDown = 0x7f0905b9;

  public static final int scrollIndicatorUp = 0x7f0905ba;

  public static final int scrollView = 0x7f0905bb;

  public static final int scrollable = 0x7f0905bc;

  public static final int search_badge = 0x7f0905c0;

  public static final int search_bar = 0x7f0905c1;

  public static final int search_button = 0x7f0905c2;

  public static final int search_close_btn = 0x7f0905c3;

  public static final int search_edit_frame = 0x7f0905c4;

  public static final int search_go_btn = 0x7f0905c5;

  public static final int search_mag_icon = 0x7f0905c7;

  public static final int search_plate = 0x7f0905c8;

  public static final int search_src_text = 0x7f0905c9;

  public static final int search_voice_btn = 0x7f0905cb;

  public static final int second_wheel = 0x7f0905cc;

  public static final int select_dialog_listview = 0x7f0905d2;

  public static final int select_layout = 0x7f0905d4;

  public static final int selected = 0x7f0905da;

  public static final int selection_type = 0x7f0905dc;

  /**
   * sharedValueSet and sharedValueUnset are adjacent (0x7f0905e9, 0x7f0905ea), 'S' sorting before
   * 'U'.
   */
  public static final int sharedValueSet = 0x7f0905e9;

  public static final int sharedValueUnset = 0x7f0905ea;

  public static final int shortcut = 0x7f0905eb;

  public static final int showCustom = 0x7f0905ec;

  public static final int showHome = 0x7f0905ed;

  public static final int showTitle = 0x7f0905ee;

  public static final int shrink = 0x7f0905f0;

  public static final int sin = 0x7f0905f1;

  public static final int single_mode = 0x7f0905f3;

  public static final int skipped = 0x7f0905f6;

  public static final int slide = 0x7f0905f7;

  public static final int slide_block = 0x7f0905f8;

  public static final int sliding_pane_detail_container = 0x7f0905f9;

  public static final int sliding_pane_layout = 0x7f0905fa;

  public static final int snackbar_action = 0x7f090607;

  public static final int snackbar_text = 0x7f090608;

  public static final int snap = 0x7f090609;

  public static final int south = 0x7f090610;

  public static final int spacer = 0x7f090611;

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

  public static final int stretch = 0x7f09062e;

  public static final int submenuarrow = 0x7f090633;

  public static final int submit_area = 0x7f090634;

  public static final int sun = 0x7f090636;

  public static final int tabMode = 0x7f090642;

  /**
   * Android's View.setTag(int, Object) rejects a key whose top byte is below 2. Every value in
   * this table has 0x7f there, so any of them passes that check. The tag_ names shown run
   * contiguously from 0x7f090646 to 0x7f090652.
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

  /**
   * The four test_ names take 0x7f090658 to 0x7f09065b. checkbox precedes radiobutton, and within
   * each pair android_ precedes app_ because 'n' sorts before 'p'.
   */
  public static final int test_checkbox_android_button_tint = 0x7f090658;

  public static final int test_checkbox_app_button_tint = 0x7f090659;

  public static final int test_radiobutton_android_button_tint = 0x7f09065a;

  public static final int test_radiobutton_app_button_tint = 0x7f09065b;

  /**
   * text and text2 are 0x7f09065c and 0x7f09065d. textSpacerNoButtons and textSpacerNoTitle
   * follow, then textWatcher, then text_input_ names. This follows the order digit, then capital S
   * and W, then underscore.
   */
  public static final int text = 0x7f09065c;

  public static final int text2 = 0x7f09065d;

  public static final int textSpacerNoButtons = 0x7f09065f;

  public static final int textSpacerNoTitle = 0x7f090660;

  public static final int textWatcher = 0x7f090663;

  public static final int text_input_end_icon = 0x7f090664;

  public static final int text_input_error_icon = 0x7f090665;

  public static final int text_input_start_icon = 0x7f090666;

  /**
   * textinput_counter (0x7f090667) follows every text_input_ name because lowercase 'i' sorts
   * after '_'. Two similar-looking names can therefore sit several values apart.
   */
  public static final int textinput_counter = 0x7f090667;

  public static final int textinput_error = 0x7f090668;

  public static final int textinput_helper_text = 0x7f09066a;

  public static final int textinput_placeholder = 0x7f09066b;

  public static final int textinput_prefix_text = 0x7f09066c;

  public static final int textinput_suffix_text = 0x7f09066d;

  /**
   * this_day, this_month, this_week and this_year fill 0x7f09066e to 0x7f090671 with no gap,
   * ordered by first letter after the prefix.
   */
  public static final int this_day = 0x7f09066e;

  public static final int this_month = 0x7f09066f;

  public static final int this_week = 0x7f090670;

  public static final int this_year = 0x7f090671;

  public static final int time = 0x7f090674;

  public static final int time_picker_title = 0x7f090676;

  public static final int title = 0x7f090688;

  public static final int titleDividerNoCustom = 0x7f090689;

  public static final int title_template = 0x7f09068d;

  public static final int toolbar = 0x7f090691;

  public static final int top = 0x7f090692;

  public static final int topPanel = 0x7f090693;

  public static final int touch_outside = 0x7f090699;

  public static final int transition_current_scene = 0x7f09069c;

  public static final int transition_layout_save = 0x7f09069d;

  public static final int transition_position = 0x7f09069e;

  public static final int transition_scene_layoutid_cache = 0x7f09069f;

  public static final int transition_transform = 0x7f0906a0;

  public static final int triangle = 0x7f0906a1;

  /**
   * The tv_ names are not contiguous; for example, tv_guide_title2 is 0x7f0906ed and tv_menu is
   * 0x7f090706. Iterating over a numeric range between two of them cannot be assumed to hit only
   * tv_ names.
   */
  public static final int tv_end = 0x7f0906d6;

  public static final int tv_error_text = 0x7f0906d7;

  public static final int tv_guide_title1 = 0x7f0906ec;

  public static final int tv_guide_title2 = 0x7f0906ed;

  public static final int tv_menu = 0x7f090706;

  public static final int tv_message = 0x7f090707;

  public static final int tv_name = 0x7f09070b;

  public static final int tv_net_tips = 0x7f09070c;

  public static final int tv_pic_time = 0x7f09071c;

  public static final int tv_simple = 0x7f090739;

  public static final int tv_status = 0x7f090741;

  public static final int tv_title = 0x7f090750;

  public static final int tv_type = 0x7f090753;

  public static final int unchecked = 0x7f09076b;

  public static final int uniform = 0x7f09076c;

  public static final int unlabeled = 0x7f09076d;

  public static final int up = 0x7f09076e;

  public static final int useLogo = 0x7f090775;

  public static final int utvBottomIconView = 0x7f090778;

  public static final int utvLeftIconView = 0x7f090779;

  public static final int utvRightIconView = 0x7f09077a;

  public static final int utvTopIconView = 0x7f09077b;

  public static final int vertical_only = 0x7f090781;

  public static final int view_offset_helper = 0x7f090793;

  public static final int view_transition = 0x7f090796;

  /**
   * The four view_tree_ names are consecutive (0x7f090797 to 0x7f09079a), and view_underscore
   * follows at 0x7f09079b because 'n' sorts after 't' is false and "tr" versus "un" compares 't'
   * before 'u'.
   */
  public static final int view_tree_lifecycle_owner = 0x7f090797;

  public static final int view_tree_on_back_pressed_dispatcher_owner = 0x7f090798;

  public static final int view_tree_saved_state_registry_owner = 0x7f090799;

  public static final int view_tree_view_model_store_owner = 0x7f09079a;

  public static final int view_underscore = 0x7f09079b;

  public static final int visible = 0x7f09079e;

  public static final int visible_removing_fragment_view_tag = 0x7f0907a0;

  public static final int vp_month = 0x7f0907a3;

  public static final int vp_week = 0x7f0907a5;

  public static final int waiting_layout = 0x7f0907a7;

  public static final int waiting_tv = 0x7f0907a8;

  public static final int web_view_content = 0x7f0907b1;

  public static final int west = 0x7f0907b3;

  public static final int wide = 0x7f0907b4;

  public static final int withText = 0x7f0907b6;

  public static final int withinBounds = 0x7f0907b7;

  /**
   * wrap, wrap_content and wrap_content_constrained occupy 0x7f0907ba to 0x7f0907bc, each name a
   * prefix of the next.
   */
  public static final int wrap = 0x7f0907ba;

  public static final int wrap_content = 0x7f0907bb;

  public static final int wrap_content_constrained = 0x7f0907bc;

  public static final int x_left = 0x7f0907bd;

  public static final int x_right = 0x7f0907be;

  public static final int year = 0x7f0907bf;

  public static final int year_ic_left = 0x7f0907c0;

  public static final int year_ic_right = 0x7f0907c1;

  /**
   * Largest value in the table, 0x7f0907c2. Because values are distinct, a switch using any set of
   * these constants as case labels compiles without duplicate-label errors; an edit that made two
   * values equal would break such a switch.
   */
  public static final int zero_corner_chip = 0x7f0907c2;

  /**
   * Declaring this constructor means Java adds no public default constructor. As a result, new
   * R$id() compiles only inside this class, and no instance is ever needed to read the static
   * values.
   */
  private R$id() {}
}
