/*
 * Database model for an article. It turns itself into a ContentProviderOperation, saves that
 * operation as a batch through the ContentResolver, and reads articles back through
 * ArticleSelection and ArticleCursor. Saving builds an insert when _id is 0 and an update by _id
 * otherwise. A seen map adds each model at most once and records its operation index, so that
 * after applyBatch each model with a returned URI gets its database id from that URI.
 * saveInBackground runs the save on the shared database handler and posts the callback to the
 * calling thread's looper.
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
public class Article extends ArticleSkeleton implements DatabaseModel {

    private static final String TAG = "Article";
    /**
     * Columns to write when the caller gives none; null here means getContentValues() asks for all
     * columns.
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

    public static Article fromJson(String json) {
        return GsonHelper.getInstance().fromJson(json, Article.class);
    }

    //addAllContentOperations

    public int addAllContentOperations(HashMap<DatabaseModel, Integer> seen, ArrayList<ContentProviderOperation> operations) {
        // Passes a null back reference, so the operation does not fill any column from an earlier
        // result.
        return addAllContentOperations(seen, operations, null, 0, null);
    }

    @Override
    public int addAllContentOperations(HashMap<DatabaseModel, Integer> seen, ArrayList<ContentProviderOperation> operations, List<String> onlyThese) {
        return addAllContentOperations(seen, operations, null, 0, onlyThese);
    }

    public int addAllContentOperations(HashMap<DatabaseModel, Integer> seen, ArrayList<ContentProviderOperation> operations, String backReference, int backReferenceIndex, List<String> onlyThese) {

        // A model that is already in the batch returns its earlier index instead of adding a
        // second operation.
        Integer position = seen.get(this);
        if (position != null) {
            return position;
        }

        //combine the only saved columns the model has with the givens saved columns
        if (mSaveColumns != null) {
            // For example, a caller list ["title"] merged with saved columns ["id"] becomes
            // ["title", "id"]. When the caller passes null, the model's own list is used as it is.
            if (onlyThese == null) {
                onlyThese = mSaveColumns;
            } else {
                // The model's columns are appended to a copy of the caller's own list.
                onlyThese = new ArrayList<>(onlyThese);
                onlyThese.addAll(mSaveColumns);
            }
        }


        // This is the index the new operation will have in the batch; it is recorded so that
        // results[position] can be matched back to this model.
        position = operations.size();
        ArticleContentValues article = getContentValues(onlyThese);
        ContentProviderOperation.Builder cpo;
        // An _id of 0 means the row has not been stored yet, so an insert is built; otherwise the
        // row with this _id is updated.
        if (_id == 0) {
            cpo = ContentProviderOperation.newInsert(ArticleColumns.CONTENT_URI).withValues(article.values());
        } else {

            cpo = ContentProviderOperation.newUpdate(ArticleColumns.CONTENT_URI).withValues(article.values()).withSelection("_id=?", new String[]{String.valueOf(_id)});
        }

        // Fills the named column from the result of the operation at backReferenceIndex in the
        // same batch, so that index must refer to an earlier operation.
        if (backReference != null) {
            cpo.withValueBackReference(backReference, backReferenceIndex);
        }
        operations.add(cpo.build());
        seen.put(this, position);
        return position;
    }

    public ContentProviderResult save(ContentResolver contentResolver) {
        return save(contentResolver, null);
    }

    public ContentProviderResult save(ContentResolver contentResolver, List<String> onlyThese) {
        // The hook runs before any values are collected, so changes it makes are included in the
        // save.
        onBeforeSave(contentResolver);

        HashMap<DatabaseModel, Integer> seen = new HashMap<>();
        ArrayList<ContentProviderOperation> cpos = new ArrayList<>();
        addAllContentOperations(seen, cpos, null, 0, onlyThese);

        try {
            // All collected operations go to the "nl.vi.shared.db" authority in one applyBatch
            // call, in the order they were added.
            ContentProviderResult[] results = contentResolver.applyBatch("nl.vi.shared.db", cpos);

            for (DatabaseModel model : seen.keySet()) {

                int i = seen.get(model);
                // Insert results carry the new row's URI, while update results carry a count and a
                // null URI, so only inserted models get an id. For example, a URI ending in /42
                // sets the id to 42.
                if (results[i] != null && results[i].uri != null) {
                    model.setDbId(ContentUris.parseId(results[i].uri));
                }
            }

            // The operation list started empty, so index 0 is this article's own operation.
            return results[0];

        } catch (RemoteException | OperationApplicationException e) {
            // On a remote or batch failure the trace is printed, null is returned, and no model
            // ids are changed.
            e.printStackTrace();
            return null;
        }
    }

    public void saveInBackground(final ContentResolver contentResolver, final AbstractSkeleton.SaveCallback callback) {
        saveInBackground(contentResolver, null, callback);
    }

    public void saveInBackground(final ContentResolver contentResolver, final List<String> onlyThese, final AbstractSkeleton.SaveCallback callback) {

        // The Handler is tied to the calling thread's looper and is created only when there is a
        // callback, so a caller that passes a callback must be on a thread with a Looper.
        final Handler myHandler = callback == null ? null : new Handler(Looper.myLooper());

        DatabaseProvider.getDbHandler().post(new Runnable() {
            @Override
            public void run() {
                // Runs on the database handler's thread. The result may be null on failure, and
                // the callback still receives it.
                final ContentProviderResult result = save(contentResolver, onlyThese);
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

    //getContentValues

    @Override
    public final ArticleContentValues getContentValues() {
        // Restricts the values to the model's saved columns when they are set.
        return (mSaveColumns == null) ? ArticleContentValues.aquire(this) : ArticleContentValues.aquire(this, mSaveColumns);
    }

    public final ArticleContentValues getContentValues(List<String> onlyThese) {
        // The list is used exactly as given; addAllContentOperations passes in its already merged
        // list.
        return ArticleContentValues.aquire(this, onlyThese);
    }

    @Override
    public final Uri getContentUri() {
        return ArticleColumns.CONTENT_URI;
    }

    @Override
    public final ArticleSelection newSelectionInstance() {
        return new ArticleSelection();
    }

    @Override
    public final ArticleSelection getUniqueSelection() {
        // Only the id value is read from these values; if the saved columns leave out "id",
        // getAsString returns null.
        return getUniqueSelection(getContentValues().values());
    }

    public final ArticleSelection getUniqueSelection(ContentValues contentValues) {
        ArticleSelection selection = new ArticleSelection();

        // Rows are matched on the id column, not on the database _id.
        selection.id(contentValues.getAsString("id"));
        return selection;
    }

    //Static methods get

    /**
     * Get all objects in a synchronous manner.
     */
    public static List<Article> getAll(ContentResolver contentResolver) {
        return getAll(contentResolver, 1);
    }

    /**
     * Get all objects in a synchronous manner.
     */
    public static List<Article> getAll(ContentResolver contentResolver, int opt) {
        return getAll(contentResolver, opt, null);
    }

    /**
     * Get all objects in a synchronous manner.
     */
    public static List<Article> getAll(ContentResolver contentResolver, String sortOrder) {
        return getAll(contentResolver, 1, sortOrder);
    }

    /**
     * Get all objects in a synchronous manner.
     */
    public static List<Article> getAll(ContentResolver contentResolver, int opt, String sortOrder) {
        // The shorter overloads default opt to 1 and sortOrder to null; opt is passed through to
        // the cursor unchanged.
        ArticleCursor cursor = null;
        try {
            ArticleSelection query = new ArticleSelection();
            // The selection has no conditions added, so its sel and args are those of an empty
            // ArticleSelection.
            cursor = new ArticleCursor(contentResolver.query(ArticleColumns.CONTENT_URI, ArticleColumns.FULL_PROJECTION, query.sel(), query.args(), sortOrder));
            // Passes false so the cursor is not closed here; the finally block closes it once.
            return cursor.getAll(contentResolver, false, opt);
        } catch (Exception e) {
            // Any failure returns null rather than an empty list, so callers can tell an error
            // apart from no rows.
            e.printStackTrace();
            return null;
        } finally {
            if (cursor != null)
                cursor.close();
        }
    }

    /**
     * Get an object in a synchronous manner.
     */
    public static Article getByDbId(ContentResolver contentResolver, long _id) {
        return getByDbId(contentResolver, _id, 1);
    }

    /**
     * Get an object in a synchronous manner.
     */
    public static Article getByDbId(ContentResolver contentResolver, long _id, int opt) {
        ArticleSelection query = new ArticleSelection();
        // The filter is on the database _id, so at most the first row is read below.
        query._id(_id);
        ArticleCursor cursor = query.query(contentResolver, ArticleColumns.FULL_PROJECTION);
        try {

            // A CursorIndexOutOfBoundsException while reading position 0 is turned into null, and
            // the cursor is closed in either case.
            return cursor.get(contentResolver, 0, opt);
        } catch (CursorIndexOutOfBoundsException e) {
            return null;
        } finally {
            cursor.close();
        }
    }
}
