/*
 * Shows the detail screen for one match: a list of match data, events, lineups and articles under
 * a header that collapses as the list scrolls. onCreate reads the match from the arguments,
 * onCreateView wires the adapter, toolbar and scroll listener, and onViewCreated binds what the
 * presenter already holds before asking it to load events and lineups. The presenter reports new
 * data through the notify methods, which refresh the adapter; notifyMatchDataChanged also updates
 * the favorite menu item and picks the header variant whose views get animated. On each scroll the
 * listener turns the scroll offset into a collapse factor from 0 to 1, and animateViews moves,
 * resizes, scales and fades the header views between their laid-out state and a computed collapsed
 * state. Both states are cached per view under a parent-id/view-id key. Clicks on list items and
 * teams open the matching detail screen.
 */
package nl.vi.feature.stats.match.detail;

import android.graphics.Point;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.collection.ArrayMap;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.annotation.Nullable;

import nl.vi.App;
import nl.vi.R;
import nl.vi.databinding.FragmentMatchDetailBinding;
import nl.vi.feature.news.detail.NewsDetailFragment;
import nl.vi.feature.stats.competition.detail.CompetitionDetailFragment;
import nl.vi.feature.stats.player.PlayerDetailFragment;
import nl.vi.feature.stats.team.detail.TeamDetailFragment;
import nl.vi.model.IPlayer;
import nl.vi.model.ITeam;
import nl.vi.model.db.Competition;
import nl.vi.model.db.Match;
import nl.vi.model.db.MatchStatus;
import nl.vi.remoteconfig.helper.ConfigHelper;
import nl.vi.shared.base.BaseActivityProperties;
import nl.vi.shared.base.BaseFragment;
import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.base.OnRecyclerClickListener;
import nl.vi.shared.detail.DetailActivity;
import nl.vi.shared.detail.DetailFullscreenActivity;
import nl.vi.shared.helper.SpotlightHelper;
import nl.vi.shared.util.MeasurementUtil;
import nl.vi.shared.util.TrackingManager;
import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.wrapper.BaseArticleW;
import nl.vi.shared.wrapper.BaseGoalW;
import nl.vi.shared.wrapper.BaseLineupW;
import nl.vi.shared.wrapper.BaseMatchEventW;
import nl.vi.shared.wrapper.MatchDetailW;
import nl.vi.shared.wrapper.MatchEventPeriodEndW;
import nl.vi.shared.wrapper.MatchEventPeriodStartW;
import nl.vi.shared.wrapper.MatchEventSubW;

/**
 * Acts as the view of MatchDetailContract and as the click listener for its own recycler adapter,
 * so the presenter and the adapter both call back into this fragment.
 */
public class MatchDetailFragment extends BaseFragment<FragmentMatchDetailBinding, MatchDetailContract.Presenter, MatchDetailContract.View> implements MatchDetailContract.View, OnRecyclerClickListener {

    private MenuItem mFavoriteButton;
    private ViewDataBinding mHeaderBinding;
    private MatchDetailRecyclerAdapter mAdapter;
    private boolean mViewsReady = false;
    /**
     * Expanded-state positions and sizes, keyed by getViewId. An entry is stored once, the first
     * time a view reports a positive value, and is never replaced afterwards.
     */
    private ArrayMap<String, Point> mOriginalLocations;
    /**
     * Collapsed-state positions and sizes under the same keys. Each view gets its entry once, and
     * only after its original location is known.
     */
    private ArrayMap<String, Point> mTargetLocations;
    private ArrayMap<String, Point> mOriginalSizes;
    private ArrayMap<String, Point> mTargetSizes;
    /**
     * Holds dp until onCreate converts it; it is the horizontal inset of the collapsed logos.
     */
    private int mToolbarPadding = 56;
    private int mTargetLogoWidth = 30;
    /**
     * Collapse progress: 0 is the fully expanded header, 1 is fully collapsed. The scroll listener
     * writes it and animateViews reads it.
     */
    private float mFactor;
    /**
     * Only updated while the first list item is visible, so after that item scrolls away it keeps
     * the last offset, which is already past the collapse range.
     */
    private int mCurrentScroll;
    private boolean mFavorite;
    private boolean mFire;
    private String mMatchId;
    /**
     * Ad sizes the ad view may serve, copied into an array in setAds.
     */
    private ArrayList<AdSize> mAdSizes = new ArrayList<>();

