/*
 * Builds the flat row list of the settings screen and assigns each row a sticky header and
 * subheader. setTeams creates two master switches, one switch for each favorite team, then seven
 * fixed match-alert switches, and marks the rows alternately even and odd through a shared
 * counter. Header ids come from each row's wrapper type: master switches fall under general alerts
 * with no subheader, team switches under my alerts with a favorite-news subheader, and match
 * switches under my alerts with a match-updates subheader. The sticky decoration calls the header
 * methods to create and bind header views.
 */
package nl.vi.feature.my.settings;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import nl.vi.R;
import nl.vi.model.db.Team;
import nl.vi.remoteconfig.helper.ConfigHelper;
import nl.vi.shared.base.BaseRecyclerAdapter;
import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.widget.sticky.DoubleHeaderAdapter;
import nl.vi.shared.wrapper.BaseItemWrapper;
import nl.vi.shared.wrapper.SettingsHeaderW;
import nl.vi.shared.wrapper.SettingsMasterSwitchW;
import nl.vi.shared.wrapper.SettingsSubHeaderW;
import nl.vi.shared.wrapper.SettingsSwitchW;
import nl.vi.shared.wrapper.SettingsTeamSwitchW;

public class SettingsRecyclerAdapter extends BaseRecyclerAdapter implements DoubleHeaderAdapter<BaseViewHolder, BaseViewHolder> {

    /**
     * Id meaning no header; the visibility methods map it to View.GONE.
     */
    public static int HEADER_GONE = -1;
    public static int HEADER_TYPE_GENERAL_ALERTS = 1;
    public static int HEADER_TYPE_MY_ALERTS = 2;
    public static int SUBHEADER_TYPE_FAVORITE_NEWS = 3;
    public static int SUBHEADER_TYPE_MATCH_UPDATES = 4;

    /**
     * Single-column span passed to the base adapter and to every wrapper.
     */
    private static final int SPAN = 1;

    /**
     * Row index used by isEven; setTeams resets it first, so parity restarts at the first row on
     * each rebuild.
     */
    private int mCounter = 0;

