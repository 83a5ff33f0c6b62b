/*
 * Single-object query that loads one competition by id from the unsharded competitions table.
 */
package nl.vi.shared.helper.query;

import nl.vi.model.db.Competition;
import nl.vi.shared.helper.FirebaseHelper;
import nl.vi.shared.helper.query.args.ArgsObjectById;

public class CompetitionById extends BaseObjectQuery<Competition> {
    public CompetitionById(FirebaseHelper firebaseHelper, ArgsObjectById<Competition> args) {
        super(firebaseHelper, args);
    }

    @Override
    Class<Competition> getType() {
        return Competition.class;
    }

    @Override
    String getQueryId() {
        // Assembled with table and id, id "42" gives the query id
        // competitions_competition_detail__42.
        return "competition_detail_";
    }

    @Override
    String getTableName() {
        return "competitions";
    }
}
