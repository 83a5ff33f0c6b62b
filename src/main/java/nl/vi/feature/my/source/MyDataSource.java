/*
 * Contract for loaders of favourite matches, favourite competitions and favourite teams, each
 * delivering a Cursor.
 */
package nl.vi.feature.my.source;

import android.database.Cursor;

import androidx.loader.content.Loader;

public interface MyDataSource {

    Loader<Cursor> getMyMatches();

    Loader<Cursor> getFavoriteCompetitions();

    Loader<Cursor> getFavoriteTeams();

}
