/*
 * List query for a player's career items, read from a path sharded by the first two characters of
 * the player id; with no order column the whole node is read.
 */
package nl.vi.shared.helper.query;

import com.google.firebase.database.Query;

import nl.vi.model.db.CareerItem;
import nl.vi.shared.helper.FirebaseHelper;
import nl.vi.shared.helper.query.args.ArgsListForId;

public class CareersForPlayer extends BaseListQuery<CareerItem> {

    public CareersForPlayer(FirebaseHelper firebaseHelper, ArgsListForId<CareerItem> args) {
        super(firebaseHelper, args);
    }

    @Override
    String getTableName() {
        // Example: id "ab123" gives careers_players/ab/ab123; an id shorter than two characters
        // makes substring throw.
        return "careers_players/" + getObjectId().substring(0, 2) + "/" + getObjectId();
    }

    @Override
    Class<CareerItem> getType() {
        return CareerItem.class;
    }

    @Override
    Query getStatement() {
        return super.getStatement();
    }

    @Override
    String getQueryId() {
        return "career_items_";
    }

    @Override
    String orderColumn() {
        return null;
    }
}
