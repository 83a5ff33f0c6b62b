/*
 * Shows the user's matches in a list with sticky headers and lets the user jump between days or
 * back to now. The presenter pushes the match list through setMatches, which hands it to the
 * adapter and, for the first non-empty list, scrolls once to the adapter's start position. A tap
 * opens a match detail, or on the empty item calls showMatches on the main activity. Favorite
 * toggles are tracked and then passed to the presenter. The fragment also follows connectivity
 * while it is resumed.
 */
package nl.vi.feature.my.matches;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;
import java.util.List;

import nl.vi.App;
import nl.vi.R;
import nl.vi.databinding.FragmentMyMatchesBinding;
import nl.vi.feature.main.MainActivity;
import nl.vi.feature.stats.match.detail.MatchDetailFragment;
import nl.vi.model.IMatch;
import nl.vi.model.db.Match;
import nl.vi.shared.adapter.OnFavoriteToggledListener;
import nl.vi.shared.base.BaseFragment;
import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.base.OnRecyclerClickListener;
import nl.vi.shared.detail.DetailActivity;
import nl.vi.shared.util.InternetConnectionLisener;
import nl.vi.shared.util.TrackingManager;
import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.widget.LinearLayoutManagerWithSmoothScroller;
import nl.vi.shared.widget.sticky.StickyHeaderDecoration;
import nl.vi.shared.wrapper.EmptyMyMatchesW;
import nl.vi.shared.wrapper.MatchListItemW;

public class MyMatchesFragment extends BaseFragment<FragmentMyMatchesBinding, MyMatchesContract.Presenter, MyMatchesContract.View>
        implements MyMatchesContract.View, OnRecyclerClickListener, OnFavoriteToggledListener<IMatch>, InternetConnectionLisener.Listener {
    /**
     * The same wrapper instance is added in onResume and removed in onPause, so it has to stay a
     * single final field.
     */
    private final InternetConnectionLisener.Listener internetListener = new InternetConnectionLisener.WeakListener(this);
    private List<Match> mMatches = new ArrayList<>();
    private MyMatchesRecyclerAdapter mAdapter;
    /**
     * Guards the automatic scroll so that later list updates keep the user's position.
     */
    private boolean mInitialScroll = false;
    private LinearLayoutManagerWithSmoothScroller mLayoutManager;
    private boolean mIsOnline;

    public static MyMatchesFragment newInstance(Bundle args) {
        MyMatchesFragment fragment = new MyMatchesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static Bundle createArgs() {
        return new Bundle();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup parent, Bundle savedInstanceState) {
        super.onCreateViewWithLayout(inflater, parent, savedInstanceState, R.layout.fragment_my_matches);
        // The adapter is built with the recycler, and the sticky header decoration reads from the
        // same adapter, so the adapter must exist before the decoration is added.
        mAdapter = new MyMatchesRecyclerAdapter(getContext(), B.recycler);
        mAdapter.setOnRecyclerClickListener(this);
        mLayoutManager = new LinearLayoutManagerWithSmoothScroller(getContext());
        B.recycler.setLayoutManager(mLayoutManager);
        B.recycler.addItemDecoration(new StickyHeaderDecoration(mAdapter));
        B.recycler.setAdapter(mAdapter);
        mAdapter.setFavoriteToggledListener(this);
        return getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        InternetConnectionLisener.addListener(internetListener);
        // Reads the current status right away, so mIsOnline holds a value without waiting for a
        // change callback.
        onStatusChanged(InternetConnectionLisener.isOnline());
    }

    @Override
    public void onPause() {
        super.onPause();
        InternetConnectionLisener.removeListener(internetListener);
    }

    @Override
    public MyMatchesContract.Presenter providePresenter() {
        return App.getAppComponent()
                .getMyMatchesComponentBuilder()
                .setBaseViewModule(new BaseViewModule(getBaseActivity(), getArguments()))
                .create().providePresenter();
    }

    @Override
    public boolean jumpToNext() {
        if (B.recycler != null && B.recycler.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManagerWithSmoothScroller lm = (LinearLayoutManagerWithSmoothScroller) B.recycler.getLayoutManager();
            // RecyclerView reports -1 when no item is fully visible, for example on an empty list,
            // and then there is nothing to jump from.
            int topVisible = lm.findFirstCompletelyVisibleItemPosition();
            if (topVisible < 0) {
                return false;
            }
            // A negative position from the adapter means no later day exists, so the jump is
            // declined.
            int pos = mAdapter.getNextDayStartPos(topVisible);
            if (pos < 0) {
                return false;
            }
            lm.smoothScrollToPosition(B.recycler, null, pos);
            return true;
        }
        return false;
    }

    @Override
    public boolean jumpToPrevious() {
        if (B.recycler != null && B.recycler.getLayoutManager() instanceof LinearLayoutManager) {
            LinearLayoutManagerWithSmoothScroller lm = (LinearLayoutManagerWithSmoothScroller) B.recycler.getLayoutManager();
            int topVisible = lm.findFirstCompletelyVisibleItemPosition();
            // Position 0 is already the top of the list, so there is no earlier day to reach, and
            // -1 means no item is fully visible.
            if (topVisible <= 0) {
                return false;
            }

            int pos = mAdapter.getPreviousDayStartPos(topVisible);
            if (pos < 0) {
                return false;
            }
            lm.smoothScrollToPosition(B.recycler, null, pos);
            return true;
        }
        return false;
    }

    @Override
    public boolean jumpToNow(boolean smooth) {
        if (!smooth) {
            // The non-smooth jump places the item's top half the list height down: with a 1200 px
            // recycler it sits at 600 px, roughly centered. Both branches return false.
            mLayoutManager.scrollToPositionWithOffset(mAdapter.getInitialScrollPosititon(), B.recycler.getHeight() / 2);
        } else {
            mLayoutManager.smoothScrollToPosition(B.recycler, null, mAdapter.getInitialScrollPosititon());
        }
        return false;
    }

    @Override
    public void setMatches(List<Match> matches) {
        this.mMatches = matches;
        mAdapter.setMatches(matches);
        // An empty list leaves the flag unset, so a later non-empty list still gets the jump;
        // after that, updates only refresh the adapter.
        if (mMatches.size() > 0 && !mInitialScroll) {
            jumpToNow(false);
            mInitialScroll = true;
        }
    }

    @Override
    public void onItemClicked(int position, BaseViewHolder vh, View view, Object object, Object contentHolder) {
        // The two checks are independent: a match row opens its detail screen, and the empty
        // placeholder calls showMatches only when the host is MainActivity.
        if (object instanceof MatchListItemW) {
            DetailActivity.start(getBaseActivity(), MatchDetailFragment.class, MatchDetailFragment.createArgs(((MatchListItemW) object).item));
        }
        if (object instanceof EmptyMyMatchesW && getBaseActivity() instanceof MainActivity) {
            ((MainActivity) getBaseActivity()).showMatches();
        }
    }

    @Override
    public void onFavoriteToggled(IMatch object, boolean enabled) {
        // Tracks the new state with the match id before passing the change to the presenter.
        TrackingManager.sendEvent("matchalerts", enabled ? "on" : "off", object.getId());
        getPresenter().toggleMatchNotifications(object, enabled);
    }

    @Override
    public void onStatusChanged(boolean isOnline) {
        this.mIsOnline = isOnline;
    }

    @Override
    public String getAnalyticsView() {
        return "mijnvi/wedstrijden";
    }
}
