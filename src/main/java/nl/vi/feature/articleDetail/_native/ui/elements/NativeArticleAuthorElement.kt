/*
 * Renders one article author as a tappable row holding an icon, an optional "written by" label
 * with a round photo, and the author's name underlined. The composable keeps no state of its own:
 * the caller supplies the Author and a callback. A tap anywhere inside the padded row sends an
 * OnViEventClick.Author, carrying the author's url and twitterId, to that callback. The pro flag
 * and isTablet() together decide whether the label and photo are composed, while the icon and name
 * always appear. A preview composes the element on a black and a white panel, once with pro and
 * once without, and shows a Toast for each tap.
 */
package nl.vi.feature.articleDetail._native.ui.elements

import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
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
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.compose.custom_colors.warm_gray
import nl.vi.compose.image_loader.ImageScaleType
import nl.vi.compose.image_loader.LoadCircularImage
import nl.vi.compose.image_loader.LoadImageProperty
import nl.vi.compose.news_detail.composable_views.component.meta_data_title_view.component.meta_data_view.elements.ArticleUnderlineText
import nl.vi.compose.news_detail.model.Author
import nl.vi.compose.news_detail.model.NewsDetailResponse
import nl.vi.compose.util.isTablet
import nl.vi.core.constant.padding_2
import nl.vi.core.constant.padding_4
import nl.vi.core.constant.padding_5
import nl.vi.core.constant.padding_6
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansSemiBold_14
import nl.vi.extensions.clickableWithNoIndication

/**
 * Spacing defaults to padding_5 horizontally and padding_2 vertically. Because pro defaults to
 * false, the label and photo appear only when a caller passes true explicitly.
 */
@Composable
fun NativeArticleAuthorElement(
    pro: Boolean = false,
    author: Author,
    horizontalSpacing: Dp = padding_5,
    verticalSpacing: Dp = padding_2,
    onItemClicked: (OnViEventClick) -> Unit
) {

    // Padding comes before clickableWithNoIndication in the chain, so the tappable area is the
    // content inside the padding, not the padding itself.
    Row(
        modifier = Modifier.
        padding(
            horizontal = horizontalSpacing,
            vertical = verticalSpacing
        )
        .clickableWithNoIndication {
        // The event is built from the author currently composed, and url and twitterId are passed
        // on as they are, with no check here.
        onItemClicked.invoke(
            OnViEventClick.Author(
                author.url,
                author.twitterId
            )
        )
    },
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
    ) {
        // The inner row centres the icon, the optional block and the name against each other,
        // while the outer row aligns this single child to the top.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Since size is applied before padding, the 20dp box includes the end padding, so the
            // drawn icon is narrower than 20dp by padding_4.
            Image(
                painter = painterResource(id = R.drawable.author_icon),
                contentDescription = "author icon",
                modifier = Modifier
                    .size(20.dp)
                    .padding(end = padding_4)
            )

            // The "written by" label and author photo are only shown for pro articles on tablets
            if (pro && isTablet()) {
                // This start padding adds to the icon's own padding_4 end inset, giving twice
                // padding_4 between icon and label, and padding_6 at the end separates the photo
                // from the name.
                Row(
                    modifier = Modifier.padding(
                        start = padding_4,
                        end = padding_6
                    ),
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Text(
                        text = stringResource(id = R.string.article_written_by_label),
                        modifier = Modifier.padding(end = padding_4),
                        color = warm_gray,
                        style = openSansSemiBold_14
                    )
                    // The photo is cropped to fill a 36dp circle, loaded from author.image.
                    LoadCircularImage(
                        property = LoadImageProperty(
                            imageUrl = author.image,
                            modifier = Modifier.size(36.dp),
                            scaleType = ImageScaleType.CenterCrop
                        )
                    )
                }
            }

            // The name is composed in every case, whatever pro and isTablet() return.
            ArticleUnderlineText(text = author.fullName)
        }

    }
}

/**
 * Preview that places a pro and a non-pro author row on contrasting backgrounds so both layouts
 * can be compared side by side.
 */
@Composable
@Preview
fun TestNativeArticleAuthorElement() {
    // Context is read once here so the click lambdas below can show a Toast.
    val context  = LocalContext.current
    // The _pro value set here is not read below; the first panel gets pro = true as a direct
    // argument to the element instead.
    val response  = NewsDetailResponse(
        _pro = true,
        _authors = arrayListOf(
            Author(
                _fullName = "Sample Author",
                _url = "vi://page/news.example/auteur/sample-author",
                _image = "https://cdn.news.example/authors/sample-author/photo/sample_author.png",
                _twitterId = "@sample_author"
            )
        )
    )

    // Like response, this sample leaves _pro unset, and its element is built without pro, so it
    // renders with pro = false.
    val response1  = NewsDetailResponse(
        _authors = arrayListOf(
            Author(
                _fullName = "Sample Author",
                _url = "vi://page/news.example/auteur/sample-author",
                _image = "https://cdn.news.example/authors/sample-author/photo/sample_author.png",
                _twitterId = "@sample_author"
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
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Black),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(modifier = Modifier
                .fillMaxWidth()
                .height(5.dp))

            // One element is composed per author, so an empty list would leave the panel with only
            // its spacers.
            response.authors.forEach { authorFound ->
                NativeArticleAuthorElement(
                    pro = true,
                    author = authorFound
                ) {
                    // The type check narrows the event so its url and twitterID can be read, and
                    // other event types are ignored.
                    if (it is OnViEventClick.Author) {
                        Toast.makeText(context,"author with url: ${it.url} and twitter ID: ${it.twitterID}", Toast.LENGTH_SHORT).show()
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
            // No pro argument is passed, so the default false applies and the label and photo are
            // skipped on any device.
            response1.authors.forEach { authorFound ->
                NativeArticleAuthorElement(
                    author = authorFound
                ) {
                    if (it is OnViEventClick.Author) {
                        Toast.makeText(context,"author with url: ${it.url} and twitter ID: ${it.twitterID}", Toast.LENGTH_SHORT).show()
                    }
                }
            }
            // This closing spacer gives the white panel the same 5dp bottom margin as the black
            // one.
            Spacer(modifier = Modifier
                .fillMaxWidth()
                .height(5.dp))

        }
    }
}
