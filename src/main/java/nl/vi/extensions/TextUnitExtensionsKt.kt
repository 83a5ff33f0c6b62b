/*
 * Adds two text units by summing their raw values and always returns sp, whatever unit either side
 * has.
 */
package nl.vi.extensions

import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

operator fun TextUnit.plus(textUnit: TextUnit): TextUnit = (value + textUnit.value).sp
