/*
 * Builds the database-side operation for the tournaments of one competition, returning a
 * CursorLoader filtered by competition id and ordered by "sort_order". Reads go through
 * TournamentOrderColumns' content URI, while saves upsert into TournamentColumns' URI. The
 * caller's loader manager runs the returned loader.
 */
package nl.vi.feature.stats.source.operation.tournament;

import android.content.ContentResolver;
import android.content.Context;

import androidx.loader.content.CursorLoader;

import java.util.List;

import nl.vi.model.db.Tournament;
import nl.vi.model.db.TournamentColumns;
import nl.vi.model.db.TournamentOrderColumns;
import nl.vi.model.db.TournamentSelection;
import nl.vi.shared.helper.DatabaseHelper;
import nl.vi.shared.helper.operation.BaseDbOperation;
import nl.vi.shared.helper.query.args.ArgsListForId;

public class TournamentDbOperation extends BaseDbOperation<Tournament, ArgsListForId<Tournament>>
        implements TournamentOperation<CursorLoader> {
    public TournamentDbOperation(Context context, ContentResolver contentResolver) {
        super(context, contentResolver);
    }

    @Override
    public CursorLoader getAll(ArgsListForId<Tournament> competitionArgsListForId) {
        TournamentSelection tournamentSelection = new TournamentSelection();
        // Filters on the competition id held in the args, so the loader only yields that
        // competition's tournaments.
        tournamentSelection.competitionId(competitionArgsListForId.getId());
        // The query URI is TournamentOrderColumns' rather than TournamentColumns', so the
        // "sort_order" column used for ordering comes from that URI's rows.
        return new CursorLoader(getContext(), TournamentOrderColumns.CONTENT_URI,
                null, tournamentSelection.sel(), tournamentSelection.args(), "sort_order");

    }

    @Override
    public void saveItemsList(List<Tournament> tournaments) {
        // Writes target TournamentColumns' URI, which is not the URI that getAll reads, so the two
        // URIs must stay in step for saved rows to show in loads.
        DatabaseHelper<Tournament> helper = new DatabaseHelper<>(getContentResolver(), TournamentColumns.CONTENT_URI);
        // Upsert inserts new tournaments and updates existing ones, so repeated saves of the same
        // list do not duplicate rows.
        helper.upsert(tournaments, null);
    }

    @Override
    public void removeItem(Tournament tournament) {
    }
}
