/*
 * An EditText in the shared OpenSans regular face; the two-argument constructor lets XML inflate
 * it, and the one-argument form passes null attributes.
 */
package com.quadavan.custom.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.widget.EditText;

public class EditTextOpenSansRegular extends EditText {
    public EditTextOpenSansRegular(Context context) {
        this(context, null);
    }

    public EditTextOpenSansRegular(Context context, AttributeSet attrs) {
        super(context, attrs);
        setTypeface(OpenSansFont.get(context), Typeface.NORMAL);
    }
}
