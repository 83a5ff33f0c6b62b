/*
 * Renders a player passport as a block: a title with the player's short name and club, a header
 * row, then twelve label/value rows with alternating backgrounds. PlayerProfileItem reads
 * everything from one PlayerPassport and reports taps through two callbacks, one for the club
 * title and one for the competition value. TestPlayerProfileItem wires those callbacks to Toast
 * messages. The only state is a remembered flag that throttles team taps; it is set before the
 * callback runs and cleared by a coroutine after a delay.
 */
package nl.vi.compose.news_detail.composable_views.component.player_profile_block

import android.widget.Toast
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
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

/**
 * When playerPassport.isEmpty is true, only the outer background column is drawn. Otherwise the
 * title, header and rows are built from the passport. Both callbacks default to no-ops, so callers
 * can omit either one.
 */
@Composable
fun PlayerProfileItem(
    playerPassport: PlayerPassport,
    onTeamSelected: (Team) -> Unit = {},
    onCompetitionSelected: (CompetitionItem) -> Unit = {}
) {
    // Remembered so the team-tap throttle keeps its value across recompositions while this item
    // stays in composition.
    val isProcessing = remember { mutableStateOf(false) }
    Column(
        modifier = Modifier.fillMaxWidth().background(color = colorResource(id = R.color.gallery_f0)),
    ) {
        Column(modifier = Modifier.fillMaxWidth()) {
            if(!playerPassport.isEmpty) {
                Column(modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = padding_16, vertical = 0.dp)) {
                    // The title joins the first-name initial with a dot, a space and the last
                    // name, so "Anna" and "Smit" give "A. Smit". A blank first name leaves only
                    // the space before the last name: " Smit".
                    InfoBlockTitleItem(
                        teamID = playerPassport.clubTeam.team.id,
                        titleTopText = "${
                            if (playerPassport.firstName.isNotBlank()) "${playerPassport.firstName.firstOrNull() ?: ""}." else ""
                        } ${playerPassport.lastName}",
                        titleTopTextStyle = openSansSemiBold_17,
                        titleTopTextColor = colorResource(id = R.color.black_alt),
                        titleBottomText = playerPassport.clubTeam.team.name,
                        titleBottomTextStyle = openSansRegular_15,
                        titleBottomTextColor = colorResource(id = R.color.warm_gray),
                        modifier = Modifier.fillMaxWidth(),
                        onTitleClickCustomIndication = ripple(bounded = true, color = colorResource(R.color.selector_blue_15)),
                        onTitleComponentClicked = {
                            // Ignores repeated team clicks until two seconds have passed
                            if (!isProcessing.value) {
                                // The flag is set before onTeamSelected runs, so a second tap that
                                // arrives during the callback is already ignored.
                                isProcessing.value = true
                                onTeamSelected(playerPassport.clubTeam.team)
                                // The scope is created here rather than taken from the
                                // composition, and it uses the Main dispatcher, so the flag is
                                // reset on the UI thread.
                                CoroutineScope(Dispatchers.Main).launch {
                                    delay(2.seconds)
                                    isProcessing.value = false
                                }
                            }
                        }
                    )
                    // The right text is empty, so this row shows only the personal_information
                    // label.
                    NativeArticlePlayerInfoBlockHeaderRowItem(framePaddingStart = padding_4,
                        leftText = stringResource(R.string.personal_information),
                        leftTextStyle = openSansRegular_16,
                        leftTextColor = colorResource(id = R.color.warm_gray),
                        rightText = "",
                        rightTextStyle = openSansRegular_16,
                        rightTextColor = colorResource(id = R.color.warm_gray))
                }

                // linkedMapOf keeps insertion order, so rows appear in exactly this order. If two
                // labels resolve to the same text, the later value replaces the earlier one but
                // keeps the earlier position. In the height entry, + " m" binds before the infix
                // to, so the unit belongs to the value: 186 / 100.0 gives "1.86", the dot becomes
                // a comma, and the result is "1,86 m".
                val playerPassportMap = linkedMapOf(
                    stringResource(id = R.string.firstname) to playerPassport.firstName,
                    stringResource(id = R.string.surname) to playerPassport.lastName,
                    stringResource(id = R.string.birthdate) to DateFormatter.format(playerPassport.birthDate, "d MMM yyyy"),
                    stringResource(id = R.string.age) to playerPassport.age.toString(),
                    stringResource(id = R.string.birthplace) to playerPassport.birthPlace,
                    stringResource(id = R.string.nationality) to playerPassport.country,
                    stringResource(id = R.string.height_text) to "%.2f".format(playerPassport.height/100.0).replace(".", ",")+" m",
                    stringResource(id = R.string.weight) to "${playerPassport.weight} kg",
                    stringResource(id = R.string.active_sinds) to DateFormatter.format(playerPassport.clubTeam.activeSince, "d MMM yyyy"),
                    stringResource(id = R.string.text_competition) to playerPassport.clubTeam.competition.name,
                    stringResource(id = R.string.field_position) to playerPassport.clubTeam.position.asPlayerPosition(),
                    stringResource(id = R.string.shirt_number) to playerPassport.clubTeam.shirtNumber.toString(),
                )

                // Toggled once per row, so the first row gets gallery_ea and later rows alternate
                // with gallery_f0, the same colour as the outer background.
                var isEvenRow = true
                for ((key, value) in playerPassportMap) {
                    val rowBackground = if (isEvenRow) colorResource(id = R.color.gallery_ea) else colorResource(id = R.color.gallery_f0)
                    isEvenRow = !isEvenRow

                    // The Box paints the row colour across the full width behind the row item.
                    Box(modifier = Modifier.fillMaxWidth().background(
                        color = rowBackground
                    ), contentAlignment = Alignment.TopStart) {
                        // Each row's styling is chosen by comparing its label with localized
                        // strings, so the competition and nationality rows are recognized by their
                        // text alone.
                        InfoBlockContentRowItem(
                            rowHeight = 45.dp,
                            rowBackgroundColor = rowBackground,
                            rowPaddingStart = padding_16,
                            rowPaddingEnd = padding_16,
                            rowCenterText = key,
                            rowCenterTextStyle = openSansRegular_16,
                            rowCenterTextColor = colorResource(id = R.color.black_alt),
                            rowEndText = value,
                            rowEndTextStyle = if (key == stringResource(id = R.string.text_competition)) openSansSemiBold_16.copy(textDecoration = TextDecoration.Underline) else openSansSemiBold_16,
                            rowEndTextColor = colorResource(id = R.color.black_alt),
                            rowEndIconModifier = if (key == stringResource(id = R.string.nationality)) {
                                // The nationality row shows an 18 by 12 dp flag looked up from
                                // playerPassport.nationality, while its text comes from
                                // playerPassport.country. Every other row passes -1 as the icon
                                // resource.
                                Modifier.width(18.dp).height(12.dp)
                            } else if (key == stringResource(id = R.string.text_competition)) {
                                // The competition row gets underlined text and a 22 dp icon keyed
                                // by the competition id, or by an empty id when that id is null.
                                Modifier.size(22.dp)
                            } else null,
                            rowEndResourceIcon = if (key == stringResource(id = R.string.nationality)) countryFlagResource(playerPassport.nationality) else -1,
                            rowEndTextModifier = if (key == stringResource(id = R.string.text_competition)) {
                                // The competition text is clickable without a visual indication,
                                // and a tap passes the club team's competition to
                                // onCompetitionSelected.
                                val interactionSource = remember { MutableInteractionSource() }
                                Modifier.clickable(
                                    interactionSource = interactionSource,
                                    indication = null,
                                    onClick = { onCompetitionSelected(playerPassport.clubTeam.competition) },
                                )
                            } else Modifier,
                            rowEndCompetitionIconID = if (key == stringResource(id = R.string.text_competition)) playerPassport.clubTeam.competition.id ?: "" else "",
                        )
                    }
                }

                // Adds 16 dp of space after the last row.
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}

/**
 * Feeds testPlayerProfileItem.player into PlayerProfileItem and shows a short Toast with the id of
 * the selected team or competition.
 */
@Composable
fun TestPlayerProfileItem() {
    // The context is read during composition because the click lambdas run outside it and cannot
    // read LocalContext themselves.
    val testContext = LocalContext.current
    Column(modifier = Modifier.fillMaxWidth()) {
        PlayerProfileItem(
            playerPassport = testPlayerProfileItem.player,
            onTeamSelected = {
                Toast.makeText(testContext, "Player profile team with ID: ${it.id} selected", Toast.LENGTH_SHORT).show()
            },
            onCompetitionSelected = {
                Toast.makeText(testContext, "Player profile competition with ID: ${it.id} selected", Toast.LENGTH_SHORT).show()
            }
        )
    }
}
