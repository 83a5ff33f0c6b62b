/*
 * Renders one block of article HTML through PlotHtmlText, taking either a RichTextBlockItem or a
 * bare ContentItem, and turns every tapped hyperlink into an OnViEventClick.Deeplink passed to the
 * caller. Both overloads compute the same pro-introduction flag from isPro and introduction. That
 * flag picks white text at 30.sp, or black_alt with a null size. The two preview functions each
 * build ten sample blocks, stack them in a scrolling Column and show a tapped link's url in a
 * Toast instead of navigating. The overload bodies are duplicated, so any styling or link-handling
 * change must be made in both to keep them consistent.
 */
package nl.vi.feature.articleDetail._native.ui.components.richTextBlock

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import nl.ralrara.htmlplotter.PlotHtmlText
import nl.ralrara.htmlplotter.shared.black_alt
import nl.vi.compose.news_detail.model.view_list_item.RichTextBlockItem
import nl.vi.core.constant.padding_16
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.feature.articleDetail._native.data.ContentItem

@Composable
fun NativeArticleRichTextBlockComponent(
    richTextBlockItem: RichTextBlockItem,
    onItemClicked: (event: OnViEventClick) -> Unit,
) {
    // Both flags must be true for the pro style. For example, isPro true with introduction false
    // gives false, so the block gets black_alt and a null size. Only isPro true with introduction
    // true gives white at 30.sp.
    val isProArticle = richTextBlockItem.item.isPro && richTextBlockItem.item.introduction
    // The arguments after the text are passed by position, so their order must match
    // PlotHtmlText's parameter list. The second, third and fourth arguments all come from
    // isProArticle and have to change together, or a block could get white text with a null size.
    PlotHtmlText(
        richTextBlockItem.item.text,
        isProArticle,
        if (isProArticle) Color.White else black_alt,
        if (isProArticle) 30.sp else null,
        frame_modifier = Modifier.fillMaxWidth(),
        onHyperlinkClicked = {
            onItemClicked(OnViEventClick.Deeplink(it))
        }
    )
}

/**
 * Preview that sends ten sample blocks through the RichTextBlockItem overload so the markup cases
 * can be checked side by side.
 */
