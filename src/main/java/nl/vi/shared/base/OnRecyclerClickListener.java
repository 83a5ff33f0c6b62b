package nl.vi.shared.base;

import android.view.View;

import nl.vi.shared.viewholder.BaseViewHolder;

public interface OnRecyclerClickListener {

    /**
     * position is the holder's adapter position, item the wrapper of the row and extra the
     * object the row passed along with it (null when none).
     */
    void onItemClicked(int position, BaseViewHolder holder, View view, Object item, Object extra);
}
