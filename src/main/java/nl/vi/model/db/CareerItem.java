/*
 * CareerItem stores itself in the career_item table through a content provider.
 * addAllContentOperations adds one insert (when _id is 0) or one update by _id to a shared batch,
 * and records the operation's index in a placement map so the same object is queued at most once.
 * save builds that batch, applies it under the "nl.vi.shared.db" authority, and writes each
 * returned row id back into the queued models. saveInBackground runs save on the database handler
 * and posts the result to the caller's looper. The static getAll and getByDbId query the same URI
 * and turn rows into items through CareerItemCursor.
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
public class CareerItem extends CareerItemSkeleton implements DatabaseModel {

    private static final String TAG = CareerItem.class.getSimpleName();

    /**
     * Column names merged into every column list a save is given. When both this and the passed
     * list are null, the save writes every column, because getContentValues(null) falls back to
     * the full setValues.
     */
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

    public static CareerItem fromJson(String json) {
        return GsonHelper.getInstance().fromJson(json, CareerItem.class);
    }

    /**
     * Queues this item as a standalone operation with no back reference and no extra columns, and
     * returns its index in operations.
     */
    public int addAllContentOperations(HashMap<DatabaseModel, Integer> placement, ArrayList<ContentProviderOperation> operations) {
        return addAllContentOperations(placement, operations, null, 0, null);
    }

    @Override
    public int addAllContentOperations(HashMap<DatabaseModel, Integer> placement, ArrayList<ContentProviderOperation> operations,
                                               List<String> columns) {


        return addAllContentOperations(placement, operations, null, 0, columns);
    }

    /**
     * Returns the index of this item's operation in operations. For example, with 3 operations
     * already queued and this item not yet in placement, the new operation lands at index 3 and 3
     * is returned. A second call with the same placement returns 3 again and adds nothing.
     */
    public int addAllContentOperations(HashMap<DatabaseModel, Integer> placement, ArrayList<ContentProviderOperation> operations,
                                       String backRefColumn, int backRefIndex, List<String> columns) {

        Integer index = placement.get(this);

        if (index == null) {

            // Add all from local save columns
            if (mSaveColumns != null) {

                // With no caller list, the save columns are used directly as the list.
                if (columns == null) {
                    columns = mSaveColumns;
                } else {
                    // Copies before merging so the caller's list is left unchanged; lists from
                    // CareerItemColumns.getColumns are fixed-size and would reject addAll. For
                    // example, [season] plus [goals] gives [season, goals]. A duplicate name is
                    // harmless, because setValues only tests contains.
                    columns = new ArrayList<>(columns);
                    columns.addAll(mSaveColumns);
                }
            }

            // Read before the add, so it equals the position the new operation will occupy.
            index = operations.size();

            // Build as update if id is set, else build insert, then build values
            CareerItemContentValues values = getContentValues(columns);

            ContentProviderOperation.Builder op;

            // An _id of 0 means the row has not been stored yet, so the provider assigns the id on
            // insert.
            if (_id == 0) {
                op = ContentProviderOperation.newInsert(CareerItemColumns.CONTENT_URI)
                        .withValues(values.values());
            } else {
                // The update matches the row by its local _id; the values may also carry _id when
                // the column list includes it.
                op = ContentProviderOperation.newUpdate(CareerItemColumns.CONTENT_URI)
                        .withValues(values.values())
                        .withSelection(CareerItemColumns._ID + "=?", new String[]{String.valueOf(_id)});
            }

            // Add to back ref
            if (backRefColumn != null) {
                // Fills backRefColumn with the id produced by the earlier operation at
                // backRefIndex in the same batch, so backRefIndex must be lower than this
                // operation's index.
                op.withValueBackReference(backRefColumn, backRefIndex);
            }

            // Add to batch operations
            operations.add(op.build());
            // Recorded only after the add, so the stored index always points at this item's own
            // operation.
            placement.put(this, index);
        }
        return index;
    }

    public ContentProviderResult save(ContentResolver contentResolver) {
        return save(contentResolver, null);
    }

    public ContentProviderResult save(ContentResolver contentResolver, List<String> columns) {

        // Runs before the values are read, so any fields it sets are included in the batch.
        onBeforeSave(contentResolver);

        // Load placement list and operations placeholders
        HashMap<DatabaseModel, Integer> placement = new HashMap<>();
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();

        // Add all content operations to cps list
        addAllContentOperations(placement, operations, null, 0, columns);

        // Apply batch
        ContentProviderResult[] applied;

        try {
            // applyBatch runs the operations in order and returns one result per operation, at the
            // same index as in operations.
            applied = contentResolver.applyBatch("nl.vi.shared.db", operations);

            // Gather the mapping id's
            for (DatabaseModel obj : placement.keySet()) {
                // Insert results carry the new row's URI, and ContentUris.parseId takes the
                // trailing id from it. Update results have no URI, so those models keep their
                // existing id.
                int index = placement.get(obj);
                if (applied[index] != null && applied[index].uri != null) {
                    obj.setDbId(ContentUris.parseId(applied[index].uri));
                }
            }
            // The batch started empty, so index 0 is always this item's own operation.
            return applied[0];

        } catch (RemoteException | OperationApplicationException e) {
            e.printStackTrace();
            // On failure no ids are written back and the caller receives null.
            return null;
        }
    }

    public void saveInBackground(final ContentResolver contentResolver, final AbstractSkeleton.SaveCallback callback) {
        saveInBackground(contentResolver, null, callback);
    }

    /**
     * The handler is bound to the looper of the calling thread, so the callback runs on that
     * thread and save runs on the database handler's thread.
     */
    public void saveInBackground(final ContentResolver contentResolver, final List<String> columns,
                                 final AbstractSkeleton.SaveCallback callback) {

        // Only create a handler if there is a callback, otherwise the user is not interested in the result
        final Handler myHandler = callback == null ? null : new Handler(Looper.myLooper());

        // Save the object on the database handler
        DatabaseProvider.getDbHandler().post(new Runnable() {
            @Override
            public void run() {

                // Take the result
                final ContentProviderResult result = save(contentResolver, columns);

                // Check if there is a callback
                if (myHandler != null && callback != null) {
                    // Posts back to the caller's looper so callback.saved does not run on the
                    // database thread.
                    myHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Push the result to the callback
                            callback.saved(result);
                        }
                    });
                }
            }
        });
    }

    @Override
    public final CareerItemContentValues getContentValues() {
        // Uses mSaveColumns when it is set, otherwise every column. The instance comes from the
        // CareerItemContentValues pool.
        return mSaveColumns == null ? CareerItemContentValues.aquire(this) :
                CareerItemContentValues.aquire(this, mSaveColumns);
    }

    public final CareerItemContentValues getContentValues(List<String> columns) {
        return CareerItemContentValues.aquire(this, columns);
    }

    @Override
    public final Uri getContentUri() {
        return CareerItemColumns.CONTENT_URI;
    }

    @Override
    public final CareerItemSelection newSelectionInstance() {
        return new CareerItemSelection();
    }

    @Override
    public final CareerItemSelection getUniqueSelection() {
        // Identity is the external "id" column, not the local _id. Because the values come from
        // getContentValues(), the id is present only when mSaveColumns is null or contains ID.
        return getUniqueSelection(getContentValues().values());
    }

    public final CareerItemSelection getUniqueSelection(ContentValues values) {
        CareerItemSelection selection = new CareerItemSelection();
        // For example, values holding id "abc" produce a selection on id equal to "abc".
        selection.id(values.getAsString(CareerItemColumns.ID));
        return selection;
    }

    public static List<CareerItem> getAll(ContentResolver contentResolver) {
        // Uses a depth of 1 and no sort order.
        return getAll(contentResolver, 1);
    }

    public static List<CareerItem> getAll(ContentResolver contentResolver, int depth) {
        return getAll(contentResolver, depth, null);
    }

    public static List<CareerItem> getAll(ContentResolver contentResolver, String sortOrder) {
        return getAll(contentResolver, 1, sortOrder);
    }

    /**
     * Queries with a fresh selection to which no conditions are added. Any exception is printed
     * and yields null, and the finally block closes the cursor in every case.
     */
    public static List<CareerItem> getAll(ContentResolver contentResolver, int depth, String sortOrder) {

        CareerItemCursor cursor = null;

        try {
            CareerItemSelection selection = new CareerItemSelection();
            cursor = new CareerItemCursor(contentResolver.query(CareerItemColumns.CONTENT_URI,
                    CareerItemColumns.FULL_PROJECTION, selection.sel(), selection.args(), sortOrder));
            return cursor.getAll(contentResolver, false, depth);

        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public static CareerItem getByDbId(ContentResolver contentResolver, long id) {
        return getByDbId(contentResolver, id, 1);
    }

    /**
     * Reads the row at position 0 of the result for this _id. An empty result gives null, either
     * from cursor.get or from the caught index exception.
     */
    public static CareerItem getByDbId(ContentResolver contentResolver, long id, int depth) {

        CareerItemSelection selection = new CareerItemSelection();
        selection._id(id);

        CareerItemCursor cursor = selection.query(contentResolver, CareerItemColumns.FULL_PROJECTION);
        try {
            return cursor.get(contentResolver, 0, depth);
        } catch (CursorIndexOutOfBoundsException e) {
            return null;
        } finally {
            cursor.close();
        }
    }

}
