/*
 * Grid cell that shows one article and also exposes the title of a second article passed alongside
 * it.
 */
package nl.vi.shared.wrapper;

import nl.vi.R;
import nl.vi.model.db.Article;

public class ArticleSelectionGridItemW extends BaseArticleW {

    boolean mFirstItem;

    public Article mOtherArticle;

    public ArticleSelectionGridItemW(Article item, Article otherArticle, int position, int spanSize) {
        super(item, R.layout.holder_article_selection_grid_item, spanSize);
        // Even positions count as first: position 0 or 2 gives true, position 3 gives false.
        mFirstItem = position % 2 == 0;
        mOtherArticle = otherArticle;
    }

    public boolean isFirstItem() {
        return mFirstItem;
    }

    public String getOtherTitle() {
        // A missing other article gives an empty title rather than null.
        return mOtherArticle != null ? mOtherArticle.title : "";
    }
}
