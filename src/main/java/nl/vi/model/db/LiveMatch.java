/*
 * Persists a live match row through the content provider and loads it back.
 * addAllContentOperations queues one insert or update on a shared operation list and records its
 * index per model. save builds that list, applies it as one batch to the nl.vi.shared.db authority
 * and writes inserted row ids back onto the models. saveInBackground runs save on the database
 * handler thread and hands the result back on the caller's looper. getAll and getByDbId read rows
 * through LiveMatchCursor, and JSON conversion goes through the shared Gson instance.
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
public class LiveMatch extends LiveMatchSkeleton implements DatabaseModel {

    private static final String TAG = LiveMatch.class.getSimpleName();

    /**
     * When non-null, limits which columns getContentValues() writes, and is appended to any column
     * list passed to addAllContentOperations.
     */
    private List<String> mSaveColumns;

    @Override
    public void setSaveColumns(List<String> columns) {
        mSaveColumns = columns;
    }

    public List<String> getSaveColumns() {
        return mSaveColumns;
    }

    public String toJson() {
        return GsonHelper.getInstance().toJson(this);
    }

    public static LiveMatch fromJson(String json) {
        return GsonHelper.getInstance().fromJson(json, LiveMatch.class);
    }

    public int addAllContentOperations(HashMap<DatabaseModel, Integer> existingInserts, ArrayList<ContentProviderOperation> operations) {
        return addAllContentOperations(existingInserts, operations, null, 0, null);
    }

    @Override
    public int addAllContentOperations(HashMap<DatabaseModel, Integer> existingInserts, ArrayList<ContentProviderOperation> operations, List<String> saveColumns) {
        return addAllContentOperations(existingInserts, operations, null, 0, saveColumns);
    }

    public int addAllContentOperations(HashMap<DatabaseModel, Integer> existingInserts, ArrayList<ContentProviderOperation> operations, String refColumn, int refIndex, List<String> saveColumns) {
        // existingInserts maps each model already queued to its operation index, so a model met a
        // second time returns that index and adds no second operation.
        Integer existingIndex = existingInserts.get(this);
        if (existingIndex != null) {
            return existingIndex;
        }

        // The model's own save columns are merged into a copy of the caller's list, so that list
        // is left as it is.
        if (mSaveColumns != null) {
            // With no caller list, the model's own list is used as is; it is only read here, not
            // changed.
            if (saveColumns == null) {
                saveColumns = mSaveColumns;
            } else {
                saveColumns = new ArrayList<>(saveColumns);
                saveColumns.addAll(mSaveColumns);
            }
        }

        // The new operation's position in the list, which is also its position in the results
        // array from applyBatch; with two operations already queued, this one gets index 2.
        int newIndex = operations.size();

        LiveMatchContentValues values = getContentValues(saveColumns);

        ContentProviderOperation.Builder builder;
        // An _id of 0 marks a row not yet stored, so it is inserted; any other _id updates the row
        // with that _id.
        if (this._id == 0) {
            builder = ContentProviderOperation.newInsert(getContentUri()).withValues(values.values());
        } else {
            builder = ContentProviderOperation.newUpdate(getContentUri()).withValues(values.values()).withSelection("_id=?", new String[]{String.valueOf(this._id)});
        }
        // The refColumn value is filled at apply time from the result of the operation at
        // refIndex, so it can point to a row inserted earlier in the same batch.
        if (refColumn != null) {
            builder.withValueBackReference(refColumn, refIndex);
        }
        operations.add(builder.build());

        existingInserts.put(this, newIndex);
        return newIndex;
    }

    public ContentProviderResult save(final ContentResolver contentResolver) {
        return save(contentResolver, null);
    }

    public ContentProviderResult save(final ContentResolver contentResolver, List<String> saveColumns) {
        // onBeforeSave runs before the content values are read into the operation.
        onBeforeSave(contentResolver);
        final HashMap<DatabaseModel, Integer> existingInserts = new HashMap<>();
        final ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        int index = addAllContentOperations(existingInserts, operations, saveColumns);
        ContentProviderResult[] results;
        try {
            results = contentResolver.applyBatch("nl.vi.shared.db", operations);
            for (DatabaseModel model : existingInserts.keySet()) {
                index = existingInserts.get(model);
                // Only results that carry a uri yield an id; ContentUris.parseId reads the row id
                // from the uri's last path segment and passes it to the model through setDbId.
                if (results[index] != null && results[index].uri != null) {
                    model.setDbId(ContentUris.parseId(results[index].uri));
                }
            }
            // The operation list started empty, so this model's own operation sits at index 0.
            return results[0];
        } catch (RemoteException | OperationApplicationException e) {
            // A failed batch is printed and reported to the caller as a null result rather than
            // thrown.
            e.printStackTrace();
            return null;
        }
    }

    public void saveInBackground(final ContentResolver contentResolver, final AbstractSkeleton.SaveCallback callback) {
        saveInBackground(contentResolver, null, callback);
    }

    public void saveInBackground(final ContentResolver contentResolver, final List<String> saveColumns, final AbstractSkeleton.SaveCallback callback) {
        // The handler is made on the calling thread's looper, so the callback runs on the thread
        // that started the save; with no callback, none is made.
        final Handler myHandler = callback == null ? null : new Handler(Looper.myLooper());
        DatabaseProvider.getDbHandler().post(new Runnable() {
            @Override
            public void run() {
                // save runs on the database handler's thread, and the callback gets its result,
                // which is null if the batch failed.
                final ContentProviderResult result = save(contentResolver, saveColumns);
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

    @Override
    public final LiveMatchContentValues getContentValues() {
        // Without save columns every column is written; otherwise only the listed ones. Either way
        // the object comes from the LiveMatchContentValues pool.
        if (mSaveColumns == null) {
            return LiveMatchContentValues.aquire(this);
        } else {
            return LiveMatchContentValues.aquire(this, mSaveColumns);
        }
    }

    public final LiveMatchContentValues getContentValues(List<String> columns) {
        return LiveMatchContentValues.aquire(this, columns);
    }

    @Override
    public final Uri getContentUri() {
        return LiveMatchColumns.CONTENT_URI;
    }

    @Override
    public final LiveMatchSelection newSelectionInstance() {
        return new LiveMatchSelection();
    }

    @Override
    public final LiveMatchSelection getUniqueSelection() {
        // The key is match_id taken from the current content values; if the save columns leave
        // match_id out, getAsString finds no key and the selection gets null.
        return getUniqueSelection(getContentValues().values());
    }

    public final LiveMatchSelection getUniqueSelection(ContentValues values) {
        LiveMatchSelection generatedSelection = new LiveMatchSelection();
        generatedSelection.matchId(values.getAsString("match_id"));
        return generatedSelection;
    }

    public static List<LiveMatch> getAll(ContentResolver contentResolver) {
        return getAll(contentResolver, 1);
    }

    public static List<LiveMatch> getAll(ContentResolver contentResolver, int depth) {
        return getAll(contentResolver, depth, null);
    }

    public static List<LiveMatch> getAll(ContentResolver contentResolver, String sortOrder) {
        return getAll(contentResolver, 1, sortOrder);
    }

    public static List<LiveMatch> getAll(ContentResolver contentResolver, int depth, String sortOrder) {
        LiveMatchCursor cursor = null;
        List<LiveMatch> result = null;
        try {
            LiveMatchSelection select = new LiveMatchSelection();
            // The selection has no conditions added, so its sel() and args() select every row.
            cursor = new LiveMatchCursor(contentResolver.query(LiveMatchColumns.CONTENT_URI, LiveMatchColumns.FULL_PROJECTION, select.sel(), select.args(), sortOrder));
            result = cursor.getAll(contentResolver, false, depth);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return result;
    }

    public static LiveMatch getByDbId (ContentResolver contentResolver, long _id) {
        return getByDbId (contentResolver, _id, 1);
    }

    public static LiveMatch getByDbId (ContentResolver contentResolver, long _id, int depth) {
         LiveMatchSelection select = new LiveMatchSelection();
         select._id(_id);
         LiveMatchCursor cursor = select.query(contentResolver, LiveMatchColumns.FULL_PROJECTION);
         try {
             // Reads the first row only; a missing row gives null here too, since the cursor's get
             // returns null when moveToPosition fails.
             return cursor.get(contentResolver, 0, depth);
         } catch (CursorIndexOutOfBoundsException e) {
         } finally {
             cursor.close();
         }
         return null;
    }
}
