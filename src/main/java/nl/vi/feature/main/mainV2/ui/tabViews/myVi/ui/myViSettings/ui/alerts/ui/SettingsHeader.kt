/*
 * Draws a settings section title as a white strip with the text uppercased in bold 17 and light
 * blue, centred across the width with 16 of padding on every side. The preview puts it at the top
 * of a light gray full-screen column so the white strip stands out.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViSettings.ui.alerts.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.tooling.preview.Preview

import nl.vi.R
import nl.vi.core.constant.padding_16
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_17

@Composable
fun SettingsHeader(title: String) {
    // The outer row sets no size of its own, so its white background covers whatever width the
    // inner row claims.
    Row(
        modifier = Modifier.background(Color.White),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top
    ) {
        // Because this row fills the maximum width, the centred text and the white strip span the
        // full parent width.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(padding_16),
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = title.uppercase(),
                style = openSansBold_17.copy(color = colorResource(id = R.color.light_blue))
            )
        }
    }
}

@Composable
@Preview(showBackground = true)
fun TestSettingsHeader() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.LightGray),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        SettingsHeader("Algemene alerts")
    }
}
