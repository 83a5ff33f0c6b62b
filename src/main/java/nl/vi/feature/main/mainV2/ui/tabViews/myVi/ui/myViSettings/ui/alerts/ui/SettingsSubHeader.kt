/*
 * Draws a full-width section header for the alert settings.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViSettings.ui.alerts.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource

import nl.vi.R
import nl.vi.core.constant.padding_16
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansSemiBold_14

@Composable
fun SettingsSubHeader(title: String) {
    // The background comes before the padding in the chain, so the white fill also covers the
    // padded area. The text colour is set on a copy of the shared semibold style.
    Text(
        text = title,
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(horizontal = padding_16, vertical = padding_16),
        style = openSansSemiBold_14.copy(color = colorResource(id = R.color.black_alt))
    )
}
