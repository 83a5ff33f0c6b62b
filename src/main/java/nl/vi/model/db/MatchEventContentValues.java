/*
 * Builds the ContentValues for one match_event row, either copied from a MatchEvent or set field
 * by field through chainable put methods, and writes them with update. Instances are recycled
 * through a pool that keeps up to 10 idle objects. aquire hands out a pooled or new instance,
 * setValues fills it, and release empties it and returns it to the pool. setValues only adds keys
 * and never removes them, so correct reuse depends on release emptying the values before pooling.
 * Column keys and the target URI come from MatchEventColumns.
 */
package nl.vi.model.db;

import static nl.vi.model.db.MatchEventColumns.*;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import androidx.core.util.Pools;

import java.util.List;

import nl.fenralix.datalayerlib.database.base.AbstractContentValues;

public class MatchEventContentValues extends AbstractContentValues {
    /**
     * Shared store of idle instances. SimplePool drops releases beyond 10 and throws
     * IllegalStateException if an instance already in the pool is released again.
     */
    private static final Pools.Pool<MatchEventContentValues> POOL = new Pools.SimplePool<MatchEventContentValues>(
            10);

    /**
     * Takes a pooled instance, which release has already emptied, or makes a new empty one when
     * the pool has none.
     */
    public static MatchEventContentValues aquire() {
        MatchEventContentValues mc = POOL.acquire();
        return mc == null ? new MatchEventContentValues() : mc;
    }

    /**
     * 23 is only the initial capacity of the backing map, not a limit; the map still grows to hold
     * every key setValues writes.
     */
    public MatchEventContentValues() {
        super(new ContentValues(23));
    }

    /**
     * Fills the instance with every field of match. A pooled instance goes through setValues and a
     * new one through the matching constructor, so both paths produce the same keys.
     */
    public static MatchEventContentValues aquire(MatchEvent match) {
        MatchEventContentValues mc = POOL.acquire();
        if (mc == null) {
            mc = new MatchEventContentValues(match);
        } else {
            mc.setValues(match);
        }
        return mc;
    }

    public MatchEventContentValues(MatchEvent match) {
        super(new ContentValues(23));
        setValues(match);
    }

    /**
     * A null columns list means all fields, as in aquire(match); otherwise only the listed columns
     * are written.
     */
    public static MatchEventContentValues aquire(MatchEvent match, List<String> columns) {
        MatchEventContentValues mc = POOL.acquire();
        if (mc == null) {
            mc = new MatchEventContentValues(match, columns);
        } else if (columns == null) {
            mc.setValues(match);
        } else {
            mc.setValues(match, columns);
        }
        return mc;
    }

    public MatchEventContentValues(MatchEvent match, List<String> columns) {
        super(new ContentValues(23));
        if (columns == null) {
            setValues(match);
        } else {
            setValues(match, columns);
        }
    }

