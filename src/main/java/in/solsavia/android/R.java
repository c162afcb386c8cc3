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
     * This is the last entry, index 0x035e = 862, so the class holds 863 ids (0 through 862). The
     * full value is 2131296256 + 862 = 2131297118. This index is far below the 0xffff limit of the
     * 16-bit entry field.
     */
    public static final int zero_bezel_expanded_layout = 0x7f09035e;

    /**
     * The private constructor means the class is never instantiated. Its ids are only ever read as
     * static constants, and being final, the class cannot be subclassed to add to them.
     */
    private id() {}
  }
}
