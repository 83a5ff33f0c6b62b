/*
 * List query reading every match under matches_tournaments followed by the tournament id, with no
 * shard prefix and no order filter.
 */
package nl.vi.shared.helper.query;

import nl.vi.model.db.Match;
import nl.vi.shared.helper.FirebaseHelper;
import nl.vi.shared.helper.query.args.ArgsListForId;

public class MatchesForTournament extends BaseListQuery<Match> {

    public MatchesForTournament(FirebaseHelper firebaseHelper, ArgsListForId<Match> args) {
        super(firebaseHelper, args);
    }

    @Override
    String getTableName() {
        // No two-character prefix is taken here, so short ids do not throw.
        return "matches_tournaments/" + getObjectId();
    }

    @Override
    Class<Match> getType() {
        return Match.class;
    }

    @Override
    String getQueryId() {
        return "matches_for_tournament_";
    }

    @Override
    String orderColumn() {
        return null;
    }
}
