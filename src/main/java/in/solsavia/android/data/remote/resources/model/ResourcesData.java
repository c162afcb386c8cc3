/*
 * Holds the data section of the "resources" GraphQL response, which Gson fills by mapping each
 * top-level JSON key to one field through @SerializedName. Most fields are thin wrappers from this
 * package around model types from the data.local package, so reaching the useful value takes two
 * getters, for example getDomain().getResourceDomains(). A key missing from the response leaves
 * its field null. Any getter may therefore return null, and callers must check each step of such a
 * chain.
 */
package in.solsavia.android.data.remote.resources.model;

import in.solsavia.android.data.local.resources.model.currency.Currency;
import in.solsavia.android.data.remote.resources.model.colorMapping.response.UnitGroupColorMappings;
import in.solsavia.android.data.remote.resources.model.domain.response.Domain;
import in.solsavia.android.data.remote.resources.model.fee.response.GetFees;
import in.solsavia.android.data.local.resources.model.notice.response.NoticeResponse;
import in.solsavia.android.data.remote.resources.model.paymentOptions.response.GetPayments;
import in.solsavia.android.data.remote.resources.model.paymentResources.response.PaymentResources;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Used as the type argument of GraphContainer in getAllResources. Gson writes the fields directly,
 * so the setters only matter for code that builds or edits the object by hand.
 */
public class ResourcesData {


        /**
         * currency and notice use data.local model types directly, with no wrapper between, so one
         * getter reaches them.
         */
        @SerializedName("currency")
        @Expose
        private Currency currency;
        @SerializedName("domain")
        @Expose
        private Domain domain;
        @SerializedName("getFees")
        @Expose
        private GetFees getFees;
        @SerializedName("getPayments")
        @Expose
        private GetPayments getPayments;
        @SerializedName("notice")
        @Expose
        private NoticeResponse notice;
        @SerializedName("paymentResources")
        @Expose
        private PaymentResources paymentResources;
        @SerializedName("unitGroupColorMappings")
        @Expose
        private UnitGroupColorMappings unitGroupColorMappings;

        public Currency getCurrency() {
            return currency;
        }

        public Domain getDomain() {
            return domain;
        }

        public GetFees getGetFees() {
            return getFees;
        }

        public GetPayments getGetPayments() {
            return getPayments;
        }

        public NoticeResponse getNotice() {
            return notice;
        }

        public PaymentResources getPaymentResources() {
            return paymentResources;
        }

        public UnitGroupColorMappings getUnitGroupColorMappings() {
            return unitGroupColorMappings;
        }

        public void setCurrency(Currency currency) {
            this.currency = currency;
        }

        public void setDomain(Domain domain) {
            this.domain = domain;
        }

        public void setGetFees(GetFees getFees) {
            this.getFees = getFees;
        }

        public void setGetPayments(GetPayments getPayments) {
            this.getPayments = getPayments;
        }

        public void setNotice(NoticeResponse notice) {
            this.notice = notice;
        }

        public void setPaymentResources(PaymentResources paymentResources) {
            this.paymentResources = paymentResources;
        }

        public void setUnitGroupColorMappings(UnitGroupColorMappings unitGroupColorMappings) {
            this.unitGroupColorMappings = unitGroupColorMappings;
        }
}
