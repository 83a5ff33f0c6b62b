/*
 * Draws one bottom navigation bar entry. It is selected when the shared selected index equals its
 * own itemIndex. It shows the item's vector icon inside a badge box and its title as the label,
 * with colors from asMainBarNavigationItemColors.
 */
package nl.vi.feature.main.mainV2.ui.navigationBar

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.BadgedBox
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.graphics.vector.ImageVector
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_10
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansSemiBold_9
import nl.vi.feature.main.mainV2.data.BottomNavigationItem

@Composable
fun RowScope.CustomNavigationBarItem(
    selectedItemIndex: State<Int>,
    onItemSelected: (Int) -> Unit,
    itemIndex: Int,
    bottomNavigationItem: BottomNavigationItem,
    badge: @Composable (BoxScope.() -> Unit) = {},
) {
    // Reading the State's value here ties this item's recomposition to changes of the selected
    // index.
    val selected = selectedItemIndex.value == itemIndex
    val colors = asMainBarNavigationItemColors()
    // A tap only reports itemIndex through onItemSelected; the caller must update
    // selectedItemIndex for the selection to move.
    NavigationBarItem(
        selected = selected,
        onClick = { onItemSelected(itemIndex) },
        icon = {
            BadgedBox(badge = badge) {
                // With the default empty badge lambda, the box shows the icon alone.
                Icon(
                    imageVector = ImageVector.vectorResource(id = bottomNavigationItem.selectedIcon),
                    contentDescription = null
                )
            }
        },
        label = {
            Text(
                text = stringResource(bottomNavigationItem.title),
                style = if (itemIndex == selectedItemIndex.value) openSansSemiBold_9 else openSansRegular_10
            )
        },
        colors = colors
    )
}
