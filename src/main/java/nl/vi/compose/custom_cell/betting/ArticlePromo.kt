/*
 * Renders a betting article promotion card from a single ArticlePromoData, stacking a cropped
 * header image, a title, a description, a promo button, and a footer row with the bookmaker logo
 * and a disclaimer. Each element reads its content straight from the passed data, and the
 * composable keeps no state of its own. The preview function builds one sample promo and shows the
 * card inside a full-width column.
 */
package nl.vi.compose.custom_cell.betting

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nl.vi.compose.custom_cell.betting.components.ArticlePromoButton
import nl.vi.compose.custom_colors.black_alt
import nl.vi.compose.custom_colors.blue
import nl.vi.compose.image_loader.ImageScaleType
import nl.vi.compose.image_loader.LoadArticlePromoImage
import nl.vi.compose.image_loader.LoadBookmakerLogo
import nl.vi.compose.image_loader.LoadImageProperty
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_19
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_14
import nl.vi.model.betting.ArticlePromoData
import nl.vi.model.betting.Bookmaker
import nl.vi.model.betting.Odds

@Composable
fun ArticlePromo(
    articlePromoData: ArticlePromoData
) {
    // Padding is applied only at the start, end and top; the footer row's own bottom padding
    // supplies the spacing at the bottom of the card.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 24.dp, end = 24.dp, top = 24.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Because padding comes after height(243.dp), the 12dp bottom padding is taken out of the
        // 243dp rather than added to it. The picture itself therefore occupies 231dp, and the
        // title's 12dp top padding brings the visible gap below the image to 24dp.
        LoadArticlePromoImage(
            property = LoadImageProperty(
                imageUrl = articlePromoData.image,
                modifier = Modifier
                    .height(243.dp)
                    .fillMaxWidth()
                    .padding(bottom = 12.dp),
                scaleType = ImageScaleType.CenterCrop
            )
        )

        Text(
            text = articlePromoData.title,
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 12.dp, bottom = 4.dp),
            color = blue,
            style = openSansBold_19
        )

        Text(
            text = articlePromoData.description,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 13.dp),
            color = black_alt,
            style = openSansRegular_14
        )

        // The button receives the whole data object rather than separate fields, and its three 3dp
        // margins leave the top edge without a margin.
        ArticlePromoButton(
            articlePromoData,
            marginStart = 3.dp,
            marginEnd = 3.dp,
            marginBottom = 3.dp
        )

        // SpaceBetween places the logo at the start and the disclaimer at the end of the row,
        // whatever width the card has.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    top = 12.dp,
                    bottom = 12.dp
                ),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            LoadBookmakerLogo(
                url = articlePromoData.bookmaker.bookmakerData.url,
                property = LoadImageProperty(
                    bookmakerID = articlePromoData.bookmaker.id.orEmpty(),
                    modifier = Modifier
                        .width(58.dp)
                        .height(23.dp)
                )
            )
            BettingDisclaimerElement(true)
        }
    }
}

@Composable
@Preview
fun TestArticlePromo() {
    // The bookmaker id is set after construction through apply, so the card's logo lookup receives
    // "5000" and not a null id that would become empty.
    val article = ArticlePromoData(
        _image = "https://images.example/.app-imaging/app/website-theme/{size}/dam/articles/2022/10/09/photo-18729837.jpg/jcr:content/photo-18729837.jpg",
        _titleMobile = "AZ kampioenskandidaat? 'Jullie mogen schrijven wat jullie willen'",
        _odd = "2.65",
        _description = "AZ mag dan na negen speelronden bovenaan staan, volgens Jordy Clasie en Pascal Jansen betekent dat niet dat de Alkmaarders mee gaan doen in de titelstrijd",
        _odds = Odds(
            2.65f,
            "2.65",
            "https://tracking.example/redirect.aspx?pid=85963502&bid=37517&target=/betting/sports/event/1018964716"
        ),
        _bookmaker = Bookmaker(
            "unibet"
        ).apply {
            this.id = "5000"
        }
    )
    Column(
        modifier = Modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        ArticlePromo(article)
    }
}
