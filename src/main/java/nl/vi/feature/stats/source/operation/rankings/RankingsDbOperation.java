/*
 * Reads and writes cached tournament rankings through the content provider. getAll builds a
 * CursorLoader over ranking rows filtered to the tournament id carried by the args, and
 * saveItemsList hands Ranking rows to DatabaseHelper for an upsert at the same content URI.
 */
package nl.vi.feature.stats.source.operation.rankings;

import android.content.ContentResolver;
import android.content.Context;

import androidx.loader.content.CursorLoader;

import java.util.List;

import nl.vi.model.db.Ranking;
import nl.vi.model.db.RankingColumns;
import nl.vi.model.db.RankingSelection;
import nl.vi.shared.helper.DatabaseHelper;
import nl.vi.shared.helper.operation.BaseDbOperation;
import nl.vi.shared.helper.query.args.ArgsListForId;

public class RankingsDbOperation extends BaseDbOperation<Ranking, ArgsListForId<Ranking>> implements RankingsOperation<CursorLoader> {
    public RankingsDbOperation(Context context, ContentResolver contentResolver) {
        super(context, contentResolver);
    }

    @Override
    public CursorLoader getAll(ArgsListForId<Ranking> args) {
        RankingSelection where = new RankingSelection();
        where.tournamentId(args.getId());
        // Sorts by statistic category rather than alphabetically: goals map to 1, assists to 2,
        // yellow_cards to 3 and red_cards to 4, so a tournament's goal rankings come before its
        // card rankings.
        String orderBy = " CASE " +
                "WHEN type = \"goals\" THEN 1 " +
                "WHEN type = \"assists\" THEN 2 " +
                "WHEN type = \"yellow_cards\" THEN 3 " +
                "WHEN type = \"red_cards\" THEN 4 " +
                "END ASC";
        return new CursorLoader(getContext(), RankingColumns.CONTENT_URI, null, where.sel(), where.args(), orderBy);
    }

    @Override
    public void saveItemsList(List<Ranking> list) {
        new DatabaseHelper<>(getContentResolver(), RankingColumns.CONTENT_URI).upsert(list, null);
    }
}
