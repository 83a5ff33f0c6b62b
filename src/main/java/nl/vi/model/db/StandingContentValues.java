/*
 * Converts a Standing object, or single typed puts, into a ContentValues map keyed by the standing
 * column names, and sends that map as an update through a ContentResolver. Instances can come from
 * the static aquire methods and go back through release, which clears the map and returns the
 * instance to a pool of at most 10; because release clears first, a pooled instance is handed out
 * empty. setValues copies either every field or only the listed columns, serialising the team to
 * JSON with GsonHelper, while the put methods set one column each and return this for chaining.
 * After release the object may be handed to another caller, so keeping a reference to it lets two
 * users share one map.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.util.Pools;

import java.util.List;

import nl.fenralix.datalayerlib.database.base.AbstractContentValues;
import nl.vi.shared.db.helpers.GsonHelper;

/**
 * Wrapper for {@link ContentValues} to facilitate typed access to the {@code standing} table.
 */
@SuppressWarnings({"WeakerAccess", "EmptyMethod", "unused"})
public class StandingContentValues extends AbstractContentValues {
    // Holds released instances for reuse; SimplePool keeps up to 10 and does not store any
    // released beyond that, leaving them to garbage collection.
    private static final Pools.Pool<StandingContentValues> POOL = new Pools.SimplePool<>(10);

    // Takes a pooled instance if one is free, otherwise makes a new one; either way the map starts
    // empty, since release clears before pooling.
    public static StandingContentValues aquire() {
        StandingContentValues contentValues = POOL.acquire();
        if (contentValues == null) {
            contentValues = new StandingContentValues();
        }
        return contentValues;
    }

    // Public constructors bypass the pool, yet an instance made this way still joins the pool when
    // release is called on it.
    public StandingContentValues() {
        // 23 is only the initial capacity of the map; ContentValues grows if more keys are put.
        super(new ContentValues(23));
    }

    // A pooled instance is filled by setValues on its empty map and a new one by the constructor,
    // so both paths end with the same keys.
    public static StandingContentValues aquire(@NonNull Standing standing) {
        StandingContentValues contentValues = POOL.acquire();
        if (contentValues == null) {
            contentValues = new StandingContentValues(standing);
        } else {
            contentValues.setValues(standing);
        }
        return contentValues;
    }

    public StandingContentValues(@NonNull Standing standing) {
        super(new ContentValues(23));
        setValues(standing);
    }

    // A null column list means every column, the same rule the matching constructor uses, so the
    // selective setValues is only reached with a non-null list.
    public static StandingContentValues aquire(@NonNull Standing standing, @Nullable List<String> selectedColumns) {
        StandingContentValues contentValues = POOL.acquire();
        if (contentValues == null) {
            contentValues = new StandingContentValues(standing, selectedColumns);
        } else if (selectedColumns == null) {
            contentValues.setValues(standing);
        } else {
            contentValues.setValues(standing, selectedColumns);
        }
        return contentValues;
    }

    public StandingContentValues(@NonNull Standing standing, @Nullable List<String> selectedColumns) {
        super(new ContentValues(23));
        if (selectedColumns == null) {
            setValues(standing);
        } else {
            setValues(standing, selectedColumns);
        }
    }

