/*
 * Converts grid block items into the shapes that the news grid and other screens use. Lists of
 * items become Match lists, or are sorted into grid types and appended to a mutable receiver list.
 * Lists can also be split into marketing highlights and everything else through a callback. Single
 * items are tested for emptiness, dark background, betting topic and media type, and are mapped to
 * an Article or an ad placeholder. appendItemsWidget sends any item type it does not recognise to
 * appendHighLightItems, so both functions add to the same list in iteration order.
 */
package nl.vi.extensions

import nl.vi.compose.util.adsDisplayConfig
import nl.vi.feature.main.main_activity_tablet.news.custom_cell.element.BettingTopicListColor
import nl.vi.model.article.Article
import nl.vi.model.gridblock.GridBlockExceptionCheck
import nl.vi.model.gridblock.GridBlockItem
import nl.vi.model.gridblock.GridBlockItemType
import nl.vi.model.match_v2.Match
import nl.vi.shared.module.ads.prebid.AdUnits
import nl.vi.shared.repositories.NewsRepository

/**
 * Keeps only items whose home and away are both non-empty, copies their match fields into a Match
 * and sets its id in also; a null receiver yields an empty list.
 */
fun ArrayList<GridBlockItem>?.toMatchList(): List<Match> {
    return this?.asSequence()?.filter { item ->
        !item.home.isEmpty && !item.away.isEmpty
    }?.map { gridBlockItem ->
        Match(
            _week = gridBlockItem.week,
            _date = gridBlockItem.date,
            _home = gridBlockItem.home,
            _away = gridBlockItem.away,
            _match_competition = gridBlockItem.matchCompetition,
            _status = gridBlockItem.status,
            _humanReadableDate = gridBlockItem.humanReadableDate,
            _homeScore = gridBlockItem.homeScore,
            _awayScore = gridBlockItem.awayScore,
            _periodId = gridBlockItem.periodId,
            _odds = gridBlockItem.odds,
            _startOfCurrentStage = gridBlockItem.startOfCurrentStage,
            _matchPhase = gridBlockItem.matchPhase
        ).also { match ->
            match.id = gridBlockItem.id
        }
    }?.toList() ?: ArrayList()
}

fun GridBlockItem?.isSetAsEmptyCell(): Boolean {
    // A null item counts as empty; otherwise an item is empty only if it shows no image, has a
    // blank title and shows no odds, so any one of these makes it non-empty.
    return this == null || (!this.showImage && this.title.isBlank() && !this.showOdds)
}

fun GridBlockItem?.isDarkTheme(): Boolean {
    // Only the black, blue and orange background constants count as dark; a null item or any other
    // background is treated as not dark.
    return this != null && (backgroundColor == NewsRepository.BACKGROUND_COLOR_BLACK
            || backgroundColor == NewsRepository.BACKGROUND_COLOR_BLUE
            || backgroundColor == NewsRepository.BACKGROUND_COLOR_ORANGE)
}

fun GridBlockItem?.isBettingTopic(): Boolean {
    return if (this != null) this.itemType == NewsRepository.ITEM_TYPE_BETTING_TOPIC else false
}

fun GridBlockItem?.getBettingTopicListColor(): BettingTopicListColor {
    return if (this != null) {
        // Matches exact lowercase strings, so "White", null or an unknown value all fall through
        // to Black, the same result as a null item.
        when (this.bettingBackgroundColor) {
            "white" -> BettingTopicListColor.White
            "grey" -> BettingTopicListColor.Grey
            "orange" -> BettingTopicListColor.Orange
            "blue" -> BettingTopicListColor.Blue
            else -> {
                BettingTopicListColor.Black
            }
        }
    } else {
        BettingTopicListColor.Black
    }
}

