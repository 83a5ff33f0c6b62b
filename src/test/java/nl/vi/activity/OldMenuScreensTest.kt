/*
 * Robolectric tests for the slide-menu screens, run against StandInServer: menu navigation, the
 * article pager and its paging, the video, radio and national-team lists, the transfers paywall
 * and careers, today's matches, the radio service, web pages, favourites and ads. open builds any
 * MainSlideActivity, takes it through setup and then runs the services it started, and listIn
 * finds the first ListView under main_content. Started activities and services are read back from
 * the application shadow's queues, and each read consumes one entry. Tests that switch on real
 * view animations switch them off again in a finally block, because the setting is global and
 * would otherwise carry over into later tests.
 */
package nl.vi.activity

import android.content.Intent
import android.media.MediaPlayer
import android.support.v4.app.Fragment
import android.support.v4.view.ViewPager
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import java.net.Authenticator
import nl.vi.R
import nl.vi.VIApplication
import nl.vi.ads.AdLoader
import nl.vi.activity.OldHost.app
import nl.vi.activity.OldHost.find
import nl.vi.activity.OldHost.rows
import nl.vi.activity.OldHost.runServices
import nl.vi.activity.OldHost.texts
import nl.vi.fragment.NewsItemFragment
import nl.vi.fragment.NewsListFragment
import nl.vi.fragment.QuestionsFragment
import nl.vi.model.Match
import nl.vi.model.NewsItem
import nl.vi.service.FetchNewsService
import nl.vi.service.VIRadioService
import nl.vi.util.TransfersXmlParser
import nl.vi.view.AdView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowMediaPlayer
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.util.DataSource
import org.robolectric.shadows.ShadowView
import standin.StandInServer

@RunWith(RobolectricTestRunner::class)
class OldMenuScreensTest {

    companion object {
        @BeforeClass @JvmStatic
        fun server() {
            StandInServer.startForApp()
        }
    }

    /**
     * The intent defaults to a plain one for the type; tests pass their own intent when the screen
     * needs extras.
     */
    private fun <T : MainSlideActivity> open(type: Class<T>, intent: Intent = Intent(app, type)): T {
        val activity = Robolectric.buildActivity(type, intent).setup().get()
        runServices()
        return activity
    }

    private fun listIn(activity: MainSlideActivity) = OldHost.listIn(activity.find(R.id.main_content))

    @Test
    fun menuListsTheFavouritesAndOpensTheChosenScreen() {
        // the menu slides with view animations, run as the host draws them
        ShadowView.setUseRealViewAnimations(true)
        // The try/finally keeps the animation setting from staying on when an assertion in
        // slideMenu fails.
        try {
            slideMenu()
        } finally {
            ShadowView.setUseRealViewAnimations(false)
        }
    }

