/*
 * Maps one repository row between the content provider with authority "nl.vi.shared.db", JSON
 * through the shared GsonHelper instance, and plain Java objects. A save goes through
 * addAllContentOperations, which appends one insert or update to a batch list and records that
 * operation's position in a map keyed by model. save then applies the batch and copies the row ids
 * carried in the result URIs back into the mapped models. saveInBackground runs save on the
 * provider's database handler and hands the result back to the calling thread. The static getAll
 * and getByDbId reads go through RepositorySelection and RepositoryCursor and close the cursor in
 * a finally block.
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
public class Repository extends RepositorySkeleton implements DatabaseModel {
    @SuppressWarnings("unused")
    private static final String TAG = Repository.class.getSimpleName();


    /**
     * Column subset applied on every save and by getContentValues(); null means all columns are
     * written.
     */
    private List<String> mSaveColumns;

    @Override
    public void setSaveColumns(List<String> saveColumns) {
        // The list is stored by reference, so later changes to the caller's list affect later
        // saves.
        this.mSaveColumns = saveColumns;
    }

    public List<String> getSaveColumns() {
        return mSaveColumns;
    }


    public String toJson() {
        return GsonHelper.getInstance().toJson(this);
    }


    // deserialization
    public static Repository fromJson(String json) {
        return GsonHelper.getInstance().fromJson(json, Repository.class);
    }

    /**
     * Null columns means all columns, or mSaveColumns if that is set.
     */
    public int addAllContentOperations(HashMap<DatabaseModel, Integer> hashMap,
                                       ArrayList<ContentProviderOperation> operations) {
        return addAllContentOperations(hashMap, operations, null, 0, null);
    }


    @Override
    public int addAllContentOperations(HashMap<DatabaseModel, Integer> hashMap,
                                       ArrayList<ContentProviderOperation> operations,
                                       List<String> columns) {
        return addAllContentOperations(hashMap, operations, null, 0, columns);
    }

    //collect the insert or update operation for a batch
    public int addAllContentOperations(HashMap<DatabaseModel, Integer> hashMap,
                                       ArrayList<ContentProviderOperation> operations,
                                       String backRef, int backRefIndex,
                                       List<String> columns) {

        // A model already in the map has an operation in this batch, so its stored index is
        // returned and the same object is written only once per batch.
        Integer index = hashMap.get(this);
        if (index == null) {
            // Caller columns and mSaveColumns are merged; for example ["name"] plus
            // ["description"] gives ["name", "description"]. A duplicate column is harmless
            // because the value builders only test membership.
            if (mSaveColumns != null) {
                if (columns == null) {
                    columns = mSaveColumns;
                } else {
                    // A copy of the caller's list is extended, so that list is left as it is.
                    columns = new ArrayList<>(columns);
                    columns.addAll(mSaveColumns);
                }
            }
            // The size is read before the add, so it is the position the new operation takes. For
            // example, an empty list gives 0, and save later looks up this model's result at that
            // index.
            index = operations.size();


            RepositoryContentValues contentValues = getContentValues(columns);

            ContentProviderOperation.Builder opBuilder;
            // An _id of 0 means the row is not stored yet, so an insert is built and the provider
            // assigns _id. Otherwise the values update the row whose _id matches.
            if (_id == 0) {
                opBuilder = ContentProviderOperation.newInsert(getContentUri())
                        .withValues(contentValues.values());
            } else {
                opBuilder = ContentProviderOperation.newUpdate(getContentUri())
                        .withValues(contentValues.values())
                        .withSelection(RepositoryColumns._ID + "=?", new String[]{String.valueOf(_id)});
            }

            // The named column is filled from the result of the operation at backRefIndex, so a
            // row can refer to another row inserted earlier in the same batch.
            if (backRef != null) {
                opBuilder.withValueBackReference(backRef, backRefIndex);
            }

            operations.add(opBuilder.build());
            hashMap.put(this, index);
        }
        return index;
    }


    public ContentProviderResult save(ContentResolver cr) {
        return save(cr, null);
    }


    public ContentProviderResult save(ContentResolver cr, List<String> columns) {
        //gather the operations together for batch
        onBeforeSave(cr);

        // The map and list are fresh, so this object's operation is always at index 0.
        HashMap<DatabaseModel, Integer> hashMap = new HashMap<>();
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        addAllContentOperations(hashMap, operations, null, 0, columns);

        //perform the batch
        ContentProviderResult[] results;
        try {
            results = cr.applyBatch("nl.vi.shared.db", operations);

            //extract the id's at the indexes saved in our hashmap
            for (DatabaseModel model : hashMap.keySet()) {
                int backRefIndex = hashMap.get(model);
                if (results[backRefIndex] != null && results[backRefIndex].uri != null)
                    model.setDbId(ContentUris.parseId(results[backRefIndex].uri));
            }
            return results[0];
        } catch (RemoteException | OperationApplicationException e) {
            e.printStackTrace();
            return null;
        }
    }


    public void saveInBackground(final ContentResolver cr, final AbstractSkeleton.SaveCallback callback) {
        saveInBackground(cr, null, callback);
    }


    public void saveInBackground(final ContentResolver cr,
                                 final List<String> columns,
                                 final AbstractSkeleton.SaveCallback callback) {

        // The Handler binds to the caller's looper, so a call with a callback has to come from a
        // thread that has a looper.
        final Handler myHandler = callback == null ? null : new Handler(Looper.myLooper());

        // The save runs on the provider's database handler, which keeps the provider call off the
        // calling thread.
        DatabaseProvider.getDbHandler().post(new Runnable() {
            @Override
            public void run() {
                final ContentProviderResult result = save(cr, columns);
                if (myHandler != null && callback != null) {

                    // The callback is posted back so it runs on the thread that started the save.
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

    /**
     * Implementations for DatabaseModel-interface below
     */
    @Override
    public final RepositoryContentValues getContentValues() {
        if (mSaveColumns == null) {
            return RepositoryContentValues.aquire(this);
        } else {
            return RepositoryContentValues.aquire(this, mSaveColumns);
        }
    }


    public final RepositoryContentValues getContentValues(List<String> saveColumns) {
        return RepositoryContentValues.aquire(this, saveColumns);
    }


    @Override
    public final Uri getContentUri() {
        return RepositoryColumns.CONTENT_URI;
    }


    @Override
    public final RepositorySelection newSelectionInstance() {
        return new RepositorySelection();
    }


    /**
     * The match is on the id column taken from the values, not on the local _id.
     */
    @Override
    public final RepositorySelection getUniqueSelection() {
        // In case the DbModel contains a guid or primary key, it has to be returned here instead of _id.
        return getUniqueSelection(getContentValues().values());
    }


    /**
     * This method returns a RepositorySelection matching the id in the given values.
     */
    public final RepositorySelection getUniqueSelection(ContentValues contentValues) {
        RepositorySelection selection = new RepositorySelection();
        selection.id(contentValues.getAsLong(
                RepositoryColumns.ID));

        return selection;
    }


    /**
     * Get All RepositoryResults with default depth.
     */
    public static List<Repository> getAll(ContentResolver cr) {
        return getAll(cr, 1);
    }


    public static List<Repository> getAll(ContentResolver cr, int depth) {
        return getAll(cr, depth, null);
    }


    public static List<Repository> getAll(ContentResolver cr, String orderBy) {
        return getAll(cr, 1, orderBy);
    }


    /**
     * Any exception is printed and null is returned, not an empty list, so callers must handle
     * null.
     */
    public static List<Repository> getAll(ContentResolver cr, int depth, String orderBy) {
        RepositoryCursor repositoryCursor = null;
        List<Repository> results = null;

        try {
            RepositorySelection selection = new RepositorySelection();
            repositoryCursor = new RepositoryCursor(
                    cr.query(RepositoryColumns.CONTENT_URI,
                            RepositoryColumns.FULL_PROJECTION,
                            selection.sel(),
                            selection.args(),
                            orderBy));

            results = repositoryCursor.getAll(cr, false, depth);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (repositoryCursor != null) {
                repositoryCursor.close();
            }
        }
        return results;
    }


    /**
     * get Repository by _id, depth 1
     */
    public static Repository getByDbId(ContentResolver cr, long id) {
        return getByDbId(cr, id, 1);
    }


    /**
     * get Repository by _id with the given depth
     */
    public static Repository getByDbId(ContentResolver cr, long id, int depth) {
        // The selection matches the local _id column. A missing row gives null.
        RepositorySelection rs = new RepositorySelection();
        rs._id(id);
        RepositoryCursor cursor = rs.query(cr, RepositoryColumns.FULL_PROJECTION);
        try {
            return cursor.get(cr, 0, depth);
        } catch (CursorIndexOutOfBoundsException e) {
            return null;
        } finally {
            cursor.close();
        }
    }
}
