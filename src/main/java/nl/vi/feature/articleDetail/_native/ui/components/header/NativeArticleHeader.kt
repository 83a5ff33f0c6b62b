/*
 * Renders the top of a native article: an optional title above a row of metadata, on a black
 * background for pro articles and white otherwise. NativeArticleHeaderComponent reads the article
 * data from the State it is given, so writing a new value into that state recomposes the header.
 * The comment callback, click callback and test flag go unchanged to
 * NativeArticleHeaderMetaDataItem. A preview shows the header twice, once for a regular article
 * and once for a pro one, with click handlers that show toasts or toggle a bookmark error flag in
 * the pro state.
 */
package nl.vi.feature.articleDetail._native.ui.components.header

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nl.vi.compose.news_detail.composable_views.component.articlePaddingHorizontalPadding
import nl.vi.compose.news_detail.model.Author
import nl.vi.compose.news_detail.model.NewsDetailResponse
import nl.vi.compose.news_detail.model.view_list_item.MetaDataItem
import nl.vi.core.constant.padding_12
import nl.vi.core.constant.padding_4
import nl.vi.core.constant.padding_5
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.feature.articleDetail._native.data.NativeArticleViewState
import nl.vi.feature.articleDetail._native.ui.components.header.items.NativeArticleHeaderMetaDataItem
import nl.vi.feature.articleDetail._native.ui.items.NativeArticleTitleItem

/**
 * Header for one article; the pro flag on the article data decides the background, and
 * isMediaArticle decides whether the title is shown.
 */
@Composable
fun NativeArticleHeaderComponent(
    viewState: State<NativeArticleViewState>,
    metaDataItem: MetaDataItem,
    usedInTest: Boolean = false,
    isMediaArticle: Boolean = false,
    onCommentButtonPressed: () -> Unit,
    onItemClicked: (OnViEventClick) -> Unit
) {
    // The background comes before the horizontal padding in the modifier chain, so the black or
    // white fill also covers the padded edges.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(if (viewState.value.articleDetailData.pro) Color.Black else Color.White)
            .padding(horizontal = articlePaddingHorizontalPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The if has no braces, so only the title depends on isMediaArticle; the metadata row
        // below is drawn in every case.
        if (!isMediaArticle)
            NativeArticleTitleItem(
                isPro = viewState.value.articleDetailData.pro,
                viewState.value.articleDetailData.title
            )


        // Top padding of 12 and bottom padding of 4 set the gap between the title and the metadata
        // and below it.
        Row(
            modifier = Modifier
                .fillMaxWidth().padding(top = padding_12, bottom = padding_4),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Receives the State object rather than its value, so this child reads the current
            // article data itself.
            NativeArticleHeaderMetaDataItem(
                metaDataItem = metaDataItem,
                viewState = viewState,
                commentButtonPressed = onCommentButtonPressed,
                usedInTest = usedInTest,
                onItemClicked = onItemClicked
            )
        }
    }
}


/**
 * Preview with a light and a pro variant stacked on a light gray backdrop.
 */
