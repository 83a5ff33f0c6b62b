/*
 * Builds WHERE conditions for the repository table on top of AbstractSelection. Each filter method
 * adds a condition on a table-qualified column and returns this for chaining. query then runs the
 * built selection against the selection's URI and wraps the result in RepositoryCursor. Instances
 * can be reused through acquire and release, with up to 100 kept in the pool.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import androidx.core.util.Pools;

import nl.fenralix.datalayerlib.database.base.AbstractSelection;

public class RepositorySelection extends AbstractSelection<RepositorySelection> {

    public RepositorySelection() {
    }


    public RepositorySelection(String tableName) {
        super(tableName);
    }


    public RepositorySelection(RepositorySelection selection) {
        super(selection);
    }

    /**
     * A pooled instance is reinitialised, and its URI is reset because setUri may have changed it.
     * A new instance gets CONTENT_URI from the field initializer.
     */
    public static RepositorySelection acquire() {
        RepositorySelection selection = POOL.acquire();
        if (selection == null) {
            return new RepositorySelection();
        } else {
            selection.initialize("", null);
            selection.uri = RepositoryColumns.CONTENT_URI;
            return selection;
        }
    }

    private static final Pools.Pool<RepositorySelection> POOL = new Pools.SimplePool<>(100);

    @Override
    public void release() {
        super.release();
        // SimplePool throws IllegalStateException on a second release of the same instance, and a
        // full pool drops the instance.
        POOL.release(this);
    }


    @Override
    public RepositorySelection setTableName(String name) {
        return (RepositorySelection) super.setTableName(name);
    }


    /**
     * Passes "repository." to the base class as the default prefix, and each filter method
     * prepends the result to its column name.
     */
    protected String getTableName() {
        return super.getTableName(RepositoryColumns.TABLE_NAME + ".");
    }

    private Uri uri = RepositoryColumns.CONTENT_URI;


    public RepositorySelection setUri(Uri uri) {
        this.uri = uri;
        return this;
    }

    @Override
    public Uri uri() {
        return uri;
    }


    public RepositoryCursor query(ContentResolver resolver,
                                  String[] projection,
                                  String orderBy) {
        Cursor c = resolver.query(uri(), projection, sel(), args(), orderBy);
        // The provider may return a null cursor, in which case null is returned, so callers must
        // check for it.
        return c == null ? null : new RepositoryCursor(c, this);
    }

    public RepositoryCursor query(ContentResolver resolver, String[] projection) {
        return query(resolver, projection, null);
    }


    public RepositoryCursor query(ContentResolver resolver) {
        return query(resolver, RepositoryColumns.FULL_PROJECTION, null);
    }


    @Override
    public RepositorySelection _id(long... value) {
        // This filters the local _id key, while id() filters the separate id column. toObjectArray
        // boxes the long values for the base class.
        addEquals(getTableName() + RepositoryColumns._ID, toObjectArray(value));
        return this;
    }


    public RepositorySelection id(long... value) {
        addEquals(getTableName() + RepositoryColumns.ID, toObjectArray(value));
        return this;
    }


    public RepositorySelection idNot(long... value) {
        addNotEquals(getTableName() + RepositoryColumns.ID, toObjectArray(value));
        return this;
    }


    public RepositorySelection name(String... value) {
        addEquals(getTableName() + RepositoryColumns.NAME, value);
        return this;
    }


    public RepositorySelection nameNot(String... value) {
        addNotEquals(getTableName() + RepositoryColumns.NAME, value);
        return this;
    }


    /**
     * The values go to addLike unchanged.
     */
    public RepositorySelection nameLike(String... value) {
        addLike(getTableName() + RepositoryColumns.NAME, value);
        return this;
    }


    public RepositorySelection description(String... value) {
        addEquals(getTableName() + RepositoryColumns.DESCRIPTION, value);
        return this;
    }


    public RepositorySelection descriptionNot(String... value) {
        addNotEquals(getTableName() + RepositoryColumns.DESCRIPTION, value);
        return this;
    }


    public RepositorySelection descriptionLike(String... value) {
        addLike(getTableName() + RepositoryColumns.DESCRIPTION, value);
        return this;
    }
}
