/*
 * Wraps an article for the list-item layout, typed to its generated binding class, and adds
 * nothing beyond BaseArticleW.
 */
package nl.vi.shared.wrapper;

import nl.vi.R;
import nl.vi.databinding.HolderArticleListItemBinding;
import nl.vi.model.db.Article;

public class ArticleListItemW extends BaseArticleW<HolderArticleListItemBinding> {

    public ArticleListItemW(Article item, int spanSize) {
        super(item, R.layout.holder_article_list_item, spanSize);
    }

    /**
     * Runs only the base binding step.
     */
    @Override
    public void populate(HolderArticleListItemBinding binding) {
        super.populate(binding);
    }
}
