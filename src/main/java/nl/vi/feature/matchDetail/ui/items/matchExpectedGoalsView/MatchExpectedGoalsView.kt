/*
 * Renders a centred, full-width 50dp row that shows the home and away expected-goals values from
 * the given MatchStateFlow as "home - away" in a white bold badge under a grey label. The outer
 * Column always takes the given layout id, so a surrounding constraint layout can place it. Its
 * content is skipped when either value is null or when both are zero.
 */
package nl.vi.feature.matchDetail.ui.items.matchExpectedGoalsView

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.layoutId
import nl.vi.R
import nl.vi.core.constant.padding_2
import nl.vi.core.constant.padding_4
import nl.vi.core.constant.padding_6
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_11
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_11
import nl.vi.model.match_v2.match_state_flow.MatchStateFlow

@Composable
fun MatchExpectedGoals(
    selectedMatch: MatchStateFlow,
    layoutID: String
) {
    // The Column is emitted even on an early return, so the layout id stays present and the slot
    // stays empty with zero height when there is nothing to show.
    Column(
        modifier = Modifier.fillMaxWidth().layoutId(layoutID)
    ) {
        // Hidden when either side lacks a value.
        if (selectedMatch.homeExpectedGoals == null || selectedMatch.awayExpectedGoals == null) {
            return
        }

        // Both zero counts as no data; one zero side with a non-zero other, e.g. 0.0 and 1.2, is
        // still shown.
        if (selectedMatch.homeExpectedGoals == 0f && selectedMatch.awayExpectedGoals == 0f) {
            return
        }

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .height(50.dp),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Column(
                verticalArrangement = Arrangement.spacedBy(padding_4),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = stringResource(id = R.string.expected_goals),
                    style = openSansRegular_11.copy(
                        color = colorResource(id = R.color.warm_gray)
                    )
                )

                // The badge background uses the same warm gray as the label text above it.
                Row(
                    modifier = Modifier
                        .background(
                            color = colorResource(id = R.color.warm_gray),
                            RoundedCornerShape(2.dp)
                        )
                        .padding(
                            horizontal = padding_6,
                            vertical = padding_2

                        ),
                ) {
                    // The floats are interpolated with Kotlin's default toString and are not
                    // rounded, so 1.5f shows as 1.5 and 2f shows as 2.0.
                    Text(
                        text = "${selectedMatch.homeExpectedGoals} - ${selectedMatch.awayExpectedGoals}",
                        style = openSansBold_11.copy(
                            color = Color.White,
                        )
                    )
                }
            }
        }
    }
}
