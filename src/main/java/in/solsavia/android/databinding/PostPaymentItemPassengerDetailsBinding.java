package in.solsavia.android.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import in.solsavia.android.R;

public class PostPaymentItemPassengerDetailsBinding extends PlainLayoutBinding {
    public final TextView chargeText;
    public final ViewPager viewPager;
    private FragmentManager fragmentManager;

    public PostPaymentItemPassengerDetailsBinding(androidx.databinding.DataBindingComponent component, View root) {
        super(component, root);
        chargeText = root.findViewById(R.id.charge_text);
        viewPager = root.findViewById(R.id.viewPager);
    }

    /** What the layout shows of its view model. */
    public interface Model {
        String getChargeText();
    }

    public void setViewModel(Model viewModel) {
        chargeText.setText(viewModel.getChargeText());
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    /** The change-charge note shows only when the booking is reviewed before a change. */
    public void setIsReviewBooking(boolean reviewBooking) {
        chargeText.setVisibility(reviewBooking ? View.VISIBLE : View.GONE);
    }
}
