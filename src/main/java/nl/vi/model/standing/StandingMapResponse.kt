/*
 * Carries an optional error and a map from string keys to lists of standings across Android Parcel
 * boundaries with hand-written parceling. writeToParcel and createFromParcel must read and write
 * in the same order: a presence flag, then the error if there is one, then the map size, then for
 * each entry its key, its list size and each Standing. The reader fills a LinkedHashMap, so
 * entries come back in the order they were written.
 */
package nl.vi.model.standing

import android.os.Parcel
import android.os.Parcelable
import nl.vi.shared.module.api.models.ErrorResponseDetail

data class StandingMapResponse(
    val error: ErrorResponseDetail? = null,
    val standingMaps: Map<String, List<Standing>> = mapOf()
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The 0 or 1 flag tells the reader whether an error body follows.
        if (error == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            error.writeToParcel(parcel, flags)
        }
        parcel.writeInt(standingMaps.size)
        for ((key, value) in standingMaps) {
            parcel.writeString(key)
            parcel.writeInt(value.size)
            for (standing in value) {
                // Each Standing is passed as a Serializable, and the reader casts each value it
                // reads back to Standing.
                parcel.writeSerializable(standing)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<StandingMapResponse> {
        override fun createFromParcel(parcel: Parcel): StandingMapResponse {
            val error = if (parcel.readInt() == 0) null else ErrorResponseDetail.CREATOR.createFromParcel(parcel)
            val mapSize = parcel.readInt()
            // Keys are typed nullable because readString returns String?, and the finished map is
            // cast to non-null keys without a check.
            val standingMaps = LinkedHashMap<String?, List<Standing>>(mapSize)
            repeat(mapSize) {
                val key = parcel.readString()
                val listSize = parcel.readInt()
                val standings = ArrayList<Standing>(listSize)
                repeat(listSize) {
                    standings.add(parcel.readSerializable() as Standing)
                }
                standingMaps[key] = standings
            }
            @Suppress("UNCHECKED_CAST")
            return StandingMapResponse(
                error = error,
                standingMaps = standingMaps as Map<String, List<Standing>>
            )
        }

        override fun newArray(size: Int): Array<StandingMapResponse?> {
            return arrayOfNulls(size)
        }
    }
}
