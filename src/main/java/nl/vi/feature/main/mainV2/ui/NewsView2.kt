/*
 * Shows a screen-filling column with the text of the given string resource in black, centred both
 * horizontally and vertically, and logs the hosting activity when it composes.
 */
package nl.vi.feature.main.mainV2.ui

import android.util.Log
import androidx.annotation.StringRes
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource

@Composable
fun NewsView2(@StringRes title: Int) {
    // The composition must be hosted in an AppCompatActivity, because this cast throws for any
    // other context.
    val activity = LocalContext.current as AppCompatActivity
    Log.i("TAG88", "activity: $activity")
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = stringResource(id = title),
            color = Color.Black
        )
    }
}
