/*
 * Renders a news-grid cell that lists the matches held in a GridBlockItem, under the block's
 * title, with an optional bookmark button pinned to the top-end corner, plus a preview that stacks
 * four sample blocks. NewsMatchList converts the block's child items to matches, stops early when
 * there are none, and otherwise lays out a header and one MatchListItem per match inside a
 * ConstraintLayout. Row clicks and bookmark clicks both flow out through the single onClick
 * callback as OnViEventClick values. The preview builds its GridBlockItem fixtures in place and
 * shows each callback's result in a Toast.
 */
package nl.vi.feature.main.mainV2.ui.newsGridCells

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import nl.vi.compose.custom_views.BookmarkButton
import nl.vi.core.constant.padding_16
import nl.vi.core.matches.ui.matchListItem.MatchListItem
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.extensions.asMatchWithStateFlow
import nl.vi.extensions.isDarkTheme
import nl.vi.extensions.toMatchList
import nl.vi.feature.main.main_activity_tablet.news.custom_cell_functions.getNewsGridBackgroundColor
import nl.vi.model.betting.OddSet
import nl.vi.model.betting.Odds
import nl.vi.model.gridblock.GridBlockItem
import nl.vi.model.match_v2.match_competition.MatchCompetition
import nl.vi.model.team.Team

/**
 * Draws the match list for one grid block and reports every user interaction through onClick. The
 * result depends only on the arguments: gridBlockItem supplies the matches, the title, the
 * bookmark state and the background colour, while isFirstItem only affects the top padding. With
 * the default onClick, taps on rows and on the bookmark are consumed and nothing happens. When the
 * block yields no matches, the composable emits no layout at all, so the caller gets no empty
 * frame or header in its place.
 */
@Composable
fun NewsMatchList(
    gridBlockItem: GridBlockItem,
    isFirstItem: Boolean = false,
    onClick: (onViEvent: OnViEventClick) -> Unit = {}
) {
    // The block's child items are turned into match models here; each entry in this list becomes
    // exactly one row below, so the number of rows shown equals matchList.size.
    val matchList = gridBlockItem.items.toMatchList()
    // An empty list means nothing is composed, not even the header or the bookmark button, so a
    // bookmarked block with no matches shows no button either.
    if (matchList.isEmpty()) {
        // Returning before the Box means the caller's grid gets no padding or spacing for this
        // cell either.
        return
    }
    // The outer Box adds padding_16 above and below and no horizontal padding, so the list's
    // background spans the full width it is given while neighbouring cells keep a vertical gap.
    Box(
        modifier = Modifier.padding(horizontal = 0.dp, vertical = padding_16),
        contentAlignment = Alignment.TopStart,
    ) {
        // ConstraintLayout is used so the bookmark button can overlap the top-end corner of the
        // list instead of taking its own row. The extra top padding is 12.dp only when the block
        // is not in dark theme and isFirstItem is true. For example, isFirstItem = true with a
        // light block gives 12.dp, but the same call with a dark block, or any call with
        // isFirstItem = false, gives 0.dp.
        ConstraintLayout(
            Modifier
                .fillMaxWidth()
                .padding(top = if (!gridBlockItem.isDarkTheme() && isFirstItem) 12.dp else 0.dp)
        ) {
            // Both references must be created in the same createRefs call, before either child
            // constrains itself to them.
            val (column, bookmark) = createRefs()

            // The Column fills the width and is tied to all four parent edges, so it sets the size
            // of the whole ConstraintLayout; the bookmark button only positions itself inside that
            // area.
            Column(
                modifier = Modifier
                    .constrainAs(column) {
                        // Linking start and end to the parent, together with fillMaxWidth, keeps
                        // the column exactly as wide as the layout.
                        start.linkTo(parent.start)
                        end.linkTo(parent.end)
                        // Linking top and bottom as well keeps the column centred vertically when
                        // the parent is taller than its content.
                        top.linkTo(parent.top)
                        bottom.linkTo(parent.bottom)
                    }
                    .fillMaxWidth()
                    .background(getNewsGridBackgroundColor(gridBlockItem)),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start,
            ) {
                // The header comes first, so it always sits above the rows and takes the block
                // background applied to the Column.
                NewsMatchListHeader(gridBlockItem.title)
                // Rows alternate their styling, starting with the first one
                var isFirst = true
                // Rows follow the order of matchList; with three matches the alternativeBackground
                // values passed are true, false, true, because isFirst is flipped after each row.
                for (match in matchList) {
                    // Every row gets the same type of 3. Each match is wrapped with
                    // asMatchWithStateFlow before it reaches the row.
                    MatchListItem(alternativeBackground = isFirst, type = 3, match = match.asMatchWithStateFlow()) {
                        // The row's event is forwarded unchanged, so the caller receives whatever
                        // OnViEventClick that MatchListItem produces.
                        onClick(it)
                    }
                    // Flipping after the row is composed is what makes the first row true.
                    // Flipping before the call would start the pattern with false instead.
                    isFirst = !isFirst
                }
            }

            // When isBookmarked is false the bookmark ref is created but never constrained or
            // used, and no button is shown.
            if (gridBlockItem.isBookmarked) {
                // The button is emitted after the Column, so it is drawn on top of the list where
                // the two overlap in the top-end corner.
                BookmarkButton(
                    gridBlockItem,
                    modifier = Modifier.constrainAs(bookmark) {
                        // Only the top and end are constrained, so the button keeps its own size
                        // and sits at the top edge, padding_16 in from the end edge.
                        top.linkTo(parent.top)
                        // The margin applies only to the end side; there is no top margin, so the
                        // button touches the top of the layout.
                        end.linkTo(parent.end, margin = padding_16)
                    },
                ) {
                    // Unlike row clicks, the bookmark event is wrapped in OnViEventClick.Bookmark
                    // with false as the second argument before it reaches the caller, so callers
                    // can tell the two kinds of event apart by type.
                    onClick(OnViEventClick.Bookmark(it, false))
                }
            }
        }
    }
}

