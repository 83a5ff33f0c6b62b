/*
 * Holds web article detail screen state, defaulting to an empty URL that is still loading, and
 * parcels it by hand, so createFromParcel must read fields in exactly the order writeToParcel
 * writes them.
 */
package nl.vi.feature.articleDetail.web.data

import android.os.Parcel
import android.os.Parcelable

import nl.vi.shared.module.api.models.ErrorResponseDetail

data class WebArticleDetailViewState(
    val currentPageURL: String = "",
    val isLoadingPage: Boolean = true,
    val inFullscreenMode: Boolean = false,
    val isHandlingDeeplink: Boolean = false,
    val error: ErrorResponseDetail? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(currentPageURL)
        // Booleans go out as 1 or 0 and are read back with != 0.
        parcel.writeInt(if (isLoadingPage) 1 else 0)
        parcel.writeInt(if (inFullscreenMode) 1 else 0)
        parcel.writeInt(if (isHandlingDeeplink) 1 else 0)
        // A leading 0 or 1 marks whether an error follows, so the reader knows whether to parse
        // one.
        if (error == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            error.writeToParcel(parcel, flags)
        }
    }


    companion object CREATOR : Parcelable.Creator<WebArticleDetailViewState> {
        override fun createFromParcel(parcel: Parcel): WebArticleDetailViewState {
            return WebArticleDetailViewState(
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                if (parcel.readInt() == 0) null else ErrorResponseDetail.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<WebArticleDetailViewState?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }
}
