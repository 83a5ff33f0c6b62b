/*
 * A grid cell showing one news item in the text-only highlight layout. Display and bookmark
 * behaviour come from BaseNewsGridItemWrapper unchanged.
 */
package nl.vi.shared.wrapper.grid;

import nl.vi.R;
import nl.vi.model.db.NewsGridItem;
import nl.vi.shared.adapter.OnBookmarkClickListener;

public class HighlightTextOnly extends BaseNewsGridItemWrapper {

    public HighlightTextOnly(NewsGridItem item, int span, boolean isFirstGridItem, boolean isBookmark, OnBookmarkClickListener listener) {
        super(R.layout.holder_grid_highlight_text_only, item, span, isFirstGridItem, isBookmark, listener);
    }
}
