package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import nl.fenralix.datalayerlib.database.base.AbstractCursor;
import nl.vi.shared.db.helpers.GsonHelper;

/**
 * Cursor wrapper for the {@code standing} table.
 */
public class StandingCursor extends AbstractCursor<Standing> {

    /**
     * Column names are read as they are, so getPointsVal() reads the column named exactly points.
     */
    public StandingCursor(Cursor cursor) {
        super(cursor);
    }

    /**
     * Every getter puts prefix in front of its column name. For example, prefix "s_" makes
     * getPointsVal() read the column "s_points".
     */
    public StandingCursor(Cursor cursor, String prefix) {
        super(cursor);
        mPrefix = prefix;
    }

    /**
     * The prefix stays empty here, so columns are read by their plain names.
     */
    public StandingCursor(Cursor cursor, StandingSelection selection) {
        super(cursor);
        mSelection = selection;
    }

    /**
     * Field initializers run after super() and before the rest of the constructor body, so this
     * empty default never overwrites a prefix passed to the two-argument constructor.
     */
    private String mPrefix = "";
    private StandingSelection mSelection;

    /**
     * Get the {@code id} value.
     * Can be {@code null}.
     */
    public String getIdVal() {
        return getStringOrNull(mPrefix + "id");
    }

    /**
     * Get the {@code competition_id} value.
     * Can be {@code null}.
     */
    public String getCompetitionIdVal() {
        return getStringOrNull(mPrefix + "competition_id");
    }

    /**
     * Get the {@code goaldifference} value.
     * Can be {@code null}.
     */
    public String getGoaldifferenceVal() {
        return getStringOrNull(mPrefix + "goaldifference");
    }

    /**
     * Get the {@code goals_against} value.
     */
    public int getGoalsAgainstVal() {
        return getIntOrNull(mPrefix + "goals_against");
    }

    /**
     * Get the {@code goals_for} value.
     */
    public int getGoalsForVal() {
        return getIntOrNull(mPrefix + "goals_for");
    }

    /**
     * Get the {@code matches_drawn} value.
     */
    public int getMatchesDrawnVal() {
        return getIntOrNull(mPrefix + "matches_drawn");
    }

    /**
     * Get the {@code matches_lost} value.
     */
    public int getMatchesLostVal() {
        return getIntOrNull(mPrefix + "matches_lost");
    }

    /**
     * Get the {@code matches_won} value.
     */
    public int getMatchesWonVal() {
        return getIntOrNull(mPrefix + "matches_won");
    }

    /**
     * Get the {@code matches_played} value.
     */
    public int getMatchesPlayedVal() {
        return getIntOrNull(mPrefix + "matches_played");
    }

    /**
     * Get the {@code points} value.
     */
    public int getPointsVal() {
        return getIntOrNull(mPrefix + "points");
    }

    /**
     * Get the {@code rank} value.
     */
    public int getRankVal() {
        return getIntOrNull(mPrefix + "rank");
    }

    /**
     * Get the {@code tournament_id} value.
     * Can be {@code null}.
     */
    public String getTournamentIdVal() {
        return getStringOrNull(mPrefix + "tournament_id");
    }

    /**
     * Get the {@code type} value.
     * Can be {@code null}.
     */
    public String getTypeVal() {
        return getStringOrNull(mPrefix + "type");
    }

    /**
     * Get the {@code team} value.
     * Can be {@code null}.
     */
    public Team getTeamVal() {
        // An empty string counts as no team: no JSON parse is attempted and null is returned.
        String json = getStringOrNull(mPrefix + "team");
        if (json != null && json.length() > 0) {
            return GsonHelper.getInstance().fromJson(json, Team.class);
        }

        return null;
    }

    /**
     * Get the {@code team_id} value.
     * Can be {@code null}.
     */
    public String getTeamIdVal() {
        return getStringOrNull(mPrefix + "team_id");
    }

    /**
     * Get the {@code won} value.
     */
    public boolean getWonVal() {
        return getBooleanOrNull(mPrefix + "won");
    }

    /**
     * Get the {@code stage_id} value.
     * Can be {@code null}.
     */
    public String getStageIdVal() {
        return getStringOrNull(mPrefix + "stage_id");
    }

    /**
     * Get the {@code stage_name} value.
     * Can be {@code null}.
     */
    public String getStageNameVal() {
        return getStringOrNull(mPrefix + "stage_name");
    }

    /**
     * Get the {@code group_id} value.
     * Can be {@code null}.
     */
    public String getGroupIdVal() {
        return getStringOrNull(mPrefix + "group_id");
    }

    /**
     * Get the {@code group_name} value.
     * Can be {@code null}.
     */
    public String getGroupNameVal() {
        return getStringOrNull(mPrefix + "group_name");
    }

    /**
     * Get the {@code sort_order} value.
     */
    public long getSortOrderVal() {
        return getLongOrNull(mPrefix + "sort_order");
    }

    /**
     * Get the {@code tournament_is_live} value.
     */
    public boolean getTournamentIsLiveVal() {
        return getBooleanOrNull(mPrefix + "tournament_is_live");
    }

