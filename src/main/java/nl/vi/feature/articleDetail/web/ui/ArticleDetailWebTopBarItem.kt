/*
 * Draws a white Material 3 top app bar with no title and a blue-tinted back icon, and puts the
 * article's loading progress indicator below it. The caller passes a state holder and a back
 * callback. Tapping the icon runs the callback. The progress item follows the isLoadingPage flag
 * of the current view state.
 */
package nl.vi.feature.articleDetail.web.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.core.constant.padding_8
import nl.vi.extensions.clickableWithWhiteRipple
import nl.vi.feature.articleDetail._native.ui.items.NativeArticleLoadingProgressItem
import nl.vi.feature.articleDetail.web.data.WebArticleDetailViewState

/**
 * TopAppBar and TopAppBarDefaults are marked experimental in Material 3, so this opt-in is needed
 * to call them.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ArticleDetailWebTopBarItem(
    webArticleDetailViewState: State<WebArticleDetailViewState>,
    onBackButtonClicked: () -> Unit,
) {
    // The full-width Column places the progress indicator directly under the bar, spanning the
    // screen.
    Column(modifier = Modifier.fillMaxWidth()) {
        // The empty title lambda leaves the bar with only the navigation icon.
        TopAppBar(
            title = { },
            navigationIcon = {
                Row(
                    modifier = Modifier.padding(start = padding_8)
                ) {
                    // The click modifier sits on the 24 dp image itself, so the tappable area
                    // matches the icon's size.
                    Image(
                        painter = painterResource(id = R.drawable.ic_back_button_web),
                        colorFilter = ColorFilter.tint(colorResource(id = R.color.blue)),
                        modifier = Modifier
                            .size(24.dp)
                            .clickableWithWhiteRipple(onClick = onBackButtonClicked),
                        contentDescription = null,
                    )
                }
            },
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = Color.White,
                navigationIconContentColor = colorResource(id = R.color.blue),
            )
        )
        // Reading .value here subscribes this composable, so it recomposes whenever isLoadingPage
        // changes.
        NativeArticleLoadingProgressItem(
            proArticle = false,
            showLoadingProgressView = webArticleDetailViewState.value.isLoadingPage
        )
    }
}