    // Copies only the fields whose column names appear in selectedColumns, each found with a
    // linear contains on the list; names not in the table are ignored. Two keys can stay absent
    // even when selected: _ID when standing._id is 0, and TEAM when standing.team is null, so an
    // update with this map leaves those stored values as they are instead of writing 0 or NULL.
    public void setValues(@NonNull Standing standing, @NonNull List<String> selectedColumns) {
        if (standing._id != 0 && selectedColumns.contains(StandingColumns._ID))
            mContentValues.put(StandingColumns._ID, standing._id);
        if (selectedColumns.contains(StandingColumns.ID)) mContentValues.put(StandingColumns.ID, standing.id);
        if (selectedColumns.contains(StandingColumns.COMPETITION_ID))
            mContentValues.put(StandingColumns.COMPETITION_ID, standing.competitionId);
        if (selectedColumns.contains(StandingColumns.GOALDIFFERENCE))
            mContentValues.put(StandingColumns.GOALDIFFERENCE, standing.goaldifference);
        if (selectedColumns.contains(StandingColumns.GOALS_AGAINST))
            mContentValues.put(StandingColumns.GOALS_AGAINST, standing.goalsAgainst);
        if (selectedColumns.contains(StandingColumns.GOALS_FOR))
            mContentValues.put(StandingColumns.GOALS_FOR, standing.goalsFor);
        if (selectedColumns.contains(StandingColumns.MATCHES_DRAWN))
            mContentValues.put(StandingColumns.MATCHES_DRAWN, standing.matchesDrawn);
        if (selectedColumns.contains(StandingColumns.MATCHES_LOST))
            mContentValues.put(StandingColumns.MATCHES_LOST, standing.matchesLost);
        if (selectedColumns.contains(StandingColumns.MATCHES_WON))
            mContentValues.put(StandingColumns.MATCHES_WON, standing.matchesWon);
        if (selectedColumns.contains(StandingColumns.MATCHES_PLAYED))
            mContentValues.put(StandingColumns.MATCHES_PLAYED, standing.matchesPlayed);
        if (selectedColumns.contains(StandingColumns.POINTS))
            mContentValues.put(StandingColumns.POINTS, standing.points);
        if (selectedColumns.contains(StandingColumns.RANK))
            mContentValues.put(StandingColumns.RANK, standing.rank);
        if (selectedColumns.contains(StandingColumns.TOURNAMENT_ID))
            mContentValues.put(StandingColumns.TOURNAMENT_ID, standing.tournamentId);
        if (selectedColumns.contains(StandingColumns.TYPE)) mContentValues.put(StandingColumns.TYPE, standing.type);
        // The team object is stored as one JSON text from the shared Gson instance, not spread
        // over separate columns.
        if (selectedColumns.contains(StandingColumns.TEAM) && standing.team != null)
            mContentValues.put(StandingColumns.TEAM, GsonHelper.getInstance().toJson(standing.team));
        if (selectedColumns.contains(StandingColumns.TEAM_ID))
            mContentValues.put(StandingColumns.TEAM_ID, standing.teamId);
        if (selectedColumns.contains(StandingColumns.WON)) mContentValues.put(StandingColumns.WON, standing.won);
        if (selectedColumns.contains(StandingColumns.STAGE_ID))
            mContentValues.put(StandingColumns.STAGE_ID, standing.stageId);
        if (selectedColumns.contains(StandingColumns.STAGE_NAME))
            mContentValues.put(StandingColumns.STAGE_NAME, standing.stageName);
        if (selectedColumns.contains(StandingColumns.GROUP_ID))
            mContentValues.put(StandingColumns.GROUP_ID, standing.groupId);
        if (selectedColumns.contains(StandingColumns.GROUP_NAME))
            mContentValues.put(StandingColumns.GROUP_NAME, standing.groupName);
        if (selectedColumns.contains(StandingColumns.SORT_ORDER))
            mContentValues.put(StandingColumns.SORT_ORDER, standing.sortOrder);
        if (selectedColumns.contains(StandingColumns.TOURNAMENT_IS_LIVE))
            mContentValues.put(StandingColumns.TOURNAMENT_IS_LIVE, standing.tournamentIsLive);
        if (selectedColumns.contains(StandingColumns.LIVE)) mContentValues.put(StandingColumns.LIVE, standing.live);
    }

    // Copies every field of standing into the map; keys already present are overwritten and none
    // are removed. As in the selective version, _ID is left out when it is 0 and TEAM when team is
    // null.
    public void setValues(@NonNull Standing standing) {
        if (standing._id != 0) mContentValues.put(StandingColumns._ID, standing._id);
        // This and the other scalar fields are put even when null or zero; only _ID and TEAM are
        // guarded.
        mContentValues.put(StandingColumns.ID, standing.id);
        mContentValues.put(StandingColumns.COMPETITION_ID, standing.competitionId);
        mContentValues.put(StandingColumns.GOALDIFFERENCE, standing.goaldifference);
        mContentValues.put(StandingColumns.GOALS_AGAINST, standing.goalsAgainst);
        mContentValues.put(StandingColumns.GOALS_FOR, standing.goalsFor);
        mContentValues.put(StandingColumns.MATCHES_DRAWN, standing.matchesDrawn);
        mContentValues.put(StandingColumns.MATCHES_LOST, standing.matchesLost);
        mContentValues.put(StandingColumns.MATCHES_WON, standing.matchesWon);
        mContentValues.put(StandingColumns.MATCHES_PLAYED, standing.matchesPlayed);
        mContentValues.put(StandingColumns.POINTS, standing.points);
        mContentValues.put(StandingColumns.RANK, standing.rank);
        mContentValues.put(StandingColumns.TOURNAMENT_ID, standing.tournamentId);
        mContentValues.put(StandingColumns.TYPE, standing.type);
        if (standing.team != null) {
            mContentValues.put(StandingColumns.TEAM, GsonHelper.getInstance().toJson(standing.team));
        }
        mContentValues.put(StandingColumns.TEAM_ID, standing.teamId);
        mContentValues.put(StandingColumns.WON, standing.won);
        mContentValues.put(StandingColumns.STAGE_ID, standing.stageId);
        mContentValues.put(StandingColumns.STAGE_NAME, standing.stageName);
        mContentValues.put(StandingColumns.GROUP_ID, standing.groupId);
        mContentValues.put(StandingColumns.GROUP_NAME, standing.groupName);
        mContentValues.put(StandingColumns.SORT_ORDER, standing.sortOrder);
        mContentValues.put(StandingColumns.TOURNAMENT_IS_LIVE, standing.tournamentIsLive);
        mContentValues.put(StandingColumns.LIVE, standing.live);
    }

