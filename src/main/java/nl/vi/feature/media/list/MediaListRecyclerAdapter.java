/*
 * Turns a list of media articles into recycler rows and sticky date headers. updateItems rebuilds
 * the whole row list whenever the articles, the end flag or the load-more flag change. It adds one
 * row per article, one ad row at a configured position, a load-more footer while more pages may
 * exist, and an empty row if nothing else was added. It also tracks the oldest article date, which
 * the fragment passes to the presenter to request the next page.
 */
package nl.vi.feature.media.list;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import nl.vi.App;
import nl.vi.R;
import nl.vi.model.db.Article;
import nl.vi.shared.base.BaseRecyclerAdapter;
import nl.vi.shared.util.DateUtil;
import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.widget.sticky.StickyHeaderAdapter;
import nl.vi.shared.wrapper.AdW;
import nl.vi.shared.wrapper.ArticleDateHeaderW;
import nl.vi.shared.wrapper.ArticleMediaListItemW;
import nl.vi.shared.wrapper.BaseArticleW;
import nl.vi.shared.wrapper.BaseItemWrapper;
import nl.vi.shared.wrapper.EmptyListW;
import nl.vi.shared.wrapper.LoadMoreW;
import nl.vi.shared.wrapper.LoadingListW;

public class MediaListRecyclerAdapter extends BaseRecyclerAdapter implements StickyHeaderAdapter<BaseViewHolder> {

    public static final int SPAN = 1;

    private List<Article> mVideos;
    private boolean mEndReached = false;
    private long mLastTimestamp = -1;
    private boolean mLoadMoreEnabled = false;
    /**
     * A single Calendar instance is reused for every header id lookup.
     */
    private final Calendar mSharedCalendar = Calendar.getInstance();
    private int mParentType;

    public MediaListRecyclerAdapter(Context context, RecyclerView recycler, int type) {
        super(context, recycler, SPAN);
        mParentType = type;
        mVideos = new ArrayList<>();
        mLoadMoreEnabled = true;
    }

    public void setVideos(List<Article> videos) {
        mVideos = videos;
        updateItems();
    }

    public void setLoadMoreEnabled(boolean loadMoreEnabled) {
        mLoadMoreEnabled = loadMoreEnabled;
        updateItems();
    }

    public void updateItems() {
        List<BaseItemWrapper> newList = new ArrayList<>();
        mLastTimestamp = -1;
        if (mVideos != null) {
            int counter = 0;
            for (Article article : mVideos) {
                // Keeps the smallest date seen: dates 300, 100, 200 give 300, then 100, then 100;
                // with no articles it stays -1.
                mLastTimestamp = mLastTimestamp != -1 && mLastTimestamp <= article.getDate() ? mLastTimestamp : article.getDate();

                newList.add(new ArticleMediaListItemW(article, SPAN));
                // The ad goes after the article whose zero-based index equals the configured
                // value, so 2 places it after the third article; at most one ad is inserted.
                if (counter == App.getConfigInt(R.string.adposition_video_first_android)) {
                    newList.add(new AdW("/NETWORK_CODE/AD_UNIT_MEDIA", SPAN));
                }
                counter++;
            }
        }

        // The footer appears only when there is at least one article, paging is enabled and the
        // end is not reached, so an exhausted list ends without it.
        if (mVideos != null && mVideos.size() > 0 && mLoadMoreEnabled && !mEndReached) {
            newList.add(new LoadMoreW(mEndReached ? LoadMoreW.STATE_ENDED : LoadMoreW.STATE_LOADING, SPAN));
        }

        // Null or empty input yields a single empty-state row.
        if (newList.size() == 0) {
            newList.add(getEmptyWrapper());
        }
        super.setData(newList);
    }

    @Override
    public BaseItemWrapper getLoadingWrapper() {
        return new LoadingListW(SPAN);
    }

    @Override
    public BaseItemWrapper getEmptyWrapper() {
        return new EmptyListW(SPAN);
    }

    public long getLastTimestamp() {
        return mLastTimestamp;
    }

    public void setEndReached(boolean endReached) {
        mEndReached = endReached;
        updateItems();
    }

    public boolean isLoadMoreEnabled() {
        return mLoadMoreEnabled;
    }

    public Article getArticle(int position) {
        // A non-article row, such as the ad or the footer, resolves to the next row's article by
        // searching forward recursively; past the last row it returns null.
        if (!(getItem(position) instanceof BaseArticleW)) {

            if (getItemCount() > position + 1) {
                return getArticle(position + 1);
            } else {
                return null;
            }
        }

        return ((BaseArticleW) getItem(position)).item;
    }

    @Override
    public long getHeaderId(int position) {
        Article article = getArticle(position);
        if (article != null) {

            // Today's articles and rows with no article all get header id -1; older articles get
            // DateUtil's date-header resource id, computed with the shared calendar.
            return DateUtil.isToday(article.date) ? -1 : DateUtil.getNewsDateHeaderResourceId(mSharedCalendar, getArticle(position).date);
        }
        return -1;
    }

    @Override
    public BaseViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return onCreateViewHolder(parent, R.layout.holder_article_date_header);
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder viewholder, int position) {
        Article article = getArticle(position);
        if (article != null) {
            // The wrapper is told whether a real date header applies, which is false for today's
            // articles.
            ArticleDateHeaderW wrapper = new ArticleDateHeaderW(mContext, getArticle(position).date,  getHeaderId(position) != -1, SPAN);
            wrapper.populate(viewholder.getBinding());
        }
    }
}
