/*
 * Holds one team_info row as ContentValues, filled from a TeamInfo or through the chainable put
 * methods. Instances are reused through a pool. aquire takes a pooled instance or creates one and
 * fills it. release clears the instance and hands it back to the pool. update writes the held
 * values to the rows matched by a selection.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import androidx.annotation.Nullable;
import androidx.core.util.Pools;

import java.util.List;

import nl.fenralix.datalayerlib.database.base.AbstractContentValues;

public class TeamInfoContentValues extends AbstractContentValues {

    /**
     * androidx SimplePool keeps at most 10 released instances and drops any released beyond that.
     * It throws IllegalStateException if an instance already in the pool is released again.
     */
    private static final Pools.Pool<TeamInfoContentValues> POOL = new Pools.SimplePool<>(10);

    /**
     * A pooled instance was cleared in release, so it comes back empty.
     */
    public static TeamInfoContentValues aquire() {
        TeamInfoContentValues cv = POOL.acquire();
        if (cv == null ) {
            cv =  new TeamInfoContentValues();
        }
        return cv;
    }

    public TeamInfoContentValues() {
        super(new ContentValues(8));
    }

    /**
     * A reused instance is refilled through setValues. Because release cleared it, no keys are
     * left from its previous use.
     */
    public static TeamInfoContentValues aquire(TeamInfo teamInfo) {
        TeamInfoContentValues cf = POOL.acquire();
        if (cf == null ) {
            cf =  new TeamInfoContentValues(teamInfo);
        } else {
            cf.setValues(teamInfo);
        }
        return cf;
    }

    public TeamInfoContentValues(TeamInfo teamInfo) {
        super(new ContentValues(8));
        setValues(teamInfo);
    }

    /**
     * A null column list means every column, the same as aquire(teamInfo).
     */
    public static TeamInfoContentValues aquire(TeamInfo teamInfo, @Nullable List<String> columns) {
        TeamInfoContentValues cf = POOL.acquire();
        if (cf == null ) {
            cf =  new TeamInfoContentValues(teamInfo, columns);
        } else if (columns == null) {
            cf.setValues(teamInfo);
        } else {
            cf.setValues(teamInfo, columns);
        }
        return cf;
    }

    public TeamInfoContentValues(TeamInfo teamInfo, @Nullable List<String> columns) {
        super(new ContentValues(8));
        if (columns == null) {
            setValues(teamInfo);
        } else {
            setValues(teamInfo, columns);
        }
    }
    /**
     * Puts only the listed columns, matched by unqualified name, so "rank" matches but
     * "team_info.rank" does not. _id is left out when it is 0, even if listed, so an insert lets
     * the database assign it.
     */
    public void setValues(TeamInfo teamInfo, List<String> columns) {
        if (teamInfo._id != 0 && columns.contains(TeamInfoColumns._ID)) {
            mContentValues.put(TeamInfoColumns._ID, teamInfo._id);
        }
        if (columns.contains(TeamInfoColumns.ID)) {
            mContentValues.put(TeamInfoColumns.ID, teamInfo.id);
        }
        if (columns.contains(TeamInfoColumns.COMPETITION_ID)) {
            mContentValues.put(TeamInfoColumns.COMPETITION_ID, teamInfo.competitionId);
        }
        if (columns.contains(TeamInfoColumns.COMPETITION_NAME)) {
            mContentValues.put(TeamInfoColumns.COMPETITION_NAME, teamInfo.competitionName);
        }
        if (columns.contains(TeamInfoColumns.COUNTRY_CODE)) {
            mContentValues.put(TeamInfoColumns.COUNTRY_CODE, teamInfo.countryCode);
        }
        if (columns.contains(TeamInfoColumns.RANK)) {
            mContentValues.put(TeamInfoColumns.RANK, teamInfo.rank);
        }
        if (columns.contains(TeamInfoColumns.TEAM_ID)) {
            mContentValues.put(TeamInfoColumns.TEAM_ID, teamInfo.teamId);
        }
        if (columns.contains(TeamInfoColumns.TOURNAMENT_ID)) {
            mContentValues.put(TeamInfoColumns.TOURNAMENT_ID, teamInfo.tournamentId);
        }
        if (columns.contains(TeamInfoColumns.SORT_ORDER)) {
            mContentValues.put(TeamInfoColumns.SORT_ORDER, teamInfo.sortOrder);
        }
    }

    /**
     * Puts every column. _id is included only when it is nonzero, so a new object's insert has no
     * _id value.
     */
    public void setValues(TeamInfo teamInfo) {
        if (teamInfo._id != 0) {
            mContentValues.put(TeamInfoColumns._ID, teamInfo._id);
        }
        mContentValues.put(TeamInfoColumns.ID, teamInfo.id);
        mContentValues.put(TeamInfoColumns.COMPETITION_ID, teamInfo.competitionId);
        mContentValues.put(TeamInfoColumns.COMPETITION_NAME, teamInfo.competitionName);
        mContentValues.put(TeamInfoColumns.COUNTRY_CODE, teamInfo.countryCode);
        mContentValues.put(TeamInfoColumns.RANK, teamInfo.rank);
        mContentValues.put(TeamInfoColumns.TEAM_ID, teamInfo.teamId);
        mContentValues.put(TeamInfoColumns.TOURNAMENT_ID, teamInfo.tournamentId);
        mContentValues.put(TeamInfoColumns.SORT_ORDER, teamInfo.sortOrder);
    }

    public void clear() {
        mContentValues.clear();
    }

    /**
     * The instance is cleared before it returns to the pool, so the next aquire starts empty. The
     * caller must not use it after release.
     */
    @Override
    public void release() {
        super.release();
        clear();
        POOL.release(this);
    }

    @Override
    public Uri uri() {
        return TeamInfoColumns.CONTENT_URI;
    }

    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param contentResolver The content resolver to use.
     * @param where           The selection to use (can be {@code null}).
     */
    public int update(ContentResolver contentResolver, @Nullable TeamInfoSelection where) {
        // A null where passes null for both selection and args. Returns the number of rows
        // ContentResolver.update reports as changed.
        return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }


    public TeamInfoContentValues putId(String value) {
        mContentValues.put(TeamInfoColumns.ID, value);
        return this;
    }
    
    /**
     * Puts an explicit NULL, so an update sets the column to NULL. A column with no key at all is
     * left untouched by an update.
     */
    public TeamInfoContentValues putIdNull() {
        mContentValues.putNull(TeamInfoColumns.ID);
        return this;
    }
    
    public TeamInfoContentValues putCompetitionId(String value) {
        mContentValues.put(TeamInfoColumns.COMPETITION_ID, value);
        return this;
    }
    
    public TeamInfoContentValues putCompetitionIdNull() {
        mContentValues.putNull(TeamInfoColumns.COMPETITION_ID);
        return this;
    }
    
    public TeamInfoContentValues putCompetitionName(String value) {
        mContentValues.put(TeamInfoColumns.COMPETITION_NAME, value);
        return this;
    }
    
    public TeamInfoContentValues putCompetitionNameNull() {
        mContentValues.putNull(TeamInfoColumns.COMPETITION_NAME);
        return this;
    }
    
    public TeamInfoContentValues putCountryCode(String value) {
        mContentValues.put(TeamInfoColumns.COUNTRY_CODE, value);
        return this;
    }
    
    public TeamInfoContentValues putCountryCodeNull() {
        mContentValues.putNull(TeamInfoColumns.COUNTRY_CODE);
        return this;
    }
    
    /**
     * Stored as an int, matching TeamInfoCursor.getRankVal.
     */
    public TeamInfoContentValues putRank(int value) {
        mContentValues.put(TeamInfoColumns.RANK, value);
        return this;
    }
    
    public TeamInfoContentValues putRankNull() {
        mContentValues.putNull(TeamInfoColumns.RANK);
        return this;
    }
    
    public TeamInfoContentValues putTeamId(String value) {
        mContentValues.put(TeamInfoColumns.TEAM_ID, value);
        return this;
    }
    
    public TeamInfoContentValues putTeamIdNull() {
        mContentValues.putNull(TeamInfoColumns.TEAM_ID);
        return this;
    }
    
    public TeamInfoContentValues putTournamentId(String value) {
        mContentValues.put(TeamInfoColumns.TOURNAMENT_ID, value);
        return this;
    }
    
    public TeamInfoContentValues putTournamentIdNull() {
        mContentValues.putNull(TeamInfoColumns.TOURNAMENT_ID);
        return this;
    }
    
    /**
     * Stored as a long, matching the reader's nextLong and TeamInfoCursor.getSortOrderVal.
     */
    public TeamInfoContentValues putSortOrder(long value) {
        mContentValues.put(TeamInfoColumns.SORT_ORDER, value);
        return this;
    }
    
    public TeamInfoContentValues putSortOrderNull() {
        mContentValues.putNull(TeamInfoColumns.SORT_ORDER);
        return this;
    }
}
