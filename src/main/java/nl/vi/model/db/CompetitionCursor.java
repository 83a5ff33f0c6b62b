/*
 * Wraps a database cursor and reads rows back into Competition entities, the reverse of
 * CompetitionContentValues: string columns are read directly and the tournaments column is parsed
 * from JSON. An optional prefix is put in front of every column name, so rows from an aliased
 * projection can be read. get reads one row by position and getAll walks every row from the first.
 * Both build entities through fromCursor and close the wrapped cursor only when asked.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

import nl.fenralix.datalayerlib.database.base.AbstractCursor;
import nl.vi.shared.db.helpers.GsonHelper;

public class CompetitionCursor extends AbstractCursor<Competition> {
    private CompetitionSelection selection;
    /**
     * Defaults to empty, so plain column names are used; with prefix "c_" the name column is
     * looked up as "c_name".
     */
    private String prefix = "";

    /**
     * The anonymous subclass keeps the generic element type at runtime, which Gson needs in order
     * to build Tournament objects instead of generic maps.
     */
    @SuppressWarnings("TypeParameterExplicitlyExtendsObject")
    private static final TypeToken<List<Tournament>> TYPE_TOKEN_tournaments = new TypeToken<List<Tournament>>() {
    };

    public CompetitionCursor(Cursor cursor) {
        super(cursor);
    }

    @SuppressWarnings("WeakerAccess")
    public CompetitionCursor(Cursor cursor, String prefix) {
        super(cursor);
        this.prefix = prefix;
    }

    public CompetitionCursor(Cursor cursor, CompetitionSelection selection) {
        super(cursor);
        this.selection = selection;
    }

    /**
     * Value of the "id" string column.
     */
    public String getIdVal() {
        return getStringOrNull(prefix + "id");
    }

    /**
     * Value of the "name" string column.
     */
    public String getNameVal() {
        return getStringOrNull(prefix + "name");
    }

    /**
     * Value of the "country" string column.
     */
    public String getCountryVal() {
        return getStringOrNull(prefix + "country");
    }

    /**
     * Value of the "country_code" string column.
     */
    public String getCountryCodeVal() {
        return getStringOrNull(prefix + "country_code");
    }

    /**
     * Value of the "type" string column.
     */
    public String getTypeVal() {
        return getStringOrNull(prefix + "type");
    }

    /**
     * Parses with the element type token, so JSON objects come back as Tournament instances, as
     * in fromCursor. Null or empty text returns null.
     */
    @SuppressWarnings("unchecked")
    public List getTournamentsVal() {
        String json = getStringOrNull(prefix + "tournaments");
        if (json != null && json.length() > 0) {
            return GsonHelper.getInstance().fromJson(json, TYPE_TOKEN_tournaments.getType());
        } else {
            return null;
        }
    }

    /**
     * Reads the row the cursor already points at, with no resolver and without closing.
     */
    public Competition get() {
        return get(null, getPosition(), false, 0);
    }

    public Competition get(ContentResolver contentResolver, int position) {
        return get(contentResolver, position, 1);
    }

    public Competition get(ContentResolver contentResolver, int position, int relatedDepth) {
        return get(contentResolver, position, false, relatedDepth);
    }

    /**
     * Returns null when the position is out of range or the row's _id is 0. With close set, the
     * wrapped cursor is closed after reading, so the wrapper can't be read again.
     */
    public Competition get(ContentResolver contentResolver, int position, boolean close, int relatedDepth) {
        Competition result = null;
        Cursor cursor = getWrappedCursor();
        if (cursor.moveToPosition(position)) {
            result = fromCursor();
        }
        if (close) {
            cursor.close();
        }
        return result;
    }

    public ArrayList<Competition> getAll() {
        return getAll(null, false, 0);
    }

    public ArrayList<Competition> getAll(ContentResolver contentResolver, boolean close) {
        return getAll(contentResolver, close, 1);
    }

    /**
     * The list is presized to the row count and filled from the first row onward. An empty cursor
     * gives an empty list, and rows that fromCursor rejects appear as null elements: three rows
     * with the second's _id at 0 yield [entity, null, entity].
     */
    public ArrayList<Competition> getAll(ContentResolver contentResolver, boolean close, int relatedDepth) {
        Cursor cursor = getWrappedCursor();
        ArrayList<Competition> items = new ArrayList<>(cursor.getCount());
        if (cursor.moveToFirst()) {
            while (true) {
                items.add(fromCursor());
                if (!cursor.moveToNext()) {
                    break;
                }
            }
        }
        if (close) {
            cursor.close();
        }
        return items;
    }

    /**
     * A zero _id is treated as no record and yields null before any other column is read.
     */
    @SuppressWarnings("unchecked")
    protected Competition fromCursor() {
        Competition entity = new Competition();
        entity._id = getLongOrNull(prefix + "_id");
        if (entity._id == 0) {
            return null;
        }

        entity.id = getStringOrNull(prefix + "id");
        entity.name = getStringOrNull(prefix + "name");
        entity.country = getStringOrNull(prefix + "country");
        entity.countryCode = getStringOrNull(prefix + "country_code");
        entity.type = getStringOrNull(prefix + "type");
        // Unlike getTournamentsVal, only a null value is skipped here; empty text still goes to
        // the parser.
        String tournamentsDbValue = getStringOrNull(prefix + "tournaments");
        if (tournamentsDbValue != null) {
            entity.tournaments = GsonHelper.getInstance().fromJson(tournamentsDbValue, TYPE_TOKEN_tournaments.getType());
        }
        return entity;
    }
}
