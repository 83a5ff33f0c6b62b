/*
 * Draws a compact white top app bar for a link option list, with an uppercased title, a blue back
 * arrow and a trailing competition counter. The composable keeps no state of its own. A tap on the
 * arrow only sends OnViEventClick.GoBack to the caller's onClickEvent, which must do the
 * navigation. The counter's list is read from favoriteModule.favoriteCompetitionsList, and
 * showCounter is passed on to it unchanged.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViLinks.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.compose.util.favoriteModule
import nl.vi.core.constant.padding_10
import nl.vi.core.constant.padding_5
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_15
import nl.vi.extensions.clickableWithWhiteRipple

/**
 * The title is shown uppercased, and showCounter defaults to false when a caller leaves it out.
 */
@Composable
fun MyViLinkOptionListToolbar(
    title: String,
    showCounter: Boolean = false,
    onClickEvent: (OnViEventClick) -> Unit,
) {
    // The bar is pinned to 38.dp, while the title and the back button are each held to 24.dp, so
    // both fit inside that height.
    TopAppBar(
        title = {
            Text(
                text = title.uppercase(),
                style = openSansBold_15.copy(color = colorResource(R.color.black_alt)),
                modifier = Modifier
                    .padding(start = padding_10)
                    .height(24.dp)
                    .fillMaxWidth()
            )
        },
        modifier = Modifier.height(38.dp),
        navigationIcon = {
            Row(
                modifier = Modifier
                    .padding(start = padding_5)
                    .size(24.dp)
                    .clickableWithWhiteRipple { onClickEvent(OnViEventClick.GoBack) },
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The 20.dp arrow sits inside the 24.dp clickable Row, so the tap area is slightly
                // larger than the icon. Image does not use navigationIconContentColor, so the
                // explicit ColorFilter is what turns it blue.
                Image(
                    painter = painterResource(R.drawable.ic_back_button_web),
                    contentDescription = null,
                    modifier = Modifier.size(20.dp),
                    colorFilter = ColorFilter.tint(colorResource(R.color.blue))
                )
            }
        },
        actions = {
            MyViLinkCompetitionOptionCounter(
                showCounter = showCounter, favoriteCompetitionList = favoriteModule.favoriteCompetitionsList
            )
        },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = Color.White,
            navigationIconContentColor = colorResource(R.color.blue),
        )
    )
}
