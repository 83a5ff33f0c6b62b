/*
 * Models the rows of a parcelable links list: header objects share a title resource from their
 * base, while data rows wrap one team or competition.
 */
package nl.vi.feature.main.mainV2.ui.tabViews.myVi.ui.myViLinks.data

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import nl.vi.R
import nl.vi.model.competition.CompetitionItem
import nl.vi.model.team.Team

sealed class MyViLinksItem : Parcelable {

    @Parcelize
    data class EmptyPlaceholder(val type: Int, val icon: Int, val titleID: Int, val buttonTextID: Int) : MyViLinksItem()

    /**
     * A singleton header; parcelize writes no fields and restores this same object instance.
     */
    @Parcelize
    object TeamHeader : MyViHeaderItem(R.string.text_teams)

    @Parcelize
    data class TeamListItem(val team: Team) : MyViLinksItem()

    @Parcelize
    object CompetitionHeader : MyViHeaderItem(R.string.text_competitions)

    @Parcelize
    data class CompetitionListItem(val competition: CompetitionItem) : MyViLinksItem()

}
