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
 * Category model stored through the provider authority "nl.vi.shared.db". Saves go as one batch of
 * ContentProviderOperations.
 */
@JsonPathObject
public class Category extends CategorySkeleton implements DatabaseModel {
    private static final String TAG = "Category";

    /**
     * null means every column is written on save. Otherwise these names are merged into every
     * save.
     */
    private List<String> mSaveColumns;

    public Category() {
        super();
    }

    @Override
    public void setSaveColumns(List<String> columns) {
        mSaveColumns = columns;
    }

    public List<String> getSaveColumns() {
        return mSaveColumns;
    }

    // Conversion methods start
    public String toJson() {
        return GsonHelper.getInstance().toJson(this);
    }

    public static Category fromJson(String jsonObject) {
        return GsonHelper.getInstance().fromJson(jsonObject, Category.class);
    }
    // Conversion methods end

    // Save methods start
    public int addAllContentOperations(HashMap<DatabaseModel, Integer> savedItems, ArrayList<ContentProviderOperation> operations) {
        return addAllContentOperations(savedItems, operations, null, 0, null);
    }

    @Override
    public int addAllContentOperations(HashMap<DatabaseModel, Integer> savedItems, ArrayList<ContentProviderOperation> operations, List<String> saveColumnNames) {
        return addAllContentOperations(savedItems, operations, null, 0, saveColumnNames);
    }

    /**
     * Returns the index of this model's operation in operations. A model already in savedItems
     * returns its earlier index, so it is scheduled at most once per batch. When key is set, that
     * column takes its value from the result of operation backRef.
     */
    public int addAllContentOperations(HashMap<DatabaseModel, Integer> savedItems, ArrayList<ContentProviderOperation> operations, String key, int backRef, List<String> saveColumnNames) {
        // Check if this item was already saved or an operation for inserting this item was scheduled
        Integer operationNumber = savedItems.get(this);
        if (operationNumber == null) {

            // Check if any saveColumns were defined globally and merge these with the given saveColumnNames
            if (mSaveColumns != null) {
                if (saveColumnNames == null) {
                    saveColumnNames = mSaveColumns;
                } else {
                    // A copy of the caller's list is extended, so that list is left as it is.
                    saveColumnNames = new ArrayList<>(saveColumnNames);
                    saveColumnNames.addAll(mSaveColumns);
                }
            }

            // Save the number of our operation (for other objects that have a back-reference)
            operationNumber = operations.size();

            // Acquire the ContentValues for this model
            CategoryContentValues cv = getContentValues(saveColumnNames);

            // Create a ContentProviderOperation.Builder for either an insert or an update
            ContentProviderOperation.Builder builder;

            // Check if this model already has a database id
            if (_id == 0) {
                // An _id of 0 means the row is not stored yet, so it is inserted. Otherwise the
                // row with that _ID is updated.
                builder = ContentProviderOperation.newInsert(CategoryColumns.CONTENT_URI).withValues(cv.values());
            } else {
                // Update the values of the item that already exists
                builder = ContentProviderOperation.newUpdate(CategoryColumns.CONTENT_URI).withValues(cv.values())
                        .withSelection(CategoryColumns._ID + "=?", new String[]{String.valueOf(_id)});
            }

            // Check whether to add a back-reference
            if (key != null) {
                builder.withValueBackReference(key, backRef);
            }

            // Build the operation and add the operation to the operations list
            operations.add(builder.build());

            // Add the operation number to the model, so other models with a back-reference to this object
            //  can use the back-reference
            savedItems.put(this, operationNumber);
        }
        return operationNumber;
    }

    /**
     * Writes every column unless setSaveColumns restricted them.
     */
    public ContentProviderResult save(ContentResolver contentResolver) {
        return save(contentResolver, null);
    }

    /**
     * Runs the whole batch synchronously on the calling thread.
     */
    public ContentProviderResult save(ContentResolver contentResolver, List<String> saveColumnNames) {
        // Do on before save
        onBeforeSave(contentResolver);

        // Create a HashMap for the saved items
        HashMap<DatabaseModel, Integer> savedItems = new HashMap<DatabaseModel, Integer>();

        // Create an ArrayList with operations
        ArrayList<ContentProviderOperation> operations = new ArrayList<android.content.ContentProviderOperation>();

        // Add all model operations to operations; this model is the first in the chain, so there is no back-reference
        addAllContentOperations(savedItems, operations, null, 0, saveColumnNames);

        // Only inserts yield a result uri. Results without one (updates) leave the model's db id
        // as it was.
        try {
            // Apply the batch for either a single model or for a deep save
            ContentProviderResult[] results = contentResolver.applyBatch("nl.vi.shared.db", operations);
            // Go through all database models that were saved
            for (DatabaseModel savedObject : savedItems.keySet()) {
                // Get the operation number
                int operation = savedItems.get(savedObject);

                // Check if this model has a Uri
                if (results[operation] != null && results[operation].uri != null) {
                    // Extract the _ID from the Uri
                    long uriId = ContentUris.parseId(results[operation].uri);

                    // Set the model's id to the existing (extracted) id, or to the new id of the inserted item
                    savedObject.setDbId(uriId);
                }
            }

            // This model's operation is always index 0, because it is added first to an empty
            // list. The batch may be empty if the same model was scheduled already.
            return results[0];
        } catch (RemoteException | OperationApplicationException e) {
            e.printStackTrace();
            // On failure the caller gets null and no model's db id is changed.
            return null;
        }

    }

