/*
 * Draws a white header row with the centered title of a given lineup section. A test composable
 * stacks both section headers, each under a label, on a light grey background. The header takes
 * its text straight from FormationHeaderType, so adding a section there needs no change here.
 */
package nl.vi.feature.matchDetail.ui.items.lineupView.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import nl.vi.R
import nl.vi.core.constant.padding_8
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_16
import nl.vi.feature.matchDetail.ui.items.lineupView.data.FormationHeaderType

@Composable
fun FormationListTitleView(
    type: FormationHeaderType
) {
    // Background comes before padding, so the white fill also covers the padding_8 border around
    // the text.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(padding_8),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = type.title,
            modifier = Modifier.fillMaxWidth(),
            style = openSansBold_16.copy(color = Color.Black),
            textAlign = TextAlign.Center
        )
    }
}

@Composable
fun TestFormationTitleView() {
    // Fills all available space and stacks each label above the header it names, from top to
    // bottom.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.lightest_grey)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(text = "Formation header title 'Basic'")
        FormationListTitleView(type = FormationHeaderType.Basic)
        Text(text = "Formation header title 'Subs'")
        FormationListTitleView(type = FormationHeaderType.Subs)
    }
}
