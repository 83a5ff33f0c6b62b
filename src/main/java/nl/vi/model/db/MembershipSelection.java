/*
 * Builds filters on membership rows through chained calls, each adding an equals, not-equals or
 * LIKE condition on one column. The result is run against a ContentResolver, and a non-null answer
 * is wrapped in a MembershipCursor. Instances can be reused through a static pool: acquire hands
 * one out after resetting its inherited state and uri, and release puts it back. query sends
 * uri(), the accumulated sel() and its args() to the resolver.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import androidx.core.util.Pools;

import nl.fenralix.datalayerlib.database.base.AbstractSelection;

/**
 * Selection for the {@code membership_v2} table.
 */
public class MembershipSelection extends AbstractSelection<MembershipSelection> {

    /**
     * Keeps at most 100 released instances; a release when the pool is full leaves that instance
     * to the garbage collector. SimplePool has no locking, so concurrent acquire and release calls
     * from several threads are not guarded.
     */
    private static final Pools.Pool<MembershipSelection> POOL = new Pools.SimplePool<>(100);

    /**
     * Default target of queries. acquire resets this field, so a pooled instance does not keep a
     * uri set through setUri before it was released.
     */
    private Uri uri = MembershipColumns.CONTENT_URI;

    public MembershipSelection() {
    }

    public MembershipSelection(String selection) {
        super(selection);
    }

    public MembershipSelection(MembershipSelection selection) {
        super(selection);
    }

    /**
     * A pooled instance still holds the filters from its previous use, so it is re-initialized
     * with an empty selection and null arguments before being returned. A newly built one starts
     * from the constructor's defaults.
     */
    public static MembershipSelection acquire() {
        MembershipSelection sel = POOL.acquire();
        if (sel == null) {
            return new MembershipSelection();
        } else {
            sel.initialize("", null);
            sel.uri = MembershipColumns.CONTENT_URI;
            return sel;
        }
    }

    @Override
    public void release() {
        // The inherited state is released before the instance becomes available to acquire. After
        // this call the caller must not use the instance, because another acquire may already hold
        // it. SimplePool throws IllegalStateException if the same instance is released twice while
        // still pooled.
        super.release();
        POOL.release(this);
    }

    @Override
    public MembershipSelection setTableName(String tableName) {
        // Casts the base result back to this type so a chain can keep calling the
        // membership-specific filter methods.
        return (MembershipSelection) super.setTableName(tableName);
    }

    protected String getTableName() {
        // membership_v2. is passed as the default prefix. Every filter method puts the returned
        // string before its column name, so columns stay unambiguous when the query spans other
        // tables.
        return super.getTableName("membership_v2.");
    }

    public MembershipSelection setUri(Uri uri) {
        // Returns this so the call can sit in a chain with the filters; the stored uri is the
        // target that query sends to the resolver.
        this.uri = uri;
        return this;
    }

    @Override
    public Uri uri() {
        return this.uri;
    }

    /**
     * Runs {@link ContentResolver#query(android.net.Uri, String[], String, String[], String)} with this selection. Returns null if the query fails
     */
    public MembershipCursor query(ContentResolver cr, String[] projection, String sortOrder) {
        // sel() and args() are read at call time, so filters added afterwards do not affect this
        // cursor. The caller owns the returned cursor and must close it.
        Cursor cursor = cr.query(uri(), projection, sel(), args(), sortOrder);
        if (cursor == null) {
            return null;
        } else {
            return new MembershipCursor(cursor, this);
        }
    }

    /**
     * Runs {@link ContentResolver#query(android.net.Uri, String[], String, String[], String)} with this selection and the given projection, without sort order.
     *
     * @return null if the query fails, otherwise the resulting cursor
     */
    public MembershipCursor query(ContentResolver cr, String[] projection) {
        return query(cr, projection, null);
    }

    /**
     * Runs {@link ContentResolver#query(android.net.Uri, String[], String, String[], String)} with this selection taking the default projection.
     *
     * @return null if the query fails, otherwise the resulting cursor
     */
    public MembershipCursor query(ContentResolver cr) {
        // FULL_PROJECTION is the default column list here. Passing a null projection to the
        // two-argument overload instead lets the provider choose the columns.
        return query(cr, MembershipColumns.FULL_PROJECTION, null);
    }

    @Override
    public MembershipSelection _id(long... value) {
        // toObjectArray boxes the primitive ids so they fit the same helper as the String filters.
        addEquals(getTableName() + "_id", toObjectArray(value));
        return this;
    }

    public MembershipSelection id(String... value) {
        // String filters pass their varargs array as is; for example, id("a", "b") hands addEquals
        // the table-prefixed id column together with both values.
        addEquals(getTableName() + "id", value);
        return this;
    }

    public MembershipSelection idNot(String... value) {
        addNotEquals(getTableName() + "id", value);
        return this;
    }

