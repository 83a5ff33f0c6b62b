/*
 * Holds the UI state of the native article detail screen and makes it Parcelable by hand so it can
 * be saved and restored. writeToParcel and Creator.createFromParcel must keep the same field
 * order. Booleans are written as ints, the article data as a Serializable, and the error detail
 * through its own parcel methods.
 */
package nl.vi.feature.articleDetail._native.data

import android.os.Parcel
import android.os.Parcelable
import nl.vi.compose.news_detail.model.NewsDetailResponse
import nl.vi.shared.module.api.models.ErrorResponseDetail

/**
 * The defaults describe the first loading state: progress, loading flag and placeholder are on,
 * and there is no data. The comment position fields start at -1, below any valid list index.
 */
data class NativeArticleViewState(
    val showLoadingProgress: Boolean = true,
    val isLoading: Boolean = true,
    val showLoadingPlaceHolderView: Boolean = true,
    val showEmptyView: Boolean = false,
    val showErrorView: Boolean = false,
    val showBookmarkErrorDialog: Boolean = false,
    val bookmarked: Boolean = false,
    val commentItemPositionIndex: Int = -1,
    val commentItemPositionOffset: Float = -1F,
    val isProcessingLogin: Boolean = false,
    val isSubscribing: Boolean = false,
    val listFirstVisibleIndex: Int = 0,
    val listFirstVisibleOffset: Int = 0,
    val articleDetailData: NewsDetailResponse = NewsDetailResponse(),
    val errorDetail: ErrorResponseDetail = ErrorResponseDetail("", ""),
) : Parcelable {
    /**
     * True only while progress is shown, neither the empty view nor the error view is shown, and
     * both the article data and the error detail equal freshly built defaults. Setting
     * showErrorView, or hiding the progress, makes it false whatever the data.
     */
    fun isEmpty(): Boolean {
        return showLoadingProgress && !showEmptyView && !showErrorView && (articleDetailData == NewsDetailResponse() && errorDetail == ErrorResponseDetail(
            "", ""
        ))
    }

    /**
     * Booleans are written as 1 or 0. This order is the contract that createFromParcel reads back,
     * so adding or moving a field means changing both methods.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (showLoadingProgress) 1 else 0)
        parcel.writeInt(if (isLoading) 1 else 0)
        parcel.writeInt(if (showLoadingPlaceHolderView) 1 else 0)
        parcel.writeInt(if (showEmptyView) 1 else 0)
        parcel.writeInt(if (showErrorView) 1 else 0)
        parcel.writeInt(if (showBookmarkErrorDialog) 1 else 0)
        parcel.writeInt(if (bookmarked) 1 else 0)
        parcel.writeInt(commentItemPositionIndex)
        parcel.writeFloat(commentItemPositionOffset)
        parcel.writeInt(if (isProcessingLogin) 1 else 0)
        parcel.writeInt(if (isSubscribing) 1 else 0)
        parcel.writeInt(listFirstVisibleIndex)
        parcel.writeInt(listFirstVisibleOffset)
        // Writing the article data this way requires its type to be Serializable; errorDetail then
        // appends its own fields after it.
        parcel.writeSerializable(articleDetailData)
        errorDetail.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<NativeArticleViewState> {
        override fun createFromParcel(parcel: Parcel): NativeArticleViewState {
            // Arguments are read by position in the order they were written, and any nonzero int
            // becomes true.
            return NativeArticleViewState(
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readFloat(),
                parcel.readInt() != 0,
                parcel.readInt() != 0,
                parcel.readInt(),
                parcel.readInt(),
                parcel.readSerializable() as NewsDetailResponse,
                ErrorResponseDetail.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<NativeArticleViewState?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<NativeArticleViewState> = Creator()
    }
}
