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
import android.provider.BaseColumns;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import nl.fenralix.datalayerlib.base.AbstractSkeleton;
import nl.fenralix.datalayerlib.database.base.DatabaseModel;
import nl.fenralix.datalayerlib.json.annotations.JsonPathObject;
import nl.vi.shared.db.DatabaseProvider;
import nl.vi.shared.db.helpers.GsonHelper;

/**
 * The object that describes a Match
 */
@JsonPathObject
public class Match extends MatchSkeleton  implements DatabaseModel {
    /**
     * Unused within this class.
     */
    private static final String TAG = Match.class.getSimpleName();

    /**
     * When non-null, these columns are merged into every save of this object; null means all
     * columns are written.
     */
    private List<String> mSaveColumns;

    /**
     * Set a list of columns to save to the Database, if null, the full object will be saved.
     *
     * @param columns List of column names set as static String fields in the corresponding column class.
     */
    @Override
    public void setSaveColumns(List<String> columns) {
        mSaveColumns = columns;
    }

    /**
     * Get the List of columns that will be saved.
     */
    public List<String> getSaveColumns() {
        return mSaveColumns;
    }

    /**
     * Create a json string representing this Match
     *
     * @return A JSON String
     */
    public String toJson() {
        return GsonHelper.getInstance().toJson(this);
    }

    /**
     * Create an instance of a Match from a JSON String
     *
     * @param json JSON String from which you want to create a Match object
     * @return A Match which is the result of the JSON string
     */
    public static Match fromJson(String json) {
        return GsonHelper.getInstance().fromJson(json, Match.class);
    }

    /**
     * @return The index at which this object will be stored in an operations list.
     */
    public int addAllContentOperations(HashMap<DatabaseModel, Integer> contexts, ArrayList<ContentProviderOperation> opList) {
        return addAllContentOperations(contexts, opList, null, 0, (List<String>) null);
    }

    /**
     * @return The index at which this object will be stored in an operations list.
     */
    @Override
    public int addAllContentOperations(HashMap<DatabaseModel, Integer> contexts, ArrayList<ContentProviderOperation> opList, List<String> columns) {
        return addAllContentOperations(contexts, opList, null, 0, columns);
    }

    /**
     * @return The index at which this object will be stored in an operations list.
     */
    public int addAllContentOperations(HashMap<DatabaseModel, Integer> contexts, ArrayList<ContentProviderOperation> opList, String backReference, int backReferenceIndex, List<String> columns) {
        // The map holds each object already queued in this batch with its position in opList, so
        // an object reached twice is queued once and its first index is returned.
        Integer index = contexts.get(this);
        if (index == null) {
            if (mSaveColumns != null) {
                if (columns == null) {
                    columns = mSaveColumns;
                } else {
                    // The two lists are combined in a copy of the caller's list, so that list is
                    // left as it is.
                    columns = new ArrayList<>(columns);
                    columns.addAll(mSaveColumns);
                }
            }
            // The index is taken before the add, so it equals this operation's position in opList
            // and in the result array of applyBatch.
            index = opList.size();
            MatchContentValues cv = getContentValues(columns);
            ContentProviderOperation.Builder builder;
            // An _id of 0 means the row has not been stored yet, so it is inserted; any other _id
            // updates the row with that _id.
            if (this._id == 0L) {
                builder = ContentProviderOperation.newInsert(MatchColumns.CONTENT_URI).withValues(cv.values());
            } else {
                builder = ContentProviderOperation.newUpdate(MatchColumns.CONTENT_URI).withValues(cv.values()).withSelection(BaseColumns._ID + "=?", new String[]{String.valueOf(_id)});
            }
            // The named column gets the result of the earlier operation at backReferenceIndex,
            // such as the id of a row inserted in the same batch.
            if (backReference != null) {
                builder.withValueBackReference(backReference, backReferenceIndex);
            }
            opList.add(builder.build());
            contexts.put(this, index);
        }
        return index;
    }

    /**
     * Save the object to the Database
     */
    public ContentProviderResult save(ContentResolver contentResolver) {
        return save(contentResolver, (List<String>) null);
    }

