package addons;

import in.solsavia.android.ui.modules.topUps.AddOnOffersFragment;

/** The add-ons' Insurance offers (SSR type Insurance). */
public class InsuranceFragment extends AddOnOffersFragment {
    public static final String SSR_TYPE = "Insurance";
}
