/*
 * Renders an article's metadata strip between two dividers. A flexible left area wraps one entry
 * per author plus the publish date, and the action buttons sit fixed on the right. Background
 * colors switch on the response's pro flag: black when it is set, white otherwise. Author clicks
 * go straight to the caller's onItemClicked, and the comments button becomes a scroll request
 * through onScrollItem. Remembered local state holds the bookmark flag, seeded from the response,
 * and a flag that decides whether a dialog with a Close action is shown. The preview composes the
 * component twice, on black and on white, with sample responses.
 */
package nl.vi.compose.news_detail.composable_views.component.meta_data_title_view.component.meta_data_view

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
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
import nl.vi.compose.news_detail.composable_views.component.meta_data_title_view.component.meta_data_view.elements.ArticleAuthor
import nl.vi.compose.news_detail.model.Author
import nl.vi.compose.news_detail.model.NewsDetailResponse
import nl.vi.core.constant.padding_10
import nl.vi.core.constant.padding_12
import nl.vi.core.constant.padding_8
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_14
import nl.vi.extensions.isNotEmpty
import nl.vi.feature.articleDetail._native.ui.elements.NativeArticlePublishDateTimeElement

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun ArticleMetaDataComponent(
    newsDetailResponse: NewsDetailResponse, onScrollItem: (Int) -> Unit, onItemClicked: (OnViEventClick) -> Unit
) {
    // remember has no key, so newsDetailResponse.bookmarked is read only on first composition. A
    // later response with a different bookmarked value does not reset this state while the
    // composable stays in the composition.
    val bookmarkStatus = remember { mutableStateOf(newsDetailResponse.bookmarked) }
    // Starts false. While it is true the AlertDialog below is composed, and the Close text sets it
    // back to false.
    val isBookmarkShowing = remember { mutableStateOf(false) }
    // Remembered so the same source survives recomposition. It is used only by the Close text's
    // clickable, together with indication = null, so tapping Close shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(if (newsDetailResponse.pro) Color.Black else Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // This divider and the 12-unit spacer are mirrored after the row, framing the content
        // evenly above and below.
        HorizontalDivider(thickness = 1.dp, color = colorResource(id = R.color.warm_gray_50))
        Spacer(modifier = Modifier.height(padding_12))
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the FlowRow the width left after the spacer and the action buttons
            // are measured. Authors and date then wrap onto new lines instead of pushing the
            // buttons out of view. spacedBy(padding_8) sets the gap between items on a line.
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth()
                    .weight(1f)
                    .background(if (newsDetailResponse.pro) Color.Black else Color.White),
                horizontalArrangement = Arrangement.spacedBy(padding_8),
                verticalArrangement = Arrangement.Center
            ) {
                // One ArticleAuthor per list entry, in list order. An empty list leaves only the
                // date, and repeated authors render as repeated entries, as the four-item preview
                // sample shows.
                newsDetailResponse.authors.forEach {
                    ArticleAuthor(
                        pro = newsDetailResponse.pro,
                        author = it,
                        onItemClicked = onItemClicked
                    )
                }
                // isNotEmpty is the project's extension imported for the date. When it reports
                // empty, the date element is left out and the row holds only authors.
                if (newsDetailResponse.date.isNotEmpty()) {
                    NativeArticlePublishDateTimeElement(newsDetailResponse.date)
                }
            }
            // Fixed gap that keeps the wrapped metadata from touching the action buttons.
            Spacer(modifier = Modifier.width(padding_12))
            // The bookmark state is passed as a lambda, so its value is read where
            // ArticleActionButtons calls it, not in this scope. The comments button scrolls to
            // item index 1.
            ArticleActionButtons(newsDetailResponse = newsDetailResponse, bookmarkArticle = {
                bookmarkStatus.value
            }, onCommentButtonClicked = {
                onScrollItem(1)
            }, onSaveButtonClicked = {})
        }
        Spacer(modifier = Modifier.height(padding_12))
        HorizontalDivider(thickness = 1.dp, color = colorResource(id = R.color.warm_gray_50))
        // The dialog exists only while the flag is true. Setting the flag to false removes it from
        // composition, which is what hides it.
        if (isBookmarkShowing.value) {
            // onDismissRequest leaves the flag unchanged, so outside taps and back presses do not
            // close the dialog. Only the Close text clears isBookmarkShowing.
            AlertDialog(onDismissRequest = { }, buttons = {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = padding_10),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The clickable sits after padding(padding_10), so the tap area includes that
                    // padding around the label.
                    Text(
                        text = stringResource(id = R.string.close), modifier = Modifier
                            .padding(padding_10)
                            .clickable(
                                interactionSource = interactionSource,
                                indication = null,
                                onClick = { isBookmarkShowing.value = false }),
                        style = openSansBold_14.copy(color = blue)
                    )
                }
            }, title = {
                Text(
                    text = "Dit artikel is nog niet in je lijst opgeslagen om later te lezen.",
                    modifier = Modifier.padding(8.dp)
                )
            }, text = {
                Text(
                    text = "Voeg het artikel toe in de Mijn Alfas app om het op je lijst te zetten.",
                    modifier = Modifier.padding(8.dp)
                )
            })
        }
    }
}

