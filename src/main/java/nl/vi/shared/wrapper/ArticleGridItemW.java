/*
 * Article wrapper for a single grid cell.
 */
package nl.vi.shared.wrapper;

import nl.vi.R;
import nl.vi.model.db.Article;

public class ArticleGridItemW extends BaseArticleW {

    public ArticleGridItemW(Article item, int spanSize) {
        super(item, R.layout.holder_article_grid_item, spanSize);
    }

    /**
     * Always one column wide: the spanSize given to the constructor is stored by the base class
     * but not used here.
     */
    @Override
    public int getSpanSize() {
        return 1;
    }
}
