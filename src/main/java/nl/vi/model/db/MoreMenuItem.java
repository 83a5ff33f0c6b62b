/*
 * Persists a MoreMenuItem through the shared content provider and loads items back from it. save
 * calls addAllContentOperations to build one insert or update operation, applies it as a batch,
 * and copies any generated row id back into the model. saveInBackground runs the same save on the
 * database handler thread and posts the result to the caller's looper. mSaveColumns, when set,
 * limits which columns get written. getAll and getByDbId query the item table through
 * MoreMenuItemSelection and MoreMenuItemCursor.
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
import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

import nl.fenralix.datalayerlib.base.AbstractSkeleton;
import nl.fenralix.datalayerlib.database.base.DatabaseModel;
import nl.fenralix.datalayerlib.json.annotations.JsonPathObject;
import nl.vi.shared.db.DatabaseProvider;
import nl.vi.shared.db.helpers.GsonHelper;

@JsonPathObject
public class MoreMenuItem extends MoreMenuItemSkeleton implements DatabaseModel {

    private static final String TAG = "MoreMenuItem";
    /**
     * A null value means every column is written.
     */
    private List<String> mSaveColumns;

    @Override
    public void setSaveColumns(List<String> saveColumns) {
        this.mSaveColumns = saveColumns;
    }

    public List<String> getSaveColumns() {
        return mSaveColumns;
    }


    public String toJson() {
        return GsonHelper.getInstance().toJson(this);
    }

    public static MoreMenuItem fromJson(String json) {
        return GsonHelper.getInstance().fromJson(json, MoreMenuItem.class);
    }

    public int addAllContentOperations(HashMap<DatabaseModel, Integer> models, ArrayList<ContentProviderOperation> operations) {
        return addAllContentOperations(models, operations, null, 0, null);
    }

    @Override
    public int addAllContentOperations(HashMap<DatabaseModel, Integer> models, ArrayList<ContentProviderOperation> operations, List<String> saveColumns) {
        return addAllContentOperations(models, operations, null, 0, saveColumns);
    }
    
    /**
     * models makes sure each model yields only one operation. The return value is its index in
     * operations, for use as a back reference. A non-null mSaveColumns is appended to a copy of a
     * caller-supplied saveColumns list, so that list is left as it is.
     */
    public int addAllContentOperations(HashMap<DatabaseModel, Integer> models, ArrayList<ContentProviderOperation> operations, String backref_field, int backref_index, List<String> saveColumns) {
        // models maps each model already added to its operation's index, so a model reached twice
        // gets only one operation.
        Integer operationIndex = models.get(this);
        if (operationIndex == null) {
            if(mSaveColumns != null) {
                if(saveColumns == null) {
                    saveColumns = mSaveColumns;
                }else{
                    // Copying first keeps mSaveColumns from being appended to the caller's list.
                    saveColumns = new ArrayList<>(saveColumns);
                    saveColumns.addAll(mSaveColumns);
                }
            }
            // The index is taken before the add, so it is this operation's position, for example 0
            // for the first operation of a fresh batch.
            operationIndex = operations.size();
            MoreMenuItemContentValues values = getContentValues(saveColumns);
            ContentProviderOperation.Builder insert;
            // An _id of 0 means the row does not exist yet and is inserted. Otherwise the row is
            // updated, with "_id=?" bound to the id as a string.
            if (_id == 0) {
                insert = ContentProviderOperation.newInsert(MoreMenuItemColumns.CONTENT_URI).withValues(values.values());
            }else{
                insert = ContentProviderOperation.newUpdate(MoreMenuItemColumns.CONTENT_URI).withValues(values.values()).withSelection(MoreMenuItemColumns._ID+"=?", new String[]{String.valueOf(_id)});
            }
            if (backref_field != null) {
                // Fills backref_field from the result of the earlier operation at backref_index,
                // such as a parent row's newly inserted id.
                insert.withValueBackReference(backref_field, backref_index);
            }

            operations.add(insert.build());
            models.put(this, operationIndex);
        }
        return operationIndex;
    }

    public ContentProviderResult save(ContentResolver contentResolver) {
        return save(contentResolver, null);
    }

    public ContentProviderResult save(ContentResolver contentResolver, List<String> saveColumns) {
        // onBeforeSave runs before any values are read for the operations.
        onBeforeSave(contentResolver);
        HashMap<DatabaseModel, Integer> models = new HashMap<DatabaseModel, Integer>();
        ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();
        addAllContentOperations(models, operations, null, 0, saveColumns);
        try {
            ContentProviderResult[] results = contentResolver.applyBatch("nl.vi.shared.db", operations);
            Set<DatabaseModel> databaseModels = models.keySet();
            for (DatabaseModel model: databaseModels) {
                int resultId = models.get(model);
                // Only results that carry a URI, which inserts do, provide a new id. Models whose
                // operation has no result URI keep their current id.
                if (results[resultId]!=null && results[resultId].uri != null) {
                    model.setDbId(ContentUris.parseId(results[resultId].uri));
                }
            }
            // This model was added first to an empty list, so its result is always at index 0.
            return results[0];
        } catch (RemoteException e) {
            Log.e(TAG, "applyBatch failed", e);
        } catch (OperationApplicationException e) {
            Log.e(TAG, "applyBatch failed", e);
        }
        // Both failure types are logged, and the caller gets null.
        return null;
    }

    public void saveInBackground(final ContentResolver contentResolver, final AbstractSkeleton.SaveCallback callback) {
        saveInBackground(contentResolver, (List<String>)null, callback);
    }

    public void saveInBackground(final ContentResolver contentResolver, final List<String> saveColumns, final AbstractSkeleton.SaveCallback callback) {
        final Handler myHandler;
        if (callback == null) {
            myHandler = null;
        } else {
            // When a callback is given, the calling thread must have a Looper, since the callback
            // is posted back to it.
            myHandler = new Handler(Looper.myLooper());
        }
        DatabaseProvider.getDbHandler().post(new Runnable() {
            @Override
            public void run() {
                // Runs on the database handler's thread, so the caller's thread does not wait for
                // the batch.
                final ContentProviderResult result = save(contentResolver, saveColumns);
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

    @Override
    public final MoreMenuItemContentValues getContentValues() {
        if(mSaveColumns == null) {
            // Returns a pooled instance, limited to mSaveColumns when that is set.
            return MoreMenuItemContentValues.aquire(this);
        }else{
            return MoreMenuItemContentValues.aquire(this, mSaveColumns);
        }
    }

    public final MoreMenuItemContentValues getContentValues(List<String> saveColumns) {
        return MoreMenuItemContentValues.aquire(this, saveColumns);
    }
    
    @Override
    public final Uri getContentUri() {
        return MoreMenuItemColumns.CONTENT_URI;
    }

    @Override
    public final MoreMenuItemSelection newSelectionInstance() {
        return new MoreMenuItemSelection();
    }

    @Override
    public final MoreMenuItemSelection getUniqueSelection() {
        return getUniqueSelection(getContentValues().values());
    }

    public final MoreMenuItemSelection getUniqueSelection(ContentValues contentValues) {
        // Returns a selection with no conditions, whatever values are passed in.
        return new MoreMenuItemSelection();
    }

    public static List<MoreMenuItem> getAll(ContentResolver cr) {
        return getAll(cr, 1);
    }

    public static List<MoreMenuItem> getAll(ContentResolver cr, int level) {
        return getAll(cr, level, null);
    }

    public static List<MoreMenuItem> getAll(ContentResolver cr, String orderBy) {
        return getAll(cr, 1, orderBy);
    }

    public static List<MoreMenuItem> getAll(ContentResolver cr, int level, String orderBy) {
        MoreMenuItemCursor cursor = null;
        try {
            MoreMenuItemSelection selection = new MoreMenuItemSelection();
            cursor = new MoreMenuItemCursor(cr.query(MoreMenuItemColumns.CONTENT_URI, MoreMenuItemColumns.FULL_PROJECTION, selection.sel(), selection.args(), orderBy));
            // closeAfterwards is false because the finally block closes the cursor on every path.
            return cursor.getAll(cr, false, level);
        } catch (Exception e) {
            // Any failure, including a null cursor from the query, is printed, and the method
            // returns null.
            e.printStackTrace();
        } finally {
            if(cursor != null){
                cursor.close();
            }
        }
        return null;
    }

    public static MoreMenuItem getByDbId(ContentResolver cr, long dbId) {
        return getByDbId(cr, dbId, 1);
    }

    public static MoreMenuItem getByDbId(ContentResolver cr, long dbId, int level) {
        MoreMenuItemSelection selection = new MoreMenuItemSelection();
        selection._id(dbId);
        MoreMenuItemCursor cursor = selection.query(cr, MoreMenuItemColumns.FULL_PROJECTION);
        try{
            // If reading position 0 throws CursorIndexOutOfBoundsException, null is returned; the
            // cursor is closed either way.
            return cursor.get(cr, 0, level);
        }catch(CursorIndexOutOfBoundsException e){
            //catch if index is out of bounds.
        }finally{
            cursor.close();
        }
        return null;
    }
}
