/*
 * Groups a match's state, goals, events, stats, lineup, info and an optional error into one
 * Parcelable value whose all-default form counts as empty. writeToParcel and
 * CREATOR.createFromParcel must handle the fields in exactly the same order. The match is written
 * as a Serializable, each other section uses its own parcel code, and a 0/1 flag comes before the
 * optional error.
 */
package nl.vi.feature.matchDetail.data

import android.os.Parcel
import android.os.Parcelable
import kotlinx.parcelize.parcelableCreator
import nl.vi.feature.matchDetail.ui.items.matchEventStatsView.matchEvents.data.MatchEvents
import nl.vi.feature.stats.match.detail.compose.blocks.goal_scored_block.GoalScoredDataSet
import nl.vi.feature.stats.match.detail.compose.blocks.match_info_block.MatchInfoDataSet
import nl.vi.feature.stats.match.detail.compose.custom_cells.match_stats_data.MatchStatsData
import nl.vi.model.match_v2.formation.FormationPlayerSet
import nl.vi.model.match_v2.match_state_flow.MatchStateFlow
import nl.vi.shared.module.api.models.ErrorResponseDetail

data class MatchDetailData(
	val match: MatchStateFlow = MatchStateFlow(),
	val goals: GoalScoredDataSet = GoalScoredDataSet(),
	val matchEvent: MatchEvents = MatchEvents(),
	val matchStats: MatchStatsData = MatchStatsData(),
	val matchLineup: FormationPlayerSet = FormationPlayerSet(),
	val matchInfo: MatchInfoDataSet = MatchInfoDataSet(),
	val error: ErrorResponseDetail? = null
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// The match is written as a Serializable, not through a Parcelable creator, so
		// createFromParcel reads it with readSerializable and a cast.
		parcel.writeSerializable(match)
		goals.writeToParcel(parcel,flags)
		matchEvent.writeToParcel(parcel,flags)
		matchStats.writeToParcel(parcel,flags)
		matchLineup.writeToParcel(parcel,flags)
		matchInfo.writeToParcel(parcel,flags)
		// A presence flag, 0 for null and 1 for present, tells the reader whether error content
		// follows; without it, createFromParcel could not tell a null error from the end of the
		// data.
		if (error == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			error.writeToParcel(parcel, flags)
		}
	}

	/**
	 * Uses data-class equality against an all-defaults instance. It is true only when every field
	 * equals its default and error is null, so a default body that carries an error is not empty.
	 */
	fun isEmpty():Boolean{
		return this == MatchDetailData()
	}

	companion object CREATOR : Parcelable.Creator<MatchDetailData> {
		override fun createFromParcel(parcel: Parcel): MatchDetailData {
			// Reads in the order writeToParcel wrote, and that order must match. Reordering either
			// side shifts every later read onto the wrong bytes.
			return MatchDetailData(
				match = parcel.readSerializable() as MatchStateFlow,
				goals = GoalScoredDataSet.CREATOR.createFromParcel(parcel),
				matchEvent =  MatchEvents.CREATOR.createFromParcel(parcel),
				matchStats = MatchStatsData.CREATOR.createFromParcel(parcel),
				matchLineup = parcelableCreator<FormationPlayerSet>().createFromParcel(parcel),
				matchInfo = MatchInfoDataSet.CREATOR.createFromParcel(parcel),
				error = if (parcel.readInt() == 0) null else ErrorResponseDetail.CREATOR.createFromParcel(parcel)
			)
		}

		override fun newArray(size: Int): Array<MatchDetailData?> {
			return arrayOfNulls(size)
		}
	}
}
