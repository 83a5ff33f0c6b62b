/*
 * Persists and loads rows of the selection table through a ContentResolver. A save calls
 * addAllContentOperations to collect one insert or update operation per model into a batch. It
 * applies the batch under the provider authority, then copies new row ids back into the models.
 * saveInBackground runs the same save on the database handler thread and reports back on the
 * caller's looper. Reads build a SelectionCursor over the full projection and turn its rows into
 * Selection objects, while the optional mSaveColumns list narrows which columns a write sends.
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

import nl.fenralix.datalayerlib.base.AbstractSkeleton;
import nl.fenralix.datalayerlib.database.base.DatabaseModel;
import nl.fenralix.datalayerlib.json.annotations.JsonPathObject;
import nl.vi.shared.db.DatabaseProvider;
import nl.vi.shared.db.helpers.GsonHelper;

@JsonPathObject
public class Selection extends SelectionSkeleton implements DatabaseModel {

    private static final String TAG = Selection.class.getSimpleName();

    /**
     * Column names always written on save, merged with any per-call list; when this and the
     * per-call list are both null, a write sends every column.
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

    public static Selection fromJson(String json) {
        return GsonHelper.getInstance().fromJson(json, Selection.class);
    }

    /**
     * Entry point for a top-level model with no back reference; returns the index of this model's
     * operation in ops.
     */
    public int addAllContentOperations(HashMap<DatabaseModel, Integer> resolvedModels,
                                       ArrayList<ContentProviderOperation> ops) {
        return addAllContentOperations(resolvedModels, ops, null, 0, null);
    }

    @Override
    public int addAllContentOperations(HashMap<DatabaseModel, Integer> resolvedModels,
                                       ArrayList<ContentProviderOperation> ops,
                                       List<String> columns) {
        return addAllContentOperations(resolvedModels, ops, null, 0, columns);
    }

    /**
     * Appends this model's operation to ops at most once per batch. resolvedModels maps each model
     * already queued to the index of its operation, and a repeat call only returns that index.
     * Example: with three operations already in ops, this row is queued at index 3 and 3 is
     * stored, so later calls return 3 without adding anything. When refKey is set, that column is
     * filled at apply time from the result of the operation at refPos.
     */
    public int addAllContentOperations(HashMap<DatabaseModel, Integer> resolvedModels,
                                       ArrayList<ContentProviderOperation> ops,
                                       String refKey, int refPos,
                                       List<String> columns) {
        Integer insertPos = resolvedModels.get(this);

        if (insertPos == null) {
            if (mSaveColumns != null) {
                if (columns == null) {
                    columns = mSaveColumns;
                } else {
                    // A copy of the caller's list gains the mSaveColumns entries here.
                    columns = new ArrayList<String>(columns);
                    columns.addAll(mSaveColumns);
                }
            }

            // Read before the add below, so the stored index is exactly where this operation
            // lands.
            insertPos = Integer.valueOf(ops.size());
            SelectionContentValues builder = getContentValues(columns);

            ContentProviderOperation.Builder builderOp;
            // An _id of zero marks a row not yet stored, so it is inserted; any other _id updates
            // the row with that _id.
            if (this._id == 0) {
                builderOp = ContentProviderOperation.newInsert(SelectionColumns.CONTENT_URI)
                        .withValues(builder.values());
            } else {
                builderOp = ContentProviderOperation.newUpdate(SelectionColumns.CONTENT_URI)
                        .withValues(builder.values())
                        .withSelection(SelectionColumns._ID + "=?", new String[] { String.valueOf(this._id) });
            }

            if (refKey != null) {
                builderOp.withValueBackReference(refKey, refPos);
            }
            ops.add(builderOp.build());
            resolvedModels.put(this, insertPos);
        }
        return insertPos.intValue();
    }

    public ContentProviderResult save(ContentResolver resolver) {
        return save(resolver, null);
    }

    /**
     * Returns the result of this model's own operation, or null if applying the batch throws;
     * onBeforeSave runs before any values are read.
     */
    public ContentProviderResult save(ContentResolver resolver, List<String> columns) {
        onBeforeSave(resolver);

        HashMap<DatabaseModel, Integer>
                resolvedModels = new HashMap<DatabaseModel, Integer>();
        ArrayList<ContentProviderOperation> ops = new ArrayList<ContentProviderOperation>();
        // The map starts empty, so this model's operation is always first and its result is
        // results[0].
        addAllContentOperations(resolvedModels, ops, null, 0, columns);

        ContentProviderResult[] results = null;
        try {
            // Same authority as SelectionColumns.CONTENT_URI; every queued operation goes to the
            // resolver in this one applyBatch call.
            results = resolver.applyBatch("nl.vi.shared.db", ops);
            // Only results that carry a uri, as insert results do, give a model a new id; update
            // results leave the model's id as it was.
            for (DatabaseModel model: resolvedModels.keySet()) {
                int pos = resolvedModels.get(model).intValue();
                ContentProviderResult result = results[pos];
                if (result != null && result.uri != null) {
                    model.setDbId(ContentUris.parseId(result.uri));
                }
            }
            return results[0];
        } catch (RemoteException e) {
            Log.e(TAG, "save failed", e);
        } catch (OperationApplicationException e) {
            Log.e(TAG, "save failed", e);
        }
        return null;
    }

    public void saveInBackground(final ContentResolver contentResolver, final AbstractSkeleton.SaveCallback callback) {
        saveInBackground(contentResolver, null, callback);
    }


    /**
     * When callback is non-null, the calling thread needs a Looper, because the reply Handler is
     * bound to it. The save runs on the Handler from DatabaseProvider.getDbHandler(), and
     * callback.saved then receives the result, null on failure, back on the calling thread.
     */
    public void saveInBackground(final ContentResolver contentResolver, final List<String> columns, final AbstractSkeleton.SaveCallback callback) {
        final Handler myHandler = callback == null ? null : new Handler(Looper.myLooper());

        DatabaseProvider.getDbHandler().post(new Runnable() {
            @Override
            public void run() {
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
     * Uses mSaveColumns when set and every column otherwise; the instance comes from the shared
     * pool in SelectionContentValues.
     */
    @Override
    public final SelectionContentValues getContentValues() {
        if (mSaveColumns == null) {
            return SelectionContentValues.aquire(this);
        } else {
            return SelectionContentValues.aquire(this, mSaveColumns);
        }
    }

    public final SelectionContentValues getContentValues(List<String> columns) {
        return SelectionContentValues.aquire(this, columns);
    }

    @Override
    public final Uri getContentUri() {
        return SelectionColumns.CONTENT_URI;
    }

    @Override
    public final SelectionSelection newSelectionInstance() {
        return new SelectionSelection();
    }

    /**
     * Matches on the id column, not the row _id, taking the value from the content values this
     * model would write.
     */
    @Override
    public final SelectionSelection getUniqueSelection() {
        return getUniqueSelection(getContentValues().values());
    }

    public final SelectionSelection getUniqueSelection(ContentValues values) {
        SelectionSelection selection = new SelectionSelection();
        selection.id(values.getAsString("id"));
        return selection;
    }

    public static List<Selection> getAll(ContentResolver resolver) {
        return getAll(resolver, 1);
    }

    public static List<Selection> getAll(ContentResolver resolver,
                                   int limitRecursionLevel) {
        return getAll(resolver, limitRecursionLevel, null);
    }

    public static List<Selection> getAll(ContentResolver resolver, String orderBy) {
        return getAll(resolver, 1, orderBy);
    }

    /**
     * Queries every row with the full projection and a SelectionSelection that has no conditions
     * added. Any exception is printed and gives a null return rather than an empty list, and the
     * cursor is closed in every case.
     */
    public static List<Selection> getAll(ContentResolver resolver,
                                   int limitRecursionLevel, String orderBy) {
        SelectionCursor cursor = null;
        try {
            SelectionSelection sel = new SelectionSelection();
            cursor = new SelectionCursor(
                    resolver.query(
                            SelectionColumns.CONTENT_URI,
                            SelectionColumns.FULL_PROJECTION,
                            sel.sel(),
                            sel.args(), orderBy)
            );
            return cursor.getAll(resolver, false, limitRecursionLevel);
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    public static Selection getByDbId(ContentResolver resolver, long id) {
        return getByDbId(resolver, id, 1);
    }


    /**
     * Looks up one row by _id; a missing row gives null, either because cursor.get finds no row at
     * position 0 or through the caught CursorIndexOutOfBoundsException. The cursor is closed
     * before returning.
     */
    public static Selection getByDbId(ContentResolver resolver, long id, int limitRecursionLevel) {
        SelectionSelection sel = new SelectionSelection();
        sel._id(id);
        SelectionCursor cursor = sel.query(resolver, SelectionColumns.FULL_PROJECTION);
        try {
            return cursor.get(resolver, 0, limitRecursionLevel);
        } catch (CursorIndexOutOfBoundsException exception) {
            return null;
        } finally {
            cursor.close();
        }
    }

}
