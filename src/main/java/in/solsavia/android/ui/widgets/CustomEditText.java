/*
 * Edit text that installs one input filter from both constructors; the filter drops any typed or
 * pasted chunk that holds a surrogate character or a character of the other rejected type.
 */
package in.solsavia.android.ui.widgets;

import android.content.Context;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class CustomEditText extends AppCompatEditText {

    public CustomEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        applyFilters();
    }

    private void applyFilters() {
        // This replaces any filters set from XML, such as a maxLength limit, because setFilters
        // takes the whole array.
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new ExcludedCharFilter();
        setFilters(filters);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        applyFilters();
    }

    // Rejects input containing surrogate characters or other symbols (e.g. emoji)
    private class ExcludedCharFilter implements InputFilter {

        @Override
        public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
            for (int i = start; i < end; i++) {
                int type = Character.getType(source.charAt(i));
                if (type == Character.SURROGATE
                        || type == 28) {
                    // The empty result discards the whole inserted span, not just the bad
                    // character; returning null keeps the input as typed.
                    return "";
                }
            }
            return null;
        }
    }

}
