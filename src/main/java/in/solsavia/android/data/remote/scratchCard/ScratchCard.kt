/*
 * Models a scratch-card coupon that is passed between Android components as a Parcelable and feeds
 * data-binding views. expiryOn works out whether the card has expired and what expiry label to
 * show. It uses a current time in milliseconds and the validUpto Timestamp, and pushes both
 * results through setters that notify binding ids 301 and 302. getColor and worthWithCurrency
 * derive display values from colourCode and worth. The parcel constructor reads fields in the same
 * order that writeToParcel writes them.
 */
package `in`.solsavia.android.data.remote.scratchCard

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import androidx.core.content.ContextCompat
import androidx.databinding.BaseObservable
import com.google.firebase.Timestamp
import `in`.solsavia.android.App
import `in`.solsavia.android.R
import util.AppConfig
import util.DateUtils
import util.StringResources
import util.StringUtils

class ScratchCard(
    val gridTitle: String?,
    val colourCode: String?,
    val couponCode: String?,
    val couponId: String?,
    var description: String?,
    var imageLink: String?,
    val link: String?,
    val partnerName: String?,
    val startDate: Timestamp?,
    var title: String?,
    val validUpto: Timestamp?,
    val worth: String? = "",
    val currency: String?,
    var isScratched: Boolean = false,
    var linkedPNR: String? = "",
    var layOverImage: Int = AppConfig.getDefaultLayOverImage()
) : BaseObservable(), Parcelable {

    /**
     * isExpired and expiringOn are not constructor parameters, so they are not parceled; an
     * unparceled card starts at false and "" until expiryOn runs.
     */
    var isExpired: Boolean = false
        set(value) {
            field = value
            // data-binding field id
            notifyPropertyChanged(301)
        }

    var expiringOn: String = ""
        set(value) {
            field = value
            // data-binding field id
            notifyPropertyChanged(302)
        }

    /**
     * Each read must match writeToParcel field for field; reordering either side shifts values
     * into the wrong properties.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(Timestamp::class.java.classLoader),
        parcel.readString(),
        parcel.readParcelable(Timestamp::class.java.classLoader),
        parcel.readString(),
        parcel.readString(),
        parcel.readBoolean(),
        parcel.readString(),
        parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(gridTitle)
        parcel.writeString(colourCode)
        parcel.writeString(couponCode)
        parcel.writeString(couponId)
        parcel.writeString(description)
        parcel.writeString(imageLink)
        parcel.writeString(link)
        parcel.writeString(partnerName)
        // Timestamps go through the Parcelable path, so a null startDate or validUpto is written
        // as null and read back as null.
        parcel.writeParcelable(startDate, flags)
        parcel.writeString(title)
        parcel.writeParcelable(validUpto, flags)
        parcel.writeString(worth)
        parcel.writeString(currency)
        parcel.writeBoolean(isScratched)
        parcel.writeString(linkedPNR)
        parcel.writeInt(layOverImage)
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The framework finds the creator through a static field named CREATOR, which this named
     * companion provides.
     */
    companion object CREATOR : Parcelable.Creator<ScratchCard> {
        override fun createFromParcel(parcel: Parcel): ScratchCard {
            return ScratchCard(parcel)
        }

        override fun newArray(size: Int): Array<ScratchCard?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Does nothing when validUpto is null. With a threshold of 7, a day count of -1 gives
     * "expired", 3 gives the expiryOn label plus the date, and 10 gives "".
     */
    fun expiryOn(currentTime: Long) {
        val time = validUpto?.let {
            // Timestamp seconds are scaled to milliseconds to match currentTime.
            DateUtils.daysBetween(currentTime, it.seconds * 1000)
        }
        time?.toLong()?.let { days ->
            expiringOn = when {
                days < 0 -> {
                    isExpired = true
                    StringResources.getString("expired")
                }
                // The threshold is inclusive, so a card exactly scratchCardExpiryDate days out
                // still shows its date.
                days.toInt() <= AppConfig.getConfig().scratchCardExpiryDate -> {
                    isExpired = false
                    "${StringResources.getString("expiryOn")} ${validUpto?.let {
                        DateUtils.formatDate(it.seconds * 1000)
                    }}"
                }
                else -> {
                    isExpired = false
                    ""
                }
            }
        }
    }

    /**
     * Without colourCode this returns the resolved colorDisabled colour; Color.parseColor throws on
     * an unparseable string.
     */
    fun getColor(): Int = colourCode?.run {
        Color.parseColor(this)
    } ?: kotlin.run {
        ContextCompat.getColor(App.getInstance(), R.color.colorDisabled)
    }

    val worthWithCurrency: String
        get() = worth?.let {
            // With currency "INR", "50" becomes "INR 50", "Free" is returned unchanged, and "" or
            // "0" become "".
            if (StringUtils.isBlank(it) || StringUtils.isEqual(it, "0")) "" else if (TextUtils.isDigitsOnly(it) && it.toInt() > 0) "$currency $it" else it
        } ?: ""

}
