/*
 * Wraps a team for the my-teams row, with favourite toggling from BaseFavouriteWrapper and an
 * alternating background.
 */
package nl.vi.shared.wrapper;

import android.graphics.drawable.Drawable;

import androidx.core.content.ContextCompat;

import nl.vi.App;
import nl.vi.R;
import nl.vi.databinding.HolderMyTeamListItemBinding;
import nl.vi.model.ITeam;
import nl.vi.shared.adapter.OnFavoriteToggledListener;

public class MyTeamListItemW extends BaseFavouriteWrapper<HolderMyTeamListItemBinding, ITeam> {

    private ITeam item;

    private boolean showAlternate;

    public MyTeamListItemW(ITeam item, int span, boolean showAlternate, OnFavoriteToggledListener<ITeam> favoriteListener)
    {
        super(R.layout.holder_my_team_list_item, span, favoriteListener);
        this.item = item;
        this.showAlternate = showAlternate;
    }

    /**
     * Supplies the team that BaseFavouriteWrapper uses for the favourite state and listener
     * callbacks.
     */
    @Override
    public ITeam getItem() {
        return item;
    }

    /**
     * Only delegates to the base binding.
     */
    @Override
    public void populate(HolderMyTeamListItemBinding binding) {
        super.populate(binding);
    }

    /**
     * showAlternate picks the alternative selector, so adjacent rows can differ.
     */
    public Drawable getBackgroundColor()
    {
        return ContextCompat.getDrawable(App.getAppContext(), showAlternate ? R.drawable.selector_list_item_alt : R.drawable.selector_list_item);
    }
}
