/*
 * Persists a tournament record through the app's content provider and loads records back. Saving
 * builds a batch of ContentProviderOperations with addAllContentOperations, where a processed map
 * keyed by model gives each model one operation and records its index. save applies the batch and
 * copies new row ids back into the models. saveInBackground runs the same save on the database
 * handler thread and reports back on the caller's looper. A per-instance list of save columns, set
 * with setSaveColumns, is merged into the columns of every save.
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
public class Tournament extends TournamentSkeleton implements DatabaseModel {

    /**
     * Columns this instance adds to every save; null means nothing extra is merged in.
     */
    private List<String> mSaveColumns;



    private static final String TAG = "Tournament";

    @Override
    public void setSaveColumns(List<String> columns) {
        mSaveColumns = columns;
    }

    public List<String> getSaveColumns()
    {
        return mSaveColumns;
    }

    public String toJson() {
        return GsonHelper.getInstance().toJson(this);
    }

    public static Tournament fromJson(final String json) {
        return GsonHelper.getInstance().fromJson(json, Tournament.class);
    }

    public int addAllContentOperations( HashMap<DatabaseModel, Integer> processed, ArrayList<ContentProviderOperation> ops) {
        return addAllContentOperations(processed, ops, null, 0, null);
    }

    @Override
    public int addAllContentOperations(HashMap<DatabaseModel, Integer> processed, ArrayList<ContentProviderOperation> ops, List<String> saveColumns) {
        return addAllContentOperations(processed, ops, null, 0, saveColumns);
    }

    /**
     * Returns the index of this model's operation in ops. A model already in processed gets no
     * second operation, and its earlier index is returned.
     */
    public int addAllContentOperations( HashMap<DatabaseModel, Integer> processed, ArrayList<ContentProviderOperation> ops, String backReferenceField, int refToIndex, List<String> saveColumns) {
        Integer index = processed.get(this);
        if (index == null) {
            // Calculate the total saveColumns
            if (mSaveColumns != null) {
                // With no caller list, the instance list is used directly. For example, a caller
                // list ["name"] and an instance list ["live"] give a new list ["name", "live"].
                if (saveColumns == null) {
                    saveColumns = mSaveColumns;
                } else {
                    // This appends into a copy of the caller's list, so that list is left as it is.
                    saveColumns = new ArrayList<>(saveColumns);
                    saveColumns.addAll(mSaveColumns);
                }
            }
            // The index is taken before the add, so it equals the position the new operation will
            // occupy.
            index = ops.size();
            TournamentContentValues cv = getContentValues(saveColumns);
            ContentProviderOperation.Builder builder;
            // An _id of 0 means the row has no database id yet, so it is inserted; otherwise the
            // row with that _id is updated.
            if (_id == 0L) {
                builder = ContentProviderOperation.newInsert(TournamentColumns.CONTENT_URI)
                        .withValues(cv.values());
            } else {
                builder = ContentProviderOperation.newUpdate(TournamentColumns.CONTENT_URI)
                        .withValues(cv.values())
                        .withSelection(TournamentColumns._ID + "=?", new String[]{String.valueOf(_id)});
            }
            // A back reference fills backReferenceField from the result of the operation at
            // refToIndex in the same batch, so that operation must come earlier in ops.
            if (backReferenceField != null) {
                builder.withValueBackReference(backReferenceField, refToIndex);
            }
            ops.add(builder.build());
            processed.put(this, index);
        }
        return index;
    }

    public ContentProviderResult save(ContentResolver contentResolver) {
        return save(contentResolver, null);
    }

    public ContentProviderResult save(ContentResolver contentResolver, List<String> saveColumns) {
        // onBeforeSave runs before any values are read into the batch.
        onBeforeSave(contentResolver);
        HashMap<DatabaseModel, Integer> processed = new HashMap<DatabaseModel, Integer>();
        ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
        addAllContentOperations(processed, ops, null, 0, saveColumns);
        try {
            // The authority matches that of TournamentColumns.CONTENT_URI, and the results line up
            // with ops by index.
            ContentProviderResult[] results = contentResolver.applyBatch("nl.vi.shared.db", ops);
            for (DatabaseModel dm : processed.keySet()) {
                int index = processed.get(dm);
                if (results[index] != null) {
                    // Only results that carry a uri, as inserts do, supply a new id; update
                    // results leave the model's id as it was.
                    if (results[index].uri != null) {
                        dm.setDbId(ContentUris.parseId(results[index].uri));
                    }
                }
            }
            // This model's operation is the first one added to the fresh list, so results[0] is
            // its own result.
            return results[0];
        } catch (RemoteException e) {
            e.printStackTrace();
            return null;
        } catch (OperationApplicationException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void saveInBackground(final ContentResolver contentResolver, final AbstractSkeleton.SaveCallback callback)
    {
        saveInBackground(contentResolver, null, callback);
    }

    public void saveInBackground(final ContentResolver contentResolver, final List<String> saveColumns, final AbstractSkeleton.SaveCallback callback)
    {
        // The handler binds to the calling thread's looper so that the callback runs there; a
        // caller passing a callback must therefore be on a thread with a Looper.
        final Handler myHandler = (callback == null) ? null : new Handler(Looper.myLooper());
        DatabaseProvider.getDbHandler().post(new Runnable()
        {
            @Override
            public void run()
            {
                // The save runs on the database handler's thread, and its result, which is null on
                // failure, is then posted back.
                final ContentProviderResult result = save(contentResolver, saveColumns);
                if (myHandler != null && callback != null)
                {
                    myHandler.post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            callback.saved(result);
                        }
                    });
                }
            }
        });
    }

    @Override
    public final TournamentContentValues getContentValues() {
        if (mSaveColumns == null) {
            return TournamentContentValues.aquire(this);
        } else {
            return getContentValues(mSaveColumns);
        }
    }

    public final TournamentContentValues getContentValues(List<String> fields) {
        return TournamentContentValues.aquire(this, fields);
    }

    @Override
    public final Uri getContentUri() {
        return TournamentColumns.CONTENT_URI;
    }

    @Override
    public final TournamentSelection newSelectionInstance() {
        return new TournamentSelection();
    }

    @Override
    public final TournamentSelection getUniqueSelection() {
        return getUniqueSelection(getContentValues().values());
    }

    /**
     * Matches on the string ID column, not the numeric _id, and takes its value from the given
     * content values.
     */
    public final TournamentSelection getUniqueSelection(ContentValues cv) {
        TournamentSelection s = new TournamentSelection();
        s.id(cv.getAsString(TournamentColumns.ID));
        return s;
    }

    public static List<Tournament> getAll(ContentResolver contentResolver) {
        return getAll(contentResolver, 1);
    }

    public static List<Tournament> getAll(ContentResolver contentResolver, int numJoins) {
        return getAll(contentResolver, numJoins, null);
    }

    public static List<Tournament> getAll(ContentResolver contentResolver, String sortOrder) {
        return getAll(contentResolver, 1, sortOrder);
    }

    /**
     * An empty TournamentSelection supplies the selection and its arguments, so every row is read
     * in sortOrder. Any exception yields null, and the cursor is closed either way.
     */
    public static List<Tournament> getAll(ContentResolver contentResolver, int numJoins, String sortOrder) {
        TournamentCursor cursor = null;
        try {
            final TournamentSelection selection = new TournamentSelection();
            cursor = new TournamentCursor(contentResolver.query(TournamentColumns.CONTENT_URI, TournamentColumns.FULL_PROJECTION, selection.sel(), selection.args(), sortOrder));
            return cursor.getAll(contentResolver, false, numJoins);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    public static Tournament getByDbId(ContentResolver contentResolver, long dbId) {
        return getByDbId(contentResolver, dbId, 1);
    }

    /**
     * Filters on the numeric _id and reads row 0. An empty result raises
     * CursorIndexOutOfBoundsException, which is turned into null.
     */
    public static Tournament getByDbId(ContentResolver contentResolver, long dbId, int numJoins) {
        TournamentSelection selection = new TournamentSelection();
        selection._id(dbId);
        TournamentCursor cursor = selection.query(contentResolver, TournamentColumns.FULL_PROJECTION);
        try {
            return cursor.get(contentResolver, 0, numJoins);
        } catch (CursorIndexOutOfBoundsException e) {
            return null;
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }


}
