/*
 * Defines the kinds of rows in a player passport list, and lets each kind be saved to and restored
 * from an Android Parcel. Each subclass writes its fields in writeToParcel, and its own CREATOR
 * reads the same values back in the same order. Changing one side without the other corrupts
 * restoration. Team and competition rows are stored by Java serialization, ad rows by enum name,
 * and the other rows as plain strings and ints.
 */
package nl.vi.feature.playerDetail.ui.playerPassport.data

import android.os.Parcel
import android.os.Parcelable


import nl.vi.model.competition.CompetitionItem
import nl.vi.model.team.Team
import nl.vi.shared.module.ads.prebid.AdUnits

/**
 * Because the class is sealed, all row kinds are listed here, so a when over an item can cover
 * every case without an else branch.
 */
sealed class PlayerPassportListItem : Parcelable {

    /**
     * A single shared instance that carries no data, so restoring it only needs to return the same
     * object.
     */
    object Divider : PlayerPassportListItem() {
        override fun describeContents(): Int = 0
        /**
         * Writes a placeholder int so the parcel holds a value for this row; the CREATOR reads and
         * discards it to stay in step.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeInt(1)

        @JvmField val CREATOR: Parcelable.Creator<Divider?> = object : Parcelable.Creator<Divider?> {
            override fun createFromParcel(parcel: Parcel) = parcel.readInt().let { Divider }
            override fun newArray(size: Int) = arrayOfNulls<Divider?>(size)
        }
    }

    data class PassportTeam(val team: Team) : PlayerPassportListItem() {
        override fun describeContents(): Int = 0
        /**
         * Team is written whole by Java serialization, so it must be Serializable. The read side
         * casts the result back and throws if another type was stored.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeSerializable(team)

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<PassportTeam?> = object : Parcelable.Creator<PassportTeam?> {
                override fun createFromParcel(parcel: Parcel) = PassportTeam(parcel.readSerializable() as Team)
                override fun newArray(size: Int) = arrayOfNulls<PassportTeam?>(size)
            }
        }
    }

    data class PassportCompetition(val competition: CompetitionItem) : PlayerPassportListItem() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeSerializable(competition)

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<PassportCompetition?> = object : Parcelable.Creator<PassportCompetition?> {
                // Same scheme as the team row: the cast fails if the parcel holds something other
                // than a CompetitionItem.
                override fun createFromParcel(parcel: Parcel) = PassportCompetition(parcel.readSerializable() as CompetitionItem)
                override fun newArray(size: Int) = arrayOfNulls<PassportCompetition?>(size)
            }
        }
    }

    data class PassportName(val name: String) : PlayerPassportListItem() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) = dest.writeString(name)

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<PassportName?> = object : Parcelable.Creator<PassportName?> {
                // The !! relies on a non-null string having been written, which holds because name
                // is non-null.
                override fun createFromParcel(parcel: Parcel) = PassportName(parcel.readString()!!)
                override fun newArray(size: Int) = arrayOfNulls<PassportName?>(size)
            }
        }
    }

    data class PassportAttribute(val nameID: Int, val value: String) : PlayerPassportListItem() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeInt(nameID)
            dest.writeString(value)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<PassportAttribute?> = object : Parcelable.Creator<PassportAttribute?> {
                // Reads the int first and the string second, mirroring writeToParcel. The
                // nationality row uses the opposite order, so each CREATOR must follow its own
                // writer.
                override fun createFromParcel(parcel: Parcel) = PassportAttribute(parcel.readInt(), parcel.readString()!!)
                override fun newArray(size: Int) = arrayOfNulls<PassportAttribute?>(size)
            }
        }
    }

    data class PassportNationality(val countryName: String, val countryFlag: Int) : PlayerPassportListItem() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(countryName)
            dest.writeInt(countryFlag)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<PassportNationality?> = object : Parcelable.Creator<PassportNationality?> {
                override fun createFromParcel(parcel: Parcel) = PassportNationality(parcel.readString()!!, parcel.readInt())
                override fun newArray(size: Int) = arrayOfNulls<PassportNationality?>(size)
            }
        }
    }

    /**
     * Both fields have defaults, so PassportAds() gives the passport placement at position 0.
     */
    data class PassportAds(
        val adUnit: AdUnits = AdUnits.AD_PLACEMENT_SPELER_PASPOORT,
        val position: Int = 0
    ) : PlayerPassportListItem() {
        override fun describeContents(): Int = 0
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(adUnit.name)
            dest.writeInt(position)
        }

        companion object {
            @JvmField val CREATOR: Parcelable.Creator<PassportAds?> = object : Parcelable.Creator<PassportAds?> {
                // The enum is stored by its name, so valueOf throws if a saved name no longer
                // matches a constant, for example after one is renamed.
                override fun createFromParcel(parcel: Parcel) = PassportAds(
                    adUnit = AdUnits.valueOf(parcel.readString()!!),
                    position = parcel.readInt()
                )
                override fun newArray(size: Int) = arrayOfNulls<PassportAds?>(size)
            }
        }
    }
}
