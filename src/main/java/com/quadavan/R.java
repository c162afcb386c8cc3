package com.quadavan;

public final class R {
  private R() {}

  /**
   * Holds the view ID constants for this package's resources, as used by findViewById and by the
   * android:id attributes in its layouts. Every value lies between 0x7F090001 and 0x7F09035A, so all
   * of them share the top byte 0x7F and the type byte 0x09. Only the low 16 bits differ from one
   * constant to the next. The values must stay unique and must match the resource table packaged
   * with the app. If a number here differs from what the layouts were built with, lookups return
   * null or the wrong view.
   */
  public static final class id {
      /**
       * Each value is a compile-time constant, so Java copies it into every class that reads it
       * rather than loading it from here at run time. Changing a number here without rebuilding
       * those callers leaves them using the old ID. Worked example: 2131296257 is 0x7F090001, which
       * splits into top byte 0x7F, type byte 0x09 and entry 0x0001.
       */
      public static final int BAR_X_TEXT = 2131296257;
      public static final int BAR_Y_TEXT = 2131296258;
      public static final int BK_TUTORIAL_ROOT = 2131296259;
      public static final int BK_TUTORIAL_TAG = 2131296260;
      public static final int DUMMY_VIEW = 2131296264;
      public static final int FULL_SCREEN_IMAGE_ID = 2131296265;
      public static final int IAM_ID_CLOSE_BUTTON = 2131296267;
      public static final int IAM_ID_INNER_LAYOUT = 2131296268;
      public static final int IAM_ID_MAIN_LAYOUT = 2131296269;
      public static final int ID_APP_LOGO_LAYOUT = 2131296270;
      public static final int ID_BOTTOM_LAYOUT = 2131296271;
      public static final int ID_CLOSE_BUTTON = 2131296272;
      public static final int ID_DESCRIPTION_LAYOUT = 2131296273;
      public static final int ID_HEADER_LAYOUT = 2131296274;
      public static final int ID_INNER_LAYOUT = 2131296275;
      public static final int ID_PAGINATION_LAYOUT = 2131296276;
      public static final int ID_THANK_YOU_LAYOUT = 2131296277;
      public static final int ID_TIMER_LAYOUT = 2131296278;
      public static final int INBOX_DIVIDER_ID = 2131296279;
      public static final int INBOX_HEADER_ID = 2131296280;
      public static final int INBOX_ID_TITLE = 2131296281;
      public static final int INBOX_TV_CANCEL_ID = 2131296282;
      public static final int INBOX_TV_CANCEL_ID2 = 2131296283;
      public static final int LEADER_BOARD_SCORE_COLOR_VIEW = 2131296284;
      public static final int LEADER_BOARD_SCORE_COUNT_VIEW = 2131296285;
      public static final int LEADER_BOARD_SCORE_VIEW = 2131296286;
      public static final int NO_DEBUG = 2131296288;
      public static final int OPINION_BOTTOM_BAR = 2131296289;
      public static final int OPINION_GRAPH_VIEW = 2131296290;
      public static final int OPINION_ID_DESCRIPTION = 2131296291;
      public static final int OPINION_ID_SUBMIT_VIEW = 2131296292;
      public static final int OPINION_LEGEND_VIEW = 2131296293;
      public static final int OPINION_LOGO_LAYOUT_ID = 2131296294;
      public static final int PUSH_IMAGE = 2131296295;
      public static final int RATING_BAR = 2131296296;
      public static final int RATING_BOTTOM_BAR = 2131296297;
      public static final int RATING_BUTTON_REDIRECTION_NO = 2131296298;
      public static final int RATING_BUTTON_REDIRECTION_YES = 2131296299;
      public static final int RATING_BUTTON_SUBMIT_FEEDBACK = 2131296300;
      public static final int RATING_BUTTON_SUBMIT_RATING = 2131296301;
      public static final int RATING_BUTTON_VIEW = 2131296302;
      public static final int RATING_ID_HEADER_VIEW = 2131296303;
      public static final int RATING_LABEL = 2131296304;
      public static final int RATING_LOGO_LAYOUT_ID = 2131296305;
      public static final int RATING_REDIRECTION_VIEW = 2131296306;
      public static final int RATING_SLIDER = 2131296307;
      public static final int RATING_SLIDER_LABEL = 2131296308;
      public static final int RATING_YES_NO_VIEW = 2131296309;
      public static final int SCREEN_TIP_CLOSE_ID = 2131296310;
      public static final int SCREEN_TIP_ID_LINEAR = 2131296311;
      public static final int SCREEN_TIP_ID_LINEAR_OUTSIDE = 2131296312;
      public static final int SCREEN_TIP_LAYOUT_ID = 2131296313;
      public static final int SCREEN_TIP_MAIN_LAYOUT_ID = 2131296314;
      public static final int SCREEN_TIP_SHADOW_IMAGE_VIEW_ID = 2131296315;
      public static final int SCREEN_TIP_TEXT_VIEW_ID = 2131296316;
      public static final int SHOW_ALL = 2131296318;
      public static final int SHOW_PATH = 2131296319;
      public static final int SHOW_PROGRESS = 2131296320;
      public static final int SLIDER_MAX_LABEL = 2131296321;
      public static final int SLIDER_MAX_POSITION = 2131296322;
      public static final int SLIDER_MIN_LABEL = 2131296323;
      public static final int SLIDER_MIN_POSITION = 2131296324;
      public static final int SLIDER_SELECTED_POSITION = 2131296325;
      public static final int SURVEY_BOTTOM_BAR = 2131296326;
      public static final int SURVEY_BUTTON_CONTINUE = 2131296327;
      public static final int SURVEY_BUTTON_NEXT_LAYOUT = 2131296328;
      public static final int SURVEY_BUTTON_SUBMIT = 2131296329;
      public static final int SURVEY_BUTTON_SUBMIT_FINAL = 2131296330;
      public static final int SURVEY_EDIT_VIEW = 2131296331;
      public static final int SURVEY_FREE_FORM_SKIP_TEXT = 2131296332;
      public static final int SURVEY_FREE_FORM_TEXT = 2131296333;
      public static final int SURVEY_NEXT_BUTTON = 2131296334;
      public static final int SURVEY_OPTION_CHECKBOX = 2131296335;
      public static final int SURVEY_QUESTION_COUNT_ID = 2131296336;
      public static final int SURVEY_QUESTION_ID = 2131296337;
      public static final int SURVEY_SUBMIT_BUTTON_NEXT = 2131296338;
      public static final int SURVEY_SUBMIT_BUTTON_PREVIOUS = 2131296339;
      public static final int SURVEY_VIEW_ID_BOTTOM_BAR = 2131296340;
      public static final int SURVEY_VIEW_ID_CENTER = 2131296341;
      public static final int SURVEY_VIEW_ID_DIVIDER = 2131296342;
      public static final int SURVEY_VIEW_ID_HORIZONTAL_DIVIDER = 2131296343;
      public static final int SURVEY_VIEW_ID_LOGO = 2131296344;
      public static final int TRIVIA_BOTTOM_BAR = 2131296348;
      public static final int TRIVIA_BOTTOM_SLIDE_GRAPH_LAYOUT = 2131296349;
      public static final int TRIVIA_BUTTON_CONTINUE = 2131296350;
      public static final int TRIVIA_BUTTON_NEXT_LAYOUT = 2131296351;
      public static final int TRIVIA_HEADER_LAYOUT = 2131296352;
      public static final int TRIVIA_SCORE_VIEW = 2131296353;
      public static final int TRIVIA_SUBMIT_BUTTON_NEXT = 2131296354;
      public static final int TRIVIA_SUBMIT_BUTTON_PREVIOUS = 2131296355;
      public static final int TRIVIA_TITLE_LAYOUT = 2131296356;
      public static final int TRIVIA_TOP_SLIDE_GRAPH_LAYOUT = 2131296357;
      public static final int TRIVIA_VIEW_ID_BOTTOM_BAR = 2131296358;
      public static final int TRIVIA_VIEW_ID_CENTER = 2131296359;
      public static final int TRIVIA_VIEW_ID_HORIZONTAL_DIVIDER = 2131296360;
      public static final int TRIVIA_VIEW_ID_LOGO = 2131296361;
      public static final int TUTORIAL_BOTTOM_BUTTON_LAYOUT_ID = 2131296362;
      public static final int TUTORIAL_BOTTOM_LAYOUT_ID = 2131296363;
      public static final int TUTORIAL_BOTTOM_SLIDE_LAYOUT_ID = 2131296364;
      public static final int TUTORIAL_CLOSE_BUTTON_ID = 2131296365;
      public static final int TUTORIAL_IMAGE_VIEW_ID = 2131296366;
      public static final int TUTORIAL_PAGER_LAYOUT_ID = 2131296367;
      public static final int TUTORIAL_REPEAT_IMAGE_VIEW_ID = 2131296368;
      public static final int TUTORIAL_VIDEO_DURATION_BUTTON_ID = 2131296369;
      public static final int TUTORIAL_VIDEO_VIEW_ID = 2131296370;
      /**
       * The names are in plain character order, where every uppercase letter sorts before every
       * lowercase one. That is why this mixed-case name comes after TUTORIAL_VIDEO_VIEW_ID and
       * before all the lowercase names. The values rise along that same order.
       */
      public static final int TUTORIAL_cursorLayout = 2131296371;
      public static final int accelerate = 2131296372;
      public static final int accessibility_action_clickable_span = 2131296373;
      /**
       * These names sort as text, not as numbers, so _10 through _19 come between _1 and _2. Worked
       * example: accessibility_custom_action_2 is 2131296389, which is higher than _19 at 2131296388
       * and lower than _20 at 2131296390.
       */
      public static final int accessibility_custom_action_0 = 2131296377;
      public static final int accessibility_custom_action_1 = 2131296378;
      public static final int accessibility_custom_action_10 = 2131296379;
      public static final int accessibility_custom_action_11 = 2131296380;
      public static final int accessibility_custom_action_12 = 2131296381;
      public static final int accessibility_custom_action_13 = 2131296382;
      public static final int accessibility_custom_action_14 = 2131296383;
      public static final int accessibility_custom_action_15 = 2131296384;
      public static final int accessibility_custom_action_16 = 2131296385;
      public static final int accessibility_custom_action_17 = 2131296386;
      public static final int accessibility_custom_action_18 = 2131296387;
      public static final int accessibility_custom_action_19 = 2131296388;
      public static final int accessibility_custom_action_2 = 2131296389;
      public static final int accessibility_custom_action_20 = 2131296390;
      public static final int accessibility_custom_action_21 = 2131296391;
      public static final int accessibility_custom_action_22 = 2131296392;
      public static final int accessibility_custom_action_23 = 2131296393;
      public static final int accessibility_custom_action_24 = 2131296394;
      public static final int accessibility_custom_action_25 = 2131296395;
      public static final int accessibility_custom_action_26 = 2131296396;
      public static final int accessibility_custom_action_27 = 2131296397;
      public static final int accessibility_custom_action_28 = 2131296398;
      public static final int accessibility_custom_action_29 = 2131296399;
      public static final int accessibility_custom_action_3 = 2131296400;
      public static final int accessibility_custom_action_30 = 2131296401;
      public static final int accessibility_custom_action_31 = 2131296402;
      public static final int accessibility_custom_action_4 = 2131296403;
      public static final int accessibility_custom_action_5 = 2131296404;
      public static final int accessibility_custom_action_6 = 2131296405;
      public static final int accessibility_custom_action_7 = 2131296406;
      public static final int accessibility_custom_action_8 = 2131296407;
      public static final int accessibility_custom_action_9 = 2131296408;
      public static final int action0 = 2131296415;
      public static final int action_bar = 2131296416;
      public static final int action_bar_activity_content = 2131296417;
      public static final int action_bar_container = 2131296418;
      public static final int action_bar_root = 2131296419;
      public static final int action_bar_spinner = 2131296420;
      public static final int action_bar_subtitle = 2131296421;
      public static final int action_bar_title = 2131296422;
      public static final int action_container = 2131296423;
      public static final int action_context_bar = 2131296424;
      public static final int action_divider = 2131296425;
      public static final int action_image = 2131296426;
      public static final int action_menu_divider = 2131296427;
      public static final int action_menu_presenter = 2131296428;
      public static final int action_mode_bar = 2131296429;
      public static final int action_mode_bar_stub = 2131296430;
      public static final int action_mode_close_button = 2131296431;
      public static final int action_text = 2131296432;
      public static final int actions = 2131296433;
      public static final int activity_chooser_view_content = 2131296434;
      public static final int add = 2131296435;
      public static final int adjust_height = 2131296436;
      public static final int adjust_width = 2131296437;
      public static final int alertTitle = 2131296438;
      public static final int aligned = 2131296439;
      public static final int android_pay = 2131296444;
      public static final int android_pay_dark = 2131296445;
      public static final int android_pay_light = 2131296446;
      public static final int android_pay_light_with_border = 2131296447;
      public static final int animateToEnd = 2131296449;
      public static final int animateToStart = 2131296450;
      public static final int app_icon_image = 2131296451;
      public static final int asConfigured = 2131296453;
      public static final int async = 2131296454;
      public static final int auto = 2131296455;
      public static final int autoComplete = 2131296456;
      public static final int autoCompleteToEnd = 2131296457;
      public static final int autoCompleteToStart = 2131296458;
      public static final int base_header_layout = 2131296468;
      public static final int base_inbox_layout = 2131296469;
      public static final int base_layout = 2131296470;
      public static final int baseline = 2131296471;
      public static final int big_image_iv = 2131296476;
      public static final int bk_button_rel = 2131296477;
      public static final int bk_buttons_layout = 2131296478;
      public static final int bk_carousel_dot_iv = 2131296479;
      public static final int bk_interactive_tutorial_canvas_view = 2131296480;
      public static final int blocking = 2131296481;
      public static final int book_now = 2131296482;
      public static final int bottom = 2131296483;
      public static final int bottom_layout = 2131296484;
      public static final int bounce = 2131296485;
      public static final int btnFlipNext = 2131296491;
      public static final int btnFlipPrev = 2131296492;
      public static final int button = 2131296493;
      public static final int button1 = 2131296494;
      public static final int button1_layout = 2131296495;
      public static final int button1_text = 2131296496;
      public static final int button2 = 2131296497;
      public static final int button2_layout = 2131296498;
      public static final int button2_text = 2131296499;
      public static final int button3 = 2131296500;
      public static final int button3_layout = 2131296501;
      public static final int button3_text = 2131296502;
      public static final int button4 = 2131296503;
      public static final int button4_layout = 2131296504;
      public static final int button4_text = 2131296505;
      public static final int button5 = 2131296506;
      public static final int buttonPanel = 2131296507;
      public static final int button_background = 2131296508;
      public static final int button_text = 2131296509;
      public static final int buyButton = 2131296510;
      public static final int buy_now = 2131296511;
      public static final int buy_with = 2131296512;
      public static final int buy_with_google = 2131296513;
      public static final int cancel_action = 2131296514;
      public static final int card_view = 2131296516;
      public static final int carousel_data_layout = 2131296518;
      public static final int carousel_push_base_layout = 2131296521;
      public static final int catalog_container = 2131296522;
      public static final int center = 2131296525;
      public static final int centerViewFlipper = 2131296532;
      public static final int chain = 2131296535;
      public static final int checkbox = 2131296537;
      public static final int checked = 2131296538;
      public static final int child_layout = 2131296539;
      public static final int chronometer = 2131296540;
      public static final int classic = 2131296542;
      public static final int clockwise = 2131296546;
      public static final int content = 2131296554;
      public static final int contentPanel = 2131296555;
      public static final int cos = 2131296558;
      public static final int custom = 2131296562;
      public static final int customPanel = 2131296563;
      public static final int customTutorialNextButton = 2131296564;
      public static final int customTutorialPrevButton = 2131296565;
      public static final int customTutorialSkipButton = 2131296566;
      public static final int customTutorialTextView = 2131296567;
      public static final int custom_shape_tutorial_view = 2131296568;
      public static final int dark = 2131296570;
      public static final int data_layout = 2131296571;
      public static final int dataa_layout = 2131296572;
      public static final int date = 2131296573;
      public static final int date_tv = 2131296575;
      public static final int decelerate = 2131296577;
      public static final int decelerateAndComplete = 2131296578;
      public static final int decor_content_parent = 2131296579;
      public static final int default_activity_button = 2131296580;
      public static final int deltaRelative = 2131296581;
      public static final int description_layout = 2131296582;
      public static final int description_text = 2131296583;
      public static final int dialog_button = 2131296593;
      public static final int donate_with = 2131296601;
      public static final int donate_with_google = 2131296602;
      public static final int done = 2131296603;
      public static final int dragDown = 2131296604;
      public static final int dragEnd = 2131296605;
      public static final int dragLeft = 2131296606;
      public static final int dragRight = 2131296607;
      public static final int dragStart = 2131296608;
      public static final int dragUp = 2131296609;
      public static final int easeIn = 2131296611;
      public static final int easeInOut = 2131296612;
      public static final int easeOut = 2131296613;
      public static final int edit_query = 2131296615;
      public static final int end = 2131296622;
      public static final int end_padder = 2131296625;
      public static final int expand_activities_button = 2131296630;
      public static final int expanded_menu = 2131296631;
      public static final int first_row_button_layout = 2131296638;
      public static final int first_row_separator = 2131296639;
      public static final int flip = 2131296648;
      public static final int forever = 2131296651;
      /**
       * Because the top byte is 0x7F, this value and the tag_ values below can be used as keys for
       * View.setTag(int, Object). That method rejects keys whose top byte is below 2, so keys built
       * from small literal numbers would throw.
       */
      public static final int glide_custom_view_target_tag = 2131296658;
      public static final int gone = 2131296659;
      public static final int googleMaterial2 = 2131296660;
      public static final int google_wallet_classic = 2131296661;
      public static final int google_wallet_grayscale = 2131296662;
      public static final int google_wallet_monochrome = 2131296663;
      public static final int grayscale = 2131296667;
      public static final int group_divider = 2131296668;
      public static final int header_icon_image = 2131296671;
      public static final int header_layout = 2131296672;
      public static final int header_text = 2131296673;
      public static final int header_title = 2131296674;
      public static final int holo_dark = 2131296678;
      public static final int holo_light = 2131296679;
      public static final int home = 2131296680;
      public static final int honorRequest = 2131296682;
      public static final int hybrid = 2131296686;
      public static final int icon = 2131296687;
      public static final int icon_group = 2131296688;
      public static final int icon_only = 2131296690;
      public static final int idBtnFlipNext = 2131296692;
      public static final int idBtnFlipPrev = 2131296693;
      public static final int ignore = 2131296695;
      public static final int ignoreRequest = 2131296696;
      public static final int image = 2131296697;
      public static final int imageView = 2131296698;
      public static final int image_layout = 2131296699;
      public static final int inbox_details_rv = 2131296700;
      public static final int info = 2131296702;
      public static final int invisible = 2131296705;
      public static final int italic = 2131296708;
      public static final int item_touch_helper_previous_elevation = 2131296709;
      public static final int ivTriangle = 2131296710;
      public static final int jumpToEnd = 2131296711;
      public static final int jumpToStart = 2131296712;
      public static final int layout = 2131296717;
      public static final int left = 2131296718;
      public static final int leftViewFlipper = 2131296727;
      public static final int light = 2131296729;
      public static final int line1 = 2131296730;
      public static final int line3 = 2131296731;
      public static final int linear = 2131296732;
      public static final int listMode = 2131296733;
      public static final int list_item = 2131296734;
      public static final int llContent = 2131296735;
      public static final int llViewFlipStrip = 2131296736;
      public static final int logo_only = 2131296737;
      public static final int main_buttons_include_layout = 2131296740;
      public static final int main_buttons_layout = 2131296741;
      public static final int main_carousel_layout = 2131296742;
      public static final int main_push_layout = 2131296743;
      public static final int match_parent = 2131296751;
      public static final int material = 2131296752;
      public static final int media_actions = 2131296774;
      public static final int message = 2131296775;
      public static final int message_tv = 2131296776;
      public static final int middle = 2131296779;
      public static final int minigame_icon = 2131296781;
      public static final int minigame_tv = 2131296782;
      public static final int monochrome = 2131296784;
      public static final int motion_base = 2131296792;
      public static final int multiply = 2131296816;
      public static final int navigate_tv = 2131296819;
      public static final int none = 2131296832;
      public static final int normal = 2131296833;
      public static final int notification_background = 2131296834;
      public static final int notification_main_column = 2131296837;
      public static final int notification_main_column_container = 2131296838;
      public static final int off = 2131296840;
      public static final int on = 2131296841;
      public static final int packed = 2131296861;
      public static final int pagination_view_container = 2131296862;
      public static final int parent = 2131296864;
      public static final int parentPanel = 2131296865;
      public static final int parentRelative = 2131296866;
      public static final int path = 2131296869;
      public static final int pathRelative = 2131296870;
      public static final int percent = 2131296874;
      public static final int position = 2131296879;
      public static final int postLayout = 2131296880;
      public static final int prev_layout = 2131296882;
      public static final int product_container = 2131296883;
      public static final int product_image_c1 = 2131296886;
      public static final int product_image_c2 = 2131296887;
      public static final int product_image_c3 = 2131296888;
      public static final int product_image_c4 = 2131296889;
      public static final int product_image_highlation_c1 = 2131296890;
      public static final int product_image_highlation_c2 = 2131296891;
      public static final int product_image_highlation_c3 = 2131296892;
      public static final int production = 2131296898;
      public static final int progressBar = 2131296899;
      public static final int progressBarLoadingRecite = 2131296900;
      public static final int progressBarText = 2131296901;
      public static final int progress_circular = 2131296902;
      public static final int progress_horizontal = 2131296903;
      public static final int push_button_linear_layout1 = 2131296904;
      public static final int push_image = 2131296905;
      public static final int push_image_aspect = 2131296906;
      public static final int push_msg_text = 2131296907;
      public static final int push_summary_text = 2131296908;
      public static final int push_text_layout = 2131296909;
      public static final int push_title_text = 2131296910;
      public static final int radio = 2131296911;
      public static final int rectangles = 2131296919;
      public static final int reverseSawtooth = 2131296925;
      public static final int right = 2131296926;
      public static final int rightViewFlipper = 2131296935;
      public static final int right_icon = 2131296936;
      public static final int right_side = 2131296937;
      public static final int rlOutsideBackground = 2131296939;
      public static final int rlParentForAnimate = 2131296940;
      public static final int sandbox = 2131296952;
      public static final int satellite = 2131296953;
      public static final int sawtooth = 2131296956;
      public static final int score_view = 2131296958;
      public static final int screen = 2131296959;
      public static final int scrollIndicatorDown = 2131296961;
      public static final int scrollIndicatorUp = 2131296962;
      public static final int scrollView = 2131296963;
      public static final int search_badge = 2131296965;
      public static final int search_bar = 2131296966;
      public static final int search_button = 2131296967;
      public static final int search_close_btn = 2131296968;
      public static final int search_edit_frame = 2131296969;
      public static final int search_go_btn = 2131296970;
      public static final int search_mag_icon = 2131296971;
      public static final int search_plate = 2131296972;
      public static final int search_src_text = 2131296973;
      public static final int search_voice_btn = 2131296974;
      public static final int second_row_button_layout = 2131296975;
      public static final int second_row_separator = 2131296976;
      public static final int seekBar = 2131296977;
      public static final int select_dialog_listview = 2131296978;
      public static final int selectionDetails = 2131296980;
      public static final int shareGridView = 2131296982;
      public static final int shortcut = 2131296983;
      public static final int showTutorialParentLayout = 2131296987;
      public static final int sin = 2131296988;
      public static final int slide = 2131296990;
      public static final int spacer = 2131296996;
      public static final int spline = 2131296998;
      public static final int split_action_bar = 2131296999;
      public static final int spread = 2131297000;
      public static final int spread_inside = 2131297001;
      public static final int square = 2131297002;
      public static final int src_atop = 2131297003;
      public static final int src_in = 2131297004;
      public static final int src_over = 2131297005;
      public static final int standard = 2131297006;
      public static final int start = 2131297007;
      public static final int startHorizontal = 2131297008;
      public static final int startVertical = 2131297011;
      public static final int staticLayout = 2131297012;
      public static final int staticPostLayout = 2131297013;
      public static final int status_bar_latest_event_content = 2131297014;
      public static final int stop = 2131297015;
      public static final int strict_sandbox = 2131297017;
      public static final int submenuarrow = 2131297018;
      public static final int submit_area = 2131297019;
      public static final int swipeToRefresh = 2131297021;
      public static final int tabMode = 2131297022;
      /**
       * Each of these tag_ IDs is its own key, so values stored under different ones on the same
       * view do not overwrite one another.
       */
      public static final int tag_accessibility_actions = 2131297023;
      public static final int tag_accessibility_clickable_spans = 2131297024;
      public static final int tag_accessibility_heading = 2131297025;
      public static final int tag_accessibility_pane_title = 2131297026;
      public static final int tag_on_apply_window_listener = 2131297027;
      public static final int tag_on_receive_content_listener = 2131297028;
      public static final int tag_on_receive_content_mime_types = 2131297029;
      public static final int tag_screen_reader_focusable = 2131297030;
      public static final int tag_state_description = 2131297031;
      public static final int tag_transition_group = 2131297032;
      public static final int tag_unhandled_key_event_manager = 2131297033;
      public static final int tag_unhandled_key_listeners = 2131297034;
      public static final int tag_window_insets_animation_callback = 2131297035;
      public static final int terrain = 2131297036;
      public static final int test = 2131297037;
      public static final int text = 2131297038;
      public static final int text2 = 2131297039;
      public static final int textSpacerNoButtons = 2131297041;
      public static final int textSpacerNoTitle = 2131297042;
      public static final int text_content_border = 2131297045;
      public static final int text_push_data_layout = 2131297049;
      public static final int tile_base_layout = 2131297057;
      public static final int time = 2131297058;
      public static final int timer_layout = 2131297059;
      public static final int timer_notification_countdown = 2131297060;
      public static final int timer_pb = 2131297061;
      public static final int timer_progress_tv = 2131297062;
      public static final int title = 2131297064;
      public static final int titleDividerNoCustom = 2131297065;
      public static final int title_template = 2131297066;
      public static final int title_tv = 2131297067;
      public static final int toolTipImageView = 2131297069;
      public static final int toolbar_left_iv = 2131297070;
      public static final int top = 2131297071;
      public static final int topPanel = 2131297072;
      public static final int top_view = 2131297073;
      public static final int triangle = 2131297086;
      public static final int unchecked = 2131297087;
      public static final int uniform = 2131297088;
      public static final int unread_iv = 2131297090;
      public static final int up = 2131297091;
      public static final int viewFlipper = 2131297094;
      public static final int viewFlipper1 = 2131297095;
      public static final int viewFlipper2 = 2131297096;
      public static final int visible = 2131297104;
      public static final int webView = 2131297106;
      public static final int wide = 2131297108;
      public static final int wrap = 2131297113;
      /**
       * This is the highest value in the class: 2131297114 is 0x7F09035A, which is entry 858 of type
       * 0x09. Gaps between neighbouring values, such as 2131296260 to 2131296264, are normal, and no
       * code should assume the numbers are consecutive.
       */
      public static final int wrap_content = 2131297114;

