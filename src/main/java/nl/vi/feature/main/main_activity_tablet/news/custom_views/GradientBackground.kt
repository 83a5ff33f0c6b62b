/*
 * Turns a news grid block's background color setting into a bottom fade, either as one Color or as
 * a drawn overlay. ShowGradientBackground switches on backgroundColor the same way
 * getGradientBackground does, then calls one of five Apply composables. Each of those fills its
 * parent with a Canvas and paints a vertical gradient that runs from transparent at the top to a
 * solid color at the bottom. The two switches pick matching colors, so a new BACKGROUND_COLOR
 * constant needs a branch in both; otherwise it falls back to black. TestGradientBackgrounds
 * stacks every variant in a scrolling column for visual checks.
 */
package nl.vi.feature.main.main_activity_tablet.news.custom_views

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import nl.vi.compose.custom_colors.blue
import nl.vi.compose.custom_colors.grid_cell_orange
import nl.vi.compose.custom_colors.lightest_grey
import nl.vi.model.gridblock.GridBlockItem
import nl.vi.shared.repositories.NewsRepository

/**
 * Returns the gradient(bottom) color for a news text block based on the block background color.
 */
fun getGradientBackground(newsGridBlockItem: GridBlockItem): Color {
    // The when compares by equality against the repository constants, and any value that matches
    // none of them gives Black. That is the same fallback ShowGradientBackground uses.
    return when (newsGridBlockItem.backgroundColor) {
        NewsRepository.BACKGROUND_COLOR_GREY -> lightest_grey
        NewsRepository.BACKGROUND_COLOR_BLUE -> blue
        NewsRepository.BACKGROUND_COLOR_WHITE -> Color.White
        NewsRepository.BACKGROUND_COLOR_ORANGE -> grid_cell_orange
        else -> Color.Black
    }
}


/**
 * Shows a box composable with a gradient background depending on the background field in the GridBlockItem model (BACKGROUND_COLOR_*).
 */
@Composable
fun ShowGradientBackground(newsGridBlockItem: GridBlockItem, modifier: Modifier = Modifier) {
    // The caller's modifier decides the area covered, because each Apply composable's Canvas uses
    // fillMaxSize inside this Box.
    Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
        when (newsGridBlockItem.backgroundColor) {
            NewsRepository.BACKGROUND_COLOR_GREY -> ApplyGreyGradientBackground()
            NewsRepository.BACKGROUND_COLOR_BLUE -> ApplyBlueGradientBackground()
            NewsRepository.BACKGROUND_COLOR_WHITE -> ApplyWhiteGradientBackground()
            NewsRepository.BACKGROUND_COLOR_ORANGE -> ApplyOrangeGradientBackground()
            else -> ApplyBlackGradientBackground()
        }
    }
}

/**
 * Applies the BACKGROUND_COLOR_GREY gradient background.
 */
@Composable
fun ApplyGreyGradientBackground() {
    Canvas(modifier = Modifier.fillMaxSize()) {
        // verticalGradient spaces the list evenly over the full height, so these three colors sit
        // at 0, 0.5 and 1. The top half stays clear and the grey fades in over the lower half; in
        // a 150dp block the fade starts at 75dp.
        val brush = Brush.verticalGradient(
            listOf(
                Color.Transparent,  // 0%
                Color.Transparent,  // 50%
                lightest_grey, // 100%
            )
        )
        // drawRect with only a brush covers the whole canvas, so the gradient spans the area given
        // by the Box.
        drawRect(brush)
    }
}

/**
 * Applies the BACKGROUND_COLOR_BLUE gradient background.
 */
@Composable
fun ApplyBlueGradientBackground() {
    Canvas(modifier = Modifier.fillMaxSize()) {
        // Four evenly spaced colors put stops at 0, 1/3, 2/3 and 1, so only the last third fades
        // to blue. In a 150dp block the fade starts at 100dp.
        val brush = Brush.verticalGradient(
            listOf(
                Color.Transparent,  // 0%
                Color.Transparent,  // 33%
                Color.Transparent,  // 66%
                blue, // 100%
            )
        )
        drawRect(brush)
    }
}

