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
import java.util.Set;

import nl.fenralix.datalayerlib.base.AbstractSkeleton;
import nl.fenralix.datalayerlib.database.base.DatabaseModel;
import nl.fenralix.datalayerlib.json.annotations.JsonPathObject;
import nl.vi.shared.db.DatabaseProvider;
import nl.vi.shared.db.helpers.GsonHelper;

@JsonPathObject
public class TournamentOrder extends TournamentOrderSkeleton implements DatabaseModel {
    private static final String TAG = TournamentOrder.class.getSimpleName();
    /**
     * Null means every column is saved.
     */
    private List<String> mSaveColumns;

    @Override
    public void setSaveColumns(List<String> saveColumns) {
        this.mSaveColumns = saveColumns;
    }

    public List<String> getSaveColumns() {
        return mSaveColumns;
    }

    public String toJson() {
        return GsonHelper.getInstance().toJson(this);
    }

    public static TournamentOrder fromJson(String json) {
        return GsonHelper.getInstance().fromJson(json, TournamentOrder.class);
    }

    /**
     * Adds the content operations needed to save this database model.
     *
     * @param knownObjects will be used for back-referencing during batch insert/updates.
     * @param operations   will be populated with the operations needed for saving this object
     * @return the index of this object
     */
    public int addAllContentOperations(HashMap<DatabaseModel, Integer> knownObjects, ArrayList<ContentProviderOperation> operations) {
        return addAllContentOperations(knownObjects, operations, null, 0, null);
    }

    /**
     * Adds the content operations needed to save this database model, with custom save columns.
     *
     * @param knownObjects will be used for back-referencing during batch insert/updates.
     * @param operations   will be populated with the operations needed for saving this object
     * @param saveColumns  A list of the columns that will be saved to the database. If they are null all fields will be
     *                     saved.
     * @return the index of this object
     */
    @Override
    public int addAllContentOperations(HashMap<DatabaseModel, Integer> knownObjects, ArrayList<ContentProviderOperation> operations, List<String> saveColumns) {
        return addAllContentOperations(knownObjects, operations, null, 0, saveColumns);
    }

    /**
     * Main method for creating a content provider batch operation.
     *
     * @param knownObjects   will be used for back-referencing during batch insert/updates.
     * @param operations     will be populated with the operations needed for saving this object
     * @param backRefKey     this key will reference another content operation by id.
     * @param backRefId      the id of the other operation
     * @param customSaveColumns extra save columns, merged with {@link #mSaveColumns} when both are set
     * @return the index of this object
     */
    public int addAllContentOperations(HashMap<DatabaseModel, Integer> knownObjects, ArrayList<ContentProviderOperation> operations,
                                       String backRefKey, int backRefId, List<String> customSaveColumns) {

        // Check if we already have an index
        Integer index = knownObjects.get(this);
        // Keyed by this object, so equals and hashCode decide identity. A model already in the
        // batch returns its earlier index and adds no second operation.
        if (index == null) { // If we have no index
            // Generate a new index
            List<String> saveColumns;
            if (mSaveColumns != null) {
                if (customSaveColumns == null) {
                    saveColumns = mSaveColumns;
                } else {
                    // Appends into a copy of the caller's list, so that list is left as it is.
                    saveColumns = new ArrayList<>(customSaveColumns);
                    saveColumns.addAll(mSaveColumns);
                }
            } else {
                saveColumns = customSaveColumns;
            }
            // The position the new operation will take. It is the back-reference target for later
            // operations and the index into the batch results.
            index = operations.size();

            TournamentOrderContentValues values = getContentValues(saveColumns);
            ContentProviderOperation.Builder contentOperationBuilder;
            // A non-zero _id means the row exists and is updated by primary key. Otherwise a new
            // row is inserted.
            if (_id != 0) {
                contentOperationBuilder = ContentProviderOperation.newUpdate(TournamentOrderColumns.CONTENT_URI)
                        .withValues(values.values()).withSelection(TournamentOrderColumns._ID + "=?", new String[]{String.valueOf(_id)});
            } else {
                contentOperationBuilder = ContentProviderOperation.newInsert(TournamentOrderColumns.CONTENT_URI)
                        .withValues(values.values());
            }
            if (backRefKey != null) {
                // The backRefKey column receives the id produced by operation backRefId. That
                // operation must come earlier in the same batch.
                contentOperationBuilder = contentOperationBuilder.withValueBackReference(backRefKey, backRefId);
            }
            operations.add(contentOperationBuilder.build());
            // Recorded only after the operation is added, so the stored index points at it.
            knownObjects.put(this, index);
        }

        return index;
    }

    public ContentProviderResult save(ContentResolver r) {
        return save(r, null);
    }

    public ContentProviderResult save(ContentResolver r, List<String> customSaveColumns) {
        // Runs before operations are built, so changes it makes to fields are saved.
        onBeforeSave(r);
        final HashMap<DatabaseModel, Integer> knownObjectsMap = new HashMap<>();
        ArrayList<ContentProviderOperation> batchOperations = new ArrayList<>();
        addAllContentOperations(knownObjectsMap, batchOperations, null, 0, customSaveColumns);
        try {
            // The authority must match the one in CONTENT_URI, or the provider will not handle
            // these operations.
            ContentProviderResult[] result = r.applyBatch("nl.vi.shared.db", batchOperations);
            Set<DatabaseModel> keys = knownObjectsMap.keySet();
            for (DatabaseModel obj : keys) {
                int index = knownObjectsMap.get(obj);
                // Only inserts return a uri. Updates leave it null, so only newly inserted models
                // get their db id set.
                if (result[index] != null && result[index].uri != null) {
                    obj.setDbId(ContentUris.parseId(result[index].uri));
                }
            }
            // The list started empty and this object was added first, so index 0 is its own
            // result.
            return result[0];
        } catch (RemoteException | OperationApplicationException ignored) {
            ignored.printStackTrace();
            // a failed batch yields a null result
        }
        // A failed batch returns null, and no model's db id is changed.
        return null;
    }

