/*
 * Wraps a team for a row in the favourites list. It holds the team and a flag, set at
 * construction, that picks between two list item selector backgrounds. The base wrapper gets the
 * favourite team row layout and the header type.
 */
package nl.vi.shared.wrapper;

import android.graphics.drawable.Drawable;

import nl.vi.App;
import nl.vi.R;
import nl.vi.databinding.HolderFavoriteTeamListItemBinding;
import nl.vi.model.ITeam;
import nl.vi.model.db.Team;

public class FavoriteTeamListItemW extends BaseItemWrapper<HolderFavoriteTeamListItemBinding> {

    public Team item;
    public boolean isAlternativeBackground;

    public FavoriteTeamListItemW(Team item, int headerType, boolean isAlternativeBackground) {
        super(R.layout.holder_favorite_team_list_item, headerType);
        this.item = item;
        this.isAlternativeBackground = isAlternativeBackground;
    }

    public ITeam getItem() {
        return item;
    }

    public Drawable getBackgroundColor() {
        // The flag set to true gives the alternate selector drawable, loaded again on each call.
        return App.getDrawableCompat(isAlternativeBackground ? R.drawable.selector_list_item_alt : R.drawable.selector_list_item);
    }
}
