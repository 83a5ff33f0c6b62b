/*
 * A compact topic cell for one news item. It is built without a bookmark listener, so bookmark
 * removal does nothing.
 */
package nl.vi.shared.wrapper.grid;

import nl.vi.R;
import nl.vi.model.db.NewsGridItem;

public class HighlightTopicCompact extends BaseNewsGridItemWrapper {
    public boolean isLast;

    HighlightTopicCompact(NewsGridItem item, int span, boolean isLast, boolean isFirstGridItem) {
        super(R.layout.holder_grid_highlight_topic_compact, item, span, isFirstGridItem);
        this.isLast = isLast;
    }
}
