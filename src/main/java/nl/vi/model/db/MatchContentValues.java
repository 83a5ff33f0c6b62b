/*
 * Builds Android ContentValues rows for match records from a Match model and writes them through a
 * ContentResolver update against MatchColumns.CONTENT_URI. A row can hold every column, only the
 * columns named in a filter list, or single columns set through chained put methods. Instances are
 * recycled through a static pool: aquire takes an idle instance or constructs a new one and fills
 * it, and release clears the values before handing the instance back. Nested Team and Competition
 * objects are stored as JSON strings produced by GsonHelper, while the other fields go in as they
 * are.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import androidx.core.util.Pools;

import java.util.List;

import nl.fenralix.datalayerlib.database.base.AbstractContentValues;
import nl.vi.shared.db.helpers.GsonHelper;

/**
 * Content values wrapper for {@link Match} records.
 */
public class MatchContentValues extends AbstractContentValues {
    /**
     * SimplePool keeps at most 10 idle instances, and any release beyond that is dropped and left
     * to the garbage collector. It does no locking of its own, so acquire and release see a
     * consistent pool only when they are called from a single thread or under outside locking.
     */
    private static final Pools.Pool<MatchContentValues> POOL = new Pools.SimplePool<>(10);
    /**
     * Returns an empty row either way. A newly built instance starts empty, and a pooled instance
     * is empty because release cleared it before putting it back.
     */
    public static MatchContentValues aquire() {
        MatchContentValues instance = POOL.acquire();
        if(instance == null) {
            return new MatchContentValues();
        }
        return instance;
    }

    /**
     * The capacity of 40 is only a sizing hint for the map. There are 41 possible keys, so a full
     * row simply grows past it.
     */
    public MatchContentValues() { super(new ContentValues(40)); }

    /**
     * A pooled instance is empty before setValues runs, so the result holds exactly the model's
     * columns, the same as the constructor path at the null check below would produce.
     */
    public static MatchContentValues aquire(Match model) {
        MatchContentValues instance = POOL.acquire();
        if(instance == null) {
            return new MatchContentValues(model);
        }
        instance.setValues(model);
        return instance;
    }

    public MatchContentValues(Match model) { super(new ContentValues(40)); setValues(model); }

    /**
     * Takes the same branch as the constructor for each case. For the same model and filter, a
     * pooled instance and a new one therefore end up with identical contents.
     */
    public static MatchContentValues aquire(Match model, List<String> filter) {
        MatchContentValues instance = POOL.acquire();
        if(instance == null) {
            return new MatchContentValues(model, filter);
        }
        // A null filter means all columns, as in the constructor
        if(filter == null) {
            instance.setValues(model);
        } else {
            instance.setValues(model, filter);
        }
        return instance;
    }

    /**
     * A null filter selects the all-column setValues. Any other list, including an empty one, goes
     * through the filtered version, and an empty list yields an empty row.
     */
    public MatchContentValues(Match model, List<String> filter) {
        super(new ContentValues(40));
        if(filter == null) {
            setValues(model);
        } else {
            setValues(model, filter);
        }
    }