    public void saveInBackground(final ContentResolver r, final AbstractSkeleton.SaveCallback callback) {
        saveInBackground(r, null, callback);
    }

    public void saveInBackground(final ContentResolver contentResolver, final List<String> customSaveColumns, final AbstractSkeleton.SaveCallback callback) {
        // Created on the calling thread. Looper.myLooper() is null on a thread without a looper,
        // and a Handler then cannot be built. So a non-null callback requires a looper thread.
        final Handler myHandler = callback == null ? null : new Handler(Looper.myLooper());
        DatabaseProvider.getDbHandler().post(new Runnable() {
            @Override
            public void run() {
                final ContentProviderResult result = save(contentResolver, customSaveColumns);
                if (myHandler != null && callback != null) {
                    myHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Runs on the thread that called saveInBackground. result is null when
                            // the save failed.
                            callback.saved(result);
                        }
                    });
                }
            }
        });
    }

    @Override
    public final TournamentOrderContentValues getContentValues() {
        if (mSaveColumns == null) {
            return TournamentOrderContentValues.aquire(this);
        } else {
            return TournamentOrderContentValues.aquire(this, mSaveColumns);
        }
    }

    public final TournamentOrderContentValues getContentValues(List<String> saveColumns) {
        return TournamentOrderContentValues.aquire(this, saveColumns);
    }

    @Override
    public final Uri getContentUri() {
        return TournamentOrderColumns.CONTENT_URI;
    }

    @Override
    public final TournamentOrderSelection newSelectionInstance() {
        return new TournamentOrderSelection();
    }

    @Override
    public final TournamentOrderSelection getUniqueSelection() {
        // The unique key is tournament_id, read from values built with mSaveColumns. If that list
        // omits tournament_id, the selection gets null.
        return getUniqueSelection(getContentValues().values());
    }

    public final TournamentOrderSelection getUniqueSelection(ContentValues cv) {
        TournamentOrderSelection selection = new TournamentOrderSelection();
        selection.tournamentId(cv.getAsString(TournamentOrderColumns.TOURNAMENT_ID));
        return selection;
    }

    /**
     * Returns all tournamentOrder out of your local content provider.
     *
     * @return returns all tournamentOrder in your local ContentProvider.
     */
    public static List<TournamentOrder> getAll(ContentResolver r) {
        return getAll(r, 1);
    }

    /**
     * Returns all tournamentOrder out of your local content provider.
     *
     * @return returns all tournamentOrder in your local ContentProvider.
     */
    public static List<TournamentOrder> getAll(ContentResolver r, int fetchDepth) {
        return getAll(r, fetchDepth, null);
    }

    /**
     * Returns all tournamentOrder out of your local content provider.
     *
     * @param sortOrder
     * @return returns all tournamentOrder in your local ContentProvider.
     */
    public static List<TournamentOrder> getAll(ContentResolver r, String sortOrder) {
        return getAll(r, 1, sortOrder);
    }

    /**
     * Returns all tournamentOrder out of your local content provider.
     *
     * @param sortOrder
     * @return returns all tournamentOrder in your local ContentProvider, or null on failure.
     */
    public static List<TournamentOrder> getAll(ContentResolver r, int fetchDepth, String sortOrder) {
        TournamentOrderCursor cursor = null;
        try {
            TournamentOrderSelection selection = new TournamentOrderSelection();
            // A fresh selection has no conditions, so all rows are returned in sortOrder.
            cursor = new TournamentOrderCursor( r.query(TournamentOrderColumns.CONTENT_URI, TournamentOrderColumns.FULL_PROJECTION, selection.sel(), selection.args(), sortOrder));
            return cursor.getAll(r, false, fetchDepth);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }


    /**
     * Fetches the tournamentOrder with the correct dbid.
     *
     * @param dbId
     * @return The TournamentOrder object with the correct dbid or null.
     */
    public static TournamentOrder getByDbId(ContentResolver r, long dbId) {
        return getByDbId(r, dbId, 1);
    }

    /**
     * Fetches the tournamentOrder with the correct dbid.
     *
     * @param dbId
     * @return The TournamentOrder object with the correct dbid or null.
     */
    public static TournamentOrder getByDbId(ContentResolver r, long dbId, int fetchDepth) {
        TournamentOrderSelection select = new TournamentOrderSelection();
        select._id(dbId);
        TournamentOrderCursor cursor = select.query(r, TournamentOrderColumns.FULL_PROJECTION);
        try {
            // Position 0 is the only possible match for a primary key. No match yields null,
            // including through the caught exception.
            return cursor.get(r, 0, fetchDepth);
        } catch (CursorIndexOutOfBoundsException e) {
            return null;
        } finally {
            cursor.close();
        }
    }

}
