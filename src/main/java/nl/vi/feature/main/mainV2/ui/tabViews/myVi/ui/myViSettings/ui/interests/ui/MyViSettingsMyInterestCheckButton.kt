/*
 * Draws one interest as a rounded, tappable chip that keeps its own selected flag. While selected,
 * the chip is shaded darker and a check icon is centred over the label. Each tap is reported to
 * the caller with the new value. A preview lays several chips out in a wrapping row inside a
 * vertically scrolling column and logs every toggle.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViSettings.ui.interests.ui

import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.core.constant.padding_12
import nl.vi.core.constant.padding_4
import nl.vi.core.constant.padding_8
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansRegular_14
import nl.vi.extensions.clickableWithNoIndication
import nl.vi.model.personalisation.PersonalisationOptionItem

/**
 * The caller only hears about taps through onClicked and is never asked to pass the selection
 * back. Because the seeded state ignores later item changes, a new isSelected on the same item has
 * no effect.
 */
@Composable
fun MyViSettingsMyInterestCheckButton(
    item: PersonalisationOptionItem,
    onClicked: (item: PersonalisationOptionItem, isSelected: Boolean) -> Unit
) {
    // Seeded once from item.isSelected. remember has no key, so after the first composition this
    // local toggle, not the item, decides the colour and the check icon.
    var isSelected by remember { mutableStateOf(item.isSelected) }
    // The rounded shape only affects how the background is drawn, so the click area still covers
    // the box's full rectangular bounds.
    Box(
        Modifier
            .background(
                colorResource(if (isSelected) R.color.black_50 else R.color.lightest_grey),
                shape = RoundedCornerShape(18.dp)
            )
            .clickableWithNoIndication {
                // The flag is flipped before the callback runs, so the callback gets the state the
                // chip now shows. A chip that starts unselected reports true on its first tap and
                // false on its second.
                isSelected = !isSelected
                onClicked(item, isSelected)
            },
        contentAlignment = Alignment.TopStart
    ) {
        // overriddenLabel is used unless it is blank (empty or whitespace only), in which case the
        // plain label is shown.
        Text(
            text = item.overriddenLabel.ifBlank { item.label },
            modifier = Modifier.padding(horizontal = padding_12, vertical = padding_8),
            style = openSansRegular_14.copy(color = colorResource(R.color.black_alt)),
        )
        // The icon is aligned to the centre of the whole box, so it overlaps the label text rather
        // than sitting beside it. It has no content description.
        if (isSelected) {
            Image(
                painter = painterResource(R.drawable.ic_valid), contentDescription = null,
                modifier = Modifier
                    .size(24.dp, height = 19.dp)
                    .align(Alignment.Center),
            )
        }
    }

}


@OptIn(ExperimentalLayoutApi::class)
@Composable
@Preview
fun TestMyViSettingsMyInterestCheckButton() {
    val interests = listOf(
        PersonalisationOptionItem("team", "Ajax", ""),
        PersonalisationOptionItem("team", "PSV", ""),
        PersonalisationOptionItem("team", "Feyenoord", ""),
        PersonalisationOptionItem("team", "Eredivisie", ""),
        PersonalisationOptionItem("team", "FC Barcelone", ""),
        PersonalisationOptionItem("team", "Champions League", ""),
        PersonalisationOptionItem("team", "Premier League", ""),
        PersonalisationOptionItem("team", "Liverpool", ""),
    )
    // Vertical scrolling keeps chips reachable when the wrapped rows grow taller than the preview.
    Column(
        Modifier
            .fillMaxSize()
            .padding(padding_4)
            .background(Color.White)
            .verticalScroll(rememberScrollState())
    ) {
        // Chips wrap onto new lines when the width runs out, with padding_8 between chips and
        // between lines.
        FlowRow(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.spacedBy(padding_8),
            verticalArrangement = Arrangement.spacedBy(padding_8)
        ) {
            for (item in interests) {
                // The callback only logs and stores nothing, so the preview shows each chip's own
                // local toggling.
                MyViSettingsMyInterestCheckButton(item, onClicked = { clickedItem, selected ->
                    Log.i("TAG51", "item: $clickedItem \nselected:$selected")
                })
            }
        }
    }
}
