/*
 * Shows a multi-slide coach-mark tutorial over the host app's screen. For each slide it searches
 * the view tree supplied by BKCoreManager for a view whose resource entry name or tag equals the
 * slide's name, cuts a hole over that view in a transparent canvas, outlines it, and places a
 * styled tooltip with text, image and buttons above or below it. onCreate loads the ActivityData
 * from the intent, reports presentation, and has initViews build the tooltip views once.
 * renderTooltip then rebuilds the slide at currentIndex on each navigation, back press or
 * configuration change, sharing the anchorBounds, scrollTarget and tooltipHeight fields with
 * computeTooltipPosition, findAnchor and computeTooltipLayout. Finishing reports through QuadaVan
 * callbacks, either as a response or as a skip.
 */
package com.quadavan.activity.tutorials.coachmarks;

import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.quadavan.BKAbsActivity;
import com.quadavan.BKBaseActivity;
import com.quadavan.BKCoreManager;
import com.quadavan.QuadaVan;
import com.quadavan.R;
import com.quadavan.activity.inappmessage.ViewStyleUtils;
import com.quadavan.activity.ActivityUtils;
import com.quadavan.utils.UiUtils;
import com.quadavan.activity.tutorials.Tutorial;
import com.quadavan.activity.tutorials.ButtonType;
import com.quadavan.activity.tutorials.coachmarks.pojo.AnchorBounds;
import com.quadavan.activity.tutorials.coachmarks.pojo.ButtonConfig;
import com.quadavan.activity.tutorials.coachmarks.pojo.ButtonPanel;
import com.quadavan.activity.tutorials.coachmarks.pojo.ContentStyle;
import com.quadavan.activity.tutorials.coachmarks.pojo.ScrollTarget;
import com.quadavan.activity.tutorials.coachmarks.pojo.TooltipConfig;
import com.quadavan.activity.tutorials.coachmarks.pojo.TooltipPosition;
import com.quadavan.activitymanager.ActivityData;
import com.quadavan.utils.BKAutoResizeTextView;
import com.quadavan.utils.BKUtilLogger;
import com.quadavan.utils.HtmlTextUtils;
import com.quadavan.utils.UiUtils;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Fields are public and shared by the rendering methods; most are set in onCreate or initViews,
 * and the per-slide ones are rewritten on every renderTooltip call.
 */
public class BKInteractiveTutorialActivity extends BKAbsActivity {

