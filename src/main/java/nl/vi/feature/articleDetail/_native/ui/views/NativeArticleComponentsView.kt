/*
 * Renders a native article as one vertically scrolling white column. It turns the view state's
 * article data into a list of detail items and hands them to
 * NativeArticleHeaderAndIntroductionItem. That component's content lambda sends each item, by
 * type, to a small private composable inside a NativeArticleItemWrapper, with a horizontal padding
 * chosen per type. Table items are drawn without the wrapper, and unknown item types draw nothing.
 * One scroll state is shared by the initial offset, both scroll-to-comment callbacks and the
 * scroll-to-top effect. Comment items also report their laid-out y position back through
 * setCommentItemScrollPosition.
 */
package nl.vi.feature.articleDetail._native.ui.views

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.calculateEndPadding
import androidx.compose.foundation.layout.calculateStartPadding
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInParent
import androidx.compose.ui.unit.LayoutDirection
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import nl.vi.compose.ads.AdsHolder
import nl.vi.compose.news_detail.model.view_list_item.ArticleHeaderItem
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
import nl.vi.compose.util.keycloakHandler
import nl.vi.compose.util.inAppSubscriptionManager
import nl.vi.core.constant.padding_0
import nl.vi.core.constant.padding_12
import nl.vi.core.constant.padding_24
import nl.vi.core.constant.padding_28
import nl.vi.core.constant.padding_8
import nl.vi.core.onViEventClick.OnViEventClick
import nl.vi.extensions.asArticle
import nl.vi.extensions.asNewsDetailItemList
import nl.vi.compose.util.pollVotingManager
import nl.vi.feature.articleDetail._native.data.ContentItem
import nl.vi.feature.articleDetail._native.data.NativeArticleViewState
import nl.vi.feature.articleDetail._native.ui.components.ads.NativeArticleAdsComponent
import nl.vi.feature.articleDetail._native.ui.components.comment.NativeArticleCommentComponent
import nl.vi.feature.articleDetail._native.ui.components.competitionStanding.NativeArticleCompetitionStandingComponent
import nl.vi.feature.articleDetail._native.ui.components.embedded.EmbeddedComponent
import nl.vi.feature.articleDetail._native.ui.components.exitArticle.NativeExitArticleComponent
import nl.vi.feature.articleDetail._native.ui.components.frameBlock.NativeArticleFrameBlockComponent
import nl.vi.feature.articleDetail._native.ui.components.header.items.NativeArticleHeaderImageItem
import nl.vi.feature.articleDetail._native.ui.components.header.items.NativeArticleHeaderMetaDataItem
import nl.vi.feature.articleDetail._native.ui.components.image.NativeArticleImageComponent
import nl.vi.feature.articleDetail._native.ui.components.match.NativeArticleMatchComponent
import nl.vi.feature.articleDetail._native.ui.components.media.NativeArticleMediaComponent
import nl.vi.feature.articleDetail._native.ui.components.moreAbout.NativeArticleMoreAboutComponent
import nl.vi.feature.articleDetail._native.ui.components.paywall.NativeArticlePaywallComponent
import nl.vi.feature.articleDetail._native.ui.components.playerGrade.ui.NativeArticlePlayerGradeComponent
import nl.vi.feature.articleDetail._native.ui.components.playerProfile.NativeArticlePlayerProfileComponent
import nl.vi.feature.articleDetail._native.ui.components.poll.ui.NativeArticlePollComponent
import nl.vi.feature.articleDetail._native.ui.components.poll.ui.PollViewModel
import nl.vi.feature.articleDetail._native.ui.components.quota.NativeArticleQuotaComponent
import nl.vi.feature.articleDetail._native.ui.components.relatedArticle.NativeArticleRelatedArticleComponent
import nl.vi.feature.articleDetail._native.ui.components.relatedBlockComponent.NativeArticleRelatedBlockComponent
import nl.vi.feature.articleDetail._native.ui.components.relatedItems.NativeArticleRelatedItemsComponent
import nl.vi.feature.articleDetail._native.ui.components.richTextBlock.NativeArticleRichTextBlockComponent
import nl.vi.feature.articleDetail._native.ui.components.streamer.NativeArticleStreamerComponent
import nl.vi.feature.articleDetail._native.ui.components.videoFeed.NativeArticleVideoFeedComponent
import nl.vi.feature.articleDetail._native.ui.components.header.items.NativeArticleHeaderAndIntroductionItem
import nl.vi.feature.articleDetail._native.ui.components.table.ui.NativeArticleTableBlockComponent
import nl.vi.feature.articleDetail._native.ui.wrapper.NativeArticleItemWrapper
import nl.vi.feature.main.mainV2.ui.tabViews.news.proNewsView.proNewsTabView.data.ProNewsTabItem

