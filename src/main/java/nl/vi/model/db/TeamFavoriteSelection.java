package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import androidx.core.util.Pools;

import nl.fenralix.datalayerlib.database.base.AbstractSelection;

public class TeamFavoriteSelection extends AbstractSelection<TeamFavoriteSelection> {

    /**
     * Holds up to 100 released selections for reuse through acquire().
     */
    private static final Pools.Pool<TeamFavoriteSelection> POOL = new Pools.SimplePool<>(100);

    //Uri used for queries made with this selection
    private Uri uri = TeamFavoriteColumns.CONTENT_URI;

    public TeamFavoriteSelection() {
        super();
    }

    public TeamFavoriteSelection(String table) {
        super(table);
    }

    public TeamFavoriteSelection(TeamFavoriteSelection rhs) {
        super(rhs);
    }

    /**
     * Returns a new, or a previously cached version of TeamFavoriteSelection. It will be empty at acquire and doesn't need to be initialized.
     * @return
     */
    public static TeamFavoriteSelection acquire() {
        TeamFavoriteSelection selection = POOL.acquire();
        if (selection == null) {
            selection = new TeamFavoriteSelection();
        } else {
            // Pooled selections are reset here, so acquire() always gives an empty selection.
            selection.initialize("", null);
            selection.uri = TeamFavoriteColumns.CONTENT_URI;
        }
        return selection;
    }

    /**
     * Puts the current instance of TeamFavoriteSelection back into the pool
     */
    @Override
    public void release() {
        super.release();
        // Do not use this selection after release, because acquire() may hand it out again.
        POOL.release(this);
    }
    
    @Override
    public TeamFavoriteSelection setTableName(String tableName) {
        return (TeamFavoriteSelection) super.setTableName(tableName);
    }

    protected String getTableName() {
        // "team_favorite." is passed as the prefix that qualifies the column names.
        return super.getTableName(TeamFavoriteColumns.TABLE_NAME + ".");
    }    

    public TeamFavoriteSelection setUri(Uri uri) {
        this.uri = uri;
        return this;
    }

    @Override
    public Uri uri() {
        return uri;
    }

    /**
     * A convenience method to provide a typed Cursor on a query with a TeamFavoriteSelection
     *
     * @param contentResolver: a content resolver to make the query.
     * @param cols:             The columns to include 
     * @param orderBy:         How to order the rows, null for default.
     * @return The row cursor found by this selection that is iterable through TeamFavoriteCursor
     */
    public TeamFavoriteCursor query(ContentResolver contentResolver, String[] cols, String orderBy) {
        Cursor cursor = contentResolver.query(uri(), cols, sel(), args(), orderBy);
        // The resolver can return null, and so can this method, so callers must check.
        if(cursor == null) {
            return null;
        } else {
            return new TeamFavoriteCursor(cursor, this);
        }
    }
    
    public TeamFavoriteCursor query(ContentResolver contentResolver, String[] cols) {
        return query( contentResolver, cols, null );
    }
                	
    public TeamFavoriteCursor query(ContentResolver contentResolver) {
        // Reads all columns with the default order.
        return query( contentResolver, TeamFavoriteColumns.FULL_PROJECTION, null );
    }
    
         
    @Override
    public TeamFavoriteSelection _id(long... value) {
        // Primitive values are boxed into an object array before the clause is added.
        addEquals(getTableName() + TeamFavoriteColumns._ID, toObjectArray(value));
        return this;
    }
        
    public TeamFavoriteSelection teamId(String... value) {
        addEquals(getTableName() + TeamFavoriteColumns.TEAM_ID, value);
        return this;
    }
    
    public TeamFavoriteSelection teamIdNot(String... value) {
        addNotEquals(getTableName() + TeamFavoriteColumns.TEAM_ID, value);
        return this;
    }
    	    
    public TeamFavoriteSelection teamIdLike(String... value) {
        addLike(getTableName() + TeamFavoriteColumns.TEAM_ID, value);
        return this;
    }
                    public TeamFavoriteSelection isFavorite(boolean... value) {
        addEquals(getTableName() + TeamFavoriteColumns.IS_FAVORITE, toObjectArray(value));
        return this;
    }
    
    public TeamFavoriteSelection isFavoriteNot(boolean... value) {
        addNotEquals(getTableName() + TeamFavoriteColumns.IS_FAVORITE, toObjectArray(value));
        return this;
    }
    	        
}
