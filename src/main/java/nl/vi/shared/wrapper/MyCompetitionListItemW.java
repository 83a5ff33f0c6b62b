/*
 * Wraps a competition for the my-competitions row, with favourite handling taken from
 * BaseFavouriteWrapper. The flags passed to the constructor drive the row's visibilities: team
 * rows show a forward arrow and a favourite-team count, while other rows show the favourite
 * toggle.
 */
package nl.vi.shared.wrapper;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.core.content.ContextCompat;

import nl.vi.App;
import nl.vi.R;
import nl.vi.databinding.HolderMyCompetitionListItemBinding;
import nl.vi.model.ICompetition;
import nl.vi.model.db.Competition;
import nl.vi.shared.adapter.OnFavoriteToggledListener;

public class MyCompetitionListItemW extends BaseFavouriteWrapper<HolderMyCompetitionListItemBinding, ICompetition> {

    public Competition item;
    /**
     * When true, getForwardVisibility and getFavoriteVisibility return opposite values, so a row
     * shows either the forward arrow or the favourite toggle, never both.
     */
    public boolean isTeam;
    public boolean showSubtitle;
    public boolean showAlternate;
    public int favoriteCount;

    public MyCompetitionListItemW(Competition item, int span, boolean showAlternate,
                                  boolean isTeam, boolean showSubtitle, int favoriteCount,
                                  OnFavoriteToggledListener<ICompetition> listener)
    {
        super(R.layout.holder_my_competition_list_item, span, listener);
        this.item = item;
        this.isTeam = isTeam;
        this.showSubtitle = showSubtitle;
        this.showAlternate = showAlternate;
        this.favoriteCount = favoriteCount;
    }

    @Override
    public ICompetition getItem() {
        return item;
    }

    @Override
    public void populate(HolderMyCompetitionListItemBinding binding) {
        super.populate(binding);
    }

    public int getForwardVisibility()
    {
        return isTeam ? View.VISIBLE : View.GONE;
    }

    public int getFavoriteVisibility()
    {
        return isTeam ? View.GONE : View.VISIBLE;
    }

    public int getSubtitleVisibility()
    {
        return showSubtitle ? View.VISIBLE : View.GONE;
    }

    /**
     * Shown only for team rows with at least one favourite; a count of 0 hides it.
     */
    public int getFavoriteTeamCountVisibility()
    {
        return favoriteCount > 0 && isTeam ? View.VISIBLE : View.GONE;
    }

    /**
     * String concatenation turns the count into text, e.g. 3 becomes "3".
     */
    public String getFavoriteCount()
    {
        return "" + favoriteCount;
    }

    public Drawable getBackgroundColor()
    {
        return ContextCompat.getDrawable(App.getAppContext(), showAlternate ? R.drawable.selector_list_item_alt : R.drawable.selector_list_item);
    }
}
