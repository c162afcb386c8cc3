package in.solsavia.android.ui.modules.payment;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.Observable;
import androidx.lifecycle.ViewModelProvider;

import fare.FareSummary;
import in.solsavia.android.R;
import in.solsavia.android.data.local.payment.model.ExpandableParentItemModel;
import in.solsavia.android.databinding.FragmentPaymentOptionsBinding;
import in.solsavia.android.ui.base.BaseActivity;
import in.solsavia.android.ui.base.BaseFragment;
import in.solsavia.android.ui.base.Navigator;
import in.solsavia.android.ui.modules.bookingDetail.viewModel.PaymentOptionsViewModel;
import util.StringResources;
import utils.CollectionUtils;

/** The payment options of PaymentActivity: its view model takes the choice, and the gateways' answers come back here. */
public class PaymentOptionsFragment extends BaseFragment<FragmentPaymentOptionsBinding, PaymentOptionsViewModel> {

    @Override
    protected int getLayout() {
        return R.layout.fragment_payment_options;
    }

    @Override
    protected Class<PaymentOptionsViewModel> getViewModelClass() {
        return PaymentOptionsViewModel.class;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel.navigatorHelper = new Navigator(requireActivity());
        viewModel.setFareSummary(new ViewModelProvider(requireActivity()).get(FareSummary.class));
        // Once the booking is held, the method picked (onPaymentClick) goes on to pay; errors show on the screen.
        viewModel.getStatusEvent().observe(this, mode -> viewModel.onPaymentMethodSelected(viewModel.getSelectedPaymentMethod()));
        BaseActivity<?, ?> host = (BaseActivity<?, ?>) requireActivity();
        viewModel.getStateLiveData().observe(this, state -> {
            if (state != null && state.isError()) host.showError(state.getMessage());
        });
        viewModel.getErrorMessage().observe(this, message -> {
            if (message != null) host.showSnackBar(message);
        });
        // Pay later (3000): the lender's page opens; its answer comes back to the screen under request 1002.
        viewModel.getTriggerEventToView().observe(this, event -> {
            if (event != null && event == 3000)
                host.startActivityForResult(new Intent(host, PaymentFNPLWebActivity.class).putExtra("weburl", viewModel.redirectUrl), 1002);
        });
    }

    /** The options show once loaded (bindPaymentOptions); the pay button shows the amount due and pays the option opened. */
    private final Observable.OnPropertyChangedCallback show = new Observable.OnPropertyChangedCallback() {
        @Override
        public void onPropertyChanged(Observable sender, int propertyId) {
            if (sender != viewModel) PaymentOptionsViewModel.bindPaymentOptions(binding.listPaymentOptions, viewModel,
                    viewModel.getPaymentOptionsLoaded().get(), viewModel.isHoldPaymentFlow());
            binding.buttonPay.setText(String.format(StringResources.getString("payUAmountCount"),
                    CollectionUtils.formatAmount(viewModel.getCurrencyCode(), viewModel.getTotalPayableAmount())));
        }
    };
    private ExpandableParentItemModel opened;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewModel.getPaymentOptionsLoaded().addOnPropertyChangedCallback(show);
        viewModel.addOnPropertyChangedCallback(show);
        show.onPropertyChanged(null, 0);
        binding.listPaymentOptions.setOnGroupExpandListener(position ->
                opened = (ExpandableParentItemModel) binding.listPaymentOptions.getExpandableListAdapter().getGroup(position));
        binding.buttonPay.setOnClickListener(v -> {
            if (opened != null) viewModel.onPaymentClick(opened);
        });
    }

    @Override
    public void onDestroyView() {
        viewModel.getPaymentOptionsLoaded().removeOnPropertyChangedCallback(show);
        viewModel.removeOnPropertyChangedCallback(show);
        super.onDestroyView();
    }

    public PaymentOptionsViewModel getPresenter() {
        return viewModel;
    }

    /** The gateway web form's answer: its encrypted response and the order number, confirmed with the airline. */
    public void onRazorPayResponse(String encResp, String orderNo) {
        viewModel.onWebCallbackReceived(encResp, orderNo);
    }

    /** The pay-later lender's answer (request 1002, method SK): confirmed with the airline, which then commits the booking. */
    public void onCcAvenueResponse(String encResp) {
        viewModel.confirmSankashFnpl(encResp);
    }

    public void onBackRequested() {
        requireActivity().finish();
    }
}
