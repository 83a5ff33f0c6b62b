/*
 * Builds WHERE clauses for competition section queries and runs them through a ContentResolver.
 * Each filter method adds a condition on a column qualified with the table name and returns this,
 * so calls chain. query hands the base class's sel and args to the resolver and wraps the result
 * in a CompetitionSectionCursor. The acquire method draws from a pool of up to a hundred
 * instances, and release puts one back, so a selection must not be kept after it is released.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import androidx.core.util.Pools;

import nl.fenralix.datalayerlib.database.base.AbstractSelection;

public class CompetitionSectionSelection extends AbstractSelection<CompetitionSectionSelection> {
    /**
     * Holds at most a hundred idle selections.
     */
    private static final Pools.Pool<CompetitionSectionSelection> POOL = new Pools.SimplePool<CompetitionSectionSelection>(100);

    /**
     * Starts as the section content URI; setUri can point one instance elsewhere until it is
     * reacquired.
     */
    private Uri uri = CompetitionSectionColumns.CONTENT_URI;

    public CompetitionSectionSelection() {
        super();
    }

    public CompetitionSectionSelection(String args) {
        super(args);
    }

    public CompetitionSectionSelection(CompetitionSectionSelection selection) {
        super(selection);
    }

    /**
     * The clause and the uri field are reset on reuse, so whatever setUri last set is not kept.
     */
    public static CompetitionSectionSelection acquire() {
        CompetitionSectionSelection result = POOL.acquire();

        if (result == null) {
            result = new CompetitionSectionSelection();
        } else {
            // Without this reset, filters left by the previous user would narrow the next query.
            result.initialize("", null);
            result.uri = CompetitionSectionColumns.CONTENT_URI;
        }

        return result;
    }

    @Override
    public void release() {
        // Base state is released before the instance becomes available to other callers.
        super.release();
        POOL.release(this);
    }

    @Override
    public CompetitionSectionSelection setTableName(String tableName) {
        return super.setTableName(tableName);
    }

    protected String getTableName() {
        // Passes "competition_section." to the base class as the table prefix, so that a filter on
        // title, for example, names competition_section.title.
        return super.getTableName("competition_section.");
    }

    public CompetitionSectionSelection setUri(Uri value) {
        uri = value;
        return this;
    }

    @Override
    public Uri uri() {
        return uri;
    }

    public CompetitionSectionCursor query(ContentResolver resolver, String[] projection, String sortOrder) {
        Cursor result = resolver.query(uri(), projection, sel(), args(), sortOrder);

        // ContentResolver.query can return null, and the null is passed on, so callers must check
        // it before use.
        if (result == null) {
            return null;
        }

        // The new cursor is given this selection object.
        return new CompetitionSectionCursor(result, this);
    }

    public CompetitionSectionCursor query(ContentResolver resolver, String[] projection) {
        return query(resolver, projection, null);
    }

    public CompetitionSectionCursor query(ContentResolver resolver) {
        // Asks for the full column set and passes no sort order.
        return query(resolver, CompetitionSectionColumns.FULL_PROJECTION, null);
    }

    @Override
    public CompetitionSectionSelection _id(long... value) {
        // Primitive longs are boxed with toObjectArray because the base add methods take object
        // arrays.
        addEquals(getTableName() + "_id", toObjectArray(value));
        return this;
    }

    public CompetitionSectionSelection title(String... value) {
        addEquals(getTableName() + "title", value);
        return this;
    }

    public CompetitionSectionSelection titleNot(String... value) {
        addNotEquals(getTableName() + "title", value);
        return this;
    }

    public CompetitionSectionSelection titleLike(String... value) {
        addLike(getTableName() + "title", value);
        return this;
    }

    public CompetitionSectionSelection showSubtitle(boolean... value) {
        // Booleans are boxed the same way before the condition is added.
        addEquals(getTableName() + "show_subtitle", toObjectArray(value));
        return this;
    }

    public CompetitionSectionSelection showSubtitleNot(boolean... value) {
        addNotEquals(getTableName() + "show_subtitle", toObjectArray(value));
        return this;
    }

    public CompetitionSectionSelection showSubheader(boolean... value) {
        addEquals(getTableName() + "show_subheader", toObjectArray(value));
        return this;
    }

    public CompetitionSectionSelection showSubheaderNot(boolean... value) {
        addNotEquals(getTableName() + "show_subheader", toObjectArray(value));
        return this;
    }

    public CompetitionSectionSelection sortOrder(int... value) {
        // Sort order values are boxed ints, compared as equals on the column.
        addEquals(getTableName() + "sort_order", toObjectArray(value));
        return this;
    }

    public CompetitionSectionSelection sortOrderNot(int... value) {
        addNotEquals(getTableName() + "sort_order", toObjectArray(value));
        return this;
    }

    public CompetitionSectionSelection view(String... value) {
        addEquals(getTableName() + "view", value);
        return this;
    }

    public CompetitionSectionSelection viewNot(String... value) {
        addNotEquals(getTableName() + "view", value);
        return this;
    }

    public CompetitionSectionSelection viewLike(String... value) {
        addLike(getTableName() + "view", value);
        return this;
    }
}
