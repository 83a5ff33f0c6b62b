/*
 * Lays out a set of tags as a wrapping, centred grid on a light or dark background, and previews
 * it. MoreAboutGridList puts a FlowRow inside a full-width Column whose colour follows dark_mode.
 * It then hands each tag and the shared click callback to MoreAboutListItem, which draws the
 * single item and reacts to it. The preview composable renders the same sample list twice, once
 * per mode, stacked in one column.
 */
package nl.vi.compose.news_detail.composable_views.component.more_over_view.element

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nl.vi.compose.custom_colors.black_alt
import nl.vi.compose.news_detail.composable_views.component.more_over_view.MoreAboutListItem
import nl.vi.compose.news_detail.model.Tag
import nl.vi.core.constant.padding_24
import nl.vi.core.constant.padding_4
import nl.vi.core.constant.padding_8

/**
 * Tags are drawn in list order with no deduplication, so a tag that appears twice renders twice;
 * an empty list leaves only the padded background. The same onItemClicked lambda goes to every
 * item, so the caller tells items apart only by the Tag it receives.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun MoreAboutGridList(
    dark_mode: Boolean = false,
    tags: ArrayList<Tag>,
    onItemClicked: (tag: Tag) -> Unit
) {

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                when (dark_mode) {
                    true -> black_alt
                    false -> Color.White
                }
            ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // With maxItemsInEachRow at Int.MAX_VALUE there is no count limit, so a row breaks only
        // when the next item no longer fits the width left after the horizontal padding, and each
        // row is then centred.
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = padding_8, vertical = padding_24),
            horizontalArrangement = Arrangement.Center,
            verticalArrangement = Arrangement.Center,
            maxItemsInEachRow = Int.MAX_VALUE
        ) {
            tags.forEach { tag ->
                MoreAboutListItem(
                    dark_mode,
                    tag,
                    onItemClicked
                )
            }
        }
    }
}

@Preview(showSystemUi = true)
@Composable
fun TestMoreAboutGridList() {
    // Read here because the Toast in the click lambdas needs a Context, and LocalContext can only
    // be read during composition.
    val context = LocalContext.current

    // The list holds repeated entries, so the preview shows each duplicate as its own item.
    val list: ArrayList<Tag> = arrayListOf(
        Tag("V. Pavlidis", "vi://player/7sd87ylfbtgwgpb70hf68cel1"),
        Tag(
            "Eredivisie",
            "vi://competition/akmkihra9ruad09ljapsm84b3/d1k1pqdg2yvw8e8my74yvrdw4"
        ),
        Tag("AZ", "vi://team/3kfktv64h7kg7zryax1wktr5r"),
        Tag(
            "Eredivisie",
            "vi://competition/akmkihra9ruad09ljapsm84b3/d1k1pqdg2yvw8e8my74yvrdw4"
        ),
        Tag("AZ", "vi://team/3kfktv64h7kg7zryax1wktr5r"),
        Tag("V. Pavlidis", "vi://player/7sd87ylfbtgwgpb70hf68cel1")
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
            textAlign = TextAlign.Center
        )
        MoreAboutGridList(
            tags = list,
            onItemClicked = {
                Toast.makeText(context, "Tag url: $it", Toast.LENGTH_SHORT).show()
            }
        )
        Spacer(modifier = Modifier.height(15.dp))
        Text(
            text = "Dark mode example",
            modifier = Modifier
                .fillMaxWidth()
                .padding(padding_4),
            textAlign = TextAlign.Center
        )
        MoreAboutGridList(
            dark_mode = true,
            tags = list,
            onItemClicked = {
                Toast.makeText(context, "Tag url: $it", Toast.LENGTH_SHORT).show()
            }
        )
    }
}
