package in.solsavia.android;

public final class R {
  private R() {}

  /**
   * Holds the int ids that views, tags and layouts are looked up by. Every field is a static final
   * int with a constant initializer, so Java copies the number into each class that uses it at
   * compile time. Changing a value here has no effect on already-compiled users until they are
   * rebuilt. Because they are constants, these fields can also be used as case labels in a switch.
   */
  public static final class id {
    /**
     * Each value reads as 0xPPTTEEEE: PP = 0x7f is the package byte, TT = 0x09 is the type byte
     * shared by every id in this class, and EEEE is the entry index. ALT is entry 0x0000. Because
     * the top byte 0x7f is below 0x80, the sign bit is clear and every value is a positive int. The
     * lowest, 0x7f090000, is 2131296256, so no id here can be 0 or equal View.NO_ID (-1).
     */
    public static final int ALT = 0x7f090000;

    public static final int BAR_X_TEXT = 0x7f090001;

    public static final int BAR_Y_TEXT = 0x7f090002;

    public static final int BK_TUTORIAL_ROOT = 0x7f090003;

    public static final int BK_TUTORIAL_TAG = 0x7f090004;

    public static final int BOTTOM_END = 0x7f090005;

    public static final int BOTTOM_START = 0x7f090006;

    public static final int CTRL = 0x7f090007;

    public static final int DUMMY_VIEW = 0x7f090008;

    public static final int FULL_SCREEN_IMAGE_ID = 0x7f090009;

    public static final int FUNCTION = 0x7f09000a;

    public static final int IAM_ID_CLOSE_BUTTON = 0x7f09000b;

    public static final int IAM_ID_INNER_LAYOUT = 0x7f09000c;

    public static final int IAM_ID_MAIN_LAYOUT = 0x7f09000d;

    public static final int ID_APP_LOGO_LAYOUT = 0x7f09000e;

    public static final int ID_BOTTOM_LAYOUT = 0x7f09000f;

    public static final int ID_CLOSE_BUTTON = 0x7f090010;

    public static final int ID_DESCRIPTION_LAYOUT = 0x7f090011;

    public static final int ID_HEADER_LAYOUT = 0x7f090012;

    public static final int ID_INNER_LAYOUT = 0x7f090013;

    public static final int ID_PAGINATION_LAYOUT = 0x7f090014;

    public static final int ID_THANK_YOU_LAYOUT = 0x7f090015;

    public static final int ID_TIMER_LAYOUT = 0x7f090016;

    public static final int INBOX_DIVIDER_ID = 0x7f090017;

    public static final int INBOX_HEADER_ID = 0x7f090018;

    public static final int INBOX_ID_TITLE = 0x7f090019;

    public static final int INBOX_TV_CANCEL_ID = 0x7f09001a;

    /**
     * This is a separate id one above INBOX_TV_CANCEL_ID (0x7f09001a vs 0x7f09001b). The two name
     * different views and are not aliases.
     */
    public static final int INBOX_TV_CANCEL_ID2 = 0x7f09001b;

    public static final int LEADER_BOARD_SCORE_COLOR_VIEW = 0x7f09001c;

    public static final int LEADER_BOARD_SCORE_COUNT_VIEW = 0x7f09001d;

    public static final int LEADER_BOARD_SCORE_VIEW = 0x7f09001e;

    public static final int META = 0x7f09001f;

    public static final int NO_DEBUG = 0x7f090020;

    public static final int OPINION_BOTTOM_BAR = 0x7f090021;

    public static final int OPINION_GRAPH_VIEW = 0x7f090022;

    public static final int OPINION_ID_DESCRIPTION = 0x7f090023;

    public static final int OPINION_ID_SUBMIT_VIEW = 0x7f090024;

    public static final int OPINION_LEGEND_VIEW = 0x7f090025;

    public static final int OPINION_LOGO_LAYOUT_ID = 0x7f090026;

    /**
     * PUSH_IMAGE (0x7f090027) and push_image (0x7f090289) are separate ids, as are other pairs that
     * differ only by case, such as TRIVIA_SCORE_VIEW and score_view. A view tagged with one is not
     * found by the other.
     */
    public static final int PUSH_IMAGE = 0x7f090027;

    public static final int RATING_BAR = 0x7f090028;

    public static final int RATING_BOTTOM_BAR = 0x7f090029;

    public static final int RATING_BUTTON_REDIRECTION_NO = 0x7f09002a;

    public static final int RATING_BUTTON_REDIRECTION_YES = 0x7f09002b;

    public static final int RATING_BUTTON_SUBMIT_FEEDBACK = 0x7f09002c;

    public static final int RATING_BUTTON_SUBMIT_RATING = 0x7f09002d;

    public static final int RATING_BUTTON_VIEW = 0x7f09002e;

    public static final int RATING_ID_HEADER_VIEW = 0x7f09002f;

    public static final int RATING_LABEL = 0x7f090030;

    public static final int RATING_LOGO_LAYOUT_ID = 0x7f090031;

    public static final int RATING_REDIRECTION_VIEW = 0x7f090032;

    public static final int RATING_SLIDER = 0x7f090033;

    public static final int RATING_SLIDER_LABEL = 0x7f090034;

    public static final int RATING_YES_NO_VIEW = 0x7f090035;

    public static final int SCREEN_TIP_CLOSE_ID = 0x7f090036;

    public static final int SCREEN_TIP_ID_LINEAR = 0x7f090037;

    public static final int SCREEN_TIP_ID_LINEAR_OUTSIDE = 0x7f090038;

    public static final int SCREEN_TIP_LAYOUT_ID = 0x7f090039;

    public static final int SCREEN_TIP_MAIN_LAYOUT_ID = 0x7f09003a;

    public static final int SCREEN_TIP_SHADOW_IMAGE_VIEW_ID = 0x7f09003b;

    public static final int SCREEN_TIP_TEXT_VIEW_ID = 0x7f09003c;

    public static final int SHIFT = 0x7f09003d;

    public static final int SHOW_ALL = 0x7f09003e;

    public static final int SHOW_PATH = 0x7f09003f;

    public static final int SHOW_PROGRESS = 0x7f090040;

    public static final int SLIDER_MAX_LABEL = 0x7f090041;

    public static final int SLIDER_MAX_POSITION = 0x7f090042;

    public static final int SLIDER_MIN_LABEL = 0x7f090043;

    public static final int SLIDER_MIN_POSITION = 0x7f090044;

    public static final int SLIDER_SELECTED_POSITION = 0x7f090045;

    public static final int SURVEY_BOTTOM_BAR = 0x7f090046;

    public static final int SURVEY_BUTTON_CONTINUE = 0x7f090047;

    public static final int SURVEY_BUTTON_NEXT_LAYOUT = 0x7f090048;

    public static final int SURVEY_BUTTON_SUBMIT = 0x7f090049;

    public static final int SURVEY_BUTTON_SUBMIT_FINAL = 0x7f09004a;

    public static final int SURVEY_EDIT_VIEW = 0x7f09004b;

    public static final int SURVEY_FREE_FORM_SKIP_TEXT = 0x7f09004c;

    public static final int SURVEY_FREE_FORM_TEXT = 0x7f09004d;

    public static final int SURVEY_NEXT_BUTTON = 0x7f09004e;

    public static final int SURVEY_OPTION_CHECKBOX = 0x7f09004f;

    public static final int SURVEY_QUESTION_COUNT_ID = 0x7f090050;

    public static final int SURVEY_QUESTION_ID = 0x7f090051;

    public static final int SURVEY_SUBMIT_BUTTON_NEXT = 0x7f090052;

    public static final int SURVEY_SUBMIT_BUTTON_PREVIOUS = 0x7f090053;

    public static final int SURVEY_VIEW_ID_BOTTOM_BAR = 0x7f090054;

    public static final int SURVEY_VIEW_ID_CENTER = 0x7f090055;

    public static final int SURVEY_VIEW_ID_DIVIDER = 0x7f090056;

    public static final int SURVEY_VIEW_ID_HORIZONTAL_DIVIDER = 0x7f090057;

    public static final int SURVEY_VIEW_ID_LOGO = 0x7f090058;

    public static final int SYM = 0x7f090059;

    public static final int TOP_END = 0x7f09005a;

    public static final int TOP_START = 0x7f09005b;

    public static final int TRIVIA_BOTTOM_BAR = 0x7f09005c;

    public static final int TRIVIA_BOTTOM_SLIDE_GRAPH_LAYOUT = 0x7f09005d;

    public static final int TRIVIA_BUTTON_CONTINUE = 0x7f09005e;

    public static final int TRIVIA_BUTTON_NEXT_LAYOUT = 0x7f09005f;

    public static final int TRIVIA_HEADER_LAYOUT = 0x7f090060;

    public static final int TRIVIA_SCORE_VIEW = 0x7f090061;

    public static final int TRIVIA_SUBMIT_BUTTON_NEXT = 0x7f090062;

    public static final int TRIVIA_SUBMIT_BUTTON_PREVIOUS = 0x7f090063;

    public static final int TRIVIA_TITLE_LAYOUT = 0x7f090064;

    public static final int TRIVIA_TOP_SLIDE_GRAPH_LAYOUT = 0x7f090065;

    public static final int TRIVIA_VIEW_ID_BOTTOM_BAR = 0x7f090066;

    public static final int TRIVIA_VIEW_ID_CENTER = 0x7f090067;

    public static final int TRIVIA_VIEW_ID_HORIZONTAL_DIVIDER = 0x7f090068;

    public static final int TRIVIA_VIEW_ID_LOGO = 0x7f090069;

    public static final int TUTORIAL_BOTTOM_BUTTON_LAYOUT_ID = 0x7f09006a;

    public static final int TUTORIAL_BOTTOM_LAYOUT_ID = 0x7f09006b;

    public static final int TUTORIAL_BOTTOM_SLIDE_LAYOUT_ID = 0x7f09006c;

    public static final int TUTORIAL_CLOSE_BUTTON_ID = 0x7f09006d;

    public static final int TUTORIAL_IMAGE_VIEW_ID = 0x7f09006e;

    public static final int TUTORIAL_PAGER_LAYOUT_ID = 0x7f09006f;

    public static final int TUTORIAL_REPEAT_IMAGE_VIEW_ID = 0x7f090070;

    public static final int TUTORIAL_VIDEO_DURATION_BUTTON_ID = 0x7f090071;

    public static final int TUTORIAL_VIDEO_VIEW_ID = 0x7f090072;

    /**
     * This sits after TUTORIAL_VIDEO_VIEW_ID even though its tail is lowercase. After the shared
     * "TUTORIAL_" prefix, 'V' (0x56) sorts before 'c' (0x63).
     */
    public static final int TUTORIAL_cursorLayout = 0x7f090073;

    /**
     * This is the first lowercase name. Its entry index 0x74 = 116 means all 116 preceding ids start
     * with uppercase letters, because uppercase sorts before lowercase. Inside each group, values
     * rise by exactly one per name with no gaps.
     */
    public static final int accelerate = 0x7f090074;

    public static final int accessibility_action_clickable_span = 0x7f090075;

    public static final int accessibility_actions = 0x7f090076;

    public static final int accessibility_collection = 0x7f090077;

    public static final int accessibility_collection_item = 0x7f090078;

    /**
     * The action number in these names does not match the position. String order puts _1, then _10
     * to _19, then _2, so accessibility_custom_action_2 is 0x7f090085, eleven entries past _1 at
     * 0x7f09007a. Code that maps an index n to one of these 32 ids (0x7f090079 to 0x7f090098) needs
     * an explicit table. accessibility_custom_action_0 + n only gives the right id for n of 0 or 1.
     */
    public static final int accessibility_custom_action_0 = 0x7f090079;

    public static final int accessibility_custom_action_1 = 0x7f09007a;

    public static final int accessibility_custom_action_10 = 0x7f09007b;

    public static final int accessibility_custom_action_11 = 0x7f09007c;

    public static final int accessibility_custom_action_12 = 0x7f09007d;

    public static final int accessibility_custom_action_13 = 0x7f09007e;

    public static final int accessibility_custom_action_14 = 0x7f09007f;

    public static final int accessibility_custom_action_15 = 0x7f090080;

    public static final int accessibility_custom_action_16 = 0x7f090081;

    public static final int accessibility_custom_action_17 = 0x7f090082;

    public static final int accessibility_custom_action_18 = 0x7f090083;

    public static final int accessibility_custom_action_19 = 0x7f090084;

    public static final int accessibility_custom_action_2 = 0x7f090085;

    public static final int accessibility_custom_action_20 = 0x7f090086;

    public static final int accessibility_custom_action_21 = 0x7f090087;

    public static final int accessibility_custom_action_22 = 0x7f090088;

    public static final int accessibility_custom_action_23 = 0x7f090089;

    public static final int accessibility_custom_action_24 = 0x7f09008a;

    public static final int accessibility_custom_action_25 = 0x7f09008b;

    public static final int accessibility_custom_action_26 = 0x7f09008c;

    public static final int accessibility_custom_action_27 = 0x7f09008d;

    public static final int accessibility_custom_action_28 = 0x7f09008e;

    public static final int accessibility_custom_action_29 = 0x7f09008f;

    public static final int accessibility_custom_action_3 = 0x7f090090;

    public static final int accessibility_custom_action_30 = 0x7f090091;

    public static final int accessibility_custom_action_31 = 0x7f090092;

    public static final int accessibility_custom_action_4 = 0x7f090093;

    public static final int accessibility_custom_action_5 = 0x7f090094;

    public static final int accessibility_custom_action_6 = 0x7f090095;

    public static final int accessibility_custom_action_7 = 0x7f090096;

    public static final int accessibility_custom_action_8 = 0x7f090097;

    public static final int accessibility_custom_action_9 = 0x7f090098;

    public static final int accessibility_hint = 0x7f090099;

    public static final int accessibility_label = 0x7f09009a;

    public static final int accessibility_links = 0x7f09009b;

    public static final int accessibility_role = 0x7f09009c;

    public static final int accessibility_state = 0x7f09009d;

    public static final int accessibility_value = 0x7f09009e;

    public static final int action0 = 0x7f09009f;

    public static final int action_bar = 0x7f0900a0;

    public static final int action_bar_activity_content = 0x7f0900a1;

    public static final int action_bar_container = 0x7f0900a2;

    public static final int action_bar_root = 0x7f0900a3;

    public static final int action_bar_spinner = 0x7f0900a4;

    public static final int action_bar_subtitle = 0x7f0900a5;

    public static final int action_bar_title = 0x7f0900a6;

    public static final int action_container = 0x7f0900a7;

    public static final int action_context_bar = 0x7f0900a8;

    public static final int action_divider = 0x7f0900a9;

