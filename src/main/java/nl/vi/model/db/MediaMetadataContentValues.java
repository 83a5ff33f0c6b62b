/*
 * Builds the ContentValues written for a media metadata row, and recycles instances through a pool
 * of up to ten. The aquire overloads take a pooled instance or construct a new one, then fill it
 * through setValues. release clears the values and hands the instance back to the pool. _id is put
 * only when nonzero, so inserts leave the id to the provider. update and the put methods let
 * callers change rows directly.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import androidx.core.util.Pools;

import java.util.List;

import nl.fenralix.datalayerlib.database.base.AbstractContentValues;

public class MediaMetadataContentValues extends AbstractContentValues
{
    /**
     * SimplePool keeps at most ten released instances; further releases are dropped.
     */
    private static final Pools.Pool<MediaMetadataContentValues> POOL = new Pools.SimplePool<>(10);
    /**
     * A pooled instance is returned as is; release clearing it first is what makes it empty.
     */
    public static MediaMetadataContentValues aquire()
    {
        MediaMetadataContentValues ret = POOL.acquire();
        return ret == null ? new MediaMetadataContentValues() : ret;
    }

    public MediaMetadataContentValues()
    {
        super(new ContentValues(1));
    }

    public static MediaMetadataContentValues aquire(MediaMetadata mediaMetadata)
    {
        MediaMetadataContentValues ret = POOL.acquire();
        if(ret == null)
            return new MediaMetadataContentValues(mediaMetadata);

        ret.setValues(mediaMetadata);
        return ret;
    }

    public MediaMetadataContentValues(MediaMetadata mediaMetadata)
    {
        super(new ContentValues(1));
        setValues(mediaMetadata);
    }

    /**
     * A null column list means every column, as in the one-argument overload.
     */
    public static MediaMetadataContentValues aquire(MediaMetadata mediaMetadata, List<String> saveColumns)
    {
        MediaMetadataContentValues ret = POOL.acquire();
        if(ret == null)
            return new MediaMetadataContentValues(mediaMetadata, saveColumns);

        if(saveColumns == null)
            ret.setValues(mediaMetadata);
        else
            ret.setValues(mediaMetadata, saveColumns);
        return ret;
    }

    public MediaMetadataContentValues(MediaMetadata mediaMetadata, List<String> saveColumns)
    {
        super(new ContentValues(1));

        if(saveColumns == null)
            setValues(mediaMetadata);
        else
            setValues(mediaMetadata, saveColumns);
    }

    /**
     * Example: with saveColumns ["length"] and _id 5, only length is put; with ["_id", "length"]
     * and _id 0, still only length is put.
     */
    public void setValues(MediaMetadata mediaMetadata, List<String> saveColumns)
    {
        if(mediaMetadata._id != 0 && saveColumns.contains(MediaMetadataColumns._ID))
            mContentValues.put(MediaMetadataColumns._ID, mediaMetadata._id);

        if(saveColumns.contains(MediaMetadataColumns.LENGTH))
            mContentValues.put(MediaMetadataColumns.LENGTH, mediaMetadata.length);
    }

    public void setValues(MediaMetadata mediaMetadata)
    {
        if(mediaMetadata._id != 0 )
            mContentValues.put(MediaMetadataColumns._ID, mediaMetadata._id);

        mContentValues.put(MediaMetadataColumns.LENGTH, mediaMetadata.length);
    }

    public void clear()
    {
        mContentValues.clear();
    }

    @Override
    public void release()
    {
        super.release();
        // Cleared after super.release and before pooling, so the next acquirer does not inherit
        // old values.
        clear();
        POOL.release(this);
    }

    @Override
    public Uri uri()
    {
        return MediaMetadataColumns.CONTENT_URI;
    }

    /**
     * Update row(s) using the values stored in this object and the given selection and {@link ContentResolver}.
     * @param resolver The content resolver to use.
     * @param where The selection to use (can be {@code null}).
     */
    public int update(ContentResolver resolver, MediaMetadataSelection where)
    {
        // A null selection passes null clauses, which updates every row at the uri.
        return resolver.update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }

    /**
     * Update the {@link MediaMetadataColumns#LENGTH} to the given value
     */
    public MediaMetadataContentValues putLength(long value){
        mContentValues.put(MediaMetadataColumns.LENGTH, value);
        return this;
    }


    public MediaMetadataContentValues putLengthNull(){
        // Stores SQL NULL for length rather than a number.
        mContentValues.putNull(MediaMetadataColumns.LENGTH);
        return this;
    }
}
