/*
 * Turns a Membership into the ContentValues row for the membership table, using either every
 * column or only a given list of names. It also offers put methods that set or null single columns
 * by hand, followed by update. Instances come from a shared pool through the aquire overloads.
 * release clears the values and hands the object back, so a caller must not touch it afterwards.
 * Membership.getContentValues gets its instances here, and Membership.addAllContentOperations
 * feeds values() into insert or update operations.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import androidx.core.util.Pools;

import java.util.List;

import nl.fenralix.datalayerlib.database.base.AbstractContentValues;

public class MembershipContentValues extends AbstractContentValues {

    /**
     * Keeps at most 10 released instances. acquire returns null when the pool is empty, and every
     * aquire overload then constructs a new instance. Releasing the same instance twice while it
     * is still pooled makes SimplePool throw IllegalStateException.
     */
    private static final Pools.Pool<MembershipContentValues> POOL = new Pools.SimplePool<>(10);


    /**
     * The result is always empty: a new instance starts empty, and a pooled one was cleared by
     * release.
     */
    public static MembershipContentValues aquire() {
        MembershipContentValues contentValue = POOL.acquire();
        if (contentValue == null) {
            contentValue = new MembershipContentValues();
        }
        return contentValue;
    }

    public MembershipContentValues() {
        super(new ContentValues(14));
    }

    /**
     * A pooled instance was cleared on release, so the full setValues leaves it with exactly this
     * model's columns.
     */
    public static MembershipContentValues aquire(Membership skeleton) {
        MembershipContentValues contentValue = POOL.acquire();
        if (contentValue == null) {
            contentValue = new MembershipContentValues(skeleton);
        } else {
            contentValue.setValues(skeleton);
        }
        return contentValue;
    }

    public MembershipContentValues(Membership skeleton) {
        super(new ContentValues(14));
        setValues(skeleton);
    }

    /**
     * A null columns list means every column, the same as aquire(skeleton). Unlike
     * Membership.getContentValues(), this overload does not consult the model's save columns, so
     * callers pass them in themselves.
     */
    public static MembershipContentValues aquire(Membership skeleton, List<String> columns) {
        MembershipContentValues contentValue = POOL.acquire();
        if (contentValue == null) {
            contentValue = new MembershipContentValues(skeleton, columns);
        } else if (columns == null) {
            contentValue.setValues(skeleton);
        } else {
            contentValue.setValues(skeleton, columns);
        }
        return contentValue;
    }

    /**
     * Uses the same null check as the aquire overload above, so a pooled instance and a freshly
     * built one hold the same values.
     */
    public MembershipContentValues(Membership skeleton, List<String> columns) {
        super(new ContentValues(14));
        if(columns == null) {
            setValues(skeleton);
        } else {
            setValues(skeleton, columns);
        }
    }

    /**
     * Only names present in columns are written, and _ID only when the model's _id is nonzero.
     * With _id 5 and columns {"year","team_id"}, the result holds exactly those two keys. columns
     * must not be null, because contains is called on it directly. Unknown names are skipped.
     */
    public void setValues(Membership skeleton, List<String> columns) {
        if (skeleton._id != 0 && columns.contains(MembershipColumns._ID)) {
            mContentValues.put(MembershipColumns._ID, skeleton._id);
        }
        if (columns.contains(MembershipColumns.ID)) {
            mContentValues.put(MembershipColumns.ID, skeleton.id);
        }
        if (columns.contains(MembershipColumns.APPEARANCES)) {
            mContentValues.put(MembershipColumns.APPEARANCES, skeleton.appearances);
        }
        if (columns.contains(MembershipColumns.COMPETITION_ID)) {
            mContentValues.put(MembershipColumns.COMPETITION_ID, skeleton.competitionId);
        }
        if (columns.contains(MembershipColumns.COMPETITION_NAME)) {
            mContentValues.put(MembershipColumns.COMPETITION_NAME, skeleton.competitionName);
        }
        if (columns.contains(MembershipColumns.PLAYER_ID)) {
            mContentValues.put(MembershipColumns.PLAYER_ID, skeleton.playerId);
        }
        if (columns.contains(MembershipColumns.PLAYER_NAME)) {
            mContentValues.put(MembershipColumns.PLAYER_NAME, skeleton.playerName);
        }
        if (columns.contains(MembershipColumns.START_DATE)) {
            mContentValues.put(MembershipColumns.START_DATE, skeleton.startDate);
        }
        if (columns.contains(MembershipColumns.TEAM_ID)) {
            mContentValues.put(MembershipColumns.TEAM_ID, skeleton.teamId);
        }
        if (columns.contains(MembershipColumns.TEAM_NAME)) {
            mContentValues.put(MembershipColumns.TEAM_NAME, skeleton.teamName);
        }
        if (columns.contains(MembershipColumns.TYPE)) {
            mContentValues.put(MembershipColumns.TYPE, skeleton.type);
        }
        if (columns.contains(MembershipColumns.YEAR)) {
            mContentValues.put(MembershipColumns.YEAR, skeleton.year);
        }
        if (columns.contains(MembershipColumns.POSITION)) {
            mContentValues.put(MembershipColumns.POSITION, skeleton.position);
        }
        if (columns.contains(MembershipColumns.SHIRT_NUMBER)) {
            mContentValues.put(MembershipColumns.SHIRT_NUMBER, skeleton.shirtNumber);
        }
        if (columns.contains(MembershipColumns.POSITION_LABEL)) {
            mContentValues.put(MembershipColumns.POSITION_LABEL, skeleton.positionLabel);
        }
    }

    /**
     * _ID is left out when it is 0, matching Membership.addAllContentOperations, which treats 0 as
     * a new row and builds an insert. Every other column is written even when its field is null,
     * in which case ContentValues stores a null.
     */
    public void setValues(Membership skeleton) {
        if (skeleton._id != 0) {
            mContentValues.put(MembershipColumns._ID, skeleton._id);
        }
        mContentValues.put(MembershipColumns.ID, skeleton.id);
        mContentValues.put(MembershipColumns.APPEARANCES, skeleton.appearances);
        mContentValues.put(MembershipColumns.COMPETITION_ID, skeleton.competitionId);
        mContentValues.put(MembershipColumns.COMPETITION_NAME, skeleton.competitionName);
        mContentValues.put(MembershipColumns.PLAYER_ID, skeleton.playerId);
        mContentValues.put(MembershipColumns.PLAYER_NAME, skeleton.playerName);
        mContentValues.put(MembershipColumns.START_DATE, skeleton.startDate);
        mContentValues.put(MembershipColumns.TEAM_ID, skeleton.teamId);
        mContentValues.put(MembershipColumns.TEAM_NAME, skeleton.teamName);
        mContentValues.put(MembershipColumns.TYPE, skeleton.type);
        mContentValues.put(MembershipColumns.YEAR, skeleton.year);
        mContentValues.put(MembershipColumns.POSITION, skeleton.position);
        mContentValues.put(MembershipColumns.SHIRT_NUMBER, skeleton.shirtNumber);
        mContentValues.put(MembershipColumns.POSITION_LABEL, skeleton.positionLabel);
    }

    /**
     * Empties the wrapped ContentValues in place.
     */
    public void clear() {
        mContentValues.clear();
    }

    /**
     * Clearing before returning the object to the pool matters. The column-list setValues writes
     * only the named keys, so without the clear, values left over from an earlier model would ride
     * along into the next insert or update.
     */
    @Override
    public void release() {
        super.release();
        clear();
        POOL.release(this);
    }

    @Override
    public Uri uri() {
        return MembershipColumns.CONTENT_URI;
    }

    /**
     * Update row(s) using the values stored by this object and the given selection.
     *
     * @param contentResolver The content resolver to use to perform the update.
     * @param where           The selection to use (can be null to update all rows).
     */
    public int update(ContentResolver contentResolver, MembershipSelection where) {
        // The selection's sel() and args() are passed as a pair. The result is the row count the
        // provider reports for the update.
        return contentResolver.update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }

    /**
     * Each put method returns this for chaining, for example
     * aquire().putTeamId(t).putYear(y).update(resolver, where).
     */
    public MembershipContentValues putId(String value) {
        mContentValues.put(MembershipColumns.ID, value);
        return this;
    }
    
    /**
     * putNull stores an explicit NULL, so update writes NULL to the column. A key that is never
     * put is simply not part of the update and leaves that column as it is.
     */
    public MembershipContentValues putIdNull() {
        mContentValues.putNull(MembershipColumns.ID);
        return this;
    }

    /**
     * The amount of appearances this player has had 
     */
    public MembershipContentValues putAppearances(int value) {
        // Takes an int, like putShirtNumber. The other setters take Strings, apart from
        // putStartDate, which takes a long.
        mContentValues.put(MembershipColumns.APPEARANCES, value);
        return this;
    }
    
    public MembershipContentValues putAppearancesNull() {
        mContentValues.putNull(MembershipColumns.APPEARANCES);
        return this;
    }

    /**
     * Identifies the competition 
     */
    public MembershipContentValues putCompetitionId(String value) {
        mContentValues.put(MembershipColumns.COMPETITION_ID, value);
        return this;
    }
    
    public MembershipContentValues putCompetitionIdNull() {
        mContentValues.putNull(MembershipColumns.COMPETITION_ID);
        return this;
    }

    /**
     * Name of the competition 
     */
    public MembershipContentValues putCompetitionName(String value) {
        mContentValues.put(MembershipColumns.COMPETITION_NAME, value);
        return this;
    }
    
    public MembershipContentValues putCompetitionNameNull() {
        mContentValues.putNull(MembershipColumns.COMPETITION_NAME);
        return this;
    }

    /**
     * Identifies the player this membership is related to 
     */
    public MembershipContentValues putPlayerId(String value) {
        mContentValues.put(MembershipColumns.PLAYER_ID, value);
        return this;
    }
    
    public MembershipContentValues putPlayerIdNull() {
        mContentValues.putNull(MembershipColumns.PLAYER_ID);
        return this;
    }

    /**
     * Name of the player this membership is related to 
     */
    public MembershipContentValues putPlayerName(String value) {
        mContentValues.put(MembershipColumns.PLAYER_NAME, value);
        return this;
    }
    
    public MembershipContentValues putPlayerNameNull() {
        mContentValues.putNull(MembershipColumns.PLAYER_NAME);
        return this;
    }

    /**
     * Start date of the membership
     */
    public MembershipContentValues putStartDate(long value) {
        // Accepts a long. To clear the value, use putStartDateNull below rather than passing 0,
        // because 0 is stored as a real value.
        mContentValues.put(MembershipColumns.START_DATE, value);
        return this;
    }
    
    public MembershipContentValues putStartDateNull() {
        mContentValues.putNull(MembershipColumns.START_DATE);
        return this;
    }

    /**
     * Identifies the team 
     */
    public MembershipContentValues putTeamId(String value) {
        mContentValues.put(MembershipColumns.TEAM_ID, value);
        return this;
    }
    
    public MembershipContentValues putTeamIdNull() {
        mContentValues.putNull(MembershipColumns.TEAM_ID);
        return this;
    }

    /**
     * Name of the team 
     */
    public MembershipContentValues putTeamName(String value) {
        mContentValues.put(MembershipColumns.TEAM_NAME, value);
        return this;
    }
    
    public MembershipContentValues putTeamNameNull() {
        mContentValues.putNull(MembershipColumns.TEAM_NAME);
        return this;
    }

    /**
     * Type of the membership
     */
    public MembershipContentValues putType(String value) {
        mContentValues.put(MembershipColumns.TYPE, value);
        return this;
    }
    
    public MembershipContentValues putTypeNull() {
        mContentValues.putNull(MembershipColumns.TYPE);
        return this;
    }

    /**
     * String representation of the year this membership is active in
     */
    public MembershipContentValues putYear(String value) {
        mContentValues.put(MembershipColumns.YEAR, value);
        return this;
    }
    
    public MembershipContentValues putYearNull() {
        mContentValues.putNull(MembershipColumns.YEAR);
        return this;
    }

    /**
     * Position the player is active in 
     */
    public MembershipContentValues putPosition(String value) {
        mContentValues.put(MembershipColumns.POSITION, value);
        return this;
    }
    
    public MembershipContentValues putPositionNull() {
        mContentValues.putNull(MembershipColumns.POSITION);
        return this;
    }

    /**
     * Current shirt number of the player 
     */
    public MembershipContentValues putShirtNumber(int value) {
        // putShirtNumberNull below is how to store NULL here; this method's int parameter cannot
        // be null.
        mContentValues.put(MembershipColumns.SHIRT_NUMBER, value);
        return this;
    }
    
    public MembershipContentValues putShirtNumberNull() {
        mContentValues.putNull(MembershipColumns.SHIRT_NUMBER);
        return this;
    }

    /**
     * Position label the player is active in 
     */
    public MembershipContentValues putPositionLabel(String value) {
        mContentValues.put(MembershipColumns.POSITION_LABEL, value);
        return this;
    }
    
    /**
     * This last null setter also returns this, so null and value setters can be mixed freely in
     * one chain before update.
     */
    public MembershipContentValues putPositionLabelNull() {
        mContentValues.putNull(MembershipColumns.POSITION_LABEL);
        return this;
    }
}
