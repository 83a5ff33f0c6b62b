/*
 * Draws a full-width black 48dp bar holding a pulse indicator, a live match count text and a
 * chevron, all centered vertically. The count is read from matchRepositoryV2 while this composes
 * and is passed down as a plain Int. The State is handed on unread, so only the chevron reads its
 * value.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.matches.ui.liveMatchesView.liveMatchesBar

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import nl.vi.compose.util.matchRepositoryV2
import nl.vi.core.livePulse.LivePulseView

@Composable
fun LiveMatchesBar(rotateChevronUp: State<Boolean>) {

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp)
            .background(Color.Black)
            .padding(start = 14.dp, end = 17.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {

        LivePulseView()

        // A weight of 1f gives the text all the width left after the pulse and the chevron, which
        // pushes the chevron to the end of the row.
        LiveMatchesBarText(
            modifier = Modifier.weight(1f),
            liveMatchesCount = matchRepositoryV2.liveMatches.size
        )

        LiveMatchesChevronIcon(rotateChevronUp)

    }


}
