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
 * This will represent a membership
 */
@JsonPathObject
public class Membership extends MembershipSkeleton implements DatabaseModel {

    private static final String TAG = "Membership";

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

    public static Membership fromJson(String json) {
        return GsonHelper.getInstance().fromJson(json, Membership.class);
    }

    /**
     * Convenience overload with no back-reference and no explicit columns, so only mSaveColumns
     * decide which columns are written.
     */
    public int addAllContentOperations(HashMap<DatabaseModel, Integer> mapping, ArrayList<ContentProviderOperation> list) {
        return addAllContentOperations(mapping, list, null, 0, null);
    }

    @Override
    public int addAllContentOperations(HashMap<DatabaseModel, Integer> mapping, ArrayList<ContentProviderOperation> list, List<String> columns) {
        return addAllContentOperations(mapping, list, null, 0, columns);
    }

    /**
     * Queues one insert or update for this model and returns its index in the batch. The mapping
     * is keyed by model, so each model gets one operation even if it is reached twice.
     */
    public int addAllContentOperations(HashMap<DatabaseModel, Integer> mapping,
                                       ArrayList<ContentProviderOperation> list,
                                       String backRefColumn,
                                       int backRefIndex,
                                       List<String> columns) {
        // Check if we're already saving this model
        Object index = mapping.get(this);
        // Already queued in this batch, so reuse the earlier index instead of adding a second
        // operation for the same row.
        if (index != null) {
            return (int) index;
        }

        // Make sure that we have the save columns
        if (mSaveColumns != null) {
            if (columns == null) {
                columns = mSaveColumns;
            } else {
                // Otherwise, make sure we include all columns
                columns = new ArrayList<>(columns);
                columns.addAll(mSaveColumns);
            }
        }

        // Not already saving this model, add it to the list and the mapping
        index = list.size();
        MembershipContentValues cv = this.getContentValues(columns);
        ContentProviderOperation.Builder builder;
        // An _id of 0 means the row was never stored, so it is inserted. Any other value updates
        // the row with that _id.
        if (_id == 0){
            builder = ContentProviderOperation.newInsert(MembershipColumns.CONTENT_URI)
                .withValues(cv.values());
        } else {
            builder = ContentProviderOperation.newUpdate(MembershipColumns.CONTENT_URI)
                .withValues(cv.values())
                .withSelection(MembershipColumns._ID + "=?", new String[]{String.valueOf(_id)});
        }
        if (backRefColumn != null) {
            // The column takes the row id produced by the operation at backRefIndex. That
            // operation must come earlier in the same batch.
            builder.withValueBackReference(backRefColumn, backRefIndex);
        }
        list.add(builder.build());

        // Make sure we know that this index is saving this model
        mapping.put(this, (int) index);

        // return this models locationId in the contentProviderArray
        return (int) index;
    }

    /**
     * Saves the model to the database (on the current thread). Note: this will set the database ID of inserted models.
     */
    public ContentProviderResult save(final ContentResolver contentResolver) {
        return save(contentResolver, null);
    }

    /**
     * Saves the model to the database (on the current thread) with the selected columns. Note: this will set the database ID of inserted models.
     *
     * @param columns The columns to save
     */
    public ContentProviderResult save(final ContentResolver contentResolver, final List<String> columns) {
        // Runs before the values are built, so changes made here end up in the batch.
        onBeforeSave(contentResolver);
        // Create the vars
        HashMap<DatabaseModel, Integer> mapping = new HashMap<>();
        ArrayList<ContentProviderOperation> list = new ArrayList<>();

        // add me to the list
        addAllContentOperations(mapping, list, columns);

        // Apply the batch
        try {
            // The authority must match the one in MembershipColumns.CONTENT_URI, or the batch
            // targets another provider.
            ContentProviderResult[] cpr = contentResolver.applyBatch("nl.vi.shared.db", list);
            // Add the locationId for the ones we had to insert
            for (DatabaseModel saveable : mapping.keySet()) {
                int index = mapping.get(saveable);
                // Only inserts return a uri. Updates leave it null, so models that already had an
                // id keep it.
                if (cpr[index] != null && cpr[index].uri != null) {
                    saveable.setDbId(ContentUris.parseId(cpr[index].uri));
                }
            }
            // This model was queued first into an empty list, so its result is always at index 0.
            return cpr[0];
        } catch (RemoteException | OperationApplicationException e) {
            e.printStackTrace();
            // A failed batch returns null and no database ids are assigned.
            return null;
        }
    }

