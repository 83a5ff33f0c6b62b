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
 * Team model that can write itself through the content provider. An _id of 0 marks a model with no
 * database row yet, which decides between insert and update.
 */
@JsonPathObject
public class Team extends TeamSkeleton implements DatabaseModel {

    @SuppressWarnings("unused")
    private static final String TAG = "Team";

    private List<String> mSaveColumns;

    @Override
    public void setSaveColumns(List<String> saveColumns) {
        this.mSaveColumns = saveColumns;
    }

    public List<String> getSaveColumns() {
        return mSaveColumns;
    }

    public String toJson()
    {
        return GsonHelper.getInstance().toJson(this);
    }

    public static Team fromJson(String json)
    {
        return GsonHelper.getInstance().fromJson(json, Team.class);
    }

    /**
     * Helper method to build a list of ContentProviderOperations. This list
     * can then be executed using ContentResolver.applyBatch(authority, list).
     * 
     * @param objectPositions
     *            The models already added, mapped to their operation's position
     * @param cpos
     *            The list of ContentProviderOperations
     * @return The position of this model's operation within the list
     */
    public int addAllContentOperations(final HashMap<DatabaseModel, Integer> objectPositions, ArrayList<ContentProviderOperation> cpos) {
        return addAllContentOperations(objectPositions, cpos, null, 0, null);
    }

    /**
     * Helper method to build a list of ContentProviderOperations. This list
     * can then be executed using ContentResolver.applyBatch(authority, list).
     * 
     * @param objectPositions
     *            The models already added, mapped to their operation's position
     * @param cpos
     *            The list of ContentProviderOperations
     * @param saveColumns
     *            The columns to save, or null for all columns
     * @return The position of this model's operation within the list
     */
    @Override
    public int addAllContentOperations(final HashMap<DatabaseModel, Integer> objectPositions, ArrayList<ContentProviderOperation> cpos, List<String> saveColumns) {
        return addAllContentOperations(objectPositions, cpos, null, 0, saveColumns);
    }

    /**
     * Helper method to build a list of ContentProviderOperations. This list
     * can then be executed using ContentResolver.applyBatch(authority, list).
     * 
     * @param objectPositions
     *            The models already added, mapped to their operation's position
     * @param cpos
     *            The list of ContentProviderOperations
     * @param backReferenceKey
     *            The column that receives a back reference, or null for none
     * @param backReferenceIndex
     *            The index within the list of ContentProviderOperations of
     *            the operation whose result is referenced
     * @param saveColumns
     *            The columns to save, or null for all columns
     * @return The position of this model's operation within the list
     */
    public int addAllContentOperations(final HashMap<DatabaseModel, Integer> objectPositions, ArrayList<ContentProviderOperation> cpos, String backReferenceKey, int backReferenceIndex, List<String> saveColumns) {
        // A model already in objectPositions returns its first position, so a batch never holds
        // two operations for it.
        Integer position = objectPositions.get(this);

        if (position == null) {
            // don't reinsert the model if already an operation
            List<String> newSaveColumns = saveColumns;

            // Caller columns and columns set with setSaveColumns are combined. If both are null,
            // every column is saved.
            if(mSaveColumns != null) {
                if(newSaveColumns == null){
                    newSaveColumns = mSaveColumns;
                } else {
                    newSaveColumns = new ArrayList<String>(saveColumns);
                    newSaveColumns.addAll( mSaveColumns );
                }
            }

            // set the return position for this object
            position = cpos.size();

            // create the proper update or insert based on model state
            TeamContentValues cv = getContentValues( newSaveColumns );

            ContentProviderOperation.Builder cpo;
            // Insert when no database id is known. Otherwise update the single row matched by _id.
            if (_id == 0) {
                cpo = ContentProviderOperation.newInsert(TeamColumns.CONTENT_URI).withValues(
                        cv.values());

            } else {
                cpo = ContentProviderOperation.newUpdate(TeamColumns.CONTENT_URI).withValues(
                        cv.values()).withSelection(TeamColumns._ID + "=?",
                        new String[]{String.valueOf(_id)});
            }

            // add the back reference in the event there is one
            if (backReferenceKey != null)
                cpo.withValueBackReference(backReferenceKey, backReferenceIndex);

            // add the build operation and position to their respective collections
            cpos.add(cpo.build());
            // Recorded only after the operation is appended, so the stored position points at it.
            objectPositions.put(this, position);
        }

        // return the position of this operation within the list
        return position;
    }

    public ContentProviderResult save(ContentResolver resolver) {
        return save(resolver, null);
    }

