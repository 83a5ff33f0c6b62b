/*
 * Gives read and write access to locally stored pro grid selection rows through a ContentResolver,
 * keyed by a numeric type. getAll turns a type filter into a CursorLoader. The two store methods
 * each stamp the type plus a before or offset key onto a single row. They then build a matching
 * delete filter and pass both the filter and the row to DatabaseHelper.deleteAndUpsert.
 */
package nl.vi.feature.proselection.source;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import java.util.ArrayList;

import javax.inject.Inject;
import javax.inject.Singleton;

import nl.vi.model.db.ProGridSelection;
import nl.vi.model.db.ProGridSelectionColumns;
import nl.vi.model.db.ProGridSelectionSelection;
import nl.vi.shared.helper.DatabaseHelper;

@Singleton
public class ProSelectionDatabaseDatasource {

    private ContentResolver mContentResolver;
    private Context mContext;

    @Inject
    ProSelectionDatabaseDatasource(Context context, ContentResolver contentResolver) {
        this.mContentResolver = contentResolver;
        this.mContext = context;
    }

    /**
     * Returns a loader rather than a cursor, so the query runs under the Loader framework instead
     * of on the caller's thread. The null projection asks the provider for all columns.
     */
    Loader<Cursor> getAll(int type) {
        ProGridSelectionSelection proGridSelectionSelection = new ProGridSelectionSelection();
        proGridSelectionSelection.type(type);

        // Bookmarks (type 2) are not sorted
        if (type == 2)
            return new CursorLoader(mContext, ProGridSelectionColumns.CONTENT_URI, null, proGridSelectionSelection.sel(), proGridSelectionSelection.args(), null);
        else
            return new CursorLoader(mContext, ProGridSelectionColumns.CONTENT_URI, null, proGridSelectionSelection.sel(), proGridSelectionSelection.args(), "before DESC");
    }

    /**
     * A before of 0 is stored as Integer.MAX_VALUE, but the delete filter then matches on type
     * alone. For example, before=0 with type=1 clears every type 1 row, while before=1500 targets
     * only the type 1 row whose before is 1500.
     */
    void storeProGridSelection(long before, int type, ProGridSelection proGridSelection) {
        proGridSelection.before = before == 0 ? Integer.MAX_VALUE : before;
        proGridSelection.type = type;

        ArrayList<ProGridSelection> proGridSelections = new ArrayList<>();
        proGridSelections.add(proGridSelection);

        ProGridSelectionSelection where = new ProGridSelectionSelection();
        where.type(type);
        if (before != 0) {
            where.and();
            where.before(proGridSelection.before);
        }

        //Delete the old and insert new one to avoid duplicates
        DatabaseHelper<ProGridSelection> databaseHelper = new DatabaseHelper<>(mContentResolver, ProGridSelectionColumns.CONTENT_URI);
        databaseHelper.deleteAndUpsert(where, proGridSelections);
    }

    /**
     * Follows the same steps as storeProGridSelection but keys on offset, which is stored
     * unchanged. Offset 0 filters on type alone, while any other offset also matches that exact
     * offset.
     */
    void storeProGridSelectionBookmarks(int offset, int type, ProGridSelection proGridSelection) {
        proGridSelection.offset = offset;
        proGridSelection.type = type;

        ArrayList<ProGridSelection> proGridSelections = new ArrayList<>();
        proGridSelections.add(proGridSelection);

        ProGridSelectionSelection where = new ProGridSelectionSelection();
        where.type(type);
        if (offset != 0) {
            where.and();
            where.offset(proGridSelection.offset);
        }

        //Delete the old and insert new one to avoid duplicates
        DatabaseHelper<ProGridSelection> databaseHelper = new DatabaseHelper<>(mContentResolver, ProGridSelectionColumns.CONTENT_URI);
        databaseHelper.deleteAndUpsert(where, proGridSelections);
    }

}
