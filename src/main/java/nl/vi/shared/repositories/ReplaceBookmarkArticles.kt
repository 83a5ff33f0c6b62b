/*
 * Replaces every stored bookmark with entities converted from the given grid items.
 */
package nl.vi.shared.repositories

import nl.vi.model.bookmark.GridBlockItem
import nl.vi.extensions.asBookmarkEntityList

fun replaceBookmarkArticles(gridItems: ArrayList<GridBlockItem>) {
    // Because everything is cleared first, an empty list leaves no bookmarks stored.
    BookmarkRepository.viDatabaseHandler.clearAllBookmarks()
    gridItems.asBookmarkEntityList().forEach {
        BookmarkRepository.viDatabaseHandler.addBookmark(it)
    }
}
