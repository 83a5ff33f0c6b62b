/*
 * Converts a Dp to Sp with the current composition's density, so it can only be called from
 * composable code.
 */
@file:JvmName("TextUnitKt")

package nl.vi.compose.converters

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

@Composable
fun Dp.toSp() = with(LocalDensity.current){
    this@toSp.toSp()
}
