/*
 * Renders a paywall block inside a native article as a black, centred panel built from the fields
 * of a PaywallBlockItem's content item, and reports taps to the caller through a single
 * onItemClicked callback. Each optional text (teaser, price, prefix, subscribe button, login line)
 * is drawn only when it is not blank, so one layout covers several paywall variants. The subscribe
 * button sends a Deeplink event carrying the item's link, and the login label sends a Login event.
 * The component holds no state and navigates nowhere itself. A preview composable stacks four
 * sample variants and turns events into toasts.
 */
package nl.vi.feature.articleDetail._native.ui.components.paywall

import android.widget.Toast
import androidx.compose.foundation.background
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.compose.custom_colors.blue
import nl.vi.compose.news_detail.model.Deeplink
import nl.vi.compose.news_detail.model.view_list_item.PaywallBlockItem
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
import nl.vi.extensions.clickableWithBlueRipple
import nl.vi.extensions.clickableWithNoIndication
import nl.vi.feature.articleDetail._native.data.ContentItem

/**
 * Everything shown comes from paywallBlockItem.item, and every user action leaves through
 * onItemClicked, so the caller alone decides what a Deeplink or Login event does.
 */
@Composable
fun NativeArticlePaywallComponent(
    paywallBlockItem: PaywallBlockItem,
    onItemClicked: (OnViEventClick) -> Unit
) {
    // The outer column only paints the full-width black backdrop; padding sits on the inner column
    // so the black still reaches the screen edges.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.Black)
    ) {
        // Lays out three groups (heading, price, actions) with 24 dp between them, each centred
        // horizontally inside the 16 dp side padding.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = padding_16, vertical = padding_24),
            verticalArrangement = Arrangement.spacedBy(padding_24),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Heading group: the title is always drawn, blank or not, while the teaser under it is
            // optional.
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    text = paywallBlockItem.item.title,
                    textAlign = TextAlign.Center,
                    style = yrsaMedium_36.copy(color = Color.White)
                )
                // isNotBlank treats empty and whitespace-only text alike, so a teaser of "   " is
                // hidden rather than leaving an empty gap.
                if (paywallBlockItem.item.textInTeaser.isNotBlank()) {
                    Text(
                        text = paywallBlockItem.item.textInTeaser,
                        modifier = Modifier
                            .fillMaxWidth(),
                        textAlign = TextAlign.Center,
                        style = openSansRegular_16.copy(color = Color.White)
                    )
                }
            }
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Price and prefix are checked independently, so a prefix can appear without a
                // price and the reverse; the prefix is drawn below the price with 8 dp above it.
                if (paywallBlockItem.item.newPrice.isNotBlank()) {
                    Text(
                        text = paywallBlockItem.item.newPrice,
                        textAlign = TextAlign.Center,
                        style = yrsaMedium_72.copy(color = blue)
                    )
                }

                if (paywallBlockItem.item.prefix.isNotBlank()) {
                    Text(
                        text = paywallBlockItem.item.prefix,
                        modifier = Modifier
                            .padding(top = padding_8),
                        textAlign = TextAlign.Center,
                        style = openSansRegular_16.copy(color = Color.White)
                    )
                }
            }
            Column(
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The button appears only with a non-blank label. At 45 dp tall, a 24 dp corner
                // radius is more than half the height, so the white pill's ends render fully
                // round.
                if (paywallBlockItem.item.textSubscribeButton.isNotBlank()) {
                    val modifier: Modifier = Modifier
                        .background(Color.White, RoundedCornerShape(24.dp))
                        .height(45.dp)
                    // The click handler is on the whole pill column, so a tap anywhere on the
                    // white shape fires, not only on the text; it wraps item.link in a Deeplink
                    // event.
                    Column(
                        modifier = modifier.clickableWithBlueRipple {
                            onItemClicked(
                                OnViEventClick.Deeplink(
                                    paywallBlockItem.item.link
                                )
                            )
                        },
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.Start,
                    ) {
                        // The pill has no fixed width, so its width is the label's width plus 48
                        // dp of padding on each side.
                        Text(
                            text = paywallBlockItem.item.textSubscribeButton,
                            modifier = Modifier.padding(horizontal = padding_48),
                            textAlign = TextAlign.Center,
                            style = openSansBold_18.copy(color = blue)
                        )
                    }
                }
                if (paywallBlockItem.item.loginText.isNotBlank()) {
                    val modifier: Modifier = Modifier
                        .padding(top = padding_12)
                    // Bottom alignment keeps the regular 16 sp lead text and the bold underlined
                    // label on a shared bottom edge when their heights differ.
                    Row(modifier = modifier, verticalAlignment = Alignment.Bottom) {
                        // The label comes from string resources, so matching follows the app's
                        // language, and all matching below ignores case.
                        val loginLabel = stringResource(R.string.login)
                        // Only the login label itself is made clickable when it closes the text
                        when {
                            // Must be tested before the contains branch: any text ending with the
                            // label also contains it, so swapping the order would make this split
                            // branch unreachable. For label L and loginText "Got an account? l",
                            // this branch draws "Got an account? " in white followed by a
                            // clickable L.
                            paywallBlockItem.item.loginText
                                .endsWith(loginLabel, true) -> {
                                // replace removes every case-insensitive occurrence of the label,
                                // not only the trailing one, and leaves any space that preceded it
                                // in place.
                                Text(
                                    text = paywallBlockItem.item.loginText
                                        .replace(loginLabel, "", true),
                                    textAlign = TextAlign.Center,
                                    style = openSansRegular_16.copy(color = Color.White)
                                )
                                // Draws the resource string instead of the matched part of
                                // loginText, so the label's casing is the resource's. No ripple is
                                // shown, and the Login event carries no payload.
                                Text(
                                    text = loginLabel,
                                    modifier = Modifier
                                        .padding(start = padding_4)
                                        .clickableWithNoIndication {
                                            onItemClicked(OnViEventClick.Login)
                                        },
                                    textAlign = TextAlign.Center,
                                    style = openSansBold_16_with_underline.copy(
                                        color = blue
                                    )
                                )
                            }

                            // Reached when the label occurs but not at the end, for example "L to
                            // continue"; the text cannot be split cleanly, so the whole line
                            // becomes one blue underlined tap target.
                            paywallBlockItem.item.loginText
                                .contains(loginLabel, true) -> {
                                // The 4 dp start padding is kept here even though nothing precedes
                                // this text in the row.
                                Text(
                                    text = paywallBlockItem.item.loginText,
                                    modifier = Modifier
                                        .padding(start = padding_4)
                                        .clickableWithNoIndication {
                                            onItemClicked(OnViEventClick.Login)
                                        },
                                    textAlign = TextAlign.Center,
                                    style = openSansBold_16_with_underline.copy(
                                        color = blue
                                    )
                                )
                            }

                            else ->
                                Text(
                                    text = paywallBlockItem.item.loginText,
                                    textAlign = TextAlign.Center,
                                    style = openSansRegular_16.copy(color = Color.White)
                                )
                        }
                    }

                }
            }
        }
    }
}


