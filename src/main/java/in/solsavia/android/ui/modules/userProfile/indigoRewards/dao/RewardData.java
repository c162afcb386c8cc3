package in.solsavia.android.ui.modules.userProfile.indigoRewards.dao;

import java.util.List;

import kb.a_2;
import kb.c_2;

public class RewardData {

	/**
	 * Starts as null, not an empty list, so callers must check for null before iterating.
	 */
	@a_2
	@c_2("accrualsData")
	private List<AccuralDatum> accuralData = null;
	@a_2
	@c_2("description")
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
