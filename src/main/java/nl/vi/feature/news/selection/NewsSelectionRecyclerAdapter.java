/*
 * Flattens news grid blocks into a single list of item wrappers for a two-column grid and adds
 * ads, a selection block, a load-more footer and a sticky live-stream header. Setters store
 * matches, blocks and the selection model. updateItems walks the blocks in order and routes each
 * one by node type to a builder that turns its items into wrappers. Every content wrapper goes
 * through addToWrapper, which counts them and may insert one grid ad after the second. Some
 * setters rebuild the list themselves, while setMatches and setNewGridSelection only store data
 * and need refreshData afterwards to show it.
 */
package nl.vi.feature.news.selection;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import nl.vi.R;
import nl.vi.databinding.HolderGridLiveStreamStickyBinding;
import nl.vi.feature.main.MainActivity;
import nl.vi.model.ElriFenNewsSelectionModel;
import nl.vi.model.db.Match;
import nl.vi.model.db.NewsGridBlock;
import nl.vi.model.db.NewsGridItem;
import nl.vi.model.db.NewsGridSelection;
import nl.vi.model.db.ProGridSelection;
import nl.vi.model.db.User;
import nl.vi.remoteconfig.helper.ConfigHelper;
import nl.vi.shared.adapter.OnBookmarkClickListener;
import nl.vi.shared.adapter.OnFavoriteToggledListener;
import nl.vi.shared.base.BaseRecyclerAdapter;
import nl.vi.shared.helper.AuthHelper;
import nl.vi.shared.util.DeviceUtil;
import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.widget.sticky.StickyHeaderAdapter;
import nl.vi.shared.wrapper.AdW;
import nl.vi.shared.wrapper.BaseItemWrapper;
import nl.vi.shared.wrapper.EmptyListW;
import nl.vi.shared.wrapper.LoadMoreW;
import nl.vi.shared.wrapper.LoadingListW;
import nl.vi.shared.wrapper.grid.BaseNewsGridItemWrapper;
import nl.vi.shared.wrapper.grid.ElriFenNewsSelection;
import nl.vi.shared.wrapper.grid.GridAd;
import nl.vi.shared.wrapper.grid.GridTwoHighlightsList;
import nl.vi.shared.wrapper.grid.HighlightDefault;
import nl.vi.shared.wrapper.grid.HighlightStyled;
import nl.vi.shared.wrapper.grid.HighlightTextOnly;
import nl.vi.shared.wrapper.grid.LiveStreamWrapper;
import nl.vi.shared.wrapper.grid.MatchList;
import nl.vi.shared.wrapper.grid.SingleTopicList;
import nl.vi.shared.wrapper.grid.TopicList;
import nl.vi.shared.wrapper.grid.WidgetNewsList;

/**
 * Builds the list once per data change and keeps counters (mGridItemIndex, gridItemCount,
 * mLastTimestamp) that are reset and recomputed on every rebuild.
 */
public class NewsSelectionRecyclerAdapter extends BaseRecyclerAdapter implements StickyHeaderAdapter<BaseViewHolder> {
    /**
     * Column count of the grid; a span of SPAN fills a whole row, and tablet layouts use span 1 so
     * two wrappers share a row.
     */
    private static final int SPAN = 2;
    /**
     * Value of mGridItemIndex at which the grid ad is inserted, so the ad follows the second
     * content wrapper.
     */
    private static final int GRID_AD_BLOCK_INDEX = 2;
    private static final String TAG = NewsSelectionRecyclerAdapter.class.getSimpleName();

    private List<Match> mMatches = new ArrayList<>();
    private List<NewsGridBlock> mGridBlocks = new ArrayList<>();
    private boolean mShowGridAd = false;
    private View.OnClickListener mOnShowAdClickListener = null;
    private boolean mEndReached = false;
    /**
     * Smallest date seen among all block items and their children during the last rebuild; -1
     * means nothing was found yet or there were no blocks.
     */
    private long mLastTimestamp = -1;
    private ElriFenNewsSelectionModel mElriFenNewsSelection;
    private OnFavoriteToggledListener mFavoriteListener;
    private OnBookmarkClickListener mOnBookmarkClickListener;

