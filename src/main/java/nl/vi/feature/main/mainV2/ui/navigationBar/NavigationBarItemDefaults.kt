/*
 * Builds the color set for the main bottom navigation bar items from app color resources;
 * CustomNavigationBarItem requests it for each entry it draws.
 */
package nl.vi.feature.main.mainV2.ui.navigationBar

import androidx.compose.material3.NavigationBarItemColors
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import nl.vi.R

@Composable
fun asMainBarNavigationItemColors(): NavigationBarItemColors {
    // Selected icons are white on the blue indicator while selected text is blue; unselected icon
    // and text share the spanish_gray resource.
    val colors = NavigationBarItemDefaults.colors(
        indicatorColor = colorResource(R.color.blue),
        selectedIconColor = Color.White,
        selectedTextColor = colorResource(R.color.blue),
        unselectedIconColor = colorResource(R.color.spanish_gray),
        unselectedTextColor = colorResource(R.color.spanish_gray)
    )
    return colors
}
