package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

import nl.fenralix.datalayerlib.database.base.AbstractCursor;
import nl.vi.shared.db.helpers.GsonHelper;

/**
 * Wraps a match query cursor and maps each row to a Match, reading every column as prefix + column
 * name.
 */
public class MatchCursor extends AbstractCursor<Match> {
    /**
     * Prepended verbatim to every column name, so empty means the plain column names.
     */
    private String       prefix = "";
    private MatchSelection selection;

    public MatchCursor(Cursor cursor) {
        super(cursor);
    }

    /**
     * The table name is used as-is with no separator added. Passing "m." reads "m.id", while
     * passing "m" reads "mid". Callers must include any separator themselves.
     */
    public MatchCursor(Cursor cursor, String tableName) {
        super(cursor);
        prefix = tableName;
    }

    public MatchCursor(Cursor cursor, MatchSelection selection) {
        super(cursor);
        this.selection = selection;
    }

    /**
     * Get the {@code id} value. Can be {@code null}.
     */
    
    public String getIdVal() {
        return getStringOrNull(prefix + "id");
    }

    /**
     * Get the {@code away} value. Can be {@code null}.
     */
    
    public Team getAwayVal() {
        // Both null and an empty string give null without calling Gson. Only non-empty text is
        // parsed as a Team.
        String val = getStringOrNull(prefix + "away");
        return (val != null && val.length() > 0) ? GsonHelper.getInstance().fromJson(val, Team.class) : null;
    }

    /**
     * Get the {@code competition} value. Can be {@code null}.
     */
    
    public Competition getCompetitionVal() {
        // Same rule as the team columns: null or empty text gives null, and anything else is
        // parsed as a Competition.
        String val = getStringOrNull(prefix + "competition");
        return (val != null && val.length() > 0) ? GsonHelper.getInstance().fromJson(val, Competition.class) : null;
    }

    /**
     * Get the {@code competition_id} value. Can be {@code null}.
     */
    
    public String getCompetitionIdVal() {
        return getStringOrNull(prefix + "competition_id");
    }

    /**
     * Get the {@code day_id} value. Cannot be {@code null}.
     */
    public long getDayIdVal() {
        return getLongOrNull(prefix + "day_id");
    }

    /**
     * Get the {@code date} value. Cannot be {@code null}.
     */
    public long getDateVal() {
        return getLongOrNull(prefix + "date");
    }

    /**
     * Get the {@code home} value. Can be {@code null}.
     */
    
    public Team getHomeVal() {
        // Null or empty text gives null, and anything else is parsed as a Team.
        String val = getStringOrNull(prefix + "home");
        return (val != null && val.length() > 0) ? GsonHelper.getInstance().fromJson(val, Team.class) : null;
    }

    /**
     * Get the {@code last_updated} value.
     */
    
    public long getLastUpdatedVal() {
        return getLongOrNull(prefix + "last_updated");
    }

    /**
     * Get the {@code status} value. Can be {@code null}.
     */
    
    public String getStatusVal() {
        return getStringOrNull(prefix + "status");
    }

    /**
     * Get the {@code time} value. Can be {@code null}.
     */
    
    public String getTimeVal() {
        return getStringOrNull(prefix + "time");
    }

    /**
     * Get the {@code tournament_id} value. Can be {@code null}.
     */
    
    public String getTournamentIdVal() {
        return getStringOrNull(prefix + "tournament_id");
    }

    /**
     * Get the {@code venue_name} value. Can be {@code null}.
     */
    
    public String getVenueNameVal() {
        return getStringOrNull(prefix + "venue_name");
    }

    /**
     * Get the {@code week} value. Can be {@code null}.
     */
    
    public String getWeekVal() {
        return getStringOrNull(prefix + "week");
    }

    /**
     * Get the {@code score_away} value. Cannot be {@code null}.
     */
    public int getScoreAwayVal() {
        return getIntOrNull(prefix + "score_away");
    }

    /**
     * Get the {@code score_home} value. Cannot be {@code null}.
     */
    public int getScoreHomeVal() {
        return getIntOrNull(prefix + "score_home");
    }

    /**
     * Get the {@code minute} value. Can be {@code null}.
     */
    
    public String getMinuteVal() {
        return getStringOrNull(prefix + "minute");
    }

    /**
     * Get the {@code attendance} value.
     */
    public int getAttendanceVal() {
        return getIntOrNull(prefix + "attendance");
    }

    /**
     * Get the {@code away_corners} value. Cannot be {@code null}.
     */
    public int getAwayCornersVal() {
        return getIntOrNull(prefix + "away_corners");
    }

    /**
     * Get the {@code home_corners} value. Cannot be {@code null}.
     */
    public int getHomeCornersVal() {
        return getIntOrNull(prefix + "home_corners");
    }

    /**
     * Get the {@code home_formation} value. Can be {@code null}.
     */
    
