/*
 * Builds a filter over selection columns by chained calls, each of which adds an equals,
 * not-equals or LIKE condition on one column name prefixed by getTableName(). query then runs the
 * filter against a ContentResolver and wraps the result in a SelectionCursor. Instances can be
 * reused through a static pool: acquire takes one or creates it, and release hands it back. The
 * uri field picks the content URI that query targets and starts as SelectionColumns.CONTENT_URI.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import androidx.core.util.Pools;

import nl.fenralix.datalayerlib.database.base.AbstractSelection;

public class SelectionSelection extends AbstractSelection<SelectionSelection> {

    /**
     * Keeps up to 100 released instances for acquire. SimplePool, unlike SynchronizedPool, does no
     * locking.
     */
    private static final Pools.Pool<SelectionSelection> POOL = new Pools.SimplePool<SelectionSelection>(100);
    /**
     * Target of query; setUri changes it, and acquire sets it back to the default on a reused
     * instance.
     */
    private Uri uri = SelectionColumns.CONTENT_URI;

    public SelectionSelection() {
        super();
    }

    public SelectionSelection(String tablename) {
        super(tablename);
    }

    public SelectionSelection(SelectionSelection selection) {
        super(selection);
    }

    /**
     * An empty pool yields a new instance. A reused one is passed an empty string and null through
     * initialize, and its URI is reset, so a URI set by the previous user does not carry over.
     */
    public static SelectionSelection acquire() {
        SelectionSelection instance = POOL.acquire();
        if (instance == null) {
            instance = new SelectionSelection();
        } else {
            instance.initialize("", null);
            instance.uri = SelectionColumns.CONTENT_URI;
        }
        return instance;
    }

    /**
     * Base cleanup runs before the object goes back to the pool. SimplePool throws
     * IllegalStateException if this instance is already pooled, and drops it when the pool already
     * holds 100. Acquire may hand this same object to another caller afterwards, so it must not be
     * used after release.
     */
    @Override
    public void release() {
        super.release();
        POOL.release(this);
    }

    @Override
    public SelectionSelection setTableName(String tableName) {
        return (SelectionSelection) super.setTableName(tableName);
    }

    /**
     * Supplies the prefix that each filter method below puts before its column name; "selection."
     * is passed to the base class's variant, which decides the prefix actually used.
     */
    protected String getTableName() {
        return super.getTableName("selection.");
    }

    public SelectionSelection setUri(Uri uri) {
        this.uri = uri;
        return this;
    }

    @Override
    public Uri uri() {
        return uri;
    }

    /**
     * The conditions added so far become the selection string and arguments through sel() and
     * args(). ContentResolver.query may return null, and that null is passed on instead of being
     * wrapped. Otherwise the cursor is wrapped together with this selection, and the caller must
     * close the result.
     */
    public SelectionCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
        if (cursor == null) {
            return null;
        }
        return new SelectionCursor(cursor, this);
    }

    /**
     * A null sort order leaves row order to the provider.
     */
    public SelectionCursor query(ContentResolver contentResolver, String[] projection) {
        return query(contentResolver, projection, null);
    }

    /**
     * Requests every column listed in FULL_PROJECTION.
     */
    public SelectionCursor query(ContentResolver contentResolver) {
        return query(contentResolver, SelectionColumns.FULL_PROJECTION, null);
    }

    /**
     * Primitive values are boxed with toObjectArray before they reach addEquals, as in each int
     * filter below.
     */
    @Override
    public SelectionSelection _id(long... value) {
        addEquals(getTableName() + "_id", toObjectArray(value));
        return this;
    }

    /**
     * String filters pass their varargs straight through: id("a", "b") adds one equals condition
     * on the prefixed "id" column carrying both values.
     */
    public SelectionSelection id(String... value) {
        addEquals(getTableName() + "id", value);
        return this;
    }

    public SelectionSelection idNot(String... value) {
        addNotEquals(getTableName() + "id", value);
        return this;
    }

    public SelectionSelection idLike(String... value) {
        addLike(getTableName() + "id", value);
        return this;
    }

    /**
     * Int columns get only equals and Not variants here; the Like variants exist only for String
     * columns.
     */
    public SelectionSelection appearances(int... value) {
        addEquals(getTableName() + "appearances", toObjectArray(value));
        return this;
    }

    public SelectionSelection appearancesNot(int... value) {
        addNotEquals(getTableName() + "appearances", toObjectArray(value));
        return this;
    }

    public SelectionSelection assists(int... value) {
        addEquals(getTableName() + "assists", toObjectArray(value));
        return this;
    }

    public SelectionSelection assistsNot(int... value) {
        addNotEquals(getTableName() + "assists", toObjectArray(value));
        return this;
    }

    public SelectionSelection goals(int... value) {
        addEquals(getTableName() + "goals", toObjectArray(value));
        return this;
    }

    public SelectionSelection goalsNot(int... value) {
        addNotEquals(getTableName() + "goals", toObjectArray(value));
        return this;
    }

    public SelectionSelection playerId(String... value) {
        addEquals(getTableName() + "player_id", value);
        return this;
    }

    public SelectionSelection playerIdNot(String... value) {
        addNotEquals(getTableName() + "player_id", value);
        return this;
    }

    public SelectionSelection playerIdLike(String... value) {
        addLike(getTableName() + "player_id", value);
        return this;
    }

    public SelectionSelection playerName(String... value) {
        addEquals(getTableName() + "player_name", value);
        return this;
    }

    public SelectionSelection playerNameNot(String... value) {
        addNotEquals(getTableName() + "player_name", value);
        return this;
    }

    public SelectionSelection playerNameLike(String... value) {
        addLike(getTableName() + "player_name", value);
        return this;
    }

    public SelectionSelection position(String... value) {
        addEquals(getTableName() + "position", value);
        return this;
    }

    public SelectionSelection positionNot(String... value) {
        addNotEquals(getTableName() + "position", value);
        return this;
    }

    public SelectionSelection positionLike(String... value) {
        addLike(getTableName() + "position", value);
        return this;
    }

    public SelectionSelection type(String... value) {
        addEquals(getTableName() + "type", value);
        return this;
    }

    public SelectionSelection typeNot(String... value) {
        addNotEquals(getTableName() + "type", value);
        return this;
    }

    public SelectionSelection typeLike(String... value) {
        addLike(getTableName() + "type", value);
        return this;
    }

    public SelectionSelection teamId(String... value) {
        addEquals(getTableName() + "team_id", value);
        return this;
    }

    public SelectionSelection teamIdNot(String... value) {
        addNotEquals(getTableName() + "team_id", value);
        return this;
    }

    public SelectionSelection teamIdLike(String... value) {
        addLike(getTableName() + "team_id", value);
        return this;
    }

    public SelectionSelection yellowCards(int... value) {
        addEquals(getTableName() + "yellow_cards", toObjectArray(value));
        return this;
    }

    public SelectionSelection yellowCardsNot(int... value) {
        addNotEquals(getTableName() + "yellow_cards", toObjectArray(value));
        return this;
    }

    public SelectionSelection redCards(int... value) {
        addEquals(getTableName() + "red_cards", toObjectArray(value));
        return this;
    }

    public SelectionSelection redCardsNot(int... value) {
        addNotEquals(getTableName() + "red_cards", toObjectArray(value));
        return this;
    }

    /**
     * Filters on the stored sort_order value; row order itself comes from the sortOrder argument
     * of query.
     */
    public SelectionSelection sortOrder(int... value) {
        addEquals(getTableName() + "sort_order", toObjectArray(value));
        return this;
    }

    public SelectionSelection sortOrderNot(int... value) {
        addNotEquals(getTableName() + "sort_order", toObjectArray(value));
        return this;
    }

    /**
     * country_flag is a String column, so like the other text columns it has equals, Not and Like
     * variants.
     */
    public SelectionSelection countryFlag(String... value) {
        addEquals(getTableName() + "country_flag", value);
        return this;
    }

    public SelectionSelection countryFlagNot(String... value) {
        addNotEquals(getTableName() + "country_flag", value);
        return this;
    }

    public SelectionSelection countryFlagLike(String... value) {
        addLike(getTableName() + "country_flag", value);
        return this;
    }
}
