/*
 * Wraps a Cursor over news_selection rows and builds NewsSelection objects from them, decoding the
 * JSON text columns with GsonHelper. Every column name is read with prefix in front of it, so the
 * same class can read rows whose columns are aliased. get moves to a single position and reads it,
 * and getAll walks every row from the first. fromCursor builds one object from whatever row the
 * wrapped cursor is on.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import nl.fenralix.datalayerlib.database.base.AbstractCursor;
import nl.vi.shared.db.helpers.GsonHelper;

public class NewsSelectionCursor extends AbstractCursor<NewsSelection> {
    /**
     * Empty by default. When set, it must equal the alias prefix used in the query, e.g. "ns_" so
     * that ID is read from "ns_id".
     */
    private String prefix = "";
    private NewsSelectionSelection selection;

    public NewsSelectionCursor(Cursor cursor) {
        super(cursor);
    }

    public NewsSelectionCursor(Cursor cursor, String prefix) {
        super(cursor);
        this.prefix = prefix;
    }

    public NewsSelectionCursor(Cursor cursor, NewsSelectionSelection selection) {
        super(cursor);
        this.selection = selection;
    }

    public long getIdVal() {
        return getLongOrNull(prefix + NewsSelectionColumns.ID);
    }

    /**
     * NULL and empty text both give null. With the typed token, Gson returns Article objects, as
     * in fromCursor.
     */
    public List getListVal() {
        // Both NULL and empty text give null here, while fromCursor passes empty text on to Gson.
        String temp = getStringOrNull(prefix + NewsSelectionColumns.LIST);
        if (temp != null && temp.length() > 0) {
            return GsonHelper.getInstance().fromJson(temp, TYPE_TOKEN_list.getType());
        } else {
            return null;
        }
    }

    public List getMatchesVal() {
        // Works like getListVal, but with the Match element type.
        String temp = getStringOrNull(prefix + NewsSelectionColumns.MATCHES);
        if (temp != null && temp.length() > 0) {
            return GsonHelper.getInstance().fromJson(temp, TYPE_TOKEN_matches.getType());
        } else {
            return null;
        }
    }

    public Archive getArchiveVal() {
        String temp = getStringOrNull(prefix + NewsSelectionColumns.ARCHIVE);
        // Works like getListVal, with Archive as the target class.
        if (temp != null && temp.length() > 0) {
            return GsonHelper.getInstance().fromJson(temp, Archive.class);
        } else {
            return null;
        }
    }

    public NewsSelection get() {
        // Reads the row at the current position without moving the cursor. Depth is 0 and no
        // resolver is given.
        return get(null, getPosition(), false, 0);
    }

    public NewsSelection get(ContentResolver contentResolver, int position) {
        return get(contentResolver, position, 1);
    }

    public NewsSelection get(ContentResolver contentResolver, int position, int depth) {
        return get(contentResolver, position, false, depth);
    }

    public NewsSelection get(ContentResolver contentResolver, int position, boolean closeCursor, int depth) {
        NewsSelection newsSelection = null;
        Cursor cursor = getWrappedCursor();

        // If the position is out of range, moveToPosition returns false and the result is null. An
        // exception is not thrown for this.
        if (cursor.moveToPosition(position)) {
            newsSelection = fromCursor();
        }

        // Once the wrapped cursor is closed, later reads through this wrapper fail, so only pass
        // true on the last use.
        if (closeCursor) {
            cursor.close();
        }
        return newsSelection;
    }

    public ArrayList<NewsSelection> getAll() {
        return getAll(null, false, 0);
    }

    public ArrayList<NewsSelection> getAll(ContentResolver contentResolver, boolean closeCursor) {
        return getAll(contentResolver, closeCursor, 1);
    }

    public ArrayList<NewsSelection> getAll(ContentResolver contentResolver, boolean closeCursor, int depth) {
        ArrayList<NewsSelection> newsSelectionList;
        Cursor cursor = getWrappedCursor();

        // getCount only sizes the list. fromCursor returns null for a row whose _id is 0, and such
        // nulls are still added to the list.
        newsSelectionList = new ArrayList<NewsSelection>(cursor.getCount());

        if (cursor.moveToFirst()) {
            do {
                newsSelectionList.add(fromCursor());
            } while (cursor.moveToNext());
        }

        if (closeCursor) {
            cursor.close();
        }

        return newsSelectionList;
    }

    /**
     * Generic types are erased at runtime, so these tokens give Gson the element type. list then
     * decodes into Article objects and matches into Match objects, not into generic maps.
     */
    private static final TypeToken<List<Article>> TYPE_TOKEN_list = new TypeToken<List<Article>>() {
    };
    private static final TypeToken<List<Match>> TYPE_TOKEN_matches = new TypeToken<List<Match>>() {
    };
    private static final TypeToken<Archive> TYPE_TOKEN_archive = new TypeToken<Archive>() {
    };

    /**
     * Reads the current row. An _id of 0 is treated as "no row", and in that case null is returned
     * before any other column is decoded. The JSON columns are skipped only when they are NULL.
     */
    protected NewsSelection fromCursor() {
        NewsSelection retVal = null;
        if ((retVal = new NewsSelection()) != null) {

            retVal._id = getLongOrNull(prefix + NewsSelectionColumns._ID);
            if (retVal._id == 0) {
                return null;
            }
            retVal.id = getLongOrNull(prefix + NewsSelectionColumns.ID);
            String temp_list = getStringOrNull(prefix + NewsSelectionColumns.LIST);
            if (temp_list != null) {
                retVal.list = GsonHelper.getInstance().fromJson(temp_list, TYPE_TOKEN_list.getType());
            }
            String temp_matches = getStringOrNull(prefix + NewsSelectionColumns.MATCHES);
            if (temp_matches != null) {
                retVal.matches = GsonHelper.getInstance().fromJson(temp_matches, TYPE_TOKEN_matches.getType());
            }
            String temp_archive = getStringOrNull(prefix + NewsSelectionColumns.ARCHIVE);
            if (temp_archive != null) {
                retVal.archive = GsonHelper.getInstance().fromJson(temp_archive, TYPE_TOKEN_archive.getType());
            }
        }

        return retVal;
    }
}
