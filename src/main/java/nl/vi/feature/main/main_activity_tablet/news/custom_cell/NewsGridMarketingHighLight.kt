/*
 * Draws a marketing highlight card for the tablet news grid from one GridBlockItem. The card
 * stacks a 264dp promo image with a dark fade, a centered title and description, and an optional
 * call-to-action button over a black panel. The panel and the header are placed in a
 * ConstraintLayout. When the button is tapped, the item's url is resolved through
 * DeeplinkHandlerV2, and only Page and ExternalBrowser results open a browser. A preview builds a
 * sample item and renders the card with 16dp side margins.
 */
package nl.vi.feature.main.main_activity_tablet.news.custom_cell

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import nl.vi.R
import nl.vi.compose.custom_colors.blue
import nl.vi.compose.image_loader.ImageScaleType
import nl.vi.compose.image_loader.LoadArticlePromoImage
import nl.vi.compose.image_loader.LoadImageProperty
import nl.vi.compose.news_detail.click_listener.OnNewsDetailItemClickEvent
import nl.vi.compose.news_detail.composable_views.component.matches_views.element.CallToActionButton
import nl.vi.compose.util.launchBrowser
import nl.vi.core.constant.padding_0
import nl.vi.core.constant.padding_12
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_18
import nl.vi.core.constant.padding_24
import nl.vi.core.constant.padding_28
import nl.vi.core.constant.padding_4
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_16
import nl.vi.core.viAppTheme.ui.typoGraphy.yrsaSemiBold_24
import nl.vi.feature.main.main_activity_tablet.news.custom_views.NewsGridFade
import nl.vi.model.gridblock.GridBlockItem
import nl.vi.shared.helper.deep_link_handler_v2.DeeplinkAction
import nl.vi.shared.helper.deep_link_handler_v2.DeeplinkHandlerV2
import nl.vi.shared.repositories.NewsRepository

/**
 * The margin parameters become outer padding, with 24dp above and below and none at the sides by
 * default. The card shows the item's image, title, description, ctaText and url.
 */
