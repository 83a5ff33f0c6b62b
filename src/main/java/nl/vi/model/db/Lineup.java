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
 * Database model for one lineup row; persists through content provider batches under the
 * "nl.vi.shared.db" authority and round-trips through JSON with GsonHelper.
 */
@JsonPathObject
public class Lineup extends LineupSkeleton implements DatabaseModel {
	@SuppressWarnings("unused")
	private static final String TAG = Lineup.class.getSimpleName();
	/**
	 * Null means every column is written on save; otherwise only the listed columns are.
	 */
	private List<String> mSaveColumns;

	/*
	 * Sets the columns that should be taken into account when creating
	 * ContentValues. If this list is null then all columns will be stored.
	 * 
	 * @param saveColumns
	 */
	@Override
	public void setSaveColumns(List<String> saveColumns) {
		mSaveColumns = saveColumns;
	}

	public List<String> getSaveColumns() {
		return mSaveColumns;
	}

	/*
	 * Transforms a Lineup object into a JSON string
	 * 
	 * @return a JSON string of this object
	 */
	public String toJson() {
		return GsonHelper.getInstance().toJson(this);
	}

	/*
	 * Creates a Lineup object from a JSON string.
	 * 
	 * @param json
	 * 
	 * @return the Lineup that the json string represented
	 */
	public static Lineup fromJson(String json) {
		return GsonHelper.getInstance().fromJson(json, Lineup.class);
	}

	/**
	 * Adds the upsert operation for this object.
	 * 
	 * @param map
	 *            - used to keep track if the object already was added as
	 *            insert. If it is not contained in there then this object will
	 *            be added to it, so it is never added twice.
	 * @param operations
	 *            - the list to add the operations to
	 * @return the operation index
	 */
	public int addAllContentOperations(HashMap<DatabaseModel, Integer> map,
			ArrayList<ContentProviderOperation> operations) {
		return addAllContentOperations(map, operations, null, 0, null);
	}

	/**
	 * Adds the upsert operation for this object.
	 * 
	 * @param map
	 *            - used to keep track if the object already was added as
	 *            insert. If it is not contained in there then this object will
	 *            be added to it, so it is never added twice.
	 * @param operations
	 *            - the list to add the operations to
	 * @param saveColumns
	 *            - you can pass in a list of columns that should definitely be
	 *            considered when this object is persisted. Even if the object
	 *            has a list that contains other columns.
	 * @return the operation index
	 */
	@Override
	public int addAllContentOperations(HashMap<DatabaseModel, Integer> map,
			ArrayList<ContentProviderOperation> operations,
			List<String> saveColumns) {
		return addAllContentOperations(map, operations, null, 0, saveColumns);
	}

	public int addAllContentOperations(HashMap<DatabaseModel, Integer> map,
			ArrayList<ContentProviderOperation> operations, String backRefKey,
			int backRefIndex, List<String> saveColumns) {
		// The map is keyed by model instance, so a second call for the same object adds nothing
		// and returns the index recorded the first time.
		Integer operationIndex = map.get(this);
		if (operationIndex == null) {
			if (mSaveColumns != null) {
				if (saveColumns == null) {
					saveColumns = mSaveColumns;
				} else {
					// A copy of the caller's list is extended, so that list is left as it is.
					saveColumns = new ArrayList<>(saveColumns);
					saveColumns.addAll(mSaveColumns);
				}
			}
			// Taken before the add, so it is this operation's position in the batch and the index
			// of its result from applyBatch.
			operationIndex = operations.size();

			// A null saveColumns here writes every column.
			LineupContentValues cv = getContentValues(saveColumns);

            ContentProviderOperation.Builder b;
            // An _id of 0 marks an object not yet stored, so it is inserted; any other value
            // updates the row with that _id.
            if (this._id == 0) {
                b = ContentProviderOperation.newInsert(LineupColumns.CONTENT_URI).withValues(cv
                        .values());
            } else {
                // make sure that this gets updated instead of replaced
                b = ContentProviderOperation.newUpdate(LineupColumns.CONTENT_URI).withValues(cv
                        .values()).withSelection("_id=?", new String[]{String.valueOf(this._id)});
            }
            // At apply time the provider sets backRefKey to the id produced by the operation at
            // backRefIndex, which must come earlier in the same batch.
            if (backRefKey != null) {
				b.withValueBackReference(backRefKey, backRefIndex);
			}
			// backRef needs to be last value to add
			final ContentProviderOperation op = b.build();
			operations.add(op);

			// Don't save object more then once
			map.put(this, operationIndex);
		} 
		
		return operationIndex;
	}

	public ContentProviderResult save(ContentResolver cr) {
		return save(cr, null);
	}

