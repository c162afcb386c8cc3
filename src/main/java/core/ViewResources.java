/*
 * Collects the view ids of the payment options layout as constants, so screen code refers to them
 * through this class rather than the generated R class directly.
 */
package core;

import com.zenrovex.indiasdk.R;

/** Views of the payment options screens. */
public final class ViewResources {
    /**
     * Unlike the others this id has no zen_ prefix; renaming it in the layout means updating this
     * constant too.
     */
    public static final int toolbar = R.id.toolbar;
    public static final int collapsingToolbar = R.id.zen_collapsing_toolbar;
    public static final int rootLayout = R.id.zen_root;
    public static final int amountText = R.id.zen_amount;
    public static final int statusText = R.id.zen_status;
    public static final int logoImage = R.id.zen_logo;
    public static final int optionsContainer = R.id.zen_options;
    public static final int expandButton = R.id.zen_expand;
    public static final int detailsPanel = R.id.zen_details;
    public static final int arrowImage = R.id.zen_arrow;
    public static final int closeArrow = R.id.zen_close_arrow;
    public static final int touchOverlay = R.id.zen_overlay;
    public static final int fragmentContainer = R.id.zen_fragment_container;
    public static final int appBar = R.id.zen_app_bar;
}
