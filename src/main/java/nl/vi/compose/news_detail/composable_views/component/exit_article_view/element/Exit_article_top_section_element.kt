/*
 * Renders one exit-article promo block: a tinted column holding a row with an optional thumbnail
 * beside the title, followed by the betting item that receives the click callback. The darkMode
 * flag sets the background, the title colour and the image placeholder, and it is passed down to
 * ExitArticleBettingItem, so callers switch the whole block's look with that one flag. A second
 * composable stacks sample items, with and without an image, in both colour modes inside a
 * scrolling column.
 */
package nl.vi.compose.news_detail.composable_views.component.exit_article_view.element

import androidx.compose.foundation.background
import androidx.compose.foundation.verticalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import java.time.LocalDateTime

import nl.vi.R
import nl.vi.compose.custom_colors.black_alt
import nl.vi.compose.image_loader.LoadArticlePromoImage
import nl.vi.compose.image_loader.LoadImageProperty
import nl.vi.compose.news_detail.composable_views.component.exit_article_view.item.ExitArticleBettingItem
import nl.vi.core.constant.padding_12
import nl.vi.core.constant.padding_6
import nl.vi.core.constant.padding_8
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_18
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_14
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansSemiBold_15
import nl.vi.extensions.asEpochSeconds
import nl.vi.model.promo_bar_data.ExitArticleItem

/**
 * The caller's modifier starts the chain, so its size or padding applies before wrapContentHeight
 * and the background. onItemClicked is not used here and is only passed on to the betting item.
 */
@Composable
fun ExitArticleContentSectionElement(
    exitArticleItem: ExitArticleItem,
    modifier: Modifier = Modifier,
    darkMode: Boolean,
    onItemClicked: (item: OnViEventClick) -> Unit,
) {

    // The background comes from a colour resource chosen by darkMode: white_faded when true,
    // lightest_grey otherwise. spacedBy(padding_8) puts the gap between the title row and the
    // betting item.
    Column(
        modifier = modifier.wrapContentHeight()
            .background(
                color = colorResource(
                    if (darkMode) R.color.white_faded else R.color.lightest_grey
                )
            ),
        verticalArrangement = Arrangement.spacedBy(padding_8),
        horizontalAlignment = Alignment.Start,
    ) {
        // The padding_12 gap from spacedBy appears only when the image box is present. Without an
        // image, the title starts right at the row's horizontal padding.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = padding_12,
                    vertical = padding_6
                )
            ,
            horizontalArrangement = Arrangement.spacedBy(padding_12),
            verticalAlignment = Alignment.Top
        ) {
            // An empty or whitespace-only image string skips the Box entirely, so no 113x76 slot
            // is reserved and the title takes the full row width.
            if (exitArticleItem.image.isNotBlank()) {
                // The fixed 113 by 76 dp box sets the thumbnail size, and the image fills it
                // through fillMaxSize.
                Box(
                    modifier = Modifier
                        .width(113.dp)
                        .height(76.dp),
                    contentAlignment = Alignment.TopStart

                ) {
                    // lightPlaceHolder is the inverse of darkMode: false in dark mode and true in
                    // light mode.
                    LoadArticlePromoImage(
                        property = LoadImageProperty(
                            exitArticleItem.image,
                            modifier = Modifier.fillMaxSize(),
                            lightPlaceHolder = !darkMode,
                        )
                    )
                }
            }
            // The title is white in dark mode and uses the black_alt resource otherwise. No
            // maxLines is set, so a long title wraps inside the row.
            Text(
                text = exitArticleItem.title,
                style = openSansSemiBold_15,
                color = if (darkMode) Color.White else colorResource(R.color.black_alt)
            )
        }
        // onItemClicked is passed positionally, so it binds to ExitArticleBettingItem's third
        // parameter.
        ExitArticleBettingItem(
            exitArticleItem = exitArticleItem,
            darkMode = darkMode,
            onItemClicked
        )
    }
}

/**
 * Shows four blocks: item with an image and item2 without one, each in dark and light mode. The
 * click handler only prints the received event.
 */
@Composable
fun TestExitArticleContentSectionElement() {

    // The start time is now and the end time is three hours later, both converted with
    // asEpochSeconds. These are read on every composition, so each recomposition builds new times.
    val item = ExitArticleItem(
        _url = "https://www.google.com",
        _title = "UEFA grijpt in na discutabel doelpunt Mbappé: 'In strijd met de geest van het spel'",
        _text = "Verdien 15x je inzet bij het inzet van €10,- euro",
        _odd = "Speel deze odd",
        _image = "https://files.test.example/app-imaging/{size}/dam/articles/samples/article/sample.jpg",
        _startTime = LocalDateTime.now().asEpochSeconds(),
        _endTime = LocalDateTime.now().plusHours(3).asEpochSeconds(),
    )

    // Same content as item, but with no _image argument, so the image value comes from the
    // ExitArticleItem constructor's default.
    val item2 = ExitArticleItem(
        _url = "https://www.google.com",
        _title = "UEFA grijpt in na discutabel doelpunt Mbappé: 'In strijd met de geest van het spel'",
        _text = "Verdien 15x je inzet bij het inzet van €10,- euro",
        _odd = "Speel deze odd",
        _startTime = LocalDateTime.now().asEpochSeconds(),
        _endTime = LocalDateTime.now().plusHours(3).asEpochSeconds(),
    )

    // verticalScroll with rememberScrollState keeps the scroll position across recompositions.
    // This lets the four stacked blocks extend past the screen height.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(state = rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Text(
            text = "Element with image",
            style = openSansBold_18,
            color = black_alt
        )
        Spacer(
            modifier = Modifier.height(15.dp)
        )
        Text(
            text = "Dark mode",
            style = openSansRegular_14,
            color = black_alt
        )
        ExitArticleContentSectionElement(
            exitArticleItem = item,
            modifier = Modifier.fillMaxWidth(),
            darkMode = true,
            onItemClicked = {
                println(it)
            }
        )
        Text(
            text = "Dark mode",
            style = openSansRegular_14,
            color = black_alt
        )
        ExitArticleContentSectionElement(
            exitArticleItem = item,
            modifier = Modifier.fillMaxWidth(),
            darkMode = false,
            onItemClicked = {
                println(it)
            }
        )
        // The 40 dp spacer separates the with-image group from the without-image group.
        Spacer(
            modifier = Modifier.height(40.dp)
        )
        Text(
            text = "Element without image",
            style = openSansBold_18,
            color = black_alt
        )
        Spacer(
            modifier = Modifier.height(15.dp)
        )
        Text(
            text = "Dark mode",
            style = openSansRegular_14,
            color = black_alt
        )
        // This is the without-image sample rendered with darkMode set to true.
        ExitArticleContentSectionElement(
            exitArticleItem = item2,
            modifier = Modifier.fillMaxWidth(),
            darkMode = true,
            onItemClicked = {
                println(it)
            }
        )
        Text(
            text = "Dark mode",
            style = openSansRegular_14,
            color = black_alt
        )
        // This is the without-image sample rendered with darkMode set to false.
        ExitArticleContentSectionElement(
            exitArticleItem = item2,
            modifier = Modifier.fillMaxWidth(),
            darkMode = false,
            onItemClicked = {
                println(it)
            }
        )
    }
}
