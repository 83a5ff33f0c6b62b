/*
 * Shows the teams of one tournament in a recycler list and lets the user mark favorites.
 * createArgs stores the tournament id and a display name; the name becomes the toolbar title, and
 * the arguments reach the presenter through BaseViewModule so it can load the teams. The presenter
 * pushes teams through setTeams, which fills the adapter, hides the loading view and updates a
 * favorites badge in the options menu. Favoriting a team opens an AddTeamSheet, unfavoriting goes
 * straight to the presenter, and tapping a row opens the team detail screen.
 */
package nl.vi.feature.my.competition;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.MenuItemCompat;

import java.util.List;

import nl.vi.App;
import nl.vi.R;
import nl.vi.databinding.FragmentMyTeamsListBinding;
import nl.vi.feature.stats.team.detail.AddTeamSheet;
import nl.vi.feature.stats.team.detail.TeamDetailFragment;
import nl.vi.model.ITeam;
import nl.vi.model.db.Team;
import nl.vi.model.db.Tournament;
import nl.vi.shared.adapter.MyTeamListAdapter;
import nl.vi.shared.adapter.OnFavoriteToggledListener;
import nl.vi.shared.base.BaseActivityProperties;
import nl.vi.shared.base.BaseFragment;
import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.base.OnRecyclerClickListener;
import nl.vi.shared.detail.DetailActivity;
import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.wrapper.MyTeamListItemW;

