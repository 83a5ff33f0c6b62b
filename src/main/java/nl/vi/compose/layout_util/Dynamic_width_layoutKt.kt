/*
 * Lays out a main slot and a dependent slot stacked vertically, and the dependent content is
 * composed with the measured size of the main content. The measure policy first measures main and
 * passes its size to the dependent slot. If the dependent content comes out wider, main is
 * measured again at that width. Main is then placed at the top and the dependent content below it.
 */
package nl.vi.compose.layout_util

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.SubcomposeLayout
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.IntSize

@Composable
fun DynamicWidthLayout(
  modifier: Modifier = Modifier,
  mainContent: @Composable () -> Unit,
  dependentContent: @Composable (IntSize) -> Unit
) {
  // Subcomposition lets the dependent slot be composed during measurement, once the main size is
  // known.
  SubcomposeLayout(
    modifier = modifier,
    measurePolicy = { constraints ->
      // Main content measurement
      var mainPlaceables = subcompose(SlotsEnum.Main, mainContent).map { measurable ->
        measurable.measure(constraints)
      }

      // Determine width and height based on main content
      val width = mainPlaceables.fold(0) { acc, placeable -> maxOf(acc, placeable.width) }
      val height = mainPlaceables.fold(0) { acc, placeable -> maxOf(acc, placeable.height) }
      var mainSize = IntSize(width, height)

      // Dependent content measurement
      val dependentPlaceables =
        subcompose(SlotsEnum.Dependent) { dependentContent.invoke(mainSize) }
          .map { measurable ->
            measurable.measure(
              Constraints(minWidth = mainSize.width, maxWidth = constraints.maxWidth)
            )
          }

      // Dynamically determine the max width for dependent content
      val dependentWidth = dependentPlaceables.maxOf { it.width }
      if (dependentWidth > mainSize.width) {
        // Re-measure the main content to be at least as wide as the dependent content
        mainPlaceables = subcompose(2, mainContent).map { measurable ->
          measurable.measure(
            Constraints(minWidth = dependentWidth, maxWidth = constraints.maxWidth)
          )
        }
      }

      val newWidth = maxOf(mainSize.width, dependentWidth)
      val newHeight = mainPlaceables.fold(0) { acc, placeable -> maxOf(acc, placeable.height) } +
        dependentPlaceables.maxOf { it.height }
      mainSize = IntSize(newWidth, newHeight)

      layout(mainSize.width, mainSize.height) {
        mainPlaceables.forEach { placeable ->
          placeable.placeRelative(0, 0)
        }
        // Example: main 120x40 and dependent 200x30 make main measure again with a minimum width
        // of 200. If main stays 40 high, the layout is 200 by 70, with the dependent content at y
        // 40.
        dependentPlaceables.forEach { placeable ->
          val offsetY =
            mainPlaceables.maxOf { it.height } // Place dependent content below the main content
          placeable.placeRelative(0, offsetY)
        }
      }
    }
  )
}
