/*
 * Renders an article paywall block from a ContentItem and hands every tap to the caller through a
 * callback. PaywallComponent builds a black, full-width panel that holds a title, then an optional
 * teaser, an optional price and prefix, an optional subscribe button and an optional login line.
 * Each optional part appears only when its text is not blank. The component does not navigate
 * itself: the subscribe button emits a fixed Deeplink event and the login text emits Login, so the
 * caller chooses the action. TestPaywallComponent is a preview that stacks four sample items in a
 * scrolling column and shows a Toast for deeplink events.
 */
package nl.vi.compose.news_detail.composable_views.component.paywall_block

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.compose.custom_colors.blue
import nl.vi.compose.util.getAppString
import nl.vi.core.constant.padding_12
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_24
import nl.vi.core.constant.padding_4
import nl.vi.core.constant.padding_48
import nl.vi.core.constant.padding_8
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_16
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_16_with_underline
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_18
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_16
import nl.vi.core.viAppTheme.ui.typoGraphy.yrsaMedium_36
import nl.vi.core.viAppTheme.ui.typoGraphy.yrsaMedium_72
import nl.vi.feature.articleDetail._native.data.ContentItem

/**
 * Stateless apart from the remembered interaction source, so what it shows depends only on
 * contentItem's strings. Whitespace-only strings count as blank, so the part they belong to is
 * left out.
 */
