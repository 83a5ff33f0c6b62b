/*
 * Renders a related article's title by choosing, from the article's isPro() result, between a pro
 * and a non-pro title composable. Both receive the same title, duration, label, overflow, line
 * limit and optional colour, and differ only in which text style is passed. A preview function
 * builds one sample article for each heading and shows each in its own padded box.
 */
package nl.vi.compose.news_detail.composable_views.component.related_article_and_items.element.related_article_custom_cell_title

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.Spacer
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nl.vi.compose.news_detail.model.RelatedArticle
import nl.vi.core.constant.padding_16
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_14
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_14
import nl.vi.core.viAppTheme.ui.typoGraphy.yrsaMedium_18

/**
 * Only one of the two style parameters is used per call, chosen by the branch below. The defaults
 * of Clip and Int.MAX_VALUE put no line limit on the title unless a caller passes maxLines.
 */
@Composable
fun RelatedArticleTitle(
    modifier: Modifier = Modifier,
    relatedArticle: RelatedArticle,
    proLabelTextStyle: TextStyle = yrsaMedium_18,
    nonProTextStyle: TextStyle = openSansRegular_14,
    customTextColor: Color? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE
) {
    // The pro path gets proLabelTextStyle and the other path gets nonProTextStyle, so changing one
    // style never affects the other kind of article.
    if (relatedArticle.isPro()) {
        // customTextColor is forwarded unchanged, including null, so how a missing colour is
        // handled is decided inside the callee.
        RelatedArticleProTitle(
            modifier = modifier,
            title = relatedArticle.title,
            duration = relatedArticle.duration,
            labelText = relatedArticle.label,
            overflow = overflow,
            maxLines = maxLines,
            textStyle = proLabelTextStyle,
            customTextColor = customTextColor
        )
    } else {
        RelatedArticleTitleNonProTitle(
            modifier = modifier,
            title = relatedArticle.title,
            duration = relatedArticle.duration,
            labelText = relatedArticle.label,
            overflow = overflow,
            maxLines = maxLines,
            textStyle = nonProTextStyle,
            customTextColor = customTextColor
        )
    }
}

/**
 * The preview stacks two labelled examples vertically on a white root column so both title
 * variants can be compared in one render.
 */
@Preview(showBackground = true)
@Composable
fun TestRelatedArticleTitle() {
    // This sample uses the label "PRO" and is shown under the pro heading. It sets no duration, so
    // the title renders with whatever default the model gives.
    val article = RelatedArticle(
        _title = "Pavlidis gretig: 'Dezelfde mensen waren eerst negatief over mij'",
        _imageUrl = "https://cdn.news.example/.app-imaging/app/website-theme/{size}/dam/articles/2023/02/03/1010d42e-d93d-44a4-b54c-bd28e0780568-pro_article.jpg/jcr:content/pro_article.jpg",
        _url = "vi://article/84a14e7c-2825-45b5-94b2-7b709cfcf433",
        _label = "PRO"
    )
    // This sample differs from the first mainly in its label, "ARTICLE", and is shown under the
    // non-pro heading.
    val nonProArticle = RelatedArticle(
        _title = "Broertje Pavlidis is nog geen succesnummer bij AZ en laat zich verhuren",
        _imageUrl = "https://cdn.news.example/.app-imaging/app/website-theme/{size}/dam/articles/2023/01/30/photo-12878974.jpg/jcr:content/photo-12878974.jpg",
        _url = "vi://article/07f2a5f2-e90d-4cfd-a005-49a06d745bb2",
        _label = "ARTICLE"
    )
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(Modifier.height(10.dp))
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = "Pro related article example",
            textAlign = TextAlign.Center,
            style = openSansBold_14
        )
        // The pro example sits on a black background, which contrasts with the white used for the
        // non-pro example further down.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.Black)
                .padding(padding_16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Only the article is passed here, so this shows the default pro style, no custom
            // colour and no line limit.
            RelatedArticleTitle(relatedArticle = article)
        }
        Spacer(Modifier.height(20.dp))
        Text(
            modifier = Modifier.fillMaxWidth(),
            text = "Non pro related article example",
            textAlign = TextAlign.Center,
            style = openSansBold_14
        )
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White)
                .padding(padding_16),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Like the pro example, this relies on every default except the article, so it shows
            // the non-pro default style.
            RelatedArticleTitle(relatedArticle = nonProArticle)
        }
    }
}