@Composable
@Preview(showBackground = true)
fun TestNativeArticleRichTextBlockComponent() {
    // Read once in composable scope because the click lambda below is not composable and cannot
    // read LocalContext itself.
    val context = LocalContext.current
    val itemList = arrayListOf(
        RichTextBlockItem(
            item = ContentItem(
                _text = "<p>Manchester United plaatste zich woensdag ten koste van Nottingham Forest voor de finale van het toernooi om de League Cup (<a href=\"vi://article/8c55710b-69fd-4a0e-913e-aa3a7a647282\">2-0</a>). De&nbsp;<em>feel good</em>-factor op Old Trafford is terug, ziet Roy Keane. De analist prijst de keuzes van manager Erik ten Hag.</p>"
            )
        ),
        RichTextBlockItem(
            item = ContentItem(
                _text = "<p>United rekende over twee wedstrijden met duidelijke cijfers af met Forest. Dat betekent dat de nummer vier van de Premier League zich mag opmaken voor de eerste finale sinds het seizoen 2017/18. Toen ging Chelsea er op Wembley met de FA Cup vandoor. De opmars van United is volgens Keane te danken aan Ten Hag, die duidelijk heeft doorgeselecteerd na zijn entree in Manchester.</p>"
            )
        ),
        RichTextBlockItem(
            item = ContentItem(
                _text = "<p><strong>Gratis kaartjes</strong><br>In de winterstop voegde Cristiano Ronaldo zich bij het rijtje vertrekkers. Het contract van de Portugese aanvaller werd ontbonden na een spraakmakend interview met Piers&nbsp;Morgan. 'Maar ook grote spelers als Edinson Cavani gingen weg. Zij&nbsp;speelden een marginale rol en waren vooral invaller. Als ze binnen de lijnen kwamen, brachten ze niet wat verwacht werd en vonden ze dat ze eigenlijk hadden moeten beginnen. Maar als je erin komt, moet je er klaar voor zijn. Je voelde dat het energievreters waren.'</p>"
            )
        ),
        RichTextBlockItem(
            item = ContentItem(
                _text = "<p><h1>2. Eredivisie investeert weining in opleiding</h1>Om meteen met het slechtste nieuws te beginnen: de Eredivisie is zijn status van opleidingscompetitie voorzichtig aan het verliezen. Om preciezer te zijn: zelfopgeleide spelers krijgen minder snel kansen dan voorheen.Tussen 2016/17 en 2019/20 daalde het percentage speelminuten voor producten van de eigen opleiding van 29,2 naar 20,2 procent. Afgelopen seizoen was een kleine opleving zichtbaar.</p>"
            )
        ),
        RichTextBlockItem(
            item = ContentItem(
                _text = "<p>United neemt het in de finale van het toernooi&nbsp;om de League&nbsp;Cup op tegen Newcastle United. Tot vreugde van Keane, die hoopt op een uitnodiging voor de eindstrijd op Wembley. 'Als je nog wat tickets over hebt, hoop ik dat je aan me denkt', grapte de analist richting Ten Hag. 'Twee tickets naast elkaar, graag.' Ten Hag kon het verzoek van Keane wel waarderen. 'Dat ga ik regelen, Roy. Geen probleem.'</p>"
            )
        ),
        RichTextBlockItem(
            item = ContentItem(
                _text = "<p>United rekende over twee wedstrijden met duidelijke cijfers af met Forest. Dat betekent dat de nummer vier van de Premier League zich mag opmaken voor de eerste finale sinds het seizoen 2017/18. Toen ging Chelsea er op Wembley met de FA Cup vandoor. De opmars van United is volgens Keane te danken aan Ten Hag, die duidelijk heeft doorgeselecteerd na zijn entree in Manchester.</p>"
            )
        ),
        RichTextBlockItem(
            item = ContentItem(
                _text = "<p>Lionel Messi heeft zich dinsdagavond bij een select rijtje internationals gevoegd. De Argentijnse sterspeler slechtte tegen Curaçao (<a href=\"vi://article/8c55710b-69fd-4a0e-913e-aa3a7a647282\">7-0</a>) als derde speler de grens van honderd interlanddoelpunten.</p>"
            )
        ),
        RichTextBlockItem(
            item = ContentItem(
                _text = "<p><a href=\"vi://article/8c55710b-69fd-4a0e-913e-aa3a7a647282\">Link only</a></p>"
            )
        ),
        RichTextBlockItem(
            item = ContentItem(
                _text = "<p>Bondscoach Luis de la Fuente laat de op 13 juli 2007 geboren Yamal als rechtsbuiten beginnen in een voorhoede met verder Álvaro Morata en Nico Williams. De tiener mocht vrijdag in de uitwedstrijd tegen Georgië <a href=\"vi://external?url=https://www.news.example/nieuws/barca-parel-schrijft-op-dubbele-wijze-geschiedenis-bij-spanje\" target=\"_blank\">al invallen</a> en was als debutant toen direct trefzeker. Het toptalent van Barcelona bepaalde de eindstand op 1-7. Hij werd met zijn zestien jaar en 57 dagen de jongste doelpuntenmaker ooit bij Spanje.</p>"
            )
        ),
        RichTextBlockItem(
            item = ContentItem(
                _text = "<p>Dit verhaal is afkomstig uit het Sportweekblad. Bekijk <b><a href=https://www.news.example/dezeweek>hier</a></b> wat er nog meer in de laatste editie staat.</p>"
            )
        ),
    )
    // A plain Column with verticalScroll composes all ten blocks at once. That works for a fixed
    // preview list, but every item is laid out even when it is off screen.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = padding_16)
            .verticalScroll(
                rememberScrollState()
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each block gets its own handler lambda that closes over the context read above, so a tap
        // on any block shows a Toast in the same preview.
        itemList.forEach { singleRichTextBlockItem ->
            NativeArticleRichTextBlockComponent(
                richTextBlockItem = singleRichTextBlockItem,
                onItemClicked = { event ->
                    when (event) {
                        is OnViEventClick.Deeplink -> {
                            // Shows the raw link target instead of navigating, so a tap confirms
                            // which url PlotHtmlText reported. Any other OnViEventClick type falls
                            // into the empty else branch and is ignored.
                            Toast.makeText(context, event.url, Toast.LENGTH_SHORT).show()
                        }

                        else -> {
                        }
                    }
                }
            )
        }
    }
}