/**
 * Preview that stacks four paywall variants in one scrolling column, with a black caption above
 * each and every tap turned into a toast.
 */
@Preview
@Composable
fun TestNativeArticlePaywallComponent() {
    // The first two samples are identical apart from loginText, whose login words sit at the end
    // in one and at the start in the other, exercising the two clickable login branches.
    val paywallBlockItem = PaywallBlockItem(
        ContentItem(
            _newPrice = "€5,-",
            _title = "Word nu met 2 klikken lid van VI PRO",
            _link = "https://staging.news.example/",
            _prefix = "Nu per maand",
            _textSubscribeButton = "Profiteer nu",
            _loginText = "Al een account? Log in",
            _textInTeaser = "Registreer nu en lees:",
            _deeplink = Deeplink("test", "vi://test")
        )
    )

    val paywallBlockItem2 = PaywallBlockItem(
        ContentItem(
            _newPrice = "€5,-",
            _title = "Word nu met 2 klikken lid van VI PRO",
            _link = "https://staging.news.example/",
            _prefix = "Nu per maand",
            _textSubscribeButton = "Profiteer nu",
            _loginText = " Log in al een account?",
            _textInTeaser = "Registreer nu en lees:",
            _deeplink = Deeplink("test", "vi://test")
        )
    )

    // The third sample passes no teaser or login text, so only the title, price, prefix and button
    // fields are given values.
    val paywallBlockItem3 = PaywallBlockItem(
        ContentItem(
            _newPrice = "8,-",
            _title = "Maak nu je transfer naar VI PRO",
            _link = "https://staging.news.example/",
            _prefix = "Nu per maand vanaf",
            _textSubscribeButton = "Profiteer nu",
            _deeplink = Deeplink("test", "vi://test")
        )
    )
    // The fourth sample sets no price or prefix; among the fields this component draws, only the
    // title and button label are given.
    val paywallBlockItem4 = PaywallBlockItem(
        ContentItem(
            _title = "Oeps.",
            _link = "https://staging.news.example/",
            _textSubscribeButton = "Contact",
            _text = "Je VI-lidmaatschap is op dit moment inactief. Als je hulp nodig hebt bij het activeren hiervan kan je contact opnemen met onze klantenservice via support@news.example of telefoonnummer (000) 123 4567.",
            _deeplink = Deeplink("test", "vi://test")
        )
    )

    // Read once during composition, because the click lambdas below are not composable and cannot
    // read LocalContext themselves.
    val context = LocalContext.current
    // Four stacked panels are taller than a typical preview, so the column scrolls.
    Column(
        Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState())
    ) {
        Text(
            text = "Non pro example",
            modifier = Modifier.fillMaxWidth(),
            color = Color.Black,
            textAlign = TextAlign.Center,
            style = openSansBold_16
        )
        // Only Deeplink and Subscribe events produce a toast; the else branch swallows everything
        // else, so tapping the login label in the preview shows nothing.
        NativeArticlePaywallComponent(paywallBlockItem = paywallBlockItem) {
            when (it) {
                is OnViEventClick.Deeplink -> {
                    Toast.makeText(
                        context, "Deeplink with url: ${it.url}", Toast.LENGTH_SHORT
                    ).show()
                }

                is OnViEventClick.Subscribe -> {
                    Toast.makeText(
                        context, "Subscribe option selected with url: ${it.url}", Toast.LENGTH_SHORT
                    ).show()
                }

                else -> {}
            }
        }
        // A 15 dp gap separates one sample's black panel from the next caption.
        Spacer(modifier = Modifier.height(15.dp))

        Text(
            text = "Non pro 2 example",
            modifier = Modifier.fillMaxWidth(),
            color = Color.Black,
            textAlign = TextAlign.Center,
            style = openSansBold_16
        )
        NativeArticlePaywallComponent(paywallBlockItem = paywallBlockItem2) {
            when (it) {
                is OnViEventClick.Deeplink -> {
                    Toast.makeText(
                        context, "Deeplink with url: ${it.url}", Toast.LENGTH_SHORT
                    ).show()
                }

                is OnViEventClick.Subscribe -> {
                    Toast.makeText(
                        context, "Subscribe option selected with url: ${it.url}", Toast.LENGTH_SHORT
                    ).show()
                }

                else -> {}
            }
        }
        Spacer(modifier = Modifier.height(15.dp))

        Text(
            text = "Limit reached example",
            modifier = Modifier.fillMaxWidth(),
            color = Color.Black,
            textAlign = TextAlign.Center,
            style = openSansBold_16
        )
        NativeArticlePaywallComponent(paywallBlockItem = paywallBlockItem3) {
            when (it) {
                is OnViEventClick.Deeplink -> {
                    Toast.makeText(
                        context, "Deeplink with url: ${it.url}", Toast.LENGTH_SHORT
                    ).show()
                }

                is OnViEventClick.Subscribe -> {
                    Toast.makeText(
                        context, "Subscribe option selected with url: ${it.url}", Toast.LENGTH_SHORT
                    ).show()
                }

                else -> {}
            }
        }
        Spacer(modifier = Modifier.height(15.dp))

        Text(
            text = "suspended example",
            modifier = Modifier.fillMaxWidth(),
            color = Color.Black,
            textAlign = TextAlign.Center,
            style = openSansBold_16
        )
        NativeArticlePaywallComponent(paywallBlockItem = paywallBlockItem4) {
            when (it) {
                is OnViEventClick.Deeplink -> {
                    Toast.makeText(context, "Deeplink with url: ${it.url}", Toast.LENGTH_SHORT)
                        .show()
                }

                is OnViEventClick.Subscribe -> {
                    Toast.makeText(
                        context, "Subscribe option selected with url: ${it.url}", Toast.LENGTH_SHORT
                    ).show()
                }

                else -> {}
            }
        }
        Spacer(modifier = Modifier.height(15.dp))
    }
}
