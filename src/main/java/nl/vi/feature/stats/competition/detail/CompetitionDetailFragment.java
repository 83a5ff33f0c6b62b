/*
 * Shows one competition's detail screen: a season picker that slides down from the toolbar, a
 * tabbed pager of pages for the chosen season, and a favourite toggle in the options menu. The
 * presenter pushes data in through setCompetition, setSeasons and setCurrentSeason, and each of
 * these can run before or after the view and menu exist. Picking a season, whether the presenter
 * chooses it or the user taps a row, rebuilds the pager adapter for that season. The fields hold
 * the last pushed competition and season, so analytics and the menu read the same values.
 */
package nl.vi.feature.stats.competition.detail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import javax.annotation.Nullable;

import nl.vi.App;
import nl.vi.R;
import nl.vi.databinding.FragmentCompetitionDetailBinding;
import nl.vi.model.db.Competition;
import nl.vi.model.db.Tournament;
import nl.vi.remoteconfig.helper.ConfigHelper;
import nl.vi.shared.base.BaseActivityProperties;
import nl.vi.shared.base.BaseFragment;
import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.base.OnRecyclerClickListener;
import nl.vi.shared.helper.SpotlightHelper;
import nl.vi.shared.util.AnimUtil;
import nl.vi.shared.util.TabLayoutUtil;
import nl.vi.shared.util.TrackingManager;
import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.wrapper.SeasonListItemW;