	public ContentProviderResult save(ContentResolver cr,
			List<String> saveColumns) {

		// Runs before any operation is built, so changes it makes to this object are included in
		// the save.
		onBeforeSave(cr);

		HashMap<DatabaseModel, Integer> map = new HashMap<>();
		ArrayList<ContentProviderOperation> operations = new ArrayList<>();
		addAllContentOperations(map, operations, null, 0, saveColumns);

		try {
			ContentProviderResult[] results = cr.applyBatch(
                    "nl.vi.shared.db", operations);
			// Only insert results carry a uri, so only newly inserted models get their database id
			// set; updated models keep theirs.
			for (DatabaseModel model : map.keySet()) {
				int index = map.get(model);
				if (results[index] != null && results[index].uri != null) {
					model.setDbId(ContentUris.parseId(results[index].uri));
				}
			}

			// This object's operation is always first in the fresh list, so index 0 is its own
			// result.
			return results[0];
		} catch (RemoteException | OperationApplicationException e) {
			e.printStackTrace();
			// On failure nothing is assigned back and callers get null rather than an exception.
			return null;
		}
	}

	/**
	 * Save async
	 *
	 * @param cr
	 * @param callback
	 */
	public void saveInBackground(final ContentResolver cr,
			final AbstractSkeleton.SaveCallback callback) {

		saveInBackground(cr, null, callback);
	}

	public void saveInBackground(final ContentResolver cr,
			final List<String> saveColumns, final AbstractSkeleton.SaveCallback callback) {
		// When a callback is given, the calling thread must have a Looper; the callback is posted
		// back to that thread.
		final Handler myHandler = callback == null ? null : new Handler(
				Looper.myLooper());

		// The save itself runs on the shared database handler thread, never on the caller's.
		DatabaseProvider.getDbHandler().post(new Runnable() {
			@Override
			public void run() {
				final ContentProviderResult result = save(cr, saveColumns);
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

	@Override
	public final LineupContentValues getContentValues() {
		if (mSaveColumns == null) {
			return LineupContentValues.aquire(this);
		} else {
			return LineupContentValues.aquire(this, mSaveColumns);
		}
	}

	public final LineupContentValues getContentValues(List<String> saveColumns) {
		return LineupContentValues.aquire(this, saveColumns);
	}

	@Override
	public final Uri getContentUri() {
		return LineupColumns.CONTENT_URI;
	}

	@Override
	public final LineupSelection newSelectionInstance() {
		return new LineupSelection();
	}

	@Override
	public final LineupSelection getUniqueSelection() {
		// Uniqueness is by the "id" column, not _id; if mSaveColumns leaves out "id", the
		// selection is built from a null value.
		return getUniqueSelection(getContentValues().values());
	}

	public final LineupSelection getUniqueSelection(ContentValues contentValues) {
		final LineupSelection selection = new LineupSelection();

		selection.id(contentValues.getAsString(LineupColumns.ID));

		return selection;
	}

	public static List<Lineup> getAll(final ContentResolver cr) {
		return getAll(cr, 1);
	}

	public static List<Lineup> getAll(final ContentResolver cr, int maxDepth) {
		return getAll(cr, maxDepth, null);
	}

	public static List<Lineup> getAll(final ContentResolver cr, String sortColumns) {
		return getAll(cr, 1, sortColumns);
	}

	public static List<Lineup> getAll(final ContentResolver cr, int maxDepth, String sortColumns) {
		LineupCursor cursor = null;
		try {
			final LineupSelection selection = new LineupSelection();
			cursor = new LineupCursor(cr.query(LineupColumns.CONTENT_URI,
					LineupColumns.FULL_PROJECTION, selection.sel(),
					selection.args(), sortColumns));
			// Rows are read with maxDepth, default 1 in the overloads above.
			return cursor.getAll(cr, false, maxDepth);
		} catch (Exception e) {
			e.printStackTrace();
			// Any failure gives null, distinct from an empty list when the table has no rows.
			return null;
		} finally {
			if (cursor != null) {
				cursor.close();
			}
		}
	}

	public static Lineup getByDbId(final ContentResolver cr, long _id) {
		return getByDbId(cr, _id, 1);
	}

	public static Lineup getByDbId(final ContentResolver cr, long _id,
			int maxDepth) {
		LineupSelection selection = new LineupSelection();
		selection._id(_id);
		LineupCursor cursor = selection.query(cr,
				LineupColumns.FULL_PROJECTION);
		try {
			// No matching row gives null, as does a row whose _id reads as 0.
			return cursor.get(cr, 0, maxDepth);
		} catch (CursorIndexOutOfBoundsException e) {
			return null;
		} finally {
			cursor.close();
		}
	}
	

}
