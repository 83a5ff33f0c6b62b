/*
 * Stores one news grid item through a content provider and loads items back from it. A save turns
 * the item into one insert or update in a batch, applies the batch, and writes generated row ids
 * back onto each saved model. The background variant runs the same save on the database handler
 * thread and reports back on the caller's thread. Reads build selections over the news_grid_item
 * table and map cursor rows into items to a given depth.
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
public class NewsGridItem extends NewsGridItemSkeleton implements DatabaseModel {
        private static final String TAG = "NewsGridItem";

    /**
     * Column names to limit saves to; when null, getContentValues() uses the unrestricted form.
     */
    private List<String> mSaveColumns;

    @Override
    public void setSaveColumns(List<String> saveColumns) {
        this.mSaveColumns = saveColumns;
    }

    public List<String> getSaveColumns() {
        return mSaveColumns;
    }

    public String toJson(){
        return GsonHelper.getInstance().toJson(this);
    }

    public static NewsGridItem fromJson(String json){
        return GsonHelper.getInstance().fromJson(json, NewsGridItem.class);
    }



    /**
     * Adds all the necessary {@link ContentProviderOperation} objects to the passed batch list.
     */
    public int addAllContentOperations(HashMap<DatabaseModel, Integer> saveState, ArrayList<ContentProviderOperation> ops) {
        return addAllContentOperations(saveState, ops, null, 0, null);
    }

    @Override
    public int addAllContentOperations(HashMap<DatabaseModel, Integer> saveState, ArrayList<ContentProviderOperation> ops, List<String> columns) {
        return addAllContentOperations(saveState, ops, null, 0, columns);
    }

    /**
     * saveState maps each model already placed in the batch to the index of its operation, so a
     * model reached twice gets one operation and the same index back. Example: with two operations
     * already in ops, a new item gets index 2 and its operation is appended at that position.
     */
    public int addAllContentOperations(HashMap<DatabaseModel, Integer> saveState, ArrayList<ContentProviderOperation> ops, String backReferenceColumn, int backreference, List<String> columns) {
        // first, check to see if we've already saved this item.  If we have, we won't do it again
        Integer backRefIdx = saveState.get(this);
        if (backRefIdx == null) {
            // When columns is null, this model's own mSaveColumns list is used. Otherwise a copy of
            // the caller's list is extended, so that list is left as it is.
            if(mSaveColumns!=null){
                if(columns==null){
                    columns = mSaveColumns;
                }else{
                    columns = new ArrayList<>(columns);
                    columns.addAll(mSaveColumns);
                }
            }

            // Read before the add, so it equals the index the new operation will occupy.
            backRefIdx = ops.size();

            // item hasn't been saved.  We should save it here
            NewsGridItemContentValues values = this.getContentValues(columns);
            ContentProviderOperation.Builder op;
            // A zero _id marks a row that is not yet stored and gives an insert; otherwise the
            // existing row is updated by matching its _ID.
            if (_id == 0) {
                op = ContentProviderOperation.newInsert(getContentUri()).withValues(values.values());
            } else {
                op = ContentProviderOperation.newUpdate(getContentUri()).withValues(values.values()).withSelection(NewsGridItemColumns._ID + "=?", new String[]{String.valueOf(_id)});
            }

            if (backReferenceColumn != null) {
                // Fills backReferenceColumn from the result of the operation at index
                // backreference, which has to sit earlier in the same batch.
                op.withValueBackReference(backReferenceColumn, backreference);
            }

            ops.add(op.build());
            saveState.put(this, backRefIdx);
        }

        return backRefIdx;
    }
    /**
     * Save the item in the database.
     *
     */
    public ContentProviderResult save(ContentResolver contentResolver){
        return save(contentResolver, null);
    }

    /**
     * Save the item in the database.
     *
     */
    public ContentProviderResult save(ContentResolver contentResolver, List<String> saveColumns){
        // onBeforeSave runs before the batch is built, so any changes it makes are included in the
        // saved values.
        onBeforeSave(contentResolver);

        //Do save
        HashMap<DatabaseModel, Integer> saveState = new HashMap<>();
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        // saveState and ops start empty, so this item's own operation lands at index 0.
        addAllContentOperations(saveState, ops, null, 0, saveColumns);
        // applyBatch uses the nl.vi.shared.db authority, the same provider named in the content
        // URI.
        try {
            // apply the batch operations to the content provider
            ContentProviderResult[] results = contentResolver.applyBatch("nl.vi.shared.db", ops);

            // alright, we have our values.  Go through and set them
            for (DatabaseModel item : saveState.keySet()) {
                int backRef = saveState.get(item);
                // Only results that carry a URI, such as inserts, set an id, which is parsed from
                // the URI's last path segment; updated rows keep their current id.
                if (results[backRef] != null && results[backRef].uri != null) {
                    item.setDbId(ContentUris.parseId(results[backRef].uri));
                }
            }
            // Result of this item's own operation at index 0.
            return results[0];
        } catch (RemoteException | OperationApplicationException e) {
            // Provider or batch failures are printed and reported as a null result.
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Save the item in the database.
     *
     */
    public void saveInBackground(ContentResolver contentResolver, final AbstractSkeleton.SaveCallback saveCallback){
        saveInBackground(contentResolver, null, saveCallback);
    }

    /**
     * Save the item in the database in the background.
     *
     */
    public void saveInBackground(final ContentResolver contentResolver, final List<String> saveColumns, final AbstractSkeleton.SaveCallback saveCallback){
        final Handler myHandler;
        if(saveCallback==null){
            myHandler = null;
        }else{
            // Captures the calling thread's Looper so the callback runs back on that thread, which
            // means the caller needs a Looper whenever a callback is passed.
            myHandler = new Handler(Looper.myLooper());
        }

        DatabaseProvider.getDbHandler().post(new Runnable() {
            @Override
            public void run() {
                // Runs on the database handler thread; the result given to the callback is null if
                // the batch failed.
                final ContentProviderResult result = save(contentResolver, saveColumns);
                if(myHandler!=null && saveCallback!=null){
                    myHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            saveCallback.saved(result);
                        }
                    });
                }
            }
        });
    }

    @Override
    public final NewsGridItemContentValues getContentValues() {
        if (mSaveColumns == null) {
            return NewsGridItemContentValues.aquire(this);
        } else {
            return NewsGridItemContentValues.aquire(this, mSaveColumns);
        }
    }

    /**
     * Uses exactly the given columns and ignores mSaveColumns.
     */
    public final NewsGridItemContentValues getContentValues(List<String> columns){
        return NewsGridItemContentValues.aquire(this, columns);
    }

    @Override
    public final Uri getContentUri() {
        return NewsGridItemColumns.CONTENT_URI;
    }

    @Override
    public final NewsGridItemSelection newSelectionInstance(){
        return new NewsGridItemSelection();
    }

    @Override
    public final NewsGridItemSelection getUniqueSelection() {
        return getUniqueSelection(getContentValues().values());
    }

    /**
     * Identifies the row by its id column from the content values, not by the local _id.
     */
    public final NewsGridItemSelection getUniqueSelection(ContentValues values) {
        NewsGridItemSelection selection = new NewsGridItemSelection();


        selection.id(values.getAsString(NewsGridItemColumns.ID));




        return selection;
    }

    public static List<NewsGridItem> getAll(ContentResolver contentResolver) {
        return getAll(contentResolver, 1);
    }

    public static List<NewsGridItem> getAll(ContentResolver contentResolver, int depth) {
        return getAll(contentResolver, depth, null);
    }
                public static List<NewsGridItem> getAll(ContentResolver contentResolver, String orderBy) {
        return getAll(contentResolver, 1, orderBy);
    }

    /**
     * An empty selection matches every row. depth is handed to the cursor when it builds the
     * items, and any exception yields null after the cursor has been closed.
     */
    public static List<NewsGridItem> getAll(ContentResolver contentResolver, int depth, String orderBy) {
        NewsGridItemCursor cursor = null;
        try {
            NewsGridItemSelection selection = new NewsGridItemSelection();
                                    cursor = new NewsGridItemCursor(contentResolver.query(NewsGridItemColumns.CONTENT_URI, NewsGridItemColumns.FULL_PROJECTION, selection.sel(), selection.args(), orderBy));
            return cursor.getAll(contentResolver, false, depth);
                    } catch (Exception e) {
            e.printStackTrace();
        } finally {
                        if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    public static NewsGridItem getByDbId(ContentResolver contentResolver, long itemId) {
        return getByDbId(contentResolver, itemId, 1);
    }

    public static NewsGridItem getByDbId(ContentResolver contentResolver, long itemId, int depth) {
        NewsGridItemSelection selection = new NewsGridItemSelection();
        selection._id(itemId);
        NewsGridItemCursor cursor =  selection.query(contentResolver, NewsGridItemColumns.FULL_PROJECTION);
        try {
            // Reads the first row; when nothing matched, the CursorIndexOutOfBoundsException
            // becomes a null result.
            return cursor.get(contentResolver, 0, depth);
        } catch (CursorIndexOutOfBoundsException e) {
            return null;
        } finally {
            cursor.close();
        }
    }
}
