/*
 * Activity-scoped state for the three-step card application. The step fragments edit
 * registrationDetails directly, and onSubmitClick chooses its action by which fragment currently
 * sits in frame_parent_fragment. The personal step only validates, then posts EVENT_PROCEED. The
 * other-details step validates and posts the model to the server; onSubmitted then stores the bank
 * check result and posts EVENT_PROCEED again. ResultFragment reads those flags and closes the flow
 * through onDoneClick. setFragmentManager must be called before any submit, because onSubmitClick
 * dereferences the manager.
 */
package registrationviewmodels;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableInt;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.MutableLiveData;

import common.SingleLiveEvent;
import in.solsavia.android.R;
import in.solsavia.android.data.local.rewards.rewardRegistrationModel.RewardRegistrationModel;
import in.solsavia.android.data.remote.sixEReward.model.rewardRegistration.HdfcResponse;
import in.solsavia.android.data.remote.sixEReward.model.rewardRegistration.LoyaltyRegistrationRequest;
import in.solsavia.android.data.remote.sixEReward.repo.RewardRegistrationRequestManger;
import in.solsavia.android.ui.base.BaseViewModel;
import registrationfragments.OtherDetailsFragment;
import registrationfragments.PersonalDetailsFragment;
import util.StringResources;
import util.StringUtils;

/**
 * The card application's form (three steps). Submit checks the step in the frame: personal details valid go on
 * (EVENT_PROCEED); other details valid are sent, and the answer goes on to the result. A failing step reports its
 * first invalid field (a BookingConstants code) and says so.
 */
public class RewardRegistrationViewModel extends BaseViewModel {
    public static final int EVENT_PROCEED = 1, EVENT_CLOSE = 2;
    /**
     * One instance serves the whole flow; the step fragments get it through getRegistrationDetails
     * and write into its public fields.
     */
    private final RewardRegistrationModel registrationDetails = new RewardRegistrationModel();
    private final ObservableInt showTitle = new ObservableInt(2);
    private final SingleLiveEvent<Integer> nextStepEvent = new SingleLiveEvent<>(), backEvent = new SingleLiveEvent<>();
    /**
     * Starts at 0, meaning no invalid field, and is overwritten on every validation, so a step
     * that passes clears the previous error code.
     */
    private final MutableLiveData<Integer> invalidField = new MutableLiveData<>(0);
    private FragmentManager fragmentManager;
    private boolean cibilCheckRequested, cibilCheckSuccessful, resultStepVisible, personalDetailsStepVisible = true, otherDetailsStepVisible, applicationSubmitted;

    public RewardRegistrationViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onFirsTimeUiCreate(Bundle bundle) {
    }

    public void setFragmentManager(FragmentManager fragmentManager) {
        this.fragmentManager = fragmentManager;
    }

    public void onSubmitClick() {
        hideKeyboard();
        // Any other fragment in the frame, such as the result step, makes submit do nothing beyond
        // hiding the keyboard.
        Fragment step = fragmentManager.findFragmentById(R.id.frame_parent_fragment);
        if (step instanceof PersonalDetailsFragment) {
            // On failure nothing is posted, because isValid has already stored the field code and
            // shown the snackbar.
            if (isValid(registrationDetails.validatePersonalDetails())) nextStepEvent.setValue(EVENT_PROCEED);
        } else if (step instanceof OtherDetailsFragment && isValid(registrationDetails.validateUploadDocument())) {
            execute(true, true, RewardRegistrationRequestManger.getInstance().postPersonalDetails(registrationDetails), this::onSubmitted, null);
        }
    }

    /**
     * The code is always stored first, so observers see it even when it is 0. For example, 0
     * returns true with no snackbar, while 7 returns false and shows the snackbar.
     */
    private boolean isValid(int field) {
        invalidField.setValue(field);
        if (field != 0) showSnackBar(StringResources.getString("pleaseEnterValidDetails"));
        return field == 0;
    }

    /** The bank's credit (CIBIL) check ran when the answer carries its response, and passed when that has no error. */
    private void onSubmitted(LoyaltyRegistrationRequest response) {
        // A missing data object and a missing bank response both count as no check having run.
        HdfcResponse bank = response.getData() == null ? null : response.getData().getHdfcResponse();
        cibilCheckRequested = bank != null;
        // A pass needs a bank response whose error StringUtils.isEmpty accepts; without a response
        // both flags end up false.
        cibilCheckSuccessful = bank != null && StringUtils.isEmpty(bank.getError());
        applicationSubmitted = true;
        // This is the same EVENT_PROCEED value the personal step posts, so observers cannot tell
        // the two transitions apart by the value alone.
        nextStepEvent.setValue(EVENT_PROCEED);
    }

    /** The result's done button: the screen closes as registered. */
    public void onDoneClick() {
        nextStepEvent.setValue(EVENT_CLOSE);
    }

    public RewardRegistrationModel getRegistrationDetails() {
        return registrationDetails;
    }

    /** The first invalid field of the step last submitted (BookingConstants code); 0: none. */
    public MutableLiveData<Integer> getInvalidField() {
        return invalidField;
    }

    public ObservableInt getShowTitle() {
        return showTitle;
    }

    public SingleLiveEvent<Integer> getNextStepEvent() {
        return nextStepEvent;
    }

    public SingleLiveEvent<Integer> getBackEvent() {
        return backEvent;
    }

    public boolean isCibilCheckRequested() {
        return cibilCheckRequested;
    }

    public boolean isCibilCheckSuccessful() {
        return cibilCheckSuccessful;
    }

    public void setApplicationSubmitted(boolean applicationSubmitted) {
        this.applicationSubmitted = applicationSubmitted;
    }

    public void setResultStepVisible(boolean visible) {
        resultStepVisible = visible;
    }

    public void setPersonalDetailsStepVisible(boolean visible) {
        personalDetailsStepVisible = visible;
    }

    public void setOtherDetailsStepVisible(boolean visible) {
        otherDetailsStepVisible = visible;
    }
}
