/*
 * Hosts the competition list: it builds the adapter with a sticky header decoration, gets its
 * presenter from a per-view Dagger component, and forwards the section and favourite lists the
 * presenter pushes into the adapter. On each resume it initialises the personalisation helper,
 * asks the presenter to refresh and turns ads on, and pause turns them off. Taps on competition
 * rows open the detail screen, and favourite toggles either open the add sheet or go to the
 * presenter.
 */
package nl.vi.feature.stats.competition.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.loader.app.LoaderManager;

import java.util.List;

import nl.vi.App;
import nl.vi.R;
import nl.vi.databinding.FragmentStatsCompetitionListBinding;
import nl.vi.feature.main.MainFragment;
import nl.vi.feature.stats.competition.detail.AddCompetitionSheet;
import nl.vi.feature.stats.competition.detail.CompetitionDetailFragment;
import nl.vi.model.ICompetition;
import nl.vi.model.db.Competition;
import nl.vi.model.db.CompetitionSection;
import nl.vi.shared.adapter.OnFavoriteToggledListener;
import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.base.OnRecyclerClickListener;
import nl.vi.shared.detail.DetailActivity;
import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.widget.sticky.StickyHeaderDecoration;
import nl.vi.shared.wrapper.CompetitionListItemW;

public class StatsCompetitionListFragment extends MainFragment<FragmentStatsCompetitionListBinding,
        StatsCompetitionListContract.Presenter,
        StatsCompetitionListContract.View>
        implements StatsCompetitionListContract.View, OnRecyclerClickListener, OnFavoriteToggledListener<ICompetition> {

    private StatsCompetitionListAdapter mAdapter;

    //-----------------------------------------------------------------------------------------
    // INIT
    //-----------------------------------------------------------------------------------------

    public static StatsCompetitionListFragment newInstance(Bundle args) {
        StatsCompetitionListFragment fragment = new StatsCompetitionListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Returns an empty bundle, so newInstance(createArgs()) leaves getArguments() non-null when
     * providePresenter builds the module.
     */
    public static Bundle createArgs() {
        return new Bundle();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateViewWithLayout(inflater, container, savedInstanceState, R.layout.fragment_stats_competition_list);

        // The adapter doubles as the StickyHeaderAdapter, so the decoration reads header ids and
        // binds headers from the same data the list shows.
        mAdapter = new StatsCompetitionListAdapter(getContext(), B.recycler);
        B.recycler.setAdapter(mAdapter);
        B.recycler.addItemDecoration(new StickyHeaderDecoration(mAdapter));
        // The fragment itself receives row taps and favourite toggles from the adapter.
        mAdapter.setOnRecyclerClickListener(this);
        mAdapter.setFavoriteToggledListener(this);

        return getRoot();
    }

    @Override
    public StatsCompetitionListContract.Presenter providePresenter() {
        // Each call builds a new component from the current activity and this fragment's arguments
        // and asks it for a presenter.
        StatsCompetitionListComponent component = App.getAppComponent().getStatsCompetitionListComponentBuilder()
                .setBaseViewModule(new BaseViewModule(getBaseActivity(), getArguments()))
                .create();
        return component.providePresenter();
    }

    //-----------------------------------------------------------------------------------------
    // LIFECYCLE
    //-----------------------------------------------------------------------------------------

    @Override
    public void onResume() {
        super.onResume();
        // The helper is given this fragment's LoaderManager on every resume, before refresh runs.
        getPresenter().getPersonalisationHelper().init(LoaderManager.getInstance(this));
        getPresenter().refresh();
        // Ads are enabled only between resume and pause.
        mAdapter.setShowAds(true);
    }

    @Override
    public void onPause() {
        super.onPause();
        mAdapter.setShowAds(false);
    }

    //-----------------------------------------------------------------------------------------
    // VIEW CALLBACKS
    //-----------------------------------------------------------------------------------------

    @Override
    public void onItemClicked(int i, BaseViewHolder baseViewHolder, View view, Object o, Object o1) {
        // Only competition rows react, and subheader and ad rows are ignored. The detail screen
        // opens with the row's competition and a null second argument.
        if (o instanceof CompetitionListItemW) {
            DetailActivity.start(getBaseActivity(), CompetitionDetailFragment.class, CompetitionDetailFragment.createArgs((((CompetitionListItemW) o).item), null));
        }
    }

    @Override
    public void onFavoriteToggled(ICompetition item, boolean isFavorite) {
        // Adding a favourite goes through AddCompetitionSheet, which is given the stats repo and
        // helper from the presenter. Removing one is sent to the presenter directly with false.
        if (isFavorite) {
            new AddCompetitionSheet(getBaseActivity(), provideActivityProperties(), item, item.getActiveTournament(), getPresenter().getStatsRepo(), true, getPresenter().getPersonalisationHelper()).show();
        } else {
            getPresenter().favorite(item, isFavorite);
        }
    }

    //-----------------------------------------------------------------------------------------
    // PRESENTER CALLBACKS
    //-----------------------------------------------------------------------------------------

    @Override
    public void setCompetitionSections(List<CompetitionSection> competitionSections) {
        // Passes the presenter's list straight on, and the adapter rebuilds its whole list on each
        // call.
        mAdapter.setCompetitionSections(competitionSections);

    }

    @Override
    public void setFavoriteCompetitions(List<Competition> favoriteCompetitions) {
        mAdapter.setFavoriteCompetitions(favoriteCompetitions);
    }

    //-----------------------------------------------------------------------------------------
    // MISC
    //-----------------------------------------------------------------------------------------

    @Override
    public String getAnalyticsView() {
        return "competities";
    }

    @Override
    public String getElriFenViewProperty() {
        return "vi_app_views_competitions";
    }
}
