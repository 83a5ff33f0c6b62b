/*
 * Wraps an article for the video highlight layout, typed to its generated binding class, adding
 * nothing to BaseArticleW's rules.
 */
package nl.vi.shared.wrapper;

import nl.vi.R;
import nl.vi.databinding.HolderArticleVideoHighlightBinding;
import nl.vi.model.db.Article;

public class ArticleVideoHighlightW extends BaseArticleW<HolderArticleVideoHighlightBinding> {

    public ArticleVideoHighlightW(Article item, int spanSize) {
        super(item, R.layout.holder_article_video_highlight, spanSize);
    }
}
