/*
 * A Button in the shared OpenSans face with bold style; it has only a Context constructor, so it
 * is built in code.
 */
package com.quadavan.custom.fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.Button;

public class ButtonOpenSansSemiBold extends Button {
    public ButtonOpenSansSemiBold(Context context) {
        super(context);
        setTypeface(OpenSansFont.get(context), Typeface.BOLD);
    }
}
