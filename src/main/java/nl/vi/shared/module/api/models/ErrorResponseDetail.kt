/*
 * Holds an error code and message as strings and implements Parcelable by hand.
 */
package nl.vi.shared.module.api.models

import android.os.Parcel
import android.os.Parcelable

data class ErrorResponseDetail(
    val code:String,
    val message:String
    ):Parcelable{
    /**
     * Named CREATOR so Android can find it as the static field that Parcelable requires.
     */
    companion object CREATOR:Parcelable.Creator<ErrorResponseDetail>{
        override fun createFromParcel(parcel: Parcel): ErrorResponseDetail {
            // Reads in the same order that writeToParcel writes, code first and then message; a
            // null string read throws.
            return ErrorResponseDetail(parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<ErrorResponseDetail?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(code)
        parcel.writeString(message)
    }
}
