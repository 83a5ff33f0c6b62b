/*
 * Draws a static loading skeleton: a white column padded by 12dp, holding one 16:9 block followed
 * by six 16dp bars, all in lightest_grey.
 */
package nl.vi.feature.articleDetail._native.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import nl.vi.compose.custom_colors.lightest_grey

/**
 * Grey blocks in the shape of an article (header image and text lines) shown while it loads.
 */
@Composable
fun ArticleDetailPlaceHolderView() {
    // spacedBy puts 12dp between the seven blocks, the same as the outer padding.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White)
            .padding(12.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Height follows width: on a 360dp-wide screen, minus 12dp padding on each side, the block
        // is 336dp wide and 189dp tall.
        Box(
            Modifier
                .fillMaxWidth()
                .aspectRatio(16f / 9f)
                .background(lightest_grey)
        )
        // Six equal bars, each as wide as the column and 16dp high.
        repeat(6) {
            Box(
                Modifier
                    .fillMaxWidth()
                    .height(16.dp)
                    .background(lightest_grey)
            )
        }
    }
}
