/*
 * First regular article card in the pro feed; BaseArticleW binds the article to this layout.
 */
package nl.vi.shared.wrapper;

import nl.vi.R;
import nl.vi.databinding.HolderProArticleRegularFirstBinding;
import nl.vi.model.db.Article;

public class ProArticleFirstRegularW extends BaseArticleW<HolderProArticleRegularFirstBinding> {

    public ProArticleFirstRegularW(Article article, int span) {
        super(article, R.layout.holder_pro_article_regular_first, span);
    }
}
