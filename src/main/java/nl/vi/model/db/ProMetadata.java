/*
 * Persists a metadata model through the content provider and through JSON. Saving turns the model
 * into one insert or update operation, with a zero _id choosing insert. The operation is applied
 * as a batch to the provider authority, and the new row id is written back into the model.
 * saveInBackground runs the same save on the database handler thread and posts the result to the
 * calling thread. The static getAll and getByDbId read rows back through a selection and a cursor,
 * closing the cursor when done.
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
public class ProMetadata extends ProMetadataSkeleton implements DatabaseModel {

    private static final String TAG = ProMetadata.class.getSimpleName();
    /**
     * Columns added to every save; when set, they are also the only columns getContentValues
     * writes, while null means no limit.
     */
    private List<String> mSaveColumns = null;

    @Override
    public void setSaveColumns(List<String> list) {
        mSaveColumns = list;
    }

    public List<String> getSaveColumns() {
        return mSaveColumns;
    }
    public String toJson() {
        return GsonHelper.getInstance().toJson(this);
    }

    public static ProMetadata fromJson(String json) {
        return GsonHelper.getInstance().fromJson(json, ProMetadata.class);
    }

    public int addAllContentOperations(HashMap<DatabaseModel, Integer> map_to_fill, ArrayList<ContentProviderOperation> opsList) {
        return addAllContentOperations(map_to_fill, opsList, null, 0, null);
    }

    @Override
    public int addAllContentOperations(HashMap<DatabaseModel, Integer> map_to_fill, ArrayList<ContentProviderOperation> opsList, List<String> columns) {
        return addAllContentOperations(map_to_fill, opsList, null, 0, columns);
    }

    public int addAllContentOperations(HashMap<DatabaseModel, Integer> map_to_fill, ArrayList<ContentProviderOperation> opsList, String backReference, int fromPosition, List<String> columns) {
        // The map links each model already queued to its operation index, so a model reached twice
        // adds one operation and returns the first index.
        Integer ind = map_to_fill.get(this);
        if (ind == null) {
            if (mSaveColumns != null) {
                if (columns == null) {
                    // With no caller list the saved columns are used as they are; for example,
                    // columns [type] plus saved [offset] give [type, offset].
                    columns = mSaveColumns;
                } else {
                    // This appends to a copy of the caller's list, so that list is left as it is.
                    columns = new ArrayList<>(columns);
                    columns.addAll(mSaveColumns);
                }
            }
            // The index is read before the add, so it is the position this operation takes in
            // opsList and in the batch results.
            ind = opsList.size();
            ProMetadataContentValues cv = getContentValues(columns);
            ContentProviderOperation.Builder builder;
            // Zero means no row exists yet, so the model is inserted; otherwise the row with this
            // _id is updated.
            if (_id == 0) {
                builder = ContentProviderOperation.newInsert(getContentUri()).withValues(cv.values());
            } else {
                builder = ContentProviderOperation.newUpdate(getContentUri()).withValues(cv.values()).withSelection("_id=?", new String[]{String.valueOf(_id)});
            }
            if (backReference != null) {
                // Fills the named column with the id produced by the batch operation at
                // fromPosition.
                builder.withValueBackReference(backReference, fromPosition);
            }
            opsList.add(builder.build());
            map_to_fill.put(this, ind);
        }
        return ind;
    }

    public ContentProviderResult save(ContentResolver contentResolver) {
        return save(contentResolver, null);
    }

    public ContentProviderResult save(ContentResolver contentResolver, List<String> columns) {
        onBeforeSave(contentResolver);

        HashMap<DatabaseModel, Integer> mapToFill = new HashMap<>();
        ArrayList<ContentProviderOperation> opsList = new ArrayList<>();
        addAllContentOperations(mapToFill, opsList, null, 0, columns);
        try {
            // All queued operations run as one batch against the nl.vi.shared.db authority, and
            // the results follow the order of opsList.
            ContentProviderResult[] results = contentResolver.applyBatch("nl.vi.shared.db", opsList);

            for (DatabaseModel key : mapToFill.keySet()) {
                int ind = mapToFill.get(key);
                // Only results that carry a URI, as inserts do, supply an id; update results carry
                // a count instead and are skipped.
                if (results[ind] != null && results[ind].uri != null) {
                    key.setDbId(ContentUris.parseId(results[ind].uri));
                }
            }

            // This model's operation was the first one added to the fresh list, so index 0 holds
            // its result.
            return results[0];
        } catch (RemoteException | OperationApplicationException e) {
            // A failed batch is printed and reported as null, so callers must handle a null
            // result.
            e.printStackTrace();
            return null;
        }
    }

    public void saveInBackground(final ContentResolver contentResolver, AbstractSkeleton.SaveCallback callback) {
        saveInBackground(contentResolver, null, callback);
    }
    public void saveInBackground(final ContentResolver contentResolver, final List<String> columns, AbstractSkeleton.SaveCallback callback) {
        // A handler is made on the calling thread's looper only when a callback is given; that
        // thread then needs a Looper, since a null looper makes the Handler constructor throw.
        final Handler myHandler = callback == null ? null: new Handler(Looper.myLooper());
        final AbstractSkeleton.SaveCallback f_callback = callback;
        Handler dbHandler = DatabaseProvider.getDbHandler();
        dbHandler.post(new Runnable() {
            @Override
            public void run() {
                // Runs on the database handler thread, and the callback is then posted back to the
                // thread that called saveInBackground.
                final ContentProviderResult result = save(contentResolver, columns);
                if (myHandler != null && f_callback != null) {
                    myHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            f_callback.saved(result);
                        }
                    });
                }
            }
        });
    }



    @Override
    public final ProMetadataContentValues getContentValues() {
        // Without saved columns every column is filled; otherwise only the saved ones are.
        if(mSaveColumns == null){
            return ProMetadataContentValues.aquire(this);
        }
        return ProMetadataContentValues.aquire(this, mSaveColumns);
    }

    public final ProMetadataContentValues getContentValues(List<String> columns) {
        return ProMetadataContentValues.aquire(this, columns);
    }

    @Override
    public final Uri getContentUri() {
        return ProMetadataColumns.CONTENT_URI;
    }

    @Override
    public final ProMetadataSelection newSelectionInstance() {
        return new ProMetadataSelection();
    }

    @Override
    public final ProMetadataSelection getUniqueSelection() {
        return getUniqueSelection(getContentValues().values());
    }

    public final ProMetadataSelection getUniqueSelection(ContentValues contentValues) {
        ProMetadataSelection selection = newSelectionInstance();
        return selection;
    }

    public static List<ProMetadata> getAll(ContentResolver contentResolver) {
        return getAll(contentResolver, 1);
    }

    public static List<ProMetadata> getAll(ContentResolver contentResolver, int options) {
        return getAll(contentResolver, options, null);
    }

    public static List<ProMetadata> getAll(ContentResolver contentResolver, String orderBy) {
        return getAll(contentResolver, 1, orderBy);
    }

    /**
     * Queries every row with the full projection and no conditions; any exception is printed and
     * null is returned, and the cursor is closed in all cases.
     */
    public static List<ProMetadata> getAll(ContentResolver contentResolver, int options, String orderBy) {
        ProMetadataCursor cursor = null;
        List<ProMetadata> result = null;
        try {
            ProMetadataSelection selection = new ProMetadataSelection();
            cursor = new ProMetadataCursor(contentResolver.query(ProMetadataColumns.CONTENT_URI, ProMetadataColumns.FULL_PROJECTION, selection.sel(), selection.args(), orderBy));
            // Passing false leaves closing to the finally block below.
            result = cursor.getAll(contentResolver, false, options);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    public static ProMetadata getByDbId(ContentResolver contentResolver, long id) {
        return getByDbId(contentResolver, id, 1);
    }

    public static ProMetadata getByDbId(ContentResolver contentResolver, long id, int options) {
        ProMetadataSelection selection = new ProMetadataSelection();
        // Restricts the query to the single row whose _id equals id.
        selection._id(id);
        ProMetadataCursor cursor = selection.query(contentResolver, ProMetadataColumns.FULL_PROJECTION);

        ProMetadata item;
        try {
            // A CursorIndexOutOfBoundsException from reading position 0 is turned into null, and
            // the cursor is closed either way.
            item = cursor.get(contentResolver, 0, options);
        } catch (CursorIndexOutOfBoundsException e) {
            item = null;
        } finally {
            cursor.close();
        }
        return item;
    }

}
