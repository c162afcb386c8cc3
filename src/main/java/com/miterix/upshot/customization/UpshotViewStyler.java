/*
 * Styles the SDK's views from the host app's settings. Each overridden setPreferencesFor...
 * callback from BKUIPrefComponents checks the view's class and hands it to the matching apply
 * method, while the colour, graph and rating callbacks are forwarded as they are. The helper
 * methods read one JSON component object per view, using the keys bgcolor, border_color, color,
 * size, font_name and image. They turn those strings into colours, text sizes, typefaces and
 * drawables looked up by name in the app's package. Most parse and lookup errors are caught and
 * logged through UpshotModule.logException, and that one setting is skipped, so the view keeps its
 * current look.
 */
package com.miterix.upshot.customization;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.drawable.DrawableKt;

import com.quadavan.BKUIPrefComponents;
import com.quadavan.activitymanager.BKActivityTypes;
import com.miterix.UpshotModule;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/** The app's look for the SDK's screens: set through QuadaVan.setUIPreferences, each screen's hook hands its view to the apply method of its kind. */
public class UpshotViewStyler extends BKUIPrefComponents {

    @Override
    public void setPreferencesForButton(View view, BKActivityTypes activityType, BKActivityButtonTypes type) {
        // A view of any other class is dropped without styling, so the cast that follows cannot
        // fail; each view callback below uses the same guard.
        if (view instanceof Button) applyButtonTypes((Button) view, type);
    }

    @Override
    public void setPreferencesForEditText(View view, BKActivityTypes activityType, BKActivityEditTextTypes type) {
        if (view instanceof EditText) applyEditTextTypes(type, (EditText) view);
    }

    @Override
    public void setPreferencesForImageButton(View view, BKActivityTypes activityType, BKActivityImageButtonTypes type) {
        if (view instanceof ImageButton) applyImageButtonTypes((ImageButton) view, type);
    }

    @Override
    public void setPreferencesForImageView(View view, BKActivityTypes activityType, BKActivityImageViewType type) {
        if (view instanceof ImageView) applyImageViewTypes((ImageView) view, type);
    }

    @Override
    public void setPreferencesForLinearLayout(View view, BKActivityTypes activityType, BKActivityLinearLayoutTypes type) {
        if (view instanceof LinearLayout) applyLinearLayoutTypes((LinearLayout) view, type);
    }

    @Override
    public void setPreferencesForSeekBar(View view, BKActivityTypes activityType, BKActivitySeekBarTypes type) {
        if (view instanceof SeekBar) applySeekBarTypes(type, (SeekBar) view);
    }

    @Override
    public void setPreferencesForTextView(View view, BKActivityTypes activityType, BKActivityTextViewTypes type) {
        if (view instanceof TextView) applyTextViewTypes(type, (TextView) view);
    }

    @Override
    public void setPreferencesForRelativeLayout(View view, BKActivityTypes activityType, BKActivityRelativeLayoutTypes type, boolean fullScreen) {
        // fullScreen is handed on as the retry argument of applyRelativeLayoutTypes.
        if (view instanceof RelativeLayout) applyRelativeLayoutTypes(type, (RelativeLayout) view, fullScreen);
    }

    @Override
    public void setPreferencesForUIColor(BKBGColors color, BKActivityTypes activityType, BKActivityColorTypes type) {
        // The colour, graph and rating callbacks carry no view, so they are forwarded with no type
        // check; activityType is not passed on by any of the callbacks.
        applyBackgroundColorTypes(color, type);
    }

    @Override
    public void setPreferencesForGraphColor(BKGraphType type, List<Integer> colors, BKActivityTypes activityType) {
        applyGraphTypes(type, colors);
    }

    @Override
    public void setRatingSelectorResource(List<Bitmap> selected, List<Bitmap> unselected, BKActivityTypes activityType, BKActivityRatingTypes type) {
        applyRatingTypes(selected, unselected, type);
    }

    public void applyBackgroundColorTypes(BKUIPrefComponents.BKBGColors bkbgColors, BKUIPrefComponents.BKActivityColorTypes bkActivityColorTypes) {

    }

    public void applyGraphTypes(BKUIPrefComponents.BKGraphType bkGraphType, List<Integer> list) {

    }

    public void applyTextViewTypes(BKUIPrefComponents.BKActivityTextViewTypes bkActivityTextViewTypes, TextView view) {

    }

    public void applyButtonTypes(Button btn, BKUIPrefComponents.BKActivityButtonTypes bkActivityButtonTypes) {

    }

