/*
 * A grid cell showing one news item in the default highlight layout. All display and bookmark
 * logic comes from BaseNewsGridItemWrapper.
 */
package nl.vi.shared.wrapper.grid;

import nl.vi.R;
import nl.vi.model.db.NewsGridItem;
import nl.vi.shared.adapter.OnBookmarkClickListener;

public class HighlightDefault extends BaseNewsGridItemWrapper {

    public HighlightDefault(NewsGridItem item, int span, boolean isFirstGridItem, boolean isBookmark, OnBookmarkClickListener listener) {
        super(R.layout.holder_grid_highlight_default, item, span, isFirstGridItem, isBookmark, listener);
    }
}
