/*
 * Picks out, from a newly fetched page of match display items, the headers and matches not already
 * in the current list, and exposes them as a read-only delegated property. Both lists are fixed at
 * construction, and the result is built on the first read and then cached.
 */
package nl.vi.core.matches.domain

import kotlin.reflect.KProperty

import nl.vi.core.matches.data.MatchListDisplayItem
import nl.vi.shared.module.delegate_type.ReadOnlyProperty

class MatchesPaginatorNewDisplayItemsDelegate(private val currentMatchesList: List<MatchListDisplayItem>,
                                              private val newMatchesResponseList: List<MatchListDisplayItem>) :
    ReadOnlyProperty<Any?, List<MatchListDisplayItem>> {

    /**
     * Holds the filtered list once it has been built, so later reads skip the recomputation.
     */
    private var resultList: List<MatchListDisplayItem>? = null

    override fun getValue(thisRef: Any?, property: KProperty<*>): List<MatchListDisplayItem> {

        return resultList ?: run {

            // Items that are not headers map to an empty string and are then filtered out, so a
            // header with a blank title is dropped too.
            val currentMatchListDateHeaderList = currentMatchesList.asSequence().map {
                if (it is MatchListDisplayItem.Header) it.title else ""
            }.filter { it.isNotBlank() }.toList()

            val currentMatchListIdsList = currentMatchesList.asSequence().map {
                if (it is MatchListDisplayItem.MatchItem) it.match.id else ""
            }.filter { it.isNotBlank() }.toList()

            buildList {

                newMatchesResponseList.forEach {
                    when (it) {
                        is MatchListDisplayItem.Header -> {
                            // For example, if the current list has header "Vandaag" and match id
                            // "7", a new page of [Header "Vandaag", Match "7", Match "8"] yields
                            // only [Match "8"].
                            if (!currentMatchListDateHeaderList.contains(it.title)) {
                                add(it)
                            }
                        }

                        is MatchListDisplayItem.MatchItem -> {
                            if (!currentMatchListIdsList.contains(it.match.id)) {
                                add(it)
                            }
                        }

                        is MatchListDisplayItem.MatchesAds -> {
                            // ads are not carried over into the new items
                        }
                    }
                }

            }.apply {
                // The lookup lists are rebuilt on every uncached read, so storing the result here
                // keeps later reads cheap.
                resultList = this
            }
        }
    }

}