    /**
     * Copies only the fields whose bare column names appear in columns, such as the output of
     * MatchEventColumns.getColumnsExcluding. Table-qualified names like those in FULL_PROJECTION
     * match nothing, and columns must be non-null. Keys put earlier on this instance stay unless
     * clear() runs.
     */
    public void setValues(MatchEvent match, List<String> columns) {
        // A zero _id is treated as not yet assigned, so the key is left out rather than stored as
        // 0. With columns {"_id", "period"} and match._id 0, only period is set.
        if (match._id != 0L && columns.contains(_ID)) {
            mContentValues.put(_ID, match._id);
        }
        if (columns.contains(ID)) {
            mContentValues.put(ID, match.id);
        }
        if (columns.contains(DATE)) {
            mContentValues.put(DATE, match.date);
        }
        if (columns.contains(MATCH_ID)) {
            mContentValues.put(MATCH_ID, match.matchId);
        }
        if (columns.contains(PERIOD)) {
            mContentValues.put(PERIOD, match.period);
        }
        if (columns.contains(SUB_IN_ID)) {
            mContentValues.put(SUB_IN_ID, match.subInId);
        }
        if (columns.contains(SUB_IN_NAME)) {
            mContentValues.put(SUB_IN_NAME, match.subInName);
        }
        if (columns.contains(SUB_IN_SHIRT_NUMBER)) {
            mContentValues.put(SUB_IN_SHIRT_NUMBER, match.subInShirtNumber);
        }
        if (columns.contains(SUB_OFF_ID)) {
            mContentValues.put(SUB_OFF_ID, match.subOffId);
        }
        if (columns.contains(SUB_OFF_NAME)) {
            mContentValues.put(SUB_OFF_NAME, match.subOffName);
        }
        if (columns.contains(SUB_OFF_SHIRT_NUMBER)) {
            mContentValues.put(SUB_OFF_SHIRT_NUMBER, match.subOffShirtNumber);
        }
        if (columns.contains(MATCH_MINUTE)) {
            mContentValues.put(MATCH_MINUTE, match.matchMinute);
        }
        if (columns.contains(TEAM_ID)) {
            mContentValues.put(TEAM_ID, match.teamId);
        }
        if (columns.contains(EVENT_TYPE)) {
            mContentValues.put(EVENT_TYPE, match.eventType);
        }
        if (columns.contains(PLAYER_NAME)) {
            mContentValues.put(PLAYER_NAME, match.playerName);
        }
        if (columns.contains(PLAYER_ID)) {
            mContentValues.put(PLAYER_ID, match.playerId);
        }
        if (columns.contains(ASSIST_PLAYER_NAME)) {
            mContentValues.put(ASSIST_PLAYER_NAME, match.assistPlayerName);
        }
        if (columns.contains(ASSIST_PLAYER_ID)) {
            mContentValues.put(ASSIST_PLAYER_ID, match.assistPlayerId);
        }
        if (columns.contains(LAST_UPDATED)) {
            mContentValues.put(LAST_UPDATED, match.lastUpdated);
        }
        if (columns.contains(SORT_ORDER)) {
            mContentValues.put(SORT_ORDER, match.sortOrder);
        }
        if (columns.contains(OUTCOME)) {
            mContentValues.put(OUTCOME, match.outcome);
        }
        if (columns.contains(TEAM_PENALTY_NUMBER)) {
            mContentValues.put(TEAM_PENALTY_NUMBER, match.teamPenaltyNumber);
        }
        if (columns.contains(SCORE_AWAY_PENALTY)) {
            mContentValues.put(SCORE_AWAY_PENALTY, match.scoreAwayPenalty);
        }
        if (columns.contains(SCORE_HOME_PENALTY)) {
            mContentValues.put(SCORE_HOME_PENALTY, match.scoreHomePenalty);
        }
    }

    /**
     * Copies every field of match, using the same zero-_id rule as the filtered form. Existing
     * keys are overwritten but none are removed.
     */
    public void setValues(MatchEvent match) {
        if (match._id != 0L) {
            mContentValues.put(_ID, match._id);
        }
        mContentValues.put(ID, match.id);
        mContentValues.put(DATE, match.date);
        mContentValues.put(MATCH_ID, match.matchId);
        mContentValues.put(PERIOD, match.period);
        mContentValues.put(SUB_IN_ID, match.subInId);
        mContentValues.put(SUB_IN_NAME, match.subInName);
        mContentValues.put(SUB_IN_SHIRT_NUMBER, match.subInShirtNumber);
        mContentValues.put(SUB_OFF_ID, match.subOffId);
        mContentValues.put(SUB_OFF_NAME, match.subOffName);
        mContentValues.put(SUB_OFF_SHIRT_NUMBER, match.subOffShirtNumber);
        mContentValues.put(MATCH_MINUTE, match.matchMinute);
        mContentValues.put(TEAM_ID, match.teamId);
        mContentValues.put(EVENT_TYPE, match.eventType);
        mContentValues.put(PLAYER_NAME, match.playerName);
        mContentValues.put(PLAYER_ID, match.playerId);
        mContentValues.put(ASSIST_PLAYER_NAME, match.assistPlayerName);
        mContentValues.put(ASSIST_PLAYER_ID, match.assistPlayerId);
        mContentValues.put(LAST_UPDATED, match.lastUpdated);
        mContentValues.put(SORT_ORDER, match.sortOrder);
        mContentValues.put(OUTCOME, match.outcome);
        mContentValues.put(TEAM_PENALTY_NUMBER, match.teamPenaltyNumber);
        mContentValues.put(SCORE_AWAY_PENALTY, match.scoreAwayPenalty);
        mContentValues.put(SCORE_HOME_PENALTY, match.scoreHomePenalty);
    }

