/*
 * A TextView in the shared OpenSans face with bold style; it is built only in code, since it lacks
 * an AttributeSet constructor.
 */
package com.quadavan.custom.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

public class TextViewOpenSansSemiBold extends TextView {
    public TextViewOpenSansSemiBold(Context context) {
        super(context);
        setTypeface(OpenSansFont.get(context), Typeface.BOLD);
    }
}
