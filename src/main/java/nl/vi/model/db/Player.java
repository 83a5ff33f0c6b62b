/*
 * Represents one row of the player table and persists it through the content provider. For writes,
 * addAllContentOperations turns the instance into one insert or update operation, and
 * operationsMap records each model's position in the batch. save applies that batch and copies new
 * row ids back from the result URIs. saveInBackground runs save on the database handler thread and
 * posts the callback back to the caller's looper. The static getAll and getByDbId methods read
 * rows back through PlayerSelection and PlayerCursor.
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
 * A row in the {@code player} table.
 */
@JsonPathObject
public class Player extends PlayerSkeleton implements DatabaseModel {
    private static final String TAG = "Player";

    /**
     * When non-null, this list limits which columns getContentValues writes, and
     * addAllContentOperations adds it to any list the caller passes.
     */
    private List<String> mSaveColumns;

    @Override
    public void setSaveColumns(List<String> saveColumns) {mSaveColumns = saveColumns;}

    public List<String> getSaveColumns() {return mSaveColumns;}

    public String toJson() {
        return GsonHelper.getInstance().toJson(this);
    }

    public static Player fromJson(String json) {
        return GsonHelper.getInstance().fromJson(json, Player.class);
    }

    public int addAllContentOperations(HashMap<DatabaseModel, Integer> operationsMap,
    		ArrayList<ContentProviderOperation> operations) {
    	return addAllContentOperations(operationsMap, operations, null, 0, null);
    }
    
    @Override
    public int addAllContentOperations(HashMap<DatabaseModel, Integer> operationsMap,
                                       ArrayList<ContentProviderOperation> operations, List<String> saveColumns) {
        return addAllContentOperations(operationsMap, operations, null, 0, saveColumns);
    }

    public int addAllContentOperations(HashMap<DatabaseModel, Integer> operationsMap,
    		ArrayList<ContentProviderOperation> operations, String backRefKey, int backRefValue, List<String> saveColumns) {
        // The map makes the method idempotent per model: a model that is already queued returns
        // its earlier index and adds no second operation.
        Integer saveIndex = operationsMap.get(this);

        if (saveIndex == null) {

            // The instance's own save columns are added to a copy of the caller's list, so that
            // list is left as it is.
            if (this.mSaveColumns != null) {
                // With no caller list, the instance's own list is used as is, without a copy.
                if (saveColumns == null) saveColumns = mSaveColumns;
                else {
                    saveColumns = new ArrayList<>(saveColumns);
                    saveColumns.addAll(mSaveColumns);
                }
            }

            // The index is read before the add, so it equals this operation's position in the
            // batch and therefore its position in applyBatch's result array.
            saveIndex = operations.size();
            PlayerContentValues contentValues = getContentValues(saveColumns);

            ContentProviderOperation.Builder op;

            // An _id of 0 marks a row not yet stored, so it is inserted; any other value updates
            // the existing row selected by its _ID.
            if (_id == 0) {
                op = ContentProviderOperation.newInsert(PlayerColumns.CONTENT_URI).withValues(contentValues.values());
            }
            else {
                op = ContentProviderOperation.newUpdate(PlayerColumns.CONTENT_URI).withValues(contentValues.values()).withSelection(PlayerColumns._ID + "=?", new String[]{String.valueOf(_id)});
            }

            // The column named by backRefKey takes its value from the result of the operation at
            // index backRefValue in the same batch, such as the id of a row inserted earlier.
            if (backRefKey != null) op.withValueBackReference(backRefKey, backRefValue);

            operations.add(op.build());
            operationsMap.put(this, saveIndex);
        }

        return saveIndex;
    }
    
    public ContentProviderResult save(ContentResolver contentResolver) {
    	return save(contentResolver, null);
    }

    public ContentProviderResult save(ContentResolver contentResolver, List<String> saveColumns) {
    	// This hook runs before any operation is built.
    	onBeforeSave(contentResolver);

    	// A fresh map and list ensure the batch holds only this save's operations.
    	HashMap<DatabaseModel, Integer> operationsMap = new HashMap<>();
        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        
        addAllContentOperations(operationsMap, operations, null, 0, saveColumns);
        
        try {
            // The authority passed here is the same one used in PlayerColumns.CONTENT_URI.
            ContentProviderResult[] results = contentResolver.applyBatch("nl.vi.shared.db", operations);
            
            for(DatabaseModel model : operationsMap.keySet()) {
            	int saveIndex = operationsMap.get(model);
            	// Only results that carry a URI, as inserts do, give a new id; parseId reads it
            	// from the last path segment, so models that were updated keep their id.
            	if(results[saveIndex] != null && results[saveIndex].uri != null) {
            		model.setDbId(ContentUris.parseId(results[saveIndex].uri));
            	}
            }
            
            // The map and list started empty, so this instance's operation went in at index 0.
            return results[0];
        }
        catch (RemoteException | OperationApplicationException e) {
            // On failure no ids are written back and null is returned.
            e.printStackTrace();
        }
        
        return null;
    }

