/*
 * Builds a grid cell showing one topic as a nested list. The first child item becomes a
 * HighlightTopicDefault carrying the parent's label type and label, and the remaining children
 * become HighlightTopicCompact rows, with the final one flagged as last. Rows are built once in
 * the constructor, handed to the inherited recycler in populate, and the cell never aligns to the
 * grid.
 */
package nl.vi.shared.wrapper.grid;

import nl.vi.R;
import nl.vi.databinding.HolderGridSingleTopicListBinding;
import nl.vi.model.db.NewsGridItem;
import nl.vi.shared.adapter.OnBookmarkClickListener;
import nl.vi.shared.base.OnRecyclerClickListener;

public class SingleTopicList extends BaseGridList<HolderGridSingleTopicListBinding> {

    public SingleTopicList(NewsGridItem listItem, int gridSpan, boolean showDividerBelow, boolean showTitle, OnRecyclerClickListener l, OnBookmarkClickListener bookmarkListener) {
        super(R.layout.holder_grid_single_topic_list, listItem, gridSpan, showDividerBelow, showTitle, l, bookmarkListener);
        init();
    }

    protected void init() {
        for (int i = 0; i < item.getItems().size(); i++) {
            NewsGridItem currItem = item.getItems().get(i);

            // With a single child only the default row is added, so no compact row carries the
            // last flag.
            if (i == 0) {
                // Each row gets a fixed span of 2 rather than the cell's span; mData.isEmpty() is
                // true only here, for the first row.
                mData.add(new HighlightTopicDefault(currItem, 2, item.getLabelType(), item.getLabel(), mData.isEmpty()));
            } else if (i == item.getItems().size() - 1) {
                mData.add(new HighlightTopicCompact(currItem, 2, true, mData.isEmpty()));
            } else {
                mData.add(new HighlightTopicCompact(currItem, 2, false, mData.isEmpty()));
            }

        }

    }

    @Override
    public void populate(HolderGridSingleTopicListBinding binding) {
        super.populate(binding);
        populateRecycler(binding.recycler);
    }

    @Override
    public boolean isGridAligned() {
        return false;
    }

}
