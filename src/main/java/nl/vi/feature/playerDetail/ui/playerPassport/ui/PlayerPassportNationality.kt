/*
 * Renders one labelled row of a player passport: a gray nationality label on the left and, on the
 * right, a small flag image next to the country name. The caller passes the country name and a
 * drawable resource id for the flag. A preview composable shows the row on a white background with
 * sample data.
 */
package nl.vi.feature.playerDetail.ui.playerPassport.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_8
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_14
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansSemiBold_14

@Composable
fun PlayerPassportNationality(
    countryName: String,
    countryFlag: Int
) {
    // The two children each have weight 0.5, so after the 16 padding on each side they split the
    // row's width equally.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(padding_16),
        horizontalArrangement = Arrangement.SpaceEvenly,
        verticalAlignment = Alignment.Top
    ) {
        Text(
            modifier = Modifier
                .weight(0.5F)
                .fillMaxWidth(),
            style = openSansRegular_14.copy(
                colorResource(id = R.color.warm_gray)
            ),
            text = stringResource(id = R.string.nationality)
        )
        Row(
            modifier = Modifier
                .weight(0.5F)
                .fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(padding_8)
        ) {
            // countryFlag must be a valid drawable resource id, or painterResource fails. The
            // description is null because the country name text next to it already names the
            // country.
            Image(
                painter = painterResource(id = countryFlag),
                contentDescription = null,
                modifier = Modifier.size(18.dp, 12.dp)
            )
            Text(
                style = openSansSemiBold_14.copy(
                    colorResource(id = R.color.black_alt)
                ),
                text = countryName
            )
        }
    }
}

@Preview
@Composable
fun TestPlayerPassportNationality() {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Sample data for the preview only.
        PlayerPassportNationality("GriekenLand", R.drawable.flag_gr)
    }
}
