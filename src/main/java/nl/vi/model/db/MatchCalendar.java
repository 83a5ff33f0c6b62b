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
 * The object that describes a MatchCalendar
 */
@JsonPathObject
public class MatchCalendar extends MatchCalendarSkeleton implements DatabaseModel {
    private static final String TAG = MatchCalendar.class.getSimpleName();

    /**
     * When non-null, these columns are added to every save of this object; null means the whole
     * object is saved.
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
     * Create a json string representing this MatchCalendar
     *
     * @return A JSON String
     */
    public String toJson() {
        return GsonHelper.getInstance().toJson(this);
    }

    /**
     * Create an instance of a MatchCalendar from a JSON String
     *
     * @param json JSON String from which you want to create a MatchCalendar object
     * @return A MatchCalendar which is the result of the JSON string
     */
    public static MatchCalendar fromJson(String json) {
        return GsonHelper.getInstance().fromJson(json, MatchCalendar.class);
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
        // Objects already queued in this batch are found here with their operation index, so each
        // object is queued at most once per batch.
        Integer index = contexts.get(this);
        if (index == null) {
            if (mSaveColumns != null) {
                if (columns == null) {
                    columns = mSaveColumns;
                } else {
                    // A copy of the caller's list is extended, so that list is left as it is.
                    columns = new ArrayList<>(columns);
                    columns.addAll(mSaveColumns);
                }
            }
            // Read before the add, this equals the new operation's position in opList and in the
            // applyBatch results.
            index = opList.size();
            MatchCalendarContentValues cv = getContentValues(columns);
            ContentProviderOperation.Builder builder;
            // A zero _id marks an object not yet stored and becomes an insert; otherwise the row
            // with that _id is updated.
            if (this._id == 0L) {
                builder = ContentProviderOperation.newInsert(MatchCalendarColumns.CONTENT_URI).withValues(cv.values());
            } else {
                builder = ContentProviderOperation.newUpdate(MatchCalendarColumns.CONTENT_URI).withValues(cv.values()).withSelection(BaseColumns._ID + "=?", new String[]{String.valueOf(_id)});
            }
            // The column named by backReference takes the result of the operation at
            // backReferenceIndex, for example an id inserted earlier in the same batch.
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
        // Called before the values are collected, so any field it sets is included in the save.
        onBeforeSave(contentResolver);
        HashMap<DatabaseModel, Integer> contextMap = new HashMap<DatabaseModel, Integer>();
        ArrayList<ContentProviderOperation> opList = new ArrayList<ContentProviderOperation>();
        addAllContentOperations(contextMap, opList, null, 0, columns);
        try {
            // This authority must be the same as the one in MatchCalendarColumns.CONTENT_URI, as
            // the whole batch goes to one provider.
            ContentProviderResult[] res = contentResolver.applyBatch("nl.vi.shared.db", opList);
            for (DatabaseModel entry : contextMap.keySet()) {
                int i = contextMap.get(entry);
                // Update results carry a count and no URI, so only objects that were inserted
                // receive their new database id.
                if (res[i] != null && res[i].uri != null) {
                    entry.setDbId(ContentUris.parseId(res[i].uri));
                }
            }

            // The map is empty at the start, so this object's operation is first and res[0] is its
            // own result.
            return res[0];
        } catch (RemoteException e) {
            e.printStackTrace();
            // A failed batch gives null; runtime exceptions from the provider still propagate.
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
        // Created on the calling thread, so the callback is posted back there; that thread needs a
        // Looper whenever a callback is given.
        final Handler myHandler = (callback == null) ? null : new Handler(Looper.myLooper());
        // The actual save runs on the database handler's thread.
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
     * @return The {@link MatchCalendarContentValues} for this object.
     */
    @Override
    public final MatchCalendarContentValues getContentValues() {
        // Restricted to the save columns when set, otherwise all fields.
        return (mSaveColumns == null) ? MatchCalendarContentValues.aquire(this) : MatchCalendarContentValues.aquire(this, mSaveColumns);
    }

    /**
     * @return The {@link MatchCalendarContentValues} for this object.
     */
    public final MatchCalendarContentValues getContentValues(List<String> columns) {
        return MatchCalendarContentValues.aquire(this, columns);
    }

    /**
     * @return The content {@link Uri} for this object.
     */
    @Override
    public final Uri getContentUri() {
        return MatchCalendarColumns.CONTENT_URI;
    }

    /**
     * @return The {@link MatchCalendarSelection} for this field.
     */
    @Override
    public final MatchCalendarSelection newSelectionInstance() {
        return new MatchCalendarSelection();
    }

    @Override
    public final MatchCalendarSelection getUniqueSelection() {
        return getUniqueSelection(getContentValues().values());
    }

    public final MatchCalendarSelection getUniqueSelection(ContentValues values) {
        MatchCalendarSelection mSelection = new MatchCalendarSelection();
        // Uniqueness is decided by the ID column, not _id; a missing ID gives null to the
        // selection.
        mSelection.id(values.getAsString(MatchCalendarColumns.ID));
        return mSelection;
    }

    public static List<MatchCalendar> getAll(ContentResolver contentResolver) {
        return getAll(contentResolver, 1);
    }

    public static List<MatchCalendar> getAll(ContentResolver contentResolver, int depth) {
        return getAll(contentResolver, depth, null);
    }

    public static List<MatchCalendar> getAll(ContentResolver contentResolver, String orderBy) {
        return getAll(contentResolver, 1, orderBy);
    }

    public static List<MatchCalendar> getAll(ContentResolver contentResolver, int depth, String orderBy) {
        MatchCalendarCursor cursor = null;
        try {
            MatchCalendarSelection selection = new MatchCalendarSelection();
            cursor = new MatchCalendarCursor(contentResolver.query(MatchCalendarColumns.CONTENT_URI, MatchCalendarColumns.FULL_PROJECTION, selection.sel(), selection.args(), orderBy));
            return cursor.getAll(contentResolver, false, depth);
        } catch (Exception e) {
            e.printStackTrace();
            // Any error during query or reading yields null, not an empty list; the finally block
            // still closes the cursor.
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    public static MatchCalendar getByDbId(ContentResolver contentResolver, long id) {
        return getByDbId(contentResolver, id, 1);
    }

    public static MatchCalendar getByDbId(ContentResolver contentResolver, long id, int depth) {
        MatchCalendarSelection selection = new MatchCalendarSelection();
        selection._id(id);
        MatchCalendarCursor cursor = selection.query(contentResolver, MatchCalendarColumns.FULL_PROJECTION);
        MatchCalendar MatchCalendar = null;
        try {
            // Reads row 0 only; when no row matches, the result stays null.
            MatchCalendar = cursor.get(contentResolver, 0, depth);
        } catch (CursorIndexOutOfBoundsException e) {
            //the item wasn't found.
        } finally {
            cursor.close();
        }
        return MatchCalendar;
    }
}