/**
 * Same rendering as the RichTextBlockItem overload, but for a ContentItem the caller already
 * holds. Kotlin picks the overload from the argument type or the named parameter, so calls that
 * pass contentItem = come here.
 */
@Composable
fun NativeArticleRichTextBlockComponent(
    contentItem: ContentItem,
    onItemClicked: (event: OnViEventClick) -> Unit,
) {
    // Same rule as the other overload: white 30.sp only when the block is both pro and an
    // introduction, otherwise black_alt with a null size.
    val isProArticle = contentItem.isPro && contentItem.introduction
    PlotHtmlText(
        contentItem.text,
        isProArticle,
        if (isProArticle) Color.White else black_alt,
        if (isProArticle) 30.sp else null,
        frame_modifier = Modifier.fillMaxWidth(),
        onHyperlinkClicked = {
            onItemClicked(OnViEventClick.Deeplink(it))
        }
    )
}

/**
 * Private preview that runs the same ten samples through this overload as bare ContentItem values,
 * so the two entry points can be compared.
 */
@Composable
@Preview(showBackground = true)
private fun TestNativeArticleRichTextBlockComponentWithContentItem() {
    // Captured here for the same reason as in the other preview: the non-composable click lambda
    // needs it for Toast.makeText.
    val context = LocalContext.current
    // Mirrors the sample list of the other preview item for item. If one list is edited, the other
    // has to be edited too, or the two previews stop showing the same cases.
    val itemList = arrayListOf(
        ContentItem(
            _text = "<p>Manchester United plaatste zich woensdag ten koste van Nottingham Forest voor de finale van het toernooi om de League Cup (<a href=\"vi://article/8c55710b-69fd-4a0e-913e-aa3a7a647282\">2-0</a>). De&nbsp;<em>feel good</em>-factor op Old Trafford is terug, ziet Roy Keane. De analist prijst de keuzes van manager Erik ten Hag.</p>"
        ),
        ContentItem(
            _text = "<p>United rekende over twee wedstrijden met duidelijke cijfers af met Forest. Dat betekent dat de nummer vier van de Premier League zich mag opmaken voor de eerste finale sinds het seizoen 2017/18. Toen ging Chelsea er op Wembley met de FA Cup vandoor. De opmars van United is volgens Keane te danken aan Ten Hag, die duidelijk heeft doorgeselecteerd na zijn entree in Manchester.</p>"
        ),
        ContentItem(
            _text = "<p><strong>Gratis kaartjes</strong><br>In de winterstop voegde Cristiano Ronaldo zich bij het rijtje vertrekkers. Het contract van de Portugese aanvaller werd ontbonden na een spraakmakend interview met Piers&nbsp;Morgan. 'Maar ook grote spelers als Edinson Cavani gingen weg. Zij&nbsp;speelden een marginale rol en waren vooral invaller. Als ze binnen de lijnen kwamen, brachten ze niet wat verwacht werd en vonden ze dat ze eigenlijk hadden moeten beginnen. Maar als je erin komt, moet je er klaar voor zijn. Je voelde dat het energievreters waren.'</p>"
        ),
        ContentItem(
            _text = "<p><h1>2. Eredivisie investeert weining in opleiding</h1>Om meteen met het slechtste nieuws te beginnen: de Eredivisie is zijn status van opleidingscompetitie voorzichtig aan het verliezen. Om preciezer te zijn: zelfopgeleide spelers krijgen minder snel kansen dan voorheen.Tussen 2016/17 en 2019/20 daalde het percentage speelminuten voor producten van de eigen opleiding van 29,2 naar 20,2 procent. Afgelopen seizoen was een kleine opleving zichtbaar.</p>"
        ),
        ContentItem(
            _text = "<p>United neemt het in de finale van het toernooi&nbsp;om de League&nbsp;Cup op tegen Newcastle United. Tot vreugde van Keane, die hoopt op een uitnodiging voor de eindstrijd op Wembley. 'Als je nog wat tickets over hebt, hoop ik dat je aan me denkt', grapte de analist richting Ten Hag. 'Twee tickets naast elkaar, graag.' Ten Hag kon het verzoek van Keane wel waarderen. 'Dat ga ik regelen, Roy. Geen probleem.'</p>"
        ),
        ContentItem(
            _text = "<p>United rekende over twee wedstrijden met duidelijke cijfers af met Forest. Dat betekent dat de nummer vier van de Premier League zich mag opmaken voor de eerste finale sinds het seizoen 2017/18. Toen ging Chelsea er op Wembley met de FA Cup vandoor. De opmars van United is volgens Keane te danken aan Ten Hag, die duidelijk heeft doorgeselecteerd na zijn entree in Manchester.</p>"
        ),
        ContentItem(
            _text = "<p>Lionel Messi heeft zich dinsdagavond bij een select rijtje internationals gevoegd. De Argentijnse sterspeler slechtte tegen Curaçao (<a href=\"vi://article/8c55710b-69fd-4a0e-913e-aa3a7a647282\">7-0</a>) als derde speler de grens van honderd interlanddoelpunten.</p>"
        ),
        ContentItem(
            _text = "<p><a href=\"vi://article/8c55710b-69fd-4a0e-913e-aa3a7a647282\">Link only</a></p>"
        ),
        ContentItem(
            _text = "<p>Bondscoach Luis de la Fuente laat de op 13 juli 2007 geboren Yamal als rechtsbuiten beginnen in een voorhoede met verder Álvaro Morata en Nico Williams. De tiener mocht vrijdag in de uitwedstrijd tegen Georgië <a href=\"vi://external?url=https://www.news.example/nieuws/barca-parel-schrijft-op-dubbele-wijze-geschiedenis-bij-spanje\" target=\"_blank\">al invallen</a> en was als debutant toen direct trefzeker. Het toptalent van Barcelona bepaalde de eindstand op 1-7. Hij werd met zijn zestien jaar en 57 dagen de jongste doelpuntenmaker ooit bij Spanje.</p>"
        ),
        ContentItem(
            _text = "<p>Dit verhaal is afkomstig uit het Sportweekblad. Bekijk <b><a href=https://www.news.example/dezeweek>hier</a></b> wat er nog meer in de laatste editie staat.</p>"
        ),
    )
    // Same scrolling layout as the other preview, with horizontal padding_16 around every block.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = padding_16)
            .verticalScroll(
                rememberScrollState()
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The named argument contentItem selects the ContentItem overload instead of the
        // RichTextBlockItem one.
        itemList.forEach { singleContentItem ->
            NativeArticleRichTextBlockComponent(
                contentItem = singleContentItem,
                onItemClicked = { event ->
                    when (event) {
                        is OnViEventClick.Deeplink -> {
                            Toast.makeText(context, event.url, Toast.LENGTH_SHORT).show()
                        }

                        else -> {
                        }
                    }
                }
            )
        }
    }
}