    // Empties the map without returning the instance to the pool; release calls it before pooling.
    public void clear() {
        mContentValues.clear();
    }

    // Runs the base class's release first, then clears and pools this instance; after this call
    // the same object can be returned by the next aquire, so the caller must drop its reference.
    @Override
    public void release() {
        super.release();
        clear();
        POOL.release(this);
    }

    /**
     * Returns the uri used as {@code content://} URI for the {@code standing} table.
     */
    @Override
    public Uri uri() {
        return StandingColumns.CONTENT_URI;
    }

    /**
     * Updates rows in the {@code standing} table that match the selection.
     *
     * @param contentResolver The content resolver to perform the operation with.
     * @param selection       The selection to apply.
     *
     * @return The number of rows updated.
     */
    public int update(ContentResolver contentResolver, @Nullable StandingSelection selection) {
        // With a null selection both the WHERE text and its arguments are passed as null, leaving
        // which rows change to the provider behind the URI; only keys present in the map are
        // written.
        return contentResolver.update(uri(), values(), selection == null ? null : selection.sel(), selection == null ? null : selection.args());
    }

    // Each put stores one column and returns this, so calls chain, for example
    // aquire().putRank(1).putPoints(3). Passing null to a String put stores NULL, the same as the
    // matching Null method.
    public StandingContentValues putId(String value) {
        mContentValues.put(StandingColumns.ID, value);
        return this;
    }

    // The Null methods write an explicit NULL, which an update applies to the column; this differs
    // from never putting the key, which leaves the column unchanged.
    public StandingContentValues putIdNull() {
        mContentValues.putNull(StandingColumns.ID);
        return this;
    }

    public StandingContentValues putCompetitionId(String value) {
        mContentValues.put(StandingColumns.COMPETITION_ID, value);
        return this;
    }

    public StandingContentValues putCompetitionIdNull() {
        mContentValues.putNull(StandingColumns.COMPETITION_ID);
        return this;
    }

    // goaldifference is put as text here, unlike the int goal counts that follow.
    public StandingContentValues putGoaldifference(String value) {
        mContentValues.put(StandingColumns.GOALDIFFERENCE, value);
        return this;
    }

    public StandingContentValues putGoaldifferenceNull() {
        mContentValues.putNull(StandingColumns.GOALDIFFERENCE);
        return this;
    }

    // The int puts take a primitive, so NULL can only be set through the matching Null method.
    public StandingContentValues putGoalsAgainst(int value) {
        mContentValues.put(StandingColumns.GOALS_AGAINST, value);
        return this;
    }

    public StandingContentValues putGoalsAgainstNull() {
        mContentValues.putNull(StandingColumns.GOALS_AGAINST);
        return this;
    }

    public StandingContentValues putGoalsFor(int value) {
        mContentValues.put(StandingColumns.GOALS_FOR, value);
        return this;
    }

    public StandingContentValues putGoalsForNull() {
        mContentValues.putNull(StandingColumns.GOALS_FOR);
        return this;
    }

    public StandingContentValues putMatchesDrawn(int value) {
        mContentValues.put(StandingColumns.MATCHES_DRAWN, value);
        return this;
    }

    public StandingContentValues putMatchesDrawnNull() {
        mContentValues.putNull(StandingColumns.MATCHES_DRAWN);
        return this;
    }

    public StandingContentValues putMatchesLost(int value) {
        mContentValues.put(StandingColumns.MATCHES_LOST, value);
        return this;
    }

    public StandingContentValues putMatchesLostNull() {
        mContentValues.putNull(StandingColumns.MATCHES_LOST);
        return this;
    }

    public StandingContentValues putMatchesWon(int value) {
        mContentValues.put(StandingColumns.MATCHES_WON, value);
        return this;
    }

    public StandingContentValues putMatchesWonNull() {
        mContentValues.putNull(StandingColumns.MATCHES_WON);
        return this;
    }

