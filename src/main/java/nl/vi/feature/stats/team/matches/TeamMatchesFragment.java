/*
 * Lists one team's matches in a RecyclerView with sticky headers and quick navigation between
 * days. The presenter, built through TeamMatchesComponent, delivers matches through setMatches,
 * which fills the adapter and scrolls to the adapter's initial position. The jump methods then
 * scroll relative to the first fully visible row, using day-start positions that the adapter
 * computes. Tapping a match opens its detail screen, and each favorite toggle goes either to an
 * add sheet or straight to the presenter.
 */
package nl.vi.feature.stats.team.matches;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import nl.vi.App;
import nl.vi.R;
import nl.vi.databinding.FragmentTeamMatchesBinding;
import nl.vi.feature.stats.match.detail.AddMatchSheet;
import nl.vi.feature.stats.match.detail.MatchDetailFragment;
import nl.vi.model.IMatch;
import nl.vi.model.db.Match;
import nl.vi.model.db.Team;
import nl.vi.shared.adapter.OnFavoriteToggledListener;
import nl.vi.shared.base.BaseFragment;
import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.base.EndlessRecyclerOnScrollListener;
import nl.vi.shared.base.OnRecyclerClickListener;
import nl.vi.shared.detail.DetailActivity;
import nl.vi.shared.util.TrackingManager;
import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.widget.LinearLayoutManagerWithSmoothScroller;
import nl.vi.shared.widget.sticky.DoubleHeaderDecoration;
import nl.vi.shared.wrapper.MatchListItemW;

