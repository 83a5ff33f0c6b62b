/*
 * Loads one player by id from a table sharded by the first two id characters; BaseObjectQuery
 * reads the child named by the full id.
 */
package nl.vi.shared.helper.query;

import nl.vi.model.db.Player;
import nl.vi.shared.helper.FirebaseHelper;
import nl.vi.shared.helper.query.args.ArgsObjectById;

public class PlayerById extends BaseObjectQuery<Player> {

    public PlayerById(FirebaseHelper firebaseHelper, ArgsObjectById<Player> args) {
        super(firebaseHelper, args);
    }

    @Override
    String getTableName() {
        // Example: id "ab42" reads players/ab, then child ab42.
        return "players/" + getObjectId().substring(0, 2);
    }

    @Override
    Class<Player> getType() {
        return Player.class;
    }

    @Override
    String getQueryId() {
        return "player_detail_";
    }
}
