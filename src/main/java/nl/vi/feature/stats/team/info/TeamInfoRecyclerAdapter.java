/*
 * Turns a team and its info rows into the wrapper list that the base adapter shows in a single
 * column.
 */
package nl.vi.feature.stats.team.info;

import android.content.Context;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import nl.vi.model.db.Team;
import nl.vi.model.db.TeamInfo;
import nl.vi.shared.base.BaseRecyclerAdapter;
import nl.vi.shared.wrapper.BaseItemWrapper;
import nl.vi.shared.wrapper.TeamHeaderW;
import nl.vi.shared.wrapper.TeamInfoListItemW;

public class TeamInfoRecyclerAdapter extends BaseRecyclerAdapter {

    private static final int SPAN = 1;

    private Team mTeam;
    private List<TeamInfo> mTeamInfo;

    public TeamInfoRecyclerAdapter(Context context, RecyclerView recyclerView) {
        super(context, recyclerView, SPAN);
    }

    /**
     * Both setters rebuild the whole list, so they may be called in either order.
     */
    public void setTeam(Team team) {
        mTeam = team;
        updateItems();
    }

    public void setTeamInfo(List<TeamInfo> teamInfo) {
        mTeamInfo = teamInfo;
        updateItems();
    }

    /**
     * Without a team the list is empty, even if info rows are set. With a team but no rows, it
     * holds only the header. Rows alternate a flag on index parity: with three rows, indices 0 and
     * 2 get true and index 1 gets false.
     */
    public void updateItems() {
        ArrayList<BaseItemWrapper> wrappers = new ArrayList<>();

        if (mTeam != null) {
            wrappers.add(new TeamHeaderW(mTeam, SPAN));
            if (mTeamInfo != null && mTeamInfo.size() > 0) {
                for (int i = 0; i < mTeamInfo.size(); i++) {
                    TeamInfo info = mTeamInfo.get(i);
                    wrappers.add(new TeamInfoListItemW(info, i % 2 == 0, SPAN));
                }
            }
        }

        setData(wrappers);
    }
}
