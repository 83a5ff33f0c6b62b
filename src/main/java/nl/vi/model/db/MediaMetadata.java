/*
 * Saves and loads media metadata rows, each an id and a length, through Android's content
 * provider. Saving builds a batch of ContentProviderOperations: addAllContentOperations queues one
 * insert or update per model and records its index in a shared savedModels map. save then applies
 * the batch and copies generated row ids back onto the models, and saveInBackground runs save on
 * the database handler's thread. Loading queries CONTENT_URI with the full projection and turns
 * rows into objects through MediaMetadataCursor. mSaveColumns limits which columns a save writes.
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
 * Database model whose JSON form goes through GsonHelper and whose rows live at
 * MediaMetadataColumns.CONTENT_URI.
 */
@JsonPathObject
public class MediaMetadata extends MediaMetadataSkeleton implements DatabaseModel
{
    private static final String TAG = "MediaMetadata";

    /**
     * Null means every column is written, with _id only when nonzero; otherwise only the listed
     * column names are written, merged with any list a caller passes to addAllContentOperations.
     */
    private List<String> mSaveColumns;

    @Override
    public void setSaveColumns(List<String> saveColumns)
    {
        mSaveColumns = saveColumns;
    }

    public List<String> getSaveColumns()
    {
        return mSaveColumns;
    }

    public String toJson()
    {
        return GsonHelper.getInstance().toJson(this);
    }

    public static MediaMetadata fromJson(String json)
    {
        return GsonHelper.getInstance().fromJson(json, MediaMetadata.class);
    }

    /**
     * Queues this model with no back reference, so only mSaveColumns limits the columns.
     */
    public int addAllContentOperations(HashMap<DatabaseModel, Integer> savedModels, ArrayList<ContentProviderOperation> contentProviderOperations) {
        return addAllContentOperations(savedModels, contentProviderOperations, null, 0, null);
    }

    @Override
    public int addAllContentOperations(HashMap<DatabaseModel, Integer> savedModels, ArrayList<ContentProviderOperation> contentProviderOperations, List<String> savedColumns)
    {
        return addAllContentOperations(savedModels, contentProviderOperations, null, 0, savedColumns);
    }

    /**
     * Returns the index of this model's operation in contentProviderOperations. If savedModels
     * already holds this model, nothing is queued and the stored index is returned, so a model
     * reached twice is written once. Example: with 3 operations already queued, this model's
     * operation becomes index 3, 3 is stored and returned, and a second call with the same map
     * returns 3 again.
     */
    public int addAllContentOperations(HashMap<DatabaseModel, Integer> savedModels, ArrayList<ContentProviderOperation> contentProviderOperations, String backRefKey, int backRefIndex, List<String> columns)
    {
        Integer ret = savedModels.get(this);
        if(ret == null)
        {
            List<String> saveColumns = mSaveColumns;

            if(saveColumns != null)
            {
                // With no caller list, mSaveColumns is used as is. Otherwise mSaveColumns is
                // appended to a copy of the caller's list, so that list is left as it is.
                if(columns == null)
                    columns = saveColumns;
                else
                {
                    columns = new ArrayList<>(columns);
                    columns.addAll(saveColumns);
                }
            }

            // Taken before the add, so it equals the index the new operation will get.
            ret = Integer.valueOf(contentProviderOperations.size());
            ContentProviderOperation.Builder b;
            MediaMetadataContentValues cv = getContentValues(columns);

            // An _id of 0 marks a row not yet stored, so it is inserted; otherwise the row with
            // that _ID is updated.
            if(_id == 0)
                b = ContentProviderOperation.newInsert(MediaMetadataColumns.CONTENT_URI).withValues(cv.values());
            else
                b = ContentProviderOperation.newUpdate(MediaMetadataColumns.CONTENT_URI).withValues(cv.values()).withSelection(MediaMetadataColumns._ID + "=?", new String[]{String.valueOf(_id)});

            // At apply time the backRefKey column is filled from the result of the operation at
            // backRefIndex in the same batch.
            if(backRefKey != null)
                b.withValueBackReference(backRefKey, backRefIndex);

            contentProviderOperations.add(b.build());
            savedModels.put(this, ret);
        }

        return ret;
    }

    public ContentProviderResult save(ContentResolver resolver, List<String> columns)
    {
        // Runs before the operations are built, so changes it makes to the fields are saved.
        onBeforeSave(resolver);

        HashMap<DatabaseModel, Integer> savedModels = new HashMap<>();
        ArrayList<ContentProviderOperation> contentProviderOperations = new ArrayList<>();

        // The map and list start empty, so this model's operation is always index 0, which is why
        // res[0] is returned.
        addAllContentOperations(savedModels, contentProviderOperations, null, 0, columns);

        try
        {
            // The authority matches the one in CONTENT_URI, and the result array runs parallel to
            // the operation list.
            ContentProviderResult[] res = resolver.applyBatch("nl.vi.shared.db", contentProviderOperations);
            // Each queued model reads the result at its recorded index. Insert results carry the
            // new row's uri, whose trailing id becomes the model's db id; results without a uri
            // leave the id unchanged.
            for(DatabaseModel model : savedModels.keySet())
            {
                int i = savedModels.get(model);
                if( res[i] != null && res[i].uri != null )
                    model.setDbId(ContentUris.parseId(res[i].uri));
            }
            return res[0];
        }
        catch (RemoteException | OperationApplicationException e)
        {
            // On failure the stack trace is printed, null is returned and no model ids change.
            e.printStackTrace();
            return null;
        }
    }

