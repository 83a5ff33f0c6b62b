/*
 * Passport row showing a player's name, exposing the player through its interface type.
 */
package nl.vi.shared.wrapper;

import nl.vi.R;
import nl.vi.model.IPlayer;
import nl.vi.model.db.Player;

public class PlayerPassportNameW extends BaseItemWrapper {

    private Player item;

    public PlayerPassportNameW(Player item, int span) {
        super(R.layout.holder_player_passport_name, span);
        this.item = item;
    }

    public IPlayer getItem() {
        return item;
    }
}
