/*
 * Draws one team's player grade block in Compose: a clickable team title, a "name/point" header,
 * then one row per player showing rank, name, grade and an optional substitute line. All content
 * comes from a PlayerGradeContentItem. Tapping the title builds a Team from the item's name and id
 * and passes it to onTeamSelected. A remembered isProcessing flag gates that callback, and a
 * coroutine on the main dispatcher clears the flag two seconds later. A private preview feeds test
 * data and shows a toast when a team is selected.
 */
package nl.vi.compose.news_detail.composable_views.component.player_grade_block.items

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds
import nl.vi.R
import nl.vi.compose.custom_component.info_block_component.items.InfoBlockContentRowItem
import nl.vi.compose.custom_component.info_block_component.items.InfoBlockTitleItem
import nl.vi.compose.custom_component.info_block_component.items.NativeArticlePlayerInfoBlockHeaderRowItem
import nl.vi.compose.custom_component.info_block_component.test.playerGradeTestItem
import nl.vi.compose.news_detail.model.player_grade.PlayerGradeItem
import nl.vi.core.constant.padding_10
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_24
import nl.vi.core.constant.padding_27
import nl.vi.core.constant.padding_4
import nl.vi.core.constant.padding_40
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_15
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_16
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansSemiBold_16
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansSemiBold_17
import nl.vi.feature.articleDetail._native.ui.components.playerGrade.data.PlayerGradeContentItem
import nl.vi.model.team.Team

/**
 * onTeamSelected defaults to a no-op, so a caller that omits it still gets the ripple and the
 * two-second lock, but nothing happens on selection.
 */