    /**
     * Save the requested columns to the Database
     *
     * @param columns         List of columns to save.
     */
    public ContentProviderResult save(ContentResolver contentResolver, List<String> columns) {
        // This hook runs before any values are read, so fields it changes are part of what is
        // saved.
        onBeforeSave(contentResolver);
        HashMap<DatabaseModel, Integer> contextMap = new HashMap<DatabaseModel, Integer>();
        ArrayList<ContentProviderOperation> opList = new ArrayList<ContentProviderOperation>();
        addAllContentOperations(contextMap, opList, null, 0, columns);
        try {
            // The authority must match the one in the content URIs, since all operations go as one
            // batch to this provider.
            ContentProviderResult[] res = contentResolver.applyBatch("nl.vi.shared.db", opList);
            for (DatabaseModel entry : contextMap.keySet()) {
                int i = contextMap.get(entry);
                // Only inserts return a row URI; an update gives a count with a null URI, so only
                // newly inserted objects get their database id set here.
                if (res[i] != null && res[i].uri != null) {
                    entry.setDbId(ContentUris.parseId(res[i].uri));
                }
            }

            // The map starts empty, so this object's own operation is always first and res[0] is
            // its result.
            return res[0];
        } catch (RemoteException e) {
            e.printStackTrace();
            // Both batch failures return null to the caller; other runtime exceptions are not
            // caught here.
            return null;
        } catch (OperationApplicationException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Save the Object on the background.
     *
     * @param callback        The callback which contains the {@link ContentProviderResult} object after execution and runs on the calling thread's Looper.
     */
    public void saveInBackground(final ContentResolver contentResolver, final AbstractSkeleton.SaveCallback callback) {
        saveInBackground(contentResolver, (List<String>) null, callback);
    }

    /**
     * Save the Object on the background.
     *
     * @param columns         List of columns to save.
     * @param callback        The callback which contains the {@link ContentProviderResult} object after execution.
     */
    public void saveInBackground(final ContentResolver contentResolver, final List<String> columns, final AbstractSkeleton.SaveCallback callback) {
        // The Handler is bound to the calling thread so the callback runs there; with a non-null
        // callback that thread must have a Looper.
        final Handler myHandler = (callback == null) ? null : new Handler(Looper.myLooper());
        // The save itself always runs on the database handler's thread, never on the caller's.
        DatabaseProvider.getDbHandler().post(new Runnable() {
            @Override
            public void run() {
                final ContentProviderResult res = save(contentResolver, columns);
                if (myHandler != null && callback != null) {
                    myHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.saved(res);
                        }
                    });
                }
            }
        });
    }

    /**
     * @return The {@link MatchContentValues} for this object.
     */
    @Override
    public final MatchContentValues getContentValues() {
        // With save columns set, only those columns are included; otherwise every field is
        // written.
        return (mSaveColumns == null) ? MatchContentValues.aquire(this) : MatchContentValues.aquire(this, mSaveColumns);
    }

    /**
     * @return The {@link MatchContentValues} for this object.
     */
    public final MatchContentValues getContentValues(List<String> columns) {
        return MatchContentValues.aquire(this, columns);
    }

    /**
     * @return The content {@link Uri} for this object.
     */
    @Override
    public final Uri getContentUri() {
        return MatchColumns.CONTENT_URI;
    }

    /**
     * @return The {@link MatchSelection} for this field.
     */
    @Override
    public final MatchSelection newSelectionInstance() {
        return new MatchSelection();
    }

    @Override
    public final MatchSelection getUniqueSelection() {
        return getUniqueSelection(getContentValues().values());
    }

    /**
     * Rows are matched on the "id" value from the given values, not on _id.
     */
    public final MatchSelection getUniqueSelection(ContentValues values) {
        MatchSelection mSelection = new MatchSelection();
        mSelection.id(values.getAsString("id"));
        return mSelection;
    }

    public static List<Match> getAll(ContentResolver contentResolver) {
        return getAll(contentResolver, 1);
    }

    public static List<Match> getAll(ContentResolver contentResolver, int depth) {
        return getAll(contentResolver, depth, null);
    }

    public static List<Match> getAll(ContentResolver contentResolver, String orderBy) {
        return getAll(contentResolver, 1, orderBy);
    }

    public static List<Match> getAll(ContentResolver contentResolver, int depth, String orderBy) {
        MatchCursor cursor = null;
        try {
            MatchSelection selection = new MatchSelection();
            cursor = new MatchCursor(contentResolver.query(MatchColumns.CONTENT_URI, MatchColumns.FULL_PROJECTION, selection.sel(), selection.args(), orderBy));
            // depth is passed on for loading relations; a null orderBy leaves the row order to the
            // provider.
            return cursor.getAll(contentResolver, false, depth);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public static Match getByDbId(ContentResolver contentResolver, long id) {
        return getByDbId(contentResolver, id, 1);
    }

    public static Match getByDbId(ContentResolver contentResolver, long id, int depth) {
        MatchSelection selection = new MatchSelection();
        selection._id(id);
        MatchCursor cursor = selection.query(contentResolver, MatchColumns.FULL_PROJECTION);
        Match Match = null;
        try {
            // Only the first row is read; when no row matches, null is returned.
            Match = cursor.get(contentResolver, 0, depth);
        } catch (CursorIndexOutOfBoundsException e) {
            //the item wasn't found.
        } finally {
            cursor.close();
        }
        return Match;
    }
}
