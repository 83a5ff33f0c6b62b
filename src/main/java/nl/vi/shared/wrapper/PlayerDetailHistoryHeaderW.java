/*
 * Header row for a player's history table, holding a title and two icons supplied by the caller.
 */
package nl.vi.shared.wrapper;

import android.graphics.drawable.Drawable;

import nl.vi.R;

public class PlayerDetailHistoryHeaderW extends BaseItemWrapper {

    private String name;
    /**
     * The drawables are stored as given and returned unchanged; the constructor does not load or
     * check them.
     */
    private Drawable icon1;
    private Drawable icon2;

    public PlayerDetailHistoryHeaderW(String name, Drawable icon1, Drawable icon2, int span)
    {
        super(R.layout.holder_player_detail_history_header, span);
        this.name = name;
        this.icon1 = icon1;
        this.icon2 = icon2;
    }

    public String getName() {
        return name;
    }

    public Drawable getIcon1() {
        return icon1;
    }

    public Drawable getIcon2() {
        return icon2;
    }
}