    /**
     * Save the Team into database. if neccesary, generate new Uri for this Team.
     */
    public ContentProviderResult save(ContentResolver resolver, List<String> saveColumns) {
        // Runs before the operations are built, so any field changes it makes are included in the
        // batch.
        onBeforeSave(resolver);

        HashMap<DatabaseModel, Integer> objectPositions = new HashMap<DatabaseModel, Integer>();
        ArrayList<ContentProviderOperation> cpos = new ArrayList<ContentProviderOperation>();

        addAllContentOperations(objectPositions, cpos, null, 0, saveColumns);

        // A RemoteException or OperationApplicationException makes this return null, and no
        // database ids are set.
        try {
            // This authority must match the one in TeamColumns.CONTENT_URI.
            ContentProviderResult[] result = resolver.applyBatch("nl.vi.shared.db",
                    cpos);

            // set the database id from all insertions
            for (DatabaseModel dbModel : objectPositions.keySet()) {
                // Only inserts return a uri. Updated models keep their existing database id.
                int position = objectPositions.get(dbModel);

                if (result[position] != null && result[position].uri != null) {
                    // The id is the last uri segment, so a result uri ending in /42 sets the id to
                    // 42.
                    dbModel.setDbId(ContentUris.parseId(result[position].uri));
                }
            }
            // The list started empty, so index 0 is this model's own operation.
            return result[0];
        }
        catch (RemoteException e) {
            e.printStackTrace();
            // return null on exception
            return null;
        }
        catch (OperationApplicationException e) {
            e.printStackTrace();
            // return null on exception
            return null;
        }
    }

    /**
     * Save the Team into database in background. Generates new Uri for this Team if necessary
     */
    public void saveInBackground(final ContentResolver contentResolver, final AbstractSkeleton.SaveCallback callback) {
        saveInBackground(contentResolver, null, callback);
    }

    /**
     * Save the Team into database in background. Generates new Uri for this Team if necessary
     */
    public void saveInBackground(final ContentResolver contentResolver, final List<String> saveColumns, final AbstractSkeleton.SaveCallback callback) {
        // With a callback, this must be called on a thread that has a Looper, because the result
        // is posted back to it.
        final Handler myHandler = callback == null ? null : new Handler(Looper.myLooper());

        // The save itself runs on the database handler's thread, not the caller's.
        DatabaseProvider.getDbHandler().post(new Runnable() {
            @Override
            public void run() {
                final ContentProviderResult result = save(contentResolver, saveColumns);

                if (myHandler != null && callback != null) {
                    myHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Delivered on the thread that called saveInBackground. The result is
                            // null if the save failed.
                            callback.saved(result);
                        }
                    });
                }
            }
        });
    }

    /**
     * Get a TeamContentValues object based on this Team's values. TeamContentValues extends
     * AbstractContentValues, which means you can set the actual database values through the put'ers
     */
    @Override
    public final TeamContentValues getContentValues() {
        // Limited to the columns set with setSaveColumns when there are any. Otherwise every
        // column is included.
        if(mSaveColumns == null){
            return TeamContentValues.aquire(this);
        } else {
            return TeamContentValues.aquire(this, mSaveColumns);
        }
    }

    /**
     * Get a TeamContentValues object based on this Team's values. TeamContentValues extends
     * AbstractContentValues, which means you can set the actual database values through the put'ers
     */
    public final TeamContentValues getContentValues(List<String> saveColumns) {
        return TeamContentValues.aquire(this, saveColumns);
    }

    /** Get the model's Uri */
    @Override
    public final Uri getContentUri() {
        return TeamColumns.CONTENT_URI;
    }

    /** Get a new selection builder for this model */
    @Override
    public final TeamSelection newSelectionInstance() {
        return new TeamSelection();
    }

    /** Get a Selection guaranteed to select this instance */
    @Override
    public final TeamSelection getUniqueSelection() {
        // Uses the save-column setting, so the id column must be among those columns for the
        // selection to match.
        return getUniqueSelection(getContentValues().values());
    }

    /** Get a Selection guaranteed to select this instance */
    public final TeamSelection getUniqueSelection(ContentValues cv) {
        TeamSelection sb = new TeamSelection();

        // Matches on the id column, not _id, so a model without a database row can still be
        // selected.
        sb.id(cv.getAsString("id"));

        return sb;
    }

    /** Convenience method for getAll with a depth of 1 and no sort order. */
     public static List<Team> getAll(final ContentResolver cr) {
         return getAll(cr, 1);
     }

     /** Convenience method for getAll with no sort order. */
    public static List<Team> getAll(final ContentResolver cr, final int depth) {
        return getAll(cr, depth, null);
    }

    public static List<Team> getAll(final ContentResolver cr, final String sort) {

        return getAll(cr, 1, sort);
    }

    /**
     * Returns an empty list when there are no rows and null when any exception occurs. The cursor
     * is closed either way.
     */
    public static List<Team> getAll(final ContentResolver cr, final int depth, final String sort) {
        TeamCursor cursor = null;
        try {
            final TeamSelection sb = new TeamSelection();
            cursor = new TeamCursor(cr.query(TeamColumns.CONTENT_URI,
                    TeamColumns.FULL_PROJECTION, sb.sel(), sb.args(), sort));

            // autoClose is false because the finally block closes the cursor.
            return cursor.getAll(cr, false, depth);
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return null;
    }

    public static Team getByDbId(final ContentResolver cr, final long dbId) {
        return getByDbId(cr, dbId, 1); // default to depth of 1
    }

    public static Team getByDbId(final ContentResolver cr, final long dbId, final int depth) {
        TeamSelection sb = new TeamSelection();
        sb._id(dbId);
        TeamCursor cursor = sb.query(cr, TeamColumns.FULL_PROJECTION);

        Team match = null;
        try {
            // No row at index 0 yields null.
            match = cursor.get(cr, 0, depth);
        }
        catch (CursorIndexOutOfBoundsException e) {
            // suppress exception if no match was found to return
        }
        finally {
            cursor.close();
        }

        return match;
    }

}
