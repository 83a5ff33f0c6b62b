/*
 * Wraps one career entry of a player for its list row, exposing the entry through its interface
 * type together with an alternating background.
 */
package nl.vi.shared.wrapper;

import android.graphics.drawable.Drawable;

import nl.vi.App;
import nl.vi.R;
import nl.vi.databinding.HolderPlayerCareerItemBinding;
import nl.vi.model.ICareerItem;
import nl.vi.model.db.CareerItem;

public class PlayerCareerItemW extends BaseItemWrapper<HolderPlayerCareerItemBinding> {

    public boolean alternativeBackground;
    /**
     * Final, so the row always shows the entry it was built with; only the background flag can
     * change afterwards.
     */
    public final CareerItem item;

    public PlayerCareerItemW(CareerItem item, boolean alternativeBackground, int span) {
        super(R.layout.holder_player_career_item, span);
        this.item = item;
        this.alternativeBackground = alternativeBackground;
    }

    public ICareerItem getItem() {
        return item;
    }

    /**
     * alternativeBackground picks the alternative selector for striped rows.
     */
    public Drawable getBackground()
    {
        return App.getDrawableCompat(alternativeBackground ? R.drawable.selector_list_item_alt : R.drawable.selector_list_item);
    }
}
