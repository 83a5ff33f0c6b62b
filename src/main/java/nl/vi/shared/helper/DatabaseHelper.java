/*
 * Writes DatabaseModel objects to one content URI through a ContentResolver, and turns cursors
 * back into model lists. Each write method posts its work as a Runnable to the handler from
 * DatabaseProvider.getDbHandler(), so it returns before the write happens. A caller learns that a
 * write finished only through the onComplete runnable of upsert. getContentValues turns models
 * into ContentValues for both the upsert and deleteAndUpsert paths. Deletes, updates and
 * delete-then-insert go through applyBatch on the provider authority, while plain upserts use
 * bulkInsert. The resolver and URI are fixed at construction and used by every call.
 */
package nl.vi.shared.helper;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.net.Uri;
import android.os.RemoteException;
import android.util.Log;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import nl.fenralix.datalayerlib.database.base.AbstractContentValues;
import nl.fenralix.datalayerlib.database.base.AbstractSelection;
import nl.fenralix.datalayerlib.database.base.DatabaseModel;
import nl.vi.shared.db.DatabaseProvider;

/**
 * Helper class with several generic database functions
 */

public class DatabaseHelper<M extends DatabaseModel> {

    private ContentResolver mContentResolver;
    /**
     * Target URI for every insert, delete and update this helper issues, set once in the
     * constructor.
     */
    private Uri mUri;

    public DatabaseHelper(ContentResolver contentResolver, Uri uri) {
        mContentResolver = contentResolver;
        mUri = uri;
    }

    /**
     * Insert/update item in database
     *
     * @param model      database model
     * @param onComplete runnable that will be executed once the insert is completed
     */
    public void upsert(final M model, final Runnable onComplete) {
        // Wraps the single model in a one-element list, so the collection overload does the
        // posting, the conversion and the bulk insert.
        ArrayList<M> list = new ArrayList<>();
        list.add(model);
        upsert(list, onComplete);
    }

