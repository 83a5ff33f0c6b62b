/*
 * Shows the articles of one pro category in a pull-to-refresh list and opens a tapped article in a
 * full-screen detail screen. The Category comes from the fragment arguments, written by createArgs
 * and read in onCreate and again for the toolbar title. Pulling calls the presenter's refresh and
 * scrolling to the last row calls loadMore; the presenter answers through setArticles,
 * setRefreshing and setEndReached, which update the adapter and the refresh layout. The adapter
 * exists only after onViewCreated, so those callbacks and the scroll listener need that method to
 * have run first.
 */
package nl.vi.feature.pro.category;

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
import nl.vi.databinding.FragmentProCategoryBinding;
import nl.vi.feature.news.detail.NewsDetailFragment;
import nl.vi.feature.pro.list.ProListRecyclerAdapter;
import nl.vi.model.db.Article;
import nl.vi.model.db.Category;
import nl.vi.shared.base.BaseActivityProperties;
import nl.vi.shared.base.BaseFragment;
import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.base.OnRecyclerClickListener;
import nl.vi.shared.detail.DetailFullscreenActivity;
import nl.vi.shared.util.MeasurementUtil;
import nl.vi.shared.util.TrackingManager;
import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.widget.RefreshView;
import nl.vi.shared.wrapper.BaseArticleW;

public class ProCategoryFragment
        extends BaseFragment<FragmentProCategoryBinding, ProCategoryContract.Presenter, ProCategoryContract.View>
        implements ProCategoryContract.View, OnRecyclerClickListener, RecyclerRefreshLayout.OnRefreshListener {

    private ProListRecyclerAdapter mAdapter;
    private Category mCategory;

    /**
     * Calls loadMore on every scroll event that leaves the last adapter position visible, so it
     * can fire many times in a row; the presenter ignores repeats with its mLoadingMore flag.
     * Example: with 20 rows, any scroll showing position 19 triggers it. The cast requires the
     * recycler's layout manager to be a LinearLayoutManager.
     */
    private RecyclerView.OnScrollListener mOnScrollListener =
            new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                    LinearLayoutManager layoutManager = (LinearLayoutManager) B.recycler.getLayoutManager();

                    if (layoutManager.findLastVisibleItemPosition() == mAdapter.getItemCount() - 1) {
                        getPresenter().loadMore();
                    }
                }
            };

    public static ProCategoryFragment newInstance(Bundle args) {
        ProCategoryFragment fragment = new ProCategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the category as a Serializable under ARG_CATEGORY; pass the result to newInstance so
     * onCreate, the presenter and the toolbar title can read it.
     */
    public static Bundle createArgs(Category category) {
        Bundle args = new Bundle();
        args.putSerializable(ProCategoryContract.ARG_CATEGORY, category);
        return args;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments made by createArgs: a missing bundle throws here, and a missing
        // category leaves mCategory null for getAnalyticsView.
        mCategory = (Category) getArguments().getSerializable(ProCategoryContract.ARG_CATEGORY);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateViewWithLayout(inflater, container, savedInstanceState, R.layout.fragment_pro_category);
        return getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The adapter gets the list type and the recycler itself; clicks on its rows come back to
        // onItemClicked.
        mAdapter = new ProListRecyclerAdapter(getContext(), ProListRecyclerAdapter.TYPE_CATEGORY_LIST, B.recycler);
        mAdapter.setOnRecyclerClickListener(this);
        B.recycler.setAdapter(mAdapter);
        B.recycler.addOnScrollListener(mOnScrollListener);

        // A pull on the layout calls onRefresh; the indicator is a RefreshView in a full-width
        // slot 56 dp tall, converted to pixels for the device.
        B.refreshLayout.setRefreshStyle(RecyclerRefreshLayout.RefreshStyle.PINNED);
        B.refreshLayout.setOnRefreshListener(this);
        B.refreshLayout.setRefreshView(
                new RefreshView(getContext(), true, false),
                new RecyclerRefreshLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, MeasurementUtil.dpToPx(56)));
    }

    /**
     * Builds a new per-view subcomponent; the module receives the activity and the fragment
     * arguments that hold the category.
     */
    @Override
    public ProCategoryContract.Presenter providePresenter() {
        return App.getAppComponent()
                .getProCategoryComponentBuilder()
                .setBaseViewModule(new BaseViewModule(getBaseActivity(), getArguments()))
                .create()
                .providePresenter();
    }

    @Override
    public void setArticles(List<Article> articles) {
        mAdapter.setArticles(articles);
    }

    @Override
    public void setRefreshing(final boolean isRefreshing, boolean showErrorToast) {
        // With showErrorToast set, the indicator change is posted through the fragment's handler
        // 400 ms later instead of being applied at once.
        if (showErrorToast) {
            getHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    try {
                        B.refreshLayout.setRefreshing(isRefreshing);
                    } catch (Exception e) {
                        // Fragment may already be destroyed
                    }
                }
            }, 400);
        } else {
            B.refreshLayout.setRefreshing(isRefreshing);
        }
    }

    @Override
    public void onItemClicked(int position, BaseViewHolder vh, View view, Object data, Object options) {
        // Only rows whose data is a BaseArticleW open a detail: its wrapped item becomes the
        // NewsDetailFragment arguments in a full-screen activity. Data of any other type is
        // ignored.
        if (data instanceof BaseArticleW) {
            DetailFullscreenActivity.start(
                    getBaseActivity(),
                    NewsDetailFragment.class,
                    NewsDetailFragment.createArgs(((BaseArticleW) data).item));
        }
    }


    /**
     * Gives a black_alt toolbar and status bar with light status icons, a white title, a
     * colorAccent navigation button, and the category title read straight from the arguments.
     */
    @Override
    public BaseActivityProperties provideActivityProperties() {
        return super.provideActivityProperties()
                .setToolbarColor(getResourceColor(R.color.black_alt))
                .setStatusbarColorL(getResourceColor(R.color.black_alt))
                .setStatusbarColorM(getResourceColor(R.color.black_alt))
                .setStatusbarDarkIcons(false)
                .setToolbarTitleColor(getResourceColor(R.color.white))
                .setNavigationButtonColor(getResourceColor(R.color.colorAccent))
                .setToolbarTitle(((Category) getArguments().getSerializable(ProCategoryContract.ARG_CATEGORY)).title);
    }

    @Override
    public void onRefresh() {
        getPresenter().refresh();
        TrackingManager.sendEvent("news", "refresh");
    }

    @Override
    public String getAnalyticsView() {
        return TrackingManager.formatScreenview("pro/{category_name}", "category_name", mCategory.title);
    }

    @Override
    public void setEndReached(boolean endReached) {
        mAdapter.setEndReached(endReached);
    }
}
