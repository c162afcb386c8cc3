/*
 * A Gson type token for a list of string-to-string maps.
 */
package `in`.solsavia.android.ui.modules.paymentV2.viewModel

class StringMapListTypeTokenAlt internal constructor() : com.google.gson.reflect.TypeToken<List<Map<String, String>>>() {
}