    private boolean mLoadMoreEnabled;
    private boolean mShowAds;
    private LifecycleOwner mLifecycleOwner;
    /**
     * Number of raw items across all blocks, counted before any builder filters them, so items
     * that produce no wrapper are still included.
     */
    private int gridItemCount = 0;

    /**
     * Index of the block after which the selection block is inserted.
     */
    private int mElriFenAfterIndex = 0;
    private boolean mIsBookmark;

    /**
     * Counts wrappers added through addToWrapper in the current rebuild; ads, the selection block
     * and the footer do not advance it.
     */
    private int mGridItemIndex = 0;

    /**
     * Construct the adapter
     *
     * @param context the context this adapter will be running in
     */
    public NewsSelectionRecyclerAdapter(Context context, RecyclerView recyclerView,
                                        boolean loadMoreEnabled,
                                        boolean showAds, boolean showGridAd, View.OnClickListener onShowAdClickListener, LifecycleOwner lifecycleOwner) {
        // This constructor sets the grid-ad click listener and leaves mIsBookmark false.
        super(context, recyclerView, SPAN);
        this.mLoadMoreEnabled = loadMoreEnabled;
        this.mShowAds = showAds;
        this.mShowGridAd = showGridAd;
        this.mOnShowAdClickListener = onShowAdClickListener;
        this.mLifecycleOwner = lifecycleOwner;
    }

    /**
     * Unlike the other constructor, this one sets the bookmark flag and leaves the grid-ad click
     * listener null, so any GridAd built here gets a null listener.
     */
    public NewsSelectionRecyclerAdapter(Context context, RecyclerView recyclerView,
                                        boolean loadMoreEnabled,
                                        boolean showAds, boolean showGridAd, boolean isBookmark, LifecycleOwner lifecycleOwner) {
        super(context, recyclerView, SPAN);
        this.mLoadMoreEnabled = loadMoreEnabled;
        this.mShowAds = showAds;
        this.mShowGridAd = showGridAd;
        this.mIsBookmark = isBookmark;
        this.mLifecycleOwner = lifecycleOwner;
    }

    /**
     * Always stores the model and index, but only rebuilds when ignoreTrainingModel is true;
     * otherwise the new values appear on the next refreshData or other rebuild.
     */
    public void setElriFenNewsSelection(ElriFenNewsSelectionModel elriFenNewsSelection, int afterIndex, boolean ignoreTrainingModel) {
        mElriFenNewsSelection = elriFenNewsSelection;
        mElriFenAfterIndex = afterIndex;

        if (ignoreTrainingModel) {
            updateItems();
        }
    }

    /**
     * Null becomes an empty list, so updateMatches can iterate without a null check; the list is
     * not rebuilt here.
     */
    public void setMatches(List<Match> matches) {
        mMatches = matches == null ? new ArrayList<>() : matches;
    }

    /**
     * Replaces the stored blocks but does not rebuild, so a call to refreshData must follow before
     * the change is shown.
     */
    public void setNewGridSelection(nl.vi.model.db.NewsGridSelection newsGridSelection) {
        mGridBlocks.clear();
        mGridBlocks.addAll(newsGridSelection.getGridBlocks());
    }

    public void setOnBookmarkClickListener(OnBookmarkClickListener onBookmarkClickListener) {
        mOnBookmarkClickListener = onBookmarkClickListener;
    }

    /**
     * Flattens the blocks of every page in list order into one block list, records whether the end
     * was reached, then rebuilds at once.
     */
    public void setProGidSelection(List<ProGridSelection> proGridSelections, boolean endReached) {
        mEndReached = endReached;
        mGridBlocks.clear();
        for (ProGridSelection proGridSelection : proGridSelections) {
            mGridBlocks.addAll(proGridSelection.getGridBlocks());
        }
        updateItems();
    }

    /**
     * A missing signed-in user counts as not pro.
     */
    private boolean isPro() {
        User me = AuthHelper.getMe();
        return me != null && me.isPro();
    }

    public boolean getEndReached() {
        return mEndReached;
    }

    public long getLastTimestamp() {
        return mLastTimestamp;
    }

    public void setLastTimestamp(long timestamp) {
        mLastTimestamp = timestamp;
    }

    public boolean isLoadMoreEnabled() {
        return mLoadMoreEnabled;
    }

    public void refreshData() {
        updateItems();
    }

