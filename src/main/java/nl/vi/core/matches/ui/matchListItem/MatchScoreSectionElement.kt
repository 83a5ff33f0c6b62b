/*
 * Draws one score column by collecting two score flows with lifecycle awareness and showing them
 * as text in the caller's style, home above away. The column fills the available height, and
 * SpaceBetween pushes the two texts to its top and bottom edges.
 */
package nl.vi.core.matches.ui.matchListItem

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.StateFlow

@Composable
fun MatchScoreSectionElement(
    homeScore: StateFlow<Int?>, awayScore: StateFlow<Int?>, modifier: Modifier = Modifier, style: TextStyle
) {
    val homeScore = homeScore.collectAsStateWithLifecycle()
    val awayScore = awayScore.collectAsStateWithLifecycle()
    Column(
        modifier = modifier.fillMaxHeight(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = homeScore.value?.toString() ?: "0", style = style
        )
        Text(
            text = awayScore.value?.toString() ?: "0", style = style
        )
    }
}