    public void saveInBackground(final ContentResolver contentResolver, AbstractSkeleton.SaveCallback callback) {
        saveInBackground(contentResolver, null, callback);
    }

    /**
     * The callback is posted to the calling thread's Looper, not necessarily the main one. With a
     * callback, the calling thread must have a Looper, since a null one makes the Handler
     * constructor fail.
     */
    public void saveInBackground(final ContentResolver contentResolver, final List<String> saveColumnNames, final AbstractSkeleton.SaveCallback callback) {
        // Get a handler that can be used to post to the main thread
        final Handler myHandler = callback == null ? null : new Handler(Looper.myLooper());

        // The save itself runs on the database handler's thread.
        DatabaseProvider.getDbHandler().post(new Runnable() {
            @Override
            public void run() {
                // Save the current model
                final ContentProviderResult result = save(contentResolver, saveColumnNames);

                // Check if a callback was given
                if (myHandler != null && callback != null) {
                    // Call the callback on the main thread
                    myHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // result is null when the batch failed.
                            callback.saved(result);
                        }
                    });
                }

            }
        });

    }
    // Save methods end

    @Override
    public final CategoryContentValues getContentValues() {
        // Acquire a CategoryContentValues object from the global pool, with all values set
        if (mSaveColumns == null) {
            // Uses the column list from setSaveColumns when one is set.
            return CategoryContentValues.aquire(this);
        } else {
            return CategoryContentValues.aquire(this, mSaveColumns);
        }
    }

    public final CategoryContentValues getContentValues(List<String> saveColumns) {
        // Acquire a CategoryContentValues object from the global pool, with all or the given save values set
        return CategoryContentValues.aquire(this, saveColumns);
    }

    @Override
    public final Uri getContentUri() {
        return CategoryColumns.CONTENT_URI;
    }

    @Override
    public final CategorySelection newSelectionInstance() {
        return new CategorySelection();
    }

    @Override
    public final CategorySelection getUniqueSelection() {
        // Matches on the string id column, not on _id.
        return getUniqueSelection(getContentValues().values());
    }

    public final CategorySelection getUniqueSelection(ContentValues contentValues) {
        CategorySelection selection = new CategorySelection();
        selection.id(contentValues.getAsString(CategoryColumns.ID));
        return selection;
    }

    // Query methods start

    public static List<Category> getAll(ContentResolver contentResolver) {
        // Fetch depth defaults to 1.
        return getAll(contentResolver, 1);
    }

    public static List<Category> getAll(ContentResolver contentResolver, int fetchDepth) {
        return getAll(contentResolver, fetchDepth, null);
    }

    public static List<Category> getAll(ContentResolver contentResolver, String sortOrder) {
        return getAll(contentResolver, 1, sortOrder);
    }

    public static List<Category> getAll(ContentResolver contentResolver, int fetchDepth, String sortOrder) {
        CategoryCursor cursor = null;
        try {
            CategorySelection selection = new CategorySelection();
            // An empty selection returns every row.
            cursor = new CategoryCursor(contentResolver.query(CategoryColumns.CONTENT_URI, CategoryColumns.FULL_PROJECTION, selection.sel(), selection.args(), sortOrder));
            return cursor.getAll(contentResolver, false, fetchDepth);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            // The cursor is closed on every path, including failures.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public static Category getByDbId(ContentResolver contentResolver, long id) {
        return getByDbId(contentResolver, id, 1);
    }

    public static Category getByDbId(ContentResolver contentResolver, long id, int fetchDepth) {
        CategorySelection selection = new CategorySelection();
        selection._id(id);
        CategoryCursor cursor = selection.query(contentResolver, CategoryColumns.FULL_PROJECTION);
        try {
            // No matching row surfaces as CursorIndexOutOfBoundsException at position 0 and is
            // returned as null.
            return cursor.get(contentResolver, 0, fetchDepth);
        } catch (CursorIndexOutOfBoundsException e) {
            return null;
        } finally {
            cursor.close();
        }
    }
}
