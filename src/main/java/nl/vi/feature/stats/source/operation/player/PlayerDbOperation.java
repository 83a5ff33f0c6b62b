/*
 * Loads and stores players through the content provider. getAll builds a CursorLoader selecting a
 * single player row by id. saveItemsList upserts a batch under the same player content URI.
 */
package nl.vi.feature.stats.source.operation.player;

import android.content.ContentResolver;
import android.content.Context;

import androidx.loader.content.CursorLoader;

import java.util.List;

import nl.vi.model.db.Player;
import nl.vi.model.db.PlayerColumns;
import nl.vi.model.db.PlayerSelection;
import nl.vi.shared.helper.DatabaseHelper;
import nl.vi.shared.helper.operation.BaseDbOperation;
import nl.vi.shared.helper.query.args.ArgsObjectById;

public class PlayerDbOperation extends BaseDbOperation<Player, ArgsObjectById<Player>>
        implements PlayerOperation<CursorLoader> {

    public PlayerDbOperation(Context context, ContentResolver contentResolver) {
        super(context, contentResolver);
    }

    @Override
    public CursorLoader getAll(ArgsObjectById<Player> args) {
        PlayerSelection selection = new PlayerSelection();
        // Selects on the row id, so at most the rows with that id come back. With unique ids, that
        // is one player or none.
        selection.id(args.getId());

        // A null projection returns all columns, and a null sort order leaves ordering to the
        // provider.
        return new CursorLoader(getContext(), PlayerColumns.CONTENT_URI, null, selection.sel(), selection.args(), null);
    }

    @Override
    public void saveItemsList(List<Player> items) {
        // A new helper is created per save, bound to the player URI that getAll reads.
        DatabaseHelper<Player> dbHelper = new DatabaseHelper<>(getContentResolver(), PlayerColumns.CONTENT_URI);
        dbHelper.upsert(items, null);
    }
}
