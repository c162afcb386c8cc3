/*
 * Gson model for one trip in a rebooking request, carrying the infant count, passengers, currency
 * code and a list of KeysItem entries; each field is written and read under its @SerializedName
 * key.
 */
package in.solsavia.android.data.remote.myBooking.model.rebooking.request;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Trip{

	/**
	 * A primitive int, so a JSON body without "infantCount" leaves it at 0, never null.
	 */
	@SerializedName("infantCount")
	@Expose
	private int infantCount;

	@SerializedName("passengers")
	@Expose
	private Passengers passengers;

	@SerializedName("currencyCode")
	@Expose
	private String currencyCode;

	@SerializedName("keys")
	@Expose
	private List<KeysItem> keys;

	public String getCurrencyCode(){
		return currencyCode;
	}

	public int getInfantCount() {
		return infantCount;
	}

	public List<KeysItem> getKeys(){
		return keys;
	}

	public Passengers getPassengers() {
		return passengers;
	}

	public void setInfantCount(int infantCount) {
		this.infantCount = infantCount;
	}

	public void setCurrencyCode(String currencyCode) {
		this.currencyCode = currencyCode;
	}

	public void setKeys(List<KeysItem> keys) {
		this.keys = keys;
	}

	public void setPassengers(Passengers passengers) {
		this.passengers = passengers;
	}

	/**
	 * Prints passengers, keys and currency code, each wrapped in single quotes; a null field
	 * prints as null.
	 */
	@Override
 	public String toString(){
		return 
			"Trip{" + 
			"passengers = '" + passengers + '\'' + 
			",keys = '" + keys + '\'' + 
			",currencyCode = '" + currencyCode + '\'' +
			"}";
		}
}
