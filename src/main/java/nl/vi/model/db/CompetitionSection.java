/*
 * Saves one competition section through the nl.vi.shared.db content provider and reads sections
 * back. addAllContentOperations builds a ContentProviderOperation batch, choosing insert or update
 * by _id. save applies that batch and writes new row ids back into each model through the
 * back-reference map. saveInBackground runs the same save on the database handler thread and
 * reports to the caller's looper. The static getAll and getByDbId methods query the section table
 * and map rows through CompetitionSectionCursor, and JSON conversion goes through the shared Gson
 * helper.
 */
package nl.vi.model.db;

import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.database.CursorIndexOutOfBoundsException;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import nl.fenralix.datalayerlib.base.AbstractSkeleton;
import nl.fenralix.datalayerlib.database.base.DatabaseModel;
import nl.fenralix.datalayerlib.json.annotations.JsonPathObject;
import nl.vi.shared.db.DatabaseProvider;
import nl.vi.shared.db.helpers.GsonHelper;

/**
 * Section of the competitions view.
 */
@JsonPathObject
public class CompetitionSection extends CompetitionSectionSkeleton implements DatabaseModel
{
    @SuppressWarnings("unused")
    private static final String TAG = CompetitionSection.class.getSimpleName();

    /**
     * A null value makes getContentValues use the single-argument aquire; a non-null list is also
     * merged into any column list passed to addAllContentOperations.
     */
    private List< String > mSaveColumns;

	/**
	 * Set the columns that should be saved by methods that save the content values without supplying any columns
	 * @param columnsToSave
	 * 		the list of columns to save
	 */
	@Override
	public void setSaveColumns(List< String > columnsToSave) {
		this.mSaveColumns = columnsToSave;
	}

	/**
	 * @return the currently set save columns
	 */
	public List< String > getSaveColumns() {
		return mSaveColumns;
	}


    public String toJson()
    {
        return GsonHelper.getInstance().toJson(this);
    }

    public static CompetitionSection fromJson(String json)
    {
        return GsonHelper.getInstance().fromJson( json, CompetitionSection.class );
    }

    public int addAllContentOperations(HashMap< DatabaseModel, Integer > backRefmap, ArrayList< ContentProviderOperation > operations)
    {
        return addAllContentOperations(backRefmap, operations, null, 0, null);
    }

    @Override
    public int addAllContentOperations(HashMap< DatabaseModel, Integer > backRefmap, ArrayList< ContentProviderOperation > operations, List<String> saveColumns)
    {
        return addAllContentOperations(backRefmap, operations, null, 0, saveColumns);
    }

    /**
     * Adds at most one operation per model per batch and returns its index in operations, which
     * later operations can use as a back-reference. Example: on an empty list this object gets ref
     * 0; a second call with the same map returns 0 again and adds nothing.
     */
    public int addAllContentOperations(HashMap< DatabaseModel, Integer > backRefmap, ArrayList< ContentProviderOperation > operations, String backRefKey, int backRef, List<String> saveColumns) {
		// avoid duplicates
		Integer ref = backRefmap.get(this);
		if (ref == null) {
			if (mSaveColumns != null) {
				if (saveColumns == null) {
					saveColumns = mSaveColumns;
				} else {
					// Appends to a copy of the caller's list, so that list is left as it is.
					// Duplicate names are not removed.
					saveColumns = new ArrayList<>(saveColumns);
					saveColumns.addAll(mSaveColumns);
				}
			}

			// first save this object in database

			// keep reference to position in operations
			ref = operations.size();

			CompetitionSectionContentValues values = getContentValues(saveColumns);

			// new or existing object has same behavior
			ContentProviderOperation.Builder builder;

			// An _id of 0 means the row is not stored yet, so it is inserted; any other id updates
			// the row with that id.
			if (_id == 0L) {
				builder = ContentProviderOperation.newInsert(CompetitionSectionColumns.CONTENT_URI)
						.withValues(values.values());
			} else {
				builder = ContentProviderOperation.newUpdate(CompetitionSectionColumns.CONTENT_URI)
						.withValues(values.values())
						.withSelection( CompetitionSectionColumns._ID + "=?", new String[] { String.valueOf(_id) } );
            }

            // Fills column backRefKey with the id produced by the operation at index backRef in
            // the same batch.
            if (backRefKey != null) {
                builder.withValueBackReference(backRefKey, backRef);
            }

            operations.add(builder.build());

            // add myself at this position
            backRefmap.put(this, ref);
        }

        return ref;
    }

    public ContentProviderResult save(ContentResolver contentResolver)
    {
        return save(contentResolver, null);
    }

