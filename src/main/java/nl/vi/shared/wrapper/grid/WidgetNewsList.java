/*
 * Builds a widget news cell: a HighlightTopicGroup header with the item's title, then each child
 * as a HighlightTopicCompact row, with the final one flagged as last. Rows are built once in the
 * constructor and shown by the inherited recycler in populate; grid alignment follows whether the
 * device is a tablet.
 */
package nl.vi.shared.wrapper.grid;

import nl.vi.R;
import nl.vi.databinding.HolderGridWidgetNewsListBinding;
import nl.vi.model.db.NewsGridItem;
import nl.vi.shared.adapter.OnBookmarkClickListener;
import nl.vi.shared.base.OnRecyclerClickListener;
import nl.vi.shared.util.DeviceUtil;

public class WidgetNewsList extends BaseGridList<HolderGridWidgetNewsListBinding> {

    public WidgetNewsList(NewsGridItem object, int gridSpan, boolean showDividerBelow, boolean showTitle,
                          OnRecyclerClickListener mListener,
                          OnBookmarkClickListener bookmarkListener) {
        super(R.layout.holder_grid_widget_news_list, object, gridSpan, showDividerBelow, showTitle, mListener, bookmarkListener);

        init(object);
    }

    protected void init(NewsGridItem gridItem) {
        // Only the header takes the inherited mIsFirstItem value; every child row passes false for
        // that argument.
        mData.add(new HighlightTopicGroup(gridItem, span, gridItem.getTitle(), mIsFirstItem));

        for (int i = 0; i < gridItem.getItems().size(); i++) {
            NewsGridItem item = gridItem.getItems().get(i);
            // For three children the last-row flags are false, false, true; with no children only
            // the header is added.
            if (i != gridItem.getItems().size() - 1) {
                mData.add(new HighlightTopicCompact(item, span, false, false));
            } else {
                mData.add(new HighlightTopicCompact(item, span, true, false));
            }
        }
    }

    @Override
    public boolean isGridAligned() {
        return DeviceUtil.isTablet();
    }

    @Override
    public void populate(HolderGridWidgetNewsListBinding binding) {
        super.populate(binding);

        populateRecycler(binding.recycler);
    }
}
