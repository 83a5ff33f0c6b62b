/*
 * Shows one team's header and info rows in a RecyclerView. The team comes from the arguments built
 * by createArgs and goes to the adapter as soon as the view exists, so the header appears before
 * any info does. The presenter, obtained through TeamInfoComponent, later pushes the info list
 * through setTeamInfo.
 */
package nl.vi.feature.stats.team.info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import nl.vi.App;
import nl.vi.R;
import nl.vi.databinding.FragmentTeamInfoBinding;
import nl.vi.model.db.Team;
import nl.vi.model.db.TeamInfo;
import nl.vi.shared.base.BaseFragment;
import nl.vi.shared.base.BaseViewModule;

public class TeamInfoFragment
        extends BaseFragment<FragmentTeamInfoBinding, TeamInfoContract.Presenter, TeamInfoContract.View>
        implements TeamInfoContract.View {

    private Team mTeam;
    private TeamInfoRecyclerAdapter mAdapter;

    public static TeamInfoFragment newInstance(Bundle args) {
        TeamInfoFragment fragment = new TeamInfoFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static Bundle createArgs(Team team) {
        Bundle args = new Bundle();
        args.putSerializable(TeamInfoContract.ARG_TEAM, team);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws if the fragment was created without arguments. A bundle lacking ARG_TEAM leaves
        // mTeam null, and the adapter then shows nothing.
        mTeam = (Team) getArguments().getSerializable(TeamInfoContract.ARG_TEAM);
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateViewWithLayout(inflater, container, savedInstanceState, R.layout.fragment_team_info);
        mAdapter = new TeamInfoRecyclerAdapter(getContext(), B.recycler);
        B.recycler.setAdapter(mAdapter);
        mAdapter.setTeam(mTeam);
        return getRoot();
    }

    @Override
    public TeamInfoContract.Presenter providePresenter() {
        // The fragment's arguments, which carry ARG_TEAM, are handed to BaseViewModule for the new
        // component.
        return App.getAppComponent().getTeamInfoComponentBuilder()
                .setBaseViewModule(new BaseViewModule(getBaseActivity(), getArguments()))
                .create()
                .providePresenter();
    }

    @Override
    public void setTeamInfo(List<TeamInfo> teamInfo) {
        // Depends on mAdapter, which exists only after onCreateView has run.
        mAdapter.setTeamInfo(teamInfo);
    }
}
