/*
 * Shows a centered, padded line that puts the given title into the "added" string resource and
 * renders it as HTML, using regular and bold Open Sans styles. A second composable places that
 * line at the top-start of a full-size column with a fixed sample title.
 */
package nl.vi.core.favorites.ui.bottomSheetComponents

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource

import nl.ralrara.htmlplotter.PlotHtmlText
import nl.vi.R
import nl.vi.core.constant.padding_16
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_15
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_15
import nl.vi.extensions.verticalScrollDisabled

@Composable
fun FavoriteAddedModalTitle(title: String) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScrollDisabled()
            .padding(padding_16),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.Top
    ) {
        // Every literal "{string}" in the resource text is replaced by the title. If the resource
        // has no such placeholder, the text shows without the title.
        PlotHtmlText(
            htmlText = stringResource(id = R.string.added).replace("{string}", title),
            frame_modifier = Modifier.wrapContentWidth(),
            text_modifier = Modifier.wrapContentWidth(),
            regularTextStyle = openSansRegular_15,
            boldTextStyle = openSansBold_15
        )
    }
}

@Composable
fun TestFavoriteAddedModalTitle() {

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The fixed title "Test" fills the placeholder.
        FavoriteAddedModalTitle("Test")
    }

}
