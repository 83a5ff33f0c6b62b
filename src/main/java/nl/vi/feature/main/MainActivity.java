/*
 * Hosts the app's five bottom-navigation tabs: a MainPagerAdapter supplies one fragment per tab to
 * the pager, and the AHBottomNavigation bar drives page changes through onTabSelected. A separate
 * view container shows one overlay fragment at a time, either a web page or any BaseFragment, and
 * tab selection or a back press hides it again. A second container holds a live stream fragment
 * that is looked up by tag. The presenter pushes the live match list through setLiveMatches, which
 * sets badges on the matches and personal tabs and forwards the list to the matches page. Several
 * methods cast adapter pages by position, so positions 0 and 1 must stay the news and matches
 * fragments.
 */
package nl.vi.feature.main;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.aurelhubert.ahbottomnavigation.AHBottomNavigation;
import com.aurelhubert.ahbottomnavigation.AHBottomNavigationItem;
import com.aurelhubert.ahbottomnavigation.notification.AHNotification;

import java.util.List;

import nl.vi.App;
import nl.vi.R;
import nl.vi.databinding.ActivityMainBinding;
import nl.vi.feature.livestream.LiveStreamFragment;
import nl.vi.feature.match.pager.MatchesPagerFragment;
import nl.vi.feature.news.pager.NewsPagerFragment;
import nl.vi.feature.web.WebFragment;
import nl.vi.model.ElriFenNewsSelectionModel;
import nl.vi.model.db.Match;
import nl.vi.remoteconfig.helper.ConfigHelper;
import nl.vi.shared.base.mvp.BaseActivity;
import nl.vi.shared.base.BaseActivityProperties;
import nl.vi.shared.base.BaseFragment;
import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.util.AnimUtil;
import nl.vi.shared.util.PrefUtils;

