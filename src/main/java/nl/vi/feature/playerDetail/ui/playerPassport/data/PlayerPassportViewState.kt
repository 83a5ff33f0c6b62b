/*
 * Holds the player passport screen state: which of the loading, error or empty views to show, the
 * passport rows and any request error.
 */
package nl.vi.feature.playerDetail.ui.playerPassport.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import nl.vi.shared.module.api.models.ErrorResponseDetail

/**
 * A fresh instance describes the first frame, with loading on, no error and no rows.
 */
@Parcelize
data class PlayerPassportViewState(
        val showLoadingView: Boolean = true,
        val isLoading: Boolean = true,
        val showErrorView: Boolean = false,
        val showEmptyView: Boolean = false,
        val playerPassportDataList: List<PlayerPassportListItem> = emptyList(),
        val playerPassportRequestError: ErrorResponseDetail? = null
) : Parcelable
