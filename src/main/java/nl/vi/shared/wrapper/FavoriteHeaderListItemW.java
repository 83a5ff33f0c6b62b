/*
 * Holds the title of a header row in the favourites list and binds it to the favourite header
 * layout under the given header type.
 */
package nl.vi.shared.wrapper;

import nl.vi.R;
import nl.vi.databinding.HolderFavoriteHeaderListItemBinding;

public class FavoriteHeaderListItemW extends BaseItemWrapper<HolderFavoriteHeaderListItemBinding> {

    public String title;

    public FavoriteHeaderListItemW(String title, int headerType) {
        super(R.layout.holder_favorite_header_list_item, headerType);
        this.title = title;
    }

    public String getTitle() {
        return title;
    }
}
