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
 * Model for the team_favorite table that can save and load itself through the content provider
 */
@JsonPathObject
public class TeamFavorite extends TeamFavoriteSkeleton implements nl.fenralix.datalayerlib.database.base.DatabaseModel {

    /**
     * Unused in the shown code.
     */
    private static final String TAG = TeamFavorite.class.getSimpleName();

    /**
     * When set, these columns are merged into every save, and getContentValues() uses them.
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

    public static TeamFavorite fromJson(String json) {
        return GsonHelper.getInstance().fromJson(json, TeamFavorite.class);
    }    

    /**
     * Shortcut with no back-reference and no column limit.
     */
    public int addAllContentOperations(HashMap<DatabaseModel, Integer> mapObj, ArrayList<ContentProviderOperation> operations) {
        return addAllContentOperations(mapObj, operations, null, 0, null);
    }

    @Override
    public int addAllContentOperations(HashMap<DatabaseModel, Integer> mapObj, ArrayList<ContentProviderOperation> operations, List<String> mergeCols) {
        return addAllContentOperations(mapObj, operations, null, 0, mergeCols);
    }

    /**
     * Adds the current model to mapObj and operations: it will map to an operation to insert or update the current model
     * mapObj needs to be used to keep track of models that have already been added to the operations, in order
     * to avoid adding the same model twice to the operations array.
     * <p>
     * If a backref column is given, the value of that column is set to the result of the operation at
     * backRefIndex once the batch is applied.
     *
     * @param mapObj         mapObj that maps the already added models to their operation number.
     * @param operations     operations already added to an application batch
     * @param backRefColumn  the backref column name set on the provider level
     * @param backRefIndex   the mapped operation (index) for the model where this field is referencing to
     * @param allowedColumns the columns allowed
     * @return returns the index where this model should be located in regards to the appliedBatch
     */
    public int addAllContentOperations(HashMap<DatabaseModel, Integer> mapObj, ArrayList<ContentProviderOperation> operations, String backRefColumn, int backRefIndex, List<String> allowedColumns) {
        // A model already in mapObj keeps its first operation index, so one batch never holds two
        // operations for it.
        Integer mapInt = mapObj.get(this);
        if (mapInt != null) {
            return mapInt;
        }

        // Merges into a copy of the caller's list, so a passed list is left as it is.
        if (mSaveColumns != null) {
            if (allowedColumns == null) {
                allowedColumns = mSaveColumns;
            } else {
                allowedColumns = new ArrayList<>(allowedColumns);
                allowedColumns.addAll(mSaveColumns);
            }
        }

        // The index this operation gets once added. It is 0 for the first model in a fresh batch.
        mapInt = operations.size();
        TeamFavoriteContentValues cv = getContentValues(allowedColumns);
        ContentProviderOperation.Builder operation;
        // A zero _id means the row was never stored, so it is inserted. Otherwise the row matching
        // _id is updated.
        if (_id == 0) {
            operation = ContentProviderOperation.newInsert(getContentUri()).withValues(cv.values());
        } else {
            operation = ContentProviderOperation.newUpdate(getContentUri()).withValues(cv.values()).withSelection(TeamFavoriteColumns._ID + "=?", new String[] {Long.toString(_id)});
        }
        // The provider fills this column with the result of the operation at backRefIndex when the
        // batch runs.
        if (backRefColumn != null) {
            operation.withValueBackReference(backRefColumn, backRefIndex);
        }        
        operations.add(
            operation.build()
        );
        // Recorded only after the add, so the stored index points at this model's own operation.
        mapObj.put(this, mapInt);

        return mapInt;
    }

    /**
     * Inserts or updates this model.
     *
     * @param cr
     * @return the result of the first operation, or null when the batch failed
     */
    public ContentProviderResult save(ContentResolver cr) {
        // No column limit beyond mSaveColumns.
        return save(cr, null);
    }

    /**
     * Inserts or updates this model, limited to the given columns.
     *
     * @param cr
     * @param allowedColumns
     * @return the result of the first operation, or null when the batch failed
     */
    public ContentProviderResult save(ContentResolver cr, List<String> allowedColumns) {
        //Call default callbacks
        onBeforeSave(cr);
        // A fresh map, so this model always gets index 0 and result[0] is its own result.
        HashMap<DatabaseModel, Integer> mapBackRef = new HashMap<DatabaseModel, Integer>();
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        addAllContentOperations(mapBackRef, operations, null, 0, allowedColumns);
        try {
            ContentProviderResult[] result = cr.applyBatch("nl.vi.shared.db", operations);

            // Only inserts return a uri. Update results carry a count, so ids of updated models
            // stay as they were.
            for (DatabaseModel model : mapBackRef.keySet()) {
                int index = mapBackRef.get(model);
                if (result[index] != null && result[index].uri != null) {
                    model.setDbId( ContentUris.parseId(result[index].uri) );
                }
            }
            return result[0];
        } catch (RemoteException | OperationApplicationException e) {
            e.printStackTrace();
            // Any batch failure is reported as null, not thrown.
            return null;
        }
    }