    public void applyViewDefaults(View view) {

    }

    public void applyLinearLayoutTypes(LinearLayout layout, BKUIPrefComponents.BKActivityLinearLayoutTypes linearLayoutType) {

    }

    public void applyRelativeLayoutTypes(BKUIPrefComponents.BKActivityRelativeLayoutTypes relativeLayoutType, RelativeLayout layout, boolean retry) {

    }

    public void applySeekBarTypes(BKUIPrefComponents.BKActivitySeekBarTypes seekBarTypes, SeekBar view) {

    }

    public void applyCheckBoxTypes(BKUIPrefComponents.BKUICheckBox checkBoxTypes, boolean checked) {

    }

    public void applyImageViewTypes(ImageView view, BKUIPrefComponents.BKActivityImageViewType imageViewType) {

    }

    public void applyRatingTypes(List<Bitmap> ratingBitmaps, List<Bitmap> ratingBGBitmaps, BKUIPrefComponents.BKActivityRatingTypes ratingTypes) {

    }

    public void applyImageButtonTypes(ImageButton button, BKUIPrefComponents.BKActivityImageButtonTypes imageButtonTypes) {

    }

    public void applyEditTextTypes(BKUIPrefComponents.BKActivityEditTextTypes editTextTypes, EditText editText) {

    }

    /**
     * Returns the value only when the key exists and holds a Java String; a number such as 5, a
     * nested object or JSONObject.NULL all give the empty string, so callers get "" rather than
     * null and can test with TextUtils.isEmpty.
     */
    public String getStringAttribute(JSONObject jsonObject, String tag) {
        String value = "";

        try {
            if (jsonObject.has(tag) && jsonObject.get(tag) != null && jsonObject.get(tag) instanceof String) {
                value = jsonObject.getString(tag);
            }
        } catch (JSONException e) {
            UpshotModule.logException(e);
        }
        return value;
    }

    /**
     * Returns 14 when the key is missing or holds neither an Integer nor a String, for example a
     * Double or JSONObject.NULL; an Integer is returned as it is and a String is parsed.
     */
    public final int readIntAttribute(JSONObject component, String tag) {
        int value = 14;
        try {
            if (component.has(tag) && component.get(tag) != null) {
                if (component.get(tag) instanceof Integer) {
                    value = component.getInt(tag);
                } else if (component.get(tag) instanceof String) {
                    try {
                        value = Integer.parseInt(component.getString(tag));
                    } catch (Exception ex) {
                        // A string that does not parse gives 0, not the default: "18" gives 18,
                        // "18sp" gives 0, and no key at all gives 14.
                        value = 0;
                    }
                }
            }
        } catch (JSONException e) {
            UpshotModule.logException(e);
        }
        return value;
    }

    /**
     * Keeps only the text before the first dot, so a name given with an extension matches a
     * drawable resource name: "logo.png" gives "logo", "bg.dark.png" gives "bg", and ".png" gives
     * the empty string, which the resource setters then skip.
     */
    public String getImageFileName(JSONObject component, String tag) {
        String imageFileName = getStringAttribute(component, tag);
        if (imageFileName.contains(".")) {
            String[] parts = imageFileName.split("\\.");
            // String.split drops trailing empty strings, so a value of "." yields an empty array;
            // this check keeps "." as the name instead of indexing past the end.
            if (parts.length > 0) {
                imageFileName = parts[0];
            }
        }
        return imageFileName;
    }

    /**
     * getIdentifier returns 0 when no drawable of that name exists in the app's package, and 0 is
     * also returned if the lookup throws; every caller here treats any value not above 0 as no
     * image.
     */
    public int getDrawableResourceId(Context context, String resourceIdentifier) {
        try {
            return context.getResources().getIdentifier(resourceIdentifier, "drawable", context.getPackageName());
        } catch (Exception exception) {
            UpshotModule.logException(exception);
        }
        return 0;
    }

    /**
     * Unlike the drawable lookup, the package to search is passed in; applyFont passes the
     * context's own package. Returns 0 when no font resource has that name.
     */
    public static int getFontResourceId(Context context, String fontName, String contextPackage) {
        int id = 0;

        try {
            id = context.getResources().getIdentifier(fontName, "font", contextPackage);
        } catch (Exception exception) {
            UpshotModule.logException(exception);
        }

        return id;
    }

