package nl.vi.d

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.gson.Gson
import nl.vi.R
import nl.vi.d.DHost.texts
import nl.vi.d.DHost.waitFor
import nl.vi.feature.main.MainActivity
import nl.vi.feature.splash.SplashActivity
import nl.vi.feature.stats.match.detail.MatchDetailFragment
import nl.vi.feature.stats.player.PlayerDetailContract
import nl.vi.model.match_v2.event.Event
import nl.vi.model.match_v2.event.EventType
import nl.vi.model.db.Match
import nl.vi.shared.detail.DetailActivity
import nl.vi.shared.helper.FirebaseHelper
import nl.vi.shared.util.PrefUtils
import nl.vi.shared.widget.VIBottomNavigation
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The D match detail, opened from today's matches (or as a played match's link opens it): the match's goals, events and line-ups from the realtime-database files. */
@RunWith(RobolectricTestRunner::class)
class DMatchDetailTest {

    private val app get() = ApplicationProvider.getApplicationContext<android.app.Application>()

    @Before
    fun server() {
        DHost.start(firebase = true)
    }

    /** The texts of each row of the list, scrolled through from top to bottom. */
    private fun rows(list: RecyclerView): List<String> = (0 until list.adapter!!.itemCount).map { position ->
        list.scrollToPosition(position)
        shadowOf(Looper.getMainLooper()).idle()
        list.findViewHolderForAdapterPosition(position)?.itemView?.let { texts(it).joinToString(" ") } ?: ""
    }

    /** The D app from its splash screen, on the matches tab. */
    private fun matchesTab(): MainActivity {
        PrefUtils.setBooleanPref("pro_onboarding_entered", true)
        PrefUtils.setStringPref("ad_id", "ad-id-1")
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        val main = waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == MainActivity::class.java.name } }!!
        val activity = Robolectric.buildActivity(MainActivity::class.java, main).setup().get()
        activity.findViewById<VIBottomNavigation>(R.id.nav)!!.setCurrentItem(1)
        return activity
    }

    @Test
    fun liveMatchShowsItsGoalEventsAndLineUps() {
        val activity = matchesTab()

        // the live match m-4, Maasstad United - Domstad FC: its row on its day's list opens the match
        val row = rowWith(DHost.dayList(activity, DHost.day("m-4"), "Maasstad United")!!, "Maasstad United")!!
        row.performClick()
        val detail = waitFor { shadowOf(app).nextStartedActivity?.takeIf { it.component?.className == DetailActivity::class.java.name } }!!
        val screen: Activity = Robolectric.buildActivity(DetailActivity::class.java, detail).setup().get()

        // m-4 (matches.json): Visser's goal in its goal row and its timeline, the two sides' players
        // (Visser; Smit) with the match's formations
        val expected = listOf("Milan Visser", "Finn Smit", "4-2-3-1", "3-4-3")
        var shown = emptyList<String>()
        waitFor {
            val list = screen.findViewById<RecyclerView>(R.id.recycler)
            shown = if (list?.adapter != null) rows(list) else emptyList()
            true.takeIf { expected.all { text -> shown.any { it.contains(text) } } && shown.count { it.contains("Milan Visser") } >= 3 }
        }
        assertEquals(shown.toString(), expected, expected.filter { text -> shown.any { it.contains(text) } })
        assertEquals(shown.toString(), 3, shown.count { it.contains("Milan Visser") })
    }

    @Test
    fun secondHalfLiveMatchReadsItsMinutePastHalfTime() {
        val activity = matchesTab()
        // m-9 (matches.json), Polderboys - Duinzicht: second half, 65 minutes after kick-off less the 15-minute break;
        // its day's last Polderboys row (on the day before, m-3's comes first)
        val shown = texts(DHost.dayList(activity, DHost.day("m-9"), "Polderboys")!!)
        assertEquals(shown.toString(), listOf("Polderboys", "Duinzicht", "", "0", "0", "50"), shown.drop(shown.lastIndexOf("Polderboys")).take(6))
    }

    @Test
    fun playedMatchShowsItsSubstitutionWhoseNamesOpenThePlayers() {
        val intent = Intent(app, DetailActivity::class.java)
            .putExtra(DetailActivity.EXTRA_FRAGMENT_BUNDLE, MatchDetailFragment.createArgs(Match().apply { id = "m-1" }))
            .putExtra(DetailActivity.EXTRA_FRAGMENT_CLASS_NAME, MatchDetailFragment::class.java.name)
        val screen = Robolectric.buildActivity(DetailActivity::class.java, intent).setup().get()
        // m-1 (matches.json): Lucas de Wit on for Noah Jansen in the 70th minute
        val sub = "70 Lucas de Wit Noah Jansen"
        val list = waitFor { screen.findViewById<RecyclerView>(R.id.recycler)?.takeIf { it.adapter != null && sub in rows(it) } }!!
        val at = rows(list).indexOf(sub)
        list.scrollToPosition(at)
        shadowOf(Looper.getMainLooper()).idle()
        val row = list.findViewHolderForAdapterPosition(at)!!.itemView
        val opened = listOf(R.id.sub_in_name, R.id.text_view3).map {
            row.findViewById<View>(it)!!.performClick()
            shadowOf(app).nextStartedActivity?.getBundleExtra(DetailActivity.EXTRA_FRAGMENT_BUNDLE)?.getString(PlayerDetailContract.ARG_PLAYER_ID)
        }
        assertEquals(listOf("p-3", "p-4"), opened)
    }

    @Test
    fun cardsAndGoalsDisapprovedOnReviewShowTheCancelledIcons() {
        val card = Event(_eventType = EventType.CARD, _severity = 0, _disapproved = true)
        val penalty = Event(_eventType = EventType.GOAL, _goalType = 2, _disapproved = true)
        assertEquals(R.drawable.ic_cancelled_yellow_card_var, shadowOf(card.icon!!).createdFromResId)
        assertEquals(R.drawable.ic_cancelled_penalty_var, shadowOf(penalty.icon!!).createdFromResId)
    }

    /** A query run again under its key with a changed range replaces the earlier run's listener. */
    @Test
    fun aQueryRunAgainUnderItsKeyDropsTheEarlierListener() {
        val helper = FirebaseHelper(Gson(), FirebaseAuth.getInstance(), FirebaseDatabase.getInstance())
        val heard = mutableListOf<String>()
        fun listener(name: String) = object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) { heard.add(name) }
            override fun onCancelled(error: DatabaseError) { heard.add(name) }
        }
        val matches = helper.getReferenceForTable(FirebaseHelper.TABLE_MATCHES).orderByChild("date")
        helper.executeObjectQuery("matches_from", matches.startAt(0.0), listener("first"))
        helper.executeObjectQuery("matches_from", matches.startAt(1.0), listener("second"))
        waitFor { true.takeIf { "second" in heard } }
        assertEquals(listOf("second"), heard)
    }

    /** The clickable part of the first list row that shows the text. */
    private fun rowWith(view: View, text: String): View? = when {
        view.visibility != View.VISIBLE || texts(view).none { it.contains(text) } -> null
        view.parent is RecyclerView -> clickable(view)
        else -> (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { rowWith(group.getChildAt(it), text) } }
    }

    private fun clickable(view: View): View? = if (view.hasOnClickListeners()) view
        else (view as? ViewGroup)?.let { group -> (0 until group.childCount).firstNotNullOfOrNull { clickable(group.getChildAt(it)) } }
}
