/*
 * Draws a betting promo card for one match: the match date, both team logos and names around a
 * fixture header, a divider, then one odds row per bookmaker and a betting disclaimer. MatchPromo
 * places every element in a single ConstraintLayout, where each element is linked to its
 * neighbours rather than stacked. A bottom barrier under the two team names sets where the divider
 * and odds section start. A tap on a team logo is reported through the onclick callback as a
 * TeamSelected event carrying that team's id. TestMatchPromo builds sample models for the preview
 * and shows a toast when a team is tapped.
 */
package nl.vi.compose.custom_cell.betting

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import nl.vi.R
import nl.vi.compose.custom_cell.match_list.components.header_items.MatchDetailFixtureHeader
import nl.vi.compose.custom_cell.match_list.events.MatchDetailEvent
import nl.vi.compose.custom_colors.black_alt
import nl.vi.compose.custom_colors.light_silver
import nl.vi.compose.custom_colors.lightest_grey
import nl.vi.compose.image_loader.LoadImageProperty
import nl.vi.compose.image_loader.LoadTeamIcon
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_12
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_16
import nl.vi.extensions.isToday
import nl.vi.model.betting.MatchPromoData
import nl.vi.model.betting.OddSet
import nl.vi.model.betting.Odds
import nl.vi.model.betting.Promo
import nl.vi.model.match_v2.Match
import nl.vi.model.match_v2.match_competition.MatchCompetition
import nl.vi.model.team.Team

/**
 *
 * MatchPromo component, an alternative MatchListItem showing a match together with its betting odds.
 *
 * @param matchPromoData Match betting or matchPromo model
 * @param onclick Callback when a team logo is clicked
 *
 */

