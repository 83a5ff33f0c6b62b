/*
 * Renders one article content block's HTML through PlotHtmlText and turns tapped hyperlinks into
 * click events for the caller. RichTextBlockComponent derives text color and line height from
 * whether the block is a pro introduction, then sends each tapped link to the supplied callback as
 * either a browser-launch event or a deeplink event. A preview composable stacks sample blocks in
 * a scrolling column and reports deeplink taps as a toast.
 */
package nl.vi.compose.news_detail.composable_views.component.rich_text_block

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
import nl.vi.core.constant.padding_16
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.feature.articleDetail._native.data.ContentItem

/**
 * Link routing first strips the app scheme, then checks what is left: an href wrapped in the
 * external prefix with an https target becomes that bare https address and yields LaunchBrowser,
 * an in-app article href loses its scheme and yields Deeplink with the remaining path, and a plain
 * https href passes through unchanged and yields LaunchBrowser. Any other href, including an empty
 * one, is sent as a Deeplink with whatever text is left.
 */
@Composable
fun RichTextBlockComponent(contentItem: ContentItem, onItemClicked: ((OnViEventClick) -> Unit)) {
    // Both flags must be true; a pro block that is not the introduction, or an introduction that
    // is not pro, gets the default styling.
    val isIntroPaywall = contentItem.isPro && contentItem.introduction

    // The paywall intro gets white text and a 30sp line height; other blocks use black_alt and
    // pass null for line height, leaving that choice to PlotHtmlText.
    PlotHtmlText(
        htmlText = contentItem.text,
        proIntroduction = isIntroPaywall,
        customTextColor = if (isIntroPaywall) Color.White else black_alt,
        lineHeight = if (isIntroPaywall) 30.sp else null,
        frame_modifier = Modifier.fillMaxWidth(),
        onHyperlinkClicked = {
            // Strip the app scheme; web links open in the browser, everything else is a deeplink
            val url = if (it.startsWith("vi://external?url=")) it.replace("vi://external?url=", "") else it.replace("vi://", "")
            if (url.startsWith("http://") || url.startsWith("https://"))
                onItemClicked(OnViEventClick.LaunchBrowser(url))
            else
                onItemClicked(OnViEventClick.Deeplink(url))
        },
    )
}

/**
 * Preview that renders a set of sample blocks with the real component so link handling can be
 * tried in the IDE or on a device.
 */
