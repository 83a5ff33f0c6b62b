/*
 * Renders a betting promo block that shows either an article promo or a match promo from a single
 * Promo, and a preview composable that feeds it hand-built sample data. PromoBlock picks at most
 * one branch: an empty Promo draws nothing, article data wins over match data, and match data is
 * drawn only when its match is non-empty. Match promo events reach the caller as MatchDetailEvent
 * through the onclick callback, which the preview turns into toasts.
 */
package nl.vi.compose.custom_cell.betting

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import nl.vi.compose.custom_cell.match_list.events.MatchDetailEvent
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_17
import nl.vi.model.betting.ArticlePromoData
import nl.vi.model.betting.Bookmaker
import nl.vi.model.betting.MatchPromoData
import nl.vi.model.betting.OddSet
import nl.vi.model.betting.Odds
import nl.vi.model.betting.Promo
import nl.vi.model.match_v2.Match
import nl.vi.model.match_v2.match_competition.MatchCompetition
import nl.vi.model.team.Team

/**
 * Callers pass the whole Promo, and onclick defaults to a no-op so the block can be used without
 * handling clicks.
 */
@Composable
fun PromoBlock(
    promoData: Promo,
    onclick: (MatchDetailEvent) -> Unit = {}
) {

    // This guard runs before any branch, so an empty Promo emits no UI at all and the composable
    // takes no space.
    if (promoData.isEmpty()) {
        return
    }

    // Article promo takes precedence: when both article and match data are present, only the
    // article is shown. ArticlePromo is not given onclick, so only the match branch reports
    // events.
    if (promoData.articlePromo.isNotEmpty()) {
        ArticlePromo(articlePromoData = promoData.articlePromo)
    } else if (!promoData.matchpromo.match.isEmpty()) {
        // MatchPromo receives the whole Promo rather than just matchpromo, and the lambda forwards
        // each MatchDetailEvent unchanged to the caller.
        MatchPromo(matchPromoData = promoData, onclick = { event -> onclick(event) })
    }
}

/**
 * Builds one Promo with only article data and one with only match data, so both branches of
 * PromoBlock can be seen stacked on one screen.
 */
@Composable
fun TestPromoBlock() {

    // The sample article promo has a single Odds entry and a bookmaker. The image URL keeps its
    // {size} placeholder as written.
    val articlePromoData = ArticlePromoData(
        _image = "https://images.example/{size}/dam/articles/2022/10/09/photo.jpg",
        _subtitle = "AZ kampioenskandidaat? 'Jullie mogen schrijven wat jullie willen'",
        _odd = "2.65",
        _url = "https://b1.trickyrock.com/redirect.aspx?pid=PARTNER_ID&bid=BANNER_ID&brokenunibetTarget=/betting/sports/event/1018964716",
        _description = "AZ mag dan na negen speelronden bovenaan staan, volgens Jordy Clasie en Pascal Jansen betekent dat niet dat de Alkmaarders mee gaan doen in de titelstrijd",
        _odds = Odds(
            _value = 2.65f,
            _label = "2.65",
            _url = "https://b1.trickyrock.com/redirect.aspx?pid=PARTNER_ID&bid=BANNER_ID&brokenunibetTarget=/betting/sports/event/1018964716"
        ),
        _bookmaker = Bookmaker(_name = "unibet").apply {
            id = "5000"
        }
    )

    // Only _articlepromo is set, so PromoBlock takes the article branch for this value.
    val articlePromo = Promo(_articlepromo = articlePromoData)

    // The sample match has home and away teams, a competition and one OddSet whose entries are
    // labelled 1, x and 2. Ids are assigned in apply blocks after construction.
    val matchPromoData = MatchPromoData(
        _match = Match(
            _date = 1666111500L,
            _home = Team(
                _name = "NAC Breda",
                _teamType = "club",
                _shortName = "NAC",
                _countryName = "Nederland"
            ).apply {
                id = "59t7flioj4w4mpwnrwbm0m8ck"
            },
            _away = Team(
                _name = "ADO Den Haag",
                _teamType = "club",
                _shortName = "ADO",
                _countryName = "Nederland"
            ).apply {
                id = "e8hiwrw6ocxm5iht6sp7jiv19"
            },
            _match_competition = MatchCompetition(
                _name = "Keuken Kampioen Divisie",
            ).apply {
                id = "1gwajyt0pk2jm5fx5mu36v114"
            },
            _status = 1,
            _odds = arrayListOf(
                OddSet(
                    _odds_1 = Odds(
                        _value = 3.4f,
                        _label = "1",
                        _url = "https://b1.trickyrock.com/redirect.aspx?pid=PARTNER_ID&bid=BANNER_ID&brokenunibetTarget=/betting/sports/event/1018969384"
                    ),
                    _odds_2 = Odds(
                        _value = 2.2f,
                        _label = "2",
                        _url = "https://b1.trickyrock.com/redirect.aspx?pid=PARTNER_ID&bid=BANNER_ID&brokenunibetTarget=/betting/sports/event/1018969384"
                    ),
                    _odds_x = Odds(
                        _value = 3.35f,
                        _label = "x",
                        _url = "https://b1.trickyrock.com/redirect.aspx?pid=PARTNER_ID&bid=BANNER_ID&brokenunibetTarget=/betting/sports/event/1018969384"
                    )
                ).apply { id = "5000" }
            ),
            _periodId = 0
        )
    )

    // Only _matchpromo is set, so the article data is empty and PromoBlock falls through to the
    // match branch, provided the match counts as non-empty.
    val matchPromo = Promo(_matchpromo = matchPromoData)

    // The scroll state is remembered, so the scroll position survives recomposition. Vertical
    // scrolling lets both blocks fit on small screens.
    val scrollState = rememberScrollState()
    // The context is read once here and is used for the toasts shown from the click callbacks.
    val context = LocalContext.current

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(scrollState),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(5.dp),
            textAlign = TextAlign.Center,
            text = "Article promo example",
            style = openSansBold_17
        )

        PromoBlock(promoData = articlePromo, onclick = {
            Toast.makeText(context, "article promo item clicked!", Toast.LENGTH_SHORT).show()
        })

        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(10.dp),
            textAlign = TextAlign.Center,
            text = "Match promo example",
            style = openSansBold_17
        )

        // Only TeamSelected events produce a toast, and any other MatchDetailEvent from the match
        // promo is ignored.
        PromoBlock(promoData = matchPromo, onclick = { event ->
            if(event is MatchDetailEvent.TeamSelected) {
                Toast.makeText(context, "team with ID: ${event.teamID} selected", Toast.LENGTH_SHORT).show()
            }
        })
    }
}
