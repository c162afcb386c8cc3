/*
 * A text input layout that switches its EditText background between a normal drawable and an error
 * drawable, depending on whether an error message is set. It draws no box background of its own
 * and shows error text in a colour resource. updateBackground runs after every drawable-state
 * change and after every setError call, so the chosen background is applied again each time.
 */
package com.zenrovex.indiasdk.custom;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.EditText;

import com.zenrovex.indiasdk.R;
import com.google.android.material.textfield.TextInputLayout;

public class CustomTextInputLayout extends TextInputLayout {

    /**
     * Both drawables are loaded once in the constructor and shared across state changes.
     */
    private Drawable defaultBackground, errorBackground;

    public CustomTextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.defaultBackground = getResources().getDrawable(R.drawable.edittext_background);
        this.errorBackground = getResources().getDrawable(R.drawable.edittext_error_background);
        setBoxBackgroundMode(TextInputLayout.BOX_BACKGROUND_NONE);
        setErrorTextColor(ColorStateList.valueOf(context.getResources().getColor(R.color.ccavenuepay_red)));
    }

    @Override
    protected void drawableStateChanged() {
        super.drawableStateChanged();
        // Reapplied after focus and press state changes so the chosen background is set again each
        // time.
        updateBackground();
    }

    @Override
    public void setError(CharSequence error) {
        super.setError(error);
        updateBackground();
    }

    private void updateBackground() {
        EditText editText = getEditText();
        if (editText != null) {
            // A null or empty error selects the default background, so clearing the error restores
            // the normal look.
            editText.setBackground(!TextUtils.isEmpty(getError()) ? errorBackground : defaultBackground);
            Drawable textFieldBackground = editText.getBackground();
            if (textFieldBackground != null) {
                // Clears any colour filter on the newly set drawable so it shows its own colours.
                textFieldBackground.clearColorFilter();
            }
        }
    }
}
