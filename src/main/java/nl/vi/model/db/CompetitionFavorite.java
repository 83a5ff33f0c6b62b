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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import nl.fenralix.datalayerlib.base.AbstractSkeleton;
import nl.fenralix.datalayerlib.database.base.DatabaseModel;
import nl.fenralix.datalayerlib.json.annotations.JsonPathObject;
import nl.vi.shared.db.DatabaseProvider;
import nl.vi.shared.db.helpers.GsonHelper;

/**
 * Represents a record in the '<b>competition_favorite</b>' table.
 * <p/>
 * <p>The fully qualified contentURI for this table is:
 * <code>content://nl.vi.shared.db/competition_favorite</code>.</p>
 */
@SuppressWarnings("unused")
@JsonPathObject
public class CompetitionFavorite extends CompetitionFavoriteSkeleton implements DatabaseModel {
    @SuppressWarnings("unused")
    private static final String TAG = CompetitionFavorite.class.getSimpleName();

    /**
     * When set, this restricts which columns getContentValues and addAllContentOperations write.
     */
    private List<String> mSaveColumns;

    @Override
    public void setSaveColumns(List<String> mSaveColumns) {
        this.mSaveColumns = mSaveColumns;
    }

    public List<String> getSaveColumns() {
        return mSaveColumns;
    }

    public String toJson() {
        return GsonHelper.getInstance().toJson(this);
    }

    public static CompetitionFavorite fromJson(String json) {
        return GsonHelper.getInstance().fromJson(json, CompetitionFavorite.class);
    }

