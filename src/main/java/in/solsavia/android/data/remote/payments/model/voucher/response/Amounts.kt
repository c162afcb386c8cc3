/*
 * Holds an amount plus collected and quoted amounts, each paired with its own currency code and
 * all nullable.
 */
package `in`.solsavia.android.data.remote.payments.model.voucher.response

data class Amounts(
    var amount: Double? = null,
    var currencyCode: String? = null,
    var collected: Double? = null,
    var collectedCurrencyCode: String? = null,
    var quoted: Double? = null,
    var quotedCurrencyCode: String? = null
)
