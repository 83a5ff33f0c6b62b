/*
 * Callback that receives a clicked bookmark item as a String.
 */
package nl.vi.shared.adapter;

public interface OnBookmarkClickListener {
    void onClick(String item);
}