public class MyTeamListFragment extends BaseFragment<FragmentMyTeamsListBinding, MyTeamListContract.Presenter, MyTeamListContract.View> implements
        MyTeamListContract.View,
        OnFavoriteToggledListener<ITeam>,
        OnRecyclerClickListener{

    /**
     * Created in onCreateView, so it must exist before setTeams runs.
     */
    private MyTeamListAdapter mAdapter;

    /**
     * The last list delivered is kept so that a menu built after setTeams can still count
     * favorites.
     */
    private List<Team>       mTeams;
    /**
     * Null until the options menu is built; until then updateFavorites does nothing.
     */
    private RelativeLayout mFavoriteContainer;

    public static MyTeamListFragment newInstance(Bundle pStartArgs) {
        MyTeamListFragment fragment = new MyTeamListFragment();
        fragment.setArguments(pStartArgs);
        return fragment;
    }

    public static Bundle createArgs(Tournament pTournament, String pCompetitionName){
        Bundle bundle = new Bundle();
        bundle.putString(MyTeamListContract.ARG_COMPETITION_ID, pTournament.getId());
        bundle.putString(MyTeamListContract.ARG_COMPETITION_NAME, pCompetitionName);
        return bundle;
    }

    @Override
    public void onCreate(Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);
        // Without this, onCreateOptionsMenu is never called and the favorites badge never appears.
        setHasOptionsMenu(true);
    }

    @Override
    public android.view.View onCreateView(LayoutInflater pInflater, ViewGroup pContainer, Bundle pSavedInstanceState) {
        // This base call inflates the layout and sets up the binding B, which the adapter lines
        // below rely on.
        super.onCreateViewWithLayout(pInflater, pContainer, pSavedInstanceState, R.layout.fragment_my_teams_list);

        mAdapter = new MyTeamListAdapter(getContext(), B.recycler);
        B.recycler.setAdapter(mAdapter);

        mAdapter.setFavoriteToggledListener(this);
        mAdapter.setOnRecyclerClickListener(this);
        return getRoot();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_competitions_list, menu);

        MenuItem menuItem = menu.findItem(R.id.favorites);
        MenuItemCompat.setActionView(menuItem, R.layout.action_view_favorites);

        // The action view is kept so later setTeams calls can update the count. The count starts
        // from teams already delivered, if any; zero hides the badge.
        mFavoriteContainer = (RelativeLayout) MenuItemCompat.getActionView(menuItem);
        int count = 0;
        if (mTeams != null) {
            for (Team team : mTeams) {
                if (team.isFavorite()) {
                    count++;
                }
            }
        }
        updateFavorites(count);
    }

    private void updateFavorites(int pCount) {
        // setTeams can run before the menu exists. In that case the count is computed again from
        // mTeams in onCreateOptionsMenu.
        if (mFavoriteContainer == null) return;

        TextView tvFavoriteCount = mFavoriteContainer.findViewById(R.id.favorite_count);
        tvFavoriteCount.setText(String.valueOf(pCount));
        // For example, three favorites show "3". Zero uses GONE, so the badge takes no space.
        tvFavoriteCount.setVisibility(pCount > 0 ? android.view.View.VISIBLE : android.view.View.GONE);
    }

    @Override
    public MyTeamListContract.Presenter providePresenter() {
        // Each call builds a fresh subcomponent from this fragment's arguments, from which the
        // presenter reads ARG_COMPETITION_ID.
        return App.getAppComponent().getMyTeamListComponentBuilder()
                .setBaseViewModule(new BaseViewModule(getBaseActivity(), getArguments()))
                .create()
                .providePresenter();
    }

    @Override
    public BaseActivityProperties provideActivityProperties() {
        // The title comes from ARG_COMPETITION_NAME; if the key is missing, getString returns
        // null.
        return super.provideActivityProperties()
                .setToolbarTitle(getArguments().getString(MyTeamListContract.ARG_COMPETITION_NAME))
                .setToolbarVisible(true)
                .setToolbarShadowVisible(false)
                .setToolbarColor(getResourceColor(R.color.white))
                .setStatusbarColorL(getResourceColor(R.color.white))
                .setStatusbarColorM(getResourceColor(R.color.white))
                .setStatusbarDarkIcons(true)
                .setToolbarTitleColor(getResourceColor(R.color.black))
                .setNavigationButtonColor(getResourceColor(R.color.colorAccent));
    }

    @Override
    public void setTeams(List<Team> pTeams) {
        //Update favorite counter
        int count = 0;
        // pTeams must not be null. For example, teams A (favorite), B and C (favorite) give a
        // badge of 2.
        for (int i = 0; i < pTeams.size(); i++) {
            if (pTeams.get(i).isFavorite()) {
                count++;
            }
        }
        updateFavorites(count);

        // Stored after counting so that a menu created later recounts from the same list.
        mTeams = pTeams;
        mAdapter.setTeams(pTeams);

        // Hidden on each delivery, so the loading view disappears once the first list arrives.
        if (B.competitionLoading != null) {
            B.competitionLoading.getRoot().setVisibility(android.view.View.GONE);
        }
    }

    @Override
    public void onFavoriteToggled(ITeam pTeam, boolean pFavorite) {
        // Switching a favorite on goes through the sheet, which gets the repository and helper,
        // and the cast requires the ITeam to be a Team. Switching off calls the presenter
        // directly.
        if(pFavorite){
            new AddTeamSheet(getBaseActivity(),(Team) pTeam, getPresenter().getStatsRepo(), getPresenter().getPersonalisationHelper()).show();
        }else {
            getPresenter().favorite(pTeam, pFavorite);
        }
    }

    @Override
    public void onItemClicked(int position, BaseViewHolder pViewHolder, android.view.View pView, Object pContainerItem, Object pItem) {
        // Only rows wrapped in MyTeamListItemW open the detail screen; other rows are ignored.
        if (pContainerItem instanceof MyTeamListItemW) {
            MyTeamListItemW item = (MyTeamListItemW) pContainerItem;
            DetailActivity.start(getBaseActivity(), TeamDetailFragment.class, TeamDetailFragment.createArgs(item.getItem().getId(), item.getItem().getName()));
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        onVisibleOrResumed();
    }

    private void onVisibleOrResumed() {
        // onResume can run while the fragment is hidden or before its presenter exists. The helper
        // is initialised only for a resumed, visible fragment with a presenter, and again on every
        // such resume.
        if (!isResumed() || !isVisible() || getPresenter() == null) {
            return;
        }
        // Uses this fragment's own loader manager, not the one injected into the presenter.
        getPresenter().getPersonalisationHelper().init(getLoaderManager());
    }

    @Override
    public String getAnalyticsView() {
        return "mijnvi/teams/kiezen";
    }
}
