/*
 * Lists payment options as buttons in a vertical layout built in code, taking the options from the
 * fragment's arguments or from the activity's PaymentViewModel. A tap records the chosen option on
 * the activity's PayOptionsViewModel and builds a CCPayDataModel from the PaymentViewModel's
 * transaction data plus the option. It then passes that model to startPayment. Both view models
 * are activity-scoped, so the transaction data must be in the PaymentViewModel before an option is
 * tapped.
 */
package fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.zenrovex.indiasdk.PaymentViewModel;
import com.zenrovex.indiasdk.model.CCCTCModel;
import com.zenrovex.indiasdk.model.CCPayDataModel;
import com.zenrovex.indiasdk.model.CCTransModel;

import java.util.ArrayList;

import viewmodel.PayOptionsViewModel;

/** The payment options of the order, one button each: choosing one shows its summary and opens the bank page. */
public class PayOptionsFragment extends Fragment {
    public static PayOptionsFragment newInstance() {
        return new PayOptionsFragment();
    }

    /** The options (Bundles with "name"): from the arguments, else from the screen's order. */
    ArrayList options() {
        Bundle args = getArguments();
        // The arguments win only when they hold the "paymentOption" key; each element must be a
        // Bundle, since onCreateView casts it.
        return args != null && args.containsKey("paymentOption") ? args.getParcelableArrayList("paymentOption")
                : new ViewModelProvider(requireActivity()).get(PaymentViewModel.class).getOptions();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(requireContext());
        list.setOrientation(LinearLayout.VERTICAL);
        ArrayList options = options();
        // A null list shows no buttons rather than failing.
        for (Object option : options == null ? new ArrayList() : options) {
            String name = ((Bundle) option).getString("name");
            Button button = new Button(requireContext());
            button.setText(name);
            button.setOnClickListener(v -> choose(name));
            list.addView(button);
        }
        return list;
    }

    private void choose(String option) {
        PayOptionsViewModel options = new ViewModelProvider(requireActivity()).get(PayOptionsViewModel.class);
        CCTransModel trans = new ViewModelProvider(requireActivity()).get(PaymentViewModel.class).getTransData();
        // Posted before startPayment, so observers of this data see the choice before the payment
        // begins.
        options.getCtcLiveData().setValue(new CCCTCModel(0, option));
        CCPayDataModel payData = new CCPayDataModel();
        payData.setOrderId(trans.getOrderId());
        payData.setCurrency(trans.getCurrency());
        payData.setAmount(trans.getAmount());
        payData.setAccessCode(trans.getAccessCode());
        payData.setResponseHash(trans.getResponseHash());
        payData.setTId(trans.getTid());
        // The option travels as an extra "payment_option" field beside the order's own fields.
        payData.put("payment_option", option);
        options.startPayment(requireContext().getApplicationContext(), payData);
    }
}