    /**
     * Adds to the existing entries instead of replacing the map, so a key set earlier stays unless
     * it is written again here. Each column costs one List.contains scan over the filter. For
     * example, the filter ["id", "score_home"] with id "m1" and scoreHome 2 yields {id=m1,
     * score_home=2}. A non-null filter is required, because contains is called on it directly; the
     * callers in this class send null filters to setValues(model) instead.
     */
    public void setValues(Match model, List<String> filter) {
        // Both conditions must hold. An _id of 0 is left out even when the filter lists it, so an
        // update built from a model without an _id never writes 0 into that column.
        if(model._id != 0 && filter.contains("_id")) { mContentValues.put("_id", model._id); }
        if(filter.contains("id")) { mContentValues.put("id", model.id); }
        // A null away object is left out of the row rather than written as NULL, even when listed.
        // A later update therefore leaves the stored JSON unchanged, unlike putAwayNull, which
        // clears it.
        if(filter.contains("away") && model.away != null) { mContentValues.put("away", GsonHelper.getInstance().toJson(model.away)); }
        // The same rule as away applies here: a null competition is skipped, not nulled.
        if(filter.contains("competition") && model.competition != null) { mContentValues.put("competition", GsonHelper.getInstance().toJson(model.competition)); }
        if(filter.contains("competition_id")) { mContentValues.put("competition_id", model.competitionId); }
        if(filter.contains("day_id")) { mContentValues.put("day_id", model.dayId); }
        if(filter.contains("date")) { mContentValues.put("date", model.date); }
        // Uses the same skip-on-null rule as away and competition. These three JSON columns are
        // the only filtered ones whose presence depends on the model's value.
        if(filter.contains("home") && model.home != null) { mContentValues.put("home", GsonHelper.getInstance().toJson(model.home)); }
        if(filter.contains("last_updated")) { mContentValues.put("last_updated", model.lastUpdated); }
        if(filter.contains("status")) { mContentValues.put("status", model.status); }
        if(filter.contains("time")) { mContentValues.put("time", model.time); }
        if(filter.contains("tournament_id")) { mContentValues.put("tournament_id", model.tournamentId); }
        if(filter.contains("venue_name")) { mContentValues.put("venue_name", model.venueName); }
        if(filter.contains("week")) { mContentValues.put("week", model.week); }
        if(filter.contains("score_away")) { mContentValues.put("score_away", model.scoreAway); }
        if(filter.contains("score_home")) { mContentValues.put("score_home", model.scoreHome); }
        if(filter.contains("minute")) { mContentValues.put("minute", model.minute); }
        if(filter.contains("attendance")) { mContentValues.put("attendance", model.attendance); }
        if(filter.contains("away_corners")) { mContentValues.put("away_corners", model.awayCorners); }
        if(filter.contains("home_corners")) { mContentValues.put("home_corners", model.homeCorners); }
        if(filter.contains("home_formation")) { mContentValues.put("home_formation", model.homeFormation); }
        if(filter.contains("away_formation")) { mContentValues.put("away_formation", model.awayFormation); }
        if(filter.contains("away_offsides")) { mContentValues.put("away_offsides", model.awayOffsides); }
        if(filter.contains("home_offsides")) { mContentValues.put("home_offsides", model.homeOffsides); }
        if(filter.contains("away_shots")) { mContentValues.put("away_shots", model.awayShots); }
        if(filter.contains("home_shots")) { mContentValues.put("home_shots", model.homeShots); }
        if(filter.contains("away_shots_at_goal")) { mContentValues.put("away_shots_at_goal", model.awayShotsAtGoal); }
        if(filter.contains("home_shots_at_goal")) { mContentValues.put("home_shots_at_goal", model.homeShotsAtGoal); }
        if(filter.contains("home_possession")) { mContentValues.put("home_possession", model.homePossession); }
        if(filter.contains("away_possession")) { mContentValues.put("away_possession", model.awayPossession); }
        if(filter.contains("referee")) { mContentValues.put("referee", model.referee); }
        if(filter.contains("home_id")) { mContentValues.put("home_id", model.homeId); }
        if(filter.contains("away_id")) { mContentValues.put("away_id", model.awayId); }
        if(filter.contains("stage_name")) { mContentValues.put("stage_name", model.stageName); }
        if(filter.contains("home_fouls")) { mContentValues.put("home_fouls", model.homeFouls); }
        if(filter.contains("away_fouls")) { mContentValues.put("away_fouls", model.awayFouls); }
        if(filter.contains("aggregate_winner_team_id")) { mContentValues.put("aggregate_winner_team_id", model.aggregateWinnerTeamId); }
        if(filter.contains("winner_team_id")) { mContentValues.put("winner_team_id", model.winnerTeamId); }
        if(filter.contains("ended_after")) { mContentValues.put("ended_after", model.endedAfter); }
        if(filter.contains("score_home_penalty")) { mContentValues.put("score_home_penalty", model.scoreHomePenalty); }
        if(filter.contains("score_away_penalty")) { mContentValues.put("score_away_penalty", model.scoreAwayPenalty); }
    }

