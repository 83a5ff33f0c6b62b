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

@SuppressWarnings("unused")
@JsonPathObject
public class Archive extends ArchiveSkeleton implements DatabaseModel {
    private final static String TAG = "Archive";

    /**
     * Columns that saves and getContentValues() are limited to; null means all columns.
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

    public static Archive fromJson(String json) {
        return GsonHelper.getInstance().fromJson(json, Archive.class);
    }

    public int addAllContentOperations(HashMap<DatabaseModel, Integer> hashMap, ArrayList<ContentProviderOperation> arrayList) {
        return addAllContentOperations(hashMap, arrayList, null, 0, null);
    }

    /**
     * Adds the content operation for this model to the list.
     * @param hashMap Hash map to track already added models
     * @param arrayList contentoperations array list
     * @param saveColumns columns to save, or null for all.
     * @return index of this content operation
     */
    @Override
    public int addAllContentOperations(HashMap<DatabaseModel, Integer> hashMap, ArrayList<ContentProviderOperation> arrayList, List<String> saveColumns) {
        return addAllContentOperations(hashMap, arrayList, null, 0, saveColumns);
    }

    /**
     * Adds the content operation for this model to the list.
     * @param hashMap Hash map to track already added models
     * @param arrayList contentoperations array list
     * @param backReferenceColumn column that receives a back reference, or null.
     * @param backReferenceValue index of the operation the back reference points to.
     * @param saveColumns columns to save, or null for all.
     * @return index of this content operation
     */
    public int addAllContentOperations(HashMap<DatabaseModel, Integer> hashMap, ArrayList<ContentProviderOperation> arrayList, String backReferenceColumn, int backReferenceValue, List<String> saveColumns) {
        // The map holds each model's index in the batch, so a model reached more than once gets
        // only one operation.
        Integer operationIndex = hashMap.get(this);

        if (operationIndex == null) {
            if (this.mSaveColumns != null) {
                if (saveColumns == null) {
                    saveColumns = this.mSaveColumns;
                } else {
                    // A copy of the caller's list is extended, so that list is left as it is.
                    saveColumns = new ArrayList<>(saveColumns);
                    saveColumns.addAll(this.mSaveColumns);
                }
            }
            // Read before the add, so it equals this operation's position in the batch.
            operationIndex = arrayList.size();

            ArchiveContentValues contentValues = getContentValues(saveColumns);

            // An _id of 0 means the row is not stored yet and is inserted. Any other value updates
            // the row whose _id matches.
            if (_id == 0) {
                ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(ArchiveColumns.CONTENT_URI).withValues(contentValues.values());
                if (backReferenceColumn != null) {
                    // When the batch runs, this column is set from the result of operation number
                    // backReferenceValue.
                    builder.withValueBackReference(backReferenceColumn, backReferenceValue);
                }
                arrayList.add(builder.build());
            } else {
                ContentProviderOperation.Builder builder = ContentProviderOperation.newUpdate(ArchiveColumns.CONTENT_URI).withValues(contentValues.values()).withSelection(ArchiveColumns._ID + "=?", new String[]{String.valueOf(_id)});
                if (backReferenceColumn != null) {
                    builder.withValueBackReference(backReferenceColumn, backReferenceValue);
                }
                arrayList.add(builder.build());
            }

            hashMap.put(this, operationIndex);
        }
        return operationIndex;
    }

    public ContentProviderResult save(ContentResolver contentResolver) {
        return save(contentResolver, null);
    }

