package in.dortarix.hypercheckoutlite;

public final class R {
    private R() {
    }

    public static final class string {
        private string() {
        }

        public static final int hyper_checkout_lite_build_version = 2131820767;
        public static final int hyper_checkout_lite_version = 2131820768;
    }
}
