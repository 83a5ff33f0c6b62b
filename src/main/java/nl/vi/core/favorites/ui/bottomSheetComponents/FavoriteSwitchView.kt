/*
 * Draws one settings row on white: a divider, HTML-styled text filling the spare width, and a
 * checkbox at the end bound to a caller-owned MutableState<Boolean>. When the permission flag is
 * true, a click flips that state in place. Otherwise the optional task type goes back through the
 * callback, and the caller must recompose with a new flag before clicks toggle.
 */
package nl.vi.core.favorites.ui.bottomSheetComponents

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import nl.ralrara.htmlplotter.PlotHtmlText
import nl.vi.R
import nl.vi.core.constant.padding_16
import nl.vi.core.favorites.data.FavoriteRequestNotificationTask
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_15
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_15
import nl.vi.extensions.verticalScrollDisabled
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViSettings.ui.alerts.ui.CustomCheckBox

@Composable
fun FavoriteSwitchView(
    text: String,
    checkState: MutableState<Boolean>,
    type: FavoriteRequestNotificationTask? = null,
    requiredPermissionGranted: Boolean = true,
    requiredPermission: (FavoriteRequestNotificationTask?) -> Unit = {},
) {
    Column(modifier = Modifier.background(Color.White)) {
        HorizontalDivider(thickness = 1.dp, color = colorResource(id = R.color.white_alt))
        Row(modifier = Modifier
            .fillMaxWidth()
            .padding(padding_16)) {
            // weight(1f) gives the text all width left after the checkbox, so long text wraps
            // instead of pushing the checkbox out of the row.
            Row(modifier = Modifier
                .weight(1f)
                .verticalScrollDisabled()) {
                PlotHtmlText(
                    htmlText = text,
                    regularTextStyle = openSansRegular_15,
                    hyperlinkRegularTextStyle = openSansBold_15,
                )
            }
            // The click lambda is remembered with all four inputs as keys, so a new permission
            // flag, callback, type or state object rebuilds it. A lambda kept across those changes
            // would still act on the old flag.
            CustomCheckBox(
                checked = checkState.value,
                // Without the required permission a click asks for it instead of toggling
                onCheckedChange = remember(requiredPermissionGranted, requiredPermission, type, checkState) {
                    { if (!requiredPermissionGranted) requiredPermission(type) else checkState.value = !checkState.value }
                },
            )
        }
    }
}

@Composable
fun TestFavoriteSwitchView() {
    // Starts false with no permission arguments, so the default true flag lets each click toggle
    // this local state.
    val state = remember { mutableStateOf(false) }
    Column(modifier = Modifier
        .fillMaxSize()
        .background(Color.White)) {
        FavoriteSwitchView(text = stringResource(R.string.modal_match_alerts), checkState = state)
    }
}
