package com.zenrovex.indiasdk;

/** Resources of the payment SDK screens; every number is pinned in res/values/public_sdks.xml. */
public final class R {
    private R() { }

    public static final class drawable {
        public static final int ccavenuepay_visa = 0x7f025800;
        public static final int ccavenuepay_mastercard = 0x7f025801;
        public static final int ccavenuepay_amex = 0x7f025802;
        public static final int ccavenuepay_discover = 0x7f025803;
        public static final int ccavenuepay_diners = 0x7f025804;
        public static final int ccavenuepay_jcb = 0x7f025805;
        public static final int ccavenuepay_unknown_card = 0x7f025806;
        public static final int ccavenuepay_rupay = 0x7f025807;
        public static final int ccavenuepay_blank_logo = 0x7f025808;
        public static final int edittext_background = 0x7f025809;
        public static final int edittext_error_background = 0x7f02580a;
        public static final int zen_icon = 0x7f02580b;
    }

    public static final class color {
        public static final int ccavenuepay_red = 0x7f105800;
    }

    public static final class layout {
        public static final int activity_webview = 0x7f035800;
        public static final int activity_pay_options = 0x7f035801;
    }

    public static final class string {
        public static final int zen_amount_format = 0x7f0d5800;
        public static final int zen_title_label = 0x7f0d5801;
    }

    public static final class id {
        public static final int webview = 0x7f090353;
        public static final int toolbar = 0x7f095800;
        public static final int toolbar_amount = 0x7f095801;
        public static final int tv_currency = 0x7f095802;
        public static final int zen_collapsing_toolbar = 0x7f095803;
        public static final int zen_root = 0x7f095804;
        public static final int zen_amount = 0x7f095805;
        public static final int zen_status = 0x7f095806;
        public static final int zen_logo = 0x7f095807;
        public static final int zen_options = 0x7f095808;
        public static final int zen_expand = 0x7f095809;
        public static final int zen_details = 0x7f09580a;
        public static final int zen_arrow = 0x7f09580b;
        public static final int zen_close_arrow = 0x7f09580c;
        public static final int zen_overlay = 0x7f09580d;
        public static final int zen_fragment_container = 0x7f09580e;
        public static final int zen_app_bar = 0x7f09580f;
    }
}
