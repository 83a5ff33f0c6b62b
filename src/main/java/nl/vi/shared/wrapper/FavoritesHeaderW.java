/*
 * A favourites section header holding a title and a type code that sets its visibility.
 */
package nl.vi.shared.wrapper;

import android.view.View;

import nl.vi.R;

/**
 * Favorites list header wrapper.
 */
public class FavoritesHeaderW extends BaseItemWrapper {

    /**
     * Type codes compared by getVisibility; the two EMPTY codes, 1 and 3, hide the header.
     */
    private static final int HEADER_TEAMS_EMPTY= 1;
    private static final int HEADER_TEAMS = 2;
    private static final int HEADER_COMPETITIONS_EMPTY = 3;
    private static final int HEADER_COMPETITIONS = 4;

    public String title;
    public int type;

    public FavoritesHeaderW(String title, int type, int headerType) {
        super(R.layout.holder_favorites_title_header, headerType);
        this.title = title;
        this.type = type;
    }

    public String getTitle() {
        return title;
    }

    public int getVisibility() {
        // Type 1 or 3 returns GONE, and any other value, including ones outside 1 to 4, returns
        // VISIBLE; for example type 2 is visible.
        return (type == HEADER_COMPETITIONS_EMPTY || type == HEADER_TEAMS_EMPTY) ? View.GONE : View.VISIBLE;
    }
}
