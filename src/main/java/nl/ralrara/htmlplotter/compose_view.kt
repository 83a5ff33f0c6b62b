/*
 * Supplies composables that place HTML-formatted text in a vertical layout, plus a sample screen
 * that uses them. Both PlotHtmlText overloads declared here wrap a call to a PlotHtmlText that
 * takes a text parameter. Each puts that call in a Box inside a Column, then adds a fixed-height
 * Spacer when applySpacesBetweenParagraph is true and containsHeaders() is false for the input.
 * The short overload hands its single modifier to the Box and adds 35.dp. The long one works out a
 * full set of text styles from colour, line height and proIntroduction defaults, forwards them
 * all, and adds 10.dp. TestArticleExample feeds a list of HTML blocks, one by one, through the
 * short overload inside a scrolling column, and turns each link tap into a toast.
 */
package nl.ralrara.htmlplotter

import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import nl.ralrara.htmlplotter.custom_fonts.openSans
import nl.ralrara.htmlplotter.extensions.containsHeaders
import nl.ralrara.htmlplotter.shared.*
import nl.ralrara.htmlplotter.text_styles.*

// Renders HTML text in a column, followed by a spacer when requested and the text has no headers.
@Composable
fun PlotHtmlText(
    htmlText: String,
    modifier: Modifier = Modifier,
    applySpacesBetweenParagraph: Boolean = true,
    onHyperlinkClicked: (String) -> Unit = {},
) {
    // The outer Column always fills the width and ignores the caller's modifier. That modifier
    // goes to the Box instead, so any padding or size the caller gives affects only the text and
    // not the spacer below it. For example, with padding(horizontal = 8.dp) the text is inset by
    // 8.dp on each side. The Spacer beneath, which sets only a height, is untouched by that
    // padding.
    Column(modifier = Modifier.fillMaxWidth()) {
        // The Box is the only node that receives the caller's modifier. The inner call passes no
        // modifier of its own, so the text is sized and placed only within the constraints this
        // Box receives.
        Box(modifier = modifier) {
            // The argument name text matters here. Both PlotHtmlText functions in this file
            // declare htmlText, not text, so overload resolution binds this call to a different
            // PlotHtmlText, and it is not a call back into this function. Renaming the argument to
            // htmlText would bind it to one of the overloads in this file instead. Only the text
            // and the link callback are passed on, so the callee's own style defaults apply, and
            // applySpacesBetweenParagraph is handled at this level alone.
            PlotHtmlText(text = htmlText, onHyperlinkClicked = onHyperlinkClicked)
        }
        // Both conditions must hold for the gap to appear. With applySpacesBetweenParagraph =
        // false, no spacer is added for any input. With true, a spacer is added only when
        // containsHeaders() returns false. Example: a "<p>…</p>" string with the default true gets
        // the gap if containsHeaders() is false for it, and the same string with false gets none.
        // The check runs on the unmodified htmlText each time this composable recomposes.
        if (applySpacesBetweenParagraph && !htmlText.containsHeaders()) {
            // This overload's gap is 35.dp, taller than the 10.dp the long overload adds, so the
            // overload a caller reaches changes the spacing between blocks. The spacer sits in the
            // Column after the Box, below the text and outside the caller's modifier.
            Spacer(Modifier.height(35.dp))
        }
    }
}

// The PlotHtmlText composable lays out a column with one box that renders the html text, using
// the text styles given to it, with an optional spacer after it.