    /**
     * Empties the values without returning the instance to the pool, so the same caller can refill
     * and reuse it.
     */
    public void clear() {
        mContentValues.clear();
    }

    /**
     * The superclass step runs first. The values are then emptied, so the next aquire starts with
     * no keys, and only after that is the instance handed back to POOL. Once this returns, the
     * caller must drop its reference, because another aquire can hand the same object out.
     */
    @Override
    public void release() {
        super.release();
        clear();
        POOL.release(this);
    }

    @Override
    public Uri uri() {
        return CONTENT_URI;
    }

    /**
     * Sends the current values to the content resolver for the rows the selection matches and
     * returns the row count the provider reports. A null where passes both a null selection and
     * null arguments, so no row filter is sent.
     */
    public int update(ContentResolver contentResolver, MatchEventSelection where) {
        return contentResolver.update(uri(), values(), where == null ? null : where
                        .sel(),
                where == null ? null : where.args());
    }

    /**
     * Each put method sets one key and returns this, so calls chain, as in
     * aquire().putPeriod(2).putDate(t).update(resolver, where). A later put on the same key
     * replaces the earlier value.
     */
    public MatchEventContentValues putId(String value) {
        mContentValues.put(ID, value);
        return this;
    }

    /**
     * The Null variants store an explicit NULL for the key. This differs from never putting the
     * key, because an absent key leaves that column out of the update.
     */
    public MatchEventContentValues putIdNull() {
        mContentValues.putNull(ID);
        return this;
    }

    public MatchEventContentValues putDate(long value) {
        mContentValues.put(DATE, value);
        return this;
    }

    public MatchEventContentValues putDateNull() {
        mContentValues.putNull(DATE);
        return this;
    }

    public MatchEventContentValues putMatchId(String value) {
        mContentValues.put(MATCH_ID, value);
        return this;
    }

    public MatchEventContentValues putMatchIdNull() {
        mContentValues.putNull(MATCH_ID);
        return this;
    }

    public MatchEventContentValues putPeriod(int value) {
        mContentValues.put(PERIOD, value);
        return this;
    }

    public MatchEventContentValues putPeriodNull() {
        mContentValues.putNull(PERIOD);
        return this;
    }

    public MatchEventContentValues putSubInId(String value) {
        mContentValues.put(SUB_IN_ID, value);
        return this;
    }

    public MatchEventContentValues putSubInIdNull() {
        mContentValues.putNull(SUB_IN_ID);
        return this;
    }

    public MatchEventContentValues putSubInName(String value) {
        mContentValues.put(SUB_IN_NAME, value);
        return this;
    }

    public MatchEventContentValues putSubInNameNull() {
        mContentValues.putNull(SUB_IN_NAME);
        return this;
    }

    public MatchEventContentValues putSubInShirtNumber(int value) {
        mContentValues.put(SUB_IN_SHIRT_NUMBER, value);
        return this;
    }

    public MatchEventContentValues putSubInShirtNumberNull() {
        mContentValues.putNull(SUB_IN_SHIRT_NUMBER);
        return this;
    }

    public MatchEventContentValues putSubOffId(String value) {
        mContentValues.put(SUB_OFF_ID, value);
        return this;
    }

    public MatchEventContentValues putSubOffIdNull() {
        mContentValues.putNull(SUB_OFF_ID);
        return this;
    }

    public MatchEventContentValues putSubOffName(String value) {
        mContentValues.put(SUB_OFF_NAME, value);
        return this;
    }

    public MatchEventContentValues putSubOffNameNull() {
        mContentValues.putNull(SUB_OFF_NAME);
        return this;
    }

    public MatchEventContentValues putSubOffShirtNumber(int value) {
        mContentValues.put(SUB_OFF_SHIRT_NUMBER, value);
        return this;
    }

