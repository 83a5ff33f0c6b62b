package nl.vi.shared.base;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Asks for more rows when the list is scrolled to within a few rows of its top or bottom, and
 * reports every scroll with the list's total offset.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    private static final int VISIBLE_THRESHOLD = 5;

    private final LinearLayoutManager mLayoutManager;
    private int mScrollY;

    public EndlessRecyclerOnScrollListener(LinearLayoutManager layoutManager) {
        mLayoutManager = layoutManager;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);
        mScrollY += dy;
        onBoundsChanged(mScrollY, dy);

        int total = mLayoutManager.getItemCount();
        if (dy > 0 && mLayoutManager.findLastVisibleItemPosition() + VISIBLE_THRESHOLD >= total) {
            onLoadMoreBelow();
        } else if (dy < 0 && mLayoutManager.findFirstVisibleItemPosition() <= VISIBLE_THRESHOLD) {
            onLoadMoreAbove();
        }
    }

    public abstract void onLoadMoreAbove();

    public abstract void onLoadMoreBelow();

    public abstract void onBoundsChanged(int y, int dy);
}
