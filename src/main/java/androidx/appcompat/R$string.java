/*
 * Holds integer identifiers for the AppCompat library's string resources, with one public static
 * final constant per string. Code passes a constant such as abc_search_hint to Android resource
 * lookups like Resources.getString instead of embedding literal text.
 */
package androidx.appcompat;

/**
 * The class is declared final and holds only static fields, so it works as a namespace of
 * constants and cannot be subclassed.
 */
public final class R$string {
  /**
   * Each value is a compile-time constant, so Java inlines it into the code that reads it.
   * Changing a value here does not update callers that were compiled earlier.
   */
  public static final int abc_action_bar_home_description = 2131820564;
  
  public static final int abc_action_bar_up_description = 2131820565;
  
  public static final int abc_action_menu_overflow_description = 2131820566;
  
  public static final int abc_action_mode_done = 2131820567;
  
  public static final int abc_activity_chooser_view_see_all = 2131820568;
  
  public static final int abc_activitychooserview_choose_application = 2131820569;
  
  public static final int abc_capital_off = 2131820570;
  
  public static final int abc_capital_on = 2131820571;
  
  public static final int abc_menu_alt_shortcut_label = 2131820572;
  
  public static final int abc_menu_ctrl_shortcut_label = 2131820573;
  
  public static final int abc_menu_delete_shortcut_label = 2131820574;
  
  public static final int abc_menu_enter_shortcut_label = 2131820575;
  
  public static final int abc_menu_function_shortcut_label = 2131820576;
  
  public static final int abc_menu_meta_shortcut_label = 2131820577;
  
  public static final int abc_menu_shift_shortcut_label = 2131820578;
  
  public static final int abc_menu_space_shortcut_label = 2131820579;
  
  public static final int abc_menu_sym_shortcut_label = 2131820580;
  
  public static final int abc_prepend_shortcut_label = 2131820581;
  
  public static final int abc_search_hint = 2131820582;
  
  public static final int abc_searchview_description_clear = 2131820583;
  
  public static final int abc_searchview_description_query = 2131820584;
  
  public static final int abc_searchview_description_search = 2131820585;
  
  public static final int abc_searchview_description_submit = 2131820586;
  
  public static final int abc_searchview_description_voice = 2131820587;
  
  public static final int abc_shareactionprovider_share_with = 2131820588;
  
  public static final int abc_shareactionprovider_share_with_application = 2131820589;
  
  public static final int abc_toolbar_collapse_description = 2131820590;
  
  /**
   * This value is not adjacent to the abc_ entries above. That does not matter, because each
   * constant is used on its own and nothing depends on their ordering.
   */
  public static final int search_menu_title = 2131820962;
  
  /**
   * The private constructor prevents instantiation, since every member is static and an instance
   * would carry nothing.
   */
  private R$string() {}
}
