/*
 * Shows the matches of one competition season as a list grouped under round or stage headers and
 * date sub-headers. The competition and tournament travel in the fragment arguments. The
 * presenter, built through the per-view Dagger subcomponent, loads the matches and hands them to
 * setMatches, which fills the adapter and scrolls to the current match. The jump methods move the
 * list between header groups or back to the current match. Row clicks open match detail, and
 * favourite toggles either open an add sheet or go straight to the presenter.
 */
package nl.vi.feature.stats.competition.detail.matches;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.List;

import nl.vi.App;
import nl.vi.R;
import nl.vi.databinding.FragmentCompetitionMatchesBinding;
import nl.vi.feature.stats.match.detail.AddMatchSheet;
import nl.vi.feature.stats.match.detail.MatchDetailFragment;
import nl.vi.model.IMatch;
import nl.vi.model.db.Competition;
import nl.vi.model.db.Match;
import nl.vi.model.db.Tournament;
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

public class CompetitionMatchesFragment extends BaseFragment<FragmentCompetitionMatchesBinding, CompetitionMatchesContract.Presenter, CompetitionMatchesContract.View>
        implements CompetitionMatchesContract.View, OnRecyclerClickListener, OnFavoriteToggledListener<IMatch> {

    // fragment vars -->
    private CompetitionMatchesRecyclerAdapter mAdapter;
    /**
     * Attached to the recycler in onCreateView; its callbacks have empty bodies.
     */
    private EndlessMatchScrollListener mListScrollListener;
    private LinearLayoutManagerWithSmoothScroller mLayoutManager;

    // objects for this fragment -->
    private Competition mCompetition;
    private Tournament mTournament;

    /**
     * Expects a bundle built by createArgs, because onCreate casts both entries out of the
     * arguments.
     */
    public static CompetitionMatchesFragment newInstance(Bundle extras) {
        CompetitionMatchesFragment fragment = new CompetitionMatchesFragment();
        fragment.setArguments(extras);

        return fragment;
    }

    /**
     * Both objects are stored as Serializable, so Competition and Tournament must be serializable
     * for the bundle to survive recreation.
     */
    public static Bundle createArgs(Competition competition, Tournament tournament) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(CompetitionMatchesContract.ARG_COMPETITION, competition);
        bundle.putSerializable(CompetitionMatchesContract.ARG_TOURNAMENT, tournament);

        return bundle;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // getArguments() must be non-null here. A missing key yields null, and mTournament is
        // later dereferenced in jumpToNow, so a tournament is required.
        mCompetition = (Competition) getArguments().getSerializable(CompetitionMatchesContract.ARG_COMPETITION);
        mTournament = (Tournament) getArguments().getSerializable(CompetitionMatchesContract.ARG_TOURNAMENT);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout and binds it; every use of B.recycler below depends on this running
        // first.
        super.onCreateViewWithLayout(inflater, container, savedInstanceState, R.layout.fragment_competition_matches);

        // The adapter is given the recycler as well as the context, and this fragment receives
        // both row clicks and favourite toggles.
        mAdapter = new CompetitionMatchesRecyclerAdapter(getContext(), B.recycler);
        mAdapter.setOnRecyclerClickListener(this);
        mAdapter.setFavoriteToggledListener(this);

        mLayoutManager = new LinearLayoutManagerWithSmoothScroller(getContext());
        B.recycler.setLayoutManager(mLayoutManager);
        B.recycler.setAdapter(mAdapter);
        // The decoration draws headers from the adapter's getHeaderId and getSubHeaderId
        // groupings, so the adapter must be set before items arrive.
        B.recycler.addItemDecoration(new DoubleHeaderDecoration(mAdapter));

        B.setTournament(mTournament);

        mListScrollListener = new EndlessMatchScrollListener((LinearLayoutManager) B.recycler.getLayoutManager());
        B.recycler.addOnScrollListener(mListScrollListener);

        return getRoot();
    }

    /**
     * Builds a fresh subcomponent with the hosting activity and this fragment's arguments, then
     * asks it for the presenter.
     */
    @Override
    public CompetitionMatchesContract.Presenter providePresenter() {
        return App.getAppComponent()
                    .getCompetitionMatchesComponentBuilder()
                    .setBaseViewModule(new BaseViewModule(getBaseActivity(), getArguments()))
                    .create()
                    .providePresenter();
    }

    @Override
    public void setMatches(List<Match> matches) {
        // Replaces every adapter row, then scrolls without animation, so each delivery (including
        // the one from the presenter's onWakeUp) moves the list back to the current match.
        mAdapter.setMatches(matches);

        jumpToNow(false);
    }

    @Override
    public boolean jumpToNext() {
        // The recycler must have a linear layout manager, because the first fully visible position
        // drives the jump.
        if (B.recycler != null
                && B.recycler.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManagerWithSmoothScroller layoutManager = (LinearLayoutManagerWithSmoothScroller) B.recycler.getLayoutManager();

            int firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
            // findFirstCompletelyVisibleItemPosition returns -1 when no row is fully on screen,
            // and in that case nothing happens.
            if (firstCompletelyVisibleItemPosition >= 0) {

                // This is the first later position whose header id differs. For header ids A,A,B,B
                // with position 0 visible, it is 2, and it is -1 when no later group exists.
                int newPos = mAdapter.getNextDayStartPos(firstCompletelyVisibleItemPosition);
                if (newPos >= 0) {
                    layoutManager.smoothScrollToPosition(B.recycler, null, newPos);
                    // The analytics event is sent only when a scroll actually starts.
                    TrackingManager.sendEvent("quicknav", "volgende");

                    return true;
                }
            }
        }
        return false;
    }

    @Override
    public boolean jumpToPrevious() {
        if (B.recycler != null
                && B.recycler.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManagerWithSmoothScroller layoutManager = (LinearLayoutManagerWithSmoothScroller) B.recycler.getLayoutManager();

            int firstCompletelyVisibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
            // A strict > 0 check, so nothing happens when the top row is the first fully visible
            // one.
            if (firstCompletelyVisibleItemPosition > 0) {

                // The adapter returns the start of the group before the visible one, or 0 when it
                // runs out, so this result is never negative.
                int newPos = mAdapter.getPreviousDayStartPos(firstCompletelyVisibleItemPosition);
                if (newPos >= 0) {
                    layoutManager.smoothScrollToPosition(B.recycler, null, newPos);
                    TrackingManager.sendEvent("quicknav", "vorige");

                    return true;
                }
            }
        }

        return false;
    }

    @Override
    public boolean jumpToNow(boolean runAnimation) {
        // For an active tournament, the target is the first live or upcoming match, or else the
        // latest-dated one. Otherwise the target is the last row. Offset 0 pins the target to the
        // top of the list.
        if (mTournament.isActive()) {
            if (!runAnimation) {
                mLayoutManager.scrollToPositionWithOffset(mAdapter.getInitialScrollPosititon(), 0);
            } else {
                mLayoutManager.smoothScrollToPosition(B.recycler, null, mAdapter.getInitialScrollPosititon());
            }

            // Only the active-tournament branch reports the "nu" quick-nav event.
            TrackingManager.sendEvent("quicknav", "nu");
        } else {
            if (!runAnimation) {
                mLayoutManager.scrollToPositionWithOffset(mAdapter.getItemCount() - 1, 0);
            } else {
                mLayoutManager.smoothScrollToPosition(B.recycler, null, mAdapter.getItemCount() - 1);
            }
        }

        return false;
    }

    // ------------------------------------------------------------------------------------
    // region ITEM CALLBACKS
    // ------------------------------------------------------------------------------------

    @Override
    public void onItemClicked(int position, BaseViewHolder holder, View view, Object item, Object object) {
        // Only match rows open the detail screen, and the wrapped match is passed to
        // MatchDetailFragment.createArgs.
        if (item instanceof MatchListItemW) {
            DetailActivity.start(getBaseActivity(), MatchDetailFragment.class, MatchDetailFragment.createArgs(((MatchListItemW) item).item));
        }
    }

    @Override
    public void onFavoriteToggled(IMatch match, boolean isFavorite) {
        // Favouriting goes through AddMatchSheet, which gets the presenter's StatsRepo.
        // Unfavouriting goes directly to the presenter. The parent fragment must be a
        // BaseFragment, because its activity properties are read through a cast.
        if (isFavorite) {
            new AddMatchSheet(getBaseActivity(), ((BaseFragment) getParentFragment()).provideActivityProperties(), getPresenter().getStatsRepo(), match, false).show();
        } else {
            getPresenter().toggleFavorite(match, isFavorite);
        }
    }

    // endregion -------------------------------------------------------------------------------------------

    private class EndlessMatchScrollListener extends EndlessRecyclerOnScrollListener {

        private EndlessMatchScrollListener(LinearLayoutManager linearLayoutManager) {
            super(linearLayoutManager);
        }

        @Override
        public void onLoadMoreAbove() {

        }

        @Override
        public void onLoadMoreBelow() {
        }

        @Override
        public void onBoundsChanged(int top, int bottom) {
        }
    }

    @Override
    public String getAnalyticsView() {
        // Returns no screen name until both objects are known, which happens after onCreate.
        if (mCompetition == null || mTournament == null) {
            return null;
        }

        // The placeholders in braces are filled from the following name and value pairs: the
        // competition name and the tournament's analytics name.
        return TrackingManager.formatScreenview("competitie/{competition_name}/{season_name}/wedstrijden",
                "competition_name", mCompetition.name,
                "season_name", mTournament.getAnalyticsName());
    }
}
