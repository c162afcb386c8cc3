/*
 * Shows passenger details for a booking by copying the booking from an activity-scoped view model
 * into this fragment's own view model, which drives the data-bound layout. When the host is the
 * review booking activity, the review booking view model is the source and the layout is flagged
 * as review mode. Any other host uses the booking detail view model. The fragment also bolds part
 * of the charge text that lies between two localized markers.
 */
package in.solsavia.android.ui.modules.bookingDetail;

import reviewbooking.ReviewBookingViewModel;

import util.StringResources;

import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StyleSpan;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;
import androidx.viewpager.widget.ViewPager;

import in.solsavia.android.databinding.PostPaymentItemPassengerDetailsBinding;

import bookingdetail.BookingDetailViewModel;

import bookingdetail.PassengersDetailsViewModel;

import in.solsavia.android.R;
import in.solsavia.android.data.local.bookingDetail.model.response.IndigoUserBookingRoute;
import in.solsavia.android.ui.base.RemoteConfigManager;
import in.solsavia.android.ui.base.BaseFragment;
import in.solsavia.android.ui.modules.editBooking.reviewBooking.ReviewBookingActivity;

public class PassengersDetailsFragment extends BaseFragment<PostPaymentItemPassengerDetailsBinding, PassengersDetailsViewModel> {

    /**
     * Route updates with no booking are ignored, so the booking set last stays on screen.
     */
    private void loadBookingRoute(IndigoUserBookingRoute bookingRoute) {
        if (bookingRoute == null || bookingRoute.getBooking() == null) {
            return;
        }
        viewModel.setBooking(bookingRoute.getBooking());
    }

    @Override
    protected Class<PassengersDetailsViewModel> getViewModelClass() {
        return PassengersDetailsViewModel.class;
    }

    @Override
    protected int getLayout() {
        return R.layout.post_payment_item_passenger_details;
    }

    @Override
    public String tagValue() {
        return "PassengersDetailsFragment";
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Remote config is passed on only when the host activity provides it.
        if (getActivity() instanceof RemoteConfigManager) {
            viewModel.setRemoteConfig(((RemoteConfigManager) getActivity()).getRemoteConfig());
        }

        binding.setViewModel(viewModel);
        binding.setFragmentManager(getChildFragmentManager());
        // Pending bindings run now, so any text bound to chargeText is in place before it is read
        // for styling below.
        binding.executePendingBindings();

        SpannableString spannableString =
                styleChargeText(((PostPaymentItemPassengerDetailsBinding) binding).chargeText.getText().toString());
        ((PostPaymentItemPassengerDetailsBinding) binding).chargeText.setText(spannableString);

        if (getActivity() != null) {
            BookingDetailViewModel bookingDetailViewModel;
            if (getActivity() instanceof ReviewBookingActivity) {
                // ReviewBookingViewModel is stored in a BookingDetailViewModel variable, so it
                // must extend that class. Either one comes from the activity's store, so this
                // fragment shares the host's instance.
                bookingDetailViewModel = new ViewModelProvider(getActivity()).get(ReviewBookingViewModel.class);
                binding.setIsReviewBooking(true);
            } else {
                bookingDetailViewModel = new ViewModelProvider(getActivity()).get(BookingDetailViewModel.class);
            }
            // The observers are tied to the view lifecycle and stop when the view is destroyed.
            // setDataLoaded runs right after they are registered, not after the first booking
            // arrives.
            bookingDetailViewModel.getBookingRoute().observe(this.getViewLifecycleOwner(), (this::loadBookingRoute));
            viewModel.getBooking().observe(getViewLifecycleOwner(), ((PostPaymentItemPassengerDetailsBinding) binding)::setBooking);
            viewModel.setDataLoaded(true);
        }
        ((PostPaymentItemPassengerDetailsBinding) binding).viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }

            @Override
            public void onPageSelected(int i) {

            }
        });
    }

    /**
     * stylePoint is 7 past the start of the "charged" string and endPoint is one before the start
     * of the "extensionSingapore" string; each is 0 when its string is absent. For example,
     * markers at 10 and 30 make text 17 to 29 bold. A missing end marker gives endPoint 0, so a
     * span is applied only if stylePoint is also 0, and then it is empty.
     */
    private SpannableString styleChargeText(String text) {
        SpannableString spannableString = new SpannableString(text);
        int stylePoint = 0;
        if (text.contains(StringResources.getString("charged"))) {
            stylePoint = text.indexOf(StringResources.getString("charged")) + 7;
        }
        int endPoint = 0;
        if (text.contains(StringResources.getString("extensionSingapore"))) {
            endPoint = text.indexOf(StringResources.getString("extensionSingapore")) - 1;
        }
        if (endPoint >= stylePoint) {
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), stylePoint, endPoint, Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        }
        return spannableString;
    }
}
