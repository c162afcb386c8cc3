/*
 * Groups an offer title with a list of sub-items, each holding a description plus applied and
 * enabled flags. Sub-items start enabled and not applied, so only disabling one or marking it
 * applied needs a call. subItems has no default and is null until set.
 */
package in.solsavia.android.data.local.payment.model;

import java.util.List;

public class WelcomeBenefitItem {

    private String offerTitle;
    private List<SubItem> subItems;

    public String getOfferTitle() {
        return offerTitle;
    }

    public List<SubItem> getSubItems() {
        return subItems;
    }

    public void setOfferTitle(String offerTitle) {
        this.offerTitle = offerTitle;
    }

    public void setSubItems(List<SubItem> subItems) {
        this.subItems = subItems;
    }


    public static class SubItem {

        private String subItemDesc;
        private boolean isApplied;
        /**
         * Starts true, while isApplied starts false.
         */
        private boolean isEnabled = true;

        public String getSubItemDesc() {
            return subItemDesc;
        }

        public boolean isApplied() {
            return isApplied;
        }

        public boolean isEnabled() {
            return isEnabled;
        }

        public void setApplied(boolean applied) {
            isApplied = applied;
        }

        public void setEnabled(boolean enabled) {
            isEnabled = enabled;
        }

        public void setSubItemDesc(String subItemDesc) {
            this.subItemDesc = subItemDesc;
        }
    }

}