@Composable
fun MatchPromo(
    matchPromoData: Promo,
    onclick: (MatchDetailEvent) -> Unit = {},
) {
    // Nothing is emitted unless both the promo and its nested match report non-empty, so an empty
    // promo adds no layout at all.
    if (!matchPromoData.isEmpty() && !matchPromoData.matchpromo.match.isEmpty()) {
        val match = matchPromoData.matchpromo.match

        // ConstraintLayout lets the logos, names and fixture header line up with each other across
        // the row, which a plain Row or Column nesting would not give here.
        ConstraintLayout(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = lightest_grey)
        ) {
            // The destructured names are only handles; an element may link to one declared further
            // down, as the home logo links to the fixture header before that header is composed.
            val (
                match_date,
                home_team_logo,
                home_team_text,
                away_team_logo,
                away_team_text,
                match_fixture_header,
                divider,
                odds_list_container
                ) = createRefs()
            // Needed, else we cant exactly position the bottom of the home team logo
            val bottomBarrier = createBottomBarrier(
                away_team_text,
                home_team_text
            )
            // The date row appears only for matches not played today; its fixed 56dp height with
            // 18dp top padding keeps the card top the same height whatever the date text is.
            if (!match.date.isToday()) {
                Text(
                    text = match.bettingFormattedMatchDate,
                    modifier = Modifier
                        .height(56.dp)
                        .padding(top = 18.dp)
                        .constrainAs(match_date) {
                            start.linkTo(parent.start)
                            end.linkTo(parent.end)
                            top.linkTo(parent.top)
                        },
                    textAlign = TextAlign.Center,
                    style = openSansRegular_12,
                    color = black_alt
                )
            }
            // The home logo's top links to the date and its bottom to the home name, so it sits
            // centred between them, and its end links to the fixture header so the two stay next
            // to each other.
            LoadTeamIcon(
                match.home,
                LoadImageProperty(
                    customPlaceHolder = R.drawable.ph_team_52,
                    iconSize = 48.dp,
                    modifier = Modifier.constrainAs(home_team_logo) {
                        start.linkTo(parent.start, margin = 69.dp)
                        top.linkTo(match_date.bottom)
                        bottom.linkTo(home_team_text.top)
                        end.linkTo(match_fixture_header.start)

                    }.clickable { onclick(MatchDetailEvent.TeamSelected(match.home.id ?: "")) }
                )
            )
            // The 92dp width at a 47dp start margin puts the name's centre at 47 + 46 = 93dp. The
            // 48dp logo at a 69dp margin has its centre at 69 + 24 = 93dp, so the logo sits
            // exactly above the centred name.
            Text(
                text = match.home.name,
                modifier = Modifier
                    .constrainAs(home_team_text) {
                        top.linkTo(home_team_logo.bottom, margin = 8.dp)
                        start.linkTo(parent.start,margin = 47.dp)
                        // Linking to the barrier, which follows the lower of the two name boxes,
                        // keeps a one-line name aligned with a two-line name on the other side.
                        bottom.linkTo(bottomBarrier)
                    }
                    .width(92.dp), // Set fixed width for home team as we always want two rows because that fits a clutter free design
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = openSansRegular_16,
                color = black_alt
            )
            // The header spans the gap between the two logos and its bottom is tied to the home
            // logo's bottom, so the score or kick-off card lines up with the logo baseline.
            MatchDetailFixtureHeader(
                match = match,
                light = true,
                Modifier.constrainAs(match_fixture_header) {
                    end.linkTo(away_team_logo.start)
                    start.linkTo(home_team_logo.end)
                    bottom.linkTo(home_team_logo.bottom)
                    // Needed, else match fixture card takes up the full view width and does not align with the teamlogo's
                    width = Dimension.fillToConstraints
                }
            )
            // Mirrors the home logo: 69dp from the parent end, centred between the date and the
            // away name, and reporting the away team's id when tapped.
            LoadTeamIcon(
                match.away,
                LoadImageProperty(
                    customPlaceHolder = R.drawable.ph_team_52,
                    iconSize = 48.dp,
                    modifier = Modifier.constrainAs(away_team_logo) {
                        start.linkTo(match_fixture_header.end)
                        top.linkTo(match_date.bottom)
                        bottom.linkTo(away_team_text.top)
                        end.linkTo(parent.end, margin = 69.dp)

                    }.clickable { onclick(MatchDetailEvent.TeamSelected(match.away.id ?: "")) }
                )
            )
            // The same 92dp width with a 47dp end margin gives a 93dp centre measured from the
            // right edge, matching the away logo above it.
            Text(
                text = match.away.name,
                modifier = Modifier
                    .constrainAs(away_team_text) {
                        top.linkTo(away_team_logo.bottom, margin = 8.dp)
                        end.linkTo(parent.end,margin = 47.dp)
                        bottom.linkTo(bottomBarrier)
                    }
                    .width(92.dp), // Set fixed width for away team as we always want two rows because that fits a clutter free design
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = openSansRegular_16,
                color = black_alt
            )
            // The 1dp Spacer drawn in light_silver acts as the divider line. It sits 11dp below
            // the name barrier, and fillToConstraints makes it span the parent minus 10dp on each
            // side, instead of the full width that fillMaxWidth alone would give.
            Spacer(modifier = Modifier
                .fillMaxWidth()
                .height(1.dp)
                .background(color = light_silver)
                .constrainAs(divider) {
                    start.linkTo(parent.start,margin = 10.dp)
                    top.linkTo(bottomBarrier,margin = 11.dp)
                    bottom.linkTo(odds_list_container.top)
                    end.linkTo(parent.end,margin = 10.dp)
                    width = Dimension.fillToConstraints
                }
            )
            // The odds column, including the disclaimer, is composed only when the match has at
            // least one odds set. It is pinned 8dp above the card bottom, so it decides the card's
            // total height.
            if (match.odds.isNotEmpty()) {
                Column(
                    Modifier
                        .fillMaxWidth()
                        .constrainAs(odds_list_container) {
                            top.linkTo(divider.bottom, margin = 10.dp)
                            start.linkTo(parent.start,margin = 10.dp)
                            end.linkTo(parent.end, margin = 10.dp)
                            bottom.linkTo(parent.bottom,margin = 8.dp)
                        }, horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Each bookmaker's odds set becomes its own row, in list order. The dark and
                    // light logo check skips an entry completely, so a list where every entry
                    // fails the check leaves only the disclaimer.
                    match.odds.forEach { bookMaker ->
                        // Some bookmaker items do not contain the required (dark and light) images, discard the item totally
                        if (!bookMaker.bookmakerData.bookmakerLogoDark.isBlank() && !bookMaker.bookmakerData.bookmakerLogoLight.isBlank()) {
                            MatchOddsListElement(bookMaker)
                        }
                    }
                    // The disclaimer row is added once, after all odds rows, and starts at the
                    // left edge 8dp below them.
                    Row(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = 8.dp),
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Top
                    ) {
                        BettingDisclaimerElement()
                    }
                }
            }
        }
    }
}

