/*
 * Holds three screen flags and hand-writes their Parcelable form, so writeToParcel and
 * createFromParcel must keep the same field order.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.data

import android.os.Parcel
import android.os.Parcelable

data class MyViViewState(
    val showLoginButton: Boolean = true,
    val showLoggedInButton: Boolean = false,
    val proUser: Boolean = false,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Booleans travel as Ints, 1 for true and 0 for false.
        dest.writeInt(if (showLoginButton) 1 else 0)
        dest.writeInt(if (showLoggedInButton) 1 else 0)
        dest.writeInt(if (proUser) 1 else 0)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<MyViViewState> {
        /**
         * Arguments are read in writeToParcel's order, and any nonzero Int becomes true.
         */
        override fun createFromParcel(parcel: Parcel) =
            MyViViewState(parcel.readInt() != 0, parcel.readInt() != 0, parcel.readInt() != 0)

        override fun newArray(size: Int): Array<MyViViewState?> = arrayOfNulls(size)
    }
}
