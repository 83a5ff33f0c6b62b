/*
 * Provides two one-line player-name texts that differ only in typography and colour: a primary one
 * in black_alt and a secondary one in warm_gray. Both cut long names with an ellipsis instead of
 * wrapping.
 */
package nl.vi.feature.matchDetail.ui.items.matchEventStatsView.matchEvents.ui.items

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import nl.vi.R
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_12
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_14

/**
 * A null text is shown as an empty string through orEmpty, so callers can pass a missing name
 * without checking it first.
 */
@Composable
fun PlayerText(modifier: Modifier = Modifier, text: String?) {
    Text(
        text = text.orEmpty(),
        modifier = modifier,
        style = openSansRegular_14.copy(color = colorResource(id = R.color.black_alt)),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}

/**
 * Unlike PlayerText, this takes a non-null text, so callers must resolve a missing name
 * themselves.
 */
@Composable
fun SecondaryPlayerText(modifier: Modifier = Modifier, text: String) {
    Text(
        text = text,
        modifier = modifier,
        style = openSansRegular_12.copy(color = colorResource(id = R.color.warm_gray)),
        overflow = TextOverflow.Ellipsis,
        maxLines = 1
    )
}
