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
 * Database row container for match_favorite
 */
@JsonPathObject
public class MatchFavorite extends MatchFavoriteSkeleton implements DatabaseModel {

    /**
     * Database row model for match_favorite. It adds batch saving, JSON conversion and queries to
     * the generated fields.
     */
    private static final String TAG = MatchFavorite.class.getSimpleName();

    /**
     * Null means every column is written. Otherwise only these columns are written, and they are
     * merged into any columns passed to a save.
     */
    private List<String> mSaveColumns;

    /**
     * Specify a list of column to save, if nothing specified all columns will be saved (default behaviour)
     * <strong>You should query these specific columns to prevent inserting null values</strong>
     *
     * @param saveColumns The columns to save
     */
    @Override
    public void setSaveColumns(List<String> saveColumns) {
        mSaveColumns = saveColumns;
    }

    public List<String> getSaveColumns() {
        return mSaveColumns;
    }

    /**
     * Serialize this object to a JSON string
     *
     * @return this object as a JSON string
     */
    public String toJson() {
        return GsonHelper.getInstance().toJson(this);
    }

    /**
     * Deserialize a JSON string into a new instance of this object
     *
     * @param json a JSON string to be deserialized
     * @return a new instance of this object, the values will be based off the JSON string
     */
    public static MatchFavorite fromJson(String json) {
        return GsonHelper.getInstance().fromJson(json, MatchFavorite.class);
    }

    public int addAllContentOperations(HashMap<DatabaseModel, Integer> backRefs, ArrayList<ContentProviderOperation> ops) {
        return addAllContentOperations(backRefs, ops, null, 0, null);
    }

    @Override
    public int addAllContentOperations(HashMap<DatabaseModel, Integer> backRefs, ArrayList<ContentProviderOperation> ops, List<String> columns) {
        return addAllContentOperations(backRefs, ops, null, 0, columns);
    }

    /**
     * Adds at most one insert or update for this object. backRefs maps each model already added to
     * the index of its operation in ops. A second call returns that index and adds nothing. When
     * both lists are set, mSaveColumns is appended into a copy of the caller's list, so that
     * list is left as it is.
     */
    public int addAllContentOperations(HashMap<DatabaseModel, Integer> backRefs, ArrayList<ContentProviderOperation> ops, String backRefCol1, int backRefVal1, List<String> columns) {
        Integer backRef = backRefs.get(this);
        if (backRef == null) {
            if (mSaveColumns != null) {
                if (columns == null) {
                    columns = mSaveColumns;
                } else {
                    columns = new ArrayList<>(columns);
                    columns.addAll(mSaveColumns);
                }
            }
            // The index is taken before the add, so results[backRef] after applyBatch is this
            // object's result.
            backRef = ops.size();

            MatchFavoriteContentValues v = getContentValues(columns);

            ContentProviderOperation.Builder builder;
            // _id 0 means the row has not been stored yet, so it is inserted. Any other value
            // updates the existing row by _id.
            if (_id == 0) {
                builder = ContentProviderOperation.newInsert(MatchFavoriteColumns.CONTENT_URI).withValues(v.values());
            } else {
                builder = ContentProviderOperation.newUpdate(MatchFavoriteColumns.CONTENT_URI)
                        .withValues(v.values())
                        .withSelection("_id=?", new String[]{String.valueOf(_id)});
            }
            // Fills backRefCol1 from the result of the earlier operation at index backRefVal1 in
            // the same batch.
            if (backRefCol1 != null) {
                builder.withValueBackReference(backRefCol1, backRefVal1);
            }
            ops.add(builder.build());
            // Registered only after the operation is added, so the stored index always points at a
            // real entry.
            backRefs.put(this, backRef);
        }
        return backRef;
    }

    public ContentProviderResult save(ContentResolver contentResolver) {
        return save(contentResolver, null);
    }

