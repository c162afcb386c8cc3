/*
 * Wraps the "data" object of a seat-selection API response so it can be stored in Realm under a
 * fixed primary key.
 */
package in.solsavia.android.data.local.seatSelection.model.seat.response;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SeatSelectionApiBaseResponse extends RealmObject {
    @PrimaryKey
    int primaryKey ;
    @Expose
    @SerializedName("data")
    SeatSelectionsResponse data;

    /**
     * Every instance built here gets key 1, so Realm keeps at most one stored row of this type.
     */
    public SeatSelectionApiBaseResponse(){
        primaryKey = 1;
    }

    public SeatSelectionsResponse getData() {
        return data;
    }

    public void setData(SeatSelectionsResponse data) {
        this.data = data;
    }
}
