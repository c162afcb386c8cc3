/*
 * A TextView in the shared OpenSans face with normal style; it is built only in code, since it
 * lacks an AttributeSet constructor.
 */
package com.quadavan.custom.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public class TextViewOpenSansRegular extends TextView {
    public TextViewOpenSansRegular(Context context) {
        super(context);
        setTypeface(OpenSansFont.get(context), Typeface.NORMAL);
    }
}
