/*
 * Builds WHERE clauses for competition queries against the competition_v2 table and runs them
 * through a ContentResolver. Each filter adds an equals, not-equals or like condition on a
 * table-qualified column and returns this for chaining. query passes the accumulated clause and
 * arguments to the resolver and wraps the result in a CompetitionCursor. The acquire method draws
 * from a pool of up to a hundred instances and resets the clause and URI of a reused one. release
 * returns an instance to the pool, so it must not be used after that.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import androidx.core.util.Pools;

import nl.fenralix.datalayerlib.database.base.AbstractSelection;

public class CompetitionSelection extends AbstractSelection<CompetitionSelection> {
    /**
     * Holds at most a hundred idle selections.
     */
    private static final Pools.Pool<CompetitionSelection> POOL = new Pools.SimplePool<CompetitionSelection>(100);

    /**
     * Defaults to the competition content URI; setUri can change it for this instance until it is
     * reacquired.
     */
    private Uri uri = CompetitionColumns.CONTENT_URI;

    public CompetitionSelection() {
        super();
    }

    public CompetitionSelection(String args) {
        super(args);
    }

    public CompetitionSelection(CompetitionSelection selection) {
        super(selection);
    }

    /**
     * Clears the clause of a reused instance so earlier conditions do not carry over. The uri
     * field is reset too.
     */
    public static CompetitionSelection acquire() {
        CompetitionSelection result = POOL.acquire();

        if (result == null) {
            result = new CompetitionSelection();
        } else {
            // Without this reset, a reused selection would still carry the previous caller's
            // filters.
            result.initialize("", null);
            result.uri = CompetitionColumns.CONTENT_URI;
        }

        return result;
    }

    @Override
    public void release() {
        super.release();
        // Base state is released before the instance can be handed to another caller.
        POOL.release(this);
    }

    @Override
    public CompetitionSelection setTableName(String tableName) {
        return super.setTableName(tableName);
    }

    protected String getTableName() {
        // Passes "competition_v2." to the base class as the column prefix, so that a filter on
        // name, for example, names competition_v2.name.
        return super.getTableName("competition_v2.");
    }

    public CompetitionSelection setUri(Uri value) {
        uri = value;
        return this;
    }

    @Override
    public Uri uri() {
        return uri;
    }

    public CompetitionCursor query(ContentResolver resolver, String[] projection, String sortOrder) {
        Cursor result = resolver.query(uri(), projection, sel(), args(), sortOrder);

        // The resolver can return null, and so can this method; callers must check.
        if (result == null) {
            return null;
        }

        // The new cursor is given this selection object.
        return new CompetitionCursor(result, this);
    }

    public CompetitionCursor query(ContentResolver resolver, String[] projection) {
        return query(resolver, projection, null);
    }

    public CompetitionCursor query(ContentResolver resolver) {
        // Uses the full column set with no sort order.
        return query(resolver, CompetitionColumns.FULL_PROJECTION, null);
    }

    @Override
    public CompetitionSelection _id(long... value) {
        // Filters on the numeric row key, boxing the longs for the base method.
        addEquals(getTableName() + "_id", toObjectArray(value));
        return this;
    }

    public CompetitionSelection id(String... value) {
        // Filters on the string id column, which is a separate column from the numeric _id above.
        addEquals(getTableName() + "id", value);
        return this;
    }

    public CompetitionSelection idNot(String... value) {
        addNotEquals(getTableName() + "id", value);
        return this;
    }

    public CompetitionSelection idLike(String... value) {
        // The values are passed to the base class's like condition exactly as given.
        addLike(getTableName() + "id", value);
        return this;
    }

    public CompetitionSelection name(String... value) {
        addEquals(getTableName() + "name", value);
        return this;
    }

    public CompetitionSelection nameNot(String... value) {
        addNotEquals(getTableName() + "name", value);
        return this;
    }

    public CompetitionSelection nameLike(String... value) {
        addLike(getTableName() + "name", value);
        return this;
    }

    public CompetitionSelection country(String... value) {
        addEquals(getTableName() + "country", value);
        return this;
    }

    public CompetitionSelection countryNot(String... value) {
        addNotEquals(getTableName() + "country", value);
        return this;
    }

    public CompetitionSelection countryLike(String... value) {
        addLike(getTableName() + "country", value);
        return this;
    }

    public CompetitionSelection countryCode(String... value) {
        // country_code is its own column, separate from the country filters above.
        addEquals(getTableName() + "country_code", value);
        return this;
    }

    public CompetitionSelection countryCodeNot(String... value) {
        addNotEquals(getTableName() + "country_code", value);
        return this;
    }

    public CompetitionSelection countryCodeLike(String... value) {
        addLike(getTableName() + "country_code", value);
        return this;
    }

    public CompetitionSelection type(String... value) {
        // Filters the raw type text; isDomesticLeague in CompetitionSkeleton tests this same
        // field.
        addEquals(getTableName() + "type", value);
        return this;
    }

    public CompetitionSelection typeNot(String... value) {
        addNotEquals(getTableName() + "type", value);
        return this;
    }

    public CompetitionSelection typeLike(String... value) {
        addLike(getTableName() + "type", value);
        return this;
    }
}
