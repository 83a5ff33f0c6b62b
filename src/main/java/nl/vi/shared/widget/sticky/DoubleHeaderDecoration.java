/*
 * Draws two stacked levels of headers for a RecyclerView from ids the adapter gives per position.
 * getItemOffsets reserves room above each row that starts a header or sub header group, and
 * onDrawOver paints the cached header views into that room, or over the row when inline. Header
 * views are made, bound and laid out once per id through StickyHeaderDecoration.layout, and kept
 * in two maps until clearDoubleHeaderCache empties them. When stickiness is on, the topmost
 * visible row also gets its group's headers, pinned at the top.
 */
package nl.vi.shared.widget.sticky;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * Like StickyHeaderDecoration, with two levels: a header above every group of rows with the same
 * header id and a sub header above every group with the same sub header id (-1 = none). The
 * topmost header and sub header stay at the top unless their sticky flag is off. With
 * renderInline they are drawn over the first row instead of taking room above it.
 */
public class DoubleHeaderDecoration extends RecyclerView.ItemDecoration {

    private static final long NO_HEADER_ID = StickyHeaderDecoration.NO_HEADER_ID;

    private final DoubleHeaderAdapter mAdapter;
    private final boolean mRenderInline;
    private final boolean mHeaderStickyDisabled;
    private final boolean mSubHeaderStickyDisabled;
    /**
     * Keyed by header id, not position: the holder is bound with the first position seen for an id
     * and reused for every later row with that id, so changed header content needs
     * clearDoubleHeaderCache.
     */
    private final Map<Long, RecyclerView.ViewHolder> mHeaderCache = new HashMap<>();
    private final Map<Long, RecyclerView.ViewHolder> mSubHeaderCache = new HashMap<>();

    public DoubleHeaderDecoration(DoubleHeaderAdapter adapter) {
        this(adapter, false, false, false);
    }

    public DoubleHeaderDecoration(DoubleHeaderAdapter adapter, boolean renderInline, boolean headerStickyDisabled, boolean subHeaderStickyDisabled) {
        mAdapter = adapter;
        mRenderInline = renderInline;
        mHeaderStickyDisabled = headerStickyDisabled;
        mSubHeaderStickyDisabled = subHeaderStickyDisabled;
    }

    public void clearDoubleHeaderCache() {
        mHeaderCache.clear();
        mSubHeaderCache.clear();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || mRenderInline) return;
        outRect.top = headersHeight(parent, position);
    }

    /**
     * Sums the heights of the headers that start at this position: 0, one of them, or both, e.g.
     * 48 + 24 = 72 when a new header and its first sub header begin on the same row.
     */
    private int headersHeight(RecyclerView parent, int position) {
        int height = 0;
        if (startsHeader(position)) height += getHeader(parent, position).itemView.getHeight();
        if (startsSubHeader(position)) height += getSubHeader(parent, position).itemView.getHeight();
        return height;
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) continue;
            // Outside inline mode the headers sit in the room reserved above the child, so drawing
            // starts that many pixels higher.
            int top = mRenderInline ? child.getTop() : child.getTop() - headersHeight(parent, position);

            // The topmost visible child (i == 0) draws its group's header even in mid-group,
            // unless header stickiness is off.
            boolean header = mAdapter.getHeaderId(position) != NO_HEADER_ID
                    && (startsHeader(position) || (i == 0 && !mHeaderStickyDisabled));
            boolean subHeader = mAdapter.getSubHeaderId(position) != NO_HEADER_ID
                    && (startsSubHeader(position) || (i == 0 && !mSubHeaderStickyDisabled));
            // The clamp follows the header's sticky flag when a header is drawn, else the sub
            // header's; e.g. a first row scrolled to top -50 that starts no group draws at 0,
            // pinned.
            if (i == 0 && !(header ? mHeaderStickyDisabled : mSubHeaderStickyDisabled)) top = Math.max(0, top);

            if (header) {
                View view = getHeader(parent, position).itemView;
                draw(canvas, view, child.getLeft(), top);
                // The sub header goes directly under the header.
                top += view.getHeight();
            }
            if (subHeader) {
                draw(canvas, getSubHeader(parent, position).itemView, child.getLeft(), top);
            }
        }
    }

    private static void draw(Canvas canvas, View view, int left, int top) {
        canvas.save();
        canvas.translate(left, top);
        view.draw(canvas);
        canvas.restore();
    }

    private boolean startsHeader(int position) {
        long id = mAdapter.getHeaderId(position);
        return id != NO_HEADER_ID && (position == 0 || mAdapter.getHeaderId(position - 1) != id);
    }

    private boolean startsSubHeader(int position) {
        long id = mAdapter.getSubHeaderId(position);
        // A sub header restarts whenever its header group restarts, even with the same sub header
        // id as the row before.
        return id != NO_HEADER_ID && (position == 0 || mAdapter.getSubHeaderId(position - 1) != id
                || startsHeader(position));
    }

    @SuppressWarnings("unchecked")
    private RecyclerView.ViewHolder getHeader(RecyclerView parent, int position) {
        long id = mAdapter.getHeaderId(position);
        RecyclerView.ViewHolder holder = mHeaderCache.get(id);
        if (holder == null) {
            holder = mAdapter.onCreateHeaderHolder(parent);
            mAdapter.onBindHeaderHolder(holder, position);
            StickyHeaderDecoration.layout(parent, holder.itemView);
            mHeaderCache.put(id, holder);
        }
        return holder;
    }

    @SuppressWarnings("unchecked")
    private RecyclerView.ViewHolder getSubHeader(RecyclerView parent, int position) {
        long id = mAdapter.getSubHeaderId(position);
        RecyclerView.ViewHolder holder = mSubHeaderCache.get(id);
        if (holder == null) {
            holder = mAdapter.onCreateSubHeaderHolder(parent);
            mAdapter.onBindSubHeaderHolder(holder, position);
            StickyHeaderDecoration.layout(parent, holder.itemView);
            mSubHeaderCache.put(id, holder);
        }
        return holder;
    }
}
