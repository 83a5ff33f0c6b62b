/*
 * Supplies the three tabs of a fragment pager and keeps one fragment per position in a map, so the
 * host can push selection models into tab fragments that already exist. Each setter stores its
 * model first. If the matching tab already exists, it is updated at once; otherwise getItem
 * applies the stored model when it builds that tab. instantiateItem also records each fragment the
 * state adapter hands out, so lookups by position keep working after a restore.
 */
package nl.vi.feature.news.pager;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.HashMap;

import nl.vi.feature.news.list.NewsListContract;
import nl.vi.feature.news.list.NewsListFragment;
import nl.vi.feature.news.selection.NewsSelectionFragment;
import nl.vi.feature.pro.list.ProListFragment;
import nl.vi.feature.proselection.pager.ProSelectionPagerFragment;
import nl.vi.model.ElriFenNewsSelectionModel;
import nl.vi.shared.base.BaseFragment;

/**
 * Three fixed tabs: 0 is pro selection, 1 is news selection and 2 is the news list. Each fragment
 * is cached by position once getItem creates it or the adapter restores it.
 */
public class NewsPagerAdapter extends FragmentStatePagerAdapter {

  /**
   * Keyed by tab position and filled by getItem and instantiateItem; nothing here removes entries.
   */
  private HashMap<Integer, BaseFragment> mFragments = new HashMap<>();
  /**
   * Kept so that a tab built after the setter ran still receives the model.
   */
  private ElriFenNewsSelectionModel mElriFenProSelection;
  private ElriFenNewsSelectionModel mElriFenNewsSelection;

  NewsPagerAdapter(FragmentManager fm) {
    // Only the visible tab's fragment is resumed; the other tabs stay started.
    super(fm, FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
  }

  void setElriFenNewsSelection(ElriFenNewsSelectionModel elriFenNewsSelectionModel) {
    mElriFenNewsSelection = elriFenNewsSelectionModel;

    Fragment fragment = mFragments.get(1);
    // A missing entry is null and fails instanceof, so the model only waits in the field until tab
    // 1 exists.
    if (fragment instanceof NewsSelectionFragment) {
      ((NewsSelectionFragment) fragment).setElriFenNewsSelection(elriFenNewsSelectionModel);
    }
  }

  void setElriFenProSelection(ElriFenNewsSelectionModel elriFenNewsSelection) {
    mElriFenProSelection = elriFenNewsSelection;

    Fragment fragment = mFragments.get(0);
    if (fragment instanceof ProSelectionPagerFragment) {
      ((ProSelectionPagerFragment) fragment).setElriFenProSelection(elriFenNewsSelection);
    }
  }

  @Override
  public BaseFragment getItem(int position) {
    // Reuses the cached fragment, so each position keeps one instance.
    if (mFragments.containsKey(position)) {
      return mFragments.get(position);
    } else {
      switch (position) {
        case 0:
          ProSelectionPagerFragment proSelectionFragment =
              ProSelectionPagerFragment.newInstance(ProListFragment.createArgs());
          if (mElriFenProSelection != null) {
            proSelectionFragment.setElriFenProSelection(mElriFenProSelection);
          }
          mFragments.put(position, proSelectionFragment);
          break;
        case 1:
          NewsSelectionFragment newsSelectionFragment =
              NewsSelectionFragment.newInstance(NewsSelectionFragment.createArgs());
          if (mElriFenNewsSelection != null) {
            newsSelectionFragment.setElriFenNewsSelection(mElriFenNewsSelection);
          }
          mFragments.put(position, newsSelectionFragment);
          break;
        case 2:
          NewsListFragment listFragment =
              NewsListFragment.newInstance(NewsListFragment.createArgs(NewsListContract.TYPE_RECENT));
          mFragments.put(position, listFragment);
          break;
      }
    }

    // A position outside 0 to 2 matches no case, and the method then returns null.
    return mFragments.get(position);
  }

  @Override
  public Object instantiateItem(ViewGroup container, int position) {
    // Restored fragments do not pass through getItem, so cache whatever the adapter hands out.
    Object item = super.instantiateItem(container, position);
    if (item instanceof BaseFragment) {
      mFragments.put(position, (BaseFragment) item);
    }
    return item;
  }

  public NewsSelectionFragment getNewsSelectionFragment() {
    Fragment fragment = mFragments.get(1);
    if (fragment instanceof NewsSelectionFragment) {
      return (NewsSelectionFragment) fragment;
    }

    // Null until tab 1 has been created or restored.
    return null;
  }

  @Override
  public int getCount() {
    return 3;
  }
}
