package in.solsavia.android.data.local.resources.model.currency;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/** The currency block of the resources query: the currencies the app prices in. */
public class Currency {
    @SerializedName("values")
    private List<CurrencyItem> values;

    public List<CurrencyItem> getValues() {
        return values;
    }
}
