/*
 * Shows a competition title in upper case, in bold blue text on a white, padded, full-width row,
 * with a preview that places it in a white column.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.competitions.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview

import nl.vi.R
import nl.vi.core.constant.padding_12
import nl.vi.core.constant.padding_8
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_16

@Composable
fun CompetitionTitleView(
    title: String
){
    // The outer row only supplies the white background, so the area outside the inner row's
    // padding is also white.
    Row(
        verticalAlignment = Alignment.Top,
        modifier = Modifier
            .background(
                Color.White
            )
    ) {
        // Padding is applied before the background, so the background covers only the padded inner
        // area and the outer row's white fills the padding.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = padding_12,
                    vertical = padding_8
                )
                .background(
                    Color.White
                )
        ) {
            // The title is upper-cased here, so callers can pass it in any case; for example,
            // "Test title" is shown as "TEST TITLE".
            Text(
                text = title.uppercase(),
                style = openSansBold_16.copy(
                    color = colorResource(id = R.color.blue)
                )
            )
        }
    }
}
/**
 * This preview wraps the title in a full-width white column, for the design preview only.
 */
@Preview(showBackground = true)
@Composable
fun TestCompetitionTitleView(){
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            ,
        content = {
            CompetitionTitleView("Test title")
        }
    )
}
