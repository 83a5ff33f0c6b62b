/*
 * Shows a full-area error state: a centered failure message and a "retry" text pinned near the
 * bottom. The three public entry points all delegate to the private ErrorView and differ only in
 * how the modifier and the retry callback are supplied. The composable-callback variant cannot
 * call its callback from a click handler, so the click sets a remembered flag and the callback
 * runs during the recomposition that follows. The background is made clickable with no indication,
 * which consumes taps on it without visual feedback.
 */
package nl.vi.compose.custom_views

import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.constraintlayout.compose.ConstraintLayout
import nl.vi.R
import nl.vi.compose.custom_colors.black
import nl.vi.compose.custom_colors.black_alt_50
import nl.vi.compose.custom_colors.blue
import nl.vi.compose.custom_colors.white_alt
import nl.vi.core.constant.padding_10
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_5
import nl.vi.core.constant.padding_50
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_16
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansSemiBold_16
import nl.vi.compose.util.getAppString

@Composable
fun ErrorLoadingListView(serviceUnavailable : Boolean = false, onRetryButtonClicked : () -> Unit) {
    // Fills the whole available space; use the overload that takes a modifier when the caller
    // needs other sizing.
    ErrorView(
        modifier = Modifier.fillMaxSize(),
        serviceUnavailable = serviceUnavailable,
        onRetryButtonClicked = { onRetryButtonClicked() }
    )
}

@Composable
fun ErrorLoadingListView(modifier: Modifier, serviceUnavailable : Boolean = false, onRetryButtonClicked : () -> Unit) {
    ErrorView(
        modifier = modifier,
        serviceUnavailable = serviceUnavailable,
        onRetryButtonClicked = { onRetryButtonClicked() }
    )
}

/**
 * The retry callback is composable, so it has to be invoked from composition rather than from the
 * onClick lambda.
 */
@Composable
fun ErrorLoadingListViewWithComposeCallback(
    serviceUnavailable: Boolean = false,
    onRetryButtonClicked : @Composable () -> Unit
) {
    // The flag survives recompositions. It starts false, so the callback is not invoked until
    // retry is tapped.
    val onRetryClicked = remember { mutableStateOf(false) }

    // The tap sets the flag, which triggers a recomposition in which the callback is called.
    // Resetting the flag right after means the callback is not called again in later compositions
    // unless retry is tapped again.
    if (onRetryClicked.value) {
        onRetryButtonClicked()
        onRetryClicked.value = false
    }

    ErrorView(
        modifier = Modifier.fillMaxSize(),
        serviceUnavailable = serviceUnavailable,
        onRetryButtonClicked = { onRetryClicked.value = true }
    )
}

@Composable
private fun ErrorView(modifier: Modifier = Modifier, serviceUnavailable : Boolean = false, onRetryButtonClicked : () -> Unit) {
    // The same interaction source is passed to both the background and the retry text clickables.
    val interactionSource = remember { MutableInteractionSource() }

    ConstraintLayout(
        modifier = modifier
            .background(white_alt)
            .clickable(
                interactionSource = interactionSource,
                indication = null,
                onClick = { /* do nothing */ }
            )) {
        // One reference for the message column and one for the retry text.
        val (title, retry) = createRefs()

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .constrainAs(title) {
                    // Linking to all four parent edges centers the message column in the layout.
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    top.linkTo(parent.top)
                    bottom.linkTo(parent.bottom)
                },
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // When the service is unavailable, its message replaces the generic failure title and
            // is drawn in the lighter colour with uniform padding.
            if (serviceUnavailable) {
                Text(
                    text = getAppString(id = R.string.failed_service_unavailable_label),
                    modifier = Modifier.padding(padding_5),
                    color = black_alt_50,
                    textAlign = TextAlign.Center,
                    style = openSansRegular_16
                )
            } else {
                Text(
                    text = getAppString(id = R.string.failed_title_label),
                    modifier = Modifier.padding(start = padding_5, top = padding_10, end = padding_5, bottom = padding_5),
                    color = black,
                    textAlign = TextAlign.Center,
                    style = openSansRegular_16
                )
            }
        }
        // The retry text is horizontally centered and sits 50 above the parent's bottom. Because
        // padding comes before clickable, the touch area excludes the 16 padding.
        Text(
            text = getAppString(id = R.string.retry_label),
            modifier = Modifier
                .padding(padding_16)
                .constrainAs(retry) {
                    start.linkTo(parent.start)
                    end.linkTo(parent.end)
                    bottom.linkTo(parent.bottom, margin = padding_50)
                }
                .clickable(
                    interactionSource = interactionSource,
                    indication = null,
                    onClick = { onRetryButtonClicked() }
                ),
            color = blue,
            textAlign = TextAlign.Center,
            style = openSansSemiBold_16
        )
    }
}

/**
 * Preview only. Taps on retry write a log line.
 */
@Preview
@Composable
fun TestErrorLoadingView() {
    ErrorLoadingListView(
        serviceUnavailable = false,
        onRetryButtonClicked = {
            Log.i("TAG123", "retry button clicked!")
        }
    )
}
