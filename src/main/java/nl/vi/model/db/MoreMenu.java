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
 * This model stores the menu structure
 */

@JsonPathObject
public class MoreMenu extends MoreMenuSkeleton implements DatabaseModel{

    private static final String TAG = "MoreMenu";
    /**
     * Columns to write on save; null writes every set value. getContentValues() applies this list,
     * and addAllContentOperations merges it into the list it is given.
     */
    private List<String> mSaveColumns;

    @Override
    public void setSaveColumns(List<String> columns) {
        this.mSaveColumns = columns;
    }

    public List<String> getSaveColumns() {
        return this.mSaveColumns;
    }

    /**
     * Serializes the objects into a json string
     * @return The serialized json string
     */
    public String toJson() {
        return GsonHelper.getInstance().toJson(this);
    }

    /**
    * Gets a MoreMenu filled with the parsed json string
    * @param json The serialized json string
    * @return A fully initialized MoreMenu object
    */
    public static MoreMenu fromJson(String json) {
        return GsonHelper.getInstance().fromJson(json, MoreMenu.class);
    }

    /**
    * Adds a {@link android.content.ContentProviderOperation} for this MoreMenu to the {@param operations} list.
    *
    * A {@link java.util.HashMap} is passed to check if this MoreMenu is already added to the save list.
    * If it has been added this method doesn't do anything.
    * @param alreadyAddedList The map which keeps track of the already added objects.
    * @param operations The list of ContentProviderOperations.
    * @return Returns the index of the inserted ContentProviderOperation for this MoreMenu.
    */
    public int addAllContentOperations(HashMap<DatabaseModel, Integer> alreadyAddedList,
                                       ArrayList<ContentProviderOperation> operations) {
        return addAllContentOperations(alreadyAddedList, operations, null, 0, null);
    }

    /**
     * Adds a {@link android.content.ContentProviderOperation} for this MoreMenu to the {@param operations} list.
     *
     * A {@link java.util.HashMap} is passed to check if this MoreMenu is already added to the save list.
     * If it has been added this method doesn't do anything.
     * @param alreadyAddedList The map which keeps track of the already added objects.
     * @param operations The list of ContentProviderOperations.
     * @param columns The columns to include in the save list; null includes all set values.
     * @return Returns the index of the inserted ContentProviderOperation for this MoreMenu.
     */
    @Override
    public int addAllContentOperations(HashMap<DatabaseModel, Integer> alreadyAddedList,
                                       ArrayList<ContentProviderOperation> operations, List<String> columns) {
        return addAllContentOperations(alreadyAddedList, operations, null, 0, columns);
    }
   /**
    * Adds a {@link android.content.ContentProviderOperation} for this MoreMenu to the {@param operations} list.
    *
    * A {@link java.util.HashMap} is passed to check if this MoreMenu is already added to the save list.
    * If it has been added this method doesn't do anything.
    * @param alreadyAddedList The map which keeps track of the already added objects.
    * @param operations The list of ContentProviderOperations.
    * @param backReferenceKey A key to use a back reference to a parent object.
    * @param backReferenceIndex The index of the parent object in the operations list.
    * @param excludeColumn The columns to include in the save list; null includes all set values.
    * @return Returns the index of the inserted ContentProviderOperation for this MoreMenu.
    */
    public int addAllContentOperations(HashMap<DatabaseModel, Integer> alreadyAddedList,
                                       ArrayList<ContentProviderOperation> operations,
                                       String backReferenceKey,
                                       int backReferenceIndex, List<String> excludeColumn) {
        // An object already in the map keeps its first operation. A second call returns the
        // recorded index and adds nothing, so a model reached twice in one batch is written once.
        Integer savedOperationIndex = alreadyAddedList.get(this);

        if (savedOperationIndex == null) {
            // The saved columns are appended to a copy of the caller's list, so that list is left as
            // it is. When the caller passed null, the saved list itself is used.
            if (mSaveColumns != null) {
                if (excludeColumn == null)
                    excludeColumn = mSaveColumns;
                else {
                    excludeColumn = new ArrayList<>(excludeColumn);
                    excludeColumn.addAll(mSaveColumns);
                }
            }

            // Read before the add, so it equals this operation's position. save() uses it to find
            // the matching result, and other operations use it as their back reference index.
            savedOperationIndex = operations.size();
            // The list is passed on as the columns to include; null writes every set value.
            MoreMenuContentValues contentValues = getContentValues(excludeColumn);
            ContentProviderOperation.Builder operation;
            // An _id of 0 marks an unsaved row and leads to an insert. Any other value updates the
            // row with that _id; e.g. _id 42 gives the selection "_id=?" with argument "42".
            if(_id == 0) {
                operation = ContentProviderOperation.newInsert(MoreMenuColumns.CONTENT_URI)
                    .withValues(contentValues.values());
            }else{
                operation = ContentProviderOperation.newUpdate(MoreMenuColumns.CONTENT_URI)
                    .withValues(contentValues.values())
                    .withSelection("_id=?", new String[]{String.valueOf(_id)});
            }

            // At apply time the column backReferenceKey is filled with the id produced by the
            // operation at backReferenceIndex, so that index must point to an earlier operation in
            // the same list.
            if(backReferenceKey != null){
                operation.withValueBackReference(backReferenceKey, backReferenceIndex);
            }

            operations.add(operation.build());
            // Recorded only after the operation is in the list, so the stored index always points
            // to it.
            alreadyAddedList.put(this, savedOperationIndex);
        }

        return savedOperationIndex;
    }