    public String getHomeFormationVal() {
        return getStringOrNull(prefix + "home_formation");
    }

    /**
     * Get the {@code away_formation} value. Can be {@code null}.
     */
    
    public String getAwayFormationVal() {
        return getStringOrNull(prefix + "away_formation");
    }

    /**
     * Get the {@code away_offsides} value. Cannot be {@code null}.
     */
    public int getAwayOffsidesVal() {
        return getIntOrNull(prefix + "away_offsides");
    }

    /**
     * Get the {@code home_offsides} value. Cannot be {@code null}.
     */
    public int getHomeOffsidesVal() {
        return getIntOrNull(prefix + "home_offsides");
    }

    /**
     * Get the {@code away_shots} value. Cannot be {@code null}.
     */
    public int getAwayShotsVal() {
        return getIntOrNull(prefix + "away_shots");
    }

    /**
     * Get the {@code home_shots} value. Cannot be {@code null}.
     */
    public int getHomeShotsVal() {
        return getIntOrNull(prefix + "home_shots");
    }

    /**
     * Get the {@code away_shots_at_goal} value. Cannot be {@code null}.
     */
    public int getAwayShotsAtGoalVal() {
        return getIntOrNull(prefix + "away_shots_at_goal");
    }

    /**
     * Get the {@code home_shots_at_goal} value. Cannot be {@code null}.
     */
    public int getHomeShotsAtGoalVal() {
        return getIntOrNull(prefix + "home_shots_at_goal");
    }

    /**
     * Get the {@code home_possession} value.
     */
    
    public float getHomePossessionVal() {
        return getFloatOrNull(prefix + "home_possession");
    }

    /**
     * Get the {@code away_possession} value.
     */
    
    public float getAwayPossessionVal() {
        return getFloatOrNull(prefix + "away_possession");
    }

    /**
     * Get the {@code referee} value. Can be {@code null}.
     */
    
    public String getRefereeVal() {
        return getStringOrNull(prefix + "referee");
    }

    /**
     * Get the {@code home_id} value. Can be {@code null}.
     */
    
    public String getHomeIdVal() {
        return getStringOrNull(prefix + "home_id");
    }

    /**
     * Get the {@code away_id} value. Can be {@code null}.
     */
    
    public String getAwayIdVal() {
        return getStringOrNull(prefix + "away_id");
    }

    /**
     * Get the {@code stage_name} value. Can be {@code null}.
     */
    
    public String getStageNameVal() {
        return getStringOrNull(prefix + "stage_name");
    }

    /**
     * Get the {@code home_fouls} value.
     */
    
    public float getHomeFoulsVal() {
        return getFloatOrNull(prefix + "home_fouls");
    }

    /**
     * Get the {@code away_fouls} value.
     */
    
    public float getAwayFoulsVal() {
        return getFloatOrNull(prefix + "away_fouls");
    }

    /**
     * Get the {@code aggregate_winner_team_id} value. Can be {@code null}.
     */
    
    public String getAggregateWinnerTeamIdVal() {
        return getStringOrNull(prefix + "aggregate_winner_team_id");
    }

    /**
     * Get the {@code winner_team_id} value. Can be {@code null}.
     */
    
    public String getWinnerTeamIdVal() {
        return getStringOrNull(prefix + "winner_team_id");
    }

    /**
     * Get the {@code ended_after} value. Can be {@code null}.
     */
    
    public String getEndedAfterVal() {
        return getStringOrNull(prefix + "ended_after");
    }

    /**
     * Get the {@code score_home_penalty} value.
     */
    public int getScoreHomePenaltyVal() {
        return getIntOrNull(prefix + "score_home_penalty");
    }

    /**
     * Get the {@code score_away_penalty} value.
     */
    public int getScoreAwayPenaltyVal() {
        return getIntOrNull(prefix + "score_away_penalty");
    }

    public Match get() {
        // Maps the row at the current position without moving or closing the cursor.
        return get(null, getPosition(), false, 0);
    }

    public Match get(ContentResolver contentResolver, int pos) {
        // Defaults depth to 1 and leaves the cursor open.
        return get(contentResolver, pos, 1);
    }

    public Match get(ContentResolver contentResolver, int pos, int depth) {
        return get(contentResolver, pos, false, depth);
    }

    public Match get(ContentResolver contentResolver, int pos, boolean close, int depth) {
        Cursor cursor = getWrappedCursor();
        // An out-of-range position, including any position on an empty cursor, gives null instead
        // of throwing.
        Match model = (cursor.moveToPosition(pos)) ? fromCursor() : null;
        // With close set, the wrapped cursor is closed even when no row was found, so it cannot be
        // read again.
        if (close) {
            cursor.close();
        }
        return model;
    }

    public ArrayList<Match> getAll() {
        // Reads every row and leaves the cursor open.
        return getAll(null, false, 0);
    }

