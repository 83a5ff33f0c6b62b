/*
 * Renders a right-aligned row of article actions for the tablet layout. A pro article shown to a
 * pro user gets a save button followed by a comment button, a non-pro article gets only the
 * comment button, and a pro article shown to a non-pro user gets an empty row. Clicks go back to
 * the caller through callbacks, and the save label comes from the bookmarkArticle callback. A
 * preview composes the element for a pro and a default article on dark and light backgrounds.
 */
package nl.vi.compose.news_detail.composable_views.component.meta_data_title_view.component.meta_data_view.elements

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.material.ripple
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.compose.news_detail.model.NewsDetailResponse
import nl.vi.compose.util.authentication
import nl.vi.compose.util.getAppString
import nl.vi.core.constant.padding_12
import nl.vi.core.constant.padding_4
import nl.vi.core.constant.padding_6

/**
 * bookmarkArticle is called while composing, not on click, so the save label reflects its value at
 * the last composition; the caller must trigger recomposition for the label to change after
 * saving.
 */
@Composable
fun ArticleTabletActionButtonsElement(newsDetailResponse: NewsDetailResponse, bookmarkArticle: ()->Boolean, onSaveButtonClicked: (articleId: String) -> Unit, onCommentButtonClicked:()->Unit) {

    // Remembered so the same interaction source survives recomposition and keeps the save button's
    // pressed and ripple state.
    val source = remember { MutableInteractionSource() }
    // Wraps its content at a fixed 40dp height and packs children toward the end.
    Row(
        modifier = Modifier
            .wrapContentWidth()
            .height(40.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Save and comment buttons; the save button is only shown to pro users on pro articles
        if (newsDetailResponse.pro && authentication.isPro()) {
            // The whole inner row (icon, gap and label) is one click target; a null article id is
            // replaced by String() so the callback always gets a non-null argument.
            Row(
                modifier = Modifier.clickable(
                    interactionSource = source,
                    indication = ripple(bounded = true, radius = 20.dp,
                        color = colorResource(id = R.color.white_70)),
                    onClick = {
                        onSaveButtonClicked(newsDetailResponse.id ?: String())
                    }
                ),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.Top
            ) {

                Image(
                    painter = painterResource(
                        id = R.drawable.article_save_icon_tablet,
                    ),
                    contentDescription = "save article icon",
                    modifier = Modifier.size(20.dp),
                )

                Spacer(Modifier.width(padding_4))

                // A true result from bookmarkArticle selects R.string.saved, and false selects
                // R.string.save.
                ArticleUnderlineText(getAppString(if (bookmarkArticle()) R.string.saved else R.string.save))
            }
            // Gap between the save and comment buttons.
            Spacer(Modifier.width(padding_12))
            CommentButton(newsDetailResponse = newsDetailResponse, onCommentButtonClicked= onCommentButtonClicked)
        }
        else if (!newsDetailResponse.pro) {
            // Non-pro articles show only the comment button; a pro article for a non-pro user
            // matches neither branch, so nothing is drawn.
            CommentButton(newsDetailResponse = newsDetailResponse, onCommentButtonClicked= onCommentButtonClicked)
        }
    }
}


@Preview
@Composable
fun TestArticleTabletActionButtonsElement() {
    // Sets _pro to true to reach the first branch; the save button still appears only if
    // authentication.isPro() is true when the preview runs.
    val newsResponseForProUsers = NewsDetailResponse(_pro = true)
    val newsResponseForNormalUsers = NewsDetailResponse()
    // The preview's click handlers only log, so saved stays false and the label always shows the
    // save string.
    val saved = remember { mutableStateOf(false) }

    Column(
        modifier = Modifier.fillMaxWidth()
    ) {

        // The black strip shows how the icon, label and white_70 ripple look on a dark background.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Black)
        ) {
            Spacer(Modifier.height(5.dp))
            ArticleTabletActionButtonsElement(
                newsDetailResponse = newsResponseForProUsers,
                bookmarkArticle = {
                    saved.value
                },
                onSaveButtonClicked = {
                    Log.i("TAG55", "save button clicked!")
                },
                onCommentButtonClicked = { Log.i("TAG55", "comment button clicked!") }
            )
            Spacer(Modifier.height(5.dp))
        }

        Spacer(Modifier.height(padding_6))

        // The white strip shows the default article, which gets only the comment button, on a
        // light background.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
        ) {
            Spacer(Modifier.height(5.dp))
            ArticleTabletActionButtonsElement(
                newsDetailResponse = newsResponseForNormalUsers,
                bookmarkArticle = {
                    saved.value
                },
                onSaveButtonClicked = {
                    Log.i("TAG55", "save button clicked!")
                },
                onCommentButtonClicked = { Log.i("TAG55", "comment button clicked!") }
            )
            Spacer(Modifier.height(5.dp))
        }
    }
}
