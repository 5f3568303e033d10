/*
 * Supplies a table of named int constants and nothing else: no methods, no instance state and no
 * logic, so code elsewhere compares or passes these numbers while this class only defines them.
 * Every field is a public static final int set from a literal, which makes each one a compile-time
 * constant that the Java compiler copies into the classes that read it. From the second field on,
 * values rise strictly in the same order in which the field names sort by ASCII, upper-case names
 * first. The first field is listed out of that order, but its value still fits the sequence, and
 * no two fields share a value.
 */
package com.module.base;

/**
 * The class is final and its only constructor is private, so it cannot be subclassed or
 * instantiated and every field is reached statically. Because the fields are constant variables,
 * reading one does not trigger initialization of this class, and a reading class keeps the number
 * it was compiled with. If any value here changes, every class that uses it must be recompiled, or
 * it will go on comparing against the old number. The same property lets these fields serve as
 * switch case labels, and distinct values mean no two labels can collide.
 */
public final class R$id {

    /**
     * Listed ahead of the sorted block, yet its value 2131296481 falls between app_bar_layout
     * (2131296479) and arc (2131296482), which is exactly where the name appbar sorts, since '_'
     * (95) precedes 'b' (98) in ASCII. Moving the line therefore changes nothing. It is still a
     * different number from app_bar_layout, so a check against one of these two never matches the
     * other.
     */
    public static final int appbar = 2131296481;

