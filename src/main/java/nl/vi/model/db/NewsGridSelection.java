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
 * Model for one row of news_grid_selection. It is serialized with GsonHelper and saved through a
 * single ContentProvider batch.
 */
@JsonPathObject
public class NewsGridSelection extends NewsGridSelectionSkeleton implements DatabaseModel {

    private static final String TAG = "NewsGridSelection";
    /**
     * When set, this list restricts which columns are written and is merged into any list passed
     * to addAllContentOperations; when null, every column is written.
     */
    private List<String> mSaveColumns;

    @Override
    public void setSaveColumns(List<String> saveColumns){
        mSaveColumns = saveColumns;
    }

    public List<String> getSaveColumns(){
        return mSaveColumns;
    }

    public String toJson() {
        return GsonHelper.getInstance().toJson(this);
    }

    public static NewsGridSelection fromJson(final String json) {
        return GsonHelper.getInstance().fromJson(json, NewsGridSelection.class);
    }

    /**
     * Adds all operations for this object and its containing objects to the list.
     * Pass a map to avoid double-inserting. New operations will by default be inserts, existing objects will be updates.
     * Note: this method will not traverse containing objects
     * <p/>
     *
     * @param doneList            map with already inserted objects. If found in map, no operations will be done.
     * @param operationsList      list of operations to execute. new operations will be added to this list.
     * @return possition of current operation in the queue
     */
    public int addAllContentOperations(final HashMap<DatabaseModel, Integer> doneList, final ArrayList<ContentProviderOperation> operationsList) {
        return addAllContentOperations(doneList, operationsList, null, 0, null);
    }

    @Override
    public int addAllContentOperations(final HashMap<DatabaseModel, Integer> doneList, final ArrayList<ContentProviderOperation> operationsList, List<String> saveColumns) {
        return addAllContentOperations(doneList, operationsList, null, 0, saveColumns);
    }


    /**
     * Adds all operations for this object and its containing objects to the list.
     * Pass a map to avoid double-inserting. New operations will by default be inserts, existing objects will be updates.
     * Note: this method will not traverse containing objects
     * <p/>
     *
     * @param operationsList      list of operations to execute. new operations will be added to this list.
     * @param backReferenceColumn column to reference
     * @param backReferenceIndex  index to back reference
     * @return possition of current operation in the queue
     */
    public int addAllContentOperations(final HashMap<DatabaseModel, Integer> doneList, final ArrayList<ContentProviderOperation> operationsList, final String backReferenceColumn, int backReferenceIndex, List<String> saveColumns) {
        // A model already in doneList is not queued again, and its earlier queue index is
        // returned. This lets shared objects be saved once per batch and still be referenced by
        // index.
        Integer resultIndex = doneList.get(this);
        if (resultIndex == null) {

            // A caller's list is left as it is: mSaveColumns is appended to a copy of it. If the
            // caller passes null, mSaveColumns is used on its own.
            if (mSaveColumns != null) {
                if (saveColumns == null)
                    saveColumns = mSaveColumns;
                else {
                    saveColumns = new ArrayList<>(saveColumns);
                    saveColumns.addAll(mSaveColumns);
                }
            }

            // The index is taken before adding, so it equals the new operation's position. For
            // example, with 3 operations already queued, this one gets index 3, and result[3] of
            // applyBatch holds its outcome.
            resultIndex = operationsList.size();
            NewsGridSelectionContentValues cv = getContentValues(saveColumns);
            ContentProviderOperation.Builder operation;
            // An _id of 0 means the row has not been stored yet, so it is inserted. Any other
            // value updates the existing row matched on _ID.
            if(_id == 0) {
                operation = ContentProviderOperation.newInsert(NewsGridSelectionColumns.CONTENT_URI).withValues(cv.values());
            } else {
                operation = ContentProviderOperation.newUpdate(NewsGridSelectionColumns.CONTENT_URI).withValues(cv.values()).withSelection(NewsGridSelectionColumns._ID + "=?", new String[]{String.valueOf(_id)});
            }

            // The column receives the row id produced by the operation at backReferenceIndex in
            // the same batch, so that operation must already be queued.
            if (backReferenceColumn != null)
                operation.withValueBackReference(backReferenceColumn, backReferenceIndex);
            operationsList.add(operation.build());

            doneList.put(this, resultIndex);
            return resultIndex;
        }
        return resultIndex;
    }



