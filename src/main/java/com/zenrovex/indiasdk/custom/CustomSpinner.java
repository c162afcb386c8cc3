/*
 * A spinner whose getSelectedItemPosition reports 0 while performClick opens the dropdown, and
 * reports the real selection at all other times.
 */
package com.zenrovex.indiasdk.custom;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatSpinner;

public class CustomSpinner extends AppCompatSpinner {

    /**
     * Set false only for the length of performClick.
     */
    private boolean selectionEnabled = true;

    public CustomSpinner(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override public int getSelectedItemPosition() {
        if (!selectionEnabled) return 0;
        return super.getSelectedItemPosition();
    }

    // Reports position 0 while the dropdown is being opened
    @Override public boolean performClick() {
        selectionEnabled = false;
        boolean performClick = super.performClick();
        selectionEnabled = true;
        return performClick;
    }
}
