/*
 * Gson maps the JSON key "UdanSectors" onto this string list.
 */
package `in`.solsavia.android.data.local.home.model

import com.google.gson.annotations.SerializedName

data class UdanSectorsResponse(
    @SerializedName("UdanSectors")
    val udanSectorsList: List<String>,
)
