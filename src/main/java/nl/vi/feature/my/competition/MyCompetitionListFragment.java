/*
 * Screen that lists competitions from its presenter, either for picking favourite competitions or,
 * when the team flag is set in its arguments, as a way into each competition's teams. It builds
 * the adapter with sticky headers when the view is created and forwards every list the presenter
 * delivers to that adapter, hiding the loading view once sections arrive. Row clicks open a team
 * list or a competition detail screen, depending on the flag. Toggling a favourite either opens a
 * sheet to add it or tells the presenter to remove it, and the toolbar menu shows a favourites
 * count.
 */
package nl.vi.feature.my.competition;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.MenuItemCompat;

import java.util.List;

import nl.vi.App;
import nl.vi.R;
import nl.vi.databinding.FragmentMyCompetitionsListBinding;
import nl.vi.feature.stats.competition.detail.AddCompetitionSheet;
import nl.vi.feature.stats.competition.detail.CompetitionDetailFragment;
import nl.vi.model.ICompetition;
import nl.vi.model.db.Competition;
import nl.vi.model.db.CompetitionSection;
import nl.vi.model.db.Team;
import nl.vi.remoteconfig.helper.ConfigHelper;
import nl.vi.shared.adapter.OnFavoriteToggledListener;
import nl.vi.shared.base.BaseActivityProperties;
import nl.vi.shared.base.BaseFragment;
import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.base.OnRecyclerClickListener;
import nl.vi.shared.detail.DetailActivity;
import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.widget.sticky.StickyHeaderDecoration;
import nl.vi.shared.wrapper.MyCompetitionListItemW;