    public void saveInBackground(final ContentResolver contentResolver, final AbstractSkeleton.SaveCallback callback) {
        saveInBackground(contentResolver, null, callback);
    }

    /**
     * Saves the model to the database.
     *
     * @param callback    callback which will be called after the save is finished
     */
    public void saveInBackground(final ContentResolver contentResolver, final List<String> columns, final AbstractSkeleton.SaveCallback callback) {
        // The handler is bound to the caller's looper so the callback runs on the calling thread.
        // A caller without a looper cannot pass a callback.
        final Handler myHandler = callback == null ? null : new Handler(Looper.myLooper());
        DatabaseProvider.getDbHandler().post(new Runnable() {
            @Override
            public void run() {
                // Runs on the database handler thread, not the caller's thread.
                final ContentProviderResult cpr = Membership.this.save(contentResolver, columns);
                if (myHandler != null && callback != null) {
                    myHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.saved(cpr);
                        }
                    });
                }
            }
        });
    }

    @Override
    public final MembershipContentValues getContentValues() {
        // Same as getContentValues(mSaveColumns) when save columns are set, otherwise all columns.
        if (mSaveColumns == null) {
            return MembershipContentValues.aquire(this);
        } else {
            return MembershipContentValues.aquire(this, mSaveColumns);
        }
    }

    public final MembershipContentValues getContentValues(List<String> columns) {
        return MembershipContentValues.aquire(this, columns);
    }

    @Override
    public final Uri getContentUri() {
        return MembershipColumns.CONTENT_URI;
    }

    @Override
    public final MembershipSelection newSelectionInstance() {
        return new MembershipSelection();
    }

    @Override
    public final MembershipSelection getUniqueSelection() {
        ContentValues cv = getContentValues().values();
        return getUniqueSelection(cv);
    }

    /**
     * Rows are matched on the ID column from the values, not on the local _id.
     */
    public final MembershipSelection getUniqueSelection(ContentValues cv) {
        MembershipSelection selection = new MembershipSelection();
        selection.id(cv.getAsString(MembershipColumns.ID));
        return selection;
    }

    /**
     * Gets all the Membership objects from the database.
     *
     * @return list of Membership
     */
    public static List<Membership> getAll(ContentResolver contentResolver) {
        // Default depth is 1.
        return getAll(contentResolver, 1);
    }

    /**
     * Gets all the Membership with the specified depth. Also see @link{getAll}.
     *
     * @return list of Membership
     */
    public static List<Membership> getAll(ContentResolver contentResolver, int depth) {
        return getAll(contentResolver, depth, null);
    }

    /**
     * Gets the Membership objects with the specified sort order.
     *
     * @param sortOrder sort order, set to null for no sorting
     * @return list of Membership
     */
    public static List<Membership> getAll(ContentResolver contentResolver, String sortOrder) {
        return getAll(contentResolver, 1, sortOrder);
    }

    /**
     * Gets the Membership objects with the specified sort order with the specified depth. Also see @link{getAll}.
     *
     * @return list of Membership, or null if the query failed
     */
    public static List<Membership> getAll(ContentResolver contentResolver, int depth, String sortOrder) {
        MembershipCursor cursor = null;
        try {
            MembershipSelection where = new MembershipSelection();
            // An empty selection, so every row of the table is returned.
            cursor = new MembershipCursor(contentResolver.query(MembershipColumns.CONTENT_URI, MembershipColumns.FULL_PROJECTION, where.sel(), where.args(),
                    sortOrder));
            return cursor.getAll(contentResolver,false, depth);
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
     * Returns the model with the specified dbId.
     */
    public static Membership getByDbId(ContentResolver contentResolver, long dbId) {
        return getByDbId(contentResolver, dbId, 1);
    }

    /**
     * Returns the model with the specified dbId.
     */
    public static Membership getByDbId(ContentResolver contentResolver, long dbId, int depth) {
        MembershipSelection where = new MembershipSelection();
        where._id(dbId);
        MembershipCursor cursor = where.query(contentResolver, MembershipColumns.FULL_PROJECTION);
        try {
            // Reads the first row. When no row has this dbId the cursor throws, and that case maps
            // to null.
            return cursor.get(contentResolver, 0, depth);
        } catch (CursorIndexOutOfBoundsException e) {
            return null;
        } finally {
            cursor.close();
        }
    }

}
