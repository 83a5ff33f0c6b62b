package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import androidx.core.util.Pools;

import nl.fenralix.datalayerlib.database.base.AbstractSelection;

/**
 * Where-clause builder for the lineup table. Instances can be recycled through a shared pool that
 * holds up to 100 of them.
 */
public class LineupSelection extends AbstractSelection<LineupSelection> {
    private static final Pools.Pool<LineupSelection> POOL = new Pools.SimplePool<>(100);

    private Uri uri = LineupColumns.CONTENT_URI;

    /**
     * Create a new LineupSelection
     */
    public LineupSelection() {
        super();
    }

    /**
     * Create a new LineupSelection for the given table name
     *
     * @param tableName Name of table to select from
     */
    public LineupSelection(String tableName) {
        super(tableName);
    }

    /**
     * Create a new LineupSelection using the Selection of another LineupSelection
     *
     * @param selection LineupSelection to use the Selection from
     */
    public LineupSelection(LineupSelection selection) {
        super(selection);
    }

    /**
     * Reuses a pooled instance when one is free, otherwise allocates a new one. A reused instance
     * is reset to an empty selection with null arguments, so conditions from its earlier use do
     * not carry into the new query.
     */
    public static LineupSelection acquire() {
        LineupSelection selection = POOL.acquire();
        if (selection == null) {
            selection = new LineupSelection();
        } else {
            selection.initialize("", null);
            selection.uri = LineupColumns.CONTENT_URI;
        }
        return selection;
    }

    /**
     * Returns this instance to the pool after the base release. The caller must not touch it
     * afterwards, because acquire may hand it to someone else.
     */
    @Override
    public void release() {
        super.release();
        POOL.release(this);
    }

    @Override
    public LineupSelection setTableName(String tableName) {
        return (LineupSelection) super.setTableName(tableName);
    }

    /**
     * Prefix put in front of every column name in the filter methods below, e.g. "lineup." +
     * "match_id" gives "lineup.match_id". The base class resolves the final prefix from the value
     * passed here.
     */
    protected String getTableName() {
        return super.getTableName("lineup.");
    }

    /**
     * Changes the URI that queries go to. The default is LineupColumns.CONTENT_URI.
     */
    public LineupSelection setUri(Uri uri) {
        this.uri = uri;
        return this;
    }

    @Override
    public Uri uri() {
        return uri;
    }

    /**
     * Query the database and return a cursor
     * @param contentResolver ContentResolver to get query database
     * @param projection Projection to use for the query
     * @param sortOrder Sort order to use for the query
     * @return {@link nl.vi.model.db.LineupCursor} LineupCursor with the fetched data
     */
    public LineupCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {
        // Returns null when the resolver gives no cursor. The wrapping cursor keeps a reference to
        // this selection.
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
        if (cursor == null) {
            return null;
        } else {
            return new LineupCursor(cursor, this);
        }
    }

    /**
     * Query the database and return a cursor
     * @param contentResolver ContentResolver to get query database
     * @param projection Projection to use for the query
     * @return {@link nl.vi.model.db.LineupCursor} LineupCursor with the fetched data
     */
    public LineupCursor query(ContentResolver contentResolver, String[] projection) {
        return query(contentResolver, projection, null);
    }

    /**
     * Query the database and return a cursor
     * @param contentResolver ContentResolver to get query database
     * @return {@link nl.vi.model.db.LineupCursor} LineupCursor with the fetched data
     */
    public LineupCursor query(ContentResolver contentResolver) {
        // Uses the full lineup projection and a null sort order, which leaves the ordering to the
        // provider.
        return query(contentResolver, LineupColumns.FULL_PROJECTION, null);
    }

    // Helper methods to quickly apply a where clause
    
    /**
     * Column: lineup._id
     * Property: _id
     * Type (Java): long
     */
    @Override
    public LineupSelection _id(long... value) {
        // Primitive varargs are boxed into an Object array before they reach the shared equality
        // helper.
        addEquals((getTableName() + "_id"), toObjectArray(value));
        return this;
    }
    
