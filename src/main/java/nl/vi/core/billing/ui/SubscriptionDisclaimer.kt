/*
 * Builds a three-sentence subscription disclaimer as one annotated string, with each sentence
 * followed by a light-blue link span that carries a URL annotation. A tap is mapped from its
 * character offset to the annotation covering it, and that annotation's URL is opened in a browser
 * through the host activity. Taps on plain sentence text open nothing.
 */
package nl.vi.core.billing.ui

import androidx.activity.compose.LocalActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.ClickableText
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import nl.vi.R
import nl.vi.compose.util.launchBrowser
import nl.vi.core.constant.padding_16
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_12

@Composable
fun SubscriptionDisclaimer() {
    // The activity behind the context: inside the subscription sheet's own window the context is a
    // wrapper around it.
    val context = LocalActivity.current
    // The builder runs during composition, so it can read string and color resources directly.
    val linkTextData = buildAnnotatedString {
        val actionString = stringResource(id = R.string.subd_disclaimer_sentence_1)
        append("$actionString ")

        // The annotation is opened before the styled text is appended, so its range covers exactly
        // the link text, including its trailing space.
        pushStringAnnotation(
            tag = stringResource(id = R.string.subscription_tag),
            annotation = stringResource(id = R.string.subscription_url),
        )

        withStyle(
            style = SpanStyle(
                color = colorResource(id = R.color.light_blue),
                fontSize = openSansRegular_12.fontSize,
                fontFamily = openSansRegular_12.fontFamily,
            )
        ) {
            // For this first link, the visible text is the URL resource itself.
            append("${stringResource(id = R.string.subscription_url)} ")
        }

        // Closes the annotation range; without it, the annotation would stretch to the end of the
        // text and every later tap would open this URL.
        pop()

        val actionStringSentence2 = stringResource(id = R.string.subd_disclaimer_sentence_2)
        append("$actionStringSentence2 ")

        // Tags only label the ranges; the click handler below matches by offset and never checks
        // the tag.
        pushStringAnnotation(
            tag = "${stringResource(id = R.string.general_tag)} ",
            annotation = stringResource(id = R.string.general_tag_url),
        )

        withStyle(
            style = SpanStyle(
                color = colorResource(id = R.color.light_blue),
                fontSize = openSansRegular_12.fontSize,
                fontFamily = openSansRegular_12.fontFamily,
            )
        ) {
            append("${stringResource(id = R.string.general_tag)} ")
        }

        pop()

        val actionStringSentence3 = stringResource(id = R.string.subd_disclaimer_sentence_3)
        append("$actionStringSentence3 ")

        pushStringAnnotation(
            tag = stringResource(id = R.string.term_condition_tag),
            annotation = stringResource(id = R.string.term_condition_tag_url),
        )

        withStyle(
            style = SpanStyle(
                color = colorResource(id = R.color.light_blue),
                fontSize = openSansRegular_12.fontSize,
                fontFamily = openSansRegular_12.fontFamily,
            )
        ) {
            // The last link ends with a period and no trailing space, which closes the paragraph.
            append(
                "${stringResource(id = R.string.term_condition_tag)}."
            )
        }

        pop()
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier
            .fillMaxWidth()
            .padding(top = padding_16),
    ) {
        // The base style paints the sentences warm gray, and the link spans override only their
        // color, size and font.
        ClickableText(
            modifier = Modifier,
            text = linkTextData,
            style = openSansRegular_12.copy(
                color = colorResource(id = R.color.warm_gray)
            ),
            onClick = { offset ->
                linkTextData.getStringAnnotations(
                    start = offset,
                    end = offset
                ).firstOrNull()?.let { range ->
                    launchBrowser(context, range.item)
                }
            }
        )
    }
}
