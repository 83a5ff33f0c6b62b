/*
 * Builds a CursorLoader that reads one player's career items from the local content provider, and
 * writes lists of them back through DatabaseHelper. The query only runs when the caller starts the
 * returned loader.
 */
package nl.vi.feature.stats.source.operation.careeritem;

import android.content.ContentResolver;
import android.content.Context;

import androidx.loader.content.CursorLoader;

import java.util.List;

import nl.vi.model.db.CareerItem;
import nl.vi.model.db.CareerItemColumns;
import nl.vi.model.db.CareerItemSelection;
import nl.vi.shared.helper.DatabaseHelper;
import nl.vi.shared.helper.operation.BaseDbOperation;
import nl.vi.shared.helper.query.args.ArgsListForId;

public class CareerItemDbOperation extends BaseDbOperation<CareerItem, ArgsListForId<CareerItem>> implements CareerItemOperation<CursorLoader> {

    public CareerItemDbOperation(final Context context, final ContentResolver contentResolver) {
        super(context, contentResolver);
    }

    @Override
    public CursorLoader getAll(final ArgsListForId<CareerItem> args) {
        final CareerItemSelection careerItemSelection = new CareerItemSelection();
        // Limits rows to the player id carried in the args; sel() and args() below supply the
        // matching clause and its bound values.
        careerItemSelection.playerId(args.getId());

        // A null projection returns every column. Rows are grouped by type, and within each type
        // the highest sort_order comes first.
        return new CursorLoader(
                getContext(),
                CareerItemColumns.CONTENT_URI,
                null,
                careerItemSelection.sel(),
                careerItemSelection.args(),
                "career_item.type, career_item.sort_order DESC"
        );
    }

    @Override
    public void saveItemsList(final List<CareerItem> items) {
        // The whole list goes to the career item URI in a single upsert call.
        new DatabaseHelper<>(getContentResolver(), CareerItemColumns.CONTENT_URI).upsert(items, null);
    }
}
