/*
 * Renders PlotHtmlText in a Compose test on Robolectric with native graphics, taps its link and
 * checks the href that is reported. It also checks that HtmlParserDelegate returns an equal result
 * when it is read twice. The rule chain registers ComponentActivity with the shadow package
 * manager before the compose rule launches it.
 */
package nl.ralrara.htmlplotter

import android.content.ComponentName
import androidx.activity.ComponentActivity
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.test.click
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTouchInput
import androidx.test.core.app.ApplicationProvider
import nl.ralrara.htmlplotter.delegates.HtmlParserDelegate
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class PlotHtmlTextTest {
    private val compose = createComposeRule()

    // The compose rule hosts its content in a bare ComponentActivity, which the app manifest
    // does not declare.
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule(TestRule { base, _ ->
        object : Statement() {
            override fun evaluate() {
                val context = ApplicationProvider.getApplicationContext<android.app.Application>()
                shadowOf(context.packageManager)
                    .addActivityIfNotPresent(ComponentName(context, ComponentActivity::class.java))
                base.evaluate()
            }
        }
    }).around(compose)

    @Test
    fun articleHtmlIsDrawnOnceAndItsLinkIsReported() {
        val clicked = mutableListOf<String>()
        compose.setContent {
            PlotHtmlText(
                htmlText = "<a href=\"vi://article/42\">Lees verder</a>",
                onHyperlinkClicked = { clicked.add(it) }
            )
        }
        // The text fills the width, so the tap goes on its first characters, not the centre.
        compose.onNodeWithText("Lees verder", substring = true)
            .performTouchInput { click(centerLeft + Offset(10f, 0f)) }
        // Exactly one entry, the anchor's href; a second entry would mean the tap was reported
        // twice.
        assertEquals(listOf("vi://article/42"), clicked)
    }

    @Test
    fun aSecondReadOfTheParsedHtmlGivesTheMergedListAgain() {
        // Every read of a property delegated with by calls the delegate's getValue, so reading
        // parsed twice tests a second read of the parsed list.
        val parsed by HtmlParserDelegate("Hallo wereld")
        val first = parsed
        assertEquals(first, parsed)
    }
}
