/*
 * Builds the view tree for one in-app message from the configuration carried by an ActivityData,
 * and turns button taps into action handling, event reporting and status updates. The
 * three-argument constructor first scans the sections in getImageUrls, which fills imageName,
 * defaultImageUrl and buttonCount. It then calls createMainLayout, which sets layoutType and hands
 * off to createContentLayout; that method sizes the container and calls createSectionView once per
 * section row. Building the buttons leaves buttonHeight behind, and createContentLayout reads it
 * afterwards to size the background image. On a button tap the listener captures mainView to an
 * image, stores the result in actionUrl, and then passes it through performAction to
 * ActionHandler, which reports the event and updates the stored activity status.
 */
package com.quadavan.activity.inappmessage.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.quadavan.BKProperties;
import com.quadavan.BKUIPrefComponents;
import com.quadavan.R;
import com.quadavan.activity.ActivityUtils;
import com.quadavan.activity.badges.BadgeMessage;
import com.quadavan.activity.inappmessage.InAppActionHandler;
import com.quadavan.activity.inappmessage.ViewStyleUtils;
import com.quadavan.activity.inappmessage.pojos.InAppMessage;
import com.quadavan.activity.inappmessage.pojos.InAppMessageConfig;
import com.quadavan.activity.inappmessage.pojos.InAppSection;
import com.quadavan.activity.inappmessage.pojos.MessageSection;
import com.quadavan.activity.survey.SurveyController;
import com.quadavan.activity.ActivityUtils;
import com.quadavan.utils.UiUtils;
import com.quadavan.activitymanager.ActivityData;
import com.quadavan.activitymanager.ActivityStore;
import com.quadavan.activitymanager.BKActivityTypes;
import com.quadavan.apirequests.ActivityResponseSender;
import com.quadavan.BKCoreManager;
import com.quadavan.uicomponents.BkGifView;
import com.quadavan.uicomponents.RoundedLinearLayout;
import com.quadavan.uicomponents.TopRoundedLinearLayout;
import com.quadavan.utils.BKUtilLogger;
import com.quadavan.utils.ColorUtils;
import com.quadavan.utils.DeviceInfo;
import com.quadavan.utils.HtmlTextUtils;
import com.quadavan.utils.ScreenUtils;
import com.quadavan.utils.ScrollHelper;
import com.quadavan.utils.ScrollTask;
import com.quadavan.utils.UiUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.lang.ref.WeakReference;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Manages the layout and interaction for in-app messages, handling configuration,
 * UI elements, and event callbacks.
 */
public class InAppMessageFrame extends RelativeLayout {

    /**
     * Holds the content container returned by createContentLayout, not the outer layout; button
     * taps capture this view to an image.
     */
    public View mainView;
    public SurveyController callback;
    public InAppMessage messageWrapper;
    public ActionHandler actionHandler;
    /**
     * Stays 1 until createMainLayout copies the configured layout type here, so it must be set
     * before any section view is built.
     */
    public int layoutType = 1;
    /**
     * Set by getImageUrls to the image name of the last image element in section order; it stays
     * empty when there is no image element.
     */
    public String imageName = "";
    public String defaultImageUrl = "";
    public String actionUrl = "";
    /**
     * Counts every element of type 4 across all sections; getImageUrls adds to it on each call.
     */
    public int buttonCount = 0;
    /**
     * Overwritten with the computed height of each button as it is built, so after layout it holds
     * the height of the last button built, or 0 when there are none.
     */
    public int buttonHeight = 0;
    public ActivityData activity;
    public List<String> imageUrls;

    /**
     * Leaves every field at its default and adds no child views; only the three-argument
     * constructor builds the message.
     */
    public InAppMessageFrame(Context context) {
        super(context);
    }

    /**
     * Constructor for creating an InAppMessageFrame with activity and callback.
     */
    public InAppMessageFrame(Context context, ActivityData activityData, SurveyController surveyController) {
        super(context);
        callback = surveyController;
        activity = activityData;
        this.messageWrapper = activityData.getInAppMessagePojo();                                                                   // Retrieve the in-app message wrapper
        // Created before the layout so that button listeners built later can reach it through
        // performAction.
        actionHandler = new ActionHandler(this);
        // Must run before createMainLayout, because this scan fills imageName and defaultImageUrl,
        // which the image elements and the icon read.
        imageUrls = getImageUrls();
        // This local holds the outer layout; the mainView field has already been set inside
        // createMainLayout to the inner content view.
        View mainView = createMainLayout(imageUrls);
        addView(mainView);
    }

    private List<String> getImageUrls() {
        List<String> imagePaths = new ArrayList<>();
        // The first entry always points at the configured message image inside the asset
        // directory.
        String assetsImageUrl = "file://" + messageWrapper.getConfig().getAssetDirectory() + File.separator + messageWrapper.getConfig().getImageName(); // Construct asset image URL
        imagePaths.add(assetsImageUrl);
        ArrayList<MessageSection> sectionPojos = messageWrapper.getConfig().getSections();
        // Sorts ascending by order value; Collections.sort is stable, so sections with equal order
        // keep their relative position.
        Collections.sort(sectionPojos, new Comparator<MessageSection>() {
            @Override
            public int compare(MessageSection o1, MessageSection o2) {
                if (o1.getOrder() == o2.getOrder())
                    return 0;
                else if (o1.getOrder() > o2.getOrder())
                    return 1;
                else
                    return -1;
            }
        });
        for (int i = 0; i < sectionPojos.size(); i++) {
            MessageSection msgSectionPojo = sectionPojos.get(i);
            for (int j = 0; j < msgSectionPojo.getElements().size(); j++) {
                // Each later image element overwrites the name and URL, so the last image element
                // in section order wins.
                if (msgSectionPojo.getElements().get(j).getElementType() == 1) {                                                   // Check for image section
                    imageName = msgSectionPojo.getElements().get(j).getImageName();                                                 // Update image name
                    defaultImageUrl = msgSectionPojo.getElements().get(j).getImageUrl();                                            // Update default image URL
                }
                if (msgSectionPojo.getElements().get(j).getElementType() == 4) {                                                   // Check for button section
                    buttonCount++;                                                                                                  // Increment button count
                }
            }
        }
        // The second entry uses the image name picked above; with no image element it ends in the
        // separator alone.
        String imageUrl = "file://" + messageWrapper.getConfig().getAssetDirectory() + File.separator + imageName;        // Construct image URL
        imagePaths.add(imageUrl);
        return imagePaths;
    }

