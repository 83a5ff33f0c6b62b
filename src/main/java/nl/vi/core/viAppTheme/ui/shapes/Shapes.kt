/*
 * Defines Material 3 shapes: small and medium get 4 dp rounded corners, and large gets square
 * corners.
 */
package nl.vi.core.viAppTheme.ui.shapes

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Shapes
import androidx.compose.ui.unit.dp

val Shapes = Shapes(
    small = RoundedCornerShape(4.dp),
    medium = RoundedCornerShape(4.dp),
    large = RoundedCornerShape(0.dp)
)
