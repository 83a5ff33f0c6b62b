/*
 * Saves a Ranking through the content provider and loads it back. Saving collects
 * ContentProviderOperations in a list, together with a map from each model to its operation index.
 * It runs them in one applyBatch call and then writes new row ids back into the models from the
 * result URIs. saveInBackground runs the same save on the provider's database Handler and posts
 * the callback to the caller's Looper. Reading goes through RankingSelection and RankingCursor,
 * and a per-object column list narrows what is written.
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
public class Ranking extends RankingSkeleton implements DatabaseModel {

    private static final String TAG = Ranking.class.getSimpleName();

    /**
     * Per-object list of columns to save. It is merged into the list passed to
     * addAllContentOperations. When it is null, getContentValues() uses the aquire overload
     * without a column list.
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

    public static Ranking fromJson(String json) {
        return GsonHelper.getInstance().fromJson(json, Ranking.class);
    }


    public int addAllContentOperations(HashMap<DatabaseModel, Integer> backRefs, ArrayList<ContentProviderOperation> operations) {
        return addAllContentOperations(backRefs, operations, null, 0,null);
    }

    @Override
    public int addAllContentOperations(HashMap<DatabaseModel, Integer> backRefs, ArrayList<ContentProviderOperation> operations, List<String> columns) {
        return addAllContentOperations(backRefs, operations, null, 0,columns);
    }

    /**
     * Returns the index of this object's operation in operations. If backRefs already holds this
     * object, the earlier index is returned and nothing is added, so an object reached twice is
     * written only once. For example, with three operations already in the list, the new operation
     * gets index 3, which is stored in backRefs and returned.
     */
    public int addAllContentOperations(HashMap<DatabaseModel, Integer> backRefs, ArrayList<ContentProviderOperation> operations, String backRefKey, int backRefIndex, List<String> columns) {
        Integer ofst = backRefs.get(this);
        if (ofst != null) return ofst;


        // merge the columns set for this object into the requested columns
        if (mSaveColumns != null) {
            if (columns == null) {
                columns = mSaveColumns;
            } else {
                // Appends into a copy of the caller's list, so that list is left as it is.
                // Duplicates do not matter because columns are only tested with contains.
                columns = new ArrayList<>(columns);
                columns.addAll(mSaveColumns);
            }
        }

        ofst = operations.size();
        final ContentValues values = getContentValues(columns).values();
        ContentProviderOperation.Builder builder;
        // An _id of 0 marks a row that is not stored yet, so it becomes an insert; any other _id
        // becomes an update matched on _id.
        if (_id == 0) {
            builder = ContentProviderOperation.newInsert(RankingColumns.CONTENT_URI).withValues(values);
        } else {
            builder = ContentProviderOperation.newUpdate(RankingColumns.CONTENT_URI).withValues(values).withSelection(RankingColumns._ID+"=?", new String[] {String.valueOf(_id)});
        }

        if (backRefKey != null) {
            // At apply time, the backRefKey column is filled from the result of the operation at
            // backRefIndex. This lets a row refer to another row inserted earlier in the same
            // batch.
            builder.withValueBackReference(backRefKey,backRefIndex);
        }
        operations.add(builder.build());

        backRefs.put(this,ofst);
        return ofst;
    }

    public ContentProviderResult save(ContentResolver contentResolver) {
        return save(contentResolver, null);
    }

    public ContentProviderResult save(ContentResolver contentResolver, List<String> columns) {

        // Runs before any operation is built, so field changes made here are included in the saved
        // values.
        onBeforeSave(contentResolver);

        HashMap<DatabaseModel,Integer> backRefs = new HashMap<>();
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        addAllContentOperations(backRefs, operations, columns);
        try {
            // All operations are applied as one batch, and the results come back in the same order
            // as the operations.
            ContentProviderResult[] results = contentResolver.applyBatch("nl.vi.shared.db", operations);
            for (DatabaseModel model : backRefs.keySet()) {
                int index = backRefs.get(model);
                // Update results carry a count but no URI, so only inserted models get a new id.
                // For example, a result URI ending in /42 sets that model's id to 42.
                if (results[index] != null && results[index].uri != null) {
                    model.setDbId(ContentUris.parseId(results[index].uri));
                }
            }
            // The first result belongs to this object, because the map and list are fresh, so its
            // operation is added first at index 0.
            return results[0];
        } catch (RemoteException e) {
            e.printStackTrace();
        } catch (OperationApplicationException e) {
            e.printStackTrace();
        }
        // Null means the batch failed; both exceptions are logged.
        return null;
    }

    public void saveInBackground(final ContentResolver contentResolver, final AbstractSkeleton.SaveCallback callback) {
        saveInBackground(contentResolver, null, callback);
    }

    public void saveInBackground(final ContentResolver contentResolver, final List<String> columns, final AbstractSkeleton.SaveCallback callback) {
        // The callback Handler is bound to the calling thread's Looper, so that thread needs a
        // Looper whenever a callback is given.
        final Handler myHandler = callback == null ? null : new Handler(Looper.myLooper());
        Handler dbHandler = DatabaseProvider.getDbHandler();
        dbHandler.post(new Runnable() {
            @Override
            public void run()
            {
                // Runs on the database handler's thread. The result is null if the batch failed,
                // and the callback still receives it.
                final ContentProviderResult result = save(contentResolver,columns);
                if (myHandler != null && callback != null) myHandler.post(new Runnable(){public void run(){callback.saved(result);}});
            }
        });
    }

    @Override
    public final RankingContentValues getContentValues() {
        if (mSaveColumns == null) {
            return RankingContentValues.aquire(this);
        }
        return RankingContentValues.aquire(this,mSaveColumns);
    }

    public final RankingContentValues getContentValues(List<String> columns) {
        return RankingContentValues.aquire(this,columns);
    }

    @Override
    public final Uri getContentUri() {
        return RankingColumns.CONTENT_URI;
    }

    @Override
    public final RankingSelection newSelectionInstance() {
        return new RankingSelection();
    }

    @Override
    public final RankingSelection getUniqueSelection() {
        // The values are built only to read their "id" entry; the selection matches on that id,
        // not on the database _id.
        return getUniqueSelection(getContentValues().values());
    }

    public final RankingSelection getUniqueSelection(ContentValues values) {
        RankingSelection selection = new RankingSelection();
        selection.id(values.getAsString("id"));
        return selection;
    }

    public static List<Ranking> getAll(ContentResolver resolver) {
        return getAll(resolver, 1);
    }

    public static List<Ranking> getAll(ContentResolver resolver, int depth) {
        return getAll(resolver, depth, null);
    }

    public static List<Ranking> getAll(ContentResolver resolver, String order) {
        return getAll(resolver, 1, order);
    }

    /**
     * Returns null if the query or the reading throws. Once the cursor exists, it is closed on
     * every path. No conditions are added to the selection.
     */
    public static List<Ranking> getAll(ContentResolver resolver, int depth, String order) {
        RankingCursor cursor = null;
        try {
            RankingSelection selection = new RankingSelection();
            cursor = new RankingCursor(resolver.query(RankingColumns.CONTENT_URI, RankingColumns.FULL_PROJECTION, selection.sel(), selection.args(), order));
            return cursor.getAll(resolver, false, depth);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) cursor.close();
        }
        return null;
    }

    public static Ranking getByDbId(ContentResolver resolver, long dbId) {
        return getByDbId(resolver, dbId, 1);
    }

    /**
     * If reading position 0 throws an index-out-of-bounds error, null is returned instead, and the
     * cursor is closed either way.
     */
    public static Ranking getByDbId(ContentResolver resolver, long dbId, int depth) {
        RankingSelection selection = new RankingSelection();
        selection._id(dbId);
        RankingCursor cursor = selection.query(resolver, RankingColumns.FULL_PROJECTION);
        try {
            return cursor.get(resolver, 0, depth);
        } catch(CursorIndexOutOfBoundsException e) {
            return null;
        } finally {
            cursor.close();
        }
    }

}
