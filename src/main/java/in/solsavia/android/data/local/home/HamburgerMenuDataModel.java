/*
 * Groups the item entries of one hamburger menu section. sectionData stays null until a setter or
 * a direct field write fills it.
 */
package in.solsavia.android.data.local.home;

import java.util.ArrayList;

public class HamburgerMenuDataModel {
    ArrayList<HamburgerItemsDataModel> sectionData;

    public ArrayList<HamburgerItemsDataModel> getSectionData() {
        return sectionData;
    }

    public void setSectionData(ArrayList<HamburgerItemsDataModel> sectionData) {
        this.sectionData = sectionData;
    }
}
