/*
 * Shows the empty state of the live matches list: a clock icon, two gray messages and a light-blue
 * tappable banner. The banner writes to two MutableState flags owned by the caller. It flips
 * expanded at once, then 500 ms later sets rotateChevronUp to the opposite of the new expanded
 * value, so the chevron change trails the toggle.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.matches.ui.liveMatchesView.liveMatchesList

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import nl.vi.R
import nl.vi.core.constant.padding_10
import nl.vi.core.constant.padding_14
import nl.vi.core.constant.padding_24
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_14
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_16
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_13
import nl.vi.extensions.clickableWithWhiteRipple

@Composable
fun LiveMatchesListEmptyView(
    expanded: MutableState<Boolean>,
    rotateChevronUp: MutableState<Boolean>
) {
    // This scope is tied to the composition, so a pending delayed chevron update is cancelled if
    // the view leaves composition before the 500 ms pass.
    val coroutineScope = rememberCoroutineScope()
    Column(
        verticalArrangement = Arrangement.spacedBy(padding_14),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The null content description marks the icon as decorative, so accessibility services
        // skip it.
        Image(
            painter = painterResource(id = R.drawable.ic_icn_empty_live_clock),
            contentDescription = null,
            modifier = Modifier.size(68.dp)
        )
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text(
                text = stringResource(R.string.live_matches_empty_label),
                style = openSansBold_14.copy(color = colorResource(id = R.color.warm_gray))
            )
            Text(
                text = stringResource(R.string.live_match_moment_label),
                style = openSansRegular_13.copy(color = colorResource(id = R.color.warm_gray))
            )
        }
        // The spacer is itself a child of the spacedBy column, so the gap above the banner is
        // padding_14 + 12.dp + padding_14.
        Spacer(modifier = Modifier.height(12.dp))
        Column(
            modifier = Modifier
                .background(
                    color = colorResource(id = R.color.light_blue),
                    shape = RoundedCornerShape(4.dp)
                )
                .clickableWithWhiteRipple {
                    // Expanded flips immediately, while the chevron flag is set later by the
                    // coroutine below.
                    expanded.value = !expanded.value
                    // Update the chevron direction after a short delay
                    coroutineScope.launch {
                        delay(500)
                        // Expanded is read after the delay rather than captured. So if two taps
                        // land within 500 ms, both coroutines see the final value and write the
                        // same result. For example, false becomes true, and the chevron flag
                        // becomes false.
                        rotateChevronUp.value = !expanded.value
                    }
                },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The padding sits inside the background and click area, so the whole blue box around
            // the label reacts to taps.
            Text(
                text = stringResource(R.string.all_live_matches_label),
                modifier = Modifier.padding(horizontal = padding_24, vertical = padding_10),
                style = openSansBold_16.copy(color = Color.White)
            )
        }
    }
}
