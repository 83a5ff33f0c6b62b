/*
 * Turns a list of articles into one-column list rows, with a single ad row inserted at a position
 * read from app config.
 */
package nl.vi.feature.stats.team.news;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import nl.vi.App;
import nl.vi.R;
import nl.vi.model.db.Article;
import nl.vi.shared.base.BaseRecyclerAdapter;
import nl.vi.shared.wrapper.AdW;
import nl.vi.shared.wrapper.ArticleListItemW;
import nl.vi.shared.wrapper.BaseItemWrapper;
import nl.vi.shared.wrapper.EmptyListW;

public class TeamNewsRecyclerAdapter extends BaseRecyclerAdapter {

    public static final int SPAN = 1;

    public TeamNewsRecyclerAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView, SPAN);
    }

    public void setArticles(List<Article> articles) {
        ArrayList<BaseItemWrapper> items = new ArrayList<>();

        if (articles != null && articles.size() > 0) {
            for (int i = 0; i < articles.size(); i++) {
                // The ad goes right before the article whose index equals the configured value.
                // With value 3 and five articles, the rows are a0, a1, a2, ad, a3, a4. A value
                // outside 0 to size-1 adds no ad, and the config is read on every loop pass.
                if (i == App.getConfigInt(R.string.adposition_teams_first_android)) {
                    items.add(new AdW("/0000000000/AD_UNIT_ID_PLACEHOLDER", SPAN));
                }

                Article article = articles.get(i);
                items.add(new ArticleListItemW(article, SPAN));
            }
        }

        setData(items);
    }

    @Override
    public BaseItemWrapper getEmptyWrapper() {
        return new EmptyListW(SPAN);
    }
}
