/*
 * Builds the WHERE clause and arguments for queries on more_menu_group and runs those queries
 * through a ContentResolver, wrapping the result in MoreMenuGroupCursor. Filter methods add
 * conditions on table-qualified column names and return this, so they can be chained. acquire
 * takes an instance from a pool of up to 100 and resets it, and release returns it.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import androidx.core.util.Pools;

import nl.fenralix.datalayerlib.database.base.AbstractSelection;

public class MoreMenuGroupSelection extends AbstractSelection<MoreMenuGroupSelection> {

    private static final Pools.Pool<MoreMenuGroupSelection> POOL = new Pools.SimplePool<MoreMenuGroupSelection>(100);
    
    private Uri uri = MoreMenuGroupColumns.CONTENT_URI;

    public static MoreMenuGroupSelection acquire(){
        MoreMenuGroupSelection selection = POOL.acquire();
        if(selection == null){
            selection = new MoreMenuGroupSelection();
        }else{
            // A reused instance starts again from an empty selection. Its URI is also restored,
            // because setUri may have pointed it elsewhere before it was released.
            selection.initialize("", null);
            selection.uri = MoreMenuGroupColumns.CONTENT_URI;
        }
        return selection;
    }
    
    public MoreMenuGroupSelection() {
        super();
    }
    
    public MoreMenuGroupSelection(String sel){
        super(sel);
    }
    
    public MoreMenuGroupSelection(MoreMenuGroupSelection other){
        super(other);
    }
    
    @Override
    public void release(){
        super.release();
        POOL.release(this);
    }

    @Override
    public MoreMenuGroupSelection setTableName(String column) {
        return super.setTableName(column);
    }

    protected String getTableName() {
        // Supplies "more_menu_group." as the default qualifier handed to the base class for column
        // names in conditions.
        return super.getTableName(MoreMenuGroupColumns.TABLE_NAME + ".");
    }

    /**
     * Redirects queries to another URI, and the change lasts until the instance is reacquired from
     * the pool.
     */
    public MoreMenuGroupSelection setUri(Uri uri) {
        this.uri = uri;
        return this;
    }
    
    @Override
    public Uri uri() {
        return uri;
    }

    public MoreMenuGroupCursor query(ContentResolver contentResolver, String[] projection, String sortOrder) {
        Cursor cursor = contentResolver.query(uri(), projection, sel(), args(), sortOrder);
        // The provider can return a null cursor, so callers must check for null before reading.
        if (cursor == null) {
            return null;
        }
        return new MoreMenuGroupCursor(cursor, this);
    }

    public MoreMenuGroupCursor query(ContentResolver contentResolver, String[] projection) {
        return query(contentResolver, projection, null);
    }

    public MoreMenuGroupCursor query(ContentResolver contentResolver) {
        // Uses the full qualified projection and no sort order.
        return query(contentResolver, MoreMenuGroupColumns.FULL_PROJECTION, null);
    }

    @Override
    public MoreMenuGroupSelection _id(long... value) {
        // The long varargs are boxed to objects so they can be passed as selection arguments.
        addEquals(getTableName()+ MoreMenuGroupColumns._ID, toObjectArray(value));
        return this;
    }

    public MoreMenuGroupSelection name(String... value) {
        addEquals(getTableName()+ MoreMenuGroupColumns.NAME, value);
        return this;
    }

    public MoreMenuGroupSelection nameNot(String... value) {
        addNotEquals(getTableName()+ MoreMenuGroupColumns.NAME, value);
        return this;
    }

    public MoreMenuGroupSelection nameLike(String... value) {
        addLike(getTableName()+ MoreMenuGroupColumns.NAME, value);
        return this;
    }

}
