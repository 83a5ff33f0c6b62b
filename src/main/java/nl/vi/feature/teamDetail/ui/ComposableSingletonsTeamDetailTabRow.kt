package nl.vi.feature.teamDetail.ui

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

// File: TeamDetailTabRow.kt
object ComposableSingletonsTeamDetailTabRowKt {
  // Thin divider line below the tab row
  internal val tabRowDivider: @Composable () -> Unit = {
    Box(modifier = Modifier
      .fillMaxWidth()
      .height(1.dp)
      .background(color = colorResource(id = R.color.warm_gray).alpha(alphaValue = 0.5f)))
  }
}
