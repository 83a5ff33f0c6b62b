/*
 * Loads and stores match events through the content provider. getAll builds a CursorLoader over
 * one match's events, ordered by sort_order. saveItemsList upserts a batch under the same content
 * URI, so saved rows are what later loads query.
 */
package nl.vi.feature.stats.source.operation.matchevent;

import android.content.ContentResolver;
import android.content.Context;

import androidx.loader.content.CursorLoader;

import java.util.List;

import nl.vi.model.db.MatchEvent;
import nl.vi.model.db.MatchEventColumns;
import nl.vi.model.db.MatchEventSelection;
import nl.vi.shared.helper.DatabaseHelper;
import nl.vi.shared.helper.operation.BaseDbOperation;
import nl.vi.shared.helper.query.args.ArgsListForId;

public class MatchEventDbOperation extends BaseDbOperation<MatchEvent, ArgsListForId<MatchEvent>>
        implements MatchEventOperation<CursorLoader> {

    public MatchEventDbOperation(Context context, ContentResolver contentResolver) {
        super(context, contentResolver);
    }

    @Override
    public CursorLoader getAll(ArgsListForId<MatchEvent> args) {
        MatchEventSelection selection = new MatchEventSelection();
        // Filters on the match id from the args, so only that match's events are loaded.
        selection.matchId(args.getId());

        // A null projection requests all columns. The sort string goes to the provider verbatim,
        // so sort_order must be a real column name there.
        return new CursorLoader(getContext(), MatchEventColumns.CONTENT_URI, null, selection.sel(), selection.args(),
                "sort_order ASC");
    }

    @Override
    public void saveItemsList(List<MatchEvent> items) {
        // A new helper is created per save, bound to the match event URI that getAll reads.
        DatabaseHelper<MatchEvent> dbHelper = new DatabaseHelper<>(getContentResolver(), MatchEventColumns.CONTENT_URI);
        dbHelper.upsert(items, null);
    }
}