    private fun slideMenu() {
        val screen = open(MatchesTodayActivity::class.java)
        val menu = screen.find<ViewGroup>(R.id.menu_items)
        // the media and social items read their labels, no unfilled placeholder
        val labels = texts(menu)
        assertTrue(labels.toString(), labels.containsAll(listOf("Eredivisie", "Transfers", "Wedstrijden van vandaag", "Video", "Radio", "Twitter", "Facebook")))

        val content = screen.find<View>(R.id.app_content)
        // The toggle starts the slide. animate then draws a frame, advances the looper 600 ms and
        // draws again, so the animation reaches its end and its end callbacks run.
        screen.find<View>(R.id.toggle_button).performClick()
        OldHost.animate(content)
        // The menu entry is chosen by its label rather than by position, so changes to the order
        // of the items do not break the test.
        val transfers = (0 until menu.childCount).map(menu::getChildAt).first { "Transfers" in texts(it) }
        screen.menuClick(transfers)
        // The closing slide has to finish before the screen starts TransfersActivity and finishes
        // itself, which the two assertions below check.
        OldHost.animate(content)

        assertEquals(TransfersActivity::class.java.name, shadowOf(app).nextStartedActivity.component!!.className)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun articlePagerShowsTheArticleAndOpensItsRelatedArticle() {
        // The news service runs synchronously first so that its item cache is filled and the
        // article to open can be taken from it.
        Robolectric.buildIntentService(FetchNewsService::class.java, Intent(app, FetchNewsService::class.java)).create().handleIntent()
        val first = FetchNewsService.getNewsItems(FetchNewsService.Type.NORMAL).first { it.id == 5001 }
        val screen = open(NewsActivity::class.java, Intent(app, NewsActivity::class.java).putExtra("newsItem", first))

        // last is used so that, when several fragments exist for the same id, the most recently
        // added one is checked.
        fun page(id: Int) = screen.supportFragmentManager.fragments.filterIsInstance<NewsItemFragment>().last { it.newsItem.id == id }
        val web = page(5001).view!!.find<WebView>(R.id.webview)
        // The shadow keeps the last HTML passed to loadDataWithBaseURL; it must hold the article
        // text and the link to the related article.
        val html = shadowOf(web).lastLoadDataWithBaseURL.data
        assertTrue(html.contains("In een volle arena won Ajax met 2-1.") && html.contains("relatedNews://5003"))

        // Calling the client's URL handler stands in for a tap on the link; the related article's
        // fragment appears only after the services it starts have run.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, "relatedNews://5003")
        runServices()
        val related = shadowOf(page(5003).view!!.find<WebView>(R.id.webview)).lastLoadDataWithBaseURL.data
        assertTrue(related.contains("De loting voor de beker is verricht."))
    }

    @Test
    fun articlePagerLoadsOlderArticlesNearItsEndUntilTheFeedEnds() {
        Robolectric.buildIntentService(FetchNewsService::class.java, Intent(app, FetchNewsService::class.java)).create().handleIntent()
        val first = FetchNewsService.getNewsItems(FetchNewsService.Type.NORMAL).first()
        val screen = open(NewsActivity::class.java, Intent(app, NewsActivity::class.java).putExtra("newsItem", first))
        val pager = screen.find<ViewGroup>(R.id.main_content).getChildAt(0) as ViewPager
        // the first page holds the newest 20 of the feed's 24; near its end the next, older ones are added
        // (the 20th, the page's oldest, is at 18:00: the next page asks for up to 17:59)
        assertEquals(20, pager.adapter!!.count)
        // Item 18 lies near the end of the 20 loaded pages, which makes the pager ask for the
        // older items; runServices completes that fetch.
        pager.currentItem = 18
        runServices()
        val ids = FetchNewsService.getNewsItems(FetchNewsService.Type.NORMAL).map { it.id }
        assertEquals((5001..5024).toList(), ids.sorted())
        // The four added items sit at the end of the list, newest first, after the 20 already
        // there.
        assertEquals(listOf(5007, 5006, 5005, 5004), ids.takeLast(4))
        // A second move near the new end asks again; because the feed ends, both the cache and the
        // adapter stay at 24.
        pager.currentItem = 22
        runServices()
        assertEquals(24, FetchNewsService.getNewsItems(FetchNewsService.Type.NORMAL).size)
        assertEquals(24, pager.adapter!!.count)
    }

    @Test
    fun videoScreenListsTheVideoClipsAndSport1Videos() {
        val rows = rows(listIn(open(VideoActivity::class.java)))
        assertTrue(rows.any { "Samenvatting Ajax - Feyenoord" in it })
        assertTrue(rows.any { "Doelpunten van de week" in it })
        // The radio clip must not appear, so the video list is checked to exclude the radio feed.
        assertTrue(rows.none { "Radio: de nabeschouwing" in it })
    }

    @Test
    fun videoScreenShowsOneListAfterItIsRecreated() {
        val controller = Robolectric.buildActivity(VideoActivity::class.java).setup()
        // recreate destroys and rebuilds the activity the way a configuration change does; exactly
        // one NewsListFragment means the restored fragment was not joined by a second new one.
        controller.recreate()
        runServices()
        val lists = controller.get().supportFragmentManager.fragments.filterIsInstance<NewsListFragment>()
        assertEquals(1, lists.size)
        assertTrue(rows(listIn(controller.get())).any { "Samenvatting Ajax - Feyenoord" in it })
    }

    @Test
    fun radioScreenListsTheRadioClips() {
        val rows = rows(listIn(open(RadioActivity::class.java)))
        assertTrue(rows.any { "Radio: de nabeschouwing" in it })
        assertTrue(rows.none { "Samenvatting Ajax - Feyenoord" in it })
    }

    @Test
    fun nationalTeamScreenListsTheClipsThenTheTweets() {
        val screen = open(VIOranjeActivity::class.java)
        assertTrue(rows(listIn(screen)).any { "Oranje traint in Zeist" in it })

        val tabs = screen.find<ViewGroup>(R.id.tab_bar)
        // findViewWithTag compares tags with equals, so the tab's tag must be the Integer 1, not a
        // string; tab 1 switches the list to the tweets.
        screen.tabClick(tabs.findViewWithTag<View>(1))
        runServices()
        assertTrue(rows(listIn(screen)).any { "Oranje traint vandaag in Zeist" in it })
    }

    @Test
    fun transfersStayBehindThePaywallWhenTheStoreDoesNotSell() {
        val screen = open(TransfersActivity::class.java)
        // With nothing bought the buy button only shows the unavailable toast, and the paywall
        // text stays visible.
        screen.find<View>(R.id.vi_plus_buy).performClick()

        assertEquals(app.getString(R.string.vi_plus_unavailable), ShadowToast.getTextOfLatestToast())
        assertEquals(View.VISIBLE, screen.find<View>(R.id.vi_plus_text).visibility)
    }

    @Test
    fun transfersWithPlusListTheMovesAndATapOpensThePlayersCareer() {
        OldHost.buyPlus()
        val list = listIn(open(TransfersActivity::class.java))
        val moves = rows(list)
        // The first row has to join the move and the former club into one row text; rows joins
        // each row's texts with spaces.
        assertTrue(moves.toString(), moves[0].contains("Anis Hadj Moussa naar Feyenoord") && moves[0].contains("Patro Eisden"))
        assertTrue(moves.any { "Luuk de Jong naar PSV" in it && "Sevilla" in it })

        // performItemClick takes the row view, its position and its id; position 0 is the first
        // move checked above.
        list.performItemClick(list.adapter.getView(0, null, list), 0, 0)
        val passport = shadowOf(app).nextStartedActivity
        assertEquals(PlayerPassportActivity::class.java.name, passport.component!!.className)
        val pager = open(PlayerPassportActivity::class.java, passport).find<ViewGroup>(R.id.main_content).getChildAt(0) as ViewPager
        // The passport opened from a transfer starts on page 1, the career page, rather than on
        // page 0.
        assertEquals(1, pager.currentItem)
        // Only texts containing " naar " are kept, so the career list is compared by its moves
        // alone, in the order shown.
        val career = texts((pager.adapter!!.instantiateItem(pager, 1) as Fragment).view!!.find(R.id.list)).filter { " naar " in it }
        assertEquals(listOf("Anis Hadj Moussa naar Feyenoord", "Anis Hadj Moussa naar Patro Eisden"), career)
    }

    @Test
    fun careerDownloadOffersItsCredentialsToTheSoccerDataHostOnly() {
        // The call is made for its side effect of setting up the process-wide Authenticator used
        // for the download.
        TransfersXmlParser().parseMemberships("http://api.globalsportsmedia.com/soccer/get_career?type=player&id=1")
        // requestPasswordAuthentication returns null when the installed authenticator offers
        // nothing, here for a host other than the soccer data host.
        assertNull(Authenticator.requestPasswordAuthentication("news.example", null, 80, "http", "", "basic"))
        assertEquals("USERNAME", Authenticator.requestPasswordAuthentication("api.globalsportsmedia.com", null, 80, "http", "", "basic").userName)
    }

    @Test
    fun matchesTodayListsTodaysMatchesAndATapOpensTheMatch() {
        val list = listIn(open(MatchesTodayActivity::class.java))
        val rows = rows(list)
        assertTrue(rows.toString(), rows.any { "PSV" in it && "AZ" in it })
        assertTrue(rows.none { "Feyenoord" in it })

        val row = rows.indexOfFirst { "PSV" in it && "AZ" in it }
        // The row index from rows matches the adapter position, because rows maps positions 0
        // until count in order.
        list.performItemClick(list.adapter.getView(row, null, list), row, 0)
        val next = shadowOf(app).nextStartedActivity
        assertEquals(MatchActivity::class.java.name, next.component!!.className)
        assertEquals(9002, (next.getSerializableExtra("match") as Match).id)
    }

    @Test
    fun radioButtonPlaysTheStreamOfTheServerAndStopsIt() {
        val asked = mutableListOf<DataSource>()
        // The provider records every data source the shadow player is asked to load and answers
        // with a 1000 ms duration and no preparation delay, so the player can prepare.
        ShadowMediaPlayer.setMediaInfoProvider { asked.add(it); ShadowMediaPlayer.MediaInfo(1000, 0) }
        val screen = open(MatchesTodayActivity::class.java)
        // The helper drains the started-service queue and keeps the last VIRadioService intent;
        // last throws when no such intent was queued, and the other services drained are dropped.
        fun radioIntent(): Intent = generateSequence { shadowOf(app).nextStartedService }.last { it.component!!.className == VIRadioService::class.java.name }

        screen.find<View>(R.id.menu_radio).performClick()
        assertEquals(app.getString(R.string.radio_start), ShadowToast.getTextOfLatestToast())
        // The service is started with the first click's intent as startId 1; the idle gives the
        // player time to prepare and start.
        val radio = Robolectric.buildService(VIRadioService::class.java, radioIntent()).create().startCommand(0, 1)
        OldHost.idle(100)
        // The stream comes from the address in the vi.server system property, so the assertion
        // builds the expected source from it.
        assertEquals(listOf(DataSource.toDataSource(System.getProperty("vi.server") + "/player/veronicaviradio.pls")), asked)
        // The player is a private field, read by reflection because the service offers no
        // accessor.
        val player = VIRadioService::class.java.getDeclaredField("player").apply { isAccessible = true }.get(radio.get()) as MediaPlayer
        assertTrue(player.isPlaying)

        screen.find<View>(R.id.menu_radio).performClick()
        assertEquals(app.getString(R.string.radio_stop), ShadowToast.getTextOfLatestToast())
        // The second click queued a stop intent; delivering it as startId 2 makes the service stop
        // itself, and destroy then clears the started flag.
        radio.withIntent(radioIntent()).startCommand(0, 2)
        assertTrue(shadowOf(radio.get()).isStoppedBySelf)
        radio.destroy()
        assertFalse(VIRadioService.isStarted())
    }

    @Test
    fun socialAndInformationButtonsOpenTheirPages() {
        ShadowView.setUseRealViewAnimations(true)
        try {
            val screen = open(MatchesTodayActivity::class.java)
            val content = screen.find<View>(R.id.app_content)
            screen.find<View>(R.id.toggle_button).performClick()
            OldHost.animate(content)
            val menu = screen.find<ViewGroup>(R.id.menu_items)
            // The menu item is found by the Twitter string resource, so the test follows the label
            // the app actually shows.
            screen.menuClick((0 until menu.childCount).map(menu::getChildAt).first { app.getString(R.string.twitter) in texts(it) })
            OldHost.animate(content)
            val social = shadowOf(app).nextStartedActivity
            assertEquals(SocialActivity::class.java.name, social.component!!.className)
            assertEquals("http://twitter.example/sample_club", shadowOf(webIn(open(SocialActivity::class.java, social))).lastLoadedUrl)

            val other = open(VideoActivity::class.java)
            // On the video screen the info button is pressed directly, without opening the menu
            // first; the animation is still run before the next screen is read.
            other.find<View>(R.id.menu_info).performClick()
            OldHost.animate(other.find(R.id.app_content))
            val info = shadowOf(app).nextStartedActivity
            assertEquals(InformationActivity::class.java.name, info.component!!.className)
            assertEquals("http://www.info-app.example/apps/android/info/index.html", shadowOf(webIn(open(InformationActivity::class.java, info))).lastLoadedUrl)
        } finally {
            ShadowView.setUseRealViewAnimations(false)
        }
    }

    @Test
    fun nationalTeamQuestionsTabShowsTheQuestionsPage() {
        val screen = open(VIOranjeActivity::class.java)
        screen.tabClick(screen.find<ViewGroup>(R.id.tab_bar).findViewWithTag<View>(2))
        OldHost.idle(100)
        // The questions tab's fragment uses a WebView as its root view; single fails unless
        // exactly one QuestionsFragment exists.
        val page = screen.supportFragmentManager.fragments.filterIsInstance<QuestionsFragment>().single().view as WebView
        assertEquals("http://www.vi.nl/Mobiel-vragen-VI-Oranje.htm", shadowOf(page).lastLoadedUrl)
    }

    /**
     * Only direct children of main_content are searched, and single requires exactly one WebView
     * among them.
     */
    private fun webIn(screen: MainSlideActivity): WebView =
        screen.find<ViewGroup>(R.id.main_content).let { c -> (0 until c.childCount).map(c::getChildAt) }.filterIsInstance<WebView>().single()

    @Test
    fun browserShowsTheGivenPage() {
        val url = "http://www.vi.nl/Mobiel-actie.htm"
        assertEquals(url, shadowOf(webIn(open(BrowserActivity::class.java, Intent(app, BrowserActivity::class.java).putExtra("url", url)))).lastLoadedUrl)
    }

    @Test
    fun checkingACompetitionAndAClubMakesThemFavourites() {
        val competitions = open(AllCompetitionsActivity::class.java)
        val list = listIn(competitions)
        // Each row view is built through the adapter and picked by its text, because the list's
        // child views may not be laid out in Robolectric.
        val beker = (0 until list.adapter.count).map { list.adapter.getView(it, null, list) }.first { "KNVB Beker" in texts(it) }
        beker.find<android.widget.CheckBox>(R.id.checkbox).performClick()
        // Saving the favourite starts services, and they have to run before the favourites list
        // and the menu are read.
        runServices()
        val favourites = (app as VIApplication).getFavoriteList("competitions").toList()
        assertTrue(favourites.toString(), 2 in favourites)
        // The menu on the same screen now shows the newly chosen competition, so the menu is
        // rebuilt without restarting the screen.
        assertTrue(texts(competitions.find(R.id.menu_items)).contains("KNVB Beker"))

        // Competition 1 is handed to the clubs screen, which lists that competition's clubs;
        // checking a club's box adds id 1555 to the "clubs" favourites.
        val eredivisie = (app as VIApplication).getCompetition(1)
        val clubs = open(AllClubsActivity::class.java, Intent(app, AllClubsActivity::class.java).putExtra("competition", eredivisie))
        val clubList = listIn(clubs)
        val az = (0 until clubList.adapter.count).map { clubList.adapter.getView(it, null, clubList) }.first { "AZ" in texts(it) }
        az.find<android.widget.CheckBox>(R.id.checkbox).performClick()
        assertTrue(1555 in (app as VIApplication).getFavoriteList("clubs").toList())
    }

    @Test
    fun bannerAdOfTheAdServerShowsAboveTheMatchList() {
        val content = open(MatchesTodayActivity::class.java).find<ViewGroup>(R.id.main_content)
        // A depth-first search that returns the first AdView anywhere under the content, or null
        // when there is none.
        fun ad(v: View): AdView? = v as? AdView ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { ad(g.getChildAt(it)) } }
        val banner = ad(content)!!
        // The banner fills in asynchronously; the loop waits until it has a child, for at most
        // about 5 s.
        repeat(100) { if (banner.childCount == 0) { Thread.sleep(50); OldHost.idle(50) } }
        val html = shadowOf(banner.getChildAt(0) as WebView).lastLoadDataWithBaseURL.data
        assertTrue(html, html.contains("/files/ads/banner.png"))
    }

    /** A zone the ad server has no ad for answers an error: its slot stays empty and no swipe ad is kept. */
    @Test
    fun adServerErrorAnswerShowsNoAd() {
        val vi = app as VIApplication
        val content = open(MatchesTodayActivity::class.java).find<ViewGroup>(R.id.main_content)
        // An extra ad view with height 100 is added and given the MEDIA spot, so the test can see
        // its height drop to 0 when no ad comes.
        val media = AdView(content.context)
        content.addView(media, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 100))
        media.setSpot(AdLoader.Spot.MEDIA)
        // the application asked for the swipe ad, then for the amateur ad (which the server has), at its start
        repeat(100) { if (media.layoutParams.height != 0 || vi.amateurAd == null) { Thread.sleep(50); OldHost.idle(50) } }
        // No child view and height 0 together show the slot was collapsed rather than filled.
        assertEquals(0, media.childCount)
        assertEquals(0, media.layoutParams.height)
        assertTrue(vi.amateurAd.image.endsWith("/files/ads/amateur.png"))
        assertNull(vi.swipeAd)
    }
}
