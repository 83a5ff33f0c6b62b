/*
 * Header row above a player's career club list, using a fixed layout and the given span.
 */
package nl.vi.shared.wrapper;

import nl.vi.R;

public class PlayerCareerClubHeaderW extends BaseItemWrapper {

    public PlayerCareerClubHeaderW(int span) {
        super(R.layout.holder_player_career_club_header, span);
    }
}