    public static final int action_image = 0x7f0900aa;

    public static final int action_menu_divider = 0x7f0900ab;

    public static final int action_menu_presenter = 0x7f0900ac;

    public static final int action_mode_bar = 0x7f0900ad;

    public static final int action_mode_bar_stub = 0x7f0900ae;

    public static final int action_mode_close_button = 0x7f0900af;

    public static final int action_text = 0x7f0900b0;

    public static final int actions = 0x7f0900b1;

    public static final int activity_chooser_view_content = 0x7f0900b2;

    public static final int add = 0x7f0900b3;

    public static final int adjust_height = 0x7f0900b4;

    public static final int adjust_width = 0x7f0900b5;

    public static final int alertTitle = 0x7f0900b6;

    public static final int aligned = 0x7f0900b7;

    public static final int all = 0x7f0900b8;

    public static final int always = 0x7f0900b9;

    public static final int ampm = 0x7f0900ba;

    public static final int amu_text = 0x7f0900bb;

    public static final int android_pay = 0x7f0900bc;

    public static final int android_pay_dark = 0x7f0900bd;

    public static final int android_pay_light = 0x7f0900be;

    public static final int android_pay_light_with_border = 0x7f0900bf;

    public static final int androidx_compose_ui_view_composition_context = 0x7f0900c0;

    public static final int animateToEnd = 0x7f0900c1;

    public static final int animateToStart = 0x7f0900c2;

    public static final int app_icon_image = 0x7f0900c3;

    public static final int arc = 0x7f0900c4;

    public static final int asConfigured = 0x7f0900c5;

    public static final int async = 0x7f0900c6;

    public static final int auto = 0x7f0900c7;

    public static final int autoComplete = 0x7f0900c8;

    public static final int autoCompleteToEnd = 0x7f0900c9;

    public static final int autoCompleteToStart = 0x7f0900ca;

    public static final int auto_carousel_view_flipper = 0x7f0900cb;

    public static final int autofill_inline_suggestion_end_icon = 0x7f0900cc;

    public static final int autofill_inline_suggestion_start_icon = 0x7f0900cd;

    public static final int autofill_inline_suggestion_subtitle = 0x7f0900ce;

    public static final int autofill_inline_suggestion_title = 0x7f0900cf;

    public static final int automatic = 0x7f0900d0;

    public static final int back = 0x7f0900d1;

    public static final int backgroundImage = 0x7f0900d2;

    public static final int barrier = 0x7f0900d3;

    public static final int base_header_layout = 0x7f0900d4;

    public static final int base_inbox_layout = 0x7f0900d5;

    public static final int base_layout = 0x7f0900d6;

    public static final int baseline = 0x7f0900d7;

    public static final int basic_expanded_layout = 0x7f0900d8;

    public static final int basic_small_layout = 0x7f0900d9;

    public static final int beginOnFirstDraw = 0x7f0900da;

    public static final int beginning = 0x7f0900db;

    public static final int big_image_iv = 0x7f0900dc;

    public static final int bk_button_rel = 0x7f0900dd;

    public static final int bk_buttons_layout = 0x7f0900de;

    public static final int bk_carousel_dot_iv = 0x7f0900df;

    public static final int bk_interactive_tutorial_canvas_view = 0x7f0900e0;

    public static final int blocking = 0x7f0900e1;

    public static final int book_now = 0x7f0900e2;

    public static final int bottom = 0x7f0900e3;

    public static final int bottom_layout = 0x7f0900e4;

    public static final int bounce = 0x7f0900e5;

    public static final int browser_actions_header_text = 0x7f0900e6;

    public static final int browser_actions_menu_item_icon = 0x7f0900e7;

    public static final int browser_actions_menu_item_text = 0x7f0900e8;

    public static final int browser_actions_menu_items = 0x7f0900e9;

    public static final int browser_actions_menu_view = 0x7f0900ea;

    public static final int btnFlipNext = 0x7f0900eb;

    public static final int btnFlipPrev = 0x7f0900ec;

    public static final int button = 0x7f0900ed;

    public static final int button1 = 0x7f0900ee;

    public static final int button1_layout = 0x7f0900ef;

    public static final int button1_text = 0x7f0900f0;

    public static final int button2 = 0x7f0900f1;

    public static final int button2_layout = 0x7f0900f2;

    public static final int button2_text = 0x7f0900f3;

    public static final int button3 = 0x7f0900f4;

    public static final int button3_layout = 0x7f0900f5;

    public static final int button3_text = 0x7f0900f6;

    public static final int button4 = 0x7f0900f7;

    public static final int button4_layout = 0x7f0900f8;

    public static final int button4_text = 0x7f0900f9;

    public static final int button5 = 0x7f0900fa;

    public static final int buttonPanel = 0x7f0900fb;

    public static final int button_background = 0x7f0900fc;

    public static final int button_text = 0x7f0900fd;

    public static final int buyButton = 0x7f0900fe;

    public static final int buy_now = 0x7f0900ff;

    public static final int buy_with = 0x7f090100;

    public static final int buy_with_google = 0x7f090101;

    public static final int cancel_action = 0x7f090102;

    public static final int cancel_button = 0x7f090103;

    public static final int card_view = 0x7f090104;

    public static final int carousel_container_layout = 0x7f090105;

    public static final int carousel_data_layout = 0x7f090106;

    public static final int carousel_item_caption = 0x7f090107;

    public static final int carousel_item_image_view = 0x7f090108;

    public static final int carousel_push_base_layout = 0x7f090109;

    public static final int catalog_container = 0x7f09010a;

    public static final int catalog_container_layout = 0x7f09010b;

    public static final int catalyst_redbox_title = 0x7f09010c;

    public static final int center = 0x7f09010d;

    public static final int centerBottom = 0x7f09010e;

    public static final int centerBottomCrop = 0x7f09010f;

    public static final int centerCrop = 0x7f090110;

    public static final int centerInside = 0x7f090111;

    public static final int centerTop = 0x7f090112;

    public static final int centerTopCrop = 0x7f090113;

    public static final int centerViewFlipper = 0x7f090114;

    public static final int center_horizontal = 0x7f090115;

    public static final int center_vertical = 0x7f090116;

    public static final int chain = 0x7f090117;

    public static final int chains = 0x7f090118;

    public static final int checkbox = 0x7f090119;

    public static final int checked = 0x7f09011a;

    public static final int child_layout = 0x7f09011b;

    public static final int chronometer = 0x7f09011c;

    public static final int circle_center = 0x7f09011d;

    public static final int classic = 0x7f09011e;

    public static final int clear_text = 0x7f09011f;

    public static final int clip_horizontal = 0x7f090120;

    public static final int clip_vertical = 0x7f090121;

    public static final int clockwise = 0x7f090122;

    public static final int collapseActionView = 0x7f090123;

    public static final int collapsed_template_image = 0x7f090124;

    public static final int compose_view_saveable_id_tag = 0x7f090125;

    public static final int compress = 0x7f090126;

    public static final int confirm_button = 0x7f090127;

    public static final int consume_window_insets_tag = 0x7f090128;

    public static final int container = 0x7f090129;

    public static final int content = 0x7f09012a;

    public static final int contentPanel = 0x7f09012b;

    public static final int contiguous = 0x7f09012c;

    public static final int coordinator = 0x7f09012d;

    public static final int cos = 0x7f09012e;

    public static final int counterclockwise = 0x7f09012f;

    public static final int cradle = 0x7f090130;

    public static final int cta_button = 0x7f090131;

    public static final int custom = 0x7f090132;

    public static final int customPanel = 0x7f090133;

    public static final int customTutorialNextButton = 0x7f090134;

    public static final int customTutorialPrevButton = 0x7f090135;

    public static final int customTutorialSkipButton = 0x7f090136;

    public static final int customTutorialTextView = 0x7f090137;

    public static final int custom_shape_tutorial_view = 0x7f090138;

    public static final int cut = 0x7f090139;

    public static final int dark = 0x7f09013a;

    public static final int data_layout = 0x7f09013b;

    public static final int dataa_layout = 0x7f09013c;

    public static final int date = 0x7f09013d;

    public static final int date_picker_actions = 0x7f09013e;

    public static final int date_tv = 0x7f09013f;

    public static final int day = 0x7f090140;

    public static final int decelerate = 0x7f090141;

    public static final int decelerateAndComplete = 0x7f090142;

    public static final int decor_content_parent = 0x7f090143;

    public static final int default_activity_button = 0x7f090144;

    public static final int deltaRelative = 0x7f090145;

    public static final int description_layout = 0x7f090146;

    public static final int description_text = 0x7f090147;

    public static final int design_bottom_sheet = 0x7f090148;

    public static final int design_menu_item_action_area = 0x7f090149;

    public static final int design_menu_item_action_area_stub = 0x7f09014a;

    public static final int design_menu_item_text = 0x7f09014b;

    public static final int design_navigation_view = 0x7f09014c;

    public static final int dialogActivity_dialog_button = 0x7f09014d;

    public static final int dialogActivity_dialog_message = 0x7f09014e;

    public static final int dialogActivity_dialog_progressBar = 0x7f09014f;

    public static final int dialogActivity_dialog_title = 0x7f090150;

    public static final int dialog_button = 0x7f090151;

    public static final int dimensions = 0x7f090152;

    public static final int direct = 0x7f090153;

    public static final int disableHome = 0x7f090154;

    public static final int disablePostScroll = 0x7f090155;

    public static final int disableScroll = 0x7f090156;

    public static final int disabled = 0x7f090157;

    public static final int disjoint = 0x7f090158;

    public static final int donate_with = 0x7f090159;

    public static final int donate_with_google = 0x7f09015a;

    public static final int done = 0x7f09015b;

    public static final int dragDown = 0x7f09015c;

    public static final int dragEnd = 0x7f09015d;

    public static final int dragLeft = 0x7f09015e;

    public static final int dragRight = 0x7f09015f;

    public static final int dragStart = 0x7f090160;

    public static final int dragUp = 0x7f090161;

    public static final int dropdown_menu = 0x7f090162;

    public static final int easeIn = 0x7f090163;

    public static final int easeInOut = 0x7f090164;

    public static final int easeOut = 0x7f090165;

    public static final int edge = 0x7f090166;

    public static final int edit_query = 0x7f090167;

    public static final int edit_text_id = 0x7f090168;

    public static final int elastic = 0x7f090169;

    public static final int embed = 0x7f09016a;

    public static final int empty_end = 0x7f09016b;

    public static final int empty_start = 0x7f09016c;

    public static final int enabled = 0x7f09016d;

    public static final int end = 0x7f09016e;

    public static final int endInside = 0x7f09016f;

    public static final int endToStart = 0x7f090170;

    public static final int end_padder = 0x7f090171;

    public static final int enterAlways = 0x7f090172;

    public static final int enterAlwaysCollapsed = 0x7f090173;

    public static final int escape = 0x7f090174;

    public static final int exitUntilCollapsed = 0x7f090175;

    public static final int expand_activities_button = 0x7f090176;

    public static final int expanded_menu = 0x7f090177;

    public static final int expanded_template_image = 0x7f090178;

    public static final int fade = 0x7f090179;

    public static final int fill = 0x7f09017a;

    public static final int fill_horizontal = 0x7f09017b;

    public static final int fill_vertical = 0x7f09017c;

    public static final int filled = 0x7f09017d;

    public static final int first_row_button_layout = 0x7f09017e;

    public static final int first_row_separator = 0x7f09017f;

    public static final int fitBottomStart = 0x7f090180;

    public static final int fitCenter = 0x7f090181;

    public static final int fitEnd = 0x7f090182;

    public static final int fitStart = 0x7f090183;

    public static final int fitToContents = 0x7f090184;

    public static final int fitXY = 0x7f090185;

    public static final int five_icon_close_button = 0x7f090186;

    public static final int fixed = 0x7f090187;

    public static final int flip = 0x7f090188;

    public static final int floating = 0x7f090189;

    public static final int focusCrop = 0x7f09018a;

    public static final int forever = 0x7f09018b;

    public static final int fps_text = 0x7f09018c;

    public static final int fragment_container_view_tag = 0x7f09018d;

    public static final int front = 0x7f09018e;

    public static final int fullscreen_header = 0x7f09018f;

    public static final int ghost_view = 0x7f090190;

    public static final int ghost_view_holder = 0x7f090191;

    public static final int glide_custom_view_target_tag = 0x7f090192;

    public static final int gone = 0x7f090193;

    public static final int googleMaterial2 = 0x7f090194;

    public static final int google_wallet_classic = 0x7f090195;

    public static final int google_wallet_grayscale = 0x7f090196;

    public static final int google_wallet_monochrome = 0x7f090197;

    public static final int gradient_template_image = 0x7f090198;

    public static final int graph = 0x7f090199;

    public static final int graph_wrap = 0x7f09019a;

    public static final int grayscale = 0x7f09019b;

    public static final int group_divider = 0x7f09019c;

    public static final int groups = 0x7f09019d;

    public static final int hardware = 0x7f09019e;

    public static final int header_icon_image = 0x7f09019f;

    public static final int header_layout = 0x7f0901a0;

    public static final int header_text = 0x7f0901a1;

    public static final int header_title = 0x7f0901a2;

    public static final int hide_ime_id = 0x7f0901a3;

    public static final int hide_in_inspector_tag = 0x7f0901a4;

    public static final int hideable = 0x7f0901a5;

    public static final int holo_dark = 0x7f0901a6;

    public static final int holo_light = 0x7f0901a7;

    public static final int home = 0x7f0901a8;

    public static final int homeAsUp = 0x7f0901a9;

    public static final int honorRequest = 0x7f0901aa;

    public static final int horizontal_catalog_bottom_row_layout = 0x7f0901ab;

    public static final int horizontal_catalog_mid_row_layout = 0x7f0901ac;

    public static final int hour = 0x7f0901ad;

    public static final int hybrid = 0x7f0901ae;

    public static final int icon = 0x7f0901af;

    public static final int icon_group = 0x7f0901b0;

    public static final int icon_item_image_view = 0x7f0901b1;

    public static final int icon_only = 0x7f0901b2;

    public static final int icons_layout_linear = 0x7f0901b3;

    public static final int idBtnFlipNext = 0x7f0901b4;

    public static final int idBtnFlipPrev = 0x7f0901b5;

    public static final int ifRoom = 0x7f0901b6;

    public static final int ignore = 0x7f0901b7;

    public static final int ignoreRequest = 0x7f0901b8;

    public static final int image = 0x7f0901b9;

    public static final int imageView = 0x7f0901ba;

    public static final int image_layout = 0x7f0901bb;

    public static final int inbox_details_rv = 0x7f0901bc;

