/*
 * Builds a filter over the team table's id, code and name columns and runs it as a
 * content-provider query that returns a TeamCursor. Filter methods hand a prefixed column and its
 * values to the inherited add methods and return this for chaining. A static pool of up to 100
 * instances backs acquire() and release(). After release() an instance may be handed to the next
 * acquire() caller, so it must not be kept.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import androidx.core.util.Pools;

import nl.fenralix.datalayerlib.database.base.AbstractSelection;

public class TeamSelection
        extends
        AbstractSelection<TeamSelection>
{

    /**
     * The long row keys are boxed through toObjectArray before being passed on.
     */
    @Override
    public TeamSelection _id(long... value)
    {
        addEquals(getTableName() + "_id", toObjectArray(value));
        return this;
    }

    public TeamSelection id(String... value)
    {
        addEquals(getTableName() + "id", value);
        return this;
    }

    public TeamSelection idNot(String... value)
    {
        addNotEquals(getTableName() + "id", value);
        return this;
    }

    public TeamSelection idLike(String... value)
    {
        addLike(getTableName() + "id", value);
        return this;
    }

    public TeamSelection code(String... value)
    {
        addEquals(getTableName() + "code", value);
        return this;
    }

    public TeamSelection codeNot(String... value)
    {
        addNotEquals(getTableName() + "code", value);
        return this;
    }

    public TeamSelection codeLike(String... value)
    {
        addLike(getTableName() + "code", value);
        return this;
    }

    public TeamSelection name(String... value)
    {
        addEquals(getTableName() + "name", value);
        return this;
    }

    public TeamSelection nameNot(String... value)
    {
        addNotEquals(getTableName() + "name", value);
        return this;
    }

    public TeamSelection nameLike(String... value)
    {
        addLike(getTableName() + "name", value);
        return this;
    }
    /**
     * SimplePool keeps at most 100 released selections and throws if one is released while it is
     * already pooled.
     */
    private static final Pools.Pool<TeamSelection> POOL = new Pools.SimplePool<TeamSelection>(100);

    public TeamSelection()
    {

    }

    public TeamSelection(String mTableNameOverride)
    {
        super(mTableNameOverride);
    }

    public TeamSelection(TeamSelection source)
    {
        super(source);
    }

    /**
     * A pooled instance is reset with initialize and has its uri restored to CONTENT_URI, so an
     * earlier setUri does not carry into the new use.
     */
    public static TeamSelection acquire()
    {
        TeamSelection selection = POOL.acquire();
        if (selection == null)
        {
            selection = new TeamSelection();
        }
        else
        {
            selection.initialize("", null);
            selection.uri = TeamColumns.CONTENT_URI;
        }
        return selection;
    }

    @Override
    public void release()
    {
        super.release();
        POOL.release(this);
    }

    @Override
    public TeamSelection setTableName(String tableNameOverride)
    {
        return (TeamSelection) super.setTableName(tableNameOverride);
    }

    /**
     * Passes the literal "team." to the base class, and the result prefixes every column name
     * above.
     */
    protected String getTableName()
    {
        return super.getTableName("team.");
    }

    private Uri uri = TeamColumns.CONTENT_URI;

    public TeamSelection setUri(Uri uri)
    {
        this.uri = uri;
        return this;
    }

    @Override
    public Uri uri()
    {
        return uri;
    }

    /**
     * A null cursor from ContentResolver.query yields null here rather than a wrapped cursor.
     */
    public TeamCursor query(ContentResolver contentResolver, String[] projection,
            String sortOrder)
    {
        Cursor cursor = contentResolver.query(uri(),
                projection, sel(), args(),
                sortOrder);
        if (cursor == null)
            return null;
        return new TeamCursor(cursor, this);
    }

    public TeamCursor query(ContentResolver contentResolver, String[] projection)
    {
        return query(contentResolver, projection, null);
    }

    /**
     * Uses every column in FULL_PROJECTION with a null sort order.
     */
    public TeamCursor query(ContentResolver contentResolver)
    {
        return query(contentResolver, TeamColumns.FULL_PROJECTION, null);
    }

}
