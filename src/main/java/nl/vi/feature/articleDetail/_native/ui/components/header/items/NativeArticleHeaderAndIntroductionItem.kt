/*
 * Renders the top of a native article detail screen and hands the remaining list items to a
 * caller-supplied content slot. The main composable picks the header, metadata, introduction and
 * first media block out of the item list. It draws them in one of two layouts, depending on
 * whether the article is a media article, then calls content with the items it did not take. The
 * two smaller composables each draw only when given an item of the expected type, and both header
 * and metadata are rebuilt from the article data in viewState rather than taken from the list.
 */
package nl.vi.feature.articleDetail._native.ui.components.header.items

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import nl.vi.compose.news_detail.model.view_list_item.ArticleHeaderItem
import nl.vi.compose.news_detail.model.view_list_item.MediaBlockItem
import nl.vi.compose.news_detail.model.view_list_item.MetaDataItem
import nl.vi.compose.news_detail.model.view_list_item.NewsDetailListItem
import nl.vi.compose.news_detail.model.view_list_item.RichTextBlockItem
import nl.vi.core.constant.padding_0
import nl.vi.core.constant.padding_12
import nl.vi.core.constant.padding_8
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.extensions.asArticle
import nl.vi.extensions.isMediaArticle
import nl.vi.feature.articleDetail._native.data.NativeArticleViewState
import nl.vi.feature.articleDetail._native.ui.components.header.NativeArticleHeaderComponent
import nl.vi.feature.articleDetail._native.ui.components.media.NativeArticleMediaComponent
import nl.vi.feature.articleDetail._native.ui.components.richTextBlock.NativeArticleRichTextBlockComponent
import nl.vi.feature.articleDetail._native.ui.wrapper.NativeArticleItemWrapper

@Composable
fun NativeArticleHeaderAndIntroductionItem(
    dataList: List<NewsDetailListItem>,
    viewState: State<NativeArticleViewState>,
    onCommentButtonPressed: () -> Unit,
    onItemClicked: (OnViEventClick) -> Unit,
    content: @Composable (List<NewsDetailListItem>) -> Unit
) {
    val isMediaArticle = viewState.value.articleDetailData.asArticle().isMediaArticle()
    val isPro = viewState.value.articleDetailData.asArticle().isPro
    // Keeps only header, metadata and rich text blocks flagged as introduction, so the lookups
    // below never see ordinary body text.
    val filteredList =
        dataList
            .asSequence()
            .filter {
                it is ArticleHeaderItem ||
                    it is MetaDataItem ||
                    (it is RichTextBlockItem && it.item.introduction)
            }.toList()
    val headerItem =
        filteredList
            .asSequence()
            .filter {
                it is ArticleHeaderItem
            }.firstOrNull()
    val metaDataItem =
        filteredList
            .asSequence()
            .filter {
                it is MetaDataItem
            }.firstOrNull()
    // Because filteredList holds only introduction-flagged blocks, this is the first introduction
    // block, not the first rich text block; any further introduction blocks stay in the content
    // list.
    val introductionItem =
        filteredList
            .asSequence()
            .filter {
                it is RichTextBlockItem
            }.firstOrNull()
    // Only the first media block is taken, and the safe cast yields null when there is none.
    val mediaBlockItem =
        dataList
            .asSequence()
            .filter { it is MediaBlockItem }
            .firstOrNull() as? MediaBlockItem
    // Items that are not shown in the header, handed on to the content
    val dataListWithoutTopComponent =
        dataList
            .asSequence()
            .filter { it !is ArticleHeaderItem }
            .filter { it !is MetaDataItem }
            .filter { it != introductionItem }
            .filter {
                // The media block leaves the body only for media articles, where it is drawn at
                // the top; other articles keep it in place. For example, [Header, MetaData, Intro,
                // Body, Media] gives [Body, Media] for a normal article and [Body] for a media
                // article.
                if (isMediaArticle) {
                    it != mediaBlockItem
                } else {
                    true
                }
            }.toList()

    // Media article layout: the media block at full width with no horizontal padding, then
    // metadata, then the introduction. Metadata is passed a freshly built MetaDataItem, so it
    // appears even when the list holds none.
    if (isMediaArticle) {
        if (mediaBlockItem != null) {
            NativeArticleItemWrapper(horizontalPadding = padding_0) {
                NativeArticleMediaComponent(mediaBlockItem)
            }
        }
        NativeArticleMetaDataItem(
            metaDataItem = MetaDataItem(viewState.value.articleDetailData),
            viewState = viewState,
            isMediaArticle = true,
            onCommentButtonPressed = onCommentButtonPressed,
            onItemClicked = onItemClicked
        )
        NativeArticleRichTextBlockItem(introduction = introductionItem, onItemClicked = onItemClicked)
    } else {
        // The whole header group depends on an ArticleHeaderItem being in the list. Without one,
        // metadata and introduction are not drawn either, yet they are still left out of the
        // content list.
        if (headerItem != null) {
            Column(
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .background(if (isPro) Color.Black else Color.White),
                verticalArrangement = Arrangement.spacedBy(padding_8),
                horizontalAlignment = Alignment.Start
            ) {
                // Always true here, since headerItem came from an ArticleHeaderItem filter; the
                // image is built from the viewState article data, not from the list item.
                if (headerItem is ArticleHeaderItem) {
                    NativeArticleHeaderImageItem(ArticleHeaderItem(viewState.value.articleDetailData))
                }
                if (metaDataItem != null) {
                    NativeArticleMetaDataItem(
                        metaDataItem = MetaDataItem(viewState.value.articleDetailData),
                        viewState = viewState,
                        isMediaArticle = false,
                        onCommentButtonPressed = onCommentButtonPressed,
                        onItemClicked = onItemClicked
                    )
                }
                NativeArticleRichTextBlockItem(introduction = introductionItem, onItemClicked = onItemClicked)
            }
        }
    }

    // Runs after the header in both layouts, so the body always follows the top section.
    content(dataListWithoutTopComponent)
}

@Composable
fun NativeArticleMetaDataItem(
    metaDataItem: NewsDetailListItem?,
    viewState: State<NativeArticleViewState>,
    isMediaArticle: Boolean,
    onCommentButtonPressed: () -> Unit,
    onItemClicked: (OnViEventClick) -> Unit
) {
    // The passed item serves only as a presence and type check; the displayed data comes from
    // viewState.
    if (metaDataItem != null && metaDataItem is MetaDataItem) {
        NativeArticleHeaderComponent(
            viewState,
            MetaDataItem(viewState.value.articleDetailData),
            isMediaArticle = isMediaArticle,
            onCommentButtonPressed = onCommentButtonPressed,
            onItemClicked = onItemClicked
        )
    }
}

@Composable
fun NativeArticleRichTextBlockItem(
    introduction: NewsDetailListItem?,
    onItemClicked: (OnViEventClick) -> Unit
) {
    // Null or non-rich-text input draws nothing, which lets callers pass the lookup result without
    // checking it.
    if (introduction != null && introduction is RichTextBlockItem) {
        Column(
            modifier = Modifier.padding(horizontal = padding_12),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            NativeArticleRichTextBlockComponent(introduction.item, onItemClicked)
        }
    }
}
