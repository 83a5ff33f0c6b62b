/*
 * Builds filtered queries against the user content URI, with equals, not-equals and LIKE
 * conditions per text column, and runs them through a ContentResolver to get a UserCursor.
 * Instances can be recycled through a shared pool of up to 100: acquire resets a pooled one and
 * release returns it. Each filter method adds one condition through the base class and returns
 * this, so calls chain, and query hands the selection to the cursor it creates.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import androidx.core.util.Pools;

import nl.fenralix.datalayerlib.database.base.AbstractSelection;

public class UserSelection extends AbstractSelection<UserSelection> {
    /**
     * androidx SimplePool keeps at most 100 released instances; releasing when full drops the
     * instance, and releasing one already in the pool throws.
     */
    private static final Pools.Pool<UserSelection> POOL = new Pools.SimplePool<>(100);
    private Uri uri = UserColumns.CONTENT_URI;

    public UserSelection() {

    }
    public UserSelection(String initialSelection) {
        super(initialSelection);
    }

    public UserSelection(UserSelection copyFrom) {
        super(copyFrom);
    }

    /**
     * A pooled instance is cleared with an empty selection and no arguments and its URI is reset,
     * because an earlier setUri would otherwise carry over to the new user.
     */
    public static UserSelection acquire() {
        UserSelection selection = POOL.acquire();
        if(selection == null) {
            selection = new UserSelection();
        }
        else {
            selection.initialize("", null);
            selection.uri = UserColumns.CONTENT_URI;
        }

        return selection;
    }

    @Override
    public void release() {
        // The base release runs first so the instance is cleared before another caller can acquire
        // it; the caller must not use it afterwards.
        super.release();
        POOL.release(this);
    }

    @Override
    public UserSelection setTableName(String tableName) {
        return super.setTableName(tableName);
    }

    protected String getTableName() {
        // Passes the qualifier "user." to the base, whose result is prepended to every column name
        // in the filters below.
        return super.getTableName("user.");
    }

    public UserSelection setUri(Uri uri) {
        this.uri = uri;
        return this;
    }

    @Override
    public Uri uri() {
        return uri;
    }

    /**
     * Returns null when the resolver returns no cursor; otherwise the cursor carries this
     * selection.
     */
    public UserCursor query(ContentResolver contentResolver, String[] projection, String orderBy) {
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), orderBy);

        return cursor != null ? new UserCursor(cursor, this) : null;
    }
    public UserCursor query(ContentResolver contentResolver, String[] projection) {
        return query(contentResolver, projection, null);
    }

    public UserCursor query(ContentResolver contentResolver) {
        // Defaults to the full column set and the provider's ordering.
        return query(contentResolver, UserColumns.FULL_PROJECTION, null);
    }

    @Override
    public UserSelection _id(long... values) {
        // Long values are boxed into an object array because the base condition builder takes
        // objects.
        addEquals(getTableName() + "_id", toObjectArray(values));
        return this;
    }

    public UserSelection sub(String... values) {
        addEquals(getTableName() + "sub", values);
        return this;
    }

    public UserSelection subNot(String... values) {
        addNotEquals(getTableName() + "sub", values);
        return this;
    }

    /**
     * The values are passed as given, so any wildcards must already be in them.
     */
    public UserSelection subLike(String... values) {
        addLike(getTableName() + "sub", values);
        return this;
    }

    public UserSelection name(String... values) {
        addEquals(getTableName() + "name", values);
        return this;
    }

    public UserSelection nameNot(String... values) {
        addNotEquals(getTableName() + "name", values);
        return this;
    }

    public UserSelection nameLike(String... values) {
        addLike(getTableName() + "name", values);
        return this;
    }

    public UserSelection preferredUsername(String... values) {
        addEquals(getTableName() + "preferred_username", values);
        return this;
    }

    public UserSelection preferredUsernameNot(String... values) {
        addNotEquals(getTableName() + "preferred_username", values);
        return this;
    }

    public UserSelection preferredUsernameLike(String... values) {
        addLike(getTableName() + "preferred_username", values);
        return this;
    }

    public UserSelection givenName(String... values) {
        addEquals(getTableName() + "given_name", values);
        return this;
    }

    public UserSelection givenNameNot(String... values) {
        addNotEquals(getTableName() + "given_name", values);
        return this;
    }

    public UserSelection givenNameLike(String... values) {
        addLike(getTableName() + "given_name", values);
        return this;
    }

    public UserSelection familyName(String... values) {
        addEquals(getTableName() + "family_name", values);
        return this;
    }

    public UserSelection familyNameNot(String... values) {
        addNotEquals(getTableName() + "family_name", values);
        return this;
    }

    public UserSelection familyNameLike(String... values) {
        addLike(getTableName() + "family_name", values);
        return this;
    }

    public UserSelection email(String... values) {
        addEquals(getTableName() + "email", values);
        return this;
    }

    public UserSelection emailNot(String... values) {
        addNotEquals(getTableName() + "email", values);
        return this;
    }

    public UserSelection emailLike(String... values) {
        addLike(getTableName() + "email", values);
        return this;
    }

}