    public int addAllContentOperations(HashMap<DatabaseModel, Integer> registrationMap, ArrayList<ContentProviderOperation> operations) {
        return addAllContentOperations(registrationMap, operations, null, 0, null);
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public int addAllContentOperations(HashMap<DatabaseModel, Integer> registrationMap, ArrayList<ContentProviderOperation> operations, @Nullable List<String> saveColumns) {
        return addAllContentOperations(registrationMap, operations, null, 0, saveColumns);
    }

    /**
     * Adds one insert or update for this model and returns its index in operations, which other
     * operations use as a back-reference. A model already in registrationMap adds nothing and
     * returns its earlier index, so a model reached twice is written once.
     */
    @SuppressWarnings({"unchecked", "ConstantConditions"})
    public int addAllContentOperations(HashMap<DatabaseModel, Integer> registrationMap, ArrayList<ContentProviderOperation> operations, @Nullable String parentReference, int backRefIndex, @Nullable List<String> saveColumns) {
        Integer index = registrationMap.get(this);
        if (index == null) {
            if (mSaveColumns != null) {
                if (saveColumns == null) {
                    saveColumns = mSaveColumns;
                } else {
                    // This extends a copy of the caller's list, so that list is left as it is.
                    saveColumns = new ArrayList<>(saveColumns);
                    saveColumns.addAll(mSaveColumns);
                }
            }
            // The index is taken before the add, so it equals this operation's position in the
            // batch.
            index = operations.size();
            ContentValues values = getContentValues(saveColumns).values();
            ContentProviderOperation.Builder builder;
            // An _id of 0 means the row is not stored yet, so it is inserted. Otherwise the
            // existing row is updated by _id.
            if (_id == 0) {
                builder = ContentProviderOperation.newInsert(CompetitionFavoriteColumns.CONTENT_URI).withValues(values);
            } else {
                builder = ContentProviderOperation.newUpdate(CompetitionFavoriteColumns.CONTENT_URI).withValues(values).withSelection(CompetitionFavoriteColumns._ID + "=?", new String[]{String.valueOf(_id)});
            }
            if (parentReference != null) {
                // The parentReference column receives the row id produced by the operation at
                // backRefIndex in the same batch.
                builder.withValueBackReference(parentReference, backRefIndex);
            }
            operations.add(builder.build());
            registrationMap.put(this, index);
        }
        return index;
    }

    public ContentProviderResult save(ContentResolver contentResolver) {
        return save(contentResolver, null);
    }

    @SuppressWarnings("unchecked")
    public ContentProviderResult save(ContentResolver contentResolver, List<String> saveColumns) {
        onBeforeSave(contentResolver);
        HashMap<DatabaseModel, Integer> registrationMap = new HashMap<>();
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        // The map starts empty, so this model's operation is always at index 0.
        addAllContentOperations(registrationMap, operations, null, 0, saveColumns);
        try {
            // The authority must match the one in CompetitionFavoriteColumns.CONTENT_URI.
            ContentProviderResult[] contentProviderResults = contentResolver.applyBatch("nl.vi.shared.db", operations);
            for (DatabaseModel registeredModel : registrationMap.keySet()) {
                int backRefIndex = registrationMap.get(registeredModel);
                // Only results that carry a URI give an id. Results without one leave the model's
                // id unchanged.
                if (contentProviderResults[backRefIndex] != null && contentProviderResults[backRefIndex].uri != null) {
                    registeredModel.setDbId(ContentUris.parseId(contentProviderResults[backRefIndex].uri));
                }
            }
            return contentProviderResults[0];
        } catch (RemoteException | OperationApplicationException e) {
            e.printStackTrace();
            return null;
        }
    }

    public void saveInBackground(final ContentResolver contentResolver, final AbstractSkeleton.SaveCallback callback) {
        saveInBackground(contentResolver, null, callback);
    }

    /**
     * Saves on the database handler's thread and posts the callback back to the calling thread.
     * With a non-null callback the caller's thread needs a Looper, because a Handler cannot be
     * built from a null Looper.
     */
    public void saveInBackground(final ContentResolver contentResolver, final List<String> saveColumns, final AbstractSkeleton.SaveCallback callback) {
        Handler myHandler = null;
        if (callback != null) {
            myHandler = new Handler(Looper.myLooper());
        }
        final Handler finalMyHandler = myHandler;
        DatabaseProvider.getDbHandler().post(new Runnable() {
            @Override
            public void run() {
                // result is null when the batch failed, and the callback still receives it.
                @SuppressWarnings("unchecked") final ContentProviderResult result = save(contentResolver, saveColumns);
                // Without a callback the save still runs, but nothing is posted back.
                if (finalMyHandler != null && callback != null) {
                    finalMyHandler.post(new Runnable() {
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
     * Uses the column subset from setSaveColumns when one is set.
     */
    @Override
    public final CompetitionFavoriteContentValues getContentValues() {
        if (mSaveColumns == null) {
            return CompetitionFavoriteContentValues.aquire(this);
        } else {
            return CompetitionFavoriteContentValues.aquire(this, mSaveColumns);
        }
    }

    public final CompetitionFavoriteContentValues getContentValues(List<String> saveColumns) {
        return CompetitionFavoriteContentValues.aquire(this, saveColumns);
    }

    @Override
    public final Uri getContentUri() {
        return CompetitionFavoriteColumns.CONTENT_URI;
    }

    @Override
    public final CompetitionFavoriteSelection newSelectionInstance() {
        return new CompetitionFavoriteSelection();
    }

    @Override
    public final CompetitionFavoriteSelection getUniqueSelection() {
        return getUniqueSelection(getContentValues().values());
    }

    /**
     * A record is identified by competition_id alone, and _id plays no part.
     */
    public final CompetitionFavoriteSelection getUniqueSelection(ContentValues contentValues) {
        CompetitionFavoriteSelection selection = new CompetitionFavoriteSelection();
        selection.competitionId(contentValues.getAsString(CompetitionFavoriteColumns.COMPETITION_ID));
        return selection;
    }

    /**
     * Selection and convenience methods
     */

    /**
     * Get all CompetitionFavorite records available.
     *
     * @param contentResolver contentResolver
     * @return List<CompetitionFavorite> all records
     */
    public static List<CompetitionFavorite> getAll(@NonNull ContentResolver contentResolver) {
        return getAll(contentResolver, 1);
    }

    /**
     * Get all CompetitionFavorite records available, with relations up to the given depth.
     *
     * @param contentResolver contentResolver
     * @param relatedDepth    The depth of the relations that should be returned. (0 = no relations)
     * @return List<CompetitionFavorite> all records
     */
    @Nullable
    public static List<CompetitionFavorite> getAll(@NonNull ContentResolver contentResolver, int relatedDepth) {
        return getAll(contentResolver, relatedDepth, null);
    }

    /**
     * Get all CompetitionFavorite records available, sorted by the given sort order.
     *
     * @param contentResolver contentResolver
     * @param sortOrder       sortOrder
     * @return List<CompetitionFavorite> all records
     */
    public static List<CompetitionFavorite> getAll(@NonNull ContentResolver contentResolver, @Nullable String sortOrder) {
        return getAll(contentResolver, 1, sortOrder);
    }

    /**
     * Get all CompetitionFavorite records available, sorted by the given sort order, with relations up to the given depth.
     *
     * @param contentResolver contentResolver
     * @param relatedDepth    The depth of the relations that should be returned. (0 = no relations)
     * @param sortOrder       sortOrder
     * @return List<CompetitionFavorite> all records, or null on error
     */
    @Nullable
    public static List<CompetitionFavorite> getAll(@NonNull ContentResolver contentResolver, int relatedDepth, @Nullable String sortOrder) {
        // Returns null on any exception. The cursor is closed in every case.
        CompetitionFavoriteCursor cursor = null;
        try {
            CompetitionFavoriteSelection selection = new CompetitionFavoriteSelection();
            cursor = new CompetitionFavoriteCursor(contentResolver.query(CompetitionFavoriteColumns.CONTENT_URI,
                    CompetitionFavoriteColumns.FULL_PROJECTION, selection.sel(), selection.args(), sortOrder));
            return cursor.getAll(contentResolver, false, relatedDepth);
        } catch (final Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Get a CompetitionFavorite record by database record ID.
     *
     * @param contentResolver contentResolver
     * @param id              database id
     * @return CompetitionFavorite entity, or null if the database id was not found
     */
    @Nullable
    public static CompetitionFavorite getByDbId(@Nullable ContentResolver contentResolver, long id) {
        return getByDbId(contentResolver, id, 1);
    }

    /**
     * Get a CompetitionFavorite record by database record ID.
     *
     * @param contentResolver contentResolver
     * @param id              database id
     * @param relatedDepth    The depth of the relations that should be returned. (0 = no relations)
     * @return CompetitionFavorite entity, or null if the database id was not found
     */
    @Nullable
    public static CompetitionFavorite getByDbId(@Nullable ContentResolver contentResolver, long id, int relatedDepth) {
        // A missing id, or a cursor with no row 0, yields null instead of an exception. The cursor
        // is always closed.
        CompetitionFavorite result = null;
        CompetitionFavoriteSelection selection = new CompetitionFavoriteSelection();
        selection._id(id);
        CompetitionFavoriteCursor cursor = selection.query(contentResolver, CompetitionFavoriteColumns.FULL_PROJECTION);
        try {
            result = cursor.get(contentResolver, 0, relatedDepth);
        } catch (CursorIndexOutOfBoundsException e) {
        } finally {
            cursor.close();
        }
        return result;
    }

    /**
     * End of Selection and convenience methods
     */
}
