/*
 * Renders one betting topic row as four columns in a ConstraintLayout: an odds button or an
 * equal-width spacer, an optional article image, a clickable title and a bookmaker logo. Before
 * the layout is built, the composable resolves the one target url that the title's click handler
 * opens. The colour variant supplies the title text colour and the logo placeholder choice. The
 * preview stacks four items with different showImage, showOdds and showTitle flags on a dark
 * background so their layouts can be compared.
 */
package nl.vi.compose.custom_cell.betting

import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import nl.vi.R
import nl.vi.compose.custom_cell.betting.components.BettingButton
import nl.vi.compose.image_loader.LoadBettingTopicImage
import nl.vi.compose.image_loader.LoadBookmakerLogo
import nl.vi.compose.image_loader.LoadImageProperty
import nl.vi.compose.util.launchBrowser
import nl.vi.core.constant.padding_10
import nl.vi.core.constant.padding_13
import nl.vi.core.constant.padding_3
import nl.vi.core.constant.padding_4
import nl.vi.core.constant.padding_5
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_14
import nl.vi.feature.main.main_activity_tablet.news.custom_cell.element.BettingTopicListColor
import nl.vi.model.betting.Bookmaker
import nl.vi.model.gridblock.GridBlockItem

// Preview Area -------------------------------------------------------------------------------

@Preview(showBackground = true)
@Composable
fun TestBettingTopicList() {
    // Has all three flags on, so it shows the full row: odds button, 81dp image, title and logo.
    val gridItem1 = GridBlockItem(
        _titleMobile = "Een van de voordelen van Examplebet: Razendsnelle uitbetalingen!",
        _url = "https://tracker.example/redirect.aspx?pid=PARTNER_ID&bid=37517&target=/betting/sports/event/1019046734",
        _odd = "8,25",
        _bookmaker = Bookmaker("Examplebet").apply { id="5000" },
        _showImage = true,
        _showOdds = true,
        _showTitle = true,
        _topicType = "article",
        _articleLink = "https://www.news-site.example/advertorial/een-van-de-voordelen-van-examplebet-razendsnel-uitbetalen"
    )

    // Same as the first item except that showTitle is false.
    val gridItem2 = GridBlockItem(
        _titleMobile = "Een van de voordelen van Examplebet: Razendsnelle uitbetalingen!",
        _url = "https://tracker.example/redirect.aspx?pid=PARTNER_ID&bid=37517&target=/betting/sports/event/1019046734",
        _odd = "8,25",
        _bookmaker = Bookmaker("Examplebet").apply { id="5000" },
        _showImage = true,
        _showOdds = true,
        _showTitle = false,
        _topicType = "article",
        _articleLink = "https://www.news-site.example/advertorial/een-van-de-voordelen-van-examplebet-razendsnel-uitbetalen"
    )

    // With showImage false, the image column shrinks to 0dp wide and the odds column gets an 8dp
    // top margin instead of 0dp.
    val gridItem3 = GridBlockItem(
        _titleMobile = "Een van de voordelen van Examplebet: Razendsnelle uitbetalingen!",
        _url = "https://tracker.example/redirect.aspx?pid=PARTNER_ID&bid=37517&target=/betting/sports/event/1019046734",
        _odd = "8,25",
        _bookmaker = Bookmaker("Examplebet").apply { id="5000" },
        _showImage = false,
        _showOdds = true,
        _showTitle = false,
        _topicType = "article",
        _articleLink = "https://www.news-site.example/advertorial/een-van-de-voordelen-van-examplebet-razendsnel-uitbetalen"
    )

    // Neither image nor odds is shown, so a 45dp spacer fills the odds slot and this longer title
    // wraps inside the title column's constrained width.
    val gridItem4 = GridBlockItem(
        _titleMobile = "Een van de voordelen van Examplebet: Razendsnelle uitbetalingen! voordelen van Examplebet: Razendsnelle uitbetalingen!",
        _url = "https://tracker.example/redirect.aspx?pid=PARTNER_ID&bid=37517&target=/betting/sports/event/1019046734",
        _odd = "8,25",
        _bookmaker = Bookmaker("Examplebet").apply { id="5000" },
        _showImage = false,
        _showOdds = false,
        _showTitle = true,
        _topicType = "article",
        _articleLink = "https://www.news-site.example/advertorial/een-van-de-voordelen-van-examplebet-razendsnel-uitbetalen"
    )

    // The dark colour resource fills the area behind all four rows, matching the Black colour
    // variant that each row uses.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(id = R.color.black_alt))
    ) {
        BettingTopicListItem(
            gridItem = gridItem1,
            bettingTopicList = BettingTopicListColor.Black
        )

        BettingTopicListItem(
            gridItem = gridItem2,
            bettingTopicList = BettingTopicListColor.Black
        )

        BettingTopicListItem(
            gridItem = gridItem3,
            bettingTopicList = BettingTopicListColor.Black
        )

        BettingTopicListItem(
            gridItem = gridItem4,
            bettingTopicList = BettingTopicListColor.Black
        )
    }
}

