/*
 * Builds an article header with the title above its metadata, inside a full-width column that is
 * black when the response is marked pro and white otherwise. ArticleTitleMetaDataComponent only
 * picks the background and the spacing. Both callbacks go unchanged to ArticleMetaDataComponent,
 * which decides when they fire. TestArticleTitleMetaDataComponent shows a normal header and a pro
 * header on a light grey page, and turns author clicks into a toast.
 */
package nl.vi.compose.news_detail.composable_views.component.meta_data_title_view

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import nl.vi.compose.news_detail.composable_views.component.articlePaddingHorizontalPadding
import nl.vi.compose.news_detail.composable_views.component.meta_data_title_view.component.ArticleTitleView
import nl.vi.compose.news_detail.composable_views.component.meta_data_title_view.component.meta_data_view.ArticleMetaDataComponent
import nl.vi.compose.news_detail.model.Author
import nl.vi.compose.news_detail.model.NewsDetailResponse
import nl.vi.core.constant.padding_12
import nl.vi.core.constant.padding_4
import nl.vi.core.constant.padding_5
import nl.vi.core.onViEventClick.OnViEventClick

@Composable
fun ArticleTitleMetaDataComponent(
    newsDetailResponse: NewsDetailResponse,
    onScrollItem: (scrollLength: Int) -> Unit,
    onItemClicked: (model: OnViEventClick) -> Unit,
) {


    // Background comes before the horizontal padding, so the colour fills the full width and only
    // the content is inset by articlePaddingHorizontalPadding.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(
                if (newsDetailResponse.pro) {
                    // For example, pro = true gives black and pro = false gives white; nothing in
                    // this column changes the text colours to match.
                    Color.Black
                } else Color.White
            )
            .padding(horizontal = articlePaddingHorizontalPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // The title gets the whole response, not just the title string.
        ArticleTitleView(data = newsDetailResponse)


        // A padding_12 gap sits between the title and the metadata row.
        Spacer(modifier = Modifier.height(padding_12))

        // The scroll length and the OnViEventClick values come from the metadata component; this
        // layer passes them on untouched.
        ArticleMetaDataComponent(
            newsDetailResponse,
            onScrollItem = onScrollItem,
            onItemClicked = onItemClicked
        )


        // A padding_4 gap sits below the metadata, inside the coloured background.
        Spacer(modifier = Modifier.height(padding_4))
    }


}


@Composable
fun TestArticleTitleMetaDataComponent() {
    // The context is read once during composition so the click lambdas below can build toasts with
    // it.
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.LightGray),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // _pro is not set here, unlike proData below, so this header gets whatever default
        // NewsDetailResponse gives.
        val normalResponse = NewsDetailResponse(
            _title = "Vijf opvallende cijfers over de Nederlandse opleidingen",
            _authors = arrayListOf(
                Author(
                    "Sample Author",
                    "vi://page/www.news.example/auteur/sample-author",
                    "https://cdn.news.example/authors/sample-author/photo/Sample_Author.png",
                    "@sample_author"
                )
            ),
            _date = 1675105209,
        )
        // The inner white column matches the background the component draws when pro is false.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(5.dp)
            )
            // The scroll callback does nothing; only OnViEventClick.Author shows a toast with its
            // url and twitterID, and every other event is ignored.
            ArticleTitleMetaDataComponent(normalResponse, {

            }, { item_clicked ->
                when (item_clicked) {
                    is OnViEventClick.Author -> {
                        Toast
                            .makeText(
                                context,
                                "author with url: ${item_clicked.url} and twitter ID: ${item_clicked.twitterID}",
                                Toast.LENGTH_SHORT
                            )
                            .show()
                    }
                    else -> {

                    }
                }

            })
            // The 5.dp spacers above and below the header leave a white strip around it.
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(5.dp)
            )

        }

        // A 10.dp gap of the grey page separates the two samples.
        Spacer(
            modifier = Modifier
                .height(10.dp)
        )
        // The data is the same as normalResponse except that _pro is true, so the header draws
        // black.
        val proData = NewsDetailResponse(
            _title = "Vijf opvallende cijfers over de Nederlandse opleidingen",
            _authors = arrayListOf(
                Author(
                    "Sample Author",
                    "vi://page/www.news.example/auteur/sample-author",
                    "https://cdn.news.example/authors/sample-author/photo/Sample_Author.png",
                    "@sample_author"
                )
            ),
            _date = 1675105209,
            _pro = true
        )
        // Here the vertical padding comes before the black background, so a padding_5 band of the
        // grey page shows above and below this block.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(vertical = padding_5)
                .background(Color.Black),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(5.dp)
            )
            // The click handling is the same as in the first sample, so author clicks behave the
            // same in both themes.
            ArticleTitleMetaDataComponent(proData, {

            }, { item_clicked ->
                when (item_clicked) {
                    is OnViEventClick.Author -> {
                        Toast
                            .makeText(
                                context,
                                "author with url: ${item_clicked.url} and twitter ID: ${item_clicked.twitterID}",
                                Toast.LENGTH_SHORT
                            )
                            .show()
                    }

                    else -> {

                    }
                }
            })
            Spacer(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(5.dp)
            )

        }


        // A trailing 10.dp gap closes the sample column.
        Spacer(
            modifier = Modifier
                .height(10.dp)
        )
    }


}