@Composable
fun PlayerGradeItem(playerGradeContentItem: PlayerGradeContentItem, onTeamSelected: (team: Team) -> Unit = {}) {
    // Blocks repeated team selection while a click is being handled
    val isProcessing = remember { mutableStateOf(false) }
    // The outer column fills the width with the gallery_f0 background, which is the same colour as
    // the non-alternate player rows.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.gallery_f0))
    ) {
        // The 16 bottom padding is applied even when there are no players, so an empty item still
        // takes up that strip of space.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = padding_16)
        ) {

            // With an empty player list, neither the title, the header nor any rows are drawn.
            if (playerGradeContentItem.players.isNotEmpty()) {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = padding_24)
                ) {
                    // The team's id is passed as teamID, the name is shown uppercased on top and
                    // the country is shown beneath it.
                    InfoBlockTitleItem(
                        teamID = playerGradeContentItem.id,
                        titleTopText = playerGradeContentItem.name.uppercase(),
                        titleTopTextStyle = openSansSemiBold_17,
                        titleTopTextColor = colorResource(R.color.black_alt),
                        titleBottomText = playerGradeContentItem.country,
                        titleBottomTextStyle = openSansRegular_15,
                        titleBottomTextColor = colorResource(R.color.warm_gray),
                        modifier = Modifier.fillMaxWidth(),
                        onTitleClickCustomIndication = ripple(bounded = true, color = colorResource(R.color.selector_blue_15)),
                        onTitleComponentClicked = {
                            if (!isProcessing.value) {
                                // The flag is set before the callback runs, so any further title
                                // tap is dropped until the delayed reset below has run.
                                isProcessing.value = true
                                // The Team is built from the display name, and its id is assigned
                                // after construction through apply.
                                val team = Team(playerGradeContentItem.name).apply {
                                    id = playerGradeContentItem.id
                                }
                                // For example, taps at 0 s and 1.5 s produce one callback, while a
                                // further tap at 2.1 s produces a second.
                                onTeamSelected(team)
                                // Allow the next selection after two seconds
                                CoroutineScope(Dispatchers.Main).launch {
                                    // Suspends without blocking the main thread, so the UI stays
                                    // responsive while selection is locked.
                                    delay(2.seconds)
                                    // Writing the state value lets the click handler accept the
                                    // next tap.
                                    isProcessing.value = false
                                }
                            }

                        }
                    )
                    // Header labels come from string resources, and the row is inset 40 from the
                    // start, unlike the 24 used for the title.
                    NativeArticlePlayerInfoBlockHeaderRowItem(
                        framePaddingStart = padding_40,
                        leftText = stringResource(R.string.name),
                        leftTextStyle = openSansRegular_16,
                        leftTextColor = colorResource(R.color.warm_gray),
                        rightText = stringResource(R.string.point),
                        rightTextStyle = openSansRegular_16,
                        rightTextColor = colorResource(R.color.warm_gray),
                    )
                }

                // Players are drawn in list order, one full-width row each; the displayed rank
                // comes from getRank() rather than from the list position.
                playerGradeContentItem.players.forEach { playerGradeItem ->
                    val backgroundColor = if (playerGradeItem.getAlternateBackground()) {
                        // getAlternateBackground() picks gallery_ea for striped rows; all other
                        // rows keep gallery_f0.
                        colorResource(R.color.gallery_ea)
                    } else {
                        colorResource(R.color.gallery_f0)
                    }
                    // The Box and the row receive the same backgroundColor, so the stripe spans
                    // the full width, including any area outside the row's own padding.
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(backgroundColor)
                    ) {
                        // The substitute text appears only if substituteName is non-blank and
                        // substituteMinute is non-zero; minute 67 with name "X" gives "(67. X)".
                        // The 55 dp height checks the name alone, so a named substitute with
                        // minute 0 gets a taller row with empty centre text. The substituteGrade
                        // text is passed in every case.
                        InfoBlockContentRowItem(
                            rowLineText = playerGradeItem.getRank().toString(),
                            rowPaddingStart = padding_24,
                            rowLineTextStyle = openSansRegular_16,
                            rowLineTextColor = colorResource(R.color.black_alt),
                            rowCenterText = playerGradeItem.name,
                            rowCenterTextPaddingStart = padding_16,
                            rowCenterTextStyle = openSansRegular_16,
                            rowCenterTextColor = colorResource(R.color.black_alt),
                            rowEndText = playerGradeItem.grade,
                            rowEndTextStyle = openSansSemiBold_16,
                            rowEndTextColor = colorResource(R.color.black_alt),
                            rowEndTextModifier = Modifier.width(40.dp),
                            subContentCenterText = if (playerGradeItem.substituteName.isNotBlank() && playerGradeItem.substituteMinute != 0) "(${playerGradeItem.substituteMinute}. ${playerGradeItem.substituteName})" else "",
                            subContentCenterTextColor = colorResource(R.color.warm_gray),
                            subContentCenterTextStyle = openSansRegular_15,
                            subContentCenterTextPaddingStart = padding_4,
                            subContentCenterTextPaddingTop = padding_4,
                            subContentCenterTextPaddingBottom = padding_10,
                            subContentEndText = playerGradeItem.substituteGrade,
                            subContentEndTextColor = colorResource(R.color.warm_gray),
                            subContentEndTextStyle = openSansRegular_15,
                            rowHeight = if (playerGradeItem.substituteName.isNotBlank()) 55.dp else 45.dp,
                            rowBackgroundColor = backgroundColor
                        )
                    }
                }
            }
        }
    }
}

/**
 * Preview that renders the home-team block from the test fixture inside a column with 16
 * horizontal padding.
 */
@Composable
@Preview
private fun TestPlayerGradeItem() {
    val context = LocalContext.current
    val playerGradeHomeTeam = playerGradeTestItem.playerGradeHomeTeam
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = padding_16)) {

        PlayerGradeItem(playerGradeHomeTeam){
            // The message interpolates the Team object itself, so its text is whatever Team's
            // toString returns.
            Toast.makeText(context, "Team with ID: $it selected!", Toast.LENGTH_SHORT).show()
        }
    }
}
