/*
 * Draws one date tab: a single-line title centered in the tab over a 3 dp underline, with the text
 * and underline colors both depending on `selected`. The whole cell fills the space its parent
 * gives it and calls `onItemClicked` when tapped. A ConstraintLayout holds the title column and
 * the underline so that both are tied to the same bottom edge.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.matches.ui.matchesTabRow

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension

import nl.vi.R
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_14
import nl.vi.extensions.clickableWithNoIndication
import nl.vi.feature.main.mainV2.ui.tabViews.matches.data.TabDateItem

@Composable
fun DateTabRowItem(selected: Boolean, item: TabDateItem, onItemClicked: () -> Unit) {
    // Both children link their bottom to the parent's bottom, so the underline overlaps the bottom
    // of the title column rather than stacking below it and adding height.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxSize()
            .clickableWithNoIndication(onItemClicked),
    ) {
        // One reference for each child, used by `constrainAs` to place it.
        val (column, divider) = createRefs()
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(column) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                    top.linkTo(parent.top)
                    // Stretching the column from parent top to parent bottom lets
                    // `Arrangement.Center` center the title in the full tab height.
                    height = Dimension.fillToConstraints
                },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The title never wraps and is cut with an ellipsis, so long titles keep the tab one
            // line tall. Selected tabs use cod_gray text, and the others use
            // matches_date_tab_gray.
            Text(
                text = item.title,
                modifier = Modifier
                    .fillMaxWidth(),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                style = openSansBold_14.copy(
                    color = colorResource(
                        id = if (selected) R.color.cod_gray else R.color.matches_date_tab_gray
                    )
                )
            )
        }
        // Selection indicator; transparent when the tab is not selected
        HorizontalDivider(
            modifier = Modifier
                .constrainAs(divider) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom)
                    // Stretching the divider from parent start to end makes the indicator span the
                    // whole tab width.
                    width = Dimension.fillToConstraints
                },
            thickness = 3.dp,
            color = if (selected) colorResource(id = R.color.light_blue) else Color.Transparent
        )
    }
}
