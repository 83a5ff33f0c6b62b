/*
 * Holds the screen state for the pro interest list and flattens it into an Android Parcel and
 * back. writeToParcel emits the fields in a fixed order, and Creator.createFromParcel reads them
 * in that same order into the constructor's positional arguments. Any added, removed or reordered
 * field must therefore change both sides together. Lists carry a size prefix, and the error detail
 * carries a presence flag.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.news.proNewsView.proMyInterest.data

import android.os.Parcel
import android.os.Parcelable
import nl.vi.model.gridblock.GridBlockItem
import nl.vi.model.personalisation.PersonalisationOptionItem
import nl.vi.shared.module.api.models.ErrorResponseDetail

data class ProMyInterestViewState(
        val isRefreshing: Boolean = false,
        val showLoadingView: Boolean = true,
        val isLoading: Boolean = true,
        val listEmpty: Boolean = false,
        val showMyInterestPlaceHolder: Boolean = false,
        val lastRequestedTimeStamp: Long = 0,
        val firstVisibleIndex: Int = 0,
        val firstVisibleOffset: Int = 0,
        val pagingEndReached: Boolean = false,
        val proItemList: ArrayList<GridBlockItem> = arrayListOf(),
        val requestException: ErrorResponseDetail? = null,
        val personalisationOptionsList: List<PersonalisationOptionItem> = listOf(),
        val userInfoOptions: UserInfoOptionsResponse? = null
) : Parcelable {
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.apply {
            // Booleans are stored as 1 or 0 ints, and the reader treats any nonzero value as true.
            writeInt(if (isRefreshing) 1 else 0)
            writeInt(if (showLoadingView) 1 else 0)
            writeInt(if (isLoading) 1 else 0)
            writeInt(if (listEmpty) 1 else 0)
            writeInt(if (showMyInterestPlaceHolder) 1 else 0)
            writeLong(lastRequestedTimeStamp)
            writeInt(firstVisibleIndex)
            writeInt(firstVisibleOffset)
            writeInt(if (pagingEndReached) 1 else 0)

            // The size prefix tells readList how many items follow; for three items this writes 3,
            // then three serialized objects.
            writeInt(proItemList.size)
            proItemList.forEach { writeSerializable(it) }

            // Presence flag: 0 means null, and 1 means an ErrorResponseDetail follows in its own
            // parcel format, matching readErrorResponseDetailOrNull.
            if (requestException == null) {
                writeInt(0)
            } else {
                writeInt(1)
                requestException.writeToParcel(this, flags)
            }

            writeInt(personalisationOptionsList.size)
            personalisationOptionsList.forEach { writeSerializable(it) }

            // There is no flag here: writeSerializable accepts null, readSerializable returns null
            // for it, and the nullable cast in readUserInfoResponseOrNull allows that.
            writeSerializable(userInfoOptions)
        }
    }
    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<ProMyInterestViewState> {
        override fun createFromParcel(parcel: Parcel): ProMyInterestViewState {
            return parcel.run {
                // The arguments are positional and must follow the write order exactly; a mismatch
                // reads wrong values instead of failing.
                ProMyInterestViewState(
                        readInt() != 0,
                        readInt() != 0,
                        readInt() != 0,
                        readInt() != 0,
                        readInt() != 0,
                        readLong(),
                        readInt(),
                        readInt(),
                        readInt() != 0,
                        readList(),
                        readErrorResponseDetailOrNull(),
                        readPersonalisationOptionList(),
                        readUserInfoResponseOrNull()
                )
            }
        }

        override fun newArray(size: Int): Array<ProMyInterestViewState?> = arrayOfNulls(size)

        private fun Parcel.readList(): ArrayList<GridBlockItem> {
            return ArrayList<GridBlockItem>().let { result ->
                val size: Int = readInt()
                repeat(size) {
                    // The cast throws ClassCastException if the stream holds another type at this
                    // position.
                    result.add(readSerializable() as GridBlockItem)
                }
                result
            }
        }

        private fun Parcel.readErrorResponseDetailOrNull(): ErrorResponseDetail? {
            return if (readInt() == 0) {
                null
            } else {
                ErrorResponseDetail.CREATOR.createFromParcel(this)
            }
        }

        private fun Parcel.readPersonalisationOptionList(): List<PersonalisationOptionItem> {
            return ArrayList<PersonalisationOptionItem>().let { result ->
                val size: Int = readInt()
                repeat(size) {
                    result.add(readSerializable() as PersonalisationOptionItem)
                }
                result
            }
        }

        private fun Parcel.readUserInfoResponseOrNull(): UserInfoOptionsResponse? {
            return readSerializable() as UserInfoOptionsResponse?
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static Java field, which the Android framework looks up by
         * name to rebuild instances.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<ProMyInterestViewState> = Creator()
    }
}
