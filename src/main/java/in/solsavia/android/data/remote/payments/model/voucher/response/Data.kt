/*
 * Gson model of a voucher payment response, holding one voucher's balances and identity plus one
 * payment's state and sale origin. Gson fills voucherInfo and voucherPayment by their property
 * names, then walks VoucherPayment down into Details, Fields and the two point-of-sale types. Each
 * property is a nullable var defaulting to null, so a missing or JSON-null key leaves null, and
 * every read needs a null check.
 */
package `in`.solsavia.android.data.remote.payments.model.voucher.response

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName

/**
 * The generated equals, hashCode, copy and toString cover only these two properties. The nested
 * classes do not override equals, so two Data values compare their parts by reference.
 */
data class Data(
 var voucherInfo : VoucherInfo?=null,
 var voucherPayment : VoucherPayment?=null
 ){
  /**
   * Balances are held as Double, so sums of amount, available and redeemableAmount carry
   * floating-point rounding. Nothing here converts between the foreign and base currency fields.
   */
  inner  class VoucherInfo {

   @SerializedName("amount")
   @Expose
   var amount: Double? = null


   @SerializedName("available")
   @Expose
   var available: Double? = null

   @SerializedName("calculatedAmount")
   @Expose
   var calculatedAmount: Double? = null

   @SerializedName("configurationCode")
   @Expose
   var configurationCode: String? = null

   @SerializedName("currencyCode")
   @Expose
   var currencyCode: String? = null

   /**
    * A field typed Any? takes whatever JSON shape arrives. Gson's Object adapter gives a String,
    * Double, Boolean, List, LinkedTreeMap or null, so readers must check the type before use.
    */
   @SerializedName("customerNumber")
   @Expose
   var customerNumber: Any? = null

   @SerializedName("expiration")
   @Expose
   var expiration: String? = null

   @SerializedName("firstName")
   @Expose
   var firstName: String? = null

   @SerializedName("foreignAmount")
   @Expose
   var foreignAmount: Double? = null

   @SerializedName("foreignAvailableCurrencyCode")
   @Expose
   var foreignAvailableCurrencyCode: Any? = null

   @SerializedName("foreignCalculatedAmount")
   @Expose
   var foreignCalculatedAmount: Double? = null

   @SerializedName("foreignCalculatededCurrencyCode")
   @Expose
   var foreignCalculatededCurrencyCode: Any? = null

   @SerializedName("foreignCurrencyCode")
   @Expose
   var foreignCurrencyCode: Any? = null

   @SerializedName("foreignReversableAmount")
   @Expose
   var foreignReversableAmount: Double? = null

   @SerializedName("lastName")
   @Expose
   var lastName: String? = null

   /**
    * Int fields accept only whole JSON numbers. A fractional or non-numeric value makes Gson throw
    * during parsing rather than leave null.
    */
   @SerializedName("nameRestriction")
   @Expose
   var nameRestriction: Int? = null

   @SerializedName("password")
   @Expose
   var password: Any? = null

   @Expose
   @SerializedName("personKey")
   var personKey: Any? = null

   @SerializedName("recordLocator")
   @Expose
   var recordLocator: Any? = null

   @SerializedName("redeemableAmount")
   @Expose
   var redeemableAmount: Double? = null

   @SerializedName("reference")
   @Expose
   var reference: String? = null

   @SerializedName("reversableAmount")
   @Expose
   var reversableAmount: Double? = null

   @SerializedName("status")
   @Expose
   var status: Int? = null

   @SerializedName("transactions")
   @Expose
   var transactions: Any? = null

   @SerializedName("type")
   @Expose
   var type: Int? = null

   @SerializedName("voucherIssuanceKey")
   @Expose
   var voucherIssuanceKey: String? = null

   @Expose
   @SerializedName("voucherKey")
   var voucherKey: String? = null
  }

  /**
   * Details, PointOfSale and SourcePointOfSale stay null when the response omits them, so chained
   * reads need safe calls.
   */
  inner class VoucherPayment {
   @SerializedName("accountId")
   @Expose
   var accountId: Int? = null

   @Expose
   @SerializedName("addedToState")
   var addedToState: Boolean? = null

   @Expose
   @SerializedName("amounts")
   var amounts: Amounts? = null

   @Expose
   @SerializedName("approvalDate")
   var approvalDate: Any? = null

   /**
    * Elements are untyped, so each arrives as a Gson map, list or primitive. An absent key leaves
    * the list null, not empty.
    */
   @Expose
   @SerializedName("attachments")
   var attachments: List<Any?>? = null

   @Expose
   @SerializedName("authorizationCode")
   var authorizationCode: Any? = null

   @Expose
   @SerializedName("authorizationStatus")
   var authorizationStatus: Int? = null

   @Expose
   @SerializedName("channelType")
   var channelType: Int? = null

   @Expose
   @SerializedName("code")
   var code: String? = null

   @Expose
   @SerializedName("createdAgentId")
   var createdAgentId: Int? = null

   /**
    * Timestamps stay raw strings, and nothing here parses them or applies a time zone.
    */
   @Expose
   @SerializedName("createdDate")
   var createdDate: String? = null

   @Expose
   @SerializedName("dcc")
   var dcc: Any? = null

   @Expose
   @SerializedName("deposit")
   var deposit: Boolean? = null

   @Expose
   @SerializedName("details")
   var details: Details? = null

   @Expose
   @SerializedName("fundedDate")
   var fundedDate: String? = null

   @Expose
   @SerializedName("modifiedAgentId")
   var modifiedAgentId: Int? = null

   @Expose
   @SerializedName("modifiedDate")
   var modifiedDate: Any? = null

   @Expose
   @SerializedName("paymentKey")
   var paymentKey: String? = null

   @Expose
   @SerializedName("pointOfSale")
   var pointOfSale: PointOfSale? = null

   @Expose
   @SerializedName("reference")
   var reference: Int? = null

   @Expose
   @SerializedName("sourcePointOfSale")
   var sourcePointOfSale: SourcePointOfSale? = null

   @Expose
   @SerializedName("status")
   var status: Int? = null

   @Expose
   @SerializedName("threeDSecure")
   var threeDSecure: Any? = null

   @Expose
   @SerializedName("transactionCode")
   var transactionCode: Any? = null

   @Expose
   @SerializedName("transferred")
   var transferred: Boolean? = null

   @Expose
   @SerializedName("type")
   var type: Int? = null

   @Expose
   @SerializedName("voucher")
   var voucher: Any? = null
  }
  inner class Details {
   @SerializedName("accountName")
   @Expose
   var accountName: Any? = null

   @Expose
   @SerializedName("accountNumber")
   var accountNumber: String? = null

   @Expose
   @SerializedName("accountNumberId")
   var accountNumberId: Int? = null

   @Expose
   @SerializedName("binRange")
   var binRange: Int? = null

   @Expose
   @SerializedName("expirationDate")
   var expirationDate: Any? = null

   @Expose
   @SerializedName("fields")
   var fields: Fields? = null

   @Expose
   @SerializedName("installments")
   var installments: Int? = null

   @Expose
   @SerializedName("parentPaymentId")
   var parentPaymentId: Any? = null

   @Expose
   @SerializedName("text")
   var text: Any? = null
  }
  inner  class Fields {

   /**
    * The JSON key is upper case and the Kotlin name lower case. The property can be renamed
    * freely, but the annotation string must match the key exactly.
    */
   @SerializedName("VCHRBC")
   @Expose
   var vchrbc: String? = null
  }
  /**
   * It has the same four fields as SourcePointOfSale, but the two are separate types, so a value
   * of one cannot be assigned to the other without copying each field.
   */
  inner  class PointOfSale {
   @Expose
   @SerializedName("agentCode")
   var agentCode: String? = null

   @Expose
   @SerializedName("domainCode")
   var domainCode: String? = null

   @Expose
   @SerializedName("locationCode")
   var locationCode: String? = null

   @Expose
   @SerializedName("organizationCode")
   var organizationCode: String? = null
  }
  inner  class SourcePointOfSale {
   @Expose
   @SerializedName("agentCode")
   var agentCode: String? = null

   @Expose
   @SerializedName("domainCode")
   var domainCode: String? = null

   @Expose
   @SerializedName("locationCode")
   var locationCode: String? = null

   @Expose
   @SerializedName("organizationCode")
   var organizationCode: String? = null
  }
 }
