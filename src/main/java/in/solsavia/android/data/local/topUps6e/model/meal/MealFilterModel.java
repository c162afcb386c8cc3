/*
 * Mutable holder for a meal filter selection: a list of integer filter ids, veg and non-veg flags,
 * and a CharSequence. It applies no filtering itself and only carries this state between callers.
 */
package in.solsavia.android.data.local.topUps6e.model.meal;

import java.util.List;

public class MealFilterModel {

    public List<Integer> getFilterList() {
        return filterList;
    }
    public void setFilterList(List<Integer> filterList) {
        this.filterList = filterList;
    }

    public boolean isVeg() {
        return veg;
    }

    public void setVeg(boolean veg) {
        this.veg = veg;
    }

    public boolean isNonVeg() {
        return nonVeg;
    }

    public void setNonVeg(boolean nonVeg) {
        this.nonVeg = nonVeg;
    }

    /**
     * Null until setFilterList is called, while both booleans start as false.
     */
    private List<Integer> filterList;
    private boolean veg;
    private boolean nonVeg;

    public CharSequence getCharSequence() {
        return charSequence;
    }

    public void setCharSequence(CharSequence charSequence) {
        this.charSequence = charSequence;
    }

    private CharSequence charSequence;

}