    public MatchEventContentValues putSubOffShirtNumberNull() {
        mContentValues.putNull(SUB_OFF_SHIRT_NUMBER);
        return this;
    }

    /**
     * MATCH_MINUTE takes a String rather than a number, so the minute text is stored exactly as
     * given.
     */
    public MatchEventContentValues putMatchMinute(String value) {
        mContentValues.put(MATCH_MINUTE, value);
        return this;
    }

    public MatchEventContentValues putMatchMinuteNull() {
        mContentValues.putNull(MATCH_MINUTE);
        return this;
    }

    public MatchEventContentValues putTeamId(String value) {
        mContentValues.put(TEAM_ID, value);
        return this;
    }

    public MatchEventContentValues putTeamIdNull() {
        mContentValues.putNull(TEAM_ID);
        return this;
    }

    public MatchEventContentValues putEventType(String value) {
        mContentValues.put(EVENT_TYPE, value);
        return this;
    }

    public MatchEventContentValues putEventTypeNull() {
        mContentValues.putNull(EVENT_TYPE);
        return this;
    }

    public MatchEventContentValues putPlayerName(String value) {
        mContentValues.put(PLAYER_NAME, value);
        return this;
    }

    public MatchEventContentValues putPlayerNameNull() {
        mContentValues.putNull(PLAYER_NAME);
        return this;
    }

    public MatchEventContentValues putPlayerId(String value) {
        mContentValues.put(PLAYER_ID, value);
        return this;
    }

    public MatchEventContentValues putPlayerIdNull() {
        mContentValues.putNull(PLAYER_ID);
        return this;
    }

    public MatchEventContentValues putAssistPlayerName(String value) {
        mContentValues.put(ASSIST_PLAYER_NAME, value);
        return this;
    }

    public MatchEventContentValues putAssistPlayerNameNull() {
        mContentValues.putNull(ASSIST_PLAYER_NAME);
        return this;
    }

    public MatchEventContentValues putAssistPlayerId(String value) {
        mContentValues.put(ASSIST_PLAYER_ID, value);
        return this;
    }

    public MatchEventContentValues putAssistPlayerIdNull() {
        mContentValues.putNull(ASSIST_PLAYER_ID);
        return this;
    }

    public MatchEventContentValues putLastUpdated(long value) {
        mContentValues.put(LAST_UPDATED, value);
        return this;
    }

    public MatchEventContentValues putLastUpdatedNull() {
        mContentValues.putNull(LAST_UPDATED);
        return this;
    }

    /**
     * SORT_ORDER takes a double, unlike the int and long setters around it.
     */
    public MatchEventContentValues putSortOrder(double value) {
        mContentValues.put(SORT_ORDER, value);
        return this;
    }

    public MatchEventContentValues putSortOrderNull() {
        mContentValues.putNull(SORT_ORDER);
        return this;
    }

    public MatchEventContentValues putOutcome(String value) {
        mContentValues.put(OUTCOME, value);
        return this;
    }

    public MatchEventContentValues putOutcomeNull() {
        mContentValues.putNull(OUTCOME);
        return this;
    }

    public MatchEventContentValues putTeamPenaltyNumber(int value) {
        mContentValues.put(TEAM_PENALTY_NUMBER, value);
        return this;
    }

    public MatchEventContentValues putTeamPenaltyNumberNull() {
        mContentValues.putNull(TEAM_PENALTY_NUMBER);
        return this;
    }

    public MatchEventContentValues putScoreAwayPenalty(int value) {
        mContentValues.put(SCORE_AWAY_PENALTY, value);
        return this;
    }

    public MatchEventContentValues putScoreAwayPenaltyNull() {
        mContentValues.putNull(SCORE_AWAY_PENALTY);
        return this;
    }

    public MatchEventContentValues putScoreHomePenalty(int value) {
        mContentValues.put(SCORE_HOME_PENALTY, value);
        return this;
    }

    /**
     * Like the other Null variants, this sets only the home penalty score to NULL; the away score
     * key keeps whatever value it already had.
     */
    public MatchEventContentValues putScoreHomePenaltyNull() {
        mContentValues.putNull(SCORE_HOME_PENALTY);
        return this;
    }
}