fun ArrayList<GridBlockItem>?.appendHighLightItems(item: GridBlockItem) {
    this?.apply {
        // Order matters: a blank image picks text-only even when hasShiftedUpImage is true, and
        // the shifted flag chooses the styled layout only when an image is present.
        if (item.image.isBlank()) {
            add(item.setGridType(GridBlockItemType.NewsGridHighlightTextOnly))
        } else if (item.hasShiftedUpImage) {
            add(item.setGridType(GridBlockItemType.NewsGridHighlightStyledItem))
        } else {
            add(item.setGridType(GridBlockItemType.NewsGridHighlightDefault))
        }
    }
}

/**
 * Walks the children of a bookmark-model block and appends each one with a grid type chosen by its
 * itemType; a null receiver list makes the whole call a no-op.
 */
fun ArrayList<GridBlockItem>?.appendItemsWidget(
    marketingHighLightChecked: Boolean = true,
    item: nl.vi.model.bookmark.GridBlockItem
) {
    this?.apply {
        // The other branch checks the same item types, but it tests marketing highlight before the
        // match widget.
        if (marketingHighLightChecked) {
            item.items.forEach { item1 ->
                when (item1.itemType) {
                    NewsRepository.ITEM_TYPE_WIDGET_MATCHES -> {
                        // Match widgets with no child items are dropped rather than added as an
                        // empty match list.
                        if (item1.items.isNotEmpty()) {
                            add(item1.setGridType(GridBlockItemType.NewsGridMatchList))
                        }
                    }
                    NewsRepository.TYPE_WIDGET_RECENT_NEWS,
                    NewsRepository.TYPE_WIDGET_MOST_READ_NEWS,
                    NewsRepository.ITEM_TYPE_WIDGET_IMPORTANT -> {
                        add(item1.setGridType(GridBlockItemType.NewsGridWidgetNewsList))
                    }
                    NewsRepository.ITEM_TYPE_MARKETING_HIGHLIGHT -> {
                        add(item1.setGridType(GridBlockItemType.NewsGridMarketingHighlight))
                    }
                    NewsRepository.ITEM_TYPE_BETTING_TOPIC -> {
                        add(item1.setGridType(GridBlockItemType.NewsGridBettingTopic))
                    }
                    else -> {
                        // Unrecognised types become highlight cells, laid out by whether they have
                        // an image and a shifted-up image.
                        appendHighLightItems(item1)
                    }
                }
            }
        } else {
            item.items.forEach { item1 ->
                when (item1.itemType) {
                    NewsRepository.ITEM_TYPE_MARKETING_HIGHLIGHT -> {
                        add(item1.setGridType(GridBlockItemType.NewsGridMarketingHighlight))
                    }
                    NewsRepository.ITEM_TYPE_WIDGET_MATCHES -> {
                        if (item1.items.isNotEmpty()) {
                            add(item1.setGridType(GridBlockItemType.NewsGridMatchList))
                        }
                    }
                    NewsRepository.TYPE_WIDGET_RECENT_NEWS,
                    NewsRepository.TYPE_WIDGET_MOST_READ_NEWS,
                    NewsRepository.ITEM_TYPE_WIDGET_IMPORTANT -> {
                        add(item1.setGridType(GridBlockItemType.NewsGridWidgetNewsList))
                    }
                    NewsRepository.ITEM_TYPE_MARKETING_HIGHLIGHT -> {
                        add(item1.setGridType(GridBlockItemType.NewsGridMarketingHighlight))
                    }
                    NewsRepository.ITEM_TYPE_BETTING_TOPIC -> {
                        add(item1.setGridType(GridBlockItemType.NewsGridBettingTopic))
                    }
                    else -> {
                        appendHighLightItems(item1)
                    }
                }
            }
        }
    }
}

/**
 * Marketing highlights go straight into sourceList; every other child is handed to onPostCheck in
 * the original order, so the caller decides where it ends up.
 */
fun nl.vi.model.bookmark.GridBlockItem.appendMarketingHighlightIfPresent(
    sourceList: ArrayList<GridBlockItem>,
    onPostCheck: (item: GridBlockItem) -> Unit
) {
    items.forEach { item ->
        when (item.itemType) {
            NewsRepository.ITEM_TYPE_MARKETING_HIGHLIGHT -> {
                sourceList.add(item.setGridType(GridBlockItemType.NewsGridMarketingHighlight))
            }
            else -> {
                onPostCheck.invoke(item)
            }
        }
    }
}

