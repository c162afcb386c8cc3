/*
 * Stores six description texts and resolves each one through StringResources.getString whenever it
 * is read. The texts are domestic and international in short and full form, plus a second domestic
 * short/full pair. Setters keep the raw value, so a getter's result depends on StringResources at
 * read time, not when the value was set.
 */
package in.solsavia.android.data.local.topUps6e.model.topUpListing;

import util.StringResources;

public class ReadMoreLess  {

    private String domFullDescription, domShortDescription,intlShortDescription, intlFullDescription, domFullDescriptionV2, domShortDescriptionV2;

    /**
     * Every getter follows this pattern: the raw field goes in as it stands, including null when
     * its setter was never called.
     */
    public String getDomFullDescription() {
        return StringResources.getString(domFullDescription);
    }

    public String getDomFullDescriptionV2() {
        return StringResources.getString(domFullDescriptionV2);
    }
    public String getDomShortDescription() {
        return StringResources.getString(domShortDescription);
    }

    public String getDomShortDescriptionV2() {
        return StringResources.getString(domShortDescriptionV2);
    }

    public String getIntlFullDescription() {
        return StringResources.getString(intlFullDescription);
    }

    public String getIntlShortDescription() {
        return StringResources.getString(intlShortDescription);
    }

    public void setDomFullDescription(String domFullDescription) {
        this.domFullDescription = domFullDescription;
    }

    public void setDomFullDescriptionV2(String domFullDescriptionV2) {
        this.domFullDescriptionV2 = domFullDescriptionV2;
    }

    public void setDomShortDescription(String domShortDescription) {
        this.domShortDescription = domShortDescription;
    }
    public void setDomShortDescriptionV2(String domShortDescriptionV2) {
        this.domShortDescriptionV2 = domShortDescriptionV2;
    }

    public void setIntlFullDescription(String intlFullDescription) {
        this.intlFullDescription = intlFullDescription;
    }

    public void setIntlShortDescription(String intlShortDescription) {
        this.intlShortDescription = intlShortDescription;
    }
}
