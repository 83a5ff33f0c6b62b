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
 * Interact with the User table
 */

@JsonPathObject
public class User extends UserSkeleton implements DatabaseModel
{
    private static final String TAG = User.class.getSimpleName();


    /**
     * When null, getContentValues() writes every column. When set, only these columns are written,
     * and addAllContentOperations merges them into any column list passed in.
     */
    private List<String> mSaveColumns = null;
    /**
     * Set which columns will be used (only) when saving this object to the database.
     * @param mSaveColumns the columns that will be saved to the database
     */
    @Override
    public void setSaveColumns(List<String> mSaveColumns)
    {
        this.mSaveColumns = mSaveColumns;
    }

    /**
     * @see #setSaveColumns(List)
     */
    public List<String> getSaveColumns()
    {
        return mSaveColumns;
    }

    public String toJson()
    {
        return GsonHelper.getInstance().toJson(User.this);
    }

    public static User fromJson(String json)
    {
        return GsonHelper.getInstance().fromJson(json, User.class);
    }

    //METHODS FOR BATCH UPDATES
    public int addAllContentOperations(
            HashMap<DatabaseModel, Integer> currentOperations,
            ArrayList<ContentProviderOperation> contentProviderOperations)
    {
        return addAllContentOperations(currentOperations, contentProviderOperations, null, 0, null);
    }

    @Override
    public int addAllContentOperations(
            HashMap<DatabaseModel, Integer> currentOperations,
            ArrayList<ContentProviderOperation> contentProviderOperations,
            List<String> onlyColumns)
    {
        return addAllContentOperations(currentOperations, contentProviderOperations, null, 0, onlyColumns);
    }

    /**
     * Appends at most one insert or update for this object to the batch and returns its index
     * there. currentOperations maps each model already added to its index, so a model reached
     * twice in one batch gets one operation. With a backReferenceKey, that column takes the result
     * of the operation at index backReferenceId.
     */
    public int addAllContentOperations(
            HashMap<DatabaseModel, Integer> currentOperations,
            ArrayList<ContentProviderOperation> contentProviderOperations,
            String backReferenceKey,
            int backReferenceId,
            List<String> onlyColumns)
    {
        // Check if this object is already processed (for instance by a parent)
        Integer position = currentOperations.get(this);
        if (position == null)
        {
            // Not found, so insert / update
            if (mSaveColumns != null)
            {
                // A null request takes the save columns as they are; otherwise they are added to
                // a copy of the list passed in.
                if (onlyColumns == null)
                    onlyColumns = mSaveColumns;
                else
                {
                    onlyColumns = new ArrayList<>(onlyColumns);
                    onlyColumns.addAll(mSaveColumns);
                }
            }
            // The size before appending is the index the new operation gets.
            position = contentProviderOperations.size();  // Set the back reference to this position
            UserContentValues values = getContentValues(onlyColumns);
            ContentProviderOperation.Builder builder;
            // _id 0 marks an object not yet stored, so it is inserted and the provider assigns the
            // id. Any other value updates the row with that _id.
            if (_id == 0)
                builder = ContentProviderOperation.newInsert(UserColumns.CONTENT_URI).withValues(values.values());
            else
                builder = ContentProviderOperation.newUpdate(UserColumns.CONTENT_URI).withValues(values.values()).withSelection(UserColumns._ID + "=?", new String[] { String.valueOf(_id) });

            // If a backreference was applied, apply it
            if (backReferenceKey != null)
                builder.withValueBackReference(backReferenceKey, backReferenceId);

            contentProviderOperations.add(builder.build());

            currentOperations.put(this, position);
        }
        return position;
    }

    public ContentProviderResult save(ContentResolver resolver)
    {
        return save(resolver, null);
    }

    public ContentProviderResult save(ContentResolver resolver, List<String> onlySaveColumns)
    {
        // Runs before any values are read, so field changes it makes are part of the batch.
        onBeforeSave(resolver);

        // Create a batch of operations and give each inserted object an ID
        HashMap<DatabaseModel, Integer> offlineIds = new HashMap<>();
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        addAllContentOperations(offlineIds, operations, null, 0, onlySaveColumns);

        try
        {
            // The authority matches UserColumns.CONTENT_URI. Results come back in operation order,
            // so the indexes recorded in offlineIds address them.
            ContentProviderResult[] results = resolver.applyBatch("nl.vi.shared.db", operations);
            for (DatabaseModel model : offlineIds.keySet())
            {
                Integer resultIndex = offlineIds.get(model);
                // Only insert results carry a URI, so only inserted models get their new id here.
                if (results[resultIndex] != null && results[resultIndex].uri != null)
                    model.setDbId(ContentUris.parseId(results[resultIndex].uri));
            }
            // The batch started empty, so index 0 is this object's own operation.
            return results[0];
        }
        catch (RemoteException | OperationApplicationException e)
        {
            e.printStackTrace();
            // On failure no ids are written back and the caller gets null.
            return null;
        }
    }

