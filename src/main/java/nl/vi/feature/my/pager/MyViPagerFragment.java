/*
 * Hosts the user's personal area as a tabbed ViewPager with a settings menu and a login entry
 * point. onCreateView connects the pager, the tabs and a page listener. It also restores the last
 * tab from a stored preference, which the listener rewrites on every page change. The presenter
 * comes from a per-view component and pushes the current user into setUser, which updates the
 * binding and the logged-in flag that onLoginClicked checks.
 */
package nl.vi.feature.my.pager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import nl.vi.App;
import nl.vi.R;
import nl.vi.databinding.FragmentMyViPagerBinding;
import nl.vi.feature.main.MainFragment;
import nl.vi.feature.my.login.LoginFragment;
import nl.vi.feature.my.settings.pager.SettingsPagerFragment;
import nl.vi.model.db.User;
import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.detail.DetailActivity;
import nl.vi.shared.util.PrefUtils;
import nl.vi.shared.util.TabLayoutUtil;

public class MyViPagerFragment
    extends MainFragment<FragmentMyViPagerBinding, MyViPagerContract.Presenter, MyViPagerContract.View>
    implements MyViPagerContract.View, Toolbar.OnMenuItemClickListener
{
    public static MyViPagerFragment newInstance (Bundle args)
    {
        MyViPagerFragment f = new MyViPagerFragment();
        f.setArguments(args);
        return f;
    }

    public static Bundle createArgs ()
    {
        return new Bundle();
    }

    /**
     * Mirrors whether setUser last received a user; it stays false until setUser is first called.
     */
    private boolean mIsLoggedIn = false;
    private MyViPagerAdapter mAdapter;
    private PageChangeListener mPageChangeListener;

    @Override
    public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        super.onCreateViewWithLayout(inflater, container, savedInstanceState, R.layout.fragment_my_vi_pager);

        mAdapter = new MyViPagerAdapter(getChildFragmentManager());
        B.pager.setAdapter(mAdapter);
        // The adapter has to be set first, because setupWithViewPager builds its tabs from the
        // pager's adapter; the tab styling then applies to those tabs.
        B.tabs.setupWithViewPager(B.pager);
        mPageChangeListener = new PageChangeListener();
        B.pager.addOnPageChangeListener(mPageChangeListener);
        TabLayoutUtil.initTabStyle(B.tabs, mAdapter);

        // A stored 5 selects page 1; any other value, including the default 6 when nothing is
        // stored, selects page 0.
        B.pager.setCurrentItem(PrefUtils.getIntPref("my_vi_sorting", 6) == 5 ? 1 : 0);

        return getRoot();
    }

    @Override
    public void onResume ()
    {
        super.onResume();
    }

    @Override
    public void showSettings ()
    {
        DetailActivity.start(getBaseActivity(), SettingsPagerFragment.class, SettingsPagerFragment.createArgs(SettingsPagerFragment.PAGE_DEFAULT));
    }

    @Override
    public void setUser (User user)
    {
        // A null user means logged out, so the binding is cleared and the pro flag is forced off.
        if (user != null)
        {
            mIsLoggedIn = true;
            B.setUser(user);
            B.setPro(user.isPro());
        }
        else
        {
            mIsLoggedIn = false;
            B.setUser(null);
            B.setPro(false);
        }

        // Guarded because the base activity may be absent when this runs.
        if (getBaseActivity() != null)
        {
            getBaseActivity().getElriFenHelper().sendLoginStatus();
        }
    }

    @Override
    public void onLoginClicked ()
    {
        // A tap while logged in does nothing.
        if (!mIsLoggedIn)
        {
            DetailActivity.start(getBaseActivity(), LoginFragment.class, LoginFragment.createArgs());
        }
    }

    @Override
    public void onAccountClicked ()
    {

    }

    @Override
    public MyViPagerContract.Presenter providePresenter ()
    {
        // Each call builds a new component from the base activity and this fragment's arguments.
        return App.getAppComponent().getMyViComponentBuilder().setBaseViewModule(new BaseViewModule(getBaseActivity(), getArguments())).create().providePresenter();
    }

    @Override
    public boolean onMenuItemClick (MenuItem item)
    {
        switch (item.getItemId())
        {
            case R.id.menu_settings:
            {
                showSettings();
                break;
            }
        }

        return false;
    }

    @Override
    public String getElriFenViewProperty ()
    {
        return "vi_app_views_mijnvi";
    }

    private class PageChangeListener implements ViewPager.OnPageChangeListener
    {
        @Override
        public void onPageScrollStateChanged (int state)
        {
        }

        @Override
        public void onPageScrolled (int position, float positionOffset, int positionOffsetPixels)
        {
        }

        @Override
        public void onPageSelected (int position)
        {
            // Writes 6 for page 0 and 5 for any other page, the values that onCreateView maps back
            // to a tab.
            PrefUtils.setIntPref("my_vi_sorting", position == 0 ? 6 : 5);
        }
    }
}