    /**
     * Saves This model and all nested models to the database. Needs to be called from a non-UI thread
     * @return the content provider result of this save operation.
     */
    public ContentProviderResult save(ContentResolver contentResolver, List<String> saveColumns) {
        // Runs before any operation is built, so values it changes are included in the save.
        onBeforeSave(contentResolver);

        HashMap<DatabaseModel, Integer> map = new HashMap<DatabaseModel, Integer>();
        ArrayList<ContentProviderOperation> contentOperations = new ArrayList<ContentProviderOperation>();
        // Starts from an empty list, so this model's operation is always at index 0.
        addAllContentOperations(map, contentOperations, null, 0, saveColumns);

        try {
            // All operations run as one batch under the same authority that
            // ArchiveColumns.CONTENT_URI uses.
            ContentProviderResult[] contentProviderResult = contentResolver.applyBatch("nl.vi.shared.db", contentOperations);

            // An insert result carries a uri whose last segment is the new row id. Update results
            // have no uri, so those models keep their id.
            for (DatabaseModel model : map.keySet()) {
                Integer index = map.get(model);
                if (contentProviderResult[index] != null && contentProviderResult[index].uri != null) {
                    model.setDbId(ContentUris.parseId(contentProviderResult[index].uri));
                }
            }
            // Index 0 is this model's own operation.
            return contentProviderResult[0];
        } catch (RemoteException e) {
            e.printStackTrace();
            // Both batch failures return null, so callers and save callbacks must handle null.
            return null;
        } catch (OperationApplicationException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Saves This model and all nested models to the database on the database thread.
     * The callback runs on the calling thread's looper.
     */
    public void saveInBackground(final ContentResolver contentResolver, AbstractSkeleton.SaveCallback saveCallback) {
        saveInBackground(contentResolver, null, saveCallback);
    }

    /**
     * Saves This model and all nested models to the database on the database thread.
     * The callback runs on the calling thread's looper.
     * @param saveColumns A list of columnns to save.
     */
    public void saveInBackground(final ContentResolver contentResolver, final List<String> saveColumns, final AbstractSkeleton.SaveCallback saveCallback) {
        // Created on the caller's thread before posting. When a callback is given, that thread
        // must have a Looper.
        final Handler myHandler = saveCallback == null ? null : new Handler(Looper.myLooper());
        DatabaseProvider.getDbHandler().post(new Runnable() {
            @Override
            public void run() {
                // Runs on the database handler's thread. The result, possibly null, is then posted
                // back to the caller's looper.
                final ContentProviderResult result = save(contentResolver, saveColumns);
                if (myHandler != null && saveCallback != null) {
                    myHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            saveCallback.saved(result);
                        }
                    });
                }
            }
        });
    }

    @Override
    public final ArchiveContentValues getContentValues() {
        // When mSaveColumns is set, only those columns are included.
        return mSaveColumns == null ? ArchiveContentValues.aquire(this) : ArchiveContentValues.aquire(this, mSaveColumns);
    }

    public final ArchiveContentValues getContentValues(List<String> saveColumns) {
        return ArchiveContentValues.aquire(this, saveColumns);
    }
    @Override
    public final Uri getContentUri() {
        return ArchiveColumns.CONTENT_URI;
    }
	@Override
	public final ArchiveSelection newSelectionInstance() {
		return new ArchiveSelection();
	}
    @Override
    public final ArchiveSelection getUniqueSelection() {
        // Builds the full set of values only to read ID from it.
        return getUniqueSelection(getContentValues().values());
    }
    
    public final ArchiveSelection getUniqueSelection(ContentValues contentValues) {
        ArchiveSelection selection = new ArchiveSelection();
        // Uniqueness is based on the id column, not the local _id.
        selection.id(contentValues.getAsString(ArchiveColumns.ID));
        return selection;
    }
    
    public static List<Archive> getAll(ContentResolver contentResolver) {
        return getAll(contentResolver, 1);
    }
    
    /**
     * Queries the database for all archive rows. Needs to be called from non-UI thread.
     * @param relationDepth depth of nested objects to load.
     * @return List<Archive> containing all rows.
     */
    public static List<Archive> getAll(ContentResolver contentResolver, int relationDepth) {
        return getAll(contentResolver, relationDepth, null);
    }

    /**
     * Queries the database for all archive rows. Needs to be called from non-UI thread.
     * @param sortOrder Sort order to apply to the query
     * @return List<Archive> containing all rows.
     */
    public static List<Archive> getAll(ContentResolver contentResolver, String sortOrder) {
        return getAll(contentResolver, 1, sortOrder);
    }
    /**
     * Queries the database for all archive rows. Needs to be called from non-UI thread.
     * @param relationDepth depth of nested objects to load.
     * @param sortOrder Sort order to apply to the query
     * @return List<Archive> containing all rows, or null on error.
     */
    public static List<Archive> getAll(ContentResolver contentResolver,  int relationDepth, String sortOrder) {
        ArchiveCursor cur = null;
        try {
            ArchiveSelection archiveSel = new ArchiveSelection();
            cur = new ArchiveCursor(
                contentResolver.query(
                ArchiveColumns.CONTENT_URI,
                    ArchiveColumns.FULL_PROJECTION,
                    archiveSel.sel(),
                    archiveSel.args(),
                    sortOrder));
            // Any exception gives null rather than an empty list. The cursor is closed in every
            // case.
            return cur.getAll(contentResolver, false, relationDepth);
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (cur != null) {
                cur.close();
            }
        }
    }
    
    /**
     * Queries the database for a row with id = dbId. Needs to be called from non-UI thread.
     * @param dbId database Id of the row to be queried.
     * @return the Archive model that was found or null.
     */
	public static Archive getByDbId(ContentResolver contentResolver, long dbId) {
		return getByDbId(contentResolver, dbId, 1);
	}
	
	/**
     * Queries the database for a row with id = dbId. Needs to be called from non-UI thread.
     * @param dbId database Id of the row to be queried.
     * @param relationDepth depth of nested objects to load.
     * @return the Archive model that was found or null.
     */
	public static Archive getByDbId(ContentResolver contentResolver, long dbId, int relationDepth) {
	    ArchiveSelection selection = new ArchiveSelection();
        selection._id(dbId);
        ArchiveCursor cursor = selection.query(contentResolver, ArchiveColumns.FULL_PROJECTION);
        try {
            // Takes the first row. If no row matches, CursorIndexOutOfBoundsException is mapped to
            // null. The cursor is always closed.
            return cursor.get(contentResolver, 0, relationDepth);
        } catch (CursorIndexOutOfBoundsException e) {
            return null;
        } finally {
            cursor.close();
        }
    }
}
