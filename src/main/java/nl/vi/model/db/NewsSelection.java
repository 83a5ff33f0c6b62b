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
 * Database model for one row of the news_selection table. It builds ContentProviderOperation
 * batches, saves them through the "nl.vi.shared.db" authority, and loads rows through
 * NewsSelectionCursor.
 */
@JsonPathObject
public class NewsSelection extends NewsSelectionSkeleton implements DatabaseModel {

    private static final String TAG       = NewsSelection.class.getSimpleName();

    /**
     * When non-null, this limits which columns getContentValues() writes. It is also merged into
     * any column list passed to addAllContentOperations.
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

    public static NewsSelection fromJson(String json) {
        return GsonHelper.getInstance().fromJson(json, NewsSelection.class);
    }

    /**
     * This method is used in a ContentProviderOperation batch. To ensure that objects that refer to
     * each other will have correct linking, we keep track of the index at which the operation resides
     * and add this information to the HashMap operationIndex, which keeps the relation between
     * objects and their operation number.
     *
     * If the object is already present in the operationIndex, no operation is added and the
     * existing operation number is returned instead.
     *
     * @param operationIndex The index used to keep track of the object and the operation number of the
     *                       object.
     * @param operations The list of operations we keep adding to.
     * @return Returns the operation number in the operations list.
     */
    public int addAllContentOperations(HashMap<DatabaseModel, Integer> operationIndex, ArrayList<ContentProviderOperation> operations) {
        return addAllContentOperations(operationIndex, operations, null, 0, null);
    }

    /**
     * This method is used in a ContentProviderOperation batch. To ensure that objects that refer to
     * each other will have correct linking, we keep track of the index at which the operation resides
     * and add this information to the HashMap operationIndex, which keeps the relation between
     * objects and their operation number.
     *
     * @param operationIndex The index used to keep track of the object and the operation number of the
     *                       object.
     * @param operations The list of operations we keep adding to.
     * @param saveColumns Optional columns to save; the object's own save columns are added to them.
     * @return Returns the operation number in the operations list.
     */
    @Override
    public int addAllContentOperations(HashMap<DatabaseModel, Integer> operationIndex, ArrayList<ContentProviderOperation> operations, List<String> saveColumns) {
        return addAllContentOperations(operationIndex, operations, null, 0, saveColumns);
    }

    /**
     * This method is used in a ContentProviderOperation batch. To ensure that objects that refer to
     * each other will have correct linking, we keep track of the index at which the operation resides
     * and add this information to the HashMap operationIndex, which keeps the relation between
     * objects and their operation number.
     * If the optional backReferenceColumn is provided, this is the column that needs to be linked
     * to this object.
     *
     * @param operationIndex The index used to keep track of the object and the operation number of the
     *                       object.
     * @param operations The list of operations we keep adding to.
     * @param backReferenceColumn Optional column that we want to link to the position of this object
     *                            in the operations array.
     * @param backReferenceIndex If backReferenceColumn is provided, this is the position of the
     *                           object in the operations array.
     * @param saveColumns Optional columns to save; the object's own save columns are added to them.
     * @return Returns the operation number in the operations list.
     */
    public int addAllContentOperations(HashMap<DatabaseModel, Integer> operationIndex, ArrayList<ContentProviderOperation> operations, String backReferenceColumn, int backReferenceIndex, List<String> saveColumns) {
        // An object already in operationIndex is never queued twice. Its earlier operation number
        // is returned, so every reference to it points at the same operation.
        Integer operationNumber = operationIndex.get(this);
        if (operationNumber != null) {
            return operationNumber;
        }

        // When mSaveColumns is set, its entries are appended to a copy of the caller's own
        // saveColumns list, so that list is left as it is.
        if(mSaveColumns != null) {
            if(saveColumns == null) {
                saveColumns = mSaveColumns;
            } else {
                saveColumns = new ArrayList<>(saveColumns);
                saveColumns.addAll(mSaveColumns);
            }
        }

        // This is the index the new operation gets once added. With 3 operations already queued it
        // becomes 3. Back-references and the result lookup in save() use this index.
        operationNumber = operations.size();

        ContentProviderOperation.Builder contentOperation;
        // An _id of 0 means the row has not been stored yet, so it is inserted. Otherwise the
        // existing row with that _id is updated.
        if (_id == 0) {
            // Add the insert operation
            contentOperation = ContentProviderOperation.newInsert(NewsSelectionColumns.CONTENT_URI).withValues(getContentValues(saveColumns).values());
        } else {
            // Add the update operation
            contentOperation = ContentProviderOperation.newUpdate(NewsSelectionColumns.CONTENT_URI).withValues(getContentValues(saveColumns).values()).withSelection("_id=?", new String[] { String.valueOf(_id) });
        }

        if (backReferenceColumn != null) {
            // The column receives the id produced by operation backReferenceIndex. That operation
            // must come earlier in the same batch.
            contentOperation.withValueBackReference(backReferenceColumn, backReferenceIndex);
        }

        operations.add(contentOperation.build());

        // Add the operation to the index map
        operationIndex.put(this, operationNumber);

        return operationNumber;
    }

    public ContentProviderResult save(ContentResolver contentResolver) {
        return save(contentResolver, null);
    }

