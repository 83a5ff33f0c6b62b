/*
 * Extension functions that reshape lists of feed data for display. They convert matches to grid
 * block items and pick an initial scroll index. They also merge paywall content, mark articles
 * read, and insert ad placeholder rows and sticky header rows. Stored matches are grouped by date
 * label into header and match display items, and table cells are paired with their column width.
 * Most functions build new lists, but setHeaderTitle and replaceMatch change the receiver's
 * elements in place, and addMediaHeaderItems only adds headers for titles that setHeaderTitle has
 * already filled in.
 */
package nl.vi.extensions

import kotlin.collections.ArrayList
import nl.vi.R
import nl.vi.compose.util.getAppString
import nl.vi.compose.util.articleReadDatabaseAccessor
import nl.vi.compose.util.viBrandingManager
import nl.vi.core.matches.data.MatchListDisplayItem
import nl.vi.feature.articleDetail._native.data.ContentItem
import nl.vi.feature.articleDetail._native.ui.components.table.data.Cell
import nl.vi.model.article.Article
import nl.vi.model.gridblock.GridBlockItem
import nl.vi.model.match_v2.Match
import nl.vi.model.match_v2.detail.MatchDetailResponse
import nl.vi.model.team.Team
import nl.vi.shared.db.my_vi_matches.data.MyViMatch

/**
 * Copies into a new ArrayList, so adding to or removing from the result leaves the receiver
 * untouched.
 */
fun <T> List<T>.asArrayList(): ArrayList<T> {
    return ArrayList(this)
}

/**
 * A null receiver yields an empty list rather than null, so callers never need a null check.
 */
fun <T> List<T>?.toArrayList(): ArrayList<T> {
    return if (this != null) {
        val list = ArrayList<T>()
        for (element in this) {
            list.add(element)
        }
        list
    } else {
        arrayListOf()
    }
}

/**
 * An empty list gives -1. Otherwise the first live or fixture match wins, then the latest-dated
 * finished result, then 0. For example, with [Header, result dated 100, result dated 200,
 * fixture], the fixture wins and the result is 3. Without the fixture, the result is 2.
 */
fun List<MatchListDisplayItem>.initialScrollPosition(): Int {
    return if (this.isEmpty()) {
        -1
    } else {
        var mostRecentResultIndex = -1
        var mostRecentResultPosition = 0L
        var liveOrFixtureIndex = -1

        forEachIndexed { index, item ->
            if (item is MatchListDisplayItem.MatchItem) {
                if (!item.match.isLive() && !item.match.isFixture()) {
                    // The comparison is strict, so among results with equal dates the earliest
                    // index is kept. A result dated 0 or below never beats the starting value.
                    if (item.match.date > mostRecentResultPosition) {
                        mostRecentResultPosition = item.match.date
                        mostRecentResultIndex = index
                    }
                } else {
                    // Only the first live or fixture item is kept, because later ones are skipped
                    // once the index is set.
                    if (liveOrFixtureIndex == -1) {
                        liveOrFixtureIndex = index
                    }
                }
            }
        }

        when {
            liveOrFixtureIndex != -1 -> liveOrFixtureIndex
            mostRecentResultIndex != -1 -> mostRecentResultIndex
            else -> 0
        }
    }
}

/**
 * Matches are compared by id alone, so two different instances with the same id count as
 * contained.
 */
fun List<Match>.listContainsMatch(match: Match) = any { it.id == match.id }

/**
 * Each Match becomes one GridBlockItem with newly built home and away Team objects. A null
 * receiver gives an empty list.
 */
