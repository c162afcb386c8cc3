/*
 * Static helpers used to build and export in-app message views. They convert pixel sizes to sp,
 * render a view into a PNG file, and apply fonts, gravity and bold, italic or underline styles to
 * text views. None of them keeps state, but calling applyTextStyles after applyFont matters, as
 * noted there.
 */
package com.quadavan.activity.inappmessage;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Typeface;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.UnderlineSpan;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.quadavan.activity.inappmessage.pojos.InAppMessage;
import com.quadavan.activity.tutorials.coachmarks.CoachMarkUtils;
import com.quadavan.inbox.InboxManager;
import com.quadavan.utils.BKUtilLogger;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public class ViewStyleUtils {


    /**
     * The value is first scaled by display density as if it were dp, then divided by
     * scaledDensity. With density 2 and scaledDensity 2, 10 becomes 20 / 2 = 10. With a 1.5 font
     * scale, scaledDensity is 3 and 10 becomes 20 / 3 ≈ 6.67. A null context falls back to the
     * system resources.
     */
    public static float pxToSp(float px, Context context) {

        // if context null return system display metrix
        Resources mResources;
        if (context == null) {
            mResources = Resources.getSystem();
        } else {
            mResources = context.getResources();
        }
        // from px to sp
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, px, mResources.getDisplayMetrics()) / mResources.getDisplayMetrics().scaledDensity;
    }


    /**
     * Overwrites iam_image.png in the inbox directory. measure(0, 0) passes UNSPECIFIED for both
     * dimensions, so the view reports its wrap-content size. The bitmap height is that size minus
     * iamViewHeight, and it must stay above 0 or createBitmap throws. The path is returned even
     * when writing the PNG failed.
     */
    public static String captureViewToPng(View viewImplemet, InAppMessage message, int iamViewHeight) {

        String hiddenTempLocation = InboxManager.getInboxDir(viewImplemet.getContext());
        File imagePath = new File(hiddenTempLocation, "iam_image.png");
        BKUtilLogger.showErrorLog("bk_test", "PNG Image path: " + imagePath.getAbsolutePath());
        if (imagePath.exists()) {
            imagePath.delete();
        }
        viewImplemet.measure(0, 0);

        Bitmap.Config conf = Bitmap.Config.ARGB_8888;
        Bitmap bitmap = null;
        if (message.getActivityData().getDisplayType() == 4) {
            bitmap = Bitmap.createBitmap(viewImplemet.getMeasuredWidth(), viewImplemet.getMeasuredHeight() - iamViewHeight, conf);

        } else {
            bitmap = Bitmap.createBitmap(viewImplemet.getMeasuredWidth(), viewImplemet.getMeasuredHeight() - iamViewHeight, conf);
        }
        Canvas canvas = new Canvas(bitmap);
        viewImplemet.draw(canvas);

        try (FileOutputStream out = new FileOutputStream(imagePath)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            e.printStackTrace();
        }

        return imagePath.getAbsolutePath();
    }


    public static void applyFont(Context context, View view, String font) {
        try {
            // The font name is tried first as an asset path, then as a font resource found through
            // CoachMarkUtils. Both failures are swallowed, leaving typeface null, which
            // setTypeface then applies as the default font.
            if (!TextUtils.isEmpty(font)) {
                Typeface typeface = null;
                try {
                    typeface = Typeface.createFromAsset(context.getAssets(), font);
                } catch (Exception e) {

                }
                if (typeface == null) {
                    try {
                        int fontId = CoachMarkUtils.getFontResId(context, font, context.getPackageName());
                        typeface = ResourcesCompat.getFont(context, fontId);
                    } catch (Exception e) {
                    }
                }
                if (view instanceof TextView) {
                    ((TextView) view).setTypeface(typeface);
                } else if (view instanceof Button) {
                    ((Button) view).setTypeface(typeface);
                }

            }

        } catch (Exception e) {
        }
    }

    public static void applyGravity(String textGravity, TextView title) {
        // textGravity must not be null, since switching on a null String throws. Unknown values
        // fall through to centered.
        switch (textGravity) {
            case "left":
                title.setGravity(Gravity.START | Gravity.CENTER_VERTICAL);
                break;
            case "right":
                title.setGravity(Gravity.END | Gravity.CENTER_VERTICAL);

                break;
            case "center":
            default:
                title.setGravity(Gravity.CENTER);
                break;
        }
    }

    /**
     * styles must not be null. Underline spans the whole current text, or the message when the
     * text is empty.
     */
    public static void applyTextStyles(ArrayList<String> styles, TextView title, String message) {

        if (styles.contains("underline")) {
            CharSequence charSequence = title.getText();
            SpannableString content = null;
            if (charSequence != null && charSequence.length() != 0) {
                content = new SpannableString(charSequence);
                content.setSpan(new UnderlineSpan(), 0, charSequence.length(), 0);
            } else {
                content = new SpannableString(message);
                content.setSpan(new UnderlineSpan(), 0, message.length(), 0);
            }
            title.setText(content);
        }

        // setTypeface(null, style) switches to the default typeface in that style, so a font set
        // earlier by applyFont is replaced. With neither bold nor italic present, the typeface is
        // left untouched.
        if (styles.contains("bold") && styles.contains("italic")) {
            title.setTypeface(null, Typeface.BOLD_ITALIC);

        } else if (styles.contains("bold") || styles.contains("italic")) {
            for (int i = 0; i < styles.size(); i++) {
                switch (styles.get(i)) {
                    case "bold":
                        title.setTypeface(null, Typeface.BOLD);
                        break;
                    case "italic":
                        title.setTypeface(null, Typeface.ITALIC);
                        break;
                }
            }
        }
    }

}
