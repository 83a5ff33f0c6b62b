/*
 * Wraps an article for the highlight holder layout and uses BaseArticleW's label and visibility
 * rules unchanged.
 */
package nl.vi.shared.wrapper;

import nl.vi.R;
import nl.vi.model.db.Article;

public class ArticleHighlightW extends BaseArticleW {

    public ArticleHighlightW(Article item, int spanSize) {
        super(item, R.layout.holder_article_highlight, spanSize);
    }
}