    /**
     * Writes every column of the model except in two cases. An _id of 0 is left out, and null
     * away, competition or home objects are left out. Every other column is put unconditionally
     * and overwrites whatever that key held before.
     */
    public void setValues(Match model) {
        if(model._id != 0) { mContentValues.put("_id", model._id); }
        // The id key is always written, even when model.id is null. In that case the row carries
        // an explicit NULL for id, which an update would store.
        mContentValues.put("id", model.id);
        // Gson turns the Team into a JSON string. The object is stored in this single text column
        // and not spread across separate columns.
        if(model.away != null) { mContentValues.put("away", GsonHelper.getInstance().toJson(model.away)); }
        if(model.competition != null) { mContentValues.put("competition", GsonHelper.getInstance().toJson(model.competition)); }
        mContentValues.put("competition_id", model.competitionId);
        mContentValues.put("day_id", model.dayId);
        mContentValues.put("date", model.date);
        if(model.home != null) { mContentValues.put("home", GsonHelper.getInstance().toJson(model.home)); }
        // Written with no condition, like the scalar columns after it, so a model whose fields
        // were never set still overwrites the stored values.
        mContentValues.put("last_updated", model.lastUpdated);
        mContentValues.put("status", model.status);
        mContentValues.put("time", model.time);
        mContentValues.put("tournament_id", model.tournamentId);
        mContentValues.put("venue_name", model.venueName);
        mContentValues.put("week", model.week);
        mContentValues.put("score_away", model.scoreAway);
        mContentValues.put("score_home", model.scoreHome);
        mContentValues.put("minute", model.minute);
        mContentValues.put("attendance", model.attendance);
        mContentValues.put("away_corners", model.awayCorners);
        mContentValues.put("home_corners", model.homeCorners);
        mContentValues.put("home_formation", model.homeFormation);
        mContentValues.put("away_formation", model.awayFormation);
        mContentValues.put("away_offsides", model.awayOffsides);
        mContentValues.put("home_offsides", model.homeOffsides);
        mContentValues.put("away_shots", model.awayShots);
        mContentValues.put("home_shots", model.homeShots);
        mContentValues.put("away_shots_at_goal", model.awayShotsAtGoal);
        mContentValues.put("home_shots_at_goal", model.homeShotsAtGoal);
        mContentValues.put("home_possession", model.homePossession);
        mContentValues.put("away_possession", model.awayPossession);
        mContentValues.put("referee", model.referee);
        mContentValues.put("home_id", model.homeId);
        mContentValues.put("away_id", model.awayId);
        mContentValues.put("stage_name", model.stageName);
        mContentValues.put("home_fouls", model.homeFouls);
        mContentValues.put("away_fouls", model.awayFouls);
        mContentValues.put("aggregate_winner_team_id", model.aggregateWinnerTeamId);
        mContentValues.put("winner_team_id", model.winnerTeamId);
        mContentValues.put("ended_after", model.endedAfter);
        mContentValues.put("score_home_penalty", model.scoreHomePenalty);
        mContentValues.put("score_away_penalty", model.scoreAwayPenalty);
    }

    /**
     * Empties the map but keeps the instance in use. Unlike release, it does not return the
     * instance to the pool, so the same object can be refilled and written again.
     */
    public void clear() { mContentValues.clear(); }

    @Override
    public void release() {
        super.release();
        clear();
        POOL.release(this);
    }

    @Override
    public Uri uri() { return MatchColumns.CONTENT_URI; }

