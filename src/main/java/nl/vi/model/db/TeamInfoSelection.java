/*
 * Builds a filter over the team_info columns and runs it as a content-provider query that returns
 * a TeamInfoCursor. Each filter method passes a prefixed column name and its values to an
 * inherited add method and returns this, so calls chain. The base class's sel() and args() then
 * feed ContentResolver.query, and the resulting cursor is wrapped together with this selection.
 * Instances can be recycled: acquire() takes one from a static pool of up to 100 and release()
 * hands it back. After release() the next acquire() caller may receive the same object, so it must
 * not be kept.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import androidx.core.util.Pools;

import nl.fenralix.datalayerlib.database.base.AbstractSelection;

public class TeamInfoSelection
        extends
        AbstractSelection<TeamInfoSelection>
{

    /**
     * Long varargs are boxed through toObjectArray because the add methods take object values; the
     * int and long columns below are handled the same way.
     */
    @Override
    public TeamInfoSelection _id(long... value)
    {
        addEquals(getTableName() + "_id", toObjectArray(value));
        return this;
    }

    /**
     * The string id column is separate from the numeric _id row key filtered above.
     */
    public TeamInfoSelection id(String... value)
    {
        addEquals(getTableName() + "id", value);
        return this;
    }

    public TeamInfoSelection idNot(String... value)
    {
        addNotEquals(getTableName() + "id", value);
        return this;
    }

    public TeamInfoSelection idLike(String... value)
    {
        addLike(getTableName() + "id", value);
        return this;
    }

    public TeamInfoSelection competitionId(String... value)
    {
        addEquals(getTableName() + "competition_id", value);
        return this;
    }

    public TeamInfoSelection competitionIdNot(String... value)
    {
        addNotEquals(getTableName() + "competition_id", value);
        return this;
    }

    public TeamInfoSelection competitionIdLike(String... value)
    {
        addLike(getTableName() + "competition_id", value);
        return this;
    }

    public TeamInfoSelection competitionName(String... value)
    {
        addEquals(getTableName() + "competition_name", value);
        return this;
    }

    public TeamInfoSelection competitionNameNot(String... value)
    {
        addNotEquals(getTableName() + "competition_name", value);
        return this;
    }

    public TeamInfoSelection competitionNameLike(String... value)
    {
        addLike(getTableName() + "competition_name", value);
        return this;
    }

    public TeamInfoSelection countryCode(String... value)
    {
        addEquals(getTableName() + "country_code", value);
        return this;
    }

    public TeamInfoSelection countryCodeNot(String... value)
    {
        addNotEquals(getTableName() + "country_code", value);
        return this;
    }

    public TeamInfoSelection countryCodeLike(String... value)
    {
        addLike(getTableName() + "country_code", value);
        return this;
    }

    /**
     * rank has no Like variant; its int values are boxed before being passed on.
     */
    public TeamInfoSelection rank(int... value)
    {
        addEquals(getTableName() + "rank", toObjectArray(value));
        return this;
    }

    public TeamInfoSelection rankNot(int... value)
    {
        addNotEquals(getTableName() + "rank", toObjectArray(value));
        return this;
    }

    public TeamInfoSelection teamId(String... value)
    {
        addEquals(getTableName() + "team_id", value);
        return this;
    }

    public TeamInfoSelection teamIdNot(String... value)
    {
        addNotEquals(getTableName() + "team_id", value);
        return this;
    }

    public TeamInfoSelection teamIdLike(String... value)
    {
        addLike(getTableName() + "team_id", value);
        return this;
    }

    public TeamInfoSelection tournamentId(String... value)
    {
        addEquals(getTableName() + "tournament_id", value);
        return this;
    }

    public TeamInfoSelection tournamentIdNot(String... value)
    {
        addNotEquals(getTableName() + "tournament_id", value);
        return this;
    }

    public TeamInfoSelection tournamentIdLike(String... value)
    {
        addLike(getTableName() + "tournament_id", value);
        return this;
    }

    public TeamInfoSelection sortOrder(long... value)
    {
        addEquals(getTableName() + "sort_order", toObjectArray(value));
        return this;
    }

    public TeamInfoSelection sortOrderNot(long... value)
    {
        addNotEquals(getTableName() + "sort_order", toObjectArray(value));
        return this;
    }
    /**
     * SimplePool keeps at most 100 released instances, drops any release beyond that, and throws
     * if an instance still in the pool is released again.
     */
    private static final Pools.Pool<TeamInfoSelection> POOL = new Pools.SimplePool<TeamInfoSelection>(100);

    public TeamInfoSelection()
    {

    }

    public TeamInfoSelection(String mTableNameOverride)
    {
        super(mTableNameOverride);
    }

    public TeamInfoSelection(TeamInfoSelection source)
    {
        super(source);
    }

    /**
     * A fresh selection is built when the pool is empty. A reused one is reset with initialize and
     * has its uri put back to CONTENT_URI, because a setUri from its earlier use would otherwise
     * remain.
     */
    public static TeamInfoSelection acquire()
    {
        TeamInfoSelection selection = POOL.acquire();
        if (selection == null)
        {
            selection = new TeamInfoSelection();
        }
        else
        {
            selection.initialize("", null);
            selection.uri = TeamInfoColumns.CONTENT_URI;
        }
        return selection;
    }

    /**
     * The base release runs first, and only then does the instance enter the pool where the next
     * acquire may return it.
     */
    @Override
    public void release()
    {
        super.release();
        POOL.release(this);
    }

    @Override
    public TeamInfoSelection setTableName(String tableNameOverride)
    {
        return (TeamInfoSelection) super.setTableName(tableNameOverride);
    }

    /**
     * Hands the base class the literal "team_info." prefix, and the result is prepended to every
     * column in the filter methods.
     */
    protected String getTableName()
    {
        return super.getTableName("team_info.");
    }

    /**
     * Set per instance, so a new selection targets CONTENT_URI until setUri changes it.
     */
    private Uri uri = TeamInfoColumns.CONTENT_URI;

    public TeamInfoSelection setUri(Uri uri)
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
     * ContentResolver.query can return null; in that case this returns null rather than wrapping
     * it.
     */
    public TeamInfoCursor query(ContentResolver contentResolver, String[] projection,
            String sortOrder)
    {
        Cursor cursor = contentResolver.query(uri(),
                projection, sel(), args(),
                sortOrder);
        if (cursor == null)
            return null;
        return new TeamInfoCursor(cursor, this);
    }

    /**
     * Passes a null sort order, which leaves ordering to the provider.
     */
    public TeamInfoCursor query(ContentResolver contentResolver, String[] projection)
    {
        return query(contentResolver, projection, null);
    }

    /**
     * Asks for every column in FULL_PROJECTION with no sort order.
     */
    public TeamInfoCursor query(ContentResolver contentResolver)
    {
        return query(contentResolver, TeamInfoColumns.FULL_PROJECTION, null);
    }
}
