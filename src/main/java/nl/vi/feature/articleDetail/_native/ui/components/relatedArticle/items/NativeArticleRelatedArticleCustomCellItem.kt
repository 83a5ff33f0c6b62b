/*
 * Draws one related-article cell as a full-width row, with the article image on the left and its
 * title beside it. Whether the article is pro sets the default background and the ripple colour
 * used on click. Callers can override the colours, text styles, padding and text truncation
 * through optional parameters. A preview stacks two sample cells under headings, and clicking
 * either one shows a toast.
 */
package nl.vi.feature.articleDetail._native.ui.components.relatedArticle.items

import android.widget.Toast
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import nl.vi.compose.news_detail.composable_views.component.related_article_and_items.element.RelatedArticleImage
import nl.vi.compose.news_detail.composable_views.component.related_article_and_items.element.related_article_custom_cell_title.RelatedArticleTitle
import nl.vi.compose.news_detail.model.Deeplink
import nl.vi.compose.news_detail.model.RelatedArticle
import nl.vi.core.constant.padding_12
import nl.vi.core.constant.padding_20
import nl.vi.core.constant.padding_8
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_14
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_14
import nl.vi.core.viAppTheme.ui.typoGraphy.yrsaMedium_18
import nl.vi.extensions.clickableWithBlueRipple
import nl.vi.extensions.clickableWithWhiteRipple

/**
 * Every styling parameter has a default, so a caller only has to pass relatedArticle. A null
 * backgroundColor means the colour is chosen from isPro(). frameInternalPaddingEnd is applied as
 * the title's start padding, so it sets the gap between the image and the title rather than the
 * row's end padding.
 */
@Composable
fun NativeArticleRelatedArticleCustomCellItem(
    relatedArticle: RelatedArticle,
    backgroundColor: Color? = null,
    customTextColor:Color? = null,
    proLabelTextStyle:TextStyle = yrsaMedium_18,
    nonProTextStyle:TextStyle = openSansRegular_14,
    frameInternalPaddingStart: Dp = padding_20,
    frameInternalPaddingEnd:Dp = padding_8,
    frameInternalPaddingTop:Dp = padding_12,
    frameInternalPaddingBottom:Dp = padding_12,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    clickable: Boolean = true,
    onItemClicked: (RelatedArticle) -> Unit = {}
) {
    // The background colour is resolved like this: an explicit backgroundColor always wins;
    // otherwise a pro article gets Black and any other article gets White. For example, null plus
    // isPro() true gives Black.
    Row (horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,
        modifier = Modifier
            .fillMaxWidth()
            .background(
                backgroundColor
                    ?: if (relatedArticle.isPro()) Color.Black else Color.White
            )
            .then(
                if (clickable) {
                    // The ripple colour depends only on isPro(), not on the resolved background. A
                    // pro cell given a custom light background still gets the white ripple.
                    if (relatedArticle.isPro()) {
                        Modifier.clickableWithWhiteRipple {
                            onItemClicked.invoke(
                                relatedArticle
                            )
                        }
                    } else {
                        Modifier.clickableWithBlueRipple {
                            onItemClicked.invoke(
                                relatedArticle
                            )
                        }
                    }
                } else {
                    // An empty Modifier makes then() add nothing, so the row does not react to
                    // taps and onItemClicked is never invoked.
                    Modifier
                }
            )
    ){
        // The padding sets start, top and bottom only, so the inner content has no end inset. With
        // the defaults, the insets are 20 at the start and 12 at the top and bottom.
        Row(horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .padding(start = frameInternalPaddingStart, top = frameInternalPaddingTop,bottom = frameInternalPaddingBottom)
        ){
            // The image is placed first, so it sits at the start edge, with the title after it in
            // the same top-aligned row.
            RelatedArticleImage(relatedArticle.imageUrl)
                // With the default maxLines of Int.MAX_VALUE and Clip overflow, the title wraps
                // without being cut off. A caller who wants truncation must pass both a smaller
                // maxLines and an overflow such as Ellipsis.
                RelatedArticleTitle(
                    modifier = Modifier.padding(start = frameInternalPaddingEnd),
                    relatedArticle = relatedArticle,
                    proLabelTextStyle = proLabelTextStyle,
                    nonProTextStyle = nonProTextStyle,
                    customTextColor = customTextColor,
                    overflow = overflow,
                    maxLines = maxLines
                )
        }
    }

}

@Composable
@Preview
fun TestRelatedArticleCustomCell(){
    // The context is read during composition so the click lambdas below can use it to show a
    // Toast.
    val context = LocalContext.current
    // This sample has _type "PRO" and is rendered first, under the pro heading.
    val proArticle = RelatedArticle(
        _title = "Pavlidis gretig: 'Dezelfde mensen waren eerst negatief over mij'",
        _imageUrl = "https://cdn.example/{size}/articles/2023/02/03/1010d42e-d93d-44a4-b54c-bd28e0780568-pro_pavlidis.jpg",
        _newsDetailDeeplink = Deeplink("article", "vi://article/84a14e7c-2825-45b5-94b2-7b709cfcf433"),
        _type = "PRO"
    )
    // This sample has _type "ARTICLE" and is rendered second, under the non-pro heading.
    val article = RelatedArticle(
        _title = "Broertje Pavlidis is nog geen succesnummer bij AZ en laat zich verhuren",
        _imageUrl = "https://cdn.example/{size}/articles/2023/01/30/copyright-proshots-12878974.jpg",
        _newsDetailDeeplink = Deeplink("article", "vi://article/07f2a5f2-e90d-4cfd-a005-49a06d745bb2"),
        _type = "ARTICLE"
    )
    // Each heading and its cell are stacked top to bottom at full width.
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top,
        modifier = Modifier
            .fillMaxWidth()
    ) {
        Text(
            text = "Related Article Pro example",
            color = Color.Black,
            style = openSansBold_14,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(padding_8)
                .fillMaxWidth(),
        )
        // Only the required argument and a click handler are passed, so this cell shows every
        // default. The toast text joins the clicked item to a string through RelatedArticle's own
        // string form.
        NativeArticleRelatedArticleCustomCellItem (
            relatedArticle = proArticle,
            onItemClicked = { item_clicked ->  Toast.makeText(context,"item clicked!: "+item_clicked,Toast.LENGTH_SHORT).show()  }
        )
        Text(
            text = "Related Article Non Pro example",
            color = Color.Black,
            style = openSansBold_14,
            textAlign = TextAlign.Center,
            modifier = Modifier.padding(padding_8)
                .fillMaxWidth(),
        )
        // This cell uses the same defaults as the first one, so any visual difference between the
        // two comes from the article data alone.
        NativeArticleRelatedArticleCustomCellItem (
            relatedArticle = article,
            onItemClicked = { item_clicked ->  Toast.makeText(context,"item clicked!: "+item_clicked,Toast.LENGTH_SHORT).show()  }
        )
    }


}