@Composable
fun PaywallComponent(
    contentItem: ContentItem,
    onItemClicked: (OnViEventClick) -> Unit,
) {
    // One interaction source, kept across recompositions by remember, is shared by the subscribe
    // button and both clickable login texts. Their indication is null, so a press gives no ripple
    // or highlight.
    val mutualSource = remember {
        MutableInteractionSource()
    }
    // The outer column only paints the black background across the full width; all spacing comes
    // from the inner column.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Color.Black),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // spacedBy puts 24 units of padding between the three groups (title, pricing, actions).
        // Omitted children take no space, so a group that renders nothing still leaves an empty
        // column with gaps on both sides.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = padding_16,
                    vertical = padding_24,
                ),
            verticalArrangement = Arrangement.spacedBy(padding_24),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            //title and subtitle
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
            ) {
                // The title is the only element shown unconditionally, even when it is blank.
                Text(
                    text = contentItem.title,
                    style = yrsaMedium_36,
                    color = Color.White,
                    textAlign = TextAlign.Center,
                    modifier = Modifier
                )

                // Article read Tile
                if (contentItem.textInTeaser.isNotBlank()) {
                    // The teaser fills the width so long centered text wraps across the whole
                    // panel rather than at the title's width.
                    Text(
                        text = contentItem.textInTeaser,
                        style = openSansRegular_16,
                        color = Color.White,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }

            // Pricing tile
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
            ) {
                // Article Price tag
                if (contentItem.newPrice.isNotBlank()) {
                    // The price is shown exactly as supplied; no currency symbol or formatting is
                    // added here.
                    Text(
                        text = contentItem.newPrice,
                        style = yrsaMedium_72,
                        color = blue,
                        textAlign = TextAlign.Center,
                    )
                }

                // Article Price prefix
                if (contentItem.prefix.isNotBlank()) {
                    // The top padding separates the prefix from the large price text above it. If
                    // the price is blank, the prefix still keeps this gap.
                    Text(
                        text = contentItem.prefix,
                        style = openSansRegular_16,
                        color = Color.White,
                        textAlign = TextAlign.Center,
                        modifier = Modifier.padding(top = padding_8)
                    )
                }
            }

            // This group holds the actions. Either line can be missing on its own, because each
            // has its own blank check.
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally,
                modifier = Modifier
            ) {
                // Pricing subscribe Button
                if (contentItem.textSubscribeButton.isNotBlank()) {
                    // The button is a fixed 45 high with rounded corners of 24. Its width comes
                    // from the text plus 48 units of horizontal padding on each side. Tapping it
                    // always sends the same hard-coded subscription deeplink, whatever the item's
                    // content.
                    Column(
                        modifier = Modifier
                            .background(
                                color = Color.White,
                                shape = RoundedCornerShape(24.dp)
                            )
                            .height(45.dp)
                            .clickable(
                                interactionSource = mutualSource,
                                indication = null,
                                onClick = {
                                    onItemClicked(OnViEventClick.Deeplink("vi://page/subscription/vi_pro_1m"))
                                }
                            ),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start

                    ) {
                        // horizontalAlignment is Start, but the column wraps its content, so the
                        // padded text still sits centered inside the white pill.
                        Text(
                            text = contentItem.textSubscribeButton,
                            style = openSansBold_18,
                            color = blue,
                            textAlign = TextAlign.Center,
                            modifier = Modifier.padding(horizontal = padding_48)
                        )
                    }

                }
                // Pricing login
                if (contentItem.loginText.isNotBlank()) {
                    // Bottom alignment keeps the regular and the bold underlined texts on a shared
                    // bottom edge when their heights differ.
                    Row(
                        horizontalArrangement = Arrangement.Start,
                        verticalAlignment = Alignment.Bottom,
                        modifier = Modifier
                                .padding(top = padding_12)
                    ) {
                        // The login word is read from app resources, so which branch below runs
                        // depends on the active locale's string as well as on loginText.
                        val loginStr = getAppString(R.string.login)
                        // Ignoring case, there are three outcomes. If loginText ends with the
                        // login word, the text is split into plain text and a clickable word. If
                        // the word only appears somewhere inside, the whole line becomes the
                        // clickable link. If the word is missing, the line is plain text and has
                        // no tap target.
                        if (contentItem.loginText.endsWith(loginStr, true)) {
                            // replace removes every case-insensitive occurrence of the login word,
                            // not just the one at the end. For a login word "Log in", the text "Al
                            // een account? Log in" leaves "Al een account? " with its trailing
                            // space.
                            Text(
                                text = contentItem.loginText.replace(loginStr,"",true),
                                style = openSansRegular_16,
                                color = Color.White,
                                textAlign = TextAlign.Center
                            )
                            // The link shows the resource spelling of the word, not the casing
                            // used in loginText, so "log in" in the data would be shown as the
                            // resource text. The start padding of 4 adds to any space left at the
                            // end of the preceding text.
                            Text(
                                text = loginStr,
                                style = openSansBold_16_with_underline,
                                color = blue,
                                textAlign = TextAlign.Center,
                                modifier = Modifier
                                    .padding(start = padding_4)
                                    .clickable(
                                        interactionSource = mutualSource,
                                        indication = null,
                                        onClick = {
                                            onItemClicked(OnViEventClick.Login)
                                        }
                                    )
                            )
                        }else if (contentItem.loginText.contains(loginStr,true)){
                            // When the word is not at the end, the row keeps the original wording
                            // and order. The whole string is styled as the link, and a tap
                            // anywhere on it emits Login.
                            Text(
                                text = contentItem.loginText,
                                style = openSansBold_16_with_underline,
                                color = blue,
                                textAlign = TextAlign.Center,
                                modifier = Modifier
                                    .padding(start = padding_4)
                                    .clickable(
                                        interactionSource = mutualSource,
                                        indication = null,
                                        onClick = {
                                            onItemClicked(OnViEventClick.Login)
                                        }
                                    )
                            )
                        } else {
                            // No click handler here, so a loginText without the login word never
                            // produces a Login event.
                            Text(
                                text = contentItem.loginText,
                                style = openSansRegular_16,
                                color = Color.White,
                                textAlign = TextAlign.Center
                            )
                        }
                    }

                }
            }

        }
    }
}


/**
 * Only title, textInTeaser, newPrice, prefix, textSubscribeButton and loginText are rendered.
 * oldPrice, text and image in these samples have no effect on the output.
 */
