/*
 * Shows a player passport as a titled info block followed by a striped table of label and value
 * rows, or only the empty background column when the passport is empty. The title line shows the
 * first-name initial, the last name and the club name, and passes taps to onTeamSelected. A
 * remembered isProcessing flag, set by the tap handler and cleared by a delayed coroutine, blocks
 * repeated team taps for two seconds. Rows come from an insertion-ordered map. The competition row
 * gets an icon, underlined text and a tap that calls onCompetitionSelected, and the nationality
 * row shows a flag.
 */
package nl.vi.feature.articleDetail._native.ui.components.playerProfile.items

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextDecoration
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
import nl.vi.compose.layout_util.resources.countryFlagResource
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_4
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_15
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_16
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansSemiBold_16
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansSemiBold_17
import nl.vi.extensions.asPlayerPosition
import nl.vi.model.competition.CompetitionItem
import nl.vi.model.player.passport.PlayerPassport
import nl.vi.model.team.Team
import nl.vi.shared.module.date_formatter.DateFormatter

@Composable
fun NativeArticlePlayerProfileItem(
    playerPassport: PlayerPassport,
    onTeamSelected: (Team) -> Unit = { },
    onCompetitionSelected:(CompetitionItem) -> Unit = { }
) {
    // Remembered so the flag survives recomposition; the title click handler and the reset
    // coroutine both read and write this one value.
    val isProcessing = remember { mutableStateOf(false) }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.gallery_f0))
    ) {
        Column(
            modifier = Modifier.fillMaxWidth()
        ) {
            // When the passport is empty none of the inner content is composed, so only the outer
            // background column remains, with no content height.
            if (playerPassport.isEmpty) {
                // do nothing
            } else {
                Column(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(horizontal = padding_16)
                ) {
                    // titleTopText example: firstName "Frenkie" and lastName "de Jong" give "F."
                    // and then "F. de Jong". A blank firstName makes takeIf return null, orEmpty
                    // gives "", and the result is " de Jong" with a leading space.
                    InfoBlockTitleItem(
                        teamID = playerPassport.clubTeam.team.id,
                        titleTopText = playerPassport.firstName.takeIf { it.isNotBlank() }
                            ?.let { "${it.firstOrNull() ?: ""}." }
                            .orEmpty().let { "$it ${playerPassport.lastName}" },
                        titleTopTextStyle = openSansSemiBold_17,
                        titleTopTextColor = colorResource(R.color.black_alt),
                        titleBottomText = playerPassport.clubTeam.team.name,
                        titleBottomTextStyle = openSansRegular_15,
                        titleBottomTextColor = colorResource(R.color.warm_gray),
                        modifier = Modifier.fillMaxWidth(),
                        onTitleClickCustomIndication = ripple(color = colorResource(R.color.selector_blue_15)),
                        onTitleComponentClicked = {
                            // Ignore repeated taps for two seconds after a team was selected
                            if (!isProcessing.value){
                                // The flag is set before the callback runs, so any tap arriving
                                // while the callback or the two-second delay is pending skips the
                                // whole block.
                                isProcessing.value = true
                                onTeamSelected(playerPassport.clubTeam.team)
                                // The reset runs in a new scope on the main dispatcher rather than
                                // a composition scope, so leaving the composition does not cancel
                                // it and the flag still returns to false after two seconds.
                                CoroutineScope(Dispatchers.Main).launch{
                                    delay(2.seconds)
                                    isProcessing.value = false
                                }
                            }}
                    )
                    // Section header above the rows; the right side is given an empty string, so
                    // only the left label shows text.
                    NativeArticlePlayerInfoBlockHeaderRowItem(
                        framePaddingStart = padding_4,
                        leftText = stringResource(R.string.personal_information),
                        leftTextStyle = openSansRegular_16,
                        leftTextColor = colorResource(R.color.warm_gray),
                        rightText = "",
                        rightTextStyle = openSansRegular_16,
                        rightTextColor = colorResource(R.color.warm_gray),
                    )
                }

                // linkedMapOf keeps insertion order, so rows render in exactly this sequence. Keys
                // are localized labels, so two labels with the same text would collapse into one
                // entry holding the later value at the earlier position. Height example: 183
                // becomes 183 / 100.0 = 1.83, then "%.2f" gives "1.83", the replace gives "1,83"
                // and the row reads "1,83 m". A weight of 75 reads "75 kg".
                val infoBlockRowItemMap = linkedMapOf(
                    stringResource(R.string.firstname) to playerPassport.firstName,
                    stringResource(R.string.surname) to playerPassport.lastName,
                    stringResource(R.string.birthdate) to DateFormatter.format(
                        playerPassport.birthDate,
                        "d MMM yyyy"
                    ),
                    stringResource(R.string.age) to playerPassport.age.toString(),
                    stringResource(R.string.birthplace) to playerPassport.birthPlace,
                    stringResource(R.string.nationality) to playerPassport.country,
                    stringResource(R.string.height_text) to (String.format(
                        "%.2f",
                        playerPassport.height / 100.0
                    )
                        .replace(".", ",")) + " m",
                    stringResource(R.string.weight) to "${playerPassport.weight} kg",
                    stringResource(R.string.active_sinds) to DateFormatter.format(
                        playerPassport.clubTeam.activeSince,
                        "d MMM yyyy"
                    ),
                    stringResource(R.string.text_competition) to playerPassport.clubTeam.competition.name,
                    stringResource(R.string.field_position) to playerPassport.clubTeam.position.asPlayerPosition(),
                    stringResource(R.string.shirt_number) to playerPassport.clubTeam.shirtNumber.toString()
                )

                // Starts true, so the first row gets gallery_ea and the second gallery_f0, which
                // matches the outer background. The rows keep alternating from there.
                var alternate = true

                infoBlockRowItemMap.forEach { (title, text) ->
                    val backgroundColor = if (alternate) {
                        colorResource(R.color.gallery_ea)
                    } else {
                        colorResource(R.color.gallery_f0)
                    }
                    // Flipped after the colour is picked and before the row is composed, so
                    // striping follows map order: row 1 uses ea, row 2 uses f0, row 3 uses ea.
                    alternate = !alternate
                    Box(
                        modifier = Modifier
                            .fillMaxWidth()
                            .background(backgroundColor)
                    ) {
                        // Special rows are found by comparing the title with the localized label
                        // text. Every row except the competition row gets an empty icon ID, plain
                        // text style and no click. Every row except the nationality row gets -1 as
                        // its resource icon.
                        InfoBlockContentRowItem(
                            rowCenterText = title,
                            rowCenterTextStyle = openSansRegular_16,
                            rowCenterTextColor = colorResource(R.color.black_alt),
                            rowEndCompetitionIconID = if (title == stringResource(R.string.text_competition)) {
                                // A null competition id falls back to an empty string, the same
                                // value passed for rows that have no competition icon.
                                playerPassport.clubTeam.competition.id ?: ""
                            } else "",
                            rowEndText = text,
                            rowEndTextStyle = if (title == stringResource(R.string.text_competition)) openSansSemiBold_16.copy(
                                textDecoration = TextDecoration.Underline
                            ) else openSansSemiBold_16,
                            rowEndTextColor = colorResource(R.color.black_alt),
                            rowEndResourceIcon = if (title == stringResource(R.string.nationality)) countryFlagResource(
                                playerPassport.nationality
                            ) else -1,
                            rowEndIconModifier = if (title == stringResource(R.string.nationality)) Modifier
                                .width(18.dp)
                                .height(12.dp) else if (title == stringResource(
                                    R.string.text_competition
                                )
                            ) Modifier.size(22.dp) else null,
                            rowEndTextModifier = Modifier.then(
                                if (title == stringResource(R.string.text_competition)) {
                                    // indication = null means taps on the competition text show no
                                    // ripple. The interaction source is remembered at this call
                                    // site, which only the competition row reaches.
                                    Modifier.clickable(
                                        interactionSource = remember { MutableInteractionSource() },
                                        indication = null
                                    ) {
                                        // Passes the whole competition item, not just its id, to
                                        // the caller.
                                        onCompetitionSelected(playerPassport.clubTeam.competition)
                                    }
                                } else Modifier
                            ),
                            rowHeight = 45.dp,
                            rowBackgroundColor = backgroundColor,
                            rowPaddingStart = padding_16,
                            rowPaddingEnd = padding_16
                        )
                    }
                }
                // Adds 16 dp of space below the last row. It sits inside the non-empty branch, so
                // an empty passport gets no spacer.
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}
