package core;

import com.zenrovex.indiasdk.R;

/** Layouts of the payment options screens (both forms share one). */
public final class LayoutResources {
    public static final int payOptions = R.layout.activity_pay_options;
    public static final int payOptionsList = R.layout.activity_pay_options;
}
