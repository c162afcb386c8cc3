/*
 * Builds the boarding pass screen in code, in a vertical column added to the layout's root. With a
 * journey key in the arguments, it shows one text block that fills when the view model publishes
 * the boarding pass, plus a mail button, and it starts the load only on a fresh creation. Without
 * a journey key, it lists the view model's journeys that have a boarding pass as buttons that open
 * a boarding pass through the navigator, each followed by a bag button when allowed.
 */
package in.solsavia.android.ui.modules.boarding.boardingPass;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import boardingpass.BoardingPassListener;
import boardingpass.BoardingPassViewModel;
import in.solsavia.android.R;
import in.solsavia.android.data.local.boarding.model.boardingPass.response.IndigoBoardingPass;
import in.solsavia.android.data.local.boarding.model.boardingPass.response.IndigoBookingBoardingPassRoute;
import in.solsavia.android.data.local.bookingDetail.model.response.Journey_;
import in.solsavia.android.data.remote.booking.model.mail.request.SendMailRequest;
import in.solsavia.android.databinding.FragmentBoardingPassBinding;
import in.solsavia.android.ui.base.BaseFragment;
import in.solsavia.android.ui.base.Navigator;
import in.solsavia.android.ui.modules.bagDeclaration.BagDeclarationActivity;
import util.StringResources;

/**
 * The boarding passes of a journey ("pnr", "journey_key"), each passenger's, with the e-mail button; given no journey, the journeys that have one,
 * each with its bag declaration while check-in bags may still be added.
 */
public class BoardingPassFragment extends BaseFragment<FragmentBoardingPassBinding, BoardingPassViewModel> {
    /**
     * Holds every view this fragment adds, and is made anew on each onViewCreated.
     */
    private LinearLayout column;

    @Override
    protected int getLayout() {
        return R.layout.fragment_boarding_pass;
    }

    @Override
    protected Class<BoardingPassViewModel> getViewModelClass() {
        return BoardingPassViewModel.class;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        column = new LinearLayout(requireContext());
        column.setOrientation(LinearLayout.VERTICAL);
        ((ViewGroup) view).addView(column);
        Bundle args = getArguments();
        // The journey key alone picks the mode: a pnr without it, or no arguments at all, leads to
        // the journey list.
        if (args != null && args.getString("journey_key") != null) {
            TextView pass = new TextView(requireContext());
            column.addView(pass);
            Button mail = new Button(requireContext());
            mail.setText(StringResources.getString("emailBoardingPass"));
            mail.setOnClickListener(v -> {
                // A host activity that implements the callback takes the mail request; otherwise
                // the fragment's own sendMail hands it to the view model.
                if (getActivity() instanceof BoardingPassListener.Callback) ((BoardingPassListener.Callback) getActivity()).sendMail(new SendMailRequest());
                else sendMail(new SendMailRequest());
            });
            column.addView(mail);
            viewModel.getBoardingPass().observe(getViewLifecycleOwner(), route -> {
                // Each passenger's pass: name, flight, seat, boarding time and sequence.
                StringBuilder text = new StringBuilder(StringResources.getString("boardingPass") + "\n" + args.getString("pnr"));
                // The published value is cast to the Indigo route type, and each pass becomes one
                // line of fields joined by two spaces, under the title and the pnr.
                for (IndigoBoardingPass p : ((IndigoBookingBoardingPassRoute) route).getBoardingPasses()) {
                    text.append("\n").append(p.getUserName().trim()).append("  ").append(p.getFlightNo()).append("  ").append(p.getSeatNo())
                            .append("  ").append(p.getBoardingTime()).append("  ").append(p.getSequenceNo());
                }
                pass.setText(text);
            });
            // Loading only when there is no saved state keeps a recreated screen from requesting
            // the pass again.
            if (savedInstanceState == null) viewModel.loadBoardingPass(args.getString("pnr"), args.getString("journey_key"));
        } else {
            // The list is read once here and not observed, so it shows the journeys held when the
            // view was created.
            for (Journey_ journey : viewModel.getJourneysWithBoardingPass()) {
                Button item = new Button(requireContext());
                item.setText(journey.getBookingPnr() + " " + journey.getDesignator().getOrigin() + " - " + journey.getDesignator().getDestination());
                item.setOnClickListener(v -> {
                    Bundle extras = new Bundle();
                    extras.putString("pnr", journey.getBookingPnr());
                    extras.putString("psngr_last_name", journey.getUserLastName());
                    // The same keys this fragment reads in its journey mode (pnr, journey_key) are
                    // put here, along with the passenger's last name.
                    extras.putString("journey_key", journey.getJourneyKey());
                    new Navigator(requireActivity()).openBoardingPass(extras);
                });
                column.addView(item);
                // The bag button is offered only when adding check-in bags is enabled for the
                // journey and no bag has been added yet.
                if (journey.isAddCheckIBaggageEnabled() && !journey.isCheckInBagAdded()) {
                    Button bags = new Button(requireContext());
                    bags.setText(StringResources.getString("addCheckInBag"));
                    bags.setOnClickListener(v -> startActivity(new Intent(requireContext(), BagDeclarationActivity.class)
                            .putExtra("pnr", journey.getBookingPnr()).putExtra("journey_key", journey.getJourneyKey())));
                    column.addView(bags);
                }
            }
        }
    }

    /**
     * Passes the request straight to the view model; the mail button also falls back to this when
     * the host does not take the request.
     */
    public void sendMail(SendMailRequest sendMailRequest) {
        viewModel.sendMail(sendMailRequest);
    }
}
