/*
 * Pairs a scroll index with an offset; both default to zero.
 */
package nl.vi.feature.main.main_activity_tablet.news.models

data class ListScrollPosition(val index: Int = 0, val offset: Int = 0) {
    /**
     * True only at (0, 0).
     */
    fun isEmpty(): Boolean {
        return this == ListScrollPosition()
    }

    /**
     * False if either field is -1.
     */
    fun hasValidPosition(): Boolean {
        return index != -1 && offset != -1
    }
}
