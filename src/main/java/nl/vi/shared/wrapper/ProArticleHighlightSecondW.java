/*
 * Second highlighted article card in the pro feed; all behaviour comes from BaseArticleW.
 */
package nl.vi.shared.wrapper;

import nl.vi.R;
import nl.vi.databinding.HolderProArticleHighlightSecondBinding;
import nl.vi.model.db.Article;

public class ProArticleHighlightSecondW extends BaseArticleW<HolderProArticleHighlightSecondBinding> {

    public ProArticleHighlightSecondW(Article article, int span) {
        super(article, R.layout.holder_pro_article_highlight_second, span);
    }
}
