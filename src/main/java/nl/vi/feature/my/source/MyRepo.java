/*
 * Singleton MyDataSource that forwards each of the three loader requests to MyDatabaseDatasource
 * and returns that loader unchanged. Callers therefore get exactly the queries, filters and sort
 * orders defined there.
 */
package nl.vi.feature.my.source;

import android.database.Cursor;

import androidx.loader.content.Loader;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class MyRepo implements MyDataSource {

    private MyDatabaseDatasource mDatabase;

    @Inject
    public MyRepo(MyDatabaseDatasource database) {
        mDatabase = database;
    }

    @Override
    public Loader<Cursor> getMyMatches() {
        return mDatabase.getMyMatches();
    }

    @Override
    public Loader<Cursor> getFavoriteCompetitions() {
        return mDatabase.getFavoriteCompetitions();
    }

    @Override
    public Loader<Cursor> getFavoriteTeams() {
        return mDatabase.getFavoriteTeams();
    }

}
