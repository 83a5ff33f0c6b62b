/*
 * Draws one row of the alert settings list: an optional team icon, the item's name and an
 * image-based toggle. Tapping the toggle flips the item's checked value and reports it through
 * `onMenuItemClicked`. Betting items get a listener and show a spinner over the toggle until it
 * reports success or failure. Other items are changed only when notification permission is
 * granted; otherwise `requestPermission` is called and the value stays as it was.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViSettings.ui.alerts.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp

import nl.vi.R
import nl.vi.compose.image_loader.LoadImageProperty
import nl.vi.compose.image_loader.LoadTeamIcon
import nl.vi.core.constant.padding_16
import nl.vi.core.notification.domain.SnsHandler
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_16
import nl.vi.extensions.alpha
import nl.vi.extensions.alternativeBackground
import nl.vi.extensions.clickableWithNoIndication
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViSettings.ui.alerts.data.BettingSwitchTogglingListener
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViSettings.ui.alerts.data.SettingsSwitchItem
import nl.vi.model.team.Team

/**
 * Composes the row for `menuItem`. The caller must handle the flipped item in `onMenuItemClicked`
 * and, for betting items, call back on the listener so the spinner goes away.
 */
@Composable
fun SettingsSwitch(
  menuItem: SettingsSwitchItem.MenuItem,
  onMenuItemClicked: (SettingsSwitchItem.MenuItem, BettingSwitchTogglingListener?) -> Unit,
  requestPermission: () -> Unit,
) {
  // Held per row across recompositions. Only the betting branch sets it to true; only the
  // listener's two callbacks clear it.
  var isChangingSetting by remember { mutableStateOf(false) }
  Row(
    modifier = Modifier
      .alternativeBackground(menuItem.alternateBackground)
      .fillMaxWidth()
      .padding(horizontal = padding_16, vertical = padding_16),
    verticalAlignment = Alignment.CenterVertically
  ) {
    // The icon and its end padding appear only when the item has a team; otherwise the name starts
    // at the row's left padding.
    menuItem._team?.let { team ->
      Row(
        modifier = Modifier.padding(end = padding_16),
        verticalAlignment = Alignment.Top
      ) {
        LoadTeamIcon(
          team = team,
          property = LoadImageProperty(
            customPlaceHolder = R.drawable.ph_team_72,
            iconSize = 24.dp
          )
        )
      }
    }

    // Weight 1 lets the name take all space the icon and toggle leave, so the toggle stays at the
    // right edge.
    Text(
      text = menuItem.name,
      modifier = Modifier.weight(1f),
      style = openSansRegular_16.copy(
        color = colorResource(id = R.color.black_alt)
      )
    )

    // The `Box` stacks the spinner overlay on the toggle, since the overlay is composed after it.
    Box {
      CustomCheckBox(
        checked = menuItem.isChecked(),
        onCheckedChange = {
          when (menuItem) {
            is SettingsSwitchItem.SettingsBettingItem -> {
              isChangingSetting = true
              // The item is flipped before the callback, so the handler receives the new value,
              // e.g. on → off.
              menuItem.isChecked(!menuItem.isChecked())
              // This listener is the only way `isChangingSetting` is reset. If the handler never
              // calls either method, the spinner stays.
              onMenuItemClicked(menuItem, object : BettingSwitchTogglingListener {
                override fun onRequestSucceed() {
                  isChangingSetting = false
                }
  
                override fun onRequestFailed() {
                  isChangingSetting = false
                }
              })
            }
            else -> {
              // Non-betting items change only with notification permission, so a switch never
              // shows on without it.
              if (SnsHandler.hasNotificationPermission()) {
                menuItem.isChecked(!menuItem.isChecked())
                onMenuItemClicked(menuItem, null)
              } else {
                // Without permission the item is left unchanged; the toggle shows its old state
                // until it is tapped again.
                requestPermission()
              }
            }
          }
        })

      if (isChangingSetting) {
        // 48×24 dp with half-transparent white matching the row background, so the toggle shows
        // faintly beneath the spinner.
        Row(
          modifier = Modifier
            .size(48.dp, 24.dp)
            .background(
              colorResource(
                id = if (menuItem.alternateBackground) R.color.white_alt else R.color.white
              )
                .alpha(0.5f)
            ),
          horizontalArrangement = Arrangement.Center,
          verticalAlignment = Alignment.CenterVertically
        ) {
          CircularProgressIndicator(
            modifier = Modifier.size(24.dp),
            color = colorResource(id = R.color.light_blue),
            trackColor = colorResource(id = R.color.light_silver).alpha(0.5f),
          )
        }
      }
    }
  }
}

/**
 * Renders `checked` as one of two toggle images. It keeps no state, so the shown image changes
 * only when the caller passes a new `checked`.
 */
@Composable
fun CustomCheckBox(
  checked: Boolean,
  onCheckedChange: () -> Unit,
) {
  // `contentDescription` is null, so accessibility services get no label for the toggle.
  Image(
    painter = painterResource(id = if (checked) R.drawable.ic_toggle_on else R.drawable.ic_toggle_off),
    contentDescription = null,
    modifier = Modifier
      .clickableWithNoIndication(onCheckedChange),
  )
}

//region PREVIEWS
@Preview
@Composable
fun TestSettingsSwitch() {
  // Preview with two team items differing only in `enabled`, both on alternative background, with
  // no-op callbacks.
  Column(
    modifier = Modifier
      .fillMaxSize()
      .background(Color.White)
  ) {
    Text(text = "Master switch with alternative background")
    SettingsSwitch(
      menuItem = SettingsSwitchItem.SettingsTeamItem(
        alternativeBackground = true,
        team = Team("Ajax").apply {
          id = "d0zdg647gvgc95xdtk1vpbkys"
        },
        enabled = true
      ),
      onMenuItemClicked = { _, _ -> },
      requestPermission = { }
    )

    Text(text = "Master switch without alternative background")
    SettingsSwitch(
      menuItem = SettingsSwitchItem.SettingsTeamItem(
        alternativeBackground = true,
        team = Team("Ajax").apply {
          id = "d0zdg647gvgc95xdtk1vpbkys"
        },
        enabled = false
      ),
      onMenuItemClicked = { _, _ -> },
      requestPermission = { }
    )
  }
}
//endregion
