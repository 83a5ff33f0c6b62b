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
 * Model for the personalisation_option table, filled from JSON and saved through batched content
 * provider operations.
 */
@JsonPathObject
public class PersonalisationOption extends PersonalisationOptionSkeleton implements DatabaseModel {

    private final static String TAG = "PersonalisationOption";
    /**
     * Limits saves to these columns. Null means every column is written.
     */
    private List<String> mSaveColumns;

    public void setSaveColumns(List<String> saveColumns) {
        mSaveColumns = saveColumns;
    }

    public List<String> getSaveColumns() {
        return mSaveColumns;
    }

    /**
     * Converts this object to JSON.
     * @return The JSON string.
     */
    public String toJson() {
        return GsonHelper.getInstance().toJson(this);
    }

    /**
     * Converts a JSON string to this object.
     * @param json the json string, this can be retrieved by calling {@link #toJson()}.
     */
    public static PersonalisationOption fromJson(String json) {
        return GsonHelper.getInstance().fromJson(json, PersonalisationOption.class);
    }

    /**
     * Add this instance and all of its dependencies to the passed list of ContentProviderOperations.
     *
     * @param cpos        the list in which to put the ContentProviderOperations.
     * @param backRefRow  the back reference index row.
     * @param backRefCol  the back reference column.
     * @param saveColumns the columns to save.
     * @return The index in the list of the {@link ContentProviderResult} that caused this object to actually be inserted in the database.
     */
    public int addAllContentOperations(HashMap<DatabaseModel, Integer> alreadySavedModelsWithResultPosition, ArrayList<ContentProviderOperation> cpos, String backRefCol, int backRefRow, List<String> saveColumns) {
        int index;
        // The map records every model already queued in this batch with its operation index. A
        // model reached twice is written only once, and later references reuse its index.
        Integer existingIndex = alreadySavedModelsWithResultPosition.get(this);
        if (existingIndex == null) {
            // Columns set on this instance are added to those passed in. When none are passed, the
            // instance's own list is used.
            if (mSaveColumns != null) {
                if (saveColumns == null) {
                    saveColumns = mSaveColumns;
                } else {
                    saveColumns = new ArrayList<>(saveColumns);
                    saveColumns.addAll(mSaveColumns);
                }
            }

            // The index is taken before the operation is added, so it equals the position of its
            // result in the array applyBatch returns.
            index = cpos.size();
            PersonalisationOptionContentValues contentValues = getContentValues(saveColumns);
            ContentProviderOperation.Builder builder;
            // _id 0 means the row has no database id yet, so it is inserted. Otherwise the
            // existing row with that _id is updated.
            if (_id == 0) {
                builder = ContentProviderOperation.newInsert(PersonalisationOptionColumns.CONTENT_URI)
                        .withValues(contentValues.values());
            } else {
                builder = ContentProviderOperation.newUpdate(PersonalisationOptionColumns.CONTENT_URI)
                        .withValues(contentValues.values())
                        .withSelection(PersonalisationOptionColumns._ID + "=?", new String[]{String.valueOf(this._id)});
            }
            // With a back reference, the column is filled at apply time from the result at
            // backRefRow. This lets a child point to a parent inserted earlier in the same batch.
            if (backRefCol != null) {
                builder.withValueBackReference(backRefCol, backRefRow);
            }
            cpos.add(builder.build());

            // Recorded only after the operation is queued, so a repeat visit returns this same
            // index.
            alreadySavedModelsWithResultPosition.put(this, index);
        } else {
            index = existingIndex;
        }
        return index;
    }

    /**
     * Add this instance and all of its dependencies to the specified list of operations.
     *
     * @param cpos        the list in which to put the operations.
     * @return The index in the list of the {@link ContentProviderResult} that caused this object to actually be inserted in the database.
     */
    public int addAllContentOperations(HashMap<DatabaseModel, Integer> alreadySavedModelsWithResultPosition, ArrayList<ContentProviderOperation> cpos) {
        return addAllContentOperations(alreadySavedModelsWithResultPosition, cpos, null, 0, null);
    }

