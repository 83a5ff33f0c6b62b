/*
 * Renders a betting exit-article block: a green "bets" label above a row made of a 3 dp green bar
 * and the content element, which gets the item, the dark-mode flag and the click callback. The
 * public composable draws nothing when the item is empty or, outside test mode, when the item's
 * showExitArticle check fails, and it logs that check's result. A second composable builds two
 * sample items whose window runs from one day ago to three days ahead. It shows each item in light
 * and dark mode with test set, so the time check is skipped, and reports clicks with a Toast.
 */
package nl.vi.compose.news_detail.composable_views.component.exit_article_view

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
import androidx.compose.material3.Text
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
import nl.vi.compose.news_detail.composable_views.component.exit_article_view.element.ExitArticleContentSectionElement
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_4
import nl.vi.core.constant.padding_8
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_15
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansSemiBold_14
import nl.vi.extensions.asEpochSeconds
import nl.vi.model.promo_bar_data.ExitArticleItem
import nl.vi.shared.module.logger.AppLogger

/**
 * The empty check runs before the time check, so showExitArticle and the log call are only reached
 * for non-empty items. Each early return emits no layout at all, so a hidden block takes up no
 * space in the parent.
 */
@Composable
fun ArticleBettingExitArticleComponent(
    exitArticleItem: ExitArticleItem,
    darkMode: Boolean = false,
    test: Boolean = false,
    onItemClicked: (OnViEventClick) -> Unit
){
    // Do not show component if missing data
    if(exitArticleItem.isEmpty()){
        return
    }
    // Only check this if the component is not part of test
    if(!test){
        // Check if we should show the articleViewExitArticleView component display window with start and time date
        val showExitArticle = exitArticleItem.showExitArticle()
        // This log line runs on every composition that passes the empty check outside test mode,
        // not only once per item.
        AppLogger.log("[ArticleBettingExitArticleComponent] - Show exit article state: $showExitArticle")
        // Don not show component if time window is ot within desired window
        if(!showExitArticle){
            return
        }

    }

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text  = stringResource(id = R.string.bets),
            modifier = Modifier.padding(start = padding_4, top = 0.dp, end = 0.dp, bottom = padding_8),
            color = betting_light_green,
            style = openSansSemiBold_14
        )

        ConstraintLayout(
            modifier = Modifier.fillMaxWidth()
        ) {
            // The two references point at each other: the bar's edges follow the content, and the
            // content's start follows the bar's end.
            val (cellLine, matchContent) = createRefs()

            // The bar has no content of its own, so its height comes only from the constraints
            // below.
            Box(
                modifier = Modifier
                    .width(3.dp)
                    .background(betting_light_green)
                    .constrainAs(cellLine) {
                        start.linkTo(parent.start)
                        top.linkTo(matchContent.top)
                        bottom.linkTo(matchContent.bottom)
                        // Together with the content's start linking to the bar's end, this forms a
                        // horizontal chain whose left piece has a fixed width of 3 dp.
                        end.linkTo(matchContent.start)
                        // The top and bottom are tied to the content, and fillToConstraints
                        // stretches the bar to the content's full height. Without it the empty Box
                        // would measure zero tall and the bar would not show.
                        height = Dimension.fillToConstraints
                    }
            )

            ExitArticleContentSectionElement(
                exitArticleItem = exitArticleItem,
                modifier = Modifier.constrainAs(matchContent) {
                    start.linkTo(cellLine.end)
                    top.linkTo(parent.top)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                    // fillToConstraints makes the content take all the width between the bar's end
                    // and the parent's end rather than wrapping its own size.
                    width = Dimension.fillToConstraints
                },
                darkMode = darkMode,
                onItemClicked = onItemClicked
            )
        }
    }
}

/**
 * Sample screen that renders four variants of the component, one under each heading, in a
 * scrolling column.
 */
