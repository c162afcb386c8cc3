package core;

import com.zenrovex.indiasdk.R;

/** Texts of the payment options screens. */
public final class StringResources {
    public static final int amountFormat = R.string.zen_amount_format;
    public static final int titleLabel = R.string.zen_title_label;
}
