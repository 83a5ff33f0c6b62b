/*
 * Database model for rows of the article_list_item_v2 table behind the nl.vi.shared.db content
 * provider, with JSON conversion through the shared Gson helper. Saving works in two steps:
 * addAllContentOperations appends an insert or update to a batch and records the object's index in
 * an added map, then save applies the batch through a ContentResolver and writes the generated row
 * ids back into each added model. Loading goes the other way, through ArticleListItemSelection and
 * ArticleListItemCursor.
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

@JsonPathObject
public  class ArticleListItem extends ArticleListItemSkeleton implements DatabaseModel {

	private static final String TAG = "ArticleListItem";

	@Override
	public void setSaveColumns(List<String> values) {
		mSaveColumns = values;
	}

	public List<String> getSaveColumns() {
		return mSaveColumns;
	}

	// JSON

	public String toJson() {
		return GsonHelper.getInstance().toJson(this);
	}

	public static ArticleListItem fromJson(String json) {
		return GsonHelper.getInstance().fromJson(json, ArticleListItem.class);
	}

	// Save operations

	public int addAllContentOperations(HashMap<DatabaseModel, Integer> added, ArrayList<ContentProviderOperation> operations) {
		return addAllContentOperations(added, operations, null, 0, null);
	}

	/**
	 * @param added       objects added already
	 * @param operations  the patch
	 * @param onlyColumns a list of columns that are updated.
	 * @return position of this object in the patch
	 */
	@Override
	public int addAllContentOperations(HashMap<DatabaseModel, Integer> added, ArrayList<ContentProviderOperation> operations, List<String> onlyColumns) {
		return addAllContentOperations(added, operations, null, 0, onlyColumns);
	}

	/**
	 * Returns this object's index in operations. If the object is already a key in added, nothing
	 * is appended and its earlier index is returned, so one model is written once per batch.
	 * Otherwise the index is operations.size() before the append: with two operations already
	 * queued, the new one gets position 2.
	 */
	public int addAllContentOperations(HashMap<DatabaseModel, Integer> added, ArrayList<ContentProviderOperation> operations, String backRefCol, int backRefVal, List<String> onlyColumns) {
		int position;

		Integer integer = added.get(this);
		if (integer != null) {
			position = integer;
		} else {
			// Merges into a copy of onlyColumns, so the caller's list is left as it is.
			if (mSaveColumns != null) {
				if (onlyColumns == null) {
					onlyColumns = mSaveColumns;
				} else {
					onlyColumns = new ArrayList<>(onlyColumns);
					onlyColumns.addAll(mSaveColumns);
				}
			}

			position = operations.size();

			ArticleListItemContentValues values = getContentValues(onlyColumns);
			ContentProviderOperation.Builder builder;
			// An _id of 0 marks a row never stored, so it is inserted; any other value updates the
			// row with that _id.
			if (_id == 0) {
				builder = ContentProviderOperation.newInsert(ArticleListItemColumns.CONTENT_URI)
						.withValues(values.values());
			} else {
				builder = ContentProviderOperation.newUpdate(ArticleListItemColumns.CONTENT_URI)
						.withValues(values.values())
						.withSelection("_id=?", new String[]{String.valueOf(_id)});
			}

			// A back reference fills backRefCol at apply time with the id produced by the
			// operation at index backRefVal, so a row inserted earlier in the same batch can be
			// linked before its id is known.
			if (backRefCol != null) {
				builder.withValueBackReference(backRefCol, backRefVal);
			}

			ContentProviderOperation operation = builder.build();
			operations.add(operation);

			// Recording the position lets save map results back to models and stops the same
			// object being added twice.
			added.put(this, (Integer) position);
		}

		return position;
	}

	// Save

	public ContentProviderResult save(ContentResolver cr) {
		return save(cr, null);
	}

	/**
	 * Builds a fresh batch with this object as its first operation, so result[0] is this object's
	 * result. After applyBatch, each result carrying a URI, as inserts do, has its trailing id
	 * parsed and stored with setDbId. A remote or apply failure prints the stack trace and returns
	 * null instead of throwing.
	 */
	public ContentProviderResult save(ContentResolver cr, List<String> onlyColums) {
		onBeforeSave(cr);

		HashMap<DatabaseModel, Integer> added = new HashMap<>();
		ArrayList<ContentProviderOperation> operations = new ArrayList<>();
		addAllContentOperations(added, operations, null, 0, onlyColums);

		try {
			// The authority matches the one in ArticleListItemColumns.CONTENT_URI.
			ContentProviderResult[] result = cr.applyBatch("nl.vi.shared.db", operations);
			for (DatabaseModel databaseModel : added.keySet()) {
				int position = added.get(databaseModel);
				if (result[position] != null && result[position].uri != null) {
					databaseModel.setDbId(ContentUris.parseId(result[position].uri));
				}
			}

			return result[0];
		} catch (RemoteException | OperationApplicationException e) {
			e.printStackTrace();
			return null;
		}
	}

	public void saveInBackground(final ContentResolver cr, final AbstractSkeleton.SaveCallback callback) {
		saveInBackground(cr, null, callback);
	}

	/**
	 * Runs save on the handler from DatabaseProvider.getDbHandler, then posts the result to a
	 * handler on the calling thread's looper, so the callback runs on that thread. With a null
	 * callback no handler is made and the result is dropped.
	 */
	public void saveInBackground(final ContentResolver cr, final List<String> onlyColumns, final AbstractSkeleton.SaveCallback callback) {
		final Handler myHandler = callback == null ? null : new Handler(Looper.myLooper());

		DatabaseProvider.getDbHandler()
				.post(new Runnable() {
					@Override
					public void run() {
						final ContentProviderResult result = save(cr, onlyColumns);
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

	// Content Values

	@Override
	public final ArticleListItemContentValues getContentValues() {
		// Each call takes an instance from the ArticleListItemContentValues pool, limited to
		// mSaveColumns when those are set.
		if (mSaveColumns == null) {
			return ArticleListItemContentValues.aquire(this);
		} else {
			return ArticleListItemContentValues.aquire(this, mSaveColumns);
		}
	}

	public final ArticleListItemContentValues getContentValues(List<String> onlyColumns) {
		return ArticleListItemContentValues.aquire(this, onlyColumns);
	}

	// Uri

	@Override
	public final Uri getContentUri() {
		return ArticleListItemColumns.CONTENT_URI;
	}

	// Selection

	@Override
	public final ArticleListItemSelection newSelectionInstance() {
		return new ArticleListItemSelection();
	}

	@Override
	public final ArticleListItemSelection getUniqueSelection() {
		return getUniqueSelection(getContentValues().values());
	}

	/**
	 * Identifies the row by its id column, not by _id, reading the value from the given content
	 * values.
	 */
	public final ArticleListItemSelection getUniqueSelection(ContentValues contentValues) {
		ArticleListItemSelection selection = new ArticleListItemSelection();
		selection.id(contentValues.getAsString(ArticleListItemColumns.ID));
		return selection;
	}

	// Get

	public static List<ArticleListItem> getAll(ContentResolver cr) {
		return getAll(cr, 1);
	}

	public static List<ArticleListItem> getAll(ContentResolver cr, int maxDepth) {
		return getAll(cr, maxDepth, null);
	}

	public static List<ArticleListItem> getAll(ContentResolver cr, String orderBy) {
		return getAll(cr, 1, orderBy);
	}

	/**
	 * Queries every row with an empty selection and the full projection. Any exception is printed
	 * and null is returned, so callers must tell null apart from an empty list; the cursor is
	 * closed either way.
	 */
	public static List<ArticleListItem> getAll(ContentResolver cr, int maxDepth, String orderBy) {
		ArticleListItemCursor cursor = null;
		try {
			ArticleListItemSelection selection = new ArticleListItemSelection();
			cursor = new ArticleListItemCursor(cr.query(ArticleListItemColumns.CONTENT_URI, ArticleListItemColumns.FULL_PROJECTION, selection.sel(), selection.args(), orderBy));
			return cursor.getAll(cr, false, maxDepth);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if (cursor != null) {
				cursor.close();
			}

		}

		return null;
	}

	public static ArticleListItem getByDbId(ContentResolver cr, long id) {
		return getByDbId(cr, id, 1);
	}

	/**
	 * Looks up the row whose _id equals id and returns null when none matches; the cursor is
	 * closed in every case.
	 */
	public static ArticleListItem getByDbId(ContentResolver cr, long id, int maxDepth) {
		ArticleListItemSelection selection = new ArticleListItemSelection();
		selection._id(id);
		ArticleListItemCursor cursor = selection.query(cr, ArticleListItemColumns.FULL_PROJECTION);
		try {
			return cursor.get(cr, 0, maxDepth);
		} catch (CursorIndexOutOfBoundsException e) {
			return null;
		} finally {
			cursor.close();
		}
	}

	/**
	 * Columns that saves are limited to; null means all. They are merged into any onlyColumns
	 * passed to addAllContentOperations and used by getContentValues().
	 */
	private List<String> mSaveColumns;
}
