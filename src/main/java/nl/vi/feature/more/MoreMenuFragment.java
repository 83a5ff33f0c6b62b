/*
 * Shows the more menu as a RecyclerView and opens the page behind a tapped item. The presenter
 * comes from a per-view Dagger subcomponent and pushes menu groups into setMenu, which feeds the
 * adapter built in onViewCreated. A tap on an item row rewrites its link, then routes it: vi
 * scheme links go through handleDeepLink, others open as a web page either inside MainActivity or
 * in a DetailActivity.
 */
package nl.vi.feature.more;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import javax.annotation.Nullable;

import nl.vi.App;
import nl.vi.R;
import nl.vi.databinding.FragmentMoreMenuBinding;
import nl.vi.feature.main.MainActivity;
import nl.vi.feature.main.MainFragment;
import nl.vi.feature.media.list.MediaListContract;
import nl.vi.feature.media.list.MediaListFragment;
import nl.vi.feature.my.settings.pager.SettingsPagerFragment;
import nl.vi.feature.web.WebFragment;
import nl.vi.model.db.MoreMenuGroup;
import nl.vi.model.db.MoreMenuItem;
import nl.vi.shared.base.mvp.BaseActivity;
import nl.vi.shared.base.BaseFragment;
import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.base.OnRecyclerClickListener;
import nl.vi.shared.detail.DetailActivity;
import nl.vi.shared.helper.DeeplinkHelper;
import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.wrapper.MoreMenuItemW;

public class MoreMenuFragment extends MainFragment<FragmentMoreMenuBinding,
                                                  MoreMenuContract.Presenter,
                                                  MoreMenuContract.View>
        implements MoreMenuContract.View, OnRecyclerClickListener {
    //region VARIABLES
    private MoreMenuAdapter mAdapter;
    //endregion

    //region CONSTRUCTORS
    public static MoreMenuFragment newInstance(Bundle args) {
        MoreMenuFragment fragment = new MoreMenuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public static Bundle createArgs() {
        return new Bundle();
    }

    public MoreMenuFragment() {
        // Required empty public constructor
    }
    //endregion

    //region FRAGMENT LIFE CYCLE
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateViewWithLayout(inflater, container, savedInstanceState, R.layout.fragment_more_menu);
        return getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter is created here, so setMenu assumes onViewCreated has already run.
        mAdapter = new MoreMenuAdapter(getContext(), B.recycler);
        mAdapter.setOnRecyclerClickListener(this);

        B.recycler.setAdapter(mAdapter);
    }
    //endregion

    //region PROVIDERS
    @Override
    public MoreMenuContract.Presenter providePresenter() {
        // Each call builds a fresh subcomponent, giving a presenter bound to the current activity
        // and this fragment's arguments.
        return App.getAppComponent()
                .getMenuComponentBuilder()
                .setBaseViewModule(new BaseViewModule(getBaseActivity(), getArguments()))
                .create()
                .providePresenter();
    }
    //endregion

    //region LISTENERS
    @Override
    public void onItemClicked(int position, BaseViewHolder holder, View view, Object wrapper, Object model) {
        // Only item rows react; taps on headers and dividers fall through.
        if (wrapper instanceof MoreMenuItemW) {
            MoreMenuItem item = ((MoreMenuItemW) wrapper).item;

            String stringUrl = item.link != null ? item.link.replace("http://backend", "https://www.sportnews.example") : null;
            Uri uri = stringUrl != null ? Uri.parse(stringUrl) : null;
            // Uri.parse does not return null for a non-null string, so this only stops items
            // without a link.
            if (uri == null) return;

            if (uri.getScheme() != null && uri.getScheme().equals("vi")) {
                handleDeepLink(uri, stringUrl, item);
            } else if (item.showBottomMenu) {
                showFromMainActivity(stringUrl);
            } else {
                DetailActivity.start(getBaseActivity(), WebFragment.class, WebFragment.createArgs(stringUrl));
            }
        }
    }
    //endregion

    //region INTERFACE IMPLEMENTATIONS
    @Override
    public void setMenu(List<MoreMenuGroup> menu) {
        mAdapter.setMenu(menu);
    }
    //endregion

    //region ANALYTICS
    @Override
    public String getAnalyticsView() {
        // Fixed names that identify this screen to analytics.
        return "more";
    }

    @Override
    public String getElriFenViewProperty() {
        return "vi_app_views_more";
    }
    //endregion

    private void handleDeepLink(Uri uri, String fallbackUrl, MoreMenuItem item) {
        String host = uri.getHost();
        if ("audio".equals(host)) {
            showOnMainFragment(MediaListFragment.newInstance(MediaListFragment.createArgs(MediaListContract.TYPE_AUDIO)));
        } else if ("video".equals(host)) {
            showOnMainFragment(MediaListFragment.newInstance(MediaListFragment.createArgs(MediaListContract.TYPE_VIDEO)));
        } else if ("myvi".equals(host)) {
            showMyViOnMainFragment();
            if ("settings".equals(uri.getLastPathSegment())) {
                DetailActivity.start(getBaseActivity(), SettingsPagerFragment.class, SettingsPagerFragment.createArgs(SettingsPagerFragment.PAGE_DEFAULT));
            }
        } else {
            DeeplinkHelper.handle(getBaseActivity(), null, fallbackUrl, null, item.showBottomMenu);
        }
    }

    private void showOnMainFragment(BaseFragment fragment) {
        BaseActivity baseActivity = getBaseActivity();
        // Outside MainActivity the fragment is dropped and nothing is shown.
        if (baseActivity instanceof MainActivity) {
            ((MainActivity) baseActivity).showFragment(fragment);
        }
    }

    private void showMyViOnMainFragment() {
        BaseActivity baseActivity = getBaseActivity();
        if (baseActivity instanceof MainActivity) {
            ((MainActivity) baseActivity).showMyVi();
        }
    }

    private void showFromMainActivity(String url) {
        BaseActivity baseActivity = getBaseActivity();
        // Unlike showOnMainFragment, this falls back to a DetailActivity when the host is not
        // MainActivity.
        if (baseActivity instanceof MainActivity) {
            ((MainActivity) baseActivity).showWebPage(url);
        } else {
            DetailActivity.start(getBaseActivity(), WebFragment.class, WebFragment.createArgs(url));
        }
    }
}
