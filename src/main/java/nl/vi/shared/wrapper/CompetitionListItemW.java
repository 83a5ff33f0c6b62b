/*
 * Wraps one competition as a list row with a favourite toggle, passing the row layout, header type
 * and toggle listener to the base favourite wrapper. Two flags fixed at construction decide what
 * the getters return: whether the subtitle is shown, and which of two list item selector drawables
 * is the background.
 */
package nl.vi.shared.wrapper;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import nl.vi.App;
import nl.vi.R;
import nl.vi.databinding.HolderCompetitionListItemBinding;
import nl.vi.model.ICompetition;
import nl.vi.model.db.Competition;
import nl.vi.shared.adapter.OnFavoriteToggledListener;

public class CompetitionListItemW extends BaseFavouriteWrapper<HolderCompetitionListItemBinding, ICompetition> {

    public Competition item;
    public boolean showSubtitle;
    public boolean showAlternate;

    public CompetitionListItemW(Competition competition, int headerType,
                                boolean showAlternate, boolean showSubtitle,
                                OnFavoriteToggledListener<ICompetition> onFavoriteToggledListener) {

        super(R.layout.holder_competition_list_item, headerType, onFavoriteToggledListener);

        this.item = competition;
        this.showSubtitle = showSubtitle;
        this.showAlternate = showAlternate;
    }

    @Override
    public ICompetition getItem() {
        return item;
    }

    @Override
    public void populate(HolderCompetitionListItemBinding binding) {
        // Adds nothing of its own; all binding work is left to the base wrapper.
        super.populate(binding);
    }

    public int getShowSubtitleVisibility() {
        // GONE rather than INVISIBLE, so a hidden subtitle takes no space in the row.
        return showSubtitle ? View.VISIBLE : View.GONE;
    }

    public Drawable getBackgroundColor() {
        // Resolved through the application context on every call; showAlternate true gives the
        // alternate selector and false gives the plain one.
        return ContextCompat.getDrawable(App.getAppContext(), showAlternate ? R.drawable.selector_list_item_alt : R.drawable.selector_list_item);
    }
}
