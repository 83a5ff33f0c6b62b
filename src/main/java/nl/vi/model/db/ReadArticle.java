/*
 * Stores and loads rows of the read_article table through a ContentResolver. save asks
 * addAllContentOperations to queue one insert or update, applies the batch, and writes any new row
 * ids back into the models recorded in the saved map. saveInBackground runs save on the handler
 * from DatabaseProvider and hands the result back to the calling thread's looper. getAll and
 * getByDbId query with FULL_PROJECTION and turn rows into objects through ReadArticleCursor.
 * mSaveColumns, when set, limits which columns are written.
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

/**
 * Create, query, update or delete data from table 'read_article'
 */
@JsonPathObject
public class ReadArticle extends ReadArticleSkeleton implements DatabaseModel {
    private final static String TAG = ReadArticle.class.getSimpleName();

    /**
     * Null means every column is written; a list limits writes to the named columns.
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

    public static ReadArticle fromJson(String json) {
        return GsonHelper.getInstance().fromJson(json, ReadArticle.class);
    }

    public int addAllContentOperations(HashMap<DatabaseModel, Integer> saved, ArrayList<ContentProviderOperation> ops) {
        return addAllContentOperations(saved, ops, null, 0, null);
    }

    @Override
    public int addAllContentOperations(HashMap<DatabaseModel, Integer> saved, ArrayList<ContentProviderOperation> ops, List<String> saveColumns) {
        return addAllContentOperations(saved, ops, null, 0, saveColumns);
    }

    public int addAllContentOperations(HashMap<DatabaseModel, Integer> saved, ArrayList<ContentProviderOperation> ops, String backValCol, int backValOp, List<String> saveColumns) {
        // The saved map is keyed by model, so a model that is already queued is not added again
        // and its earlier index is returned.
        Integer index = saved.get(this);
        if(index == null) {
            // Columns set through setSaveColumns are merged in. When the caller passed a list,
            // a copy of that list is extended.
            if(mSaveColumns != null) {
                if(saveColumns == null) {
                    saveColumns = mSaveColumns;
                } else {
                    // The caller's list is copied, not extended in place, so it is left unchanged;
                    // a list from ReadArticleColumns.getColumns is fixed-size and would throw on
                    // addAll.
                    saveColumns = new ArrayList<>(saveColumns);
                    saveColumns.addAll(mSaveColumns);
                }
            }

            // The index is the position this operation will take in ops, e.g. 3 when three
            // operations are already queued; save reads the result at that position and callers
            // can use it as a back-reference.
            index = ops.size();

            ReadArticleContentValues cv = getContentValues(saveColumns);
            ContentProviderOperation.Builder cpOpBuilder = null;
            // An _id of 0 means the row has not been stored yet, so it is inserted; otherwise the
            // row with that _id is updated.
            if(_id == 0) {
                cpOpBuilder = ContentProviderOperation.newInsert(ReadArticleColumns.CONTENT_URI).withValues(cv.values());
            } else {
                cpOpBuilder = ContentProviderOperation.newUpdate(ReadArticleColumns.CONTENT_URI).withValues(cv.values()).withSelection(ReadArticleColumns._ID + "=?", new String[]{String.valueOf(_id)});
            }
            // Fills backValCol from the result of the operation at index backValOp in the same
            // batch, such as the id of a row inserted earlier.
            if(backValCol != null) {
                cpOpBuilder.withValueBackReference(backValCol, backValOp);
            }
            ops.add(cpOpBuilder.build());

            saved.put(this, index);
        }
        return index;
    }

    public ContentProviderResult save(ContentResolver cr) {
        return save(cr, null);
    }

    public ContentProviderResult save(ContentResolver cr, List<String> saveColumns) {
        onBeforeSave(cr);
        HashMap<DatabaseModel, Integer> saved = new HashMap<>();
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        addAllContentOperations(saved, ops, null, 0, saveColumns);
        try {
            // The authority matches the one in ReadArticleColumns.CONTENT_URI.
            ContentProviderResult[] results = cr.applyBatch("nl.vi.shared.db", ops);
            for(DatabaseModel m : saved.keySet()) {
                int i = saved.get(m);
                // Only results that carry a URI get an id parsed from it, which is the case for
                // inserts; update results carry a count, so the model keeps its id.
                if(results[i] != null && results[i].uri != null) {
                    m.setDbId(ContentUris.parseId(results[i].uri));
                }
            }
            // ops was empty before this model was queued, so its operation is always at index 0.
            return results[0];
        } catch (RemoteException | OperationApplicationException e) {
            // On failure the stack trace is printed and null is returned, so callers must handle a
            // null result.
            e.printStackTrace();
            return null;
        }
    }

    public void saveInBackground(final ContentResolver contentResolver, final AbstractSkeleton.SaveCallback callback) {
        saveInBackground(contentResolver, null, callback);
    }

    public void saveInBackground(final ContentResolver contentResolver, final List<String> saveColumns,
                                 final AbstractSkeleton.SaveCallback callback) {
        // The handler is bound to the caller's looper, so a callback requires the calling thread
        // to have a Looper.
        final Handler myHandler = callback == null ? null : new Handler(Looper.myLooper());
        DatabaseProvider.getDbHandler().post(new Runnable() {
            @Override
            public void run() {
                // Runs on the database handler's thread; result is null if the batch failed.
                final ContentProviderResult result = ReadArticle.this.save(contentResolver, saveColumns);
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
    public final ReadArticleContentValues getContentValues() {
        // Uses the columns from setSaveColumns when present, otherwise all columns.
        if(mSaveColumns == null) {
            return ReadArticleContentValues.aquire(this);
        } else {
            return ReadArticleContentValues.aquire(this, mSaveColumns);
        }
    }

    public final ReadArticleContentValues getContentValues(List<String> columns) {
        return ReadArticleContentValues.aquire(this, columns);
    }

    @Override
    public final Uri getContentUri() {
        return ReadArticleColumns.CONTENT_URI;
    }

    @Override
    public final ReadArticleSelection newSelectionInstance() {
        return new ReadArticleSelection();
    }

    @Override
    public final ReadArticleSelection getUniqueSelection() {
        // Built from this object's own values, limited by mSaveColumns when set; if article_id is
        // left out, the selection gets a null value.
        return getUniqueSelection(getContentValues().values());
    }

    /**
     * article_id is the only column used to find the matching row.
     */
    public final ReadArticleSelection getUniqueSelection(ContentValues cv) {
        ReadArticleSelection selection = new ReadArticleSelection();

        //Prepair unique values
        selection.articleId(cv.getAsString(ReadArticleColumns.ARTICLE_ID));

        return selection;
    }

