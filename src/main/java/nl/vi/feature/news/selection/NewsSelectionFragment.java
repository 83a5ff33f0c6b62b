/*
 * Shows tab 1's grid in a pull-to-refresh recycler and routes item clicks to detail, web or video
 * screens. Ads and the live stream start on resume and stop on pause. The presenter fills the
 * adapter through setNewGridSelection and setMatches, and onRefresh and onResume clear the adapter
 * before the presenter reloads. A selection model set before the view exists is kept in a field
 * and inserted at BLUE_CONIC_INDEX when the adapter is built. Favoriting a match opens a sheet,
 * while unfavoriting goes straight to the presenter.
 */
package nl.vi.feature.news.selection;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dinuscxj.refresh.RecyclerRefreshLayout;

import java.util.List;

import nl.vi.App;
import nl.vi.R;
import nl.vi.databinding.FragmentNewsSelectionBinding;
import nl.vi.feature.main.MainActivity;
import nl.vi.feature.news.detail.NewsDetailFragment;
import nl.vi.feature.stats.match.detail.AddMatchSheet;
import nl.vi.feature.stats.match.detail.MatchDetailFragment;
import nl.vi.feature.web.WebFragment;
import nl.vi.model.ElriFenNewsSelectionModel;
import nl.vi.model.IBaseDbModel;
import nl.vi.model.IMatch;
import nl.vi.model.db.Match;
import nl.vi.model.db.NewsGridItem;
import nl.vi.model.db.NewsGridSelection;
import nl.vi.remoteconfig.helper.ConfigHelper;
import nl.vi.shared.adapter.OnFavoriteToggledListener;
import nl.vi.shared.base.BaseFragment;
import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.base.OnRecyclerClickListener;
import nl.vi.shared.detail.DetailActivity;
import nl.vi.shared.detail.DetailFullscreenActivity;
import nl.vi.shared.util.MeasurementUtil;
import nl.vi.shared.util.TrackingManager;
import nl.vi.shared.util.UriUtil;
import nl.vi.shared.viewholder.BaseViewHolder;
import nl.vi.shared.widget.RefreshView;
import nl.vi.shared.widget.sticky.StickyHeaderDecoration;
import nl.vi.shared.wrapper.BaseArticleW;
import nl.vi.shared.wrapper.MatchListItemW;
import nl.vi.shared.wrapper.grid.BaseNewsGridItemWrapper;
import nl.vi.shared.wrapper.grid.ElriFenNewsSelection;
import nl.vi.shared.wrapper.grid.LiveStreamWrapper;

/**
 * Tab 1 of the news pager: a grid with a ElriFen selection, matches, a live stream and ads. Pull
 * to refresh reloads it through the presenter.
 */