@Composable
fun PlotHtmlText(
    htmlText: String,
    proIntroduction: Boolean = false,
    customTextColor: Color = black_alt,
    lineHeight: TextUnit? = null,
    regularTextStyle: TextStyle = defaultRegularTextStyle.copy(
        color = customTextColor,
        lineHeight = lineHeight ?: DefaultLineHeight
    ),
    regularUnderlineTextStyle: TextStyle = defaultRegularUnderlineTextStyle.copy(
        color = customTextColor,
        lineHeight = lineHeight ?: DefaultLineHeight
    ),
    regularItalicTextStyle: TextStyle = defaultRegularItalicTextStyle.copy(
        color = customTextColor,
        lineHeight = lineHeight ?: DefaultLineHeight
    ),
    boldTextStyle: TextStyle = if (proIntroduction) defaultBoldTextStyle.copy(
        color = customTextColor,
        fontWeight = FontWeight.SemiBold,
        lineHeight = lineHeight ?: DefaultLineHeight
    ) else defaultBoldTextStyle.copy(color = customTextColor),
    boldUnderlineTextStyle: TextStyle = if (proIntroduction) defaultBoldUnderlineTextStyle.copy(
        color = customTextColor,
        fontWeight = FontWeight.SemiBold,
        lineHeight = lineHeight ?: DefaultLineHeight
    ) else defaultBoldUnderlineTextStyle.copy(color = customTextColor),
    boldItalicTextStyle: TextStyle = if (proIntroduction) defaultBoldItalicTextStyle.copy(
        color = customTextColor,
        fontWeight = FontWeight.SemiBold,
        lineHeight = lineHeight ?: DefaultLineHeight
    ) else defaultBoldItalicTextStyle.copy(color = customTextColor),
    italicUnderlineTextStyle: TextStyle = defaultItalicUnderlineTextStyle.copy(
        color = customTextColor,
        lineHeight = lineHeight ?: DefaultLineHeight
    ),
    hyperlinkRegularTextStyle: TextStyle = defaultHyperlinkRegularTextStyle.copy(
        lineHeight = lineHeight ?: DefaultLineHeight
    ),
    hyperlinkBoldTextStyle: TextStyle = defaultHyperlinkBoldTextStyle.copy(
        lineHeight = lineHeight ?: DefaultLineHeight
    ),
    hyperlinkItalicTextStyle: TextStyle = defaultHyperlinkItalicTextStyle.copy(
        lineHeight = lineHeight ?: DefaultLineHeight
    ),
    hyperlinkUnderlineTextStyle: TextStyle = defaultHyperlinkUnderlineTextStyle.copy(
        lineHeight = lineHeight ?: DefaultLineHeight
    ),
    header1TextStyle: TextStyle = defaultHeader1TextStyle,
    header1BoldTextStyle: TextStyle = defaultHeader1BoldTextStyle,
    header1UnderlineTextStyle: TextStyle = defaultHeader1UnderlineTextStyle,
    header1ItalicTextStyle: TextStyle = defaultHeader1ItalicTextStyle,
    header2TextStyle: TextStyle = defaultHeader2TextStyle,
    header2BoldTextStyle: TextStyle = defaultHeader2BoldTextStyle,
    header2ItalicTextStyle: TextStyle = defaultHeader2ItalicTextStyle,
    header2UnderlineTextStyle: TextStyle = defaultHeader2UnderlineTextStyle,
    header3TextStyle: TextStyle = defaultHeader3TextStyle,
    header3BoldTextStyle: TextStyle = defaultHeader3BoldTextStyle,
    header3ItalicTextStyle: TextStyle = defaultHeader3ItalicTextStyle,
    header3UnderlineTextStyle: TextStyle = defaultHeader3UnderlineTextStyle,
    header4TextStyle: TextStyle = defaultHeader4TextStyle,
    header4BoldTextStyle: TextStyle = defaultHeader4BoldTextStyle,
    header4ItalicTextStyle: TextStyle = defaultHeader4ItalicTextStyle,
    header4UnderlineTextStyle: TextStyle = defaultHeader4UnderlineTextStyle,
    header5TextStyle: TextStyle = defaultHeader5TextStyle,
    header5BoldTextStyle: TextStyle = defaultHeader5BoldTextStyle,
    header5ItalicTextStyle: TextStyle = defaultHeader5ItalicTextStyle,
    header5UnderlineTextStyle: TextStyle = defaultHeader5UnderlineTextStyle,
    header6TextStyle: TextStyle = defaultHeader6TextStyle,
    header6BoldTextStyle: TextStyle = defaultHeader6BoldTextStyle,
    header6ItalicTextStyle: TextStyle = defaultHeader6ItalicTextStyle,
    header6UnderlineTextStyle: TextStyle = defaultHeader6UnderlineTextStyle,
    applySpacesBetweenParagraph: Boolean = true,
    frame_modifier: Modifier = Modifier.fillMaxWidth(),
    text_modifier: Modifier = Modifier.fillMaxWidth(),
    onHyperlinkClicked: (String) -> Unit = {}
) {
    // The defaults follow fixed rules. Hyperlink styles never take customTextColor. The six header
    // levels take neither customTextColor nor lineHeight. A null lineHeight falls back to
    // DefaultLineHeight. The bold, bold underline and bold italic defaults get SemiBold and the
    // line height only when proIntroduction is true; otherwise only their colour changes.
    // frame_modifier sizes this outer column, while text_modifier is passed separately to the
    // inner text, and both default to full width.
    Column(
        modifier = frame_modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The Box takes no modifier, so it wraps its content. Its width comes from text_modifier
        // on the inner text, which defaults to fillMaxWidth. TopStart pins the content to the top
        // start corner whenever the Box is larger than the text, which matches the Column's Top
        // and Start settings.
        Box(contentAlignment = Alignment.TopStart) {
            // Every resolved style is forwarded by name, one to one, with text_modifier passed as
            // modifier. proIntroduction, customTextColor and lineHeight are not forwarded; they
            // act only through the default expressions. Kotlin evaluates those in parameter order,
            // so the three must stay declared before the styles that read them. A style the caller
            // passes explicitly replaces its default whole: passing boldTextStyle means
            // customTextColor, lineHeight and proIntroduction no longer affect bold text. As in
            // the short overload, the name text binds this call to another PlotHtmlText, not to
            // this function.
            PlotHtmlText(
                text = htmlText,
                regularTextStyle = regularTextStyle,
                regularUnderlineTextStyle = regularUnderlineTextStyle,
                regularItalicTextStyle = regularItalicTextStyle,
                boldTextStyle = boldTextStyle,
                boldUnderlineTextStyle = boldUnderlineTextStyle,
                boldItalicTextStyle = boldItalicTextStyle,
                italicUnderlineTextStyle = italicUnderlineTextStyle,
                hyperlinkRegularTextStyle = hyperlinkRegularTextStyle,
                hyperlinkBoldTextStyle = hyperlinkBoldTextStyle,
                hyperlinkItalicTextStyle = hyperlinkItalicTextStyle,
                hyperlinkUnderlineTextStyle = hyperlinkUnderlineTextStyle,
                header1TextStyle = header1TextStyle,
                header1BoldTextStyle = header1BoldTextStyle,
                header1UnderlineTextStyle = header1UnderlineTextStyle,
                header1ItalicTextStyle = header1ItalicTextStyle,
                header2TextStyle = header2TextStyle,
                header2BoldTextStyle = header2BoldTextStyle,
                header2ItalicTextStyle = header2ItalicTextStyle,
                header2UnderlineTextStyle = header2UnderlineTextStyle,
                header3TextStyle = header3TextStyle,
                header3BoldTextStyle = header3BoldTextStyle,
                header3ItalicTextStyle = header3ItalicTextStyle,
                header3UnderlineTextStyle = header3UnderlineTextStyle,
                header4TextStyle = header4TextStyle,
                header4BoldTextStyle = header4BoldTextStyle,
                header4ItalicTextStyle = header4ItalicTextStyle,
                header4UnderlineTextStyle = header4UnderlineTextStyle,
                header5TextStyle = header5TextStyle,
                header5BoldTextStyle = header5BoldTextStyle,
                header5ItalicTextStyle = header5ItalicTextStyle,
                header5UnderlineTextStyle = header5UnderlineTextStyle,
                header6TextStyle = header6TextStyle,
                header6BoldTextStyle = header6BoldTextStyle,
                header6ItalicTextStyle = header6ItalicTextStyle,
                header6UnderlineTextStyle = header6UnderlineTextStyle,
                modifier = text_modifier,
                onHyperlinkClicked = onHyperlinkClicked
            )
        }

        // Add spacers only when applying spaces between paragraphs and the html has no headers
        if (applySpacesBetweenParagraph && !htmlText.containsHeaders()) {
            // The gap here is 10.dp, against 35.dp in the short overload. Traced with the defaults
            // (applySpacesBetweenParagraph = true): for htmlText where containsHeaders() is false,
            // the column holds the text box followed by a 10.dp spacer. Where containsHeaders() is
            // true, the column holds only the box. The spacer sits in the outer Column, so
            // frame_modifier bounds it and text_modifier does not.
            Spacer(Modifier.height(10.dp))
        }
    }
}