// Content of the individual article items
@Composable
private fun ArticleHeaderContent(item: ArticleHeaderItem) {
    // Only the header image is drawn for this item; it gets no click or scroll callbacks.
    NativeArticleHeaderImageItem(item)
}

/**
 * Takes the whole State rather than its value, so the metadata row reads the current view state
 * itself. onCommentsClicked is passed positionally as the third argument, after viewState, while
 * onItemClicked is passed by name.
 */
@Composable
private fun MetaDataContent(
    item: MetaDataItem,
    viewState: State<NativeArticleViewState>,
    onItemClicked: (OnViEventClick) -> Unit,
    onCommentsClicked: () -> Unit,
) {
    NativeArticleHeaderMetaDataItem(item, viewState, onCommentsClicked, onItemClicked = onItemClicked)
}

@Composable
private fun ImageBlockContent(item: ImageBlockItem) {
    NativeArticleImageComponent(item)
}

@Composable
private fun QuotaBlockContent(item: QuotaBlockItem) {
    NativeArticleQuotaComponent(item)
}

@Composable
private fun StreamerBlockContent(item: StreamerBlockItem) {
    NativeArticleStreamerComponent(item)
}

@Composable
private fun MatchBlockContent(item: MatchBlockItem, onItemClicked: (OnViEventClick) -> Unit) {
    NativeArticleMatchComponent(item, onItemClicked)
}

@Composable
private fun MediaBlockContent(item: MediaBlockItem) {
    NativeArticleMediaComponent(item)
}

@Composable
private fun EmbeddedBlockContent(item: EmbeddedBlockItem) {
    EmbeddedComponent(item)
}

@Composable
private fun PaywallBlockContent(item: PaywallBlockItem, onItemClicked: (OnViEventClick) -> Unit) {
    NativeArticlePaywallComponent(item, onItemClicked)
}

@Composable
private fun RichTextContent(item: RichTextBlockItem, onItemClicked: (OnViEventClick) -> Unit) {
    NativeArticleRichTextBlockComponent(item, onItemClicked)
}

@Composable
private fun MoreAboutContent(item: MoreAboutItem, onItemClicked: (OnViEventClick) -> Unit) {
    NativeArticleMoreAboutComponent(item, onItemClicked)
}

@Composable
private fun NewsAdsContent(holder: AdsHolder?, item: NewsAdsItem) {
    // With a null holder nothing is drawn here, but the caller's wrapper, with its padding, is
    // still composed. adsHolder defaults to null in NativeArticleComponentsView, so ads appear
    // only when a caller supplies a holder.
    holder?.let { NativeArticleAdsComponent(item, it) }
}

@Composable
private fun ExitArticleContent(item: ExitArticleListItem, onItemClicked: (OnViEventClick) -> Unit) {
    NativeExitArticleComponent(item, onItemClicked = onItemClicked)
}

@Composable
private fun VideoFeedContent(item: VideoFeedItem) {
    // Only the pro flag of the item's response reaches the video feed, through a new ContentItem
    // configured with isProArticle; no other field of the item is passed on.
    NativeArticleVideoFeedComponent(ContentItem().isProArticle(item.newsDetailResponse.pro))
}

