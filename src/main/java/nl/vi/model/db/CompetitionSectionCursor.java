/*
 * Reads competition section rows from a wrapped Cursor into CompetitionSection objects. Every
 * column name is built as prefix plus column, so the same reader works on result sets whose
 * columns carry a prefix; the prefix is empty unless one is given. fromCursor maps the current
 * row, get first moves to a given position, and getAll walks every row; both close the cursor when
 * autolock is true. The competitions column holds JSON, and Gson parses it into Competition
 * objects.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import nl.fenralix.datalayerlib.database.base.AbstractCursor;
import nl.vi.shared.db.helpers.GsonHelper;

public class CompetitionSectionCursor extends AbstractCursor<CompetitionSection> {
    /**
     * The type token keeps the element type for Gson. Parsing into a bare ArrayList would give
     * Gson's map objects instead of Competition.
     */
    private static final TypeToken<ArrayList<Competition>> TYPE_TOKEN_competitions = new TypeToken<ArrayList<Competition>>() {};
    private CompetitionSectionSelection selection;
    /**
     * With prefix "cs_", for example, the title is read from column "cs_title".
     */
    private String prefix = "";

    public CompetitionSectionCursor(Cursor cursor) {
        super(cursor);
    }

    public CompetitionSectionCursor(Cursor cursor, String prefix) {
        super(cursor);

        this.prefix = prefix;
    }

    public CompetitionSectionCursor(Cursor cursor, CompetitionSectionSelection selection) {
        super(cursor);

        this.selection = selection;
    }

    public String getTitleVal() {
        return getStringOrNull(prefix + "title");
    }

    public boolean getShowSubtitleVal() {
        return getBooleanOrNull(prefix + "show_subtitle");
    }

    public boolean getShowSubheaderVal() {
        return getBooleanOrNull(prefix + "show_subheader");
    }

    /**
     * Parsed with the typed token, so Gson yields Competition objects, as in fromCursor. An empty
     * or null column gives null.
     */
    public ArrayList getCompetitionsVal() {
        String json = getStringOrNull(prefix + "competitions");

        if (json != null && json.length() > 0) {
            return GsonHelper.getInstance().fromJson(json, TYPE_TOKEN_competitions.getType());
        } else {
            return null;
        }
    }

    public int getSortOrderVal() {
        return getIntOrNull(prefix + "sort_order");
    }

    public String getViewVal() {
        return getStringOrNull(prefix + "view");
    }

    public CompetitionSection get() {
        // Reads the row the cursor is already on and never closes it.
        return get(null, getPosition(), false, 0);
    }

    public CompetitionSection get(ContentResolver cr, int position) {
        return get(cr, position, 1);
    }

    public CompetitionSection get(ContentResolver cr, int position, int flags) {
        return get(cr, position, false, flags);
    }

    public CompetitionSection get(ContentResolver cr, int position, boolean autolock, int flags) {
        Cursor cursor = getWrappedCursor();

        CompetitionSection skeleton = null;

        // An out-of-range position leaves the result null.
        if (cursor.moveToPosition(position)) {
            skeleton = fromCursor();
        }

        // After this the wrapped cursor is closed, and no further get or getAll call can read from
        // it.
        if (autolock) {
            cursor.close();
        }

        return skeleton;
    }

    public ArrayList<CompetitionSection> getAll() {
        return getAll(null, false, 0);
    }

    public ArrayList<CompetitionSection> getAll(ContentResolver cr, boolean autolock) {
        return getAll(cr, autolock, 1);
    }

    public ArrayList<CompetitionSection> getAll(ContentResolver cr, boolean autolock, int flags) {
        Cursor cursor = getWrappedCursor();

        // Sized to the row count, so the list does not grow while rows are added.
        ArrayList<CompetitionSection> list = new ArrayList<CompetitionSection>(cursor.getCount());

        if (cursor.moveToFirst()) {
            do {
                // A row with _id 0 makes fromCursor return null, and that null is added as an
                // entry.
                list.add(fromCursor());
            } while (cursor.moveToNext());
        }

        if (autolock) {
            cursor.close();
        }

        return list;
    }

    protected CompetitionSection fromCursor() {
        CompetitionSection skeleton = new CompetitionSection();

        skeleton._id = getLongOrNull(prefix + "_id");

        // A row whose _id reads as 0 is treated as no section, and null is returned before any
        // other column is read.
        if (skeleton._id == 0) {
            return null;
        }

        skeleton.title = getStringOrNull(prefix + "title");
        skeleton.showSubtitle = getBooleanOrNull(prefix + "show_subtitle");
        skeleton.showSubheader = getBooleanOrNull(prefix + "show_subheader");

        final String skeleton_competitionsJson = getStringOrNull(prefix + "competitions");

        if (skeleton_competitionsJson != null) {
            skeleton.competitions = GsonHelper.getInstance().fromJson(skeleton_competitionsJson, TYPE_TOKEN_competitions.getType());
        }

        skeleton.sortOrder = getIntOrNull(prefix + "sort_order");
        skeleton.view = getStringOrNull(prefix + "view");

        return skeleton;
    }
}
