/*
 * Loads Match rows off the main thread through the androidx loader framework and hands the open
 * cursor, plus optionally a list of Match objects built from it, to the loader's client.
 * loadInBackground queries through the selection, registers a ForceLoadContentObserver on the
 * cursor and wraps both in a Result. The loader keeps the last delivered Result in mResult and
 * owns its cursor: deliverResult, onCanceled and onReset close any cursor that is replaced,
 * cancelled or left over after a reset. onStartLoading redelivers the cached result and starts a
 * new load when content changed or nothing is cached yet.
 */
package nl.vi.model.db;

import android.content.Context;
import android.net.Uri;

import androidx.loader.content.AsyncTaskLoader;
import androidx.loader.content.Loader;

import java.util.List;

import nl.fenralix.datalayerlib.database.base.DatabaseModelLoaderResult;

public class MatchLoader extends AsyncTaskLoader<MatchLoader.Result> {

    /**
     * Pairs the cursor with the items built from it. Items is null when the loader was created
     * with createObjects false, and the cursor stays open until the loader closes it.
     */
    public static class Result implements DatabaseModelLoaderResult {
        private final List<Match> mItems;
        private final MatchCursor mCursor;

        public Result(List<Match> items, MatchCursor cursor) {
            mItems = items;
            mCursor = cursor;
        }

        @Override
        public List<Match> getItems() {
            return mItems;
        }

        @Override
        public MatchCursor getCursor() {
            return mCursor;
        }
    }

    /**
     * Registered on every cursor that loadInBackground returns, so a change to the queried content
     * forces a reload while started, or sets the content-changed flag while stopped.
     */
    final Loader<Result>.ForceLoadContentObserver mObserver = new ForceLoadContentObserver();

    /**
     * Last result handed to deliverResult. Its cursor is closed when a different result replaces
     * it and on reset.
     */
    Result mResult;

    final String[] mProjection;
    final MatchSelection mSelection;
    final String mSortOrder;
    final int mRecursionDepth;
    final boolean mCreateObjects;

    public MatchLoader(final Context context, final String[] projection,
                       final MatchSelection selection, final String sortOrder, final int recursionDepth) {
        this(context, projection, selection, sortOrder, recursionDepth, true);
    }

    public MatchLoader(final Context context, final String[] projection,
                       final MatchSelection selection, final String sortOrder,
                       final int recursionDepth, final boolean createObjects) {
        // A null content URI leaves the selection's own URI in place.
        this(context, null, projection, selection, sortOrder, recursionDepth, createObjects);
    }

    public MatchLoader(final Context context, final Uri contentUri, final String[] projection,
                       final MatchSelection selection, final String sortOrder,
                       final int recursionDepth) {
        this(context, contentUri, projection, selection, sortOrder, recursionDepth, true);
    }

    public MatchLoader(final Context context, final Uri contentUri, final String[] projection,
                       final MatchSelection selection, final String sortOrder,
                       final int recursionDepth, final boolean createObjects) {
        super(context);
        mProjection = projection;
        mSelection = selection;
        // This calls setUri on the caller's selection object, so anyone else holding that
        // selection sees the new URI too.
        if (contentUri != null) {
            mSelection.setUri(contentUri);
        }
        mSortOrder = sortOrder;
        mRecursionDepth = recursionDepth;
        mCreateObjects = createObjects;
    }

    @Override
    public Result loadInBackground() {
        List<Match> items = null;
        MatchCursor cursor = mSelection.query(getContext().getContentResolver(), mProjection,
                mSortOrder);
        // A null cursor from the query makes the whole load return null, and no observer is
        // registered.
        if (cursor != null) {
            cursor.registerContentObserver(mObserver);
            if (mCreateObjects) {
                items = cursor.getAll(getContext().getContentResolver(), false, mRecursionDepth);
            }
            return new Result(items, cursor);
        }

        return null;
    }

    @Override
    public void deliverResult(Result data) {
        // After a reset no client takes data, so an arriving result's cursor is closed rather than
        // cached.
        if (isReset()) {
            if (data != null) {
                data.mCursor.close();
            }
            return;
        }

        final Result oldResult = mResult;
        mResult = data;
        if (isStarted()) {
            super.deliverResult(data);
        }
        // The old cursor is closed only after the new result has been handed on, so the client
        // never holds a closed cursor. It is skipped when the same cursor is redelivered, as
        // onStartLoading does with mResult.
        if (oldResult != null && (data == null || oldResult.mCursor != data.mCursor)) {
            if (!oldResult.mCursor.isClosed()) {
                oldResult.mCursor.close();
            }
        }
    }

    @Override
    protected void onStartLoading() {
        if (mResult != null) {
            deliverResult(mResult);
        }
        // takeContentChanged also clears the flag the observer set while the loader was stopped,
        // so each change causes one reload.
        if (takeContentChanged() || mResult == null) {
            forceLoad();
        }
    }

    @Override
    protected void onStopLoading() {
        cancelLoad();
    }

    @Override
    public void onCanceled(Result data) {
        // A cancelled result never reaches mResult, so its cursor would stay open if it were not
        // closed here.
        if (data != null && !data.mCursor.isClosed()) {
            data.mCursor.close();
        }
    }

    @Override
    protected void onReset() {
        super.onReset();
        // Cancels any load in flight before the cached cursor is closed and dropped.
        onStopLoading();
        if (mResult != null && !mResult.mCursor.isClosed()) {
            mResult.mCursor.close();
        }
        mResult = null;
    }
}
