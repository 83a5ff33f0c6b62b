/*
 * Shows a paged "what's new" dialog that the user cannot close except by its OK button, plus a
 * preview that renders it over a gray backdrop. The dialog checks the version gate first and then
 * a remembered dismissal flag. Pages come from `NewFeatures.pages` and are swiped horizontally,
 * each with an optional header and a centered description. Pressing OK sets the flag, so the next
 * recomposition returns before emitting the `Dialog`, which removes its window.
 */
package nl.vi.feature.new_features.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Devices
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.google.accompanist.pager.ExperimentalPagerApi
import com.google.accompanist.pager.HorizontalPager
import com.google.accompanist.pager.rememberPagerState
import nl.vi.R
import nl.vi.compose.custom_colors.warm_gray
import nl.vi.core.constant.padding_24
import nl.vi.core.constant.padding_8
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_17
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_17
import nl.vi.feature.new_features.data.NewFeatures
import nl.vi.feature.new_features.data.Page

@OptIn(ExperimentalPagerApi::class)
@Composable
fun NewFeaturesDialog(newFeatures: NewFeatures, versionNumber: Int) {
    // The dialog shows only once the running version has reached the target. With `targetVersion`
    // 735, version 734 returns here and nothing is drawn, while 735 or higher continues.
    if (versionNumber < newFeatures.targetVersion) return
    // `remember` keeps the flag across recompositions only while this composable stays in
    // composition. If it leaves and re-enters, the flag starts as false again and the dialog
    // reappears.
    val shouldDismiss = remember { mutableStateOf(false) }
    // After OK, returning early means no `Dialog` is emitted this pass, so its window goes away.
    if (shouldDismiss.value) return
    // The empty `onDismissRequest` together with both dismiss properties set to false leaves the
    // OK button as the only way to close the dialog.
    Dialog(
        onDismissRequest = { },
        properties = DialogProperties(
            dismissOnBackPress = false,
            dismissOnClickOutside = false
        )
    ) {
        Surface(
            shape = RoundedCornerShape(20.dp),
            color = Color.White
        ) {
            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                // The pager count equals the list size, so `page` ranges from 0 to `pages.size -
                // 1` when indexing below.
                HorizontalPager(
                    count = newFeatures.pages.size,
                    state = rememberPagerState()
                ) { page ->
                    Column(
                        modifier = Modifier.fillMaxSize(),
                        verticalArrangement = Arrangement.Center,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // A header equal to the empty string is skipped, so that page shows only
                        // its description.
                        newFeatures.pages[page].header.let {
                            if (it == "") return@let
                            Text(
                                text = it,
                                modifier = Modifier.padding(
                                    horizontal = 0.dp,
                                    vertical = padding_8
                                ),
                                style = openSansBold_17
                            )
                        }
                        // The description is always drawn, centered, with 24-dp side padding.
                        Text(
                            text = newFeatures.pages[page].description,
                            modifier = Modifier.padding(
                                horizontal = padding_24,
                                vertical = 0.dp
                            ),
                            textAlign = TextAlign.Center,
                            style = openSansRegular_17
                        )
                    }
                }
                // This only flips the flag; the early return above does the actual closing on
                // recomposition.
                TextButton(onClick = { shouldDismiss.value = true }) {
                    // Uses the platform's own "OK" string resource rather than an app string.
                    Text(text = stringResource(android.R.string.ok))
                }
            }
        }
    }
}

@Preview("NewFeaturesDialog", device = Devices.NEXUS_6)
@Composable
fun TestNewFeaturesDialog() {
    // The preview builds sample data whose `targetVersion` matches the `versionNumber` passed
    // below, so the gate lets the dialog render.
    val features = NewFeatures(
        targetVersion = 735,
        pages = arrayListOf(
            Page("1- Nu kun je naadloos genieten van video's terwijl je in de app blijft, of zelfs terwijl je andere apps gebruikt. Blader door onze video carousel en mis geen moment van je favoriete content, waar je ook bent."),
            Page("2- Nu kun je naadloos genieten van video's terwijl je in de app blijft, of zelfs terwijl je andere apps gebruikt. Blader door onze video carousel en mis geen moment van je favoriete content, waar je ook bent.", "testheader2"),
            Page("3- Nu kun je naadloos genieten van video's terwijl je in de app blijft, of zelfs terwijl je andere apps gebruikt. ", "testheader3")
        ),
        drawableId = R.drawable.ic_jw_play,
        title = "De nieuwe\n VI mini player",
    )
    // Fills the preview canvas with warm gray so the white rounded dialog stands out against it.
    val modifier = Modifier.fillMaxWidth().fillMaxHeight().background(warm_gray)
    // Background only; the dialog is drawn in its own window
    Box(
        modifier = modifier,
        contentAlignment = Alignment.TopStart,
    ) {
    }
    // Passing 735, equal to the target, makes the version check pass and the dialog appear in the
    // preview.
    NewFeaturesDialog(
        newFeatures = features,
        versionNumber = 735
    )
}