    public ArrayList<Match> getAll(ContentResolver contentResolver, boolean close) {
        return getAll(contentResolver, close, 1);
    }

    public ArrayList<Match> getAll(ContentResolver contentResolver, boolean close, int depth) {
        Cursor cursor = getWrappedCursor();
        // Sized to the row count so the list never has to grow during the loop.
        ArrayList<Match> list = new ArrayList<Match>(cursor.getCount());
        // An empty cursor returns an empty list, never null. The cursor is left after the last
        // row.
        if (cursor.moveToFirst()) {
            do {
                // fromCursor gives null for rows whose _id is 0, so the list can hold null
                // entries.
                list.add(fromCursor());
            } while (cursor.moveToNext());
        }
        if (close) {
            cursor.close();
        }
        return list;
    }

    /**
     * Reads the row at the current cursor position, so callers must position the cursor first.
     */
    protected Match fromCursor() {
        Match model = new Match();

        model._id = getLongOrNull(prefix + "_id");
        // An _id of 0 marks a row with no database id. It returns null before any other column is
        // read.
        if (model._id == 0) {
            return null;
        }

        model.id = getStringOrNull(prefix + "id");
        String awayGson = getStringOrNull(prefix + "away");
        // Unlike the single-value getters, only null is skipped here. An empty string is still
        // handed to Gson.
        if (awayGson != null) {
            model.away = GsonHelper.getInstance().fromJson(awayGson, TYPE_TOKEN_away.getType());
        }
        String competitionGson = getStringOrNull(prefix + "competition");
        if (competitionGson != null) {
            model.competition = GsonHelper.getInstance().fromJson(competitionGson, TYPE_TOKEN_competition.getType());
        }
        model.competitionId = getStringOrNull(prefix + "competition_id");
        model.dayId = getLongOrNull(prefix + "day_id");
        model.date = getLongOrNull(prefix + "date");
        String homeGson = getStringOrNull(prefix + "home");
        if (homeGson != null) {
            model.home = GsonHelper.getInstance().fromJson(homeGson, TYPE_TOKEN_home.getType());
        }
        model.lastUpdated = getLongOrNull(prefix + "last_updated");
        model.status = getStringOrNull(prefix + "status");
        model.time = getStringOrNull(prefix + "time");
        model.tournamentId = getStringOrNull(prefix + "tournament_id");
        model.venueName = getStringOrNull(prefix + "venue_name");
        model.week = getStringOrNull(prefix + "week");
        model.scoreAway = getIntOrNull(prefix + "score_away");
        model.scoreHome = getIntOrNull(prefix + "score_home");
        model.minute = getStringOrNull(prefix + "minute");
        model.attendance = getIntOrNull(prefix + "attendance");
        model.awayCorners = getIntOrNull(prefix + "away_corners");
        model.homeCorners = getIntOrNull(prefix + "home_corners");
        model.homeFormation = getStringOrNull(prefix + "home_formation");
        model.awayFormation = getStringOrNull(prefix + "away_formation");
        model.awayOffsides = getIntOrNull(prefix + "away_offsides");
        model.homeOffsides = getIntOrNull(prefix + "home_offsides");
        model.awayShots = getIntOrNull(prefix + "away_shots");
        model.homeShots = getIntOrNull(prefix + "home_shots");
        model.awayShotsAtGoal = getIntOrNull(prefix + "away_shots_at_goal");
        model.homeShotsAtGoal = getIntOrNull(prefix + "home_shots_at_goal");
        model.homePossession = getFloatOrNull(prefix + "home_possession");
        model.awayPossession = getFloatOrNull(prefix + "away_possession");
        model.referee = getStringOrNull(prefix + "referee");
        model.homeId = getStringOrNull(prefix + "home_id");
        model.awayId = getStringOrNull(prefix + "away_id");
        model.stageName = getStringOrNull(prefix + "stage_name");
        model.homeFouls = getFloatOrNull(prefix + "home_fouls");
        model.awayFouls = getFloatOrNull(prefix + "away_fouls");
        model.aggregateWinnerTeamId = getStringOrNull(prefix + "aggregate_winner_team_id");
        model.winnerTeamId = getStringOrNull(prefix + "winner_team_id");
        model.endedAfter = getStringOrNull(prefix + "ended_after");
        model.scoreHomePenalty = getIntOrNull(prefix + "score_home_penalty");
        model.scoreAwayPenalty = getIntOrNull(prefix + "score_away_penalty");
        return model;
    }

    /**
     * Anonymous subclasses keep the generic type at runtime for Gson. They are static so each one
     * is created once per class.
     */
    private static final TypeToken<Team> TYPE_TOKEN_away = new TypeToken<Team>() {};
    private static final TypeToken<Competition> TYPE_TOKEN_competition = new TypeToken<Competition>() {};
    private static final TypeToken<Team> TYPE_TOKEN_home = new TypeToken<Team>() {};
}
