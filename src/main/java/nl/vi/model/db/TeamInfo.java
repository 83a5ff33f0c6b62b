/*
 * Saves a team-info record through the content provider and reads records back. A save builds a
 * batch of ContentProviderOperations. addAllContentOperations adds one insert (when _id is 0) or
 * one update (matched by _id) for an object not yet in savingObjects, and records that operation's
 * index. save applies the batch and writes the new row ids back into the saved objects.
 * saveInBackground runs save on the database handler thread and posts the result to the caller's
 * looper. The read methods query the whole table and map rows through TeamInfoCursor.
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
public class TeamInfo extends TeamInfoSkeleton implements DatabaseModel {

    private static final String TAG = TeamInfo.class.getSimpleName();

    /**
     * Column names to write on save. When this is null, getContentValues() writes every column and
     * addAllContentOperations also writes every column unless the caller passes extra columns.
     */
    private List<String> mSaveColumns;

    @Override
    public void setSaveColumns(List<String> columnNames) {
        mSaveColumns = columnNames;
    }

    public List<String> getSaveColumns() {
        return mSaveColumns;
    }

    public String toJson() {
        return GsonHelper.getInstance().toJson(this);
    }

    public static TeamInfo fromJson(String json) {
        return GsonHelper.getInstance().fromJson(json, TeamInfo.class);
    }

    public int addAllContentOperations(HashMap<DatabaseModel, Integer> savingObjects, ArrayList<ContentProviderOperation> operations) {
        return addAllContentOperations(savingObjects, operations, null, 0, null);
    }

    @Override
    public int addAllContentOperations(HashMap<DatabaseModel, Integer> savingObjects, ArrayList<ContentProviderOperation> operations, List<String> selectedColumns) {
        return addAllContentOperations(savingObjects, operations, null, 0, selectedColumns);
    }

    /**
     * Returns the index in operations of this object's operation. If savingObjects already maps
     * this object, that index is returned and nothing is added. For example, with 2 operations
     * queued and this object new, the result is 2, the operation is appended, and savingObjects
     * gets this→2. When backRefColumn is set, that column takes its value from the result of
     * operation backRefIndex in the same batch.
     */
    public int addAllContentOperations(HashMap<DatabaseModel, Integer> savingObjects, ArrayList<ContentProviderOperation> operations, String backRefColumn, int backRefIndex, List<String> extraColumns) {
        Integer position = savingObjects.get(this);
        //do not INSERT this object a second time
        if (position == null) {
            // Merges the save columns into the caller's columns. For example, extra [rank] and
            // save [id] give [rank, id]. When the caller passes no columns, the save list is used
            // as is.
            if (mSaveColumns != null) {
                if (extraColumns == null) {
                    extraColumns = mSaveColumns;
                } else {
                    // A copy of the caller's list is extended, so that list is left as it is.
                    extraColumns = new ArrayList<>(extraColumns);
                    extraColumns.addAll(mSaveColumns);
                }
            }
            // The size is read before the add, so it equals the index the new operation will get.
            position = operations.size();
            // A null column list puts every column into the values.
            TeamInfoContentValues contentValues = getContentValues(extraColumns);
            ContentProviderOperation.Builder builder;
            // An _id of 0 means the row is not stored yet, so it is inserted. Otherwise the
            // existing row with that _id is updated.
            if (_id == 0) {
                builder = ContentProviderOperation.newInsert(TeamInfoColumns.CONTENT_URI).withValues(contentValues.values());
            } else {
                builder = ContentProviderOperation.newUpdate(TeamInfoColumns.CONTENT_URI).withValues(contentValues.values()).withSelection(TeamInfoColumns._ID+"=?", new String[] {String.valueOf(_id)});
            }
            if (backRefColumn != null) {
                builder.withValueBackReference(backRefColumn, backRefIndex);
            }
            operations.add(builder.build());
            // Recording the index lets a later call in the same batch reuse it instead of queueing
            // this object twice.
            savingObjects.put(this, position);
        }
        return position;
    }

    public ContentProviderResult save(final ContentResolver content) {
        return save(content, null);
    }

    /**
     * Returns the result of operation 0, which is always this object's own operation because the
     * batch starts empty. Returns null when applyBatch throws RemoteException or
     * OperationApplicationException.
     */
    public ContentProviderResult save(final ContentResolver content, List<String> updateColumns) {
        onBeforeSave(content);
        HashMap<DatabaseModel, Integer> savingObjects = new HashMap<>();
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        addAllContentOperations(savingObjects, operations, updateColumns);
        ContentProviderResult[] result;
        try {
            // The authority matches the one in TeamInfoColumns.CONTENT_URI.
            result = content.applyBatch("nl.vi.shared.db", operations);
            for (DatabaseModel model : savingObjects.keySet()) {
                Integer i = savingObjects.get(model);
                // An insert result carries the new row's URI, and ContentUris.parseId reads the id
                // from its last path segment. An update result has no URI, so the object keeps its
                // id.
                if (result[i] != null && result[i].uri != null) {
                    model.setDbId(ContentUris.parseId(result[i].uri));
                }
            }
        } catch (RemoteException | OperationApplicationException e) {
            e.printStackTrace();
            return null;
        }
        return result[0];
    }

    public void saveInBackground(final ContentResolver content, final AbstractSkeleton.SaveCallback callback) {
        saveInBackground(content, null, callback);
    }

    public void saveInBackground(final ContentResolver content, final List<String> updateColumns, final AbstractSkeleton.SaveCallback callback) {
        // A Handler on the calling thread's looper is created only when there is a callback to
        // run.
        final Handler myHandler = callback == null ? null : new Handler(Looper.myLooper());
        DatabaseProvider.getDbHandler().post(new Runnable() {
            @Override
            public void run() {
                // Runs on the database handler's thread. The result may be null if the save
                // failed, and it is passed to the callback as is.
                final ContentProviderResult result = save(content, updateColumns);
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

    /**
     * Get the {@link TeamInfoContentValues} for this object. <p>
* Can be used for bulk inserts/updates/selects
     */
    @Override
    public final TeamInfoContentValues getContentValues() {
        // Honours mSaveColumns, so only those columns are put when it is set.
        if (mSaveColumns == null) {
            return TeamInfoContentValues.aquire(this);
        } else {
            return TeamInfoContentValues.aquire(this, mSaveColumns);
        }
    }

    /**
     * A null columnNames puts every column.
     */
    public final TeamInfoContentValues getContentValues(List<String> columnNames) {
        return TeamInfoContentValues.aquire(this, columnNames);
    }

    @Override
    public final Uri getContentUri() {
        return TeamInfoColumns.CONTENT_URI;
    }

    @Override
    public final TeamInfoSelection newSelectionInstance() {
        return new TeamInfoSelection();
    }

    /**
     * Get the {@link TeamInfoSelection} for this object. <p> Can be used for updating this
 * object instance after modifying some values
     */
    @Override
    public final TeamInfoSelection getUniqueSelection() {
        return getUniqueSelection(getContentValues().values());
    }

    /**
     * Builds a selection on the "id" column, not on _id. If cv has no "id" key, for example
     * because mSaveColumns leaves it out, the value passed is null.
     */
    public final TeamInfoSelection getUniqueSelection(ContentValues cv) {
        TeamInfoSelection where = new TeamInfoSelection();
        where.id(cv.getAsString(TeamInfoColumns.ID));
        return where;
    }

    /**
     * Retrieve a List of all TeamInfo records from the database
     */
    public static List<TeamInfo> getAll(ContentResolver content) {
        return getAll(content, 1);
    }

    public static List<TeamInfo> getAll(ContentResolver content, int depth) {
        return getAll(content, depth, null);
    }

    public static List<TeamInfo> getAll(ContentResolver content, String sortOrder) {
        return getAll(content, 1, sortOrder);
    }

    /**
     * Queries every column of CONTENT_URI in the given sortOrder. Any exception is printed and
     * turns the result into null. The cursor is closed in the finally block whether or not the
     * read succeeds.
     */
    public static List<TeamInfo> getAll(ContentResolver content, int depth, String sortOrder) {
        TeamInfoCursor retCursor = null;
        try {
            TeamInfoSelection where = new TeamInfoSelection();
            TeamInfoCursor cursor = new TeamInfoCursor(content.query(TeamInfoColumns.CONTENT_URI, TeamInfoColumns.FULL_PROJECTION, where.sel(), where.args(), sortOrder));
            retCursor = cursor;
            return cursor.getAll(content, false, depth);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (retCursor != null) {
                retCursor.close();
            }
        }
    }

    public static TeamInfo getByDbId(ContentResolver content, long dbId) {
        return getByDbId(content, dbId, 1);
    }

    /**
     * Retrieve a TeamInfo object from the database based on its database id
     */
    public static TeamInfo getByDbId(ContentResolver content, long dbId, int depth) {
        // Filters on the _id column. If no row is at position 0, the result is null, either from
        // cursor.get or from the caught CursorIndexOutOfBoundsException. The cursor is closed in
        // either case.
        TeamInfoSelection where = new TeamInfoSelection();
        where._id(dbId);
        TeamInfoCursor cursor = where.query(content, TeamInfoColumns.FULL_PROJECTION);
        try {
            return cursor.get(content, 0, depth);
        } catch (CursorIndexOutOfBoundsException e) {
            return null;
        } finally {
            cursor.close();
        }
    }

}
