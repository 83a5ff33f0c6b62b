/*
 * Builds display lists from a mixed list of headers, match rows and ad slots: some functions pick
 * out match rows or headers, and sortMatchesMap either sorts all matches by date into one flat
 * list or regroups them under the given headers. Both sortMatchesMap paths rebuild the list from
 * MatchItem entries only, dropping any incoming headers or ads. Both then insert MatchesAds
 * entries with the same spacing rule, so ad placement is recomputed on every call.
 */
package nl.vi.extensions

import nl.vi.core.matches.data.MatchListDisplayItem
import nl.vi.feature.main.mainV2.ui.tabViews.matches.ui.matchesList.data.MatchSorting
import nl.vi.shared.module.ads.prebid.AdUnits

const val ascending = 1
const val descending = 2

/**
 * Keeps only MatchItem entries whose match reports isFixturedOrLive, in input order; a list
 * without such matches gives an empty list.
 */
fun List<MatchListDisplayItem>.allLiveOrFixtureMatches(): List<MatchListDisplayItem.MatchItem> {
    return this.asSequence().filter { it is MatchListDisplayItem.MatchItem }.toList()
        .filterIsInstance<MatchListDisplayItem.MatchItem>()
        .asSequence().filter { it.match.isFixturedOrLive() }.toList()
}

private fun List<MatchListDisplayItem>.asAscendingOrder(): List<MatchListDisplayItem> {
    return this.sortMatchList(ascending)
}

private fun List<MatchListDisplayItem>.asDescendingOrder(): List<MatchListDisplayItem> {
    return this.sortMatchList(descending)
}

/**
 * Only ascending or descending reach this from the callers in this file; any other value returns
 * the receiver untouched and without ads.
 */
private fun List<MatchListDisplayItem>.sortMatchList(sortOrder: Int): List<MatchListDisplayItem> {
    val list = mutableListOf<MatchListDisplayItem.MatchItem>()
    var alternateBackground = true
    // The alternateBackground flag is set on each match in input order, before sorting, and
    // headers and existing ads are dropped here.
    forEach { matchItem ->
        if (matchItem is MatchListDisplayItem.MatchItem) {
            matchItem.match.alternateBackground = alternateBackground
            list.add(matchItem)
            alternateBackground = !alternateBackground
        }
    }
    return when (sortOrder) {
        ascending -> {
            // sortedBy is stable, so matches with equal dates keep their input order.
            val matchItems = list.asSequence().sortedBy { it.match.date }.toList()
            return matchItems.asListWithAds()
        }

        descending -> {
            val matchItems = list.asSequence().sortedByDescending { it.match.date }.toList()
            return matchItems.asListWithAds()
        }

        else -> {
            return this
        }
    }
}

/**
 * Keeps headers in their original order, duplicates included.
 */
fun List<MatchListDisplayItem>.extractHeaderItems(): List<MatchListDisplayItem.Header> {
    val headerItems = mutableListOf<MatchListDisplayItem.Header>()
    this.forEach { item ->
        if (item is MatchListDisplayItem.Header) {
            headerItems.add(item)
        }
    }
    return headerItems
}

/**
 * Adds one ad after the first match and then one after every later index divisible by 5; seven
 * matches give m0, ad, m1 to m5, ad, m6. An empty list gives an empty result.
 */
fun List<MatchListDisplayItem.MatchItem>.asListWithAds(): List<MatchListDisplayItem> {
    val list = mutableListOf<MatchListDisplayItem>()
    var isFirstAdPlaced = false
    this.forEachIndexed { index, match ->
        list.add(match)
        if (!isFirstAdPlaced) {
            isFirstAdPlaced = true
            list.add(
                MatchListDisplayItem.MatchesAds(
                    AdUnits.AD_PLACEMENT_WEDSTRIJDEN,
                    1
                )
            )

        } else if (index != 0 && index % 5 == 0) {
            list.add(
                MatchListDisplayItem.MatchesAds(
                    AdUnits.AD_PLACEMENT_WEDSTRIJDEN,
                    5
                )
            )
        }
    }
    return list
}

fun List<MatchListDisplayItem>.sortMatchesMap(
    sortOption: MatchSorting,
    headerItems: List<MatchListDisplayItem.Header>
): List<MatchListDisplayItem> {
    return when (sortOption) {

        is MatchSorting.Ascending -> asAscendingOrder()

        is MatchSorting.Descending -> asDescendingOrder()

        else -> {
            val finalList = mutableListOf<MatchListDisplayItem>()
            // Shared across all headers, so the ad with argument 1 follows only the first match of
            // the first header that has any matches; later groups restart index at 0 and get ads
            // only after their index 5, 10 and so on.
            var countForAds = false
            val list = this.filterIsInstance<MatchListDisplayItem.MatchItem>()
            headerItems.forEach { header ->
                val matches = list.asSequence().filter {
                    // Matches whose competition matches no header are left out; a competition id
                    // repeated in two headers puts its matches under both.
                    it.match.matchCompetition.id == header.competitionID
                }
                val sortedList = mutableListOf<MatchListDisplayItem>()
                matches.forEachIndexed { index, match ->
                    sortedList.add(match)
                    if (!countForAds) {
                        countForAds = true
                        sortedList.add(
                            MatchListDisplayItem.MatchesAds(
                                AdUnits.AD_PLACEMENT_WEDSTRIJDEN,
                                1
                            )
                        )

                    } else if (index != 0 && index % 5 == 0) {

                        sortedList.add(
                            MatchListDisplayItem.MatchesAds(
                                AdUnits.AD_PLACEMENT_WEDSTRIJDEN,
                                5
                            )
                        )
                    }
                }
                // The header is added even when no match belongs to it.
                finalList.add(header)
                finalList.addAll(sortedList)
            }
            return finalList
        }
    }
}