    /**
     * Rebuilds the whole data set from mGridBlocks and hands it to the base adapter through
     * setData.
     */
    private void updateItems() {
        // All counters are reset first so their values describe only this rebuild.
        gridItemCount = 0;

        mGridItemIndex = 0;
        mLastTimestamp = -1;

        ArrayList<BaseItemWrapper> dataSet = new ArrayList<>();

        // With no blocks an empty list is set and returns early, so no ads, selection block or
        // load-more footer are added.
        if (mGridBlocks.size() == 0) {
            super.setData(dataSet);
            return;
        }

        // One-based position of the next ad slot; it moves by one per block, so the first five
        // blocks each get their own ad unit and later blocks get none.
        int adIndex = 1;
        for (int i = 0; i < mGridBlocks.size(); i++) {
            NewsGridBlock block = mGridBlocks.get(i);

            List<NewsGridItem> gridItems = block.getItems();

            // The size is taken before routing, so items that a builder later drops are still
            // counted.
            gridItemCount += gridItems.size();
            for (NewsGridItem item : gridItems) {

                // topics
                mLastTimestamp = mLastTimestamp == -1 || mLastTimestamp > item.getDate() ? item.getDate() : mLastTimestamp;

                // articles in topics
                for (NewsGridItem item2 : item.getItems()) {
                    // Keeps the minimum date over items and their children, e.g. dates 500, 300
                    // and 400 leave 300.
                    mLastTimestamp = mLastTimestamp == -1 || mLastTimestamp > item2.getDate() ? item2.getDate() : mLastTimestamp;
                }
            }

            // Node types are compared by exact string; a null node type would throw here.
            if (block.getNodeType().equals("mgnl:grid_single_topic")) {
                updateItemsGridSingleTopic(dataSet, block);
            } else if (block.nodeType.equals("mgnl:grid_topic_content")) {
                updateItemsGridTopicContent(dataSet, block);
            } else if (block.nodeType.equals("mgnl:grid_default")) {
                updateItemsGridDefault(dataSet, block);
            } else if (block.nodeType.equals("mgnl:grid_widget") || block.nodeType.equals("mgnl:grid_matches_content")) {
                updateItemsGridWidget(dataSet, block);
            } else if (block.nodeType.equals("mgnl:grid_two_highlights")) {
                updateItemsGridTwoHighlights(dataSet, block);
            } else if (block.nodeType.equals("mgnl:grid_single_highlight")) {
                updateItemsGridSingleHighlight(dataSet, block);
            } else if (block.nodeType.equals("mgnl:grid_live_stream")) {
                updateItemsGridLiveStream(dataSet, block);
            } else {
                // Unknown node types fall back to the widget builder, which shows non-widget items
                // as highlights.
                updateItemsGridWidget(dataSet, block);
            }

            // mElriFenAfterIndex is a zero-based block index: 0 puts the selection after the
            // first block. An index at or past the block count never inserts it.
            if (i == mElriFenAfterIndex) {
                // The check runs after the block's own wrappers are added, so the selection block
                // follows that block's content and comes before its ad.
                if (mElriFenNewsSelection != null) {
                    dataSet.add(new ElriFenNewsSelection(mElriFenNewsSelection, SPAN));
                }
            }

            // The ad comes after the block's content and after the selection block when both
            // belong to the same block.
            if (mShowAds) {
                if (adIndex == 1) {
                    dataSet.add(new AdW("/YOUR_AD_NETWORK_ID/YOUR_AD_UNIT_1", SPAN));
                } else if (adIndex == 2) {
                    dataSet.add(new AdW("/YOUR_AD_NETWORK_ID/YOUR_AD_UNIT_2", SPAN));
                } else if (adIndex == 3) {
                    dataSet.add(new AdW("/YOUR_AD_NETWORK_ID/YOUR_AD_UNIT_3", SPAN));
                } else if (adIndex == 4) {
                    dataSet.add(new AdW("/YOUR_AD_NETWORK_ID/YOUR_AD_UNIT_4", SPAN));
                } else if (adIndex == 5) {
                    dataSet.add(new AdW("/YOUR_AD_NETWORK_ID/YOUR_AD_UNIT_5", SPAN));
                }
                adIndex++;
            }
        }

        // The footer is only added while more pages may still come, so it never shows the ended
        // state here.
        if (mLoadMoreEnabled && !mEndReached) {
            dataSet.add(new LoadMoreW(mEndReached ? LoadMoreW.STATE_ENDED : LoadMoreW.STATE_LOADING, SPAN));
        }

        super.setData(dataSet);
    }