    public SettingsRecyclerAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView, SPAN);
        // Starts with no teams, so the fixed rows exist before any load.
        setTeams(new ArrayList<>());
    }

    public void setTeams(List<Team> teams) {
        mCounter = 0;

        ArrayList<BaseItemWrapper> list = new ArrayList<>();
        // The first argument, 0 or 1, tells the two master switches apart.
        list.add(new SettingsMasterSwitchW(0, ConfigHelper.getString(R.string.text_settings_newsalerts_articles_label), isEven(), SPAN));
        list.add(new SettingsMasterSwitchW(1, ConfigHelper.getString(R.string.text_settings_newsalerts_pro_label), isEven(), SPAN));
        // Example with two teams: the master rows get true, false, the team rows true, false, and
        // the lineup row true.
        for (Team t : teams) {
            list.add(new SettingsTeamSwitchW(t, isEven(), SPAN));
        }
        // Each string key names one match-alert type, and the order of these calls fixes the rows'
        // order.
        list.add(new SettingsSwitchW("lineup", ConfigHelper.getString(R.string.text_settings_matchalerts_lineup_label), isEven(), SPAN));
        list.add(new SettingsSwitchW("kickoff", ConfigHelper.getString(R.string.text_settings_matchalerts_ko_label), isEven(), SPAN));
        list.add(new SettingsSwitchW("goal", ConfigHelper.getString(R.string.text_settings_matchalerts_goal_label), isEven(), SPAN));
        list.add(new SettingsSwitchW("card", ConfigHelper.getString(R.string.text_settings_matchalerts_card_label), isEven(), SPAN));
        list.add(new SettingsSwitchW("sub", ConfigHelper.getString(R.string.text_settings_matchalerts_subs_label), isEven(), SPAN));
        list.add(new SettingsSwitchW("halftime", ConfigHelper.getString(R.string.text_settings_matchalerts_halftime_label), isEven(), SPAN));
        list.add(new SettingsSwitchW("end", ConfigHelper.getString(R.string.text_settings_matchalerts_endtime_label), isEven(), SPAN));
        // Replaces the base adapter's data with the rebuilt list.
        super.setData(list);
    }

    // Alternates on every call, starting with true after setTeams resets the counter
    public boolean isEven() {
        boolean isEven = mCounter % 2 == 0;
        mCounter++;
        return isEven;
    }

    public String getHeaderTitle(int position) {
        // Maps the header id at this row to a string resource; any id other than the two header
        // types gives an empty title.
        int key = (int) getHeaderId(position);

        int res = 0;
        if (key == HEADER_TYPE_GENERAL_ALERTS) {
            res = R.string.text_settings_header_general;
        }
        if (key == HEADER_TYPE_MY_ALERTS) {
            res = R.string.text_settings_header_my_alerts;
        }

        return (res != 0) ? ConfigHelper.getString(res) : "";
    }

    public String getSubHeaderTitle(int position) {
        // Any id other than the two subheader types gives an empty title.
        int key = (int) getSubHeaderId(position);

        int res = 0;
        if (key == SUBHEADER_TYPE_FAVORITE_NEWS) {
            res = R.string.text_settings_header_favorite_news;
        }
        if (key == SUBHEADER_TYPE_MATCH_UPDATES) {
            res = R.string.text_settings_match_updates_label;
        }

        return (res != 0) ? ConfigHelper.getString(res) : "";
    }

    public int getHeaderVisibility(int position) {
        long id = getHeaderId(position);
        // Rows whose id is HEADER_GONE hide their header view instead of removing it.
        return (id == HEADER_GONE) ? android.view.View.GONE : android.view.View.VISIBLE;
    }

    public int getSubHeaderVisibility(int position) {
        long id = getSubHeaderId(position);
        return (id == HEADER_GONE) ? android.view.View.GONE : android.view.View.VISIBLE;
    }

    @Override
    public long getHeaderId(int position) {
        long key;
        // Checked in this order; any other wrapper type gets HEADER_GONE.
        if (getItem(position) instanceof SettingsMasterSwitchW) {
            key = HEADER_TYPE_GENERAL_ALERTS;
        } else if (getItem(position) instanceof SettingsTeamSwitchW || getItem(position) instanceof SettingsSwitchW) {
            key = HEADER_TYPE_MY_ALERTS;
        } else {
            key = HEADER_GONE;
        }
        return key;
    }

    @Override
    public long getSubHeaderId(int position) {
        long key;
        // General-alert rows get no subheader; every other row that is not a team switch falls
        // into match updates, including rows with no header.
        if (getHeaderId(position) == HEADER_TYPE_GENERAL_ALERTS) {
            key = HEADER_GONE;
        } else if (getItem(position) instanceof SettingsTeamSwitchW) {
            key = SUBHEADER_TYPE_FAVORITE_NEWS;
        } else {
            key = SUBHEADER_TYPE_MATCH_UPDATES;
        }
        return key;
    }

    @Override
    public BaseViewHolder onCreateHeaderHolder(ViewGroup parent) {
        // Header and subheader holders reuse the normal holder factory, each with its own layout.
        return onCreateViewHolder(parent, R.layout.holder_settings_header);
    }

    @Override
    public BaseViewHolder onCreateSubHeaderHolder(ViewGroup parent) {
        return onCreateViewHolder(parent, R.layout.holder_settings_subheader);
    }

    @Override
    public void onBindHeaderHolder(BaseViewHolder holder, int position) {
        // A new wrapper is built on each bind, carrying this position's title and visibility.
        new SettingsHeaderW(getHeaderTitle(position), getHeaderVisibility(position), SPAN).populate(holder.getBinding());
    }

    @Override
    public void onBindSubHeaderHolder(BaseViewHolder holder, int position) {
        new SettingsSubHeaderW(getSubHeaderTitle(position), getSubHeaderVisibility(position), SPAN).populate(holder.getBinding());
    }

}
