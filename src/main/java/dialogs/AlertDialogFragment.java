package dialogs;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import resource.AlertResult;
import util.StringResources;

/**
 * The app's alert: an optional title, a message and one or two buttons. The tapped button is
 * reported to the DialogListener with an AlertResult of the message and the request code, or to an
 * OnButtonClickListener.
 */
public class AlertDialogFragment extends DialogFragment {

    public static final String TAG = "AlertDialogFragment";
    private static final String TITLE = "title", MESSAGE = "message", POSITIVE = "positive", NEGATIVE = "negative",
            REQUEST_CODE = "request_code";

    /** Told which button closed the dialog. */
    public interface DialogListener {
        void onButtonClicked(boolean positive, AlertResult result);
    }

    /** Told of a tap on the positive or the negative button. */
    public interface OnButtonClickListener {
        void onPositiveClick();

        void onNegativeClick();
    }

    /** What the seat dialogs do: leave the seat map, or go on without seats. */
    public interface SeatActions {
        void navigateBack();

        void skipSeats();
    }

    private DialogListener listener;
    private OnButtonClickListener buttonListener;

    public void setListener(DialogListener listener) {
        this.listener = listener;
    }

    /** A message with an OK button; the listener gets an AlertResult of the message and requestCode. */
    public void showAlert(Context context, String message, int requestCode, boolean cancelable) {
        show(context, null, message, null, null, requestCode, cancelable);
    }

    /** A titled message with one button of the given text. */
    public void showInfoDialog(Context context, String title, String message, String buttonText, boolean cancelable) {
        show(context, title, message, buttonText, null, -1, cancelable);
    }

    /** A titled question with a positive and (when negativeText is not null) a negative button. */
    public static void show(Context context, String title, String message, String positiveText, String negativeText,
                            OnButtonClickListener listener, boolean cancelable) {
        AlertDialogFragment dialog = new AlertDialogFragment();
        dialog.buttonListener = listener;
        dialog.show(context, title, message, positiveText, negativeText, -1, cancelable);
    }

    /** Leave the seat map with seats chosen? Yes leaves through the view model. */
    public void showSeatExitDialog(Context context, SeatActions viewModel, boolean cancelable) {
        buttonListener = onPositive(viewModel::navigateBack);
        show(context, StringResources.getString("greyAlertSubHeader"), StringResources.getString("seatExitAlert"),
                StringResources.getString("yes"), StringResources.getString("no"), -1, cancelable);
    }

    /** Go on without seats? Yes skips them. */
    public void showSeatSkipDialog(Context context, SeatActions viewModel, boolean cancelable) {
        buttonListener = onPositive(viewModel::skipSeats);
        show(context, StringResources.getString("greyAlertSubHeader"), StringResources.getString("seatSkipAlert"),
                StringResources.getString("yes"), StringResources.getString("no"), -1, cancelable);
    }

    /** Add-ons are offered for the flight: yes goes on to them. */
    public void showAddOnDialog(Context context, SeatActions viewModel) {
        buttonListener = onPositive(viewModel::navigateBack);
        show(context, StringResources.getString("addOns"), StringResources.getString("addOnAvailableAlert"),
                StringResources.getString("yes"), StringResources.getString("no"), -1, true);
    }

    private static OnButtonClickListener onPositive(Runnable action) {
        return new OnButtonClickListener() {
            @Override
            public void onPositiveClick() {
                action.run();
            }

            @Override
            public void onNegativeClick() {
            }
        };
    }

    private void show(Context context, String title, String message, String positive, String negative,
                      int requestCode, boolean cancelable) {
        Bundle args = new Bundle();
        args.putString(TITLE, title);
        args.putString(MESSAGE, message);
        args.putString(POSITIVE, positive);
        args.putString(NEGATIVE, negative);
        args.putInt(REQUEST_CODE, requestCode);
        setArguments(args);
        setCancelable(cancelable);
        if (context instanceof FragmentActivity && !((FragmentActivity) context).isFinishing()) {
            show(((FragmentActivity) context).getSupportFragmentManager(), TAG);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Bundle args = requireArguments();
        AlertDialog.Builder builder = new AlertDialog.Builder(requireContext())
                .setTitle(args.getString(TITLE))
                .setMessage(args.getString(MESSAGE))
                .setPositiveButton(args.getString(POSITIVE) != null ? args.getString(POSITIVE) : getString(android.R.string.ok),
                        (d, which) -> onButton(true));
        if (args.getString(NEGATIVE) != null) {
            builder.setNegativeButton(args.getString(NEGATIVE), (d, which) -> onButton(false));
        }
        return builder.create();
    }

    private void onButton(boolean positive) {
        Bundle args = requireArguments();
        if (listener != null) {
            listener.onButtonClicked(positive, new AlertResult(args.getString(MESSAGE), args.getInt(REQUEST_CODE)));
        }
        if (buttonListener != null) {
            if (positive) {
                buttonListener.onPositiveClick();
            } else {
                buttonListener.onNegativeClick();
            }
        }
    }
}