    /**
     * Values reach addLike exactly as given, and no wildcard is added here.
     */
    public MembershipSelection idLike(String... value) {
        addLike(getTableName() + "id", value);
        return this;
    }

    /**
     * Numeric columns (appearances, start_date, shirt_number and _id) get only equals and
     * not-equals filters, never LIKE, and their values are boxed by toObjectArray first.
     */
    public MembershipSelection appearances(int... value) {
        addEquals(getTableName() + "appearances", toObjectArray(value));
        return this;
    }

    public MembershipSelection appearancesNot(int... value) {
        addNotEquals(getTableName() + "appearances", toObjectArray(value));
        return this;
    }

    public MembershipSelection competitionId(String... value) {
        addEquals(getTableName() + "competition_id", value);
        return this;
    }

    public MembershipSelection competitionIdNot(String... value) {
        addNotEquals(getTableName() + "competition_id", value);
        return this;
    }

    public MembershipSelection competitionIdLike(String... value) {
        addLike(getTableName() + "competition_id", value);
        return this;
    }

    public MembershipSelection competitionName(String... value) {
        addEquals(getTableName() + "competition_name", value);
        return this;
    }

    public MembershipSelection competitionNameNot(String... value) {
        addNotEquals(getTableName() + "competition_name", value);
        return this;
    }

    public MembershipSelection competitionNameLike(String... value) {
        addLike(getTableName() + "competition_name", value);
        return this;
    }

    public MembershipSelection playerId(String... value) {
        addEquals(getTableName() + "player_id", value);
        return this;
    }

    public MembershipSelection playerIdNot(String... value) {
        addNotEquals(getTableName() + "player_id", value);
        return this;
    }

    public MembershipSelection playerIdLike(String... value) {
        addLike(getTableName() + "player_id", value);
        return this;
    }

    public MembershipSelection playerName(String... value) {
        addEquals(getTableName() + "player_name", value);
        return this;
    }

    public MembershipSelection playerNameNot(String... value) {
        addNotEquals(getTableName() + "player_name", value);
        return this;
    }

    public MembershipSelection playerNameLike(String... value) {
        addLike(getTableName() + "player_name", value);
        return this;
    }

    /**
     * start_date is compared as a long, the same type that the cursor and the JSON adapter use for
     * it.
     */
    public MembershipSelection startDate(long... value) {
        addEquals(getTableName() + "start_date", toObjectArray(value));
        return this;
    }

    public MembershipSelection startDateNot(long... value) {
        addNotEquals(getTableName() + "start_date", toObjectArray(value));
        return this;
    }

    public MembershipSelection teamId(String... value) {
        addEquals(getTableName() + "team_id", value);
        return this;
    }

    public MembershipSelection teamIdNot(String... value) {
        addNotEquals(getTableName() + "team_id", value);
        return this;
    }

    public MembershipSelection teamIdLike(String... value) {
        addLike(getTableName() + "team_id", value);
        return this;
    }

    public MembershipSelection teamName(String... value) {
        addEquals(getTableName() + "team_name", value);
        return this;
    }

    public MembershipSelection teamNameNot(String... value) {
        addNotEquals(getTableName() + "team_name", value);
        return this;
    }

    public MembershipSelection teamNameLike(String... value) {
        addLike(getTableName() + "team_name", value);
        return this;
    }

    public MembershipSelection type(String... value) {
        addEquals(getTableName() + "type", value);
        return this;
    }

    public MembershipSelection typeNot(String... value) {
        addNotEquals(getTableName() + "type", value);
        return this;
    }

    public MembershipSelection typeLike(String... value) {
        addLike(getTableName() + "type", value);
        return this;
    }

    public MembershipSelection year(String... value) {
        addEquals(getTableName() + "year", value);
        return this;
    }

    public MembershipSelection yearNot(String... value) {
        addNotEquals(getTableName() + "year", value);
        return this;
    }

    public MembershipSelection yearLike(String... value) {
        addLike(getTableName() + "year", value);
        return this;
    }

    public MembershipSelection position(String... value) {
        addEquals(getTableName() + "position", value);
        return this;
    }

    public MembershipSelection positionNot(String... value) {
        addNotEquals(getTableName() + "position", value);
        return this;
    }

    public MembershipSelection positionLike(String... value) {
        addLike(getTableName() + "position", value);
        return this;
    }

    public MembershipSelection shirtNumber(int... value) {
        addEquals(getTableName() + "shirt_number", toObjectArray(value));
        return this;
    }

    public MembershipSelection shirtNumberNot(int... value) {
        addNotEquals(getTableName() + "shirt_number", toObjectArray(value));
        return this;
    }

    public MembershipSelection positionLabel(String... value) {
        addEquals(getTableName() + "position_label", value);
        return this;
    }

    public MembershipSelection positionLabelNot(String... value) {
        addNotEquals(getTableName() + "position_label", value);
        return this;
    }

    public MembershipSelection positionLabelLike(String... value) {
        addLike(getTableName() + "position_label", value);
        return this;
    }
}