    /**
     * Reads the asset into a buffer sized from available() and decodes it as UTF-8; when opening
     * or reading throws an IOException, it is logged and null is returned, so callers must handle
     * null.
     */
    public String readAssetText(Context context, String fileName) {
        String string = null;
        try {
            InputStream is = context.getAssets().open(fileName);

            int size = is.available();

            byte[] buffer = new byte[size];

            is.read(buffer);

            is.close();

            string = new String(buffer, "UTF-8");

        } catch (IOException exception) {
            UpshotModule.logException(exception);
        }

        return string;
    }

    /**
     * An empty name or a name that resolves to no resource leaves the view's background untouched,
     * so any colour set earlier stays.
     */
    public final void setBackgroundFromResource(Context context, String resourceIdentifier, View view) {
        if (!TextUtils.isEmpty(resourceIdentifier)) {
            int resId = getDrawableResourceId(context, resourceIdentifier);
            if (resId > 0) {
                view.setBackgroundResource(resId);
            }
        }
    }

    /**
     * ImageButton is a subclass of ImageView, so both branches set the same kind of image; any
     * other view is left unchanged even when the resource exists.
     */
    public final void setImageFromResource(Context context, String resourceIdentifier, View view) {
        if (!TextUtils.isEmpty(resourceIdentifier)) {
            int resId = getDrawableResourceId(context, resourceIdentifier);
            if (resId > 0) {
                if (view instanceof ImageButton) {
                    ((ImageButton) view).setImageResource(resId);
                } else if (view instanceof ImageView) {
                    ((ImageView) view).setImageResource(resId);
                }
            }
        }
    }

    public void setScaledBackgroundImage(Context context, String resourceIdentifier, RelativeLayout innerLayout) {
        if (!TextUtils.isEmpty(resourceIdentifier)) {
            int resId = getDrawableResourceId(context, resourceIdentifier);
            if (resId > 0) {
                Drawable drawable = ResourcesCompat.getDrawable(context.getResources(), resId, null);
                int height = 250;
                int width = 300;
                // Always scales to a fixed 300x250 pixels, whatever the source aspect ratio. A
                // vector or shape drawable, which has no bitmap to decode, is drawn at that size.
                Bitmap scaledBitmap = DrawableKt.toBitmap(drawable, width, height, null);
                // The bitmap is wrapped with the context's resources so that it takes on their
                // display density, and it replaces whatever background the layout had.
                innerLayout.setBackground(new BitmapDrawable(context.getResources(), scaledBitmap));
            }
        }
    }

    /**
     * Reads the "bgcolor" string, for example "#FF0000"; a value that Color.parseColor rejects is
     * logged, and the background stays as it was.
     */
    public final void applyBackgroundColor(Context context, View view, JSONObject jsonObject) {
        String backgroundColorHex = getStringAttribute(jsonObject, "bgcolor");
        // Always empty, so the plain background colour branch is the one taken
        String selectedTaskColorHex = "";

        if (!TextUtils.isEmpty(selectedTaskColorHex)) {
            try {
                if (view instanceof Button) {
                    applyButtonHeightStyle((Button) view, Color.parseColor(backgroundColorHex), Color.parseColor(selectedTaskColorHex));
                }
            } catch (Exception exception) {
                UpshotModule.logException(exception);
            }
        } else if (!TextUtils.isEmpty(backgroundColorHex)) {
            try {
                view.setBackgroundColor(Color.parseColor(backgroundColorHex));
            } catch (Exception exception) {
                UpshotModule.logException(exception);
            }
        }
    }

    /**
     * The "image" value is stripped of its extension before the drawable lookup, so "bg.png" sets
     * the drawable named bg.
     */
    public final void applyBackgroundImage(Context context, View view, JSONObject jsonObject) {
        String imageFileName = getImageFileName(jsonObject, "image");
        setBackgroundFromResource(context, imageFileName, view);
    }

    /**
     * A non-empty border_color switches the button to a rounded, bordered shape filled with
     * bgcolor; without one, the plain colour and then any image are applied. The text font, size
     * and colour are set in both cases.
     */
    public void styleButton(Context context, JSONObject componentObject, Button button) {
        applyFont(context, button, componentObject);
        String borderColor = getStringAttribute(componentObject, "border_color");
        String backgroundColor = getStringAttribute(componentObject, "bgcolor");
        if (borderColor != null && !borderColor.isEmpty()) {
            applyBorderedButtonStyle(button, borderColor, backgroundColor);
        } else {
            // Order matters here: setBackgroundResource in the image step replaces this colour
            // background, while a missing image leaves the colour in place.
            applyBackgroundColor(context, button, componentObject);
            applyBackgroundImage(context, button, componentObject);
        }
        // Runs even when the JSON has no "size" key, which sets the text to 14 through
        // readIntAttribute's default.
        applyTextSize(context, button, componentObject);
        applyTextColor(context, button, componentObject);
    }

