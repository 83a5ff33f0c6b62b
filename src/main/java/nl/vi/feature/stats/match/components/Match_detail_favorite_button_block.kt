/*
 * Draws a 56 dp favorite toggle that a constraint layout places by the given layout id and fades
 * with the given alpha. The icon shows a local on/off state seeded from the match's favorite flag.
 * A tap flips that state, swaps the drawable, and calls back only when the new state is on.
 */
package nl.vi.feature.stats.match.components

import android.annotation.SuppressLint
import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.layoutId
import nl.vi.R
import nl.vi.feature.stats.match.detail.compose.model.MatchDetailMutableData

@SuppressLint("UnrememberedMutableInteractionSource")
@Composable
fun MatchDetailFavoriteButtonBlock(
    matchDetailData: MatchDetailMutableData,
    layoutID: String,
    alpha: Float,
    showFavoriteButton: Boolean,
    onItemClicked: () -> Unit
) {
    // The Box keeps its 56 dp size and layout id even when the button is hidden, so constraints
    // that reference this id still resolve.
    Box(
        modifier = Modifier
            .size(56.dp)
            .alpha(alpha)
            .layoutId(layoutID),
        contentAlignment = Alignment.Center
    ) {
        if (showFavoriteButton) {
            // This state is seeded only once from the match, so later changes to the match's flag
            // are not picked up while the button stays composed. Hiding the button drops the
            // state, and showing it again re-seeds it from the match.
            val isFavorite = remember {
                mutableStateOf(matchDetailData.match.isFavorite)
            }
            val interactionSource = remember { MutableInteractionSource() }
            Image(
                modifier = Modifier
                    .size(56.dp)
                    .padding(14.dp)
                    .clickable(
                        interactionSource = interactionSource,
                        indication = null,
                        onClick = remember(isFavorite, onItemClicked) {
                            {
                                // The state flips before the check, so the branch sees the new
                                // value: going from off to on invokes the callback, and going from
                                // on to off only logs.
                                isFavorite.value = !isFavorite.value
                                if (isFavorite.value) {
                                    onItemClicked.invoke()
                                    Log.i("TAG45", "match favorite on")
                                } else {
                                    Log.i("TAG45", "match favorite off")
                                }
                            }
                        }
                ),
                painter = painterResource(
                    id = if(isFavorite.value) R.drawable.favorite_on_icon
                    else R.drawable.favorite_off_icon
                ),
                contentDescription = null
            )
        }
    }
}
