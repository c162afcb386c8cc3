/*
 * Builds the first add-ons page, one row per SSR type in the offers the callback publishes. Each
 * load request fetches SSR data from the server and hands the pre-booking details and the
 * availability to the callback, which republishes the offers. Every new offers list rebuilds the
 * rows. A type that includes a WCHR offer opens the wheelchair screen, and any other type opens
 * that type's passenger list. Continue opens the review page.
 */
package addons;

import android.content.Intent;

import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.Set;

import in.solsavia.android.data.local.booking.model.ssrs.response.GetSSRDetail;
import in.solsavia.android.data.remote.booking.repo.BookingRequestManager;
import in.solsavia.android.ui.modules.topUps.AddOnPageFragment;
import in.solsavia.android.ui.modules.topUps.wheelChairAssistance.WheelChairAssistanceActivity;
import util.StringResources;

/** The add-ons screen's first page: a row a kind of add-on offered on the booking (wheelchairs open their own screen); continue reviews what was bought. */
public class AddOnListingFragment extends AddOnPageFragment<AddOnSource> {

    @Override
    protected Class<AddOnSource> getViewModelClass() {
        return AddOnSource.class;
    }

    @Override
    protected void onPageReady() {
        // Registers this page's view model with the callback, so that a purchase made later can
        // reset its initialized flag.
        callback.setAddOnSource(viewModel);
        // Each value posted to the load request starts one fetch. On success, the callback stores
        // the booking and availability and then emits new offers.
        callback.getLoadRequest().observe(getViewLifecycleOwner(), load -> callback.execute(true, true,
                BookingRequestManager.getInstance().getSsrDataFromServer(),
                data -> callback.onSsrData(BookingRequestManager.getInstance().getPreBookingDetails(), data.getSsrAvailability()), null));
        callback.getOffers().observe(getViewLifecycleOwner(), offers -> {
            // Rows are cleared before each rebuild, so repeated offer lists do not pile up
            // duplicates.
            clearRows(StringResources.getString("addOns"));
            // LinkedHashSet keeps types in first-seen order. The wheelchairs set only needs
            // membership checks, so a HashSet is enough.
            Set<String> types = new LinkedHashSet<>(), wheelchairs = new HashSet<>();
            for (GetSSRDetail ssr : offers) if (ssr.getSsrType() != null) types.add(ssr.getSsrType());
            // Example: if a type holds a WCHR offer, that type's whole row goes to the wheelchair
            // screen.
            for (GetSSRDetail ssr : offers) if ("WCHR".equals(ssr.getSsrCode())) wheelchairs.add(ssr.getSsrType());
            for (String type : types) {
                addRow(type, v -> {
                    // Wheelchairs (WCHR) are asked for on their own screen, a passenger and journey each.
                    if (wheelchairs.contains(type)) {
                        startActivity(new Intent(requireContext(), WheelChairAssistanceActivity.class));
                        return;
                    }
                    // These flags are set before the page opens, so the listing knows an edit is
                    // under way.
                    viewModel.isEditing = true;
                    callback.setSourceActive(true);
                    open(PassengerListFragment.of(type));
                });
            }
        });
        // Continue does not depend on any selection and always opens a new review page.
        showButton(StringResources.getString("continue"), v -> open(new ReviewFragment()));
    }
}
