/*
 * Holds the match detail screen's state: flags for loading, error and empty views, an optional
 * request error and an optional response. The defaults start in the loading state. It is parceled
 * by hand: four booleans as 1/0 ints, a flag before the optional error, then the response as a
 * Serializable that may be null.
 */
package nl.vi.feature.matchDetail.data

import android.os.Parcel
import android.os.Parcelable
import nl.vi.feature.stats.match.detail.model.MatchDetailDataResponse
import nl.vi.shared.module.api.models.ErrorResponseDetail

data class MatchDetailViewState(
	val showLoadingView: Boolean = true,
	val isLoading: Boolean = true,
	val showErrorView: Boolean = false,
	val showEmptyView: Boolean = false,
	val matchDetailRequestError: ErrorResponseDetail? = null,
	val matchDetailResponse: MatchDetailDataResponse? = null
) : Parcelable {


	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Each boolean is written as 1 or 0 and read back as readInt() != 0. For example, false
		// writes 0, which reads back as false.
		parcel.writeInt(if (showLoadingView) 1 else 0)
		parcel.writeInt(if (isLoading) 1 else 0)
		parcel.writeInt(if (showErrorView) 1 else 0)
		parcel.writeInt(if (showEmptyView) 1 else 0)
		if (matchDetailRequestError == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			matchDetailRequestError.writeToParcel(parcel, flags)
		}

		// A null response is written and read back as null, which is why the read casts to the
		// nullable type MatchDetailDataResponse?.
		parcel.writeSerializable(matchDetailResponse)
	}

	companion object CREATOR : Parcelable.Creator<MatchDetailViewState> {
		/**
		 * The arguments are positional, so the reads must follow both the constructor's parameter
		 * order and the write order above.
		 */
		override fun createFromParcel(parcel: Parcel) = MatchDetailViewState(
			parcel.readInt() != 0,
			parcel.readInt() != 0,
			parcel.readInt() != 0,
			parcel.readInt() != 0,
			if (parcel.readInt() == 0) null else ErrorResponseDetail.CREATOR.createFromParcel(parcel),
			parcel.readSerializable() as MatchDetailDataResponse?
		)

		override fun newArray(size: Int): Array<MatchDetailViewState?> {
			return arrayOfNulls(size)
		}
	}
}
