/*
 * Defines a popup model of two boolean flags and fourteen nullable strings for text, images,
 * action links and colours, made Parcelable so it can be flattened into and rebuilt from a Parcel.
 * writeToParcel writes the flags as bytes and then the strings in declaration order. The Parcel
 * constructor reads them back in that same order, and CREATOR calls that constructor when the
 * object is rebuilt.
 */
package `in`.solsavia.android.data.local.home.model

import android.os.Parcel
import android.os.Parcelable

data class HomePopUpData(
    val enable: Boolean,
    val closeOnTouchOutside: Boolean,
    val backgroundImage: String?,
    val title: String?,
    val SubTitleLabel: String?,
    val subTitleBig: String?,
    val subTitle2: String?,
    val knowMore: String?,
    val knowMoreActionLink: String?,
    val buttonText: String?,
    val buttonActionLink: String?,
    val titleColor: String?,
    val subTitleColor: String?,
    val subTitleBigColor: String?,
    val subTitle2Color: String?,
    val knowMoreColor: String?,

) : Parcelable {
    /**
     * Read order must mirror writeToParcel exactly; moving or adding one read shifts every later
     * field. A flag reads true for any nonzero byte.
     */
    constructor(parcel: Parcel) : this(
        parcel.readByte() != 0.toByte(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel has no direct boolean write used here, so each flag is stored as byte 1 or 0.
        parcel.writeByte(if (enable) 1 else 0)
        parcel.writeByte(if (closeOnTouchOutside) 1 else 0)
        // Null strings are written as null and come back as null from readString.
        parcel.writeString(backgroundImage)
        parcel.writeString(title)
        parcel.writeString(SubTitleLabel)
        parcel.writeString(subTitleBig)
        parcel.writeString(subTitle2)
        parcel.writeString(knowMore)
        parcel.writeString(knowMoreActionLink)
        parcel.writeString(buttonText)
        parcel.writeString(buttonActionLink)
        parcel.writeString(titleColor)
        parcel.writeString(subTitleColor)
        parcel.writeString(subTitleBigColor)
        parcel.writeString(subTitle2Color)
        parcel.writeString(knowMoreColor)
    }

    /**
     * Zero means no file descriptors are among the contents.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Parcelable lookup needs a static CREATOR field, which a companion object with this name
     * provides.
     */
    companion object CREATOR : Parcelable.Creator<HomePopUpData> {
        override fun createFromParcel(parcel: Parcel): HomePopUpData {
            return HomePopUpData(parcel)
        }

        /**
         * Slots start null and are filled by the caller.
         */
        override fun newArray(size: Int): Array<HomePopUpData?> {
            return arrayOfNulls(size)
        }
    }
}
