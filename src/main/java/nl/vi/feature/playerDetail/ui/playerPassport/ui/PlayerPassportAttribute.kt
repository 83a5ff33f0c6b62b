/*
 * Renders a labelled attribute row, with a localized name on the left in regular gray text and a
 * value on the right in semibold dark text. A preview shows one sample row on a white background.
 */
package nl.vi.feature.playerDetail.ui.playerPassport.ui

import androidx.annotation.StringRes
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import nl.vi.R
import nl.vi.core.constant.padding_16
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_14
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansSemiBold_14

@Composable
public fun PlayerPassportAttribute(
  @StringRes attributeNameID: Int,
  attributeValue: String,
): Unit {

  // Both children have weight 0.5, so each takes half the row width whatever its text length. Long
  // text wraps inside its own half, and Top alignment keeps the first lines of both level.
  Row(
    modifier = Modifier.fillMaxWidth().padding(padding_16),
    horizontalArrangement = Arrangement.SpaceEvenly,
    verticalAlignment = Alignment.Top
  ) {
    // attributeNameID must be a valid string resource ID, which stringResource resolves for the
    // current locale.
    Text(
      text = stringResource(attributeNameID),
      modifier = Modifier.weight(0.5F).fillMaxWidth(),
      style = openSansRegular_14.copy(color = colorResource(R.color.warm_gray)
        )
    )
    Text(
      text = attributeValue,
      modifier = Modifier.weight(0.5F).fillMaxWidth(),
      style = openSansSemiBold_14.copy(color = colorResource(R.color.black_alt)
        )
    )
  }
}

@Composable
@Preview(showBackground = true)
public fun TestPlayerPassportAttribute(): Unit {

  // The Top and Start arrangement puts the sample row at the top-left of the white preview
  // surface.
  Column(
    modifier = Modifier.fillMaxSize().background(Color.White),
    verticalArrangement = Arrangement.Top,
    horizontalAlignment = Alignment.Start
  ) {
    PlayerPassportAttribute(R.string.surname, "Doe")
  }
}
