/*
 * Check-in request body that pairs a journey key with a Request carrying the passenger list;
 * isRequestValid checks the body before use.
 */
package in.solsavia.android.data.remote.boarding.model.checkIn.request;

import utils.CollectionUtils;

public class CheckInRequest {

    private String journeyKey;

    private Request request;


    public String getJourneyKey() {
        return journeyKey;
    }

    public Request getRequest() {
        return request;
    }

    public boolean isRequestValid() {
        // Valid only when a Request is set and CollectionUtils reports its passenger list as
        // non-empty; journeyKey is not checked, so a null key still passes.
        return request != null && !CollectionUtils.isEmpty(request.getPassengers());
    }

    public void setJourneyKey(String journeyKey) {
        this.journeyKey = journeyKey;
    }

    public void setRequest(Request request) {
        this.request = request;
    }


    @Override
    public String toString() {
        return
                "CheckInRequest{" +
                        "request = '" + request + '\'' +
                        ",journeyKey = '" + journeyKey + '\'' +
                        "}";
    }
}
