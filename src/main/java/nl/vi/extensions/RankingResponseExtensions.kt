/*
 * Reports whether a ranking response has no items.
 */
package nl.vi.extensions

import nl.vi.model.ranking.RankingResponse

/**
 * This is true when every group is empty, and also when the response list itself is empty.
 */
fun RankingResponse.rankingItemsAreEmpty(): Boolean =
    response.all { it.rankingItems.isEmpty() }
