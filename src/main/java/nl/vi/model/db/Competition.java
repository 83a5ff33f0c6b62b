/*
 * Database model for a competition row. It turns itself into ContentProviderOperations, saves them
 * in one batch, and offers static readers over the competition table. save fills a map from model
 * to operation index through addAllContentOperations and applies the batch on the
 * "nl.vi.shared.db" authority. It then writes each inserted row's id back into its model, parsed
 * from the result URI. saveInBackground runs save on the database handler thread and posts the
 * callback to the caller's looper. Which columns are written follows mSaveColumns, merged with any
 * columns a parent passes down.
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
import java.util.Iterator;
import java.util.List;

import nl.fenralix.datalayerlib.base.AbstractSkeleton;
import nl.fenralix.datalayerlib.database.base.DatabaseModel;
import nl.fenralix.datalayerlib.json.annotations.JsonPathObject;
import nl.vi.shared.db.DatabaseProvider;
import nl.vi.shared.db.helpers.GsonHelper;

@JsonPathObject
public class Competition extends CompetitionSkeleton implements DatabaseModel {
    private static final String TAG = "Competition";

    /**
     * A null value means no column filter of its own, so getContentValues() writes every column.
     */
    private List<String> mSaveColumns;

    @Override
    public void setSaveColumns(List<String> saveColumns) {
        mSaveColumns = saveColumns;
    }

    public List<String> getSaveColumns() {
        return mSaveColumns;
    }

    public String toJson() {
        return GsonHelper.getInstance().toJson(this);
    }

    public static Competition fromJson(String json) {
        return GsonHelper.getInstance().fromJson(json, Competition.class);
    }

    public int addAllContentOperations(HashMap<DatabaseModel, Integer> savedList, ArrayList<ContentProviderOperation> list) {
        return addAllContentOperations(savedList, list, null, 0, null);
    }

    @Override
    public int addAllContentOperations(HashMap<DatabaseModel, Integer> savedList, ArrayList<ContentProviderOperation> list, List<String> parentColumns) {
        return addAllContentOperations(savedList, list, null, 0, parentColumns);
    }

    /**
     * savedList records each model already queued and its operation index, so a model is added
     * once per batch and a repeat call returns the first index. The index is the list size before
     * the add; for example, an empty list gives 0. An _id of 0 makes an insert, and any other
     * value makes an update on that _id. backReferenceKey, when given, fills that column with the
     * id produced by the operation at backReferenceIndex.
     */
    public int addAllContentOperations(HashMap<DatabaseModel, Integer> savedList, ArrayList<ContentProviderOperation> list, String backReferenceKey, int backReferenceIndex, List<String> parentColumns) {
        Integer index = savedList.get(this);
        if (index == null) {
            if (mSaveColumns != null) {
                // With no parent columns, this model's own columns are used as they are.
                if (parentColumns == null) {
                    parentColumns = mSaveColumns;
                } else {
                    // addAll changes a copy, so later models sharing parentColumns do not see these
                    // columns.
                    parentColumns = new ArrayList<>(parentColumns);
                    parentColumns.addAll(mSaveColumns);
                }
            }
            index = list.size();
            ContentProviderOperation.Builder operation;
            CompetitionContentValues contentValues = getContentValues(parentColumns);
            if (_id == 0) {
                operation = ContentProviderOperation.newInsert(CompetitionColumns.CONTENT_URI).withValues(contentValues.values());
            } else {
                operation = ContentProviderOperation.newUpdate(CompetitionColumns.CONTENT_URI).withValues(contentValues.values()).withSelection(CompetitionColumns._ID + "=?", new String[] { String.valueOf(_id) });
            }
            if (backReferenceKey != null) {
                operation.withValueBackReference(backReferenceKey, backReferenceIndex);
            }
            list.add(operation.build());
            savedList.put(this, index);
        }
        return index;
    }

    public ContentProviderResult save(ContentResolver contentResolver) {
        return save(contentResolver, null);
    }

    /**
     * onBeforeSave runs before any operation is built. This model's operation is added to an empty
     * list first, so results[0] is its own result. A RemoteException or
     * OperationApplicationException is printed and null is returned.
     */
    public ContentProviderResult save(ContentResolver contentResolver, List<String> parentColumns) {
        onBeforeSave(contentResolver);
        HashMap<DatabaseModel, Integer> savedList = new HashMap<>();
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        addAllContentOperations(savedList, operations, null, 0, parentColumns);
        try {
            ContentProviderResult[] results = contentResolver.applyBatch("nl.vi.shared.db", operations);
            Iterator<DatabaseModel> iterator = savedList.keySet().iterator();
            DatabaseModel database;
            int position;
            while (iterator.hasNext()) {
                database = iterator.next();
                position = savedList.get(database);
                // Only results that carry a URI update a model's id, which is what inserts yield.
                // Update results leave the model's id as it was.
                if (results[position] != null && results[position].uri != null) {
                    database.setDbId(ContentUris.parseId(results[position].uri));
                }
            }
            return results[0];
        } catch (RemoteException | OperationApplicationException e) {
            e.printStackTrace();
			return null;
        }
    }

    public void saveInBackground(ContentResolver contentResolver, AbstractSkeleton.SaveCallback callback) {
        saveInBackground(contentResolver, null, callback);
    }

    public void saveInBackground(final ContentResolver contentResolver, final List<String> parentColumns, final AbstractSkeleton.SaveCallback callback) {
        // Created on the calling thread, so the callback runs on that thread's looper. When there
        // is no callback, no handler is made and the result is dropped.
        final Handler myHandler = callback == null ? null : new Handler(Looper.myLooper());
        DatabaseProvider.getDbHandler().post(new Runnable() {
            @Override
            public void run() {
                final ContentProviderResult result = save(contentResolver, parentColumns);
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
    public final CompetitionContentValues getContentValues() {
        if (mSaveColumns == null) {
            return CompetitionContentValues.aquire(this);
        } else {
            return CompetitionContentValues.aquire(this, mSaveColumns);
        }
    }

    public final CompetitionContentValues getContentValues(List<String> parentColumns) {
        return CompetitionContentValues.aquire(this, parentColumns);
    }

    @Override
    public final Uri getContentUri() {
        return CompetitionColumns.CONTENT_URI;
    }

    @Override
    public final CompetitionSelection newSelectionInstance() {
        return new CompetitionSelection();
    }

    /**
     * The unique selection matches on the id column taken from the content values, not on _id.
     */
    @Override
    public final CompetitionSelection getUniqueSelection() {
        return getUniqueSelection(getContentValues().values());
    }

    public final CompetitionSelection getUniqueSelection(ContentValues values) {
        CompetitionSelection selection = new CompetitionSelection();
		selection.id(values.getAsString(CompetitionColumns.ID));
        return selection;
    }

	public static List<Competition> getAll(ContentResolver contentResolver) {
        return getAll(contentResolver, 1);
    }

    public static List<Competition>  getAll(ContentResolver contentResolver, int loadLinked) {
        return getAll(contentResolver, loadLinked, null);
    }

    public static List<Competition>  getAll(ContentResolver contentResolver, String sortOrder) {
        return getAll(contentResolver, 1, sortOrder);
    }

    /**
     * The selection has no conditions, so every row is read. The finally block closes the cursor,
     * which is why getAll is told not to close it. Any exception is printed and null is returned.
     */
    public static List<Competition>  getAll(ContentResolver contentResolver, int loadLinked, String sortOrder) {
        CompetitionCursor cursor = null;
        try {
            CompetitionSelection where = new CompetitionSelection();
            cursor = new CompetitionCursor(contentResolver.query(CompetitionColumns.CONTENT_URI, CompetitionColumns.FULL_PROJECTION, where.sel(), where.args(), sortOrder));
            return cursor.getAll(contentResolver, false, loadLinked);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    public static Competition getByDbId(ContentResolver contentResolver, long _id) {
        return getByDbId(contentResolver, _id, 1);
    }

    /**
     * Reads the first row matching _id. A CursorIndexOutOfBoundsException from an empty result
     * yields null, and the cursor is closed in every case.
     */
    public static Competition getByDbId(ContentResolver contentResolver, long _id, int loadLinked) {
        CompetitionSelection where = new CompetitionSelection();
        where._id(_id);
        CompetitionCursor cursor = where.query(contentResolver, CompetitionColumns.FULL_PROJECTION);
        try {
            return cursor.get(contentResolver, 0, loadLinked);
        } catch (CursorIndexOutOfBoundsException e) {
            return null;
        } finally {
            cursor.close();
        }
    }

}
