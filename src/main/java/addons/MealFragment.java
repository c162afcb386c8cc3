package addons;

import in.solsavia.android.ui.modules.topUps.AddOnOffersFragment;

/** The add-ons' Meal offers (SSR type Meal). */
public class MealFragment extends AddOnOffersFragment {
    public static final String SSR_TYPE = "Meal";
}
