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
 * Model for a row of the news_column table. Saving builds ContentProviderOperations and applies
 * them as one batch.
 */
@JsonPathObject
public class NewsColumn extends NewsColumnSkeleton implements DatabaseModel {

	private static final String TAG = NewsColumn.class.getSimpleName();
	private List<String> mSaveColumns;

	@Override
	public void setSaveColumns(List<String> columns) {
		mSaveColumns = columns;
	}

	public List<String> getSaveColumns() {
		return mSaveColumns;
	}

	public String toJson() {
		return GsonHelper.getInstance().toJson(this);
	}

	public static NewsColumn fromJson(String input) {
		return GsonHelper.getInstance().fromJson(input, NewsColumn.class);
	}

	public int addAllContentOperations(HashMap<DatabaseModel, Integer> currentOperations, ArrayList<ContentProviderOperation> list) {
		return addAllContentOperations(currentOperations, list, null, 0, null);
	}

	@Override
	public int addAllContentOperations(HashMap<DatabaseModel, Integer> currentOperations, ArrayList<ContentProviderOperation> list,
									   List<String> saveColumns) {
		return addAllContentOperations(currentOperations, list, null, 0, saveColumns);
	}

	/**
	 * Add all bulk insert operations to the operation list which will be used for content provider.
	 */
    public int addAllContentOperations(HashMap<DatabaseModel, Integer> currentOperations,
									   ArrayList<ContentProviderOperation> list,
									   String backreferenceKey, int backreferencePosition,
									   List<String> saveColumns) {
        // currentOperations maps each model already queued to its index in list. An object reached
        // twice in one batch is queued only once, and both callers get the same index for back
        // references.
        Integer position = currentOperations.get(this);
		if (position == null) {
			if (mSaveColumns != null) {
				if (saveColumns == null) {
					saveColumns = mSaveColumns;
				} else {
					// The caller's list is left as it is here, because the entries of
					// mSaveColumns are added to a copy of it.
					saveColumns = new ArrayList<>(saveColumns);
					saveColumns.addAll(mSaveColumns);
				}
			}
			// The index is read before adding, so it is the position this operation takes in list
			// and in the applyBatch result array.
			position = list.size();
			ContentProviderOperation.Builder builder;
			NewsColumnContentValues values = getContentValues(saveColumns);
			// An _id of 0 means the row is not stored yet, so it is inserted. Any other _id
			// updates the row with that _id.
			if (_id == 0) {
				builder = ContentProviderOperation.newInsert(NewsColumnColumns.CONTENT_URI)
						.withValues(values.values());
			} else {
				builder = ContentProviderOperation.newUpdate(NewsColumnColumns.CONTENT_URI)
						.withValues(values.values())
						.withSelection("_id=?", new String[]{String.valueOf(_id)});
			}
			// Fills backreferenceKey from the result of the operation at backreferencePosition,
			// such as a row inserted earlier in the same batch.
			if (backreferenceKey != null) {
				builder.withValueBackReference(backreferenceKey, backreferencePosition);
			}
			list.add(builder.build());
			currentOperations.put(this, position);
		}
		return position;
	}


	/**
	 * Save the current object in the database
	 * @param contentResolver to be used
	 * @return result
	 */
	public ContentProviderResult save(ContentResolver contentResolver) {
		return save(contentResolver, null);
	}

	/**
	 * Save the current object in the database
	 * @param contentResolver to be used
	 * @param saveColumns columns to save
	 * @return result
	 */
	public ContentProviderResult save(ContentResolver contentResolver, List<String> saveColumns) {
		// Runs before the operations are built, so any field changes it makes are saved.
		onBeforeSave(contentResolver);
		HashMap<DatabaseModel, Integer> currentOperations = new HashMap<DatabaseModel, Integer>();
		ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
		addAllContentOperations(currentOperations, operations, saveColumns);
		try {
			// The authority is the same one used in NewsColumnColumns.CONTENT_URI.
			ContentProviderResult[] result = contentResolver.applyBatch("nl.vi.shared.db", operations);
			for (DatabaseModel item : currentOperations.keySet()) {
				int position = currentOperations.get(item);
				// Only results that carry a uri, as inserts do, give a new id. Update results
				// carry a count instead, so those models keep their id.
				if (result[position] != null && result[position].uri != null) {
					item.setDbId(ContentUris.parseId(result[position].uri));
				}
			}
			// Index 0 is this object's own operation, because it is queued first into an empty
			// list.
			return result[0];
		} catch (RemoteException | OperationApplicationException e) {
			e.printStackTrace();
			// Null means the batch failed, and then no ids are set.
			return null;
		}
	}

	/**
	 * saveInBackground in background with callback for success indication
	 * @param contentResolver to be used
	 * @param callback to be called on complete
	 */
	public void saveInBackground(final ContentResolver contentResolver,
								 final AbstractSkeleton.SaveCallback callback) {
		saveInBackground(contentResolver, null, callback);
	}