    /**
     * Retrieves the callback of the given instance.
     */
    public static SurveyController getCallback(InAppMessageFrame obj) {
        // The static accessors let anonymous listeners reach frame state through
        // InAppMessageFrame.this.
        return obj.callback;
    }

    /**
     * Retrieves the main view of the given instance.
     */
    public static View getMainView(InAppMessageFrame obj) {
        return obj.mainView;
    }

    /**
     * Retrieves the message wrapper instance of the given message frame.
     */
    public static InAppMessage getMessageWrapper(InAppMessageFrame obj) {
        return obj.messageWrapper;
    }

    /**
     * Retrieves the current button height of the message frame.
     */
    public static int getButtonHeight(InAppMessageFrame obj) {
        return obj.buttonHeight;
    }

    /**
     * Retrieves the current activity instance of the message frame.
     */
    public static ActivityData getActivity(InAppMessageFrame obj) {
        return obj.activity;
    }

    /**
     * Calculates a percentage of the base size.
     */
    public final float calculatePercent(int elementSize, int baseSize) {
        // The product is divided as integers before it becomes a float, so the fraction is
        // dropped; for example 7 and 250 give 1750 / 100 = 17, not 17.5.
        return (elementSize * baseSize) / 100;
    }

    /**
     * Lays out one section row as a horizontal LinearLayout and adds one child per element: an
     * image (type 1), a title (type 2), a scrolling description (type 3) or a button (type 4).
     * Elements of any other type add nothing. Heights are percentages of layoutHeight, which is
     * the section's own height, and widths are percentages of layoutWidth.
     */
    public final View createSectionView(int layoutWidth, ArrayList<InAppSection> pojos, int layoutHeight,
                                        List<String> assetImagesList) {
        LinearLayout mainLayout = new LinearLayout(getContext());
        mainLayout.setOrientation(LinearLayout.HORIZONTAL);
        mainLayout.setGravity(Gravity.CENTER);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        mainLayout.setLayoutParams(layoutParams);
        if (layoutType == 8 && messageWrapper.getConfig().getFullScreenMode() == 1) {
            ActivityUtils.getPercentDimension(true, 100, getContext());
        } else if (ScreenUtils.getOrientation(getContext()) == 1) {
            ActivityUtils.getPercentDimension(true, 0, getContext());
        } else {
            ActivityUtils.getPercentDimension(true, 50, getContext());
        }
        for (int i = 0; i < pojos.size(); i++) {
            InAppSection sectionPojo = pojos.get(i);
            // Element size comes from its percents; for example a 400 px section with a 25%
            // element gives y = 100, and a 1000 px width at 50% gives x = 500.
            double y = (layoutHeight) * (sectionPojo.getHeightPercent()) / 100.0;
            double x = (layoutWidth) * (sectionPojo.getWidthPercent()) / 100.0;
            BigDecimal ay = new BigDecimal(y);
            // Rounds the height up to two decimals; the int cast used later still drops the
            // fraction, so 99.333 becomes 99.34 and then 99.
            ay = ay.setScale(2, BigDecimal.ROUND_CEILING);
            BKUtilLogger.showDebugLog("bk_test", "section height:" + ay + " section element type:" + sectionPojo.getElementType() + " section width: " + x);
            LinearLayout.LayoutParams sectionElementParams = new LinearLayout.LayoutParams((int) (x), (int) (ay.floatValue()));
            // Percents are cast to int before scaling, so 2.5% acts as 2%; left and right margins
            // scale with the width, top and bottom margins with the height.
            float leftMargin = calculatePercent((int) sectionPojo.getLeftMargin(), layoutWidth);
            float rightMargin = calculatePercent((int) sectionPojo.getRightMargin(), layoutWidth);
            float topMargin = calculatePercent((int) sectionPojo.getTopMargin(), layoutHeight);
            float bottomMargin = calculatePercent((int) sectionPojo.getBottomMargin(), layoutHeight);

            InAppMessageConfig inAppMessageConfig = messageWrapper.getConfig();

            if (sectionPojo.getElementType() == 1) { // image
                AppCompatImageView sectionElementImageView = new AppCompatImageView(getContext());
                // Layout 9 fills the row; layout 8 takes the full width and the row's MATCH_PARENT
                // height; otherwise the image becomes a square with the smaller side, for example
                // x = 300 and y = 500 give 300 x 300, while x = 500 and y = 200 give 200 x 200.
                if (layoutType == 9) {
                    sectionElementParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
                } else if (layoutType == 8) {
                    sectionElementParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, layoutParams.height);
                } else if (y > x) {
                    sectionElementParams = new LinearLayout.LayoutParams((int) x, (int) x);

                } else {
                    int elementWidthAndHeight;
                    // Layout 7 with a wider-than-tall element skips this branch and keeps the raw
                    // x by y size computed above.
                    if (layoutType != 7 && layoutType != 9) {
                        elementWidthAndHeight = (int) y;
                        sectionElementParams = new LinearLayout.LayoutParams(elementWidthAndHeight, elementWidthAndHeight);
                    }

                }
                // Only layouts 2 and 3 give the image a margin: a left margin for 2 and a right
                // margin for 3.
                if (layoutType == 2) {
                    sectionElementParams.setMargins((int) leftMargin, 0, 0, 0);
                } else if (layoutType == 3) {
                    sectionElementParams.setMargins(0, 0, (int) rightMargin, 0);
                }

                BKUtilLogger.devD("sectionElementParams :" + sectionElementParams.width + ", height : " + sectionElementParams.height);
                sectionElementImageView.setLayoutParams(sectionElementParams);
                // Every image element uses the same imageName, the last one found by getImageUrls,
                // and prefers the local asset file over the remote default URL when the file
                // exists.
                String imageAssetUrl = inAppMessageConfig.getAssetDirectory() + File.separator + imageName;
                File asset = new File(imageAssetUrl);
                String url = defaultImageUrl;
                if (asset.exists()) {
                    url = "file://" + imageAssetUrl;
                }
                loadImage(getContext(), url, sectionElementImageView, false);
                sectionElementImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                mainLayout.addView(sectionElementImageView);
            } else if (sectionPojo.getElementType() == 3) { // description
                // The description sits in a ScrollView so that text taller than the section can
                // scroll.
                ScrollView scrollView = new ScrollView(getContext());
                RelativeLayout.LayoutParams scrollViewLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                scrollViewLayoutParams.addRule(CENTER_HORIZONTAL);
                scrollView.setLayoutParams(scrollViewLayoutParams);
                TextView descriptionTextView = new TextView(getContext());
                RelativeLayout.LayoutParams descriptionTextViewParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
                descriptionTextViewParams.addRule(CENTER_HORIZONTAL);
                // Layout 4 drops the top inset and layout 5 drops both the top and bottom insets;
                // all other layouts apply all four sides.
                if (layoutType == 4) {
                    sectionElementParams.setMargins((int) leftMargin, 0, (int) rightMargin, (int) bottomMargin);
                    descriptionTextView.setPadding((int) leftMargin, 0, (int) rightMargin, (int) bottomMargin);
                } else if (layoutType == 5) {
                    sectionElementParams.setMargins((int) leftMargin, 0, (int) rightMargin, 0);
                    descriptionTextView.setPadding((int) leftMargin, 0, (int) rightMargin, 0);
                } else {
                    sectionElementParams.setMargins((int) leftMargin, (int) topMargin, (int) rightMargin, (int) bottomMargin);
                    descriptionTextView.setPadding((int) leftMargin, (int) topMargin, (int) rightMargin, (int) bottomMargin);
                }
                // These params are replaced further down by descriptionTextViewParams, so on the
                // text view only the padding set above stays in effect.
                descriptionTextView.setLayoutParams(sectionElementParams);
                // Black is the default; the custom color applies only when the rich-text flag is 1
                // and the color string is valid, and every other case logs the error, including
                // plain text with a valid color.
                descriptionTextView.setTextColor(Color.BLACK);
                if (sectionPojo.getRichTextFlag() == 1 && ColorUtils.isValidColor(sectionPojo.getTextColor())) {
                    descriptionTextView.setTextColor(Color.parseColor(sectionPojo.getTextColor()));
                } else {
                    BKUtilLogger.showErrorLog("bk","Invalid hexcode");                                                          // Log error message
                }

                // The configured size is converted from pixels to sp for this context and then set
                // in sp units, so it follows the user's font scale.
                float scaledTextSize = ViewStyleUtils.pxToSp(sectionPojo.getTextSize(), getContext());
                descriptionTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, scaledTextSize);

                // The rich-text flag decides how HtmlTextUtils renders the resolved element text.
                HtmlTextUtils.setHtmlText(descriptionTextView, getElementText(sectionPojo, inAppMessageConfig), sectionPojo.getRichTextFlag() == 1);

                ViewStyleUtils.applyGravity(sectionPojo.getAlignment(), descriptionTextView);
                // Text styles are applied only to rich text; fonts are applied in every case.
                if (sectionPojo.getRichTextFlag() == 1) {
                    ViewStyleUtils.applyTextStyles(sectionPojo.getTextStyle(), descriptionTextView, getElementText(sectionPojo, inAppMessageConfig));
                }
                ViewStyleUtils.applyFont(getContext(), descriptionTextView, sectionPojo.getFont());
                descriptionTextView.setLayoutParams(descriptionTextViewParams);
                scrollView.addView(descriptionTextView);
                mainLayout.addView(scrollView);

                ScrollHelper.scrollToBottom(scrollView, ScrollTask.ScrollDirection.BOTTOM, 1000);
            } else if (sectionPojo.getElementType() == 2) { // title
                TextView titleTextView = new TextView(getContext());
                // Title margins depend on the layout: layout 4 uses half the top margin and no
                // bottom, layout 5 wraps its height up to the computed height, layout 2 spans the
                // full width, and layout 1 adds 10 px to the top margin.
                if (layoutType == 4) {
                    sectionElementParams.setMargins((int) leftMargin, (int) (topMargin) / 2, (int) rightMargin, 0);
                } else if (layoutType == 5) {
                    sectionElementParams = new LinearLayout.LayoutParams((int) x, LayoutParams.WRAP_CONTENT);
                    titleTextView.setMaxHeight((int) ay.floatValue());
                    sectionElementParams.setMargins((int) leftMargin, 0, (int) rightMargin, 0);
                } else if (layoutType == 2) {
                    sectionElementParams = new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, (int) ay.floatValue());
                    sectionElementParams.setMargins((int) leftMargin, (int) topMargin, (int) rightMargin, (int) bottomMargin);
                } else if (layoutType == 3) {
                    // Layout 3 narrows the title by both side margins; for example x = 600 with 30
                    // px margins on each side gives 540 px.
                    sectionElementParams = new LinearLayout.LayoutParams((int) (x - leftMargin - rightMargin), (int) ay.floatValue());
                    sectionElementParams.setMargins((int) leftMargin, (int) topMargin, (int) rightMargin, (int) bottomMargin);
                } else if (layoutType == 1) {
                    sectionElementParams.setMargins((int) leftMargin, (int) topMargin + 10, (int) rightMargin, (int) bottomMargin);
                } else {
                    sectionElementParams.setMargins((int) leftMargin, (int) topMargin, (int) rightMargin, (int) bottomMargin);
                }

