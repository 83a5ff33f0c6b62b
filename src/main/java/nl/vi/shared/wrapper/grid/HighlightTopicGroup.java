/*
 * A topic group cell for one news item whose header can be replaced by a caller-given string. It
 * has no bookmark listener.
 */
package nl.vi.shared.wrapper.grid;

import android.text.TextUtils;

import nl.vi.R;
import nl.vi.model.db.NewsGridItem;

public class HighlightTopicGroup extends BaseNewsGridItemWrapper {

    private String mOverriddenHeader;

    HighlightTopicGroup(NewsGridItem item, int span, boolean isFirstGridItem) {
        super(R.layout.holder_grid_highlight_topic_group, item, span, isFirstGridItem);
    }

    HighlightTopicGroup(NewsGridItem item, int span, String header, boolean isFirstGridItem) {
        super(R.layout.holder_grid_highlight_topic_group, item, span, isFirstGridItem);
        this.mOverriddenHeader = header;
    }

    /**
     * A null or empty override falls back to the item's own header. The constructor without a
     * header therefore always shows the item header.
     */
    public String getHeader() {
        return TextUtils.isEmpty(mOverriddenHeader) ? item.getHeader() : mOverriddenHeader;
    }

}
