/*
 * Removes stored UI state from a SavedStateHandle.
 */
package nl.vi.extensions

import androidx.lifecycle.SavedStateHandle

fun SavedStateHandle.clearMyViBookmarkStates() {
    remove<Any?>("myViBookmarks")
}

fun SavedStateHandle.clearAllMatchListStates() {
    // filter copies the matching keys into a new list first, so removal does not run over the key
    // set being read.
    keys()
        .filter { it.startsWith("matchList_") }
        .forEach { key ->
            remove<Any?>(key)
        }
}