    /**
     * Add this instance and all of its dependencies to the specified list of operations.
     *
     * @param cpos        the list in which to put the operations.
     * @param saveColumns the columns to save.
     * @return The index in the list of the {@link ContentProviderResult} that caused this object to actually be inserted in the database.
     */
    public int addAllContentOperations(HashMap<DatabaseModel, Integer> alreadySavedModelsWithResultPosition, ArrayList<ContentProviderOperation> cpos, List<String> saveColumns) {
        return addAllContentOperations(alreadySavedModelsWithResultPosition, cpos, null, 0, saveColumns);
    }

    /**
     * Save the current instance to the db, this will do all children to every depth first.
     * This method will block until the save operation has finished, {@link #saveInBackground(ContentResolver, AbstractSkeleton.SaveCallback)} does the same in the background.
     *
     * @param contentResolver the contentResolver to use to interact with the db.
     * @return The result for this object, this method does not return the result of any of its dependencies.
     */
    public ContentProviderResult save(ContentResolver contentResolver) {
        return save(contentResolver, null);
    }

    /**
     * Save the current instance to the db, this will do all children to every depth first.
     * This method will block until the save operation has finished, {@link #saveInBackground(ContentResolver, AbstractSkeleton.SaveCallback)} does the same in the background.
     *
     * @param contentResolver the contentResolver to use to interact with the db.
     * @return The result for this object, this method does not return the result of any of its dependencies.
     */
    public ContentProviderResult save(ContentResolver contentResolver, List<String> saveColumns) {
        // onBeforeSave runs before the values are collected, so changes it makes are included in
        // the save.
        onBeforeSave(contentResolver);
        ContentProviderResult res = null;
        HashMap<DatabaseModel, Integer> map = new HashMap<>();
        ArrayList<ContentProviderOperation> ops = new ArrayList<>();
        addAllContentOperations(map, ops, saveColumns);
        try {
            // All operations go to the provider as one batch under the nl.vi.shared.db authority,
            // the same one used in CONTENT_URI.
            ContentProviderResult[] results = contentResolver.applyBatch("nl.vi.shared.db", ops);
            // Inserted rows get their new database id from the result URI. Update results carry no
            // URI, so those models keep their current id.
            for (DatabaseModel m : map.keySet()) {
                Integer resultPos = map.get(m);
                if (results[resultPos] != null && results[resultPos].uri != null) {
                    m.setDbId(ContentUris.parseId(results[resultPos].uri));
                }
            }
            // Index 0 is this object's own operation, because it is the first one queued into a
            // fresh list.
            res = results[0];
        } catch (RemoteException | OperationApplicationException e) {
            e.printStackTrace();
            // the batch failed, null is returned
        }
        return res;
    }

    /**
     * Save this instance and all of its children to the database.
     *
     * @param cr       the contentResolver to use to save everything.
     * @param callback the callback to be notified when done.
     */
    public void saveInBackground(ContentResolver cr, final AbstractSkeleton.SaveCallback callback) {
        saveInBackground(cr, null, callback);
    }

