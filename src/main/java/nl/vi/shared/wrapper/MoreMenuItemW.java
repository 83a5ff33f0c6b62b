/*
 * Wraps one more-menu entry for its row layout with a fixed span of 1, exposing the entry's name
 * and an alternating background.
 */
package nl.vi.shared.wrapper;

import android.graphics.drawable.Drawable;

import nl.vi.App;
import nl.vi.R;
import nl.vi.databinding.HolderMoreMenuItemBinding;
import nl.vi.model.db.MoreMenuItem;

public class MoreMenuItemW extends BaseItemWrapper<HolderMoreMenuItemBinding> {

    public MoreMenuItem item;

    private boolean isAlternativeBackground;

    public MoreMenuItemW(MoreMenuItem item, boolean isAlternativeBackground) {
        super(R.layout.holder_more_menu_item, 1);
        this.item = item;
        this.isAlternativeBackground = isAlternativeBackground;
    }

    public String getName() {
        return item.name;
    }

    /**
     * Chooses between the two list selectors so that consecutive rows can alternate, resolving the
     * drawable through App.getDrawableCompat.
     */
    public Drawable getBackground() {
        return App.getDrawableCompat(isAlternativeBackground ? R.drawable.selector_list_item_alt : R.drawable.selector_list_item);
    }
}
