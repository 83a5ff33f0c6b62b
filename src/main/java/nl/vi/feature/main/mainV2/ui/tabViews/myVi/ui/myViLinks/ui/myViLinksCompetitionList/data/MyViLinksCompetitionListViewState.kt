/*
 * Holds the competition list screen's UI state as an immutable, parcelable snapshot, and its
 * defaults describe the first loading state.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViLinks.ui.myViLinksCompetitionList.data

import android.os.Parcelable

import java.util.ArrayList

import kotlinx.parcelize.Parcelize

import nl.vi.feature.main.mainV2.data.RequestException
import nl.vi.model.competition.CompetitionSection

/**
 * A fresh default instance is the sentinel the view model compares against before it starts a
 * load.
 */
@Parcelize
data class MyViLinksCompetitionListViewState(
    val isRefreshing: Boolean = false,
    val isLoading: Boolean = true,
    val showLoadingView: Boolean = true,
    val showEmptyView: Boolean = false,
    val competitionList: List<CompetitionSection> = ArrayList(),
    val requestError: RequestException? = null
) : Parcelable