	/**
	 * save the object in the background;
	 * @param contentResolver to be used
	 * @param saveColumns columns to save
	 * @param callback to be called on complete
	 */
	public void saveInBackground(final ContentResolver contentResolver,
								 final List<String> saveColumns, final AbstractSkeleton.SaveCallback callback) {
		// With a callback, the calling thread must have a Looper, because the callback is posted
		// back to that thread.
		final Handler myHandler = callback == null ? null : new Handler(Looper.myLooper());
		// save runs on the database handler's thread, not on the caller's thread.
		DatabaseProvider.getDbHandler().post(new Runnable() {
			@Override
			public void run() {
				final ContentProviderResult result = save(contentResolver, saveColumns);
				if (myHandler != null && callback != null) {
					myHandler.post(new Runnable() {
						@Override
						public void run() {
							callback.saved(result);
						}
					});
				}
			}
		});
	}

	/**
	 * @return a {@link NewsColumnContentValues} containing the data of this object.
	 */
	@Override
	public final NewsColumnContentValues getContentValues() {
		if (mSaveColumns == null) {
			return NewsColumnContentValues.aquire(this);
		} else {
			return NewsColumnContentValues.aquire(this, mSaveColumns);
		}
	}

	/**
	 * @param saveColumns the columns that should be saved
	 * @return a {@link NewsColumnContentValues} containing the data of this object.
	 */
	public final NewsColumnContentValues getContentValues(List<String> saveColumns) {
		return NewsColumnContentValues.aquire(this, saveColumns);
	}

	/**
	 * @return the content uri used to query this model
	 */
	@Override
	public final Uri getContentUri() {
		return NewsColumnColumns.CONTENT_URI;
	}

	@Override
	public final NewsColumnSelection newSelectionInstance() {
		return new NewsColumnSelection();
	}

	/**
	 * @return a selection to retrieve a unique row. This is the same as getting a selection and calling id(getId()).
	 */
	@Override
	public final NewsColumnSelection getUniqueSelection() {
		// Selects by the id column, not by the _id primary key.
		return getUniqueSelection(getContentValues().values());
	}

	/**
	* @param contentValues content values to retrieve unique selection from
	* @return a selection to retrieve a unique row. This is the same as getting a selection and calling id(getId()).
	*/
	public final NewsColumnSelection getUniqueSelection(ContentValues contentValues) {
		NewsColumnSelection ret = new NewsColumnSelection();
		ret.id(contentValues.getAsLong(NewsColumnColumns.ID));
		return ret;
	}

	/**
	* @param contentResolver to be used
	* @return a list of all {@link NewsColumn}s in the database
	*/
	public static List<NewsColumn> getAll(ContentResolver contentResolver) {
		return getAll(contentResolver, 1);
	}

	/**
	* @param contentResolver to be used
	* @param depth query levels deep
	* @return a list of all {@link NewsColumn}s in the database
	*/
	public static List<NewsColumn> getAll(ContentResolver contentResolver, int depth) {
		return getAll(contentResolver, depth, null);
	}

	/**
	* @param contentResolver to be used
	* @param orderBy the order by values, may be null
	* @return a list of all {@link NewsColumn}s in the database
	*/
	public static List<NewsColumn> getAll(ContentResolver contentResolver, String orderBy) {
		return getAll(contentResolver, 1, orderBy);
	}

	/**
	* @param contentResolver to be used
	* @param depth query levels deep
	* @param orderBy the order by values, may be null
	* @return a list of all {@link NewsColumn}s in the database
	*/
	public static List<NewsColumn> getAll(ContentResolver contentResolver, int depth, String orderBy) {
		NewsColumnCursor cursor = null;
		try {
			NewsColumnSelection sel = new NewsColumnSelection();
			// The selection is empty, so every row is read.
			cursor = new NewsColumnCursor(contentResolver.query(NewsColumnColumns.CONTENT_URI, NewsColumnColumns.FULL_PROJECTION, sel.sel(), sel.args(), orderBy));
			return cursor.getAll(contentResolver, false, depth);
		} catch (Exception e) {
			// Any failure is only logged and null is returned, so callers must handle null as well
			// as an empty list.
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
		return null;
	}

	/**
	* @param contentResolver to be used
	* @param dbId id column if set
	* @return {@link NewsColumn} return an object of this type
	*/
	public static NewsColumn getByDbId(ContentResolver contentResolver, long dbId) {
		return getByDbId(contentResolver, dbId, 1);
	}

	/**
	* @param contentResolver to be used
	* @param dbId id column if set
	* @param depth query levels deep
	* @return {@link NewsColumn} return an object of this type
	*/
	public static NewsColumn getByDbId(ContentResolver contentResolver, long dbId, int depth) {
		NewsColumnSelection sel = new NewsColumnSelection();
		sel._id(dbId);
		NewsColumnCursor cursor = sel.query(contentResolver, NewsColumnColumns.FULL_PROJECTION);

		try {
			// A dbId with no matching row gives null.
			return cursor.get(contentResolver, 0, depth);
		} catch (CursorIndexOutOfBoundsException e) {
			return null;
		} finally {
			cursor.close();
		}

	}



}
