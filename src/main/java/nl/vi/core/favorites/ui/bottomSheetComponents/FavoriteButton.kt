/*
 * Draws a tappable favorite icon for a match, competition or team, using one private composable
 * for each kind. Each composable seeds a remembered flag from favoriteModule's list for its kind
 * and picks the off icon from the background setting. A tap flips the flag and passes the new
 * value to onButtonClicked. Whenever the id is not blank, each composition then re-reads the flag
 * from the list.
 */
package nl.vi.core.favorites.ui.bottomSheetComponents

import androidx.compose.foundation.Image
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import nl.vi.R
import nl.vi.compose.util.favoriteModule
import nl.vi.core.favorites.data.FavoriteButtonType
import nl.vi.extensions.clickableWithNoIndication

@Composable
fun FavoriteButton(id: String,
                   type: FavoriteButtonType,
                   darkBackground: Boolean = false,
                   isBranded:Boolean = false,
                   modifier: Modifier = Modifier,
                   onButtonClicked: (isFavorite: Boolean) -> Unit
) {
    // The when covers all three types; isBranded reaches only the competition button, and the
    // other two ignore it.
    when(type) {
        FavoriteButtonType.MATCH -> MatchFavoriteButton(id, darkBackground, modifier, onButtonClicked)
        FavoriteButtonType.COMPETITION->CompetitionFavoriteButton(id, modifier, darkBackground,isBranded = isBranded,onButtonClicked)
        FavoriteButtonType.TEAM -> TeamFavoriteButton(id, darkBackground, modifier,onButtonClicked)
    }

}

@Composable
private fun MatchFavoriteButton(
    id: String, darkBackground: Boolean = false, modifier: Modifier = Modifier,
    onButtonClicked: (isFavorite: Boolean) -> Unit
) {
    // remember has no keys, so this seed is computed once per call site, and a later id change
    // does not re-seed it here.
    val isFavorite = remember {
        mutableStateOf(
            favoriteModule.favoriteMatchesListState.firstOrNull { it.matchID == id }?.matchFavorite
                ?: false
        )
    }

    val defaultResource = if (darkBackground) R.drawable.favorite_off_icon_white else R.drawable.favorite_off_icon
    // Keyed on the callback so a new lambda from the caller is picked up. The flag flips before
    // the callback runs, so a tap on an off icon calls onButtonClicked(true).
    val onClickListener = remember(isFavorite, onButtonClicked) {
        {
            isFavorite.value = !isFavorite.value
            onButtonClicked(isFavorite.value)
        }
    }

    val modifierWithClick = modifier.clickableWithNoIndication(onClickListener)

    Image(
        painterResource(if (isFavorite.value) R.drawable.favorite_on_icon else defaultResource),
        contentDescription = null,
        modifier = modifierWithClick,
 )

    // A match also counts as favorite when it is stored through its team or competition
    if (id.isNotBlank()) {
        // On each composition with a non-blank id, the list's value overwrites the local toggle,
        // so the icon follows favoriteMatchesListState. With a blank id, the toggled value stays.
        isFavorite.value =
            favoriteModule.favoriteMatchesListState.firstOrNull { it.matchID == id }?.let {
                // This test is wider than the seed at 37. For example, an entry with matchFavorite
                // false but a non-blank teamID starts as off yet shows as on after this line.
                it.matchFavorite || it.teamID.isNotBlank() || it.competitionID.isNotBlank()
            } ?: false
    }

}

@Composable
private fun CompetitionFavoriteButton(
    id: String, modifier: Modifier = Modifier,
    darkBackground: Boolean = false, isBranded:Boolean = false, onButtonClicked: (isFavorite: Boolean) -> Unit
) {
    val isFavorite = remember {
        mutableStateOf(
            favoriteModule.favoriteCompetitionsList.firstOrNull { it.competitionID == id } != null
        )
    }

    // Branding wins over the background: isBranded true with darkBackground true gives the blue
    // off icon. The on icon is the same in every case.
    val defaultResource = if(isBranded) R.drawable.icn_favorite_off_blue
                                        else if (darkBackground) R.drawable.favorite_off_icon_white
                                                else R.drawable.favorite_off_icon

    val onClickListener = remember(isFavorite, onButtonClicked) {
        {
            isFavorite.value = !isFavorite.value
            onButtonClicked(isFavorite.value)
        }
    }

    val modifierWithClick = modifier.clickableWithNoIndication(onClickListener)


    Image(
        painterResource(if (isFavorite.value)
                            R.drawable.favorite_on_icon
                            else
                                defaultResource),
        contentDescription = null,
        modifier = modifierWithClick,
    )

    // A competition counts as favorite when any entry has a matching competitionID. No per-entry
    // flag is checked.
    if(id.isNotBlank()) isFavorite.value = favoriteModule.favoriteCompetitionsList.firstOrNull { it.competitionID == id } != null
}


@Composable
private fun TeamFavoriteButton(
    id: String, darkBackground: Boolean = false, modifier: Modifier = Modifier,
    onButtonClicked: (isFavorite: Boolean) -> Unit
) {
    val isFavorite = remember {
        mutableStateOf(
            favoriteModule.favoriteTeamsList.firstOrNull { it.teamID == id } != null
        )
    }

    val defaultResource = if(darkBackground) R.drawable.favorite_off_icon_white else R.drawable.favorite_off_icon

    val onClickListener = remember(isFavorite, onButtonClicked) {
        {
            isFavorite.value = !isFavorite.value
            onButtonClicked(isFavorite.value)
        }
    }

    val modifierWithClick = modifier.clickableWithNoIndication(onClickListener)


    Image(
        painterResource(if (isFavorite.value) R.drawable.favorite_on_icon else defaultResource),
        contentDescription = null,
        modifier = modifierWithClick,
    )

    // As with competitions, a team counts as favorite whenever an entry with its teamID exists.
    if(id.isNotBlank()) isFavorite.value = favoriteModule.favoriteTeamsList.firstOrNull { it.teamID == id } != null
}
