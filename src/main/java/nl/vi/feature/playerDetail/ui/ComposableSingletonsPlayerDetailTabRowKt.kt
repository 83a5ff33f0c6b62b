/*
 * Defines a reusable composable lambda that draws a full-width, one-dp-high line in the warm gray
 * color with alpha 0.5 applied.
 */
package nl.vi.feature.playerDetail.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import nl.vi.R
import nl.vi.extensions.alpha

/**
 * Held as a top-level value, so every use shares one lambda instance instead of creating a new one
 * on each recomposition.
 */
internal val tabRowDivider: @Composable () -> Unit = {
    Box(
      modifier = Modifier
         .fillMaxWidth()
         .height(1.dp)
         .background(colorResource(R.color.warm_gray).alpha(0.5f)),
    )
}