/**
 * Applies the BACKGROUND_COLOR_WHITE gradient background.
 */
@Composable
fun ApplyWhiteGradientBackground() {
    Canvas(modifier = Modifier.fillMaxSize()) {
        // Five colors put stops at quarters, so white only fades in over the bottom quarter. In a
        // 150dp block that is from 112.5dp down.
        val brush = Brush.verticalGradient(
            listOf(
                Color.Transparent,  // 0%
                Color.Transparent,  // 25%
                Color.Transparent,  // 50%
                Color.Transparent,  // 75%
                Color.White  // 100%
            )
        )
        drawRect(brush)
    }
}

/**
 * Applies the BACKGROUND_COLOR_ORANGE gradient background.
 */
@Composable
fun ApplyOrangeGradientBackground() {
    Canvas(modifier = Modifier.fillMaxSize()) {
        // This uses the same four-stop layout as the blue variant: transparent for two-thirds,
        // then orange over the last third.
        val brush = Brush.verticalGradient(
            listOf(
                Color.Transparent,  // 0%
                Color.Transparent,  // 33%
                Color.Transparent,  // 66%
                grid_cell_orange // 100%
            )
        )
        drawRect(brush)
    }
}

/**
 * Applies the black gradient background, used for any other or no background color (default).
 */
@Composable
fun ApplyBlackGradientBackground() {
    Canvas(modifier = Modifier.fillMaxSize()) {
        // This uses the same four-stop layout as blue and orange, with black over the bottom
        // third.
        val brush = Brush.verticalGradient(
            listOf(
                Color.Transparent,  // 0%
                Color.Transparent,  // 33%
                Color.Transparent,  // 66%
                Color.Black // 100%
            )
        )
        drawRect(brush)
    }
}

/**
 * Shows every gradient background variant below each other for visual testing.
 */
@Composable
fun TestGradientBackgrounds() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Only _background_color is passed, and that value is what drives the branch chosen in
        // ShowGradientBackground.
        val newsGridBlockItem = GridBlockItem(_background_color = NewsRepository.BACKGROUND_COLOR_GREY)
        ShowGradientBackground(newsGridBlockItem, Modifier.fillMaxWidth().height(150.dp))
        Spacer(modifier = Modifier.height(10.dp))
        ShowGradientBackground(
            GridBlockItem(_background_color = NewsRepository.BACKGROUND_COLOR_BLUE),
            Modifier
                .fillMaxWidth()
                .height(150.dp)
        )

        Spacer(modifier = Modifier.height(30.dp))

        Text("White gradient example")
        // The green backing shows through the transparent part of the gradient, so the white fade
        // can be seen against it.
        Box(modifier = Modifier.fillMaxWidth().background(Color.Green)) {

            ShowGradientBackground(
                GridBlockItem(_background_color = NewsRepository.BACKGROUND_COLOR_WHITE),
                Modifier
                    .fillMaxWidth()
                    .height(150.dp)
            )
        }
        Text("White gradient example")

        Spacer(modifier = Modifier.height(30.dp))

        ShowGradientBackground(
            GridBlockItem(_background_color = NewsRepository.BACKGROUND_COLOR_ORANGE),
            Modifier
                .fillMaxWidth()
                .height(150.dp)
        )

        Spacer(modifier = Modifier.height(10.dp))

        // With no color argument, the item's default value reaches the when. Unless that value
        // matches a BACKGROUND_COLOR constant, the black gradient is drawn.
        ShowGradientBackground(
            GridBlockItem(),
            Modifier
                .fillMaxWidth()
                .height(150.dp)
        )

        Spacer(modifier = Modifier.height(10.dp))

    }
}
