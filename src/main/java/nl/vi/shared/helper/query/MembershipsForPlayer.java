/*
 * List query for a player's memberships, read in full from a path sharded by the first two
 * characters of the player id.
 */
package nl.vi.shared.helper.query;

import nl.vi.model.db.Membership;
import nl.vi.shared.helper.FirebaseHelper;
import nl.vi.shared.helper.query.args.ArgsListForId;

public class MembershipsForPlayer extends BaseListQuery<Membership> {

    public MembershipsForPlayer(FirebaseHelper firebaseHelper, ArgsListForId<Membership> args) {
        super(firebaseHelper, args);
    }

    @Override
    String getTableName() {
        // Example: player id "p9x1" gives memberships_players/p9/p9x1; an id shorter than two
        // characters makes substring throw.
        return "memberships_players/" + getObjectId().substring(0, 2) + "/" + getObjectId();
    }

    @Override
    Class<Membership> getType() {
        return Membership.class;
    }

    @Override
    String getQueryId() {
        return "membership_for_player_";
    }

    @Override
    String orderColumn() {
        return null;
    }
}
