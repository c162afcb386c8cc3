/*
 * Holds the add-passenger upsell content; every field has a default, so the class can be built
 * with no arguments and starts inactive.
 */
package `in`.solsavia.android.data.remote.travellAssistance

data class AddPassengerUpSellData (
    val isActive:Boolean = false,
    val title: String?=null,
    val description: String?=null,
    val denyTextCB : String?=null,
    val unSelectedTextCTA : String?=null,
    val selectedTextCTA : String?=null,
    val imageLogo: String?=null,
    val imageBankLogo: String?=null,
    val infoText: String?=null,
    val infoTextHyperLink: String?=null
        )
