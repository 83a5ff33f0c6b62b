/*
 * Builds a grid cell for a topic group: a HighlightTopicGroup header for the whole item, then its
 * children as a small highlight followed by compact rows. Rows are built once in the constructor
 * and shown by the inherited recycler in populate, and the cell aligns to the grid only on
 * tablets.
 */
package nl.vi.shared.wrapper.grid;

import nl.vi.R;
import nl.vi.databinding.HolderGridTopicListBinding;
import nl.vi.model.db.NewsGridItem;
import nl.vi.shared.adapter.OnBookmarkClickListener;
import nl.vi.shared.base.OnRecyclerClickListener;
import nl.vi.shared.util.DeviceUtil;

public class TopicList extends BaseGridList<HolderGridTopicListBinding> {

    public TopicList(NewsGridItem object, int gridSpan, boolean showDividerBelow, boolean showTitle, OnRecyclerClickListener l, OnBookmarkClickListener bookmarkListener) {
        super(R.layout.holder_grid_topic_list, object, gridSpan, showDividerBelow, showTitle, l, bookmarkListener);
        init(object);
    }

    protected void init(NewsGridItem gridItem) {
        // The header is added first, so mData.isEmpty() is true for it when the list starts empty
        // and false for every child row after it.
        mData.add(new HighlightTopicGroup(gridItem, span, mData.isEmpty()));

        for (int i = 0; i < gridItem.getItems().size(); i++) {
            NewsGridItem item = gridItem.getItems().get(i);
            if (i == 0) {
                // The small row is flagged last only when it is the sole child; with three
                // children the flags run Small false, Compact false, Compact true.
                mData.add(new HighlightTopicSmall(item, span, gridItem.getItems().size() == 1, mData.isEmpty()));
            } else if (i == gridItem.getItems().size() - 1) {
                mData.add(new HighlightTopicCompact(item, span, true, mData.isEmpty()));
            } else {
                mData.add(new HighlightTopicCompact(item, span, false, mData.isEmpty()));
            }

        }
    }
    @Override
    public void populate(HolderGridTopicListBinding binding) {
        super.populate(binding);
        populateRecycler(binding.recycler);
    }

    @Override
    public boolean isGridAligned() {
        return DeviceUtil.isTablet();
    }
}
