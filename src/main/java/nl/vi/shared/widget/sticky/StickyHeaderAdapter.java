/*
 * Contract for adapters that supply one header per item position: an id, a holder factory and a
 * binder.
 */
package nl.vi.shared.widget.sticky;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface StickyHeaderAdapter<T extends RecyclerView.ViewHolder> {

    long getHeaderId(int position);

    T onCreateHeaderViewHolder(ViewGroup parent);

    void onBindHeaderViewHolder(T holder, int position);
}
