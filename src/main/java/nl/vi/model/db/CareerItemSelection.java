/*
 * Builds filters over the career item content table and runs them through a ContentResolver. Each
 * column method appends a condition for one column name prefixed by getTableName() and returns
 * this, so calls chain until query builds a CareerItemCursor from sel() and args(). Instances can
 * be recycled through a static pool. acquire hands out a reset instance and release puts it back.
 * After release the caller must stop using the instance, since acquire may hand it to someone
 * else.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import androidx.core.util.Pools;

import nl.fenralix.datalayerlib.database.base.AbstractSelection;

public class CareerItemSelection extends AbstractSelection<CareerItemSelection> {
    /**
     * SimplePool keeps at most 100 released instances; a release while it is full drops the
     * instance, and releasing one already in the pool throws IllegalStateException.
     */
    private static final Pools.Pool<CareerItemSelection> POOL = new Pools.SimplePool<>(100);

    /**
     * Target of every query overload; starts at CONTENT_URI and can be redirected with setUri.
     */
    private Uri uri = CareerItemColumns.CONTENT_URI;

    public CareerItemSelection() {
        super();
    }

    public CareerItemSelection(String selection) {
        super(selection);
    }

    /**
     * The uri field is set by its initializer, not copied, so the copy queries CONTENT_URI even
     * when the source was pointed elsewhere.
     */
    public CareerItemSelection(CareerItemSelection selection) {
        super(selection);
    }

    public static CareerItemSelection acquire() {
        // The pool returns null when empty, and a fresh instance is built in that case.
        CareerItemSelection selection = POOL.acquire();
        if (selection == null) {
            selection = new CareerItemSelection();
        } else {
            // A pooled instance may still carry conditions and a uri from its last user, so both
            // are reset before reuse.
            selection.initialize("", null);
            selection.uri = CareerItemColumns.CONTENT_URI;
        }
        return selection;
    }

    @Override
    public void release() {
        // The base state is released before the instance goes back into the pool, so a later
        // acquire never sees it half released.
        super.release();
        POOL.release(this);
    }

    @Override
    public CareerItemSelection setTableName(String tableName) {
        return super.setTableName(tableName);
    }

    protected String getTableName() {
        // Every column filter below goes through this, passing "career_item." as the argument to
        // the base getTableName.
        return super.getTableName("career_item.");
    }

    public CareerItemSelection setUri(Uri uri) {
        this.uri = uri;
        return this;
    }

    @Override
    public Uri uri() {
        return uri;
    }

    public CareerItemCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {
        // ContentResolver.query may return null, for example when the provider crashes, so callers
        // of every overload must handle a null result.
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
        if (cursor == null) {
            return null;
        }
        return new CareerItemCursor(cursor, this);
    }

    public CareerItemCursor query(ContentResolver contentResolver, String[] projection) {
        // A null sort order leaves row order to the provider.
        return query(contentResolver, projection, null);
    }

    public CareerItemCursor query(ContentResolver contentResolver) {
        // Uses the full column projection and no sort order.
        return query(contentResolver, CareerItemColumns.FULL_PROJECTION, null);
    }

    @Override
    public CareerItemSelection _id(long... values) {
        // Primitive varargs go through toObjectArray before addEquals, while the String varargs
        // below are passed as they are.
        addEquals(getTableName() + "_id", toObjectArray(values));
        return this;
    }

    public CareerItemSelection id(String... values) {
        addEquals(getTableName() + "id", values);
        return this;
    }

    public CareerItemSelection idNot(String... values) {
        addNotEquals(getTableName() + "id", values);
        return this;
    }

    public CareerItemSelection idLike(String... values) {
        addLike(getTableName() + "id", values);
        return this;
    }

    public CareerItemSelection season(String... values) {
        addEquals(getTableName() + "season", values);
        return this;
    }

    public CareerItemSelection seasonNot(String... values) {
        addNotEquals(getTableName() + "season", values);
        return this;
    }

    public CareerItemSelection seasonLike(String... values) {
        addLike(getTableName() + "season", values);
        return this;
    }

    public CareerItemSelection appearances(int... values) {
        // The numeric columns appearances, sort_order and goals get equals and not-equals filters
        // but no Like variant, unlike the String columns.
        addEquals(getTableName() + "appearances", toObjectArray(values));
        return this;
    }

    public CareerItemSelection appearancesNot(int... values) {
        addNotEquals(getTableName() + "appearances", toObjectArray(values));
        return this;
    }

    public CareerItemSelection playerId(String... values) {
        addEquals(getTableName() + "player_id", values);
        return this;
    }

    public CareerItemSelection playerIdNot(String... values) {
        addNotEquals(getTableName() + "player_id", values);
        return this;
    }

    public CareerItemSelection playerIdLike(String... values) {
        addLike(getTableName() + "player_id", values);
        return this;
    }

    public CareerItemSelection playerName(String... values) {
        addEquals(getTableName() + "player_name", values);
        return this;
    }

    public CareerItemSelection playerNameNot(String... values) {
        addNotEquals(getTableName() + "player_name", values);
        return this;
    }

    public CareerItemSelection playerNameLike(String... values) {
        addLike(getTableName() + "player_name", values);
        return this;
    }

    public CareerItemSelection teamId(String... values) {
        addEquals(getTableName() + "team_id", values);
        return this;
    }

    public CareerItemSelection teamIdNot(String... values) {
        addNotEquals(getTableName() + "team_id", values);
        return this;
    }

    public CareerItemSelection teamIdLike(String... values) {
        addLike(getTableName() + "team_id", values);
        return this;
    }

    public CareerItemSelection type(String... values) {
        addEquals(getTableName() + "type", values);
        return this;
    }

    public CareerItemSelection typeNot(String... values) {
        addNotEquals(getTableName() + "type", values);
        return this;
    }

    public CareerItemSelection typeLike(String... values) {
        addLike(getTableName() + "type", values);
        return this;
    }

    public CareerItemSelection teamName(String... values) {
        addEquals(getTableName() + "team_name", values);
        return this;
    }

    public CareerItemSelection teamNameNot(String... values) {
        addNotEquals(getTableName() + "team_name", values);
        return this;
    }

    public CareerItemSelection teamNameLike(String... values) {
        addLike(getTableName() + "team_name", values);
        return this;
    }

    public CareerItemSelection sortOrder(double... values) {
        addEquals(getTableName() + "sort_order", toObjectArray(values));
        return this;
    }

    public CareerItemSelection sortOrderNot(double... values) {
        addNotEquals(getTableName() + "sort_order", toObjectArray(values));
        return this;
    }

    public CareerItemSelection goals(int... values) {
        addEquals(getTableName() + "goals", toObjectArray(values));
        return this;
    }

    public CareerItemSelection goalsNot(int... values) {
        addNotEquals(getTableName() + "goals", toObjectArray(values));
        return this;
    }
}
