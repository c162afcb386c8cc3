package addons;

import in.solsavia.android.ui.modules.topUps.AddOnOffersFragment;

/** The add-ons' Seat offers (SSR type Seat). */
public class SeatFragment extends AddOnOffersFragment {
    public static final String SSR_TYPE = "Seat";
}