    /**
     * Get the {@code live} value.
     */
    public boolean getLiveVal() {
        return getBooleanOrNull(mPrefix + "live");
    }

    /**
     * Create a new model object from the current row.
     * Returns {@code null} if the row has no {@code _id}.
     */
    public Standing get() {

        // Reads the row the cursor is on now, because moving to the current position leaves the
        // cursor where it was.
        return get(null, getPosition(), false, 0);
    }

    /**
     * Create a new model object from the given row.
     */
    public Standing get(ContentResolver resolver, int posOffset) {
        return get(resolver, posOffset, 1);
    }

    /**
     * Create a new model object from the given row.
     */
    public Standing get(ContentResolver resolver, int posOffset, int posCorrection) {
        return get(resolver, posOffset, false, posCorrection);
    }

    /**
     * Create a new model object from the given row, optionally closing the cursor afterwards.
     * Returns {@code null} if the row cannot be reached.
     */
    public Standing get(ContentResolver resolver, int posOffset, boolean close, int posCorrection) {
        Standing model = null;
        Cursor cursor = getWrappedCursor();
        // posOffset is an absolute, zero-based row position. Anything outside 0 to getCount() - 1
        // makes the move fail and null is returned. On success the cursor stays on posOffset,
        // which changes what later reads of the current row see.
        if (cursor.moveToPosition(posOffset)) {
            model = fromCursor();
        }
        // The cursor is closed whether or not a row was read, so with close set it can't be used
        // again even after a null result.
        if (close) {
            cursor.close();
        }
        return model;
    }

    /**
     * Create a collection of model objects.
     */
    public ArrayList<Standing> getAll() {
        return getAll(null, false, 0);
    }

    /**
     * Create a collection of model objects.
     */
    public ArrayList<Standing> getAll(ContentResolver resolver, boolean close) {
        return getAll(resolver, close, 1);
    }

    /**
     * Create a collection of model objects, optionally closing the cursor afterwards.
     */
    public ArrayList<Standing> getAll(ContentResolver resolver, boolean close, int posCorrection) {
        Cursor cursor = getWrappedCursor();
        // getCount() presizes the list. On an empty cursor moveToFirst() fails and an empty list
        // is returned.
        ArrayList<Standing> models = new ArrayList<>(cursor.getCount());
        if (cursor.moveToFirst()) {
            do {
                // fromCursor() returns null for a row whose _id reads as 0, so the list can hold
                // null entries. Its size always equals the number of rows visited.
                models.add(fromCursor());
            } while (cursor.moveToNext());
        }
        // If the cursor is not closed, it is left past the last row and must be moved before it is
        // read again.
        if (close) {
            cursor.close();
        }
        return models;
    }

    protected Standing fromCursor() {
        Standing res = new Standing();
        // An _id of 0 is taken to mean the row has no _id. No model is built, and the callers pass
        // null on.
        res._id = getLongOrNull(mPrefix + "_id");
        if(res._id == 0L)
            return null;
        res.id = getStringOrNull(mPrefix + "id");
        res.competitionId = getStringOrNull(mPrefix + "competition_id");
        res.goaldifference = getStringOrNull(mPrefix + "goaldifference");
        res.goalsAgainst = getIntOrNull(mPrefix + "goals_against");
        res.goalsFor = getIntOrNull(mPrefix + "goals_for");
        res.matchesDrawn = getIntOrNull(mPrefix + "matches_drawn");
        res.matchesLost = getIntOrNull(mPrefix + "matches_lost");
        res.matchesWon = getIntOrNull(mPrefix + "matches_won");
        res.matchesPlayed = getIntOrNull(mPrefix + "matches_played");
        res.points = getIntOrNull(mPrefix + "points");
        res.rank = getIntOrNull(mPrefix + "rank");
        res.tournamentId = getStringOrNull(mPrefix + "tournament_id");
        res.type = getStringOrNull(mPrefix + "type");
        String teamJson = getStringOrNull(mPrefix + "team");
        // Unlike getTeamVal(), only null is skipped here; an empty string is still handed to Gson.
        if (teamJson != null) {
            res.team = GsonHelper.getInstance().<Team>fromJson(teamJson, TYPE_TOKEN_team.getType());
        }
        res.teamId = getStringOrNull(mPrefix + "team_id");
        res.won = getBooleanOrNull(mPrefix + "won");
        res.stageId = getStringOrNull(mPrefix + "stage_id");
        res.stageName = getStringOrNull(mPrefix + "stage_name");
        res.groupId = getStringOrNull(mPrefix + "group_id");
        res.groupName = getStringOrNull(mPrefix + "group_name");
        res.sortOrder = getLongOrNull(mPrefix + "sort_order");
        res.tournamentIsLive = getBooleanOrNull(mPrefix + "tournament_is_live");
        res.live = getBooleanOrNull(mPrefix + "live");

        return res;
    }

    /**
     * The anonymous subclass keeps the generic Team type for Gson. It is built once and shared by
     * all cursors.
     */
    private static final TypeToken<Team> TYPE_TOKEN_team = new TypeToken<Team>() {};
}
