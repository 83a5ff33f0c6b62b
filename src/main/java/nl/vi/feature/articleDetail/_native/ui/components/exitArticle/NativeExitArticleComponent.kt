/*
 * Renders a betting exit-article block: a label, a thin green vertical bar, and the section
 * element that draws the item. It is shown only when the item is non-empty and its own
 * showExitArticle check passes. The bar and content sit in a ConstraintLayout where the bar's
 * height is tied to the content's top and bottom, so the bar grows with whatever the section
 * element renders. Clicks go straight to the caller's onItemClicked. A sample composable builds
 * two items active from one day ago to three days ahead and shows each in light and dark mode,
 * toasting the click event.
 */
package nl.vi.feature.articleDetail._native.ui.components.exitArticle

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import java.time.LocalDateTime
import nl.vi.R
import nl.vi.compose.custom_colors.betting_light_green
import nl.vi.compose.news_detail.model.view_list_item.ExitArticleListItem
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_4
import nl.vi.core.constant.padding_8
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_15
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansSemiBold_14
import nl.vi.feature.articleDetail._native.ui.elements.NativeExitArticleSectionElement
import nl.vi.model.promo_bar_data.ExitArticleItem
import nl.vi.shared.module.logger.AppLogger
import nl.vi.shared.util.appDateTimeZoneOffset

@Composable
@Suppress("MagicNumber")
fun NativeExitArticleComponent(
    exitArticleListItem: ExitArticleListItem,
    darkMode: Boolean = false,
    onItemClicked: (OnViEventClick) -> Unit,
) {
    val exitArticleItem = exitArticleListItem.exitArticleItem
    // An empty item emits nothing at all, not even the label, and skips the visibility check and
    // its log line.
    if (exitArticleItem.isEmpty()) return
    val showExitArticle = exitArticleItem.showExitArticle()
    // This runs on every composition that reaches it, so recompositions repeat the log entry.
    AppLogger.log("[NativeExitArticleComponent] - Show exit article state: $showExitArticle")
    if (!showExitArticle) return

    // Only the section element receives darkMode. The label here and the bar below use
    // betting_light_green in both modes.
    Column(verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start, modifier = Modifier.fillMaxWidth()) {
        Text(
            text = stringResource(R.string.bets),
            style = openSansSemiBold_14.copy(color = betting_light_green),
            modifier = Modifier.padding(start = padding_4, bottom = padding_8)
        )

        ConstraintLayout(modifier = Modifier.fillMaxWidth()) {
            // These refs refer to each other: the bar is anchored to the content and the content
            // starts at the bar's end. This is why both are created together before either
            // constrainAs block.
            val (cellLine, matchContent) = createRefs()
            Box(
                modifier =
                    Modifier
                        .width(3.dp)
                        .background(betting_light_green)
                        .constrainAs(cellLine) {
                            top.linkTo(matchContent.top)
                            start.linkTo(parent.start)
                            end.linkTo(matchContent.start)
                            bottom.linkTo(matchContent.bottom)
                            // The Box has no children, so without fillToConstraints its wrapped
                            // height would be zero and the bar would not show. This setting makes
                            // it span from the content's top to its bottom.
                            height = Dimension.fillToConstraints
                        }
            )

            // The click callback is passed through unchanged, so any OnViEventClick emitted by the
            // section element reaches the caller directly.
            NativeExitArticleSectionElement(
                exitArticleItem = exitArticleItem,
                modifier =
                    Modifier.constrainAs(matchContent) {
                        // The layout is fillMaxWidth, so the content gets the full width minus the
                        // bar's 3dp. For example, 360dp of available width leaves 357dp.
                        width = Dimension.fillToConstraints
                        start.linkTo(cellLine.end)
                        top.linkTo(parent.top)
                        // The ConstraintLayout wraps its height around its children. Linking the
                        // content to both parent edges makes the row exactly as tall as the
                        // content, and the bar inherits that height.
                        bottom.linkTo(parent.bottom)
                        end.linkTo(parent.end)
                    },
                darkMode = darkMode,
                onItemClicked = onItemClicked
            )
        }
    }
}

/**
 * Shows the component in four states: a numeric and a text odd, each in light and dark mode.
 */
