/*
 * Renders an article's author line as a tappable row, and provides a sample composable that shows
 * it for pro and non-pro data. ArticleAuthor does not navigate itself: a tap packs the author's
 * url and twitterId into an OnViEventClick.Author and hands it to the caller's onItemClicked. The
 * author icon and the underlined name are drawn in every case, while the label and the circular
 * photo depend on pro and isTablet(). TestArticleAuthor builds sample responses, renders each
 * author on a black or a white background, and answers clicks with a Toast.
 */
package nl.vi.compose.news_detail.composable_views.component.meta_data_title_view.component.meta_data_view.elements

import android.widget.Toast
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
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.compose.custom_colors.warm_gray
import nl.vi.compose.image_loader.ImageScaleType
import nl.vi.compose.image_loader.LoadCircularImage
import nl.vi.compose.image_loader.LoadImageProperty
import nl.vi.compose.news_detail.model.Author
import nl.vi.compose.news_detail.model.NewsDetailResponse
import nl.vi.compose.util.getAppString
import nl.vi.compose.util.isTablet
import nl.vi.core.constant.padding_2
import nl.vi.core.constant.padding_4
import nl.vi.core.constant.padding_5
import nl.vi.core.constant.padding_6
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansSemiBold_14

/**
 * The only state is the remembered interaction source. The pro parameter defaults to false, so
 * callers get the compact row unless they ask for the pro layout. The two spacing parameters pad
 * only the outer row, using padding_5 horizontally and padding_2 vertically by default.
 */
@Composable
fun ArticleAuthor(
    pro: Boolean = false,
    author: Author,
    horizontalSpacing: Dp = padding_5,
    verticalSpacing: Dp = padding_2,
    onItemClicked: (event: OnViEventClick) -> Unit
) {
    // remember keeps one MutableInteractionSource across recompositions, so the clickable below is
    // not given a fresh source on every recomposition.
    val interactionsSource = remember { MutableInteractionSource() }
    // With indication = null no ripple is drawn, so a tap gives no visual feedback. The whole
    // padded row is the tap target, including the icon, the optional label and photo, and the
    // name.
    Row(
        modifier = Modifier
            .padding(horizontal = horizontalSpacing, vertical = verticalSpacing)
            .clickable(
                interactionSource = interactionsSource,
                indication = null,
                onClick = {
                    onItemClicked(
                        OnViEventClick.Author(
                            author.url, author.twitterId
                        )
                    )
                }
            )
    )
    {
        Row(
            modifier = Modifier, horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        )
        {
            // size comes before padding in the modifier chain, so the end padding sits inside the
            // 20.dp box. The drawn icon is therefore 20.dp minus padding_4 wide, not 20.dp plus
            // padding.
            Image(
                painter = painterResource(R.drawable.author_icon),
                contentDescription = "author icon",
                modifier = Modifier
                    .size(20.dp)
                    .padding(end = padding_4)
            )
            // The "written by" label and the author photo are only shown for pro articles on tablets
            if (pro && isTablet()) {
                Row(
                    modifier = Modifier.padding(
                        start = padding_4,
                        end = padding_6
                    ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                )
                {
                    Text(
                        text = getAppString(R.string.article_written_by_label),
                        modifier = Modifier.padding(end = padding_4),
                        color = warm_gray,
                        style = openSansSemiBold_14
                    )
                    // The photo is fixed at 36.dp. Its source is the author's image URL, passed to
                    // LoadCircularImage with the CenterCrop scale type.
                    LoadCircularImage(property = LoadImageProperty(
                        imageUrl = author.image,
                        modifier = Modifier.size(36.dp),
                        scaleType = ImageScaleType.CenterCrop)
                    )
                }
            }

            // The name is always drawn last, so it sits at the end of the row after the optional
            // label and photo.
            ArticleUnderlineText(text = author.fullName)
        }
    }

}

/**
 * Sample composable with no parameters. It reads LocalContext.current once during composition,
 * because Toast needs a Context inside the click callbacks.
 */
@Composable
fun TestArticleAuthor() {
    val context = LocalContext.current
    // The Author arguments are positional, so their order must match the Author constructor.
    val authorData = arrayListOf(
        Author(
            "Jane Doe",
            "vi://page/www.news.example/auteur/jane-doe",
            "https://cdn.news.example/authors/jane-doe/photo/Jane_Doe.png",
            "@jane_doe"
        )
    )

    val proContent = NewsDetailResponse(_authors = authorData, _pro = true)
    // Both responses hold the same author. What renders differently below comes from the pro
    // argument passed to ArticleAuthor.
    val nonProContent = NewsDetailResponse(
        _authors = arrayListOf(
            Author(
                "Jane Doe",
                "vi://page/www.news.example/auteur/jane-doe",
                "https://cdn.news.example/authors/jane-doe/photo/Jane_Doe.png",
                "@jane_doe"
            )
        )
    )
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier
            .fillMaxWidth()
            .height(5.dp))
        Text("Author pro article example")
        // The pro sample is drawn on a black background. Its caption Text sits above this column,
        // outside the black area.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Black),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            Spacer(modifier = Modifier
                .fillMaxWidth()
                .height(5.dp))
            // One ArticleAuthor is drawn for each author, and the trailing lambda is its
            // onItemClicked. Even with pro = true, the label and photo appear only when isTablet()
            // returns true.
            proContent.authors.forEach { author ->
                ArticleAuthor(
                    pro = true,
                    author = author
                ) {
                    // Only Author events produce a Toast, showing the event's url and twitterID.
                    // The else branch leaves every other OnViEventClick type silent.
                    when (it) {
                        is OnViEventClick.Author -> {
                            Toast.makeText(
                                context,
                                "author with url: " + it.url + " and twitter ID: " + it.twitterID,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        else -> {}
                    }

                }
            }
            Spacer(modifier = Modifier
                .fillMaxWidth()
                .height(5.dp))
        }

        Spacer(modifier = Modifier
            .fillMaxWidth()
            .height(5.dp))

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier
                .fillMaxWidth()
                .height(5.dp))
            Text("Author non pro article example")
            // pro is omitted here, so it defaults to false. This row shows only the icon and the
            // underlined name, on a white background.
            nonProContent.authors.forEach { author ->
                ArticleAuthor(
                    author = author
                ) {
                    when (it) {
                        is OnViEventClick.Author -> {
                            Toast.makeText(
                                context,
                                "author with url: " + it.url + " and twitter ID: " + it.twitterID,
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        else -> {}
                    }
                }
            }

            Spacer(modifier = Modifier
                .fillMaxWidth()
                .height(5.dp))
        }
    }

}