@Preview(showBackground = true)
@Composable
fun TestPaywallComponent() {
    //Paywall component
    val data =
        ContentItem(
            _title = "Word nu met 2 klikken lid van VI PRO",
            _image = "https://staging.example/",
            _newPrice = "\u20ac5,-",
            _prefix = "Profiteer nu",
            _textSubscribeButton = "Gratis doorlezen",
            _textInTeaser = "Registreer nu en lees:",
            _loginText = "Al een account? Log in",
        )

    //not pro Paywall component
    val data2 =
        ContentItem(
            _title = "Word nu met 2 klikken lid van VI PRO",
            _image = "https://staging.example/",
            _newPrice = "\u20ac5,-",
            _prefix = "Profiteer nu",
            _textSubscribeButton = "Gratis doorlezen",
            _textInTeaser = "Registreer nu en lees:",
            _loginText = " Log in al een account?",
        )

    //limit reached Paywall component
    val data3 =
        ContentItem(
            _title = "Maak nu je transfer naar VI PRO",
            _image = "https://staging.example/",
            _oldPrice = "10",
            _newPrice = "8,-",
            _prefix = "Profiteer nu",
        )

    //suspended Paywall component
    val data4 =
        ContentItem(
            _title = "Oeps.",
            _image = "https://staging.example/",
            _text = "Je VI-lidmaatschap is op dit moment inactief. Als je hulp nodig hebt bij het activeren hiervan kan je contact opnemen met onze klantenservice via service@support.example of telefoonnummer (012) 345 6789.",
            _prefix = "Contact"
        )
    // Read once at composition so the Toast calls in the click lambdas have a Context to use.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            "Non pro example",
            modifier = Modifier.fillMaxWidth(),
            style = openSansBold_16,
            textAlign = TextAlign.Center,
            color = Color.Black
        )
        // First sample: its login text ends with the login word, which shows the split
        // plain-text-plus-link layout. The handler reacts only to Deeplink, so Login taps do
        // nothing in the preview.
        PaywallComponent(contentItem = data) {
            when (it) {
                is OnViEventClick.Deeplink -> {
                    Toast.makeText(context, "Deeplink with url: ${it.url}", Toast.LENGTH_SHORT).show()
                }
                else -> {

                }
            }
        }
        // Spacers separate the samples because each PaywallComponent fills the width with its own
        // black background.
        Spacer(modifier = Modifier.height(15.dp))

        Text(
            "Non pro 2 example",
            modifier = Modifier.fillMaxWidth(),
            style = openSansBold_16,
            textAlign = TextAlign.Center,
            color = Color.Black
        )
        // Second sample: its login word sits at the start of the text, so the contains branch
        // shows the whole line as one link.
        PaywallComponent(contentItem = data2) {
            when (it) {
                is OnViEventClick.Deeplink -> {
                    Toast.makeText(context, "Deeplink with url: ${it.url}", Toast.LENGTH_SHORT).show()
                }
                else -> {

                }
            }
        }
        Spacer(modifier = Modifier.height(15.dp))

        Text(
            "Limit reached example",
            modifier = Modifier.fillMaxWidth(),
            style = openSansBold_16,
            textAlign = TextAlign.Center,
            color = Color.Black
        )
        // Third sample: it passes no teaser, button or login text, so those parts depend on
        // ContentItem's own defaults and show only if those defaults are not blank.
        PaywallComponent(contentItem = data3) {
            when (it) {
                is OnViEventClick.Deeplink -> {
                    Toast.makeText(context, "Deeplink with url: ${it.url}", Toast.LENGTH_SHORT).show()
                }
                else -> {

                }
            }
        }
        Spacer(modifier = Modifier.height(15.dp))

        Text(
            "suspended example",
            modifier = Modifier.fillMaxWidth(),
            style = openSansBold_16,
            textAlign = TextAlign.Center,
            color = Color.Black
        )
        // Fourth sample: it sets no price, so the price area can show only the prefix. Its text
        // field is not read by PaywallComponent, so that message does not appear.
        PaywallComponent(contentItem = data4) {
            when (it) {
                is OnViEventClick.Deeplink -> {
                    Toast.makeText(context, "Deeplink with url: ${it.url}", Toast.LENGTH_SHORT).show()
                }
                else -> {

                }
            }
        }
        Spacer(modifier = Modifier.height(15.dp))

    }
}
