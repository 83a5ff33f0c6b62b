/*
 * Firebase side of team data, with Void results. getTeam and getTournamentTeams wrap the id and
 * the caller's callback in args objects, build TeamById or TournamentTeams queries over the shared
 * FirebaseHelper and hand them to the base class's execute, returning whatever execute returns.
 */
package nl.vi.feature.stats.source.operation.team;

import java.util.List;

import nl.vi.model.db.Team;
import nl.vi.model.db.TournamentTeam;
import nl.vi.shared.base.FirebaseListDataCallback;
import nl.vi.shared.base.FirebaseObjectDataCallback;
import nl.vi.shared.helper.FirebaseHelper;
import nl.vi.shared.helper.operation.BaseFirebaseOperation;
import nl.vi.shared.helper.query.BaseQuery;
import nl.vi.shared.helper.query.TeamById;
import nl.vi.shared.helper.query.TournamentTeams;
import nl.vi.shared.helper.query.args.ArgsListForId;
import nl.vi.shared.helper.query.args.ArgsObjectById;

public class TeamFirebaseOperation extends BaseFirebaseOperation<Team, ArgsObjectById<Team>> implements TeamOperation<Void> {

    public TeamFirebaseOperation(FirebaseHelper helper) {
        super(helper);
    }

    @Override
    public Void getTeam(String id, FirebaseObjectDataCallback<Team> listener) {
        // The id and the object callback are packed together into ArgsObjectById, so the query
        // receives both.
        return execute(new TeamById(getFirebaseHelper(), new ArgsObjectById<>(id, listener)));
    }

    @Override
    public void toggleFavoriteTeam(String id, boolean isFavorite) {
        // not implemented
    }

    @Override
    public Void getTournamentTeams(String tournamentId, FirebaseListDataCallback<Team> listener) {
        // Uses list args here, unlike getTeam, because a tournament lookup yields many teams and
        // takes a list callback.
        return execute(new TournamentTeams(getFirebaseHelper(), new ArgsListForId<>(tournamentId, listener)));
    }

    @Override
    protected BaseQuery<Team> getQuery(ArgsObjectById<Team> args) {
        return null;
    }

    @Override
    public void storeTournamentTeams(String tournamentId, List<TournamentTeam> list) {
        // not implemented
    }
}
