/*
 * Wraps a database Cursor over the ranking table and turns its rows into Ranking objects. Every
 * read goes through a column name with an optional prefix, so the same class reads plain "rank"
 * columns or aliased ones such as "rk_rank" produced by RankingColumns.aliasColumnList. get reads
 * one row at a given position and getAll walks all rows; both build objects with fromCursor, and
 * both close the underlying cursor when their loadJsonArrays flag is true.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;

import java.util.ArrayList;

import nl.fenralix.datalayerlib.database.base.AbstractCursor;

public class RankingCursor extends AbstractCursor<Ranking> {
    public RankingCursor(Cursor cursor) {
        super(cursor);
    }
    private RankingSelection selection;
    public RankingCursor(Cursor cursor, RankingSelection selection) {
        super(cursor);
        this.selection = selection;
    }
    private String prefix = "";
    /**
     * The prefix must equal the alias given to RankingColumns.aliasColumnList, otherwise each
     * lookup misses its column.
     */
    public RankingCursor(Cursor cursor, String prefix) {
        super(cursor);
        this.prefix = prefix;
    }
    public String getIdVal() {
        return getStringOrNull(prefix + RankingColumns.ID);
    }
    public String getPlayerIdVal() {
        return getStringOrNull(prefix + RankingColumns.PLAYER_ID);
    }
    public String getPlayerNameVal() {
        return getStringOrNull(prefix + RankingColumns.PLAYER_NAME);
    }
    public int getRankVal() {
        return getIntOrNull(prefix + RankingColumns.RANK);
    }
    public String getTeamIdVal() {
        return getStringOrNull(prefix + RankingColumns.TEAM_ID);
    }
    public String getTournamentIdVal() {
        return getStringOrNull(prefix + RankingColumns.TOURNAMENT_ID);
    }
    public String getTypeVal() {
        return getStringOrNull(prefix + RankingColumns.TYPE);
    }
    public int getValueVal() {
        return getIntOrNull(prefix + RankingColumns.VALUE);
    }
    public String getCountryFlagVal() {
        return getStringOrNull(prefix + RankingColumns.COUNTRY_FLAG);
    }
    /**
     * Reads the row the cursor currently points at; if it is before the first row or after the
     * last, the result is null.
     */
    public Ranking get() {
        return get(null, getPosition(), false, 0);
    }
    public Ranking get(ContentResolver contentResolver, int position) {
        return get(contentResolver, position, 1);
    }
    /**
     * Runs with loadJsonArrays false, so the cursor stays open for further reads.
     */
    public Ranking get(ContentResolver contentResolver, int position, int i) {
        return get(contentResolver, position, false, i);
    }
    public Ranking get(ContentResolver contentResolver, int position, boolean loadJsonArrays, int i) {
        Ranking ret = null;
        Cursor cursor = getWrappedCursor();
        // For an out-of-range position moveToPosition returns false and the method returns null.
        if (cursor.moveToPosition(position)) {
            ret = fromCursor();
        }
        // Once closed here the cursor can no longer be read, so later get or getAll calls on this
        // wrapper fail.
        if (loadJsonArrays) {
            cursor.close();
        }
        return ret;
    }
    public ArrayList<Ranking> getAll() {
        return getAll(null, false, 0);
    }
    public ArrayList<Ranking> getAll(ContentResolver contentResolver, boolean loadJsonArrays) {
        return getAll(contentResolver, loadJsonArrays, 1);
    }
    public ArrayList<Ranking> getAll(ContentResolver contentResolver, boolean loadJsonArrays, int i) {
        Cursor cursor = getWrappedCursor();
        // getCount sizes the list up front; the loop leaves the cursor past the last row, so
        // callers that want a current row again must move it first.
        ArrayList<Ranking> rankings = new ArrayList<>(cursor.getCount());
        if (cursor.moveToFirst()) {
            do {
                rankings.add(fromCursor());
            } while (cursor.moveToNext());
        }
        if (loadJsonArrays) {
            cursor.close();
        }
        return rankings;
    }
    /**
     * A row whose _id reads as 0 yields null instead of a Ranking, and getAll adds that null to
     * its list as it stands.
     */
    protected Ranking fromCursor() {
        Ranking res = new Ranking();
        res._id = getLongOrNull(prefix + RankingColumns._ID);
        if (res._id == 0) return null;
        res.id = getStringOrNull(prefix + RankingColumns.ID);
        res.playerId = getStringOrNull(prefix + RankingColumns.PLAYER_ID);
        res.playerName = getStringOrNull(prefix + RankingColumns.PLAYER_NAME);
        res.rank = getIntOrNull(prefix + RankingColumns.RANK);
        res.teamId = getStringOrNull(prefix + RankingColumns.TEAM_ID);
        res.tournamentId = getStringOrNull(prefix + RankingColumns.TOURNAMENT_ID);
        res.type = getStringOrNull(prefix + RankingColumns.TYPE);
        res.value = getIntOrNull(prefix + RankingColumns.VALUE);
        res.countryFlag = getStringOrNull(prefix + RankingColumns.COUNTRY_FLAG);
        return res;
    }

}