@Composable
internal fun NewsGridMarketingHighlight(
    gridBlockItem: GridBlockItem,
    marginTop: Dp = padding_24,
    marginStart: Dp = padding_0,
    marginEnd: Dp = padding_0,
    marginBottom: Dp = padding_24,
) {
    // The host must be an AppCompatActivity, because the deeplink handler and the browser launch
    // take one. Any other context makes this cast throw.
    val context = LocalContext.current as AppCompatActivity
    // Padding comes before heightIn, so the 366dp minimum applies inside the margins. With the
    // default margins, the card takes at least 366 + 24 + 24 = 414dp.
    val layoutModifier = Modifier
        .fillMaxWidth()
        .padding(start = marginStart, top = marginTop, end = marginEnd, bottom = marginBottom)
        .heightIn(min = 366.dp)
    ConstraintLayout(
        modifier = layoutModifier,
    ) {
        // The background is declared first, so it draws behind the header, yet its constraints
        // refer to the header, whose ref is created here.
        val (headerContainer, backgroundContainer) = createRefs()
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(color = Color.Black)
                .constrainAs(ref = backgroundContainer) {
                    // The panel starts 12dp below the header's top and stretches to the parent's
                    // bottom. The image's top 12dp and its 28dp side insets therefore show the
                    // panel's edges rather than covering it.
                    top.linkTo(anchor = headerContainer.top, margin = padding_12)
                    start.linkTo(anchor = parent.start)
                    end.linkTo(anchor = parent.end)
                    bottom.linkTo(anchor = parent.bottom)
                    height = Dimension.fillToConstraints
                }
        )
        // The header is linked to both the top and the bottom of the parent and wraps its height.
        // When its content is shorter than the minimum height, it sits between those links, and
        // the black panel moves with it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(ref = headerContainer) {
                    top.linkTo(anchor = parent.top)
                    start.linkTo(anchor = parent.start)
                    end.linkTo(anchor = parent.end)
                    bottom.linkTo(anchor = parent.bottom)
                    width = Dimension.fillToConstraints
                }
                .wrapContentHeight()
        ) {
            // The image area has a fixed height of 264dp, inset by 28dp on each side, so the image
            // is narrower than the black panel.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(height = 264.dp)
                    .padding(start = padding_28, end = padding_28)
            ) {
                LoadArticlePromoImage(
                    property = LoadImageProperty(
                        imageUrl = gridBlockItem.image,
                        modifier = Modifier
                            .height(264.dp)
                            .fillMaxWidth(),
                        scaleType = ImageScaleType.CenterCrop
                    )
                )
                // The 96dp fade is aligned to the image bottom and covers 168dp to 264dp. It
                // darkens the image from transparent to black so that the white title stays
                // readable where it overlaps.
                NewsGridFade(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(96.dp)
                        .align(Alignment.BottomCenter),
                    colors = listOf(
                        Color.Transparent,
                        colorResource(R.color.black_40),
                        colorResource(R.color.black)
                    )
                )
            }
            // The text column starts at 227dp, which is 37dp above the image's bottom edge. The
            // title therefore overlaps the faded part of the image.
            Column(
                modifier = Modifier
                    .align(Alignment.TopCenter)
                    .padding(start = padding_28, top = 227.dp, end = padding_28)
                    .fillMaxWidth(),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    modifier = Modifier.fillMaxWidth(),
                    text = gridBlockItem.title,
                    color = Color.White,
                    style = yrsaSemiBold_24,
                    textAlign = TextAlign.Center
                )
                // The description sits 4dp below the title in a muted silver color.
                Text(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(top = padding_4),
                    text = gridBlockItem.description,
                    color = colorResource(id = R.color.light_silver_60),
                    textAlign = TextAlign.Center,
                    style = openSansRegular_16
                )
                // The button and its trailing spacer appear only when ctaText has non-whitespace
                // content. Otherwise the column ends at the description.
                if (gridBlockItem.ctaText.isNotBlank()) {
                    CallToActionButton(
                        title = gridBlockItem.ctaText,
                        titleTextColor = blue,
                        buttonColor = Color.Transparent,
                        borderWidth = 0f.dp,
                        modifier = Modifier.padding(top = padding_18)
                    ) {
                        // A delegated local is read through its delegate on every access. The when
                        // subject and each cast below therefore each read the value again.
                        val action by DeeplinkHandlerV2(
                            activity = context,
                            deeplink = OnNewsDetailItemClickEvent.Deeplink(
                                url = gridBlockItem.url,
                            )
                        )
                        // Delegated property: no smart cast, so each branch casts explicitly
                        when (action) {
                            is DeeplinkAction.Page -> {
                                // A Page result and an ExternalBrowser result both go to
                                // launchBrowser with their own url. Every other action falls into
                                // the empty else branch and does nothing.
                                launchBrowser(
                                    activity = context,
                                    url = (action as DeeplinkAction.Page).url,
                                )
                            }

                            is DeeplinkAction.ExternalBrowser -> {
                                launchBrowser(
                                    activity = context,
                                    url = (action as DeeplinkAction.ExternalBrowser).url,
                                )
                            }
                            else -> {}
                        }
                    }
                    // This 18dp spacer adds room below the button inside the column, so it exists
                    // only when the button is shown.
                    Spacer(modifier = Modifier.height(height = padding_18))
                }
            }
        }
    }
}

/**
 * This preview renders the card from hard-coded sample data.
 */
@Preview
@Composable
fun TestNewsGridMarketingHighlight() {
    val file = "pro-worden-is-cool.jpg"
    val baseUrl = "https://files.test.newsportal.example/"
    val appPathImaging = ".app-imaging"
    val vinlFolder = "newsportal-app"
    val vinlWebsiteThemeFolder = "newsportal-website-theme"
    val heroImageUrl = "$baseUrl$appPathImaging/$vinlFolder/$vinlWebsiteThemeFolder/{size}/dam/assets/marketing/highlights/$file/jcr:content/$file"

    // The sample item uses the marketing highlight type from NewsRepository and sets a non-blank
    // ctaText, so the preview includes the button.
    val gridBlockItem = GridBlockItem(
        _image = heroImageUrl,
        _title = "Nu 3 maanden VI PRO voor slechts ?4,99 per maand, daarna maandelijks opzegbaar.",
        _description = "Teken een contract voor onbepaalde tijd. Nu voor maar €6,- per maand*",
        _url = "vi://page/test.newsportal.example/abonneren?test",
        _type = NewsRepository.ITEM_TYPE_MARKETING_HIGHLIGHT,
        _ctaText = "Word nu pro"
    )
    // The id is set after construction because it is not among the constructor arguments used
    // here.
    gridBlockItem.id = "11356bde-db28-4072-ac5f-94d7a73fd6df"
    Column(
        modifier = Modifier.fillMaxWidth(),
        horizontalAlignment = Alignment.Start
    ) {
        // The preview passes 16dp side margins and keeps the default 24dp top and bottom margins.
        NewsGridMarketingHighlight(gridBlockItem = gridBlockItem, marginStart = padding_16, marginEnd = padding_16)
    }
}
