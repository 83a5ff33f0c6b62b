/*
 * Shows a refreshable, endlessly scrolling list of media articles for one type code taken from the
 * fragment arguments. onCreateView builds the adapter and the refresh layout, and the presenter
 * comes from a per-view Dagger component built with the same arguments. The presenter's view calls
 * are forwarded to the adapter or to the refresh layout. Scrolling to the last row asks the
 * presenter for older items, pull-to-refresh and every resume after the first ask it to refresh,
 * and tapping an article opens its detail screen full screen.
 */
package nl.vi.feature.media.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dinuscxj.refresh.RecyclerRefreshLayout;

import java.util.List;

import nl.vi.App;
import nl.vi.R;
import nl.vi.databinding.FragmentMediaListBinding;
import nl.vi.feature.news.detail.NewsDetailFragment;
import nl.vi.model.db.Article;
import nl.vi.remoteconfig.helper.ConfigHelper;
import nl.vi.shared.base.BaseActivityProperties;
import nl.vi.shared.base.BaseFragment;
import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.base.OnRecyclerClickListener;
import nl.vi.shared.detail.DetailFullscreenActivity;
import nl.vi.shared.util.MeasurementUtil;
import nl.vi.shared.util.TrackingManager;
import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.widget.RefreshView;
import nl.vi.shared.widget.sticky.StickyHeaderDecoration;
import nl.vi.shared.wrapper.BaseArticleW;

public class MediaListFragment extends BaseFragment<FragmentMediaListBinding, MediaListContract.Presenter, MediaListContract.View> implements MediaListContract.View, OnRecyclerClickListener, RecyclerRefreshLayout.OnRefreshListener {