@Composable
fun BettingTopicListItem(gridItem: GridBlockItem, bettingTopicList: BettingTopicListColor) {
    // The `as` cast throws ClassCastException unless the composable is hosted directly in an
    // Activity context; the activity is captured here for the title's click handler.
    val activity = LocalContext.current as Activity

    // Article topics open their article link (made absolute if relative), all others the item url
    val url = when(gridItem.topicType) {
        "article" -> {
            // For article topics, a blank articleLink falls back to url. A value starting with
            // "http" (which also covers https) is used as it is, and a relative path such as
            // "/advertorial/x" gets the site's base address prepended. Every other topicType
            // always uses url.
            if(gridItem.articleLink.isBlank()) gridItem.url
            else {
                if(gridItem.articleLink.startsWith("http")) gridItem.articleLink
                else "https://www.news-site.example"+gridItem.articleLink
            }
        }

        else -> {
            gridItem.url
        }
    }

    // The four columns are linked start-to-end in a row, so each column's position depends on the
    // width of the one before it.
    ConstraintLayout(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = padding_13)
    ) {
        // The refs must be created before the constrainAs blocks below, because each block links
        // to its neighbours' refs, including refs for columns declared later.
        val (oddsButton, articleImage, title, bookmakerLogo) = createRefs()

        /*
        --------------------------------------------------------------------------------
        Odds -----
        --------------------------------------------------------------------------------
         */
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.constrainAs(oddsButton) {
                this.start.linkTo(parent.start, 0.dp)
                // Without the 54dp image to align with, the odds button is pushed down 8dp.
                this.top.linkTo(parent.top, margin = (if (!gridItem.showImage) 8.dp else 0.dp))
                this.end.linkTo(articleImage.start, 0.dp)
            }) {
            // Show Odds
            if (gridItem.showOdds) {
                // Both branches take up 45dp of width (the button has 10dp end padding, leaving
                // 35dp), so the title starts at the same x whether or not odds are shown.
                BettingButton(
                    gridItem = gridItem,
                    modifier = Modifier
                        .width(45.dp)
                        .padding(end = padding_10),
                    textPaddingStart = padding_4,
                    textPaddingEnd = padding_4,
                    textPaddingTop = padding_5,
                    textPaddingBottom = padding_5
                )
            } else {
                // Empty Odds Button Size
                Spacer(modifier = Modifier
                    .width(45.dp)
                    .height(1.dp))
            }
        }

        /*
        --------------------------------------------------------------------------------
        Article Image -----
        --------------------------------------------------------------------------------
         */
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier
                .width(if (gridItem.showImage) 81.dp else 0.dp)
                .height(54.dp)
                .constrainAs(articleImage) {
                    // The width is 81dp or 0dp, but the height is always 54dp, so every row is at
                    // least 54dp tall even when no image is drawn.
                    this.start.linkTo(oddsButton.end, 0.dp)
                    this.top.linkTo(parent.top, 0.dp)
                    this.end.linkTo(title.start, 0.dp)
                }
        ) {
            // Show Image
            if (gridItem.showImage) {
                // Only when showImage is true does a load start; gridItem.image is passed through,
                // with a grey grid drawable named as the custom placeholder.
                LoadBettingTopicImage(
                    property = LoadImageProperty(
                        // Image url
                        imageUrl = gridItem.image,
                        modifier = Modifier.fillMaxSize(),
                        customPlaceHolder = R.drawable.bg_grid_item_grey
                    )
                )
            }
        }

        /*
        --------------------------------------------------------------------------------
        Title -----
        --------------------------------------------------------------------------------
         */
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.constrainAs(title) {
                // The 10dp margin applies even when the image column is 0dp wide, so the title
                // then sits 10dp after the 45dp odds slot.
                this.start.linkTo(articleImage.end, margin = 10.dp)
                this.top.linkTo(parent.top)
                this.end.linkTo(bookmakerLogo.start)
                this.bottom.linkTo(parent.bottom)
                // With fillToConstraints, the width spans from the image end plus 10dp to the logo
                // start, so a long title wraps onto more lines rather than pushing the logo out of
                // the row.
                this.width = Dimension.fillToConstraints
            }) {
            // Topic Image Title
            Text(
                text = gridItem.titleMobile,
                modifier = Modifier
                    .clickable {
                        // Only the title text reacts to taps. It passes the captured activity and
                        // the url resolved above to launchBrowser; the image and the logo have no
                        // click handler here.
                        launchBrowser(
                            activity = activity,
                            url = url
                        )
                    },
                style = openSansRegular_14.copy(color = bettingTopicList.bettingListItemTextColor)
            )
        }

        /*
        --------------------------------------------------------------------------------
        Bookmaker logo -----
        --------------------------------------------------------------------------------
         */
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier
                .width(68.dp)
                .constrainAs(bookmakerLogo) {
                    // The logo column is a fixed 68dp wide and sits 8dp after the title. A null
                    // bookmaker id is passed to the logo loader as an empty string, and the logo
                    // url comes from the bookmaker's bookmakerData.
                    this.start.linkTo(title.end, margin = 8.dp)
                    this.top.linkTo(parent.top)
                    this.end.linkTo(parent.end)
                    this.bottom.linkTo(parent.bottom)
                    // The logo column's height is stretched between the parent's top and bottom,
                    // so it grows with the row when a wrapped title makes the row taller than
                    // 54dp.
                    this.height = Dimension.fillToConstraints
                },
        ) {
            // Bookmaker logo
            LoadBookmakerLogo(
                url = gridItem.bookmaker.bookmakerData.url,
                property = LoadImageProperty(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = padding_4, end = padding_3),
                    lightPlaceHolder = bettingTopicList.lightPlaceHolder,
                    bookmakerID = gridItem.bookmaker.id ?: "",
                ),
            )
        }
    }
}