    public static final int indeterminate = 0x7f0901bd;

    public static final int info = 0x7f0901be;

    public static final int inspection_slot_table_set = 0x7f0901bf;

    public static final int instructionText = 0x7f0901c0;

    public static final int invisible = 0x7f0901c1;

    public static final int inward = 0x7f0901c2;

    public static final int is_pooling_container_tag = 0x7f0901c3;

    public static final int italic = 0x7f0901c4;

    public static final int item_touch_helper_previous_elevation = 0x7f0901c5;

    public static final int ivTriangle = 0x7f0901c6;

    public static final int jumpToEnd = 0x7f0901c7;

    public static final int jumpToStart = 0x7f0901c8;

    public static final int dortarix_browser_view = 0x7f0901c9;

    public static final int labeled = 0x7f0901ca;

    public static final int labelled_by = 0x7f0901cb;

    public static final int large_icon = 0x7f0901cc;

    public static final int layout = 0x7f0901cd;

    public static final int left = 0x7f0901ce;

    public static final int leftBottom = 0x7f0901cf;

    public static final int leftBottomCrop = 0x7f0901d0;

    public static final int leftCenter = 0x7f0901d1;

    public static final int leftCenterCrop = 0x7f0901d2;

    public static final int leftImageButton = 0x7f0901d3;

    public static final int leftToRight = 0x7f0901d4;

    public static final int leftTop = 0x7f0901d5;

    public static final int leftTopCrop = 0x7f0901d6;

    public static final int leftViewFlipper = 0x7f0901d7;

    public static final int legacy = 0x7f0901d8;

    public static final int light = 0x7f0901d9;

    public static final int line1 = 0x7f0901da;

    public static final int line3 = 0x7f0901db;

    public static final int linear = 0x7f0901dc;

    public static final int listMode = 0x7f0901dd;

    public static final int list_item = 0x7f0901de;

    public static final int llContent = 0x7f0901df;

    public static final int llViewFlipStrip = 0x7f0901e0;

    public static final int logo_only = 0x7f0901e1;

    public static final int lottie_layer_name = 0x7f0901e2;

    public static final int m3_side_sheet = 0x7f0901e3;

    public static final int main_buttons_include_layout = 0x7f0901e4;

    public static final int main_buttons_layout = 0x7f0901e5;

    public static final int main_carousel_layout = 0x7f0901e6;

    public static final int main_push_layout = 0x7f0901e7;

    public static final int manual_carousel_filmstrip_caption = 0x7f0901e8;

    public static final int manual_carousel_filmstrip_center = 0x7f0901e9;

    public static final int manual_carousel_filmstrip_left = 0x7f0901ea;

    public static final int manual_carousel_filmstrip_right = 0x7f0901eb;

    public static final int manual_carousel_view_flipper = 0x7f0901ec;

    public static final int marquee = 0x7f0901ed;

    public static final int masked = 0x7f0901ee;

    public static final int match_parent = 0x7f0901ef;

    public static final int material = 0x7f0901f0;

    public static final int material_clock_display = 0x7f0901f1;

    public static final int material_clock_display_and_toggle = 0x7f0901f2;

    public static final int material_clock_face = 0x7f0901f3;

    public static final int material_clock_hand = 0x7f0901f4;

    public static final int material_clock_level = 0x7f0901f5;

    public static final int material_clock_period_am_button = 0x7f0901f6;

    public static final int material_clock_period_pm_button = 0x7f0901f7;

    public static final int material_clock_period_toggle = 0x7f0901f8;

    public static final int material_hour_text_input = 0x7f0901f9;

    public static final int material_hour_tv = 0x7f0901fa;

    public static final int material_label = 0x7f0901fb;

    public static final int material_minute_text_input = 0x7f0901fc;

    public static final int material_minute_tv = 0x7f0901fd;

    public static final int material_textinput_timepicker = 0x7f0901fe;

    public static final int material_timepicker_cancel_button = 0x7f0901ff;

    public static final int material_timepicker_container = 0x7f090200;

    public static final int material_timepicker_mode_button = 0x7f090201;

    public static final int material_timepicker_ok_button = 0x7f090202;

    public static final int material_timepicker_view = 0x7f090203;

    public static final int material_value_index = 0x7f090204;

    public static final int matrix = 0x7f090205;

    public static final int media_actions = 0x7f090206;

    public static final int message = 0x7f090207;

    public static final int message_tv = 0x7f090208;

    /**
     * metricsDelegator and metricsStateHolder are adjacent entries 0x209 and 0x20a. Their values
     * only show their place in name order, not any link between the two.
     */
    public static final int metricsDelegator = 0x7f090209;

    public static final int metricsStateHolder = 0x7f09020a;

    public static final int middle = 0x7f09020b;

    public static final int mini = 0x7f09020c;

    public static final int minigame_icon = 0x7f09020d;

    public static final int minigame_tv = 0x7f09020e;

    public static final int minutes = 0x7f09020f;

    public static final int monochrome = 0x7f090210;

    public static final int month = 0x7f090211;

    public static final int month_grid = 0x7f090212;

    public static final int month_navigation_bar = 0x7f090213;

    public static final int month_navigation_fragment_toggle = 0x7f090214;

    public static final int month_navigation_next = 0x7f090215;

    public static final int month_navigation_previous = 0x7f090216;

    public static final int month_title = 0x7f090217;

    public static final int motion_base = 0x7f090218;

    public static final int mtrl_anchor_parent = 0x7f090219;

    public static final int mtrl_calendar_day_selector_frame = 0x7f09021a;

    public static final int mtrl_calendar_days_of_week = 0x7f09021b;

    public static final int mtrl_calendar_frame = 0x7f09021c;

    public static final int mtrl_calendar_main_pane = 0x7f09021d;

    public static final int mtrl_calendar_months = 0x7f09021e;

    public static final int mtrl_calendar_selection_frame = 0x7f09021f;

    public static final int mtrl_calendar_text_input_frame = 0x7f090220;

    public static final int mtrl_calendar_year_selector_frame = 0x7f090221;

    public static final int mtrl_card_checked_layer_id = 0x7f090222;

    public static final int mtrl_child_content_container = 0x7f090223;

    public static final int mtrl_internal_children_alpha_tag = 0x7f090224;

    public static final int mtrl_motion_snapshot_view = 0x7f090225;

    public static final int mtrl_picker_fullscreen = 0x7f090226;

    public static final int mtrl_picker_header = 0x7f090227;

    public static final int mtrl_picker_header_selection_text = 0x7f090228;

    public static final int mtrl_picker_header_title_and_selection = 0x7f090229;

    public static final int mtrl_picker_header_toggle = 0x7f09022a;

    public static final int mtrl_picker_text_input_date = 0x7f09022b;

    public static final int mtrl_picker_text_input_range_end = 0x7f09022c;

    public static final int mtrl_picker_text_input_range_start = 0x7f09022d;

    public static final int mtrl_picker_title_text = 0x7f09022e;

    /**
     * mtrl_view_tag_bottom_padding is another key-style id. Like every entry here, its value
     * 0x7f09022f is unique in this class, so it cannot collide with a view id stored under a
     * different name.
     */
    public static final int mtrl_view_tag_bottom_padding = 0x7f09022f;

    public static final int multiply = 0x7f090230;

    public static final int nav_controller_view_tag = 0x7f090231;

    public static final int nav_host_fragment_container = 0x7f090232;

    public static final int navigate_tv = 0x7f090233;

    public static final int navigation_bar_item_active_indicator_view = 0x7f090234;

    public static final int navigation_bar_item_icon_container = 0x7f090235;

    public static final int navigation_bar_item_icon_view = 0x7f090236;

    public static final int navigation_bar_item_labels_group = 0x7f090237;

    public static final int navigation_bar_item_large_label_view = 0x7f090238;

    public static final int navigation_bar_item_small_label_view = 0x7f090239;

    public static final int navigation_header_container = 0x7f09023a;

    public static final int never = 0x7f09023b;

    public static final int nfcCardDetail = 0x7f09023c;

    public static final int nfcImage = 0x7f09023d;

    public static final int nfcStatus = 0x7f09023e;

    public static final int noScroll = 0x7f09023f;

    public static final int none = 0x7f090240;

    public static final int normal = 0x7f090241;

    public static final int notification_background = 0x7f090242;

    public static final int notification_body = 0x7f090243;

    public static final int notification_body_expanded = 0x7f090244;

    public static final int notification_main_column = 0x7f090245;

    public static final int notification_main_column_container = 0x7f090246;

    public static final int notification_title = 0x7f090247;

    public static final int off = 0x7f090248;

    public static final int on = 0x7f090249;

    public static final int open_search_bar_text_view = 0x7f09024a;

    public static final int open_search_view_background = 0x7f09024b;

    public static final int open_search_view_clear_button = 0x7f09024c;

    public static final int open_search_view_content_container = 0x7f09024d;

    public static final int open_search_view_divider = 0x7f09024e;

    public static final int open_search_view_dummy_toolbar = 0x7f09024f;

    public static final int open_search_view_edit_text = 0x7f090250;

    public static final int open_search_view_header_container = 0x7f090251;

    public static final int open_search_view_root = 0x7f090252;

    public static final int open_search_view_scrim = 0x7f090253;

    public static final int open_search_view_search_prefix = 0x7f090254;

    public static final int open_search_view_status_bar_spacer = 0x7f090255;

    public static final int open_search_view_toolbar = 0x7f090256;

    public static final int open_search_view_toolbar_container = 0x7f090257;

    public static final int outline = 0x7f090258;

    public static final int outward = 0x7f090259;

    public static final int overlay_bottom = 0x7f09025a;

    public static final int overlay_image = 0x7f09025b;

    public static final int overlay_top = 0x7f09025c;

    public static final int packed = 0x7f09025d;

    public static final int pagination_view_container = 0x7f09025e;

    public static final int parallax = 0x7f09025f;

    public static final int parent = 0x7f090260;

    public static final int parentPanel = 0x7f090261;

    public static final int parentRelative = 0x7f090262;

    public static final int parent_matrix = 0x7f090263;

    public static final int password_toggle = 0x7f090264;

    public static final int path = 0x7f090265;

    public static final int pathRelative = 0x7f090266;

    public static final int pay_button_logo = 0x7f090267;

    public static final int pay_button_view = 0x7f090268;

    public static final int peekHeight = 0x7f090269;

    public static final int percent = 0x7f09026a;

    public static final int pickerWrapper = 0x7f09026b;

    public static final int pin = 0x7f09026c;

    public static final int pointer_events = 0x7f09026d;

    public static final int pooling_container_listener_holder_tag = 0x7f09026e;

    public static final int position = 0x7f09026f;

    public static final int postLayout = 0x7f090270;

    public static final int pressed = 0x7f090271;

    public static final int prev_layout = 0x7f090272;

    public static final int product_container = 0x7f090273;

    public static final int product_description = 0x7f090274;

    public static final int product_image = 0x7f090275;

    public static final int product_image_c1 = 0x7f090276;

    public static final int product_image_c2 = 0x7f090277;

    public static final int product_image_c3 = 0x7f090278;

    public static final int product_image_c4 = 0x7f090279;

    public static final int product_image_highlation_c1 = 0x7f09027a;

    public static final int product_image_highlation_c2 = 0x7f09027b;

    public static final int product_image_highlation_c3 = 0x7f09027c;

    public static final int product_price = 0x7f09027d;

    public static final int product_thumbnail_1 = 0x7f09027e;

    public static final int product_thumbnail_2 = 0x7f09027f;

    public static final int product_thumbnail_3 = 0x7f090280;

    public static final int product_title = 0x7f090281;

    public static final int production = 0x7f090282;

    public static final int progressBar = 0x7f090283;

    public static final int progressBarLoadingRecite = 0x7f090284;

    public static final int progressBarText = 0x7f090285;

    public static final int progress_circular = 0x7f090286;

    public static final int progress_horizontal = 0x7f090287;

    public static final int push_button_linear_layout1 = 0x7f090288;

    public static final int push_image = 0x7f090289;

    public static final int push_image_aspect = 0x7f09028a;

    public static final int push_msg_text = 0x7f09028b;

    public static final int push_summary_text = 0x7f09028c;

    public static final int push_text_layout = 0x7f09028d;

    public static final int push_title_text = 0x7f09028e;

    public static final int radio = 0x7f09028f;

    public static final int rating_button_layout = 0x7f090290;

    public static final int rating_confirm = 0x7f090291;

    public static final int rating_expanded_layout = 0x7f090292;

    public static final int rating_icon_image = 0x7f090293;

    public static final int rating_icons_container = 0x7f090294;

    public static final int ratio = 0x7f090295;

    public static final int react_test_id = 0x7f090296;

    public static final int rectangles = 0x7f090297;

    public static final int redEye = 0x7f090298;

    public static final int relative_layout_timer = 0x7f090299;

    public static final int report_drawn = 0x7f09029a;

    public static final int restart = 0x7f09029b;

    public static final int reverse = 0x7f09029c;

    public static final int reverseSawtooth = 0x7f09029d;

    public static final int right = 0x7f09029e;

    public static final int rightBottom = 0x7f09029f;

    public static final int rightBottomCrop = 0x7f0902a0;

    public static final int rightCenter = 0x7f0902a1;

    public static final int rightCenterCrop = 0x7f0902a2;

    public static final int rightImageButton = 0x7f0902a3;

    public static final int rightToLeft = 0x7f0902a4;

    public static final int rightTop = 0x7f0902a5;

    public static final int rightTopCrop = 0x7f0902a6;

    public static final int rightViewFlipper = 0x7f0902a7;

    public static final int right_icon = 0x7f0902a8;

    public static final int right_side = 0x7f0902a9;

    public static final int rippleView = 0x7f0902aa;

    public static final int rlOutsideBackground = 0x7f0902ab;

    public static final int rlParentForAnimate = 0x7f0902ac;

    public static final int rn_frame_file = 0x7f0902ad;

    public static final int rn_frame_method = 0x7f0902ae;

    public static final int rn_redbox_dismiss_button = 0x7f0902af;

    public static final int rn_redbox_line_separator = 0x7f0902b0;

    public static final int rn_redbox_loading_indicator = 0x7f0902b1;

    public static final int rn_redbox_reload_button = 0x7f0902b2;

    public static final int rn_redbox_report_button = 0x7f0902b3;

    public static final int rn_redbox_report_label = 0x7f0902b4;

    public static final int rn_redbox_stack = 0x7f0902b5;

    public static final int rounded = 0x7f0902b6;

    /**
     * row_index_key is a key id like the _tag names, carrying the same 0x7f top byte that
     * View.setTag(int, Object) requires.
     */
    public static final int row_index_key = 0x7f0902b7;

