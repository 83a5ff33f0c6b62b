/*
 * Magazine model that turns itself into ContentProvider batch operations, saves them either
 * directly or on a database handler thread, and reads rows back through MagazineSelection and
 * MagazineCursor. addAllContentOperations adds one insert or update per object to a shared list
 * and records its index in a map. save applies that list with applyBatch and writes new row ids
 * back into the objects, and saveInBackground wraps save in a posted task. An optional per-object
 * column list, set through setSaveColumns, limits which columns are written.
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
public class Magazine extends MagazineSkeleton implements DatabaseModel {
    private static final String TAG = Magazine.class.getSimpleName();

    /**
     * Columns to write on save; if both this and the caller's list are null, every column is
     * written.
     */
    private List<String> mSaveColumns;

    @Override
    public void setSaveColumns(List<String> columns){
        mSaveColumns = columns;
    }

    public List<String> getSaveColumns(){
        return mSaveColumns;
    }

    public static Magazine fromJson(String json) {
        return GsonHelper.getInstance().fromJson(json, Magazine.class);
    }

    public String toJson() {
        return GsonHelper.getInstance().toJson(this);
    }

    public int addAllContentOperations(HashMap<DatabaseModel, Integer> objectToOperationMap, ArrayList<ContentProviderOperation> operations) {
        return addAllContentOperations(objectToOperationMap, operations, null, 0, null);
    }

    @Override
    public int addAllContentOperations(HashMap<DatabaseModel, Integer> objectToOperationMap, ArrayList<ContentProviderOperation> operations, List<String> saveColumns) {
        return addAllContentOperations(objectToOperationMap, operations, null, 0, saveColumns);
    }

    public int addAllContentOperations(HashMap<DatabaseModel, Integer> objectToOperationMap, ArrayList<ContentProviderOperation> operations, String backReferenceColumn, int backReferenceIndex, List<String> saveColumns) {
        // The map ties each model to the index of its operation, so an object reached twice in one
        // batch gets only one operation and later references reuse its index.
        Integer operationIndex = objectToOperationMap.get(this);
        if (operationIndex != null) {
            return operationIndex;
        }
        // The object's own save columns are added to a copy of any the caller passed. If the caller
        // passed none, the object's list is used as it is.
        if(mSaveColumns != null){
            if(saveColumns == null){
                saveColumns = mSaveColumns;
            }
            else {
                // The copy is needed because the caller's list may be fixed-size, such as one from
                // MagazineColumns.getColumns, where addAll would throw, and it keeps the caller's
                // list unchanged.
                saveColumns = new ArrayList<>(saveColumns);
                saveColumns.addAll(mSaveColumns);
            }
        }
        // The index is taken before the add, so it equals this operation's slot in the batch
        // result array; with two operations already queued this one gets index 2.
        operationIndex = operations.size();
        MagazineContentValues contentValues = getContentValues(saveColumns);
        ContentProviderOperation.Builder operationBuilder;
        // An _id of 0 marks a row not yet stored, so it is inserted; otherwise the existing row is
        // updated by its local _id.
        if (_id == 0) {
            operationBuilder = ContentProviderOperation.newInsert(MagazineColumns.CONTENT_URI).withValues(contentValues.values());
        } else {
            operationBuilder = ContentProviderOperation.newUpdate(MagazineColumns.CONTENT_URI).withValues(contentValues.values()).withSelection("_id=?", new String[]{String.valueOf(_id)});
        }
        // Fills backReferenceColumn from the result of the earlier operation at
        // backReferenceIndex, so a row can point at one inserted earlier in the same batch.
        if (backReferenceColumn != null) {
            operationBuilder.withValueBackReference(backReferenceColumn, backReferenceIndex);
        }
        operations.add(operationBuilder.build());
        objectToOperationMap.put(this, operationIndex);
        return operationIndex;
    }

    
    
    public ContentProviderResult save(ContentResolver contentResolver) {
        return save(contentResolver, null);
    }

    public ContentProviderResult save(ContentResolver contentResolver, List<String> saveColumns) {
        // onBeforeSave runs before the values are gathered, so any field changes it makes are
        // written.
        onBeforeSave(contentResolver);

        HashMap<DatabaseModel, Integer> objectToOperationMap = new HashMap<>();
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        addAllContentOperations(objectToOperationMap, operations, saveColumns);

        try {
            // The authority matches the one in MagazineColumns.CONTENT_URI, and results come back
            // in the order of the operations.
            ContentProviderResult[] results = contentResolver.applyBatch("nl.vi.shared.db", operations);

            for (DatabaseModel object : objectToOperationMap.keySet()) {
                int index = objectToOperationMap.get(object);
                // Insert results carry a uri while update results hold a row count instead, so
                // updated objects keep their current _id.
                if (results[index] != null && results[index].uri != null) {
                    object.setDbId(ContentUris.parseId(results[index].uri));
                }
            }

            // With an empty map this object's operation is queued first, so index 0 holds its own
            // result.
            return results[0];
        } catch (RemoteException | OperationApplicationException e) {
            // A failed batch is logged and reported as null rather than thrown.
            e.printStackTrace();
            return null;
        }
    }

    public void saveInBackground(final ContentResolver contentResolver, final AbstractSkeleton.SaveCallback callback) {
        saveInBackground(contentResolver, null, callback);
    }

    public void saveInBackground(final ContentResolver contentResolver, final List<String> saveColunms, final AbstractSkeleton.SaveCallback callback) {

        // The handler is bound to the calling thread's looper so the callback runs back on that
        // thread; none is created when there is no callback.
        final Handler myHandler = (callback == null) ? null : new Handler(Looper.myLooper());

        DatabaseProvider.getDbHandler().post(new Runnable() {
            @Override
            public void run() {
                // Runs on the thread behind DatabaseProvider.getDbHandler(), so the caller does
                // not wait for the provider.
                final ContentProviderResult result = save(contentResolver, saveColunms);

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

    public final MagazineContentValues getContentValues() {
        if(mSaveColumns == null) {
            // Without per-object save columns every column is filled in.
            return MagazineContentValues.aquire(this);
        } else {
            return MagazineContentValues.aquire(this, mSaveColumns);
        }
    }

    public final MagazineContentValues getContentValues(List<String> saveColunms) {
        // A null list fills every column, because MagazineContentValues.aquire falls back to
        // setValues(object).
        return MagazineContentValues.aquire(this, saveColunms);
    }
    
    public final Uri getContentUri() {
        return MagazineColumns.CONTENT_URI;
    }

    public final MagazineSelection newSelectionInstance() {
        return new MagazineSelection();
    }

    public final MagazineSelection getUniqueSelection() {
        MagazineContentValues contentValues = getContentValues();
        return getUniqueSelection(contentValues.values());
    }

    public final MagazineSelection getUniqueSelection(ContentValues values) {
        MagazineSelection selection = new MagazineSelection();
        // Matches on the id column rather than the local _id, so an object that has no _id yet can
        // still be matched against its stored row.
        selection.id(values.getAsLong(MagazineColumns.ID));
        return selection;
    }

    
    
    public static List<Magazine> getAll(ContentResolver contentResolver) {
        return getAll(contentResolver, 1);
    }

    public static List<Magazine> getAll(ContentResolver contentResolver, int depth) {
        return getAll(contentResolver, depth, null);
    }

    public static List<Magazine> getAll(ContentResolver contentResolver, String orderBy) {
        return getAll(contentResolver, 1, orderBy);
    }

    public static List<Magazine> getAll(ContentResolver contentResolver, int depth, String orderBy) {

        MagazineCursor cursor = null;

        // Any exception while querying or reading is logged and turns into a null result; the
        // finally block closes the cursor in both cases.
        try {
            MagazineSelection selection = new MagazineSelection();

            cursor = new MagazineCursor(contentResolver.query(MagazineColumns.CONTENT_URI, MagazineColumns.FULL_PROJECTION, selection.sel(), selection.args(), orderBy));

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

    public static Magazine getByDbId(ContentResolver contentResolver, long dbId) {
        return getByDbId(contentResolver, dbId, 1);
    }

    public static Magazine getByDbId(ContentResolver contentResolver, long dbId, int depth) {
        MagazineSelection selection = new MagazineSelection();
        selection._id(dbId);

        MagazineCursor cursor = selection.query(contentResolver, MagazineColumns.FULL_PROJECTION);
        try {
            // MagazineCursor.get returns null when there is no row at index 0, so an unknown dbId
            // yields null; the catch stops an out-of-bounds read from escaping.
            return cursor.get(contentResolver, 0, depth);
        } catch (CursorIndexOutOfBoundsException expected) {
        } finally {
            cursor.close();
        }

        return null;
    }
}