    /**
     * Column: lineup.id
     * Property: id
     * Type (Java): String
     */
    public LineupSelection id(String... value) {
        addEquals((getTableName() + "id"), value);
        return this;
    }

    public LineupSelection idNot(String... value) {
        addNotEquals((getTableName() + "id"), value);
        return this;
    }

    public LineupSelection idLike(String... value) {
        addLike((getTableName() + "id"), value);
        return this;
    }
    /**
     * Column: lineup.match_id
     * Property: matchId
     * Type (Java): String
     */
    public LineupSelection matchId(String... value) {
        addEquals((getTableName() + "match_id"), value);
        return this;
    }

    public LineupSelection matchIdNot(String... value) {
        addNotEquals((getTableName() + "match_id"), value);
        return this;
    }

    public LineupSelection matchIdLike(String... value) {
        addLike((getTableName() + "match_id"), value);
        return this;
    }
    /**
     * Column: lineup.player_id
     * Property: playerId
     * Type (Java): String
     */
    public LineupSelection playerId(String... value) {
        addEquals((getTableName() + "player_id"), value);
        return this;
    }

    public LineupSelection playerIdNot(String... value) {
        addNotEquals((getTableName() + "player_id"), value);
        return this;
    }

    public LineupSelection playerIdLike(String... value) {
        addLike((getTableName() + "player_id"), value);
        return this;
    }
    /**
     * Column: lineup.player_name
     * Property: playerName
     * Type (Java): String
     */
    public LineupSelection playerName(String... value) {
        addEquals((getTableName() + "player_name"), value);
        return this;
    }

    public LineupSelection playerNameNot(String... value) {
        addNotEquals((getTableName() + "player_name"), value);
        return this;
    }

    public LineupSelection playerNameLike(String... value) {
        addLike((getTableName() + "player_name"), value);
        return this;
    }
    /**
     * Column: lineup.team_id
     * Property: teamId
     * Type (Java): String
     */
    public LineupSelection teamId(String... value) {
        addEquals((getTableName() + "team_id"), value);
        return this;
    }

    public LineupSelection teamIdNot(String... value) {
        addNotEquals((getTableName() + "team_id"), value);
        return this;
    }

    public LineupSelection teamIdLike(String... value) {
        addLike((getTableName() + "team_id"), value);
        return this;
    }
    /**
     * Column: lineup.shirt_number
     * Property: shirtNumber
     * Type (Java): int
     */
    public LineupSelection shirtNumber(int... value) {
        // The int values are boxed the same way, so shirt numbers are compared as numbers, not
        // text.
        addEquals((getTableName() + "shirt_number"), toObjectArray(value));
        return this;
    }
    
    public LineupSelection shirtNumberNot(int... value) {
        addNotEquals((getTableName() + "shirt_number"), toObjectArray(value));
        return this;
    }
    
    /**
     * Column: lineup.position_name
     * Property: positionName
     * Type (Java): String
     */
    public LineupSelection positionName(String... value) {
        addEquals((getTableName() + "position_name"), value);
        return this;
    }

    public LineupSelection positionNameNot(String... value) {
        addNotEquals((getTableName() + "position_name"), value);
        return this;
    }

    public LineupSelection positionNameLike(String... value) {
        addLike((getTableName() + "position_name"), value);
        return this;
    }
    /**
     * Column: lineup.sort_order
     * Property: sortOrder
     * Type (Java): double
     */
    public LineupSelection sortOrder(double... value) {
        // Doubles are boxed too. Matching is by exact value, so a computed sort order must equal
        // the stored one exactly.
        addEquals((getTableName() + "sort_order"), toObjectArray(value));
        return this;
    }
    
    public LineupSelection sortOrderNot(double... value) {
        addNotEquals((getTableName() + "sort_order"), toObjectArray(value));
        return this;
    }
    
}
