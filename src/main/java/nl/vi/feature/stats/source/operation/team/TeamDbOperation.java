/*
 * Handles team data in the local database through three content URIs: the team table, a team
 * favorites table and a tournament-to-team link table. Reads return CursorLoader objects that the
 * caller starts to obtain a cursor, and writes go through DatabaseHelper. getTournamentTeams reads
 * the link rows that storeTournamentTeams writes, and both scope them by the same tournament id.
 */
package nl.vi.feature.stats.source.operation.team;

import android.content.ContentResolver;
import android.content.Context;

import androidx.loader.content.CursorLoader;

import java.util.List;

import nl.vi.model.db.Team;
import nl.vi.model.db.TeamColumns;
import nl.vi.model.db.TeamFavorite;
import nl.vi.model.db.TeamFavoriteColumns;
import nl.vi.model.db.TeamSelection;
import nl.vi.model.db.TournamentTeam;
import nl.vi.model.db.TournamentTeamColumns;
import nl.vi.model.db.TournamentTeamSelection;
import nl.vi.shared.base.FirebaseListDataCallback;
import nl.vi.shared.base.FirebaseObjectDataCallback;
import nl.vi.shared.helper.DatabaseHelper;
import nl.vi.shared.helper.operation.BaseDbOperation;
import nl.vi.shared.helper.query.args.ArgsObjectById;

public class TeamDbOperation extends BaseDbOperation<Team, ArgsObjectById<Team>> implements TeamOperation<CursorLoader> {

    public TeamDbOperation(Context context, ContentResolver contentResolver) {
        super(context, contentResolver);
    }

    @Override
    public CursorLoader getTeam(String id, FirebaseObjectDataCallback<Team> listener) {
        // Matches team rows on id with no sort order; the row arrives through the returned
        // loader's cursor.
        TeamSelection where = new TeamSelection();
        where.id(id);
        return new CursorLoader(getContext(), TeamColumns.CONTENT_URI, null, where.sel(), where.args(), null);
    }

    @Override
    public void toggleFavoriteTeam(String teamId, boolean isFavorite) {
        // The new state comes straight from isFavorite rather than being read and flipped, so
        // calling with false writes a not-favorite record for that team.
        TeamFavorite favorite = new TeamFavorite();
        favorite.teamId = teamId;
        favorite.isFavorite = isFavorite;

        new DatabaseHelper<>(getContentResolver(), TeamFavoriteColumns.CONTENT_URI).upsert(favorite, null);
    }

    @Override
    public CursorLoader getTournamentTeams(String tournamentId, FirebaseListDataCallback<Team> listener) {
        TournamentTeamSelection where = new TournamentTeamSelection();
        where.tournamentId(tournamentId);
        // Tournament teams come back sorted by name, A to Z.
        return new CursorLoader(getContext(), TournamentTeamColumns.CONTENT_URI, null, where.sel(), where.args(), "name ASC");
    }

    @Override
    public void storeTournamentTeams(String tournamentId, List<TournamentTeam> list) {
        // The same tournament filter that getTournamentTeams reads with is passed, together with
        // the list, to deleteAndUpsert.
        TournamentTeamSelection where = new TournamentTeamSelection();
        where.tournamentId(tournamentId);
        new DatabaseHelper<>(getContentResolver(), TournamentTeamColumns.CONTENT_URI).deleteAndUpsert(where, list);
    }

    @Override
    public CursorLoader getAll(ArgsObjectById<Team> args) {
        // Returns every team row with no filter and in the provider's default order; the args do
        // not narrow the query.
        return new CursorLoader(getContext(), TeamColumns.CONTENT_URI, null, null, null, null);
    }

    @Override
    public void saveItemsList(List<Team> list) {
        new DatabaseHelper<>(getContentResolver(), TeamColumns.CONTENT_URI).upsert(list, null);
    }
}