    /**
     * Corner radius 15 and stroke width 3 are pixel values passed to GradientDrawable. The
     * background is replaced even when both colours fail to parse, giving a shape with no stroke
     * and no fill.
     */
    public void applyBorderedButtonStyle(Button button, String borderColor, String fillColor) {
        GradientDrawable borderDrawable = new GradientDrawable();
        borderDrawable.setCornerRadius(15);
        // Color.parseColor throws IllegalArgumentException on a malformed value; it is logged and
        // that colour is left out.
        try {
            borderDrawable.setStroke(3, Color.parseColor(borderColor)); // Adjust border width if needed
        } catch (Exception exception) {
            UpshotModule.logException(exception);
        }
        if (fillColor != null && !fillColor.isEmpty()) {
            try {
                borderDrawable.setColor(Color.parseColor(fillColor));
            } catch (Exception exception) {
                UpshotModule.logException(exception);
            }
        }
        button.setBackground(borderDrawable);
    }

    /**
     * The same three text steps as styleButton, in the same order, with no change to the
     * background.
     */
    public void styleTextFromJson(Context context, JSONObject componentObject, TextView textView) {
        applyFont(context, textView, componentObject);
        applyTextSize(context, textView, componentObject);
        applyTextColor(context, textView, componentObject);
    }

    /**
     * Only the "image" key is used, and the drawable becomes the button's content, not its
     * background.
     */
    public void styleImageButton(Context context, JSONObject componentObject, ImageButton imageButton) {
        applyImageFromJson(context, imageButton, componentObject);
    }

    /**
     * The field's background is replaced in every case by a rounded shape of radius 8 filled with
     * bgcolor, and the 3-pixel stroke is added only when border_color parses.
     */
    public void styleEditText(Context context, JSONObject componentObject, EditText editText) {
        GradientDrawable drawable = new GradientDrawable();
        String strokeColor = "";
        strokeColor = getStringAttribute(componentObject, "border_color");
        String fillColor = "";
        fillColor = getStringAttribute(componentObject, "bgcolor");
        if (strokeColor != null && !strokeColor.isEmpty()) {
            try {
                drawable.setStroke(3, Color.parseColor(strokeColor));
            } catch (Exception exception) {
                UpshotModule.logException(exception);
            }
        }

        // Transparent is the fallback, so an edit text with a missing or malformed bgcolor loses
        // its earlier background instead of keeping it.
        int color = Color.TRANSPARENT;
        if (fillColor != null && !fillColor.isEmpty()) {
            try {
                color = Color.parseColor(fillColor);
            } catch (Exception exception) {
                UpshotModule.logException(exception);
            }
        }

        drawable.setCornerRadius(8);
        drawable.setColor(color);
        editText.setBackground(drawable);

        applyFont(context, editText, componentObject);
        applyTextSize(context, editText, componentObject);
        applyTextColor(context, editText, componentObject);
    }

    /**
     * Button extends TextView, so both branches call the same setter; views that are not TextViews
     * ignore the colour.
     */
    public final void applyTextColor(Context context, View view, JSONObject jsonObject) {
        String colorHex = getStringAttribute(jsonObject, "color");

        if (!TextUtils.isEmpty(colorHex)) {
            try {
                if (view instanceof Button) {
                    ((Button) view).setTextColor(Color.parseColor(colorHex));
                } else if (view instanceof TextView) {
                    ((TextView) view).setTextColor(Color.parseColor(colorHex));
                }
            } catch (Exception exception) {
                UpshotModule.logException(exception);
            }
        }
    }

    /**
     * setTextSize(float) takes scaled pixels, so 14 means 14sp. A missing key therefore sets 14
     * rather than leaving the current size, and an unparseable "size" string sets 0.
     */
    public final void applyTextSize(Context context, View view, JSONObject jsonObject) {
        int textSize = readIntAttribute(jsonObject, "size");
        try {
            if (view instanceof Button) {
                ((Button) view).setTextSize(textSize);
            } else if (view instanceof TextView) {
                ((TextView) view).setTextSize(textSize);
            }

        } catch (Exception exception) {
            UpshotModule.logException(exception);
        }
    }

