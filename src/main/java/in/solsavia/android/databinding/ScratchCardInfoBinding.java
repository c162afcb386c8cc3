/*
 * Fills the scratch card info screen from a ScratchCardInfo: the about title and description, the
 * using title, and one text that joins every usage step. setViewModel only wires the back button.
 */
package in.solsavia.android.databinding;

import android.view.View;
import android.widget.TextView;

import in.solsavia.android.R;
import in.solsavia.android.data.remote.scratchCard.ScratchCardInfo;
import in.solsavia.android.data.remote.scratchCard.ScratchCardUsingSteps;
import scratchcard.ScratchCardInfoViewModel;

/** activity_scratch_card_info: what a scratch card is and the steps to use one. */
public class ScratchCardInfoBinding extends PlainLayoutBinding {
    private final TextView aboutTitle, aboutDescription, usingTitle, usingSteps;

    public ScratchCardInfoBinding(androidx.databinding.DataBindingComponent component, View root) {
        super(component, root);
        aboutTitle = root.findViewById(R.id.tv_about_card_title);
        aboutDescription = root.findViewById(R.id.tv_about_card_description);
        usingTitle = root.findViewById(R.id.tv_using_card_title);
        usingSteps = root.findViewById(R.id.tv_using_card_steps);
    }

    public void setInfo(ScratchCardInfo info) {
        // A null info leaves every text as it was.
        if (info == null) return;
        aboutTitle.setText(info.getAbout_card_tittle());
        aboutDescription.setText(info.getAbout_card_description());
        usingTitle.setText(info.getUsing_card_tittle());
        StringBuilder steps = new StringBuilder();
        // Each step becomes one line of title, colon, description. For example, steps (Open, tap
        // it) and (Scratch, reveal) give "Open: tap it\nScratch: reveal\n".
        for (ScratchCardUsingSteps step : info.getUsing_card_steps()) steps.append(step.getTittle()).append(": ").append(step.getDescription()).append('\n');
        // trim drops the final newline, and an empty step list gives an empty text.
        usingSteps.setText(steps.toString().trim());
    }

    public void setViewModel(ScratchCardInfoViewModel viewModel) {
        getRoot().findViewById(R.id.back_button).setOnClickListener(v -> viewModel.onBackClick());
    }
}
