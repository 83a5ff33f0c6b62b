/*
 * Draws the full-screen placeholder for an empty bookmark list: an uppercase header above a body
 * text on the alternative background. It has no parameters, no button and no callback, so it sends
 * no events. Its layout matches the no-pro bookmark view except for the header's top gap and the
 * strings.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViBookmark.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import nl.vi.R
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_26
import nl.vi.core.constant.padding_36
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansExtraBold_23
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_16
import nl.vi.extensions.alternativeBackground

@Composable
fun MyViNoBookmarksPlaceholderView() {
    // One resource color, read per composition, overrides the color of both typography styles.
    val textColor = colorResource(id = R.color.black_alt)

    Column(
        modifier = Modifier
            .fillMaxSize()
            .alternativeBackground(true),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // The header's top padding is padding_26, smaller than the no-pro view's padding_36.
        // uppercase() capitalizes the string resource at runtime.
        Text(
            modifier =
            Modifier
                .padding(horizontal = padding_36)
                .padding(
                    top = padding_26
                ),
            text = stringResource(id = R.string.your_saved_pro_article).uppercase(),
            style = openSansExtraBold_23.copy(
                color = textColor
            )

        )

        // Side insets match the header, so both texts wrap at the same width.
        Text(
            modifier =
            Modifier
                .padding(horizontal = padding_36)
                .padding(
                    top = padding_16
                ),
            text = stringResource(id = R.string.my_vi_bookmark_none_body),
            style = openSansRegular_16.copy(
                color = textColor
            )
        )
    }
}