/**
 * The preview wraps the card in a vertically scrolling column so the whole card stays visible at
 * large preview sizes.
 */
@PreviewLarge
@Composable
fun TestMatchPromo() {
    // Teams and the competition get their ids through apply on the built object; the home and away
    // ids are what the logo taps send back.
    val homeTeam = Team(
        _name = "NAC Breda",
        _shortName = "NAC",
        _countryName = "Nederland",
        _teamType = "club"
    ).apply {
        id = "59t7flioj4w4mpwnrwbm0m8ck"
    }
    val awayTeam = Team(
        _name = "ADO Den Haag",
        _shortName = "ADO",
        _countryName = "Nederland",
        _teamType = "club"
    ).apply {
        id = "e8hiwrw6ocxm5iht6sp7jiv19"
    }
    val competition = MatchCompetition(
        _name = "Keuken Kampioen Divisie",
        _country = "NLD"
    ).apply {
        id = "1gwajyt0pk2jm5fx5mu36v114"
    }
    // The sample match carries one odds set with three outcomes labelled 1, x and 2, so the
    // preview shows a single odds row plus the disclaimer.
    val matchPromoData = MatchPromoData(
        _match = Match(
            _status = 10,
            _date = 1666111500,
            _home = homeTeam,
            _away = awayTeam,
            _match_competition = competition,
            _week = 1,
            _odds = arrayListOf(
                OddSet(
                    _odds_1 = Odds(
                        _value = 3.40f,
                        _label = "1",
                        _url = "https://b1.trickyrock.com/redirect.aspx?pid=PARTNER_ID&bid=BANNER_ID&brokenunibetTarget=/betting/sports/event/1018969384"
                    ),
                    _odds_x = Odds(
                        _value = 3.35f,
                        _label = "x",
                        _url = "https://b1.trickyrock.com/redirect.aspx?pid=PARTNER_ID&bid=BANNER_ID&brokenunibetTarget=/betting/sports/event/1018969384"
                    ),
                    _odds_2 = Odds(
                        _value = 2.20f,
                        _label = "2",
                        _url = "https://b1.trickyrock.com/redirect.aspx?pid=PARTNER_ID&bid=BANNER_ID&brokenunibetTarget=/betting/sports/event/1018969384"
                    )
                ).apply {
                    id = "5000"
                }
            )
        )
    )

    val promo = Promo(_matchpromo = matchPromoData)
    // The context is read from the composition here, outside the click lambda, because the Toast
    // needs it when the event arrives.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.Start
    ) {
        // Only TeamSelected is handled, by showing a short toast with the team id; any other
        // MatchDetailEvent is ignored.
        MatchPromo(promo, { event ->
            when (event) {
                is MatchDetailEvent.TeamSelected -> {
                    Toast.makeText(
                        context,
                        "team with ID: ${event.teamID} selected",
                        Toast.LENGTH_SHORT
                    ).show()
                }
                else -> {

                }
            }
        })
    }
}