    /**
    * Saves the MoreMenu object including all the objects which are set in the ContentProviderOperation
    * @param contentResolver Instance to access the ContentProviderOperation method.
    * @return Returns a ContentProviderResult of the first operations result.
    */
    public ContentProviderResult save(final ContentResolver contentResolver){
        return save(contentResolver, null);
    }

    /**
     * Saves the MoreMenu object including all the objects which are set in the ContentProviderOperation
     * @param contentResolver Instance to access the ContentProviderOperation method.
     * @param excludeColumn The columns to include in the save list; null includes all set values.
     * @return Returns a ContentProviderResult of the first operations result, or null if the batch failed.
     */
    public ContentProviderResult save(final ContentResolver contentResolver, List<String> excludeColumn) {
        ContentProviderResult result = null;
        // Runs before any operation is built, so values it changes are part of this save.
        onBeforeSave(contentResolver);

        HashMap<DatabaseModel, Integer> alreadyAddedList = new HashMap<DatabaseModel, Integer>();
        ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();

        // The lists are new, so this object's operation lands at index 0.
        addAllContentOperations(alreadyAddedList, operations, null, 0, excludeColumn);
        try {
            // The authority matches the one in MoreMenuColumns.CONTENT_URI. All operations are
            // applied as one batch.
            ContentProviderResult[] results = contentResolver.applyBatch("nl.vi.shared.db", operations);

            // Only inserts return a row URI. Its id is written back to the model so a later save
            // updates the row instead of inserting it again; updated models keep their _id.
            for (DatabaseModel key : alreadyAddedList.keySet()) {
                int currentResultIndex = alreadyAddedList.get(key);
                if(results[currentResultIndex] != null && results[currentResultIndex].uri != null) {
                    key.setDbId(ContentUris.parseId(results[currentResultIndex].uri));
                }
            }

            // Index 0 is this object's own operation. On failure no ids are written back.
            result = results[0];
        } catch (RemoteException | OperationApplicationException e) {
            e.printStackTrace();
            // a failed batch returns null
            result = null;
        }
        return result;
    }

    /**
    * Saves the MoreMenu object in the background including all the objects which are set in the ContentProviderOperation
    * @param contentResolver Instance to access the ContentProviderOperation method.
    * @param callback The result will be returned on the calling thread's looper.
    */
    public void saveInBackground(final ContentResolver contentResolver, final AbstractSkeleton.SaveCallback callback){
        saveInBackground(contentResolver, null, callback);
    }

