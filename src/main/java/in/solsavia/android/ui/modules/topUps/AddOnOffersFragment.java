/*
 * Fills one page of the add-ons flow with the offers of the SSR type passed as its argument, each
 * priced for the current passenger. A tap applies that SSR through the shared callback's execute.
 * The add-on source's isInitialized flag is set true before the request and set back to false only
 * if the request fails. On success the callback is told the offer was bought.
 */
package in.solsavia.android.ui.modules.topUps;

import android.os.Bundle;

import in.solsavia.android.data.local.booking.model.ssrs.response.GetSSRDetail;
import in.solsavia.android.data.remote.booking.repo.BookingRequestManager;
import in.solsavia.android.ui.base.BaseViewModel;

/** The offers of one kind (argument "type", an SSR type) for the picked passenger, with their prices; a tap buys one. */
public class AddOnOffersFragment extends AddOnPageFragment<BaseViewModel> {
    public static final String TYPE = "type";

    /**
     * Reuses the given instance rather than creating one, and replaces its arguments. Call this
     * before the page is shown: onPageReady reads TYPE through requireArguments, which throws if
     * no arguments were set.
     */
    public static AddOnOffersFragment of(AddOnOffersFragment page, String type) {
        Bundle args = new Bundle();
        args.putString(TYPE, type);
        page.setArguments(args);
        return page;
    }

    @Override
    protected void onPageReady() {
        String type = requireArguments().getString(TYPE);
        clearRows(type);
        for (GetSSRDetail ssr : callback.getOffers(type)) {
            // Worked out again for each offer. With no current passenger, the price is asked for
            // with a null passenger key.
            String key = callback.getCurrentPassenger() == null ? null : callback.getCurrentPassenger().getKey();
            addRow(ssr.getName() + "  " + ssr.getPrice(callback.getCurrency(), key), v -> buy(ssr));
        }
    }

    private void buy(GetSSRDetail ssr) {
        // A successful purchase leaves the flag true; only the error path resets it.
        if (callback.getAddOnSource() != null) callback.getAddOnSource().isInitialized = true;
        callback.execute(true, true, BookingRequestManager.getInstance().applySSRS(callback.toApply(ssr), false),
                result -> callback.onBought(ssr), error -> {
                    if (callback.getAddOnSource() != null) callback.getAddOnSource().isInitialized = false;
                });
    }
}