    public static final int sandbox = 0x7f0902b8;

    public static final int satellite = 0x7f0902b9;

    public static final int save_non_transition_alpha = 0x7f0902ba;

    public static final int save_overlay_view = 0x7f0902bb;

    public static final int sawtooth = 0x7f0902bc;

    public static final int scale = 0x7f0902bd;

    public static final int score_view = 0x7f0902be;

    public static final int screen = 0x7f0902bf;

    public static final int scroll = 0x7f0902c0;

    public static final int scrollIndicatorDown = 0x7f0902c1;

    public static final int scrollIndicatorUp = 0x7f0902c2;

    public static final int scrollView = 0x7f0902c3;

    public static final int scrollable = 0x7f0902c4;

    public static final int search_badge = 0x7f0902c5;

    public static final int search_bar = 0x7f0902c6;

    public static final int search_button = 0x7f0902c7;

    public static final int search_close_btn = 0x7f0902c8;

    public static final int search_edit_frame = 0x7f0902c9;

    public static final int search_go_btn = 0x7f0902ca;

    public static final int search_mag_icon = 0x7f0902cb;

    public static final int search_plate = 0x7f0902cc;

    public static final int search_src_text = 0x7f0902cd;

    public static final int search_voice_btn = 0x7f0902ce;

    public static final int second_row_button_layout = 0x7f0902cf;

    public static final int second_row_separator = 0x7f0902d0;

    public static final int seekBar = 0x7f0902d1;

    public static final int select_dialog_listview = 0x7f0902d2;

    public static final int selected = 0x7f0902d3;

    public static final int selectionDetails = 0x7f0902d4;

    public static final int selection_type = 0x7f0902d5;

    public static final int shareGridView = 0x7f0902d6;

    public static final int shortcut = 0x7f0902d7;

    public static final int showCustom = 0x7f0902d8;

    public static final int showHome = 0x7f0902d9;

    public static final int showTitle = 0x7f0902da;

    public static final int showTutorialParentLayout = 0x7f0902db;

    public static final int sin = 0x7f0902dc;

    public static final int skipCollapsed = 0x7f0902dd;

    public static final int slide = 0x7f0902de;

    public static final int snackbar_action = 0x7f0902df;

    public static final int snackbar_text = 0x7f0902e0;

    public static final int snap = 0x7f0902e1;

    public static final int snapMargins = 0x7f0902e2;

    public static final int software = 0x7f0902e3;

    public static final int spacer = 0x7f0902e4;

    public static final int special_effects_controller_view_tag = 0x7f0902e5;

    public static final int spline = 0x7f0902e6;

    public static final int split_action_bar = 0x7f0902e7;

    public static final int spread = 0x7f0902e8;

    public static final int spread_inside = 0x7f0902e9;

    public static final int square = 0x7f0902ea;

    public static final int src_atop = 0x7f0902eb;

    public static final int src_in = 0x7f0902ec;

    public static final int src_over = 0x7f0902ed;

    public static final int standard = 0x7f0902ee;

    public static final int start = 0x7f0902ef;

    public static final int startHorizontal = 0x7f0902f0;

    public static final int startInside = 0x7f0902f1;

    public static final int startToEnd = 0x7f0902f2;

    public static final int startVertical = 0x7f0902f3;

    public static final int staticLayout = 0x7f0902f4;

    public static final int staticPostLayout = 0x7f0902f5;

    public static final int status_bar_latest_event_content = 0x7f0902f6;

    public static final int stop = 0x7f0902f7;

    public static final int stretch = 0x7f0902f8;

    public static final int strict_sandbox = 0x7f0902f9;

    public static final int submenuarrow = 0x7f0902fa;

    public static final int submit_area = 0x7f0902fb;

    public static final int surface_view = 0x7f0902fc;

    public static final int swipeToRefresh = 0x7f0902fd;

    public static final int tabMode = 0x7f0902fe;

    /**
     * The tag_ ids and the other names ending in _tag are used as keys. View.setTag(int, Object)
     * only accepts a key whose top byte marks an application-specific id. These all start with 0x7f,
     * which is in that range, so a plain small int cannot stand in for one of them.
     */
    public static final int tag_accessibility_actions = 0x7f0902ff;

    public static final int tag_accessibility_clickable_spans = 0x7f090300;

    public static final int tag_accessibility_heading = 0x7f090301;

    public static final int tag_accessibility_pane_title = 0x7f090302;

    public static final int tag_on_apply_window_listener = 0x7f090303;

    public static final int tag_on_receive_content_listener = 0x7f090304;

    public static final int tag_on_receive_content_mime_types = 0x7f090305;

    public static final int tag_screen_reader_focusable = 0x7f090306;

    public static final int tag_state_description = 0x7f090307;

    public static final int tag_transition_group = 0x7f090308;

    public static final int tag_unhandled_key_event_manager = 0x7f090309;

    public static final int tag_unhandled_key_listeners = 0x7f09030a;

    public static final int tag_window_insets_animation_callback = 0x7f09030b;

    public static final int terrain = 0x7f09030c;

    public static final int test = 0x7f09030d;

    public static final int text = 0x7f09030e;

    public static final int text2 = 0x7f09030f;

    public static final int textEnd = 0x7f090310;

    public static final int textSpacerNoButtons = 0x7f090311;

    public static final int textSpacerNoTitle = 0x7f090312;

    public static final int textStart = 0x7f090313;

    public static final int textTop = 0x7f090314;

    public static final int text_content_border = 0x7f090315;

    public static final int text_input_end_icon = 0x7f090316;

    public static final int text_input_error_icon = 0x7f090317;

    public static final int text_input_start_icon = 0x7f090318;

    public static final int text_push_data_layout = 0x7f090319;

    public static final int textinput_counter = 0x7f09031a;

    public static final int textinput_error = 0x7f09031b;

    public static final int textinput_helper_text = 0x7f09031c;

    public static final int textinput_placeholder = 0x7f09031d;

    public static final int textinput_prefix_text = 0x7f09031e;

    public static final int textinput_suffix_text = 0x7f09031f;

    public static final int texture_view = 0x7f090320;

    public static final int tile_base_layout = 0x7f090321;

    public static final int time = 0x7f090322;

    public static final int timer_layout = 0x7f090323;

    public static final int timer_notification_countdown = 0x7f090324;

    public static final int timer_pb = 0x7f090325;

    public static final int timer_progress_tv = 0x7f090326;

    public static final int timer_text = 0x7f090327;

    public static final int title = 0x7f090328;

    public static final int titleDividerNoCustom = 0x7f090329;

    public static final int title_template = 0x7f09032a;

    public static final int title_tv = 0x7f09032b;

    public static final int toggle = 0x7f09032c;

    public static final int toolTipImageView = 0x7f09032d;

    public static final int toolbar_left_iv = 0x7f09032e;

    public static final int top = 0x7f09032f;

    public static final int topPanel = 0x7f090330;

    public static final int top_view = 0x7f090331;

    public static final int torch = 0x7f090332;

    public static final int touch_outside = 0x7f090333;

    public static final int transitionToEnd = 0x7f090334;

    public static final int transitionToStart = 0x7f090335;

    public static final int transition_clip = 0x7f090336;

    public static final int transition_current_scene = 0x7f090337;

    public static final int transition_image_transform = 0x7f090338;

    public static final int transition_layout_save = 0x7f090339;

    public static final int transition_pause_alpha = 0x7f09033a;

    public static final int transition_position = 0x7f09033b;

    public static final int transition_scene_layoutid_cache = 0x7f09033c;

    public static final int transition_transform = 0x7f09033d;

    public static final int triangle = 0x7f09033e;

    public static final int unchecked = 0x7f09033f;

    public static final int uniform = 0x7f090340;

    public static final int unlabeled = 0x7f090341;

    public static final int unread_iv = 0x7f090342;

    public static final int up = 0x7f090343;

    public static final int useLogo = 0x7f090344;

    public static final int vertical_catalog_thumbnail_layout = 0x7f090345;

    public static final int viewFlipper = 0x7f090346;

    public static final int viewFlipper1 = 0x7f090347;

    public static final int viewFlipper2 = 0x7f090348;

    public static final int view_offset_helper = 0x7f090349;

    public static final int view_tag_instance_handle = 0x7f09034a;

    public static final int view_tag_native_id = 0x7f09034b;

    public static final int view_tree_lifecycle_owner = 0x7f09034c;

    public static final int view_tree_on_back_pressed_dispatcher_owner = 0x7f09034d;

    public static final int view_tree_saved_state_registry_owner = 0x7f09034e;

    public static final int view_tree_view_model_store_owner = 0x7f09034f;

    public static final int visible = 0x7f090350;

    public static final int visible_removing_fragment_view_tag = 0x7f090351;

    /**
     * webView (0x7f090352) and webview (0x7f090353) differ only in the case of one letter. They are
     * distinct, adjacent ids and cannot be swapped for each other. 'V' (0x56) sorts before 'v'
     * (0x76), which is why webView comes first.
     */
    public static final int webView = 0x7f090352;

    public static final int webview = 0x7f090353;

    public static final int wide = 0x7f090354;

    public static final int window = 0x7f090355;

    public static final int withText = 0x7f090356;

    public static final int with_icon = 0x7f090357;

    public static final int withinBounds = 0x7f090358;

    /**
     * The shorter name sorts first when one name is a prefix of another. So wrap (0x7f090359) comes
     * before wrap_content (0x7f09035a), and wrapped_composition_tag follows both because '_' (0x5f)
     * sorts before 'p' (0x70).
     */
    public static final int wrap = 0x7f090359;

    public static final int wrap_content = 0x7f09035a;

    public static final int wrapped_composition_tag = 0x7f09035b;

    public static final int year = 0x7f09035c;

    public static final int zero_bezel_collapsed_layout = 0x7f09035d;

    /**
     * This is the last entry, index 0x035e = 862, so the run from 0 holds 863 ids (0 through 862). The
     * full value is 2131296256 + 862 = 2131297118. This index is far below the 0xffff limit of the
     * 16-bit entry field.
     */
    public static final int zero_bezel_expanded_layout = 0x7f09035e;

    // The app's own ids (entries from 0x5000), pinned in res/values/public_app.xml.
    public static final int barchart = 0x7f095000;

    public static final int book = 0x7f095001;

    public static final int button_reg_submit = 0x7f095002;

    public static final int check_in = 0x7f095003;

    public static final int edit_reg_email = 0x7f095004;

    public static final int edit_reg_firstname = 0x7f095005;

    public static final int edit_reg_lastname = 0x7f095006;

    public static final int frame_parent_fragment = 0x7f095007;

    public static final int header_view_sub_description = 0x7f095008;

    public static final int header_view_sub_title = 0x7f095009;

    public static final int header_view_title = 0x7f09500a;

    public static final int image_reg_close = 0x7f09500b;

    public static final int image_web_back = 0x7f09500c;

    public static final int img_logo = 0x7f09500d;

    public static final int my_booking = 0x7f09500e;

    public static final int progress_web_page_load = 0x7f09500f;

    public static final int status = 0x7f095010;

    public static final int tab_indicator = 0x7f095011;

    public static final int text_web_url = 0x7f095012;

    public static final int viewPager = 0x7f095013;

    public static final int web_view_razor_pay = 0x7f095014;

    // Screens after booking (entries 0x6600-0x67ff), pinned in res/values/public_screens_after.xml.
    public static final int charge_text = 0x7f096600;
    public static final int button_confirm_review = 0x7f096601;

    // Booking screens' ids (entries 0x6500-0x65ff), pinned in res/values/public_screens_booking.xml.
    public static final int text_search_route = 0x7f096500;
    public static final int text_search_passengers = 0x7f096501;
    public static final int button_search_flight = 0x7f096502;
    public static final int text_result_trip = 0x7f096503;
    public static final int layout_flight_list = 0x7f096504;
    public static final int text_flight_info = 0x7f096505;
    public static final int layout_fares = 0x7f096506;
    public static final int text_banner = 0x7f096507;
    public static final int image_close = 0x7f096509;
    public static final int button_close = 0x7f09650a;
    public static final int layout_banner = 0x7f09650b;
    public static final int back_button = 0x7f09650c;
    public static final int modify_search_button = 0x7f09650d;
    public static final int expandable_list = 0x7f09650e;
    public static final int expandable_list_compat = 0x7f09650f;
    public static final int list_payment_options = 0x7f096200;
    public static final int button_pay_options = 0x7f096201;
    public static final int edit_card_number = 0x7f096202;
    public static final int edit_card_expiry = 0x7f096203;
    public static final int edit_card_cvv = 0x7f096204;
    public static final int edit_card_owner = 0x7f096205;
    public static final int recycler_payment_grid = 0x7f096206;
    public static final int text_other_banks = 0x7f096207;
    public static final int check_terms = 0x7f096208;
    public static final int pay_checkbox = 0x7f096209;
    public static final int text_promo_offers = 0x7f09620a;
    public static final int redeem_points = 0x7f09620b;
    public static final int text_max_redeemable_points = 0x7f09620c;
    public static final int edit_redeem_points = 0x7f09620d;
    public static final int button_redeem_points = 0x7f09620e;
    public static final int text_redeem_message = 0x7f09620f;
    public static final int button_continue = 0x7f096510;
    public static final int recycler_seat_map = 0x7f096511;
    public static final int nested_scroll_view = 0x7f096512;
    public static final int layout_root = 0x7f096513;
    public static final int toolbar_add_passenger = 0x7f096514;
    public static final int button_confirm_seat = 0x7f096515;
    public static final int button_skip_seat = 0x7f096516;
    public static final int text_seat_summary = 0x7f096517;
    public static final int text_add_on_title = 0x7f096518;
    public static final int layout_add_on_list = 0x7f096519;
    public static final int button_add_on = 0x7f09651a;
    public static final int layout_wheelchair_list = 0x7f09651b;
    public static final int button_wheelchair_apply = 0x7f09651c;
    // The Book tab's form, from the end of the booking entries.
    public static final int spinner_trip_type = 0x7f0965e0;
    public static final int spinner_from = 0x7f0965e1;
    public static final int spinner_to = 0x7f0965e2;
    public static final int edit_departure_date = 0x7f0965e3;
    public static final int edit_return_date = 0x7f0965e4;
    public static final int edit_adults = 0x7f0965e5;
    public static final int edit_children = 0x7f0965e6;
    public static final int edit_infants = 0x7f0965e7;
    public static final int edit_promo_code = 0x7f0965e8;

