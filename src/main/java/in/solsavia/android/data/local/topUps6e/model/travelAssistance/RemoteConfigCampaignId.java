/*
 * Holds a campaign id string and a list of code strings that Gson fills from a JSON object with
 * the keys covermore_campaign_id and overseasCodes. The getters and setters only read and write
 * these two fields.
 */
package in.solsavia.android.data.local.topUps6e.model.travelAssistance;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class RemoteConfigCampaignId {

  @SerializedName("covermore_campaign_id")
  @Expose
  private String covermoreCampaignId;

  /**
   * Left null when the key is absent from the JSON, so callers must null-check the list before
   * iterating it.
   */
  @SerializedName("overseasCodes")
  @Expose
  private List<String> overseasCodes;

  /**
   * @return The covermoreCampaignId
   */
  public String getCovermoreCampaignId() {
    return covermoreCampaignId;
  }

  /**
   * @return The overseasCodes
   */
  public List<String> getOverseasCodes() {
    return overseasCodes;
  }

  /**
   * @param covermoreCampaignId The covermore_campaign_id
   */
  public void setCovermoreCampaignId(String covermoreCampaignId) {
    this.covermoreCampaignId = covermoreCampaignId;
  }

  /**
   * @param overseasCodes The overseasCodes
   */
  public void setOverseasCodes(List<String> overseasCodes) {
    this.overseasCodes = overseasCodes;
  }
}
