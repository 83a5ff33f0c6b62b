/*
 * Renders a settings tab's title, with its colour showing whether the tab is selected.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViSettings.ui

import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource

import nl.vi.R
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansSemiBold_14
import nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViSettings.data.SettingsTabItem

@Composable
fun MyViSettingsTabItem(item: SettingsTabItem, isSelected: Boolean) {
  // The text is white when selected and black otherwise. The colour is set on a copy of the
  // semibold style, so the shared style itself is left unchanged.
  Text(
    text = item.title,
    style = openSansSemiBold_14.copy(
      color = colorResource(if (isSelected) R.color.white else R.color.black)
    )
  )
}
