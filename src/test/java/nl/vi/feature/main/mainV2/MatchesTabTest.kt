package nl.vi.feature.main.mainV2

import android.Manifest
import android.content.Context
import android.preference.PreferenceManager
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasAnyChild
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.hasScrollToIndexAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollToIndex
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.time.LocalDate
import java.time.ZoneId
import java.time.YearMonth
import java.time.temporal.ChronoUnit
import nl.vi.R
import nl.vi.extensions.asTabDateItem
import nl.vi.feature.main.ImageLoads
import nl.vi.feature.main.MainScreen
import nl.vi.feature.main.hasText
import nl.vi.feature.main.tap
import nl.vi.feature.main.text
import nl.vi.feature.main.mainV2.ui.MainActivityV2
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import standin.StandInServer

/** The matches tab from the program's start: live bar, a date's list picked in the date picker, the sorting sheet. */
@RunWith(RobolectricTestRunner::class)
class MatchesTabTest {

    companion object {
        /**
         * Runs once per class, so all tests read the same server data.
         */
        @BeforeClass @JvmStatic
        fun server() {
            StandInServer.startForApp()
        }
    }

    @get:Rule
    val compose = createEmptyComposeRule()

    private val app: Context get() = ApplicationProvider.getApplicationContext()

    /**
     * Matches buttons whose Text property holds exactly one, empty entry; getOrElseNullable
     * returns null for nodes lacking a role or text, so those nodes never match.
     */
    private val dayCell = SemanticsMatcher("day cell") {
        it.config.getOrElseNullable(SemanticsProperties.Role) { null } == Role.Button &&
            it.config.getOrElseNullable(SemanticsProperties.Text) { null }?.singleOrNull()?.text == ""
    }

    /**
     * A node counts as the month list only if it can scroll to an index, is not clickable itself
     * and has a vertical scroll range, which excludes horizontally scrolling rows.
     */
    private val monthsList = hasScrollToIndexAction() and !hasClickAction() and
        SemanticsMatcher.keyIsDefined(SemanticsProperties.VerticalScrollAxisRange)

    /**
     * Unlike the exact matches in the other tab tests, this one matches substrings, so text inside
     * a longer label also counts.
     */
    private fun waitForText(text: String) = compose.waitUntil(20_000) {
        ShadowLooper.idleMainLooper()
        compose.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty()
    }

    private fun openMatchesTab() {
        PreferenceManager.getDefaultSharedPreferences(app).edit()
            .putString("ad_id", "test-ad-id").putBoolean("pro_onboarding_entered", true).commit()
        ActivityScenario.launch(MainActivityV2::class.java)
        waitForText(app.getString(R.string.matches_label))
        compose.onNodeWithText(app.getString(R.string.matches_label)).performClick()
    }

    /** Opens the calendar, shows the month of [day] on top and taps its cell. */
    private fun pickDay(day: LocalDate) {
        // Two nodes share this content description: index 0 opens the calendar, and index 1 opens
        // the sorting sheet in the sorting tests.
        compose.onAllNodesWithContentDescription(app.getString(R.string.match_calendar_button_content_description))[0].performClick()
        compose.waitUntil(10_000) { compose.onAllNodes(monthsList).fetchSemanticsNodes().isNotEmpty() }
        // Index 12 is treated as the current month, so the list starts 12 months earlier. For
        // example, from March, a day in May scrolls to index 14 and a day in the previous January
        // to index 10.
        compose.onNode(monthsList).performScrollToIndex(12 + ChronoUnit.MONTHS.between(YearMonth.now(), YearMonth.from(day)).toInt())
        val nodes = compose.onAllNodes(dayCell).fetchSemanticsNodes()
        // Sorting by y, then by x, puts the cells in reading order. Because the wanted month sits
        // on top, its day 1 comes first, so day 15 picks index 14.
        val cell = nodes.sortedWith(compareBy({ it.positionInRoot.y }, { it.positionInRoot.x }))[day.dayOfMonth - 1]
        // indexOf maps the sorted cell back to its place in the unsorted fetch, which is the order
        // the second onAllNodes query uses.
        compose.onAllNodes(dayCell)[nodes.indexOf(cell)].performClick()
    }

    /** The stand-in's day of a match (it counts days in Amsterdam's zone, as the app asks). */
    private fun dayOf(match: String) = StandInServer.data().let { it.matchDay(it.find("matches", match)) }

    /** The row of a match, found by both its teams. */
    private fun row(home: String, away: String) = hasText(home, substring = true) and hasText(away, substring = true)

    /**
     * Polls until at least one node carries both team names.
     */
    private fun waitForRow(row: SemanticsMatcher) = compose.waitUntil(20_000) {
        ShadowLooper.idleMainLooper()
        compose.onAllNodes(row).fetchSemanticsNodes().isNotEmpty()
    }

    /**
     * Smaller values are higher on screen; onNode fails when more than one node matches the row.
     */
    private fun top(row: SemanticsMatcher) = compose.onNode(row).fetchSemanticsNode().positionInRoot.y