@Composable
@Preview(showBackground = true)
private fun TestNativeArticleHeaderComponent() {
    // The context is read here during composition because the click lambdas run later, outside
    // composition, and need it for their toasts.
    val context = LocalContext.current
    // remember keeps this state across recompositions, so values written by the click handlers are
    // not reset.
    val viewstate = remember {
        mutableStateOf(
            NativeArticleViewState(
                articleDetailData = NewsDetailResponse(
                    _title = "Vijf opvallende cijfers over de Nederlandse opleidingen",
                    _authors = arrayListOf(
                        Author(
                            _fullName = "Jan Jansen",
                            _url = "vi://page/news.example/auteur/jan-jansen",
                            _image = "https://cdn.example/.imaging/mte/vinl-website-theme/96/authors/jan-jansen/photo/Jan_Jansen.png",
                            _twitterId = "@jan_jansen"
                        ),
                    ),
                    _date = 1675105209
                ).apply { id = "1234" }
            )
        )
    }
    // Not remembered, so it is rebuilt from the current article data on every recomposition of the
    // preview.
    val metaDataItem = MetaDataItem(newsDetailResponse = viewstate.value.articleDetailData)

    // Same data as the light variant except _pro = true, which switches the header to the black
    // background.
    val viewstatePro = remember {
        mutableStateOf(
            NativeArticleViewState(
                articleDetailData = NewsDetailResponse(
                    _title = "Vijf opvallende cijfers over de Nederlandse opleidingen",
                    _authors = arrayListOf(
                        Author(
                            _fullName = "Jan Jansen",
                            _url = "vi://page/news.example/auteur/jan-jansen",
                            _image = "https://cdn.example/.imaging/mte/vinl-website-theme/96/authors/jan-jansen/photo/Jan_Jansen.png",
                            _twitterId = "@jan_jansen"
                        ),
                    ),
                    _date = 1675105209,
                    _pro = true
                ).apply { id = "1234" }
            )
        )
    }

    // Built from the pro state's current value, like metaDataItem above.
    val metaDataItemPro = MetaDataItem(newsDetailResponse = viewstatePro.value.articleDetailData)

    // The light gray fill shows only in the gaps left by the spacers and padding between the two
    // variants.
    Column(
        Modifier
            .fillMaxWidth()
            .background(color = Color.LightGray),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // light version
        Column(
            Modifier
                .fillMaxWidth()
                .background(color = Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // A 5 dp white strip above the light header.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth().height(5.dp)
            )
            // Light variant; it handles only author and scroll-task clicks and ignores all other
            // events.
            NativeArticleHeaderComponent(
                viewState = viewstate,
                metaDataItem = metaDataItem,
                usedInTest = true,
                onCommentButtonPressed = {},
                onItemClicked = { vi ->
                    if (vi is OnViEventClick.Author) {
                        // Shows the author's url and twitterID from the clicked event.
                        Toast.makeText(
                            context,
                            "author with url: ${vi.url} and twitter ID: ${vi.twitterID}",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else if (vi is OnViEventClick.ScrollTask) {
                        // Shows the index carried by the scroll-task event.
                        Toast.makeText(
                            context,
                            "scroll task with index: ${vi.index}",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                },
            )
            // A 5 dp white strip below the light header.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth().height(5.dp)
            )
        }
        // A 10 dp gap where the light gray backdrop shows between the variants.
        Spacer(modifier = Modifier.height(10.dp))

        // pro version
        Column(
            Modifier
                .fillMaxWidth()
                .padding(vertical = padding_5)
                .background(color = Color.Black),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Padding comes before the background in this column, so the padding_5 band above and
            // below stays light gray and only the inner area is black.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth().height(5.dp)
            )
            // Pro variant; unlike the light one, it also handles the bookmark error dialog events.
            NativeArticleHeaderComponent(
                viewState = viewstatePro,
                metaDataItem = metaDataItemPro,
                usedInTest = true,
                onCommentButtonPressed = {},
                onItemClicked = { vi ->
                    if (vi is OnViEventClick.Author) {
                        // Same author toast as in the light variant.
                        Toast.makeText(
                            context,
                            "author with url: ${vi.url} and twitter ID: ${vi.twitterID}",
                            Toast.LENGTH_SHORT
                        ).show()
                    } else if (vi is OnViEventClick.ScrollTask) {
                        // Same scroll-task toast as in the light variant.
                        Toast.makeText(
                            context,
                            "scroll task with index: ${vi.index}",
                            Toast.LENGTH_SHORT
                        ).show()
                    }else if (vi is OnViEventClick.ShowBookmarkErrorDialog) {
                        // copy writes a new value into the MutableState, which recomposes every
                        // reader of viewstatePro.value, including the header.
                        viewstatePro.value = viewstatePro.value.copy(showBookmarkErrorDialog = true)
                    }else if (vi is OnViEventClick.DismissBookmarkErrorDialog) {
                        // A toast confirms the dismiss event before the flag is cleared.
                        Toast.makeText(
                            context,
                            "Dismiss dialog",
                            Toast.LENGTH_SHORT
                        ).show()
                        // Clearing the flag through copy recomposes the header with
                        // showBookmarkErrorDialog false.
                        viewstatePro.value = viewstatePro.value.copy(showBookmarkErrorDialog = false)
                    }
                },
            )
            // A 5 dp strip below the pro header, inside the black area.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth().height(5.dp)
            )
        }
        // A trailing 10 dp gap so the light gray backdrop also shows below the pro variant.
        Spacer(modifier = Modifier.height(10.dp))
    }
}
