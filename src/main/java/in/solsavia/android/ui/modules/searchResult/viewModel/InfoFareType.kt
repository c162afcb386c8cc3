/*
 * Carries display settings for an info text, with its colour kept as a String, and a special tag,
 * each with its own visibility flag.
 */
package `in`.solsavia.android.ui.modules.searchResult.viewModel

data class InfoFareType(var infoTextColor: String,
                        var infoText: String,
                        var isInfoTextVisible: Boolean,
                        var isSpecialTagVisible: Boolean,
                        var specialTagText: String)
