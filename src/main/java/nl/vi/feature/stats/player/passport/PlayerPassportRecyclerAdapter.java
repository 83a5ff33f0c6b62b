/*
 * Builds the rows of a one-column player passport list from a Player and that player's Membership
 * list. setPlayer and setMemberships each store their value and then call updateItems, which
 * rebuilds every row from both fields, so the two can arrive in either order and a null field
 * simply adds no rows. Each content row goes through addWrapper, which counts rows and places a
 * single ad row before the row whose count matches a remote-config position. The finished list is
 * handed to setData of BaseRecyclerAdapter.
 */
package nl.vi.feature.stats.player.passport;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import nl.vi.App;
import nl.vi.R;
import nl.vi.model.db.Competition;
import nl.vi.model.db.Membership;
import nl.vi.model.db.Player;
import nl.vi.model.db.Team;
import nl.vi.remoteconfig.helper.ConfigHelper;
import nl.vi.shared.base.BaseRecyclerAdapter;
import nl.vi.shared.util.DateUtil;
import nl.vi.shared.wrapper.AdW;
import nl.vi.shared.wrapper.BaseItemWrapper;
import nl.vi.shared.wrapper.DividerW;
import nl.vi.shared.wrapper.EmptyListW;
import nl.vi.shared.wrapper.PlayerPassportAttributeW;
import nl.vi.shared.wrapper.PlayerPassportCompetitionAttributeW;
import nl.vi.shared.wrapper.PlayerPassportNameW;
import nl.vi.shared.wrapper.PlayerPassportNationalityW;
import nl.vi.shared.wrapper.PlayerPassportTeamAttributeW;

public class PlayerPassportRecyclerAdapter extends BaseRecyclerAdapter {


    /**
     * Null until setPlayer is called, and while it is null no personal rows are built.
     */
    private Player mPlayer;
    /**
     * A null or empty list yields no membership blocks.
     */
    private List<Membership> mMemberships;
    /**
     * Number of rows that have passed through addWrapper in the current rebuild; it is compared
     * against the ad position before each row is added.
     */
    private int mCount;
    /**
     * Column count given to the base adapter and to every wrapper, so each row takes the full
     * width of the single column.
     */
    private final static int SPAN = 1;

    public PlayerPassportRecyclerAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView, SPAN);
    }


    public void setPlayer(Player player) {
        mPlayer = player;
        updateItems();
    }

    @Override
    public BaseItemWrapper getEmptyWrapper() {
        return new EmptyListW(SPAN);
    }

    public void setMemberships(List<Membership> memberships) {
        mMemberships = memberships;
        updateItems();
    }

    /**
     * Builds a fresh list on every call instead of patching the old one, so a call caused by only
     * one setter still shows rows from the other field's current value.
     */
    public void updateItems() {
        ArrayList<BaseItemWrapper> wrappers = new ArrayList<>();

        // Reset so the ad position counts from the first row of this rebuild rather than carrying
        // over from the last one.
        mCount = 0;

        if (mPlayer != null) {
            addWrapper(wrappers, new PlayerPassportNameW(mPlayer, SPAN));

            addWrapper(wrappers, new PlayerPassportAttributeW(ConfigHelper.getString(R.string.text_stats_player_passport_name_label),
                    mPlayer.firstName, SPAN));

            addWrapper(wrappers, new PlayerPassportAttributeW(ConfigHelper.getString(R.string.text_stats_player_passport_surname_label),
                    mPlayer.lastName, SPAN));

            // The birthdate is formatted through DateUtil.getDDMMYYYY before it is shown.
            addWrapper(wrappers, new PlayerPassportAttributeW(ConfigHelper.getString(R.string.text_stats_player_passport_birthdate_label),
                    DateUtil.getDDMMYYYY(mPlayer.dateOfBirth), SPAN));

            addWrapper(wrappers, new PlayerPassportAttributeW(ConfigHelper.getString(R.string.text_stats_player_passport_birthplace_label),
                    mPlayer.placeOfBirth, SPAN));

            addWrapper(wrappers, new PlayerPassportNationalityW(mPlayer.nationality, mPlayer.countryFlag, SPAN));

            // Height and weight rows appear only for positive values; zero or less adds no row.
            // For example, a height of 183 passes the key "height" and the text "183" to
            // ConfigHelper.getString for the content template.
            if (mPlayer.height > 0) {
                addWrapper(wrappers, new PlayerPassportAttributeW(ConfigHelper.getString(R.string.text_stats_player_passport_length_label),
                        ConfigHelper.getString(R.string.text_stats_player_passport_height_content_label, "height", mPlayer.height + ""), SPAN));

            }

            if (mPlayer.weight > 0) {
                addWrapper(wrappers, new PlayerPassportAttributeW(ConfigHelper.getString(R.string.text_stats_player_passport_weight_label),
                        ConfigHelper.getString(R.string.text_stats_player_passport_weight_content_label, "weight", mPlayer.weight + ""), SPAN));
            }
        }

        if (mMemberships != null && mMemberships.size() > 0) {

            for (Membership membership : mMemberships) {

                // Lines
                wrappers.add(new DividerW((int) App.getDimen(R.dimen.divider_height), App.getColorCompat(R.color.divider), SPAN));


                // Team and Competition objects are filled with only the id and name from the
                // membership, so the team and league rows get entity objects to show.
                Team team = new Team();
                team.id = membership.teamId;
                team.name = membership.teamName;

                Competition competition = new Competition();
                competition.name = membership.competitionName;
                competition.id = membership.competitionId;

                // A membership whose type is neither "national" nor "club", or is null, adds only
                // its divider.
                if ("national".equals(membership.type)) {

                    addWrapper(wrappers, new PlayerPassportTeamAttributeW(ConfigHelper.getString(R.string.text_stats_player_passport_nationteam_label),
                            team, SPAN));

                    // The caps row is left out when appearances is zero or less.
                    if (membership.appearances > 0) {
                        addWrapper(wrappers, new PlayerPassportAttributeW(ConfigHelper.getString(R.string.text_stats_player_passport_nationcaps_label),
                                membership.appearances + "", SPAN));
                    }
                }

                if ("club".equals(membership.type)) {
                    addWrapper(wrappers, new PlayerPassportTeamAttributeW(ConfigHelper.getString(R.string.text_stats_player_passport_club_label),
                            team, SPAN));

                    addWrapper(wrappers, new PlayerPassportAttributeW(ConfigHelper.getString(R.string.text_stats_player_passport_active_label),
                            DateUtil.getDDMMYYYY(membership.startDate), SPAN));

                    addWrapper(wrappers,
                            new PlayerPassportCompetitionAttributeW(ConfigHelper.getString(R.string.text_stats_player_passport_league_label),
                            competition, SPAN));

                    addWrapper(wrappers, new PlayerPassportAttributeW(ConfigHelper.getString(R.string.text_stats_player_passport_position_label),
                            membership.positionLabel, SPAN));

                    if (membership.shirtNumber > 0) {
                        // Added directly rather than through addWrapper, so this row does not
                        // raise mCount and no ad is placed before it.
                        wrappers.add(new PlayerPassportAttributeW(ConfigHelper.getString(R.string.text_stats_player_passport_kitnumber_label),
                                membership.shirtNumber + "", SPAN));
                    }

                    if (membership.appearances > 0) {
                        addWrapper(wrappers, new PlayerPassportAttributeW(ConfigHelper.getString(R.string.text_stats_player_passport_matches_label),
                                membership.appearances + "", SPAN));
                    }
                }

            }
        }
        setData(wrappers);
    }

    /**
     * Places the ad before the item when mCount equals the configured position, then adds the item
     * and counts it. Because mCount only rises by one per call, at most one ad appears per
     * rebuild, and none if the position is negative or beyond the counted rows. Example: with
     * position 3, the name, first-name and surname rows are counts 0 to 2, so the ad lands just
     * before the birthdate row.
     */
    private void addWrapper(ArrayList<BaseItemWrapper> list, BaseItemWrapper item) {
        // Read on every call, so a changed config value takes effect on the next rebuild.
        int minItemsCount = App.getConfigInt(R.string.adposition_players_first_android);
        if(mCount == minItemsCount) {
            list.add(new AdW("/YOUR_AD_NETWORK_ID/ad_unit_player_passport", SPAN));
        }
        list.add(item);
        mCount++;
    }
}