public class MainActivity extends BaseActivity<ActivityMainBinding, MainContract.Presenter, MainContract.View>
        implements MainContract.View,
        AHBottomNavigation.OnTabSelectedListener {

    /**
     * The live stream fragment is added under this tag so hideLiveStream can find and remove it
     * later.
     */
    private static final String LIVE_STREAM_FRAGMENT_TAG = "LiveStreamFragment";
    private MainPagerAdapter mMainPagerAdapter;
    private WebFragment mWebFragment;
    /**
     * Cleared once showLoading's delay has passed; onResume then hides the loading view at once
     * instead of waiting for another fade.
     */
    private boolean mShowLoading = true;
    /**
     * Set when onCreate opens the web page, so the onTabSelected call made from onResume returns
     * early instead of hiding the container.
     */
    private boolean mIsLoadingWebPage = false;

    private List<Match> mLiveMatches;

    /**
     * The last stream passed to showLiveStream, kept with its live icon flag so resumeLiveStream
     * can rebuild the fragment.
     */
    private String mLiveStreamVideoId = null;
    private boolean mLiveStreamShowLiveIcon = false;
    /**
     * False after the user closes the sticky view; the next showLiveStream call sets it true
     * again.
     */
    private boolean mShowLiveStreamSticky = true;

    /**
     * Clears the task, so the new main screen becomes the only activity in it.
     */
    public static void start(BaseActivity activity) {
        Intent starter = new Intent(activity, MainActivity.class);
        starter.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(starter);
    }

    /**
     * Starts the activity the same task-clearing way as start, and adds extras that make onCreate
     * open the web container on the last tab.
     */
    public static void startWebPage(BaseActivity activity, String url) {
        Intent starter = new Intent(activity, MainActivity.class);
        starter.putExtra("SHOW_WEB_PAGE", true);
        starter.putExtra("SHOW_WEB_PAGE_URL", url);
        starter.addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP
                        | Intent.FLAG_ACTIVITY_NEW_TASK
                        | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(starter);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreateWithLayout(savedInstanceState, R.layout.activity_main, true);

        setupTabLayout();
        mMainPagerAdapter = new MainPagerAdapter(getSupportFragmentManager());
        // With five pages, a limit of five keeps every tab's fragment alive while switching.
        B.pager.setOffscreenPageLimit(5);
        B.pager.setAdapter(mMainPagerAdapter);
        // Applies the news page's properties up front; getItem(0) creates and caches that fragment
        // if it doesn't exist yet.
        applyProperties(mMainPagerAdapter.getItem(0).provideActivityProperties());
        if (getIntent() != null && getIntent().getBooleanExtra("SHOW_WEB_PAGE", false)) {
            showWebPage();
            // Passing false selects the last tab in the nav bar without invoking the tab listener,
            // so the web container opened above stays visible.
            B.pager.setCurrentItem(4);
            B.nav.setCurrentItem(4, false);
        } else {
            // Normal start: the overlay is hidden and the first tab is selected.
            hideViewContainer();
            B.nav.setCurrentItem(0);
        }
    }

    /**
     * Opens the web fragment with its default arguments and sets the loading flag, so the first
     * tab callback after this keeps the container open.
     */
    private void showWebPage() {
        mIsLoadingWebPage = true;
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();

        mWebFragment = WebFragment.newInstance(WebFragment.createArgsFromMainActivity());
        transaction.replace(R.id.view_container, mWebFragment);
        transaction.commit();

        B.viewContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Unlike the no-argument version, this doesn't set the loading flag, so the next onTabSelected
     * call hides the container.
     */
    public void showWebPage(String externalUrl) {
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();

        mWebFragment =
                WebFragment.newInstance(WebFragment.createArgsFromMainActivity(externalUrl));
        transaction.replace(R.id.view_container, mWebFragment);
        transaction.commit();

        B.viewContainer.setVisibility(View.VISIBLE);
    }

    /**
     * Clears mWebFragment so onBackPressed hides this fragment's container directly instead of
     * asking a web fragment first.
     */
    public void showFragment(BaseFragment fragment) {
        mWebFragment = null;
        FragmentManager manager = getSupportFragmentManager();
        FragmentTransaction transaction = manager.beginTransaction();

        transaction.replace(R.id.view_container, fragment);
        transaction.commit();

        B.viewContainer.setVisibility(View.VISIBLE);
    }

    private void hideViewContainer() {
        B.viewContainer.setVisibility(View.GONE);
    }

    @Override
    protected void onResume() {
        super.onResume();

        getElriFenHelper().createMain();

        // Re-runs selection for the current tab on every resume. That hides any overlay and stores
        // the page name, unless the web page loading flag consumes this call.
        onTabSelected(B.nav.getCurrentItem(), false);

        // After showLoading's delay has passed, returning to the activity hides the loading view
        // without another fade.
        if (!mShowLoading) {
            B.loading.setVisibility(View.GONE);
        }
    }

    public boolean isShowLiveStreamSticky() {
        return mShowLiveStreamSticky;
    }

    /**
     * Both values are stored even for an empty url, so resumeLiveStream stays a no-op until a
     * non-empty stream is shown.
     */
    public void showLiveStream(String streamUrl, boolean isLive) {
        mLiveStreamVideoId = streamUrl;
        mLiveStreamShowLiveIcon = isLive;
        mShowLiveStreamSticky = true;

        if (TextUtils.isEmpty(streamUrl)) {
            return;
        }

        Fragment fragment = LiveStreamFragment.getInstance(streamUrl, isLive);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.live_stream_container, fragment, LIVE_STREAM_FRAGMENT_TAG)
                .commit();
    }

    public void resumeLiveStream() {
        // Rebuilds the fragment from the stored values. Does nothing when no stream was stored or
        // the user closed the sticky view.
        if (!TextUtils.isEmpty(mLiveStreamVideoId) && mShowLiveStreamSticky) {
            Fragment fragment =
                    LiveStreamFragment.getInstance(
                            mLiveStreamVideoId, mLiveStreamShowLiveIcon);
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(R.id.live_stream_container, fragment, LIVE_STREAM_FRAGMENT_TAG)
                    .commit();
        }
    }

    /**
     * The flag is set before the news page is told to update, so isShowLiveStreamSticky already
     * returns false during that call.
     */
    public void closeLiveStreamStickyView() {
        mShowLiveStreamSticky = false;
        NewsPagerFragment fragment = (NewsPagerFragment) mMainPagerAdapter.getItem(0);
        fragment.updateLiveStreamSticky();

        hideLiveStream();
    }

    public void hideLiveStream() {
        // Returns quietly when no fragment has been added under the live stream tag.
        Fragment fragment = getSupportFragmentManager()
                .findFragmentByTag(LIVE_STREAM_FRAGMENT_TAG);
        if (fragment == null) {
            return;
        }

        getSupportFragmentManager()
                .beginTransaction()
                .remove(fragment)
                .commit();
    }

    @Override
    public MainContract.Presenter providePresenter() {
        // Builds the main subcomponent with a module that carries this activity as the view and
        // the intent extras, then takes the presenter from it.
        return App.getAppComponent().getMainComponentBuilder()
                .setBaseViewModule(new BaseViewModule(this, getIntent().getExtras()))
                .create()
                .providePresenter();
    }

    @Override
    public BaseActivityProperties provideActivityProperties() {
        return super.provideActivityProperties()
                .setToolbarVisible(false)
                .setToolbarShadowVisible(false);
    }

    /**
     * Tabs are added in the same order as the adapter's pages, so a tab index and a page index
     * always refer to the same screen.
     */
    private void setupTabLayout() {
        createTab(getTabTitle(0), R.drawable.ic_icn_tabbar_news, R.color.light_blue);
        createTab(getTabTitle(1), R.drawable.ic_icn_tabbar_matches, R.color.light_blue);
        createTab(getTabTitle(2), R.drawable.ic_icn_tabbar_mijnvi, R.color.light_blue);
        createTab(getTabTitle(3), R.drawable.ic_icn_tabbar_competitions, R.color.light_blue);
        createTab(getTabTitle(4), R.drawable.ic_icn_tabbar_more, R.color.light_blue);

        B.nav.setTitleState(AHBottomNavigation.TitleState.ALWAYS_SHOW);

        // Converts 9 sp to pixels; at a scaled density of 2.0 this gives 18.
        float size = getResources().getDisplayMetrics().scaledDensity * 9;

        B.nav.setTitleTextSize(size, size);

        B.nav.setColored(true);

        B.nav.setOnTabSelectedListener(this);
    }

    private void createTab(String title, int drawableId, int resourceColor) {
        AHBottomNavigationItem item = new AHBottomNavigationItem(title, ContextCompat.getDrawable(this, drawableId), getResourceColor(resourceColor));
        B.nav.addItem(item);
    }

    @Override
    public boolean onTabSelected(int pos, boolean reselected) {
        // The first selection after opening the web page only consumes the flag
        if (mIsLoadingWebPage) {
            mIsLoadingWebPage = false;
            return true;
        }

        hideViewContainer();
        if (!reselected) {
            // Stores the simple class name of the chosen page, for example "MatchesPagerFragment"
            // for position 1, then switches the pager without animation.
            PrefUtils.setStringPref("ga_current_page", mMainPagerAdapter.getClassName(pos));
            B.pager.setCurrentItem(pos, false);
        }

        // On reselection the pager stays put and the page is told instead. The cast holds because
        // the adapter only creates MainFragment subclasses.
        if (reselected) {
            ((MainFragment) mMainPagerAdapter.getItem(pos)).reselected();
        }

        // Returns false for a reselected tab and true for a new selection.
        return !reselected;
    }

    @Override
    public void onBackPressed() {
        // Back first closes the overlay container; the activity only handles back normally when
        // the container is already hidden.
        if (B.viewContainer.getVisibility() == View.VISIBLE) {
            if (mWebFragment != null) {
                // The container is hidden only when the web fragment reports that it did not
                // handle the back press itself.
                if (!mWebFragment.parentBackPressed()) {
                    hideViewContainer();
                }
            } else {
                hideViewContainer();
            }
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Index 2 is the personal tab in setupTabLayout's order.
     */
    public void showMyVi() {
        B.nav.setCurrentItem(2);
    }

    /**
     * Index 1 is the matches tab, the same page that setLiveMatches badges.
     */
    public void showMatches() {
        B.nav.setCurrentItem(1);
    }

    public void setElriFenNewsSelection(ElriFenNewsSelectionModel elriFenNewsSelection) {
        // Position 0 is always created as a NewsPagerFragment by the adapter, so this cast holds.
        NewsPagerFragment newsPagerFragment = (NewsPagerFragment) mMainPagerAdapter.getItem(0);
        newsPagerFragment.setElriFenNewsSelection(elriFenNewsSelection);
    }

    public void setElriFenProSelection(ElriFenNewsSelectionModel elriFenProSelection) {
        NewsPagerFragment newsPagerFragment = (NewsPagerFragment) mMainPagerAdapter.getItem(0);
        newsPagerFragment.setElriFenProSelection(elriFenProSelection);
    }

    /**
     * Passes the current list, which setLiveMatches has already checked for null.
     */
    private void setMatches() {
        MatchesPagerFragment matchesPagerFragment = (MatchesPagerFragment) mMainPagerAdapter.getItem(1);
        matchesPagerFragment.setLiveMatches(mLiveMatches);
    }

    public List<Match> getLiveMatches() {
        return mLiveMatches;
    }

    /**
     * Positions outside 0 to 4 get a single space as their title.
     */
    public String getTabTitle(int pos) {
        switch (pos) {
            case 0:
                return ConfigHelper.getString(R.string.text_tab_news);
            case 1:
                return ConfigHelper.getString(R.string.text_stats_matches);
            case 2:
                return ConfigHelper.getString(R.string.text_tab_personal);
            case 3:
                return ConfigHelper.getString(R.string.text_stats_competitions);
            case 4:
                return ConfigHelper.getString(R.string.text_tab_more);
            default:
                return " ";
        }
    }

    @Override
    public void setLiveMatches(List<Match> liveMatches) {
        // The field is replaced even with null, but badges and the matches page are only updated
        // for a non-null list.
        mLiveMatches = liveMatches;

        if (mLiveMatches != null) {
            // Tab 1 shows an unlabeled dot whenever there is any live match; passing null removes
            // the dot.
            if (mLiveMatches.size() == 0) {
                B.nav.setNotification((AHNotification) null, 1);
            } else {
                AHNotification notification = new AHNotification.Builder()
                        .setBackgroundColor((getResourceColor(R.color.cherry_red)))
                        .setText(" ")
                        .build();
                B.nav.setNotification(notification, 1);
            }

            // Tab 2's badge counts favourite live matches. For example, four live matches with two
            // favourites show "2", and zero favourites remove the badge.
            int favorite = 0;
            for (Match match : mLiveMatches) {
                if (match.isFavorite) {
                    favorite++;
                }
            }
            if (favorite == 0) {
                B.nav.setNotification((AHNotification) null, 2);
            } else {
                AHNotification notification = new AHNotification.Builder()
                        .setBackgroundColor((getResourceColor(R.color.cherry_red)))
                        .setText(String.valueOf(favorite))
                        .build();
                B.nav.setNotification(notification, 2);
            }

            setMatches();
        }
    }

    /**
     * Shows the loading view; after delay milliseconds it clears mShowLoading and fades the view
     * out over 300 ms.
     */
    public void showLoading(int delay) {
        B.loading.setVisibility(View.VISIBLE);
        B.loading.postDelayed(new Runnable() {
            @Override
            public void run() {
                mShowLoading = false;
                // The runnable can run after the binding is gone, so both the binding and the view
                // are checked first.
                if (B != null && B.loading != null) {
                    AnimUtil.fade(B.loading, View.GONE, 300);
                }
            }
        }, delay);
    }
}
