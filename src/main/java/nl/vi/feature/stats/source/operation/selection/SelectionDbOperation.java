/*
 * Reads and stores a team's squad in the local database. getAll returns a CursorLoader over
 * selection rows whose team id matches the args id, and saveItemsList upserts Selection rows
 * through DatabaseHelper at the same content URI.
 */
package nl.vi.feature.stats.source.operation.selection;

import android.content.ContentResolver;
import android.content.Context;

import androidx.loader.content.CursorLoader;

import java.util.List;

import nl.vi.model.db.Selection;
import nl.vi.model.db.SelectionColumns;
import nl.vi.model.db.SelectionSelection;
import nl.vi.shared.helper.DatabaseHelper;
import nl.vi.shared.helper.operation.BaseDbOperation;
import nl.vi.shared.helper.query.args.ArgsListForId;

public class SelectionDbOperation extends BaseDbOperation<Selection, ArgsListForId<Selection>> implements SelectionOperation<CursorLoader> {
    public SelectionDbOperation(Context context, ContentResolver contentResolver) {
        super(context, contentResolver);
    }

    @Override
    public CursorLoader getAll(ArgsListForId<Selection> args) {
        SelectionSelection where = new SelectionSelection();
        where.teamId(args.getId());

        // Three sort keys in turn: role (player 1, coach 2, assistant coach 3), then position
        // (Attacker 1 through Goalkeeper 4), then sort_order from high to low. For example, two
        // midfield players tie on both CASE values and are split by sort_order, so the one with 5
        // comes before the one with 2.
        String orderBy =  " CASE " +
                "WHEN type = \"player\" THEN 1 " +
                "WHEN type = \"coach\" THEN 2 " +
                "WHEN type = \"assistant coach\" THEN 3 " +
                "END ASC, " +
                " CASE " +
                "WHEN position = \"Attacker\" THEN 1 " +
                "WHEN position = \"Midfielder\" THEN 2 " +
                "WHEN position = \"Defender\" THEN 3 " +
                "WHEN position = \"Goalkeeper\" THEN 4 " +
                "END ASC, " +
                "sort_order DESC";

        return new CursorLoader(getContext(), SelectionColumns.CONTENT_URI, null, where.sel(), where.args(), orderBy);
    }

    @Override
    public void saveItemsList(List<Selection> list) {
        new DatabaseHelper<>(getContentResolver(), SelectionColumns.CONTENT_URI).upsert(list, null);
    }
}
