/*
 * Holds the competition standing screen's display flags, an optional request error and standings
 * grouped by string key, and writes them to an Android Parcel and back. writeToParcel writes the
 * four booleans as 1 or 0, then a presence marker followed by the error, then the map size and,
 * for each entry, its key, its list size and each Standing as a Serializable. The Parcel
 * constructor reads the same values in the same order, so the two must always be changed together.
 */
package nl.vi.feature.competitionDetail.ui.standing.data

import android.os.Parcel
import android.os.Parcelable
import nl.vi.model.standing.Standing
import nl.vi.shared.module.api.models.ErrorResponseDetail

data class CompetitionStandingViewState(
    val showLoadingView: Boolean = true,
    val isLoading: Boolean = true,
    val showErrorView: Boolean = false,
    val showEmptyView: Boolean = false,
    val competitionStandingRequestError: ErrorResponseDetail? = null,
    val competitionStandingMap: Map<String, List<Standing>> = mapOf(),
) : Parcelable {
    /**
     * Every read must match the order in writeToParcel, because a single mismatch shifts all later
     * reads.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.let {
            // A 0 marker means no error was written, so null is returned without reading an error
            // object.
            if (it.readInt() != 0) ErrorResponseDetail.CREATOR.createFromParcel(it) else null
        },
        parcel.readInt().let { size ->
            val map = mutableMapOf<String, List<Standing>>()
            repeat(size) {
                map[parcel.readString().orEmpty()] =
                    parcel.readInt().let { listSize ->
                        mutableListOf<Standing>().apply {
                            repeat(listSize) {
                                // Each item is read back through Java serialization, so the cast
                                // fails if the stream holds anything other than a Standing.
                                add(parcel.readSerializable() as Standing)
                            }
                        }
                    }
            }

            // Returns a read-only copy of the filled map.
            map.toMap()
        },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (showLoadingView) 1 else 0)
        parcel.writeInt(if (isLoading) 1 else 0)
        parcel.writeInt(if (showErrorView) 1 else 0)
        parcel.writeInt(if (showEmptyView) 1 else 0)

        // Write the error response detail
        competitionStandingRequestError?.let {
            // The marker 1 tells the reader that an ErrorResponseDetail follows.
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)

        // Write the map size
        parcel.writeInt(competitionStandingMap.size)
        competitionStandingMap.forEach { (key, standings) ->
            parcel.writeString(key)
            // The list size comes before the items so the reader knows how many to read; for
            // example, key "A" with 2 standings writes "A", 2, then two serialized objects.
            parcel.writeInt(standings.size)
            standings.forEach { standing ->
                parcel.writeSerializable(standing)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The companion object is named CREATOR so Android's Parcelable machinery can find it.
     */
    companion object CREATOR : Parcelable.Creator<CompetitionStandingViewState> {
        override fun createFromParcel(parcel: Parcel): CompetitionStandingViewState {
            return CompetitionStandingViewState(parcel)
        }

        override fun newArray(size: Int): Array<CompetitionStandingViewState?> {
            return arrayOfNulls(size)
        }
    }
}
