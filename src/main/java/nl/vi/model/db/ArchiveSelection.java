/*
 * Builds query conditions for archive rows and runs them through a ContentResolver, wrapping the
 * result in an ArchiveCursor. Each column filter adds an equals, not-equals or LIKE condition on
 * the column name placed after getTableName's result. Each filter returns this so that calls
 * chain. Instances can be pooled: acquire reuses a released instance after resetting its selection
 * text and URI, and release hands it back. setUri can redirect the query target before query is
 * called.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import androidx.core.util.Pools;

import nl.fenralix.datalayerlib.database.base.AbstractSelection;

public class ArchiveSelection extends AbstractSelection<ArchiveSelection> {

    /**
     * Keeps up to 100 released instances. The androidx SimplePool throws IllegalStateException if
     * the same instance is released twice while it is still pooled.
     */
    private static final Pools.Pool<ArchiveSelection> POOL = new Pools.SimplePool<>(100);
    /**
     * The default target for queries; acquire resets it because setUri may have changed it on a
     * pooled instance.
     */
    private Uri uri = ArchiveColumns.CONTENT_URI;

    public ArchiveSelection() {
    }

    public ArchiveSelection(String sel) {
        super(sel);
    }

    public ArchiveSelection(ArchiveSelection o) {
        super(o);
    }

    /**
     * Acquires a new instance of an {@link ArchiveSelection}, either from the pool
     * (if possible) or by creating a new instance.
     */
    public static ArchiveSelection acquire() {
        ArchiveSelection acquired = POOL.acquire();
        if (acquired == null) {
            return new ArchiveSelection();
        } else {
            // A reused instance gets an empty selection string and null arguments before it is
            // handed out, so the previous user's conditions and URI are not carried over.
            acquired.initialize("", null);
            acquired.uri = ArchiveColumns.CONTENT_URI;
            return acquired;
        }
    }

    @Override
    public void release() {
        // After this call the instance may be handed to another caller by acquire, so the
        // releasing caller must stop using it.
        super.release();
        POOL.release(this);
    }


    @Override
    public ArchiveSelection setTableName(String tableName){
        return (ArchiveSelection) super.setTableName(tableName);
    }

    protected String getTableName(){
        // Each filter below appends a bare column name directly to this result, so a result of
        // "archive." makes the title filter target "archive.title".
        return super.getTableName("archive.");
    }


    public ArchiveSelection setUri(Uri uri){
        this.uri = uri;
        return this;
    }

    @Override
    public Uri uri(){
        return uri;
    }

    /**
     * Query the given content provider using these arguments
     * and the given projections.
     *
     * @param sortOrder The sort order for the returned rows
     */
    public ArchiveCursor query(ContentResolver contentResolver, String[] projections, String sortOrder) {
        // Uses the conditions built so far. A null cursor from the resolver yields null instead of
        // a wrapper, so callers must check for it.
        Cursor cursor = contentResolver.query(uri(), projections, sel(), args(), sortOrder);
        if(cursor == null){
            return null;
        }

        return new ArchiveCursor(cursor, this);
    }

    /**
     * Query the given content provider using these arguments
     * and the given projections.
     */
    public ArchiveCursor query(ContentResolver contentResolver, String[] projections){
        return query(contentResolver, projections, null);
    }

    /**
     * Query the given content provider using these arguments
     * and all of the projections.
     */
    public ArchiveCursor query(ContentResolver contentResolver){
        // Requests every column with a null sort order, so the provider's default ordering
        // applies.
        return query(contentResolver, ArchiveColumns.FULL_PROJECTION, null);
    }




    @Override
    public ArchiveSelection _id(long... value) {
        // Primitive ids are boxed into an object array for the base helper; passing several ids
        // gives several values for the one column.
        addEquals(getTableName() + "_id", toObjectArray(value));
        return this;
    }

    /**
     * The String filters hand their varargs straight to the base helpers; the Not and Like
     * variants prefix the column the same way.
     */
    public ArchiveSelection id(String... value) {
        addEquals(getTableName() + "id", value);
        return this;
    }

    public ArchiveSelection idNot(String... value) {
        addNotEquals(getTableName() + "id", value);
        return this;
    }

    public ArchiveSelection idLike(String... value) {
        addLike(getTableName() + "id", value);
        return this;
    }

    public ArchiveSelection title(String... value) {
        addEquals(getTableName() + "title", value);
        return this;
    }

    public ArchiveSelection titleNot(String... value) {
        addNotEquals(getTableName() + "title", value);
        return this;
    }

    public ArchiveSelection titleLike(String... value) {
        addLike(getTableName() + "title", value);
        return this;
    }


    /**
     * Only id, title and read_more_text get value filters here; the JSON columns articles and
     * read_more_article have none.
     */
    public ArchiveSelection readMoreText(String... value) {
        addEquals(getTableName() + "read_more_text", value);
        return this;
    }

    public ArchiveSelection readMoreTextNot(String... value) {
        addNotEquals(getTableName() + "read_more_text", value);
        return this;
    }

    public ArchiveSelection readMoreTextLike(String... value) {
        addLike(getTableName() + "read_more_text", value);
        return this;
    }

}
