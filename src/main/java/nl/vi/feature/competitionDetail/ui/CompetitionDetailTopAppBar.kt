/*
 * Builds the top bar of a competition detail screen: a title that opens a season picker, a back
 * button, a favorite toggle and, for branded competitions, a divider and branding strip below it.
 * Screen data comes in through one State<CompetitionDetailViewState> that is read where each value
 * is used. User actions go out through two callbacks: onSeasonSelected for a picked season and
 * onClickEvent for back and favorite taps. The dropdown's open flag and the arrow angle are
 * remembered in the top-level composable and passed down to the title content, which both reads
 * and clears the flag. A LaunchedEffect watches that flag and animates the angle, copying each
 * frame into the float state that the arrow's rotate modifier reads.
 */
package nl.vi.feature.competitionDetail.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.ExposedDropdownMenuBoxScope
import androidx.compose.material3.ExposedDropdownMenuBox
import androidx.compose.material3.ExposedDropdownMenuAnchorType
import androidx.compose.material3.Text
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import nl.vi.R
import nl.vi.core.brandingManager.data.BrandingViewType
import nl.vi.core.brandingManager.ui.DetailBrandingView
import nl.vi.core.constant.padding_0
import nl.vi.core.constant.padding_4
import nl.vi.core.constant.padding_8
import nl.vi.core.favorites.data.FavoriteButtonType
import nl.vi.core.favorites.ui.bottomSheetComponents.FavoriteButton
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.core.viAppTheme.ui.typoGraphy.openSansBold_16
import nl.vi.extensions.alpha
import nl.vi.extensions.clickableWithWhiteRipple
import nl.vi.feature.competitionDetail.data.CompetitionDetailViewState
import nl.vi.model.tournament.Tournament
import nl.vi.shared.module.view_measurement.ViewMeasurement

/**
 * Holds the dropdown flag, the arrow angle and the Animatable, so they survive recomposition and
 * are shared by the title content and the rotation effect below.
 */
@Composable
fun CompetitionDetailTopAppBar(
    detailViewState: State<CompetitionDetailViewState>,
    onSeasonSelected: (Tournament) -> Unit,
    onClickEvent: (OnViEventClick) -> Unit
) {
    // Set by the dropdown box when the anchor is tapped, and cleared by the menu on dismiss or on
    // a season pick; every change restarts the rotation effect.
    val dropdownExpanded = remember { mutableStateOf(false) }
    // Starts at 180 degrees, so the up-arrow icon first points down. The effect writes each frame
    // here, and reading it in rotate recomposes the arrow on every frame.
    val currentRotation = remember { mutableFloatStateOf(180f) }
    // Seeded from currentRotation only once. Because remember keeps the same Animatable, its
    // targetValue builds up across toggles: 180, then 360 on open, then 180 on close.
    val rotation = remember { Animatable(currentRotation.floatValue) }

    // Uses the same black or white as the bar's container, so the divider and branding view below
    // sit on a matching background.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(if (detailViewState.value.isBranded) Color.Black else Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The top inset is the status bar height taken from ViewMeasurement, so the bar's content
        // is placed below the status bar; the side insets come from padding_4 and padding_8.
        TopAppBar(
            title = {
                ExposedDropdownMenuBox(
                    expanded = dropdownExpanded.value,
                    onExpandedChange = dropdownExpandedChange(dropdownExpanded),
                    modifier = Modifier.fillMaxWidth()
                ) {
                    // Called inside the box's scope because menuAnchor and ExposedDropdownMenu are
                    // members of ExposedDropdownMenuBoxScope.
                    CompetitionDetailDropdownContent(
                        dropdownExpanded,
                        detailViewState,
                        currentRotation,
                        onSeasonSelected
                    )
                }
            },
            navigationIcon = {
                Image(
                    painter = painterResource(id = R.drawable.ic_back_button_web),
                    contentDescription = stringResource(id = R.string.go_back_button_content_description),
                    modifier = Modifier
                        .size(21.dp)
                        .clickableWithWhiteRipple { backClickHandler(onClickEvent) },
                    colorFilter = ColorFilter.tint(colorResource(id = R.color.blue))
                )
            },
            actions = {
                FavoriteButton(
                    id = detailViewState.value.competitionItem.id.orEmpty(),
                    type = FavoriteButtonType.COMPETITION,
                    isBranded = detailViewState.value.isBranded,
                    modifier = Modifier.size(24.dp),
                    onButtonClicked = { favorite ->
                        favoriteClickHandler(onClickEvent, detailViewState, favorite)
                    }
                )
            },
            windowInsets = WindowInsets(
                padding_4,
                ViewMeasurement.statusBarHeightInDp.dp,
                padding_8,
                padding_0
            ),
            colors = TopAppBarDefaults.topAppBarColors(
                containerColor = if (detailViewState.value.isBranded) Color.Black else Color.White,
                navigationIconContentColor = colorResource(id = R.color.blue)
            )
        )

        // Only branded competitions get the divider and branding view; for others the column ends
        // with the bar.
        if (detailViewState.value.isBranded) {
            // Light silver at half opacity, drawn over the black branded background.
            val dividerColor = colorResource(id = R.color.light_silver).alpha(0.5f)

            HorizontalDivider(
                modifier = Modifier.fillMaxWidth(),
                thickness = 1.dp,
                color = dividerColor
            )

            DetailBrandingView(
                detailViewState.value.competitionItem.id.orEmpty(),
                BrandingViewType.CompetitionDetail,
                false
            )
        }
    }

    // Keyed on the expanded flag, so each toggle cancels any running turn and starts a new one.
    // The target is taken from the previous turn's target, even when that turn was cut short:
    // opening from 180 aims at 360, and closing subtracts 180 from it. Both turns take 500 ms.
    LaunchedEffect(key1 = dropdownExpanded.value) {
        // Opening turns the arrow another 180 degrees. For example, from rest at 180 the target is
        // 360, and each frame copies the current angle into currentRotation.
        if (dropdownExpanded.value) {
            rotation.animateTo(
                targetValue = rotation.targetValue + 180f,
                animationSpec = tween(
                    durationMillis = 500
                ),
                block = {
                    rotationUpdate(currentRotation)
                }
            )
        } else {
            // Closing turns it back by 180 degrees. If an opening turn aimed at 360 is cut off at
            // 270, this turn aims at 180 and runs from 270.
            rotation.animateTo(
                targetValue = rotation.targetValue - 180f,
                animationSpec = tween(
                    durationMillis = 500
                ),
                block = {
                    rotationReset(currentRotation)
                }
            )
        }
    }
}