    /**
     * Holds the count from the last rebuild and stays 0 until a rebuild with blocks has run.
     */
    public int getGridItemCount() {
        return gridItemCount;
    }

    /**
     * Only items of type "livestream" become wrappers; other items in the block are dropped.
     */
    private void updateItemsGridLiveStream(ArrayList<BaseItemWrapper> dataSet, NewsGridBlock block) {
        // Written as a literal 2 on phones, the same value as SPAN.
        int span = DeviceUtil.isTablet() ? 1 : 2;

        for (int i = 0; i < block.getItems().size(); i++) {
            NewsGridItem newsGridItem = block.getItems().get(i);
            if (newsGridItem.getItemType().equals("livestream")) {
                addToWrapper(dataSet, new LiveStreamWrapper(newsGridItem, span, dataSet.isEmpty(), mLifecycleOwner));
            }
        }
    }

    /**
     * Only "topic" items are shown, each as a full-width list; any other item type is dropped.
     */
    private void updateItemsGridSingleTopic(ArrayList<BaseItemWrapper> dataSet, NewsGridBlock block) {

        for (int i = 0; i < block.getItems().size(); i++) {
            NewsGridItem newsGridItem = block.getItems().get(i);
            if (newsGridItem.getItemType().equals("topic")) {
                addToWrapper(dataSet, new SingleTopicList(newsGridItem, SPAN, dataSet.isEmpty(), mIsBookmark, getOnRecyclerClickListener(), mOnBookmarkClickListener));
            }
        }
    }

    /**
     * Topic items become full-width topic lists and all other items fall back to highlights.
     */
    private void updateItemsGridTopicContent(ArrayList<BaseItemWrapper> dataSet, NewsGridBlock block) {

        for (int i = 0; i < block.getItems().size(); i++) {
            NewsGridItem newsGridItem = block.getItems().get(i);
            if (newsGridItem.getItemType().equals("topic")) {
                addToWrapper(dataSet, new TopicList(newsGridItem, SPAN, dataSet.isEmpty(), mIsBookmark, getOnRecyclerClickListener(), mOnBookmarkClickListener));
            } else {
                addHighlightItem(dataSet, newsGridItem);
            }
        }
    }

    /**
     * Default blocks are built exactly like widget blocks.
     */
    private void updateItemsGridDefault(ArrayList<BaseItemWrapper> dataSet, NewsGridBlock block) {

        updateItemsGridWidget(dataSet, block);
    }

    private void updateItemsGridWidget(ArrayList<BaseItemWrapper> dataSet, NewsGridBlock block) {

        for (int i = 0; i < block.getItems().size(); i++) {
            NewsGridItem newsGridItem = block.getItems().get(i);

            // The matches widget may add nothing when none of its matches are usable; see
            // updateMatches.
            if (newsGridItem.getItemType().equals("widget_matches")) {
                updateMatches(dataSet, newsGridItem);
            } else if (newsGridItem.getItemType().equals("widget_recent_news") || newsGridItem.getItemType().equals("widget_most_read_news") || newsGridItem.getItemType().equals("widget_important")) {
                updateRecentNewItemsWidget(dataSet, newsGridItem);
            } else {
                addHighlightItem(dataSet, newsGridItem);
            }
        }
    }

    /**
     * On tablets each item becomes its own half-width highlight, while on phones the whole block
     * becomes one wrapper that counts once toward the grid-ad position.
     */
    private void updateItemsGridTwoHighlights(ArrayList<BaseItemWrapper> dataSet, NewsGridBlock block) {
        if (DeviceUtil.isTablet()) {
            for (int i = 0; i < block.getItems().size(); i++) {
                NewsGridItem newsGridItem = block.getItems().get(i);

                addToWrapper(dataSet, new HighlightDefault(newsGridItem, 1, true, mIsBookmark, mOnBookmarkClickListener));
            }
        } else {
            addToWrapper(dataSet, new GridTwoHighlightsList(block.getItems(), SPAN, mIsBookmark, getOnRecyclerClickListener(), mOnBookmarkClickListener));
        }
    }

