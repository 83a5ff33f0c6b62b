/*
 * Holds the display state of a paged media article list: loading and refresh flags, the scroll
 * position, the loaded articles and an optional request error. It can be written to a Parcel and
 * rebuilt from one. writeToParcel and createFromParcel must read and write the same fields in the
 * same order, because nothing in the stream marks where one field ends. A new field has to be
 * added at the same position in both methods.
 */
package nl.vi.feature.media.data

import android.os.Parcel
import android.os.Parcelable
import nl.vi.model.article.Article
import nl.vi.shared.module.api.models.ErrorResponseDetail

data class MediaArticleViewState(
    val isRefreshing: Boolean = false,
    val showLoadingView: Boolean = true,
    val isLoading: Boolean = true,
    val isRefreshFullList: Boolean = false,
    val showEmptyListView: Boolean = false,
    val listEmpty: Boolean = false,
    val lastRequestedTimeStamp: Long = 0,
    val firstVisibleIndex: Int = 0,
    val firstVisibleOffset: Int = 0,
    val pagingEndReached: Boolean = false,
    val mediaItemList: ArrayList<Article> = arrayListOf(),
    val requestException: ErrorResponseDetail? = null
) : Parcelable {

    /**
     * Fields are written in constructor order. Each Boolean is stored as an Int, 1 for true and 0
     * for false, and the reader treats any nonzero value as true.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeInt(if (isRefreshing) 1 else 0)
        writeInt(if (showLoadingView) 1 else 0)
        writeInt(if (isLoading) 1 else 0)
        writeInt(if (isRefreshFullList) 1 else 0)
        writeInt(if (showEmptyListView) 1 else 0)
        writeInt(if (listEmpty) 1 else 0)
        writeLong(lastRequestedTimeStamp)
        writeInt(firstVisibleIndex)
        writeInt(firstVisibleOffset)
        writeInt(if (pagingEndReached) 1 else 0)
        // The count comes first so the reader knows how many items follow. For example, three
        // articles are written as the Int 3 followed by three serialized Article records.
        writeInt(mediaItemList.size)
        mediaItemList.forEach {
            writeSerializable(it)
        }
        // A 0 or 1 marker comes before the nullable error, so a null error takes up only one Int.
        if (requestException == null) {
            writeInt(0)
        } else {
            writeInt(1)
            requestException.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<MediaArticleViewState> {
        override fun createFromParcel(parcel: Parcel): MediaArticleViewState = with(parcel) {
            val isRefreshing = readInt() != 0
            val showLoadingView = readInt() != 0
            val isLoading = readInt() != 0
            val isRefreshFullList = readInt() != 0
            val showEmptyListView = readInt() != 0
            val listEmpty = readInt() != 0
            val lastRequestedTimeStamp = readLong()
            val firstVisibleIndex = readInt()
            val firstVisibleOffset = readInt()
            val pagingEndReached = readInt() != 0

            // The count is also used as the list's initial capacity, and exactly that many items
            // are read back.
            val itemListSize = readInt()
            val mediaItemList = ArrayList<Article>(itemListSize)
            repeat(itemListSize) {
                mediaItemList.add(readSerializable() as Article)
            }

            // A marker of 0 means no error follows. Any other value means the error's own parcel
            // form comes next.
            val isException = readInt()
            val requestException =
                if (isException == 0) null else ErrorResponseDetail.CREATOR.createFromParcel(parcel)

            MediaArticleViewState(
                isRefreshing,
                showLoadingView,
                isLoading,
                isRefreshFullList,
                showEmptyListView,
                listEmpty,
                lastRequestedTimeStamp,
                firstVisibleIndex,
                firstVisibleOffset,
                pagingEndReached,
                mediaItemList,
                requestException
            )
        }

        override fun newArray(size: Int): Array<MediaArticleViewState?> {
            return arrayOfNulls(size)
        }
    }
}
