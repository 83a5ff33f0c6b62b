/*
 * Wraps a tournament as a season choice in a list, carrying whether it is the selected one.
 */
package nl.vi.shared.wrapper;

import nl.vi.R;
import nl.vi.databinding.HolderSeasonListItemBinding;
import nl.vi.model.ITournament;
import nl.vi.model.db.Tournament;

public class SeasonListItemW extends BaseItemWrapper<HolderSeasonListItemBinding> {

    /**
     * Public and only set in the constructor here; isSelected() returns it for the layout.
     */
    public boolean isSelected;
    public Tournament item;

    public SeasonListItemW(Tournament item, boolean isSelected, int span) {
        super(R.layout.holder_season_list_item, span);
        this.item = item;
        this.isSelected = isSelected;
    }

    public ITournament getItem() {
        return item;
    }

    public boolean isSelected() {
        return isSelected;
    }
}
