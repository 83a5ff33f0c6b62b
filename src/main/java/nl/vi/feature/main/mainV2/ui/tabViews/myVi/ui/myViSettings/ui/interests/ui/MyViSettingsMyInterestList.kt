/*
 * Renders a full-screen white panel with a centred bold title above a wrapping grid of one check
 * button per personalisation option. The caller's click callback is passed unchanged to every
 * button, so this composable holds no state of its own.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViSettings.ui.interests.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import nl.vi.R
import nl.vi.core.constant.padding_16
import nl.vi.core.constant.padding_8
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_16
import nl.vi.model.personalisation.PersonalisationOptionItem

/**
 * Marking the function with the experimental layout opt-in lets it use FlowRow, and callers must
 * opt in as well.
 */
@Composable
@ExperimentalLayoutApi
fun MyViSettingsMyInterestList(personalisationOptions: List<PersonalisationOptionItem>, onClicked:(PersonalisationOptionItem, Boolean)->Unit){

    Column(modifier = Modifier
        .fillMaxSize()
        .background(Color.White)) {

        /**TitleText**/
        Text(
            text = stringResource(id = R.string.settings_pro_interests_title),
            modifier = Modifier
                .padding(top = padding_16)
                .fillMaxWidth(),
            textAlign = TextAlign.Center,
            style = openSansBold_16.copy(color=colorResource(id = R.color.light_blue))
        )

        // Only this inner column scrolls, so the title stays fixed at the top while a long option
        // list scrolls beneath it.
        Column(modifier = Modifier
            .padding(horizontal = padding_16, vertical = padding_16)
            .verticalScroll(rememberScrollState())) {

            // Buttons are laid out left to right and wrap onto a new row when the width runs out,
            // with 8-unit gaps between items and rows.
            FlowRow(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(padding_8),
                verticalArrangement = Arrangement.spacedBy(padding_8)

            ) {
                // Buttons follow list order, and an empty list leaves just the title and padding.
                // The item argument tells the caller which option was clicked.
                personalisationOptions.forEach { personalisationOptionsItem->
                    MyViSettingsMyInterestCheckButton(personalisationOptionsItem,onClicked)
                }
            }

        }




    }

}
