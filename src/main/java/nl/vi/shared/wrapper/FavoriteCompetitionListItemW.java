/*
 * Wraps a competition for a row in the favourites list. It holds the competition and a flag, set
 * at construction, that picks between two list item selector backgrounds. The base wrapper gets
 * the favourite competition row layout and the header type.
 */
package nl.vi.shared.wrapper;

import android.graphics.drawable.Drawable;

import nl.vi.App;
import nl.vi.R;
import nl.vi.databinding.HolderCompetitionListItemBinding;
import nl.vi.model.ICompetition;
import nl.vi.model.db.Competition;

public class FavoriteCompetitionListItemW extends BaseItemWrapper<HolderCompetitionListItemBinding> {

    public Competition item;
    public boolean isAlternativeBackground;

    public FavoriteCompetitionListItemW(Competition item, int headerType, boolean isAlternativeBackground) {
        super(R.layout.holder_favorite_competition_list_item, headerType);
        this.item = item;
        this.isAlternativeBackground = isAlternativeBackground;
    }

    /**
     * Returns the stored Competition under its ICompetition interface.
     */
    public ICompetition getItem() {
        return item;
    }

    public Drawable getBackgroundColor() {
        // The flag set to true gives the alternate selector drawable, loaded through
        // App.getDrawableCompat on each call.
        return App.getDrawableCompat(isAlternativeBackground ? R.drawable.selector_list_item_alt : R.drawable.selector_list_item);
    }
}