    public ContentProviderResult save(ContentResolver resolver)
    {
        return save(resolver, null);
    }


    public void saveInBackground(ContentResolver contentResolver, final AbstractSkeleton.SaveCallback callback)
    {
        saveInBackground(contentResolver, null, callback);
    }

    public void saveInBackground(final ContentResolver contentResolver, final List<String> columns, final AbstractSkeleton.SaveCallback callback)
    {
        // The handler binds to the calling thread's Looper, so a thread that passes a callback
        // must have one; the callback then runs on that thread.
        final Handler handler = (callback == null) ? null : new Handler(Looper.myLooper());

        // Save on the database thread, then report the result on the calling thread
        DatabaseProvider.getDbHandler().post(new Runnable()
        {
            @Override
            public void run()
            {
                // Runs on the database handler's thread, not the caller's.
                final ContentProviderResult result = save(contentResolver, columns);

                if(handler != null && callback != null)
                {
                    handler.post(new Runnable()
                    {
                        @Override
                        public void run()
                        {
                            callback.saved(result);
                        }
                    });
                }
            }
        });
    }

    @Override
    public final MediaMetadataContentValues getContentValues()
    {
        // Uses mSaveColumns when set, otherwise every column.
        if(mSaveColumns == null)
            return MediaMetadataContentValues.aquire(this);
        else
            return MediaMetadataContentValues.aquire(this, mSaveColumns);
    }

    public final MediaMetadataContentValues getContentValues(final List<String> columns)
    {
        return MediaMetadataContentValues.aquire(this, columns);
    }

    @Override
    public final Uri getContentUri()
    {
        return MediaMetadataColumns.CONTENT_URI;
    }

    @Override
    public final MediaMetadataSelection newSelectionInstance()
    {
        return new MediaMetadataSelection();
    }

    @Override
    public final MediaMetadataSelection getUniqueSelection()
    {
        final MediaMetadataContentValues values = getContentValues();
        return getUniqueSelection(values.values());
    }

    public final MediaMetadataSelection getUniqueSelection(final ContentValues values)
    {
        final MediaMetadataSelection selection = new MediaMetadataSelection();

        return selection;
    }

    public static List<MediaMetadata> getAll(final ContentResolver resolver)
    {
        // Depth defaults to 1 and the order to the provider's default.
        return getAll(resolver, 1);
    }

    public static List<MediaMetadata> getAll(final ContentResolver resolver, final int depth)
    {
        return getAll(resolver, depth, null);
    }

    public static List<MediaMetadata> getAll(final ContentResolver resolver, final String sortOrder)
    {
        return getAll(resolver, 1, sortOrder);
    }

    /**
     * Queries with an empty selection, so every row is read. Any exception is printed and null is
     * returned, while an empty table gives an empty list; the cursor is closed either way.
     */
    public static List<MediaMetadata> getAll(final ContentResolver resolver, final int depth, final String sortOrder)
    {
        List<MediaMetadata> ret = null;

        MediaMetadataCursor c = null;
        try
        {
            MediaMetadataSelection s = new MediaMetadataSelection();
            c = new MediaMetadataCursor(resolver.query(MediaMetadataColumns.CONTENT_URI, MediaMetadataColumns.FULL_PROJECTION, s.sel(), s.args(), sortOrder));
            ret = c.getAll(resolver, false, depth);
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        finally
        {
            if(c != null)
                c.close();
        }

        return ret;
    }

    public static MediaMetadata getByDbId(final ContentResolver resolver, long dbId)
    {
        return getByDbId(resolver, dbId, 1);
    }

    /**
     * Filters on _id and reads the first row; when no row matches, null is returned.
     */
    public static MediaMetadata getByDbId(final ContentResolver resolver, final long dbId, final int depth)
    {
        final MediaMetadata ret;

        MediaMetadataSelection selection = new MediaMetadataSelection();
        selection._id(dbId);

        MediaMetadataCursor c = selection.query(resolver, MediaMetadataColumns.FULL_PROJECTION);

        try
        {
            ret = c.get(resolver, 0, depth);
        }
        catch (CursorIndexOutOfBoundsException e)
        {
            return null;
        }
        finally
        {
            c.close();
        }

        return ret;
    }
}