    /**
     * Save this object to the database.
     * <b>Do not call this method from the UI thread</b>, it could take long and lock the thread.
     *
     * @param contentResolver the content resolver
     */
    public ContentProviderResult save(final ContentResolver contentResolver) {
        return save(contentResolver, null);
    }

    /**
     * Runs onBeforeSave, queues this object, and applies the whole batch. It returns this object's
     * result, or null if the provider call fails.
     */
    public ContentProviderResult save(final ContentResolver contentResolver, List<String> saveColumns) {
        onBeforeSave(contentResolver);
        HashMap<DatabaseModel, Integer> doneList = new HashMap<>();
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        addAllContentOperations(doneList, operations, saveColumns);

        try {
            ContentProviderResult[] result;
            // The authority must match the one in NewsGridSelectionColumns.CONTENT_URI, or the
            // batch goes to a different provider.
            result = contentResolver.applyBatch("nl.vi.shared.db", operations);

            // Each queued model receives the row id parsed from its result URI. Results without a
            // URI, such as updates, leave the existing id unchanged.
            for (DatabaseModel db : doneList.keySet()) {
                int index = doneList.get(db);
                if (result[index] != null && result[index].uri != null) {
                    db.setDbId(ContentUris.parseId(result[index].uri));
                }
            }
            // Index 0 is this object, because doneList starts empty and this object is queued
            // first.
            return result[0];
        } catch (RemoteException | OperationApplicationException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Save this object to the database in a background thread.
     * This function cannot be called from a background thread
     *
     * @param cr       the content resolver
     * @param callback the callback. If null, it will be ignored
     */
    public void saveInBackground(final ContentResolver cr, final AbstractSkeleton.SaveCallback callback) {
        saveInBackground(cr, null, callback);
    }

    /**
     * Save this object to the database in a background thread.
     * This function cannot be called from a background thread
     *
     * @param cr       the content resolver
     * @param callback the callback. If null, it will be ignored
     */
    public void saveInBackground(final ContentResolver cr, final List<String> saveColumns, final AbstractSkeleton.SaveCallback callback) {

        // The handler is bound to the calling thread, so the callback runs there. When callback is
        // non-null, that thread must have a Looper.
        final Handler myHandler = (callback == null) ? null : new Handler(Looper.myLooper());
        // The save itself runs on the database handler thread. Only the callback is posted back.
        DatabaseProvider.getDbHandler().post(new Runnable() {
            @Override
            public void run() {
                final ContentProviderResult cpr = save(cr, saveColumns);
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
    public final NewsGridSelectionContentValues getContentValues() {
        // The values come from the pool and reflect mSaveColumns when it is set.
        return mSaveColumns == null ? NewsGridSelectionContentValues.aquire(this) : NewsGridSelectionContentValues.aquire(this, mSaveColumns);
    }

    public final NewsGridSelectionContentValues getContentValues(List<String> saveColumns) {
        return NewsGridSelectionContentValues.aquire(this, saveColumns);
    }

    @Override
    public final Uri getContentUri() {
        return NewsGridSelectionColumns.CONTENT_URI;
    }

    /**
     * @return a new instance of {@link nl.vi.model.db.NewsGridSelectionSelection}
     */
    @Override
    public final NewsGridSelectionSelection newSelectionInstance() {
        return new NewsGridSelectionSelection();
    }

    /**
     * Get a unique selection (uses getContentValues to detect unique attributes)
     *
     * @return {@link nl.vi.model.db.NewsGridSelectionSelection}
     */
    @Override
    public final NewsGridSelectionSelection getUniqueSelection() {
        // Uniqueness is decided by the "id" column, not by the local row key _ID.
        return getUniqueSelection(getContentValues().values());
    }

    /**
     * Returns a uniques select for the details available in the provided
     * {@link android.content.ContentValues}.
     *
     * @param contentValues the {@link android.content.ContentValues}
     *
     * @return a unique {@link nl.vi.model.db.NewsGridSelectionSelection} for this bean
     */
    public final NewsGridSelectionSelection getUniqueSelection(ContentValues contentValues) {
        NewsGridSelectionSelection sel = new NewsGridSelectionSelection();
        sel.id(contentValues.getAsLong(NewsGridSelectionColumns.ID));
        return sel;
    }

    /**
     * Get all NewsGridSelection objects in the database.
     *
     * @param contentResolver The content resolver
     * @return A list containing all NewsGridSelection records, or null if the query failed.
     */
    public static List<NewsGridSelection> getAll(ContentResolver contentResolver) {
        // The default depth is 1.
        return getAll(contentResolver, 1);
    }

    /**
     * Get all NewsGridSelection objects in the database.
     *
     * @param contentResolver The content resolver
     * @param maxDepth - int max depth to go
     * @return A list containing all NewsGridSelection records, or null if the query failed.
     */
    public static List<NewsGridSelection> getAll(ContentResolver contentResolver, int maxDepth) {
            return getAll(contentResolver, maxDepth, null);
    }

    /**
     * Get all NewsGridSelection objects in the database.
     *
     * @param contentResolver The content resolver
     * @param sortOrder       The sort order
     * @return A list containing all NewsGridSelection records, or null if the query failed.
     */
    public static List<NewsGridSelection> getAll(ContentResolver contentResolver, String sortOrder) {
        return getAll(contentResolver, 1, sortOrder);
    }

    /**
     * Get all NewsGridSelection objects in the database.
     *
     * @param contentResolver The content resolver
     * @param maxDepth - int max depth to go
     * @param sortOrder       The sort order
     * @return A list containing all NewsGridSelection records, or null if the query failed.
     */
    public static List<NewsGridSelection> getAll(ContentResolver contentResolver, int maxDepth, String sortOrder) {
        // An empty selection returns every row. Any exception is printed and null is returned, and
        // the cursor is closed in every case.
        NewsGridSelectionCursor c = null;
        try {
            NewsGridSelectionSelection sel = new NewsGridSelectionSelection();
            c = new NewsGridSelectionCursor(
                    contentResolver.query(NewsGridSelectionColumns.CONTENT_URI, NewsGridSelectionColumns.FULL_PROJECTION, sel.sel(), sel.args(), sortOrder)
            );
            return c.getAll(contentResolver, false, maxDepth);
        } catch (Exception ex) {
            ex.printStackTrace();
        } finally {
            if (c != null)
                c.close();
        }
        return null;
    }

    /**
     * Will get a single NewsGridSelection object by their dbId.
     * If it can't be found, will return null.
     *
     * @param contentResolver The content resolver
     * @return A single NewsGridSelection object by their dbId or null
     */
    public static NewsGridSelection getByDbId(ContentResolver contentResolver, long dbId) {
        return getByDbId(contentResolver, dbId, 1);
    }
    /**
     * Will get a single NewsGridSelection object by their dbId.
     * If it can't be found, will return null.
     *
     * @param contentResolver The content resolver
     * @return A single NewsGridSelection object by their dbId or null
     */
    public static NewsGridSelection getByDbId(ContentResolver contentResolver, long dbId, int maxDepth) {
        // The lookup matches on the local row key _ID and reads position 0. A missing row gives
        // null.
        NewsGridSelectionSelection sel = new NewsGridSelectionSelection();
        sel._id(dbId);

        NewsGridSelectionCursor c = sel.query(contentResolver, NewsGridSelectionColumns.FULL_PROJECTION);
        try {
            return c.get(contentResolver, 0, maxDepth);
        } catch (CursorIndexOutOfBoundsException ex) {
            return null;
        } finally {
            c.close();
        }
    }
}
