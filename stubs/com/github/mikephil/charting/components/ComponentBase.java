// Stand-in for MPAndroidChart's ComponentBase: a chart part (description, legend, axis) that can be switched off;
// its styling is ignored (nothing is drawn).
package com.github.mikephil.charting.components;

public class ComponentBase {
    private boolean enabled = true;

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setTextSize(float size) {
    }

    public void setTextColor(int color) {
    }
}
