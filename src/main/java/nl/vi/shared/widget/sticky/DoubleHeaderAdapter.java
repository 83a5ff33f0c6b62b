/*
 * Contract for adapters that supply two header levels, a header and a sub-header. Each level has
 * an id per item position and its own create and bind methods for its holder type.
 */
package nl.vi.shared.widget.sticky;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

public interface DoubleHeaderAdapter<H extends RecyclerView.ViewHolder, S extends RecyclerView.ViewHolder> {

    long getHeaderId(int position);

    long getSubHeaderId(int position);

    H onCreateHeaderHolder(ViewGroup parent);

    S onCreateSubHeaderHolder(ViewGroup parent);

    void onBindHeaderHolder(H holder, int position);

    void onBindSubHeaderHolder(S holder, int position);
}