    public void saveInBackground(ContentResolver cr, AbstractSkeleton.SaveCallback saveCallback) {
        saveInBackground(cr, null, saveCallback);
    }

    public void saveInBackground(final ContentResolver cr, final List<String> allowedColumns, final AbstractSkeleton.SaveCallback callback) {
        // The callback is posted back to this thread's looper, so a caller passing a callback must
        // run on a looper thread.
        final Looper looper = Looper.myLooper();
        final Handler callbackHandler = callback == null ? null : new Handler(looper);

        // The save itself runs on the database handler thread, off the caller's thread.
        DatabaseProvider.getDbHandler().post(new Runnable() {
            @Override
            public void run() {
                // The result is null when the batch failed, and the callback still gets it.
                final ContentProviderResult result = save(cr, allowedColumns);
                //Make sure to run the callback in the given thread
                if(callbackHandler != null && callback != null) {
                    callbackHandler.post(new Runnable() {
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
    public final TeamFavoriteContentValues getContentValues() {
        // Without save columns every field is written.
        if (mSaveColumns == null) {
            return TeamFavoriteContentValues.aquire(this);
        } else {
            return TeamFavoriteContentValues.aquire(this, mSaveColumns);
        }
    }

    public final TeamFavoriteContentValues getContentValues(List<String> allowedColumns) {
        return TeamFavoriteContentValues.aquire(this, allowedColumns);
    }

    @Override
    public final Uri getContentUri() {
        return TeamFavoriteColumns.CONTENT_URI;
    }

    @Override
    public final TeamFavoriteSelection newSelectionInstance() {
        return new TeamFavoriteSelection();
    }

    @Override
    public final TeamFavoriteSelection getUniqueSelection() {
        // Built from all current values, or from the save columns when set.
        return getUniqueSelection( getContentValues().values());
    }

    public final TeamFavoriteSelection getUniqueSelection(ContentValues cv) {
        TeamFavoriteSelection sel = new TeamFavoriteSelection();
                    // A row counts as the same favorite by team_id alone.
                    sel.teamId(cv.getAsString(TeamFavoriteColumns.TEAM_ID));

        return sel;
    }

    public static List<TeamFavorite> getAll(ContentResolver cr) {
        // Direction 1 is the default load direction.
        return getAll(cr, 1);
    }

    public static List<TeamFavorite> getAll(ContentResolver cr, int direction) {
        return getAll(cr, direction, null);
    }

    public static List<TeamFavorite> getAll(ContentResolver cr, String orderBy) {
        return getAll(cr, 1, orderBy);
    }

    public static List<TeamFavorite> getAll(ContentResolver cr, int direction, String orderBy) {
        TeamFavoriteCursor cursor = null;
        try {
            TeamFavoriteSelection where = new TeamFavoriteSelection();
            // An empty selection, so every row of the table is read.
            cursor = new TeamFavoriteCursor(cr.query(TeamFavoriteColumns.CONTENT_URI, TeamFavoriteColumns.FULL_PROJECTION, where.sel(), where.args(), orderBy));
            return cursor.getAll(cr, false, direction);

        } catch (Exception e) {
            // Any failure returns null, not an empty list. No rows gives an empty list.
            e.printStackTrace();
        } finally {
            if(cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    public static TeamFavorite getByDbId(ContentResolver cr, long id) {
        return getByDbId(cr, id, 1);
}

    public static TeamFavorite getByDbId(ContentResolver cr, long id, int direction) {

        TeamFavoriteSelection where = new TeamFavoriteSelection();
        where._id(id);
        TeamFavoriteCursor cursor = where.query(cr, TeamFavoriteColumns.FULL_PROJECTION);
        
        try {
            return cursor.get(cr, 0, direction);

        } catch(CursorIndexOutOfBoundsException e) {
            return null;
        } finally {
            // The cursor is closed whether or not a row was found.
            cursor.close();
        }
    }

}
