/*
 * Persists a pro_grid_selection row through the shared content provider and loads rows back.
 * addAllContentOperations turns the object into one insert or update ContentProviderOperation and
 * records its index in a map keyed by the model, so each model enters a batch once. save builds
 * that batch, applies it under the nl.vi.shared.db authority and writes new row ids back into the
 * models. saveInBackground runs save on the database handler thread and delivers the result on the
 * caller's looper. The static getAll and getByDbId methods query the table and build objects
 * through ProGridSelectionCursor.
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
 * Data model for the {@code pro_grid_selection} table.
 */
@JsonPathObject
public class ProGridSelection extends ProGridSelectionSkeleton
        implements DatabaseModel {
    private static final String TAG = "ProGridSelection";
    /**
     * Optional list of columns to write. When set, it is merged into the columns passed to
     * addAllContentOperations and is handed to aquire by getContentValues.
     */
    private List<String> mSaveColumns;


    @Override
    public void setSaveColumns(List<String> value) {
        mSaveColumns = value;
    }

    public List<String> getSaveColumns() {
        return mSaveColumns;
    }

    public String toJson() {
        return GsonHelper.getInstance().toJson(this);
    }

    public static ProGridSelection fromJson(String json) {
        return GsonHelper.getInstance().fromJson(json, ProGridSelection.class);
    }

    public int addAllContentOperations(HashMap<DatabaseModel, Integer> operations,
                                       ArrayList<ContentProviderOperation> list) {
        // Starts a standalone operation with no back-reference and no extra columns.
        return addAllContentOperations(operations, list, null, 0, null);
    }

    @Override
    public int addAllContentOperations(HashMap<DatabaseModel, Integer> operations,
                                       ArrayList<ContentProviderOperation> list,
                                       List<String> columnsSourceToClean) {
        return addAllContentOperations(operations, list, null, 0, columnsSourceToClean);
    }

    public int addAllContentOperations(HashMap<DatabaseModel, Integer> operations,
                                       ArrayList<ContentProviderOperation> list,
                                       String prevIndexValueKey, int prevIndexValue,
                                       List<String> columnsSourceToClean) {
        // A model already in the map keeps its earlier index, so calling this twice for one batch
        // adds one operation, not two.
        Integer index = operations.get(this);
        if (index == null) {
            List<String> columns = mSaveColumns;
            if (columns != null) {
                // With no caller list, the save-columns list is used as is. Otherwise the caller's
                // list is copied before the columns are added, so the list passed in is not
                // changed.
                if (columnsSourceToClean == null) {
                    columnsSourceToClean = columns;
                } else {
                    columnsSourceToClean = new ArrayList<>(columnsSourceToClean);
                    columnsSourceToClean.addAll(columns);
                }
            }

            // Read before the add, so it is the position this operation will occupy. With three
            // operations already in the list, this one gets index 3, which save later uses to find
            // its result.
            index = list.size();
            ProGridSelectionContentValues contentValues = getContentValues(columnsSourceToClean);
            ContentProviderOperation.Builder operation;
            // A zero _id marks a row not yet stored, so it is inserted; any other value updates
            // the row whose _id matches.
            if (_id == 0) {
                operation = ContentProviderOperation
                    .newInsert(ProGridSelectionColumns.CONTENT_URI)
                    .withValues(contentValues.values());
            } else {
                //update
                operation = ContentProviderOperation
                    .newUpdate(ProGridSelectionColumns.CONTENT_URI)
                    .withValues(contentValues.values())
                    .withSelection("_id=?", new String[]{String.valueOf(_id)} );
            }

            if (prevIndexValueKey != null) {
                // The column named by prevIndexValueKey is filled at apply time from the result of
                // the operation at index prevIndexValue, such as an id inserted earlier in the
                // same batch.
                operation = operation.withValueBackReference(prevIndexValueKey, prevIndexValue);
            }

            list.add(operation.build());
            operations.put(this, index);
        }
        return index;
    }

    public ContentProviderResult save(ContentResolver contentResolver) {
        return save(contentResolver, null);
    }

    public ContentProviderResult save(ContentResolver contentResolver,
                                      List<String> columnsToClean) {
        // onBeforeSave runs before any content values are built, so changes it makes are included
        // in the batch.
        onBeforeSave(contentResolver);
        HashMap<DatabaseModel, Integer> operations = new HashMap<>();
        ArrayList<ContentProviderOperation> list = new ArrayList<>();
        addAllContentOperations(operations, list, null, 0, columnsToClean);

        try {
            ContentProviderResult[] results = contentResolver.applyBatch("nl.vi.shared.db", list);
            for (DatabaseModel operation : operations.keySet()) {
                int index = operations.get(operation);
                if (results[index] != null && results[index].uri != null) {
                    // Only results that carry a URI, as insert results do, set the id.
                    // ContentUris.parseId reads the last path segment, so
                    // .../pro_grid_selection/42 gives 42.
                    operation.setDbId(ContentUris.parseId(results[index].uri));
                }
            }
            // This object's operation was the first added to a fresh list, so index 0 holds its
            // own result.
            return results[0];
        } catch (RemoteException | OperationApplicationException e) {
            // Batch failures are printed and reported as a null result instead of an exception.
            e.printStackTrace();
            return null;
        }
    }

    public void saveInBackground(final ContentResolver contentResolver,
                                 final AbstractSkeleton.SaveCallback callback) {
        saveInBackground(contentResolver, null, callback);
    }

    public void saveInBackground(final ContentResolver contentResolver,
                                 final List<String> columnsToClean,
                                 final AbstractSkeleton.SaveCallback callback) {
        // The handler is bound to the calling thread's looper so the callback runs on that thread;
        // without a callback no handler is created.
        final Handler myHandler = callback == null ? null : new Handler(Looper.myLooper());
        DatabaseProvider.getDbHandler().post(new Runnable() {
            @Override
            public void run() {
                final ContentProviderResult result = save(contentResolver, columnsToClean);
                if (myHandler != null && callback != null) {
                    myHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // The callback receives null when save failed.
                            callback.saved(result);
                        }
                    });
                }
            }
        });
    }

    @Override
    public final ProGridSelectionContentValues getContentValues() {
        // When save columns are set they are passed to aquire; otherwise the single-argument
        // aquire builds the values from this object.
        return mSaveColumns == null ? ProGridSelectionContentValues.aquire(this) :
            ProGridSelectionContentValues.aquire(this, mSaveColumns);
    }

    public final ProGridSelectionContentValues getContentValues(List<String> columnsToClean) {
        return ProGridSelectionContentValues.aquire(this, columnsToClean);
    }

    @Override
    public final Uri getContentUri() {
        return ProGridSelectionColumns.CONTENT_URI;
    }

    @Override
    public final ProGridSelectionSelection newSelectionInstance() {
        return new ProGridSelectionSelection();
    }

    public final ProGridSelectionSelection getUniqueSelection(ContentValues values) {
        return new ProGridSelectionSelection();
    }

    @Override
    public final ProGridSelectionSelection getUniqueSelection() {
        return getUniqueSelection(getContentValues().values());
    }

    public static List<ProGridSelection> getAll(ContentResolver contentResolver) {
        // Uses a default depth of 1; depth is only forwarded to the cursor's getAll.
        return getAll(contentResolver, 1);
    }

    public static List<ProGridSelection> getAll(ContentResolver contentResolver, int depth) {
        return getAll(contentResolver, depth, null);
    }

    public static List<ProGridSelection> getAll(ContentResolver contentResolver, String sortOrder) {
        return getAll(contentResolver, 1, sortOrder);
    }

    public static List<ProGridSelection> getAll(ContentResolver contentResolver, int depth, String sortOrder) {
        ProGridSelectionCursor cursor = null;
        try {
            ProGridSelectionSelection selectionQuery = new ProGridSelectionSelection();
            // The selection has no conditions, so every row of the table is requested.
            cursor = new ProGridSelectionCursor(contentResolver
                .query(ProGridSelectionColumns.CONTENT_URI, ProGridSelectionColumns.FULL_PROJECTION,
                    selectionQuery.sel(), selectionQuery.args(), sortOrder));

            return cursor.getAll(contentResolver, false, depth);
        } catch (Exception e) {
            // Any exception, including one raised while reading rows, is printed and yields null
            // rather than an empty list; the cursor is still closed in finally.
            e.printStackTrace();
        } finally {
            if (cursor != null)
                cursor.close();
        }
        return null;
    }

    public static ProGridSelection getByDbId(ContentResolver contentResolver, long dbId) {
        return getByDbId(contentResolver, dbId, 1);
    }

    public static ProGridSelection getByDbId(ContentResolver contentResolver, long dbId, int depth) {
        ProGridSelectionSelection selectionQuery = new ProGridSelectionSelection();
        // Filters on the numeric _id only.
        selectionQuery._id(dbId);
        ProGridSelectionCursor cursor = selectionQuery.query(contentResolver,
            ProGridSelectionColumns.FULL_PROJECTION);
        try {
            // With no matching row, reading row 0 throws CursorIndexOutOfBoundsException, which
            // becomes null; the cursor is closed either way.
            return cursor.get(contentResolver, 0, depth);
        } catch (CursorIndexOutOfBoundsException e) {
            return null;
        } finally {
            cursor.close();
        }
    }

}