    private View mTeamAwayShort;
    private View mTeamHomeShort;
    private View mCenterContainer;
    private View mTeamHomeContainer;
    private View mTeamAwayContainer;
    private View mTeamAway;
    private View mTeamHome;
    private View mScoreHome;
    private View mScoreAway;
    private View mLogoHome;
    private View mLogoAway;
    private View mDate;
    private View mKickoffTime;


    /**
     * The bundle should come from createArgs, because onCreate reads the match under "ARG_MATCH"
     * and dereferences it without a null check.
     */
    public static MatchDetailFragment newInstance(Bundle extras) {
        MatchDetailFragment matchDetailFragment = new MatchDetailFragment();
        matchDetailFragment.setArguments(extras);
        return matchDetailFragment;
    }

    /**
     * The same bundle also reaches the presenter through BaseViewModule in providePresenter.
     */
    public static Bundle createArgs(Match match) {
        Bundle args = new Bundle();
        args.putSerializable("ARG_MATCH", match);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this, onCreateOptionsMenu and onOptionsItemSelected are not called for this
        // fragment.
        setHasOptionsMenu(true);

        // The id is used for the analytics screen name. The favorite flag gives the menu icon its
        // starting state before the presenter's data is bound.
        mMatchId = ((Match) getArguments().getSerializable("ARG_MATCH")).id;
        mFavorite = ((Match) getArguments().getSerializable("ARG_MATCH")).isFavorite;

        // Both fields start in dp and are turned into pixels once here. From then on every layout
        // calculation uses pixels.
        mToolbarPadding = MeasurementUtil.dpToPx(mToolbarPadding);
        mTargetLogoWidth = MeasurementUtil.dpToPx(mTargetLogoWidth);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        // Inflates the layout and sets up the binding that the following lines use.
        super.onCreateViewWithLayout(inflater, container, savedInstanceState, R.layout.fragment_match_detail);

        // The adapter pulls its data from the presenter and routes item clicks back to
        // onItemClicked.
        mAdapter = new MatchDetailRecyclerAdapter(getContext(), B.recycler);
        mAdapter.setDataProvider(getPresenter());
        B.recycler.setAdapter(mAdapter);
        mAdapter.setOnRecyclerClickListener(this);

        getBaseActivity().setCustomToolbar(B.customToolbar);

        // This listener alone drives the header collapse animation.
        B.recycler.addOnScrollListener(mRecyclerScrollListener);

        // Largest size first. The list is handed to the ad view as the set of sizes it accepts.
        mAdSizes.add(AdSize.MEDIUM_RECTANGLE);
        mAdSizes.add(AdSize.LARGE_BANNER);
        mAdSizes.add(AdSize.BANNER);

        return getRoot();
    }

    /**
     * Builds an ad view whose unit id comes from remote config and whose accepted sizes come from
     * mAdSizes. It adds a "pos" targeting value, starts the load, and then attaches the view to
     * the container.
     */
    private void setAds(final ViewGroup adContainer) {
        String adUnitId = ConfigHelper.getString(R.string.adid_stats);

        PublisherAdView mPublisherAdView = new PublisherAdView(getActivity());
        mPublisherAdView.setAdUnitId(adUnitId);
        // With an empty list the ad view is given no sizes at all.
        if (mAdSizes == null) {
            mAdSizes = new ArrayList<>();
        }
        AdSize[] adSizes = new AdSize[mAdSizes.size()];
        for (int i = 0; i < mAdSizes.size(); i++) {
            adSizes[i] = mAdSizes.get(i);
        }

        mPublisherAdView.setAdSizes(adSizes);

        Map<String, String> valuePairs = new HashMap<>();
        valuePairs.put("pos", ConfigHelper.getString(R.string.adposition_matches_top));

        setAdListener(adContainer, mPublisherAdView, valuePairs);
        setAdView(adContainer, mPublisherAdView);
    }

