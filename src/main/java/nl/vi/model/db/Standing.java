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
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import nl.fenralix.datalayerlib.base.AbstractSkeleton;
import nl.fenralix.datalayerlib.database.base.DatabaseModel;
import nl.fenralix.datalayerlib.json.annotations.JsonPathObject;
import nl.vi.shared.db.DatabaseProvider;
import nl.vi.shared.db.helpers.GsonHelper;

/**
 * Standing row model that saves through batched ContentProviderOperations and loads through
 * StandingCursor.
 */
@JsonPathObject
public class Standing extends StandingSkeleton implements DatabaseModel {

    private static final String TAG = "Standing";

    /**
     * Optional column restriction for saves. Null means all columns.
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

    public static Standing fromJson(String value) {
        return GsonHelper.getInstance().fromJson(value, Standing.class);
    }

    public int addAllContentOperations(HashMap<DatabaseModel, Integer> opIndexes,
                                       ArrayList<ContentProviderOperation> operations) {
        return addAllContentOperations(opIndexes, operations, null, 0, null);
    }

    /**
     * Adds the ContentProviderOperation of this object
     *
     * @param opIndexes index in the operations list for each instance of a model
     * @param operations The list of ContentProviderOperations to add to
     * @param columnNames The columns to save
     */
    @Override
    public int addAllContentOperations(HashMap<DatabaseModel, Integer> opIndexes,
                                       ArrayList<ContentProviderOperation> operations,
                                       List<String> columnNames) {
        return addAllContentOperations(opIndexes, operations, null, 0, columnNames);
    }

    /**
     * Adds the ContentProviderOperation of this object
     *
     * @param opIndexes                 index in the operations list for each instance of a model
     * @param operations                The list of ContentProviderOperations to add to
     * @param backReferenceColumn       The column name that we need to back reference
     * @param backReferenceOperationIndex The index in the operations the back reference is
     *                                  is referenced to
     * @param columnNames               The columns to save, extended with the save columns of this object
     */
    public int addAllContentOperations(HashMap<DatabaseModel, Integer> opIndexes,
                                       ArrayList<ContentProviderOperation> operations, String backReferenceColumn,
                                       int backReferenceOperationIndex, List<String> columnNames) {
        // opIndexes makes sure each model adds its operation only once. A repeated call returns
        // the index it already recorded.
        Integer offset = opIndexes.get(this);
        if (offset == null) {
            List<String> columns = mSaveColumns;
            if (columns != null) {
                if (columnNames == null) {
                    // With no caller list, the mSaveColumns list itself is used, not a copy.
                    columnNames = columns;
                } else {
                    // A copy of the caller's list is extended, so that list is left as it is.
                    columnNames = new ArrayList<>(columnNames);
                    columnNames.addAll(columns);
                }
            }

            // This is the index the new operation will take. Save uses it to find this model's
            // result.
            offset = operations.size();

            StandingContentValues cv = getContentValues(columnNames);
            ContentProviderOperation.Builder builder;

            // An _id of 0 means the row is not stored yet, so it is inserted. Any other value
            // updates the row with that _id.
            if (_id == 0) {
                builder = ContentProviderOperation.newInsert(getContentUri()).withValues(cv.values());
            } else {
                builder = ContentProviderOperation.newUpdate(getContentUri()).withValues(cv.values())
                        .withSelection("_id=?",
                                new String[]{String.valueOf(_id)});
            }
            if (backReferenceColumn != null) {
                // Fills this column from the result of the earlier operation at that index, such
                // as a parent row inserted in the same batch.
                builder.withValueBackReference(backReferenceColumn, backReferenceOperationIndex);
            }

            operations.add(builder.build());
            opIndexes.put(this, offset);
        }
        return offset;
    }

    /**
     * Saves this object to the database
     *
     * @param contentResolver to apply the operations with
     * @return The save result {@link ContentProviderResult}
     */
    public ContentProviderResult save(ContentResolver contentResolver) {
        return save(contentResolver, null);
    }

    /**
     * Saves this object to the database
     *
     * @param contentResolver to apply the operations with
     * @param columnNames     The columns to save
     * @return The save result {@link ContentProviderResult}, or null if applying the batch failed
     */
    public ContentProviderResult save(ContentResolver contentResolver, List<String> columnNames) {
        // Called before the operations are built, so changes it makes are included in the save.
        onBeforeSave(contentResolver);

        HashMap<DatabaseModel, Integer> opIndexes = new HashMap<>();
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        addAllContentOperations(opIndexes, operations, columnNames);

        // Apply the batch and write the new database ids back into the models
        ContentProviderResult[] result = null;
        try {
            // The authority must match the provider that serves StandingColumns.CONTENT_URI.
            result = contentResolver.applyBatch("nl.vi.shared.db", operations);
            Set<DatabaseModel> keySet = opIndexes.keySet();
            for (DatabaseModel obj : keySet) {
                int op = opIndexes.get(obj);
                // Update results carry a count but no URI, so only inserted models get a new
                // database id.
                if (result[op] != null && result[op].uri != null) {
                    // parseId takes the id from the last path segment, e.g. .../standing/42 gives
                    // 42.
                    obj.setDbId(ContentUris.parseId(result[op].uri));
                }
            }
        } catch (RemoteException | OperationApplicationException e) {
            Log.e(TAG, "Applying the save batch failed", e);
        }
        // Index 0 holds this object's own operation, because it was added first to an empty list.
        // On a RemoteException or OperationApplicationException no ids are written back and null
        // is returned.
        return result != null ? result[0] : null;
    }

