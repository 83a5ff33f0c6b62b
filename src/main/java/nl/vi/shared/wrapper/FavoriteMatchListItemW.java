/*
 * Carries no data of its own: it only binds the favourite competition list item layout under the
 * given header type.
 */
package nl.vi.shared.wrapper;

import nl.vi.R;
import nl.vi.databinding.HolderFavoriteCompetitionListItemBinding;

public class FavoriteMatchListItemW extends BaseItemWrapper<HolderFavoriteCompetitionListItemBinding> {

    public FavoriteMatchListItemW(int headerType) {
        super(R.layout.holder_favorite_competition_list_item, headerType);
    }
}
