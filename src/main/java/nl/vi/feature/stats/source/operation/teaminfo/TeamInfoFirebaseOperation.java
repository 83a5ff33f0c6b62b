/*
 * Supplies the remote query for team info so that BaseFirebaseOperation can fetch a team's
 * entries. It uses Void where the database operation uses CursorLoader as its result type.
 */
package nl.vi.feature.stats.source.operation.teaminfo;

import nl.vi.model.db.TeamInfo;
import nl.vi.shared.helper.FirebaseHelper;
import nl.vi.shared.helper.operation.BaseFirebaseOperation;
import nl.vi.shared.helper.query.BaseQuery;
import nl.vi.shared.helper.query.TeamInfosForTeamId;
import nl.vi.shared.helper.query.args.ArgsListForId;

public class TeamInfoFirebaseOperation extends BaseFirebaseOperation<TeamInfo, ArgsListForId<TeamInfo>>
        implements TeamInfoOperation<Void> {
    public TeamInfoFirebaseOperation(FirebaseHelper firebaseHelper) {
        super(firebaseHelper);
    }

    @Override
    protected BaseQuery<TeamInfo> getQuery(ArgsListForId<TeamInfo> args) {
        // The query is built per call from the shared Firebase helper and the id-based args, so
        // each request targets the team id in args.
        return new TeamInfosForTeamId(getFirebaseHelper(), args);
    }
}
