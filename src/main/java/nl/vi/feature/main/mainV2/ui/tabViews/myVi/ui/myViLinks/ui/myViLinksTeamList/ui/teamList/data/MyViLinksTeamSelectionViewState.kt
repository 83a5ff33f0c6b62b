/*
 * Holds the team selection screen's loading, empty-view, team list and error state, and writes it
 * to and rebuilds it from an Android Parcel. writeToParcel and createFromParcel must keep the same
 * order: three flags, the team count, each serialized team, then an error marker and the error.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViLinks.ui.myViLinksTeamList.ui.teamList.data

import android.os.Parcel
import android.os.Parcelable
import nl.vi.model.team.Team
import nl.vi.shared.module.api.models.ErrorResponseDetail

data class MyViLinksTeamSelectionViewState (
    val isLoading: Boolean = true,
    val showLoadingView: Boolean = true,
    val showEmptyView: Boolean = false,
    val teamList: MutableList<Team> = arrayListOf(),
    val requestError: ErrorResponseDetail? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Booleans are written as 1 or 0, and the reader treats any nonzero int as true.
        out.writeInt(if(isLoading)1 else 0)
        out.writeInt(if(showLoadingView)1 else 0)
        out.writeInt(if(showEmptyView)1 else 0)
        // The count tells the reader how many serialized teams follow, so an empty list writes 0
        // and no teams.
        out.writeInt(teamList.size)
        teamList.forEach {
            out.writeSerializable(it)
        }

        // A null error writes only 0; otherwise a 1 marker comes before the error's own parcel
        // data.
        requestError?.let {
            out.writeInt(1)
            requestError.writeToParcel(out, flags)
        } ?: out.writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<MyViLinksTeamSelectionViewState> {
        override fun createFromParcel(parcel: Parcel): MyViLinksTeamSelectionViewState {
            val isLoading: Boolean = parcel.readInt() != 0
            val showLoadingView: Boolean = parcel.readInt() != 0
            val showEmptyView: Boolean = parcel.readInt() != 0
            val teamListSize: Int = parcel.readInt()
            val teamList = mutableListOf<Team>()
            (0 until teamListSize).forEach { _ ->
                val team = parcel.readSerializable() as Team
                teamList.add(team)
            }

            val errorOrNull = if (parcel.readInt() != 0){
                ErrorResponseDetail.CREATOR.createFromParcel(parcel)
            }else {
                null
            }

            return MyViLinksTeamSelectionViewState(
                isLoading,
                showLoadingView,
                showEmptyView,
                teamList,
                errorOrNull
            )
        }

        override fun newArray(size: Int): Array<MyViLinksTeamSelectionViewState?> {
            return arrayOfNulls(size)
        }
    }
}