    public ContentProviderResult save(ContentResolver contentResolver, List<String> saveColumns) {
        // onBeforeSave runs before any operation is built, so changes it makes to this object are
        // part of the save.
        onBeforeSave(contentResolver);

        HashMap<DatabaseModel, Integer> operationIndex = new HashMap<>();
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();

        addAllContentOperations(operationIndex, operations, null, 0, saveColumns);

        ContentProviderResult[] results = null;
        try {
            // The authority must match the one in NewsSelectionColumns.CONTENT_URI.
            results = contentResolver.applyBatch("nl.vi.shared.db", operations);

            // After the batch is applied, store the new database ids in the saved objects
            for(DatabaseModel newsSelection : operationIndex.keySet()) {
                // Each object's result sits at its operation number. Insert results carry a URI
                // ending in the new row id, which is copied into the object. Update results have
                // no URI, so the ids of updated objects stay as they were.
                int operationIndexId = operationIndex.get(newsSelection);
                if (results[operationIndexId] != null && results[operationIndexId].uri != null) {
                    newsSelection.setDbId(ContentUris.parseId(results[operationIndexId].uri));
                }
            }

            // operationIndex was empty before this call, so this object's own operation is always
            // at index 0.
            return results[0];
        } catch (RemoteException | OperationApplicationException e) {
            e.printStackTrace();
            // A failed batch returns null and leaves every object's id unchanged.
            return null;
        }
    }

    public void saveInBackground(final ContentResolver contentResolver, final AbstractSkeleton.SaveCallback callback) {
        saveInBackground(contentResolver, null, callback);
    }

    public void saveInBackground(final ContentResolver contentResolver, final List<String> saveColumns, final AbstractSkeleton.SaveCallback callback) {
        // The Handler binds to the calling thread's Looper so the callback runs back on that
        // thread. When a callback is given, the calling thread must have a Looper; otherwise
        // Looper.myLooper() is null.
        final Handler myHandler = callback == null ? null : new Handler(Looper.myLooper());

        // save() runs on the Handler from DatabaseProvider.getDbHandler(), not on the calling
        // thread.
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

    @Override
    public final NewsSelectionContentValues getContentValues() {
        // Without explicit columns, mSaveColumns decides which fields are written. When it is
        // null, every non-null field is written.
        return mSaveColumns == null ? NewsSelectionContentValues.aquire(this) : NewsSelectionContentValues.aquire(this, mSaveColumns);
    }

    public final NewsSelectionContentValues getContentValues(List<String> overrideSaveColumns) {
        return NewsSelectionContentValues.aquire(this, overrideSaveColumns);
    }

    @Override
    public final Uri getContentUri() {
        return NewsSelectionColumns.CONTENT_URI;
    }

    @Override
    public final NewsSelectionSelection newSelectionInstance() {
        return new NewsSelectionSelection();
    }

    @Override
    public final NewsSelectionSelection getUniqueSelection() {
        // The unique selection matches the "id" column, not the local _id.
        return getUniqueSelection(getContentValues().values());
    }

    public final NewsSelectionSelection getUniqueSelection(ContentValues contentValues) {
        NewsSelectionSelection selection = new NewsSelectionSelection();
        selection.id(contentValues.getAsLong(NewsSelectionColumns.ID));

        return selection;
    }

    public static List<NewsSelection> getAll(ContentResolver contentResolver) {
        return getAll(contentResolver, 1);
    }

    public static List<NewsSelection> getAll(ContentResolver contentResolver, int depth) {
        return getAll(contentResolver, depth, null);
    }

    public static List<NewsSelection> getAll(ContentResolver contentResolver, String sortOrder) {
        return getAll(contentResolver, 1, sortOrder);
    }

    public static List<NewsSelection> getAll(ContentResolver contentResolver, int depth, String sortOrder) {
        NewsSelectionCursor cursor = null;
        try {
            NewsSelectionSelection newsSelectionSelection = new NewsSelectionSelection();
            // An empty selection matches every row. A null sortOrder leaves ordering to the
            // provider.
            cursor = new NewsSelectionCursor(contentResolver.query(NewsSelectionColumns.CONTENT_URI, NewsSelectionColumns.FULL_PROJECTION, newsSelectionSelection.sel(), newsSelectionSelection.args(), sortOrder));
            return cursor.getAll(contentResolver, false, depth);
        } catch(Exception e) {
            e.printStackTrace();
        } finally {
            if(cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    public static NewsSelection getByDbId(ContentResolver contentResolver, long _id) {
        return getByDbId(contentResolver, _id, 1);
    }

    public static NewsSelection getByDbId(ContentResolver contentResolver, long _id, int depth) {
        NewsSelectionSelection newsSelectionSelection = new NewsSelectionSelection();
        newsSelectionSelection._id(_id);

        NewsSelectionCursor cursor = newsSelectionSelection.query(contentResolver, NewsSelectionColumns.FULL_PROJECTION);
        try {
            // Only one row can match this _id. The result is null when none does, and the cursor
            // is closed in every case.
            return cursor.get(contentResolver, 0, depth);
        } catch (CursorIndexOutOfBoundsException cioobe) {
            return null;
        } finally {
            cursor.close();
        }
    }
}
