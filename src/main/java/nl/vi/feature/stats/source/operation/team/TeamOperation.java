/*
 * Team operation contract. It adds single-team and per-tournament lookups that return RT, plus
 * favorite toggling and tournament-team storage that return nothing. RT is CursorLoader in the
 * database class and Void in the Firebase one, and the lookups take callbacks that the Firebase
 * class passes into its queries.
 */
package nl.vi.feature.stats.source.operation.team;

import java.util.List;

import nl.vi.model.db.Team;
import nl.vi.model.db.TournamentTeam;
import nl.vi.shared.base.FirebaseListDataCallback;
import nl.vi.shared.base.FirebaseObjectDataCallback;
import nl.vi.shared.helper.operation.BaseOperation;
import nl.vi.shared.helper.query.args.ArgsObjectById;

public interface TeamOperation<RT> extends BaseOperation<Team, ArgsObjectById<Team>, RT> {
    RT getTeam(String id, FirebaseObjectDataCallback<Team> listener);
    RT getTournamentTeams(String tournamentId, FirebaseListDataCallback<Team> listener);
    void toggleFavoriteTeam(String id, boolean isFavorite);
    void storeTournamentTeams(String tournamentId, List<TournamentTeam> list);
}