    public static List<ReadArticle> getAll(ContentResolver cr) {
        // maxParse defaults to 1; the cursor does not use it for this table.
        return getAll(cr, 1);
    }


    public static List<ReadArticle> getAll(ContentResolver cr, int maxParse) {
        return getAll(cr, maxParse, null);
    }


    public static List<ReadArticle> getAll(ContentResolver cr, String sortOrder) {
        return getAll(cr, 1, sortOrder);
    }


    /**
     * Any exception during the query or parsing is printed and null is returned instead of a list;
     * the cursor is closed in every case.
     */
    public static List<ReadArticle> getAll(ContentResolver cr, int maxParse, String sortOrder) {
        List<ReadArticle> aArticle = null;
        ReadArticleCursor cursor = null;
        try {
            ReadArticleSelection selection = new ReadArticleSelection();
            cursor = new ReadArticleCursor(cr.query(ReadArticleColumns.CONTENT_URI, ReadArticleColumns.FULL_PROJECTION, selection.sel(), selection.args(), sortOrder));
            // A row whose _id reads as 0 becomes a null entry in the list, because fromCursor
            // returns null for it.
            aArticle = cursor.getAll(cr, false, maxParse);
        } catch(Exception e) {
            e.printStackTrace();
        } finally {
            if(cursor != null) {
                cursor.close();
            }
        }

        return aArticle;
    }

    public static ReadArticle getByDbId(ContentResolver cr, long dbId) {
        return getByDbId(cr, dbId, 1);
    }

        /**
         * Returns null when no row has this id: moveToPosition(0) fails on an empty cursor, and an
         * index exception is swallowed as well.
         */
        public static ReadArticle getByDbId(ContentResolver cr, long dbId, int maxParse) {
        ReadArticle article = null;
        ReadArticleSelection selection = new ReadArticleSelection();
        selection._id(dbId);
        ReadArticleCursor cursor = selection.query(cr, ReadArticleColumns.FULL_PROJECTION);
        try {
            article = cursor.get(cr, 0, maxParse);
        } catch(CursorIndexOutOfBoundsException e) {
        } finally {
            cursor.close();
        }

        return article;
    }
}