    /**
     * Always uses the full width, even on tablets, unlike addHighlightItem.
     */
    private void updateItemsGridSingleHighlight(ArrayList<BaseItemWrapper> dataSet, NewsGridBlock block) {
        for (int i = 0; i < block.getItems().size(); i++) {
            NewsGridItem newsGridItem = block.getItems().get(i);

            boolean isFirst = dataSet.isEmpty();
            // TextUtils.isEmpty is true for both null and "", so items without an image use the
            // text-only layout.
            if (TextUtils.isEmpty(newsGridItem.getImage())) {
                addToWrapper(dataSet, new HighlightTextOnly(newsGridItem, SPAN, isFirst, mIsBookmark, mOnBookmarkClickListener));
            } else {
                boolean styled = newsGridItem.getHasShiftedUpImage();

                if (styled) {
                    addToWrapper(dataSet, new HighlightStyled(newsGridItem, SPAN, isFirst, mIsBookmark, mOnBookmarkClickListener));
                } else {
                    addToWrapper(dataSet, new HighlightDefault(newsGridItem, SPAN, isFirst, mIsBookmark, mOnBookmarkClickListener));
                }
            }
        }
    }

    /**
     * Chooses among three layouts: text-only when there is no image, styled when the image is
     * shifted up, default otherwise. Tablets use half width.
     */
    private void addHighlightItem(ArrayList<BaseItemWrapper> dataSet, NewsGridItem item) {
        int span = SPAN;
        if (DeviceUtil.isTablet())
            span = 1;

        boolean first = dataSet.isEmpty();

        if (TextUtils.isEmpty(item.getImage())) {
            addToWrapper(dataSet, new HighlightTextOnly(item, span, first, mIsBookmark, mOnBookmarkClickListener));
        } else {
            boolean styled = item.getHasShiftedUpImage();

            if (styled) {
                addToWrapper(dataSet, new HighlightStyled(item, span, first, mIsBookmark, mOnBookmarkClickListener));
            } else {
                addToWrapper(dataSet, new HighlightDefault(item, span, first, mIsBookmark, mOnBookmarkClickListener));
            }
        }
    }

    /**
     * Recent, most-read and important widgets share this single list wrapper.
     */
    private void updateRecentNewItemsWidget(ArrayList<BaseItemWrapper> dataSet, NewsGridItem item) {
        int span = DeviceUtil.isTablet() ? 1 : SPAN;

        addToWrapper(dataSet, new WidgetNewsList(item, span, dataSet.isEmpty(), mIsBookmark, getOnRecyclerClickListener(), mOnBookmarkClickListener));
    }

    /**
     * Adds one match list for the widget, but only if at least one child id matches a known match
     * with both home and away set.
     */
    private void updateMatches(ArrayList<BaseItemWrapper> dataSet, NewsGridItem item) {
        int span = DeviceUtil.isTablet() ? 1 : SPAN;

        // The break only leaves the inner loop, so the outer loop still visits every child, which
        // keeps the result correct but not short.
        boolean hasActiveItems = false;
        for (int i = 0; i < item.getItems().size(); i++) {
            NewsGridItem childItem = item.getItems().get(i);

            for (Match m : mMatches) {
                if (m.id.equals(childItem.id) && m.away != null && m.home != null) {
                    hasActiveItems = true;
                    break;
                }
            }
        }

        // Widgets with no usable match add nothing, and mGridItemIndex is not advanced, so the
        // grid-ad position moves to the next wrapper.
        if (!hasActiveItems) {
            return;
        }

        addToWrapper(dataSet, new MatchList(item, span, dataSet.isEmpty(), mIsBookmark, mMatches, mFavoriteListener, getOnRecyclerClickListener(), mOnBookmarkClickListener));
    }

    @Override
    public BaseItemWrapper getEmptyWrapper() {
        return new EmptyListW(SPAN);
    }

    @Override
    public BaseItemWrapper getLoadingWrapper() {
        return new LoadingListW(SPAN);
    }

    public OnFavoriteToggledListener getFavoriteListener() {
        return mFavoriteListener;
    }

