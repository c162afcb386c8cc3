/*
 * Builds the declaration screen in code on top of the bound layout, with the rules text and an
 * agree button stacked in a column. The button calls the view model's declare, which raises an
 * event. The fragment observes that event and ends the activity with RESULT_OK, so the caller
 * learns of the declaration through the activity result.
 */
package dangerousgoods;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import in.solsavia.android.R;
import in.solsavia.android.databinding.FragmentDangerousGoodsBinding;
import in.solsavia.android.ui.base.BaseFragment;
import util.StringResources;

/** The goods a passenger may not carry and the declaration button; declared, the screen closes with RESULT_OK. */
public class DangerousGoodsFragment extends BaseFragment<FragmentDangerousGoodsBinding, DangerousGoodsViewModel> {
    @Override
    protected int getLayout() {
        return R.layout.fragment_dangerous_goods;
    }

    @Override
    protected Class<DangerousGoodsViewModel> getViewModelClass() {
        return DangerousGoodsViewModel.class;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LinearLayout column = new LinearLayout(requireContext());
        column.setOrientation(LinearLayout.VERTICAL);
        TextView rules = new TextView(requireContext());
        rules.setText(StringResources.getString("dangerousGoodsInfo"));
        Button declare = new Button(requireContext());
        declare.setText(StringResources.getString("iAgree"));
        // The click does not finish the screen itself; going through the view model lets
        // handleResult reuse the same event path.
        declare.setOnClickListener(v -> viewModel.declare());
        column.addView(rules);
        column.addView(declare);
        ((ViewGroup) view).addView(column);
        // Observing with the view lifecycle owner stops delivery once the view is destroyed, so
        // finish is not called on a torn-down view.
        viewModel.getTriggerEventToView().observe(getViewLifecycleOwner(), event -> {
            if (event != null && event == DangerousGoodsViewModel.EVENT_DECLARED) {
                requireActivity().setResult(Activity.RESULT_OK);
                requireActivity().finish();
            }
        });
    }
}
