package nl.vi.compose.news_detail.composable_views.component.related_article_and_items.element

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import nl.vi.compose.image_loader.LoadImage
import nl.vi.compose.image_loader.LoadImageProperty

/**
 * The related article's thumbnail at a fixed width; an empty url shows the placeholder.
 */
@Composable
fun RelatedArticleImage(imageUrl: String) {
    LoadImage(
        property = LoadImageProperty(imageUrl = imageUrl),
        modifier = Modifier.width(100.dp)
    )
}