public class MyCompetitionListFragment extends BaseFragment<
        FragmentMyCompetitionsListBinding,
        MyCompetitionListContract.Presenter,
        MyCompetitionListContract.View>
        implements MyCompetitionListContract.View, OnRecyclerClickListener,
        OnFavoriteToggledListener<ICompetition>
{
    private MyCompetitionListAdapter mAdapter;
    private RelativeLayout mFavoriteContainer;
    private boolean showTeams = false;

    public static MyCompetitionListFragment newInstance(Bundle extras)
    {
        MyCompetitionListFragment fragment = new MyCompetitionListFragment();
        fragment.setArguments(extras);
        return fragment;
    }

    /**
     * The team flag key is a literal that onCreateView and provideActivityProperties read back, so
     * all three places must keep the same spelling.
     */
    public static Bundle createArgs(boolean addTeams, int type)
    {
        Bundle args = new Bundle();
        args.putBoolean("ARG_IS_TEAM", addTeams);
        args.putInt(MyCompetitionListContract.ARG_TYPE, type);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Without this call the menu callbacks never run and the favourites badge is never
        // created.
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateViewWithLayout(inflater, container, savedInstanceState, R.layout.fragment_my_competitions_list);
        // Arguments must already be set, as they are by newInstance with createArgs; otherwise
        // this line throws.
        showTeams = getArguments().getBoolean("ARG_IS_TEAM");

        // Adapter.
        mAdapter = new MyCompetitionListAdapter(getContext(), B.recycler, showTeams);
        B.recycler.setAdapter(mAdapter);

        // Decorator
        StickyHeaderDecoration decor = new StickyHeaderDecoration(mAdapter);
        B.recycler.addItemDecoration(decor);
        mAdapter.setOnRecyclerClickListener(this);
        mAdapter.setFavoriteToggledListener(this);
        mAdapter.setShowAds(true);
        return getRoot();
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();
        // The adapter exists only if the view was created, hence the check before releasing ads.
        if(mAdapter != null)
            mAdapter.destroyAds();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onItemClicked(int adapterPosition, BaseViewHolder vh, View view, Object item, Object extra)
    {
        // Only competition rows react to clicks; ad and subheader rows are ignored. Team mode
        // opens the team list for the competition's active tournament, and otherwise the
        // competition detail screen opens.
        if(showTeams) {
            if (item instanceof MyCompetitionListItemW) {
                MyCompetitionListItemW w = (MyCompetitionListItemW) item;
                DetailActivity.start(getBaseActivity(), MyTeamListFragment.class,
                        MyTeamListFragment.createArgs(w.item.getActiveTournament(), w.item.getName()));
            }
        } else {
            if (item instanceof MyCompetitionListItemW) {
                DetailActivity.start(getBaseActivity(), CompetitionDetailFragment.class, CompetitionDetailFragment.createArgs(((MyCompetitionListItemW) item).item, null));
            }
        }
    }

    @Override
    public void onFavoriteToggled(ICompetition competition, boolean isFavorite)
    {
        // Show the sheet to add the competition.
        if(isFavorite)
            new AddCompetitionSheet(getBaseActivity(), provideActivityProperties(), competition, competition.getActiveTournament(), getPresenter().getStatsRepo(), false, getPresenter().getPersonalisationHelper()).show();
        else
            getPresenter().favorite(competition, isFavorite);
    }

    @Override
    public void setCompetitionSections(List<CompetitionSection> competitionSections)
    {
        mAdapter.setCompetitionSections(competitionSections);
        if (B.competitionLoading != null) B.competitionLoading.getRoot().setVisibility(View.GONE);
    }

    @Override
    public void setFavoriteCompetitions(List<Competition> favorites)
    {
        mAdapter.setFavoriteCompetitions(favorites);
        // The badge count is the size of the list passed in.
        updateFavorites(favorites.size());
    }

    @Override
    public void setFavoriteTeams(List<Team> favorites)
    {
        mAdapter.setFavoriteTeams(favorites);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.menu_competitions_list, menu);

        MenuItem item = menu.findItem(R.id.favorites);
        MenuItemCompat.setActionView(item, R.layout.action_view_favorites);
        // Keeps the inflated action view so updateFavorites can reach its count text later.
        mFavoriteContainer = (RelativeLayout) MenuItemCompat.getActionView(item);

        // Starts the badge at zero, which hides it until a favourites list is delivered.
        updateFavorites(0);
    }

    private void updateFavorites(int favorites)
    {
        // Before the menu is created there is no badge to update, so the count is dropped.
        if (mFavoriteContainer == null) return;
        TextView tv = mFavoriteContainer.findViewById(R.id.favorite_count);
        // Team mode never shows the count. Otherwise the count shows only when it is above zero.
        if(showTeams) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setText(String.valueOf(favorites));
            tv.setVisibility(favorites > 0 ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public MyCompetitionListContract.Presenter providePresenter()
    {
        // Builds a new subcomponent on each call, passing this activity and the fragment arguments
        // into the graph through BaseViewModule.
        return App.getAppComponent()
                .getMyCompetitionListComponentBuilder()
                .setBaseViewModule(new BaseViewModule(getBaseActivity(), getArguments()))
                .create().providePresenter();
    }

    @Override
    public BaseActivityProperties provideActivityProperties()
    {
        Bundle b = getArguments();
        // The title depends on the team flag. The toolbar and status bar are white, with dark
        // status icons, a black title and an accent-coloured navigation button.
        return super.provideActivityProperties()
                .setToolbarTitle(ConfigHelper.getString(b.getBoolean("ARG_IS_TEAM") ? R.string.text_myvi_pick_teams_title : R.string.text_myvi_pick_competitions_title))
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
    public void onResume()
    {
        super.onResume();
        onVisibleOrResumed();
    }

    private void onVisibleOrResumed()
    {
        // Initialises the personalisation helper with this fragment's loader manager, but only
        // when the fragment is both resumed and visible and a presenter exists.
        if(isResumed() && isVisible() && getPresenter() != null) {
            getPresenter().getPersonalisationHelper().init(getLoaderManager());
        }
    }

    @Override
    public String getAnalyticsView() {
        return "mijnvi/competities/kiezen";
    }
}