public class NewsSelectionFragment
    extends BaseFragment<FragmentNewsSelectionBinding, NewsSelectionContract.Presenter,
        NewsSelectionContract.View>
    implements NewsSelectionContract.View, OnRecyclerClickListener,
        RecyclerRefreshLayout.OnRefreshListener, OnFavoriteToggledListener {

  /**
   * Adapter position where the ElriFen selection is inserted.
   */
  static final int BLUE_CONIC_INDEX = 1;

  /**
   * Null until onCreateView. The selection setter checks for this, but the view callbacks and the
   * lifecycle methods expect the adapter to be set.
   */
  private NewsSelectionRecyclerAdapter mAdapter;

  private ElriFenNewsSelectionModel mElriFenNewsSelectionModel;

  public NewsSelectionFragment() {}

  public static NewsSelectionFragment newInstance(Bundle args) {
    NewsSelectionFragment fragment = new NewsSelectionFragment();

    fragment.setArguments(args);

    return fragment;
  }

  public static Bundle createArgs() {
    return new Bundle();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateViewWithLayout(inflater, container, savedInstanceState,
        R.layout.fragment_news_selection);

    // The lambda opens the configured ad link when the adapter reports an ad click.
    mAdapter = new NewsSelectionRecyclerAdapter(
        getContext(), B.recycler, false, true, true, v -> openAdLink(), getViewLifecycleOwner()
    );
    mAdapter.setFavoriteListener(this);

    if (mElriFenNewsSelectionModel != null) {
      // Passes false here, while setElriFenNewsSelection passes true once the adapter already
      // exists.
      mAdapter.setElriFenNewsSelection(mElriFenNewsSelectionModel, BLUE_CONIC_INDEX, false);
    }

    B.recycler.setAdapter(mAdapter);
    mAdapter.setOnRecyclerClickListener(this);

    // The sticky header decoration reads its headers from the adapter itself.
    StickyHeaderDecoration decoration = new StickyHeaderDecoration(mAdapter);
    B.recycler.addItemDecoration(decoration);

    B.refreshLayout.setRefreshStyle(RecyclerRefreshLayout.RefreshStyle.PINNED);
    B.refreshLayout.setOnRefreshListener(this);
    // The refresh indicator spans the full width and is 56 dp tall, converted to pixels.
    B.refreshLayout.setRefreshView(new RefreshView(requireContext()),
        new RecyclerRefreshLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            MeasurementUtil.dpToPx(56)));

    B.recycler.addItemDecoration(
        new NewsSelectionItemDecoration(MeasurementUtil.dpToPx(12)));

    return getRoot();
  }

  private void openAdLink() {
    // Any exception, such as a missing link or no activity to handle the intent, is swallowed, so
    // the click then does nothing.
    try {
      String adLink = ConfigHelper.getString(R.string.news_grid_ad_link);

      adLink = UriUtil.appendUtmTag(adLink);

      Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(adLink));
      startActivity(intent);
    } catch (Exception ignored) {
    }
  }

  @Override
  public void onDestroy() {
    // Ads are destroyed with the fragment itself, not with its view.
    super.onDestroy();

    if (mAdapter != null) {
      mAdapter.destroyAds();
    }
  }

  public void setElriFenNewsSelection(ElriFenNewsSelectionModel elriFenNewsSelectionModel) {
    mElriFenNewsSelectionModel = elriFenNewsSelectionModel;

    // Before onCreateView only the field keeps the model, and onCreateView inserts it later.
    if (mAdapter != null) {
      mAdapter.setElriFenNewsSelection(elriFenNewsSelectionModel, BLUE_CONIC_INDEX, true);
    }
  }

  @Override
  public NewsSelectionContract.Presenter providePresenter() {
    return App.getAppComponent()
        .getNewsSelectionComponentBuilder()
        .setBaseViewModule(new BaseViewModule(getBaseActivity(), getArguments()))
        .create()
        .providePresenter();
  }

  @Override
  public void onItemClicked(
      int position, BaseViewHolder holder, View view, Object object, Object extra) {
    // The checks run in order, so an object that matches several of these types takes the first
    // matching branch.
    if (object instanceof LiveStreamWrapper) {
      Intent intent = new Intent(Intent.ACTION_VIEW);
      // Any failure while building or starting the video intent is ignored.
      try {
        String id = ((LiveStreamWrapper) object).item.getVideoId();
        intent.setData(UriUtil.makeYouVideoUri(id));
        startActivity(intent);
      } catch (Exception e) {

      }
    } else if (object instanceof MatchListItemW) {
      DetailActivity.start(getBaseActivity(), MatchDetailFragment.class,
          MatchDetailFragment.createArgs(((MatchListItemW) object).item));
    } else if (object instanceof BaseArticleW) {
      // Articles go in the first argument and grid items in the second, with null in the other
      // slot.
      DetailFullscreenActivity.start(getBaseActivity(), NewsDetailFragment.class, NewsDetailFragment
          .createArgs(((BaseArticleW) object).item, null));
    } else if (object instanceof BaseNewsGridItemWrapper) {
      // Expects the grid wrapper to hold a NewsGridItem, because this cast is not checked first.
      NewsGridItem item = (NewsGridItem) ((BaseNewsGridItemWrapper) object).item;

      DetailFullscreenActivity.start(getBaseActivity(), NewsDetailFragment.class,
          NewsDetailFragment.createArgs(null, item));
    } else if (object instanceof ElriFenNewsSelection) {
      DetailFullscreenActivity.start(getBaseActivity(), WebFragment.class,
          WebFragment.createArgs(((ElriFenNewsSelection) object).getUrl()));
    }
  }

  @Override
  public void setNewGridSelection(NewsGridSelection newGridSelection) {
    mAdapter.setNewGridSelection(newGridSelection);
  }

  @Override
  public void setMatches(List<Match> match) {
    mAdapter.setMatches(match);
  }

  @Override
  public void setRefreshing(boolean refreshing, boolean delay) {
    // The delayed change runs 400 ms later and swallows any exception the refresh layout throws at
    // that time.
    if (delay) {
      getHandler().postDelayed(new Runnable() {
        @Override
        public void run() {
          try {
            B.refreshLayout.setRefreshing(refreshing);
          } catch (Exception e) {

          }
        }
      }, 400);
    } else {
      B.refreshLayout.setRefreshing(refreshing);
    }
  }

  @Override
  public void refreshData() {
    mAdapter.refreshData();

    // The adapter's live stream restarts 500 ms after the data reload is triggered.
    getHandler().postDelayed(() -> {
      mAdapter.startLiveStream();
    }, 500);
  }

  @Override
  public void onRefresh() {
    // Clears the grid first, so the list stays empty until the presenter delivers new data.
    mAdapter.clear();
    getPresenter().refresh();

    TrackingManager.sendEvent("news", "refresh");
  }

  @Override
  public void onFavoriteToggled(IBaseDbModel item, boolean isFavorite) {
    // Only matches are handled, and favorite toggles on any other item are ignored.
    if (item instanceof IMatch) {
      if (isFavorite) {
        // Favoriting opens an AddMatchSheet instead of calling the presenter; unfavoriting calls
        // the presenter with false directly.
        new AddMatchSheet(getBaseActivity(), getPresenter().getStatsRepo(), (IMatch) item, false)
            .show();
      } else {
        getPresenter().toggleMatchFavorite((IMatch) item, false);
      }
    }
  }

  @Override
  public void onResume() {
    super.onResume();

    // Ads are shown while resumed and switched off again in onPause.
    mAdapter.setShowAds(true);

    /**
     * Refresh grid data after returning from background
     */
    mAdapter.clear();

    // While mFirstEnter is true no refresh is posted. It is set to false right after, so every
    // later resume posts a refresh to refill the cleared grid.
    if (!mFirstEnter) {
      getHandler().post(new Runnable() {
        @Override
        public void run() {
          // The post runs later, so the presenter is checked for null at that point.
          if (getPresenter() != null) {
            getPresenter().refresh();
          }
        }
      });
    }

    mFirstEnter = false;

    // The activity-level live stream is resumed here and hidden in onPause.
    if (getActivity() instanceof MainActivity) {
      ((MainActivity) getActivity()).resumeLiveStream();
    }

    getHandler().postDelayed(() -> {
      mAdapter.startLiveStream();
    }, 500);
  }

  @Override
  public void onPause() {
    super.onPause();

    mAdapter.setShowAds(false);

    if (getActivity() instanceof MainActivity) {
      ((MainActivity) getActivity()).hideLiveStream();
    }

    // Pauses the adapter's stream; onResume restarts it 500 ms after resuming.
    mAdapter.pauseLiveStream();
  }

  @Override
  public String getAnalyticsView() {
    return "home/selectie";
  }

  @Override
  public String getElriFenViewProperty() {
    // View property reported to ElriFen for this screen.
    return "vi_app_views_home_selectie";
  }
}
