/*
 * Builds WHERE conditions for the pro_metadata table by chaining _id and full_image filters on top
 * of AbstractSelection. It then runs the query through a ContentResolver and wraps the result in a
 * ProMetadataCursor. Column names in the conditions carry the prefix returned by getTableName.
 * Instances can be recycled: acquire reuses a pooled object after resetting its query and URI, and
 * release returns it to a pool of up to one hundred.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import androidx.core.util.Pools;

import nl.fenralix.datalayerlib.database.base.AbstractSelection;

public class ProMetadataSelection extends AbstractSelection<ProMetadataSelection>
{

    private static final Pools.Pool<ProMetadataSelection> POOL = new Pools.SimplePool<>(100);

    public static ProMetadataSelection acquire() {
        ProMetadataSelection selection = POOL.acquire();
        if (selection == null) {
            selection = new ProMetadataSelection();
        } else {
            selection.initialize("", null);
            // The URI is reset because setUri may have pointed the instance at another URI before
            // it was released.
            selection.uri = ProMetadataColumns.CONTENT_URI;
        }
        return selection;
    }

    @Override
    public void release() {
        super.release();
        POOL.release(this);
    }

	/**
	 * Defaults to the pro_metadata content URI, and acquire resets pooled instances to this same
	 * value.
	 */
	private Uri uri = ProMetadataColumns.CONTENT_URI;

	public ProMetadataSelection()
	{
	}
	public ProMetadataSelection(String query)
	{
		super(query);
	}
	public ProMetadataSelection(ProMetadataSelection proMetadataSelection)
	{
		super(proMetadataSelection);
	}

	@Override
	public ProMetadataSelection setTableName(String tableName)
	{
		return super.setTableName(tableName);
	}

	protected String getTableName()
	{
		// Passes "pro_metadata." to the base getTableName as the default prefix; the base class
		// decides how setTableName changes the result.
		return super.getTableName(ProMetadataColumns.TABLE_NAME+".");
	}

	/**
	 * Changes the URI that query sends to the resolver.
	 */
	public ProMetadataSelection setUri(Uri uri)
	{
		this.uri = uri;
		return this;
	}

    @Override
	public Uri uri()
	{
		return this.uri;
	}

	public ProMetadataCursor query(ContentResolver contentResolver, String[] projection)
	{
		return query(contentResolver, projection, null);
	}

    public ProMetadataCursor query(ContentResolver contentResolver, String[] projection, String sort)
    {
        // Returns null when the resolver returns no cursor. Otherwise the new cursor keeps a
        // reference to this selection.
        Cursor cursor= contentResolver.query(uri(), projection, sel(), args(), sort);
        if (cursor == null) return null;
        return new ProMetadataCursor(cursor,this);
    }

    public ProMetadataCursor query(ContentResolver contentResolver)
    {
        return query(contentResolver, ProMetadataColumns.FULL_PROJECTION, null);
    }

	@Override
	public ProMetadataSelection _id(long... value)
	{
		// The long varargs are boxed with toObjectArray, because addEquals takes objects.
		addEquals(getTableName()+ProMetadataColumns._ID, toObjectArray(value));
		return this;
	}

    /**
     * All values go to addEquals in one call; AbstractSelection decides how they combine.
     */
    public ProMetadataSelection fullImage(String... value)
    {
        addEquals(getTableName() + ProMetadataColumns.FULL_IMAGE, value);
        return this;
    }

    public ProMetadataSelection fullImageNot(String... value)
    {
        addNotEquals(getTableName() + ProMetadataColumns.FULL_IMAGE, value);
        return this;
    }

    public ProMetadataSelection fullImageLike(String... value)
    {
        addLike(getTableName() + ProMetadataColumns.FULL_IMAGE, value);
        return this;
    }

}
