/*
 * Pairs a journey key with a list of per-passenger SSR availability entries. From that list it
 * derives a price, a cleared selection state and an index-keyed SparseArray. setSsrInfo must run
 * before getSsrParam, which iterates the list without an emptiness check; the other list methods
 * accept an empty or unset list.
 */
package in.solsavia.android.data.local.topUps6e.model.travelAssistance;

import utils.CollectionUtils;

import android.util.SparseArray;

import in.solsavia.android.data.local.booking.model.ssrs.response.GetSSRPassengersAvailability;

import java.util.List;

public class SsrKeyPriceModel {
  private String journeyKey;
  private List<GetSSRPassengersAvailability> ssrInfo;

  public void setJourneyKey(String journeyKey) {
    this.journeyKey = journeyKey;
  }

  public void clearSsrSelection() {
    if (!CollectionUtils.isEmpty(ssrInfo)) {
      for (GetSSRPassengersAvailability getSSRPassengersAvailability : ssrInfo) {
        getSSRPassengersAvailability.setAlreadySsrApplied(false);
      }
    }
  }

  public String getJourneyKey() {
    return journeyKey;
  }

  public void setSsrInfo(List<GetSSRPassengersAvailability> ssrInfo) {
    this.ssrInfo = ssrInfo;
  }

  /**
   * Returns the first positive amount in list order, not a sum. For amounts 0, 350 and 400 it
   * returns 350; for an empty or unset list it returns 0.
   */
  public double getPriceTravelAssistance() {
    if (!CollectionUtils.isEmpty(ssrInfo)) {
      for (GetSSRPassengersAvailability getSSRPassengersAvailability : ssrInfo) {
        if (CollectionUtils.toDouble(getSSRPassengersAvailability.getAmount()) > 0) {
          return getSSRPassengersAvailability.getAmount();
        }
      }
    }
    return 0;
  }

  public SparseArray<GetSSRPassengersAvailability> getSsrParam() {
    SparseArray<GetSSRPassengersAvailability> ssrParam = new SparseArray<>();
    int counter = 0;
    // Keys are list positions 0 to size-1, so entry n of the list lands at key n.
    for (GetSSRPassengersAvailability getSSRPassengersAvailability : ssrInfo) {
      ssrParam.put(counter, getSSRPassengersAvailability);
      counter++;
    }
    return ssrParam;
  }
}
