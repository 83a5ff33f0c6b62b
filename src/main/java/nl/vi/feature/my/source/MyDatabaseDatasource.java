/*
 * Builds CursorLoaders over the content provider tables for favourite matches, competitions and
 * teams, each filtered to rows marked favourite. Every call returns a new loader, and the query
 * runs when a LoaderManager starts it. MyRepo forwards its three calls here.
 */
package nl.vi.feature.my.source;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;

import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

import javax.inject.Inject;
import javax.inject.Singleton;

import nl.vi.model.db.CompetitionFavoriteColumns;
import nl.vi.model.db.CompetitionFavoriteSelection;
import nl.vi.model.db.MatchFavoriteColumns;
import nl.vi.model.db.MatchFavoriteSelection;
import nl.vi.model.db.TeamFavoriteColumns;
import nl.vi.model.db.TeamFavoriteSelection;
import nl.vi.shared.util.DateUtil;

@Singleton
public class MyDatabaseDatasource implements MyDataSource {

    private Context mContext;
    private ContentResolver mContentResolver;

    @Inject
    public MyDatabaseDatasource(Context context, ContentResolver resolver) {
        mContentResolver = resolver;
        mContext = context;
    }

    public Loader<Cursor> getMyMatches() {
        MatchFavoriteSelection selection = new MatchFavoriteSelection();
        selection.isFavorite(true);
        // The cutoff is computed once, when the loader is built, so later reloads of the same
        // loader keep that original date bound rather than taking a fresh one.
        selection.and().addGreaterThanOrEquals("date", DateUtil.plus(DateUtil.getNow(), -60, 0, 0, 0));

        // A null projection asks for all columns; matches come back oldest date first.
        return new CursorLoader(
                mContext,
                MatchFavoriteColumns.CONTENT_URI,
                null,
                selection.sel(),
                selection.args(),
                "date ASC"
        );
    }

    public Loader<Cursor> getFavoriteCompetitions() {
        CompetitionFavoriteSelection selection = new CompetitionFavoriteSelection();
        selection.isFavorite(true);

        // A null sort order leaves the row order to the provider.
        return new CursorLoader(mContext,
                CompetitionFavoriteColumns.CONTENT_URI,
                null,
                selection.sel(),
                selection.args(),
                null
        );
    }

    public Loader<Cursor> getFavoriteTeams() {

        TeamFavoriteSelection selection = new TeamFavoriteSelection();
        selection.isFavorite(true);

        return new CursorLoader(mContext,
                TeamFavoriteColumns.CONTENT_URI,
                null,
                selection.sel(),
                selection.args(), "name ASC");
    }

}
