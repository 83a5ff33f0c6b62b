/*
 * Shows the player's name as a full-width bold heading in black_alt, with padding_16 on every
 * side.
 */
package nl.vi.feature.playerDetail.ui.playerPassport.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource

import nl.vi.R
import nl.vi.core.constant.padding_16
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_20

@Composable
public fun PlayerPassportName(name: String): Unit {
  // No maxLines is set, so a long name wraps onto more lines instead of being cut off.
  Text(
    text = name,
    modifier = Modifier.fillMaxWidth().padding(padding_16),
    style = openSansBold_20.copy(color = colorResource(R.color.black_alt))
  )
}
