/*
 * Database model for one match_notification row that turns itself into content-provider operations
 * and saves them in a batch. addAllContentOperations builds one insert or update per instance,
 * keyed in an indices map, and save applies the batch and writes the new row ids back into the
 * models. saveInBackground runs save on the provider's database handler and posts the result back
 * to the caller's thread. Static getAll and getByDbId query the table and build instances through
 * MatchNotificationCursor, and the JSON helpers go through the shared Gson instance.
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

@JsonPathObject()
public class MatchNotification extends MatchNotificationSkeleton implements DatabaseModel {

	private static final String TAG = MatchNotification.class.getSimpleName();

	/**
	 * Optional column subset. When set, it limits which columns getContentValues fills and which
	 * columns an insert or update writes.
	 */
	private List<String> mSaveColumns;

	public MatchNotification() {
		super();
	}

	@Override
	public void setSaveColumns(final List<String> columns) {
		mSaveColumns = columns;
	}

	public List<String> getSaveColumns() {
		return mSaveColumns;
	}

	public String toJson() {
		return GsonHelper.getInstance().toJson(MatchNotification.this);
	}

	public static MatchNotification fromJson(final String json) {
		return GsonHelper.getInstance().fromJson(json, MatchNotification.class);
	}

	public int addAllContentOperations(final HashMap<DatabaseModel, Integer> indices,
			final ArrayList<ContentProviderOperation> dbOperations) {
		return addAllContentOperations(indices, dbOperations, null, 0, null);
	}

	@Override
	public int addAllContentOperations(final HashMap<DatabaseModel, Integer> indices,
			final ArrayList<ContentProviderOperation> dbOperations,
			final List<String> saveColumns) {
		return addAllContentOperations(indices, dbOperations, null, 0, saveColumns);
	}

	/**
	 * Adds at most one operation per model instance. The indices map keeps its position, so a
	 * repeated call returns the existing index instead of adding a duplicate. When both column
	 * lists are non-null, a copy of the passed saveColumns list is extended with mSaveColumns.
	 */
	public int addAllContentOperations(final HashMap<DatabaseModel, Integer> indices,
			final ArrayList<ContentProviderOperation> dbOperations, String backRefCanonicalLinkColumn,
			int backRefIndex, final List<String> saveColumns) {
		// The indices map is shared by every model in one batch, so a model already present reuses
		// its earlier operation index.
		Integer result = indices.get(this);
		if (result == null) {
			List<String> columns = mSaveColumns;
			if (columns != null) {
				if (saveColumns != null) {
					columns = new ArrayList<>(saveColumns);
					columns.addAll(mSaveColumns);
				}
			} else {
				columns = saveColumns;
			}

			// The index this operation will take in dbOperations. Back references from later
			// operations use it, and save reads the batch result at this position. For example,
			// the first model in an empty list gets 0.
			result = dbOperations.size();
			MatchNotificationContentValues contentValues = getContentValues(columns);
			ContentProviderOperation.Builder builder;
			// An _id of 0 marks a row not yet stored, so it is inserted. Any other id updates the
			// row matching that _id.
			if (_id == 0) {
				builder = ContentProviderOperation.newInsert(MatchNotificationColumns.CONTENT_URI).
						withValues(contentValues.values());
			} else {
				builder = ContentProviderOperation.newUpdate(MatchNotificationColumns.CONTENT_URI).
						withValues(contentValues.values())
						.withSelection("_id=?", new String[] { String.valueOf(_id) });
			}
			// The back reference fills the column with the id produced by the operation at
			// backRefIndex when the batch runs.
			if (backRefCanonicalLinkColumn != null) {
				builder.withValueBackReference(backRefCanonicalLinkColumn, backRefIndex);
			}
			dbOperations.add(builder.build());
			indices.put(this, result);
		}
		return result;
	}

	public ContentProviderResult save(final ContentResolver contentResolver) {
		return save(contentResolver, null);
	}

	public ContentProviderResult save(final ContentResolver contentResolver, List<String> columns) {
		onBeforeSave(contentResolver);

		final HashMap<DatabaseModel, Integer> indices = new HashMap<DatabaseModel, Integer>();
		final ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
		addAllContentOperations(indices, operations, null, 0, columns);

		ContentProviderResult[] results = null;
		try {
			// The authority matches the one in MatchNotificationColumns.CONTENT_URI. The
			// operations run as one batch.
			results = contentResolver.applyBatch("nl.vi.shared.db", operations);

			// Insert results carry the new row URI, so parseId copies the assigned id into each
			// model. Update results have no URI and leave the id unchanged.
			for (final DatabaseModel model : indices.keySet()) {
				final int refId = indices.get(model);
				if (results[refId] != null && results[refId].uri != null) {
					model.setDbId(ContentUris.parseId(results[refId].uri));
				}
			}
		} catch (RemoteException e) {
			e.printStackTrace();
		} catch (OperationApplicationException e) {
			e.printStackTrace();
		}

		if (results != null) {
			// Index 0 is this model's own operation, because it was added first to a fresh list.
			return results[0];
		}

		return null;
	}

	public void saveInBackground(final ContentResolver contentResolver,
			final AbstractSkeleton.SaveCallback callback) {
		saveInBackground(contentResolver, null, callback);
	}

	public void saveInBackground(final ContentResolver contentResolver, final List<String> columns,
			final AbstractSkeleton.SaveCallback callback) {
		final Handler myHandler;

		if (callback == null) {
			myHandler = null;
		} else {
			// The handler is bound to the calling thread's looper, so the callback runs on the
			// thread that called saveInBackground.
			myHandler = new Handler(Looper.myLooper());
		}

		// The save runs on the provider's database handler thread, not on the caller's thread.
		DatabaseProvider.getDbHandler().post(new Runnable() {
			@Override
			public void run() {
				final ContentProviderResult result = save(contentResolver, columns);
				if (myHandler != null) {
					if (callback != null) {
						myHandler.post(new Runnable() {
							@Override
							public void run() {
								callback.saved(result);
							}
						});
					}
				}
			}
		});
	}

	@Override
	public final MatchNotificationContentValues getContentValues() {
		if(mSaveColumns == null) {
			return MatchNotificationContentValues.aquire(this);
		} else {
			return MatchNotificationContentValues.aquire(this, mSaveColumns);
		}
	}

	public final MatchNotificationContentValues getContentValues(List<String> columns) {
		return MatchNotificationContentValues.aquire(this, columns);
	}

	@Override
	public final Uri getContentUri() {
		return MatchNotificationColumns.CONTENT_URI;
	}

	@Override
	public final MatchNotificationSelection newSelectionInstance() {
		return new MatchNotificationSelection();
	}

	@Override
	public final MatchNotificationSelection getUniqueSelection() {
		// Rows are identified by match_id alone: the unique selection filters only on MATCH_ID
		// from the content values.
		return getUniqueSelection(getContentValues().values());
	}

	public final MatchNotificationSelection getUniqueSelection(ContentValues contentValues) {
		final MatchNotificationSelection selection = new MatchNotificationSelection();

		selection.matchId(contentValues.getAsString(MatchNotificationColumns.MATCH_ID));

		return selection;
	}

	public static List<MatchNotification> getAll(final ContentResolver contentResolver) {
		return getAll(contentResolver, 1);
	}

	public static List<MatchNotification> getAll(final ContentResolver contentResolver, final int recursionDepth) {
		return getAll(contentResolver, recursionDepth, null);
	}

	public static List<MatchNotification> getAll(final ContentResolver contentResolver, final String sortOrder) {
		return getAll(contentResolver, 1, sortOrder);
	}

	/**
	 * Any exception during the query or conversion is printed and yields null rather than an empty
	 * list. The cursor is always closed in finally.
	 */
	public static List<MatchNotification> getAll(final ContentResolver contentResolver, final int recursionDepth, final String sortOrder) {
		List<MatchNotification> result = null;
		MatchNotificationCursor cursor = null;
		try {
			final MatchNotificationSelection selection;
			selection = new MatchNotificationSelection();
			cursor = new MatchNotificationCursor(contentResolver.query(MatchNotificationColumns.CONTENT_URI,
					MatchNotificationColumns.FULL_PROJECTION, selection.sel(), selection.args(), sortOrder));
			result = cursor.getAll(contentResolver, false, recursionDepth);
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			if(cursor != null) {
				cursor.close();
			}
		}
		return result;
	}

	public static MatchNotification getByDbId(final ContentResolver contentResolver, long dbId) {
		return getByDbId(contentResolver, dbId, 1);
	}

	public static MatchNotification getByDbId(final ContentResolver contentResolver, long dbId, final int recursionDepth) {

		final MatchNotificationSelection selection = new MatchNotificationSelection();
		selection._id(dbId);

		// When no row has the given id, cursor.get fails to move to position 0 and returns null.
		// The cursor is closed in every case.
		final MatchNotificationCursor cursor = selection.query(contentResolver, MatchNotificationColumns.FULL_PROJECTION);
		try {
			return cursor.get(contentResolver, 0, recursionDepth);
		} catch (CursorIndexOutOfBoundsException e) {
			return null;
		} finally {
			cursor.close();
		}
	}
}
