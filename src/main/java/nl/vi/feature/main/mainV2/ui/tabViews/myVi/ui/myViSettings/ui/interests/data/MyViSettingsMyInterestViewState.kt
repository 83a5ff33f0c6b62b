/*
 * Carries the state of the interests settings screen and turns it into a Parcel and back by hand.
 * writeToParcel writes four boolean flags as ints, then the option count and each option, then a
 * presence flag and the error. The private constructor reads these values back in that same order.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViSettings.ui.interests.data

import android.os.Parcel
import android.os.Parcelable
import nl.vi.model.personalisation.PersonalisationOptionItem
import nl.vi.shared.module.api.models.ErrorResponseDetail

data class MyViSettingsMyInterestViewState(
    val showLoadingView: Boolean = false,
    val isLoading: Boolean = false,
    val showEmptyView: Boolean = false,
    val showNoProPlaceholder: Boolean = false,
    val personalisationOptions: List<PersonalisationOptionItem> = emptyList(),
    val requestError: ErrorResponseDetail? = null
) : Parcelable {
    /**
     * The reads must match writeToParcel field for field, so any change on one side must be made
     * on the other. The cast is unchecked because readSerializable returns Serializable.
     */
    @Suppress("UNCHECKED_CAST")
    private constructor(parcel: Parcel) : this(
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        parcel.readInt() != 0,
        // Options are stored as a count followed by each serialized item
        List(parcel.readInt()) { parcel.readSerializable() } as List<PersonalisationOptionItem>,
        if (parcel.readInt() == 0) null else ErrorResponseDetail.CREATOR.createFromParcel(parcel)
    ) {
    }

	/**
	 * Android uses this creator to rebuild the state from a Parcel.
	 */
	companion object CREATOR : Parcelable.Creator<MyViSettingsMyInterestViewState> {
		override fun createFromParcel(parcel: Parcel): MyViSettingsMyInterestViewState {
			return MyViSettingsMyInterestViewState(parcel)
		}

		override fun newArray(size: Int): Array<MyViSettingsMyInterestViewState?> {
			return arrayOfNulls(size)
		}
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(if (showLoadingView) 1 else 0)
		parcel.writeInt(if (isLoading) 1 else 0)
		parcel.writeInt(if (showEmptyView) 1 else 0)
		parcel.writeInt(if (showNoProPlaceholder) 1 else 0)
		// The count lets the constructor know how many items follow. For example, 3 options are
		// written as 3 and then three serialized items.
		parcel.writeInt(personalisationOptions.size)
		for (option in personalisationOptions) {
			parcel.writeSerializable(option)
		}
		// A leading 0 marks a missing error, and the constructor reads that back as null.
		if (requestError == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			requestError.writeToParcel(parcel, flags)
		}
	}

	override fun describeContents(): Int {
		return 0
	}
}
