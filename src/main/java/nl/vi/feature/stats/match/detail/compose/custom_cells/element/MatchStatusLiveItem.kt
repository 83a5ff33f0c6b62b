/*
 * Shows the live score strip of a match detail screen: if the match is live, a row holds the home
 * score, a pulsing live indicator with the current minute, and the away score. A second composable
 * wraps the strip in a full-size white column and feeds it test response data converted with
 * asMutableMatchDetailData.
 */
package nl.vi.feature.stats.match.detail.compose.custom_cells.element

import android.content.Context
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView

import nl.vi.compose.custom_colors.black_alt
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_28
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_12
import nl.vi.extensions.asMutableMatchDetailData
import nl.vi.extensions.isLive
import nl.vi.feature.stats.match.detail.compose.model.MatchDetailMutableData
import nl.vi.feature.stats.match.detail.compose.test_items.testMatchDetailResponse
import nl.vi.shared.widget.LivePulseView

/**
 * Reads match, homeScore, awayScore and minute from the data, and applies textColor to all three
 * texts.
 */
@Composable
fun MatchStatusLiveItem(
    matchDetailData: MatchDetailMutableData,
    textColor: Color = black_alt
) {
    // Nothing is shown unless the match is currently live
    if (!matchDetailData.match.isLive()) {
        // Returning early from a composable emits no UI, so the parent layout gives this item no
        // space when the match is not live.
        return
    }
    // SpaceEvenly together with fillMaxWidth puts equal gaps around the home score, the indicator
    // group and the away score across the whole width.
    Row(
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier.fillMaxWidth()
    ) {
        Text(
            text = matchDetailData.homeScore.toString(),
            color = textColor,
            style = openSansBold_28
        )
        // Top alignment lines up the top edges of the pulse view and the minute text instead of
        // centering them against each other.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // AndroidView hosts the View-based LivePulseView; its factory builds the view once,
            // and with no update lambda recomposition leaves that view unchanged.
            AndroidView(
                factory = { context: Context ->
                    LivePulseView(context)
                }
            )
            // The 2dp start padding keeps the minute text from touching the pulse indicator.
            Text(
                text = matchDetailData.minute,
                modifier = Modifier.padding(start = 2.dp),
                color = textColor,
                style = openSansRegular_12
            )
        }
        Text(
            text = matchDetailData.awayScore.toString(),
            color = textColor,
            style = openSansBold_28
        )
    }
}

@Composable
fun TestMatchStatusLiveItem(
) {
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
    ) {
        // This shows content only if the test data's match passes isLive(); otherwise the column
        // stays empty.
        MatchStatusLiveItem(
            matchDetailData = testMatchDetailResponse.asMutableMatchDetailData()
        )
    }
}