    /**
     * The private constructor means the class is never instantiated. Its ids are only ever read as
     * static constants, and being final, the class cannot be subclassed to add to them.
     */
    private id() {}
    public static final int edit_reg_dob = 0x7f096400;
    public static final int input_layout_email = 0x7f096401;
    public static final int input_layout_firstname = 0x7f096402;
    public static final int input_layout_lastname = 0x7f096403;
    public static final int input_layout_dob = 0x7f096404;
    public static final int scroll_view = 0x7f096405;
    public static final int tag_line_text = 0x7f096406;
    public static final int facebook_login_button = 0x7f096407;
    public static final int banner_layout = 0x7f096408;
    public static final int banner_container = 0x7f096409;
    public static final int close_button = 0x7f09640a;
    public static final int dismiss_button = 0x7f09640b;
    public static final int guest_button = 0x7f09640c;
    public static final int login_button = 0x7f09640d;
    public static final int login_user_input = 0x7f09640e;
    public static final int login_otp_input = 0x7f09640f;
    public static final int login_get_otp_button = 0x7f096410;
    public static final int login_verify_button = 0x7f096411;
    public static final int banner_text = 0x7f096412;
    public static final int notification_list = 0x7f096413;
    public static final int notification_close = 0x7f096414;
    public static final int notification_message = 0x7f096415;
    public static final int recycler_navigation = 0x7f096416;
    public static final int drawer_layout = 0x7f096417;
    public static final int coordinator_layout = 0x7f096418;
    public static final int app_bar_layout = 0x7f096419;
    public static final int collapsing_toolbar = 0x7f09641a;
    public static final int toolbar = 0x7f095800;
    public static final int view_title = 0x7f09641c;
    public static final int image_profile = 0x7f09641d;
    public static final int layout_notification = 0x7f09641e;
    public static final int image_notification = 0x7f09641f;
    public static final int bottom_navigation = 0x7f096420;
    public static final int home_recent_searches = 0x7f096421;
    public static final int content_home = 0x7f096422;
    public static final int scratch_image_view = 0x7f096800;
    public static final int tv_links = 0x7f096801;
    public static final int tv_scratch_worth = 0x7f096802;
    public static final int tv_scratch_description = 0x7f096803;
    public static final int tv_coupon_code = 0x7f096804;
    public static final int tv_about_card_title = 0x7f096805;
    public static final int tv_about_card_description = 0x7f096806;
    public static final int tv_using_card_title = 0x7f096807;
    public static final int tv_using_card_steps = 0x7f096808;
    public static final int rv_scratch_cards = 0x7f096809;
    public static final int loading_view = 0x7f09680a;
    public static final int feedback_ratings = 0x7f09680b;
    public static final int et_feedback_subject = 0x7f09680c;
    public static final int et_feedback_comment = 0x7f09680d;
    public static final int et_feedback_mobile = 0x7f09680e;
    public static final int btn_feedback_submit = 0x7f09680f;
    public static final int expand_add_passenger_new = 0x7f096a00;
    public static final int faq_list = 0x7f096a01;
    public static final int tv_answer = 0x7f096a02;
    public static final int tv_office_address = 0x7f096a03;
    public static final int tv_office_number = 0x7f096a04;
    public static final int tv_office_email = 0x7f096a05;
    public static final int btn_see_all_faq = 0x7f096a06;
    public static final int btn_ask_question = 0x7f096a07;
    public static final int declaration_list = 0x7f096a08;
    public static final int cb_declaration = 0x7f096a09;
    public static final int btn_eligibility_continue = 0x7f096a0a;
    public static final int et_passport_number = 0x7f096a0b;
    public static final int rg_gender = 0x7f096a0c;
    public static final int rb_male = 0x7f096a0d;
    public static final int rb_female = 0x7f096a0e;
    public static final int btn_save_passport = 0x7f096a0f;
    // Profile and rewards: ids 0x7f0969xx
    public static final int rewards_back = 0x7f096900;
    public static final int rewards_points = 0x7f096901;
    public static final int reward_tabs = 0x7f096902;
    public static final int empty_layout = 0x7f096903;
    public static final int no_transactions_layout = 0x7f096904;
    public static final int transactions_layout = 0x7f096905;
    public static final int barchart_card = 0x7f096906;
    public static final int rv_reward_transactions = 0x7f096907;
    public static final int rv_reward_redemptions = 0x7f096908;
    public static final int card_status = 0x7f096909;
    public static final int btn_apply_card = 0x7f09690a;
    public static final int btn_reward_benefits = 0x7f09690b;
    public static final int btn_reward_help = 0x7f09690c;
    public static final int reward_toolbar_title = 0x7f09690d;
    public static final int reward_submit_button = 0x7f09690e;
    public static final int steps_layout = 0x7f09690f;
    public static final int step_one_circle = 0x7f096910;
    public static final int step_two_circle = 0x7f096911;
    public static final int step_three_circle = 0x7f096912;
    public static final int first_line = 0x7f096913;
    public static final int second_line = 0x7f096914;
    public static final int step_one_label = 0x7f096915;
    public static final int step_two_label = 0x7f096916;
    public static final int step_three_label = 0x7f096917;
    public static final int step_title_text = 0x7f096918;
    public static final int form_fields = 0x7f096919;
    public static final int profile_email = 0x7f09691a;
    public static final int profile_phone = 0x7f09691b;
    public static final int profile_save = 0x7f09691c;
    public static final int btn_reward_done = 0x7f09691d;
    public static final int tv_voucher_redeemed = 0x7f096300;
    public static final int tv_voucher_code = 0x7f096301;
    public static final int tv_voucher_balance = 0x7f096302;
    public static final int tv_cash_redeemed = 0x7f096303;
    public static final int tv_cash_discount_applied = 0x7f096304;
    public static final int voucher_amount_layout = 0x7f096305;
    public static final int tv_voucher_amount_title = 0x7f096306;
    public static final int tv_voucher_amount = 0x7f096307;
    public static final int payment_bottom = 0x7f096308;
    public static final int payment_summary = 0x7f096309;
    public static final int tv_payable_amount = 0x7f09630a;
  }

  // The app's own resources (entries from 0x5000), pinned in res/values/public_app.xml.
  public static final class anim {
    private anim() {}

    public static final int shake = 0x7f045000;
  }

  public static final class color {
    private color() {}

    public static final int colorAccent = 0x7f105000;
    public static final int colorDisabled = 0x7f105001;
    public static final int colorError = 0x7f105002;
    public static final int colorGreyishBrown = 0x7f105003;
    public static final int colorHeaderBg = 0x7f105004;
    public static final int colorLightBlue = 0x7f105005;
    public static final int colorTextChocolate = 0x7f105006;
    public static final int colorWhite = 0x7f105007;
    public static final int colorWhiteSmoke = 0x7f105008;
    public static final int greyColorText = 0x7f105009;
    public static final int opendDrawerBackground = 0x7f10500a;
    public static final int text_white = 0x7f10500b;
  }

  public static final class dimen {
    private dimen() {}

    public static final int _0dp = 0x7f0e5000;
    public static final int _100dp = 0x7f0e5001;
    public static final int _10dp = 0x7f0e5002;
    public static final int _115dp = 0x7f0e5003;
    public static final int _17sp = 0x7f0e5004;
    public static final int _180dp = 0x7f0e5005;
    public static final int _185dp = 0x7f0e5006;
    public static final int _20dp = 0x7f0e5007;
    public static final int _211dp = 0x7f0e5008;
    public static final int _235dp = 0x7f0e5009;
    public static final int _306dp = 0x7f0e500a;
    public static final int _36dp = 0x7f0e500b;
    public static final int _6dp = 0x7f0e500c;
  }

  public static final class drawable {
    private drawable() {}

    public static final int scratch_card_cover = 0x7f026100;

    public static final int bg = 0x7f025000;
    public static final int boardingpassgrey24x24 = 0x7f025001;
    public static final int bookgrey24x24 = 0x7f025002;
    public static final int bottom_navigation_menu_book_bg = 0x7f025003;
    public static final int bottom_navigation_menu_check_ins_bg = 0x7f025004;
    public static final int bottom_navigation_menu_home_bg = 0x7f025005;
    public static final int bottom_navigation_menu_my_booking_bg = 0x7f025006;
    public static final int bottom_navigation_menu_status_bg = 0x7f025007;
    public static final int circle_blue = 0x7f025008;
    public static final int circle_green = 0x7f025009;
    public static final int circle_strok_grey = 0x7f02500a;
    public static final int citi = 0x7f02500b;
    public static final int conditionsofcarriagegrey24x24 = 0x7f02500c;
    public static final int destinationgrey24x24 = 0x7f02500d;
    public static final int dottiechat = 0x7f02500e;
    public static final int edit_border_gray = 0x7f02500f;
    public static final int edit_border_skyblue = 0x7f025010;
    public static final int foodmenugrey24x24 = 0x7f025011;
    public static final int green_filled_tick = 0x7f025012;
    public static final int hdfc = 0x7f025013;
    public static final int holdnpay = 0x7f025014;
    public static final int ic_6_e_rewards_dark = 0x7f025015;
    public static final int ic_amex = 0x7f025016;
    public static final int ic_arrow_forward_mybooking = 0x7f025017;
    public static final int ic_arrow_forward_trip = 0x7f025018;
    public static final int ic_arrow_round_trip = 0x7f025019;
    public static final int ic_axis = 0x7f02501a;
    public static final int ic_bhim = 0x7f02501b;
    public static final int ic_bhim_upi = 0x7f02501c;
    public static final int ic_boarding_dark_grey = 0x7f02501d;
    public static final int ic_card_upd = 0x7f02501e;
    public static final int ic_cc_dc = 0x7f02501f;
    public static final int ic_expand_down_dark = 0x7f025020;
    public static final int ic_flex_pay = 0x7f025021;
    public static final int ic_fnpl = 0x7f025022;
    public static final int ic_fnpl_v2 = 0x7f025023;
    public static final int ic_freecharge = 0x7f025024;
    public static final int ic_gate_dark_grey = 0x7f025025;
    public static final int ic_google_pay = 0x7f025026;
    public static final int ic_green_airplane = 0x7f025027;
    public static final int ic_icici_banking = 0x7f025028;
    public static final int ic_indi_go_airplane = 0x7f025029;
    public static final int ic_india = 0x7f02502a;
    public static final int ic_flag = 0x7f026200;
    public static final int ic_indigo_cash = 0x7f02502b;
    public static final int ic_indigo_logo_toolbar = 0x7f02502c;
    public static final int ic_jana_cash = 0x7f02502d;
    public static final int ic_jio_money = 0x7f02502e;
    public static final int ic_kotak_mahindra_bank = 0x7f02502f;
    public static final int ic_left_black = 0x7f025030;
    public static final int ic_logged_out_profile = 0x7f025031;
    public static final int ic_maestero = 0x7f025032;
    public static final int ic_mastercard = 0x7f025033;
    public static final int ic_mobikwik_wallet = 0x7f025034;
    public static final int ic_net_banking = 0x7f025035;
    public static final int ic_net_banking_v2 = 0x7f025036;
    public static final int ic_notification_toolbar = 0x7f025037;
    public static final int ic_ola_money = 0x7f025038;
    public static final int ic_orange_airplane = 0x7f025039;
    public static final int ic_payment_placeholder = 0x7f02503a;
    public static final int ic_paytm = 0x7f02503b;
    public static final int ic_paytm_upi = 0x7f02503c;
    public static final int ic_payzapp = 0x7f02503d;
    public static final int ic_phone_pe = 0x7f02503e;
    public static final int ic_pnb_bank = 0x7f02503f;
    public static final int ic_pockets = 0x7f025040;
    public static final int ic_recent_search = 0x7f025041;
    public static final int ic_red_airplane = 0x7f025042;
    public static final int ic_round_trip_gray_mybooking = 0x7f025043;
    public static final int ic_rupay_card = 0x7f025044;
    public static final int ic_samsung_pay = 0x7f025045;
    public static final int ic_sbi_bank = 0x7f025046;
    public static final int ic_ticker_add_icon = 0x7f025047;
    public static final int ic_upi = 0x7f025048;
    public static final int ic_visa = 0x7f025049;
    public static final int ic_wallet = 0x7f02504a;
    public static final int ic_yes_bank = 0x7f02504b;
    public static final int icaddonsservicesgrey24x24 = 0x7f02504c;
    public static final int icbaggagetaghamberger = 0x7f02504d;
    public static final int icflightschedulegrey24x24 = 0x7f02504e;
    public static final int ichealthdeclarationhamberger = 0x7f02504f;
    public static final int icplanbhamberger = 0x7f025050;
    public static final int ictabbarcheckin = 0x7f025051;
    public static final int icweatheradvisorygrey24x24 = 0x7f025052;
    public static final int languagesettings = 0x7f025053;
    public static final int line_green = 0x7f025054;
    public static final int line_greyish_brown = 0x7f025055;
    public static final int logoutgrey = 0x7f025056;
    public static final int myaccountsettings = 0x7f025057;
    public static final int no_title_ellustration = 0x7f025058;
    public static final int privacypolicygrey24x24 = 0x7f025059;
    public static final int promotionsgrey = 0x7f02505a;
    public static final int rateusonappstore = 0x7f02505b;
    public static final int refundtracker24x24 = 0x7f02505c;
    public static final int sendfeedbackgrey = 0x7f02505d;
    public static final int six_e_reward_24_x_24 = 0x7f02505e;
    public static final int specialassistancegrey = 0x7f02505f;
    public static final int txv_bg_green_status = 0x7f025060;
    public static final int txv_bg_orange_srp_sale = 0x7f025061;
    public static final int txv_bg_red_status = 0x7f025062;
    public static final int updatecontactdetailsgrey = 0x7f025063;
    public static final int viewchangebookinng = 0x7f025064;
    public static final int wallet = 0x7f025065;
  }

  public static final class layout {
    private layout() {}

