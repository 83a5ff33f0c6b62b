/*
 * Wraps a query Cursor and turns its rows into MediaMetadata objects, reading columns by name with
 * an optional prefix. get reads the row at an absolute position, getAll walks every row from the
 * first, and both can close the wrapped cursor afterwards. fromCursor builds each object.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;

import java.util.ArrayList;

import nl.fenralix.datalayerlib.database.base.AbstractCursor;

public class MediaMetadataCursor extends AbstractCursor<MediaMetadata>
{
    /**
     * Put before each column name, for result sets whose column names carry a prefix; empty by
     * default.
     */
    private String prefix = "";
    private MediaMetadataSelection selection;

    public MediaMetadataCursor(Cursor cursor) {
        super(cursor);
    }

    public MediaMetadataCursor(Cursor cursor, String prefix) {
        super(cursor);
        this.prefix = prefix;
    }

    public MediaMetadataCursor(Cursor cursor, MediaMetadataSelection selection) {
        super(cursor);
        this.selection = selection;
    }

    public long getLengthVal()
    {
        return getLongOrNull(prefix + MediaMetadataColumns.LENGTH);
    }

    /**
     * Reads the row at the cursor's current position and leaves the cursor open.
     */
    public MediaMetadata get()
    {
        return get(null, getPosition(), false, 0);
    }

    public MediaMetadata get(final ContentResolver resolver, int offset)
    {
        return get(resolver, offset, 1);
    }

    public MediaMetadata get(final ContentResolver resolver, int offset, final int depth)
    {
        return get(resolver, offset, false, depth);
    }

    public MediaMetadata get(final ContentResolver resolver, int offset, boolean close, final int depth)
    {
        MediaMetadata ret = null;

        Cursor c = getWrappedCursor();
        // An offset outside the rows yields null.
        if(c.moveToPosition(offset))
            ret = fromCursor();

        if(close)
            c.close();

        return ret;
    }

    public ArrayList<MediaMetadata> getAll()
    {
        return getAll(null, false, 0);
    }

    public ArrayList<MediaMetadata> getAll(final ContentResolver resolver, boolean close)
    {
        return getAll(resolver, close, 1);
    }

    public ArrayList<MediaMetadata> getAll(final ContentResolver resolver, boolean close, final int depth)
    {
        Cursor c = getWrappedCursor();
        // Sized to the row count. A row that fromCursor rejects adds a null entry, so the list
        // length still equals the row count.
        ArrayList<MediaMetadata> ret = new ArrayList<MediaMetadata>(c.getCount());

        if(c.moveToFirst())
            do
            {
                ret.add(fromCursor());
            }
            while(c.moveToNext());

        if(close)
            c.close();

        return ret;
    }

    protected MediaMetadata fromCursor()
    {
        MediaMetadata tempMediaMetadata = new MediaMetadata();
        tempMediaMetadata._id = getLongOrNull(prefix + MediaMetadataColumns._ID);

        // A row whose _id reads as 0 yields null, and length is then not read.
        if(tempMediaMetadata._id == 0)
            return null;

        tempMediaMetadata.length = getLongOrNull(prefix + MediaMetadataColumns.LENGTH);

        return tempMediaMetadata;
    }
}
