/*
 * Builds WHERE clauses on the media_metadata columns and runs queries that return
 * MediaMetadataCursor objects. Conditions are added through the _id, length and lengthNot
 * builders, and each call returns this so calls can be chained. Instances can be recycled through
 * a pool of up to 100; acquire resets a pooled one to an empty clause and the default uri.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import androidx.core.util.Pools;

import nl.fenralix.datalayerlib.database.base.AbstractSelection;

public class MediaMetadataSelection  extends AbstractSelection<MediaMetadataSelection>
{
    private Uri uri = MediaMetadataColumns.CONTENT_URI;

    private static final Pools.Pool<MediaMetadataSelection> POOL = new Pools.SimplePool<>(100);
    public static MediaMetadataSelection acquire()
    {
        MediaMetadataSelection ret = POOL.acquire();
        if(ret == null)
            ret = new MediaMetadataSelection();
        else
        {
            // A pooled instance may still hold the previous clause, arguments and uri, so all
            // three are reset.
            ret.initialize("", null);
            ret.uri = MediaMetadataColumns.CONTENT_URI;
        }

        return ret;
    }

    public MediaMetadataSelection()
    {
        super();
    }

    public MediaMetadataSelection(String whereClause)
    {
        super(whereClause);
    }

    public MediaMetadataSelection(MediaMetadataSelection selection)
    {
        super(selection);
    }

    @Override
    public void release()
    {
        super.release();
        POOL.release(this);
    }
    @Override
    public MediaMetadataSelection setTableName(String tableName)
    {
        return (MediaMetadataSelection) super.setTableName(tableName);
    }

    protected String getTableName()
    {
        // Column names in conditions get this value as their prefix, with "media_metadata." passed
        // as the default.
        return super.getTableName(MediaMetadataColumns.TABLE_NAME + ".");
    }

    public MediaMetadataSelection setUri(Uri uri)
    {
        this.uri = uri;
        return this;
    }

    @Override
    public Uri uri()
    {
        return uri;
    }

    public MediaMetadataCursor query(final ContentResolver contentResolver, String[] projection, String sortOrder)
    {
        final Cursor ret = contentResolver.query(uri(), projection, sel(), args(), sortOrder);

        // A null provider cursor yields null, not an empty cursor.
        return ret == null ? null : new MediaMetadataCursor(ret, this);
    }

    public MediaMetadataCursor query(final ContentResolver contentResolver, String[] projection)
    {
        return query(contentResolver, projection, null);
    }

    public MediaMetadataCursor query(final ContentResolver contentResolver)
    {
        return query(contentResolver, MediaMetadataColumns.FULL_PROJECTION, null);
    }

    /**
     * {@code _ID=value1 OR _ID=value2 OR..}
     * @param value Value to be equal to selected column
     */
    @Override
    public MediaMetadataSelection _id(long... value)
    {
        // Several values are joined with OR, so _id(3, 7) matches rows with id 3 or 7.
        addEquals(getTableName() + MediaMetadataColumns._ID, toObjectArray(value));
        return this;
    }

    /**
     * {@code LENGTH=value1 OR LENGTH=value2 OR..}
     * @param value Value to be equal to selected column
     */
    public MediaMetadataSelection length(long... value)
    {
        addEquals(getTableName() + MediaMetadataColumns.LENGTH, toObjectArray(value));
        return this;
    }
    /**
     * {@code LENGTH!=value1 AND LENGTH!=value2 AND..}
     * @param value Value to be not equal to selected column
     */
    public MediaMetadataSelection lengthNot(long... value)
    {
        // Several values are joined with AND, so lengthNot(0, 5) excludes rows of length 0 and 5.
        addNotEquals(getTableName() + MediaMetadataColumns.LENGTH, toObjectArray(value));
        return this;
    }
}
