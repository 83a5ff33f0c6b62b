/*
 * Extension functions that turn a NewsDetailResponse into the shapes other code needs: a
 * bookmark-aware response, a copy with new content, an Article summary, a comment component, and
 * the ordered list of items the detail screen renders. Most helpers read the content blocks by
 * their type constant. The match helpers look only at match blocks and ignore matches flagged as
 * static data. asNewsDetailItemList is the main path, and it calls containsMediaBlock and
 * asCommentItem while building its list.
 */
package nl.vi.extensions

import nl.vi.compose.news_detail.model.NewsDetailResponse
import nl.vi.compose.news_detail.model.view_list_item.ArticleHeaderItem
import nl.vi.compose.news_detail.model.view_list_item.CommentComponentItem
import nl.vi.compose.news_detail.model.view_list_item.CommentItem
import nl.vi.compose.news_detail.model.view_list_item.CompetitionStandingItem
import nl.vi.compose.news_detail.model.view_list_item.EmbeddedBlockItem
import nl.vi.compose.news_detail.model.view_list_item.ExitArticleListItem
import nl.vi.compose.news_detail.model.view_list_item.FrameItem
import nl.vi.compose.news_detail.model.view_list_item.ImageBlockItem
import nl.vi.compose.news_detail.model.view_list_item.MatchBlockItem
import nl.vi.compose.news_detail.model.view_list_item.MediaBlockItem
import nl.vi.compose.news_detail.model.view_list_item.MetaDataItem
import nl.vi.compose.news_detail.model.view_list_item.MoreAboutItem
import nl.vi.compose.news_detail.model.view_list_item.NewsAdsItem
import nl.vi.compose.news_detail.model.view_list_item.NewsDetailListItem
import nl.vi.compose.news_detail.model.view_list_item.PaywallBlockItem
import nl.vi.compose.news_detail.model.view_list_item.PlayerGradeItem
import nl.vi.compose.news_detail.model.view_list_item.PlayerProfileItem
import nl.vi.compose.news_detail.model.view_list_item.PollBlockItem
import nl.vi.compose.news_detail.model.view_list_item.QuotaBlockItem
import nl.vi.compose.news_detail.model.view_list_item.RelatedArticleItem
import nl.vi.compose.news_detail.model.view_list_item.RelatedBlockItem
import nl.vi.compose.news_detail.model.view_list_item.RelatedItems
import nl.vi.compose.news_detail.model.view_list_item.RichTextBlockItem
import nl.vi.compose.news_detail.model.view_list_item.StreamerBlockItem
import nl.vi.compose.news_detail.model.view_list_item.TableBlockItem
import nl.vi.compose.news_detail.model.view_list_item.VideoFeedItem
import nl.vi.compose.util.adsDisplayConfig
import nl.vi.compose.util.authentication
import nl.vi.compose.util.promoBarHandler
import nl.vi.feature.articleDetail._native.data.ContentItem
import nl.vi.model.article.Article
import nl.vi.model.match_v2.Match
import nl.vi.shared.module.ads.prebid.AdUnits

/**
 * Stores the bookmark state on this same instance rather than on a copy and returns it for
 * chaining; a null id is looked up as an empty string.
 */
fun NewsDetailResponse.setBookmarkIfPresent(): NewsDetailResponse {
    setBookmarkState(viDatabaseHandler.isArticleBookmark(id ?: ""))
    return this
}

/**
 * Returns a new response through copy with only the content list replaced, so the receiver keeps
 * its old content.
 */
fun NewsDetailResponse.updateContentListWith(contentList: ArrayList<ContentItem>): NewsDetailResponse {
    return copy(_content = contentList)
}

fun NewsDetailResponse.containsMediaBlock(): Boolean {
    return content.any { it.type == ContentItem.MEDIA_BLOCK }
}

/**
 * True when at least one match block holds at least one match whose staticData is false; content
 * with no match block gives false.
 */
fun NewsDetailResponse.containsNonStaticDataMatches(): Boolean {
    return content.asSequence()
        .filter { it.type == ContentItem.MATCH_BLOCK }
        .map { it.matches }
        .map { it.filter { match -> !match.staticData } }
        .any { it.isNotEmpty() }
}

/**
 * Reads only the first match block: firstOrNull takes that block's filtered list even when it is
 * empty, and content with no match block yields an empty list.
 */
fun NewsDetailResponse.retrievePendingMatchesItems(): List<Match> {
    return content.asSequence()
        .filter { it.type == ContentItem.MATCH_BLOCK }
        .map { it.matches }
        .map { it.filter { item -> !item.staticData } }
        .firstOrNull() ?: ArrayList()
}

/**
 * Block types are copied in content order, so the Article keeps the sequence of block kinds but
 * none of their data.
 */
