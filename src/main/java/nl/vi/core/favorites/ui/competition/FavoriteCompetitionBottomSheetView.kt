/*
 * Builds the bottom-sheet content for a competition: its logo, a title from its name, and one or
 * two switches. Each switch is handed one of the two Boolean states that the caller creates and
 * owns, so the caller can read the flags once the sheet closes. The matches switch is always
 * shown. The personal-interest switch appears only for a logged-in user and a competition the
 * personalisation repository accepts. A preview supplies its own remembered states and a sample
 * item.
 */
package nl.vi.core.favorites.ui.competition

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.compose.image_loader.LoadCompetitionLogoImage
import nl.vi.compose.image_loader.LoadImageProperty
import nl.vi.compose.util.authentication
import nl.vi.compose.util.personalisationRepository
import nl.vi.core.constant.padding_16
import nl.vi.core.favorites.ui.bottomSheetComponents.FavoriteAddedModalTitle
import nl.vi.core.favorites.ui.bottomSheetComponents.FavoriteSwitchView
import nl.vi.model.competition.CompetitionItem

@Composable
fun FavoriteCompetitionBottomSheetView(
    competitionItem: CompetitionItem,
    addToPersonalInterest: MutableState<Boolean>,
    setMatchesInMyVi: MutableState<Boolean>,
) {
    Column(
        modifier =
            Modifier
                .fillMaxWidth()
                .padding(0.dp, padding_16, 0.dp, 0.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // The logo is requested even when the item has no id; a null id is passed on as an empty
        // string instead of skipping the image.
        LoadCompetitionLogoImage(
            LoadImageProperty(
                competitionID = competitionItem.id ?: "",
                customPlaceHolder = R.drawable.ph_comp_72,
                modifier = Modifier.size(80.dp),
            ),
        )

        FavoriteAddedModalTitle(title = competitionItem.name)

        FavoriteSwitchView(
            text = stringResource(id = R.string.add_matches_my_vi_text),
            checkState = setMatchesInMyVi,
        )

        // Both conditions must hold. When the switch is hidden, addToPersonalInterest keeps
        // whatever value the caller gave it, and nothing here changes it.
        if (authentication.isLoggedIn() && personalisationRepository.isPersonalisationCompetition(competitionItem)) {
            FavoriteSwitchView(
                text = stringResource(id = R.string.modal_add_protag_my_vi),
                checkState = addToPersonalInterest,
            )
        }
    }
}

@Preview
@Composable
fun TestFavoriteCompetitionBottomSheetView() {
    // remember keeps these states across recompositions of the preview, so the switches' values
    // persist between redraws.
    val setMatchesInMyVi = remember { mutableStateOf(false) }
    val addToMyPersonalInterests = remember { mutableStateOf(false) }

    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        FavoriteCompetitionBottomSheetView(
            competitionItem =
                CompetitionItem(_name = "Eredivisie", _country = "NLD").apply {
                    // The id is set in apply after construction, so the preview's logo loader gets
                    // a non-null id.
                    id = "akmkihra9ruad09ljapsm84b3"
                },
            addToPersonalInterest = addToMyPersonalInterests,
            setMatchesInMyVi = setMatchesInMyVi,
        )
    }
}