@Composable
@Suppress("MagicNumber")
fun TestNativeExitArticleComponent() {
    // The context is captured once here so the toast lambdas below can use it outside composition
    // when a click arrives.
    val context = LocalContext.current
    // Epoch seconds are multiplied by 1000 to give milliseconds. The start is 86,400,000 ms before
    // now and the end is three days ahead, so the current time always falls between _startTime and
    // _endTime.
    val publishAt = LocalDateTime.now().minusDays(1).toEpochSecond(appDateTimeZoneOffset) * 1000
    val expiredAt = LocalDateTime.now().plusDays(3).toEpochSecond(appDateTimeZoneOffset) * 1000

    val exitArticleListItem =
        ExitArticleListItem(
            exitArticleItem =
                ExitArticleItem(
                    _url = "vi://external?url=https://www.news-site.example",
                    _title = "UEFA grijpt in na discutabel doelpunt Mbappé: 'In strijd met de geest van het spel'",
                    _text = "Verdien 15x je inzet bij het inzet van €10,- euro",
                    _odd = "5.50",
                    _image = "https://files.test.news-site.example/.app-imaging/news-app/news-website-theme/{size}/dam/assets/images/miscelaneous/voetbal-bal-doelpunt-sport.jpg/jcr:content/voetbal-bal-doelpunt-sport.jpg",
                    _startTime = publishAt,
                    _endTime = expiredAt,
                )
        )

    // The only difference from exitArticleListItem is that the odd is a phrase rather than a
    // number.
    val exitArticleListItemOddTextOnly =
        ExitArticleListItem(
            exitArticleItem =
                ExitArticleItem(
                    _url = "vi://external?url=https://www.news-site.example",
                    _title = "UEFA grijpt in na discutabel doelpunt Mbappé: 'In strijd met de geest van het spel'",
                    _text = "Verdien 15x je inzet bij het inzet van €10,- euro",
                    _odd = "Speel deze odd",
                    _image = "https://files.test.news-site.example/.app-imaging/news-app/news-website-theme/{size}/dam/assets/images/miscelaneous/voetbal-bal-doelpunt-sport.jpg/jcr:content/voetbal-bal-doelpunt-sport.jpg",
                    _startTime = publishAt,
                    _endTime = expiredAt,
                )
        )
    // The padding comes before background, so the 16dp side margins stay unpainted. Only the
    // scrolled content area is white.
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(horizontal = padding_16)
                .verticalScroll(rememberScrollState())
                .background(Color.White),
        verticalArrangement = Arrangement.spacedBy(padding_8),
    ) {
        // The headings are always black text on the white column, even above the dark-mode
        // samples.
        Text(text = "Light mode version", style = openSansBold_15, textAlign = TextAlign.Center, color = Color.Black, modifier = Modifier.fillMaxWidth())
        // The lambda parameter is the OnViEventClick itself despite the name url. The toast prints
        // that object through string interpolation.
        NativeExitArticleComponent(exitArticleListItem = exitArticleListItem, onItemClicked = { url: OnViEventClick ->
            Toast.makeText(context, "odd url: $url", Toast.LENGTH_SHORT).show()
        })

        Text(text = "Dark mode version", style = openSansBold_15, textAlign = TextAlign.Center, color = Color.Black, modifier = Modifier.fillMaxWidth())
        // The same item is shown again with only darkMode flipped, so any visual difference comes
        // from the section element.
        NativeExitArticleComponent(exitArticleListItem = exitArticleListItem, darkMode = true, onItemClicked = { url: OnViEventClick ->
            Toast.makeText(context, "odd url: $url", Toast.LENGTH_SHORT).show()
        })

        Text(
            text = "Odd text light mode version",
            style = openSansBold_15,
            textAlign = TextAlign.Center,
            color = Color.Black,
            modifier = Modifier.fillMaxWidth()
        )
        // This item differs from the first only in _odd, which holds a phrase instead of a number,
        // showing how the section element handles non-numeric odds.
        NativeExitArticleComponent(exitArticleListItem = exitArticleListItemOddTextOnly, onItemClicked = { url: OnViEventClick ->
            Toast.makeText(context, "odd url: $url", Toast.LENGTH_SHORT).show()
        })

        Text(
            text = "Odd text dark mode version",
            style = openSansBold_15,
            textAlign = TextAlign.Center,
            color = Color.Black,
            modifier = Modifier.fillMaxWidth()
        )
        // This is the last of the four combinations: the text odd in dark mode. It uses the same
        // toast handler as the others.
        NativeExitArticleComponent(exitArticleListItem = exitArticleListItemOddTextOnly, darkMode = true, onItemClicked = { url: OnViEventClick ->
            Toast.makeText(context, "odd url: $url", Toast.LENGTH_SHORT).show()
        })
    }
}
