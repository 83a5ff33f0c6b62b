/*
 * First highlighted article card in the pro feed, built on BaseArticleW.
 */
package nl.vi.shared.wrapper;

import nl.vi.R;
import nl.vi.databinding.HolderProArticleHighlightFirstBinding;
import nl.vi.model.db.Article;

public class ProArticleHighlightFirstW extends BaseArticleW<HolderProArticleHighlightFirstBinding> {

    public ProArticleHighlightFirstW(Article article, int span) {
        super(article, R.layout.holder_pro_article_highlight_first, span);
    }

    /**
     * Only delegates to BaseArticleW's binding.
     */
    @Override
    public void populate(HolderProArticleHighlightFirstBinding binding) {
        super.populate(binding);
    }
}