      /**
       * The private constructor stops anyone from creating an instance, so this class is used only
       * for its static constants.
       */
      private id() {
      }
  }
  public static final class anim {
      public static final int trivia_graph_slide_bottom = 0x7f044800;
      public static final int trivia_graph_slide_top = 0x7f044801;
  }
  public static final class array {
      public static final int alpha_code = 0x7f114800;
  }
  public static final class dimen {
      public static final int bk_action_button_height = 0x7f0e4800;
      public static final int bk_action_flow_button_height = 0x7f0e4000;
      public static final int bk_tut_footer_button_height = 0x7f0e4801;
      public static final int layout_padding = 0x7f0e4802;
      public static final int padding_view = 0x7f0e4803;
  }
  public static final class drawable {
      public static final int bad_smiley_defult = 0x7f024800;
      public static final int bad_smiley_select = 0x7f024801;
      public static final int close_button = 0x7f024802;
      public static final int dot_selected = 0x7f024803;
      public static final int dot_unselected = 0x7f024804;
      public static final int good_smiley_defult = 0x7f024805;
      public static final int good_smiley_select = 0x7f024806;
      public static final int graph_slide_bottom = 0x7f024807;
      public static final int graph_slide_top = 0x7f024808;
      public static final int layout_border = 0x7f024809;
      public static final int minigame_achieved_badge = 0x7f02480a;
      public static final int nuetral_smiley_defult = 0x7f02480b;
      public static final int nuetral_smiley_select = 0x7f02480c;
      public static final int repeat_video = 0x7f02480d;
      public static final int round_corner_bg = 0x7f02480e;
      public static final int round_corner_white_bg = 0x7f02480f;
      public static final int rounded_corners_blue = 0x7f024810;
      public static final int rounded_corners_edittext = 0x7f024811;
      public static final int scroll = 0x7f024812;
      public static final int skip_circle_shape = 0x7f024813;
      public static final int slider_control = 0x7f024814;
      public static final int slider_progress = 0x7f024815;
      public static final int star_selected_new = 0x7f024816;
      public static final int star_unselected_new = 0x7f024817;
      public static final int verybad_smiley_defult = 0x7f024818;
      public static final int verybad_smiley_select = 0x7f024819;
      public static final int verygood_smiley_defult = 0x7f02481a;
      public static final int verygood_smiley_select = 0x7f02481b;
      public static final int x = 0x7f02481c;
  }
  public static final class layout {
      public static final int big_image_all_buttons = 0x7f034000;
      public static final int bk_auto_carousel_push_layout = 0x7f034001;
      public static final int bk_banner_push_layout = 0x7f034002;
      public static final int bk_big_image_push_layout = 0x7f034003;
      public static final int bk_horizontal_catalog_buttons = 0x7f034004;
      public static final int bk_horizontal_catalog_layout = 0x7f034005;
      public static final int bk_inline_image_push_layout = 0x7f034006;
      public static final int bk_manual_carousel_layout = 0x7f034007;
      public static final int bk_multi_icon_buttons = 0x7f034008;
      public static final int bk_multi_icon_push_layout = 0x7f034009;
      public static final int bk_push_manual_carousel_layout = 0x7f03400a;
      public static final int bk_push_manual_carousel_notification_image = 0x7f03400b;
      public static final int bk_timer_image_all_buttons = 0x7f03400c;
      public static final int bk_timer_progressbar_push_layout = 0x7f03400d;
      public static final int bk_timer_push_layout = 0x7f03400e;
      public static final int bk_vertical_catalog_buttons = 0x7f03400f;
      public static final int bk_vertical_catalog_layout = 0x7f034010;
      public static final int collapsed_push_layout = 0x7f034011;
      public static final int icon_push_layout = 0x7f034012;
      public static final int inline_push_layout = 0x7f034013;
      public static final int overlay_image_all_buttons = 0x7f034014;
      public static final int push_banner_layout = 0x7f034015;
      public static final int push_button_layout = 0x7f034016;
      public static final int push_button_linear_view_layout = 0x7f034017;
      public static final int push_carousel_layout = 0x7f034018;
      public static final int push_carousel_notification_dot_image = 0x7f034019;
      public static final int push_carousel_notification_image = 0x7f03401a;
      public static final int simple_push_layout = 0x7f03401b;
      public static final int activity_bk_interactive_tutorial = 0x7f034800;
      public static final int bk_inbox_list_row = 0x7f034801;
      public static final int listitem = 0x7f034802;
      public static final int minigme_progress_view = 0x7f034803;
      public static final int sharelist = 0x7f034804;
      public static final int trivia_timer_view = 0x7f034805;
      public static final int view_custom_bk_interactive_tutorial_data = 0x7f034806;
      public static final int view_custom_bk_interactive_tutorial_shape = 0x7f034807;
  }
  public static final class string {
      public static final int thank_you_label = 0x7f0d4800;
  }
  public static final class style {
      public static final int Theme_FulTransparent = 0x7f0b4800;
  }
  public static final class xml {
      public static final int custom_edit_text_view = 0x7f074801;
      public static final int custom_nested_scroll_view = 0x7f074802;
      public static final int custom_trivia_nested_scroll_view = 0x7f074803;
  }
}
