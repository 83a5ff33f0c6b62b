/*
 * Shows a bell icon that turns alerts for one match on or off. The start state comes from the
 * favorite match with this id, and is off when there is no such match or its notification is null.
 */
package nl.vi.core.favorites.ui

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import nl.vi.R
import nl.vi.compose.util.favoriteModule
import nl.vi.extensions.clickableWithNoIndication

@Composable
fun NotificationButton(id: String, modifier: Modifier = Modifier, onButtonClicked: (Boolean) -> Unit = {}) {

  // With no keys, this is worked out once, so later changes to id or the list do not reset it.
  val buttonState = remember {
    mutableStateOf(
      favoriteModule.favoriteMatchesListState.asSequence()
        .find { it.matchID == id }?.notification ?: false
    )
  }

  Image(painter = painterResource(
    id = if (buttonState.value) R.drawable.icn_alerts_on else R.drawable.icn_alerts_off),
    contentDescription = null,
    modifier = modifier.clickableWithNoIndication {
      buttonState.value = !buttonState.value
      // The module and the callback both get the value after it is flipped.
      favoriteModule.setMatchNotificationState(id, buttonState.value)
      onButtonClicked(buttonState.value)
    }
  )

}
