package nl.vi.feature.main

import androidx.paging.PagingSource
import kotlinx.coroutines.runBlocking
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

/** The start's splash ends without an ad id; recent news paging ends at the last article. */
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
        repeat(100) { if (!model.mainViewState.value.proceed) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(20) } }
        assertTrue(model.mainViewState.value.proceed)
    }

    @Test
    fun recentNewsPagesEndAtTheLastArticle() = runBlocking {
        val source = RecentNewsPagingSource { _, _ -> }
        val first = source.load(PagingSource.LoadParams.Refresh(0L, 20, false)) as PagingSource.LoadResult.Page
        assertEquals("Live: Maasstad leidt tegen Domstad", first.data.first().title)
        val last = source.load(PagingSource.LoadParams.Append(first.data.last { !it.isAds }.date, 20, false)) as PagingSource.LoadResult.Page
        assertTrue(last.data.isEmpty())
        assertNull(last.nextKey)
    }
}
