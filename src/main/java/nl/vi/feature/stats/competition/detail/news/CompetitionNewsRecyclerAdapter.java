/*
 * Adapter for the competition news list that turns articles into single-column row wrappers, with
 * a divider first, and passes them to BaseRecyclerAdapter.setData. It also supplies the wrappers
 * for the empty and loading rows.
 */
package nl.vi.feature.stats.competition.detail.news;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import nl.vi.R;
import nl.vi.model.db.Article;
import nl.vi.shared.base.BaseRecyclerAdapter;
import nl.vi.shared.wrapper.ArticleListItemW;
import nl.vi.shared.wrapper.BaseItemWrapper;
import nl.vi.shared.wrapper.DividerW;
import nl.vi.shared.wrapper.EmptyListW;
import nl.vi.shared.wrapper.LoadingListW;

public class CompetitionNewsRecyclerAdapter extends BaseRecyclerAdapter {

    /**
     * Every wrapper built here spans this single column.
     */
    public static final int SPAN = 1;

    public CompetitionNewsRecyclerAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView, SPAN);
    }

    public void setArticles(List<Article> articles) {
        ArrayList<BaseItemWrapper> wrappers = new ArrayList<>();

        // A null or empty list skips the divider as well, so setData receives an empty list.
        if (articles != null && articles.size() > 0) {
            // Add a divider
            wrappers.add(new DividerW((int) mContext.getResources().getDimension(R.dimen.divider_height),
                    ContextCompat.getColor(mContext, R.color.divider), SPAN));

            for (Article article : articles) {
                wrappers.add(new ArticleListItemW(article, SPAN));
            }
        }

        setData(wrappers);
    }

    @Override
    public BaseItemWrapper getEmptyWrapper() {
        return new EmptyListW(SPAN);
    }

    @Override
    public BaseItemWrapper getLoadingWrapper() {
        return new LoadingListW(SPAN);
    }
}