// Sample article screen: a title, a note and the article's rich text blocks,
// each plotted through PlotHtmlText with a toast for tapped links.
@Composable
fun TestArticleExample() {
    // Read the context here, during composition. The onHyperlinkClicked lambda runs later, on a tap, outside
    // composition, where a CompositionLocal cannot be read. The lambda captures this value
    // instead.
    val context = LocalContext.current

    // Each string is one block: a paragraph or an h2 heading, in the order they appear on screen.
    // Inline markup such as em and entities such as &nbsp; stay inside the string. Triple-quoted
    // raw strings need no escaping for quotes or backslashes. A dollar sign still starts a Kotlin
    // template, though, so a literal one must be written as ${'$'}. The list is built again
    // whenever this function recomposes. That is cheap because it holds only literals.
    val content = listOf(
        """<p>PSV heeft met Ricardo Pepi de verpersoonlijking van de&nbsp;<em>American Dream</em> naar Eindhoven gehaald. <em>Met geloof en keihard werken kan ik alles bereiken en iedere tegenslag maakt me sterker,</em> is het credo van de twintigjarige spits. Balkrant Example sprak met betrokkenen over het karakterbeest, zijn carrière, zijn doelpunteninstinct en zijn stap naar PSV.</p>""",
        """<p>PSV is de laatste tien jaar niet heel erg gelukkig geweest met het betalen van forse transfersommen voor spelers. Hirving Lozano was nog een voltreffer, net als Ibrahim Sangaré, maar van Adam Maher, Gastón Pereiro, Maxi Romero, Timo Baumgartl, Bruma en Phillipp Max kunnen we dat bijvoorbeeld niet zeggen.</p>""",
        """<h2>Mentaliteit</h2>""",
        """<p>Voor Ricardo Pepi betaalt PSV opnieuw een bedrag dat met de nodige bonussen richting de tien miljoen euro gaat. Of de jonge spits slaagt in Eindhoven en in het typische <em>Bosz-Ball</em> past – het aanvallende, dominante voetbal dat Peter Bosz wil spelen – is afwachten. Wél heeft PSV de zekerheid dat de Amerikaan daar werkelijk alles aan gaat doen. Op basis van dat karakter en zijn instinct voor het doel is zijn landgenoot en technisch directeur Earnest Stewart toch bereid zo veel geld voor Pepi neer te tellen.</p>""",
        """<p>Over de nieuwe PSV-spits gaat het verhaal dat hij in zijn jeugd een straf kreeg die zijn mentaliteit veranderde. Op een dag kwam hij thuis, de jongen zal ongeveer elf jaar oud zijn geweest, met niet al te beste schoolresultaten. Dat pikte zijn strenge vader Daniel niet. De consequentie was dat Pepi even geen wedstrijden mocht voetballen voor het filiaal van de FC Dallas Academy in El Paso, op de Amerikaans-Mexicaanse grens. Een paar trainers hoopten nog op clementie van Pepi Senior, toen die echter onverbiddelijk bleef, kwam coach Omar Morin met een alternatief.</p>""",
        """<p>Een week lang moest Pepi iedere dag naar de training komen. Hij mocht niet meedoen, alleen maar kijken. Die straf raakte het jochie zo mogelijk nog harder en het werd een van de ergste weken in zijn leven. Pepi had zijn les geleerd. Natuurlijk wilde hij profvoetballer worden, zijn vader hielp hem daar ook bij, maar mocht dit niet lukken dan was school wel superbelangrijk. Daar mocht niet te lichtzinnig over worden gedacht. Met hele slechte cijfers is Pepi nooit meer thuisgekomen.</p>""",
        """<p><em>De familie Pepi.</em></p>""",
        """<h2>Mobile home</h2>""",
        """<p>De anekdote tekent niet alleen het karakter van Pepi, maar schetst ook deels hoe hij is opgegroeid. Met Mexicaanse ouders werd hij geboren in El Paso, Texas, dat tot de allerarmste regio’s van Amerika behoort. Hij groeide op in San Elizario. Daar speelde het leven zich door de week af, in het weekend ging het gezin de brug over de Rio Grande over om naar familie direct aan de andere kant in Ciudad Juárez in Mexico te gaan.</p>""",
        """<p>De eerste jaren van Pepi’s jeugd, tot zijn achtste, woonde de familie in een <em>mobile home</em> op een stuk grond dat ze hadden gekocht. Moeder Annette was schoonmaakster, vader Daniel werkte in de bouw. Van maandag tot en met donderdag in diensten van tien uur. De jonge Pepi hielp mee in de huishouding, kookte soms, haalde zijn zusje van school en hielp zijn broertje met huiswerk. In de weekenden bouwde Daniel aan hun eigen huis en de carrière van zijn zoon. Keihard werken, niet zeuren, je eigen kansen creëren, die pakken en ze niet verkloten, waren de belangrijkste lessen die Pepi senior zoon Ricardo meegaf tijdens lange trainingssessies samen. Week in week uit, jaar na jaar. Dat dit niet zachtzinnig ging, is bekend, dat het altijd uit liefde was ook. Daniel zag namelijk het talent van zijn zoon en daarmee ook de weg naar sportief succes en een financieel beter leven. Dat was de reden dat Daniel de jonge Ricardo voortdurend pushte.</p>""",
        """<p>‘Mijn vader was in mijn jeugd mijn trainer’, vertelt Pepi in een special van FC Groningen. ‘Hij hield gewoon van het spelletje en zo is het steeds doorgegeven aan mij, mijn broertje en mijn zusje. Er waren zeker momenten dat ik de druk van mijn vader wel heb gevoeld. Als hij het gevoel had dat ik er niet alles uit haalde, dan haalde hij me zo van het veld en reden we naar huis. “Als je niet wil voetballen, ga ik hier mijn tijd niet verdoen”, zei hij dan. Hij liet me dan mijn tenue en mijn schoenen weggooien. Dat was een teken dat ik zijn tijd niet moest verspillen. Hij zei dat ik te getalenteerd was om zomaar wat aan te klooien.’</p>""",
        """<h2>FC Dallas</h2>""",
        """<p>Pepi kweekte door de opvoeding zijn ongebreidelde arbeidsethos en een absolute winnaarsmentaliteit die hem nu kenmerken en waarvoor hij ook steevast wordt geroemd.</p>""",
        """<p>Ook André Zanotta, technisch directeur van FC Dallas, prijst die instelling van de spits. Op dertienjarige leeftijd verliet Pepi het gezin om in Frisco in de academy van de MLS-club te gaan spelen. Het kostte de tiener veel tranen, maar hij wilde er alles aan doen om zijn dromen uit te laten komen. Zijn ouders waren net zo verdrietig, het voelde alsof ze een ledemaat misten. En jaar later verlieten ze daarom het huis dat Daniel met zijn eigen handen had gebouwd, zodat het gezin herenigd zou worden.</p>""",
        """<p>‘Het ging vanaf toen eigenlijk heel snel’, zegt Zanotta, die in zijn kantoor een ingelijst en gesigneerd shirt van Pepi heeft hangen. ‘Ricardo is gewoon speciaal, klaar. Zijn absolute topsportmentaliteit is bijzonder. Hij is een winnaar, een speler met een enorme drive en het constante verlangen om iedere dag beter te worden. En wat ik zo mooi vind, is dat dit altijd gepaard gaat met ontzettend veel plezier en liefde voor het spel. Je ziet dit altijd en iedere dag bij hem. Of het nu op training is, of als hij een partijtje speelt met vrienden; zijn passie voor voetbal is ongekend. Het gaat Ricardo niet om het geld, maar om het spel.’</p>""",
        """<p>De technisch directeur roemt ook wapens als snelheid en kracht die Pepi heeft als spits en zijn instinct om makkelijk doelpunten te maken. ‘Dat was natuurlijk al snel zichtbaar’, zegt Zanotta. ‘Ricardo was de eerste die een officieel contract kreeg bij North Texas SC in december 2018. Dat is het reserveteam van FC Dallas dat kort daarvoor was opgericht. In zijn eerste wedstrijd als prof maakte Ricardo direct een hattrick. We gaven hem al snel de mogelijkheid bij het eerste te trainen en na zes maanden hadden we genoeg gezien en hebben we hem een contract bij FC Dallas gegeven. De rest is bekend, in zijn eerste volledige jaar scoorde Ricardo als achttienjarige dertien keer in 31 wedstrijden, werd hij verkozen tot MLS-Talent van het Jaar en werd hij Amerikaans international.’</p>""",
        """<p>In hetzelfde kantoor als waar Zanotta nu zit, probeerde Gerardo Torrado, de technisch directeur van de Mexicaanse bond destijds Pepi met een Powerpoint-presentatie te overtuigen voor Mexico te kiezen. ‘WK-deelname in Qatar werd hem in het vooruitzicht gesteld en hij moest als nummer 9 van Mexico de grote ster van het WK 2026 worden dat in onze landen wordt georganiseerd’, zegt Zanotta. ‘We hebben toen de Amerikaanse bond gebeld dat ze een beetje haast moesten maken en gelukkig deden ze dat, haha. Bij zijn debuut voor Amerika tegen Honduras scoorde Ricardo direct en gaf hij twee assists.’</p>""",
        """<h2>FC Augsburg</h2>""",
        """<p>Dat Pepi tegen de droom van zijn Mexicaanse ouders in voor Amerika koos, zegt veel over zijn eigenwijze en zelfbewuste persoonlijkheid. Dat de voetballer na één echt topseizoen in de MLS al op zo’n jonge leeftijd voor FC Augsburg en de Bundesliga koos ook. Na twee treffers in zijn tweede interland waren alle Amerikaanse voetballiefhebbers volgens de FC Dallas-fans inmiddels op de <em>Pepi-hype train</em> gestapt. Het leverde de voetballer de bijnaam <em>El Tren</em> op.</p>""",
        """<p>‘Ik was bij Santos betrokken bij de deal van Neymar naar Barcelona en bij Grêmio bij de transfer van Arthur Melo die ook naar Barcelona ging’, vertelt Zanotta. ‘Bij Ricardo ging het eigenlijk net zo, we kregen al snel veel concrete aanbiedingen van goede clubs in Europa. We wilden hem eigenlijk niet laten gaan en hem in elk geval nog een jaar bij ons houden. Het was bovendien het jaar van het WK en bij ons zou hij alles spelen en zich door kunnen ontwikkelen. Ik heb geprobeerd Ricardo en zijn vader te overtuigen, maar ze vroegen de garantie dat dezelfde clubs in de zomer weer zouden komen. Die kon ik natuurlijk niet geven, in het voetbal is nooit iets honderd procent zeker. Toen besloten ze te gaan. Het bod van Augsburg (een recordbedrag van 16,8 miljoen) was voor ons het beste en ik denk voor hen ook.’</p>""",
        """<p>Uiteraard bleef Zanotta Pepi volgen, maar ins en outs over waarom de spits niet slaagde bij de Bundesliga-club kent hij niet. ‘We groeien met de MLS snel qua niveau, maar we zitten nog niet op hetzelfde level als de Bundesliga’, zegt Zanotta, die het vertrek van Pepi een risico vond. ‘Toen hij in januari 2022 ging, was hij net negentien geworden. Hij heeft tijd nodig zich aan te passen aan alles dat nieuw is. Die tijd hebben ze hem bij Augsburg wellicht niet gegeven.’</p>""",
        """<p>Frank Linkesch kan dat deels beamen, de journalist van het Duitse voetbalmedium <em>Kicker</em> volgde de verrichtingen van Pepi bij Augsburg. ‘Klaus Hofmann, destijds president van Augsburg, wilde Pepi asboluut hebben’, zegt Linkesch. ‘Maar van trainer Markus Weinzierl kreeg hij niet al te veel kansen en speeltijd. Hij heeft hem een beetje genegeerd. Dat is voor een jongen van net negentien uit een ander land met die hoge verwachtingen door het dure prijskaartje natuurlijk niet prettig. Pepi kwam in een nieuw land in een betere competitie terecht bij een club die tegen degradatie vocht. Dat was lastig en ik denk dat iedereen zich een andere voorstelling van zijn komst had gemaakt. Pepi zelf ook, hij wilde alles spelen, maar was nog niet zo ver dat hij een directe versterking voor de Bundesliga zou zijn. Als ze zich goed om hem hadden bekommerd zodat hij zich goed had gevoeld in Augsburg, dan had hij zijn geld op termijn wellicht waard kunnen maken. Nu was het al heel snel duidelijk dat hij toen hij eenmaal bij Groningen zat, hij zeker niet meer terug wilde komen. Augsburg was een kort hoofdstuk en niet succesvol.’</p>""",
        """<h2>FC Groningen</h2>""",
        """<p>De manier waarop Pepi bij FC Groningen kwam, zegt volgens de man die hem naar de club haalde veel over de voetballer en de mens Pepi. ‘Op de slotdag van de transferwindow raakten we Jørgen Strand Larsen kwijt’, zegt Mark-Jan Fledderus, voormalig technisch directeur van FC Groningen. ‘We konden direct schakelen omdat we via een zaakwaarnemer al eerder contact hadden gehad met Ricardo Pepi. Maar hij mocht eigenlijk niet weg en Augsburg deed heel moeilijk over zaken als huursom en salaris. Maar Pepi wilde per se vertrekken. Hij is in de auto gestapt en naar Groningen gereden. De deal was nog helemaal niet rond, maar tegen zijn club zei hij: “Ik ga daarnaartoe, punt”. Ricardo weet heel goed wat hij wil en daar doet hij dan ook alles voor.’</p>""",
        """<p>Fledderus was al snel onder de indruk van Pepi. ‘Hij mag dan nog erg jong zijn, maar hij is heel erg volwassen voor zijn leeftijd. Echt een persoonlijkheid. Ik ken veel jonge voetballers, maar niet eerder kwam ik zo’n zelfverzekerde en zelfbewuste tiener tegen. Hij is ontzettend overtuigd van zichzelf, maar tegelijk ook heel beleefd, sociaal en volwassen. Hij doet geen gekke dingen die zijn leeftijdsgenoten nog weleens kunnen doen. Ik heb heel prettig met hem gewerkt.’</p>""",
        """<p>Pepi zat op een dood spoor in Augsburg, maar in Groningen kwam <em>El Tren</em> weer goed op stoom. Oneerbiedig gezegd was Pepi afgelopen seizoen een bloeiende roos op een mesthoop. De FC degradeerde na een in alle opzichten triest seizoen, maar Pepi floreerde juist als in zijn beste dagen bij FC Dallas. Zo scoorde hij direct vijf keer in zijn eerste zes wedstrijden. ‘Mijn stap naar Groningen heeft me weer levend gemaakt’, zei de spits er zelf over. ‘Hij is een vechter en een keiharde werker’, zegt Fledderus. ‘En zijn afwerking is echt bizar goed, dat zeiden de trainers na twee dagen al. Pepi is een killer voor het doel. In 29 wedstrijden scoorde hij twaalf keer en dat uit heel weinig kansen. Pepi is duidelijk een <em>overperformer</em> qua expected goals.’&nbsp;Hij scoorde vier keer meer dan op basis van de kansen verwacht mocht worden.</p>""",
        """<h2>PSV</h2>""",
        """<p>Bij PSV lijkt Pepi in eerste instantie de tweede spits te worden achter aanvoerder Luuk de Jong. Last van druk heeft de Amerikaan niet. ‘Ik ben heel veel bezig met het mentale aspect van voetbal en ik denk veel na over druk’, zei hij voor de camera van FC Groningen. ‘Maar druk is als je ’s avonds geen eten op tafel kunt zetten voor je kinderen. Doen wat je leuk vindt voor zeventigduizend mensen niet.’</p>""",
        """<p>Dennis van der Ree maakt zich over de instelling van Pepi dan ook geen zorgen, wel is hij heel nieuwsgierig of de Amerikaan het niveau in Eindhoven aan kan. Van der Ree werkte in Groningen als trainer een heel jaar met Pepi. ‘Ik ben heel benieuwd naar zijn verrichtingen bij PSV’, zegt hij. ‘In en rond het strafschopgebied is Ricardo dodelijk, maar hij kiest ook zijn eigen pad. We hebben hem geprobeerd te leren dat hij als spits soms naar de eerste paal moet trekken, zodat hij in zijn rug ruimte maakt voor een ander, maar hij gaat dan toch zijn eigen weg. Moet je dat instinct proberen te veranderen of juist niet? Daar moeten ze bij PSV een antwoord op vinden. Daarnaast moet Ricardo zijn techniek en het meevoetballen in de kleine ruimte bij PSV verbeteren. Dat ging bij ons al wat beter, maar dat niveau moet zeker omhoog. Hij heeft er in elk geval de juiste instelling en het vermogen voor. Bij FC Groningen deed hij na iedere training nog extra dingen en ging hij altijd als laatste van het trainingsveld.’</p>""",
        """<p>Fledderus valt Van der Ree bij in diens analyse: ‘Voetballend is Ricardo nog niet top. Ik heb de recente analyse van BE over hem gelezen en dat vond ik wel kloppen. De aannames van Pepi, het spel in de kleine ruimte en zijn keuzes zijn nog niet altijd goed. Zeker niet als het spel zich op het middenveld afspeelt. Dan is hij ook niet altijd goed met het hoofd. Maar het gekke is dat zodra hij in het zestienmetergebied is, zijn aannames wél goed zijn en hij dan wél goed kan koppen. Pepi heeft een enorm <em>Torinstinct,</em> gigantische focus voor het doel, dan ruikt hij bloed en maakt hij het ook af. En bij PSV gaat hij meer kansen krijgen dan bij FC Groningen.’</p>""",
        """<p>Zanotta kent geen enkele twijfel of Pepi slaagt bij PSV. ‘Ik ben allereerst heel opgewonden over de stap van Ricardo naar PSV’, aldus de technisch directeur van FC Dallas. ‘Hij heeft de kwaliteiten te slagen bij een topclub in Nederland. Dat het PSV is geworden, doet mij persoonlijk extra deugd. Ik ben Braziliaan, dus ik heb zo veel mooie herinneringen aan Romário en Ronaldo bij PSV. Dat er nu dus weer een nummer 9 daarheen gaat die ik goed ken, vind ik heel mooi.’</p>""",
        """<p>Volgens Zanotta is PSV de juiste vervolgstap in de carrière van Pepi. ‘Ricardo is er klaar voor, dat is hij eigenlijk altijd voor iedere nieuwe uitdaging. Inmiddels kent hij de Eredivisie goed en is hij gewend aan de Nederlandse cultuur en het voetbal. Dat is een groot voordeel. Ricardo houdt ervan om uit zijn comfortzone te komen en grote challenges aan te gaan. Hij krijgt nu een groot platform om zich als topspits te tonen, met ook Europees voetbal en misschien zelfs de Champions League. Voor PSV is dit echt een goede deal, want Eindhoven is niet zijn eindstation. Ricardo gaat echt nog de stap maken richting de Premier League of terug naar een topclub in de Bundesliga.’</p>""",
    )

    // The scroll state comes from rememberScrollState, so the scroll position survives
    // recomposition of this function; a new ScrollState on each pass would reset it to the top.
    // verticalScroll gives the column unbounded height to measure its children in. Column composes
    // items eagerly, so every block is composed and measured at once, including those off screen.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        // A plain caption in dark grey above the title. It and the two Text items after it use
        // Material Text directly rather than the HTML path, so any tags in these strings would be
        // shown as literal characters.
        Text(
            text = "Pro Article with Title:",
            modifier = Modifier.fillMaxWidth(),
            color = Color.DarkGray,
        )
        // The title differs from the caption in colour, weight and the openSans family. No font
        // size is set here, so its size comes from the surrounding default text style, the same as
        // the caption's.
        Text(
            text = "Waarom Ricardo Pepi een doorslaand succes kan worden bij PSV",
            modifier = Modifier.fillMaxWidth(),
            color = Color.Black,
            fontWeight = FontWeight.Bold,
            fontFamily = openSans,
        )
        // The note is the only text in this heading group with an explicit size, 12.sp, so it
        // reads smaller than the caption and title above it.
        Text(
            text = "Note: These are only the plotting of the 'rich text' blocks",
            modifier = Modifier.fillMaxWidth(),
            color = Color.DarkGray,
            fontSize = 12.sp
        )

        // A fixed 20.dp gap separates the heading texts from the first HTML block. After that,
        // blocks get their vertical spacing from PlotHtmlText alone.
        Spacer(Modifier.height(20.dp))

        // Each string is plotted in list order, one call per block. The named argument modifier
        // exists only on the short PlotHtmlText, so every block goes through that overload. The
        // 8.dp horizontal padding therefore lands on its inner Box, and any block for which
        // containsHeaders() is false is followed by a 35.dp spacer. If containsHeaders() is true
        // for an h2 block, no spacer follows it, and the next paragraph sits directly beneath. The
        // calls are not keyed, so Compose matches each block to the previous composition by its
        // position in the loop.
        content.forEach {
            // Padding is horizontal only, which leaves the vertical spacing between blocks to
            // PlotHtmlText. On a link tap, onHyperlinkClicked receives the link and shows it in a short toast,
            // using the context captured above.
            PlotHtmlText(
                htmlText = it,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp),
                onHyperlinkClicked = { link ->
                    Toast.makeText(context, "hyperlink url: $link", Toast.LENGTH_SHORT).show()
                },
            )

        }


    }
}
