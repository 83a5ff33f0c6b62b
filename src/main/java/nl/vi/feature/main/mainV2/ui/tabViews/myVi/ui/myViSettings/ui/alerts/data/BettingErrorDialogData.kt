/*
 * Carries the title and message of a betting error dialog across a Parcel. writeToParcel writes
 * the title, then the message, and the Parcel constructor, reached through CREATOR, reads them
 * back in that same order, so both must change together.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViSettings.ui.alerts.data

import android.os.Parcel
import android.os.Parcelable

data class BettingErrorDialogData(
    val title: String,
    val message: String
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<BettingErrorDialogData> {
        override fun createFromParcel(parcel: Parcel): BettingErrorDialogData {
            return BettingErrorDialogData(parcel)
        }

        override fun newArray(size: Int): Array<BettingErrorDialogData?> {
            return arrayOfNulls(size)
        }
    }

    constructor(parcel: Parcel) : this(
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(message)
    }
}
