/*
 * Stores and loads news grid block rows through the content provider with the authority
 * "nl.vi.shared.db". To save, addAllContentOperations queues one insert or update operation,
 * save() runs it with applyBatch, and the row id from each result URI is written back into the
 * model. saveInBackground does the same work on the database handler thread and then posts the
 * result to the caller's looper. The columns to write come from the per-call list merged with the
 * list stored through setSaveColumns. Loading goes through NewsGridBlockCursor: getAll reads every
 * row, and getByDbId looks one row up by its row id.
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
 * News object needed to contain all items in the big grid.
 */
@JsonPathObject()
public class NewsGridBlock extends NewsGridBlockSkeleton implements DatabaseModel {
	private static final String TAG = NewsGridBlock.class.getSimpleName();
	/**
	 * Columns stored on the model. When set, addAllContentOperations adds them to any per-call
	 * list and getContentValues() uses them. A null value means the model adds no limit of its
	 * own.
	 */
	private List<String> mSaveColumns;
	
	@Override
	public void setSaveColumns(List<String> columns){
		mSaveColumns = columns;
	}
	
	public List<String> getSaveColumns() {
		return mSaveColumns;
	}
	

	public String toJson() {
		return GsonHelper.getInstance().toJson(this);
	}

	public static NewsGridBlock fromJson(String json) {
		return GsonHelper.getInstance().fromJson(json, NewsGridBlock.class);
	}

	public int addAllContentOperations(HashMap<DatabaseModel, Integer> contentOperationIindices, ArrayList<ContentProviderOperation> ops) {
		return addAllContentOperations(contentOperationIindices, ops, null, 0, null);
	}
	
	@Override
	public int addAllContentOperations(HashMap<DatabaseModel, Integer> contentOperationIindices, ArrayList<ContentProviderOperation> ops,
			List<String> saveColumns) {
		return addAllContentOperations(contentOperationIindices, ops, null, 0, saveColumns);
	}
	
	public int addAllContentOperations(HashMap<DatabaseModel, Integer> contentOperationIindices, ArrayList<ContentProviderOperation> ops,
			String backrefColumnName, int backrefIdx,List<String> saveColumns) {
		// The map makes the method return the same index for a model already in the batch, instead
		// of queuing a second operation for it.
		Integer idx = contentOperationIindices.get(this);
		if (idx == null) {
			// Merges the column lists. For example, a per-call [name] plus a stored [uuid] gives
			// [name, uuid]. If both lists are null, saveColumns stays null and
			// NewsGridBlockContentValues writes every column.
			List<String> columnsToSave = mSaveColumns;
			if (columnsToSave != null){
				if (saveColumns == null){
					saveColumns = columnsToSave;
				}else{
					// The columns are added into a copy, so the caller's own list is left as it is.
					saveColumns = new ArrayList<>(saveColumns);
					saveColumns.addAll(columnsToSave);
				}
			}
			// The index the new operation will take in ops. It is recorded so that back-references
			// and the result lookup in save() point at the right position.
			idx = ops.size();
			NewsGridBlockContentValues values = getContentValues(saveColumns);
			ContentProviderOperation.Builder op;
			// An _id of 0 means the row has not been stored yet, so the model is inserted.
			// Otherwise the row with the matching _id is updated.
			if (this._id == 0) {
				op = ContentProviderOperation.newInsert(NewsGridBlockColumns.CONTENT_URI)
						.withValues(values.values());
			} else {
				op = ContentProviderOperation.newUpdate(NewsGridBlockColumns.CONTENT_URI)
						.withValues(values.values())
						.withSelection("_id=?", new String[]{String.valueOf(this._id)});
			}
			if (backrefColumnName != null) {
				// Fills backrefColumnName from the result of the earlier operation at backrefIdx.
				// For an insert, that value is the id of the new row.
				op.withValueBackReference(backrefColumnName, backrefIdx);
			}
			ops.add(op.build());
			// Recorded so that later calls in the same batch reuse this index.
			contentOperationIindices.put(this, idx);
		}
		
		return idx;
	}

	/**
	 * Saves all columns.
	 *
	 * @param contentResolver the contentResolver to use for saving through the contentProvider
	 *
	 * @return the {@link android.content.ContentProviderResult} of the insert/update.
	 */
	public ContentProviderResult save(ContentResolver contentResolver) {
		return save(contentResolver, null);
	}
	