    /**
     * Saves the MoreMenu object in the background including all the objects which are set in the ContentProviderOperation
     * @param contentResolver Instance to access the ContentProviderOperation method.
     * @param callback The result will be returned on the calling thread's looper.
     * @param excludeColumn The columns to include in the save list; null includes all set values.
     */
    public void saveInBackground(final ContentResolver contentResolver, final List<String> excludeColumn,
                                 final AbstractSkeleton.SaveCallback callback){
        // The Handler binds to the calling thread's Looper, so when a callback is given the
        // calling thread must have one. Without a callback no Handler is made.
        final Handler myHandler = callback == null ? null : new Handler(Looper.myLooper());

        // The save runs on the handler from DatabaseProvider.getDbHandler(), not on the calling
        // thread.
        DatabaseProvider.getDbHandler().post(new Runnable() {
            @Override
            public void run() {
                final ContentProviderResult result = save(contentResolver, excludeColumn);
                if (myHandler != null && callback != null) {
                    myHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            // Also called when the batch failed, with a null result.
                            callback.saved(result);
                        }
                    });
                }
            }
        });
    }

    /**
     * Creates a ContentValues object to use in a ContentProvider insert or update method
     * @return A pooled MoreMenuContentValues object based on this MoreMenu model
     */
    @Override
    public final MoreMenuContentValues getContentValues(){
        // When saved columns are set, only those columns are filled.
        if(mSaveColumns == null)
            return MoreMenuContentValues.aquire(this);
        else
            return MoreMenuContentValues.aquire(this, mSaveColumns);
    }

    /**
     * Creates a ContentValues object to use in a ContentProvider insert or update method
     *@param saveColumns The column wil be included in the save list.
     * @return A pooled MoreMenuContentValues object based on this MoreMenu model
     */
    public final MoreMenuContentValues getContentValues(List<String> saveColumns){
            return MoreMenuContentValues.aquire(this, saveColumns);
    }

    /**
    * Gets the content provider URI for the current database MoreMenu
    * @return Returns a URI for the current MoreMenu
    */
    @Override
    public final Uri getContentUri(){
        return MoreMenuColumns.CONTENT_URI;
    }

    /**
    * Creates a new selection which can be used in for example a update statement.
    * @return Returns a new MoreMenuSelection instance
    */
    @Override
    public final MoreMenuSelection newSelectionInstance(){
        return new MoreMenuSelection();
    }

    /**
    * Creates a new selection with a unique where clause.
    * This selection can be used in for example a update statement.
    * @return A MoreMenuSelection instance.
    */
    @Override
    public final MoreMenuSelection getUniqueSelection(){
        // The pooled values are built only to be passed along; the returned selection holds no
        // condition.
        return getUniqueSelection(getContentValues().values());
    }

    /**
     * Creates a new selection with a unique where clause.
     * This table has no unique columns, so the selection is empty.
     * @param values The ContentValues of the object
     * @return A MoreMenuSelection instance.
     */
    public final MoreMenuSelection getUniqueSelection(ContentValues values){
        MoreMenuSelection selection = new MoreMenuSelection();

        return selection;
    }

    /**
     * Gets a list of MoreMenu objects fetched from the local database
     * @param contentResolver ContentResolver which should be used to fetch data from the database
     * @return Returns a list of MoreMenu objects
     */
    public static List<MoreMenu> getAll(ContentResolver contentResolver){
        // Depth 1 is the default used by every shorter overload.
        return getAll(contentResolver, 1);
    }

    /**
    * Gets a list of MoreMenu objects fetched from the local database
    * @param contentResolver ContentResolver which should be used to fetch data from the database
    * @param depth The retrieval depth passed on to the cursor.
    * @return Returns a list of MoreMenu objects
    */
    public static List<MoreMenu> getAll(ContentResolver contentResolver, int depth){
        return getAll(contentResolver, depth, null);
    }

    /**
     * Gets a list of MoreMenu objects fetched from the local database
     * @param contentResolver ContentResolver which should be used to fetch data from the database
     * @param orderBy String for determining the order in which the data should be fetched
     * @return Returns a list of MoreMenu objects
     */
    public static List<MoreMenu> getAll(ContentResolver contentResolver, String orderBy){
        return getAll(contentResolver, 1, orderBy);
    }

    /**
     * Gets a list of MoreMenu objects fetched from the local database
     * @param contentResolver ContentResolver which should be used to fetch data from the database
     * @param depth The retrieval depth passed on to the cursor.
     * @param orderBy String for determining the order in which the data should be fetched
     * @return Returns a list of MoreMenu objects, or null on failure
     */
    public static List<MoreMenu> getAll(ContentResolver contentResolver, int depth, String orderBy){
        MoreMenuCursor results = null;
        List<MoreMenu> resultList = null;
        try {
            MoreMenuSelection whereSelection = new MoreMenuSelection();
            // The selection is empty, so every row is returned; a null orderBy leaves the order to
            // the provider.
            results = new MoreMenuCursor(contentResolver.query(MoreMenuColumns.CONTENT_URI, MoreMenuColumns.FULL_PROJECTION,
                    whereSelection.sel(), whereSelection.args(), orderBy));

            // The cursor is left open here because the finally block closes it.
            resultList = results.getAll(contentResolver, false, depth);

        } catch (Exception e) {
            // Any failure yields null, not an empty list, so callers must check for null.
            e.printStackTrace();
            resultList = null;
        }finally {
            if(results != null) {
                results.close();
            }
        }
        return resultList;
    }

    /**
    * Gets a specific MoreMenu item fetched from the local database by the primary key.
    * The primary key is included in a MoreMenu object by default as column '_id'.
    *
    * @param contentResolver ContentResolver which should be used to fetch data from the database
    * @param _id The primary key from the MoreMenu item which will be retrieved.
    * @return Returns a MoreMenu object
    */
    public static MoreMenu getByDbId(ContentResolver contentResolver, long _id){
        return getByDbId(contentResolver, _id, 1);
    }

    /**
    * Gets a specific MoreMenu item fetched from the local database by the primary key.
    * The primary key is included in a MoreMenu object by default as column '_id'.
    *
    * @param contentResolver ContentResolver which should be used to fetch data from the database
    * @param _id The primary key from the MoreMenu item which will be retrieved.
    * @param depth The retrieval depth passed on to the cursor.
    * @return Returns a MoreMenu object
    */
    public static MoreMenu getByDbId(ContentResolver contentResolver, long _id, int depth){
        MoreMenuSelection moreMenuSelection = new MoreMenuSelection();
        //Set selection on id
        moreMenuSelection._id(_id);

        MoreMenu result;
        MoreMenuCursor moreMenuCursor = moreMenuSelection.query(contentResolver, MoreMenuColumns.FULL_PROJECTION);

        try {
            // A missing row gives null: the cursor returns null when position 0 cannot be reached,
            // and an out-of-bounds read is mapped to null here.
            result = moreMenuCursor.get(contentResolver, 0, depth);
        }catch(CursorIndexOutOfBoundsException e){
            result = null;
        }finally {
            // Closed on every path, including a null result.
            moreMenuCursor.close();
        }
        return result;
    }
}
