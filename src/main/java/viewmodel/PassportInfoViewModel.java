package viewmodel;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import common.SingleLiveEvent;
import in.solsavia.android.data.local.passportVisa.UserDetails;
import in.solsavia.android.data.remote.boarding.repo.BoardingRequestManager;
import in.solsavia.android.ui.base.BaseViewModel;
import util.StringResources;
import util.StringUtils;

/**
 * The passport form of each passenger ("e_data": a list of UserDetails), one group each. Save sends them to the
 * travel-document API once each has a gender and a passport number, else it scrolls to the first one lacking them.
 * Group actions: 1 expand, 3 collapse, 5 scroll to getSelectedPosition(). Events: 0 saved (close), 4 open the first
 * passenger, 111 gender missing.
 */
public class PassportInfoViewModel extends BaseViewModel {
    private final SingleLiveEvent<Integer> groupAction = new SingleLiveEvent<>();
    private List<UserDetails> passengers = new ArrayList<>();
    private int selectedPosition;

    public PassportInfoViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onFirsTimeUiCreate(Bundle bundle) {
        Serializable list = bundle == null ? null : bundle.getSerializable("e_data");
        if (list instanceof List) passengers = (List<UserDetails>) list;
        if (!passengers.isEmpty()) triggerEventToView(4);
    }

    public List<UserDetails> getPassengers() {
        return passengers;
    }

    public SingleLiveEvent<Integer> getGroupAction() {
        return groupAction;
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void onSaveClick() {
        for (int i = 0; i < passengers.size(); i++) {
            UserDetails passenger = passengers.get(i);
            boolean noGender = StringUtils.isEmpty(passenger.getPassengerTitle());
            if (noGender || StringUtils.isEmpty(passenger.getPassportNumber())) {
                selectedPosition = i;
                groupAction.setValue(5);
                if (noGender) triggerEventToView(111);
                else showSnackBar(StringResources.getString("pleaseEnterPassportNumber"));
                return;
            }
        }
        execute(true, true, BoardingRequestManager.getInstance().savePassportAndVisaDetail(passengers), saved -> triggerEventToView(0), null);
    }

    public void onBackClick() {
        triggerEventToView(0);
    }
}
