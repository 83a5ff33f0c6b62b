/*
 * Wraps one Selection entry as a player row, giving the list item layout, the entry itself and a
 * background that switches between the normal and alternative selectors depending on the flag
 * passed in.
 */
package nl.vi.shared.wrapper;

import android.graphics.drawable.Drawable;

import nl.vi.App;
import nl.vi.R;
import nl.vi.databinding.HolderSelectionListItemBinding;
import nl.vi.model.ISelection;
import nl.vi.model.db.Selection;

public class SelectionPlayerListItemW extends BaseItemWrapper<HolderSelectionListItemBinding> {
  private Selection  item;
  private boolean alternativeBackground = false;

  public SelectionPlayerListItemW(final Selection item, boolean alternativeBackground, final int viewType) {
   super(R.layout.holder_selection_list_item, viewType);

    this.item = item;
    this.alternativeBackground = alternativeBackground;
  }

  public ISelection getItem() {
    return item;
  }

  public Drawable getBackground() {
    return App.getDrawableCompat(alternativeBackground ? R.drawable.selector_list_item_alt : R.drawable.selector_list_item);
  }

  /**
   * Always returns null, so the row gets no national icon drawable.
   */
  public Drawable getNatIcon() {
    return null;
  }
}