    public void saveInBackground(ContentResolver resolver, AbstractSkeleton.SaveCallback saveCallback)
    {
        saveInBackground(resolver, null, saveCallback);
    }

    public void saveInBackground(final ContentResolver contentResolver, final List<String> onlySaveColumns, final AbstractSkeleton.SaveCallback callback)
    {
        // Looper.myLooper() is null on a thread without a looper, and building a Handler from it
        // fails, so passing a callback requires a calling thread with a looper.
        final Handler myHandler = callback == null ? null : new Handler(Looper.myLooper());
        DatabaseProvider.getDbHandler().post(new Runnable()
        {
            @Override
            public void run()
            {
                final ContentProviderResult result = save(contentResolver, onlySaveColumns);
                if (myHandler != null && callback != null)
                    myHandler.post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            callback.saved(result);  // Deliver the result on the calling thread
                        }
                    });
            }
        });
    }

    @Override
    public final UserContentValues getContentValues()
    {
        // Without save columns every column is included. The instance comes from a pool and is
        // handed to the caller.
        if (mSaveColumns == null)
            return UserContentValues.aquire(User.this);

        return UserContentValues.aquire(User.this, mSaveColumns);
    }

    public final UserContentValues getContentValues(List<String> onlySaveColumns)
    {
        return UserContentValues.aquire(User.this, onlySaveColumns);
    }

    @Override
    public final Uri getContentUri()
    {
        return UserColumns.CONTENT_URI;
    }

    @Override
    public final UserSelection newSelectionInstance()
    {
        return new UserSelection();
    }

    @Override
    public final UserSelection getUniqueSelection()
    {
        // A user is identified by its sub column, not by _id. If the values hold no sub,
        // getAsString yields null.
        return getUniqueSelection(getContentValues().values());
    }

    public final UserSelection getUniqueSelection(ContentValues contentValues)
    {
        UserSelection selection = new UserSelection();
        selection.sub(contentValues.getAsString(UserColumns.SUB));
        return selection;
    }

    /**
     * Get all users from the database.
     */
    public static List<User> getAll(ContentResolver resolver)
    {
        return getAll(resolver, 1);
    }

    /**
     * Get all users from the database.
     * @param resolver a contentResolver
     * @param options passed on to the cursor when reading the users
     * @return a list of Users
     */
    public static List<User> getAll(ContentResolver resolver, int options)
    {
        return getAll(resolver, options, null);
    }


    /**
     * Get all users from the database.
     */
    public static List<User> getAll(ContentResolver resolver, String orderBy)
    {
        return getAll(resolver, 1, orderBy);
    }


    /**
     * Get all users from the database.
     * @param resolver a contentResolver
     * @param options passed on to the cursor when reading the users
     * @param orderBy the orderBy of the sql query
     * @return a list of Users, or null if the query failed
     */
    public static List<User> getAll(ContentResolver resolver, int options, String orderBy)
    {
        UserCursor cursor = null;

        try
        {
            UserSelection where = new UserSelection();
            cursor = new UserCursor(resolver.query(UserColumns.CONTENT_URI, UserColumns.FULL_PROJECTION, where.sel(), where.args(), orderBy));
            return (cursor.getAll(resolver, false, options));
        }
        catch (Exception e)
        {
            // Any failure, including one while reading rows, yields null rather than a partial
            // list.
            e.printStackTrace();
            return null;
        }
        finally
        {
            if (cursor != null)
                cursor.close();
        }
    }

    /**
     * Get a user by the dbId
     * @return a User, or Null if the query didn't find any results
     */
    public static User getByDbId(ContentResolver resolver, long dbId)
    {
        return getByDbId(resolver, dbId, 1);
    }

    /**
     * Get a user by the dbId.
     * @param resolver a contentResolver
     * @param options passed on to the cursor when reading the user
     * @return a User, or Null if the query didn't find any results
     */
    public static User getByDbId(ContentResolver resolver, long dbId, int options)
    {
        UserSelection where = new UserSelection();
        where._id(dbId);
        UserCursor cursor = where.query(resolver, UserColumns.FULL_PROJECTION);
        try
        {
            // Only the first row is read. An empty cursor throws CursorIndexOutOfBoundsException,
            // which maps to null.
            return cursor.get(resolver, 0, options);
        }
        catch (CursorIndexOutOfBoundsException indexOutOfBoundsException)
        {
            return null;
        }
        finally
        {
            cursor.close();
        }
    }
}