@Composable
@Preview(showBackground = true)
fun TestArticleRichTextBlock() {
    // The context is read here because LocalContext.current can only be read during composition,
    // and the click lambda below runs later, outside composition.
    val context = LocalContext.current

    // The samples cover plain paragraphs, in-app article links, a link wrapped in the external
    // prefix, a bare https link with an unquoted href, a link-only paragraph and a heading nested
    // inside a paragraph. Only _text is set, so the other ContentItem fields keep their defaults
    // and each block takes the non-paywall styling.
    val richTextBlocks = arrayListOf(
        ContentItem(
            _text = "<p>Manchester United plaatste zich woensdag ten koste van Nottingham Forest voor de finale van het toernooi om de League Cup (<a href=\"vi://article/8c55710b-69fd-4a0e-913e-aa3a7a647282\">2-0</a>). De&nbsp;<em>feel good</em>-factor op Old Trafford is terug, ziet Roy Keane. De analist prijst de keuzes van manager Erik ten Hag.</p>",
        ),
        ContentItem(
            _text = "<p>United rekende over twee wedstrijden met duidelijke cijfers af met Forest. Dat betekent dat de nummer vier van de Premier League zich mag opmaken voor de eerste finale sinds het seizoen 2017/18. Toen ging Chelsea er op Wembley met de FA Cup vandoor. De opmars van United is volgens Keane te danken aan Ten Hag, die duidelijk heeft doorgeselecteerd na zijn entree in Manchester.</p>",
        ),
        ContentItem(
            _text = "<p><strong>Gratis kaartjes</strong><br>In de winterstop voegde Cristiano Ronaldo zich bij het rijtje vertrekkers. Het contract van de Portugese aanvaller werd ontbonden na een spraakmakend interview met Piers&nbsp;Morgan. 'Maar ook grote spelers als Edinson Cavani gingen weg. Zij&nbsp;speelden een marginale rol en waren vooral invaller. Als ze binnen de lijnen kwamen, brachten ze niet wat verwacht werd en vonden ze dat ze eigenlijk hadden moeten beginnen. Maar als je erin komt, moet je er klaar voor zijn. Je voelde dat het energievreters waren.'</p>",
        ),
        ContentItem(
            _text = "<p><h1>2. Eredivisie investeert weining in opleiding</h1>Om meteen met het slechtste nieuws te beginnen: de Eredivisie is zijn status van opleidingscompetitie voorzichtig aan het verliezen. Om preciezer te zijn: zelfopgeleide spelers krijgen minder snel kansen dan voorheen.Tussen 2016/17 en 2019/20 daalde het percentage speelminuten voor producten van de eigen opleiding van 29,2 naar 20,2 procent. Afgelopen seizoen was een kleine opleving zichtbaar.</p>",
        ),
        ContentItem(
            _text = "<p>United neemt het in de finale van het toernooi&nbsp;om de League&nbsp;Cup op tegen Newcastle United. Tot vreugde van Keane, die hoopt op een uitnodiging voor de eindstrijd op Wembley. 'Als je nog wat tickets over hebt, hoop ik dat je aan me denkt', grapte de analist richting Ten Hag. 'Twee tickets naast elkaar, graag.' Ten Hag kon het verzoek van Keane wel waarderen. 'Dat ga ik regelen, Roy. Geen probleem.'</p>",
        ),
        ContentItem(
            _text = "<p>United rekende over twee wedstrijden met duidelijke cijfers af met Forest. Dat betekent dat de nummer vier van de Premier League zich mag opmaken voor de eerste finale sinds het seizoen 2017/18. Toen ging Chelsea er op Wembley met de FA Cup vandoor. De opmars van United is volgens Keane te danken aan Ten Hag, die duidelijk heeft doorgeselecteerd na zijn entree in Manchester.</p>",
        ),
        ContentItem(
            _text = "<p>Lionel Messi heeft zich dinsdagavond bij een select rijtje internationals gevoegd. De Argentijnse sterspeler slechtte tegen Curaçao (<a href=\"vi://article/8c55710b-69fd-4a0e-913e-aa3a7a647282\">7-0</a>) als derde speler de grens van honderd interlanddoelpunten.</p>",
        ),
        ContentItem(
            _text = "<p><a href=\"vi://article/8c55710b-69fd-4a0e-913e-aa3a7a647282\">Link only</a></p>",
        ),
        ContentItem(
            _text = "<p>Bondscoach Luis de la Fuente laat de op 13 juli 2007 geboren Yamal als rechtsbuiten beginnen in een voorhoede met verder Álvaro Morata en Nico Williams. De tiener mocht vrijdag in de uitwedstrijd tegen Georgië <a href=\"vi://external?url=https://www.sportnews.example/nieuws/barca-parel-schrijft-op-dubbele-wijze-geschiedenis-bij-spanje\" target=\"_blank\">al invallen</a> en was als debutant toen direct trefzeker. Het toptalent van Barcelona bepaalde de eindstand op 1-7. Hij werd met zijn zestien jaar en 57 dagen de jongste doelpuntenmaker ooit bij Spanje.</p>",
        ),
        ContentItem(
            _text = "<p>Dit verhaal is afkomstig uit het Sportkrant-weekblad. Bekijk <b><a href=https://www.sportnews.example/dezeweek>hier</a></b> wat er nog meer in de laatste editie staat.</p>",
        ),
    )

    // verticalScroll lets every sample be reached when the stacked blocks are taller than the
    // preview; padding_16 keeps the text off the screen edges.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.fillMaxWidth().padding(horizontal = padding_16).verticalScroll(rememberScrollState()),
    ) {
        richTextBlocks.forEach {
            // Only Deeplink events show a toast with the stripped URL; LaunchBrowser events reach
            // this lambda but trigger nothing in the preview.
            RichTextBlockComponent(contentItem = it, onItemClicked = {
                if (it is OnViEventClick.Deeplink)
                    Toast.makeText(context, it.url, Toast.LENGTH_SHORT).show()
            })
        }
    }
}