    /**
     * Upper-case names come first because 'A' to 'Z' have lower ASCII codes than any lower-case
     * letter. The smallest value in the table, 2131296256, is here. The values skip numbers, for
     * example from BOTTOM_START (2131296258) to CTRL (2131296263), so neighbouring fields must not
     * be assumed to differ by one. No field in the class is zero or negative, so a 0 or negative
     * sentinel held by a caller can never equal any of them.
     */
    public static final int ALT = 2131296256;
    public static final int BOTTOM_END = 2131296257;
    public static final int BOTTOM_START = 2131296258;
    public static final int CTRL = 2131296263;
    public static final int FUNCTION = 2131296269;
    public static final int META = 2131296271;
    public static final int NO_DEBUG = 2131296273;
    public static final int SHIFT = 2131296284;
    /**
     * SHOW_ALL, SHOW_PATH and SHOW_PROGRESS happen to be consecutive, from 2131296285 to
     * 2131296287. That is a result of how the names sort, not a numbered series. Reaching one of
     * them by adding an offset to another only works while no name is inserted between them.
     */
    public static final int SHOW_ALL = 2131296285;
    public static final int SHOW_PATH = 2131296286;
    public static final int SHOW_PROGRESS = 2131296287;
    public static final int SYM = 2131296288;
    public static final int TOP_END = 2131296295;
    public static final int TOP_START = 2131296296;
    /**
     * Lower-case names begin here at 2131296310, after TOP_START at 2131296296. Java identifiers
     * are case sensitive, so pairs such as SHOW_ALL and all are separate fields with separate
     * values (2131296285 and 2131296467). Mixing them up compiles without complaint but compares
     * against a different number.
     */
    public static final int accelerate = 2131296310;
    public static final int accessibility_action_clickable_span = 2131296313;
    /**
     * The 32 custom-action fields take the gap-free values 2131296314 to 2131296345, but they are
     * ordered as strings, not as numbers. _1 is 2131296315, _10 is 2131296316 and _2 is
     * 2131296326. Deriving the field for index n as accessibility_custom_action_0 + n is right
     * only for n = 0 and n = 1. For example, n = 2 gives 2131296316, which is _10, and n = 31
     * gives 2131296345, which is _9. Code that maps an index to one of these fields has to name
     * each field or use a table.
     */
    public static final int accessibility_custom_action_0 = 2131296314;
    public static final int accessibility_custom_action_1 = 2131296315;
    public static final int accessibility_custom_action_10 = 2131296316;
    public static final int accessibility_custom_action_11 = 2131296317;
    public static final int accessibility_custom_action_12 = 2131296318;
    public static final int accessibility_custom_action_13 = 2131296319;
    public static final int accessibility_custom_action_14 = 2131296320;
    public static final int accessibility_custom_action_15 = 2131296321;
    public static final int accessibility_custom_action_16 = 2131296322;
    public static final int accessibility_custom_action_17 = 2131296323;
    public static final int accessibility_custom_action_18 = 2131296324;
    public static final int accessibility_custom_action_19 = 2131296325;
    /**
     * Placed after _19 because the string "2" sorts after "19". Its value is one more than _19's,
     * so the numeric suffix and the value's position in the run do not match.
     */
    public static final int accessibility_custom_action_2 = 2131296326;
    public static final int accessibility_custom_action_20 = 2131296327;
    public static final int accessibility_custom_action_21 = 2131296328;
    public static final int accessibility_custom_action_22 = 2131296329;
    public static final int accessibility_custom_action_23 = 2131296330;
    public static final int accessibility_custom_action_24 = 2131296331;
    public static final int accessibility_custom_action_25 = 2131296332;
    public static final int accessibility_custom_action_26 = 2131296333;
    public static final int accessibility_custom_action_27 = 2131296334;
    public static final int accessibility_custom_action_28 = 2131296335;
    public static final int accessibility_custom_action_29 = 2131296336;
    public static final int accessibility_custom_action_3 = 2131296337;
    public static final int accessibility_custom_action_30 = 2131296338;
    public static final int accessibility_custom_action_31 = 2131296339;
    public static final int accessibility_custom_action_4 = 2131296340;
    public static final int accessibility_custom_action_5 = 2131296341;
    public static final int accessibility_custom_action_6 = 2131296342;
    public static final int accessibility_custom_action_7 = 2131296343;
    public static final int accessibility_custom_action_8 = 2131296344;
    public static final int accessibility_custom_action_9 = 2131296345;
    /**
     * The values jump from 2131296345 to 2131296349 here. The three numbers in between belong to
     * no field of this class, so a comparison against any field here can never accept them.
     */
    public static final int action0 = 2131296349;
    /**
     * actionDown, actionDownUp and actionUp hold three distinct values, 2131296350 to 2131296352.
     * Matching one of them never matches the others, even though one name reads as a mix of the
     * other two.
     */
    public static final int actionDown = 2131296350;
    public static final int actionDownUp = 2131296351;
    public static final int actionUp = 2131296352;
    /**
     * action_bar sorts after actionUp because '_' (95) comes after 'U' (85). Its value,
     * 2131296402, is fifty above actionUp's, and none of the 49 numbers between them is defined
     * here.
     */
    public static final int action_bar = 2131296402;
    public static final int action_bar_activity_content = 2131296403;
    public static final int action_bar_container = 2131296404;
    public static final int action_bar_root = 2131296405;
    public static final int action_bar_spinner = 2131296406;
    public static final int action_bar_subtitle = 2131296407;
    public static final int action_bar_title = 2131296408;
    public static final int action_container = 2131296409;
    public static final int action_context_bar = 2131296410;
    public static final int action_divider = 2131296411;
    public static final int action_image = 2131296414;
    public static final int action_menu_divider = 2131296415;
    public static final int action_menu_presenter = 2131296416;
    public static final int action_mode_bar = 2131296417;
    public static final int action_mode_bar_stub = 2131296418;
    public static final int action_mode_close_button = 2131296419;
    public static final int action_text = 2131296437;
    public static final int actions = 2131296442;
    public static final int activity_chooser_view_content = 2131296443;
    public static final int add = 2131296444;
    public static final int adjust_height = 2131296447;
    public static final int adjust_width = 2131296448;
    public static final int alarm_src = 2131296451;
    /**
     * Mixed-case names are placed by plain ASCII comparison, character by character. That is why
     * alertTitle precedes aligned ('e' before 'i'), and why all, allStates and always follow in
     * that order with values 2131296467, 2131296468 and 2131296469.
     */
    public static final int alertTitle = 2131296464;
    public static final int aligned = 2131296466;
    public static final int all = 2131296467;
    public static final int allStates = 2131296468;
    public static final int always = 2131296469;
    public static final int animateToEnd = 2131296471;
    public static final int animateToStart = 2131296472;
    public static final int antiClockwise = 2131296476;
    public static final int anticipate = 2131296477;
    public static final int app_bar_layout = 2131296479;
    public static final int arc = 2131296482;
    public static final int asConfigured = 2131296485;
    public static final int async = 2131296486;
    public static final int auto = 2131296498;
    public static final int autoComplete = 2131296499;
    public static final int autoCompleteToEnd = 2131296500;
    public static final int autoCompleteToStart = 2131296501;
    public static final int barrier = 2131296509;
    public static final int base_webview = 2131296510;
    public static final int baseline = 2131296511;
    public static final int beginning = 2131296514;
    public static final int bestChoice = 2131296515;
    public static final int blocking = 2131296516;
    public static final int both_month_week_view = 2131296517;
    public static final int bottom = 2131296518;
    public static final int bounce = 2131296522;
    public static final int bt_circle = 2131296526;
    public static final int btn_add = 2131296531;
    public static final int btn_cancel = 2131296536;
    public static final int btn_confirm = 2131296538;
    /**
     * btn_divider and btn_divider1 are consecutive (2131296542 and 2131296543) but are separate
     * constants. A trailing digit does not make either one an offset of the other.
     */
    public static final int btn_divider = 2131296542;
    public static final int btn_divider1 = 2131296543;
    public static final int btn_retry = 2131296564;
    /**
     * button1 to button3 run from 2131296578 to 2131296580, and buttonPanel and button_group
     * continue the run to 2131296582. Five names therefore share one gap-free stretch purely
     * through sorting. Each must be compared by name, not by arithmetic from button1.
     */
    public static final int button1 = 2131296578;
    public static final int button2 = 2131296579;
    public static final int button3 = 2131296580;
    public static final int buttonPanel = 2131296581;
    public static final int button_group = 2131296582;
    public static final int calendar_dialog = 2131296587;
    public static final int calendar_view = 2131296588;
    public static final int callMeasure = 2131296589;
    public static final int cancel_action = 2131296598;
    public static final int cancel_button = 2131296599;
    public static final int carryVelocity = 2131296602;
    public static final int center = 2131296613;
    public static final int center_horizontal = 2131296614;
    public static final int center_vertical = 2131296615;
    public static final int chain = 2131296616;
    public static final int chain2 = 2131296617;
    public static final int checkbox = 2131296628;
    public static final int checked = 2131296630;
    public static final int chinese = 2131296632;
    public static final int chip = 2131296633;
    /**
     * chip, chip1, chip2, chip3 and chip_group form the gap-free run 2131296633 to 2131296637.
     * chip itself sits just before chip1, so chip1 is chip + 1 here only because of sort order.
     */
    public static final int chip1 = 2131296634;
    public static final int chip2 = 2131296635;
    public static final int chip3 = 2131296636;
    public static final int chip_group = 2131296637;
    public static final int chronometer = 2131296640;
    public static final int circle_center = 2131296641;
    public static final int cl_calendar = 2131296646;
    public static final int cl_year_layout = 2131296658;
    public static final int clear_text = 2131296661;
    public static final int clip_horizontal = 2131296662;
    public static final int clip_vertical = 2131296663;
    public static final int clockwise = 2131296664;
    public static final int closest = 2131296667;
    public static final int collapseActionView = 2131296669;
    public static final int confirm_button = 2131296674;
    public static final int constraint = 2131296676;
    public static final int container = 2131296677;
    public static final int content = 2131296681;
    public static final int contentPanel = 2131296682;
    public static final int content_rv = 2131296686;
    public static final int contiguous = 2131296687;
    public static final int continuousVelocity = 2131296688;
    public static final int coordinator = 2131296689;
    public static final int cos = 2131296690;
    public static final int count = 2131296691;
    public static final int counterclockwise = 2131296692;
    public static final int currentState = 2131296698;
    public static final int custom = 2131296700;
    public static final int customPanel = 2131296701;
    public static final int cut = 2131296704;
    public static final int dark = 2131296705;
    public static final int dataBinding = 2131296706;
    public static final int date_picker_actions = 2131296708;
    public static final int decelerate = 2131296713;
    public static final int decelerateAndComplete = 2131296714;
    public static final int decor_content_parent = 2131296715;
    public static final int default_activity_button = 2131296716;
    public static final int default_mode = 2131296717;
    public static final int deltaRelative = 2131296722;
    public static final int design_bottom_sheet = 2131296724;
    public static final int design_menu_item_action_area = 2131296725;
    public static final int design_menu_item_action_area_stub = 2131296726;
    public static final int design_menu_item_text = 2131296727;
    public static final int design_navigation_view = 2131296728;
    public static final int dialog_button = 2131296744;
    public static final int dialog_container = 2131296745;
    public static final int dialog_get_verification_code = 2131296746;
    public static final int dialog_progress = 2131296747;
    public static final int disableHome = 2131296750;
    public static final int disabled = 2131296754;
    public static final int disjoint = 2131296755;
    public static final int divider = 2131296756;
    /**
     * The eight drag fields take 2131296774 to 2131296781 without a gap, and the run continues
     * through dropdown_menu and the ease names up to east at 2131296786. Any arithmetic over this
     * run would pick up those unrelated names as well.
     */
    public static final int dragAnticlockwise = 2131296774;
    public static final int dragClockwise = 2131296775;
    public static final int dragDown = 2131296776;
    public static final int dragEnd = 2131296777;
    public static final int dragLeft = 2131296778;
    public static final int dragRight = 2131296779;
    public static final int dragStart = 2131296780;
    public static final int dragUp = 2131296781;
    public static final int dropdown_menu = 2131296782;
    public static final int easeIn = 2131296783;
    public static final int easeInOut = 2131296784;
    public static final int easeOut = 2131296785;
    public static final int east = 2131296786;
    public static final int edit_content = 2131296792;
    public static final int edit_input_tips = 2131296793;
    public static final int edit_message = 2131296795;
    public static final int edit_query = 2131296797;
    public static final int edit_title = 2131296799;
    public static final int elastic = 2131296800;
    public static final int end = 2131296803;
    public static final int endToStart = 2131296804;
    public static final int end_padder = 2131296805;
    public static final int english = 2131296807;
    public static final int enterAlways = 2131296808;
    public static final int enterAlwaysCollapsed = 2131296809;
    public static final int et_input = 2131296816;
    public static final int et_password_input = 2131296817;
    public static final int exitUntilCollapsed = 2131296823;
    public static final int expand = 2131296824;
    public static final int expand_activities_button = 2131296825;
    public static final int expanded_menu = 2131296827;
    public static final int fade = 2131296828;
    public static final int fill = 2131296830;
    public static final int fill_horizontal = 2131296834;
    public static final int fill_vertical = 2131296835;
    public static final int filled = 2131296836;
    public static final int first_day_of_month = 2131296848;
    public static final int fixed = 2131296853;
    public static final int flip = 2131296863;
    public static final int floating = 2131296864;
    public static final int forever = 2131296866;
    public static final int fragment_container = 2131296869;
    public static final int fragment_container_view_tag = 2131296870;
    public static final int frameContent = 2131296873;
    public static final int frost = 2131296878;
    public static final int ghost_view = 2131296882;
    public static final int ghost_view_holder = 2131296883;
    public static final int glide_custom_view_target_tag = 2131296884;
    /**
     * gone (2131296887), invisible (2131296971) and visible (2131298206) are unrelated numbers
     * with no fixed spacing. Any mapping between these names and other values has to be written
     * out field by field.
     */
    public static final int gone = 2131296887;
    public static final int group_divider = 2131296898;
    public static final int guideline = 2131296904;
    public static final int header_title = 2131296917;
    public static final int high = 2131296920;
    public static final int home = 2131296923;
    public static final int homeAsUp = 2131296924;
    public static final int honorRequest = 2131296927;
    public static final int horizontal_only = 2131296928;
    public static final int hour_wheel = 2131296929;
    public static final int icon = 2131296934;
    public static final int icon_group = 2131296935;
    public static final int icon_only = 2131296936;
    public static final int ifRoom = 2131296937;
    public static final int ignore = 2131296938;
    public static final int ignoreRequest = 2131296939;
    public static final int image = 2131296944;
    public static final int immediateStop = 2131296948;
    public static final int included = 2131296964;
    public static final int info = 2131296965;
    public static final int invisible = 2131296971;
    public static final int inward = 2131296976;
    public static final int italic = 2131296979;
    /**
     * After italic (2131296979) the next value is 2131297021, so the 41 numbers from 2131296980 to
     * 2131297020 belong to no field in this class.
     */
    public static final int item_touch_helper_previous_elevation = 2131297021;
    public static final int iv_alarm_close = 2131297035;
    public static final int iv_btn_close = 2131297047;
    public static final int iv_delete = 2131297068;
    public static final int iv_end = 2131297087;
    public static final int iv_menu_selected = 2131297127;
    public static final int iv_pic = 2131297142;
    public static final int iv_pic1 = 2131297143;
    public static final int iv_pic2 = 2131297144;
    public static final int iv_right_icon = 2131297158;
    public static final int iv_search = 2131297163;
    public static final int iv_simple = 2131297179;
    public static final int iv_start = 2131297198;
    public static final int iv_title = 2131297208;
    public static final int jumpToEnd = 2131297218;
    public static final int jumpToStart = 2131297219;
    public static final int labeled = 2131297222;
    public static final int last_select_day = 2131297226;
    public static final int last_select_day_ignore_current = 2131297227;
    public static final int layout = 2131297228;
    public static final int layout_end = 2131297242;
    public static final int layout_loading_failed = 2131297250;
    public static final int layout_middle = 2131297251;
    public static final int layout_start = 2131297263;
    /**
     * left (2131297277), right (2131297670), start (2131297823) and end (2131296803) are four
     * distinct values. Code that treats left as start or right as end has to do so explicitly,
     * because none of these constants equals another.
     */
    public static final int left = 2131297277;
    public static final int leftToRight = 2131297278;
    public static final int light = 2131297280;
    public static final int line = 2131297281;
    public static final int line1 = 2131297282;
    public static final int line3 = 2131297284;
    public static final int linear = 2131297291;
    public static final int list = 2131297292;
    public static final int listMode = 2131297293;
    public static final int list_item = 2131297294;
    public static final int ll_dialog = 2131297313;
    public static final int ll_input = 2131297316;
    public static final int ll_pdf_loader = 2131297319;
    public static final int ll_week = 2131297330;
    public static final int loading_progress = 2131297336;
    public static final int loading_tv = 2131297340;
    public static final int low = 2131297352;
    public static final int masked = 2131297359;
    public static final int match_constraint = 2131297360;
    public static final int match_parent = 2131297361;
    /**
     * The 19 fields from material_clock_display to material_value_index run without a gap, from
     * 2131297362 to 2131297380. The run keeps going through media_actions, medium and message up
     * to messageText at 2131297384, so the prefix does not mark where a numeric block ends.
     */
    public static final int material_clock_display = 2131297362;
    public static final int material_clock_face = 2131297363;
    public static final int material_clock_hand = 2131297364;
    public static final int material_clock_period_am_button = 2131297365;
    public static final int material_clock_period_pm_button = 2131297366;
    public static final int material_clock_period_toggle = 2131297367;
    public static final int material_hour_text_input = 2131297368;
    public static final int material_hour_tv = 2131297369;
    public static final int material_label = 2131297370;
    public static final int material_minute_text_input = 2131297371;
    public static final int material_minute_tv = 2131297372;
    public static final int material_textinput_timepicker = 2131297373;
    public static final int material_timepicker_cancel_button = 2131297374;
    public static final int material_timepicker_container = 2131297375;
    public static final int material_timepicker_edit_text = 2131297376;
    public static final int material_timepicker_mode_button = 2131297377;
    public static final int material_timepicker_ok_button = 2131297378;
    public static final int material_timepicker_view = 2131297379;
    public static final int material_value_index = 2131297380;
    public static final int media_actions = 2131297381;
    public static final int medium = 2131297382;
    public static final int message = 2131297383;
    public static final int messageText = 2131297384;
    public static final int middle = 2131297399;
    public static final int mini = 2131297400;
    public static final int minute_wheel = 2131297401;
    public static final int mobile = 2131297402;
    public static final int mode24 = 2131297404;
    public static final int mode48 = 2131297405;
    public static final int mode_all = 2131297406;
    public static final int mode_fix = 2131297407;
    public static final int mode_only_current = 2131297408;
    public static final int mon = 2131297410;
    public static final int month = 2131297411;
    public static final int month_grid = 2131297412;
    public static final int month_ic_left = 2131297413;
    public static final int month_ic_right = 2131297414;
    public static final int month_navigation_bar = 2131297415;
    public static final int month_navigation_fragment_toggle = 2131297416;
    public static final int month_navigation_next = 2131297417;
    public static final int month_navigation_previous = 2131297418;
    public static final int month_title = 2131297419;
    public static final int motion_base = 2131297420;
    /**
     * The 23 mtrl fields occupy 2131297425 to 2131297447 without a gap, then multi_mode and
     * multiply continue to 2131297449. name follows at 2131297451, leaving 2131297450 unassigned
     * here.
     */
    public static final int mtrl_anchor_parent = 2131297425;
    public static final int mtrl_calendar_day_selector_frame = 2131297426;
    public static final int mtrl_calendar_days_of_week = 2131297427;
    public static final int mtrl_calendar_frame = 2131297428;
    public static final int mtrl_calendar_main_pane = 2131297429;
    public static final int mtrl_calendar_months = 2131297430;
    public static final int mtrl_calendar_selection_frame = 2131297431;
    public static final int mtrl_calendar_text_input_frame = 2131297432;
    public static final int mtrl_calendar_year_selector_frame = 2131297433;
    public static final int mtrl_card_checked_layer_id = 2131297434;
    public static final int mtrl_child_content_container = 2131297435;
    public static final int mtrl_internal_children_alpha_tag = 2131297436;
    public static final int mtrl_motion_snapshot_view = 2131297437;
    public static final int mtrl_picker_fullscreen = 2131297438;
    public static final int mtrl_picker_header = 2131297439;
    public static final int mtrl_picker_header_selection_text = 2131297440;
    public static final int mtrl_picker_header_title_and_selection = 2131297441;
    public static final int mtrl_picker_header_toggle = 2131297442;
    public static final int mtrl_picker_text_input_date = 2131297443;
    public static final int mtrl_picker_text_input_range_end = 2131297444;
    public static final int mtrl_picker_text_input_range_start = 2131297445;
    public static final int mtrl_picker_title_text = 2131297446;
    public static final int mtrl_view_tag_bottom_padding = 2131297447;
    public static final int multi_mode = 2131297448;
    public static final int multiply = 2131297449;
    public static final int name = 2131297451;
    public static final int nav_controller_view_tag = 2131297455;
    public static final int nav_host_fragment_container = 2131297457;
    public static final int navigation_bar_item_icon_view = 2131297460;
    public static final int navigation_bar_item_labels_group = 2131297461;
    public static final int navigation_bar_item_large_label_view = 2131297462;
    public static final int navigation_bar_item_small_label_view = 2131297463;
    public static final int navigation_header_container = 2131297466;
    /**
     * negativeBtn (2131297470) and positiveBtn (2131297570) are one hundred apart, and the
     * matching Layout fields each follow their Btn field by one. That spacing comes from where the
     * names sort, not from any pairing rule.
     */
    public static final int negativeBtn = 2131297470;
    public static final int negativeLayout = 2131297471;
    public static final int network_tips = 2131297473;
    public static final int never = 2131297474;
    public static final int neverCompleteToEnd = 2131297475;
    public static final int neverCompleteToStart = 2131297476;
    public static final int noState = 2131297485;
    public static final int none = 2131297487;
    public static final int nonnull = 2131297488;
    public static final int normal = 2131297489;
    public static final int north = 2131297492;
    public static final int notification_background = 2131297493;
    public static final int notification_main_column = 2131297494;
    public static final int notification_main_column_container = 2131297495;
    public static final int off = 2131297497;
    public static final int on = 2131297499;
    public static final int onAttachStateChangeListener = 2131297500;
    public static final int onDateChanged = 2131297501;
    public static final int only_month_view = 2131297503;
    public static final int only_week_view = 2131297504;
    public static final int outline = 2131297506;
    public static final int outward = 2131297507;
    public static final int overlay_view = 2131297508;
    public static final int overshoot = 2131297509;
    public static final int packed = 2131297511;
    public static final int parallax = 2131297513;
    public static final int parent = 2131297514;
    public static final int parentPanel = 2131297515;
    public static final int parentRelative = 2131297516;
    public static final int parent_matrix = 2131297517;
    public static final int password_toggle = 2131297520;
    public static final int path = 2131297521;
    public static final int pathRelative = 2131297522;
    /**
     * pdf_page_iv, pdf_root_view and pdf_view are consecutive, from 2131297525 to 2131297527. They
     * are still three independent constants.
     */
    public static final int pdf_page_iv = 2131297525;
    public static final int pdf_root_view = 2131297526;
    public static final int pdf_view = 2131297527;
    public static final int percent = 2131297534;
    public static final int permissionIcon = 2131297536;
    public static final int permissionText = 2131297537;
    public static final int permissionsLayout = 2131297538;
    public static final int pic_card_view = 2131297547;
    public static final int picker_cl = 2131297548;
    public static final int picker_divider = 2131297549;
    public static final int picker_divider2 = 2131297550;
    public static final int pin = 2131297551;
    public static final int position = 2131297569;
    public static final int positiveBtn = 2131297570;
    public static final int positiveLayout = 2131297571;
    public static final int postLayout = 2131297573;
    public static final int progress_circular = 2131297597;
    public static final int progress_horizontal = 2131297598;
    public static final int radio = 2131297608;
    public static final int range_mode = 2131297609;
    public static final int rectangles = 2131297621;
    /**
     * recycler is 2131297626 and reload_tv is 2131297664, so the 37 numbers between them are not
     * defined in this class.
     */
    public static final int recycler = 2131297626;
    public static final int reload_tv = 2131297664;
    public static final int reverseSawtooth = 2131297669;
    public static final int right = 2131297670;
    public static final int rightToLeft = 2131297671;
    public static final int right_icon = 2131297672;
    public static final int right_side = 2131297673;
    public static final int rounded = 2131297685;
    public static final int row_index_key = 2131297686;
    public static final int rv_menu = 2131297697;
    public static final int rv_month = 2131297698;
    public static final int rv_photo_select = 2131297699;
    public static final int rv_type = 2131297703;
    public static final int rv_year = 2131297705;
    public static final int sat = 2131297706;
    public static final int save_non_transition_alpha = 2131297707;
    public static final int save_overlay_view = 2131297708;
    public static final int sawtooth = 2131297710;
    public static final int scale = 2131297711;
    public static final int screen = 2131297719;
    public static final int scroll = 2131297720;
    public static final int scrollIndicatorDown = 2131297721;
    public static final int scrollIndicatorUp = 2131297722;
    public static final int scrollView = 2131297723;
    public static final int scrollable = 2131297724;
    public static final int search_badge = 2131297728;
    public static final int search_bar = 2131297729;
    public static final int search_button = 2131297730;
    public static final int search_close_btn = 2131297731;
    public static final int search_edit_frame = 2131297732;
    public static final int search_go_btn = 2131297733;
    public static final int search_mag_icon = 2131297735;
    public static final int search_plate = 2131297736;
    public static final int search_src_text = 2131297737;
    public static final int search_voice_btn = 2131297739;
    public static final int second_wheel = 2131297740;
    public static final int select_dialog_listview = 2131297746;
    public static final int select_layout = 2131297748;
    public static final int selected = 2131297754;
    public static final int selection_type = 2131297756;
    /**
     * sharedValueSet and sharedValueUnset differ by one (2131297769 and 2131297770). A check meant
     * for one does not cover the other.
     */
    public static final int sharedValueSet = 2131297769;
    public static final int sharedValueUnset = 2131297770;
    public static final int shortcut = 2131297771;
    public static final int showCustom = 2131297772;
    public static final int showHome = 2131297773;
    public static final int showTitle = 2131297774;
    public static final int shrink = 2131297776;
    public static final int sin = 2131297777;
    public static final int single_mode = 2131297779;
    public static final int skipped = 2131297782;
    public static final int slide = 2131297783;
    public static final int slide_block = 2131297784;
    public static final int sliding_pane_detail_container = 2131297785;
    public static final int sliding_pane_layout = 2131297786;
    public static final int snackbar_action = 2131297799;
    public static final int snackbar_text = 2131297800;
    public static final int snap = 2131297801;
    public static final int south = 2131297808;
    public static final int spacer = 2131297809;
    public static final int special_effects_controller_view_tag = 2131297811;
    public static final int spline = 2131297813;
    public static final int split_action_bar = 2131297814;
    public static final int spread = 2131297815;
    public static final int spread_inside = 2131297816;
    public static final int spring = 2131297817;
    public static final int square = 2131297818;
    public static final int src_atop = 2131297819;
    public static final int src_in = 2131297820;
    public static final int src_over = 2131297821;
    public static final int standard = 2131297822;
    public static final int start = 2131297823;
    public static final int startHorizontal = 2131297824;
    public static final int startToEnd = 2131297825;
    public static final int startVertical = 2131297826;
    public static final int staticLayout = 2131297829;
    public static final int staticPostLayout = 2131297830;
    public static final int status_bar_latest_event_content = 2131297831;
    public static final int statusbarutil_fake_status_bar_view = 2131297832;
    public static final int statusbarutil_translucent_view = 2131297833;
    public static final int stop = 2131297834;
    public static final int stretch = 2131297838;
    public static final int submenuarrow = 2131297843;
    public static final int submit_area = 2131297844;
    public static final int sun = 2131297846;
    public static final int tabMode = 2131297858;
    /**
     * The 13 tag fields from tag_accessibility_actions to tag_window_insets_animation_callback
     * take 2131297862 to 2131297874 without a gap. They are plain ints like every other field
     * here, so nothing in this class keeps them apart from view-id use.
     */
    public static final int tag_accessibility_actions = 2131297862;
    public static final int tag_accessibility_clickable_spans = 2131297863;
    public static final int tag_accessibility_heading = 2131297864;
    public static final int tag_accessibility_pane_title = 2131297865;
    public static final int tag_on_apply_window_listener = 2131297866;
    public static final int tag_on_receive_content_listener = 2131297867;
    public static final int tag_on_receive_content_mime_types = 2131297868;
    public static final int tag_screen_reader_focusable = 2131297869;
    public static final int tag_state_description = 2131297870;
    public static final int tag_transition_group = 2131297871;
    public static final int tag_unhandled_key_event_manager = 2131297872;
    public static final int tag_unhandled_key_listeners = 2131297873;
    public static final int tag_window_insets_animation_callback = 2131297874;
    public static final int test_checkbox_android_button_tint = 2131297880;
    public static final int test_checkbox_app_button_tint = 2131297881;
    public static final int test_radiobutton_android_button_tint = 2131297882;
    public static final int test_radiobutton_app_button_tint = 2131297883;
    public static final int text = 2131297884;
    public static final int text2 = 2131297885;
    public static final int textSpacerNoButtons = 2131297887;
    public static final int textSpacerNoTitle = 2131297888;
    public static final int textWatcher = 2131297891;
    public static final int text_input_end_icon = 2131297892;
    public static final int text_input_error_icon = 2131297893;
    public static final int text_input_start_icon = 2131297894;
    public static final int textinput_counter = 2131297895;
    public static final int textinput_error = 2131297896;
    public static final int textinput_helper_text = 2131297898;
    public static final int textinput_placeholder = 2131297899;
    public static final int textinput_prefix_text = 2131297900;
    public static final int textinput_suffix_text = 2131297901;
    /**
     * this_day, this_month, this_week and this_year are consecutive, from 2131297902 to
     * 2131297905. Their order is alphabetical, not by length of period.
     */
    public static final int this_day = 2131297902;
    public static final int this_month = 2131297903;
    public static final int this_week = 2131297904;
    public static final int this_year = 2131297905;
    public static final int time = 2131297908;
    public static final int time_picker_title = 2131297910;
    public static final int title = 2131297928;
    public static final int titleDividerNoCustom = 2131297929;
    public static final int title_template = 2131297933;
    public static final int toolbar = 2131297937;
    public static final int top = 2131297938;
    public static final int topPanel = 2131297939;
    public static final int touch_outside = 2131297945;
    public static final int transition_current_scene = 2131297948;
    public static final int transition_layout_save = 2131297949;
    public static final int transition_position = 2131297950;
    public static final int transition_scene_layoutid_cache = 2131297951;
    public static final int transition_transform = 2131297952;
    public static final int triangle = 2131297953;
    /**
     * After triangle (2131297953) the values jump to tv_end at 2131298006, leaving the 52 numbers
     * in between without a field. The tv names after that are spaced irregularly, for example
     * tv_end to tv_error_text is one and tv_error_text to tv_guide_title1 is 21.
     */
    public static final int tv_end = 2131298006;
    public static final int tv_error_text = 2131298007;
    public static final int tv_guide_title1 = 2131298028;
    public static final int tv_guide_title2 = 2131298029;
    public static final int tv_menu = 2131298054;
    public static final int tv_message = 2131298055;
    public static final int tv_name = 2131298059;
    public static final int tv_net_tips = 2131298060;
    public static final int tv_pic_time = 2131298076;
    public static final int tv_simple = 2131298105;
    public static final int tv_status = 2131298113;
    public static final int tv_title = 2131298128;
    public static final int tv_type = 2131298131;
    public static final int unchecked = 2131298155;
    public static final int uniform = 2131298156;
    public static final int unlabeled = 2131298157;
    public static final int up = 2131298158;
    public static final int useLogo = 2131298165;
    /**
     * The four utv fields are consecutive, from 2131298168 to 2131298171, in the order Bottom,
     * Left, Right, Top by name. That is not the order of any on-screen sides.
     */
    public static final int utvBottomIconView = 2131298168;
    public static final int utvLeftIconView = 2131298169;
    public static final int utvRightIconView = 2131298170;
    public static final int utvTopIconView = 2131298171;
    public static final int vertical_only = 2131298177;
    public static final int view_offset_helper = 2131298195;
    public static final int view_transition = 2131298198;
    /**
     * The four view_tree fields run from 2131298199 to 2131298202, and view_underscore follows at
     * 2131298203. The shared prefix is not a boundary in the numbers.
     */
    public static final int view_tree_lifecycle_owner = 2131298199;
    public static final int view_tree_on_back_pressed_dispatcher_owner = 2131298200;
    public static final int view_tree_saved_state_registry_owner = 2131298201;
    public static final int view_tree_view_model_store_owner = 2131298202;
    public static final int view_underscore = 2131298203;
    public static final int visible = 2131298206;
    public static final int visible_removing_fragment_view_tag = 2131298208;
    public static final int vp_month = 2131298211;
    public static final int vp_week = 2131298213;
    public static final int waiting_layout = 2131298215;
    public static final int waiting_tv = 2131298216;
    public static final int web_view_content = 2131298225;
    public static final int west = 2131298227;
    public static final int wide = 2131298228;
    public static final int withText = 2131298230;
    public static final int withinBounds = 2131298231;
    public static final int wrap = 2131298234;
    public static final int wrap_content = 2131298235;
    public static final int wrap_content_constrained = 2131298236;
    /**
     * The table ends with the run x_left to zero_corner_chip, 2131298237 to 2131298242, which is
     * the largest value here. From 2131296256 to 2131298242 there are 1987 possible numbers, and
     * this class defines 611 of them. The other 1376 match no field.
     */
    public static final int x_left = 2131298237;
    public static final int x_right = 2131298238;
    public static final int year = 2131298239;
    public static final int year_ic_left = 2131298240;
    public static final int year_ic_right = 2131298241;
    public static final int zero_corner_chip = 2131298242;

    /**
     * The private constructor does nothing and can only be called from inside this class, which
     * never calls it. Together with the final modifier, it means no instance ever exists and the
     * static fields are the class's whole use.
     */
    private R$id() {
    }
}