	public ContentProviderResult save(ContentResolver contentResolver, List< String > saveColumns) {
		onBeforeSave( contentResolver );

		HashMap< DatabaseModel, Integer > backRefMap = new HashMap<>();
		ArrayList< ContentProviderOperation > operations = new ArrayList<>();
		addAllContentOperations( backRefMap, operations, null, 0, saveColumns);
		try {
			// Sends the whole batch to the provider's authority in one call; a RemoteException or
			// OperationApplicationException makes save return null.
			ContentProviderResult[] results = contentResolver.applyBatch( "nl.vi.shared.db", operations );

			for( DatabaseModel model : backRefMap.keySet() ) {
				int ref = backRefMap.get( model );
				// Insert results carry the new row's uri, and update results carry a count
				// instead, so only inserted models get their id set, parsed from the uri's last
				// segment.
				if( results[ ref ] != null && results[ ref ].uri != null ) {
					model.setDbId( ContentUris.parseId( results[ ref ].uri ) );
				}
			}

			// This object's operation was added first to the empty list, so index 0 holds its
			// result.
			return results[ 0 ];
		} catch( RemoteException ignored ) {
		} catch( OperationApplicationException e ) {
		}
		return null;
	}

    public void saveInBackground(final ContentResolver contentResolver, final AbstractSkeleton.SaveCallback callback)
    {
        saveInBackground(contentResolver, null, callback);
    }

    public void saveInBackground(final ContentResolver contentResolver, final List< String > saveColumns, final AbstractSkeleton.SaveCallback callback)
    {
        // Created on the calling thread's looper so the callback runs there and not on the
        // database thread; without a callback no handler is made.
        final Handler myHandler = callback == null ? null : new Handler( Looper.myLooper() );

        DatabaseProvider.getDbHandler().post(new Runnable() {
            @Override
            public void run() {
                // Runs the whole save, including onBeforeSave, on the database handler.
                final ContentProviderResult result = save( contentResolver, saveColumns );
                if( myHandler != null && callback != null ) {
                    myHandler.post( new Runnable() {
                        @Override
                        public void run() {
                            callback.saved( result );
                        }
                    } );
                }
            }
        } );
    }

	@Override
    public final CompetitionSectionContentValues getContentValues()
    {
		if (mSaveColumns == null) {
			return CompetitionSectionContentValues.aquire(this);
		} else {
			return CompetitionSectionContentValues.aquire(this, mSaveColumns);
		}
    }

    public final CompetitionSectionContentValues getContentValues(List< String > columns)
    {
        return CompetitionSectionContentValues.aquire( this, columns );
    }


    @Override
    public final Uri getContentUri() {
        return CompetitionSectionColumns.CONTENT_URI;
    }


    @Override
    public final CompetitionSectionSelection newSelectionInstance()
    {
        return new CompetitionSectionSelection();
    }


    @Override
    public final CompetitionSectionSelection getUniqueSelection()
    {
        return getUniqueSelection(getContentValues().values());
    }

    /**
     * Selection used to identify this object when saving; no unique columns are defined, so it is empty.
     * @param values see {@link #getContentValues()}
     * @return the selection for saving
     */
    public final CompetitionSectionSelection getUniqueSelection(ContentValues values)
    {
        return newSelectionInstance();
    }

    public static List< CompetitionSection > getAll(ContentResolver contentResolver)
    {
        return getAll( contentResolver, 1 );
    }

    public static List< CompetitionSection > getAll(ContentResolver contentResolver, int loadType)
    {
        return getAll( contentResolver, loadType, null);
    }

    public static List< CompetitionSection > getAll(ContentResolver contentResolver, String orderColumn)
    {
        return getAll( contentResolver, 1, orderColumn);
    }

    public static List< CompetitionSection > getAll(ContentResolver contentResolver, int loadType, String orderColumn)
    {
        // Declared outside the try so finally can close it even when mapping the rows throws.
        CompetitionSectionCursor cursor = null;
        try
        {
            CompetitionSectionSelection selection = new CompetitionSectionSelection();
            // orderColumn is passed as the SQL sort order; null leaves ordering to the provider.
            cursor = new CompetitionSectionCursor(contentResolver.query(CompetitionSectionColumns.CONTENT_URI, CompetitionSectionColumns.FULL_PROJECTION, selection.sel(), selection.args(), orderColumn));
            return cursor.getAll(contentResolver, false, loadType);
        } catch (Exception e)
        {
            // Any failure is printed, and the method returns null rather than an empty list.
            e.printStackTrace();
        } finally
        {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    public static CompetitionSection getByDbId(ContentResolver contentResolver, long id)
    {
        return getByDbId( contentResolver, id, 1 );
    }

    public static CompetitionSection getByDbId(ContentResolver contentResolver, long id, int loadType)
    {
        CompetitionSectionSelection selection = new CompetitionSectionSelection();
        selection._id( id );
        CompetitionSectionCursor cursor = selection.query( contentResolver, CompetitionSectionColumns.FULL_PROJECTION );
        try
        {
            // Reads row 0 of the id-filtered result, so at most the first match is returned; no
            // match yields null.
            return cursor.get( contentResolver, 0, loadType );
        }
        catch (CursorIndexOutOfBoundsException e)
        {
            return null;
        }
        finally
        {
            cursor.close();
        }
    }
}
