/*
 * Renders an article-duration metadata row, plus a test layout that shows it. DurationElement puts
 * one MetaDataTextBlock inside a padded Row, and its text "5 minutes" is a constant, not computed
 * from any input. TestDurationElement stacks two default DurationElements on white and black
 * backgrounds, separated by 4dp spacers, so the element can be checked against both light and dark
 * backgrounds.
 */
package nl.vi.compose.news_detail.composable_views.component.meta_data_title_view.component.meta_data_view.elements

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

import nl.vi.compose.news_detail.composable_views.component.meta_data_title_view.component.meta_data_view.content_block.MetaDataTextBlock
import nl.vi.core.constant.padding_2
import nl.vi.core.constant.padding_5

/**
 * @param verticalSpacing dp
 * @param horizontalSpacing dp
 */
@Composable
fun DurationElement(
    horizontalSpacing: Dp = padding_5,
    verticalSpacing: Dp = padding_2
): Unit {

    // The padding sits outside the content, so horizontalSpacing is added on both left and right,
    // and verticalSpacing above and below.
    Row(
        modifier = Modifier.padding(horizontal = horizontalSpacing, vertical = verticalSpacing),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Icon, content description and text are all fixed here, so every call shows the same
        // label and only the spacing can change.
        MetaDataTextBlock(
            icon = nl.vi.R.drawable.duration_icon,
            iconContentDescription = "article duration icon",
            text = "5 minutes"
        )
    }
}


/**
 * Just for test purpose
 */
@Composable
fun TestDurationElement(): Unit {
    // The light-gray outer column shows through in the 4dp spacers, which makes them visible as
    // separator bands.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.LightGray),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        Spacer(modifier = Modifier.height(4.dp))

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            DurationElement()
        }

        Spacer(modifier = Modifier.height(4.dp))

        // The black background checks that the icon and text still read on a dark surface.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Black),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            DurationElement()
        }

        Spacer(modifier = Modifier.height(4.dp))
    }
}
