package nl.vi.feature.articleDetail

import android.app.Activity
import android.content.ComponentName
import android.content.Intent
import android.content.res.Resources
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.font.FontWeight
import androidx.test.core.app.ApplicationProvider
import com.dorvolia.src.fragments.newcomment.VFNewCommentFragment
import com.dorvolia.src.model.local.VFActionType
import com.dorvolia.src.model.local.VFNewCommentAction.VFNewCommentActionType
import java.time.Duration
import nl.vi.R
import nl.vi.compose.news_detail.composable_views.component.comment_view.activities.NewCommentActivity
import nl.vi.compose.news_detail.model.view_list_item.RichTextBlockItem
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.extensions.asDp
import nl.vi.extensions.dpToPx
import nl.vi.feature.articleDetail._native.data.ContentItem
import nl.vi.feature.articleDetail._native.data.NativeArticleViewState
import nl.vi.feature.articleDetail._native.ui.NativeArticleView
import nl.vi.feature.articleDetail._native.ui.viewmodels.NativeArticleViewModel
import nl.vi.feature.articleDetail._native.ui.components.richTextBlock.NativeArticleRichTextBlockComponent
import nl.vi.feature.articleDetail.media.ui.MediaArticleViewModel
import nl.vi.feature.articleDetail.page.ui.PageArticleViewModel
import nl.vi.feature.articleDetail.web.data.ArticleDetailWebViewEvent
import nl.vi.feature.main.main_activity_tablet.news.custom_cell.element.ViCustomWebView
import androidx.lifecycle.SavedStateHandle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLog
import standin.StandInServer

/** The article screens' parts that run without the launcher activity, against the stand-in server. */
@RunWith(RobolectricTestRunner::class)
class ArticleScreensTest {

    /**
     * The address returned by startForApp is not kept, because the assertions here match only path
     * endings, hosts and shown text.
     */
    companion object {
        @BeforeClass @JvmStatic
        fun server() {
            StandInServer.startForApp()
        }
    }

    // Frames run only as the clock moves: the screens' spinners (comment section, video cells) restart
    // their animation without end, so a looper that ran frames at once would never go idle.
    @Before
    fun pauseFrames() {
        ShadowChoreographer.setPaused(true)
    }

    /**
     * The activity whose window `nodes` walks; while it is null, `nodes` returns an empty list and
     * `shows` is false.
     */
    private var current: Activity? = null

