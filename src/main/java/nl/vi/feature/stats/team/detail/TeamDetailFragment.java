/*
 * Shows one team's detail screen: a tab pager over the team's pages and a favourite button in the
 * toolbar menu. The team comes in the fragment arguments under ARG_TEAM, and the Dagger-built
 * presenter reads the same bundle. The presenter then pushes newer team data through setTeam,
 * which updates mTeam and the favourite icon. Tapping the icon opens AddTeamSheet for a team that
 * is not a favourite and unfavourites it directly otherwise. Each resume initialises the
 * personalisation helper with this fragment's loader manager.
 */
package nl.vi.feature.stats.team.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.ViewGroup;

import javax.annotation.Nullable;

import nl.vi.App;
import nl.vi.R;
import nl.vi.databinding.FragmentTeamDetailBinding;
import nl.vi.feature.stats.team.detail.TeamDetailContract.Presenter;
import nl.vi.feature.stats.team.detail.TeamDetailContract.View;
import nl.vi.model.db.Team;
import nl.vi.remoteconfig.helper.ConfigHelper;
import nl.vi.shared.base.BaseActivityProperties;
import nl.vi.shared.base.BaseFragment;
import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.helper.SpotlightHelper;
import nl.vi.shared.util.TabLayoutUtil;

public class TeamDetailFragment extends BaseFragment<FragmentTeamDetailBinding, Presenter, View> implements View {

    private Team mTeam;
    private TeamDetailPagerAdapter mAdapter;
    private MenuItem mFavoriteButton;

    /**
     * Arguments should come from one of the createArgs methods, because onCreate and
     * provideActivityProperties read the team from them without a null check.
     */
    public static TeamDetailFragment newInstance(Bundle args) {
        TeamDetailFragment teamDetailFragment = new TeamDetailFragment();
        teamDetailFragment.setArguments(args);
        return teamDetailFragment;
    }

    public static Bundle createArgs(Team team) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(TeamDetailContract.ARG_TEAM, team);
        return bundle;
    }

    /**
     * Builds a minimal team with only name and id set, for callers that lack a full Team. The
     * presenter's loader can then fill in the rest from the database.
     */
    public static Bundle createArgs(String teamId, String teamName) {
        Team team = new Team();
        team.name = teamName;
        team.id = teamId;
        return createArgs(team);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be present. A missing bundle makes getArguments() return null and this
        // line throws.
        mTeam = (Team) getArguments().getSerializable(TeamDetailContract.ARG_TEAM);
        setHasOptionsMenu(true);
    }


    @Override
    public android.view.View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateViewWithLayout(inflater, container, savedInstanceState, R.layout.fragment_team_detail);

        // Tabs are bound to the pager before the adapter is set. initTabStyle then runs after the
        // adapter is in place, so it can style the adapter's tabs.
        B.tabs.setupWithViewPager(B.pager);

        mAdapter = new TeamDetailPagerAdapter(getChildFragmentManager(), mTeam);
        B.pager.setAdapter(mAdapter);

        getBaseActivity().setCustomToolbar(B.customToolbar);
        // initTabStyle receives the adapter along with the tabs. notifyDataSetChanged then runs
        // after the styling.
        TabLayoutUtil.initTabStyle(B.tabs, mAdapter);
        mAdapter.notifyDataSetChanged();

        return getRoot();
    }

    @Override
    public Presenter providePresenter() {
        // The arguments go into BaseViewModule with the activity, and the presenter reads its
        // VIEW_ARGS bundle from that scope.
        return App.getAppComponent().getTeamDetailComponentBuilder()
                .setBaseViewModule(new BaseViewModule(getBaseActivity(), getArguments()))
                .create().providePresenter();
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_team_detail, menu);
        // The item is kept so setTeam can swap its icon. The current team's state is applied here
        // as well.
        mFavoriteButton = menu.findItem(R.id.menu_favorite);
        if (mTeam != null) {
            setTeam(mTeam);
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_favorite) {
            // The branch depends on the cached team's favourite flag: not favourite opens the
            // sheet, which favourites the team when shown, and favourite removes it with no sheet.
            if(mTeam != null && !mTeam.isFavorite) {
                AddTeamSheet addTeamSheet = new AddTeamSheet(getBaseActivity(), mTeam, getPresenter().getStatsRepo(), getPresenter().getPersonalisationHelper());
                addTeamSheet.show();
            } else if(mTeam != null) {
                // Only the repo is updated here. The icon changes when setTeam is called with the
                // new state.
                getPresenter().toggleFavoriteMatch(mTeam, false);
            }

        }
        // The base handler runs for every item, including after the favourite item has been
        // handled.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public BaseActivityProperties provideActivityProperties() {
        // The toolbar title is read from the arguments' team, not from mTeam, so a newer team
        // delivered by the presenter does not change the title here.
        return super.provideActivityProperties()
                .setStatusbarColorL(getResourceColor(R.color.statusbar_l))
                .setStatusbarColorM(getResourceColor(R.color.white))
                .setToolbarColor(getResourceColor(R.color.white))
                .setNavigationButtonColor(getResourceColor(R.color.colorAccent))
                .setToolbarTitleColor(getResourceColor(R.color.black))
                .setStatusbarDarkIcons(true)
                .setToolbarShadowVisible(false)
                .setToolbarTitle(((Team) getArguments().getSerializable(TeamDetailContract.ARG_TEAM)).name);
    }

    @Override
    public void setTeam(Team team) {
        mTeam = team;

        // When the presenter delivers the team before the menu is inflated, only mTeam is updated;
        // onCreateOptionsMenu applies it to the icon.
        if(mFavoriteButton != null) {
            // The icon reflects isFavorite of the team just passed in, so it shows the state of
            // the latest team delivered.
            mFavoriteButton.setIcon(team.isFavorite
                    ? R.drawable.icn_favorite_on
                    : R.drawable.icn_favorite_off);
        }
    }

    @Override
    public void onViewCreated(android.view.View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Shows a coachmark anchored to the view with id anchor_menu_item in the activity, under
        // the key "favorite". Its threshold comes from the config value
        // coachmark_favorite_show_after.
        SpotlightHelper.show(getBaseActivity(),
                getBaseActivity().findViewById(R.id.anchor_menu_item),
                ConfigHelper.getString(R.string.text_coachmark_fav_body),
                "favorite",
                App.getConfigInt(R.string.coachmark_favorite_show_after)
        );
    }

    @Override
    public void onResume() {
        super.onResume();
        onVisibleOrResumed();
    }

    private void onVisibleOrResumed() {
        // The presenter may not exist yet at resume. In that case the helper is not initialised on
        // this resume.
        if(isResumed() && getPresenter() !=null) {
            getPresenter().getPersonalisationHelper().init(getLoaderManager());
        }
    }
}