public class CompetitionDetailFragment extends BaseFragment<FragmentCompetitionDetailBinding, CompetitionDetailContract.Presenter, CompetitionDetailContract.View>
        implements CompetitionDetailContract.View, OnRecyclerClickListener {

    /**
     * Rebuilt on every setCurrentSeason because the adapter takes the season in its constructor;
     * it is null until the first season arrives.
     */
    private CompetitionDetailPagerAdapter mAdapter;
    private CompetitionSeasonRecyclerAdapter mSeasonAdapter;
    private Competition mCompetition;
    /**
     * Null until setCurrentSeason runs; the favourite sheet and getAnalyticsView read it without a
     * check.
     */
    private Tournament mSelectedSeason;
    /**
     * Null until onCreateOptionsMenu inflates the menu, which is why setCompetition checks it
     * before changing the icon.
     */
    private MenuItem mFavoriteButton;
    /**
     * The last sheet opened from the favourite button; hideSheet dismisses it and does nothing
     * while it is still null.
     */
    private AddCompetitionSheet mCompetitionSheet;

    public static CompetitionDetailFragment newInstance(Bundle args) {
        CompetitionDetailFragment f = new CompetitionDetailFragment();
        f.setArguments(args);
        return f;
    }

    /**
     * The keys must match those read in onCreate here and in the presenter's onCreate; the
     * tournament may be null, and the presenter then chooses a season itself.
     */
    public static Bundle createArgs(Competition competition, Tournament tournament) {
        Bundle b = new Bundle();
        b.putSerializable("ARG_COMPETITION", competition);
        b.putSerializable("ARG_TOURNAMENT", tournament);
        return b;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Expects arguments built by createArgs; getArguments() is used without a null check.
        mCompetition = (Competition) getArguments().getSerializable("ARG_COMPETITION");
        setHasOptionsMenu(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateViewWithLayout(inflater, container, savedInstanceState, R.layout.fragment_competition_detail);

        // Rows are clicked back into onItemClicked through this fragment, which is the adapter's
        // click listener.
        mSeasonAdapter = new CompetitionSeasonRecyclerAdapter(getContext(), B.seasonRecycler);
        mSeasonAdapter.setOnRecyclerClickListener(this);
        B.seasonRecycler.setAdapter(mSeasonAdapter);

        B.tabs.setupWithViewPager(B.pager);
        // On a fresh view mAdapter is still null here; after a view rebuild it is the adapter from
        // the last season pick, which setCurrentSeason will replace.
        B.pager.setAdapter(mAdapter);
        TabLayoutUtil.initTabStyle(B.tabs, mAdapter);

        getBaseActivity().setCustomToolbar(B.customToolbar);
        B.setCompetition(mCompetition);
        // Also stores the competition; the favourite icon is set only if the menu already exists,
        // otherwise onCreateOptionsMenu sets it.
        setCompetition(mCompetition);

        return getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The coachmark is anchored to a view looked up in the activity, not in this fragment's
        // layout; the "favorite" key matches the one marked as shown when the favourite sheet
        // opens.
        SpotlightHelper.show(getBaseActivity(), getBaseActivity().findViewById(R.id.anchor_menu_item),
                ConfigHelper.getString(R.string.text_coachmark_fav_body),
                "favorite", App.getConfigInt(R.string.coachmark_favorite_show_after));
    }

    /**
     * Receiving seasons also ends the loading state. The season views are null-checked because the
     * binding may not contain them.
     */
    @Override
    public void setSeasons(List<Tournament> seasons) {
        mSeasonAdapter.setSeasons(seasons);
        if (B.toolbarSeasonContainer != null) {
            B.toolbarSeasonContainer.setVisibility(View.VISIBLE);
        }
        if (B.competitionLoading != null) {
            B.competitionLoading.getRoot().setVisibility(View.GONE);
        }
    }

    /**
     * closeSheet is true only for a row tap, which folds the picker away; the presenter passes
     * false so a load never moves the sheet.
     */
    @Override
    public void setCurrentSeason(Tournament season, boolean closeSheet) {
        if (B.toolbarSeasonContainer != null) {
            B.toolbarSeasonContainer.setVisibility(View.VISIBLE);
        }
        if (B.competitionLoading != null) {
            B.competitionLoading.getRoot().setVisibility(View.GONE);
        }
        mSelectedSeason = season;
        mSeasonAdapter.setSelectedSeason(mSelectedSeason);
        B.selectedSeason.setText(mSelectedSeason.name);

        mAdapter = null;
        // Detaching the old adapter before attaching the new one makes the pager drop its pages
        // from the previous season.
        B.pager.setAdapter(null);
        mAdapter = new CompetitionDetailPagerAdapter(getChildFragmentManager(), mCompetition, mSelectedSeason);
        B.pager.setAdapter(mAdapter);
        // The tabs must be linked again because they read their titles from the adapter attached
        // at link time.
        B.tabs.setupWithViewPager(B.pager);
        // Keeps up to three pages on each side of the current one alive, so switching tabs does
        // not rebuild them.
        B.pager.setOffscreenPageLimit(3);
        TabLayoutUtil.initTabStyle(B.tabs, mAdapter);
        mAdapter.notifyDataSetChanged();
        if (closeSheet) {
            toggleSeasons();
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public CompetitionDetailContract.Presenter providePresenter() {
        return App.getAppComponent()
                .getCompetitionDetailComponentBuilder()
                .setBaseViewModule(new BaseViewModule(getBaseActivity(), getArguments()))
                .create().providePresenter();
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_competition_detail, menu);
        // The menu exists only now, so the icon is refreshed with the competition already stored.
        mFavoriteButton = menu.findItem(R.id.menu_favorite);

        setCompetition(mCompetition);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.menu_favorite) {
            // Not a favourite yet: the sheet handles adding it. Already a favourite: the repo is
            // told directly, with no confirmation.
            if (!mCompetition.isFavorite) {
                mCompetitionSheet = new AddCompetitionSheet(getBaseActivity(), provideActivityProperties(), mCompetition, mSelectedSeason, getPresenter().getStatsRepo(), false, getPresenter().getPersonalisationHelper());
                mCompetitionSheet.show();
                // Hide spotlight
                SpotlightHelper.setShown("favorite");
            } else {
                getPresenter().getStatsRepo().toggleFavoriteCompetition(mCompetition, false);
            }
        }
        // Always passes on to the base class, even after the favourite item has been handled here.
        return super.onOptionsItemSelected(item);
    }

    @Override
    public BaseActivityProperties provideActivityProperties() {
        return super.provideActivityProperties()
                .setToolbarTitle("")
                .setToolbarVisible(true)
                .setToolbarShadowVisible(false)
                .setToolbarColor(getResourceColor(R.color.white))
                .setStatusbarColorL(getResourceColor(R.color.statusbar_l))
                .setStatusbarColorM(getResourceColor(R.color.white))
                .setStatusbarDarkIcons(true)
                .setToolbarTitleColor(getResourceColor(R.color.black))
                .setNavigationButtonColor(getResourceColor(R.color.colorAccent));
    }

    @Override
    public void toggleSeasons() {
        // All three animations are toggles with the same 400 ms duration, so they stay in step;
        // every call flips the sheet between open and closed.
        AnimUtil.toggleSlide(B.seasonContainer, 400);
        AnimUtil.toggleFade(B.overlay, 400);
        AnimUtil.toggleRotate(B.arrow, 400);
    }

    @Override
    public void onBackPressed() {
        // A visible overlay is taken to mean the season sheet is open, so back closes it instead
        // of leaving the screen.
        if (B.overlay.getVisibility() == View.VISIBLE) {
            toggleSeasons();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    public void setCompetition(Competition competition) {
        // A null competition is ignored and the previous one kept, so the icon never loses its
        // state.
        if (competition != null) {
            mCompetition = competition;
            if (mFavoriteButton != null) {
                mFavoriteButton.setIcon(competition.isFavorite ? R.drawable.icn_favorite_on : R.drawable.icn_favorite_off);
            }
        }
    }

    @Override
    public void hideSheet() {
        if (mCompetitionSheet != null) {
            mCompetitionSheet.dismiss();
        }
    }

    @Override
    public void onItemClicked(int position, BaseViewHolder holder, View v, Object object, Object itemTag) {
        // Only season rows react; the divider items in the same list are ignored.
        if (object instanceof SeasonListItemW) {
            setCurrentSeason(((SeasonListItemW) object).item, true);
        }
    }

    @Override
    public String getAnalyticsView() {
        // Needs both the competition and a selected season; before setCurrentSeason has run,
        // mSelectedSeason is null.
        return TrackingManager.formatScreenview(
                "competitie/{competition_name}/{season_name}/wedstrijden",
                    "competition_name", mCompetition.name,
                    "season_name", mSelectedSeason.getAnalyticsName());
    }

    @Override
    public void onResume() {
        super.onResume();
        onVisibleOrResumed();
    }

    private void onVisibleOrResumed() {
        // Personalisation is started only when the fragment is both resumed and visible, and only
        // after the presenter exists.
        if (isResumed() && isVisible()) {
            if (getPresenter() != null) {
                getPresenter().getPersonalisationHelper().init(getLoaderManager());
            }
        }
    }
}
