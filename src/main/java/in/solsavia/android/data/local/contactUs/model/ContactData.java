/*
 * Carries the content of a contact screen: FAQ entries and links, a topic list, registered and
 * corporate office details, and per-country reservation centres. Except for the topic list, each
 * getter returns the stored value as it is.
 */
package in.solsavia.android.data.local.contactUs.model;

import util.StringResources;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class ContactData {
    private ArrayList<FaqModel> faq;
    private String questionBaseUrl;
    private String seeAllFaq;
    private String selectTopic;
    private RegisterdOffice registerdOffice;
    private CorporateOffice corporateOffice;
    private ArrayList<InternationalReservationCentres> internationalReservationCentres;

    public ArrayList<FaqModel> getFaq() {
        return faq;
    }

    public void setFaq(ArrayList<FaqModel> faq) {
        this.faq = faq;
    }

    public String getQuestionBaseUrl() {
        return questionBaseUrl;
    }

    public void setQuestionBaseUrl(String questionBaseUrl) {
        this.questionBaseUrl = questionBaseUrl;
    }

    public String getSeeAllFaq() {
        return seeAllFaq;
    }

    public void setSeeAllFaq(String seeAllFaq) {
        this.seeAllFaq = seeAllFaq;
    }

    /**
     * The stored value is a resource key. It is resolved through StringResources and split on
     * commas each time the method is called, so a resolved "Refund,Baggage" gives the list
     * ["Refund", "Baggage"], with any spaces around the commas kept. Arrays.asList returns a
     * fixed-size list, so add or remove on the result throws UnsupportedOperationException.
     */
    public List<String> getSelectTopic() {
        return Arrays.asList(StringResources.getString(selectTopic).split(","));
    }

    public void setSelectTopic(String selectTopic) {
        this.selectTopic = selectTopic;
    }

    public RegisterdOffice getRegisterdOffice() {
        return registerdOffice;
    }

    public void setRegisterdOffice(RegisterdOffice registerdOffice) {
        this.registerdOffice = registerdOffice;
    }

    public CorporateOffice getCorporateOffice() {
        return corporateOffice;
    }

    public void setCorporateOffice(CorporateOffice corporateOffice) {
        this.corporateOffice = corporateOffice;
    }

    public ArrayList<InternationalReservationCentres> getInternationalReservationCentres() {
        return internationalReservationCentres;
    }

    public void setInternationalReservationCentres(ArrayList<InternationalReservationCentres> internationalReservationCentres) {
        this.internationalReservationCentres = internationalReservationCentres;
    }
}
