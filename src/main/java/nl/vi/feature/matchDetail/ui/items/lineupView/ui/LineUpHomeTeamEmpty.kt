/*
 * Draws a placeholder line-up row that shows no player but keeps a row's shape, so it can sit
 * among filled rows. The caller's flag is passed to the alternativeBackground modifier on the
 * outer row, and a preview stacks both flag values for comparison.
 */
package nl.vi.feature.matchDetail.ui.items.lineupView.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import nl.vi.R
import nl.vi.core.constant.padding_16
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_14
import nl.vi.extensions.alternativeBackground

@Composable
@Suppress("FunctionNaming")
fun LineUpPlayerEmpty(
    alternativeBackground: Boolean,
    modifier: Modifier = Modifier
) {
    // The caller's modifier is applied only here. The inner row starts from a fresh Modifier, so
    // caller sizing or clicks are not applied twice.
    Row(modifier = modifier.alternativeBackground(alternativeBackground),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        Row(
            modifier = Modifier.fillMaxWidth().padding(padding_16),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // The string is empty but still uses the shared text style. A Compose Text with no
            // characters still measures one line in that style, so the row is one text line plus
            // padding_16 tall while showing nothing.
            Text(
                text = "",
                style = openSansRegular_14.copy(color = Color.Black),
                overflow = TextOverflow.Ellipsis
            )
        }
    }
}

@Composable
@Suppress("FunctionNaming")
@Preview(showBackground = true, backgroundColor = 0xFFFFFFF)
fun TestLineUpEmpty() {
    // The labels name each variant, and the gray column background makes the difference between
    // the two flag values visible.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.spanish_gray)),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text("Line up empty component with alternative background")

        LineUpPlayerEmpty(
            alternativeBackground = true
        )

        Text("Line up empty component without alternative background")

        LineUpPlayerEmpty(
            alternativeBackground = false
        )
    }
}