    public StandingContentValues putMatchesPlayed(int value) {
        mContentValues.put(StandingColumns.MATCHES_PLAYED, value);
        return this;
    }

    public StandingContentValues putMatchesPlayedNull() {
        mContentValues.putNull(StandingColumns.MATCHES_PLAYED);
        return this;
    }

    public StandingContentValues putPoints(int value) {
        mContentValues.put(StandingColumns.POINTS, value);
        return this;
    }

    public StandingContentValues putPointsNull() {
        mContentValues.putNull(StandingColumns.POINTS);
        return this;
    }

    public StandingContentValues putRank(int value) {
        mContentValues.put(StandingColumns.RANK, value);
        return this;
    }

    public StandingContentValues putRankNull() {
        mContentValues.putNull(StandingColumns.RANK);
        return this;
    }

    public StandingContentValues putTournamentId(String value) {
        mContentValues.put(StandingColumns.TOURNAMENT_ID, value);
        return this;
    }

    public StandingContentValues putTournamentIdNull() {
        mContentValues.putNull(StandingColumns.TOURNAMENT_ID);
        return this;
    }

    public StandingContentValues putType(String value) {
        mContentValues.put(StandingColumns.TYPE, value);
        return this;
    }

    public StandingContentValues putTypeNull() {
        mContentValues.putNull(StandingColumns.TYPE);
        return this;
    }

    // Unlike setValues, a null team here writes an explicit NULL rather than leaving the key out;
    // a non-null team is stored as JSON text.
    public StandingContentValues putTeam(@Nullable Team value) {
        if (value == null) {
            mContentValues.putNull(StandingColumns.TEAM);
        } else {
            mContentValues.put(StandingColumns.TEAM, GsonHelper.getInstance().toJson(value));
        }
        return this;
    }

    public StandingContentValues putTeamNull() {
        mContentValues.putNull(StandingColumns.TEAM);
        return this;
    }

    public StandingContentValues putTeamId(String value) {
        mContentValues.put(StandingColumns.TEAM_ID, value);
        return this;
    }

    public StandingContentValues putTeamIdNull() {
        mContentValues.putNull(StandingColumns.TEAM_ID);
        return this;
    }

    // putWon, putTournamentIsLive and putLive store Boolean objects in the map; how they are
    // written into the table is up to the provider receiving it.
    public StandingContentValues putWon(boolean value) {
        mContentValues.put(StandingColumns.WON, value);
        return this;
    }

    public StandingContentValues putWonNull() {
        mContentValues.putNull(StandingColumns.WON);
        return this;
    }

    public StandingContentValues putStageId(String value) {
        mContentValues.put(StandingColumns.STAGE_ID, value);
        return this;
    }

    public StandingContentValues putStageIdNull() {
        mContentValues.putNull(StandingColumns.STAGE_ID);
        return this;
    }

    public StandingContentValues putStageName(String value) {
        mContentValues.put(StandingColumns.STAGE_NAME, value);
        return this;
    }

    public StandingContentValues putStageNameNull() {
        mContentValues.putNull(StandingColumns.STAGE_NAME);
        return this;
    }

    public StandingContentValues putGroupId(String value) {
        mContentValues.put(StandingColumns.GROUP_ID, value);
        return this;
    }

    public StandingContentValues putGroupIdNull() {
        mContentValues.putNull(StandingColumns.GROUP_ID);
        return this;
    }

    public StandingContentValues putGroupName(String value) {
        mContentValues.put(StandingColumns.GROUP_NAME, value);
        return this;
    }

    public StandingContentValues putGroupNameNull() {
        mContentValues.putNull(StandingColumns.GROUP_NAME);
        return this;
    }

    // sort_order takes a long, the only 64-bit put in this class; every other numeric put takes an
    // int.
    public StandingContentValues putSortOrder(long value) {
        mContentValues.put(StandingColumns.SORT_ORDER, value);
        return this;
    }

    public StandingContentValues putSortOrderNull() {
        mContentValues.putNull(StandingColumns.SORT_ORDER);
        return this;
    }

    public StandingContentValues putTournamentIsLive(boolean value) {
        mContentValues.put(StandingColumns.TOURNAMENT_IS_LIVE, value);
        return this;
    }

    public StandingContentValues putTournamentIsLiveNull() {
        mContentValues.putNull(StandingColumns.TOURNAMENT_IS_LIVE);
        return this;
    }

    public StandingContentValues putLive(boolean value) {
        mContentValues.put(StandingColumns.LIVE, value);
        return this;
    }

    public StandingContentValues putLiveNull() {
        mContentValues.putNull(StandingColumns.LIVE);
        return this;
    }
}
