/*
 * Keeps live matches in a local table behind a content URI. getAll clears that table and hands
 * back an unfiltered, unsorted CursorLoader over it, while saveItemsList upserts the list it is
 * given. The args take no part in the query.
 */
package nl.vi.feature.stats.source.operation.livematch;

import android.content.ContentResolver;
import android.content.Context;

import androidx.loader.content.CursorLoader;

import java.util.List;

import nl.vi.model.db.LiveMatch;
import nl.vi.model.db.LiveMatchColumns;
import nl.vi.shared.helper.DatabaseHelper;
import nl.vi.shared.helper.operation.BaseDbOperation;
import nl.vi.shared.helper.query.args.ArgsListCallback;

/**
 * Operations related to saving and loading objects from {@link LiveMatch} class
 */
public class LiveMatchDbOperation extends BaseDbOperation<LiveMatch, ArgsListCallback> implements LiveMatchOperation<CursorLoader> {

    public LiveMatchDbOperation(Context context, ContentResolver contentResolver) {
        super(context, contentResolver);
    }

    @Override
    public CursorLoader getAll(ArgsListCallback args) {
        // A null selection deletes every live-match row on each call to getAll, before the loader
        // is built.
        new DatabaseHelper(getContentResolver(), LiveMatchColumns.CONTENT_URI).delete(null);

        return new CursorLoader(getContext(),
                LiveMatchColumns.CONTENT_URI, null, null, null, null);
    }

    @Override
    public void saveItemsList(List<LiveMatch> list) {
        new DatabaseHelper<LiveMatch>(getContentResolver(), LiveMatchColumns.CONTENT_URI).upsert(list, null);
    }

    @Override
    public void removeItem(LiveMatch item) {

    }
}
