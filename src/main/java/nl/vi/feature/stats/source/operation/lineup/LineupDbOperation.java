/*
 * Reads and writes lineup rows through the content provider. getAll builds a CursorLoader over the
 * lineup URI limited to one match id, and saveItemsList upserts a whole list into that same URI,
 * so the rows it saves are the ones a later load returns.
 */
package nl.vi.feature.stats.source.operation.lineup;

import android.content.ContentResolver;
import android.content.Context;

import androidx.loader.content.CursorLoader;

import java.util.List;

import nl.vi.model.db.Lineup;
import nl.vi.model.db.LineupColumns;
import nl.vi.model.db.LineupSelection;
import nl.vi.shared.helper.DatabaseHelper;
import nl.vi.shared.helper.operation.BaseDbOperation;
import nl.vi.shared.helper.query.args.ArgsListForId;

public class LineupDbOperation extends BaseDbOperation<Lineup, ArgsListForId<Lineup>> implements LineupOperation<CursorLoader> {

    public LineupDbOperation(Context context, ContentResolver contentResolver) {
        super(context, contentResolver);
    }

    @Override
    public CursorLoader getAll(ArgsListForId<Lineup> args) {
        // Only the match id from the args filters rows, and the loader sorts them by the
        // sort_order column.
        LineupSelection sel = new LineupSelection().matchId(args.getId());

        return new CursorLoader(getContext(),
                LineupColumns.CONTENT_URI, null, sel.sel(), sel.args(), "sort_order");
    }

    @Override
    public void saveItemsList(List<Lineup> list) {
        new DatabaseHelper<>(getContentResolver(), LineupColumns.CONTENT_URI).upsert(list, null);
    }

}