    public void saveInBackground(final ContentResolver contentResolver, final AbstractSkeleton.SaveCallback callback) {
    	saveInBackground(contentResolver, null, callback);
    }
    
    public void saveInBackground(final ContentResolver contentResolver, final List<String> saveColumns, final AbstractSkeleton.SaveCallback callback) {
    	// The handler is bound to the calling thread's looper, so the callback runs on that
    	// thread; a caller that passes a callback must therefore be on a thread with a Looper.
    	final Handler myHandler = (callback == null) ? null : new Handler(Looper.myLooper());
    	DatabaseProvider.getDbHandler().post(new Runnable() {
			@Override
			public void run() {
				// This runs on the database handler thread, and a null result from a failed save
				// is still passed to the callback.
				final ContentProviderResult result = save(contentResolver, saveColumns);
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
    public final PlayerContentValues getContentValues() {
        // With no save columns set, aquire builds values for the whole row; otherwise only the
        // listed columns are included.
        if(mSaveColumns == null) return PlayerContentValues.aquire(this);
        else return PlayerContentValues.aquire(this, mSaveColumns);
    }

    public final PlayerContentValues getContentValues(List<String> saveColumns) {
        return PlayerContentValues.aquire(this, saveColumns);
    }

    @Override
    public final Uri getContentUri() {
        return PlayerColumns.CONTENT_URI;
    }
    
    @Override
    public final PlayerSelection newSelectionInstance() {
    	return new PlayerSelection();
    }

    /**
     * @return an unique selection for this instance.
     */
    @Override
    public final PlayerSelection getUniqueSelection() {
    	// The selection is built from the values this instance would save right now.
    	return getUniqueSelection(getContentValues().values());
    }

    /**
     * @return an unique selection for the given ContentValues based on this instance.
     */
    public final PlayerSelection getUniqueSelection(ContentValues values) {
    	PlayerSelection selection = new PlayerSelection();
        // Matching uses the id column, not the _id row key; if the values lack ID, getAsString
        // yields null.
        selection.id(values.getAsString(PlayerColumns.ID));
        return selection;
    }
    
    public static List<Player> getAll(ContentResolver contentResolver) {
        // The default nesting depth is 1.
        return getAll(contentResolver, 1);
    }

    public static List<Player> getAll(ContentResolver contentResolver, final int nestingDepth) {
        return getAll(contentResolver, nestingDepth, null);
    }

    public static List<Player> getAll(ContentResolver contentResolver, String order) {
        return getAll(contentResolver, 1, order);
    }

    public static List<Player> getAll(ContentResolver contentResolver, final int nestingDepth, String order){
        PlayerCursor c = null;
        try{
            PlayerSelection selection = new PlayerSelection();
            // The selection has no conditions added, and order may be null.
            c = new PlayerCursor(contentResolver.query(PlayerColumns.CONTENT_URI, PlayerColumns.FULL_PROJECTION, selection.sel(), selection.args(), order));
            return c.getAll(contentResolver, false, nestingDepth);
        }
        catch (Exception e){
            // Any exception during the query or read yields null rather than a list; the finally
            // block still closes the cursor.
            e.printStackTrace();
        }
        finally {
            if(c != null) c.close();
        }
        return null;
    }

    public static Player getByDbId(final ContentResolver contentResolver, final long dbId) {
        return Player.getByDbId(contentResolver, dbId, 1);
    }

    public static Player getByDbId(final ContentResolver contentResolver, final long dbId, final int nestingDepth) {
        final PlayerSelection selection = new PlayerSelection();
        selection._id(dbId);
        PlayerCursor c = selection.query(contentResolver, PlayerColumns.FULL_PROJECTION);
        try {
            // If reading position 0 throws CursorIndexOutOfBoundsException, as it does when no row
            // matches, null is returned.
            return c.get(contentResolver, 0, nestingDepth);
        }
        catch(CursorIndexOutOfBoundsException e) {
            return null;
        }
        finally {
            c.close();
        }
    }

}
