/*
 * Wraps an article for the video list-item layout, typed to its generated binding class, adding no
 * behaviour of its own.
 */
package nl.vi.shared.wrapper;

import nl.vi.R;
import nl.vi.databinding.HolderArticleVideoListItemBinding;
import nl.vi.model.db.Article;

public class ArticleMediaListItemW extends BaseArticleW<HolderArticleVideoListItemBinding> {

    public ArticleMediaListItemW(Article item, int spanSize) {
        super(item, R.layout.holder_article_video_list_item, spanSize);
    }
}