    /**
     * Delete and upsert in database
     *
     * @param selection AbstractSelection sql statement
     * @param models    Collection of database models
     */
    public void deleteAndUpsert(final AbstractSelection selection, final Collection<? extends M> models) {
        // The operations are built inside the posted Runnable, so models and selection are read
        // when the handler runs it, not when this method returns.
        DatabaseProvider.getDbHandler().post(new Runnable() {

            @Override
            public void run() {
                final ArrayList<ContentProviderOperation> ops = new ArrayList<>();
                // A null selection gives a delete with no where clause on mUri, run before the
                // inserts.
                if (selection != null) {
                    ops.add(
                        ContentProviderOperation.newDelete(mUri)
                            .withSelection(selection.sel(), selection.args())
                            .build());
                } else {
                    ops.add(
                        ContentProviderOperation.newDelete(mUri)
                            .build());
                }
                // Null models, and models whose content values are null, are dropped here.
                final ContentValues[] values = getContentValues(models);

                // With no values the batch holds only the delete, so an empty or all-null
                // collection still removes the matching rows and inserts nothing.
                if (values.length > 0) {
                    for (ContentValues value : values) {
                        ops.add(
                            ContentProviderOperation.newInsert(mUri)
                                .withValues(value)
                                .build());
                    }
                }

                try {
                    // The delete is added to the list before the inserts, so it comes first in the
                    // batch. Failures are only printed, and the caller gets no callback either
                    // way.
                    mContentResolver.applyBatch("nl.vi.shared.db", ops);
                } catch (RemoteException e) {
                    e.printStackTrace();
                } catch (OperationApplicationException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Converts database models into ContentValues
     *
     * @param models Collection of database models
     * @return Array of ContentValues
     */
    public ContentValues[] getContentValues(Collection<? extends M> models) {
        // Sized to models.size(), but the result may be shorter because null entries are skipped.
        // models itself must not be null.
        List<ContentValues> contentValues = new ArrayList<>(models.size());
        for (M model : models) {
            if (model == null) {
                continue;
            }
            AbstractContentValues abstractContentValues =
                model.getContentValues();
            if (abstractContentValues == null) {
                continue;
            }
            contentValues.add(abstractContentValues.values());
        }
        if (contentValues.size() > 0) {
            final ContentValues[] values = new ContentValues[contentValues.size()];
            // Fills the array from the back while removing from the list's end, which keeps each
            // ArrayList removal cheap and keeps the input order. With three values, index 2 is
            // removed and stored first, then 1, then 0.
            for (int i = contentValues.size() - 1; i >= 0; i--) {
                values[i] = contentValues.remove(i);
            }
            return values;
        } else {
            // Returns an empty array, never null, when no usable models remain, so callers can
            // test length.
            return new ContentValues[0];
        }
    }

    /**
     * Insert models into database
     *
     * @param models     Collection of models
     * @param onComplete runnable that will be executed once the insert is completed
     */
    public void upsert(final Collection<? extends M> models, final Runnable onComplete) {
        // Conversion and insert happen when the handler runs this Runnable, not during the call.
        DatabaseProvider.getDbHandler().post(new Runnable() {
            @Override
            public void run() {
                // Start time for the duration printed in the log line below.
                long ts = System.currentTimeMillis();
                final ContentValues[] values = getContentValues(models);

                if (values.length > 0) {
                    // bulkInsert returns the row count the provider reports. onComplete runs after
                    // the insert and before the log line. It is skipped entirely when no values
                    // remain, so an empty or all-null collection never triggers it.
                    int count = mContentResolver.bulkInsert(mUri, values);
                    if (onComplete != null) {
                        onComplete.run();
                    }
                    // Logs the count and the elapsed milliseconds since ts. For example, 20 rows
                    // inserted in 35 ms logs "Inserted 20 records to the database [35ms]".
                    Log.d("DatabaseHelper", "Inserted " + count + " records to the database [" +
                        (System.currentTimeMillis() - ts) + "ms]");
                } else {
                    Log.d("DatabaseHelper", "no new records");
                }
            }
        });
    }

    /**
     * Delete items from database by selection
     *
     * @param selection AbstractSelection sql statement
     */
    public void delete(final AbstractSelection selection) {
        // Builds the same delete as deleteAndUpsert, without inserts. A null selection gives an
        // unfiltered delete on mUri.
        DatabaseProvider.getDbHandler().post(new Runnable() {

            @Override
            public void run() {
                final ArrayList<ContentProviderOperation> ops = new ArrayList<>();
                if (selection != null) {
                    ops.add(
                        ContentProviderOperation.newDelete(mUri)
                            .withSelection(selection.sel(), selection.args())
                            .build());
                } else {
                    ops.add(
                        ContentProviderOperation.newDelete(mUri)
                            .build());
                }
                try {
                    // The batch holds a single operation. Errors are printed and not passed back
                    // to the caller.
                    mContentResolver.applyBatch("nl.vi.shared.db", ops);
                } catch (RemoteException | OperationApplicationException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Execute an update query
     *
     * @param values    ContentValues to be updated
     * @param selection AbstractSelection sql statement
     */
    public void update(final ContentValues values, final AbstractSelection selection) {
        // values is applied to the rows matching selection. With a null selection, the update is
        // sent with no where clause on mUri.
        DatabaseProvider.getDbHandler().post(new Runnable() {

            @Override
            public void run() {
                final ArrayList<ContentProviderOperation> ops = new ArrayList<>();
                if (selection != null) {
                    ops.add(
                        ContentProviderOperation.newUpdate(mUri)
                            .withValues(values)
                            .withSelection(selection.sel(), selection.args())
                            .build());
                } else {
                    ops.add(
                        ContentProviderOperation.newUpdate(mUri)
                            .withValues(values)
                            .build());
                }
                try {
                    // As with delete, the one-operation batch reports failures only through the
                    // printed stack trace.
                    mContentResolver.applyBatch("nl.vi.shared.db", ops);
                } catch (RemoteException | OperationApplicationException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Helper function that converts a cursor into a list of objects.
     *
     * @param c         Cursor with database output
     * @param converter ObjectConverter
     * @return List of models/objects
     */
    public static
    <M extends DatabaseModel, C extends Cursor> List<M> toList(C c, ObjectConverter<M, C> converter) {
        // A null or empty cursor returns the immutable Collections.emptyList(), so callers must
        // not add to the result. The cursor is not closed here.
        if (c == null || c.getCount() == 0) {
            return Collections.emptyList();
        }
        final List<M> rv = new ArrayList<>(c.getCount());
        if (c.getCount() > 0) {
            // Moving to -1 puts the cursor before the first row, so reading starts at row 0 even
            // if the caller already moved it. moveToNext then visits each row once.
            c.moveToPosition(-1);
            while (c.moveToNext()) {
                // The converter should read only the current row and must not move the cursor, or
                // rows would be skipped.
                rv.add(converter.getObject(c));
            }
        }
        return rv;
    }

    /**
     * Maps the cursor's current row to one model; toList calls it once per row.
     */
    public interface ObjectConverter<M, C extends Cursor> {
        M getObject(C instance);
    }
}
