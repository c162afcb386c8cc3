/*
 * Gson target for a rewards payload in which the key accrualsData fills accuralData. Because of
 * the explicit null initializer, that list is null, not empty, when the key is missing.
 */
package in.solsavia.android.ui.modules.userProfile.indigoRewards.dao;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RewardData {

	@Expose
	@SerializedName("accrualsData")
	private List<AccuralDatum> accuralData = null;
	@Expose
	@SerializedName("description")
	private String description;

	public List<AccuralDatum> getAccuralData() {
		return accuralData;
	}

	public String getDescription() {
		return description;
	}

	public void setAccuralData(List<AccuralDatum> accuralData) {
		this.accuralData = accuralData;
	}

	public void setDescription(String description) {
		this.description = description;
	}
}
