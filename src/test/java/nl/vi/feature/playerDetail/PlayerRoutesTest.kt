/*
 * Tests the player detail routes by link through DetailRoutesRule: the passport with its texts and
 * image requests, the career and the news. The last test calls PlayerNewsViewPagingSource
 * directly. It loads a first page, then the page after it, and checks that the appended page has
 * no previous key.
 */
package nl.vi.feature.playerDetail

import android.content.Context
import androidx.paging.PagingSource
import androidx.test.core.app.ApplicationProvider
import kotlinx.coroutines.runBlocking
import nl.vi.R
import nl.vi.feature.main.ImageLoads
import nl.vi.feature.matchDetail.DetailRoutesRule
import nl.vi.feature.playerDetail.ui.playerNews.domain.PlayerNewsViewPagingSource
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import standin.StandInServer

/** Player detail through its routes: passport, career and news from the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class PlayerRoutesTest {

    companion object {
        @BeforeClass @JvmStatic
        fun server() {
            StandInServer.startForApp()
        }
    }

    @get:Rule
    val host = DetailRoutesRule()

    @Test
    fun passportShowsThePlayerWithHisClubAndCompetitionImages() {
        // Created before open, so it can record the image requests the passport makes.
        val images = ImageLoads()
        host.open("vi://player/p-1")
        host.waitForText("Verhoef")
        host.waitForText("Haarlem")
        host.waitForText(host.compose.activity.getString(R.string.length))
        host.waitForText("191cm")
        // Matches by pattern, so any requested size of the club image counts.
        host.waitFor { images.loaded("/images/clubs/\\d+x\\d+/tm-ams\\.png") }
        host.waitFor { images.loaded("/images/competitions/\\d+x\\d+/c-ere\\.png") }
    }

    @Test
    fun passportShowsBirthDateClubSinceAndPositionOfThePlayer() {
        // a goalkeeper born in 1996, at his club since the 2025/2026 season (players.json)
        host.open("vi://player/p-1")
        for (text in listOf("01-03-1996", "01-07-2025", ApplicationProvider.getApplicationContext<Context>().getString(R.string.team_members_goalkeeper))) {
            host.waitForText(text)
        }
    }

    @Test
    fun careerShowsTheClubs() {
        host.open("vi://player/p-5/career")
        host.waitForText("Maasstad United")
    }

    @Test
    fun newsShowsThePlayersArticles() {
        host.open("vi://player/p-5/news")
        host.waitForText("Live: Maasstad leidt tegen Domstad")
    }

    @Test
    fun aLaterNewsPageHasNoPreviousKey() = runBlocking {
        // The callback ignores both of its arguments.
        val source = PlayerNewsViewPagingSource("p-5") { _, _ -> }
        val first = source.load(PagingSource.LoadParams.Refresh(null, 1, false)) as PagingSource.LoadResult.Page
        // Appends with the first page's nextKey, which must be non-null, or the !! throws.
        val next = source.load(PagingSource.LoadParams.Append(first.nextKey!!, 1, false)) as PagingSource.LoadResult.Page
        assertNull(next.prevKey)
    }
}
