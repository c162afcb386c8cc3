package addons;

import in.solsavia.android.ui.modules.topUps.AddOnOffersFragment;

/** The add-ons' Baggage offers (SSR type Baggage). */
public class BaggageFragment extends AddOnOffersFragment {
    public static final String SSR_TYPE = "Baggage";
}
