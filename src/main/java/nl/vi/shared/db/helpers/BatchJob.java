/*
 * Converts a list of DatabaseModel objects into ContentProviderOperations and applies them as one
 * batch, either to a ContentProviderClient or through a ContentResolver using the
 * "nl.vi.shared.db" authority. The synchronous overloads return the results and let exceptions
 * reach the caller. The asynchronous overloads post the work to DatabaseProvider's database
 * handler and report back through Callback. All paths build their operations with getOperations.
 */
package nl.vi.shared.db.helpers;

import android.content.ContentProviderClient;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentResolver;
import android.content.OperationApplicationException;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import nl.fenralix.datalayerlib.database.base.DatabaseModel;
import nl.vi.shared.db.DatabaseProvider;

public class BatchJob {

    /**
     * For a non-null callback, exactly one of these methods runs per execute call, on the looper
     * of the thread that called execute; with a null callback, both results and exceptions are
     * discarded.
     */
    public interface Callback {
        /**
         * Called when the batch job is finished.
         * @param results All results of the batch job
         */
        void done(ContentProviderResult[] results);
        /**
         * Called when the batch job failed
         * @param exc The exception that occured
         */
        void failure(Exception exc);
    }

    public static ContentProviderResult[] executeSync(final ContentProviderClient provider, final List<? extends DatabaseModel> items)
            throws RemoteException, OperationApplicationException
    {
        // Null columns are passed through getOperations to each model's addAllContentOperations,
        // which decides what null means.
        return executeSync(provider, items, null);
    }

    public static ContentProviderResult[] executeSync(final ContentProviderClient provider, final List<? extends DatabaseModel> items, List<String> columns)
            throws RemoteException, OperationApplicationException
    {
        // Builds and applies the operations on the calling thread, so this blocks until the
        // provider finishes; both checked exceptions propagate unchanged.
        return provider.applyBatch(getOperations(items, columns));
    }

    public static void execute(final ContentProviderClient provider, final List<? extends DatabaseModel> items, final Callback callback) {
        execute(provider, items, null, callback);
    }

    public static void execute(final ContentProviderClient provider, final List<? extends DatabaseModel> items, final List<String> columns, final Callback callback) {
        // The Handler is bound to the caller's looper before posting, so callbacks return to the
        // calling thread; execute therefore needs a thread that has a Looper.
        final Handler caller = new Handler(Looper.myLooper());
        // Building and applying the operations both run on the database handler's thread, so
        // batches posted through it run one after another in posting order.
        DatabaseProvider.getDbHandler().post(new Runnable() {
            @Override
            public void run() {
                // Catching Exception covers the checked exceptions of applyBatch and also runtime
                // exceptions thrown while models build their operations.
                try {
                    final ContentProviderResult[] result = provider.applyBatch(getOperations(items, columns));

                    if (callback != null) {
                        // The result is posted back rather than delivered here, so done never runs
                        // on the database thread.
                        caller.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.done(result);
                            }
                        });
                    }
                } catch (Exception e) {
                    if (callback != null) {
                        final Exception exc = e;
                        caller.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.failure(exc);
                            }
                        });
                    }
                }
            }
        });
    }

    public static ContentProviderResult[] executeSync(final ContentResolver contentResolver, final List<? extends DatabaseModel> items)
            throws RemoteException, OperationApplicationException
    {
        return executeSync(contentResolver, items, null);
    }

    public static ContentProviderResult[] executeSync(final ContentResolver contentResolver, final List<? extends DatabaseModel> items, List<String> columns)
            throws RemoteException, OperationApplicationException
    {
        // The batch goes to the provider registered under this authority; the asynchronous
        // overload below uses the same string.
        return contentResolver.applyBatch("nl.vi.shared.db", getOperations(items, columns));
    }

    public static void execute(final ContentResolver contentResolver, final List<? extends DatabaseModel> items, final Callback callback) {
        execute(contentResolver, items, null, callback);
    }

    public static void execute(final ContentResolver contentResolver, final List<? extends DatabaseModel> items, final List<String> columns, final Callback callback) {
        final Handler caller = new Handler(Looper.myLooper());
        DatabaseProvider.getDbHandler().post(new Runnable() {
            @Override
            public void run() {
                try {
                    final ContentProviderResult[] result = contentResolver.applyBatch("nl.vi.shared.db", getOperations(items, columns));

                    if (callback != null) {
                        caller.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.done(result);
                            }
                        });
                    }
                } catch (Exception e) {
                    if (callback != null) {
                        final Exception exc = e;
                        caller.post(new Runnable() {
                            @Override
                            public void run() {
                                callback.failure(exc);
                            }
                        });
                    }
                }
            }
        });
    }

    /**
     * Creates a modifiable list with batch operations for a list of database models.
     * The list is modifiable, so you can modify this before it's committed if needed.
     * @param items The list of items for which you want to get the batch operations.
     * @return A modifiable list of {@link android.content.ContentProviderOperation}s
     */
    public static ArrayList<ContentProviderOperation> getOperations(final List<? extends DatabaseModel> items, List<String> columns) {
        // The capacity assumes one operation per item, but an item may add several, so the list
        // grows as needed. Result indexes therefore follow operations, not items.
        final ArrayList<ContentProviderOperation> operations = new ArrayList<>(items.size());

        // One map serves the whole loop, so anything an item records in it is visible to the items
        // processed after it.
        final HashMap<DatabaseModel, Integer> deletionOperationIndexes = new HashMap<>(items.size());

        //Add operations
        for(DatabaseModel item : items) {
            // Items are handled in list order, which fixes the order of the operations and of the
            // results applyBatch returns; an empty list yields an empty operations list.
            item.addAllContentOperations(deletionOperationIndexes, operations, columns);
        }

        return operations;
    }
}
