/*
 * Turns a match event into content provider operations and applies them as one batch under the
 * "nl.vi.shared.db" authority. A row with no database id is inserted and any other row is updated
 * by _id. Ids generated by inserts are written back to the queued models. mSaveColumns, set
 * through setSaveColumns, limits which columns are written. The background save runs on the
 * database handler thread and hands its result to a callback on the calling thread. The static
 * getters query through MatchEventSelection and MatchEventCursor and always close the cursor.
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
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import nl.fenralix.datalayerlib.base.AbstractSkeleton;
import nl.fenralix.datalayerlib.database.base.DatabaseModel;
import nl.fenralix.datalayerlib.json.annotations.JsonPathObject;
import nl.vi.shared.db.DatabaseProvider;
import nl.vi.shared.db.helpers.GsonHelper;

@JsonPathObject
public class MatchEvent extends MatchEventSkeleton implements DatabaseModel {
    private static final String TAG = "MatchEvent";
    /**
     * Null means no column limit from this model; otherwise it is merged into any column list a
     * caller passes to addAllContentOperations and used by getContentValues().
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

    public static MatchEvent fromJson(String json) {
        return GsonHelper.getInstance().fromJson(json, MatchEvent.class);
    }

    public int addAllContentOperations(HashMap<DatabaseModel, Integer> savedhashes,
            ArrayList<ContentProviderOperation> list) {
        return addAllContentOperations(savedhashes, list, null, 0, null);
    }

    @Override
    public int addAllContentOperations(HashMap<DatabaseModel, Integer> savedhashes,
            ArrayList<ContentProviderOperation> list, List<String> columns) {
        return addAllContentOperations(savedhashes, list, null, 0, columns);
    }

    /**
     * savedhashes maps each model already queued to the index of its operation in list. A model
     * found there returns its stored index without adding a second operation, so shared models are
     * written only once per batch.
     */
    public int addAllContentOperations(HashMap<DatabaseModel, Integer> savedhashes,
            ArrayList<ContentProviderOperation> list, String refId, int refindex, List<String> columns) {
        Integer n = savedhashes.get(this);
        if (n == null) {
            // When both lists are given, mSaveColumns is appended to a copy of the caller's list,
            // so that list is left as it is.
            if (mSaveColumns != null) {
                if (columns == null) {
                    columns = mSaveColumns;
                } else {
                    columns = new ArrayList<>(columns);
                    columns.addAll(mSaveColumns);
                }
            }
            // The index is taken before the add, so it equals the new operation's position; for an
            // empty list it is 0. save uses it to find this model's entry in the result array.
            n = list.size();
            MatchEventContentValues cv = getContentValues(columns);
            ContentProviderOperation.Builder bldr;
            // An _id of 0 marks a row that has not been stored yet.
            if (_id == 0) {
                bldr = ContentProviderOperation.newInsert(MatchEventColumns.CONTENT_URI).withValues(cv.values());
            } else {
                bldr = ContentProviderOperation.newUpdate(MatchEventColumns.CONTENT_URI).withValues(cv.values())
                        .withSelection("_id=?", new String[] { String.valueOf(_id) });
            }
            // The column named refId is filled at apply time with the result of the operation at
            // refindex in the same batch, which lets a row point at a row inserted earlier in that
            // batch.
            if (refId != null) {
                bldr.withValueBackReference(refId, refindex);
            }
            list.add(bldr.build());
            savedhashes.put(this, n);
        }
        return n;
    }

    public ContentProviderResult save(ContentResolver contentResolver) {
        return save(contentResolver, null);
    }

    public ContentProviderResult save(ContentResolver contentResolver, List<String> columns) {
        onBeforeSave(contentResolver);
        final HashMap<DatabaseModel, Integer> savedhashes = new HashMap<DatabaseModel, Integer>();
        final ArrayList<ContentProviderOperation> list = new ArrayList<ContentProviderOperation>();
        // Queues this event and collects each queued model with its index in savedhashes before
        // the batch is applied.
        addAllContentOperations(savedhashes, list, columns);
        try {
            final ContentProviderResult[] result = contentResolver.applyBatch("nl.vi.shared.db", list);
            // Only results that carry a URI, such as inserts, give a new row id; update results
            // have none and leave the model's id as it was.
            for (DatabaseModel dbModel : savedhashes.keySet()) {
                Integer n = savedhashes.get(dbModel);
                if (result[n] != null && result[n].uri != null) {
                    dbModel.setDbId(ContentUris.parseId(result[n].uri));
                }
            }
            // This event's own operation is always at index 0, because it was added first to an
            // empty list.
            return result[0];
        } catch (RemoteException e) {
            Log.e(TAG, "Saving match event failed", e);
        } catch (OperationApplicationException e) {
            Log.e(TAG, "Saving match event failed", e);
        }
        // Either batch failure is logged, and the caller sees only a null result.
        return null;
    }

    public void saveInBackground(final ContentResolver contentResolver, final AbstractSkeleton.SaveCallback callback) {
        saveInBackground(contentResolver, null, callback);
    }

    public void saveInBackground(final ContentResolver contentResolver, final List<String> columns,
            final AbstractSkeleton.SaveCallback callback) {
        // The handler binds to the calling thread's Looper, so a caller that passes a callback
        // must be on a thread that has one; Looper.myLooper() is null on a thread without a
        // Looper.
        final Handler myHandler = callback == null? null : new Handler(Looper.myLooper());
        DatabaseProvider.getDbHandler().post(new Runnable() {
            @Override
            public void run() {
                // save returns null when the batch fails, and that null is what the callback
                // receives.
                final ContentProviderResult saved = save(contentResolver, columns);
                if (myHandler != null && callback != null) {
                    myHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            callback.saved(saved);
                        }
                    });
                }
            }
        });
    }

    @Override
    public final MatchEventContentValues getContentValues() {
        // When mSaveColumns is set, only those columns go into the content values.
        if (mSaveColumns == null)
            return MatchEventContentValues.aquire(this);
        else
            return MatchEventContentValues.aquire(this, mSaveColumns);
    }

    public final MatchEventContentValues getContentValues(List<String> columns) {
        return MatchEventContentValues.aquire(this, columns);
    }
    
    @Override
    public final Uri getContentUri() {
        return MatchEventColumns.CONTENT_URI;
    }

    @Override
    public final MatchEventSelection newSelectionInstance() {
        return new MatchEventSelection();
    }

    @Override
    public final MatchEventSelection getUniqueSelection() {
        return getUniqueSelection(getContentValues().values());
    }

    /**
     * The unique key is the "id" string from the content values, not the database _id.
     */
    public final MatchEventSelection getUniqueSelection(ContentValues contentValues) {
        MatchEventSelection selection = new MatchEventSelection();
        selection.id(contentValues.getAsString("id"));
        return selection;
    }
    
    public static List<MatchEvent> getAll(ContentResolver cr) {
        return getAll(cr, 1);
    }

    public static List<MatchEvent> getAll(ContentResolver cr, int depth) {
        return getAll(cr, depth, null);
    }

    public static List<MatchEvent> getAll(ContentResolver cr, String sortOrder) {
        return getAll(cr, 1, sortOrder);
    }

    /**
     * An empty selection matches every row. Any exception is printed and gives null rather than an
     * empty list. Because the finally block closes the cursor, getAll is called with close set to
     * false.
     */
    public static List<MatchEvent> getAll(ContentResolver cr, int depth, String sortOrder) {
        MatchEventCursor c = null;
        try {
            MatchEventSelection selection = new MatchEventSelection();
            c = new MatchEventCursor(cr.query(MatchEventColumns.CONTENT_URI, MatchEventColumns.FULL_PROJECTION, selection.sel(), selection.args(), sortOrder));
            return c.getAll(cr, false, depth);
        } catch (Exception ex) {
            ex.printStackTrace();
            return null;
        } finally {
            if (c != null)
                c.close();
        }
    }
    
    public static MatchEvent getByDbId(ContentResolver cr, long dbId) {
        return getByDbId(cr, dbId, 1);
    }

    /**
     * A missing row gives null. The catch also turns a CursorIndexOutOfBoundsException into null,
     * and the cursor is closed on every path.
     */
    public static MatchEvent getByDbId(ContentResolver cr, long dbId, int depth) {
        final MatchEventSelection selection = new MatchEventSelection();
        selection._id(dbId);
        final MatchEventCursor c = selection.query(cr, MatchEventColumns.FULL_PROJECTION);
        try {
            return c.get(cr, 0, depth);
        } catch (CursorIndexOutOfBoundsException ex) {
            return null;
        } finally {
            c.close();
        }
    }

}