    @Test
    fun liveMatchesBarCountsTheServersLiveMatch() {
        openMatchesTab()
        // m-4 and m-9 (matches.json); at the day's first hour m-9 (and m-4) kicked off the day before, whose list
        // then counts them (after today's, with m-5)
        if (dayOf("m-9") != LocalDate.now(ZoneId.of("Europe/Amsterdam"))) {
            // Waits until today's list has rows, so the tab has finished loading before the
            // calendar is used.
            waitForRow(row("Heidedorp SV", "FC Amstelstad"))
            pickDay(dayOf("m-9"))
        }
        // The bar text is the label formatted with "2" and upper-cased, matching the two live
        // matches m-4 and m-9.
        waitForText(app.getString(R.string.live_match_label, "2").uppercase())
        // The list, also the one the resume reload saved for today, shows with no "Laden…" over it.
        compose.waitUntil(20_000) { ShadowLooper.idleMainLooper(); compose.onAllNodesWithText(app.getString(R.string.loading_label)).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    fun dateTabRowEndsWithTheDayAWeekAhead() {
        openMatchesTab()
        waitForText(app.getString(R.string.date_today))
        // Tabs run from a week before today to a week after it: 15 of them.
        compose.onNode(hasScrollToIndexAction() and hasAnyChild(hasText(app.getString(R.string.date_today)))).performScrollToIndex(14)
        // LocalDate.now() here uses the default time zone, unlike the Amsterdam zone used in the
        // live tests.
        waitForText(LocalDate.now().plusDays(7).asTabDateItem().title)
    }

    @Test
    fun dayPickedInTheCalendarShowsItsMatches() {
        val images = ImageLoads()
        openMatchesTab()
        pickDay(dayOf("m-3"))
        waitForRow(row("Polderboys", "Duinzicht"))
        // The rows' club images, from the stand-in server.
        compose.waitUntil(20_000) {
            ShadowLooper.idleMainLooper()
            // These are regular expressions over the image paths, accepting any size segment.
            images.loaded("/images/clubs/\\d+x\\d+/tm-pol\\.png") && images.loaded("/images/clubs/\\d+x\\d+/tm-dui\\.png")
        }
    }

    @Test
    fun descendingSortPutsTheLaterMatchFirst() {
        openMatchesTab()
        pickDay(dayOf("m-1"))
        val early = row("Domstad FC", "Heidedorp SV")
        val late = row("FC Amstelstad", "Maasstad United")
        waitForRow(early)
        waitForRow(late)
        // Under the default sorting, the Domstad row is above the Amstelstad row on m-1's day.
        assertTrue(top(early) < top(late))
        compose.onAllNodesWithContentDescription(app.getString(R.string.match_calendar_button_content_description))[1].performClick()
        waitForText(app.getString(R.string.match_overview_descending_sorting))
        compose.onNodeWithText(app.getString(R.string.match_overview_descending_sorting)).performClick()
        // Polls until the order flips; the rows keep their matchers, so each poll reads fresh
        // positions.
        compose.waitUntil(10_000) {
            ShadowLooper.idleMainLooper()
            top(late) < top(early)
        }
    }

    @Test
    fun ascendingSortPutsTheEarlierMatchFirst() {
        openMatchesTab()
        pickDay(dayOf("m-1"))
        val early = row("Domstad FC", "Heidedorp SV")
        val late = row("FC Amstelstad", "Maasstad United")
        waitForRow(early)
        waitForRow(late)
        // Descending first, so the ascending order is a change the list has to make.
        for ((sorting, first, second) in listOf(
            Triple(R.string.match_overview_descending_sorting, late, early),
            Triple(R.string.match_overview_ascending_sorting, early, late)
        )) {
            compose.onAllNodesWithContentDescription(app.getString(R.string.match_calendar_button_content_description))[1].performClick()
            waitForText(app.getString(sorting))
            compose.onNodeWithText(app.getString(sorting)).performClick()
            compose.waitUntil(10_000) {
                ShadowLooper.idleMainLooper()
                top(first) < top(second)
            }
        }
    }

    @Test
    fun matchAlertWithoutNotificationPermissionAsksForIt() {
        // MainScreen launches the activity itself, so this test skips openMatchesTab and its
        // preference writes.
        val screen = MainScreen(compose)
        screen.waitForText(app.getString(R.string.matches_label))
        screen.click(app.getString(R.string.matches_label))
        // When m-9 is not today in Amsterdam, its own day is picked, so the live match is in the
        // list.
        if (dayOf("m-9") != LocalDate.now(ZoneId.of("Europe/Amsterdam"))) pickDay(dayOf("m-9"))
        waitForRow(row("Polderboys", "Duinzicht"))
        // The star of the live match opens the favourite sheet; its alert switch, with notifications not
        // granted (Android 13+), asks for them.
        screen.clickBeside("Polderboys")
        screen.waitFor { screen.sheetShows(app.getString(R.string.modal_match_alerts)) }
        // With inWindow = false the nodes come from outside the main window, which is where the
        // sheet shows.
        val sheet = screen.nodes(inWindow = false)
        // Drops every node before the alerts heading, then taps the first clickable node without
        // text, which is the switch next to that heading.
        sheet.drop(sheet.indexOfFirst { app.getString(R.string.modal_match_alerts) in it.text() })
            .first { SemanticsActions.OnClick in it.config && !it.hasText() }.tap()
        screen.waitFor {
            // Passes once the activity's last permission request includes POST_NOTIFICATIONS; the
            // safe calls leave the check false while nothing has been requested.
            shadowOf(screen.activity).lastRequestedPermission?.requestedPermissions?.contains(Manifest.permission.POST_NOTIFICATIONS) == true
        }
    }
}
