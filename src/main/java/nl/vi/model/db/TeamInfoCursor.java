package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;

import java.util.ArrayList;

import nl.fenralix.datalayerlib.database.base.AbstractCursor;

/**
 * Typed reader over a team_info cursor. Columns are looked up as prefix plus the column name.
 */
public class TeamInfoCursor extends AbstractCursor<TeamInfo> {

    /**
     * Must equal the alias used in aliasColumnList, e.g. "t_" to read "t_rank".
     */
    private String prefix = "";
    private TeamInfoSelection selection;

    public TeamInfoCursor(Cursor cursor) {
        super(cursor);
    }

    public TeamInfoCursor(Cursor cursor, String tablePrefix) {
        super(cursor);
        this.prefix = tablePrefix;
    }

    public TeamInfoCursor(Cursor cursor, TeamInfoSelection where) {
        super(cursor);
        this.selection = where;
    }

    public String getIdVal() {
        return getStringOrNull(prefix + TeamInfoColumns.ID);
    }

    public String getCompetitionIdVal() {
        return getStringOrNull(prefix + TeamInfoColumns.COMPETITION_ID);
    }

    public String getCompetitionNameVal() {
        return getStringOrNull(prefix + TeamInfoColumns.COMPETITION_NAME);
    }

    public String getCountryCodeVal() {
        return getStringOrNull(prefix + TeamInfoColumns.COUNTRY_CODE);
    }

    public int getRankVal() {
        return getIntOrNull(prefix + TeamInfoColumns.RANK);
    }

    public String getTeamIdVal() {
        return getStringOrNull(prefix + TeamInfoColumns.TEAM_ID);
    }

    public String getTournamentIdVal() {
        return getStringOrNull(prefix + TeamInfoColumns.TOURNAMENT_ID);
    }

    public long getSortOrderVal() {
        return getLongOrNull(prefix + TeamInfoColumns.SORT_ORDER);
    }

    /**
     * Get a TeamInfo object from this Cursor at its current position
     */
    public TeamInfo get() {
        return get(null, getPosition(), false, 0);
    }

    /**
     * Get a TeamInfo object from this Cursor at this position
     */
    public TeamInfo get(ContentResolver content, int position) {
        return get(content, position, 1);
    }

    /**
     * Get a TeamInfo object from this Cursor at this position
     */
    public TeamInfo get(ContentResolver content, int position, int depth) {
        return get(content, position, false, depth);
    }

    /**
     * Get a TeamInfo object from this Cursor at this position; the wrapped cursor is
 * closed afterwards when fillData is set.
     */
    public TeamInfo get(ContentResolver content, int position, boolean fillData, int depth) {
        TeamInfo result = null;
        Cursor wrappedCursor = getWrappedCursor();
        // A position out of range makes moveToPosition fail, and the result is null.
        if (wrappedCursor.moveToPosition(position)) {
            result = fromCursor();
        }
        // content and depth are not read here. Only fillData changes behaviour, by closing the
        // wrapped cursor.
        if (fillData) {
            wrappedCursor.close();
        }
        return result;
    }

    /**
     * Gets a List of TeamInfo objects based on the current cursor values
     */
    public ArrayList<TeamInfo> getAll() {
        return getAll(null, false, 0);
    }

    /**
     * Gets a List of TeamInfo objects based on the current cursor values
     */
    public ArrayList<TeamInfo> getAll(ContentResolver contentResolver, boolean fillData) {
        return getAll(contentResolver, fillData, 1);
    }

    /**
     * Gets a List of TeamInfo objects based on the current cursor values; the wrapped
 * cursor is closed afterwards when fillData is set.
     */
    public ArrayList<TeamInfo> getAll(ContentResolver contentResolver, boolean fillData, int depth) {
        Cursor wrappedCursor = getWrappedCursor();
        // Presized to the row count.
        ArrayList<TeamInfo> result = new ArrayList<TeamInfo>(wrappedCursor.getCount());
        if (wrappedCursor.moveToFirst()) {
            do {
                // fromCursor returns null for rows whose _id is 0, so the list can contain null
                // entries.
                result.add(fromCursor());
            } while (wrappedCursor.moveToNext());
        }
        if (fillData) {
            wrappedCursor.close();
        }
        return result;
    }

    /**
     * Get a TeamInfo object from this Cursor at its current position <p> Clients should
 * instead call {@link #get()}, which calls this method.
     */
    protected TeamInfo fromCursor() {
        TeamInfo teamInfo = new TeamInfo();
        teamInfo._id = getLongOrNull(prefix + TeamInfoColumns._ID);
        // A row without a nonzero _id yields null instead of a half-filled object.
        if (teamInfo._id == 0) return null;
        teamInfo.id = getStringOrNull(prefix + TeamInfoColumns.ID);
        teamInfo.competitionId = getStringOrNull(prefix + TeamInfoColumns.COMPETITION_ID);
        teamInfo.competitionName = getStringOrNull(prefix + TeamInfoColumns.COMPETITION_NAME);
        teamInfo.countryCode = getStringOrNull(prefix + TeamInfoColumns.COUNTRY_CODE);
        teamInfo.rank = getIntOrNull(prefix + TeamInfoColumns.RANK);
        teamInfo.teamId = getStringOrNull(prefix + TeamInfoColumns.TEAM_ID);
        teamInfo.tournamentId = getStringOrNull(prefix + TeamInfoColumns.TOURNAMENT_ID);
        teamInfo.sortOrder = getLongOrNull(prefix + TeamInfoColumns.SORT_ORDER);
        return teamInfo;
    }
}
