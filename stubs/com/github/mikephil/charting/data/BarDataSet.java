// Stand-in for MPAndroidChart's BarDataSet: a labelled list of bars.
package com.github.mikephil.charting.data;

import java.util.ArrayList;
import java.util.List;

public class BarDataSet {
    private final List<BarEntry> values;
    private final String label;

    public BarDataSet(List<BarEntry> values, String label) {
        this.values = values == null ? new ArrayList<>() : values;
        this.label = label;
    }

    public List<BarEntry> getValues() {
        return values;
    }

    public int getEntryCount() {
        return values.size();
    }

    public BarEntry getEntryForIndex(int index) {
        return values.get(index);
    }

    /**
     * Ignored in this stub; MPAndroidChart keeps these as the colours of the bars.
     */
    public void setColors(int... colors) {
    }

    public void setDrawValues(boolean enabled) {
    }

    public String getLabel() {
        return label;
    }
}
