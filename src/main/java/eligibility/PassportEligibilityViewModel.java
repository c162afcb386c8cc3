package eligibility;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import in.solsavia.android.data.remote.passportVisa.DeclarationDataModel;
import in.solsavia.android.data.remote.passportVisa.DeclarationModel;
import in.solsavia.android.ui.base.BaseViewModel;
import util.AppConfig;
import util.StringResources;
import utils.JsonUtils;

/**
 * The passport and visa declarations (remote config "passport_visa_declaration", JSON {"data": [..]}); the passengers
 * go on to their passport form (event 1, with the screen's extras) once every mandatory check is ticked.
 */
public class PassportEligibilityViewModel extends BaseViewModel {
    private List<DeclarationModel> declarations = new ArrayList<>();
    private final Set<Integer> ticked = new HashSet<>();
    private Bundle extras;

    public PassportEligibilityViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    public void onFirsTimeUiCreate(Bundle bundle) {
        extras = bundle;
        DeclarationDataModel data = JsonUtils.fromJson(AppConfig.getString("passport_visa_declaration"), DeclarationDataModel.class);
        if (data != null && data.getData() != null) declarations = data.getData();
    }

    public List<DeclarationModel> getDeclarations() {
        return declarations;
    }

    public Bundle getExtras() {
        return extras;
    }

    public void setTicked(int position, boolean checked) {
        if (checked) ticked.add(position);
        else ticked.remove(position);
    }

    /** True when every declaration with a mandatory check has it ticked. */
    public boolean isEligible() {
        for (int i = 0; i < declarations.size(); i++) {
            if (declarations.get(i).isMandatoryVisaCheck() && !ticked.contains(i)) return false;
        }
        return true;
    }

    public void onContinueClick() {
        if (isEligible()) triggerEventToView(1);
        else showSnackBar(StringResources.getString("pleaseAcceptDeclaration"));
    }
}