    private MediaListRecyclerAdapter mAdapter;
    private int mType;
    /**
     * Fires on every scroll step, so loadMore is called again and again while the last row stays
     * visible; the presenter's loading flag drops the extra calls.
     */
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            if (mAdapter.isLoadMoreEnabled()) {
                super.onScrolled(recyclerView, dx, dy);
                int positionLast = ((LinearLayoutManager) B.recycler.getLayoutManager()).findLastVisibleItemPosition();
                // A last timestamp of -1 means the adapter holds no articles, so nothing is
                // requested.
                if (mAdapter.getLastTimestamp() != -1 && positionLast == mAdapter.getItemCount() - 1) {
                    getPresenter().loadMore(mAdapter.getLastTimestamp());
                }
            }
        }
    };

    public static MediaListFragment newInstance(Bundle args) {
        MediaListFragment fragment = new MediaListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The bundle carries one MediaListContract type code, which both this fragment and its
     * presenter read.
     */
    public static Bundle createArgs(int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(MediaListContract.ARG_TYPE, type);
        return bundle;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments must be set, as newInstance does; a missing type reads as 0, which yields no
        // title and no analytics view.
        mType = getArguments().getInt(MediaListContract.ARG_TYPE, 0);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateViewWithLayout(inflater, container, savedInstanceState, R.layout.fragment_media_list);
        mAdapter = new MediaListRecyclerAdapter(getContext(), B.recycler, mType);
        mAdapter.setOnRecyclerClickListener(this);
        B.recycler.setAdapter(mAdapter);
        B.recycler.addOnScrollListener(mOnScrollListener);

        // Date sticky headers are added only for non-all types such as video and audio; the
        // all-media list has none.
        if (mType != MediaListContract.TYPE_ALL) {
            B.recycler.addItemDecoration(new StickyHeaderDecoration(mAdapter));
        }

        B.refreshLayout.setRefreshStyle(RecyclerRefreshLayout.RefreshStyle.PINNED);
        B.refreshLayout.setOnRefreshListener(this);
        // The refresh indicator is 56 dp tall, converted to pixels for its layout params.
        B.refreshLayout.setRefreshView(new RefreshView(getContext()), new RecyclerRefreshLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, MeasurementUtil.dpToPx(56)));

        getBaseActivity().setBaseProperties(provideActivityProperties());
        getBaseActivity().setCustomToolbar(B.customToolbar);

        return getRoot();
    }

    /**
     * Returns the configured label for the type, or null for an unknown code; used as the toolbar
     * title.
     */
    private String getTitle() {
        switch (mType) {
            case MediaListContract.TYPE_ALL:
                return ConfigHelper.getString(R.string.text_media_all);
            case MediaListContract.TYPE_VIDEO:
                return ConfigHelper.getString(R.string.text_media_video);
            case MediaListContract.TYPE_AUDIO:
                return ConfigHelper.getString(R.string.text_media_audio);
        }
        return null;
    }

    @Override
    public BaseActivityProperties provideActivityProperties() {
        return super.provideActivityProperties()
                .setToolbarVisible(true)
                .setStatusbarColorL(getResourceColor(R.color.statusbar_l))
                .setStatusbarColorM(getResourceColor(R.color.white))
                .setToolbarColor(getResourceColor(R.color.white))
                .setNavigationButtonColor(getResourceColor(R.color.colorAccent))
                .setToolbarTitleColor(getResourceColor(R.color.black))
                .setStatusbarDarkIcons(true)
                .setToolbarShadowVisible(false)
                .setToolbarTitle(getTitle());
    }

    @Override
    public MediaListContract.Presenter providePresenter() {
        // Each call builds a new component whose BaseViewModule receives this fragment's arguments
        // along with the activity.
        MediaListComponent mediaListComponent = App.getAppComponent().getVideoListComponentBuilder()
                .setBaseViewModule(new BaseViewModule(getBaseActivity(), getArguments()))
                .create();
        return mediaListComponent.providePresenter();
    }

    @Override
    public void setMediaItems(List<Article> videos) {
        mAdapter.setVideos(videos);
    }

    @Override
    public void setListLoading(boolean loading) {
        mAdapter.setLoading(loading);
    }

    @Override
    public void setRefreshing(final boolean refreshing, boolean animate) {
        // With animate set, the change is posted 400 ms later on the fragment's handler instead of
        // being applied at once.
        if (animate) {
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        B.refreshLayout.setRefreshing(refreshing);
                    } catch (Exception e) {
                        // ignored
                    }
                }
            }, 400);
        } else {
            B.refreshLayout.setRefreshing(refreshing);
        }
    }

    @Override
    public void setEndReached(boolean endReached) {
        mAdapter.setEndReached(endReached);
    }

    @Override
    public void onItemClicked(int position, BaseViewHolder vh, android.view.View v, Object item, Object extra) {
        // Only article wrappers open a detail screen; any other clicked item is ignored.
        if (item instanceof BaseArticleW) {
            DetailFullscreenActivity.start(getBaseActivity(), NewsDetailFragment.class, NewsDetailFragment.createArgs(((BaseArticleW) item).item));
        }
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh reloads from timestamp 0 through the presenter and also records a
        // tracking event.
        getPresenter().refresh();
        TrackingManager.sendEvent("news", "refresh");
    }

    @Override
    public String getElriFenViewProperty() {
        // Maps the type to its view property string; an unknown type gives null.
        if (mType == MediaListContract.TYPE_AUDIO) {
            return "vi_app_views_media_audio";
        } else if (mType == MediaListContract.TYPE_VIDEO) {
            return "vi_app_views_media_video";
        } else if (mType == MediaListContract.TYPE_ALL) {
            return "vi_app_views_media_alles";
        }
        return null;
    }

    @Override
    public String getAnalyticsView() {
        // Reads the type again from the arguments rather than mType; the three checks are
        // independent, and an unknown code leaves null.
        String ret = null;
        if (getArguments().getInt(MediaListContract.ARG_TYPE) == MediaListContract.TYPE_ALL) {
            ret = "media/all";
        }
        if (getArguments().getInt(MediaListContract.ARG_TYPE) == MediaListContract.TYPE_VIDEO) {
            ret = "media/video";
        }
        if (getArguments().getInt(MediaListContract.ARG_TYPE) == MediaListContract.TYPE_AUDIO) {
            ret = "media/audio";
        }
        return ret;
    }

    @Override
    public void onResume() {
        super.onResume();
        // mFirstEnter is inherited state: the first resume is skipped because the presenter
        // already starts its loader when it is created, and later resumes post a refresh so that
        // it runs after this callback returns.
        if (!mFirstEnter) {
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    // The presenter may be gone by the time the posted task runs, hence the null
                    // check.
                    if (getPresenter() != null) getPresenter().refresh();
                }
            });
        }
        mFirstEnter = false;
    }
}
