package com.quadavan.custom.fonts;

import android.content.Context;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

/** An OpenSans button whose background (of any colour set later) is clipped to rounded corners. */
public class RoundedButtonOpenSansSemiBold extends ButtonOpenSansSemiBold {
    public RoundedButtonOpenSansSemiBold(Context context) {
        super(context);
        final float radius = 8 * context.getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        setClipToOutline(true);
    }
}
