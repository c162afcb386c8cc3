/*
 * Holds one row of a dimensions table for sports or music equipment. A row is either the header
 * row (viewType 1), whose getters return a label with the measure unit filled in, or a data row,
 * whose getters return the numbers from the wrapped dimension values. The static helper makes part
 * of a terms text clickable when the view shows that text.
 */
package in.solsavia.android.data.local.topUps6e.model.sportsEquipment;

import util.AppConfig;

import utils.CollectionUtils;
import util.StringResources;
import util.StringUtils;

import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import viewmodel.TopUpsViewModel;

public class SportMusicEquipmentUiModel {
    private String title;
    /**
     * The value 1 marks the header row; any other value makes the getters return the dimension
     * numbers.
     */
    private int viewType;
    private SportsMusicEquipmentDimensionValues sportsMusicEquipmentDimensionValues;
    /**
     * Read only when building header labels; data rows ignore it.
     */
    private String unitValue;

    /**
     * Does nothing unless the view's current text equals the "barTAndC" resource, ignoring case.
     * When it matches, tapping the link sends the view model's navigator to the destination
     * configured under "knowMoreBar".
     */
    public static void spannableBarTextView(TextView textViewS, TopUpsViewModel topUpsViewModel) {
        if (textViewS.getText().toString().equalsIgnoreCase(StringResources.getString("barTAndC"))) {
            ClickableSpan clickableSpan = new ClickableSpan() {
                @Override
                public void onClick(View textView) {
                    topUpsViewModel.navigatorHelper.navigateTo(AppConfig.getString("knowMoreBar"));
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // The super call applies the default link styling, and the underline is then
                    // turned off so the link keeps its colour without an underline.
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            };
            // Without LinkMovementMethod the TextView does not pass taps to the ClickableSpan, so
            // the link would not respond.
            textViewS.setMovementMethod(LinkMovementMethod.getInstance());
            // The span is built from the full current text and the "clickHere" resource string,
            // and the result replaces the view's text.
            textViewS.setText(StringUtils.makeClickable(clickableSpan,
                    textViewS.getText().toString(),
                    StringResources.getString("clickHere")));
        }
    }

    public String getWidth() {
        // view type 1 shows the column header with the measure unit
        if (viewType == 1) {
            // The resource is a format pattern, and the unit fills its placeholder. For example, a
            // unitValue of "cm" appears where the pattern's format specifier sits.
            return String.format(StringResources.getString("width"), unitValue);
        }
        if (sportsMusicEquipmentDimensionValues != null) {
            return String.valueOf(CollectionUtils.toInt(sportsMusicEquipmentDimensionValues.getWidth()));
        }
        // A data row with no dimension values shows an empty cell rather than failing.
        return "";
    }

    public String getHeight() {
        if (viewType == 1) {
            return String.format(StringResources.getString("height"), unitValue);
        }
        if (sportsMusicEquipmentDimensionValues != null) {
            return String.valueOf(CollectionUtils.toInt(sportsMusicEquipmentDimensionValues.getHeight()));
        }
        return "";
    }

    public String getLength() {
        if (viewType == 1) {
            return String.format(StringResources.getString("length"), unitValue);
        }
        if (sportsMusicEquipmentDimensionValues != null) {
            // String.valueOf on a double always prints a decimal point, so a length of 120 shows
            // as "120.0".
            return String.valueOf(CollectionUtils.toDouble(sportsMusicEquipmentDimensionValues.getLength()));
        }
        return "";
    }

    public SportsMusicEquipmentDimensionValues getSportsMusicEquipmentDimensionValues() {
        return sportsMusicEquipmentDimensionValues;
    }

    public void setSportsMusicEquipmentDimensionValues(SportsMusicEquipmentDimensionValues sportsMusicEquipmentDimensionValues) {
        this.sportsMusicEquipmentDimensionValues = sportsMusicEquipmentDimensionValues;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public String getUnitValue() {
        return unitValue;
    }

    public void setUnitValue(String unitValue) {
        this.unitValue = unitValue;
    }
}