                titleTextView.setLayoutParams(sectionElementParams);
                titleTextView.setTextColor(Color.BLACK);

                if (sectionPojo.getRichTextFlag() == 1 && ColorUtils.isValidColor(sectionPojo.getTextColor())) {
                    titleTextView.setTextColor(Color.parseColor(sectionPojo.getTextColor()));
                } else {
                    BKUtilLogger.showErrorLog("bk", "Invalid hexcode");
                }

                float titleTextSize = ViewStyleUtils.pxToSp(sectionPojo.getTextSize(), getContext());
                titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_SP, titleTextSize);
                // Rich text goes through HtmlTextUtils.fromHtml; plain text goes through
                // UiUtils.htmlToStyledText.
                if (sectionPojo.getRichTextFlag() == 1) {
                    titleTextView.setText(HtmlTextUtils.fromHtml(getElementText(sectionPojo, inAppMessageConfig)));
                } else {
                    titleTextView.setText(UiUtils.htmlToStyledText(getElementText(sectionPojo, inAppMessageConfig)));
                }
                titleTextView.setEllipsize(TextUtils.TruncateAt.END);

                mainLayout.addView(titleTextView);
                // Gravity, styles and font are applied after the view is added; they change the
                // view's own properties, so the order has no effect on the result.
                ViewStyleUtils.applyGravity(sectionPojo.getAlignment(), titleTextView);
                if (sectionPojo.getRichTextFlag() == 1) {
                    ViewStyleUtils.applyTextStyles(sectionPojo.getTextStyle(), titleTextView, getElementText(sectionPojo, inAppMessageConfig));
                }
                ViewStyleUtils.applyFont(getContext(), titleTextView, sectionPojo.getFont());

            } else if (sectionPojo.getElementType() == 4) { // button
                Button button = new Button(getContext());
                // The margins set below still take effect because they change this same params
                // object.
                button.setLayoutParams(sectionElementParams);

                // Records the unrounded computed height; with several buttons, the last one built
                // decides the value that createContentLayout and the tap capture read.
                buttonHeight = (int) y;

                // Button style 1 replaces the left margin with a fixed 10 px.
                if (inAppMessageConfig.getButtonStyle() == 1) {
                    sectionElementParams.setMargins(10, (int) topMargin, (int) rightMargin, (int) bottomMargin);
                } else {
                    sectionElementParams.setMargins((int) leftMargin, (int) topMargin, (int) rightMargin, (int) bottomMargin);
                }
                // With an invalid color the button keeps the platform's default text color.
                if (ColorUtils.isValidColor(sectionPojo.getTextColor())) {
                    button.setTextColor(Color.parseColor(sectionPojo.getTextColor()));
                } else {
                    BKUtilLogger.showErrorLog("bk","Invalid hexcode");                                                          // Log error message
                }
                float scaledTextSize = ViewStyleUtils.pxToSp(sectionPojo.getTextSize(), getContext());
                button.setTextSize(TypedValue.COMPLEX_UNIT_SP, scaledTextSize);
                button.setText(getElementText(sectionPojo, inAppMessageConfig));
                button.setEllipsize(TextUtils.TruncateAt.END);
                button.setSingleLine(true);
                button.setHorizontallyScrolling(false);
                // Unlike titles and descriptions, buttons get text styles whatever their rich-text
                // flag.
                ViewStyleUtils.applyTextStyles(sectionPojo.getTextStyle(), button, getElementText(sectionPojo, inAppMessageConfig));
                ViewStyleUtils.applyFont(getContext(), button, sectionPojo.getFont());
                String color = sectionPojo.getBackgroundColor();
                GradientDrawable drawable = new GradientDrawable();
                drawable.setShape(GradientDrawable.RECTANGLE);
                if (ColorUtils.isValidColor(color)) {
                    // With the gradient flag set to 1, the fill runs top to bottom from opaque
                    // white to the configured color; otherwise the fill is solid.
                    if (sectionPojo.getGradientFlag() == 1) {
                        int[] colors ={0xFFFFFFFF,Color.parseColor(color)};
                        drawable = new GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, colors);
                        drawable.setShape(GradientDrawable.RECTANGLE);
                    } else {
                        drawable.setColor(Color.parseColor(color));
                    }
                    // The eight radii are x/y pairs for the top-left, top-right, bottom-right and
                    // bottom-left corners. The child count is read before this button is added, so
                    // 0 means it is the first element of its row. In a row with several elements,
                    // the first gets 50 px left and 30 px right corners, and the others get 30 px
                    // left and 70 px right.
                    if (inAppMessageConfig.getButtonStyle() == 1) {
                        if (pojos.size() == 1) {
                            if (mainLayout.getChildCount() == 0) {
                                drawable.setCornerRadii(new float[]{50, 50, 70, 70, 70, 70, 50, 50});
                            } else {
                                drawable.setCornerRadii(new float[]{30, 30, 70, 70, 70, 70, 30, 30});
                            }
                        } else {
                            if (mainLayout.getChildCount() == 0) {
                                drawable.setCornerRadii(new float[]{50, 50, 30, 30, 30, 30, 50, 50});
                            } else {
                                drawable.setCornerRadii(new float[]{30, 30, 70, 70, 70, 70, 30, 30});
                            }
                        }
                    } else {
                        drawable.setCornerRadius(0);
                    }

                    button.setBackground(drawable);
                } else {
                    BKUtilLogger.showErrorLog("bk", "Invalid hexcode");
                }
                button.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Disabling the button blocks repeated taps; nothing here enables it
                        // again.
                        view.setEnabled(false);
                        // The capture must run before performAction, because performAction reads
                        // actionUrl and passes it on as the image for the action.
                        actionUrl = ViewStyleUtils.captureViewToPng(InAppMessageFrame.getMainView(InAppMessageFrame.this), InAppMessageFrame.getMessageWrapper(InAppMessageFrame.this), getButtonHeight(InAppMessageFrame.this));
                        performAction(sectionPojo, button);
                        // Action type 7 skips onActivityCompleted, so the message stays open after
                        // that action.
                        if (sectionPojo.getActionType() != 7) {
                            InAppMessageFrame.getCallback(InAppMessageFrame.this).onActivityCompleted();
                        } else {
                            BKUtilLogger.showInfoLog("bk_test", "Action type share");
                        }
                    }
                });
                // 10 dp of horizontal padding is converted to pixels for this display.
                int margin = (int) ActivityUtils.dpToPx(10, getContext());
                button.setPadding(margin, 0, margin, 0);
                mainLayout.addView(button);
            }
        }
        return mainLayout;
    }

    /**
     * Builds the message body: an outer LinearLayout (rounded when roundedCorners is 1) wraps a
     * RelativeLayout. That RelativeLayout stacks a BkGifView background, the vertical list of
     * section rows, and, for layout 4, a circular icon. The overall width and height percentages
     * depend on the layout type, the orientation and full-screen mode.
     */
    @NonNull
    public final View createContentLayout(List<String> assetImagesList, InAppMessageConfig inAppMessageConfig) {
        LayoutParams sectionElementParams;
        LinearLayout mainViewImage;
        if (inAppMessageConfig.getRoundedCorners() == 1) {
            mainViewImage = new RoundedLinearLayout(getContext());
        } else
            mainViewImage = new LinearLayout(getContext());
        RelativeLayout mainLayout = new RelativeLayout(getContext());
        BkGifView imageView = new BkGifView(getContext());
        mainLayout.addView(imageView);
        View view = new RelativeLayout(getContext());
        LinearLayout innerLayout = new LinearLayout(getContext());
        inAppMessageConfig.getButtonStyle();
        innerLayout.setContentDescription("mainLayout");
        innerLayout.setOrientation(LinearLayout.VERTICAL);
        innerLayout.setId(R.id.IAM_ID_INNER_LAYOUT);
        // Starting percentages: orientation 1 gets width 0 and height 50, any other orientation
        // gets 50 and 50; the switch below then overrides the height, and for full-screen layout 8
        // also the width.
        int orientation = ScreenUtils.getOrientation(getContext());
        int screenHeightDp;
        int viewWidth;
        if (orientation == 1) {
            viewWidth = 0;
            screenHeightDp = 50;
        } else {
            screenHeightDp = 50;
            viewWidth = 50;
        }
        // Height percent by layout: 1, 2, 3 and 9 use 65 at orientation 1 and 80 otherwise; 4 and
        // 7 use 60 and 80; 5 and 10 keep 50 at orientation 1 and use 80 otherwise; 6 uses 40 and
        // 60; 8 uses 100 by 100 when full screen; any other layout uses 60 and 80.
        switch (inAppMessageConfig.getLayoutType()) {
            case 1:
            case 2:
            case 3:
            case 9:
                if (ScreenUtils.getOrientation(getContext()) == 1) {
                    screenHeightDp = 65;
                } else {
                    screenHeightDp = 80;
                }
                break;
            case 4:
            case 7:
                if (ScreenUtils.getOrientation(getContext()) == 1) {
                    screenHeightDp = 60;
                } else {
                    screenHeightDp = 80;
                }
                break;
            case 5:
            case 10:
                if (ScreenUtils.getOrientation(getContext()) != 1) {
                    screenHeightDp = 80;
                }
                break;
            case 6:
                if (ScreenUtils.getOrientation(getContext()) == 1) {
                    screenHeightDp = 40;
                } else {
                    screenHeightDp = 60;
                }
                break;
            case 8:
                if (inAppMessageConfig.getFullScreenMode() == 1) {
                    viewWidth = 100;
                    screenHeightDp = 100;
                } else if (ScreenUtils.getOrientation(getContext()) == 1) {
                    screenHeightDp = 60;
                } else {
                    screenHeightDp = 80;
                }
                break;
            default:
                if (ScreenUtils.getOrientation(getContext()) == 1) {
                    screenHeightDp = 60;
                } else {
                    screenHeightDp = 80;
                }
                break;
        }
        int layoutWidth;
        int layoutHeight;
        // Full-screen mode or orientation 2 sizes from screen percentages; otherwise
        // getDialogHeight also takes the layout type into account.
        if (inAppMessageConfig.getFullScreenMode() == 1 || ScreenUtils.getOrientation(getContext()) == 2) {
            layoutWidth = ActivityUtils.getPercentDimension(true, viewWidth, getContext());
            layoutHeight = ActivityUtils.getPercentDimension(false, screenHeightDp, getContext());
        } else {
            layoutWidth = ActivityUtils.getDialogHeight(true, viewWidth, getContext(),
                    inAppMessageConfig.getLayoutType());
            layoutHeight = ActivityUtils.getDialogHeight(false, screenHeightDp, getContext(),
                    inAppMessageConfig.getLayoutType());
        }

        BKUtilLogger.showDebugLog("bk_test", "layout height:" + layoutHeight);
        sectionElementParams = new RelativeLayout.LayoutParams(layoutWidth,
                layoutHeight);
        LayoutParams layoutParams;
        // Layout 4 pushes the sections down by half the icon size and makes the outer box taller
        // by the same amount; for example an icon of 120 px gives a 60 px offset and a height of
        // layoutHeight + 60.
        if (layoutType == 4) {
            sectionElementParams.setMargins(0, InAppIconUtils.getIconSize(getContext()) / 2, 0, 0);
            layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, layoutHeight + InAppIconUtils.getIconSize(getContext()) / 2);
        } else {
            layoutParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        }
        layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        mainLayout.setLayoutParams(layoutParams);
        innerLayout.setLayoutParams(sectionElementParams);
        view.setLayoutParams(sectionElementParams);

        ViewGroup.LayoutParams imageLayoutParams;
        ArrayList<MessageSection> pojos = inAppMessageConfig.getSections();
        // Sorted again here so the rows appear in ascending order value, matching the order
        // getImageUrls used.
        Collections.sort(pojos, new Comparator<MessageSection>() {
            @Override
            public int compare(MessageSection o1, MessageSection o2) {
                if (o1.getOrder() == o2.getOrder())
                    return 0;
                else if (o1.getOrder() > o2.getOrder())
                    return 1;
                else
                    return -1;
            }
        });
        LinearLayout subLayout = new LinearLayout(getContext());
        // Tracks rounding loss so that the last row absorbs the difference: 1001 px with 33%, 33%
        // and 34% gives rows of 330, 330 and 340, leaving 1, so the last row becomes 341. If the
        // percents sum above 100, the leftover is negative and the last row shrinks.
        int leftOverHeight = layoutHeight;
        for (int i = 0; i < pojos.size(); i++) {
            LinearLayout sectionLayout;
            MessageSection pojo = pojos.get(i);
            int elementType = 0;
            // A section without elements makes get(0) throw, so its type stays 0 and it gets a
            // plain row.
            try {
                elementType = pojo.getElements().get(0).getElementType();
            } catch (Exception ex) {
                // section without elements keeps element type 0
            }
            // In layout 4 a row whose first element is a title gets a container with rounded top
            // corners.
            if (layoutType == 4 && (elementType == 2)) {
                sectionLayout = new TopRoundedLinearLayout(getContext());
            } else {
                sectionLayout = new LinearLayout(getContext());
            }
            double sectionHeight = ((int) Math.round(layoutHeight * pojo.getHeightPercent() / 100.0));

            leftOverHeight -= (int) sectionHeight;
            if (i == pojos.size() - 1 && leftOverHeight != 0)
                sectionHeight += leftOverHeight;                                                                     // last section takes the remaining height
            imageLayoutParams = new ViewGroup.LayoutParams(LayoutParams.MATCH_PARENT, (int) sectionHeight);

            sectionLayout.setLayoutParams(imageLayoutParams);
            subLayout.setLayoutParams(imageLayoutParams);
            try {
                // Button rows in style 1 take the message background color; a missing element or
                // an unparsable color is swallowed by the catch.
                if (pojo.getElements().get(0).getElementType() == 4 &&
                        inAppMessageConfig.getButtonStyle() == 1) {
                    sectionLayout.setBackgroundColor(Color.parseColor(inAppMessageConfig.getBackgroundColor()));
                }
            } catch (Exception ex) {
                // missing element or invalid color leaves the background unset
            }
            if (elementType == 4 && inAppMessageConfig.getButtonStyle() == 1) {
                sectionLayout.setPadding(10, 10, 10, 10);
                // The section height sectionHeight is passed as layoutHeight, so element height percents
                // are relative to this section. Width percents stay relative to the full
                // layoutWidth.
                sectionLayout.addView(createSectionView(layoutWidth, pojo.getElements(), (int) sectionHeight, assetImagesList));
            } else {
                sectionLayout.addView(createSectionView(layoutWidth, pojo.getElements(), (int) sectionHeight, assetImagesList));

            }
            // Rows are added in sorted order, so the order values set the vertical stacking.
            innerLayout.addView(sectionLayout);
        }
        // The inner layout goes in before the layout-4 icon, so the icon is drawn on top of the
        // rows.
        mainLayout.addView(innerLayout);
        int topMargin = 0;
        if (layoutType == 4) {
            mainLayout.addView(createImageView(assetImagesList, false));
            topMargin = InAppIconUtils.getIconSize(getContext()) / 2;
        }
        // The background image is shortened by buttonHeight, for example 800 - 120 = 680 px; with
        // no buttons it covers the full height.
        sectionElementParams = new RelativeLayout.LayoutParams(layoutWidth,
                layoutHeight - buttonHeight);
        if (layoutType == 4) {
            sectionElementParams.setMargins(0, topMargin, 0, 0);

        }
        imageView.setLayoutParams(sectionElementParams);
        // An empty color string leaves the background unset. In layout 4 the color is painted on
        // the background image with 20 px rounded top corners, while the outer box stays
        // transparent so the area beside the icon above the offset shows through.
        if (!inAppMessageConfig.getBackgroundColor().isEmpty()) {
            if (layoutType == 4) {
                mainLayout.setBackgroundColor(Color.TRANSPARENT);
                GradientDrawable gradientDrawable = new GradientDrawable();
                gradientDrawable.setShape(GradientDrawable.RECTANGLE);
                gradientDrawable.setColor(Color.parseColor(inAppMessageConfig.getBackgroundColor()));
                gradientDrawable.setCornerRadii(new float[]{20, 20, 20, 20, 0, 0, 0, 0});
                imageView.setBackground(gradientDrawable);
            } else {
                mainLayout.setBackgroundColor(Color.parseColor(inAppMessageConfig.getBackgroundColor()));
            }
        }
        String image = inAppMessageConfig.getImageName();
        // With no image name configured nothing is loaded; otherwise the local asset file wins
        // over the configured image URL.
        if (!image.isEmpty()) {
            File asset = new File(inAppMessageConfig.getAssetDirectory() + File.separator + image);
            if (asset.exists()) {
                loadImage(getContext(), "file://" + inAppMessageConfig.getAssetDirectory() + File.separator + image, imageView, false);
            } else {
                String messageUrl = inAppMessageConfig.getImageUrl();
                loadImage(getContext(), messageUrl, imageView, false);
            }
        }
        mainViewImage.addView(mainLayout);
        // The outer container wraps its content and is centered in its parent.
        RelativeLayout.LayoutParams sectionElementParams2 = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        sectionElementParams2.addRule(CENTER_IN_PARENT);
        mainViewImage.setLayoutParams(sectionElementParams2);
        return mainViewImage;
    }

    /**
     * Creates an AppCompatImageView with specified properties.
     */
    public final View createImageView(List<String> urls, boolean isRounded) {
        LayoutParams iconLayoutParams;
        // Built from the imageName field, the last image element found by getImageUrls, rather
        // than from the urls argument; the local shadows that field.
        String imageName = messageWrapper.getConfig().getAssetDirectory() + File.separator + this.imageName;        // Construct the full image name
        AppCompatImageView iconImageView = new AppCompatImageView(getContext());                                    // Create an AppCompatImageView
        // Set layout parameters
        iconLayoutParams = new LayoutParams(InAppIconUtils.getIconSize(getContext()), InAppIconUtils.getIconSize(getContext()));
        // The icon is a square of the icon size, centered horizontally at the top of the
        // RelativeLayout it is added to.
        iconLayoutParams.addRule(CENTER_HORIZONTAL);
        iconImageView.setLayoutParams(iconLayoutParams);
        File iconImageFile = new File(imageName);                                                                   // Check if the image file exists
        if (iconImageFile.exists()) {
            // Icons are always loaded with a circular crop, from the local file when it exists and
            // from defaultImageUrl otherwise.
            loadImage(getContext(), "file://" + imageName, iconImageView, true);                                  // Load the image from file
        } else {
            loadImage(getContext(), defaultImageUrl, iconImageView, true);                                        // Load the default image
        }
        return iconImageView;                                                                                           // Return the created ImageView
    }

    /**
     * Creates a close button for the message frame.
     */
    public final ImageButton createCloseButton() {
        ImageButton closeButton = new ImageButton(getContext());                                                           // Create a new ImageButton
        RelativeLayout.LayoutParams closeButtonLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        closeButtonLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);                                             // Align to right
        closeButtonLayoutParams.addRule(ALIGN_PARENT_TOP);                                                              // Align to top
        // The RIGHT_OF rule refers to the id that createMainLayout gives the layout this button is
        // added to.
        closeButtonLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.IAM_ID_MAIN_LAYOUT);                              // Align to the right of IAM_ID_MAIN_LAYOUT
        closeButton.setId(R.id.IAM_ID_CLOSE_BUTTON);                                                                   // Set the ID of the close button
        closeButton.setLayoutParams(closeButtonLayoutParams);                                                            // Set layout parameters
        closeButton.setImageResource(R.drawable.close_button);                                                          // Set the image resource
        closeButton.setBackgroundColor(Color.TRANSPARENT);
        // Set transparent background
        if (BKCoreManager.getInstance().uiPreferences != null) {
            BKCoreManager.getInstance().uiPreferences.setPreferencesForImageButton(closeButton,
                    BKActivityTypes.ACTIVITY_IN_APP_MESSAGE,
                    BKUIPrefComponents.BKActivityImageButtonTypes.BKACTIVITY_SKIP_BUTTON);
        } else {
            BKUtilLogger.showErrorLog("bk_test", "can't apply UI customization");
        }
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing reports a dismissal, unlike button actions, which report completion.
                InAppMessageFrame.getCallback(InAppMessageFrame.this).onActivityDismissed();                      // Call the close method on the callback
            }
        });
        return closeButton;
    }

    /**
     * Creates the main layout for the in-app message frame.
     */
    public final RelativeLayout createMainLayout(List<String> assetImagesList) {
        InAppMessageConfig inAppMessageConfig = messageWrapper.getConfig();                                  // Get the in-app message configuration
        // Must be set before createContentLayout runs, because both it and createSectionView
        // branch on this field.
        layoutType = inAppMessageConfig.getLayoutType();                                                         // Set the layout type
        LayoutParams oLayoutParams = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        RelativeLayout superLayout = new RelativeLayout(getContext());                                                      // Create the main layout
        superLayout.setContentDescription("superLayout");
        superLayout.setLayoutParams(oLayoutParams);                                                                           // Set layout parameters for main layout
        superLayout.setId(R.id.IAM_ID_MAIN_LAYOUT);
        // Set ID for the main layout
        oLayoutParams.addRule(CENTER_IN_PARENT);
        mainView = createContentLayout(assetImagesList, inAppMessageConfig);                                                      // Create the content layout
        superLayout.addView(mainView);
        // The close button is added after the content so it is drawn over it.
        if (inAppMessageConfig.getShowCloseButton() == 1) {                                                              // Check if close button should be displayed
            ImageButton closeButton = createCloseButton();
            superLayout.addView(closeButton);
        }
        return superLayout;                                                                                                 // Return the main layout
    }

    /**
     * Loads an image into the given ImageView using Glide with optional circular transformation.
     */
    public final void loadImage(Context context, String imageUrl, ImageView imageView, boolean isCircular) {
        if (isCircular) {
            Glide.with(context).load(Uri.parse(imageUrl))
                    .apply(RequestOptions.circleCropTransform()).into(imageView);
        } else {
            Glide.with(context).load(Uri.parse(imageUrl)).into(imageView);
        }
    }

    /**
     * Performs the action of the clicked button element.
     */
    public void performAction(InAppSection pojo, Button mButton) {
        // actionUrl holds the path that the tap listener captured just before this call.
        actionHandler.handleAction(pojo, mButton.getContext(), messageWrapper, callback, actionUrl);
    }

    /**
     * Retrieves the text for the in-app message section, changing based on element type.
     */
    public static String getElementText(InAppSection sectionPojo, InAppMessageConfig inAppMessageConfig) {
        // Dynamic texts come first: titles read "title", descriptions read "desc", buttons read
        // "btn-1" when their button index is 0 and "btn-2" otherwise, and type 5 reads "btn-2".
        String elementText = null;
        Map<String, Object> dynamicTextMap = inAppMessageConfig.getDynamicTexts();
        if (dynamicTextMap != null) {
            int elementType = sectionPojo.getElementType();
            switch (elementType) {
                case 2:
                    elementText = getMapString(dynamicTextMap, "title");
                    break;
                case 3:
                    elementText = getMapString(dynamicTextMap, "desc");
                    break;
                case 4:
                    if (sectionPojo.getButtonIndex() == 0) {
                        elementText = getMapString(dynamicTextMap, "btn-1");
                    } else
                        elementText = getMapString(dynamicTextMap, "btn-2");
                    break;
                case 5:
                    elementText = getMapString(dynamicTextMap, "btn-2");
                    break;
            }
        }
        // When there is no dynamic map, the type is not covered, or the lookup yields null, the
        // element's own text is used; either way the result then goes through resolveText.
        if (elementText == null) {
            elementText = sectionPojo.getText();
        }
        elementText = inAppMessageConfig.resolveText(elementText);
        return elementText;
    }

    /**
     * Retrieves a string value from a map by its key.
     */
    public static String getMapString(Map<String, Object> map, String key) {
        return UiUtils.getMapString(map, key);
    }

    /**
     * Handles button actions for in-app messages, including event logging and user interaction processing.
     */
    public final class ActionHandler {
        /**
         * Held weakly, so the handler alone does not keep the frame reachable.
         */
        public final WeakReference<InAppMessageFrame> frameRef;                     // Reference to the InAppMessageFrame

        /**
         * Constructor for ActionHandler, initializing it with a reference to the InAppMessageFrame.
         */
        public ActionHandler(InAppMessageFrame frame) {
            this.frameRef = new WeakReference<>(frame);                              // Initialize frame reference
        }

        /**
         * Performs the action of the given button element.
         */
        public void handleAction(InAppSection sectionPojo, Context context, InAppMessage messageWrapper,
                                 SurveyController callback, String imageUrl) {
            InAppMessageConfig pojo = messageWrapper.getConfig();
            // The resolved action value is written back into the section, so later reads see the
            // resolved text.
            sectionPojo.setActionValue(pojo.resolveText(sectionPojo.getActionValue()));
            InAppMessageFrame frame = frameRef.get();
            // The activity's priority, jid and title fill the userId, uuid and locationId
            // parameters, which become allUsersFlag, jid and jeId in the event.
            JSONObject event = createEventJson(sectionPojo, messageWrapper,
                    getActivity(frame).getPriority(),
                    getActivity(frame).getJid(), getActivity(frame).getTitle());
            InAppActionHandler inAppActionHandler;
            // The response is submitted unless the action type is 7 or the button action is 2; in
            // those cases only an info line is logged.
            if (sectionPojo.getActionType() != 7 && sectionPojo.getButtonAction() != 2) {
                ActivityResponseSender manager = new ActivityResponseSender(context);
                manager.submitResponse(event);
            } else {
                BKUtilLogger.showInfoLog("bk_test","Action type share");
            }
            // The action itself always runs, whichever branch above was taken, and uses the
            // captured image path.
            inAppActionHandler = new InAppActionHandler(context, sectionPojo, callback, messageWrapper);
            inAppActionHandler.performAction(sectionPojo.getActionType(), imageUrl, BKActivityTypes.ACTIVITY_IN_APP_MESSAGE.getValue());
            int buttonAction = sectionPojo.getButtonAction();
            // Button action 2 sends a skipped event and refreshes the status with true; 3 sends a
            // don't-show-again event and updates the status; 1 and any other value refresh the
            // status with false.
            switch (buttonAction) {
                case 1:
                    ActivityStore iamStore1 = new ActivityStore(context);
                    iamStore1.refreshActivityStatus(pojo.getActivityId(), pojo.getCampaignId(), false);
                    break;
                case 2:
                    ActivityResponseSender manager1 = new ActivityResponseSender(context);
                    manager1.sendActivityResponse(event, BKProperties.BKEventSubType.BK_SEVENT_ACTIVITY_SKIPPED);
                    ActivityStore iamStore2 = new ActivityStore(context);
                    iamStore2.refreshActivityStatus(pojo.getActivityId(), pojo.getCampaignId(), true);
                    break;
                case 3:
                    ActivityResponseSender manager2 = new ActivityResponseSender(context);
                    manager2.sendActivityResponse(event, BKProperties.BKEventSubType.BK_SEVENT_ACTIVITY_DONT_SHOW_AGAIN);
                    ActivityStore iamStore3 = new ActivityStore(context);
                    iamStore3.updateActivityStatus(pojo.getActivityId(), pojo.getCampaignId());
                    break;
                default:
                    new ActivityStore(context).refreshActivityStatus(pojo.getActivityId(), pojo.getCampaignId(), false);
                    break;
            }
        }
    }

    /**
     * Creates a JSON object containing event details for in-app messages, including activity and platform information.
     */
    public static JSONObject createEventJson(InAppSection sectionPojo, InAppMessage messageWrapper,
                                             int userId, String uuid, String locationId) {
        // The object is created before any put, so a JSONException returns an event filled only up
        // to the failing key.
        JSONObject event = null;                                                                                // Initialize JSONObject for the event
        try {
            event = new JSONObject();                                                                           // Create a new JSONObject
            event.put("activityId", messageWrapper.getConfig().getActivityId());                                   // Put activity ID
            event.put("activityType", BKActivityTypes.ACTIVITY_IN_APP_MESSAGE.getValue());                         // Put activity type
            event.put("campaignId", messageWrapper.getConfig().getCampaignId());                                   // Put campaign ID
            event.put("elementId", sectionPojo.getElementId());                                                    // Put element ID
            event.put("reT", sectionPojo.getActionType());                                                         // Put response type
            event.put("msgId", messageWrapper.getConfig().getMessageId());                                         // Put message ID
            event.put("jeId", locationId);
            event.put("allUsersFlag", userId);
            // TextUtils.isEmpty also covers null, so the jid key is left out for both null and
            // empty values.
            if (!TextUtils.isEmpty(uuid))
                event.put("jid", uuid);                                                                             // Put jid if not empty
            // Put platform information
            JSONObject jsonEvent = new JSONObject();
            jsonEvent.put("platform", DeviceInfo.PLATFORM);
            jsonEvent.put("version", DeviceInfo.getSdkVersion());
            jsonEvent.put("deviceName", DeviceInfo.getModel());
            event.put("platform", jsonEvent);
            // Only badge messages add a locale code.
            if (messageWrapper instanceof BadgeMessage) {                                                    // Check if badge message
                event.put("localeCode", ((BadgeMessage) messageWrapper).getLocaleCode());// Put locale code
            }
        } catch (JSONException e) {
            BKUtilLogger.showErrorLog("bk_test","Json exception");
        }
        return event;                                                                                           // Return the populated JSON object
    }
}
