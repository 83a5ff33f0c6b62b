/*
 * Shows the favorites screen: a recycler backed by FavoritesRecyclerAdapter, a presenter obtained
 * from the app component, and click routing into DetailActivity. The presenter calls
 * setCompetitions and setTeams, which forward straight to the adapter, so onCreateView must have
 * created mAdapter before the presenter delivers data. Clicks on item rows open a detail screen
 * for that item. Clicks on empty placeholders or filled section headers open
 * MyCompetitionListFragment in competition or team mode.
 */
package nl.vi.feature.my.favorites;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import nl.vi.App;
import nl.vi.R;
import nl.vi.databinding.FragmentFavoritesBinding;
import nl.vi.feature.my.competition.MyCompetitionListContract;
import nl.vi.feature.my.competition.MyCompetitionListFragment;
import nl.vi.feature.stats.competition.detail.CompetitionDetailFragment;
import nl.vi.feature.stats.match.detail.MatchDetailFragment;
import nl.vi.feature.stats.team.detail.TeamDetailFragment;
import nl.vi.model.db.Competition;
import nl.vi.model.db.Team;
import nl.vi.shared.base.BaseFragment;
import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.base.OnRecyclerClickListener;
import nl.vi.shared.detail.DetailActivity;
import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.wrapper.CompetitionsEmptyW;
import nl.vi.shared.wrapper.FavoriteCompetitionListItemW;
import nl.vi.shared.wrapper.FavoriteTeamListItemW;
import nl.vi.shared.wrapper.FavoritesHeaderW;
import nl.vi.shared.wrapper.MatchListItemW;
import nl.vi.shared.wrapper.TeamsEmptyW;

public class MyFavoritesFragment extends BaseFragment<FragmentFavoritesBinding, FavoritesContract.Presenter, FavoritesContract.View> implements FavoritesContract.View, OnRecyclerClickListener {

    private FavoritesRecyclerAdapter mAdapter;

    public MyFavoritesFragment() {
    }

    /**
     * Arguments passed here later reach the presenter's BaseViewModule through getArguments().
     */
    public static MyFavoritesFragment newInstance(Bundle extras) {
        MyFavoritesFragment myFavoritesFragment = new MyFavoritesFragment();
        myFavoritesFragment.setArguments(extras);
        return myFavoritesFragment;
    }

    /**
     * Returns an empty bundle; the screen needs no arguments of its own.
     */
    public static Bundle createArgs() {
        return new Bundle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Must run first, because the adapter and setAdapter below use B.recycler.
        super.onCreateViewWithLayout(inflater, container, savedInstanceState, R.layout.fragment_favorites);

        mAdapter = new FavoritesRecyclerAdapter(getContext(), B.recycler);
        // The fragment itself receives every row click; see onItemClicked.
        mAdapter.setOnRecyclerClickListener(this);

        B.recycler.setAdapter(mAdapter);

        return getRoot();
    }

    @Override
    public FavoritesContract.Presenter providePresenter() {
        // Builds a new per-view subcomponent on each call from the hosting activity and this
        // fragment's arguments, then takes its presenter.
        return App.getAppComponent()
                .getFavoritesComponentBuilder()
                .setBaseViewModule(new BaseViewModule(getBaseActivity(), getArguments()))
                .create().providePresenter();
    }

    @Override
    public String getAnalyticsView() {
        return "mijnvi/favorieten";
    }

    @Override
    public void setCompetitions(List<Competition> competitionList){
        // Each call rebuilds the whole adapter list, leaving the team section as it was last set.
        mAdapter.setCompetitions(competitionList);
    }

    @Override
    public void setTeams(List<Team> teamList){
        mAdapter.setTeams(teamList);
    }

    @Override
    public void onItemClicked(int tag, BaseViewHolder viewHolder, View v, Object item, Object extra) {
        // Each check is a separate if rather than else-if; the class of the clicked wrapper
        // selects which screen starts.
        if (item instanceof MatchListItemW){
            DetailActivity.start(getBaseActivity(), MatchDetailFragment.class, MatchDetailFragment.createArgs(((MatchListItemW) item).item));
        }

        if (item instanceof FavoriteCompetitionListItemW){
            DetailActivity.start(getBaseActivity(), CompetitionDetailFragment.class, CompetitionDetailFragment.createArgs(((FavoriteCompetitionListItemW) item).item, null));
        }

        if (item instanceof FavoriteTeamListItemW){
            DetailActivity.start(getBaseActivity(), TeamDetailFragment.class, TeamDetailFragment.createArgs(((FavoriteTeamListItemW) item).item));
        }

        // The placeholder and a filled competitions header open the same screen.
        if (item instanceof CompetitionsEmptyW){
            // Competition mode uses (false, TYPE_COMPETITION); the teams paths below use (true, TYPE_TEAM).
            DetailActivity.start(getBaseActivity(), MyCompetitionListFragment.class, MyCompetitionListFragment.createArgs(false, MyCompetitionListContract.TYPE_COMPETITION));
        }

        if (item instanceof TeamsEmptyW && getView() != null){
            DetailActivity.start(getBaseActivity(), MyCompetitionListFragment.class, MyCompetitionListFragment.createArgs(true, MyCompetitionListContract.TYPE_TEAM));
        }

        if (item instanceof FavoritesHeaderW && getView() != null){
            // Only filled headers navigate: 2 and 4 equal the adapter's HEADER_TEAMS and
            // HEADER_COMPETITIONS, so empty headers of type 1 or 3 do nothing.
            FavoritesHeaderW header = (FavoritesHeaderW)item;

            // Header type 2: teams present
            if (header.type == 2) {
                DetailActivity.start(getBaseActivity(), MyCompetitionListFragment.class, MyCompetitionListFragment.createArgs(true, MyCompetitionListContract.TYPE_TEAM));
            }

            // Header type 4: competitions present
            if (header.type == 4) {
                DetailActivity.start(getBaseActivity(), MyCompetitionListFragment.class, MyCompetitionListFragment.createArgs(false, MyCompetitionListContract.TYPE_COMPETITION));
            }
        }
    }
}