fun NewsDetailResponse.asArticle(): Article {
    val article = Article(
        title,
        _date = date,
        _image = image,
        _type = type,
        _pro = pro,
        _url = url,
        _contentBlocks = ArrayList(content.asSequence().map { it.type }.toList())
    )
    article.id = id
    return article
}

fun NewsDetailResponse.asCommentItem(): CommentComponentItem {
    val articleId = id ?: ""
    // The path segment depends on pro and the id is appended, so a pro article with id 42 ends in
    // the pro segment followed by 42; a null id appends nothing.
    val url = "${
        if (pro) "https://www.sportnews.example/.rest/mobileapp/content/v6/news/pro/"
        else "https://www.sportnews.example/.rest/mobileapp/content/v6/news/article/"
    }${articleId}"
    // A blank image is replaced by a fixed fallback, so the comment component never receives a
    // blank string.
    val image = if (image.isBlank()) "https://" else image
    return CommentComponentItem(
        articleID = id ?: "",
        articleURL = url,
        articleTitle = title,
        articleImage = image
    )
}

/**
 * Items follow a fixed screen order: header and metadata first, then one item per content block,
 * then the trailing sections.
 */
fun NewsDetailResponse.asNewsDetailItemList(): List<NewsDetailListItem> {
    val itemList = ArrayList<NewsDetailListItem>()
    itemList.add(ArticleHeaderItem(this))
    itemList.add(MetaDataItem(this))
    // Each block first passes through isProArticle with the article's pro flag. The when has no
    // else branch, so a block whose type matches none of these constants adds no item.
    content.asSequence()
        .map { it.isProArticle(pro) }
        .toList()
        .forEach {
            when (it.type) {
                ContentItem.QUOTE_BLOCK -> itemList.add(QuotaBlockItem(it))
                ContentItem.STREAMER_BLOCK -> itemList.add(StreamerBlockItem(it))
                ContentItem.IMAGE_BLOCK -> itemList.add(ImageBlockItem(it))
                // Inline ad blocks always get position 0; the trailing ad below uses position 1.
                ContentItem.Ads_BLOCK -> itemList.add(
                    NewsAdsItem(
                        it.newsAdUnit,
                        it.isPro,
                        tags,
                        position = 0,
                        contentURL = url
                    )
                )
                ContentItem.MATCH_BLOCK -> itemList.add(MatchBlockItem(it))
                ContentItem.MEDIA_BLOCK -> itemList.add(MediaBlockItem(it))
                ContentItem.EMBED_BLOCK -> itemList.add(EmbeddedBlockItem(it.embedBlock))
                ContentItem.PAYWALL_BLOCK -> itemList.add(PaywallBlockItem(it))
                ContentItem.RICH_TEXT_BLOCK -> itemList.add(RichTextBlockItem(it))
                ContentItem.PLAYER_GRADE_BLOCK -> {
                    val homeTeam = it.playerGradeHomeTeam.refineData()
                    val awayTeam = it.playerGradeAwayTeam.refineData()
                    itemList.add(PlayerGradeItem(homeTeam, awayTeam))
                }

                ContentItem.PLAYER_BLOCK -> itemList.add(PlayerProfileItem(it.player))
                ContentItem.STANDINGS_BLOCK -> itemList.add(CompetitionStandingItem(it))
                ContentItem.FRAME_BLOCK -> itemList.add(FrameItem(it))
                ContentItem.RELATED_BLOCK -> itemList.add(RelatedBlockItem(it))
                ContentItem.POLL_BLOCK -> itemList.add(PollBlockItem(it))
                ContentItem.TABLE_BLOCK -> itemList.add(TableBlockItem(it))
            }
        }
    itemList.add(MoreAboutItem(pro, tags))
    // The trailing ad is added only for non-pro articles, and only when the ads display config
    // allows it.
    if (!pro && adsDisplayConfig.mustShowAds()) {
        itemList.add(
            NewsAdsItem(
                AdUnits.AD_PLACEMENT_NIEUWS_ARTICLE_2,
                pro,
                tags,
                position = 1,
                contentURL = url
            )
        )
    }
    if (!pro) {
        itemList.add(ExitArticleListItem(promoBarHandler.promoData.exitArticleItem, this.pro))
    }
    // The video feed is left out when the content already holds a media block.
    if (!this.containsMediaBlock()) itemList.add(VideoFeedItem(this))
    itemList.add(RelatedArticleItem(relatedArticles))
    itemList.add(RelatedItems(this))

    // Comments require commentingEnabled. On pro articles they also require the current user to be
    // pro, while every non-pro article shows them.
    if (commentingEnabled) {
        if (pro) {
            if (authentication.isPro()) itemList.add(CommentItem(asCommentItem()))
        } else {
            itemList.add(CommentItem(asCommentItem()))
        }
    }
    return itemList
}
