/*
 * Holds the goal events of the home and away teams and makes them Parcelable by hand.
 * writeToParcel writes each list as a count followed by that many serialized Events, home before
 * away. Creator.createFromParcel reads them back in that order, so both methods must change
 * together.
 */
package nl.vi.feature.stats.match.detail.compose.blocks.goal_scored_block

import android.os.Parcel
import android.os.Parcelable
import nl.vi.model.match_v2.event.Event

data class GoalScoredDataSet(
    val homeTeamGoalScorer: List<Event> = ArrayList(),
    val awayTeamGoalScorer: List<Event> = ArrayList()
): Parcelable {
    /**
     * Data-class equality against a default instance, so this is true only when both lists are
     * empty.
     */
    fun isEmpty() = this == GoalScoredDataSet()

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeInt(homeTeamGoalScorer.size)
            homeTeamGoalScorer.forEach { writeSerializable(it) }
            writeInt(awayTeamGoalScorer.size)
            awayTeamGoalScorer.forEach { writeSerializable(it) }
        }
    }

    class Creator : Parcelable.Creator<GoalScoredDataSet> {
        override fun newArray(size: Int): Array<GoalScoredDataSet?> = arrayOfNulls(size)
        override fun createFromParcel(source: Parcel): GoalScoredDataSet {
            val homeTeamGoalScorer =
                MutableList(size = source.readInt()) {
                    // Each element must have been written as a Serializable Event, or this cast
                    // throws.
                    source.readSerializable() as Event
                }
            val awayTeamGoalScorer  =
                MutableList(size = source.readInt()) {
                    source.readSerializable() as Event
                }
            return GoalScoredDataSet(homeTeamGoalScorer, awayTeamGoalScorer)
        }
    }

    companion object {
        /**
         * Exposed as a static field so the Android Parcelable machinery can find the Creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<GoalScoredDataSet> = GoalScoredDataSet.Creator()
    }
}