public class TeamMatchesFragment
        extends BaseFragment<FragmentTeamMatchesBinding, TeamMatchesContract.Presenter, TeamMatchesContract.View>
        implements TeamMatchesContract.View, OnRecyclerClickListener, OnFavoriteToggledListener<IMatch> {

    private Team mTeam;
    private TeamMatchesRecyclerAdapter mAdapter;
    private EndlessMatchScrollListener mListScrollListener;
    private LinearLayoutManagerWithSmoothScroller mLayoutManager;

    public static TeamMatchesFragment newInstance(Bundle args) {
        TeamMatchesFragment fragment = new TeamMatchesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static Bundle createArgs(Team team) {
        Bundle args = new Bundle();
        args.putSerializable(TeamMatchesContract.ARG_TEAM, team);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws if no arguments were set; creating the fragment through newInstance with a bundle
        // from createArgs avoids that.
        mTeam = (Team) getArguments().getSerializable(TeamMatchesContract.ARG_TEAM);
    }

    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container,
                                          Bundle savedInstanceState) {
        super.onCreateViewWithLayout(inflater, container, savedInstanceState, R.layout.fragment_team_matches);
        mAdapter = new TeamMatchesRecyclerAdapter(getContext(), B.recycler);
        mAdapter.setOnRecyclerClickListener(this);
        mAdapter.setFavoriteToggledListener(this);

        // Kept in a field because jumpToNow uses it directly, while the other jump methods read
        // the manager back from the recycler.
        mLayoutManager = new LinearLayoutManagerWithSmoothScroller(getContext());

        B.recycler.setLayoutManager(mLayoutManager);
        B.recycler.addItemDecoration(new DoubleHeaderDecoration(mAdapter, false, true, false));
        B.recycler.setAdapter(mAdapter);

        // Built from the manager just installed on the recycler, so this step must come after
        // setLayoutManager.
        mListScrollListener = new EndlessMatchScrollListener(
                (LinearLayoutManager) B.recycler.getLayoutManager());
        B.recycler.addOnScrollListener(mListScrollListener);
        return getRoot();
    }

    @Override
    public TeamMatchesContract.Presenter providePresenter() {
        // The fragment's arguments, which carry ARG_TEAM, are handed to BaseViewModule for the new
        // component.
        return App.getAppComponent().getTeamMatchesComponentBuilder()
                .setBaseViewModule(new BaseViewModule(getBaseActivity(), getArguments()))
                .create()
                .providePresenter();
    }

    @Override
    public void setMatches(List<Match> matches) {
        // The data is replaced first so that the position computed next refers to the new list. An
        // offset of 0 puts that row at the top.
        mAdapter.setMatches(matches);
        ((LinearLayoutManager) B.recycler.getLayoutManager())
                .scrollToPositionWithOffset(mAdapter.getInitialScrollPosititon(), 0);
    }

    @Override
    public void onItemClicked(int position, BaseViewHolder holder, android.view.View v, Object item, Object extra) {
        // Only match rows open the detail screen; clicks on other row types are ignored.
        if (item instanceof MatchListItemW) {
            DetailActivity.start(getBaseActivity(), MatchDetailFragment.class,
                    MatchDetailFragment.createArgs(((MatchListItemW) item).item));
        }
    }

    @Override
    public boolean jumpToNext() {
        if (B.recycler != null && B.recycler.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManagerWithSmoothScroller layout = (LinearLayoutManagerWithSmoothScroller) B.recycler.getLayoutManager();
            // A negative value means no row is fully visible, so there is nothing to jump from.
            int pos = layout.findFirstCompletelyVisibleItemPosition();
            if (pos < 0) return false;

            // A negative result means there is no later day, and the method returns false without
            // sending a tracking event.
            int scrollToPos = mAdapter.getNextDayStartPos(pos);
            if (scrollToPos >= 0) {
                layout.smoothScrollToPosition(B.recycler, null, scrollToPos);
                TrackingManager.sendEvent("quicknav", "volgende");
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean jumpToPrevious() {
        if (B.recycler != null && B.recycler.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManagerWithSmoothScroller layout = (LinearLayoutManagerWithSmoothScroller) B.recycler.getLayoutManager();
            int pos = layout.findFirstCompletelyVisibleItemPosition();
            // Position 0 is already the top, so there is no earlier day to reach. A negative value
            // means no row is fully visible.
            if (pos <= 0) return false;

            int scrollToPos = mAdapter.getPreviousDayStartPos(pos);
            if (scrollToPos >= 0) {
                layout.smoothScrollToPosition(B.recycler, null, scrollToPos);
                TrackingManager.sendEvent("quicknav", "vorige");
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean jumpToNow(boolean immediately) {
        // The immediate branch jumps with an offset of half the recycler height: with a height of
        // 1200, the target row lands 600 pixels below the top. The other branch animates the
        // scroll to that row instead.
        if (immediately) {
            mLayoutManager.scrollToPositionWithOffset(mAdapter.getInitialScrollPosititon(), B.recycler.getHeight() / 2);
        } else {
            mLayoutManager.smoothScrollToPosition(B.recycler, null, mAdapter.getInitialScrollPosititon());
        }
        TrackingManager.sendEvent("quicknav", "nu");
        return false;
    }

    @Override
    public void onFavoriteToggled(IMatch match, boolean addToFavorites) {
        // Adding goes through a sheet that needs the parent fragment's activity properties, so
        // this fragment must sit inside a BaseFragment parent. Removing calls the presenter
        // directly with false.
        if (addToFavorites) {
            new AddMatchSheet(getBaseActivity(),
                    ((BaseFragment) getParentFragment()).provideActivityProperties(),
                    getPresenter().getStatsRepo(), match, false).show();
        } else {
            getPresenter().toggleFavorite(match, addToFavorites);
        }
    }

    @Override
    public String getAnalyticsView() {
        // Without a team, no screen name is reported.
        if (mTeam != null) return TrackingManager.formatScreenview(
                "team/{team_name}/wedstrijden", "team_name", mTeam.name);
        return null;
    }

    private class EndlessMatchScrollListener extends EndlessRecyclerOnScrollListener {

        private EndlessMatchScrollListener(LinearLayoutManager layoutManager) {
            super(layoutManager);
        }

        @Override
        public void onLoadMoreAbove() {
        }

        @Override
        public void onLoadMoreBelow() {
        }

        @Override
        public void onBoundsChanged(int y, int dy) {

        }
    }
}
