/*
 * A row with no data that only selects the empty-favourites layout for a header type.
 */
package nl.vi.shared.wrapper;

import nl.vi.R;

public class FavoritesEmptyW extends BaseItemWrapper {

    public FavoritesEmptyW(int headerType) {
        super(R.layout.holder_empty_favorites, headerType);
    }

}