@Composable
fun TestExitArticleComponent() {
    val context = LocalContext.current
    // Set start time minus one days from
    val startTimeDateTime = LocalDateTime.now().minusDays(1)
    val startSeconds = startTimeDateTime.asEpochSeconds()
    val millisPerSecond = 1000L
    val startMillis = startSeconds * millisPerSecond

    // Set end time plus three days from date
    val endTimeDateTime = LocalDateTime.now().plusDays(3)
    val endMillis = endTimeDateTime.asEpochSeconds() * millisPerSecond

    val item = ExitArticleItem(
        _url = "vi://external?url=https://www.news-site.example",
        _title = "UEFA grijpt in na discutabel doelpunt Mbappé: 'In strijd met de geest van het spel'",
        _text = "Verdien 15x je inzet bij het inzet van €10,- euro",
        _odd = "5.50",
        _image = "https://files.test.news-site.example/.app-imaging/news-app/website-theme/{size}/dam/assets/images/miscelaneous/voetbal-bal-doelpunt-sport.jpg/jcr:content/voetbal-bal-doelpunt-sport.jpg",
        _startTime = startMillis,
        _endTime = endMillis
    )

    // This item differs from item only in _odd, which holds words instead of a decimal number, so
    // the content element has to lay out a text odd.
    val oddItem = ExitArticleItem(
        _url = "vi://external?url=https://www.news-site.example",
        _title = "UEFA grijpt in na discutabel doelpunt Mbappé: 'In strijd met de geest van het spel'",
        _text = "Verdien 15x je inzet bij het inzet van €10,- euro",
        _odd = "Speel deze odd",
        _image = "https://files.test.news-site.example/.app-imaging/news-app/website-theme/{size}/dam/assets/images/miscelaneous/voetbal-bal-doelpunt-sport.jpg/jcr:content/voetbal-bal-doelpunt-sport.jpg",
        _startTime = startMillis,
        _endTime = endMillis
    )

    // Modifier order matters here: background comes after padding, so the white fill covers only
    // the area inside the 16 dp horizontal padding, not the margins.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = padding_16)
            .verticalScroll(rememberScrollState())
            .background(Color.White),
        verticalArrangement = Arrangement.spacedBy(padding_8),
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            modifier = Modifier.fillMaxWidth(),
            text ="Light mode version",
            style = openSansBold_15,
            color = Color.Black,
            textAlign = TextAlign.Center
        )

        // Setting test = true bypasses the showExitArticle window check, so the sample renders
        // whatever the current time is. darkMode keeps its default of false.
        ArticleBettingExitArticleComponent(
            exitArticleItem = item,
            test = true,
            onItemClicked = { url -> Toast.makeText(context, "odd url: $url", Toast.LENGTH_SHORT).show() }
        )

        Text(
            modifier = Modifier.fillMaxWidth(),
            text ="Dark mode version",
            style = openSansBold_15,
            color = Color.Black,
            textAlign = TextAlign.Center
        )

        ArticleBettingExitArticleComponent(
            exitArticleItem = item,
            test = true,
            darkMode = true,
            onItemClicked = { url -> Toast.makeText(context, "odd url: $url", Toast.LENGTH_SHORT).show() }
        )

        Text(
            modifier = Modifier.fillMaxWidth(),
            text ="Odd text light mode version",
            style = openSansBold_15,
            color = Color.Black,
            textAlign = TextAlign.Center
        )

        ArticleBettingExitArticleComponent(
            exitArticleItem = oddItem,
            test = true,
            onItemClicked = { url -> Toast.makeText(context, "odd url: $url", Toast.LENGTH_SHORT).show() }
        )

        Text(
            modifier = Modifier.fillMaxWidth(),
            text ="Odd text dark mode version",
            style = openSansBold_15,
            color = Color.Black,
            textAlign = TextAlign.Center
        )

        // This is the last variant: oddItem in dark mode, again with the window check skipped.
        ArticleBettingExitArticleComponent(
            exitArticleItem = oddItem,
            test = true,
            darkMode = true,
            onItemClicked = { url -> Toast.makeText(context, "odd url: $url", Toast.LENGTH_SHORT).show() }
        )
    }
}
