/*
 * Regular article card in the pro feed, built on BaseArticleW.
 */
package nl.vi.shared.wrapper;

import nl.vi.R;
import nl.vi.databinding.HolderProArticleRegularBinding;
import nl.vi.model.db.Article;

public class ProArticleRegularW extends BaseArticleW<HolderProArticleRegularBinding> {

    public ProArticleRegularW(Article article, int span) {
        super(article, R.layout.holder_pro_article_regular, span);
    }
}
