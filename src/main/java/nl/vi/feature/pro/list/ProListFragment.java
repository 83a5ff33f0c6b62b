/*
 * Hosts the pro article list. It creates a ProListRecyclerAdapter in home mode and passes each
 * presenter update (articles, categories, loading, end reached) to that adapter. Pull-to-refresh
 * and resuming the screen call the presenter's refresh, and scrolling to the last row calls
 * loadMore. Taps on an article open the fullscreen news detail, and taps on a category button open
 * that category's screen. The presenter comes from ProListComponent, built with this fragment's
 * activity and arguments.
 */
package nl.vi.feature.pro.list;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dinuscxj.refresh.RecyclerRefreshLayout;

import java.util.List;

import javax.annotation.Nullable;

import nl.vi.App;
import nl.vi.R;
import nl.vi.databinding.FragmentProListBinding;
import nl.vi.feature.main.MainFragment;
import nl.vi.feature.news.detail.NewsDetailFragment;
import nl.vi.feature.pro.category.ProCategoryFragment;
import nl.vi.model.db.Article;
import nl.vi.model.db.Category;
import nl.vi.shared.base.BaseActivityProperties;
import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.base.OnRecyclerClickListener;
import nl.vi.shared.detail.DetailActivity;
import nl.vi.shared.detail.DetailFullscreenActivity;
import nl.vi.shared.util.TrackingManager;
import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.widget.RefreshView;
import nl.vi.shared.wrapper.BaseArticleW;
import nl.vi.shared.wrapper.ProCategoryButtonW;

public class ProListFragment extends MainFragment<FragmentProListBinding, ProListContract.Presenter, ProListContract.View> implements ProListContract.View, OnRecyclerClickListener, RecyclerRefreshLayout.OnRefreshListener {

    private ProListRecyclerAdapter mAdapter;


    public static ProListFragment newInstance(Bundle args) {
        ProListFragment fragment = new ProListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * The screen needs no arguments, so this returns an empty Bundle.
     */
    public static Bundle createArgs() {
        return new Bundle();
    }

    public ProListFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateViewWithLayout(inflater, container, savedInstanceState, R.layout.fragment_pro_list);
        return getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // TYPE_HOME makes the first three articles use the highlight layouts and places the
        // category buttons after them.
        mAdapter = new ProListRecyclerAdapter(getContext(), ProListRecyclerAdapter.TYPE_HOME, B.recycler);
        mAdapter.setOnRecyclerClickListener(this);
        B.recycler.setAdapter(mAdapter);
        // The scroll listener is declared below and triggers paging.
        B.recycler.addOnScrollListener(mOnScrollListener);

        B.refreshLayout.setRefreshStyle(RecyclerRefreshLayout.RefreshStyle.PINNED);
        B.refreshLayout.setOnRefreshListener(this);
        // The refresh view is as tall as the toolbar plus the status bar, so the pinned indicator
        // fits under them.
        B.refreshLayout.setRefreshView(new RefreshView(getContext(), true, true),
                     new RecyclerRefreshLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        (int) App.getDimen(R.dimen.toolbar_height_w_status_bar)));

    }

    @Override
    public void setArticles(List<Article> articles) {
        mAdapter.setArticles(articles);
    }

    @Override
    public void setProCategories(List<Category> proCategories) {
        mAdapter.setProCategories(proCategories);
    }

    @Override
    public void setListLoading(boolean isLoading) {
        mAdapter.setLoading(isLoading);

    }

    /**
     * With onSlide the change is posted to the handler and applied 400 ms later. Any exception
     * thrown by the layout call at that point is caught and ignored. Without onSlide it is applied
     * immediately.
     */
    @Override
    public void setRefreshing(final boolean refreshing, boolean onSlide) {
        if(onSlide) {
           getHandler().postDelayed(new Runnable() {
               @Override
               public void run() {
                   try {
                       B.refreshLayout.setRefreshing(refreshing);
                   } catch (Exception e) {

                   }
               }
           }, 400);
        }
        else {
            B.refreshLayout.setRefreshing(refreshing);
        }
    }

    /**
     * Routes a click by the type of the wrapper passed as object. An article wrapper opens
     * NewsDetailFragment fullscreen, and a category button opens ProCategoryFragment in
     * DetailActivity. Any other wrapper type does nothing.
     */
    @Override
    public void onItemClicked(int position, BaseViewHolder holder, View v, Object object, Object object2) {
        if(object instanceof BaseArticleW) {
            DetailFullscreenActivity.start(getBaseActivity(), NewsDetailFragment.class, NewsDetailFragment.createArgs(((BaseArticleW) object).item));
        }
        if(object instanceof ProCategoryButtonW) {
            DetailActivity.start(getBaseActivity(), ProCategoryFragment.class, ProCategoryFragment.createArgs(((ProCategoryButtonW) object).item));
        }
    }

    /**
     * Builds a new subcomponent from a BaseViewModule made from the host activity and this
     * fragment's arguments, then takes the presenter from it.
     */
    @Override
    public ProListContract.Presenter providePresenter() {
        ProListComponent component = App.getAppComponent()
                .getProListComponentBuilder()
                .setBaseViewModule(new BaseViewModule(getBaseActivity(), getArguments()))
                .create();

        return component.providePresenter();
    }

    @Override
    public BaseActivityProperties provideActivityProperties() {
        // Keeps the inherited activity properties but switches off dark status bar icons.
        return super.provideActivityProperties().setStatusbarDarkIcons(false);
    }

    /**
     * Called by the refresh layout on a pull gesture. It starts the presenter's refresh and
     * records a refresh tracking event.
     */
    @Override
    public void onRefresh() {
        getPresenter().refresh();
        TrackingManager.sendEvent("news", "refresh");
    }

    /**
     * The first resume is skipped because the presenter's onCreate already starts both loaders.
     * Each later resume refreshes. The refresh is posted so it runs after onResume returns, and it
     * is skipped if no presenter exists by then.
     */
    @Override
    public void onResume() {
        super.onResume();

        if(!mFirstEnter){
            getHandler().post(new Runnable() {
                @Override
                public void run() {
                    if(getPresenter() != null)
                        getPresenter().refresh();
                }
            });
        }
        mFirstEnter = false;
    }

    @Override
    public String getElriFenViewProperty() {
        return "vi_app_views_pro";
    }

    // Loads the next page once the last item becomes visible
    private RecyclerView.OnScrollListener mOnScrollListener = new RecyclerView.OnScrollListener() {

        // Runs on every scroll callback. While the last adapter position is visible, each call
        // reaches loadMore, and the presenter's in-flight flag keeps this from starting duplicate
        // requests. When there are articles the last row is the load-more row.
        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);

            LinearLayoutManager mLayoutManager = (LinearLayoutManager) B.recycler.getLayoutManager();
            int lastVisiblePosition = mLayoutManager.findLastVisibleItemPosition();
            if (lastVisiblePosition == mAdapter.getItemCount() - 1) {
                getPresenter().loadMore();
            }
        }

    };

    /**
     * Passed on to the adapter, which switches its footer row to the ended state.
     */
    @Override
    public void setEndReached(boolean endReached) {
        mAdapter.setEndReached(endReached);
    }

    @Override
    public String getAnalyticsView() {
        return "pro";
    }
}
