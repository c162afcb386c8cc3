package in.solsavia.android.data.remote.user.model.documents.save.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import in.solsavia.android.data.remote.user.model.documents.update.request.Request;

/** A travel document to add (the variables of addTravelDoc): its contents. */
public class SaveTravelDocumentRequest {
    @SerializedName("request") @Expose private Request request;
    public Request getRequest() { return request; }
}
