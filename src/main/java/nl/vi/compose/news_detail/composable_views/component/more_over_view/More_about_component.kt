/*
 * Shows an article's tags as a "more about" section: a top spacer, a title and a grid of tags. A
 * click on a grid item is reported to the caller as an OnViEventClick.Deeplink event. The preview
 * builds a list of sample tags and draws the section twice, in light and dark mode, with a toast
 * on each click.
 */
package nl.vi.compose.news_detail.composable_views.component.more_over_view

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nl.vi.compose.custom_colors.black_alt
import nl.vi.compose.news_detail.composable_views.component.more_over_view.element.MoreAboutGridList
import nl.vi.compose.news_detail.model.NewsDetailResponse
import nl.vi.compose.news_detail.model.Tag
import nl.vi.core.constant.padding_4
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.extensions.asInternalNavHostURL

/**
 * Emits nothing when tags is empty. Otherwise darkMode picks the background (black_alt or white)
 * and is also passed down to the grid. Each tag click reaches onItemClicked as a Deeplink event
 * rather than as the raw Tag.
 */
@Composable
fun ArticleMoreAboutComponent(
    darkMode: Boolean = false,
    tags: ArrayList<Tag>, onItemClicked: (OnViEventClick) -> Unit
)  {
    // The empty check covers the whole Column, so an article without tags gets no spacer, title or
    // background at all.
    if (tags.isNotEmpty()) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(if (darkMode) black_alt else Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(modifier = Modifier.height(20.dp))
            MoreAboutTitleElement()
            // The grid hands back the selected Tag. This lambda converts its deeplink with
            // asInternalNavHostURL and wraps the result in OnViEventClick.Deeplink, so callers
            // only ever see that event type from this section.
            MoreAboutGridList(
                dark_mode = darkMode,
                tags = tags,
                onItemClicked = { tagSelected ->
                    onItemClicked.invoke(
                        OnViEventClick.Deeplink(tagSelected.deeplink.asInternalNavHostURL())
                    )
                },
            )
        }
    }
}

/**
 * Preview only. It renders the sample tags once in the default light mode and once with darkMode
 * set to true.
 */
@Preview(showBackground = false, showSystemUi = true)
@Composable
fun TestArticleMoreAboutComponent() {

    // The context is read here during composition because LocalContext.current can only be read
    // inside a composable, while the click lambdas run later.
    val context = LocalContext.current

    // add mock data
    val tags = arrayListOf(
        Tag(_label = "V. Pavlidis", _url = "vi://player/7sd87ylfbtgwgpb70hf68cel1"),
        Tag(
            _label = "Eredivisie",
            _url = "vi://competition/akmkihra9ruad09ljapsm84b3/d1k1pqdg2yvw8e8my74yvrdw4"
        ),
        Tag(_label = "AZ", _url = "vi://team/3kfktv64h7kg7zryax1wktr5r"),
        Tag(
            _label = "Eredivisie",
            _url = "vi://competition/akmkihra9ruad09ljapsm84b3/d1k1pqdg2yvw8e8my74yvrdw4"
        ),
        Tag(_label = "AZ", _url = "vi://team/3kfktv64h7kg7zryax1wktr5r"),
        Tag(_label = "V. Pavlidis", _url = "vi://player/7sd87ylfbtgwgpb70hf68cel1")
    )

    // The tags go in through _tags and are read back as response.tags, so the preview feeds the
    // component through the model's tags accessor.
    val response = NewsDetailResponse(
        _tags = tags
    )

    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {

        Text(
            text = "Light mode example",
            modifier = Modifier
                .fillMaxWidth()
                .padding(padding_4),
            textAlign = TextAlign.Center,
        )

        ArticleMoreAboutComponent(
            tags = response.tags, onItemClicked = { item_clicked ->
                when (item_clicked) {
                    is OnViEventClick.Deeplink -> {
                        // Shows the url carried by the Deeplink event. Any other OnViEventClick
                        // subtype falls through to the empty else branch and is ignored.
                        Toast.makeText(
                            context,
                            "Deeplink with url: ${item_clicked.url}",
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                    else -> {
                    }
                }
            }
        )

        // Keeps a 15dp gap between the light and dark examples.
        Spacer(modifier = Modifier.height(15.dp))

        Text(
            text = "Dark mode example",
            modifier = Modifier
                .fillMaxWidth()
                .padding(padding_4),
            textAlign = TextAlign.Center,
        )

        // Uses the same tags as the light example, so only the darkMode flag differs between the
        // two.
        ArticleMoreAboutComponent(
            darkMode = true, tags = response.tags, onItemClicked = { item_clicked ->
                when (item_clicked) {
                    is OnViEventClick.Deeplink -> {
                        Toast.makeText(
                            context,
                            "Deeplink with url: ${item_clicked.url}",
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }
                    else -> {
                    }
                }
            }
        )
    }
}
