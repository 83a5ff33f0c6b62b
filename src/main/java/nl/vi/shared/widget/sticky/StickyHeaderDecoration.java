/*
 * Draws one level of group headers for a RecyclerView from ids the adapter gives per position.
 * getItemOffsets makes room above each row that starts a group, and onDrawOver paints a cached,
 * pre-laid-out header view there, or over the row when inline. The topmost visible row carries its
 * group's header, pinned to the top and pushed up by the next group's header as it arrives. Header
 * views are built once per id and kept until clearHeaderCache; layout is shared with
 * DoubleHeaderDecoration.
 */
package nl.vi.shared.widget.sticky;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

/**
 * Draws a header above the first row of every group of rows with the same header id (-1 = no
 * header). The header of the topmost group stays at the top of the list until the next group's
 * header pushes it away, unless stickyDisabled. With renderInline the header is drawn over its
 * first row instead of taking room above it.
 */
public class StickyHeaderDecoration extends RecyclerView.ItemDecoration {

    /**
     * Adapter id meaning a row has no header; DoubleHeaderDecoration uses it too.
     */
    public static final long NO_HEADER_ID = -1L;

    private final StickyHeaderAdapter mAdapter;
    private final boolean mRenderInline;
    private final boolean mStickyDisabled;
    private final Map<Long, RecyclerView.ViewHolder> mHeaderCache = new HashMap<>();

    public StickyHeaderDecoration(StickyHeaderAdapter adapter) {
        this(adapter, false, false);
    }

    public StickyHeaderDecoration(StickyHeaderAdapter adapter, boolean renderInline, boolean stickyDisabled) {
        mAdapter = adapter;
        mRenderInline = renderInline;
        mStickyDisabled = stickyDisabled;
    }

    public void clearHeaderCache() {
        mHeaderCache.clear();
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position != RecyclerView.NO_POSITION && !mRenderInline && startsGroup(position)) {
            outRect.top = getHeader(parent, position).itemView.getHeight();
        }
    }

    @Override
    public void onDrawOver(@NonNull Canvas canvas, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION || mAdapter.getHeaderId(position) == NO_HEADER_ID) continue;
            // Only the topmost visible child can be sticky; other rows draw only when they start a
            // group.
            boolean sticky = i == 0 && !mStickyDisabled;
            if (!sticky && !startsGroup(position)) continue;

            View header = getHeader(parent, position).itemView;
            int top = mRenderInline ? child.getTop() : child.getTop() - header.getHeight();
            if (sticky) {
                top = Math.max(0, top);
                int next = nextGroupTop(parent, i, position);
                // Push-up example: a 48 px header pinned at 0 and a next header starting at 30
                // gives 30 - 48 = -18, so the pinned header slides 18 px off the top.
                if (next >= 0 && next - header.getHeight() < top) {
                    top = next - header.getHeight();
                }
            }
            canvas.save();
            canvas.translate(child.getLeft(), top);
            header.draw(canvas);
            canvas.restore();
        }
    }

    /**
     * Finds where the header of the next visible group would be drawn by scanning the children
     * below the given index; returns -1 when no later visible row starts a different group.
     */
    private int nextGroupTop(RecyclerView parent, int index, int position) {
        long id = mAdapter.getHeaderId(position);
        for (int i = index + 1; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int p = parent.getChildAdapterPosition(child);
            if (p != RecyclerView.NO_POSITION && mAdapter.getHeaderId(p) != id && startsGroup(p)) {
                View header = getHeader(parent, p).itemView;
                return mRenderInline ? child.getTop() : child.getTop() - header.getHeight();
            }
        }
        return -1;
    }

    private boolean startsGroup(int position) {
        long id = mAdapter.getHeaderId(position);
        // Position 0 with an id always starts a group; after that, a change of id from the row
        // above does.
        return id != NO_HEADER_ID && (position == 0 || mAdapter.getHeaderId(position - 1) != id);
    }

    @SuppressWarnings("unchecked")
    private RecyclerView.ViewHolder getHeader(RecyclerView parent, int position) {
        long id = mAdapter.getHeaderId(position);
        RecyclerView.ViewHolder holder = mHeaderCache.get(id);
        if (holder == null) {
            holder = mAdapter.onCreateHeaderViewHolder(parent);
            mAdapter.onBindHeaderViewHolder(holder, position);
            layout(parent, holder.itemView);
            mHeaderCache.put(id, holder);
        }
        return holder;
    }

    /**
     * Measures a header at the list's width less its horizontal padding and at its natural height,
     * defaulting to MATCH_PARENT width and WRAP_CONTENT height when it has no layout params. It is
     * laid out at 0,0 because callers move the canvas to the right spot before drawing.
     */
    static void layout(RecyclerView parent, View header) {
        int width = View.MeasureSpec.makeMeasureSpec(parent.getWidth(), View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        ViewGroup.LayoutParams params = header.getLayoutParams();
        header.measure(ViewGroup.getChildMeasureSpec(width, parent.getPaddingLeft() + parent.getPaddingRight(), params != null ? params.width : ViewGroup.LayoutParams.MATCH_PARENT),
                ViewGroup.getChildMeasureSpec(height, parent.getPaddingTop() + parent.getPaddingBottom(), params != null ? params.height : ViewGroup.LayoutParams.WRAP_CONTENT));
        header.layout(0, 0, header.getMeasuredWidth(), header.getMeasuredHeight());
    }
}
