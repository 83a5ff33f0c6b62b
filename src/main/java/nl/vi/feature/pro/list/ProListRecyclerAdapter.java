/*
 * Builds the flat row list shown on the pro screens from the current articles, categories and
 * end-of-list flag. Each setter stores its value and rebuilds the whole list, so calls can arrive
 * in any order. mType chooses between the home layout, which has highlighted first rows and inline
 * category buttons, and the category-list layout. A footer row shows whether more items are
 * loading or the end has been reached.
 */
package nl.vi.feature.pro.list;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import nl.vi.model.db.Article;
import nl.vi.model.db.Category;
import nl.vi.shared.base.BaseRecyclerAdapter;
import nl.vi.shared.wrapper.BaseItemWrapper;
import nl.vi.shared.wrapper.EmptyListW;
import nl.vi.shared.wrapper.LoadMoreW;
import nl.vi.shared.wrapper.LoadingListW;
import nl.vi.shared.wrapper.ProArticleFirstRegularW;
import nl.vi.shared.wrapper.ProArticleHighlightFirstW;
import nl.vi.shared.wrapper.ProArticleHighlightSecondW;
import nl.vi.shared.wrapper.ProArticleHighlightThirdW;
import nl.vi.shared.wrapper.ProArticleRegularW;
import nl.vi.shared.wrapper.ProCategoriesHeaderW;
import nl.vi.shared.wrapper.ProCategoryButtonW;

public class ProListRecyclerAdapter extends BaseRecyclerAdapter {
    /**
     * Every wrapper and the base adapter are given this span of 1, so each row spans a single
     * column.
     */
    private static final int SPAN = 1;
    /**
     * Holds TYPE_CATEGORY_LIST or TYPE_HOME. Any value other than TYPE_CATEGORY_LIST takes the
     * home layout.
     */
    private int mType;
    private boolean mEndReached;

    public static final int TYPE_CATEGORY_LIST = 1;
    public static final int TYPE_HOME = 2;

    private List<Category> mProCategories;
    private List<Article> mArticles;

    public ProListRecyclerAdapter(Context context, int type, RecyclerView recyclerView){
        super(context, recyclerView, SPAN);
        mType = type;
    }

    public void setArticles(List<Article> articles) {
        mArticles = articles;
        updateItems();
    }

    public void setEndReached(boolean endReached){
        mEndReached = endReached;
        updateItems();
    }

    public void setProCategories(List<Category> proCategories) {
        mProCategories = proCategories;
        updateItems();
    }

    /**
     * While articles are still null, an empty list is handed to setData, and categories are not
     * shown until articles exist.
     */
    private void updateItems() {
        List<BaseItemWrapper> items = new ArrayList<>();
        if(mArticles != null) {
            for(int i=0;i<mArticles.size();i++) {
                Article article = mArticles.get(i);

                // In category-list mode only the first article gets its own layout, and every
                // other article uses the regular one.
                if(mType == TYPE_CATEGORY_LIST) {
                    if(i != 0) {
                        items.add(new ProArticleRegularW(article, ProListRecyclerAdapter.SPAN));
                    }
                    else {
                        items.add(new ProArticleFirstRegularW(article, ProListRecyclerAdapter.SPAN));
                    }
                }
                else {
                    // In home mode positions 0–2 use the three highlight layouts, position 3 uses
                    // the first-regular layout, and all later positions use the regular one.
                    switch (i) {
                        case 0:
                            items.add(new ProArticleHighlightFirstW(article, ProListRecyclerAdapter.SPAN));
                            break;
                        case 1:
                            items.add(new ProArticleHighlightSecondW(article, ProListRecyclerAdapter.SPAN));
                            break;
                        case 2:
                            items.add(new ProArticleHighlightThirdW(article, ProListRecyclerAdapter.SPAN));
                            break;
                        case 3:
                            items.add(new ProArticleFirstRegularW(article, ProListRecyclerAdapter.SPAN));
                            break;
                        default:
                            items.add(new ProArticleRegularW(article, ProListRecyclerAdapter.SPAN));
                            break;
                    }
                }

                // Category buttons follow the third article
                if(i == 2 && mProCategories != null && mProCategories.size() > 0) {
                    items.add(new ProCategoriesHeaderW(SPAN));

                    for (Category proCategory : mProCategories) {
                        items.add(new ProCategoryButtonW(proCategory, SPAN));
                    }
                }
            }
            // Left out for an empty list. The first argument is STATE_ENDED once the end is
            // reached, otherwise STATE_LOADING.
            if(mArticles.size() > 0)
                items.add(new LoadMoreW(mEndReached ? LoadMoreW.STATE_ENDED : LoadMoreW.STATE_LOADING, SPAN));
        }

        setData(items);
    }

    /**
     * Returns a single-span loading row for the base adapter to use.
     */
    @Override
    public BaseItemWrapper getLoadingWrapper() {
        return (new LoadingListW(SPAN));
    }

    /**
     * Returns a single-span empty-list row for the base adapter to use.
     */
    @Override
    public BaseItemWrapper getEmptyWrapper() {
        return (new EmptyListW(SPAN));
    }
}
