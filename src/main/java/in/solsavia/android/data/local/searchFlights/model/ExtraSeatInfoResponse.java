/*
 * Holds the extra-seat information payload that Gson reads. It has a heading title and
 * description, a list of detail strings, and an FAQ section made of a title plus Faqs entries.
 * Each field maps to the JSON key in its @SerializedName. Renaming a Java field therefore leaves
 * parsing intact, but changing an annotation string breaks it.
 */
package in.solsavia.android.data.local.searchFlights.model;

import java.util.List;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class ExtraSeatInfoResponse {
    @Expose
    @SerializedName("details")
    private List<String> details;

    @Expose
    @SerializedName("faqTitle")
    private String faqTitle;

    /**
     * Nothing initializes this list, so it stays null rather than empty when the key is absent,
     * and code iterating it must check for null first.
     */
    @Expose
    @SerializedName("faqs")
    private List<Faqs> faqs;

    @Expose
    @SerializedName("headingDesc")
    private String headingDesc;

    @Expose
    @SerializedName("headingTitle")
    private String headingTitle;

    public List<String> getDetails() {
        return details;
    }

    public String getFaqTitle() {
        return faqTitle;
    }

    public List<Faqs> getFaqs() {
        return faqs;
    }

    public String getHeadingDesc() {
        return headingDesc;
    }

    public String getHeadingTitle() {
        return headingTitle;
    }

    public void setDetails(List<String> details) {
        this.details = details;
    }

    public void setFaqTitle(String faqTitle) {
        this.faqTitle = faqTitle;
    }

    public void setFaqs(List<Faqs> faqs) {
        this.faqs = faqs;
    }

    public void setHeadingDesc(String headingDesc) {
        this.headingDesc = headingDesc;
    }

    public void setHeadingTitle(String headingTitle) {
        this.headingTitle = headingTitle;
    }
}
