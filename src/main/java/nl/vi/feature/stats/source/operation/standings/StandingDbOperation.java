/*
 * Local store for tournament standings. getAll returns a CursorLoader over standing rows for the
 * tournament id in the args, and saveItemsList upserts Standing rows through DatabaseHelper at the
 * same URI.
 */
package nl.vi.feature.stats.source.operation.standings;

import android.content.ContentResolver;
import android.content.Context;

import androidx.loader.content.CursorLoader;

import java.util.List;

import nl.vi.model.db.Standing;
import nl.vi.model.db.StandingColumns;
import nl.vi.model.db.StandingSelection;
import nl.vi.shared.helper.DatabaseHelper;
import nl.vi.shared.helper.operation.BaseDbOperation;
import nl.vi.shared.helper.query.args.ArgsListForId;

public class StandingDbOperation extends BaseDbOperation<Standing, ArgsListForId<Standing>> implements StandingOperation<CursorLoader> {
    public StandingDbOperation(Context context, ContentResolver contentResolver) {
        super(context, contentResolver);
    }

    @Override
    public CursorLoader getAll(ArgsListForId<Standing> args) {
        StandingSelection where = new StandingSelection();
        where.tournamentId(args.getId());
        // Rows with higher sort_order come first. Within equal sort_order, rows are grouped by
        // group_name alphabetically and then ordered by rank inside each group, so group A rank 1
        // precedes group A rank 2, which precedes group B rank 1.
        String orderBy = "sort_order DESC, " +
                "group_name ASC, " +
                "rank ASC ";
        return new CursorLoader(getContext(), StandingColumns.CONTENT_URI, null, where.sel(), where.args(), orderBy);
    }

    @Override
    public void saveItemsList(List<Standing> list) {
        new DatabaseHelper<>(getContentResolver(), StandingColumns.CONTENT_URI).upsert(list, null);
    }
}
