/*
 * Turns the article list into a flat list of wrapper items for a two-column grid, and also
 * supplies date headers for the sticky header decoration. updateItems rebuilds the whole list on
 * every change to articles, matches or end state. Each rebuild places a top divider, then
 * featured, highlight or normal entries with ads before chosen plain entries, then a load-more
 * footer for the recent list. Header lookups map each position to the nearest article at or after
 * it.
 */
package nl.vi.feature.news.list;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import nl.vi.App;
import nl.vi.R;
import nl.vi.feature.news.listtype.ArticleType;
import nl.vi.feature.news.listtype.NormalArticleType;
import nl.vi.model.db.Article;
import nl.vi.model.db.Match;
import nl.vi.shared.base.BaseRecyclerAdapter;
import nl.vi.shared.util.DateUtil;
import nl.vi.shared.util.MeasurementUtil;
import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.widget.sticky.StickyHeaderAdapter;
import nl.vi.shared.wrapper.AdW;
import nl.vi.shared.wrapper.ArticleDateHeaderW;
import nl.vi.shared.wrapper.ArticleGridItemW;
import nl.vi.shared.wrapper.ArticleHighlightW;
import nl.vi.shared.wrapper.ArticleListItemW;
import nl.vi.shared.wrapper.BaseArticleW;
import nl.vi.shared.wrapper.BaseItemWrapper;
import nl.vi.shared.wrapper.DividerW;
import nl.vi.shared.wrapper.EmptyListW;
import nl.vi.shared.wrapper.LoadMoreW;
import nl.vi.shared.wrapper.LoadingListW;

class NewsListRecyclerAdapter extends BaseRecyclerAdapter implements StickyHeaderAdapter<BaseViewHolder> {

    /**
     * Column count of the grid. Wrappers given SPAN fill a full row, while featured items use 1
     * and sit two to a row.
     */
    private static final int SPAN = 2;
    /**
     * One Calendar instance reused by every getHeaderId call.
     */
    private final Calendar sharedCalendar = Calendar.getInstance();

    private List<Article> mArticles = new ArrayList<>();
    private List<Match> mMatches = new ArrayList<>();
    private boolean mEndReached = false;

    // ads
    private int mFirstAdPosition = 2;
    /**
     * Initial values only; the constructor replaces both with configured article indexes for the
     * recent or the trending list.
     */
    private int mSecondAdPosition = 7;

    // list types
    private ArticleType mArticleType;
    private int mType;

    NewsListRecyclerAdapter(Context context, RecyclerView recyclerView, int type) {
        super(context, recyclerView, SPAN);

        mArticleType = new NormalArticleType();

        mType = type;
        // The recent type uses the "actual" settings, and every other type uses the trending ones.
        mFirstAdPosition = App.getConfigInt(
                mType == NewsListContract.TYPE_RECENT ? R.string.adposition_news_actual_first_android :
                        R.string.adposition_news_trending_first_android
        );
        mSecondAdPosition = App.getConfigInt(
                mType == NewsListContract.TYPE_RECENT ? R.string.adposition_news_actual_second_android :
                        R.string.adposition_news_trending_second_android
        );
    }

    @Override
    public BaseItemWrapper getEmptyWrapper() {
        return new EmptyListW(SPAN);
    }

    @Override
    public BaseItemWrapper getLoadingWrapper() {
        return new LoadingListW(SPAN);
    }

    void setMatches(List<Match> matches) {
        mMatches = matches;
        updateItems();
    }

    void setArticles(List<Article> articles) {
        mArticles = articles;
        updateItems();
    }

    void updateItems() {
        ArrayList<BaseItemWrapper> items = new ArrayList<>();

        // top divider
        if (mArticles != null && mArticles.size() > 0) {
            items.add(new DividerW(MeasurementUtil.dpToPx(8), App.getColorCompat(R.color.white), SPAN));
        }

        Article lastArticle = null;
        // Indexes refer to articles, not to wrapper items, so the divider and any ads do not shift
        // the featured, highlight and ad checks.
        for (int i = 0; i < mArticles.size(); i++) {
            lastArticle = mArticles.get(i);

            // NormalArticleType decides by article index which entries become half-width grid
            // cells and which become full-width highlights.
            if (mArticleType.isFeaturedArticle(i)) {
                // add featured article
                items.add(new ArticleGridItemW(lastArticle, 1));
            } else if (mArticleType.isHighlightArticle(i)) {
                // add highlighted article
                items.add(new ArticleHighlightW(lastArticle, SPAN));
            } else {
                // add ad at positions
                if (i == mFirstAdPosition) items.add(new AdW("/AD_NETWORK_ID/AD_UNIT_NEWS_ACTUAL_1", SPAN));
                // Ads are inserted only before plain list entries. If a configured index falls on
                // a featured or highlight article, that ad is skipped. For example, with the first
                // position set to 2 and article 2 a plain entry, the ad appears just before it.
                if (i == mSecondAdPosition) items.add(new AdW("/AD_NETWORK_ID/AD_UNIT_NEWS_ACTUAL_2", SPAN));

                // default article list item
                items.add(new ArticleListItemW(lastArticle, SPAN));
            }
        }

        // loadmore item
        if (lastArticle != null && mType == NewsListContract.TYPE_RECENT) {
            // The footer appears only for the recent list with at least one article. It shows the
            // loading state until setEndReached(true) switches it to the ended state.
            items.add(new LoadMoreW(mEndReached ? LoadMoreW.STATE_ENDED : LoadMoreW.STATE_LOADING, SPAN));
        }

        super.setData(items);
    }

    public Article getArticle(int position) {
        // For a non-article item such as a divider, ad or footer, the method walks forward to the
        // next article. For example, position 0, the divider, resolves to the article at position
        // 1; null is returned if no article follows.
        if (getItem(position) instanceof BaseArticleW) {
            return ((BaseArticleW) getItem(position)).item;
        } else {
            return getItemCount() > position + 1 ?
                    getArticle(position + 1) : null;
        }
    }

    @Override
    public long getHeaderId(int i) {
        Article article = getArticle(i);

        if (article != null) {
            // -1 marks positions with no article and articles dated today; the bind step below
            // passes that same test as a flag.
            if (DateUtil.isToday(article.date)) return -1;

            // Other articles get an id derived from their date, so neighbouring articles with the
            // same id share one header.
            return DateUtil.getNewsDateHeaderResourceId(sharedCalendar, getArticle(i).date);
        }

        return -1;
    }

    @Override
    public BaseViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        return onCreateViewHolder(parent, R.layout.holder_article_date_header);
    }

    @Override
    public void onBindHeaderViewHolder(BaseViewHolder viewHolder, int i) {
        // Positions with no article after them get no header content bound.
        if (getArticle(i) != null) {
            ArticleDateHeaderW articleDateHeaderW = new ArticleDateHeaderW(
                    mContext, getArticle(i).date,
                    getHeaderId(i) != -1,
                    1
            );

            articleDateHeaderW.populate(viewHolder.getBinding());
        }
    }

    public void setEndReached(boolean endReached) {
        // Rebuilds the items so that the footer shows the new state.
        mEndReached = endReached;
        updateItems();
    }
}
