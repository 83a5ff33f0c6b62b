/*
 * Holds the team detail screen state and writes it to a Parcel by hand. writeToParcel emits the
 * three flags as 1/0 ints, then the response, then the error behind a 1/0 presence marker.
 * Creator.createFromParcel reads them back in exactly that order, so both sides must change
 * together.
 */
package nl.vi.feature.teamDetail.data

import android.os.Parcel
import android.os.Parcelable

import nl.vi.model.team.TeamDetailResponse
import nl.vi.shared.module.api.models.ErrorResponseDetail

data class TeamDetailViewState(
    val isLoading: Boolean = true,
    val showErrorView: Boolean = false,
    val showEmptyView: Boolean = false,
    val teamDetailData: TeamDetailResponse? = null,
    val teamDetailRequestError: ErrorResponseDetail? = null
): Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isLoading) 1 else 0)
        parcel.writeInt(if (showErrorView) 1 else 0)
        parcel.writeInt(if (showEmptyView) 1 else 0)
        // The response is written with Java serialization, which also carries a null value.
        parcel.writeSerializable(teamDetailData)
        if (teamDetailRequestError != null) {
            parcel.writeInt(1)
            teamDetailRequestError!!.writeToParcel(parcel, flags)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<TeamDetailViewState> {
        override fun createFromParcel(parcel: Parcel): TeamDetailViewState {
            return TeamDetailViewState(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readSerializable() as TeamDetailResponse?,
                if (parcel.readInt() == 0) null else ErrorResponseDetail.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<TeamDetailViewState?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TeamDetailViewState> = Creator()
    }
}