/**
 * Preview showing the component inside a black container and inside a white container, separated
 * by 5 dp spacers.
 */
@Preview
@Composable
fun TestArticleMetaDataComponent() {
    // LocalContext can only be read during composition, so it is captured here for the Toast calls
    // inside the click lambdas, which run outside composition.
    val context = LocalContext.current
    val authorsForPro = arrayListOf(Author(
        "Sam Writer",
        "vi://page/news.example/auteur/sam-writer",
        "https://cdn.example/authors/sam-writer/photo.png",
        "@sam_writer"
    ), Author(
        "Sam Writer",
        "vi://page/news.example/auteur/sam-writer",
        "https://cdn.example/authors/sam-writer/photo.png",
        "@sam_writer"
    ), Author(
        "Sam Writer",
        "vi://page/news.example/auteur/sam-writer",
        "https://cdn.example/authors/sam-writer/photo.png",
        "@sam_writer"
    ), Author(
        "Sam Writer",
        "vi://page/news.example/auteur/sam-writer",
        "https://cdn.example/authors/sam-writer/photo.png",
        "@sam_writer"
    ))
    // Only authors and date are passed; every other field takes the NewsDetailResponse constructor
    // defaults.
    val newsDetailResponseForPro = NewsDetailResponse(
        _authors = authorsForPro, _date = 1675105209
    )
    val authorsForFree = arrayListOf(Author(
        "Sam Writer",
        "vi://page/news.example/auteur/sam-writer",
        "https://cdn.example/authors/sam-writer/photo.png",
        "@sam_writer"
    ), Author(
        "Sam Writer",
        "vi://page/news.example/auteur/sam-writer",
        "https://cdn.example/authors/sam-writer/photo.png",
        "@sam_writer"
    ))
    // This sample has two authors against four in the first, so the preview shows the FlowRow with
    // fewer entries to wrap.
    val newsDetailResponseForFree = NewsDetailResponse(_authors = authorsForFree, _date = 1675105209)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 10.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(5.dp))
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Black)
                .padding(vertical = 5.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The handler reacts only to OnViEventClick.Author, toasting its url and twitterID,
            // and ignores all other events. onScrollItem is a no-op here, so the comments button
            // does nothing in the preview.
            ArticleMetaDataComponent(newsDetailResponse = newsDetailResponseForPro, onScrollItem = { }, onItemClicked = {
                when (it) {
                    is OnViEventClick.Author -> {
                        Toast.makeText(
                            context,
                            "author with url: " + it.url + " and twitter ID: " + it.twitterID,
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }

                    else -> {}
                }
            })
        }
        Spacer(modifier = Modifier.height(5.dp))
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(vertical = 5.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Same handler as the black variant, applied to the two-author sample on a white
            // background.
            ArticleMetaDataComponent(newsDetailResponse = newsDetailResponseForFree, onScrollItem = { }, onItemClicked = {
                when (it) {
                    is OnViEventClick.Author -> {
                        Toast.makeText(
                            context,
                            "author with url: " + it.url + " and twitter ID: " + it.twitterID,
                            Toast.LENGTH_SHORT
                        )
                            .show()
                    }

                    else -> {}
                }
            })
        }
        Spacer(modifier = Modifier.height(5.dp))
    }
}
