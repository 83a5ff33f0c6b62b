/*
 * List query reading every ranking under rankings_tournaments followed by the tournament id, with
 * no shard prefix and no order filter.
 */
package nl.vi.shared.helper.query;

import nl.vi.model.db.Ranking;
import nl.vi.shared.helper.FirebaseHelper;
import nl.vi.shared.helper.query.args.ArgsListForId;

public class RankingsForTournament extends BaseListQuery<Ranking> {

    public RankingsForTournament(FirebaseHelper firebaseHelper, ArgsListForId<Ranking> args) {
        super(firebaseHelper, args);
    }

    @Override
    String getTableName() {
        // No two-character prefix is taken here, so short ids do not throw.
        return "rankings_tournaments/" + getObjectId();
    }

    @Override
    Class<Ranking> getType() {
        return Ranking.class;
    }

    @Override
    String getQueryId() {
        return "rankings_for_tournament";
    }

    @Override
    String orderColumn() {
        return null;
    }
}
