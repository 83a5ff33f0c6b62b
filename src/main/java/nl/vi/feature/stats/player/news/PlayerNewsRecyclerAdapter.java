/*
 * RecyclerView adapter for the player news list. It turns articles into a flat list of single-span
 * wrapper rows and hands that list to the base adapter's setData.
 */
package nl.vi.feature.stats.player.news;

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

public class PlayerNewsRecyclerAdapter extends BaseRecyclerAdapter {
    public static final int SPAN = 1;

    public PlayerNewsRecyclerAdapter(Context context, RecyclerView recycler) {
        super(context, recycler, SPAN);
    }

    public void setArticles(List<Article> data) {
        ArrayList<BaseItemWrapper> wrapper = new ArrayList<>();
        // A null or empty list produces no rows at all, not even the divider.
        if (data != null && data.size() > 0) {
            // Divider height is read from a dimension resource and truncated to whole pixels. One
            // row per article follows, so three articles give four rows.
            wrapper.add(new DividerW((int) mContext.getResources().getDimension(R.dimen.divider_height), ContextCompat.getColor(mContext, R.color.divider), SPAN));
            for (Article article : data) {
                wrapper.add(new ArticleListItemW(article, SPAN));
            }
        }
        setData(wrapper);
    }

    @Override
    public BaseItemWrapper getEmptyWrapper() {
        // Row for the empty state, with the same span of 1 as every other row.
        return new EmptyListW(SPAN);
    }
}