    public ContentProviderResult save(ContentResolver contentResolver, List<String> columns) {
        // The hook runs before the operations are built, so changes it makes to fields are saved.
        onBeforeSave(contentResolver);
        HashMap<DatabaseModel, Integer> backRefs = new HashMap<>();
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        addAllContentOperations(backRefs, ops, null, 0, columns);

        try {
            // The authority must match the one in MatchFavoriteColumns.CONTENT_URI.
            ContentProviderResult[] results = contentResolver.applyBatch("nl.vi.shared.db", ops);
            for (DatabaseModel model : backRefs.keySet()) {
                int resultIndex = backRefs.get(model);
                // Only inserts return a row URI. Update results have no URI, so only newly
                // inserted models get their DB id set.
                if (results[resultIndex] != null && results[resultIndex].uri != null) {
                    model.setDbId(ContentUris.parseId(results[resultIndex].uri));
                }
            }

            // backRefs starts empty, so this object's operation is always at index 0. On a batch
            // failure null is returned and no ids are set.
            return results[0];
        } catch (RemoteException | OperationApplicationException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void saveInBackground(final ContentResolver contentResolver, final AbstractSkeleton.SaveCallback callback) {
        saveInBackground(contentResolver, null, callback);
    }

    public void saveInBackground(final ContentResolver contentResolver, final List<String> columns, final AbstractSkeleton.SaveCallback callback) {
        // The callback is posted back to the calling thread's Looper. A caller that passes a
        // callback must therefore be on a thread that has one.
        final Handler myHandler = callback == null ? null : new Handler(Looper.myLooper());
        final Handler dbHandler = DatabaseProvider.getDbHandler();

        dbHandler.post(new Runnable() {
            @Override
            public void run() {
                // Runs on the database handler's thread, not on the caller's.
                final ContentProviderResult result = save(contentResolver, columns);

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

    /**
     * Get the content values for the database
     *
     * @return the content values
     */
    @Override
    public final MatchFavoriteContentValues getContentValues() {
        if (mSaveColumns == null) {
            return MatchFavoriteContentValues.aquire(this);
        } else {
            return MatchFavoriteContentValues.aquire(this, mSaveColumns);
        }
    }

    /**
     * Gets specific columns of the content values
     *
     * @param columns the columns to save
     * @return the content values
     */
    public final MatchFavoriteContentValues getContentValues(List<String> columns) {
        return MatchFavoriteContentValues.aquire(this, columns);
    }

    /**
     * Get the content URI
     *
     * @return the content URI
     */
    @Override
    public final Uri getContentUri() {
        return MatchFavoriteColumns.CONTENT_URI;
    }

    @Override
    public final MatchFavoriteSelection newSelectionInstance() {
        return new MatchFavoriteSelection();
    }

    /**
     * Get a selection on the unique columns of this object
     *
     * @return a selection from the ContentValues
     */
    @Override
    public final MatchFavoriteSelection getUniqueSelection() {
        // Uniqueness rests on match_id alone. Two objects with the same match_id select the same
        // row.
        return getUniqueSelection(getContentValues().values());
    }

    /**
     * Get a selection on the unique columns from a ContentValues object
     *
     * @param values the values to use for creating the selection
     * @return a selection from the ContentValues
     */
    public final MatchFavoriteSelection getUniqueSelection(ContentValues values) {
        MatchFavoriteSelection selection = new MatchFavoriteSelection();

        // match_id
        selection.matchId(values.getAsString(MatchFavoriteColumns.MATCH_ID));

        return selection;
    }

    /**
     * Gets all the objects from the database, with relationships
     *
     * @param resolver the content resolver
     * @return an ArrayList of objects
     */
    public static List<MatchFavorite> getAll(ContentResolver resolver) {
        // The overloads without a depth load relationships one level deep.
        return getAll(resolver, 1);
    }

    /**
     * Gets all the objects from the database, with relationships up to a specified depth
     *
     * @param resolver the content resolver
     * @param depth    the depth to load, depth 0 just loads the object, depth 1 loads relationships etc.
     * @return an ArrayList of objects
     */
    public static List<MatchFavorite> getAll(ContentResolver resolver, int depth) {
        return getAll(resolver, depth, null);
    }

    /**
     * Gets all the objects from the database, with relationships
     *
     * @param resolver  the content resolver
     * @param sortOrder the provided sort order
     * @return an ArrayList of objects
     */
    public static List<MatchFavorite> getAll(ContentResolver resolver, String sortOrder) {
        return getAll(resolver, 1, sortOrder);
    }

    /**
     * Gets all the objects from the database, with relationships up to a specified depth
     *
     * @param resolver  the content resolver
     * @param sortOrder the provided sort order
     * @param depth     the depth to load, depth 0 just loads the object, depth 1 loads relationships etc.
     * @return an ArrayList of objects, or null when the query fails
     */
    public static List<MatchFavorite> getAll(ContentResolver resolver, int depth, String sortOrder) {
        // Any failure is printed and returns null, not an empty list. The cursor is closed either
        // way.
        MatchFavoriteCursor cursor = null;
        try {
            MatchFavoriteSelection selection = new MatchFavoriteSelection();
            cursor = new MatchFavoriteCursor(resolver.query(MatchFavoriteColumns.CONTENT_URI,
                    MatchFavoriteColumns.FULL_PROJECTION, selection.sel(), selection.args(), sortOrder));
            return cursor.getAll(resolver, false, depth);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Get by DB id
     *
     * @param resolver the content resolver
     * @param _id      the DB id
     * @return an instance of this object
     */
    public static MatchFavorite getByDbId(ContentResolver resolver, long _id) {
        return getByDbId(resolver, _id, 1);
    }

    /**
     * Get by DB id
     *
     * @param resolver the content resolver
     * @param _id      the DB id
     * @param depth    the depth to load, depth 0 just loads the object, depth 1 loads relationships etc.
     * @return an instance of this object
     */
    public static MatchFavorite getByDbId(ContentResolver resolver, long _id, int depth) {
        MatchFavoriteSelection s = new MatchFavoriteSelection();
        s._id(_id);

        // A missing row surfaces as CursorIndexOutOfBoundsException when reading position 0 and is
        // returned as null.
        MatchFavoriteCursor cursor = s.query(resolver, MatchFavoriteColumns.FULL_PROJECTION);
        try {
            return cursor.get(resolver, 0, depth);
        } catch (CursorIndexOutOfBoundsException e) {
            //Not found
            return null;
        } finally {
            cursor.close();
        }
    }
}