/**
 * Appends nothing itself: each child is wrapped as MarketingHighlight or Other and passed to the
 * callback, so the callback runs once per child.
 */
fun nl.vi.model.bookmark.GridBlockItem.appendMobileMarketingHighlightIfPresent(
    marketingHighLightItem: ((GridBlockExceptionCheck) -> Unit)
) {
    items.forEach { item ->
        when (item.itemType) {
            NewsRepository.ITEM_TYPE_MARKETING_HIGHLIGHT -> {
                marketingHighLightItem.invoke(GridBlockExceptionCheck.MarketingHighlight(item))
            }
            else -> {
                marketingHighLightItem.invoke(GridBlockExceptionCheck.Other(item))
            }
        }
    }
}

/**
 * Single-item form of the same split, which calls the callback exactly once with this item
 * wrapped.
 */
fun GridBlockItem.appendMobileMarketingHighlightIfPresent(
    marketingHighLightItem: ((GridBlockExceptionCheck) -> Unit)
) {
    when (itemType) {
        NewsRepository.ITEM_TYPE_MARKETING_HIGHLIGHT -> {
            marketingHighLightItem.invoke(GridBlockExceptionCheck.MarketingHighlight(this))
        }
        else -> {
            marketingHighLightItem.invoke(GridBlockExceptionCheck.Other(this))
        }
    }
}

fun GridBlockItem.asArticle(): Article {
    // Copies the display fields into an Article, converts proMeta through asArticleProMetaData and
    // computes nativelySupported from this item, then assigns the id after construction.
    return Article(
        _title = title,
        _metaDescription = metaDescription,
        _date = date, _type = type, _image = image, _pro = isPro,
        _url = url, _label = label,
        _external = external,
        _advertorial_text = advertorialText, _advertorial_logo = advertorialLogo,
        _label_type = labelType,
        _proMeta = proMeta.asArticleProMetaData(),
        _contentBlocks = contentBlock,
        nativelySupported = isNativelySupported()
    ).also { article ->
        article.id = id
    }
}

/**
 * The type is compared in lowercase, so "Video" and "VIDEO" both count as video; audio works the
 * same way below.
 */
fun GridBlockItem.isVideoArticle(): Boolean = this.type.lowercase() == "video".lowercase()

fun GridBlockItem.isAudioArticle(): Boolean = this.type.lowercase() == "audio".lowercase()

/**
 * Maps a placement number to an ad placeholder item. -1 means no ad, 2 is produced only when the
 * ads display config allows it, and 3 to 5 each pick their own unit. Any other value, for example
 * 0 or 7, falls back to the first unit.
 */
fun nl.vi.model.bookmark.GridBlockItem.asAdsListItem(adsPlacement: Int): GridBlockItem? {
    if (adsPlacement == -1) return null
    if (adsPlacement == 2) {
        return if (adsDisplayConfig.mustShowAds()) GridBlockItem().setAdsUnitID(
            AdUnits.AD_PLACEMENT_NIEUWS_SELECTIE_2
        ).setGridType(GridBlockItemType.NewsAds) else null
    }
    val adsUnitId: AdUnits = when (adsPlacement) {
        3 -> AdUnits.AD_PLACEMENT_NIEUWS_SELECTIE_3
        4 -> AdUnits.AD_PLACEMENT_NIEUWS_SELECTIE_4
        5 -> AdUnits.AD_PLACEMENT_NIEUWS_SELECTIE_5
        else -> AdUnits.AD_PLACEMENT_NIEUWS_SELECTIE_1
    }
    // Placements other than 2 return an ad item without consulting mustShowAds.
    return GridBlockItem().setAdsUnitID(adsUnitId).setGridType(GridBlockItemType.NewsAds)
}
