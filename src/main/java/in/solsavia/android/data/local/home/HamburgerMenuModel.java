/*
 * Top-level hamburger menu that holds its sections. The list starts empty, so getSections returns
 * an empty list until setSections replaces it.
 */
package in.solsavia.android.data.local.home;

import java.util.ArrayList;

public class HamburgerMenuModel {
    ArrayList<HamburgerMenuDataModel> Sections = new ArrayList<>();

    public ArrayList<HamburgerMenuDataModel> getSections() {
        return Sections;
    }

    public void setSections(ArrayList<HamburgerMenuDataModel> sections) {
        Sections = sections;
    }
}
