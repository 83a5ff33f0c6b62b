/*
 * Base view model for Compose screens that holds the list scroll position and a user-scrolling
 * flag, which only its own methods can change. It also implements the repository, authentication
 * and logger interfaces, so subclasses get those members. Subclasses may override both
 * setListScrollPosition overloads.
 */
package nl.vi.compose.base_classes

import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import nl.vi.application.AppAuthentication
import nl.vi.application.AppLoggerModule
import nl.vi.feature.main.main_activity_tablet.news.models.ListScrollPosition
import repositories.ViRepositories

abstract class ComposeBaseViewModel : ViewModel(), ViRepositories, AppAuthentication, AppLoggerModule {

    var listScrollPosition = ListScrollPosition()
        private set

    fun resetListPosition() { listScrollPosition = ListScrollPosition(-1, -1) }

    /**
     * The update is applied before this returns. A call with the same
     * index keeps the stored position, offset included.
     */
    open fun setListScrollPosition(index: Int) {
        if (listScrollPosition.index == index) { return }

        // A new index starts with the default offset of ListScrollPosition.
        listScrollPosition = ListScrollPosition(index = index)
    }

    /**
     * Always replaces the stored position, even when the index is the same, so a change in offset
     * alone still takes effect.
     */
    open fun setListScrollPosition(index: Int, offset: Int, direction: ScrollDirection? = null) {
        listScrollPosition = ListScrollPosition(index, offset)
    }

    val scrollDirection: ScrollDirection = ScrollDirection.Default

    var isUserScrolling = false
        private set

    fun isUserScrolling(scrolling: Boolean) {
        if (scrolling == isUserScrolling) { return }
        isUserScrolling = scrolling
    }
}
