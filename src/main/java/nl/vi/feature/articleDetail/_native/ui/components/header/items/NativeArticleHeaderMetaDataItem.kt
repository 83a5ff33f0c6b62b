/*
 * Renders the meta-data strip of a native article header: the article's authors and publish date
 * on the left, action buttons on the right, and a bookmark error dialog. Content comes from the
 * MetaDataItem's NewsDetailResponse, while the bookmarked flag and the dialog flag are read from
 * the State<NativeArticleViewState> passed in. The composable never writes that state. Each action
 * becomes an OnViEventClick handed to onItemClicked, so the state holder must update bookmarked or
 * showBookmarkErrorDialog for the view to change. A private preview composes two instances, one
 * with pro set to true and one without it.
 */
package nl.vi.feature.articleDetail._native.ui.components.header.items

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.AlertDialog
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.compose.custom_colors.blue
import nl.vi.compose.news_detail.composable_views.component.meta_data_title_view.component.meta_data_view.component.ArticleActionButtons
import nl.vi.compose.news_detail.model.Author
import nl.vi.compose.news_detail.model.NewsDetailResponse
import nl.vi.compose.news_detail.model.view_list_item.MetaDataItem
import nl.vi.core.constant.padding_10
import nl.vi.core.constant.padding_12
import nl.vi.core.constant.padding_8
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_14
import nl.vi.extensions.clickableWithNoIndication
import nl.vi.extensions.isNotEmpty
import nl.vi.feature.articleDetail._native.data.NativeArticleViewState
import nl.vi.feature.articleDetail._native.ui.elements.NativeArticleAuthorElement
import nl.vi.feature.articleDetail._native.ui.elements.NativeArticlePublishDateTimeElement

/**
 * Lays everything out in a full-width column whose background is black when newsDetailResponse.pro
 * is true and white otherwise. viewState is only read. usedInTest defaults to false; when true,
 * every bookmark callback requests the error dialog. onItemClicked is also handed to each author
 * element, so author events reach the same handler as the bookmark and dialog events built here.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable

fun NativeArticleHeaderMetaDataItem(
    metaDataItem: MetaDataItem,
    viewState: State<NativeArticleViewState>,
    commentButtonPressed: () -> Unit,
    usedInTest: Boolean = false,
    onItemClicked: (OnViEventClick) -> Unit
) {
    Column(
        Modifier
            .fillMaxWidth()
            .background(if (metaDataItem.newsDetailResponse.pro) Color.Black else Color.White)
    ) {

        // The top rule is a one-dp warm_gray_50 line, matched by one at the bottom, so the content
        // sits between two dividers with padding_12 of space inside each.
        HorizontalDivider(

            thickness = 1.dp,
            color = colorResource(id = nl.vi.R.color.warm_gray_50)
        )
        Spacer(
            modifier = Modifier.height(
                padding_12
            )
        )
        // Vertical centering keeps the buttons level with the middle of the meta data, even when
        // the FlowRow wraps onto several lines.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f, true) gives the FlowRow only the width left after the spacer and the
            // buttons are measured. A long author list therefore wraps onto extra lines instead of
            // squeezing the buttons, with items spaced by padding_8. The background repeats the
            // pro rule of the outer column.
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f, true)
                    .background(if (metaDataItem.newsDetailResponse.pro) Color.Black else Color.White),
                horizontalArrangement = Arrangement.spacedBy(padding_8),
                verticalArrangement = Arrangement.Center
            ) {

                // One author element is drawn per entry, in list order. Duplicates are drawn
                // again, as the preview's four identical authors show, and an empty list leaves
                // only the date.
                metaDataItem.newsDetailResponse.authors.forEach {
                    NativeArticleAuthorElement(pro = metaDataItem.newsDetailResponse.pro,
                        author = it,
                        onItemClicked = onItemClicked
                    )
                }

                // The date element is skipped when the project's isNotEmpty extension reports the
                // date as empty, so such an article shows only its authors.
                if (metaDataItem.newsDetailResponse.date.isNotEmpty()) {
                    NativeArticlePublishDateTimeElement(publishDateTimeTimestamp = metaDataItem.newsDetailResponse.date)
                }
            }
            // This fixed gap stays even when the FlowRow has nothing to show.
            Spacer(modifier = Modifier.width(padding_12))

            /** BUTTONS */
            ArticleActionButtons(
                metaDataItem.newsDetailResponse,
                usedInTest,
                { viewState.value.bookmarked },
                {
                    // The callback receives a string from ArticleActionButtons and chooses the
                    // event. viewState is read at tap time, not at composition, so the latest
                    // bookmarked flag is used. When usedInTest is true, the string is ignored and
                    // the error dialog is requested.
                    if (usedInTest) {
                        onItemClicked(OnViEventClick.ShowBookmarkErrorDialog)
                    } else if (it.isNotBlank()) {
                        // A non-blank string produces Bookmark with the flipped flag. If
                        // bookmarked is false when tapped, the event is Bookmark(string, true),
                        // and it is Bookmark(string, false) when bookmarked is true.
                        onItemClicked(OnViEventClick.Bookmark(it, !viewState.value.bookmarked))
                    } else {
                        // An empty or whitespace-only string cannot be bookmarked, so the dialog
                        // is requested instead.
                        onItemClicked(OnViEventClick.ShowBookmarkErrorDialog)
                    }
                },
                commentButtonPressed
            )
        }

        Spacer(
            modifier = Modifier
                .height(padding_12)
                .background(Color.Red)
        )

        HorizontalDivider(
            thickness = 1.dp,
            color = colorResource(id = nl.vi.R.color.warm_gray_50)
        )
        // The dialog appears whenever showBookmarkErrorDialog is true. This code only emits
        // ShowBookmarkErrorDialog and DismissBookmarkErrorDialog, so the owner of viewState must
        // set and clear the flag. onDismissRequest does nothing, so the dialog closes only through
        // the Close text. Title and text are empty slots, leaving just the Close row.
        if (viewState.value.showBookmarkErrorDialog) {
            AlertDialog(
                onDismissRequest = { },
                buttons = {
                    Row(
                        horizontalArrangement = Arrangement.Center,
                        verticalAlignment = Alignment.CenterVertically,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(bottom = padding_10)
                    ) {
                        Text(
                            stringResource(id = R.string.close),
                            modifier = Modifier
                                .padding(all = padding_10)
                                .clickableWithNoIndication {
                                    // The dialog disappears only after the state holder clears
                                    // showBookmarkErrorDialog and this composable recomposes.
                                    onItemClicked(OnViEventClick.DismissBookmarkErrorDialog)
                                },
                            style = openSansBold_14.copy(
                                color = blue
                            ),
                        )
                    }
                },
                title = { },
                text = { }
            )
        }
    }
}

