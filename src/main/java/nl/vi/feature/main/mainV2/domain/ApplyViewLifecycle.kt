package nl.vi.feature.main.mainV2.domain

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.compose.LocalLifecycleOwner
import nl.vi.compose.util.appLogger
import nl.vi.compose.util.viAnalytics

/**
 * Follows the lifecycle of the screen that composes it: a non-blank screenName is sent as an
 * analytics view on every resume, and ON_ANY is handed to onEvent when the view leaves the
 * composition.
 */
@Composable
fun ApplyViewLifecycle(
    screenName: String = "",
    tag: String = "",
    onEvent: (Lifecycle.Event) -> Unit = {},
) {
    val context = LocalContext.current
    val lifecycleOwner = LocalLifecycleOwner.current
    val currentOnEvent = rememberUpdatedState(onEvent)
    DisposableEffect(lifecycleOwner) {
        val observer = LifecycleEventObserver { _, event ->
            appLogger.log("$tag $event")
            if (event == Lifecycle.Event.ON_RESUME && screenName.isNotBlank()) {
                viAnalytics.sendView(context, screenName)
            }
            currentOnEvent.value(event)
        }
        lifecycleOwner.lifecycle.addObserver(observer)
        onDispose {
            lifecycleOwner.lifecycle.removeObserver(observer)
            currentOnEvent.value(Lifecycle.Event.ON_ANY)
        }
    }
}