    /**
     * Save this instance and all of its children to the database.
     *
     * @param contentResolver the contentResolver to use to save everything.
     * @param saveColumns     the columns to save.
     * @param callback        the callback to be notified when done.
     */
    public void saveInBackground(final ContentResolver contentResolver, final List<String> saveColumns, final AbstractSkeleton.SaveCallback callback) {
        // Binds to the calling thread's looper so the callback runs back on that thread. The
        // calling thread must have a looper whenever a callback is given.
        final Handler myHandler = (callback == null) ? null : new Handler(Looper.myLooper());
        // The save itself runs on the shared database handler, so the caller is not blocked.
        DatabaseProvider.getDbHandler().post(new Runnable() {
            @Override
            public void run() {
                final ContentProviderResult res = save(contentResolver, saveColumns);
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
     * Get the {@link android.net.Uri} for the {@code personalisation_option} table.
     */
    public final Uri getContentUri() {
        return PersonalisationOptionColumns.CONTENT_URI;
    }

    /**
     * Get the content values representation of this object.
     *
     * @return the {@link nl.vi.model.db.PersonalisationOptionContentValues} for this object.
     */
    public final PersonalisationOptionContentValues getContentValues() {
        // Without save columns every column is included.
        if (mSaveColumns == null) {
            return PersonalisationOptionContentValues.aquire(this);
        }
        return PersonalisationOptionContentValues.aquire(this, mSaveColumns);
    }

    /**
     * Get the content values representation of this object.
     *
     * @return the {@link nl.vi.model.db.PersonalisationOptionContentValues} for this object.
     */
    public final PersonalisationOptionContentValues getContentValues(List<String> saveColumns) {
        return PersonalisationOptionContentValues.aquire(this, saveColumns);
    }

    /**
     * Get a new {@link PersonalisationOptionSelection} instance.
     *
     * @return a new selection instance for the {@code personalisation_option} table.
     */
    public final PersonalisationOptionSelection newSelectionInstance() {
        return new PersonalisationOptionSelection();
    }

    /**
     * Get the unique selection for this instance from the db, this should always be the same for a single object.
     *
     * @return the unique selection for this object, sometimes, this is based on an id
     */
    public final PersonalisationOptionSelection getUniqueSelection() {
        return getUniqueSelection(getContentValues().values());
    }

    /**
     * Matches on the id column, not on the _id row key.
     */
    public final PersonalisationOptionSelection getUniqueSelection(ContentValues values) {
        PersonalisationOptionSelection sel = new PersonalisationOptionSelection();
        sel.id(values.getAsString(PersonalisationOptionColumns.ID));

        return sel;
    }

    /**
     * Get all {@code personalisation_option} objects from the db.
     * @param contentResolver the contentResolver to use to get the objects.
     * @return The list of all {@code personalisation_option} objects in the db.
     */
    public static List<PersonalisationOption> getAll(ContentResolver contentResolver) {
        // The shorter overloads use data mode 1 as the default.
        return getAll(contentResolver, 1);
    }

    /**
     * Get all {@code personalisation_option} objects from the db.
     * @param contentResolver the contentResolver to use to get the objects.
     * @return The list of all {@code personalisation_option} objects in the db.
     */
    public static List<PersonalisationOption> getAll(ContentResolver contentResolver, int datamode) {
        return getAll(contentResolver, datamode, null);
    }

    /**
     * Get all {@code personalisation_option} objects from the db.
     * @param contentResolver the contentResolver to use to get the objects.
     * @return The list of all {@code personalisation_option} objects in the db.
     */
    public static List<PersonalisationOption> getAll(ContentResolver contentResolver, String sortOrder) {
        return getAll(contentResolver, 1, sortOrder);
    }

    /**
     * Get all {@code personalisation_option} objects from the db.
     * @param contentResolver the contentResolver to use to get the objects.
     * @return The list of all {@code personalisation_option} objects in the db.
     */
    public static List<PersonalisationOption> getAll(ContentResolver contentResolver, int datamode, String sortOrder) {
        PersonalisationOptionCursor c = null;
        try {
			PersonalisationOptionSelection sel = new PersonalisationOptionSelection();
            // Any exception while querying or reading is printed and gives a null result. The
            // finally block closes the cursor whenever one was created.
            c = new PersonalisationOptionCursor(contentResolver.query(PersonalisationOptionColumns.CONTENT_URI, PersonalisationOptionColumns.FULL_PROJECTION, sel.sel(), sel.args(), sortOrder));
			// false keeps getAll from closing the cursor, because the finally block does that.
			return c.getAll(contentResolver, false, datamode);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (c != null) {
        		c.close();
        	}
		}
        return null;
    }

    /**
     * Get a single {@code personalisation_option} object from the db.
     * @param contentResolver the contentResolver to use to get the objects.
     * @return The {@code personalisation_option} object with the given db id, or null if there is none.
     */
    public static PersonalisationOption getByDbId(ContentResolver contentResolver, long id) {
        return getByDbId(contentResolver, id, 1);
    }

    /**
     * Get a single {@code personalisation_option} object from the db.
     * @param contentResolver the contentResolver to use to get the objects.
     * @return The {@code personalisation_option} object with the given db id, or null if there is none.
     */
    public static PersonalisationOption getByDbId(ContentResolver contentResolver, long id, int datamode) {
        PersonalisationOptionSelection sel = new PersonalisationOptionSelection();
        // Matches the _id row key, so at most the row at position 0 is read.
        sel._id(id);
        PersonalisationOptionCursor c = sel.query(contentResolver, PersonalisationOptionColumns.FULL_PROJECTION);
		try {
			// Null comes back when position 0 cannot be reached, and an out-of-bounds exception is
			// also turned into null.
			return c.get(contentResolver, 0, datamode);
		} catch (CursorIndexOutOfBoundsException e) {
			return null;
		} finally {
			c.close();
		}
    }
}