/**
 * Returns a lambda, so the box's requested expanded value is written straight into the shared
 * flag. A tap on the anchor therefore toggles both the menu and the arrow effect.
 */
private fun dropdownExpandedChange(dropdownExpanded: MutableState<Boolean>): (Boolean) -> Unit = { expanded ->
    dropdownExpanded.value = expanded
}

/**
 * Only emits GoBack; the actual navigation is left to whoever handles onClickEvent.
 */
private fun backClickHandler(onClickEvent: (OnViEventClick) -> Unit) {
    onClickEvent(OnViEventClick.GoBack)
}

/**
 * Reads the view state at tap time, so the event carries the competition shown at that moment
 * together with the new favorite value from the button.
 */
private fun favoriteClickHandler(
    onClickEvent: (OnViEventClick) -> Unit,
    detailViewState: State<CompetitionDetailViewState>,
    favorite: Boolean
) {
    onClickEvent(OnViEventClick.CompetitionFavorite(detailViewState.value.competitionItem, favorite))
}

/**
 * Runs on every frame of the opening turn with the Animatable as receiver, and mirrors its value
 * into the state the arrow reads.
 */
private fun Animatable<Float, AnimationVector1D>.rotationUpdate(currentRotation: MutableFloatState) {
    currentRotation.floatValue = value
}

/**
 * Same body as rotationUpdate; it serves as the per-frame block of the closing turn.
 */
private fun Animatable<Float, AnimationVector1D>.rotationReset(currentRotation: MutableFloatState) {
    currentRotation.floatValue = value
}

/**
 * Draws the anchor row, made of the competition name and the rotating arrow, followed by the
 * season menu that drops from it.
 */
@Composable
private fun ExposedDropdownMenuBoxScope.CompetitionDetailDropdownContent(
    dropdownExpanded: MutableState<Boolean>,
    detailViewState: State<CompetitionDetailViewState>,
    currentRotation: MutableFloatState,
    onSeasonSelected: (Tournament) -> Unit
) {
    // PrimaryNotEditable makes this row the tap target that toggles the menu and the position the
    // menu opens from.
    Row(
        modifier = Modifier.menuAnchor(ExposedDropdownMenuAnchorType.PrimaryNotEditable),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // Text colour is the inverse of the bar background, white on branded black and black
        // otherwise.
        Text(
            text = detailViewState.value.competitionItem.name,
            style = openSansBold_16.copy(
                color = if (detailViewState.value.isBranded) Color.White else Color.Black
            )
        )
        // Decorative, so it has no content description. Its angle comes only from currentRotation,
        // which the effect updates.
        Image(
            painter = painterResource(id = R.drawable.icon_arrow_up),
            contentDescription = null,
            modifier = Modifier
                .padding(start = padding_8)
                .rotate(currentRotation.floatValue),
            colorFilter = ColorFilter.tint(colorResource(id = R.color.blue))
        )
    }
    // Dismissing clears the shared flag, which also starts the arrow's closing turn.
    ExposedDropdownMenu(
        expanded = dropdownExpanded.value,
        onDismissRequest = { dropdownExpanded.value = false }
    ) {
        // Shows one item per season in list order; if seasons is empty, the menu opens with no
        // entries.
        detailViewState.value.seasons.forEach { tournament ->
            SeasonListItem(tournament, detailViewState) {
                // Closes the menu before the choice is reported, so the arrow turns back whichever
                // season is picked.
                dropdownExpanded.value = false
                onSeasonSelected(tournament)
            }
        }
    }
}
