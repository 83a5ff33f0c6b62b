/*
 * Holds the player career screen's view state and lets it be saved to and restored from an Android
 * Parcel. writeToParcel writes the four flags as ints, then the career count followed by each
 * serialized Career, then a presence marker and the error. The Parcel constructor reads them back
 * in that exact order, so both sides must change together. CREATOR builds instances through that
 * constructor, and the defaults describe a loading state.
 */
package nl.vi.feature.playerDetail.ui.playerCareer.data

import android.os.Parcel
import android.os.Parcelable
import nl.vi.model.player.carreer.Career
import nl.vi.shared.module.api.models.ErrorResponseDetail

data class PlayerCareerViewState(
    val showLoadingView: Boolean = true,
    val isLoading: Boolean = true,
    val showErrorView: Boolean = false,
    val showEmptyView: Boolean = false,
    val playerCareerList: List<Career> = emptyList(),
    val playerCareerRequestError: ErrorResponseDetail? = null,
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        ArrayList<Career>().apply {
            // The count written before the list sets how many Careers are read, so zero yields an
            // empty list.
            repeat(parcel.readInt()) {
                add(parcel.readSerializable() as Career)
            }
        },
        if (parcel.readInt() == 0) null else ErrorResponseDetail.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(if (showLoadingView) 1 else 0)
        writeInt(if (isLoading) 1 else 0)
        writeInt(if (showErrorView) 1 else 0)
        writeInt(if (showEmptyView) 1 else 0)
        writeInt(playerCareerList.size)
        // Each Career goes through Java serialization.
        playerCareerList.forEach { writeSerializable(it) }
        if (playerCareerRequestError == null) {
            writeInt(0)
        } else {
            writeInt(1)
            playerCareerRequestError.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PlayerCareerViewState> = object : Parcelable.Creator<PlayerCareerViewState> {
            override fun createFromParcel(parcel: Parcel): PlayerCareerViewState = PlayerCareerViewState(parcel)
            override fun newArray(size: Int) = arrayOfNulls<PlayerCareerViewState?>(size)
        }
    }
}
