/*
 * Draws the "more about" tag section of a native article and offers a composable that shows it
 * with sample data. The main component renders nothing when there are no tags; otherwise it stacks
 * a spacer, a title and a grid of tags on a background picked by the item's darkMode flag. A tag
 * click turns into an OnViEventClick.Deeplink for the caller's handler. The sample composable
 * shows the section twice, once per colour mode, and pops up a Toast with the deeplink URL on each
 * click.
 */
package nl.vi.feature.articleDetail._native.ui.components.moreAbout

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import nl.vi.compose.custom_colors.black_alt
import nl.vi.compose.news_detail.model.Deeplink
import nl.vi.compose.news_detail.model.Tag
import nl.vi.compose.news_detail.model.view_list_item.MoreAboutItem
import nl.vi.core.constant.padding_4
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.extensions.asInternalNavHostURL
import nl.vi.feature.articleDetail._native.ui.components.moreAbout.elements.NativeArticleMoreAboutTitleElement
import nl.vi.feature.articleDetail._native.ui.components.moreAbout.items.NativeArticleMoreAboutGridList

@Composable
fun NativeArticleMoreAboutComponent(
    moreAboutItem: MoreAboutItem,
    onItemClicked: (OnViEventClick) -> Unit
) {
    // An empty tag list would leave only a spacer and a title, so the whole section, background
    // included, is left out.
    if (moreAboutItem.tags.isEmpty()) {
        return
    }
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(if (moreAboutItem.darkMode) black_alt else Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Puts 20 dp of space above the title, inside the coloured background.
        Spacer(modifier = Modifier.height(20.dp))
        NativeArticleMoreAboutTitleElement()
        // The grid reports the Tag that was clicked, and this lambda wraps it so callers get only
        // the shared click event type.
        NativeArticleMoreAboutGridList(
            darkMode = moreAboutItem.darkMode,
            tags = moreAboutItem.tags,
            onItemClicked = { selectedTag ->
                onItemClicked(
                    OnViEventClick.Deeplink(selectedTag.deeplink.asInternalNavHostURL())
                )
            }
        )
    }
}

@Composable
fun TestMoreAboutComponent(){

    // The context is read here in the composable body because the click lambdas below run outside
    // composition and can't read LocalContext.
    val context = LocalContext.current

    // darkMode is not set, so this sample uses MoreAboutItem's default for that flag. The six tags
    // are three label and deeplink pairs, each given twice.
    val item = MoreAboutItem(
        tags = arrayListOf(
            Tag(
                _label = "V. Pavlidis",
                _deeplink = Deeplink("player", "7sd87ylfbtgwgpb70hf68cel1")
            ),
            Tag(
                _label = "Eredivisie",
                _deeplink = Deeplink("competition", "akmkihra9ruad09ljapsm84b3/d1k1pqdg2yvw8e8my74yvrdw4")
            ),
            Tag(
                _label = "AZ",
                _deeplink = Deeplink("team", "3kfktv64h7kg7zryax1wktr5r")
            ),
            Tag(
                _label = "Eredivisie",
                _deeplink = Deeplink("competition", "akmkihra9ruad09ljapsm84b3/d1k1pqdg2yvw8e8my74yvrdw4")
            ),
            Tag(
                _label = "AZ",
                _deeplink = Deeplink("team", "3kfktv64h7kg7zryax1wktr5r")
            ),
            Tag(
                _label = "V. Pavlidis",
                _deeplink = Deeplink("player", "7sd87ylfbtgwgpb70hf68cel1")
            )
        )
    )

    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            "Light mode example",
            modifier = Modifier
                .fillMaxWidth()
                .padding(padding_4),
            textAlign = TextAlign.Center
        )
        // Only Deeplink events are handled; any other event type is ignored.
        NativeArticleMoreAboutComponent(item) { tagClicked ->
            if( tagClicked is OnViEventClick.Deeplink){
                Toast.makeText(context, "Deeplink with url: ${tagClicked.url}", Toast.LENGTH_SHORT).show()
            }

        }

        Spacer(modifier = Modifier.height(15.dp))

        // The same six tags as above but with darkMode = true, so the two samples differ only in
        // colour mode.
        val item1 = MoreAboutItem(
            darkMode = true,
            tags = arrayListOf(
                Tag(
                    _label = "V. Pavlidis",
                    _deeplink = Deeplink("player", "7sd87ylfbtgwgpb70hf68cel1")
                ),
                Tag(
                    _label = "Eredivisie",
                    _deeplink = Deeplink("competition", "akmkihra9ruad09ljapsm84b3/d1k1pqdg2yvw8e8my74yvrdw4")
                ),
                Tag(
                    _label = "AZ",
                    _deeplink = Deeplink("team", "3kfktv64h7kg7zryax1wktr5r")
                ),
                Tag(
                    _label = "Eredivisie",
                    _deeplink = Deeplink("competition", "akmkihra9ruad09ljapsm84b3/d1k1pqdg2yvw8e8my74yvrdw4")
                ),
                Tag(
                    _label = "AZ",
                    _deeplink = Deeplink("team", "3kfktv64h7kg7zryax1wktr5r")
                ),
                Tag(
                    _label = "V. Pavlidis",
                    _deeplink = Deeplink("player", "7sd87ylfbtgwgpb70hf68cel1")
                )
            )
        )

        Text(
            "Dark mode example",
            modifier = Modifier.fillMaxWidth()
                .padding(padding_4),
            textAlign = TextAlign.Center
        )
        // Same Toast handling as the light sample, shown for dark-mode clicks.
        NativeArticleMoreAboutComponent(item1) { tagClicked ->
            if( tagClicked is OnViEventClick.Deeplink){
                Toast.makeText(context, "Deeplink with url: ${tagClicked.url}", Toast.LENGTH_SHORT).show()
            }
        }


    }
}
