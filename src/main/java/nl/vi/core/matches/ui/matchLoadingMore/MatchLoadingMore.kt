/*
 * Shows a circular progress indicator that slides in, expands and fades in when show is true, and
 * plays the reverse when it turns false. A preview screen centres the indicator above a button
 * that flips remembered state, so the animation can be tried by hand.
 */
package nl.vi.core.matches.ui.matchLoadingMore

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

@Composable
fun LoadingMoreView(show: Boolean) {
    // Each side joins three transitions with plus, so they run at the same time. Once the exit
    // finishes, the content leaves the layout and the space it held collapses.
    AnimatedVisibility(visible = show,
        enter = slideInVertically() + expandVertically() + fadeIn(),
        exit = slideOutVertically() + shrinkVertically() + fadeOut()) {
        CircularProgressIndicator()
    }
}

@Composable
fun TestMatchLoadingMoreView() {
    // The remembered flag survives recomposition and starts false, so the screen opens with the
    // indicator hidden.
    var show by remember { mutableStateOf(false) }
    Column(
        modifier = Modifier.fillMaxSize().background(Color.White),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally) {
        LoadingMoreView(show = show)
        // Each tap inverts the flag, which recomposes LoadingMoreView and runs its enter or exit
        // animation.
        Button(onClick = { show = !show }) {
            Text(text = "Toggle")
        }
    }
}