fun List<Match>?.asGridBlockItem(): List<GridBlockItem> {
    return if (this != null) {
        val list = ArrayList<GridBlockItem>()
        for (matches in this) {
            val homeTeam = Team(
                _name = matches.home.name,
                _image = matches.home.image,
                _shortName = matches.home.shortName,
                _countryName = matches.home.countryName,
                _countryCode = matches.home.countryCode,
                _teamType = matches.home.teamType,
                _competitionId = matches.home.competitionId,
                _tournamentId = matches.home.tournamentId,
                _stageId = matches.home.stageId
            ).apply {
                // The id is assigned after construction because it is not passed as a constructor
                // argument.
                id = matches.home.id
            }

            val awayTeam = Team(
                _name = matches.away.name,
                _image = matches.away.image,
                _shortName = matches.away.shortName,
                _countryName = matches.away.countryName,
                _countryCode = matches.away.countryCode,
                _teamType = matches.away.teamType,
                _competitionId = matches.away.competitionId,
                _tournamentId = matches.away.tournamentId,
                _stageId = matches.away.stageId
            ).apply {
                id = matches.away.id
            }

            val gridBlockItem = GridBlockItem(
                _date = matches.date,
                _matchPhase = matches.matchPhase,
                _humanReadableDate = matches.humanReadableDate,
                _home = homeTeam,
                _away = awayTeam,
                _homeScore = matches.homeScore,
                _awayScore = matches.awayScore,
                _match_competition = matches.matchCompetition,
                _status = matches._status,
                _periodId = matches.periodId,
                _startOfCurrentStage = matches.startOfCurrentStage,
                _odds = matches.odds.toArrayList()
            ).apply {
                id = matches.id
            }

            list.add(gridBlockItem)
        }
        list
    } else {
        arrayListOf()
    }
}

fun List<ContentItem>.updateContentListWithPaywallContent(paywallContent: ContentItem): ArrayList<ContentItem> {
    return ArrayList(
        asSequence()
            .map { item ->
                when (item.type) {
                    // Every paywall block becomes a copy of the given paywallContent that carries
                    // that block's own fallback. All other items keep their identity, so size and
                    // order are unchanged.
                    ContentItem.PAYWALL_BLOCK -> {
                        paywallContent.copy(_fallback = item.paywallFallback)
                    }

                    else -> {
                        item
                    }
                }
            }
            .toList()
    )
}

/**
 * Makes one read-state lookup per article. The resulting copy gets its id from the source article
 * explicitly.
 */
fun List<Article>.setArticleReadState(): List<Article> {
    return asSequence()
        .map { articleFound ->
            val articleReadDatabaseAccessor = nl.vi.compose.util.articleReadDatabaseAccessor
            articleFound.copy(
                isRead = articleReadDatabaseAccessor.isArticleRead(
                    articleID = articleFound.id ?: ""
                )
            ).apply {
                this.id = articleFound.id
            }
        }
        .toList()
}

/**
 * Mutates each article in place, so the returned list holds the same objects as the receiver.
 */
fun List<Article>.setHeaderTitle(): List<Article> {
    return asSequence()
        .map { article ->
            article.apply {
                id = article.id
                stickyHeaderTitle = article.date.toNewsHeaderTitle()
            }
        }
        .toList()
}

/**
 * Inserts one ad placeholder after the third item only. Five items give six, with the ad at
 * position 3, and lists shorter than three get none.
 */
fun List<Article>.addMediaListWithAdsItems(): List<Article> {
    val adPlaceHolderList = ArrayList<Article>()

    this.forEachIndexed { index, mediaItem ->
        adPlaceHolderList.add(mediaItem)

        if (index == 2) {
            adPlaceHolderList.add(
                Article().apply {
                    this.isAds = true
                }
            )
        }
    }

    return adPlaceHolderList
}

/**
 * Inserts a header row before the first article of each run with the same non-blank title. For
 * example, titles [Today, Today, Yesterday] with a null last item give [H Today, a, a, H
 * Yesterday, a]. Blank titles get no header and do not reset the run.
 */
fun List<Article>.addMediaHeaderItems(lastArticleItemVisible: Article?): List<Article> {
    val headerList = ArrayList<Article>()
    // A non-blank first title always differs from this starting value, so it always gets a header
    // unless the rule below suppresses it.
    var previousTitle = ""

    this.forEach { currentArticleItem ->
        val hasHeader = currentArticleItem.stickyHeaderTitle.isNotBlank()
        val currentTitle = currentArticleItem.stickyHeaderTitle
        val currentHeaderTitleNotSameAsPrevious = previousTitle != currentTitle

        if (hasHeader && currentHeaderTitleNotSameAsPrevious) {
            previousTitle = currentTitle

            // When the last visible item's title equals the "earlier" string, no header rows are
            // added at all. previousTitle still advances, though.
            if (lastArticleItemVisible != null) {
                if (lastArticleItemVisible.stickyHeaderTitle != getAppString(R.string.date_earlier)) {
                    val articleItemHeader = Article().apply {
                        stickyHeaderTitle = currentArticleItem.stickyHeaderTitle
                    }.apply { isHeaderItem(true) }

                    headerList.add(articleItemHeader)
                }
            } else {
                val articleItemHeader = Article().apply {
                    stickyHeaderTitle = currentArticleItem.stickyHeaderTitle
                }.apply { isHeaderItem(true) }

                headerList.add(articleItemHeader)
            }
        }

        headerList.add(currentArticleItem)
    }

    return headerList
}

