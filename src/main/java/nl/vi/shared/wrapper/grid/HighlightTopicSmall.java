/*
 * A small topic cell for one news item that exposes its last flag through getIsLast. It is built
 * without a bookmark listener.
 */
package nl.vi.shared.wrapper.grid;

import nl.vi.R;
import nl.vi.model.db.NewsGridItem;

public class HighlightTopicSmall extends BaseNewsGridItemWrapper {

    private boolean mIsLast;

    HighlightTopicSmall(NewsGridItem item, int span, boolean isLast, boolean isFirstGridItem) {
        super(R.layout.holder_grid_highlight_topic_small, item, span, isFirstGridItem);
        this.mIsLast = isLast;
    }

    public boolean getIsLast() {
        return mIsLast;
    }
}
