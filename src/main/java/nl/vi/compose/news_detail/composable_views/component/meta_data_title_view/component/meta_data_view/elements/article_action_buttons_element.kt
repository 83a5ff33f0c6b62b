/*
 * Draws a right-aligned, 40dp-tall row of article actions: a save icon followed by a comment
 * button, or the comment button alone. Which of these appear depends on the article's `pro` flag
 * and, outside tests, also on `authentication.isPro()` for the current user. The save icon's
 * drawable comes from calling `bookmarkArticle` during composition. Taps go to the caller's
 * callbacks, so the caller owns the bookmark state and recomposes the row when it changes. A
 * preview renders two sample articles on black and white backgrounds.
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.compose.news_detail.model.NewsDetailResponse
import nl.vi.compose.util.authentication
import nl.vi.core.constant.padding_6

/**
 * `bookmarkArticle` should return true when the article is already saved, which selects the saved
 * drawable. `onSaveButtonClicked` receives the article id, with a fallback when `id` is null.
 * `onCommentButtonClicked` is passed straight to `CommentButton`.
 */
@Composable
fun ArticleActionButtonsElement(
    newsDetailResponse:NewsDetailResponse,
    usedInTest:Boolean=false,
    bookmarkArticle: () -> Boolean,
    onSaveButtonClicked:(articleId:String)->Unit,
    onCommentButtonClicked:()->Unit
){
    // Remembered so the same interaction source survives recomposition. It is used by both
    // save-icon clickables, and with `indication = null` tapping shows no ripple.
    val interactionSource = remember { MutableInteractionSource() }
    Row (
        modifier = Modifier
            .wrapContentWidth()
            .height(40.dp),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.CenterVertically
    ){
        when{
            // In tests the save button does not depend on the user's pro authentication
            usedInTest->{
                when{
                    newsDetailResponse.pro ->{
                        // The drawable is picked by calling `bookmarkArticle()` on each
                        // composition. It returns false → `article_save_icon`, true →
                        // `article_saved_icon`. The icon only changes if the caller's state
                        // triggers a recomposition.
                        Image(
                            painter = painterResource(id = if(!bookmarkArticle()) R.drawable.article_save_icon else R.drawable.article_saved_icon), contentDescription = "save article icon",
                            modifier = Modifier
                                .size(40.dp)
                                .clickable(interactionSource = interactionSource, indication = null, onClick = {onSaveButtonClicked.invoke(newsDetailResponse.id ?: "")})
                        )
                        // Puts a `padding_6` gap between the save icon and the comment button.
                        Spacer(modifier = Modifier.width(padding_6))
                        CommentButton(
                            newsDetailResponse = newsDetailResponse,
                            onCommentButtonClicked = onCommentButtonClicked
                        )
                    }
                    // For a non-pro article only the comment button is shown.
                    !newsDetailResponse.pro ->{
                        CommentButton(
                            newsDetailResponse = newsDetailResponse,
                            onCommentButtonClicked = onCommentButtonClicked
                        )
                    }
                }
            }
            else->{
                when{
                    // Both the article and the signed-in user must be pro for the save icon to
                    // appear.
                    newsDetailResponse.pro && authentication.isPro() ->{
                        Image(
                            painter = painterResource(id = if(!bookmarkArticle()) R.drawable.article_save_icon else R.drawable.article_saved_icon), contentDescription = "save article icon",
                            modifier = Modifier
                                .size(40.dp)
                                .clickable(interactionSource = interactionSource, indication = null, onClick = {onSaveButtonClicked.invoke(newsDetailResponse.id ?: "")})
                        )
                        Spacer(modifier = Modifier.width(padding_6))
                        CommentButton(
                            newsDetailResponse = newsDetailResponse,
                            onCommentButtonClicked = onCommentButtonClicked
                        )
                    }
                    // A non-pro article shows the comment button whatever the user's status. A pro
                    // article viewed by a non-pro user matches neither case, so the row renders
                    // empty.
                    !newsDetailResponse.pro ->{
                        CommentButton(
                            newsDetailResponse = newsDetailResponse,
                            onCommentButtonClicked = onCommentButtonClicked
                        )
                    }
                }
            }
        }
    }
}

@Preview(showBackground = true)
@Composable
fun TestArticleActionButtonsElement(){
    // The first sample sets `_pro` to true. The second keeps every constructor default.
    val newsDetailResponse = NewsDetailResponse(_pro = true)
    val newsDetailResponse2 = NewsDetailResponse()
    // Starts false and nothing in the preview changes it, so both samples show the unsaved icon.
    // The save click only logs.
    val isBookmarkedState = remember {
        mutableStateOf(false)
    }
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Black),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){
            Spacer(modifier = Modifier.height(5.dp))
            ArticleActionButtonsElement(
                newsDetailResponse = newsDetailResponse,
                usedInTest = true,
                bookmarkArticle = remember(isBookmarkedState){{ isBookmarkedState.value }},
                onSaveButtonClicked = {
                    Log.i("TAG55","save button clicked!")
                },
                onCommentButtonClicked = {
                    Log.i("TAG55","comment button clicked!")
                }
            )
            Spacer(modifier = Modifier.height(5.dp))
        }
        // Separates the black-background sample from the white-background one.
        Spacer(modifier = Modifier.height(padding_6))
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ){
            Spacer(modifier = Modifier.height(5.dp))
            // Also passes `usedInTest = true`, so authentication is skipped and only the sample's
            // `pro` flag picks which buttons appear.
            ArticleActionButtonsElement(
                newsDetailResponse = newsDetailResponse2,
                usedInTest = true,
                bookmarkArticle = remember(isBookmarkedState){{ isBookmarkedState.value }},
                onSaveButtonClicked = {
                    Log.i("TAG55","save button clicked!")
                },
                onCommentButtonClicked = {
                    Log.i("TAG55","comment button clicked!")
                }
            )
            Spacer(modifier = Modifier.height(5.dp))
        }
    }
}