@Composable
private fun RelatedArticleContent(item: RelatedArticleItem, onItemClicked: (OnViEventClick) -> Unit) {
    // The related article is passed as a lambda, so the component reads item.relatedArticle when
    // it calls it rather than receiving the value up front.
    NativeArticleRelatedArticleComponent({ item.relatedArticle }, onItemClicked)
}

@Composable
private fun RelatedItemsContent(item: RelatedItems, onItemClicked: (OnViEventClick) -> Unit) {
    NativeArticleRelatedItemsComponent(item, onItemClicked)
}

@Composable
private fun PlayerGradeContent(item: PlayerGradeItem) {
    NativeArticlePlayerGradeComponent(item)
}

@Composable
private fun PlayerProfileContent(item: PlayerProfileItem, onItemClicked: (OnViEventClick) -> Unit) {
    NativeArticlePlayerProfileComponent(item, onItemClicked = onItemClicked)
}

@Composable
private fun CompetitionStandingContent(item: CompetitionStandingItem, onItemClicked: (OnViEventClick) -> Unit) {
    // A plain Modifier is passed explicitly in the second position so that the click callback
    // lands in the third positional parameter.
    NativeArticleCompetitionStandingComponent(item, Modifier, onItemClicked)
}

@Composable
private fun FrameContent(item: FrameItem, onItemClicked: (OnViEventClick) -> Unit) {
    NativeArticleFrameBlockComponent(item, onItemClicked)
}

@Composable
private fun CommentContent(pro: Boolean, item: CommentItem) {
    // The pro flag comes from the article as a whole (isProArticle in the caller), not from the
    // comment item itself.
    NativeArticleCommentComponent(isProArticle = pro, commentItem = item)
}

@Composable
private fun RelatedBlockContent(item: RelatedBlockItem, onItemClicked: (OnViEventClick) -> Unit) {
    NativeArticleRelatedBlockComponent(item, onItemClicked = onItemClicked)
}

@Composable
private fun PollBlockContent(item: PollBlockItem) {
    // remember has no key, so the model built on first composition, with the contentItem it was
    // given, is reused on every later recomposition of this slot.
    val model = remember { PollViewModel(item.contentItem, pollVotingManager) }
    // The poll screen flow is collected with lifecycle awareness, so collection pauses while the
    // lifecycle is below STARTED. The method reference sends user actions back into the same
    // model.
    NativeArticlePollComponent(model.pollComponentScreen.collectAsStateWithLifecycle(), model::performAction)
}

/**
 * setCommentItemScrollPosition receives an item index and a y position, where -1 means the comment
 * item has not been laid out yet. Of paddingValues, only the start, end and bottom values are
 * applied; the top is replaced by zero. onItemClicked is forwarded to every item type that takes
 * clicks.
 */
