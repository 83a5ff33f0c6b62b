/*
 * Hosts the three-tab news pager and passes selection models and live-stream refreshes down to the
 * tab fragments through the adapter. Models can arrive before the view exists. They are kept in
 * fields and handed to the new adapter in onCreateView; after that, the setters forward them at
 * once. The presenter comes from a view-scoped subcomponent built with this fragment's activity
 * and arguments.
 */
package nl.vi.feature.news.pager;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import nl.vi.App;
import nl.vi.R;
import nl.vi.databinding.FragmentNewsPagerBinding;
import nl.vi.feature.main.MainFragment;
import nl.vi.feature.news.selection.NewsSelectionFragment;
import nl.vi.model.ElriFenNewsSelectionModel;
import nl.vi.shared.base.BaseViewModule;
import nl.vi.shared.util.TabLayoutUtil;

public class NewsPagerFragment
        extends MainFragment<FragmentNewsPagerBinding, NewsPagerContract.Presenter,
        NewsPagerContract.View>
        implements NewsPagerContract.View {

  private NewsPagerAdapter mAdapter;

  private ElriFenNewsSelectionModel mElriFenNewsSelection;
  private ElriFenNewsSelectionModel mElriFenProSelection;

  public NewsPagerFragment() {
  }

  public static NewsPagerFragment newInstance(Bundle args) {
    NewsPagerFragment fragment = new NewsPagerFragment();
    fragment.setArguments(args);

    return fragment;
  }

  public static Bundle createArgs() {
    return new Bundle();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    super.onCreateViewWithLayout(inflater, container, savedInstanceState,
        R.layout.fragment_news_pager);

    B.tabs.setupWithViewPager(B.pager);
    // The child fragment manager ties the tab fragments to this fragment's lifecycle.
    mAdapter = new NewsPagerAdapter(getChildFragmentManager());

    // Replays the models that were set before the view was created.
    if (mElriFenNewsSelection != null) {
      mAdapter.setElriFenNewsSelection(mElriFenNewsSelection);
    }

    if (mElriFenProSelection != null) {
      mAdapter.setElriFenProSelection(mElriFenProSelection);
    }

    // With only three pages, a limit of 3 keeps every tab alive once it is loaded, so switching
    // tabs does not rebuild them.
    B.pager.setOffscreenPageLimit(3);
    B.pager.setAdapter(mAdapter);
    // Opens on tab 1, the news selection, rather than on the pro tab at 0.
    B.pager.setCurrentItem(1);

    TabLayoutUtil.initHomeTabStyle(B.tabs, getLayoutInflater());

    return getRoot();
  }

  public void setElriFenNewsSelection(ElriFenNewsSelectionModel elriFenNewsSelectionModel) {
    mElriFenNewsSelection = elriFenNewsSelectionModel;

    // Before onCreateView the adapter is null, and only the field carries the model until then.
    if (mAdapter != null) {
      mAdapter.setElriFenNewsSelection(elriFenNewsSelectionModel);
    }
  }

  public void setElriFenProSelection(ElriFenNewsSelectionModel elriFenNewsSelection) {
    mElriFenProSelection = elriFenNewsSelection;

    if (mAdapter != null) {
      mAdapter.setElriFenProSelection(elriFenNewsSelection);
    }
  }

  /**
   * Does nothing until both the adapter and tab 1 exist; after that, it reloads that tab's data,
   * and the tab restarts its live stream shortly afterwards.
   */
  public void updateLiveStreamSticky() {
    if (mAdapter != null) {
      NewsSelectionFragment fragment = mAdapter.getNewsSelectionFragment();
      if (fragment != null) {
        fragment.refreshData();
      }
    }
  }

  @Override
  public NewsPagerContract.Presenter providePresenter() {
    return App.getAppComponent().getNewsPagerComponentBuilder()
        .setBaseViewModule(new BaseViewModule(getBaseActivity(), getArguments())).create()
        .providePresenter();
  }
}
