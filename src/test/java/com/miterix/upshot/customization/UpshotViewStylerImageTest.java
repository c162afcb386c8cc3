package com.miterix.upshot.customization;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.graphics.drawable.BitmapDrawable;
import android.widget.RelativeLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** The styler's background images, drawn with real graphics (the default mode decodes any resource to a fake bitmap). Kept out of the SDK tests, whose stand-in server one sandbox holds. */
@RunWith(RobolectricTestRunner.class)
@Config(sdk = 35, application = Application.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UpshotViewStylerImageTest {

    @Test
    public void shapeDrawableBecomesTheScaledBackground() {
        RelativeLayout layout = new RelativeLayout(RuntimeEnvironment.getApplication());
        new UpshotViewStyler().setScaledBackgroundImage(layout.getContext(), "rounded_corners_blue", layout);
        assertEquals(300, ((BitmapDrawable) layout.getBackground()).getBitmap().getWidth());
    }
}
