/*
 * Fragment that shows a team's squad as a list with sticky section headers. The team arrives
 * serialized in the arguments bundle that createArgs builds. The fragment keeps it only for the
 * analytics screen name, while the same arguments go to the Dagger subcomponent that builds the
 * presenter. The presenter pushes selections in through setSelections, which feeds the adapter
 * created in onViewCreated. Tapping a player row opens that player's detail screen.
 */
package nl.vi.feature.stats.team.selection;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

import javax.annotation.Nullable;

import nl.vi.App;
import nl.vi.R;
import nl.vi.databinding.FragmentTeamSelectionBinding;
import nl.vi.feature.stats.player.PlayerDetailFragment;
import nl.vi.model.ISelection;
import nl.vi.model.db.Selection;
import nl.vi.model.db.Team;
import nl.vi.shared.base.BaseFragment;
import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.base.OnRecyclerClickListener;
import nl.vi.shared.detail.DetailActivity;
import nl.vi.shared.util.TrackingManager;
import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.widget.sticky.StickyHeaderDecoration;
import nl.vi.shared.wrapper.SelectionPlayerListItemW;

public class TeamSelectionFragment extends BaseFragment<FragmentTeamSelectionBinding, TeamSelectionContract.Presenter, TeamSelectionContract.View> implements TeamSelectionContract.View, OnRecyclerClickListener {

    private TeamSelectionRecyclerAdapter mAdapter;
    private Team mTeam;

    /**
     * Arguments should come from createArgs so that ARG_TEAM holds a Team; onCreate casts it
     * without checking.
     */
    public static TeamSelectionFragment newInstance(Bundle args) {
        TeamSelectionFragment fragment = new TeamSelectionFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static Bundle createArgs(Team team) {
        Bundle args = new Bundle();
        args.putSerializable(TeamSelectionContract.ARG_TEAM, team);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() must not be null here. A bundle without ARG_TEAM leaves mTeam null, which
        // only changes what getAnalyticsView returns.
        mTeam = (Team) getArguments().getSerializable(TeamSelectionContract.ARG_TEAM);
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, final ViewGroup container, Bundle savedInstanceState) {
        super.onCreateViewWithLayout(inflater, container, savedInstanceState, R.layout.fragment_team_selection);
        return getRoot();
    }

    @Override
    public void onViewCreated(android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The adapter is both the list source and the StickyHeaderAdapter for the decoration, so
        // headers are computed from the same items the list shows.
        mAdapter = new TeamSelectionRecyclerAdapter(getContext(), B.recycler);
        B.recycler.setAdapter(mAdapter);
        B.recycler.addItemDecoration(new StickyHeaderDecoration(mAdapter));
        mAdapter.setOnRecyclerClickListener(this);
    }

    @Override
    public TeamSelectionContract.Presenter providePresenter() {
        // The module gets the fragment's arguments, so the bundle that createArgs filled is also
        // available when the presenter is built.
        return App.getAppComponent()
                .getTeamSelectionComponentBuilder()
                .setBaseViewModule(new BaseViewModule(getBaseActivity(), getArguments()))
                .create()
                .providePresenter();
    }

    @Override
    public void onItemClicked(int position, BaseViewHolder holder, android.view.View view, Object item, Object object) {
        // Only player rows react; coach rows and any other item are ignored. The player id and
        // name are read from the wrapped selection.
        if (item instanceof SelectionPlayerListItemW) {
            ISelection selection = ((SelectionPlayerListItemW) item).getItem();
            DetailActivity.start(getBaseActivity(), PlayerDetailFragment.class, PlayerDetailFragment.createArgs(selection.getPlayerId(), selection.getPlayerName()));
        }
    }

    @Override
    public void setSelections(List<Selection> selections) {
        // Relies on onViewCreated having already built mAdapter before the presenter delivers
        // data.
        mAdapter.setSelections(selections);
    }

    @Override
    public String getAnalyticsView() {
        if (mTeam != null) {
            // Puts the team name into the screen-view template; with no team the method returns
            // null.
            return TrackingManager.formatScreenview("team/{team_name}/selectie", "team_name", mTeam.name);
        }
        return null;
    }
}
