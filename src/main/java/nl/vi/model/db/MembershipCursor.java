package nl.vi.model.db;

import android.content.ContentResolver;
import android.database.Cursor;

import java.util.ArrayList;

import nl.fenralix.datalayerlib.database.base.AbstractCursor;

/**
 * Cursor wrapper for the {@code membership_v2} table.
 */
public class MembershipCursor extends AbstractCursor<Membership> {

    /**
     * Prepended to every column name read, so rows from a projection with aliased columns can be
     * mapped. With prefix "m_" the id getter reads column "m_id". Empty by default, which gives
     * the plain column names.
     */
    private String prefix = "";
    private MembershipSelection selection;

    public MembershipCursor(final Cursor cursor) {
        super(cursor);
    }

    public MembershipCursor(final Cursor cursor, final String prefix) {
        super(cursor);
        this.prefix = prefix;
    }

    public MembershipCursor(final Cursor cursor, final MembershipSelection selection) {
        super(cursor);
        this.selection = selection;
    }

    /**
     * Get the {@code id} value.
     * Can be {@code null}.
     */
    public String getIdVal() {
        return getStringOrNull(prefix + "id");
    }

    /**
     * Get the {@code appearances} value.
     */
    public int getAppearancesVal() {
        return getIntOrNull(prefix + "appearances");
    }

    /**
     * Get the {@code competition_id} value.
     * Can be {@code null}.
     */
    public String getCompetitionIdVal() {
        return getStringOrNull(prefix + "competition_id");
    }

    /**
     * Get the {@code competition_name} value.
     * Can be {@code null}.
     */
    public String getCompetitionNameVal() {
        return getStringOrNull(prefix + "competition_name");
    }

    /**
     * Get the {@code player_id} value.
     * Can be {@code null}.
     */
    public String getPlayerIdVal() {
        return getStringOrNull(prefix + "player_id");
    }

    /**
     * Get the {@code player_name} value.
     * Can be {@code null}.
     */
    public String getPlayerNameVal() {
        return getStringOrNull(prefix + "player_name");
    }

    /**
     * Get the {@code start_date} value.
     */
    public long getStartDateVal() {
        return getLongOrNull(prefix + "start_date");
    }

    /**
     * Get the {@code team_id} value.
     * Can be {@code null}.
     */
    public String getTeamIdVal() {
        return getStringOrNull(prefix + "team_id");
    }

    /**
     * Get the {@code team_name} value.
     * Can be {@code null}.
     */
    public String getTeamNameVal() {
        return getStringOrNull(prefix + "team_name");
    }

    /**
     * Get the {@code type} value.
     * Can be {@code null}.
     */
    public String getTypeVal() {
        return getStringOrNull(prefix + "type");
    }

    /**
     * Get the {@code year} value.
     * Can be {@code null}.
     */
    public String getYearVal() {
        return getStringOrNull(prefix + "year");
    }

    /**
     * Get the {@code position} value.
     * Can be {@code null}.
     */
    public String getPositionVal() {
        return getStringOrNull(prefix + "position");
    }

    /**
     * Get the {@code shirt_number} value.
     */
    public int getShirtNumberVal() {
        return getIntOrNull(prefix + "shirt_number");
    }

    /**
     * Get the {@code position_label} value.
     * Can be {@code null}.
     */
    public String getPositionLabelVal() {
        return getStringOrNull(prefix + "position_label");
    }

    /**
     * Reads the row at the cursor's current position and leaves the cursor open.
     */
    public Membership get() {
        return get(null, getPosition(), false, 0);
    }

    public Membership get(ContentResolver cr, int position) {
        return get(cr, position, 1);
    }

    public Membership get(ContentResolver cr, int position, int flags) {
        return get(cr, position, false, flags);
    }

    /**
     * Moves the wrapped cursor to the given row and maps it. Returns null when the position is out
     * of range or the row's _id is 0. With close set, the cursor is closed even when no row was
     * found, so no further reads are possible afterwards.
     */
    public Membership get(ContentResolver cr, int position, boolean close, int flags) {
        Cursor c = getWrappedCursor();
        Membership membership = null;
        if (c.moveToPosition(position)) {
            membership = fromCursor();
        }

        if (close) {
            c.close();
        }

        return membership;
    }

    public ArrayList<Membership> getAll() {
        return getAll(null, false, 0);
    }

    public ArrayList<Membership> getAll(ContentResolver cr, boolean close) {
        return getAll(cr, close, 1);
    }

    /**
     * Maps every row from the first onward, and the cursor ends past the last row. Entries can be
     * null, since fromCursor returns null for rows whose _id is 0. An empty cursor yields an empty
     * list.
     */
    public ArrayList<Membership> getAll(ContentResolver cr, boolean close, int flags) {
        Cursor c = getWrappedCursor();
        ArrayList<Membership> models = new ArrayList<>(c.getCount());

        if (c.moveToFirst()) {
            do {
                models.add(fromCursor());
            } while (c.moveToNext());
        }

        if (close) {
            c.close();
        }

        return models;
    }

    /**
     * Maps the current row into a new Membership, using the same prefixed column names as the
     * getters.
     */
    protected Membership fromCursor() {
        final Membership membership = new Membership();
        membership._id = getLongOrNull(prefix + "_id");
        // An _id of 0 counts as no row, so null is returned instead of a partly filled model.
        if (membership._id == 0) {
            return null;
        }
        membership.id = getStringOrNull(prefix + "id");
        membership.appearances = getIntOrNull(prefix + "appearances");
        membership.competitionId = getStringOrNull(prefix + "competition_id");
        membership.competitionName = getStringOrNull(prefix + "competition_name");
        membership.playerId = getStringOrNull(prefix + "player_id");
        membership.playerName = getStringOrNull(prefix + "player_name");
        membership.startDate = getLongOrNull(prefix + "start_date");
        membership.teamId = getStringOrNull(prefix + "team_id");
        membership.teamName = getStringOrNull(prefix + "team_name");
        membership.type = getStringOrNull(prefix + "type");
        membership.year = getStringOrNull(prefix + "year");
        membership.position = getStringOrNull(prefix + "position");
        membership.shirtNumber = getIntOrNull(prefix + "shirt_number");
        membership.positionLabel = getStringOrNull(prefix + "position_label");
        return membership;
    }
}