    public void setFavoriteListener(OnFavoriteToggledListener favoriteListener) {
        this.mFavoriteListener = favoriteListener;
    }

    /**
     * Ignores position: it returns 0, one header shared by all items, only when the list holds a
     * live stream and, for MainActivity, the sticky option is on; -1 means no header.
     */
    @Override
    public long getHeaderId(int position) {
        boolean hasLiveStream = false;
        List<BaseItemWrapper> newsItems = getItems();
        for (BaseItemWrapper wrapper : newsItems) {
            if (wrapper instanceof LiveStreamWrapper) {
                hasLiveStream = true;
                break;
            }
        }

        if (!hasLiveStream) {
            return -1;
        }

        if (mContext instanceof MainActivity && !((MainActivity) mContext).isShowLiveStreamSticky()) {
            return -1;
        }

        // Every position shares header id 0, so the header views share one group.
        return 0;
    }

    /**
     * Acts on live-stream wrappers present in the current list; after a rebuild, newly created
     * wrappers are the ones reached.
     */
    public void startLiveStream() {
        List<BaseItemWrapper> newsItems = getItems();
        for (BaseItemWrapper wrapper : newsItems) {
            if (wrapper instanceof LiveStreamWrapper) {
                ((LiveStreamWrapper) wrapper).initialiseYouTubePlayer();
            }
        }
    }

    public void pauseLiveStream() {
        List<BaseItemWrapper> newsItems = getItems();
        for (BaseItemWrapper wrapper : newsItems) {
            if (wrapper instanceof LiveStreamWrapper) {
                ((LiveStreamWrapper) wrapper).pauseYouTubePlayer();
            }
        }
    }

    /**
     * The header view is a fresh inflated sticky live-stream layout, not attached to the parent.
     */
    @Override
    public BaseViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        LayoutInflater inflater = LayoutInflater.from(mContext);
        return new BaseViewHolder<>(HolderGridLiveStreamStickyBinding.inflate(inflater, parent, false));
    }

    /**
     * Only MainActivity hosts get any header content; for other contexts binding does nothing.
     */
    @Override
    public void onBindHeaderViewHolder(BaseViewHolder holder, int position) {
        if (mContext instanceof MainActivity) {
            BaseItemWrapper wrapper = getItem(position);

            // Positions whose item is not a grid item wrapper leave the header unchanged.
            if (!(wrapper instanceof BaseNewsGridItemWrapper)) {
                return;
            }

            BaseNewsGridItemWrapper newsGridItemWrapper = (BaseNewsGridItemWrapper) wrapper;
            // Assumes the wrapper's item is a NewsGridItem; another type there would throw a
            // ClassCastException.
            NewsGridItem newsGridItem = (NewsGridItem) newsGridItemWrapper.item;
            ((MainActivity) mContext).showLiveStream(newsGridItem.getVideoId(), newsGridItem.getShowLiveIcon());
        }
    }

    /**
     * Every content wrapper is added here so the grid ad can be placed by count across all blocks,
     * not per block.
     */
    private void addToWrapper(ArrayList<BaseItemWrapper> dataSet, BaseItemWrapper wrapper) {
        dataSet.add(wrapper);

        // The index only increases during a rebuild, so the equality check fires at most once and
        // at most one grid ad is placed per rebuild.
        mGridItemIndex++;
        // Remote config decides per user type; the strings read from resources are passed to
        // getBoolean as keys.
        if (mShowGridAd && mGridItemIndex == GRID_AD_BLOCK_INDEX) {
            String showGridAdForPro = ConfigHelper.getStringById(R.string.news_grid_ad_show_for_pro);
            String showGridAdForNoPro = ConfigHelper.getStringById(R.string.news_grid_ad_show_for_no_pro);
            boolean showForPro = ConfigHelper.getBoolean(showGridAdForPro);
            boolean showForNoPro = ConfigHelper.getBoolean(showGridAdForNoPro);

            // The two checks exclude each other through isPro, so one GridAd is added at most,
            // even when both flags are on.
            if (showForPro && isPro()) {
                dataSet.add(new GridAd(SPAN, mOnShowAdClickListener));
            }

            if (showForNoPro && !isPro()) {
                dataSet.add(new GridAd(SPAN, mOnShowAdClickListener));
            }
        }
    }

}