    public void saveInBackground(final ContentResolver contentResolver, final AbstractSkeleton.SaveCallback callback) {
        saveInBackground(contentResolver, null, callback);
    }

    public void saveInBackground(final ContentResolver contentResolver, final List<String> columnNames,
                                 final AbstractSkeleton.SaveCallback callback) {
        // With a callback, this must be called on a thread with a Looper. Otherwise myLooper() is
        // null and the Handler constructor throws.
        final Handler myHandler = callback == null ? null : new Handler(Looper.myLooper());
        DatabaseProvider.getDbHandler().post(new Runnable() {
            @Override
            public void run() {
                // Runs on the database handler thread. The callback is posted back to the caller's
                // thread.
                final ContentProviderResult saveResult = save(contentResolver, columnNames);
                if (myHandler != null && callback != null) {
                    myHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.saved(saveResult);
                        }
                    });
                }
            }
        });
    }

    @Override
    public final StandingContentValues getContentValues() {
        // Without save columns, the content values cover all columns.
        List<String> saveColumns = mSaveColumns;
        if (saveColumns == null) {
            return StandingContentValues.aquire(this);
        }
        return StandingContentValues.aquire(this, saveColumns);
    }

    public final StandingContentValues getContentValues(List<String> saveColumns) {
        return StandingContentValues.aquire(this, saveColumns);
    }

    @Override
    public final Uri getContentUri() {
        return StandingColumns.CONTENT_URI;
    }

    @Override
    public final StandingSelection newSelectionInstance() {
        return new StandingSelection();
    }

    @Override
    public final StandingSelection getUniqueSelection() {
        return getUniqueSelection(getContentValues().values());
    }

    public final StandingSelection getUniqueSelection(ContentValues cv) {
        StandingSelection selection = new StandingSelection();
        // Matches on the "id" column value, not on the local _id.
        selection.id(cv.getAsString("id"));
        return selection;
    }

    public static List<Standing> getAll(ContentResolver contentResolver) {
        // Loads with a depth of 1.
        return getAll(contentResolver, 1);
    }

    /**
     * Get all {@link Standing} objects in the database
     *
     * @param contentResolver {@link android.content.ContentResolver} to query
     *                        the database with
     * @param depth           depth of the objects
     * @return List of {@link Standing}, returns null if the query failed
     */
    public static List<Standing> getAll(ContentResolver contentResolver,
                                        int depth) {
        return getAll(contentResolver, depth, null);
    }

    public static List<Standing> getAll(ContentResolver contentResolver,
                                        String sortOrder) {
        return getAll(contentResolver, 1, sortOrder);
    }

    /**
     * Get all {@link Standing} objects in the database
     *
     * @param contentResolver {@link ContentResolver} to query the database with
     * @param depth           depth of the objects
     * @return List of {@link Standing}, returns null if the query failed
     */
    public static List<Standing> getAll(ContentResolver contentResolver,
                                        int depth, String sortOrder) {
        StandingCursor cursor = null;
        try {
            StandingSelection selection = new StandingSelection();
            // The selection has no filters, so every row is returned.
            cursor = new StandingCursor(contentResolver.query(StandingColumns.CONTENT_URI,
                    StandingColumns.FULL_PROJECTION, selection.sel(), selection.args(), sortOrder));
            // Any failure, including a null cursor, is printed and turns into a null return. The
            // cursor is closed in every case.
            return cursor.getAll(contentResolver, false, depth);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    public static Standing getByDbId(ContentResolver resolver, long id) {
        return getByDbId(resolver, id, 1);
    }

    public static Standing getByDbId(ContentResolver resolver, long id, int depth) {
        StandingSelection selection = new StandingSelection();
        selection._id(id);
        StandingCursor cursor = selection.query(resolver, StandingColumns.FULL_PROJECTION);
        try {
            // Reads the first row. When no row has this _id, the out-of-bounds read is turned into
            // a null return.
            return cursor.get(resolver, 0, depth);
        } catch (CursorIndexOutOfBoundsException e) {
            return null;
        } finally {
            cursor.close();
        }
    }
}