	/**
	 * Saves the specified columns of the database row
	 * @param contentResolver the contentResolver to use for saving through the contentProvider
	 * @param saveColumns the columns to save, when null all columns are saved
	 * @return the {@link android.content.ContentProviderResult} of the insert/update, or null on failure.
	 */
	public ContentProviderResult save(ContentResolver contentResolver, List<String> saveColumns){
		// The hook runs before the values are read, so anything it changes on the model is
		// included in the saved row.
		onBeforeSave(contentResolver);
		HashMap<DatabaseModel, Integer> contentOperationIndices = new HashMap<>();
		ArrayList<ContentProviderOperation> contentProviderOperations = new ArrayList<>();
		addAllContentOperations(contentOperationIndices, contentProviderOperations, null, 0, saveColumns);
		try {
			ContentProviderResult[] results = contentResolver
					.applyBatch("nl.vi.shared.db", contentProviderOperations);
			// Inserts return a URI and updates do not, so only newly inserted models get an id
			// parsed from the end of their URI and passed to setDbId.
			for (DatabaseModel item : contentOperationIndices.keySet()) {
				int idx = contentOperationIndices.get(item);
				if (results[idx] != null && results[idx].uri != null) {
					item.setDbId(ContentUris.parseId(results[idx].uri));
				}
			}
			// This model's operation was added first to an empty list, so its result is at index
			// 0.
			return results[0];
		} catch (RemoteException | OperationApplicationException ignored) {
			ignored.printStackTrace();

		}
		// Reached only after applyBatch threw a RemoteException or an
		// OperationApplicationException. The stack trace was printed.
		return null;
	}

	public void saveInBackground(final ContentResolver contentResolver, final AbstractSkeleton.SaveCallback callback) {
		saveInBackground(contentResolver, null, callback);
	}
	
	/**
	 * Saves only the specified columns in the database
	 */
	public void saveInBackground(final ContentResolver contentResolver, final List<String> saveColumns, final AbstractSkeleton.SaveCallback callback) {
		// The Handler is bound to the calling thread's looper and is created only when a callback
		// exists. The callback then runs on that thread rather than on the database thread.
		final Handler myHandler = (callback == null) ? null : new Handler(Looper.myLooper());
		DatabaseProvider.getDbHandler().post(new Runnable() {
			@Override
			public void run() {
				final ContentProviderResult contentProviderResult = save(contentResolver,saveColumns);
				if (myHandler != null && callback != null) {
					myHandler.post(new Runnable() {
						@Override
						public void run() {
							callback.saved(contentProviderResult);
						}
					});

				}
			}
		});
	}
	
	@Override
	public final NewsGridBlockContentValues getContentValues() {
		if (mSaveColumns == null){
			return NewsGridBlockContentValues.aquire(this);
		}else{
			return NewsGridBlockContentValues.aquire(this,mSaveColumns);
		}
	}

	public final NewsGridBlockContentValues getContentValues(List<String> saveColumns) {
		return NewsGridBlockContentValues.aquire(this,saveColumns);
	}
	
	@Override
	public final Uri getContentUri() {
		return NewsGridBlockColumns.CONTENT_URI;
	}

	@Override
	public final NewsGridBlockSelection newSelectionInstance() {
		return new NewsGridBlockSelection();
	}
	
	@Override
	public final NewsGridBlockSelection getUniqueSelection() {
		// The uuid is read from the content values. It is only present when mSaveColumns is null
		// or contains UUID.
		return getUniqueSelection(getContentValues().values());
	}
	
	public final NewsGridBlockSelection getUniqueSelection(ContentValues values) {
		NewsGridBlockSelection sel = new NewsGridBlockSelection();
		sel.uuid(values.getAsString(NewsGridBlockColumns.UUID));
		return sel;
	}

	public static List<NewsGridBlock> getAll(ContentResolver contentResolver) {
		return getAll(contentResolver, 1);
	}

	public static List<NewsGridBlock> getAll(ContentResolver contentResolver, int depth) {
		return getAll(contentResolver, depth, null);
	}

	public static List<NewsGridBlock> getAll(ContentResolver contentResolver, String sortOrder){
		return getAll(contentResolver, 1, sortOrder);
	}

	public static List<NewsGridBlock> getAll(ContentResolver contentResolver, int depth, String sortOrder) {
		NewsGridBlockCursor cursor = null;
		try {
			NewsGridBlockSelection sel = new NewsGridBlockSelection();
			// A new selection with no conditions added, used to read the table in the given sort
			// order.
			cursor = new NewsGridBlockCursor(contentResolver.query(
					NewsGridBlockColumns.CONTENT_URI,
					NewsGridBlockColumns.FULL_PROJECTION, sel.sel(), sel.args(),
					sortOrder));
			return cursor.getAll(contentResolver, false, depth);
		} catch (Exception e) {
			e.printStackTrace();
		} finally{
			if (cursor != null){
				cursor.close();
			}
		}
		// Reached only when an exception was caught. A table with no rows gives an empty list, not
		// null.
		return null;
	}
	
	public static NewsGridBlock getByDbId(ContentResolver contentResolver, long dbId) {
		return getByDbId(contentResolver, dbId,1);
	}
	
	public static NewsGridBlock getByDbId(ContentResolver contentResolver, long dbId, int depth) {
		NewsGridBlockSelection sel = new NewsGridBlockSelection();
		sel._id(dbId);
		NewsGridBlockCursor cursor = sel.query(contentResolver,NewsGridBlockColumns.FULL_PROJECTION);
		try{
			// Position 0 is the only match for the id. When no row matches, moveToPosition fails
			// in get and the result is null.
			return cursor.get(contentResolver,0,depth);
		}catch(CursorIndexOutOfBoundsException cIOOE){
			return null;
		}finally{
			// Runs on every path, so the cursor is closed even after a return.
			cursor.close();
		}
	}
}