    /**
     * The row map comes from values() in the base class. With a null where, both the selection and
     * its args are null, so the provider receives no filter and chooses the rows itself. The
     * return value is the count of rows the provider reports as updated.
     */
    public int update(ContentResolver contentResolver, MatchSelection where) { return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where != null ? where.args() : null); }

    /**
     * Each put method overwrites one key and returns this, so calls can be chained. Each matching
     * Null method writes an explicit SQL NULL, which differs from leaving the key out: an omitted
     * key leaves the column untouched on update. For example,
     * aquire().putScoreHome(2).putMinuteNull().update(resolver, sel) sets score_home to 2 and
     * minute to NULL and changes nothing else.
     */
    public MatchContentValues putId(String value) { mContentValues.put("id", value); return this; }
    public MatchContentValues putIdNull() { mContentValues.putNull("id"); return this; }

    /**
     * Here a null Team writes NULL for the away column. setValues instead omits the key when away
     * is null, so choose this method when the stored team must be cleared.
     */
    public MatchContentValues putAway(Team value) { if(value == null) { mContentValues.putNull("away"); } else { mContentValues.put("away", GsonHelper.getInstance().toJson(value)); } return this; }
    public MatchContentValues putAwayNull() { mContentValues.putNull("away"); return this; }

    /**
     * This method treats null the same way putAway does, writing NULL instead of JSON.
     */
    public MatchContentValues putCompetition(Competition value) { if(value == null) { mContentValues.putNull("competition"); } else { mContentValues.put("competition", GsonHelper.getInstance().toJson(value)); } return this; }
    public MatchContentValues putCompetitionNull() { mContentValues.putNull("competition"); return this; }

    /**
     * competition_id is a plain string column, separate from the competition JSON. Setting one
     * does not change the other.
     */
    public MatchContentValues putCompetitionId(String value) { mContentValues.put("competition_id", value); return this; }
    public MatchContentValues putCompetitionIdNull() { mContentValues.putNull("competition_id"); return this; }

    /**
     * The long parameter means a primitive value that cannot be null. Clearing the column needs
     * putDayIdNull.
     */
    public MatchContentValues putDayId(long value) { mContentValues.put("day_id", value); return this; }
    public MatchContentValues putDayIdNull() { mContentValues.putNull("day_id"); return this; }

    /**
     * The date column takes a long here, and putDateNull is the only way to store NULL in it.
     */
    public MatchContentValues putDate(long value) { mContentValues.put("date", value); return this; }
    public MatchContentValues putDateNull() { mContentValues.putNull("date"); return this; }

    /**
     * This method writes NULL for a null Team, which mirrors putAway for the home side.
     */
    public MatchContentValues putHome(Team value) { if(value == null) { mContentValues.putNull("home"); } else { mContentValues.put("home", GsonHelper.getInstance().toJson(value)); } return this; }
    public MatchContentValues putHomeNull() { mContentValues.putNull("home"); return this; }

    /**
     * last_updated takes a long, while status and time below take strings.
     */
    public MatchContentValues putLastUpdated(long value) { mContentValues.put("last_updated", value); return this; }
    public MatchContentValues putLastUpdatedNull() { mContentValues.putNull("last_updated"); return this; }

    public MatchContentValues putStatus(String value) { mContentValues.put("status", value); return this; }
    public MatchContentValues putStatusNull() { mContentValues.putNull("status"); return this; }

    public MatchContentValues putTime(String value) { mContentValues.put("time", value); return this; }
    public MatchContentValues putTimeNull() { mContentValues.putNull("time"); return this; }

    public MatchContentValues putTournamentId(String value) { mContentValues.put("tournament_id", value); return this; }
    public MatchContentValues putTournamentIdNull() { mContentValues.putNull("tournament_id"); return this; }

    public MatchContentValues putVenueName(String value) { mContentValues.put("venue_name", value); return this; }
    public MatchContentValues putVenueNameNull() { mContentValues.putNull("venue_name"); return this; }

    public MatchContentValues putWeek(String value) { mContentValues.put("week", value); return this; }
    public MatchContentValues putWeekNull() { mContentValues.putNull("week"); return this; }

    /**
     * The int parameter cannot carry null, so an unknown score has to be written with
     * putScoreAwayNull.
     */
    public MatchContentValues putScoreAway(int value) { mContentValues.put("score_away", value); return this; }
    public MatchContentValues putScoreAwayNull() { mContentValues.putNull("score_away"); return this; }

    public MatchContentValues putScoreHome(int value) { mContentValues.put("score_home", value); return this; }
    public MatchContentValues putScoreHomeNull() { mContentValues.putNull("score_home"); return this; }

    public MatchContentValues putMinute(String value) { mContentValues.put("minute", value); return this; }
    public MatchContentValues putMinuteNull() { mContentValues.putNull("minute"); return this; }

    /**
     * Attendance is stored as an int, and putAttendanceNull is how an unknown count is written.
     */
    public MatchContentValues putAttendance(int value) { mContentValues.put("attendance", value); return this; }
    public MatchContentValues putAttendanceNull() { mContentValues.putNull("attendance"); return this; }

    public MatchContentValues putAwayCorners(int value) { mContentValues.put("away_corners", value); return this; }
    public MatchContentValues putAwayCornersNull() { mContentValues.putNull("away_corners"); return this; }

    public MatchContentValues putHomeCorners(int value) { mContentValues.put("home_corners", value); return this; }
    public MatchContentValues putHomeCornersNull() { mContentValues.putNull("home_corners"); return this; }

    public MatchContentValues putHomeFormation(String value) { mContentValues.put("home_formation", value); return this; }
    public MatchContentValues putHomeFormationNull() { mContentValues.putNull("home_formation"); return this; }

    public MatchContentValues putAwayFormation(String value) { mContentValues.put("away_formation", value); return this; }
    public MatchContentValues putAwayFormationNull() { mContentValues.putNull("away_formation"); return this; }

    public MatchContentValues putAwayOffsides(int value) { mContentValues.put("away_offsides", value); return this; }
    public MatchContentValues putAwayOffsidesNull() { mContentValues.putNull("away_offsides"); return this; }

    public MatchContentValues putHomeOffsides(int value) { mContentValues.put("home_offsides", value); return this; }
    public MatchContentValues putHomeOffsidesNull() { mContentValues.putNull("home_offsides"); return this; }

    public MatchContentValues putAwayShots(int value) { mContentValues.put("away_shots", value); return this; }
    public MatchContentValues putAwayShotsNull() { mContentValues.putNull("away_shots"); return this; }

    public MatchContentValues putHomeShots(int value) { mContentValues.put("home_shots", value); return this; }
    public MatchContentValues putHomeShotsNull() { mContentValues.putNull("home_shots"); return this; }

    public MatchContentValues putAwayShotsAtGoal(int value) { mContentValues.put("away_shots_at_goal", value); return this; }
    public MatchContentValues putAwayShotsAtGoalNull() { mContentValues.putNull("away_shots_at_goal"); return this; }

    public MatchContentValues putHomeShotsAtGoal(int value) { mContentValues.put("home_shots_at_goal", value); return this; }
    public MatchContentValues putHomeShotsAtGoalNull() { mContentValues.putNull("home_shots_at_goal"); return this; }

    /**
     * Possession is stored as a float in a single column per side. Nothing here checks that the
     * home and away values add up to any total.
     */
    public MatchContentValues putHomePossession(float value) { mContentValues.put("home_possession", value); return this; }
    public MatchContentValues putHomePossessionNull() { mContentValues.putNull("home_possession"); return this; }

    public MatchContentValues putAwayPossession(float value) { mContentValues.put("away_possession", value); return this; }
    public MatchContentValues putAwayPossessionNull() { mContentValues.putNull("away_possession"); return this; }

    public MatchContentValues putReferee(String value) { mContentValues.put("referee", value); return this; }
    public MatchContentValues putRefereeNull() { mContentValues.putNull("referee"); return this; }

    /**
     * home_id and away_id are plain strings kept in their own columns. They are separate from the
     * team JSON in home and away, and setting one does not change the other.
     */
    public MatchContentValues putHomeId(String value) { mContentValues.put("home_id", value); return this; }
    public MatchContentValues putHomeIdNull() { mContentValues.putNull("home_id"); return this; }

    public MatchContentValues putAwayId(String value) { mContentValues.put("away_id", value); return this; }
    public MatchContentValues putAwayIdNull() { mContentValues.putNull("away_id"); return this; }

    public MatchContentValues putStageName(String value) { mContentValues.put("stage_name", value); return this; }
    public MatchContentValues putStageNameNull() { mContentValues.putNull("stage_name"); return this; }

    /**
     * Fouls take a float here, while corners, offsides and shots take ints.
     */
    public MatchContentValues putHomeFouls(float value) { mContentValues.put("home_fouls", value); return this; }
    public MatchContentValues putHomeFoulsNull() { mContentValues.putNull("home_fouls"); return this; }

    public MatchContentValues putAwayFouls(float value) { mContentValues.put("away_fouls", value); return this; }
    public MatchContentValues putAwayFoulsNull() { mContentValues.putNull("away_fouls"); return this; }

    /**
     * The aggregate winner and the match winner are kept in two separate string columns. Each one
     * is set or cleared independently.
     */
    public MatchContentValues putAggregateWinnerTeamId(String value) { mContentValues.put("aggregate_winner_team_id", value); return this; }
    public MatchContentValues putAggregateWinnerTeamIdNull() { mContentValues.putNull("aggregate_winner_team_id"); return this; }

    public MatchContentValues putWinnerTeamId(String value) { mContentValues.put("winner_team_id", value); return this; }
    public MatchContentValues putWinnerTeamIdNull() { mContentValues.putNull("winner_team_id"); return this; }

    /**
     * ended_after is a free string column. No value is checked here.
     */
    public MatchContentValues putEndedAfter(String value) { mContentValues.put("ended_after", value); return this; }
    public MatchContentValues putEndedAfterNull() { mContentValues.putNull("ended_after"); return this; }

    /**
     * The penalty scores are ints with their own Null setters, like the regular scores. An
     * unplayed shootout can therefore be stored as NULL instead of 0.
     */
    public MatchContentValues putScoreHomePenalty(int value) { mContentValues.put("score_home_penalty", value); return this; }
    public MatchContentValues putScoreHomePenaltyNull() { mContentValues.putNull("score_home_penalty"); return this; }

    public MatchContentValues putScoreAwayPenalty(int value) { mContentValues.put("score_away_penalty", value); return this; }
    public MatchContentValues putScoreAwayPenaltyNull() { mContentValues.putNull("score_away_penalty"); return this; }
}
