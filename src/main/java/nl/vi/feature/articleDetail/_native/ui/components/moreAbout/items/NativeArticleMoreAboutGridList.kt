/*
 * Renders a list of tags as a centred, wrapping grid of item chips, with a light or dark
 * background chosen by the darkMode flag, and passes each click back to the caller through
 * onItemClicked. The preview composable below shows the same grid in both colour modes, stacked in
 * one column, and shows a toast for each click.
 */
package nl.vi.feature.articleDetail._native.ui.components.moreAbout.items

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nl.vi.compose.custom_colors.black_alt
import nl.vi.compose.news_detail.model.Tag
import nl.vi.core.constant.padding_24
import nl.vi.core.constant.padding_4
import nl.vi.core.constant.padding_8

/**
 * FlowRow needs the ExperimentalLayoutApi opt-in; without it this function does not compile.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun NativeArticleMoreAboutGridList(
    darkMode: Boolean = false,
    tags: ArrayList<Tag>,
    onItemClicked: (Tag) -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(if (darkMode) black_alt else Color.White)
    ) {
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = padding_8, vertical = padding_24),
            horizontalArrangement = Arrangement.Center,
            verticalArrangement = Arrangement.Center,
            maxItemsInEachRow = Int.MAX_VALUE,
        ) {
            // Items keep the order of the list, and duplicate tags are drawn once per entry. An
            // empty list leaves only the padded, coloured strip.
            for (tag in tags)
                NativeArticleMoreAboutListItem(darkMode, tag, onItemClicked)
        }
    }
}

@Composable
@Preview(showBackground = true)
fun TestNativeArticleMoreAboutGridList() {

    // The context is read here, during composition, because the click lambdas run later and cannot
    // read composition locals.
    val context = LocalContext.current
    // This list repeats entries on purpose, so the preview shows how duplicates and several rows
    // wrap.
    val list = arrayListOf(
        Tag("V. Pavlidis", "vi://player/7sd87ylfbtgwgpb70hf68cel1"),
        Tag("Eredivisie", "vi://competition/akmkihra9ruad09ljapsm84b3/d1k1pqdg2yvw8e8my74yvrdw4"),
        Tag("AZ", "vi://team/3kfktv64h7kg7zryax1wktr5r"),
        Tag("Eredivisie", "vi://competition/akmkihra9ruad09ljapsm84b3/d1k1pqdg2yvw8e8my74yvrdw4"),
        Tag("AZ", "vi://team/3kfktv64h7kg7zryax1wktr5r"),
        Tag("V. Pavlidis", "vi://player/7sd87ylfbtgwgpb70hf68cel1")
    )

    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = "Light mode example",
            modifier = Modifier
                .fillMaxWidth()
                .padding(padding_4),
            textAlign = TextAlign.Center,
        )
        NativeArticleMoreAboutGridList(
            darkMode = false,
            tags = list,
            onItemClicked = { Toast.makeText(context, "Tag url: $it", Toast.LENGTH_SHORT).show() }
        )

        Spacer(modifier = Modifier.height(15.dp))

        Text(
            text = "Dark mode example",
            modifier = Modifier
                .fillMaxWidth()
                .padding(padding_4),
            textAlign = TextAlign.Center,
        )
        // Same list and handler as above, but with darkMode set, so the two colour schemes can be
        // compared side by side.
        NativeArticleMoreAboutGridList(darkMode = true, tags = list, onItemClicked  = {
            Toast.makeText(
                context,
                "Tag url: $it",
                Toast.LENGTH_SHORT
            ).show()
        })
    }

}
