/*
 * Builds a filter over the match content and runs it through a ContentResolver, returning rows as
 * a MatchCursor. Callers take an instance from a shared pool with acquire(), chain column methods
 * that each add one condition and return the same object, then call a query overload, and finally
 * hand the instance back with release(). Every column method prefixes its column name with
 * getTableName() and forwards the values to the base class's addEquals, addNotEquals or addLike.
 * The query uri starts as MatchColumns.CONTENT_URI and only setUri changes it, so pooled instances
 * must have it reset on reuse.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pools;

import nl.fenralix.datalayerlib.database.base.AbstractSelection;

@SuppressWarnings({"unused", "RedundantSuppression", "NullableProblems"})
public class MatchSelection extends AbstractSelection<MatchSelection> {

    // Shared by every caller of acquire(); holds up to 100 idle selections, and releasing into a
    // full pool discards the instance instead of keeping it.
    private static final Pools.Pool<MatchSelection> POOL = new Pools.SimplePool<>(100);

    // Read by uri() and therefore by every query overload; acquire() puts it back to the default
    // because a pooled instance may still carry a uri set by its previous user.
    private Uri uri = MatchColumns.CONTENT_URI;

    public MatchSelection() {
    }

    public MatchSelection(String sel) {
        super(sel);
    }

    public MatchSelection(MatchSelection selection) {
        super(selection);
    }

    // Prefers a pooled instance over allocation. A reused one is reinitialized with an empty
    // selection string and null arguments, because otherwise the conditions added by its previous
    // user would silently narrow the next query. A freshly constructed instance needs no reset,
    // since the field initializer already sets the default uri.
    public static MatchSelection acquire() {
        MatchSelection selection = POOL.acquire();
        if (selection == null) {
            selection = new MatchSelection();
        } else {
            selection.initialize("", null);
            selection.uri = MatchColumns.CONTENT_URI;
        }

        return selection;
    }

    @Override
    public void release() {
        // Base-class state is cleared first, then the instance is offered to the pool; after this
        // call acquire() may hand the same object to another caller, so no further chaining or
        // querying on it is allowed. A second release while it is still pooled makes SimplePool
        // throw IllegalStateException.
        super.release();

        POOL.release(this);
    }

    @Override
    public MatchSelection setTableName(final String tableName) {
        // Narrows the base-class return type so that chained calls after setTableName can still
        // reach the match column methods.
        return (MatchSelection) super.setTableName(tableName);
    }

    protected String getTableName() {
        // Passes the default prefix to the base-class overload; the result is placed in front of
        // every column name below, so with the default, score_home becomes match.score_home.
        return super.getTableName("match.");
    }

    // Returns this for chaining; the uri set here stays in force for all later queries until the
    // instance is released and acquired again.
    public MatchSelection setUri(final Uri uri) {
        this.uri = uri;

        return this;
    }

    @Override
    public Uri uri() {
        return uri;
    }

    @Nullable
    public MatchCursor query(@NonNull ContentResolver resolver, @Nullable String[] projection, @Nullable String sortOrder) {
        // Hands the accumulated conditions to the resolver as selection string and arguments. A
        // null cursor from the resolver becomes a null result, so callers must check for null
        // before reading rows; otherwise the cursor is wrapped together with this selection.
        final Cursor cursor = resolver.query(uri(), projection, sel(), args(), sortOrder);
        if (cursor == null) {
            return null;
        }

        return new MatchCursor(cursor, this);
    }

    @Nullable
    public MatchCursor query(@NonNull ContentResolver resolver, @Nullable String[] projection) {
        // A null sort order leaves the row order to the provider.
        return query(resolver, projection, null);
    }

    @Nullable
    public MatchCursor query(@NonNull ContentResolver resolver) {
        // Requests every column listed in MatchColumns.FULL_PROJECTION, with the provider's
        // default order.
        return query(resolver, MatchColumns.FULL_PROJECTION, null);
    }

    @Override
    public MatchSelection _id(long... values) {
        // Filters on the row key _id; the primitive longs pass through toObjectArray before they
        // reach addEquals, which takes object arrays.
        addEquals(getTableName() + "_id", toObjectArray(values));
        return this;
    }

    public MatchSelection id(String... values) {
        // Filters on the string id column, which is separate from the numeric _id used above.
        addEquals(getTableName() + "id", values);
        return this;
    }

    public MatchSelection idNot(String... values) {
        // Each Not variant hands the same column and values to addNotEquals, so the rows it keeps
        // are those that fail the plain method's condition on that column.
        addNotEquals(getTableName() + "id", values);
        return this;
    }

    public MatchSelection idLike(String... values) {
        // Each Like variant hands its strings to addLike unchanged, so any pattern characters must
        // already be in the values, for example "abc%".
        addLike(getTableName() + "id", values);
        return this;
    }

    public MatchSelection competitionId(String... values) {
        // Chained calls add separate conditions; competitionId("a").statusNot("b") adds one
        // condition on each of the two columns.
        addEquals(getTableName() + "competition_id", values);
        return this;
    }

    public MatchSelection competitionIdNot(String... values) {
        addNotEquals(getTableName() + "competition_id", values);
        return this;
    }

    public MatchSelection competitionIdLike(String... values) {
        addLike(getTableName() + "competition_id", values);
        return this;
    }

    public MatchSelection dayId(long... values) {
        // Long, int and float filters convert their primitive arrays through toObjectArray; string
        // filters pass their arrays as they are.
        addEquals(getTableName() + "day_id", toObjectArray(values));
        return this;
    }

    public MatchSelection dayIdNot(long... values) {
        addNotEquals(getTableName() + "day_id", toObjectArray(values));
        return this;
    }

    public MatchSelection date(long... values) {
        // Compares date against the exact values given, in the same unit the column stores; no
        // range or rounding is applied.
        addEquals(getTableName() + "date", toObjectArray(values));
        return this;
    }

    public MatchSelection dateNot(long... values) {
        addNotEquals(getTableName() + "date", toObjectArray(values));
        return this;
    }

    public MatchSelection lastUpdated(long... values) {
        // Matches exact stored last_updated values only.
        addEquals(getTableName() + "last_updated", toObjectArray(values));
        return this;
    }

    public MatchSelection lastUpdatedNot(long... values) {
        addNotEquals(getTableName() + "last_updated", toObjectArray(values));
        return this;
    }

    public MatchSelection status(String... values) {
        // Status and time are string columns, so both support Like patterns as well as equality.
        addEquals(getTableName() + "status", values);
        return this;
    }

    public MatchSelection statusNot(String... values) {
        addNotEquals(getTableName() + "status", values);
        return this;
    }

    public MatchSelection statusLike(String... values) {
        addLike(getTableName() + "status", values);
        return this;
    }

    public MatchSelection time(String... values) {
        // Filters on the time column as text, independent of the numeric date column.
        addEquals(getTableName() + "time", values);
        return this;
    }

    public MatchSelection timeNot(String... values) {
        addNotEquals(getTableName() + "time", values);
        return this;
    }

    public MatchSelection timeLike(String... values) {
        addLike(getTableName() + "time", values);
        return this;
    }

    public MatchSelection tournamentId(String... values) {
        // Filters on tournament_id as text, with the usual Not and Like companions.
        addEquals(getTableName() + "tournament_id", values);
        return this;
    }

    public MatchSelection tournamentIdNot(String... values) {
        addNotEquals(getTableName() + "tournament_id", values);
        return this;
    }

    public MatchSelection tournamentIdLike(String... values) {
        addLike(getTableName() + "tournament_id", values);
        return this;
    }

    public MatchSelection venueName(String... values) {
        // Venue names are compared as given; addLike must be used for partial matches.
        addEquals(getTableName() + "venue_name", values);
        return this;
    }

    public MatchSelection venueNameNot(String... values) {
        addNotEquals(getTableName() + "venue_name", values);
        return this;
    }

    public MatchSelection venueNameLike(String... values) {
        addLike(getTableName() + "venue_name", values);
        return this;
    }

    public MatchSelection week(String... values) {
        // Filters on week as text, so a value such as "12" matches only an identical string.
        addEquals(getTableName() + "week", values);
        return this;
    }

    public MatchSelection weekNot(String... values) {
        addNotEquals(getTableName() + "week", values);
        return this;
    }

    public MatchSelection weekLike(String... values) {
        addLike(getTableName() + "week", values);
        return this;
    }

    public MatchSelection scoreAway(int... values) {
        // Score filters take int values; scoreAway(0) keeps only rows whose stored away score is
        // 0.
        addEquals(getTableName() + "score_away", toObjectArray(values));
        return this;
    }

    public MatchSelection scoreAwayNot(int... values) {
        addNotEquals(getTableName() + "score_away", toObjectArray(values));
        return this;
    }

    public MatchSelection scoreHome(int... values) {
        addEquals(getTableName() + "score_home", toObjectArray(values));
        return this;
    }

    public MatchSelection scoreHomeNot(int... values) {
        addNotEquals(getTableName() + "score_home", toObjectArray(values));
        return this;
    }

    public MatchSelection minute(String... values) {
        // Minute is a string column here, unlike the int score columns, so it can also be matched
        // with Like patterns.
        addEquals(getTableName() + "minute", values);
        return this;
    }

    public MatchSelection minuteNot(String... values) {
        addNotEquals(getTableName() + "minute", values);
        return this;
    }

    public MatchSelection minuteLike(String... values) {
        addLike(getTableName() + "minute", values);
        return this;
    }

    public MatchSelection attendance(int... values) {
        // Attendance compares exact int values; there is no greater-than or less-than filter in
        // this class.
        addEquals(getTableName() + "attendance", toObjectArray(values));
        return this;
    }

    public MatchSelection attendanceNot(int... values) {
        addNotEquals(getTableName() + "attendance", toObjectArray(values));
        return this;
    }

    public MatchSelection awayCorners(int... values) {
        // The corner, offside and shot filters that follow all take ints and follow the same
        // pattern, with one pair of methods per team side.
        addEquals(getTableName() + "away_corners", toObjectArray(values));
        return this;
    }

    public MatchSelection awayCornersNot(int... values) {
        addNotEquals(getTableName() + "away_corners", toObjectArray(values));
        return this;
    }

    public MatchSelection homeCorners(int... values) {
        addEquals(getTableName() + "home_corners", toObjectArray(values));
        return this;
    }

    public MatchSelection homeCornersNot(int... values) {
        addNotEquals(getTableName() + "home_corners", toObjectArray(values));
        return this;
    }

    public MatchSelection homeFormation(String... values) {
        // Formation columns hold text, so each has equality, Not and Like filters, while the
        // numeric statistics only have the first two.
        addEquals(getTableName() + "home_formation", values);
        return this;
    }

    public MatchSelection homeFormationNot(String... values) {
        addNotEquals(getTableName() + "home_formation", values);
        return this;
    }

    public MatchSelection homeFormationLike(String... values) {
        addLike(getTableName() + "home_formation", values);
        return this;
    }

    public MatchSelection awayFormation(String... values) {
        addEquals(getTableName() + "away_formation", values);
        return this;
    }

    public MatchSelection awayFormationNot(String... values) {
        addNotEquals(getTableName() + "away_formation", values);
        return this;
    }

    public MatchSelection awayFormationLike(String... values) {
        addLike(getTableName() + "away_formation", values);
        return this;
    }

    public MatchSelection awayOffsides(int... values) {
        // Offside counts are compared as exact ints.
        addEquals(getTableName() + "away_offsides", toObjectArray(values));
        return this;
    }

    public MatchSelection awayOffsidesNot(int... values) {
        addNotEquals(getTableName() + "away_offsides", toObjectArray(values));
        return this;
    }

    public MatchSelection homeOffsides(int... values) {
        addEquals(getTableName() + "home_offsides", toObjectArray(values));
        return this;
    }

    public MatchSelection homeOffsidesNot(int... values) {
        addNotEquals(getTableName() + "home_offsides", toObjectArray(values));
        return this;
    }

    public MatchSelection awayShots(int... values) {
        // Shot counts are compared as exact ints.
        addEquals(getTableName() + "away_shots", toObjectArray(values));
        return this;
    }

    public MatchSelection awayShotsNot(int... values) {
        addNotEquals(getTableName() + "away_shots", toObjectArray(values));
        return this;
    }

    public MatchSelection homeShots(int... values) {
        addEquals(getTableName() + "home_shots", toObjectArray(values));
        return this;
    }

    public MatchSelection homeShotsNot(int... values) {
        addNotEquals(getTableName() + "home_shots", toObjectArray(values));
        return this;
    }

    public MatchSelection awayShotsAtGoal(int... values) {
        // Counts of shots at goal are compared as exact ints.
        addEquals(getTableName() + "away_shots_at_goal", toObjectArray(values));
        return this;
    }

    public MatchSelection awayShotsAtGoalNot(int... values) {
        addNotEquals(getTableName() + "away_shots_at_goal", toObjectArray(values));
        return this;
    }

    public MatchSelection homeShotsAtGoal(int... values) {
        addEquals(getTableName() + "home_shots_at_goal", toObjectArray(values));
        return this;
    }

    public MatchSelection homeShotsAtGoalNot(int... values) {
        addNotEquals(getTableName() + "home_shots_at_goal", toObjectArray(values));
        return this;
    }

    public MatchSelection homePossession(float... values) {
        // Possession takes float values that are compared for exact equality, so 52.5f matches
        // only a stored 52.5.
        addEquals(getTableName() + "home_possession", toObjectArray(values));
        return this;
    }

    public MatchSelection homePossessionNot(float... values) {
        addNotEquals(getTableName() + "home_possession", toObjectArray(values));
        return this;
    }

    public MatchSelection awayPossession(float... values) {
        // Away possession follows the same exact float comparison.
        addEquals(getTableName() + "away_possession", toObjectArray(values));
        return this;
    }

    public MatchSelection awayPossessionNot(float... values) {
        addNotEquals(getTableName() + "away_possession", toObjectArray(values));
        return this;
    }

    public MatchSelection referee(String... values) {
        // Filters on the referee text column.
        addEquals(getTableName() + "referee", values);
        return this;
    }

    public MatchSelection refereeNot(String... values) {
        addNotEquals(getTableName() + "referee", values);
        return this;
    }

    public MatchSelection refereeLike(String... values) {
        addLike(getTableName() + "referee", values);
        return this;
    }

    public MatchSelection homeId(String... values) {
        // Home and away team ids are text filters with Like support.
        addEquals(getTableName() + "home_id", values);
        return this;
    }

    public MatchSelection homeIdNot(String... values) {
        addNotEquals(getTableName() + "home_id", values);
        return this;
    }

    public MatchSelection homeIdLike(String... values) {
        addLike(getTableName() + "home_id", values);
        return this;
    }

    public MatchSelection awayId(String... values) {
        addEquals(getTableName() + "away_id", values);
        return this;
    }

    public MatchSelection awayIdNot(String... values) {
        addNotEquals(getTableName() + "away_id", values);
        return this;
    }

    public MatchSelection awayIdLike(String... values) {
        addLike(getTableName() + "away_id", values);
        return this;
    }

    public MatchSelection stageName(String... values) {
        // Filters on stage_name as text.
        addEquals(getTableName() + "stage_name", values);
        return this;
    }

    public MatchSelection stageNameNot(String... values) {
        addNotEquals(getTableName() + "stage_name", values);
        return this;
    }

    public MatchSelection stageNameLike(String... values) {
        addLike(getTableName() + "stage_name", values);
        return this;
    }

    public MatchSelection homeFouls(float... values) {
        // Foul columns take floats here, unlike the int shot and corner counts, and are compared
        // exactly.
        addEquals(getTableName() + "home_fouls", toObjectArray(values));
        return this;
    }

    public MatchSelection homeFoulsNot(float... values) {
        addNotEquals(getTableName() + "home_fouls", toObjectArray(values));
        return this;
    }

    public MatchSelection awayFouls(float... values) {
        addEquals(getTableName() + "away_fouls", toObjectArray(values));
        return this;
    }

    public MatchSelection awayFoulsNot(float... values) {
        addNotEquals(getTableName() + "away_fouls", toObjectArray(values));
        return this;
    }

    public MatchSelection aggregateWinnerTeamId(String... values) {
        // Filters on aggregate_winner_team_id, which is a separate column from winner_team_id
        // below.
        addEquals(getTableName() + "aggregate_winner_team_id", values);
        return this;
    }

    public MatchSelection aggregateWinnerTeamIdNot(String... values) {
        addNotEquals(getTableName() + "aggregate_winner_team_id", values);
        return this;
    }

    public MatchSelection aggregateWinnerTeamIdLike(String... values) {
        addLike(getTableName() + "aggregate_winner_team_id", values);
        return this;
    }

    public MatchSelection winnerTeamId(String... values) {
        // Filters on winner_team_id as text.
        addEquals(getTableName() + "winner_team_id", values);
        return this;
    }

    public MatchSelection winnerTeamIdNot(String... values) {
        addNotEquals(getTableName() + "winner_team_id", values);
        return this;
    }

    public MatchSelection winnerTeamIdLike(String... values) {
        addLike(getTableName() + "winner_team_id", values);
        return this;
    }

    public MatchSelection endedAfter(String... values) {
        // Filters on the raw ended_after text, the same value MatchSkeleton compares against
        // "penalties", "extra_time" and "normal".
        addEquals(getTableName() + "ended_after", values);
        return this;
    }

    public MatchSelection endedAfterNot(String... values) {
        addNotEquals(getTableName() + "ended_after", values);
        return this;
    }

    public MatchSelection endedAfterLike(String... values) {
        addLike(getTableName() + "ended_after", values);
        return this;
    }

    public MatchSelection scoreHomePenalty(int... values) {
        // Penalty shoot-out scores are int filters, one per side.
        addEquals(getTableName() + "score_home_penalty", toObjectArray(values));
        return this;
    }

    public MatchSelection scoreHomePenaltyNot(int... values) {
        addNotEquals(getTableName() + "score_home_penalty", toObjectArray(values));
        return this;
    }

    public MatchSelection scoreAwayPenalty(int... values) {
        addEquals(getTableName() + "score_away_penalty", toObjectArray(values));
        return this;
    }

    public MatchSelection scoreAwayPenaltyNot(int... values) {
        addNotEquals(getTableName() + "score_away_penalty", toObjectArray(values));
        return this;
    }
}