    /**
     * Outline view placed over the anchor by positionShape; it is added to parentLayout only when
     * an anchor was found for the slide.
     */
    public View shapeView;
    /**
     * Pixel height from the default display metrics; when a slide has no anchor,
     * computeTooltipPosition replaces it with the display's real height, and later slides keep
     * that value.
     */
    public int screenHeight;
    public int screenWidth;
    /**
     * View tree searched for anchors; when the banner view is null it is a new empty LinearLayout,
     * so findAnchor matches nothing and slides fall back to percentage placement.
     */
    public View rootView;
    /**
     * Inflated tooltip body holding the text, image and button row; detached and added back to
     * parentLayout on each render.
     */
    public RelativeLayout tutorialLayout;
    /**
     * Container that renderTooltip empties and refills with the canvas, pointer, tooltip and
     * outline.
     */
    public ConstraintLayout parentLayout;
    public TextView nextButton;
    public TextView prevButton;
    public TextView skipButton;
    public RelativeLayout buttonsLayout;
    /**
     * Overlay whose clip space is set to the anchor rectangle, or cleared when the slide has no
     * anchor.
     */
    public BKInteractiveTutTransparentCanvas canvasView;
    /**
     * Pointer shape between tooltip and anchor, reconfigured per slide through setToolTipClipper.
     */
    public BKToolTipClipper toolTipClipper;
    /**
     * Anchor of the current slide in window coordinates; reset to null at the start of each render
     * and set only when findAnchor matches a view.
     */
    public AnchorBounds anchorBounds;
    /**
     * Nearest scrolling ancestor of the anchor as found by findScrollTarget; its view and type are
     * both null when none exists below the root.
     */
    public ScrollTarget scrollTarget;
    /**
     * Tooltip height in pixels: measured in renderTooltip, capped at half the screen, and shrunk
     * again by computeTooltipLayout when neither gap around the anchor fits it.
     */
    public int tooltipHeight;
    public View anchorView;
    /**
     * Status and navigation bar heights are read once in initViews; 0 means not read yet or not
     * defined by the platform.
     */
    public int statusBarHeight = 0;
    public int navigationBarHeight = 0;
    public TextView contentText;
    // Height of the content text as inflated from the layout.
    private int defaultContentTextHeight;
    /**
     * Wrapper around prevButton; visibility and layout rules for the prev button are applied to
     * this layout, not to the button.
     */
    public LinearLayout prevLayout;
    public CustomImageView toolTipImageView;
    /**
     * Tooltip width: screen width minus the padding_view dimension on both sides.
     */
    public int contentWidth;
    /**
     * Length of "<package>:id/", cut from full resource names so only the entry name is compared
     * with a slide's name.
     */
    public int idPrefixLength;
    /**
     * One config per slide, in display order.
     */
    public List<TooltipConfig> tooltipConfigs;
    /**
     * Index of the shown slide; the next, prev and back handlers keep it between 0 and the last
     * index, and it is reported as skipedIndex.
     */
    public int currentIndex = 0;
    // Highest slide index the user has reached; reported as maxSlideIndex.
    public int maxReachedIndex = 0;
    // Set when the configuration changes; the root view is reloaded before the next slide is shown.
    public boolean rootStale = false;
    public ActivityData activityData;
    /**
     * Deeplink of the last next button styled, sent by redirectAndFinish.
     */
    public String deeplinkValue = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        rootStale = false;
        // Requests whichever orientation, landscape or portrait, is in effect at launch.
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE){
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        }else{
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        setContentView(R.layout.activity_bk_interactive_tutorial);
        // Raised here and lowered again in releaseSharedState when the activity is destroyed.
        BKCoreManager.getInstance().isPushEnabled = true;
        // Example: package "com.example" gives the prefix "com.example:id/", so the length is 15.
        idPrefixLength = (getPackageName() + ":id/").length();
        rootView = BKCoreManager.getInstance().getBannerView();
        if (rootView == null) {
            BKUtilLogger.showDebugLog("bk_test", "root view is empty,  so skipping interactive tutorials");
            rootView = new LinearLayout(this);
        }

        // The intent must carry a bundle extra named "bundle" holding a serialized ActivityData
        // under "activity"; the slides come from its tutorial.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        activityData = (ActivityData) bundle.getSerializable("activity");
        tooltipConfigs = activityData.getTutorialPojo().getTooltipConfigs();

        // Screen size must be set before initViews, which derives contentWidth from screenWidth
        // and renders the first slide.
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        this.screenHeight = dm.heightPixels;
        this.screenWidth = dm.widthPixels;
        // The presented callback is sent before any tooltip view is built.
        notifyPresented();
        initViews();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears the shared push flag and pending messages that onCreate's session relied on.
        releaseSharedState();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Mark the root view stale and reload it shortly after the change.
        rootStale = true;
        // The reload runs 50 ms later on the main looper; rootStale stays true afterwards, so the
        // next or prev handler also reloads the root before changing slides.
        new Handler(Looper.getMainLooper()).postDelayed(() -> refreshRoot(), 50);
    }

    /**
     * Any exception while reloading the root or rendering is dropped, leaving the previous slide
     * on screen.
     */
    private void refreshRoot() {
        try {
            rootView = BKCoreManager.getInstance().getBannerView();
            renderTooltip();
        } catch (Exception e) { /* swallow — activity still presenting */ }
    }

    /**
     * Depth-first search under child, which must be a ViewGroup, for a view whose resource entry
     * name, or else tag text, equals the current slide's name. The break leaves only the loop at
     * the current depth, so ancestors keep scanning their later children and a later match
     * replaces anchorBounds.
     */
    public final void findAnchor(View child) {
        String id = null;
        ViewGroup viewGroup = (ViewGroup) child;
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View view = viewGroup.getChildAt(i);
            try {
                // -1 is View.NO_ID; views without an id go straight to the tag check, and ids with
                // no resource name throw and are caught.
                if (view.getId() != -1) {
                    int splitIndex = idPrefixLength;
                    String s = view.getResources().getResourceName(view.getId());
                    // Example: "com.example:id/login_button" minus its 15-character prefix gives
                    // "login_button".
                    id = s.substring(splitIndex);
                    if (!TextUtils.isEmpty(id)) {
                        if (id.equals(tooltipConfigs.get(currentIndex).getName())) {
                            anchorBounds = createBounds(view, id);
                            break;
                        }
                    }
                }

            } catch (Exception ignored) {
            }

            try {
                // Tags are compared by their String.valueOf text, so any tag type can match a
                // slide name.
                if (view.getTag() != null) {
                    id = String.valueOf(view.getTag());
                    if (id.equals(tooltipConfigs.get(currentIndex).getName())) {
                        anchorBounds = createBounds(view, id);
                        break;
                    }
                }
            } catch (Exception ignored) {
            }

            // Recurses into nested groups even when this view was checked, so anchors at any depth
            // are found.
            if (view instanceof ViewGroup) {
                findAnchor(view);
            }
        }
    }
    /**
     * Rounded rectangle with a 20 px radius on all four corners and an 8 px stroke whose color is
     * the third argument.
     */
    public final void applyBorderedBackground(View target, int fillColor, int dpStroke) {
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setCornerRadii(new float[]{20f, 20f, 20f, 20f, 20f, 20f, 20f, 20f});
        gd.setColor(fillColor);
        gd.setStroke(8, dpStroke);
        target.setBackground(gd);
    }

    /**
     * Apply a rounded fill whose alpha is baked into the color itself.
     */
    public final void applyTransparentBackground(View target, int fillColor, int dpStroke,
                                            double alpha) {
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        gd.setCornerRadius(20f);
        gd.setColor(CoachMarkUtils.withAlpha(fillColor, alpha));
        // The stroke color is the dpStroke argument; the only caller here passes 0, which is
        // Color.TRANSPARENT, so no border shows.
        gd.setStroke(8, dpStroke);
        target.setBackground(gd);
    }

    /**
     * Background of the button row, the lower half of the tooltip: radii pairs run top-left,
     * top-right, bottom-right, bottom-left, so only bottom corners round. Above a found anchor,
     * getBottomCornerRadii squares the bottom corner on the anchor's side.
     */
    public final void applyPanelBackground(View target, int fillColor, TooltipPosition pos,
                                      AnchorBounds anchor) {
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        if (!pos.isBelowAnchor() && pos.hasAnchor() && anchor != null) {
            gd.setCornerRadii(getBottomCornerRadii(anchor));
        } else {
            gd.setCornerRadii(new float[]{0f, 0f, 0f, 0f, 20f, 20f, 20f, 20f});
        }
        gd.setColor(fillColor);
        target.setBackground(gd);
    }

    /**
     * Applies the button's text, background, text color, text styles and font.
     */
    public final void applyButtonStyle(View target, ButtonConfig btn) {
        if (target instanceof TextView) {
            try {
                TextView btnTv = (TextView) target;
                String label = btn.getText();
                // getText must be non-null; any exception in this block is swallowed and leaves
                // the button only partly styled.
                label = label.trim();
                btnTv.setText(label);
                // Fill alpha comes from the button config; stroke color 0 draws no visible border.
                applyTransparentBackground(target, Color.parseColor(btn.getBackgroundColor()), 0, btn.getAlpha());

                btnTv.setTextColor(Color.parseColor(btn.getTextColor()));
                // The configured size is truncated to whole sp.
                btnTv.setTextSize((int) btn.getTextSize());

                ViewStyleUtils.applyTextStyles((ArrayList) btn.getTextStyles(), btnTv, btn.getText());
                // Horizontal padding is 16 raw pixels, not dp.
                btnTv.setPadding(16, 0, 16, 0);
                Typeface typeface = null;
                // Names ending in .ttf are loaded from assets first; if that is not done or fails,
                // the name is looked up as a font resource through CoachMarkUtils.getFontResId.
                try {
                    if (btn.getFontName().endsWith(".ttf")) {
                        typeface = Typeface.createFromAsset(getAssets(), btn.getFontName());
                    }
                } catch (Exception ignored) {
                }
                try {
                    if (typeface == null && !TextUtils.isEmpty(btn.getFontName())) {
                        typeface = ResourcesCompat.getFont(this, CoachMarkUtils.getFontResId(this, btn.getFontName(), getPackageName()));
                    }
                } catch (Exception ignored) {
                }
                // When no font resolves, the button keeps its current typeface.
                if (typeface != null) {
                    btnTv.setTypeface(typeface);
                }
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Caps the auto-resize text at fontSize dp converted to pixels; a view that is not a
     * BKAutoResizeTextView, or a null size, throws and is ignored.
     */
    public final void applyMaxTextSize(TextView targetTv, Integer fontSize) {
        try {
            ((BKAutoResizeTextView) targetTv).setMaximumTextSize((int) ActivityUtils.dpToPx(fontSize, this));
        } catch (Exception ignored) {
        }
    }

    public final void applyContentStyle(ContentStyle style) {
        try {
            // Inbox variables are substituted into the title, its text-align markup normalised,
            // and the result rendered from HTML into styled text.
            String description = HtmlTextUtils.normalizeTextAlign(
                    UiUtils.replaceTokensReversed(activityData.getTutorialPojo().getInboxVariables(), style.getTitle())
            );
            contentText.setText(UiUtils.htmlToStyledText(description));
            contentText.setTextSize((int) (style.getTextSize()));
            ViewStyleUtils.applyGravity(style.getFontFile(), contentText);
            // An empty font name resets the default typeface; a name that resolves to nothing
            // leaves the previous slide's typeface in place.
            if (TextUtils.isEmpty(style.getFontName())) {
                contentText.setTypeface(null);
            } else {
                Typeface typeface = null;
                try {
                    if (style.getFontName().endsWith(".ttf")) {
                        typeface = Typeface.createFromAsset(getAssets(), style.getFontName());
                    }
                } catch (Exception ignored) {

                }
                try {
                    if (typeface == null) {
                        typeface = ResourcesCompat.getFont(this, CoachMarkUtils.getFontResId(this, style.getFontName(), getPackageName()));
                    }
                } catch (Exception ignored) {

                }
                if (typeface != null) {
                    contentText.setTypeface(typeface);
                }
            }
        } catch (Exception ignored) {
        }


    }

    /**
     * All three buttons start hidden and only panel items with non-empty text show theirs; for
     * repeated types the last item's style wins. Prev never shows on slide 0, and with nothing
     * shown a fixed SKIP button is added. Widths follow: skip takes 30% of contentWidth on the
     * left, next is right-aligned, prev sits between.
     */
    public final void applyButtonsStyle(ButtonPanel panel) {
        boolean showNext = false;
        boolean showSkip = false;
        boolean showPrev= false;
        nextButton.setVisibility(View.GONE);
        prevLayout.setVisibility(View.GONE);
        skipButton.setVisibility(View.GONE);
        try {
            List<ButtonConfig> items = panel.getItems();
            for (int j = 0; j < items.size(); j++) {
                ButtonConfig btn = items.get(j);
                // Type strings are compared with ButtonType enum names; unknown types are only
                // logged.
                String label=btn.getType();
                if (!TextUtils.isEmpty(btn.getText())) {
                    if (label.equals(ButtonType.next.name())) {
                        showNext = true;
                        nextButton.setVisibility(View.VISIBLE);
                        // The action type is stored as the tag and read back by onNextClicked to
                        // choose between advancing and redirecting.
                        nextButton.setTag(btn.getActionType());
                        deeplinkValue=btn.getDeeplinkValue();
                        applyMaxTextSize(nextButton, btn.getTextSize());
                        applyButtonStyle(nextButton, btn);

                    } else if (label.equals(ButtonType.prev.name())) {
                        // Prev is dropped on the first slide even when configured.
                        if (currentIndex != 0) {
                            showPrev = true;
                            prevLayout.setVisibility(View.VISIBLE);
                            applyMaxTextSize(prevButton, btn.getTextSize());
                            applyButtonStyle(prevButton, btn);
                        }

                    } else if (label.equals(ButtonType.skip.name())) {
                        showSkip = true;
                        skipButton.setVisibility(View.VISIBLE);
                        applyMaxTextSize(skipButton, btn.getTextSize());
                        applyButtonStyle(skipButton, btn);
                    } else {
                        BKUtilLogger.showDebugLog("bk_test", "setButtonProperties unknown button type");
                    }
                }
            }
        } catch (Exception e) {

        }
        // Fallback so every slide has a way to leave: a SKIP button with fixed text, colors and
        // size.
        if (!showSkip && !showNext && !showPrev) {
            showSkip = true;
            nextButton.setVisibility(View.GONE);
            prevLayout.setVisibility(View.GONE);
            skipButton.setVisibility(View.VISIBLE);
            ButtonConfig btnConfig = new ButtonConfig();
            btnConfig.setText("SKIP");
            btnConfig.setBackgroundColor("#50C8FF");
            btnConfig.setTextColor("#ffffff");
            btnConfig.setTextSize(18);
            applyButtonStyle(skipButton, btnConfig);
        }

        // padding30 holds 55 dp and padding5 holds 8 dp; these spacings feed the width maths
        // below.
        int padding35 = (int) ActivityUtils.dpToPx(35, this);
        int padding30 = (int) ActivityUtils.dpToPx(55, this);
        int padding5 = (int) ActivityUtils.dpToPx(8, this);
        if (showSkip) {
            // Example: contentWidth 1000 px at density 2 gives padding5 16, so skipWidth is 300 -
            // 16 = 284.
            int skipWidth = (int) (contentWidth * 0.30) - padding5;
            RelativeLayout.LayoutParams skipParams = (RelativeLayout.LayoutParams) skipButton.getLayoutParams();
            if (showPrev) {
                skipParams.width = skipWidth;
                skipButton.setMaxWidth(skipWidth);
                skipParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                skipButton.setLayoutParams(skipParams);
            } else {
                skipParams.width = skipWidth;
                skipButton.setMaxWidth(skipWidth);
                skipParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                skipButton.setLayoutParams(skipParams);
            }
            if (showNext) {
                // Continuing: padding30 is 110, so remainingSpace is 1000 - 284 - 110 = 606; next
                // may be at most 303 when prev also shows, else 606.
                int remainingSpace = contentWidth - skipWidth - padding30;
                if (showPrev) {
                    nextButton.setMaxWidth(remainingSpace / 2);
                } else {
                    nextButton.setMaxWidth(remainingSpace);
                }
                RelativeLayout.LayoutParams nextParams = (RelativeLayout.LayoutParams) nextButton.getLayoutParams();
                nextParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                nextParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                nextButton.setLayoutParams(nextParams);
                if (showPrev) {
                    RelativeLayout.LayoutParams prevParams = (RelativeLayout.LayoutParams) prevLayout.getLayoutParams();
                    prevParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                    prevParams.leftMargin = padding5;
                    prevParams.rightMargin = padding5;
                    // Prev is placed between skip and next, with its content pushed toward next by
                    // END gravity.
                    prevParams.addRule(RelativeLayout.LEFT_OF, nextButton.getId());
                    prevParams.addRule(RelativeLayout.RIGHT_OF, skipButton.getId());
                    // A rule value of 0 removes any ALIGN_PARENT_LEFT left over from a slide laid
                    // out without skip.
                    prevParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
                    prevLayout.setLayoutParams(prevParams);
                    prevLayout.setGravity(Gravity.END);
                    prevButton.setMaxWidth(remainingSpace);
                }
            }
        } else {
            // Without skip, next and prev each get at most half the screen width minus 35 dp, with
            // prev anchored left and kept left of next.
            int halfWidth = (screenWidth / 2) - padding35;
            if (showNext) {
                RelativeLayout.LayoutParams nextParams = (RelativeLayout.LayoutParams) nextButton.getLayoutParams();
                nextParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                nextParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                nextButton.setLayoutParams(nextParams);
                nextButton.setMaxWidth(halfWidth);
            }
            if (showPrev) {
                RelativeLayout.LayoutParams prevParams = (RelativeLayout.LayoutParams) prevLayout.getLayoutParams();
                prevParams.width = RelativeLayout.LayoutParams.WRAP_CONTENT;
                prevParams.leftMargin = 0;
                prevParams.rightMargin = padding5;
                prevParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
                prevParams.addRule(RelativeLayout.LEFT_OF, nextButton.getId());
                prevLayout.setLayoutParams(prevParams);
                prevLayout.setGravity(Gravity.START);
                prevButton.setMaxWidth(halfWidth);
            }
        }

    }

    /**
     * Asks the direct parent, which must exist, to focus view; scroll containers respond by
     * scrolling the child into view.
     */
    public final void requestFocusOn(View view) {
        ViewParent scrollContainer = view.getParent();
        scrollContainer.requestChildFocus(view, view);
    }

    /**
     * Background of the text area, the upper half of the tooltip: only top corners round. Below a
     * found anchor, getTopCornerRadii squares the top corner on the anchor's side.
     */
    public final void applyTooltipBackground(View target, int fillColor, TooltipPosition pos,
                                        AnchorBounds anchor) {
        GradientDrawable gd = new GradientDrawable();
        gd.setShape(GradientDrawable.RECTANGLE);
        if (pos.isBelowAnchor() && pos.hasAnchor() && anchor != null) {
            gd.setCornerRadii(getTopCornerRadii(anchor));
        } else {
            gd.setCornerRadii(new float[]{20f, 20f, 20f, 20f, 0f, 0f, 0f, 0f});
        }
        gd.setColor(fillColor);
        target.setBackground(gd);
    }

    /**
     * Positions a small rectangle drawn directly over the target view so the
     * tutorial has a visible "highlight" around the element being described.
     */
    public final void positionShape(AnchorBounds anchor) {

        if (anchor != null) {
            // The outline is 6 px wider than the anchor on each side and exactly its height.
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams((anchor.getWidth() + 12), anchor.getHeight());
            shapeView.setLayoutParams(params);
            shapeView.setX(anchor.getLeft() - 6);
            // If the anchor's bottom, less both bars, lies past screenHeight, the outline is
            // pinned to the bottom; example: screen 2000, status 60, nav 120, top 2100, height 100
            // gives bottomY 2020, so y = 2000 - 100 - 120 - 60 = 1720.
            int bottomY = anchor.getBottom() - statusBarHeight - navigationBarHeight;
            int y;
            if (bottomY > screenHeight) {
                y = screenHeight - anchor.getHeight() - navigationBarHeight - statusBarHeight;
            } else {
                y = anchor.getTop() - statusBarHeight;
            }
            shapeView.setY(y);
            TooltipConfig config = tooltipConfigs.get(currentIndex);
            GradientDrawable gd = new GradientDrawable();
            gd.setShape(GradientDrawable.RECTANGLE);
            gd.setColor(Color.TRANSPARENT);
            // The slide's border color must be a string Color.parseColor accepts.
            gd.setStroke(6, Color.parseColor(config.getBorderColor()));
            shapeView.setBackground(gd);
        }


    }

    /**
     * Compares the value centerOffset gives for the anchor with 35 and with contentWidth - 35:
     * near the left the bottom-left corner is squared, near the right the bottom-right; otherwise,
     * or on error, both bottom corners are rounded.
     */
    public final float[] getBottomCornerRadii(AnchorBounds anchor) {
        try {
            float anchorCenter = CoachMarkUtils.centerOffset(getApplicationContext(), anchor.getLeft(), anchor.getWidth());
            if (anchorCenter < 35) {
                return new float[]{0f, 0f, 0f, 0f, 20f, 20f, 0f, 0f};
            } else if (anchorCenter > contentWidth - 35) {
                return new float[]{0f, 0f, 0f, 0f, 0f, 0f, 20f, 20f};
            } else {
                return new float[]{0f, 0f, 0f, 0f, 20f, 20f, 20f, 20f};
            }
        } catch (Exception e) {
            return new float[]{0f, 0f, 0f, 0f, 20f, 20f, 20f, 20f};
        }
    }

    /**
     * Returns {x, y} from getLocationInWindow, i.e. relative to the view's window.
     */
    public final int[] getLocationOnScreen(View view) {
        int[] location = new int[2];
        view.getLocationInWindow(location);
        return location;
    }

    // Searches the root view for the current slide's anchor and returns the
    // anchor bounds found, or null when none was found.
    public final AnchorBounds resolveAnchor(View rootView) {
        // Past the last slide no search runs and the current anchorBounds is returned;
        // renderTooltip sets it to null beforehand.
        if (currentIndex < tooltipConfigs.size()) {
            findAnchor(rootView);
        }
        return anchorBounds;
    }

    /**
     * Reports completion with the campaign and activity ids, the highest slide reached, the
     * current index and the slide count, then closes the activity.
     */
    public final void respondAndFinish() {
        Tutorial tutorialPojo = activityData.getTutorialPojo();
        HashMap<String, Object> respondargs = new HashMap<>();
        respondargs.put("campaignId", tutorialPojo.getCampaignId());
        respondargs.put("activityId", tutorialPojo.getActivityId());
        respondargs.put("allUsers", tutorialPojo.getAllUsers());
        respondargs.put("activityType", activityData.getActivityType().getValue());
        respondargs.put("msgId", activityData.getActivityName());
        respondargs.put("jeId", activityData.getTitle());
        // ruleId and actTag are optional intent string extras and are sent as null when absent.
        respondargs.put("ruleId", getIntent().getStringExtra("ruleId"));
        respondargs.put("rTag", getIntent().getStringExtra("actTag"));
        respondargs.put("maxSlideIndex", maxReachedIndex);
        respondargs.put("skipedIndex", currentIndex);
        respondargs.put("totalScreenCount", tooltipConfigs.size());
        respondargs.put("tutorialType", tutorialPojo.getTutorialType());
        QuadaVan.getBKInstance().activityRespondCallback(respondargs);
        finish();
    }

    /**
     * Mirror of getBottomCornerRadii for the top edge: near the left the top-left corner is
     * squared, near the right the top-right, otherwise both top corners round.
     */
    public final float[] getTopCornerRadii(AnchorBounds anchor) {
        try {
            float anchorCenter = CoachMarkUtils.centerOffset(getApplicationContext(), anchor.getLeft(), anchor.getWidth());
            if (anchorCenter < 35) {
                return new float[]{0f, 0f, 20f, 20f, 0f, 0f, 0f, 0f};
            } else if (anchorCenter > contentWidth - 35) {
                return new float[]{20f, 20f, 0f, 0f, 0f, 0f, 0f, 0f};
            } else {
                return new float[]{20f, 20f, 20f, 20f, 0f, 0f, 0f, 0f};
            }
        } catch (Exception e) {
            return new float[]{20f, 20f, 20f, 20f, 0f, 0f, 0f, 0f};
        }
    }

    /**
     * Combines window position with the current size; a view not yet laid out reports width and
     * height 0. The view and matched name are stored with the bounds.
     */
    public final AnchorBounds createBounds(View view, String tag) {
        int[] location = getLocationOnScreen(view);
        return new AnchorBounds(
                location[0], location[1],
                view.getWidth(), view.getHeight(),
                view, tag
        );
    }

    // Places the tooltip below the anchor if it fits, else above it; otherwise
    // shrinks it into the larger of the two gaps.
    public final TooltipPosition computeTooltipLayout(AnchorBounds anchor) {
        int anchorTop = anchor.getTop();
        int bottomGap = screenHeight - anchor.getBottom();
        // Each placement keeps 40 + 10 = 50 px between anchor and tooltip. Example: screen 2000,
        // nav 120, status 60, tooltip 500, anchor bottom 1200: 680 > 550, so it goes below at y =
        // 1200 - 60 + 50 = 1190.
        if (screenHeight - anchor.getBottom() - navigationBarHeight > tooltipHeight + 40 + 10) {

            int yPosition = anchor.getBottom() - statusBarHeight + 40 + 10;
            return new TooltipPosition(true, yPosition, true);
        } else if (anchor.getTop() > tooltipHeight + statusBarHeight + 40 + 10) {

            int yPosition = anchor.getTop() - tooltipHeight - statusBarHeight - 40 - 10;
            return new TooltipPosition(false, yPosition, true);
        } else if (anchorTop > bottomGap) {
            if (anchorTop > 200) {

                // Example: anchorTop 400, status 60 gives height 400 - 60 - 60 = 280 and y = 400 -
                // 280 - 60 - 50 = 10.
                tooltipHeight = anchorTop - statusBarHeight - 40 - 20;
                int yPosition = anchor.getTop() - tooltipHeight - statusBarHeight - 40 - 10;
                return new TooltipPosition(false, yPosition, true);
            } else {
                // A top gap of 200 px or less pins the tooltip at statusBarHeight with its full
                // height, which may cover the anchor.
                return new TooltipPosition(false, statusBarHeight, true);
            }

        } else {
            // Shrinks tooltipHeight to the gap below minus the nav bar and the 50 px offset, so it
            // ends at the nav bar. Gaps of 200 px or less pin the tooltip to the screen bottom at
            // full height instead.
            if (bottomGap > 200) {

                tooltipHeight = bottomGap - navigationBarHeight - 40 - 10;
                int yPosition = anchor.getBottom() - statusBarHeight + 40 + 10;
                return new TooltipPosition(true, yPosition, true);
            } else {
                return new TooltipPosition(true, screenHeight - tooltipHeight - navigationBarHeight, true);
            }
        }
    }

    /**
     * Static accessor used by the Glide callback to reach this activity's image view.
     */
    public static CustomImageView getToolTipImageView(BKInteractiveTutorialActivity activity) {
        return activity.toolTipImageView;
    }

    /**
     * Looks up the platform's status_bar_height dimension by name and returns its pixel size, or 0
     * when it is not defined.
     */
    public int getStatusBarHeight() {
        int result = 0;
        try {
            int resourceId = this.getResources().getIdentifier("status_bar_height", "dimen", "android");
            if (resourceId > 0) {
                result = this.getResources().getDimensionPixelSize(resourceId);
            }
        } catch (Resources.NotFoundException e) {
            return 0;
        }
        return result;
    }

    /**
     * The identifier is resolved through application resources and its size read through activity
     * resources; any failure gives 0.
     */
    public final int getNavigationBarHeight() {
        try {
            Resources resources = getApplicationContext().getResources();
            int resourceId = resources.getIdentifier("navigation_bar_height","dimen", "android");
            if (resourceId > 0) {
                return getResources().getDimensionPixelSize(resourceId);
            }

        } catch (Exception ignored) {
        }
        return 0;
    }

    /**
     * The tag is the action type set in applyButtonsStyle and must parse as an int; 6 advances the
     * tutorial, any other value goes to redirectAndFinish.
     */
    private void onNextClicked(View view) {
        int tag = Integer.parseInt(view.getTag().toString());
        if (tag == 6) {
            // Reload the root view if the configuration changed.
            if (rootStale) {
                rootView = BKCoreManager.getInstance().getBannerView();
                rootStale = false;
            }
            // On the last slide next completes the tutorial instead of advancing.
            if (currentIndex < tooltipConfigs.size() - 1) {
                // Scrolls the text back to its first line so the new slide does not open mid-text.
                contentText.scrollTo(0, 0);
                currentIndex++;
                renderTooltip();
                // Updated after rendering; it only ever grows, so stepping back keeps the furthest
                // slide reached.
                if (maxReachedIndex < currentIndex) {
                    maxReachedIndex = currentIndex;
                }
            } else {
                respondAndFinish();
            }
        } else {
            redirectAndFinish(tag);
        }
    }

    /**
     * On slide 0 the same slide is rendered again.
     */
    private void onPrevClicked(View view) {
        // Reload the root view if the configuration changed.
        if (rootStale) {
            rootView = BKCoreManager.getInstance().getBannerView();
            rootStale = false;
        }
        if (currentIndex != 0) {
            contentText.scrollTo(0, 0);
            currentIndex--;
        }
        renderTooltip();
    }

    private void onSkipClicked(View view) {
        skipAndFinish();
    }

    /**
     * Walks up from childView until a parent is a ScrollView, HorizontalScrollView,
     * NestedScrollView or RecyclerView, storing it in scrollTarget and anchorView. Reaching
     * rootView's root yields a target with null view and type. The recursive result is read from
     * the field, not from the call's return value.
     */
    public final ScrollTarget findScrollTarget(View childView) {

        if (childView != null) {
            if (childView.getParent() instanceof ScrollView) {
                anchorView = (View) childView.getParent();
                scrollTarget = new ScrollTarget(anchorView, ScrollTarget.ScrollType.scrollView);
            } else if (childView.getParent() instanceof HorizontalScrollView) {
                anchorView = (View) childView.getParent();
                scrollTarget = new ScrollTarget(anchorView, ScrollTarget.ScrollType.horizontalScrollView);
            } else if (childView.getParent() instanceof NestedScrollView) {
                anchorView = (View) childView.getParent();
                scrollTarget = new ScrollTarget(anchorView, ScrollTarget.ScrollType.nestedScrollView);
            } else if (childView.getParent() instanceof RecyclerView) {
                anchorView = (View) childView.getParent();
                scrollTarget = new ScrollTarget(anchorView, ScrollTarget.ScrollType.recyclerView);
            } else if (childView.getParent().equals(rootView.getRootView())) {
                scrollTarget = new ScrollTarget(null, null);
            } else {
                findScrollTarget((View) childView.getParent());
            }
        }

        return scrollTarget;
    }

    public final void skipAndFinish() {
        // Same payload as respondAndFinish(), reported as a skip.
        Tutorial tutorialPojo = activityData.getTutorialPojo();
        HashMap<String, Object> respondargs = new HashMap<>();
        respondargs.put("campaignId", tutorialPojo.getCampaignId());
        respondargs.put("activityId", tutorialPojo.getActivityId());
        respondargs.put("allUsers", tutorialPojo.getAllUsers());
        respondargs.put("activityType", activityData.getActivityType().getValue());
        respondargs.put("msgId", activityData.getActivityName());
        respondargs.put("jeId", activityData.getTitle());
        respondargs.put("ruleId", getIntent().getStringExtra("ruleId"));
        respondargs.put("rTag", getIntent().getStringExtra("actTag"));
        respondargs.put("maxSlideIndex", maxReachedIndex);
        respondargs.put("skipedIndex", currentIndex);
        respondargs.put("totalScreenCount", tooltipConfigs.size());
        respondargs.put("tutorialType", tutorialPojo.getTutorialType());
        QuadaVan.getBKInstance().activitySkipCallback(respondargs);
        // Static flag on BKBaseActivity marking that this activity was skipped.
        BKBaseActivity.activitySkipped = true;
        finish();
    }

    /**
     * Sends the presented callback with the same ids as the finish payloads but without slide
     * counts.
     */
    public final void notifyPresented() {
        Tutorial tutorialPojo = activityData.getTutorialPojo();
        HashMap<String, Object> presentedCallbackParamDict = new HashMap<>();
        presentedCallbackParamDict.put("campaignId", tutorialPojo.getCampaignId());
        presentedCallbackParamDict.put("activityId", tutorialPojo.getActivityId());
        presentedCallbackParamDict.put("allUsers", tutorialPojo.getAllUsers());
        presentedCallbackParamDict.put("activityType", activityData.getActivityType().getValue());
        presentedCallbackParamDict.put("msgId", activityData.getActivityName());
        presentedCallbackParamDict.put("jeId", activityData.getTitle());
        presentedCallbackParamDict.put("ruleId", getIntent().getStringExtra("ruleId"));
        presentedCallbackParamDict.put("rTag", getIntent().getStringExtra("actTag"));
        presentedCallbackParamDict.put("tutorialType", tutorialPojo.getTutorialType());
        QuadaVan.getBKInstance().activityPresentedCallback(presentedCallbackParamDict);
    }


    /**
     * Needs screenWidth and activityData from onCreate; builds the tooltip views and listeners
     * once and ends by rendering the slide at currentIndex.
     */
    public final void initViews() {
        if (statusBarHeight == 0) {
            statusBarHeight = getStatusBarHeight();
        }
        if (navigationBarHeight == 0) {
            navigationBarHeight = getNavigationBarHeight();
        }
        // Blank placeholder until findScrollTarget finds a scroll container.
        anchorView = new View(this);
        parentLayout = findViewById(R.id.showTutorialParentLayout);
        canvasView = findViewById(R.id.bk_interactive_tutorial_canvas_view);
        LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with parentLayout only for layout params and left unattached; renderTooltip
        // adds it.
        tutorialLayout = (RelativeLayout) inflater.inflate(R.layout.view_custom_bk_interactive_tutorial_data, parentLayout, false);
        contentText = tutorialLayout.findViewById(R.id.customTutorialTextView);
        // Saved so renderTooltip can restore this height after a tall slide shrank the text view.
        defaultContentTextHeight = contentText.getLayoutParams().height;
        buttonsLayout = tutorialLayout.findViewById(R.id.bk_buttons_layout);
        nextButton = tutorialLayout.findViewById(R.id.customTutorialNextButton);
        prevButton = tutorialLayout.findViewById(R.id.customTutorialPrevButton);
        prevLayout = tutorialLayout.findViewById(R.id.prev_layout);
        skipButton = tutorialLayout.findViewById(R.id.customTutorialSkipButton);
        toolTipImageView = tutorialLayout.findViewById(R.id.toolTipImageView);
        toolTipClipper = new BKToolTipClipper(this);
        nextButton.setOnClickListener(this::onNextClicked);
        prevButton.setOnClickListener(this::onPrevClicked);
        skipButton.setOnClickListener(this::onSkipClicked);
        // Only the inner outline view is kept; renderTooltip detaches it from this container
        // before adding it to parentLayout.
        View shapeContainer = inflater.inflate(R.layout.view_custom_bk_interactive_tutorial_shape, parentLayout, false);
        shapeView = shapeContainer.findViewById(R.id.custom_shape_tutorial_view);
        final float padding = this.getResources().getDimension(R.dimen.padding_view);
        // Example: screenWidth 1080 and padding 48 give contentWidth 1080 - 96 = 984.
        contentWidth = (int) (screenWidth - padding - padding);
        styleFooterButtons();
        renderTooltip();
    }

    /**
     * Lowers the flag raised in onCreate and clears the manager's queued pending messages.
     */
    public final void releaseSharedState() {
        BKCoreManager.getInstance().isPushEnabled = false;
        BKCoreManager.getInstance().pendingMessages.clear();
    }

    /**
     * Rebuilds the slide at currentIndex. Order matters: per-slide fields are reset, styles
     * applied, tooltipHeight measured, then the position computed, which may shrink tooltipHeight;
     * only after that are backgrounds, pointer and sizes set from the final height.
     */
    public final void renderTooltip() {
        anchorBounds = null;
        scrollTarget = null;
        tooltipHeight = 0;
        TooltipConfig config = tooltipConfigs.get(currentIndex);
        final int padding = (int) this.getResources().getDimension(R.dimen.padding_view);
        applyContentStyle(config.getContentStyle());
        applyButtonsStyle(config.getButtonPanel());

        // An unattached TextView with the slide's title and text size is measured at contentWidth
        // to estimate the text height.
        TextView textView = new TextView(this);
        try {
            CharSequence textString = UiUtils.htmlToStyledText(config.getContentStyle().getTitle());
            textView.setText(textString);
        } catch (Exception e) {

        }
        float textSize = (config.getContentStyle().getTextSize());
        textView.setTextSize(textSize);
        textView.measure(View.MeasureSpec.makeMeasureSpec(contentWidth, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // Example: padding 24, text 300, footer 120, 20 dp = 40 gives 96 + 300 + 120 + 40 = 556
        // px.
        tooltipHeight = (int) (padding * 4 + textView.getMeasuredHeight() + this.getResources().getDimension(R.dimen.bk_tut_footer_button_height) + (int) ActivityUtils.dpToPx(20, this));

        // Capped at half the screen; the text view gets what remains after the footer and 20 dp
        // and scrolls the rest. Example: screen 2000 gives tooltip 1000 and text 1000 - 120 - 40 =
        // 840.
        if (tooltipHeight > screenHeight * .5) {
            int textHeight = (int) (screenHeight * 0.5 - getResources().getDimension(R.dimen.bk_tut_footer_button_height) - (int) ActivityUtils.dpToPx(20, this));
            tooltipHeight = (int) (screenHeight * .5);
            contentText.getLayoutParams().height = textHeight;
        } else {
            contentText.getLayoutParams().height = defaultContentTextHeight;
        }

        TooltipPosition position = computeTooltipPosition();
        if (position.hasAnchor()) {
            // An anchor reaching below the screen gets its hole pinned to the bottom edge, as
            // positionShape does for the outline.
            if (anchorBounds.getTop() + anchorBounds.getHeight() - statusBarHeight - navigationBarHeight > screenHeight) {
                canvasView.setUpClipSpace(new RectF(anchorBounds.getLeft(), screenHeight - anchorBounds.getHeight() - navigationBarHeight - statusBarHeight, (anchorBounds.getLeft() + anchorBounds.getWidth()), screenHeight));
            } else {
                canvasView.setUpClipSpace(new RectF(anchorBounds.getLeft(), anchorBounds.getTop() - statusBarHeight, anchorBounds.getLeft() + anchorBounds.getWidth(), anchorBounds.getTop() + anchorBounds.getHeight() - statusBarHeight));
            }
        } else {
            canvasView.clearClip();
        }
        toolTipImageView.setCornerRadius(20);
        applyTooltipBackground(contentText,CoachMarkUtils.withAlpha(Color.parseColor(config.getContentStyle().getBackgroundColor()),config.getContentStyle().getAlpha()), position, anchorBounds);
        applyPanelBackground(buttonsLayout, CoachMarkUtils.withAlpha(Color.parseColor(config.getButtonPanel().getBackgroundColor()), config.getButtonPanel().getAlpha()), position, anchorBounds);
        // Clears the previous slide's image and background before the new load.
        toolTipImageView.setBackground(null);
        toolTipImageView.setImageResource(0);
        toolTipImageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        /* Image mode: 1 tiles the bitmap, 2 stretches it, anything else fits it centered. */
        try {
            if (config.getImageType() == 1) {
                //repeat
                Glide.with(this).asBitmap().load(Uri.parse(config.getImageUrl())).into(
                        new com.bumptech.glide.request.target.CustomTarget<Bitmap>() {

                            private void setBitmapBackground(Bitmap bitmap) {
                                try {

                                    BitmapDrawable drawable = new BitmapDrawable(getResources(), bitmap);
                                    drawable.setTileModeXY(Shader.TileMode.REPEAT, Shader.TileMode.REPEAT);
                                    getToolTipImageView(BKInteractiveTutorialActivity.this).setBackground(drawable);
                                    getToolTipImageView(BKInteractiveTutorialActivity.this).invalidate();
                                } catch (Exception e) {
                                }
                            }
                            @Override
                            public void onResourceReady(@NonNull Bitmap resource, com.bumptech.glide.request.transition.Transition<? super Bitmap> transition) {
                                Handler handler = new Handler(Looper.getMainLooper());
                                handler.post(() -> setBitmapBackground(resource));

                            }
                            @Override
                            public void onLoadCleared(Drawable placeholder) {

                            }
                        });

            } else {
                // Any failure while parsing or loading the URL is caught, leaving the slide
                // without an image.
                Glide.with(this).load(Uri.parse(config.getImageUrl())).into(toolTipImageView);
                if (config.getImageType() == 2) {
                    //FIT
                    toolTipImageView.setScaleType(ImageView.ScaleType.FIT_XY);

                }
            }

        } catch (Exception e) {

        }
        // With an anchor the pointer receives the anchor's center offset so it can aim at it;
        // otherwise the overload without an offset is used.
        if (anchorBounds != null) {
            toolTipClipper.setToolTipClipper(position.isBelowAnchor(), position.hasAnchor(), CoachMarkUtils.centerOffset(this, anchorBounds.getLeft(), anchorBounds.getWidth()), config.getContentStyle(), config.getButtonPanel());
        } else {
            toolTipClipper.setToolTipClipper(position.isBelowAnchor(), position.hasAnchor(), config.getContentStyle(), config.getButtonPanel());


        }
        // The tooltip is inset by padding on the left and sized contentWidth × tooltipHeight at
        // the computed y.
        tutorialLayout.setX(padding);
        tutorialLayout.setLayoutParams(new RelativeLayout.LayoutParams(contentWidth, tooltipHeight));
        tutorialLayout.setY(position.getY());
        toolTipClipper.setLayoutParams(new FrameLayout.LayoutParams(contentWidth, tooltipHeight));
        toolTipClipper.setX(padding);
        // Below the anchor the pointer sits 35 px above the tooltip's top; above it, directly
        // under the tooltip's bottom.
        if (position.isBelowAnchor()) {
            toolTipClipper.setY(tutorialLayout.getY() - 35);
        } else {
            toolTipClipper.setY(tutorialLayout.getY() + tooltipHeight);
        }

        positionShape(anchorBounds);
        // Views are detached from any parent first because addView throws for a view that already
        // has one.
        parentLayout.removeAllViews();
        if (tutorialLayout.getParent() != null) {
            ((ViewGroup) tutorialLayout.getParent()).removeView(tutorialLayout);
        }
        if (shapeView.getParent() != null) {
            ((ViewGroup) shapeView.getParent()).removeView(shapeView);
        }
        if (toolTipClipper.getParent() != null) {
            ((ViewGroup) toolTipClipper.getParent()).removeView(toolTipClipper);
        }
        contentText.setSelected(true);
        // The scrolling movement method lets text taller than its capped view be scrolled by
        // touch.
        contentText.setMovementMethod(new ScrollingMovementMethod());
        // Adding order sets z-order: canvas at the bottom, then pointer and tooltip, with the
        // outline on top.
        parentLayout.addView(canvasView);
        parentLayout.addView(toolTipClipper);
        parentLayout.addView(tutorialLayout);
        if (anchorBounds != null) {
            parentLayout.addView(shapeView);
        }
    }

    /**
     * Initial rounded backgrounds for skip and prev; applyButtonStyle replaces them when a slide
     * configures those buttons.
     */
    public final void styleFooterButtons() {
        applyBorderedBackground(skipButton, Color.parseColor("#50C8FF"), 0);
        applyBorderedBackground(prevButton, Color.parseColor("#50C8FF"), 0);
    }

    @Override
    public void onBackPressed() {
        // Only on slide 0 does back close the activity, and it sends no respond or skip callback.
        if(currentIndex == 0) {
            super.onBackPressed();
        }else {
            --currentIndex;
            renderTooltip();
        }

    }

    /**
     * Picks top-vs-bottom tooltip placement and the y-coordinate based on
     * where the anchor view sits on screen. An anchor inside a scroll
     * container is first clamped to the container's visible bounds.
     * <p>
     * Without an anchor, the slide's y percentage places the tooltip,
     * kept within the screen.
     */
    public final TooltipPosition computeTooltipPosition() {
        boolean isAnchorFound = false;
        // Stores the found anchor in anchorBounds, which renderTooltip reads after this returns.
        AnchorBounds anchor = resolveAnchor(rootView);
        anchorBounds = anchor;

        if (anchor != null) {
            ScrollTarget target = findScrollTarget(anchor.getView());
            // A null type means the walk reached the root without finding a scroll container.
            if (target.getType() != null) {
                int l[] = getLocationOnScreen(target.getView());
                int topY = l[1];
                int bottomY = l[1] + target.getView().getHeight();
                int leftX = getLocationOnScreen(target.getView())[0];
                int rightX = getLocationOnScreen(target.getView())[0] + target.getView().getWidth();
                requestFocusOn(anchor.getView());

                // Only the first edge out of the container is corrected. Example: container bottom
                // 1500, anchor top 1450, height 100 gives bottom 1550, so top becomes 1400.
                if (anchor.getBottom() > bottomY) {
                    requestFocusOn(anchor.getView());
                    int iAddedValue = bottomY - anchor.getHeight();
                    anchor.setTop(iAddedValue);
                    return computeTooltipLayout(anchor);
                } else if (anchor.getTop() < topY) {
                    anchor.setTop(topY);
                    return computeTooltipLayout(anchor);
                } else if (anchor.getRight() > rightX) {
                    int iAddedValue = rightX - anchor.getWidth();
                    anchor.setLeft(iAddedValue);
                    return computeTooltipLayout(anchor);
                } else if (anchor.getLeft() < leftX) {
                    anchor.setLeft(leftX);
                    return computeTooltipLayout(anchor);
                } else {
                    return computeTooltipLayout(anchor);
                }

            } else {
                return computeTooltipLayout(anchor);
            }
        } else {
            isAnchorFound = false;
            // Uses the display's real size and keeps it in screenHeight, which later anchored
            // slides also use.
            Display display = getWindowManager().getDefaultDisplay();
            Point size = new Point();
            display.getRealSize(size);
            screenHeight = size.y;
            int yPercentage = tooltipConfigs.get(currentIndex).getYPercentage();
            int screenOffset = 10;
            // Example: screen 2000, tooltip 500, 20%, nav 120, status 60 gives 1500 - 400 - 10 -
            // 120 - 60 = 910.
            int y = (int) ((screenHeight - tooltipHeight) - (screenHeight * (yPercentage * 0.01))) - screenOffset - navigationBarHeight - statusBarHeight;
            //adjust the yaxis with in the screen
            if (y <= statusBarHeight) {
                // Too high a result is set to 5 px; too low a result to 20 px above the bottom
                // limit.
                y = 5;
            } else if (y > (screenHeight - navigationBarHeight - tooltipHeight - statusBarHeight)) {
                y = screenHeight - navigationBarHeight - tooltipHeight - statusBarHeight - 20;
            }
            return new TooltipPosition(isAnchorFound, y, false);

        }
    }

    /**
     * Sends the action type as both actionType and deeplink_type, with the stored deeplink and
     * inbox variables, then finishes through respondAndFinish, so the redirect and respond
     * callbacks both fire.
     */
    public final void redirectAndFinish(int tag) {
        HashMap<String, Object> redirectArgs = new HashMap<>();
        redirectArgs.put("actionType", tag);
        redirectArgs.put("inboxVariables", activityData.getTutorialPojo().getInboxVariables());
        redirectArgs.put("deeplink_type", tag);
        redirectArgs.put("deeplink_keyValue", deeplinkValue);
        QuadaVan.getBKInstance().activityRedirectionCallback(redirectArgs);
        respondAndFinish();
    }
}