    public static final int activity_add_passenger = 0x7f035000;
    public static final int activity_airomatic_items = 0x7f035001;
    public static final int activity_bag_declaration = 0x7f035002;
    public static final int activity_base_with_frame = 0x7f035003;
    public static final int activity_boarding_pass = 0x7f035004;
    public static final int activity_booking_details = 0x7f035005;
    public static final int activity_cancel_flight = 0x7f035006;
    public static final int activity_change_flight = 0x7f035007;
    public static final int activity_check_in = 0x7f035008;
    public static final int activity_contact_us = 0x7f035009;
    public static final int activity_dangerous_goods = 0x7f03500a;
    public static final int activity_edit_booking = 0x7f03500b;
    public static final int activity_faq = 0x7f03500c;
    public static final int activity_flight_status_result = 0x7f03500d;
    public static final int activity_home = 0x7f03500e;
    public static final int activity_landing = 0x7f03500f;
    public static final int activity_login = 0x7f035010;
    public static final int activity_notification = 0x7f035011;
    public static final int activity_passport_eligibility = 0x7f035012;
    public static final int activity_passport_info = 0x7f035013;
    public static final int activity_passport_visa_details = 0x7f035014;
    public static final int activity_payment = 0x7f035015;
    public static final int activity_payment_v2 = 0x7f035016;
    public static final int activity_review_booking = 0x7f035017;
    public static final int activity_scratch_card = 0x7f035018;
    public static final int activity_scratch_card_info = 0x7f035019;
    public static final int activity_scratch_card_list = 0x7f03501a;
    public static final int activity_search_flight_result = 0x7f03501b;
    public static final int activity_seat_selection = 0x7f03501c;
    public static final int activity_splash = 0x7f03501d;
    public static final int activity_top_ups = 0x7f03501e;
    public static final int activity_user_profile = 0x7f03501f;
    public static final int activity_user_registration = 0x7f035020;
    public static final int activity_web = 0x7f035021;
    public static final int activity_wheelchair_assistance = 0x7f035022;
    public static final int add_favourite_psg_header_large = 0x7f035023;
    public static final int add_favourite_psg_header_small = 0x7f035024;
    public static final int add_on_header_large = 0x7f035025;
    public static final int add_on_header_large_lbg = 0x7f035026;
    public static final int add_passenger_header_large = 0x7f035027;
    public static final int add_passenger_header_small = 0x7f035028;
    public static final int add_retro_header_large = 0x7f035029;
    public static final int add_retro_header_small = 0x7f03502a;
    public static final int add_rewards_header_large = 0x7f03502b;
    public static final int add_rewards_header_small = 0x7f03502c;
    public static final int add_visa_details_layout = 0x7f03502d;
    public static final int additional_banner_layout = 0x7f03502e;
    public static final int addons_extra_baggage_fragment = 0x7f03502f;
    public static final int advertise_banner_layout = 0x7f035030;
    public static final int alert_back_press = 0x7f035031;
    public static final int alert_extra_seat_not_available = 0x7f035032;
    public static final int alert_not_able_to_check_in = 0x7f035033;
    public static final int alert_passenger_not_checked_in = 0x7f035034;
    public static final int alert_rate_us = 0x7f035035;
    public static final int alert_vpa_back_press = 0x7f035036;
    public static final int alert_web_auto_check_in_successful = 0x7f035037;
    public static final int alert_web_check_in = 0x7f035038;
    public static final int alert_web_check_in_initiated = 0x7f035039;
    public static final int alert_white_dialog_msg = 0x7f03503a;
    public static final int app_bar_home = 0x7f03503b;
    public static final int at_a_glance_header_large = 0x7f03503c;
    public static final int bag_declaration_pax_item = 0x7f03503d;
    public static final int baggage_t_c = 0x7f03503e;
    public static final int baggage_t_n_c_item = 0x7f03503f;
    public static final int blank_view = 0x7f035040;
    public static final int book_flight_fragment = 0x7f035041;
    public static final int book_flight_one_round_multiway = 0x7f035042;
    public static final int book_flight_recycler = 0x7f035043;
    public static final int book_flight_special_fare_recycler = 0x7f035044;
    public static final int bottom_sheet_auto_checkin_info = 0x7f035045;
    public static final int bottom_sheet_cancel_booking = 0x7f035046;
    public static final int bottom_sheet_cancel_booking_info = 0x7f035047;
    public static final int bottom_sheet_change_language = 0x7f035048;
    public static final int bottom_sheet_fragment_find_booking = 0x7f035049;
    public static final int bottom_sheet_fragment_get_itinerary = 0x7f03504a;
    public static final int bottom_sheet_fragment_my_booking_options = 0x7f03504b;
    public static final int bottom_sheet_info_vax = 0x7f03504c;
    public static final int bottom_sheet_meal_for_multiple_passenger = 0x7f03504d;
    public static final int bottom_sheet_meal_item_detail = 0x7f03504e;
    public static final int bottom_sheet_send_email = 0x7f03504f;
    public static final int bottom_sheet_update_contact_details = 0x7f035050;
    public static final int bottom_view_seat_selection = 0x7f035051;
    public static final int card_details_large_header = 0x7f035052;
    public static final int contact_us_item_ask_question = 0x7f035053;
    public static final int contact_us_item_corporate_office = 0x7f035054;
    public static final int contact_us_item_faq = 0x7f035055;
    public static final int contact_us_item_international_reservation = 0x7f035056;
    public static final int contact_us_item_registered_office = 0x7f035057;
    public static final int content_home = 0x7f035058;
    public static final int custom_meal_tab = 0x7f035059;
    public static final int custom_tab_pnr = 0x7f03505a;
    public static final int delete_account_fragment = 0x7f03505b;
    public static final int dialog_add_flexi = 0x7f03505c;
    public static final int dialog_baggage_allowance = 0x7f03505d;
    public static final int dialog_category_subcategory_selection = 0x7f03505e;
    public static final int dialog_check_in_bag_boarding = 0x7f03505f;
    public static final int dialog_continue_without_promo = 0x7f035060;
    public static final int dialog_delete_account = 0x7f035061;
    public static final int dialog_extra_seat_info = 0x7f035062;
    public static final int dialog_fair_price_summary = 0x7f035063;
    public static final int dialog_flight_status_date = 0x7f035064;
    public static final int dialog_flight_status_filter = 0x7f035065;
    public static final int dialog_fragment_cancel_flight = 0x7f035066;
    public static final int dialog_fragment_fare_category_desc = 0x7f035067;
    public static final int dialog_fragment_payment_break_up = 0x7f035068;
    public static final int dialog_fragment_search_airport = 0x7f035069;
    public static final int dialog_fragment_search_filter = 0x7f03506a;
    public static final int dialog_fragment_select_city = 0x7f03506b;
    public static final int dialog_fragment_select_country = 0x7f03506c;
    public static final int dialog_fragment_select_currency = 0x7f03506d;
    public static final int dialog_fragment_select_designation = 0x7f03506e;
    public static final int dialog_fragment_select_nationality = 0x7f03506f;
    public static final int dialog_fragment_select_occupation = 0x7f035070;
    public static final int dialog_fragment_select_preferred_address = 0x7f035071;
    public static final int dialog_fragment_select_residency = 0x7f035072;
    public static final int dialog_fragment_select_state = 0x7f035073;
    public static final int dialog_free_cancellation_detail = 0x7f035074;
    public static final int dialog_free_cancellation_detail_show_all = 0x7f035075;
    public static final int dialog_free_cancellation_pop_up_data = 0x7f035076;
    public static final int dialog_grey_app_messaging = 0x7f035077;
    public static final int dialog_header = 0x7f035078;
    public static final int dialog_hold_pnr = 0x7f035079;
    public static final int dialog_home_tabs_fragment = 0x7f03507a;
    public static final int dialog_how_it_works = 0x7f03507b;
    public static final int dialog_lost_baggage_detail_show_all = 0x7f03507c;
    public static final int dialog_meal_t_c = 0x7f03507d;
    public static final int dialog_negative_checkin = 0x7f03507e;
    public static final int dialog_passenger_seat = 0x7f03507f;
    public static final int dialog_payment_waiting_vpa = 0x7f035080;
    public static final int dialog_post_payment_select_passenger = 0x7f035081;
    public static final int dialog_promo_code_offers = 0x7f035082;
    public static final int dialog_quick_board_view_all_benefits = 0x7f035083;
    public static final int dialog_relationsip_picker = 0x7f035084;
    public static final int dialog_seat_selection_emergency = 0x7f035085;
    public static final int dialog_seat_type = 0x7f035086;
    public static final int dialog_select_gst = 0x7f035087;
    public static final int dialog_select_other_bank = 0x7f035088;
    public static final int dialog_select_passenger = 0x7f035089;
    public static final int dialog_select_question = 0x7f03508a;
    public static final int dialog_sport_music_equipment = 0x7f03508b;
    public static final int dialog_travel_assistance_detail = 0x7f03508c;
    public static final int dialog_travel_assistance_detail_show_all = 0x7f03508d;
    public static final int dialog_travel_pop_up_data = 0x7f03508e;
    public static final int dialog_unable_to_check_in = 0x7f03508f;
    public static final int dialog_upsell_addons_home = 0x7f035090;
    public static final int dynamic_from_to = 0x7f035091;
    public static final int emergency_detail_checkin_tnc = 0x7f035092;
    public static final int expandable_payment_flex_header_layout = 0x7f035093;
    public static final int expandable_payment_parent_header_layout = 0x7f035094;
    public static final int fares_grid = 0x7f035095;
    public static final int flight_search_multicity_item1 = 0x7f035096;
    public static final int flight_status_filter = 0x7f035097;
    public static final int fragment_add_edit_gst_information = 0x7f035098;
    public static final int fragment_add_new_passenger = 0x7f035099;
    public static final int fragment_add_on = 0x7f03509a;
    public static final int fragment_addon_meal_filter = 0x7f03509b;
    public static final int fragment_airomatic_meal_list = 0x7f03509c;
    public static final int fragment_at_glance_dialog = 0x7f03509d;
    public static final int fragment_baggage_declaration = 0x7f03509e;
    public static final int fragment_boarding_pass = 0x7f03509f;
    public static final int fragment_boarding_pass_list = 0x7f0350a0;
    public static final int fragment_booking_notification = 0x7f0350a1;
    public static final int fragment_cancel_booking = 0x7f0350a2;
    public static final int fragment_cancel_flight = 0x7f0350a3;
    public static final int fragment_card_detail = 0x7f0350a4;
    public static final int fragment_change_flight = 0x7f0350a5;
    public static final int fragment_check_in = 0x7f0350a6;
    public static final int fragment_check_in_home = 0x7f0350a7;
    public static final int fragment_check_in_listing = 0x7f0350a8;
    public static final int fragment_city_bottom_sheet = 0x7f0350a9;
    public static final int fragment_completed_cancelled_bookings = 0x7f0350aa;
    public static final int fragment_contact_us = 0x7f0350ab;
    public static final int fragment_current_bookings = 0x7f0350ac;
    public static final int fragment_dangerous_goods = 0x7f0350ad;
    public static final int fragment_declare_bag = 0x7f0350ae;
    public static final int fragment_edit_booking = 0x7f0350af;
    public static final int fragment_edit_profile = 0x7f0350b0;
    public static final int fragment_faq = 0x7f0350b1;
    public static final int fragment_fare_category_desc = 0x7f0350b2;
    public static final int fragment_fare_summary_dialog = 0x7f0350b3;
    public static final int fragment_favorite_passenger_list = 0x7f0350b4;
    public static final int fragment_feedback = 0x7f0350b5;
    public static final int fragment_flight_status = 0x7f0350b6;
    public static final int fragment_flight_status_result = 0x7f0350b7;
    public static final int fragment_flight_status_result_v2 = 0x7f0350b8;
    public static final int fragment_forgot_password = 0x7f0350b9;
    public static final int fragment_free_cancellation = 0x7f0350ba;
    public static final int fragment_free_cancellation_list_with_journey = 0x7f0350bb;
    public static final int fragment_gst_detail_list = 0x7f0350bc;
    public static final int fragment_gud_nite_kit = 0x7f0350bd;
    public static final int fragment_home = 0x7f0350be;
    public static final int fragment_indigo_cash = 0x7f0350bf;
    public static final int fragment_indigo_promise = 0x7f0350c0;
    public static final int fragment_indigo_retro = 0x7f0350c1;
    public static final int fragment_indigo_rewards = 0x7f0350c2;
    public static final int fragment_landing = 0x7f0350c3;
    public static final int fragment_live_flight_status_map = 0x7f0350c4;
    public static final int fragment_login = 0x7f0350c5;
    public static final int fragment_login_with_otp = 0x7f0350c6;
    public static final int fragment_login_with_password = 0x7f0350c7;
    public static final int fragment_lost_baggage = 0x7f0350c8;
    public static final int fragment_meal_for_passenger = 0x7f0350c9;
    public static final int fragment_meal_list = 0x7f0350ca;
    public static final int fragment_meal_passenger_listing = 0x7f0350cb;
    public static final int fragment_meals = 0x7f0350cc;
    public static final int fragment_my_bookings_main = 0x7f0350cd;
    public static final int fragment_new_password = 0x7f0350ce;
    public static final int fragment_offer_notification = 0x7f0350cf;
    public static final int fragment_other_booking = 0x7f0350d0;
    public static final int fragment_otp = 0x7f0350d1;
    public static final int fragment_passenger_details_view_pager_item_new = 0x7f0350d2;
    public static final int fragment_passport_eligibility = 0x7f0350d3;
    public static final int fragment_password_changed = 0x7f0350d4;
    public static final int fragment_payment_options = 0x7f0350d5;
    public static final int fragment_post_payment = 0x7f0350d6;
    public static final int fragment_review_flight = 0x7f0350d7;
    public static final int fragment_reward_detail = 0x7f0350d8;
    public static final int fragment_reward_login = 0x7f0350d9;
    public static final int fragment_reward_otp = 0x7f0350da;
    public static final int fragment_rewards_benefit = 0x7f0350db;
    public static final int fragment_rewards_home = 0x7f0350dc;
    public static final int fragment_rewards_profile = 0x7f0350dd;
    public static final int fragment_search_flight_result = 0x7f0350de;
    public static final int fragment_searchform_bottom_sheet = 0x7f0350df;
    public static final int fragment_select_card = 0x7f0350e0;
    public static final int fragment_send_otp_via_email = 0x7f0350e1;
    public static final int fragment_six_e_combo = 0x7f0350e2;
    public static final int fragment_six_e_flex = 0x7f0350e3;
    public static final int fragment_six_eprime = 0x7f0350e4;
    public static final int fragment_special_fares_desc = 0x7f0350e5;
    public static final int fragment_splitpnr = 0x7f0350e6;
    public static final int fragment_splitpnr_tabview = 0x7f0350e7;
    public static final int fragment_tnc_privacy_policy = 0x7f0350e8;
    public static final int fragment_top_up_6e_listing = 0x7f0350e9;
    public static final int fragment_top_ups_passenger_listing = 0x7f0350ea;
    public static final int fragment_top_ups_passenger_listing_with_journey = 0x7f0350eb;
    public static final int fragment_travel_assistance = 0x7f0350ec;
    public static final int fragment_upcoming_booking = 0x7f0350ed;
    public static final int fragment_user_profile = 0x7f0350ee;
    public static final int fragment_user_promotion = 0x7f0350ef;
    public static final int fragment_user_update_document = 0x7f0350f0;
    public static final int fragment_vtl_non_vtl_bottom_sheet = 0x7f0350f1;
    public static final int fragment_vtl_non_vtl_desc = 0x7f0350f2;
    public static final int free_cancellation_benefits_item = 0x7f0350f3;
    public static final int free_cancellation_tnc_item = 0x7f0350f4;
    public static final int get_packing = 0x7f0350f5;
    public static final int grid_prime = 0x7f0350f6;
    public static final int gud_nite_custom_tab_item = 0x7f0350f7;
    public static final int gud_nite_pager_item = 0x7f0350f8;
    public static final int hdfc_bank_redirection_activity = 0x7f0350f9;
    public static final int header_view_cancel_flight = 0x7f0350fa;
    public static final int header_view_change_flight = 0x7f0350fb;
    public static final int header_view_how_it_works = 0x7f0350fc;
    public static final int header_view_meal_t_n_c = 0x7f0350fd;
    public static final int header_view_popular_gateway = 0x7f0350fe;
    public static final int header_view_prime = 0x7f0350ff;
    public static final int home_carousals_banner_layout = 0x7f035100;
    public static final int home_header_large = 0x7f035101;
    public static final int home_header_small = 0x7f035102;
    public static final int home_layout_promotional_offers = 0x7f035103;
    public static final int home_plan_b_layout = 0x7f035104;
    public static final int home_tabs = 0x7f035105;
    public static final int home_upcomming_booking_layout = 0x7f035106;
    public static final int include_contact_login = 0x7f035107;
    public static final int include_loading = 0x7f035108;
    public static final int indigo_alerts = 0x7f035109;
    public static final int indigo_benfits = 0x7f03510a;
    public static final int item_adapter_reservation_center = 0x7f03510b;
    public static final int item_add_on = 0x7f03510c;
    public static final int item_add_on_divider = 0x7f03510d;
    public static final int item_add_on_total_price = 0x7f03510e;
    public static final int item_add_passenger_1 = 0x7f03510f;
    public static final int item_add_passenger_checkbox = 0x7f035110;
    public static final int item_add_passenger_children = 0x7f035111;
    public static final int item_add_passenger_contact = 0x7f035112;
    public static final int item_add_passenger_contact_base = 0x7f035113;
    public static final int item_add_passenger_default = 0x7f035114;
    public static final int item_add_passenger_footer = 0x7f035115;
    public static final int item_add_passenger_glance = 0x7f035116;
    public static final int item_add_passenger_gst = 0x7f035117;
    public static final int item_add_passenger_header = 0x7f035118;
    public static final int item_add_passenger_header_contact = 0x7f035119;
    public static final int item_add_passenger_infant = 0x7f03511a;
    public static final int item_add_passenger_ltc_tnc = 0x7f03511b;
    public static final int item_add_passenger_name = 0x7f03511c;
    public static final int item_add_passenger_people = 0x7f03511d;
    public static final int item_add_passenger_select_favourite = 0x7f03511e;
    public static final int item_add_passenger_select_favourite_list = 0x7f03511f;
    public static final int item_add_passenger_wheelchair = 0x7f035120;
    public static final int item_add_passport_visa1 = 0x7f035121;
    public static final int item_add_passport_visa_header = 0x7f035122;
    public static final int item_add_passport_visa_name = 0x7f035123;
    public static final int item_add_psgr = 0x7f035124;
    public static final int item_add_psgr_header = 0x7f035125;
    public static final int item_advertise_banner_layout = 0x7f035126;
    public static final int item_airomatic_meal_listing = 0x7f035127;
    public static final int item_ask_question = 0x7f035128;
    public static final int item_at_glance_header_with_layover = 0x7f035129;
    public static final int item_at_glance_sticky_header = 0x7f03512a;
    public static final int item_at_glance_tax = 0x7f03512b;
    public static final int item_avail_benefit_step = 0x7f03512c;
    public static final int item_baggage = 0x7f03512d;
    public static final int item_baggage_allowance = 0x7f03512e;
    public static final int item_baggage_indigo_benfits_adapter = 0x7f03512f;
    public static final int item_bar_terms_and_condition = 0x7f035130;
    public static final int item_book_flight_from_to = 0x7f035131;
    public static final int item_book_flight_nepal = 0x7f035132;
    public static final int item_booking_detail_notification = 0x7f035133;
    public static final int item_booking_flight_status_notification = 0x7f035134;
    public static final int item_booking_notification_journey_detail = 0x7f035135;
    public static final int item_booking_terminal_detail_notification = 0x7f035136;
    public static final int item_bottom_sheet_home_tab = 0x7f035137;
    public static final int item_brb_slider = 0x7f035138;
    public static final int item_cancel_flight_journey_detail = 0x7f035139;
    public static final int item_card_detail = 0x7f03513a;
    public static final int item_card_detail_name_header = 0x7f03513b;
    public static final int item_card_detail_view_pager = 0x7f03513c;
    public static final int item_card_title = 0x7f03513d;
    public static final int item_card_view_recyclerview = 0x7f03513e;
    public static final int item_cash_credit_v2 = 0x7f03513f;
    public static final int item_change_flight_journey_detail = 0x7f035140;
    public static final int item_check_in_list = 0x7f035141;
    public static final int item_check_in_list_with_note = 0x7f035142;
    public static final int item_check_in_passenger = 0x7f035143;
    public static final int item_check_in_upcoming_booking = 0x7f035144;
    public static final int item_checkin_journey_segment_custom_tab = 0x7f035145;
    public static final int item_city = 0x7f035146;
    public static final int item_contact_us_faq = 0x7f035147;
    public static final int item_credit_card_details = 0x7f035148;
    public static final int item_crousal_adapter = 0x7f035149;
    public static final int item_dangerous_items_list = 0x7f03514a;
    public static final int item_dangerous_list = 0x7f03514b;
    public static final int item_debit_card_details = 0x7f03514c;
    public static final int item_declaration_layout = 0x7f03514d;
    public static final int item_digi_yatra_passenger_list = 0x7f03514e;
    public static final int item_experience_card_header = 0x7f03514f;
    public static final int item_experience_card_item = 0x7f035150;
    public static final int item_fair_summary_add_on = 0x7f035151;
    public static final int item_fair_summary_child_price = 0x7f035152;
    public static final int item_fair_summary_child_segment_seat = 0x7f035153;
    public static final int item_fair_summary_header_add_on = 0x7f035154;
    public static final int item_fair_summary_header_journey = 0x7f035155;
    public static final int item_fair_summary_header_value = 0x7f035156;
    public static final int item_faq = 0x7f035157;
    public static final int item_faq_data = 0x7f035158;
    public static final int item_faqs = 0x7f035159;
    public static final int item_fare_summary_default = 0x7f03515a;
    public static final int item_favorite_passenger_child = 0x7f03515b;
    public static final int item_favorite_passenger_header = 0x7f03515c;
    public static final int item_featured_partners = 0x7f03515d;
    public static final int item_feedback = 0x7f03515e;
    public static final int item_feedback_child = 0x7f03515f;
    public static final int item_flex_dialog_description = 0x7f035160;
    public static final int item_flexi_fare = 0x7f035161;
    public static final int item_flexi_fares = 0x7f035162;
    public static final int item_flight_status_date = 0x7f035163;
    public static final int item_flight_status_details = 0x7f035164;
    public static final int item_flight_status_result_expanded_header = 0x7f035165;
    public static final int item_flight_status_result_expended_header = 0x7f035166;
    public static final int item_flight_status_result_header = 0x7f035167;
    public static final int item_flight_status_result_header_v2 = 0x7f035168;
    public static final int item_flight_status_result_layover_expand_header_v2 = 0x7f035169;
    public static final int item_flight_status_result_layover_expend_header = 0x7f03516a;
    public static final int item_flight_status_result_layover_header = 0x7f03516b;
    public static final int item_flight_status_result_layover_header_v2 = 0x7f03516c;
    public static final int item_flight_status_results_cancelled_child = 0x7f03516d;
    public static final int item_flight_status_results_child = 0x7f03516e;
    public static final int item_flight_status_results_child_new = 0x7f03516f;
    public static final int item_flight_status_results_child_new_v2 = 0x7f035170;
    public static final int item_fnpl = 0x7f035171;
    public static final int item_free_cancellation_benefits = 0x7f035172;
    public static final int item_free_cancellation_child = 0x7f035173;
    public static final int item_free_cancellation_header = 0x7f035174;
    public static final int item_free_cancellation_passenger = 0x7f035175;
    public static final int item_frequently_asked_ques = 0x7f035176;
    public static final int item_get_packing_full_adapter = 0x7f035177;
    public static final int item_get_packing_half_adapter = 0x7f035178;
    public static final int item_glance_adapter = 0x7f035179;
    public static final int item_glance_header = 0x7f03517a;
    public static final int item_glance_passenger = 0x7f03517b;
    public static final int item_grid_fares = 0x7f03517c;
    public static final int item_grid_popular_destinations = 0x7f03517d;
    public static final int item_grid_popular_gateways = 0x7f03517e;
    public static final int item_gst_detail = 0x7f03517f;
    public static final int item_gud_nite_kit_listing = 0x7f035180;
    public static final int item_gud_nite_size_chart = 0x7f035181;
    public static final int item_gud_nite_tnc = 0x7f035182;
    public static final int item_header_flexi_fare = 0x7f035183;
    public static final int item_health_terms = 0x7f035184;
    public static final int item_hold_pay_later = 0x7f035185;
    public static final int item_home_check_in_tab = 0x7f035186;
    public static final int item_home_promotional_banner = 0x7f035187;
    public static final int item_home_tab = 0x7f035188;
    public static final int item_indigo_benfits_adapter = 0x7f035189;
    public static final int item_indigo_cash = 0x7f03518a;
    public static final int item_indigo_emergency = 0x7f03518b;
    public static final int item_indigo_promise = 0x7f03518c;
    public static final int item_itinerary_additional_services = 0x7f03518d;
    public static final int item_journey_info_adapter = 0x7f03518e;
    public static final int item_layout_addon_child = 0x7f03518f;
    public static final int item_layout_addon_header = 0x7f035190;
    public static final int item_lost_baggage_header = 0x7f035191;
    public static final int item_meal_category_header = 0x7f035192;
    public static final int item_meal_filter = 0x7f035193;
    public static final int item_meal_filter_header = 0x7f035194;
    public static final int item_meal_listing = 0x7f035195;
    public static final int item_net_banking = 0x7f035196;
    public static final int item_notification = 0x7f035197;
    public static final int item_notification_status_list = 0x7f035198;
    public static final int item_pager_upsell_addons_home = 0x7f035199;
    public static final int item_passenger_contact_details = 0x7f03519a;
    public static final int item_passport_eligibility = 0x7f03519b;
    public static final int item_payment_help_footer = 0x7f03519c;
    public static final int item_payment_upi = 0x7f03519d;
    public static final int item_per_piece_excess_baggage = 0x7f03519e;
    public static final int item_post_payment_gst = 0x7f03519f;
    public static final int item_post_payment_passenger_detail = 0x7f0351a0;
    public static final int item_post_payment_price_summary = 0x7f0351a1;
    public static final int item_promo_codes_offers = 0x7f0351a2;
    public static final int item_promotion = 0x7f0351a3;
    public static final int item_radio_cancel_booking_flight = 0x7f0351a4;
    public static final int item_rcv_meal_t_n_c = 0x7f0351a5;
    public static final int item_rcv_ok_to_board = 0x7f0351a6;
    public static final int item_rcv_seat_type = 0x7f0351a7;
    public static final int item_rcv_select_currency = 0x7f0351a8;
    public static final int item_rcv_sheet_modify_additional = 0x7f0351a9;
    public static final int item_recent_searches = 0x7f0351aa;
    public static final int item_recycler_boarding_pass_list = 0x7f0351ab;
    public static final int item_recycler_change_language = 0x7f0351ac;
    public static final int item_recycler_current_booking = 0x7f0351ad;
    public static final int item_recycler_flight_details = 0x7f0351ae;
    public static final int item_recycler_flight_details_header = 0x7f0351af;
    public static final int item_recycler_more_info = 0x7f0351b0;
    public static final int item_recycler_my_booking_new_design = 0x7f0351b1;
    public static final int item_recycler_my_booking_options = 0x7f0351b2;
    public static final int item_recycler_net_banking = 0x7f0351b3;
    public static final int item_recycler_other_banks = 0x7f0351b4;
    public static final int item_recycler_promo_offers = 0x7f0351b5;
    public static final int item_recycler_saved_cards = 0x7f0351b6;
    public static final int item_recycler_wheelchair_assistance = 0x7f0351b7;
    public static final int item_retro_claim = 0x7f0351b8;
    public static final int item_retro_claim_search_result = 0x7f0351b9;
    public static final int item_retro_claim_transaction = 0x7f0351ba;
    public static final int item_review_cancel_journey = 0x7f0351bb;
    public static final int item_reward_redemption_transaction = 0x7f0351bc;
    public static final int item_reward_transaction = 0x7f0351bd;
    public static final int item_rewards = 0x7f0351be;
    public static final int item_rewards_benefit = 0x7f0351bf;
    public static final int item_rewards_tnc = 0x7f0351c0;
    public static final int item_rv_extra_seat_faq = 0x7f0351c1;
    public static final int item_rv_extra_seat_info = 0x7f0351c2;
    public static final int item_rv_itinerary_plan_b = 0x7f0351c3;
    public static final int item_search_airport = 0x7f0351c4;
    public static final int item_search_airport_header = 0x7f0351c5;
    public static final int item_search_filter_departure_from = 0x7f0351c6;
    public static final int item_search_flight_result = 0x7f0351c7;
    public static final int item_search_flight_result_footer = 0x7f0351c8;
    public static final int item_search_nearby_airport_header = 0x7f0351c9;
    public static final int item_seat_plane_bottom = 0x7f0351ca;
    public static final int item_seat_plane_business = 0x7f0351cb;
    public static final int item_seat_plane_top = 0x7f0351cc;
    public static final int item_seat_selection_add_seat = 0x7f0351cd;
    public static final int item_seat_selection_alphabet_4 = 0x7f0351ce;
    public static final int item_seat_selection_alphabet_6 = 0x7f0351cf;
    public static final int item_seat_selection_alphabet_9 = 0x7f0351d0;
    public static final int item_seat_selection_alphabet_business = 0x7f0351d1;
    public static final int item_seat_selection_crossing = 0x7f0351d2;
    public static final int item_seat_selection_doors = 0x7f0351d3;
    public static final int item_seat_selection_emergency = 0x7f0351d4;
    public static final int item_seat_selection_exit = 0x7f0351d5;
    public static final int item_seat_selection_exit_wide_body = 0x7f0351d6;
    public static final int item_seat_selection_footer_flight_selection = 0x7f0351d7;
    public static final int item_seat_selection_passenger = 0x7f0351d8;
    public static final int item_seat_selection_passenger_seat = 0x7f0351d9;
    public static final int item_seat_selection_seat = 0x7f0351da;
    public static final int item_seat_selection_seat_2 = 0x7f0351db;
    public static final int item_seat_selection_seat_4 = 0x7f0351dc;
    public static final int item_seat_selection_seat_6 = 0x7f0351dd;
    public static final int item_seat_selection_seat_9 = 0x7f0351de;
    public static final int item_seat_selection_seat_business = 0x7f0351df;
    public static final int item_seat_selection_seat_small = 0x7f0351e0;
    public static final int item_seat_selection_segment = 0x7f0351e1;
    public static final int item_seat_selection_space = 0x7f0351e2;
    public static final int item_seat_selection_toilet = 0x7f0351e3;
    public static final int item_seat_type = 0x7f0351e4;
    public static final int item_segment_carrier_info = 0x7f0351e5;
    public static final int item_select_card_header = 0x7f0351e6;
    public static final int item_select_category_subcategory = 0x7f0351e7;
    public static final int item_select_gst = 0x7f0351e8;
    public static final int item_select_meal_filter = 0x7f0351e9;
    public static final int item_select_passenger_adults = 0x7f0351ea;
    public static final int item_select_passenger_children = 0x7f0351eb;
    public static final int item_select_passenger_infants = 0x7f0351ec;
    public static final int item_select_passenger_senior_citizen = 0x7f0351ed;
    public static final int item_selected_add_on = 0x7f0351ee;
    public static final int item_senior_citizen_fare_message = 0x7f0351ef;
    public static final int item_share_details = 0x7f0351f0;
    public static final int item_shopping_categories = 0x7f0351f1;
    public static final int item_six_e_prime = 0x7f0351f2;
    public static final int item_six_e_top_ups_adapter = 0x7f0351f3;
    public static final int item_six_e_top_ups_post_payment = 0x7f0351f4;
    public static final int item_six_extra_adapter = 0x7f0351f5;
    public static final int item_sixe_combo = 0x7f0351f6;
    public static final int item_source_destination_flight_status = 0x7f0351f7;
    public static final int item_special_fare = 0x7f0351f8;
    public static final int item_special_fare_error_msg = 0x7f0351f9;
    public static final int item_spends_category_legend = 0x7f0351fa;
    public static final int item_split_pnr_list_detail = 0x7f0351fb;
    public static final int item_split_pnr_list_pax_detail = 0x7f0351fc;
    public static final int item_split_pnr_pax_detail = 0x7f0351fd;
    public static final int item_sport_music_equipment_listing = 0x7f0351fe;
    public static final int item_sport_music_equipment_size_chart = 0x7f0351ff;
    public static final int item_sub_faqs = 0x7f035200;
    public static final int item_top_up_6e_listing_adapter = 0x7f035201;
    public static final int item_top_up_6e_listing_not_available = 0x7f035202;
    public static final int item_top_up_6e_listing_not_available_text = 0x7f035203;
    public static final int item_top_up_passenger_listing = 0x7f035204;
    public static final int item_top_up_passenger_selection = 0x7f035205;
    public static final int item_topups_journey_segment_custom_tab = 0x7f035206;
    public static final int item_travel_asistant_passenger = 0x7f035207;
    public static final int item_travel_assistance_benefits = 0x7f035208;
    public static final int item_travel_assistance_header = 0x7f035209;
    public static final int item_travel_detail = 0x7f03520a;
    public static final int item_unchecked_passenger_item = 0x7f03520b;
    public static final int item_upcoming_booking_adapter = 0x7f03520c;
    public static final int item_user_profile = 0x7f03520d;
    public static final int item_user_profile_upcoming_booking = 0x7f03520e;
    public static final int item_wallet = 0x7f03520f;
    public static final int item_wallet_offer_adapter = 0x7f035210;
    public static final int item_web_check_in_passenger = 0x7f035211;
    public static final int item_welcome_benefit_info_list = 0x7f035212;
    public static final int layout_6e_prime_upgrade = 0x7f035213;
    public static final int layout_at_a_glance_header_small = 0x7f035214;
    public static final int layout_baggage_info_new = 0x7f035215;
    public static final int layout_boarding_pass_user_details = 0x7f035216;
    public static final int layout_brb_itinerary = 0x7f035217;
    public static final int layout_cancel_booking_flight_otp_validation = 0x7f035218;
    public static final int layout_change_flight_msg = 0x7f035219;
    public static final int layout_check_in_bag_common = 0x7f03521a;
    public static final int layout_checkin_instruction = 0x7f03521b;
    public static final int layout_collapsing_toolbar_default_title = 0x7f03521c;
    public static final int layout_collapsing_toolbar_edit_profile = 0x7f03521d;
    public static final int layout_collapsing_toolbar_scrollable = 0x7f03521e;
    public static final int layout_credit_shell = 0x7f03521f;
    public static final int layout_delete_account_profile = 0x7f035220;
    public static final int layout_dottie_chat_item = 0x7f035221;
    public static final int layout_expandable_passenger_details_group_header = 0x7f035222;
    public static final int layout_expandable_passenger_details_gst_header = 0x7f035223;
    public static final int layout_expandable_passenger_gst_child = 0x7f035224;
    public static final int layout_fast_forward = 0x7f035225;
    public static final int layout_flex_pay_details = 0x7f035226;
    public static final int layout_flex_pay_tool_tip = 0x7f035227;
    public static final int layout_flexi_pay = 0x7f035228;
    public static final int layout_footer_convenience_fee = 0x7f035229;
    public static final int layout_fpnl_pay_checkbox = 0x7f03522a;
    public static final int layout_hdfc_redirection = 0x7f03522b;
    public static final int layout_header_srp = 0x7f03522c;
    public static final int layout_in_app_messaging = 0x7f03522d;
    public static final int layout_indigo_promise = 0x7f03522e;
    public static final int layout_indigo_quick_board = 0x7f03522f;
    public static final int layout_info_window = 0x7f035230;
    public static final int layout_item_fare_cat_desc = 0x7f035231;
    public static final int layout_item_fnpl_info = 0x7f035232;
    public static final int layout_item_inner_line_permit = 0x7f035233;
    public static final int layout_item_payment_welcome_benefit = 0x7f035234;
    public static final int layout_item_terminal_change = 0x7f035235;
    public static final int layout_item_undo_check_in = 0x7f035236;
    public static final int layout_itinerary_plan_b = 0x7f035237;
    public static final int layout_itinerary_plan_b_updated = 0x7f035238;
    public static final int layout_login_with_fb = 0x7f035239;
    public static final int layout_medical_valid_reg_certificate_desc = 0x7f03523a;
    public static final int layout_medical_warrior_salute = 0x7f03523b;
    public static final int layout_my_booking_promotional_offers = 0x7f03523c;
    public static final int layout_nationality = 0x7f03523d;
    public static final int layout_nationality_add_passenger = 0x7f03523e;
    public static final int layout_no_data = 0x7f03523f;
    public static final int layout_ok_to_board_desc_list = 0x7f035240;
    public static final int layout_partner_booking_options = 0x7f035241;
    public static final int layout_partner_print_flight = 0x7f035242;
    public static final int layout_pay_checkbox = 0x7f035243;
    public static final int layout_payment_large_header = 0x7f035244;
    public static final int layout_payment_small_header = 0x7f035245;
    public static final int layout_payment_welcome_benefits = 0x7f035246;
    public static final int layout_post_payment_email_itinerary = 0x7f035247;
    public static final int layout_price_senior_ct = 0x7f035248;
    public static final int layout_profile_header = 0x7f035249;
    public static final int layout_promotional_offers = 0x7f03524a;
    public static final int layout_redeem_points = 0x7f03524b;
    public static final int layout_retro_claim_search_results = 0x7f03524c;
    public static final int layout_srp_bottom_view_new = 0x7f03524d;
    public static final int layout_srp_fare_info_header_new = 0x7f03524e;
    public static final int layout_srp_no_data_new = 0x7f03524f;
    public static final int layout_srp_offers = 0x7f035250;
    public static final int layout_srp_time_filter_new = 0x7f035251;
    public static final int layout_sub_item_welcome_benefit = 0x7f035252;
    public static final int layout_toolbar_bottomsheet = 0x7f035253;
    public static final int layout_vax_fare_terms = 0x7f035254;
    public static final int layout_vtl_non_vtl = 0x7f035255;
    public static final int nav_divider_item = 0x7f035256;
    public static final int nav_expend_menu_item = 0x7f035257;
    public static final int nav_expend_special_assistance_menu_item = 0x7f035258;
    public static final int nav_footer_menu_item = 0x7f035259;
    public static final int nav_header_home = 0x7f03525a;
    public static final int nav_item_menu = 0x7f03525b;
    public static final int nav_services_menu_item = 0x7f03525c;
    public static final int nav_special_assistance_header_menu = 0x7f03525d;
    public static final int offer_carousel = 0x7f03525e;
    public static final int passengers_custom_tab = 0x7f03525f;
    public static final int passengers_details_book_flight = 0x7f035260;
    public static final int payment_total_amount_footer = 0x7f035261;
    public static final int popular_destination_grid = 0x7f035262;
    public static final int popular_gateways_grid = 0x7f035263;
    public static final int post_payment_aizwal_message_link = 0x7f035264;
    public static final int post_payment_booking_options = 0x7f035265;
    public static final int post_payment_bottom_sheet_modify_additional = 0x7f035266;
    public static final int post_payment_contact_details = 0x7f035267;
    public static final int post_payment_flex_pay_date_time = 0x7f035268;
    public static final int post_payment_hold_date_time = 0x7f035269;
    public static final int post_payment_item_6e_prime_detail = 0x7f03526a;
    public static final int post_payment_item_flight_details = 0x7f03526b;
    public static final int post_payment_item_more_info = 0x7f03526c;
    public static final int post_payment_item_multi_city = 0x7f03526d;
    public static final int post_payment_item_multi_city_trip_info = 0x7f03526e;
    public static final int post_payment_item_passenger_details = 0x7f03526f;
    public static final int post_payment_item_round_trip = 0x7f035270;
    public static final int post_payment_item_ticket_confirm_header = 0x7f035271;
    public static final int post_payment_passenger_summary = 0x7f035272;
    public static final int post_payment_six_e_top_ups = 0x7f035273;
    public static final int post_payment_undo_check_in = 0x7f035274;
    public static final int prime_6e_header_large = 0x7f035275;
    public static final int prime_6e_header_small = 0x7f035276;
    public static final int prime_label_layout = 0x7f035277;
    public static final int recent_search_item = 0x7f035278;
    public static final int recent_searches = 0x7f035279;
    public static final int reward_confirmation_fragment = 0x7f03527a;
    public static final int reward_indicator_line = 0x7f03527b;
    public static final int reward_other_details_fragment = 0x7f03527c;
    public static final int reward_personal_details_fragment = 0x7f03527d;
    public static final int reward_registration_layout = 0x7f03527e;
    public static final int rewards_large_header = 0x7f03527f;
    public static final int search_flight_result_toolbar = 0x7f035280;
    public static final int seven_day_calendar_item = 0x7f035281;
    public static final int shimmer_add_passenger = 0x7f035282;
    public static final int shimmer_at_glance = 0x7f035283;
    public static final int shimmer_flight_status_result = 0x7f035284;
    public static final int shimmer_search_result_effect = 0x7f035285;
    public static final int shimmer_search_result_footer = 0x7f035286;
    public static final int shimmer_seat_selection = 0x7f035287;
    public static final int shimmer_topup_item = 0x7f035288;
    public static final int six_bar_fragment = 0x7f035289;
    public static final int six_e_custom_tab_item_liquer = 0x7f03528a;
    public static final int six_e_top_ups = 0x7f03528b;
    public static final int six_e_xtra = 0x7f03528c;
    public static final int srp_promocode_dialog = 0x7f03528d;
    public static final int toolbar_flight_status = 0x7f03528e;
    public static final int tooltip_extra_seat_passenger = 0x7f03528f;
    public static final int top_up_6e_header_large = 0x7f035290;
    public static final int top_up_6e_header_small = 0x7f035291;
    public static final int topup_selected_journey_list_item = 0x7f035292;
    public static final int travel_assistance_benefits_item = 0x7f035293;
    public static final int travel_assistance_header_small = 0x7f035294;
    public static final int travel_assistance_tnc_item = 0x7f035295;
    public static final int user_profile_footer = 0x7f035296;
    public static final int user_profile_header_large = 0x7f035297;
    public static final int user_profile_header_small = 0x7f035298;
    public static final int wallet_offer = 0x7f035299;
    public static final int whatsapp_opt_in_layout = 0x7f03529a;
    public static final int payment_options_footer = 0x7f036200;
    public static final int payment_options_header = 0x7f036201;
    public static final int item_redeem_voucher_v2 = 0x7f036300;
    public static final int add_voucher_layout = 0x7f036301;
    public static final int voucher_amount_layout = 0x7f036302;
    public static final int payment_bottom_v2 = 0x7f036303;
    public static final int payment_summary_v2 = 0x7f036304;
    public static final int item_scratch_card = 0x7f036800;
  }

