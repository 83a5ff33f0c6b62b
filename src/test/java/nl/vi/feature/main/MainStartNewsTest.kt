package nl.vi.feature.main

import androidx.lifecycle.SavedStateHandle
import androidx.paging.PagingSource
import kotlinx.coroutines.runBlocking
import nl.vi.feature.main.mainV2.ui.tabViews.news.mainNews.ui.MainNewsViewModel
import nl.vi.feature.main.mainV2.ui.tabViews.news.recentNews.domain.RecentNewsPagingSource
import nl.vi.feature.main.mainV2.ui.MainActivityV2ViewModel
import androidx.test.core.app.ApplicationProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import android.os.Looper
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/** The start's splash ends without an ad id; recent news paging ends at the last article; a failed refresh keeps the grid. */
@RunWith(RobolectricTestRunner::class)
class MainStartNewsTest {

    companion object {
        @BeforeClass @JvmStatic
        fun server() {
            StandInServer.startForApp()
        }
    }

    @Test
    fun splashEndsWhenTheAdIdLookupFails() {
        val model = MainActivityV2ViewModel()
        model.animationCompleted(ApplicationProvider.getApplicationContext())
        // Once proceed is true, each remaining round does nothing, so the loop finishes quickly
        // without breaking out.
        repeat(100) { if (!model.mainViewState.value.proceed) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) } }
        assertTrue(model.mainViewState.value.proceed)
    }

    @Test
    fun recentNewsPagesEndAtTheLastArticle() = runBlocking {
        val source = RecentNewsPagingSource { _, _ -> }
        // Refresh with key 0 and a load size of 20, without placeholders; the cast throws if the
        // source returns anything but a page.
        val first = source.load(PagingSource.LoadParams.Refresh(0L, 20, false)) as PagingSource.LoadResult.Page
        assertEquals("Live: Maasstad leidt tegen Domstad", first.data.first().title)
        // Appends from the date of the last item that is not an ad, so an ad entry's date is never
        // used as the cursor. An empty page with a null nextKey tells Paging to stop.
        val last = source.load(PagingSource.LoadParams.Append(first.data.last { !it.isAds }.date, 20, false)) as PagingSource.LoadResult.Page
        assertTrue(last.data.isEmpty())
        assertNull(last.nextKey)
    }

    @Test
    fun mainNewsKeepsItsGridWhenARefreshFails() {
        val model = MainNewsViewModel(SavedStateHandle())
        fun waitFor(done: () -> Boolean) = repeat(100) { if (!done()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) } }
        model.loadInitialData()
        waitFor { model.mainNewsViewState.value.mainNewsList.isNotEmpty() }
        val grid = model.mainNewsViewState.value.mainNewsList
        assertTrue(grid.isNotEmpty())
        val server = System.getProperty(StandInServer.PROPERTY)
        System.setProperty(StandInServer.PROPERTY, "http://127.0.0.1:1") // nothing answers there
        try {
            model.refresh()
            waitFor { model.mainNewsViewState.value.requestError != null }
        } finally {
            // Restored even if the wait throws, so later tests reach the running server again.
            System.setProperty(StandInServer.PROPERTY, server)
        }
        assertTrue(model.mainNewsViewState.value.requestError != null)
        // Same size as before: the failed refresh left the earlier list in place rather than
        // clearing it.
        assertEquals(grid.size, model.mainNewsViewState.value.mainNewsList.size)
    }
}
