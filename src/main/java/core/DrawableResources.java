package core;

import com.zenrovex.indiasdk.R;

/** Images of the payment options screens. */
public final class DrawableResources {
    public static final int iconDrawable = R.drawable.zen_icon;
}
