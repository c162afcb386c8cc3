/*
 * Holds one entry of the hamburger menu: its title, image name, action URL, key, list of services,
 * and flags for new, mandatory, visible and visible to guests. The plain getters and setters
 * expose every field with no checks or conversion.
 */
package in.solsavia.android.data.local.home;

import java.util.ArrayList;

public class HamburgerItemsDataModel {

    /**
     * The fields are package-private, so classes in this package can read and write them directly
     * and bypass the setters. Unset booleans default to false and unset references to null.
     */
    String titleName;
    String imageName;
    boolean isNew;
    boolean isMandatory;
    boolean isVisible;
    boolean isVisibleOnGuest;
    ArrayList<String> services;
    String action_url;
    String key;

    public String getAction_url() {
        return action_url;
    }

    public String getImageName() {
        return imageName;
    }

    public String getKey() {
        return key;
    }

    /**
     * Returns the stored list itself, so any change the caller makes to it shows up in this model.
     */
    public ArrayList<String> getServices() {
        return services;
    }

    public String getTitleName() {
        return titleName;
    }

    public boolean isMandatory() {
        return isMandatory;
    }

    public boolean isNew() {
        return isNew;
    }

    public boolean isVisible() {
        return isVisible;
    }

    public boolean isVisibleOnGuest() {
        return isVisibleOnGuest;
    }

    public void setAction_url(String action_url) {
        this.action_url = action_url;
    }

    public void setImageName(String imageName) {
        this.imageName = imageName;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public void setMandatory(boolean mandatory) {
        isMandatory = mandatory;
    }

    public void setNew(boolean aNew) {
        isNew = aNew;
    }

    public void setServices(ArrayList<String> services) {
        this.services = services;
    }

    public void setTitleName(String titleName) {
        this.titleName = titleName;
    }

    public void setVisible(boolean visible) {
        isVisible = visible;
    }

    public void setVisibleOnGuest(boolean visibleOnGuest) {
        isVisibleOnGuest = visibleOnGuest;
    }
}
