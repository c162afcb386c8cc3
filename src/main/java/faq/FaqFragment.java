/*
 * Inflates one item per question into the faq_list container, showing the answer only while the
 * model marks that item as open. A tap hands the position to the view model, then rereads the same
 * model object's flag to show or hide the answer. The open state therefore lives in the model
 * objects, not in the views.
 */
package faq;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import faqviewmodel.FaqViewModel;
import in.solsavia.android.R;
import in.solsavia.android.data.local.contactUs.model.FaqModel;
import in.solsavia.android.databinding.FragmentFaqBinding;
import in.solsavia.android.ui.base.BaseFragment;

/** The questions, each showing its answer while open. */
public class FaqFragment extends BaseFragment<FragmentFaqBinding, FaqViewModel> {
    public static final String TAG = "FaqFragment";

    @Override
    protected int getLayout() {
        return R.layout.fragment_faq;
    }

    @Override
    protected Class<FaqViewModel> getViewModelClass() {
        return FaqViewModel.class;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        LinearLayout list = view.findViewById(R.id.faq_list);
        // Items are added once, when the view is created; later changes to the list do not appear
        // until the view is rebuilt.
        for (int i = 0; i < viewModel.getFaqs().size(); i++) {
            FaqModel faq = viewModel.getFaqs().get(i);
            View item = getLayoutInflater().inflate(R.layout.item_faq, list, false);
            TextView answer = item.findViewById(R.id.tv_answer);
            ((TextView) item.findViewById(R.id.title)).setText(faq.getQuestion());
            answer.setText(faq.getAnswer());
            answer.setVisibility(faq.isItemClicked() ? View.VISIBLE : View.GONE);
            // The lambda needs an effectively final copy of the loop index.
            int position = i;
            item.setOnClickListener(v -> {
                viewModel.onFaqClick(position);
                // Visibility is read after onFaqClick has run, so whatever that call does to this
                // item's flag decides whether the answer shows.
                answer.setVisibility(faq.isItemClicked() ? View.VISIBLE : View.GONE);
            });
            list.addView(item);
        }
    }
}