    /**
     * Tries an asset first and a font resource second: "Roboto" becomes the asset path
     * fonts/Roboto.ttf, and if that cannot be loaded, the resource named Roboto in res/font is
     * tried. If both fail, the view keeps its typeface.
     */
    public final void applyFont(Context context, View view, JSONObject jsonObject) {
        String fontName = getStringAttribute(jsonObject, "font_name");
        if (!TextUtils.isEmpty(fontName)) {
            Typeface tf = null;
            try {
                // A name that already contains ".ttf" is used as it is, so "Roboto.ttf" does not
                // become "Roboto.ttf.ttf".
                if (!fontName.contains(".ttf")) {
                    fontName = fontName + ".ttf";
                }
                String fontPath = "fonts/" + fontName;
                tf = Typeface.createFromAsset(context.getAssets(), fontPath);
            } catch (Exception exception) {
                UpshotModule.logException(exception);
            }

            // Typeface.createFromAsset throws for a missing asset, so in that case tf is still
            // null here and the resource lookup runs.
            if (tf == null) {
                try {
                    // The font resource is looked up by the name without the ".ttf" suffix, as a
                    // resource name carries no file extension.
                    int fontRId = getFontResourceId(context, fontName.replace(".ttf", ""), context.getPackageName());
                    // With an id of 0, ResourcesCompat.getFont throws Resources.NotFoundException,
                    // which is caught and logged, leaving tf null.
                    tf = ResourcesCompat.getFont(context, fontRId);
                } catch (Exception exception) {
                    UpshotModule.logException(exception);
                }
            }

            if (tf != null) {
                if (view instanceof Button) {
                    ((Button) view).setTypeface(tf);
                } else if (view instanceof TextView) {
                    ((TextView) view).setTypeface(tf);
                }
            }
        }

    }

    /**
     * Uses the same extension stripping as applyBackgroundImage, but the drawable goes into the
     * image of an ImageView or ImageButton rather than its background.
     */
    public final void applyImageFromJson(Context context, View view, JSONObject jsonObject) {
        String imageFileName = getImageFileName(jsonObject, "image");
        setImageFromResource(context, imageFileName, view);
    }

    /**
     * The name is used as given, with no extension stripping, so a value like "bg.png" finds no
     * drawable and the background is kept.
     */
    public void applyLayoutBackground(Context context, String backgroundImageName, RelativeLayout mainLayout) {
        setBackgroundFromResource(context, backgroundImageName, mainLayout);
    }

    public void applyImageViewBackground(Context context, String backgroundImageName, ImageView imageView) {
        setBackgroundFromResource(context, backgroundImageName, imageView);
    }

    /**
     * Defers the styling until the button has a measured height. On the first global layout, the
     * height is reduced by 7 pixels, for example from 48 to 41, and a rectangle filled with
     * backgroundColor and bordered in selectedTaskColor is set as the background.
     */
    public void applyButtonHeightStyle(Button buttonView, int backgroundColor, int selectedTaskColor) {
        ViewTreeObserver vto = buttonView.getViewTreeObserver();

        ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                ViewGroup.LayoutParams layoutParams = buttonView.getLayoutParams();
                layoutParams.height = buttonView.getHeight() - 7;
                buttonView.setLayoutParams(layoutParams);

                boolean drawBorder = true;
                buttonView.setBackground(buildShapeDrawable(backgroundColor, selectedTaskColor, drawBorder));

                // Removing the listener makes it run once; left in place, the setLayoutParams call
                // would cause another layout pass and shrink the button by another 7 pixels each
                // time. The observer is fetched afresh because the one captured at registration
                // may no longer be alive, and removing from a dead observer throws
                // IllegalStateException.
                if (buttonView.getViewTreeObserver().isAlive()) {
                    buttonView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        };

        vto.addOnGlobalLayoutListener(globalLayoutListener);
    }

    /**
     * The stroke width of 2 is in pixels, and with drawBorder false the selected colour is not
     * used at all.
     */
    public final Drawable buildShapeDrawable(int backgroundColor, int selectedTaskColor, boolean drawBorder) {
        GradientDrawable bgDrawable = new GradientDrawable();
        bgDrawable.setShape(GradientDrawable.RECTANGLE);
        bgDrawable.setColor(backgroundColor);
        int strokeColor = selectedTaskColor;
        if (drawBorder) {
            bgDrawable.setStroke(2, strokeColor);
        }
        return bgDrawable;
    }
}