  public static final class mipmap {
    private mipmap() {}

    public static final int ic_launcher_round = 0x7f145000;
  }

  public static final class raw {
    private raw() {}

    public static final int splash_screen = 0x7f085000;
  }

  public static final class string {
    private string() {}

    public static final int date_picker_dialog_fragment = 0x7f0d5000;
    public static final int dob = 0x7f0d5001;
    public static final int edge_config = 0x7f0d5002;
    public static final int err_genrl = 0x7f0d5003;
    public static final int hdpi = 0x7f0d5004;
    public static final int ldpi = 0x7f0d5005;
    public static final int mdpi = 0x7f0d5006;
    public static final int mrTitle = 0x7f0d5007;
    public static final int nav_route_map = 0x7f0d5008;
    public static final int navigationDrawerClose = 0x7f0d5009;
    public static final int navigationDrawerOpen = 0x7f0d500a;
    public static final int netBankingOption = 0x7f0d500b;
    public static final int plus = 0x7f0d500c;
    public static final int rupees_symbol = 0x7f0d500d;
    public static final int text_operated_by_indigo = 0x7f0d500e;
    public static final int xhdpi = 0x7f0d500f;
  }

  public static final class style {
    private style() {}

    public static final int CustomTabTextAppearance = 0x7f0b5000;
  }
  public static final class menu {
    public static final int home_bottom_navigation = 0x7f136400;
  }
}