    /**
     * Checks the condition before the first step, so a condition that already holds returns at
     * once; the 30-second deadline is wall-clock time, not looper time.
     */
    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!condition()) {
            check(System.currentTimeMillis() < end) { "timed out; the screen shows: ${texts()}" }
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    /**
     * Collects, depth first, every node of every compose root in the current window; the unmerged
     * tree keeps a button's label as a node separate from the button itself.
     */
    private fun nodes(): List<SemanticsNode> {
        val all = mutableListOf<SemanticsNode>()
        fun walk(node: SemanticsNode) { all += node; node.children.forEach(::walk) }
        fun roots(view: View) {
            // A compose root is also walked as a ViewGroup, so compose roots nested inside its
            // views are found too.
            if (view is RootForTest) walk(view.semanticsOwner.unmergedRootSemanticsNode)
            if (view is ViewGroup) (0 until view.childCount).forEach { roots(view.getChildAt(it)) }
        }
        current?.let { roots(it.window.decorView) }
        return all
    }

    /**
     * Keeps AnnotatedString values rather than plain strings, so the rich text test can read their
     * span styles.
     */
    private fun texts() = nodes().flatMap { it.config.getOrNull(SemanticsProperties.Text).orEmpty() }

    /**
     * Matches substrings: "vet" is found inside any longer text that contains it.
     */
    private fun shows(text: String) = texts().any { text in it.text }

    private fun <T> waitForModel(value: () -> T, until: (T) -> Boolean): T {
        waitFor { until(value()) }
        // Reads the value again after the wait and returns that fresh read.
        return value()
    }

    @Test
    fun mediaArticleLoadsItsPageAndAPageFollowsAnInPageLink() {
        // The view model loads article v-1 in the background, so its page URL appears only after
        // the server has answered.
        val media = MediaArticleViewModel(SavedStateHandle(), "v-1") {}
        waitForModel({ media.webArticleViewState.value.currentPageURL }) { it.endsWith("/nieuws/v-1") }
        val page = PageArticleViewModel(SavedStateHandle(), "https://www.example.org/over-ons") {}
        page.handleViewEvent(ArticleDetailWebViewEvent.HandlingDeeplink("vi://page/www.example.org/contact"))
        val url = waitForModel({ page.webArticleViewState.value.currentPageURL }) { "contact" in it }
        assertFalse(page.webArticleViewState.value.isHandlingDeeplink)
        assertTrue(url, url.contains("www.example.org"))
    }

    @Test
    fun richTextAppliesItsStylesAndReportsItsLink() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Makes ComponentActivity resolvable for buildActivity, since this test hosts bare
        // composable content in it.
        shadowOf(context.packageManager).addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
        val events = mutableListOf<OnViEventClick>()
        // The paragraph is a link, then plain text, then a strong word; the test expects the
        // strong word in bold and a tap on the link reported as a Deeplink.
        val item = RichTextBlockItem(ContentItem(_text = "<p><a href=\"vi://match/m-1\">Wedstrijdverslag</a> met een <strong>vet</strong> woord</p>"))
        current = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        (current as ComponentActivity).setContent { NativeArticleRichTextBlockComponent(item) { events.add(it) } }
        waitFor { shows("vet") }
        val node = nodes().first { n -> n.config.getOrNull(SemanticsProperties.Text).orEmpty().any { "vet" in it.text } }
        val text = node.config[SemanticsProperties.Text].first()
        // The bold span's range, trimmed, must be exactly "vet", so a bold span over the whole
        // paragraph would not pass.
        assertTrue(text.spanStyles.any { it.item.fontWeight == FontWeight.Bold && text.text.substring(it.start, it.end).trim() == "vet" })
        // A tap on the first word, the link.
        val at = node.positionInWindow + Offset(10f, node.size.height / 2f)
        val view = current!!.window.decorView
        listOf(MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP).forEach {
            // Down and up share the same times (down at 0, event at 10) and the same point, which
            // makes a single tap.
            view.dispatchTouchEvent(MotionEvent.obtain(0, 10, it, at.x, at.y, 0))
        }
        waitFor { events.isNotEmpty() }
        assertEquals(listOf<OnViEventClick>(OnViEventClick.Deeplink("vi://match/m-1")), events)
    }

    /** Article a-1 on its native screen, with a view state the test can change. */
    private fun nativeArticle(onCommentPosition: (Float) -> Unit = {}): MutableState<NativeArticleViewState> {
        // The view model's state is copied into a MutableState owned by the test once the title is
        // filled, so the test can recompose NativeArticleView without the model.
        val model = NativeArticleViewModel(SavedStateHandle(), "a-1", false) {}
        val state = mutableStateOf(waitForModel({ model.nativeArticleViewState.value }) { it.articleDetailData.title.isNotBlank() })
        current = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        (current as AppCompatActivity).setContent { NativeArticleView(false, null, { _, y -> onCommentPosition(y) }, state, {}, {}) }
        return state
    }

    @Test
    fun commentPositionStaysKnownWhenTheArticleRecomposesWithoutMovingIt() {
        val positions = mutableListOf<Float>()
        val state = nativeArticle { positions += it }
        waitFor { (positions.lastOrNull() ?: 0f) > 0f }
        // The bookmark flag changes and nothing moves.
        state.value = state.value.copy(bookmarked = true)
        // Ten steps of 50 ms give 500 ms of looper time for the recomposition and any later
        // position reports.
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        // The last report must still be positive, so a zero sent after the bookmark-only
        // recomposition would fail; the message lists every position reported.
        assertTrue(positions.toString(), positions.last() > 0f)
    }

    @Test
    fun exitArticleEventIsSentOnceWhileTheArticleRecomposes() {
        val state = nativeArticle()
        waitFor { shows("Lucas de Wit besliste het duel") }
        state.value = state.value.copy(bookmarked = true)
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        // Counts the analytics log lines that Robolectric captured; after the extra recomposition
        // exactly one exit event must be present.
        assertEquals(1, ShadowLog.getLogsForTag("FirebaseAnalytics").count { "article_exit_article" in it.msg })
    }

    @Test
    fun customWebViewHandsPageScriptsItsFullscreenHandlers() {
        current = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        (current as AppCompatActivity).setContent { ViCustomWebView("https://www.example.org/video", {}) {} }
        // Returns the first WebView found, depth first, under the given view.
        fun web(view: View): WebView? = view as? WebView ?: (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { web(g.getChildAt(it)) } }
        waitFor { web(current!!.window.decorView) != null }
        val view = web(current!!.window.decorView)!!
        // The page's script calls window.Android.onEnterFullscreen().
        val bridge = shadowOf(view).getJavascriptInterface("Android")
        val enter = bridge.javaClass.getMethod("onEnterFullscreen")
        // WebView exposes to page scripts only the methods that carry this annotation.
        assertTrue(enter.isAnnotationPresent(JavascriptInterface::class.java))
        enter.invoke(bridge)
        // Once fullscreen is entered, the web view's touch listener is expected to consume a move
        // event.
        assertTrue(shadowOf(view).onTouchListener.onTouch(view, MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 1f, 1f, 0)))
    }

    @Test
    fun newCommentActivityHostsItsFragmentAndClosesOnTheSdksReport() {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val intent = Intent(context, NewCommentActivity::class.java)
            .putExtra("container_id", "a-1")
            .putExtra("article_url", "https://www.example.org/nieuws/a-1")
            .putExtra("article_title", "Amstelstad wint topper van Maasstad")
            .putExtra("article_new_comment_action_type", VFNewCommentActionType.create.toString())
        // Also set as current, so a timeout message can list what the activity shows.
        val newComment = Robolectric.buildActivity(NewCommentActivity::class.java, intent).setup().get().also { current = it }
        waitFor { newComment.supportFragmentManager.findFragmentById(R.id.galveren_new_comment_container) != null }
        assertTrue(newComment.supportFragmentManager.findFragmentById(R.id.galveren_new_comment_container) is VFNewCommentFragment)
        // The SDK reports a posted comment with no action data.
        newComment.onNewAction(VFActionType.closeNewCommentPressed, null)
        assertTrue(newComment.isFinishing)
    }

    @Test
    fun dpConversionsUseTheDisplayDensityWhateverTheFontScale() {
        // The reader has set a larger system font.
        RuntimeEnvironment.setFontScale(1.5f)
        val density = Resources.getSystem().displayMetrics.density
        // e.g. the video feed's thumbnail width and the scrollable table's column widths
        assertEquals((56 * density).toInt(), 56.dpToPx)
        assertEquals((300 / density).toInt(), 300.asDp())
    }
}
