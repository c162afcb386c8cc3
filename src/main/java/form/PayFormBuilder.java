package form;

import android.net.Uri;

import com.zenrovex.indiasdk.model.CCPayDataModel;

/** The payment form as an application/x-www-form-urlencoded body. */
public class PayFormBuilder {
    /** includeEmpty: also send the fields that hold an empty value. */
    public String build(CCPayDataModel data, boolean includeEmpty) {
        Uri.Builder form = new Uri.Builder();
        for (String key : data.values().keySet()) {
            String value = data.get(key);
            if (value != null && (includeEmpty || !value.isEmpty())) form.appendQueryParameter(key, value);
        }
        String query = form.build().getEncodedQuery();
        return query == null ? "" : query;
    }
}
