/*
 * One row of a player's history table, holding a season, a club icon and name, and the match and
 * goal counts.
 */
package nl.vi.shared.wrapper;

import android.graphics.drawable.Drawable;

import nl.vi.R;

public class PlayerDetailHistoryRowW extends BaseItemWrapper {

    private String season;
    private Drawable clubIcon;
    private String clubName;
    private int match;
    private int goals;

    public PlayerDetailHistoryRowW(String season, Drawable clubIcon, String clubName, int match, int goals, int span)
    {
        super(R.layout.holder_player_detail_history_row, span);
        this.season = season;
        this.clubIcon = clubIcon;
        this.clubName = clubName;

        this.match = match;
        this.goals = goals;
    }

    public String getSeason() {
        return season;
    }

    public Drawable getClubIcon() {
        return clubIcon;
    }

    public String getClubName() {
        return clubName;
    }

    /**
     * The counts are stored as ints and converted to text on each call, e.g. 12 matches becomes
     * "12".
     */
    public String getMatch() {
        return "" + match;
    }

    public String getGoals() {
        return "" + goals;
    }
}
