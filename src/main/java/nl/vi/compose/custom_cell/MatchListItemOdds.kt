/*
 * Draws a column of bookmaker odds rows followed by a betting disclaimer, in two composable
 * overloads. The first takes a divider flag and an Int type, where 3 picks a padded
 * BettingOddsDisclaimerView footer and any other value picks BettingDisclaimerElement. The second
 * takes a MatchOddsListType and chooses between a list-item layout (divider, MatchOddsListElement
 * rows, BettingDisclaimerElement) and a match-detail-header layout
 * (MatchOddsListElementMatchDetailHeader rows, BettingOddsDisclaimerView). Both draw nothing for
 * an empty list, and both skip any odd set whose bookmaker has a blank dark or light logo. A
 * preview feeds three sample odd sets to the first overload.
 */
package nl.vi.compose.custom_cell

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nl.vi.compose.custom_cell.betting.BettingDisclaimerElement
import nl.vi.compose.custom_cell.betting.MatchOddsListElement
import nl.vi.compose.custom_cell.betting.MatchOddsListElementMatchDetailHeader
import nl.vi.compose.custom_cell.options.MatchOddsListType
import nl.vi.compose.custom_colors.light_silver
import nl.vi.compose.custom_views.betting_odds_view.BettingOddsDisclaimerView
import nl.vi.core.constant.padding_0
import nl.vi.core.constant.padding_10
import nl.vi.core.constant.padding_15
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_4
import nl.vi.core.constant.padding_7
import nl.vi.core.constant.padding_8
import nl.vi.model.betting.OddSet
import nl.vi.model.betting.Odds

/**
 * Int-typed overload; only the value 3 changes the footer, so every other value, including the
 * default 1, gets the same layout.
 */
@Composable
fun MatchListItemOddsList(
    oddSets: List<OddSet> = arrayListOf(),
    showTopHorizontalDivider: Boolean = true,
    type: Int = 1,
) {
    // Returning before the Column means an empty list emits no divider and no disclaimer either,
    // not just an empty body.
    if (oddSets.isEmpty()) return

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        if (showTopHorizontalDivider) {
            // Padding is applied before background, so the silver fill covers only the inner area:
            // 8dp tall minus 0 top and 7 bottom leaves a 1dp line, inset 10dp at the start and
            // 15dp at the end.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(8.dp)
                    .padding(
                        start = padding_10,
                        top = 0.dp,
                        end = padding_15,
                        bottom = padding_7
                    )
                    .background(light_silver)
            )
        }

        // Both logo variants must be non-blank; an odd set missing either one is silently dropped,
        // and the disclaimer is still shown even if every row was dropped.
        oddSets.forEach { it ->
            if (it.bookmakerData.bookmakerLogoDark.isNotBlank() && it.bookmakerData.bookmakerLogoLight.isNotBlank())
                MatchOddsListElement(
                    oddSet = it,
                )
        }

        // Bottom
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .then(if (type == 3) Modifier.padding(
                    vertical = padding_8
                ) else Modifier.padding(
                    top = padding_4,
                    bottom = padding_8
                )),
            verticalAlignment = Alignment.Top,
            horizontalArrangement = Arrangement.Start,
        ) {
            // Type 3 gives symmetric vertical padding_8 on the outer Row plus 16dp horizontal
            // inset on this inner Row; otherwise the outer Row uses top 4, bottom 8 and no
            // horizontal inset.
            if (type == 3) {
                Row(
                    modifier = Modifier.padding(horizontal = padding_16),
                    verticalAlignment = Alignment.Top,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    BettingOddsDisclaimerView(padding_0)
                }
            } else {
                BettingDisclaimerElement()
            }
        }

    }
}

/**
 * The caller's modifier reaches only the outer Column, not the divider or footer. A type matching
 * neither branch below draws nothing.
 */
@Composable
fun MatchListItemOddsList(
    modifier: Modifier = Modifier,
    type: MatchOddsListType = MatchOddsListType.MatchListItem,
    oddSets: List<OddSet> = arrayListOf()
) {
    if (oddSets.isEmpty()) return

    if (type == MatchOddsListType.MatchListItem) {
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Unlike the Int overload, the divider here is unconditional for the list-item layout.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(8.dp)
                    .padding(
                        start = padding_10,
                        top = 0.dp,
                        end = padding_15,
                        bottom = padding_7
                    )
                    .background(light_silver)
            )

            oddSets.forEach { it ->
                if (it.bookmakerData.bookmakerLogoDark.isNotBlank() && it.bookmakerData.bookmakerLogoLight.isNotBlank())
                    MatchOddsListElement(
                        oddSet = it,
                    )
            }

            // Bottom
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = padding_4,
                        bottom = padding_8
                    ),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
            ) {
                BettingDisclaimerElement()
            }

        }
    } else if (type == MatchOddsListType.MatchDetailHeader) {
        // The header layout has no divider and uses the header-specific row element.
        Column(
            modifier = modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            oddSets.forEach { it ->
                if (it.bookmakerData.bookmakerLogoDark.isNotBlank()
                    && it.bookmakerData.bookmakerLogoLight.isNotBlank()) {
                    MatchOddsListElementMatchDetailHeader(oddSet = it)
                }
            }

            // Bottom
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = padding_4,
                        bottom = padding_8
                    ),
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start,
            ) {
                // Same disclaimer view as the Int overload's type 3 path, but with padding_8
                // passed in instead of padding_0 and no 16dp horizontal wrapper.
                BettingOddsDisclaimerView(padding_8)
            }

        }
    }
}

@Preview
@Composable
fun TestMatchListItemOddsList() {
    // Three identical odd sets; the first and third share id "5000", and only the id differs from
    // the second.
    val oddSets = arrayListOf<OddSet>(
        OddSet(
            Odds(1.26f, "1", "test url"),
            Odds(1.35f, "x", "test url"),
            Odds(2.5f, "2", "test url")
        ).apply {
            id = "5000"
        },
        OddSet(
            Odds(1.26f, "1", "test url"),
            Odds(1.35f, "x", "test url"),
            Odds(2.5f, "2", "test url")
        ).apply {
            id = "11"
        },
        OddSet(
            Odds(1.26f, "1", "test url"),
            Odds(1.35f, "x", "test url"),
            Odds(2.5f, "2", "test url")
        ).apply {
            id = "5000"
        },
    )
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Type is left at its default of 1, so this preview shows the BettingDisclaimerElement
        // footer, not the type 3 layout.
        MatchListItemOddsList(oddSets = oddSets, showTopHorizontalDivider = true)

    }
}
