/*
 * Shows an exit-article entry as a column with a row on top and a betting item below. The row
 * holds an optional fixed-size promo image beside the title. The dark mode flag sets the column
 * background, the title color and whether the image has a placeholder. The click callback goes
 * only to the betting item.
 */
package nl.vi.feature.articleDetail._native.ui.elements

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.compose.image_loader.LoadArticlePromoImage
import nl.vi.compose.image_loader.LoadImageProperty
import nl.vi.core.constant.padding_12
import nl.vi.core.constant.padding_6
import nl.vi.core.constant.padding_8
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansSemiBold_15
import nl.vi.feature.articleDetail._native.ui.components.exitArticle.items.NativeArticleExitArticleBettingItem
import nl.vi.model.promo_bar_data.ExitArticleItem

@Composable
fun NativeExitArticleSectionElement(exitArticleItem : ExitArticleItem, modifier: Modifier = Modifier, darkMode: Boolean, onItemClicked : (OnViEventClick) -> Unit) {
    // The height wraps the content. The background is white_faded in dark mode and lightest_grey
    // otherwise, and the children are separated by padding_8.
    Column(modifier = modifier.wrapContentHeight().background(colorResource(id = if(darkMode) R.color.white_faded else R.color.lightest_grey)),  verticalArrangement = Arrangement.spacedBy(padding_8), horizontalAlignment = Alignment.Start) {
     Row(modifier = Modifier.fillMaxWidth().padding(horizontal = padding_12, vertical = padding_6), horizontalArrangement = Arrangement.spacedBy(padding_12), verticalAlignment = Alignment.Top) {
         // An empty or whitespace-only image string leaves out the 113 by 76 dp image box, so the
         // title starts at the row's left padding.
         if(exitArticleItem.image.isNotBlank()) {
             Box(
                 modifier = Modifier.width(113.dp).height(76.dp),
                 contentAlignment = Alignment.TopStart) {
                 // The placeholder shows only in light mode. Dark mode loads without one.
                 LoadArticlePromoImage(
                     LoadImageProperty(imageUrl = exitArticleItem.image, showPlaceHolder = !darkMode, modifier = Modifier.fillMaxSize()),
                 )
             }
         }
         // The title color is white in dark mode and black_alt otherwise, and copy keeps the rest
         // of the openSansSemiBold_15 style.
         Text(text = exitArticleItem.title, style = openSansSemiBold_15.copy(color = if(darkMode) Color.White else colorResource(
             R.color.black_alt)))
     }
      // Only this item gets onItemClicked, so the image and title row have no click handling here.
      NativeArticleExitArticleBettingItem(exitArticleItem = exitArticleItem, darkMode = darkMode, onItemClicked = onItemClicked)
    }
}
