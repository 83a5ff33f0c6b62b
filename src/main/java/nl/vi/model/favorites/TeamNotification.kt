/*
 * Wraps a list of strings so it can be passed as a Parcelable: writeStringList stores it, and
 * createStringArrayList rebuilds it as a new ArrayList in the same order.
 */
package nl.vi.model.favorites

import android.os.Parcel
import android.os.Parcelable

data class TeamNotification(val teamNotificationList: ArrayList<String> = arrayListOf()) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeStringList(teamNotificationList)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<TeamNotification> {
            override fun createFromParcel(parcel: Parcel): TeamNotification {
                // The non-null assertion throws if the parcel recorded a null list instead of a
                // list.
                return TeamNotification(parcel.createStringArrayList()!!)
            }

            override fun newArray(size: Int): Array<TeamNotification?> {
                return arrayOfNulls(size)
            }
        }
    }
}