/**
 * Stacks two instances with 5.dp spacers. The first has four identical authors and _pro true; the
 * second has two authors and no _pro argument. Each passes its remembered state in as viewState.
 * Both handlers show a short Toast for Author events and ignore every other event, so bookmark
 * taps and the dialog flag never change here.
 */
@Preview
@OptIn(ExperimentalLayoutApi::class)
@Composable
private fun TestNativeArticleHeaderMetaData(

) {
    val context = LocalContext.current
    // remember keeps the same MutableState across recompositions. It is passed as a State, which
    // MutableState implements, so the item can read it but not write it.
    val articleDataState = remember {
        mutableStateOf(
            NativeArticleViewState(
                articleDetailData = NewsDetailResponse(
                    _authors = arrayListOf(
                        Author(
                            "Sam Example",
                            "vi://page/www.site.example/auteur/sam-example",
                            "https://cdn.site.example/authors/sam-example/photo.png",
                           "@sam_example"
                        ),
                        Author(
                            "Sam Example",
                            "vi://page/www.site.example/auteur/sam-example",
                            "https://cdn.site.example/authors/sam-example/photo.png",
                            "@sam_example"
                        ), Author(
                            "Sam Example",
                            "vi://page/www.site.example/auteur/sam-example",
                            "https://cdn.site.example/authors/sam-example/photo.png",
                           "@sam_example"
                        ),
                        Author(
                            "Sam Example",
                            "vi://page/www.site.example/auteur/sam-example",
                            "https://cdn.site.example/authors/sam-example/photo.png",
                           "@sam_example"
                        ),
                    ),
                    _date = 1675105209,
                    _pro = true
                )
            )
        )
    }

    // The item is built from the state's own articleDetailData, so item and viewState describe the
    // same article.
    val item =
        MetaDataItem(articleDataState.value.articleDetailData)

    val secondViewState = remember {
        mutableStateOf(
            NativeArticleViewState(
                articleDetailData = NewsDetailResponse(
                    _authors = arrayListOf(
                        Author(
                            "Sam Example",
                            "vi://page/www.site.example/auteur/sam-example",
                            "https://cdn.site.example/authors/sam-example/photo.png",
                           "@sam_example"
                        ),
                        Author(
                            "Sam Example",
                            "vi://page/www.site.example/auteur/sam-example",
                            "https://cdn.site.example/authors/sam-example/photo.png",
                           "@sam_example"
                        ),

                        ),
                    _date = 1675105209
                )
            )
        )
    }
    val secondItem =
        MetaDataItem(secondViewState.value.articleDetailData)
    Column(modifier = Modifier
        .fillMaxWidth()
        .padding(horizontal = 10.dp)) {
        Spacer(
            modifier = Modifier.height(5.dp)
        )
        // The black backdrop with 5.dp vertical padding frames the first instance.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Black)
                .padding(vertical = 5.dp)
        ) {
            NativeArticleHeaderMetaDataItem(
                metaDataItem = item,
                articleDataState,
                commentButtonPressed = { },
                onItemClicked = {
                    when (it) {
                        is OnViEventClick.Author -> {
                            // The toast shows the event's url and twitterID, so an author tap can
                            // be checked by hand in an interactive preview.
                            Toast.makeText(
                                context,
                                "author with url: ${it.url} and twitter ID: ${it.twitterID}",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        else -> {}
                    }
                },
            )
        }
        Spacer(
            modifier = Modifier.height(5.dp)
        )

        // The white backdrop frames the second instance the same way.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(vertical = 5.dp)
        ) {
            NativeArticleHeaderMetaDataItem(
                metaDataItem = secondItem,
                secondViewState,
                commentButtonPressed = { },

                onItemClicked = {
                    when (it) {
                        is OnViEventClick.Author -> {
                            Toast.makeText(
                                context,
                                "author with url: ${it.url} and twitter ID: ${it.twitterID}",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        else -> {}
                    }
                }
            )
        }
        Spacer(
            modifier = Modifier.height(5.dp)
        )
    }

}
