/*
 * Draws the player detail screen's top bar: a white Material 3 TopAppBar whose title shows the
 * player's name from the screen's view state, and whose navigation icon is a blue back image. The
 * bar does no navigation itself; a tap on the icon only passes OnViEventClick.GoBack to the
 * caller's onClickEvent, which decides what happens next.
 */
package nl.vi.feature.playerDetail.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.core.constant.padding_0
import nl.vi.core.constant.padding_10
import nl.vi.core.constant.padding_4
import nl.vi.core.constant.padding_8
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_14
import nl.vi.extensions.clickableWithWhiteRipple
import nl.vi.feature.playerDetail.data.PlayerDetailViewState
import nl.vi.shared.module.view_measurement.ViewMeasurement

@Composable
fun PlayerDetailTopAppBar(
    viewState: State<PlayerDetailViewState>,
    onClickEvent: (OnViEventClick) -> Unit,
) {
    // The top inset is the measured status bar height converted to dp, so the bar's content sits
    // below the status bar instead of under it; the sides get small insets and the bottom gets
    // none.
    val insets = WindowInsets(
        left = padding_4,
        top = ViewMeasurement.statusBarHeightInDp.dp,
        right = padding_8,
        bottom = padding_0,
    )
    // The icon content color alone does not color the back arrow, because Image does not read the
    // content color; the colorFilter tint on the Image below sets the color that shows.
    val colors = TopAppBarDefaults.topAppBarColors(
        containerColor = Color.White,
        navigationIconContentColor = colorResource(R.color.blue),
    )
    TopAppBar(
        title = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = padding_10),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Reading viewState.value here makes the title recompose when the state changes;
                // while playerDetailData is null the Row stays empty and only the back icon shows.
                viewState.value.playerDetailData?.let {
                    Text(
                        text = it.player.name,
                        style = openSansBold_14.copy(color = colorResource(R.color.black_alt))
                    )
                }
            }
        },
        windowInsets = insets,
        navigationIcon = {
            Image(
                painter = painterResource(R.drawable.ic_back_button_web),
                contentDescription = stringResource(id = R.string.go_back_button_content_description),
                modifier = Modifier
                    .size(21.dp)
                    .clickableWithWhiteRipple { onClickEvent(OnViEventClick.GoBack) },
                colorFilter = ColorFilter.tint(color = colorResource(R.color.blue))
            )
        },
        colors = colors
    )
}
