/*
 * Immutable player-detail screen state that can be put in a Bundle because it is Parcelable; by
 * default it is loading, with no data or error.
 */
package nl.vi.feature.playerDetail.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import nl.vi.model.player.PlayerDetailResponse
import nl.vi.shared.module.api.models.ErrorResponseDetail

@Parcelize
data class PlayerDetailViewState(
    val isLoading: Boolean = true,
    val showErrorView: Boolean = false,
    val showEmptyView: Boolean = false,
    val playerDetailData: PlayerDetailResponse? = null,
    val teamDetailRequestError: ErrorResponseDetail? = null,
) : Parcelable
