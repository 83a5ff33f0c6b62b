/*
 * Maps a tournament-team row between its Java fields, JSON and the content provider at
 * nl.vi.shared.db. Saving first builds a list of ContentProviderOperations through
 * addAllContentOperations, which records each model's index in that list in a shared map, so a
 * model met twice yields only one operation. save then applies the batch and writes the ids of
 * inserted rows back into the models. Reads go through TournamentTeamSelection and
 * TournamentTeamCursor, and saveInBackground runs save on the database handler thread. When
 * mSaveColumns is set, only those columns are written.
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
public class TournamentTeam extends TournamentTeamSkeleton implements DatabaseModel {

    private static final String TAG = "TournamentTeam";
    /**
     * Null means every column is written; otherwise these names are added to any column list
     * passed in when this model builds its operation.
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

    public static TournamentTeam fromJson(String json) {
        return GsonHelper.getInstance().fromJson(json, TournamentTeam.class);
    }

    public int addAllContentOperations(HashMap<DatabaseModel, Integer> handledDbObjects, ArrayList<ContentProviderOperation> batch) {
        return addAllContentOperations(handledDbObjects, batch, null, 0, null);
    }

    @Override
    public int addAllContentOperations(HashMap<DatabaseModel, Integer> handledDbObjects, ArrayList<ContentProviderOperation> batch, List<String> columns) {
        return addAllContentOperations(handledDbObjects, batch, null, 0, columns);
    }
    /**
     * Returns the index of this model's operation in batch; a model already in handledDbObjects
     * returns its stored index and adds nothing. When backRefColumn is given, that column gets the
     * result of the operation at backRefIndex, such as the row id of an earlier insert in the same
     * batch.
     */
    public int addAllContentOperations(HashMap<DatabaseModel, Integer> handledDbObjects, ArrayList<ContentProviderOperation> batch, String backRefColumn, int backRefIndex, List<String> columns) {
        // Check if this item has already been added to the list of ContentProviderOperations
        Integer insertIndex = handledDbObjects.get(this);

        if(insertIndex == null) {
            // When both columns and mSaveColumns are null, columns stays null and getContentValues
            // writes every column.
            if(mSaveColumns != null) {
                if(columns == null) {
                    columns = mSaveColumns;
                } else {
                    // Appends to a copy of the caller's list, so the caller's list is left as it is.
                    columns = new ArrayList<>(columns);
                    columns.addAll(mSaveColumns);
                }
            }
            ContentProviderOperation.Builder builder;
            // Read before the add below, so it equals the index the new operation will get: with 2
            // operations already queued, this one lands at index 2.
            insertIndex = batch.size();

            TournamentTeamContentValues values = getContentValues(columns);

            // An _id of 0 means the row is not stored yet, so an insert is built; any other value
            // updates the row with that _id.
            if(_id == 0) {
                builder = ContentProviderOperation.newInsert(TournamentTeamColumns.CONTENT_URI)
                        .withValues(values.values());
            } else {
                builder = ContentProviderOperation.newUpdate(TournamentTeamColumns.CONTENT_URI)
                        .withValues(values.values())
                        .withSelection("_id=?", new String[]{String.valueOf(_id)});
            }

            if(backRefColumn != null) {
                builder.withValueBackReference(backRefColumn, backRefIndex);
            }
            batch.add(builder.build());

            // Add the insert to a map in case the same object is encountered in the tree structure
            handledDbObjects.put(this, insertIndex);
        }
        return insertIndex;
    }

    public ContentProviderResult save(ContentResolver resolver) {
        return save(resolver, null);
    }

    public ContentProviderResult save(ContentResolver resolver, List<String> columns) {
        // Runs before the batch is built, so anything it changes on the model is part of the saved
        // values.
        onBeforeSave(resolver);
        HashMap<DatabaseModel, Integer> handledDbObjects = new HashMap<>();

        ArrayList<ContentProviderOperation> batch = new ArrayList<>();
        addAllContentOperations(handledDbObjects, batch, null, 0, columns);

        try {
            // Results come back in batch order, which is why the indexes stored in
            // handledDbObjects can be used to look them up.
            ContentProviderResult[] results = resolver.applyBatch("nl.vi.shared.db", batch);

            // Only results that carry a uri, as inserts do, have an id to parse; update results
            // carry a count instead and are skipped, leaving those ids as they were.
            for (DatabaseModel object : handledDbObjects.keySet()) {
                int insertIndex = handledDbObjects.get(object);
                if(results[insertIndex] != null && results[insertIndex].uri != null) {
                    object.setDbId(ContentUris.parseId(results[insertIndex].uri));
                }
            }

            // The batch started empty and this model queued its operation first, so index 0 holds
            // this model's own result.
            return results[0];
        } catch (RemoteException | OperationApplicationException e) {
            e.printStackTrace();
            return null;
        }
    }


    public void saveInBackground(final ContentResolver contentResolver, final AbstractSkeleton.SaveCallback callback) {
        saveInBackground(contentResolver, null, callback);
    }

    public void saveInBackground(final ContentResolver contentResolver, final List<String> columns, final AbstractSkeleton.SaveCallback callback) {
        // The callback is posted to the looper of the thread that called this method, so when a
        // callback is given that thread needs a Looper.
        final Handler myHandler = (callback == null ? null : new Handler(Looper.myLooper()));

        DatabaseProvider.getDbHandler().post(new Runnable() {
            @Override
            public void run() {
                // Runs on the database handler thread; a null result from a failed save is still
                // passed to the callback.
                final ContentProviderResult result = save(contentResolver, columns);
                if(myHandler != null && callback != null) {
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
    public final TournamentTeamContentValues getContentValues() {
        // Returns a pooled instance; the caller gives it back through release.
        if(mSaveColumns == null) {
            return TournamentTeamContentValues.aquire(this);
        } else {
            return TournamentTeamContentValues.aquire(this, mSaveColumns);
        }
    }

    public final TournamentTeamContentValues getContentValues(List<String> saveColumns) {
        return TournamentTeamContentValues.aquire(this, saveColumns);
    }

    @Override
    public final Uri getContentUri() {
        return TournamentTeamColumns.CONTENT_URI;
    }

    @Override
    public final TournamentTeamSelection newSelectionInstance() {
        return new TournamentTeamSelection();
    }

    @Override
    public final TournamentTeamSelection getUniqueSelection() {
        // Builds the full content values only to read the id column, and matches rows whose id
        // equals this model's id.
        ContentValues values = getContentValues().values();
        return getUniqueSelection(values);
    }

    public final TournamentTeamSelection getUniqueSelection(ContentValues values) {
        TournamentTeamSelection where = new TournamentTeamSelection();
        where.id(values.getAsString("id"));
        return where;
    }

    public static List<TournamentTeam> getAll(ContentResolver resolver) {
        return getAll(resolver, 1);
    }

    public static List<TournamentTeam> getAll(ContentResolver resolver, int depth) {
        return getAll(resolver, depth, null);
    }

    public static List<TournamentTeam> getAll(ContentResolver resolver, String orderBy) {
        return getAll(resolver, 1, orderBy);
    }

    /**
     * An empty selection matches every row, and a null orderBy leaves the order to the provider.
     * Any exception gives null rather than an empty list, and the cursor is closed in both cases.
     */
    public static List<TournamentTeam> getAll(ContentResolver resolver, int depth, String orderBy) {
        TournamentTeamCursor cursor = null;
        try {
            TournamentTeamSelection where = new TournamentTeamSelection();
            cursor = new TournamentTeamCursor(resolver.query(TournamentTeamColumns.CONTENT_URI,
                    TournamentTeamColumns.FULL_PROJECTION, where.sel(), where.args(), orderBy));

            return cursor.getAll(resolver, false, depth);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if(cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    public static TournamentTeam getByDbId(ContentResolver resolver, long dbId) {
        return getByDbId(resolver, dbId, 1);
    }

    /**
     * Reads position 0 of a query on _id; when no row matches, the cursor's get returns null.
     */
    public static TournamentTeam getByDbId(ContentResolver resolver, long dbId, int depth) {
        TournamentTeamSelection where = new TournamentTeamSelection();

        where._id(dbId);
        TournamentTeamCursor cursor = where.query(resolver, TournamentTeamColumns.FULL_PROJECTION);
        try {
            return cursor.get(resolver, 0, depth);
        } catch(CursorIndexOutOfBoundsException e) {
            return null;
        } finally {
            cursor.close();
        }
    }
}