/**
 * Changes matching items in place through updateData and returns nothing. Every match block
 * holding the same id is updated.
 */
fun List<ContentItem>.replaceMatch(updatedMatch: MatchDetailResponse) {
    forEach { contentItem ->
        if (contentItem.type == ContentItem.MATCH_BLOCK) {
            contentItem.matches.forEach { matchItem ->
                if (matchItem.id == updatedMatch.id) {
                    matchItem.updateData(updatedMatch.toMatch())
                }
            }
        }
    }
}

/**
 * Returns true if any receiver element appears in targetList. The sequence stops at the first hit,
 * and an empty receiver gives false. For example, [1, 2] against [2] is true.
 */
fun List<Int>.containsIDs(targetList: List<Int>): Boolean {
    return asSequence()
        .map { targetList.contains(it) }
        .filter { it }
        .firstOrNull() ?: false
}

/**
 * Sorts by date and builds initialised match state for each item. Matches are then grouped by
 * header label, with groups ordered by first occurrence, so groups follow date order.
 */
fun List<MyViMatch>.asMatchDisplayItemList(): List<MatchListDisplayItem> {
    val matchList = this@asMatchDisplayItemList
        .sortedBy { it.date }
        .map { it.asMatchStateFlow().init() }
        .toList()

    val matchMap = matchList.groupBy { it.matchHeaderDateLabel }

    val matchMapAlternatingBackground = matchMap.mapValues { (_, matches) ->
        var isAlternate = true
        matches.forEach { match ->
            match.alternateBackground = isAlternate
            isAlternate = !isAlternate
        }

        matches
    }

    val displayItemList = mutableListOf<MatchListDisplayItem>()
    matchMapAlternatingBackground.entries
        .onEachIndexed { index, (header, matches) ->
            val competitionId = matches.firstOrNull()?.matchCompetition?.id ?: ""
            val headerDisplayItem = MatchListDisplayItem.Header(
                index = index,
                title = header,
                competitionID = matches.firstOrNull()?.matchCompetition?.id ?: "",
                competitionCountryName = matches.firstOrNull()?.matchCompetition?.country ?: "",
                brandingPartner = viBrandingManager.getCompetitionBranding(
                    competitionID = competitionId
                )
            )

            displayItemList.add(headerDisplayItem)

            matches.forEachIndexed { _, match ->
                val itemDisplayItem = MatchListDisplayItem.MatchItem(
                    match = match
                )

                displayItemList.add(itemDisplayItem)
            }
        }

    return displayItemList
}

fun List<Cell>.tableCellsWithCharacterLength(): List<List<Pair<Int, String>>> {
    // The column count comes from the first row. Cells beyond that count in later rows get a width
    // of 0 through getOrNull.
    val numColumns = firstOrNull()?.cells?.size ?: 0
    if (numColumns == 0) return emptyList()

    val maxCharactersPerColumn = calculateLongestCharacterPerColumn(numColumns)

    return this.mapIndexed { _, row ->
        row.cells.mapIndexed { colIndex, content ->
            val nrCharacterOfLongestColumn =
                maxCharactersPerColumn.getOrNull(colIndex)?.second ?: 0
            nrCharacterOfLongestColumn to content
        }
    }
}

// Finds the longest character count per column index
private fun List<Cell>.calculateLongestCharacterPerColumn(columnCount: Int): List<Pair<Int, Int>> {
    // Produces a (column, longest length) pair for each column. A missing cell counts as 0. The
    // receiver is non-empty here, because the caller returns early when there are no columns.
    return (0 until columnCount)
        .map { colIndex ->
            colIndex to maxOf { row -> row.cells.getOrNull(colIndex)?.length ?: 0 }
        }
}