    /**
     * Attaching twice is a no-op when this ad view is already the container's first child.
     * Otherwise the container is cleared and the view is detached from any old parent, because
     * addView throws if the child still has a parent.
     */
    void setAdView(final ViewGroup adContainer, PublisherAdView publisherAdView) {
        if (adContainer.getChildCount() > 0) {

            if (adContainer.getChildAt(0) == publisherAdView) {
                return;
            }

            adContainer.removeAllViews();
        }

        if (publisherAdView.getParent() instanceof ViewGroup) {
            ((ViewGroup) publisherAdView.getParent()).removeView(publisherAdView);
        }

        adContainer.addView(publisherAdView);
    }

    /**
     * The listener is set before loadAd so the load result is never missed. The container's
     * visibility follows that result.
     */
    private void setAdListener(final ViewGroup adContainer, PublisherAdView publisherAdView, Map<String, String> stringStringMap) {
        publisherAdView.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                // The container is shown only once an ad has actually loaded.
                adContainer.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                super.onAdFailedToLoad(errorCode);
                // A failed load collapses the container so it takes no space.
                adContainer.setVisibility(View.GONE);
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
            }
        });

        final PublisherAdRequest.Builder builder = new PublisherAdRequest.Builder();
        builder.addCategoryExclusion("[]");
        // A null map gives a request with no custom targeting.
        if (stringStringMap != null) {
            for (String key : stringStringMap.keySet()) {
                builder.addCustomTargeting(key, stringStringMap.get(key));
            }
        }
        final PublisherAdRequest adRequest = builder.build();

        // Start loading the ad in the background.
        publisherAdView.loadAd(adRequest);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_match_detail, menu);
        // The item exists only from here on. notifyMatchDataChanged checks for null before
        // touching it.
        mFavoriteButton = menu.findItem(R.id.menu_favorite);
        if (mFavorite) {
            mFavoriteButton.setIcon(R.drawable.icn_favorite_on);
        }
        // Applies the status rules to the new menu item when match data is already bound.
        if (getView() != null) {
            notifyMatchDataChanged();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Tapping the favorite button does nothing when there is no data yet or the match is
        // finished. A current favorite is removed directly through the presenter; otherwise
        // AddMatchSheet opens to add the match, and the "favorite" spotlight is marked as shown.
        if (item.getItemId() == R.id.menu_favorite) {
            Match matchData = getPresenter().getMatchData();

            // For finished matches the icon is only a static marker; see notifyMatchDataChanged.
            if (matchData == null || MatchStatus.isFinished(matchData.status)) {
                return super.onOptionsItemSelected(item);
            }

            if (matchData.isFavorite) {
                getPresenter().toggleFavorite(false);
            } else {
                new AddMatchSheet(getBaseActivity(), getPresenter().getStatsRepo(), getPresenter().getMatchData(), false).show();
                SpotlightHelper.setShown("favorite");
            }

        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Binds any match data the presenter already has. The events and lineups arrive later
        // through notifyMatchEventsDataChanged and notifyLineupsDataChanged.
        notifyMatchDataChanged();
        getPresenter().loadMatchEvents();
        getPresenter().loadLineups();
    }


    @Override
    public MatchDetailContract.Presenter providePresenter() {
        // Each fragment builds its own presenter from the app component. The module carries the
        // activity and this fragment's arguments, so the presenter sees the same match.
        return App.getAppComponent().getMatchDetailComponentBuilder()
                .setBaseViewModule(new BaseViewModule(getBaseActivity(), getArguments()))
                .create().providePresenter();
    }

    @Override
    public BaseActivityProperties provideActivityProperties() {
        // The toolbar is transparent with an empty title, so the match header drawn beneath it
        // stays visible.
        return super.provideActivityProperties()
                .setToolbarShadowVisible(true)
                .setToolbarVisible(true)
                  .setToolbarColor(getResourceColor(R.color.transparent))
                .setStatusbarColorL(getResourceColor(R.color.black_alt))
                .setStatusbarColorM(getResourceColor(R.color.black_alt))
                .setNavigationButtonColor(getResourceColor(R.color.colorAccent))
                .setStatusbarDarkIcons(false)
                .setToolbarTitle("");
    }

    /**
     * Refreshes the adapter, binds the match, applies the favorite button rules and re-picks the
     * header views. Button rules: finished and favorite shows a small star; finished and not
     * favorite hides it; cancelled hides it; any other status shows the on or off icon.
     */
    @Override
    public void notifyMatchDataChanged() {
        mAdapter.notifyMatchDataChanged();

        Match matchData = getPresenter().getMatchData();
        B.setMatch(matchData);

        // The menu item is null until the options menu has been created. onCreateOptionsMenu then
        // sets the icon from mFavorite and applies these rules.
        if (mFavoriteButton != null && matchData != null) {
            // Finished is checked before cancelled, so the finished rule wins for any status that
            // both checks accept.
            if (MatchStatus.isFinished(matchData.status)) {
                if (matchData.isFavorite) {
                    mFavoriteButton.setVisible(true);
                    mFavoriteButton.setIcon(R.drawable.icn_star_little);
                } else {
                    mFavoriteButton.setVisible(false);
                }
            } else if (MatchStatus.isCancelled(matchData.status)) {
                mFavoriteButton.setVisible(false);
            } else {
                mFavoriteButton.setVisible(true);
                mFavoriteButton.setIcon(matchData.isFavorite ? R.drawable.icn_favorite_on : R.drawable.icn_favorite_off_white);
            }
        }
        // Runs last so that the header views are looked up after B.setMatch has bound the new
        // match.
        mapViews();
    }

    @Override
    public void notifyMatchEventsDataChanged() {
        mAdapter.notifyMatchEventsDataChanged();
    }

    @Override
    public void notifyLineupsDataChanged() {
        mAdapter.notifyLineupsDataChanged();
    }

    @Override
    public void notifyArticlesDataChanged() {
        mAdapter.notifyArticlesDataChanged();
    }

    @Override
    public void onTeamClicked(ITeam team) {
        // Only the team's id and name are passed to the team screen.
        DetailActivity.start(getBaseActivity(), TeamDetailFragment.class, TeamDetailFragment.createArgs(team.getId(), team.getName()));
    }

    @Override
    public void onItemClicked(int position, BaseViewHolder viewHolder, View view, Object item, Object subItem) {
        if (item instanceof BaseLineupW) {
            BaseLineupW baseLineupW = (BaseLineupW)item;
            DetailActivity.start(getBaseActivity(), PlayerDetailFragment.class, PlayerDetailFragment.createArgs(baseLineupW.item.playerId, baseLineupW.item.playerName));
        } else  if (item instanceof BaseGoalW) {
            BaseGoalW baseLineupW = (BaseGoalW)item;
            DetailActivity.start(getBaseActivity(), PlayerDetailFragment.class, PlayerDetailFragment.createArgs(baseLineupW.item.playerId, baseLineupW.item.playerName));
        } else if (item instanceof MatchDetailW) {
            // On the match row only a Competition sub item leads anywhere; any other sub item is
            // ignored.
            if (subItem instanceof Competition) {
                DetailActivity.start(getBaseActivity(), CompetitionDetailFragment.class, CompetitionDetailFragment.createArgs((Competition) subItem, null));
            }
        } else if (item instanceof BaseArticleW) {
            // Articles open in the fullscreen activity; every other target uses DetailActivity.
            DetailFullscreenActivity.start(getBaseActivity(), NewsDetailFragment.class, NewsDetailFragment.createArgs(((BaseArticleW) item).item));
        } else if (item instanceof MatchEventSubW) {
            // For this event the player comes from the clicked sub item, not from the event, and
            // the screen shows the player's match name.
            DetailActivity.start(getBaseActivity(), PlayerDetailFragment.class, PlayerDetailFragment.createArgs(((IPlayer)subItem).getId(), ((IPlayer)subItem).getMatchName()));
        } else if (item instanceof BaseMatchEventW) {

            // Period start and end markers have no player to open.
            if (item instanceof MatchEventPeriodStartW || item instanceof MatchEventPeriodEndW) {
                return;
            }

            BaseMatchEventW matchEventCardW = (BaseMatchEventW)item;
            // Other events open a player only when both the id and the name are non-empty.
            if (matchEventCardW.item.playerId != null && matchEventCardW.item.playerId.length() > 0
                    && matchEventCardW.item.playerName != null && matchEventCardW.item.playerName.length() > 0) {
                DetailActivity.start(getBaseActivity(), PlayerDetailFragment.class, PlayerDetailFragment.createArgs(matchEventCardW.item.playerId, matchEventCardW.item.playerName));
            }
        }
    }


    /**
     * Chooses which header binding to animate from the match status. The checks run in order:
     * finished, fixture, live, cancelled, postponed, suspended, and fixture again as the default.
     * With no data, mViewsReady turns false and the scroll listener stops animating. The views are
     * looked up by id inside the chosen header; a view missing from that header stays null, and
     * every helper skips null views.
     */
    private void mapViews() {
        Match matchData = getPresenter().getMatchData();

        if (matchData == null) {
            mViewsReady = false;
            return;
        }

        mViewsReady = true;

        if (MatchStatus.isFinished(matchData.status)) {
            mHeaderBinding = B.headerPlayed;
        } else if (MatchStatus.isFixture(matchData.status)) {
            mHeaderBinding = B.headerFixture;
        } else if (MatchStatus.isLive(matchData.status)){
            mHeaderBinding = B.headerLive;
        } else if (MatchStatus.isCancelled(matchData.status)) {
            mHeaderBinding = B.headerCancelled;
        } else if (MatchStatus.isPostponed(matchData.status)) {
            mHeaderBinding = B.headerPostponed;
        } else if (MatchStatus.isSuspended(matchData.status)) {
            mHeaderBinding = B.headerSuspended;
        } else {
            mHeaderBinding = B.headerFixture;
        }

        // These fields are replaced on every data change. The cached points stay keyed by
        // getViewId, so a view with the same parent id and id reuses its earlier entries.
        mLogoHome = mHeaderBinding.getRoot().findViewById(R.id.logo_home);
        mLogoAway = mHeaderBinding.getRoot().findViewById(R.id.logo_away);
        mScoreHome = mHeaderBinding.getRoot().findViewById(R.id.score_home);
        mScoreAway = mHeaderBinding.getRoot().findViewById(R.id.score_away);
        mCenterContainer = mHeaderBinding.getRoot().findViewById(R.id.center_container);
        mTeamHomeContainer = mHeaderBinding.getRoot().findViewById(R.id.team_home_container);
        mTeamAwayContainer = mHeaderBinding.getRoot().findViewById(R.id.team_away_container);
        mDate = mHeaderBinding.getRoot().findViewById(R.id.date);
        mTeamHome = mHeaderBinding.getRoot().findViewById(R.id.team_home);
        mTeamHomeShort = mHeaderBinding.getRoot().findViewById(R.id.team_home_short);
        mTeamAway = mHeaderBinding.getRoot().findViewById(R.id.team_away);
        mTeamAwayShort = mHeaderBinding.getRoot().findViewById(R.id.team_away_short);



    }

    /**
     * Example with expanded 200px and collapsed 56px: heightDiff is 144. A scroll of 72 moves the
     * header up by 72 and gives a factor of 0.5. A scroll of 300 is clamped to 144, which gives a
     * factor of 1.
     */
    private RecyclerView.OnScrollListener mRecyclerScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);


            // The cast assumes the recycler uses a GridLayoutManager.
            if (((GridLayoutManager) B.recycler.getLayoutManager()).findFirstVisibleItemPosition() == 0) {
                mCurrentScroll = B.recycler.computeVerticalScrollOffset();
            }

            float smallestHeight = getResources().getDimension(R.dimen.match_detail_header_collapsed);
            float biggestHeight = getResources().getDimension(R.dimen.match_detail_header_expanded);
            float heightDiff = biggestHeight - smallestHeight;

            // Keeps the header translation between 0 and the collapse distance, so it never moves
            // down and never moves up by more than heightDiff.
            float xScrollAmount = Math.max(0, Math.min(heightDiff, mCurrentScroll));
            int transY = (int) -xScrollAmount;

            float proportion = Math.max(0, Math.min(1, mCurrentScroll / heightDiff));


            mFactor = proportion;

            B.headerContainer.setTranslationY(transY);

            // Animation waits until mapViews has found the header views for bound data.
            if (mViewsReady) {
                animateViews();
            }
        }
    };


    /**
     * getPoint returns a view's collapsed top-left in the header's coordinates, or null when it
     * cannot be computed yet. getDimension returns the view's collapsed size.
     */
    public interface CollapsedCalculator {
        Point getPoint(View view);
        Point getDimension(View view);
    }

    /**
     * Runs in three phases on every scroll. First the expanded geometry is recorded once it is
     * known, then the collapsed geometry is computed once, then each view is set to the state for
     * mFactor. Because preservePoint keeps only positive values, a view laid out at left 0 or top
     * 0 never gets an original location and never moves.
     */
    private void animateViews() {
        preservePoint(mDate);
        preservePoint(mLogoHome);
        preservePoint(mLogoAway);
        preservePoint(mCenterContainer);
        preservePoint(mTeamHomeContainer);
        preservePoint(mTeamAwayContainer);

        /* Translation */
        makeTargetPoint(mLogoHome, new CollapsedCalculator() {
            @Override
            public Point getPoint(View view) {
                // Returning null makes makeTargetPoint store nothing, so it retries on the next
                // scroll.
                if (getOrginalLeft(view) == -1) {
                    return null;
                }
                return new Point(mToolbarPadding,
                        (int) (getResources().getDimension(R.dimen.match_detail_header_expanded) - getResources().getDimension(R.dimen.match_detail_header_collapsed)
                                + calculateCenter(getDimension(view).y, getResources().getDimension(R.dimen.match_detail_header_collapsed)))
                );
            }

            @Override
            public Point getDimension(View view) {
                return new Point(mTargetLogoWidth, mTargetLogoWidth);
            }
        });

        makeTargetPoint(mLogoAway, new CollapsedCalculator() {
            @Override
            public Point getPoint(View view) {
                if (getOrginalLeft(view) == -1) {
                    return null;
                }

                // Mirrors the home logo against the screen's right edge. With a 1080px screen, a
                // 90px logo and 168px padding, x = 822.
                return new Point(MeasurementUtil.getScreenWidth() - getDimension(view).x - mToolbarPadding,
                        (int) (getResources().getDimension(R.dimen.match_detail_header_expanded) - getResources().getDimension(R.dimen.match_detail_header_collapsed)
                                + calculateCenter(getDimension(view).y, getResources().getDimension(R.dimen.match_detail_header_collapsed)))
                );
            }

            @Override
            public Point getDimension(View view) {
                return new Point(mTargetLogoWidth, mTargetLogoWidth);
            }
        });

        makeTargetPoint(mCenterContainer, new CollapsedCalculator() {
            @Override
            public Point getPoint(View view) {
                if (getOrginalLeft(view) == -1) {
                    return null;
                }
                // The center block keeps its horizontal position and only moves up. Its size is
                // the recorded original, because it is scaled rather than resized.
                return new Point(getOrginalLeft(view),
                        (int) (getResources().getDimension(R.dimen.match_detail_header_expanded) - getResources().getDimension(R.dimen.match_detail_header_collapsed)
                                + calculateCenter(view, getResources().getDimension(R.dimen.match_detail_header_collapsed)))
                );
            }

            @Override
            public Point getDimension(View view) {
                return mOriginalSizes.get(getViewId(view));
            }
        });

        makeTargetPoint(mTeamHomeContainer, new CollapsedCalculator() {
            @Override
            public Point getPoint(View view) {
                if (getOrginalLeft(view) == -1) {
                    return null;
                }
                // The home team block starts right after the collapsed home logo.
                return new Point(mToolbarPadding + mTargetLogoWidth,
                        (int) (getResources().getDimension(R.dimen.match_detail_header_expanded) - getResources().getDimension(R.dimen.match_detail_header_collapsed)
                                + calculateCenter(view, getResources().getDimension(R.dimen.match_detail_header_collapsed)))
                );
            }

            @Override
            public Point getDimension(View view) {
                return mOriginalSizes.get(getViewId(view));
            }
        });

        makeTargetPoint(mTeamAwayContainer, new CollapsedCalculator() {
            @Override
            public Point getPoint(View view) {
                if (getOrginalLeft(view) == -1) {
                    return null;
                }
                // The away team block ends right before the collapsed away logo, measured with its
                // current width.
                return new Point(MeasurementUtil.getScreenWidth() - (mToolbarPadding + mTargetLogoWidth) - view.getWidth(),
                        (int) (getResources().getDimension(R.dimen.match_detail_header_expanded) - getResources().getDimension(R.dimen.match_detail_header_collapsed)
                                + calculateCenter(view, getResources().getDimension(R.dimen.match_detail_header_collapsed)))
                );
            }

            @Override
            public Point getDimension(View view) {
                return mOriginalSizes.get(getViewId(view));
            }
        });


        /* Calculation */
        computeTranslation(mLogoHome);
        computeTranslation(mLogoAway);
        computeTranslation(mCenterContainer);
        computeTranslation(mTeamHomeContainer);
        computeTranslation(mTeamAwayContainer);

        // Maps collapse progress to a scale from 1 down to 0.5. For example, mFactor 0.4 gives 0.5
        // + 0.6 * 0.5 = 0.8.
        float acutalFactor = getInRangeByFactor(0.5f, 1, 1-mFactor);
        // The logos shrink through their layout size toward the target square, while the center
        // block is scaled instead.
        computeSize(mLogoHome);
        computeSize(mLogoAway);
        computeScale(mCenterContainer, acutalFactor);



        // Full names fade out over the first half of the collapse and short names fade in over the
        // second half. The date is gone after one sixth. At mFactor 0.25: textAlpha 0.5,
        // shortAlpha 0, detailAlpha 0.
        float textAlpha = 1-Math.min(mFactor * 2, 1);
        float shortAlpha = Math.max(0, Math.min(1, (mFactor * 2)-1));
        float detailAlpha = 1-Math.min(mFactor * 6, 1);
        computeAlpha(mDate, detailAlpha);
        computeAlpha(mTeamHome, textAlpha);
        computeAlpha(mTeamAway, textAlpha);
        computeAlpha(mTeamHomeShort, shortAlpha);
        computeAlpha(mTeamAwayShort, shortAlpha);
    }

    private int calculateCenter (View view, float sub) {
        return calculateCenter(view.getHeight(), sub);
    }

    /**
     * Offset that centers a length inside sub. For example, sub 56 and dimension 30 give 28 - 15 =
     * 13.
     */
    private int calculateCenter (int dimension, float sub) {
        return (int) (sub / 2f - (dimension * 1f / 2f));
    }

    /**
     * Linear interpolation: factor 0 gives min and factor 1 gives max. It is not clamped; callers
     * pass factors in 0..1.
     */
    private float getInRangeByFactor(float min, float max, float factor) {
        return min * 1f + factor * (max - min);
    }


    private void computeScale(View view, float scale) {
        if (view != null) {
            view.setScaleX(scale);
            view.setScaleY(scale);
        }
    }

    private void computeAlpha(View view, float alpha) {
        if (view != null) {
            view.setAlpha(alpha);
        }
    }

    /**
     * setX and setY place the view at an absolute position inside its parent by adjusting its
     * translation, leaving its layout untouched. A -1 from any getter means the value is missing,
     * and the view is left where it is.
     */
    private void computeTranslation(View view) {
        if (view != null && getOrginalLeft(view) != -1 && getTargetLeft(view) != -1
                && getOrginalTop(view) != -1 && getTargetTop(view) != -1) {
            int translationX = (int) getInRangeByFactor(getOrginalLeft(view), getTargetLeft(view), mFactor);
            int translationY = (int) getInRangeByFactor(getOrginalTop(view), getTargetTop(view), mFactor);
            view.setX(translationX);
            view.setY(translationY);
        }
    }


    /**
     * When the interpolated width or height is negative, the layout is left unchanged. This covers
     * a view with neither size recorded, since -1 to -1 interpolates to -1.
     */
    private void computeSize(View view) {
        if (view != null) {
            int width = (int) getInRangeByFactor(getOrginalWidth(view), getTargetWidth(view), mFactor);
            int height = (int) getInRangeByFactor(getOrginalHeight(view), getTargetHeight(view), mFactor);

            if (width > -1 && height > -1) {
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.width = width;
                params.height = height;
                view.setLayoutParams(params);
            }
        }
    }


    private void updateStar() {
    }


    /**
     * Computes a view's collapsed point and size at most once. Both are stored together or not at
     * all, and the maps are created here before computeTranslation and computeSize read them.
     */
    private void makeTargetPoint( View view, CollapsedCalculator calculator) {
        if (view != null) {
            if (mTargetLocations == null) {
                mTargetLocations = new ArrayMap<>();
            }
            if (mTargetSizes == null) {
                mTargetSizes = new ArrayMap<>();
            }
            if (mTargetLocations.containsKey(getViewId(view)) || mTargetSizes.containsKey(getViewId(view))) {
                return;
            }
            Point targetPoint = calculator.getPoint(view);
            Point targetDimension = calculator.getDimension(view);

            if (targetPoint != null && targetDimension != null) {
                mTargetSizes.put(getViewId(view), targetDimension);
                mTargetLocations.put(getViewId(view), targetPoint);
            }
        }
    }

    /**
     * Records a view's laid-out position and size once. A zero, as reported before layout, is not
     * stored, so the next scroll tries again. The getters dereference the maps without a null
     * check, so preservePoint must run first; animateViews calls it before anything else.
     */
    private void preservePoint(View view) {
        if (view != null) {
            if (mOriginalLocations == null) {
                mOriginalLocations = new ArrayMap<>();
            }
            if (mOriginalSizes == null) {
                mOriginalSizes = new ArrayMap<>();
            }

            if (!mOriginalLocations.containsKey(getViewId(view))) {
                Point orginal = new Point();
                orginal.x = view.getLeft();
                orginal.y = view.getTop();
                if (orginal.x > 0 && orginal.y > 0) {
                    mOriginalLocations.put(getViewId(view), orginal);
                }
            }
            if (!mOriginalSizes.containsKey(getViewId(view))) {
                Point originalSize = new Point();
                originalSize.x = view.getWidth();
                originalSize.y = view.getHeight();
                if (originalSize.x > 0 && originalSize.y > 0) {
                    mOriginalSizes.put(getViewId(view), originalSize);
                }
            }
        }
    }

    /**
     * Each of these getters returns -1 when there is no entry for the view.
     */
    private int getOrginalWidth(View view) {
        if (view != null && mOriginalSizes.containsKey(getViewId(view))) {
            return mOriginalSizes.get(getViewId(view)).x;
        }
        return -1;
    }

    private int getTargetWidth(View view) {
        if (view != null && mTargetSizes.containsKey(getViewId(view))) {
            return mTargetSizes.get(getViewId(view)).x;
        }
        return -1;
    }

    private int getOrginalHeight(View view) {
        if (view != null && mOriginalSizes.containsKey(getViewId(view))) {
            return mOriginalSizes.get(getViewId(view)).y;
        }
        return -1;
    }

    private int getTargetHeight(View view) {
        if (view != null && mTargetSizes.containsKey(getViewId(view))) {
            return mTargetSizes.get(getViewId(view)).y;
        }
        return -1;
    }

    private int getOrginalLeft(View view) {
        if (view != null && mOriginalLocations.containsKey(getViewId(view))) {
            return mOriginalLocations.get(getViewId(view)).x;
        }
        return -1;
    }

    private int getTargetLeft(View view) {
        if (view != null && mTargetLocations.containsKey(getViewId(view))) {
            return mTargetLocations.get(getViewId(view)).x;
        }
        return -1;
    }

    private int getOrginalTop(View view) {
        if (view != null && mOriginalLocations.containsKey(getViewId(view))) {
            return mOriginalLocations.get(getViewId(view)).y;
        }
        return -1;
    }

    private int getTargetTop(View view) {
        if (view != null && mTargetLocations.containsKey(getViewId(view))) {
            return mTargetLocations.get(getViewId(view)).y;
        }
        return -1;
    }

    /**
     * The key joins the parent's id and the view's id, for example "12-34", and is "null" for a
     * null view. The cast requires the view to have a parent.
     */
    public String getViewId(View view) {
        if (view == null) {
            return "null";
        }
        return ((View)view.getParent()).getId()+"-"+view.getId();
    }




    @Override
    public String getAnalyticsView() {
        // Fills the match id read from the arguments into the screen name template.
        return TrackingManager.formatScreenview("wedstrijd/{match_id}", "match_id", mMatchId);
    }
}