@Composable
internal fun NativeArticleComponentsView(
    adsHolder: AdsHolder? = null,
    viewState: State<NativeArticleViewState>,
    setCommentItemScrollPosition: (Int, Float) -> Unit,
    paddingValues: PaddingValues,
    onItemClicked: (OnViEventClick) -> Unit,
) {
    // Login state is observed only to build the key of the scroll-to-top effect at the end of this
    // function.
    val isLoggedIn = keycloakHandler
        .loginState
        .collectAsStateWithLifecycle()

    // A non-null active subscription counts as subscribed in that same effect key.
    val activeSubscription = inAppSubscriptionManager.activeSubscription.collectAsStateWithLifecycle()

    // Fixed height passed to ScrollToCommentClick. Both scroll callbacks use this one value, so they
    // stay consistent.
    val topAppBarHeight = 64.dp

    // Reading viewState.value here makes this composable recompose on every state change, and the
    // item list is rebuilt from the current article data each time.
    val items = viewState.value.articleDetailData.asNewsDetailItemList()

    // The initial offset is used only when the state is first created. rememberScrollState is
    // saveable, so a restored value takes its place after recreation, and later changes to
    // listFirstVisibleOffset do not move the list.
    val componentListScrollableState = rememberScrollState(viewState.value.listFirstVisibleOffset)
    // The scope is tied to this composition and is handed to ScrollToCommentClick together with
    // the shared scroll state.
    val coroutineScope = rememberCoroutineScope()

    // Computed once per recomposition and passed to every comment item.
    val isProArticle = viewState.value.articleDetailData.asArticle().isPro

    // background is applied before padding, so the padded margins are also white. padding is
    // applied before verticalScroll, so the margins stay fixed while the content scrolls inside
    // them. Start and end are resolved as left-to-right whatever the real layout direction is. For
    // example, PaddingValues(start = 16.dp, top = 56.dp, bottom = 80.dp) gives 16dp start, 0dp top
    // and 80dp bottom.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .background(Color.White)
            .padding(
                start = paddingValues.calculateStartPadding(LayoutDirection.Ltr),
                top = padding_0,
                end = paddingValues.calculateEndPadding(LayoutDirection.Ltr),
                bottom = paddingValues.calculateBottomPadding(),
            )
            .verticalScroll(componentListScrollableState),
        verticalArrangement = Arrangement.spacedBy(padding_8),
    ) {
        // topAppBarHeight.value is the raw dp number, 64f, not a pixel count. The trailing lambda
        // receives the component list and draws each entry in order.
        NativeArticleHeaderAndIntroductionItem(
            items,
            viewState,
            ScrollToCommentClick(coroutineScope, viewState, componentListScrollableState, topAppBarHeight.value),
            onItemClicked,
        ) { componentList ->
            componentList.forEachIndexed { index, item ->
                when (item) {
                    is ArticleHeaderItem -> NativeArticleItemWrapper(horizontalPadding = padding_0) {
                        // The header image spans the full width, with no horizontal padding.
                        ArticleHeaderContent(item)
                    }

                    is MetaDataItem -> NativeArticleItemWrapper(horizontalPadding = padding_0) {
                        // The comments action uses the same scroll, with the same bar height, as the
                        // header callback above.
                        MetaDataContent(
                            item, viewState, onItemClicked,
                            ScrollToCommentClick(coroutineScope, viewState, componentListScrollableState, topAppBarHeight.value),
                        )
                    }

                    is QuotaBlockItem -> NativeArticleItemWrapper {
                        // Branches that pass no horizontalPadding use the wrapper's default
                        // padding.
                        QuotaBlockContent(item)
                    }

                    is StreamerBlockItem -> NativeArticleItemWrapper {
                        StreamerBlockContent(item)
                    }

                    is ImageBlockItem -> NativeArticleItemWrapper {
                        ImageBlockContent(item)
                    }

                    is MatchBlockItem -> NativeArticleItemWrapper {
                        MatchBlockContent(item, onItemClicked)
                    }

                    is MediaBlockItem -> NativeArticleItemWrapper(horizontalPadding = padding_0) {
                        // Media, embedded, paywall, more-about, video feed and related items all
                        // use zero horizontal padding, so they span the full width.
                        MediaBlockContent(item)
                    }

                    is EmbeddedBlockItem -> NativeArticleItemWrapper(horizontalPadding = padding_0) {
                        EmbeddedBlockContent(item)
                    }

                    is PaywallBlockItem -> NativeArticleItemWrapper(horizontalPadding = padding_0) {
                        PaywallBlockContent(item, onItemClicked)
                    }

                    is RichTextBlockItem -> NativeArticleItemWrapper {
                        RichTextContent(item, onItemClicked)
                    }

                    is MoreAboutItem -> NativeArticleItemWrapper(horizontalPadding = padding_0) {
                        MoreAboutContent(item, onItemClicked)
                    }

                    is NewsAdsItem -> NativeArticleItemWrapper(
                        horizontalPadding = if (item.applyHorizontalMargin) padding_12 else padding_0,
                    ) {
                        // The item decides its own margin: applyHorizontalMargin true gives 12dp
                        // on each side, and false gives 0dp.
                        NewsAdsContent(adsHolder, item)
                    }

                    is ExitArticleListItem -> {
                        // Sent once when this branch enters composition, not on every
                        // recomposition.
                        LaunchedEffect(Unit) { ProNewsTabItem.ProAllStories.viAnalytics.sendExitArticleEvent() }
                        // Exit-article content gets the widest side padding of any branch, 24dp,
                        // apart from player grades.
                        NativeArticleItemWrapper(horizontalPadding = padding_24) {
                            ExitArticleContent(item, onItemClicked)
                        }
                    }

                    is VideoFeedItem -> NativeArticleItemWrapper(horizontalPadding = padding_0) {
                        VideoFeedContent(item)
                    }

                    is RelatedArticleItem -> NativeArticleItemWrapper(horizontalPadding = padding_0) {
                        RelatedArticleContent(item, onItemClicked)
                    }

                    is RelatedItems -> NativeArticleItemWrapper(horizontalPadding = padding_0) {
                        RelatedItemsContent(item, onItemClicked)
                    }

                    is PlayerGradeItem -> NativeArticleItemWrapper(horizontalPadding = padding_28) {
                        // Player grades are inset by 28dp on each side.
                        PlayerGradeContent(item)
                    }

                    is PlayerProfileItem -> NativeArticleItemWrapper {
                        PlayerProfileContent(item, onItemClicked)
                    }

                    is CompetitionStandingItem -> NativeArticleItemWrapper {
                        CompetitionStandingContent(item, onItemClicked)
                    }

                    is FrameItem -> NativeArticleItemWrapper {
                        FrameContent(item, onItemClicked)
                    }

                    is CommentItem -> {
                        // Unknown position until the comment item has been laid out; reset only
                        // when the item enters the list or moves to another index, not on every
                        // recomposition, which need not lay it out again.
                        remember(index) { setCommentItemScrollPosition(index, -1f) }
                        // The positioning callback is remembered on both the callback and the
                        // index, so the modifier keeps the same lambda across recompositions. It
                        // runs after each placement with the wrapper's y offset, in pixels, within
                        // its direct parent layout. That value overwrites the -1 set just above
                        // once layout has happened.
                        NativeArticleItemWrapper(
                            modifier = Modifier.onGloballyPositioned(
                                remember(setCommentItemScrollPosition, index) {
                                    { coordinates: LayoutCoordinates ->
                                        setCommentItemScrollPosition(index, coordinates.positionInParent().y)
                                    }
                                },
                            ),
                        ) {
                            // Only the article-level pro flag and the item are passed; comments
                            // get no click callback.
                            CommentContent(isProArticle, item)
                        }
                    }

                    is RelatedBlockItem -> NativeArticleItemWrapper {
                        RelatedBlockContent(item, onItemClicked)
                    }

                    is PollBlockItem -> NativeArticleItemWrapper {
                        // The poll item's model lives in PollBlockContent, so this wrapper only
                        // supplies the default padding.
                        PollBlockContent(item)
                    }

                    is TableBlockItem -> NativeArticleTableBlockComponent(item.contentItem)

                    else -> Unit
                }
            }
        }
    }

    // Keyed on the scroll state, so the same suspend lambda is kept as long as that state object
    // is kept.
    val scrollToTop = remember(componentListScrollableState) {
        suspend {
            // scrollTo jumps straight to offset 0 with no animation.
            componentListScrollableState.scrollTo(0)
        }
    }

    // The key is a single Boolean, so the effect runs on entering composition and again only when
    // that Boolean flips. On entry this also scrolls to 0, replacing the restored initial offset.
    // For example, logged out with no subscription gives false, and logging in gives true, which
    // restarts the effect and scrolls to the top. Buying a subscription while already logged in
    // keeps the key true, so the list does not scroll.
    LaunchedEffect(key1 = isLoggedIn.value || activeSubscription.value != null) {
        scrollToTop.invoke()
    }
}