/**
 * Studio preview that stacks four variants of the list, each under a bold caption, so the plain,
 * bookmarked, odds and odds-plus-bookmark cases can be compared in one frame. Every variant is
 * passed isFirstItem = false, so none of them shows the 12.dp top padding, whatever the theme.
 */
@Composable
@Preview(showSystemUi = true)
fun TestNewsMatchList() {
    // The context is read once here, while composing, because the click lambdas below run later
    // outside composition and need it to show a Toast.
    val context = LocalContext.current
    // First fixture: a titled block whose three child items each hold a home team, an away team, a
    // competition and the same date, period and status values. None of them carries odds, and the
    // parent is not bookmarked.
    val itemList3 = GridBlockItem(
        _title = "Vrijdagavond",
        _type = "widget_matches",
        _items = arrayListOf(
            GridBlockItem(
                _date = 1665770400,
                _home = Team(
                    _name = "FC Emmen",
                    _shortName = "EMM",
                    _countryName = "Nederland",
                    _teamType = "club"
                ).apply { id = "3t0vjqtxc8wpjzv82i3oi2ova" },
                _away = Team(
                    _name = "FC Volendam",
                    _shortName = "VOL",
                    _countryName = "Nederland",
                    _teamType = "club",
                ).apply { id = "6g9qrm72224jrk6tkxxxi8a9n" },
                _match_competition = MatchCompetition(
                    _name = "Eredivisie",
                    _country = "NLD"
                ).apply { id = "akmkihra9ruad09ljapsm84b3" },
                _periodId = 0,
                _status = 16,
            ).apply { id = "3aj3u3n9k9fcq3a3iy317s5jo" },
            GridBlockItem(
                _date = 1665770400,
                _home = Team(
                    _name = "NAC Breda",
                    _shortName = "NAC",
                    _countryName = "Nederland",
                    _teamType = "club"
                ).apply { id = "59t7flioj4w4mpwnrwbm0m8ck" },
                _away = Team(
                    _name = "ADO Den Haag",
                    _shortName = "ADO",
                    _countryName = "Nederland",
                    _teamType = "club",
                ).apply { id = "e8hiwrw6ocxm5iht6sp7jiv19" },
                _match_competition = MatchCompetition(
                    _name = "Keuken Kampioen Divisie",
                    _country = "NLD"
                ).apply { id = "1gwajyt0pk2jm5fx5mu36v114" },
                _periodId = 0,
                _status = 16,
            ).apply { id = "4mlkotenma1j7xvsi6wqa4ob8" },
            GridBlockItem(
                _date = 1665770400,
                _home = Team(
                    _name = "PEC Zwolle",
                    _shortName = "ZWO",
                    _countryName = "Nederland",
                    _teamType = "club"
                ).apply { id = "2uuh2bir8ktof0uxfo06lb4ox" },
                _away = Team(
                    _name = "Heracles Almelo",
                    _shortName = "HER",
                    _countryName = "Nederland",
                    _teamType = "club"
                ).apply { id = "dac758ef858jbq7pcb3gfwite" },
                _match_competition = MatchCompetition(
                    _name = "Keuken Kampioen Divisie",
                    _country = "NLD"
                ).apply { id = "1gwajyt0pk2jm5fx5mu36v114" },
                _periodId = 0,
                _status = 16,
            ).apply { id = "4mpf9ek9evdkw7cae9rakdu6s" }
        )
    ).apply { id = "56939c6f-210e-4a50-b002-f729a2714109" }

    // Same three matches and ids as itemList3. The only difference is the setBookmarkState(true)
    // call on the parent below, which the preview uses for its bookmark case.
    val itemList3WithBookmark = GridBlockItem(
        _title = "Vrijdagavond",
        _type = "widget_matches",
        _items = arrayListOf(
            GridBlockItem(
                _date = 1665770400,
                _home = Team(
                    _name = "FC Emmen",
                    _shortName = "EMM",
                    _countryName = "Nederland",
                    _teamType = "club"
                ).apply { id = "3t0vjqtxc8wpjzv82i3oi2ova" },
                _away = Team(
                    _name = "FC Volendam",
                    _shortName = "VOL",
                    _countryName = "Nederland",
                    _teamType = "club",
                ).apply { id = "6g9qrm72224jrk6tkxxxi8a9n" },
                _match_competition = MatchCompetition(
                    _name = "Eredivisie",
                    _country = "NLD"
                ).apply { id = "akmkihra9ruad09ljapsm84b3" },
                _periodId = 0,
                _status = 16,
            ).apply { id = "3aj3u3n9k9fcq3a3iy317s5jo" },
            GridBlockItem(
                _date = 1665770400,
                _home = Team(
                    _name = "NAC Breda",
                    _shortName = "NAC",
                    _countryName = "Nederland",
                    _teamType = "club"
                ).apply { id = "59t7flioj4w4mpwnrwbm0m8ck" },
                _away = Team(
                    _name = "ADO Den Haag",
                    _shortName = "ADO",
                    _countryName = "Nederland",
                    _teamType = "club",
                ).apply { id = "e8hiwrw6ocxm5iht6sp7jiv19" },
                _match_competition = MatchCompetition(
                    _name = "Keuken Kampioen Divisie",
                    _country = "NLD"
                ).apply { id = "1gwajyt0pk2jm5fx5mu36v114" },
                _periodId = 0,
                _status = 16,
            ).apply { id = "4mlkotenma1j7xvsi6wqa4ob8" },
            GridBlockItem(
                _date = 1665770400,
                _home = Team(
                    _name = "PEC Zwolle",
                    _shortName = "ZWO",
                    _countryName = "Nederland",
                    _teamType = "club"
                ).apply { id = "2uuh2bir8ktof0uxfo06lb4ox" },
                _away = Team(
                    _name = "Heracles Almelo",
                    _shortName = "HER",
                    _countryName = "Nederland",
                    _teamType = "club"
                ).apply { id = "dac758ef858jbq7pcb3gfwite" },
                _match_competition = MatchCompetition(
                    _name = "Keuken Kampioen Divisie",
                    _country = "NLD"
                ).apply { id = "1gwajyt0pk2jm5fx5mu36v114" },
                _periodId = 0,
                _status = 16,
            ).apply { id = "4mpf9ek9evdkw7cae9rakdu6s" }
        )
    ).apply {
        // The parent reuses the same id as every other fixture in this preview, so all four blocks
        // share one identifier.
        id = "56939c6f-210e-4a50-b002-f729a2714109"
        // The bookmark state is set inside apply, after construction, because the constructor call
        // shown here takes no bookmark argument.
        setBookmarkState(true)
    }

    // 3 odds not bookmarked
    val itemList3Odds3 = GridBlockItem(
        _title = "Vrijdagavond",
        _type = "widget_matches",
        _items = arrayListOf(
            GridBlockItem(
                _date = 1665770400,
                _home = Team(
                    _name = "FC Emmen",
                    _shortName = "EMM",
                    _countryName = "Nederland",
                    _teamType = "club",
                ).apply { id = "3t0vjqtxc8wpjzv82i3oi2ova" },
                _away = Team(
                    _name = "FC Volendam",
                    _shortName = "VOL",
                    _countryName = "Nederland",
                    _teamType = "club",
                ).apply { id = "6g9qrm72224jrk6tkxxxi8a9n" },
                _match_competition = MatchCompetition(
                    _name = "Eredivisie",
                    _country = "NLD"
                ).apply { id = "akmkihra9ruad09ljapsm84b3" },
                _periodId = 0,
                _status = 16,
                _odds = arrayListOf(
                    OddSet(
                        _odds_1 = Odds(
                            _value = 3.4f,
                            _label = "1",
                            _url = "https://b1.trickyrock.com/redirect.aspx?pid=PARTNER_ID&bid=37517&brokenunibetTarget=/betting/sports/event/1018969384"
                        ),
                        _odds_x = Odds(
                            _value = 3.35f,
                            _label = "x",
                            _url = "https://b1.trickyrock.com/redirect.aspx?pid=PARTNER_ID&bid=37517&brokenunibetTarget=/betting/sports/event/1018969384"
                        ),
                        _odds_2 = Odds(
                            _value = 2.2f,
                            _label = "2",
                            _url = "https://b1.trickyrock.com/redirect.aspx?pid=PARTNER_ID&bid=37517&brokenunibetTarget=/betting/sports/event/1018969384"
                        ),
                    ).apply { id = "5000" }
                )
            ).apply { id = "3aj3u3n9k9fcq3a3iy317s5jo" },
            GridBlockItem(
                _date = 1665770400,
                _home = Team(
                    _name = "NAC Breda",
                    _shortName = "NAC",
                    _countryName = "Nederland",
                    _teamType = "club"
                ).apply { id = "59t7flioj4w4mpwnrwbm0m8ck" },
                _away = Team(
                    _name = "ADO Den Haag",
                    _shortName = "ADO",
                    _countryName = "Nederland",
                    _teamType = "club",
                ).apply { id = "e8hiwrw6ocxm5iht6sp7jiv19" },
                _match_competition = MatchCompetition(
                    _name = "Keuken Kampioen Divisie",
                    _country = "NLD"
                ).apply { id = "1gwajyt0pk2jm5fx5mu36v114" },
                _periodId = 0,
                _status = 16,
                _odds = arrayListOf(
                    OddSet(
                        _odds_1 = Odds(
                            _value = 3.4f,
                            _label = "1",
                            _url = "https://b1.trickyrock.com/redirect.aspx?pid=PARTNER_ID&bid=37517&brokenunibetTarget=/betting/sports/event/1018969384"
                        ),
                        _odds_x = Odds(
                            _value = 3.35f,
                            _label = "x",
                            _url = "https://b1.trickyrock.com/redirect.aspx?pid=PARTNER_ID&bid=37517&brokenunibetTarget=/betting/sports/event/1018969384"
                        ),
                        _odds_2 = Odds(
                            _value = 2.2f,
                            _label = "2",
                            _url = "https://b1.trickyrock.com/redirect.aspx?pid=PARTNER_ID&bid=37517&brokenunibetTarget=/betting/sports/event/1018969384"
                        ),
                    ).apply { id = "5000" },
                    OddSet(
                        _odds_1 = Odds(
                            _value = 3.4f,
                            _label = "1",
                            _url = "https://b1.trickyrock.com/redirect.aspx?pid=PARTNER_ID&bid=37517&brokenunibetTarget=/betting/sports/event/1018969384"
                        ),
                        _odds_x = Odds(
                            _value = 3.35f,
                            _label = "x",
                            _url = "https://b1.trickyrock.com/redirect.aspx?pid=PARTNER_ID&bid=37517&brokenunibetTarget=/betting/sports/event/1018969384"
                        ),
                        _odds_2 = Odds(
                            _value = 2.2f,
                            _label = "2",
                            _url = "https://b1.trickyrock.com/redirect.aspx?pid=PARTNER_ID&bid=37517&brokenunibetTarget=/betting/sports/event/1018969384"
                        ),
                    ).apply { id = "11" }
                )
            ).apply { id = "4mlkotenma1j7xvsi6wqa4ob8" },
            GridBlockItem(
                _date = 1665770400,
                _home = Team(
                    _name = "PEC Zwolle",
                    _shortName = "ZWO",
                    _countryName = "Nederland",
                    _teamType = "club"
                ).apply { id = "2uuh2bir8ktof0uxfo06lb4ox" },
                _away = Team(
                    _name = "Heracles Almelo",
                    _shortName = "HER",
                    _countryName = "Nederland",
                    _teamType = "club"
                ).apply { id = "dac758ef858jbq7pcb3gfwite" },
                _match_competition = MatchCompetition(
                    _name = "Keuken Kampioen Divisie",
                    _country = "NLD"
                ).apply { id = "1gwajyt0pk2jm5fx5mu36v114" },
                _periodId = 0,
                _status = 16,
                _odds = arrayListOf(
                    OddSet(
                        _odds_1 = Odds(
                            _value = 3.4f,
                            _label = "1",
                            _url = "https://b1.trickyrock.com/redirect.aspx?pid=PARTNER_ID&bid=37517&brokenunibetTarget=/betting/sports/event/1018969384"
                        ),
                        _odds_x = Odds(
                            _value = 3.35f,
                            _label = "x",
                            _url = "https://b1.trickyrock.com/redirect.aspx?pid=PARTNER_ID&bid=37517&brokenunibetTarget=/betting/sports/event/1018969384"
                        ),
                        _odds_2 = Odds(
                            _value = 2.2f,
                            _label = "2",
                            _url = "https://b1.trickyrock.com/redirect.aspx?pid=PARTNER_ID&bid=37517&brokenunibetTarget=/betting/sports/event/1018969384"
                        ),
                    ).apply { id = "5000" },
                    OddSet(
                        _odds_1 = Odds(
                            _value = 3.4f,
                            _label = "1",
                            _url = "https://b1.trickyrock.com/redirect.aspx?pid=PARTNER_ID&bid=37517&brokenunibetTarget=/betting/sports/event/1018969384"
                        ),
                        _odds_x = Odds(
                            _value = 3.35f,
                            _label = "x",
                            _url = "https://b1.trickyrock.com/redirect.aspx?pid=PARTNER_ID&bid=37517&brokenunibetTarget=/betting/sports/event/1018969384"
                        ),
                        _odds_2 = Odds(
                            _value = 2.2f,
                            _label = "2",
                            _url = "https://b1.trickyrock.com/redirect.aspx?pid=PARTNER_ID&bid=37517&brokenunibetTarget=/betting/sports/event/1018969384"
                        ),
                    ).apply { id = "11" },
                    OddSet(
                        _odds_1 = Odds(
                            _value = 3.4f,
                            _label = "1",
                            _url = "https://b1.trickyrock.com/redirect.aspx?pid=PARTNER_ID&bid=37517&brokenunibetTarget=/betting/sports/event/1018969384"
                        ),
                        _odds_x = Odds(
                            _value = 3.35f,
                            _label = "x",
                            _url = "https://b1.trickyrock.com/redirect.aspx?pid=PARTNER_ID&bid=37517&brokenunibetTarget=/betting/sports/event/1018969384"
                        ),
                        _odds_2 = Odds(
                            _value = 2.2f,
                            _label = "2",
                            _url = "https://b1.trickyrock.com/redirect.aspx?pid=PARTNER_ID&bid=37517&brokenunibetTarget=/betting/sports/event/1018969384"
                        ),
                    ).apply { id = "5000" }
                )
            ).apply { id = "4mpf9ek9evdkw7cae9rakdu6s" }
        )
    ).apply { id = "56939c6f-210e-4a50-b002-f729a2714109" }

    // Same odds layout as itemList3Odds3: the first match has one OddSet, the second has two and
    // the third has three. Each OddSet holds identical 1, x and 2 Odds, and the third match
    // repeats the id "5000". Only the bookmark call below differs.
    val itemList3Odds3Bookmark = GridBlockItem(
        _title = "Vrijdagavond",
        _type = "widget_matches",
        _items = arrayListOf(
            GridBlockItem(
                _date = 1665770400,
                _home = Team(
                    _name = "FC Emmen",
                    _shortName = "EMM",
                    _countryName = "Nederland",
                    _teamType = "club",
                ).apply { id = "3t0vjqtxc8wpjzv82i3oi2ova" },
                _away = Team(
                    _name = "FC Volendam",
                    _shortName = "VOL",
                    _countryName = "Nederland",
                    _teamType = "club",
                ).apply { id = "6g9qrm72224jrk6tkxxxi8a9n" },
                _match_competition = MatchCompetition(
                    _name = "Eredivisie",
                    _country = "NLD"
                ).apply { id = "akmkihra9ruad09ljapsm84b3" },
                _periodId = 0,
                _status = 16,
                _odds = arrayListOf(
                    OddSet(
                        _odds_1 = Odds(
                            _value = 3.4f,
                            _label = "1",
                            _url = "https://b1.trickyrock.com/redirect.aspx?pid=PARTNER_ID&bid=37517&brokenunibetTarget=/betting/sports/event/1018969384"
                        ),
                        _odds_x = Odds(
                            _value = 3.35f,
                            _label = "x",
                            _url = "https://b1.trickyrock.com/redirect.aspx?pid=PARTNER_ID&bid=37517&brokenunibetTarget=/betting/sports/event/1018969384"
                        ),
                        _odds_2 = Odds(
                            _value = 2.2f,
                            _label = "2",
                            _url = "https://b1.trickyrock.com/redirect.aspx?pid=PARTNER_ID&bid=37517&brokenunibetTarget=/betting/sports/event/1018969384"
                        ),
                    ).apply { id = "5000" }
                )
            ).apply { id = "3aj3u3n9k9fcq3a3iy317s5jo" },
            GridBlockItem(
                _date = 1665770400,
                _home = Team(
                    _name = "NAC Breda",
                    _shortName = "NAC",
                    _countryName = "Nederland",
                    _teamType = "club"
                ).apply { id = "59t7flioj4w4mpwnrwbm0m8ck" },
                _away = Team(
                    _name = "ADO Den Haag",
                    _shortName = "ADO",
                    _countryName = "Nederland",
                    _teamType = "club",
                ).apply { id = "e8hiwrw6ocxm5iht6sp7jiv19" },
                _match_competition = MatchCompetition(
                    _name = "Keuken Kampioen Divisie",
                    _country = "NLD"
                ).apply { id = "1gwajyt0pk2jm5fx5mu36v114" },
                _periodId = 0,
                _status = 16,
                _odds = arrayListOf(
                    OddSet(
                        _odds_1 = Odds(
                            _value = 3.4f,
                            _label = "1",
                            _url = "https://b1.trickyrock.com/redirect.aspx?pid=PARTNER_ID&bid=37517&brokenunibetTarget=/betting/sports/event/1018969384"
                        ),
                        _odds_x = Odds(
                            _value = 3.35f,
                            _label = "x",
                            _url = "https://b1.trickyrock.com/redirect.aspx?pid=PARTNER_ID&bid=37517&brokenunibetTarget=/betting/sports/event/1018969384"
                        ),
                        _odds_2 = Odds(
                            _value = 2.2f,
                            _label = "2",
                            _url = "https://b1.trickyrock.com/redirect.aspx?pid=PARTNER_ID&bid=37517&brokenunibetTarget=/betting/sports/event/1018969384"
                        ),
                    ).apply { id = "5000" },
                    OddSet(
                        _odds_1 = Odds(
                            _value = 3.4f,
                            _label = "1",
                            _url = "https://b1.trickyrock.com/redirect.aspx?pid=PARTNER_ID&bid=37517&brokenunibetTarget=/betting/sports/event/1018969384"
                        ),
                        _odds_x = Odds(
                            _value = 3.35f,
                            _label = "x",
                            _url = "https://b1.trickyrock.com/redirect.aspx?pid=PARTNER_ID&bid=37517&brokenunibetTarget=/betting/sports/event/1018969384"
                        ),
                        _odds_2 = Odds(
                            _value = 2.2f,
                            _label = "2",
                            _url = "https://b1.trickyrock.com/redirect.aspx?pid=PARTNER_ID&bid=37517&brokenunibetTarget=/betting/sports/event/1018969384"
                        ),
                    ).apply { id = "11" }
                )
            ).apply { id = "4mlkotenma1j7xvsi6wqa4ob8" },
            GridBlockItem(
                _date = 1665770400,
                _home = Team(
                    _name = "PEC Zwolle",
                    _shortName = "ZWO",
                    _countryName = "Nederland",
                    _teamType = "club"
                ).apply { id = "2uuh2bir8ktof0uxfo06lb4ox" },
                _away = Team(
                    _name = "Heracles Almelo",
                    _shortName = "HER",
                    _countryName = "Nederland",
                    _teamType = "club"
                ).apply { id = "dac758ef858jbq7pcb3gfwite" },
                _match_competition = MatchCompetition(
                    _name = "Keuken Kampioen Divisie",
                    _country = "NLD"
                ).apply { id = "1gwajyt0pk2jm5fx5mu36v114" },
                _periodId = 0,
                _status = 16,
                _odds = arrayListOf(
                    OddSet(
                        _odds_1 = Odds(
                            _value = 3.4f,
                            _label = "1",
                            _url = "https://b1.trickyrock.com/redirect.aspx?pid=PARTNER_ID&bid=37517&brokenunibetTarget=/betting/sports/event/1018969384"
                        ),
                        _odds_x = Odds(
                            _value = 3.35f,
                            _label = "x",
                            _url = "https://b1.trickyrock.com/redirect.aspx?pid=PARTNER_ID&bid=37517&brokenunibetTarget=/betting/sports/event/1018969384"
                        ),
                        _odds_2 = Odds(
                            _value = 2.2f,
                            _label = "2",
                            _url = "https://b1.trickyrock.com/redirect.aspx?pid=PARTNER_ID&bid=37517&brokenunibetTarget=/betting/sports/event/1018969384"
                        ),
                    ).apply { id = "5000" },
                    OddSet(
                        _odds_1 = Odds(
                            _value = 3.4f,
                            _label = "1",
                            _url = "https://b1.trickyrock.com/redirect.aspx?pid=PARTNER_ID&bid=37517&brokenunibetTarget=/betting/sports/event/1018969384"
                        ),
                        _odds_x = Odds(
                            _value = 3.35f,
                            _label = "x",
                            _url = "https://b1.trickyrock.com/redirect.aspx?pid=PARTNER_ID&bid=37517&brokenunibetTarget=/betting/sports/event/1018969384"
                        ),
                        _odds_2 = Odds(
                            _value = 2.2f,
                            _label = "2",
                            _url = "https://b1.trickyrock.com/redirect.aspx?pid=PARTNER_ID&bid=37517&brokenunibetTarget=/betting/sports/event/1018969384"
                        ),
                    ).apply { id = "11" },
                    OddSet(
                        _odds_1 = Odds(
                            _value = 3.4f,
                            _label = "1",
                            _url = "https://b1.trickyrock.com/redirect.aspx?pid=PARTNER_ID&bid=37517&brokenunibetTarget=/betting/sports/event/1018969384"
                        ),
                        _odds_x = Odds(
                            _value = 3.35f,
                            _label = "x",
                            _url = "https://b1.trickyrock.com/redirect.aspx?pid=PARTNER_ID&bid=37517&brokenunibetTarget=/betting/sports/event/1018969384"
                        ),
                        _odds_2 = Odds(
                            _value = 2.2f,
                            _label = "2",
                            _url = "https://b1.trickyrock.com/redirect.aspx?pid=PARTNER_ID&bid=37517&brokenunibetTarget=/betting/sports/event/1018969384"
                        ),
                    ).apply { id = "5000" }
                )
            ).apply { id = "4mpf9ek9evdkw7cae9rakdu6s" }
        )
    ).apply {
        // As in the other fixtures, the parent id is the shared one.
        id = "56939c6f-210e-4a50-b002-f729a2714109"
        // Marks this block bookmarked so that the last preview entry pairs odds with the bookmark
        // case.
        setBookmarkState(true)
    }

    // rememberScrollState keeps the scroll offset across recompositions; without remember, each
    // recomposition would create a new state and reset it.
    val scrollState = rememberScrollState()
    // The white background and vertical scroll apply to the whole stack, so the four lists can be
    // scrolled through when together they are taller than the preview frame.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Each caption is padded by 16.dp on all sides and names the fixture that follows it.
        Text(
            "Match list without odds and no bookmark",
            modifier = Modifier.padding(16.dp),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        // This callback ignores the event and always shows the same fixed text, so it only
        // confirms that a row click reached onClick.
        NewsMatchList(itemList3, false) { Toast.makeText(context, "Match list item clicked!", Toast.LENGTH_SHORT).show() }
        Text(
            "Match list without odds (bookmark) click test",
            modifier = Modifier.padding(16.dp),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        // Here the event itself is shown through toString, so a bookmark tap displays the
        // OnViEventClick.Bookmark wrapper and a row tap displays the row's own event.
        NewsMatchList(itemList3WithBookmark, false) { Toast.makeText(context, it.toString(), Toast.LENGTH_SHORT).show() }
        Text(
            "Match list with odds (not bookmark)",
            modifier = Modifier.padding(16.dp),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        // The odds fixture without a bookmark reuses the fixed-text callback, like the first
        // entry.
        NewsMatchList(itemList3Odds3, false) { Toast.makeText(context, "Match list item clicked!", Toast.LENGTH_SHORT).show() }
        Text(
            "Match list with odds (bookmark) click test",
            modifier = Modifier.padding(16.dp),
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center
        )
        // The last entry combines odds with the bookmark, and its callback prints the event, so
        // both kinds of click can be checked on one list.
        NewsMatchList(itemList3Odds3Bookmark, false) { Toast.makeText(context, it.toString(), Toast.LENGTH_SHORT).show() }
    }
}
