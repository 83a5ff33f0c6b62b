package nl.vi;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import nl.vi.databinding.ActivityFullScreenLiveStreamBindingImpl;
import nl.vi.databinding.ActivityIntroBindingImpl;
import nl.vi.databinding.ActivitySplashBindingImpl;
import nl.vi.databinding.ActivityTokenRetrievalBindingImpl;
import nl.vi.databinding.FragmentKickoffBindingImpl;
import nl.vi.databinding.FragmentTokenBindingImpl;
import nl.vi.databinding.FragmentWhatsNewBindingImpl;
import nl.vi.databinding.FragmentWhatsNewPagerBindingImpl;
import nl.vi.databinding.ItemLoadingViewBindingImpl;
import nl.vi.databinding.LoadingLayoutBindingImpl;

/**
 * Maps layout resource ids to their generated binding classes, checking the "layout/<name>_0" root
 * tag first.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  private static final int LAYOUT_ACTIVITYFULLSCREENLIVESTREAM = 1;

  private static final int LAYOUT_ACTIVITYINTRO = 2;

  private static final int LAYOUT_ACTIVITYSPLASH = 3;

  private static final int LAYOUT_ACTIVITYTOKENRETRIEVAL = 4;

  private static final int LAYOUT_FRAGMENTKICKOFF = 5;

  private static final int LAYOUT_FRAGMENTTOKEN = 6;

  private static final int LAYOUT_FRAGMENTWHATSNEW = 7;

  private static final int LAYOUT_FRAGMENTWHATSNEWPAGER = 8;

  private static final int LAYOUT_ITEMLOADINGVIEW = 9;

  private static final int LAYOUT_LOADINGLAYOUT = 10;

  /**
   * SparseIntArray.get yields 0 for an unknown key, so the local ids start at 1 and 0 means "not a
   * layout of this mapper".
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(10);

  static {
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_full_screen_live_stream, LAYOUT_ACTIVITYFULLSCREENLIVESTREAM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_intro, LAYOUT_ACTIVITYINTRO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_token_retrieval, LAYOUT_ACTIVITYTOKENRETRIEVAL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_kickoff, LAYOUT_FRAGMENTKICKOFF);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_token, LAYOUT_FRAGMENTTOKEN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_whats_new, LAYOUT_FRAGMENTWHATSNEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fragment_whats_new_pager, LAYOUT_FRAGMENTWHATSNEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_loading_view, LAYOUT_ITEMLOADINGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.loading_layout, LAYOUT_LOADINGLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // An unknown layout returns null instead of throwing.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // A known layout with an untagged root view is an error, not a miss.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYFULLSCREENLIVESTREAM: {
          // The tag must match exactly; any other suffix, such as "_1", throws below.
          if ("layout/activity_full_screen_live_stream_0".equals(tag)) {
            return new ActivityFullScreenLiveStreamBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_full_screen_live_stream is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTRO: {
          if ("layout/activity_intro_0".equals(tag)) {
            return new ActivityIntroBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if ("layout/activity_splash_0".equals(tag)) {
            return new ActivitySplashBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYTOKENRETRIEVAL: {
          if ("layout/activity_token_retrieval_0".equals(tag)) {
            return new ActivityTokenRetrievalBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_token_retrieval is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTKICKOFF: {
          if ("layout/fragment_kickoff_0".equals(tag)) {
            return new FragmentKickoffBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_kickoff is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTOKEN: {
          if ("layout/fragment_token_0".equals(tag)) {
            return new FragmentTokenBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_token is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWHATSNEW: {
          if ("layout/fragment_whats_new_0".equals(tag)) {
            return new FragmentWhatsNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_whats_new is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTWHATSNEWPAGER: {
          if ("layout/fragment_whats_new_pager_0".equals(tag)) {
            return new FragmentWhatsNewPagerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for fragment_whats_new_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLOADINGVIEW: {
          if ("layout/item_loading_view_0".equals(tag)) {
            return new ItemLoadingViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_loading_view is invalid. Received: " + tag);
        }
        case  LAYOUT_LOADINGLAYOUT: {
          if ("layout/loading_layout_0".equals(tag)) {
            return new LoadingLayoutBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for loading_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null or unknown tag gives 0, matching the "no layout" value used above.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id that is not listed.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Sized for the single base-adapters mapper added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  private static class InnerBrLookup {
    /**
     * Entries must equal the BR constants: 0 is "_all", 1 is "fragment".
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "fragment");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Keys must equal the tag strings tested in getDataBinder.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(10);

    static {
      sKeys.put("layout/activity_full_screen_live_stream_0", R.layout.activity_full_screen_live_stream);
      sKeys.put("layout/activity_intro_0", R.layout.activity_intro);
      sKeys.put("layout/activity_splash_0", R.layout.activity_splash);
      sKeys.put("layout/activity_token_retrieval_0", R.layout.activity_token_retrieval);
      sKeys.put("layout/fragment_kickoff_0", R.layout.fragment_kickoff);
      sKeys.put("layout/fragment_token_0", R.layout.fragment_token);
      sKeys.put("layout/fragment_whats_new_0", R.layout.fragment_whats_new);
      sKeys.put("layout/fragment_whats_new_pager_0", R.layout.fragment_whats_new_pager);
      sKeys.put("layout/item_loading_view_0", R.layout.item_loading_view);
      sKeys.put("layout/loading_layout_0", R.layout.loading_layout);
    }
  }
}
