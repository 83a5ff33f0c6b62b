/*
 * Holds a partner's text, background and logo resource ids plus a link, and carries them through
 * Android Parcels: writeToParcel writes four values and Creator reads them back in the same order.
 */
package nl.vi.model.competition

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import nl.vi.R

data class BrandingPartner(
        @StringRes
        val text: Int = R.string.official_partner_text,
        @DrawableRes
        val backgroundImage: Int = 0,
        @DrawableRes
        val logo: Int = 0,
        val url: String = ""
) : Parcelable {

    /**
     * The write order here must match the read order in createFromParcel, or fields come back
     * swapped.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(text)
            writeInt(backgroundImage)
            writeInt(logo)
            writeString(url)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<BrandingPartner> {
        override fun createFromParcel(parcel: Parcel): BrandingPartner = BrandingPartner(
                parcel.readInt(),
                parcel.readInt(),
                parcel.readInt(),
                parcel.readString()!!
        )

        override fun newArray(size: Int): Array<BrandingPartner?> = arrayOfNulls(size)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Parcelable lookup expects it.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<BrandingPartner> = Creator()
    }
}
