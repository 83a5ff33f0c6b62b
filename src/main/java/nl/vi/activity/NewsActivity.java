/*
 * Shows news articles one per page in a swipeable pager, or one article as an overlay fragment. An
 * article arrives either as a serialized item in the intent, in which case the pager jumps to its
 * index in FetchNewsService's list, or as an id taken from the intent's data URI, which goes
 * through onRelatedNewsSelect. Related articles are looked up in the service's cache and, when
 * absent, requested from the service and shown once a broadcast with the matching id arrives. For
 * the NORMAL feed, selecting a page near the end asks the service for more items, and
 * loadMoreReceiver then swaps the adapter's list. On every fifth counted page selection an ad page
 * is inserted next to the current page, with at most one ad in the list.
 */
package nl.vi.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import nl.vi.R;
import nl.vi.VIApplication;
import nl.vi.fragment.NewsItemFragment;
import nl.vi.model.NewsItem;
import nl.vi.service.FetchNewsService;
import nl.vi.util.Debug;

public class NewsActivity extends MainSlideActivity implements NewsItemFragment.OnRelatedNewsSelect, ViewPager.OnPageChangeListener {

	private Fragment currentFragment;
	private NewsFragmentPagerAdapter adapter;
	private FetchNewsService.Type type;
	
	private boolean loadingMore = false;
	private int currentRelatedNewsId;
	
	private int previousPageSelected;
	private int swipeCount = 1;
	
	private RelatedNewsItemReceiver relatedNewsItemReceiver;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		((ImageView)findViewById(R.id.action_bar_icon)).setImageResource(R.drawable.icon_news);
		
		// The ordinal defaults to 0, the first constant; a value outside the enum's range throws
		// ArrayIndexOutOfBoundsException.
		type = FetchNewsService.Type.values()[getIntent().getIntExtra("type", 0)];
		
		NewsItem newsItem = (NewsItem)getIntent().getSerializableExtra("newsItem");

		// Stays -1 on the URI path, so the pager is not moved there.
		int index = -1;
		if (newsItem == null) {
			// Read the article id from the intent's data URI
			Uri uri = getIntent().getData();
			// When no newsItem extra is given, the intent must carry data, or uri is null here.
			String path = uri.getPath();
			
			path = path.substring(1); // Removes the '/'
			// The id is the segment between the first and last remaining slash, e.g.
			// "/news/123/title" becomes "news/123/title" and then "123"; with fewer slashes
			// substring throws, and a non-numeric segment makes parseInt throw.
			path = path.substring(path.indexOf("/")+1, path.lastIndexOf("/"));
			
			Debug.print("Opening article with id: ", path);
			
			// Shows the cached item at once, or starts a fetch that calls back through
			// RelatedNewsItemReceiver.
			onRelatedNewsSelect(Integer.parseInt(path));
		} else {
			// -1 when the item is not in the service's list for this type.
			index = findIndexOf(newsItem.getId(), newsItem.getType(), FetchNewsService.getNewsItems(type));
		}
		
		IntentFilter intentFilter;
		intentFilter = new IntentFilter("nl.vi.BC_LOADING_STOP_NEWS_NORMAL");
		intentFilter.addAction("nl.vi.BC_UNABLE_TO_CONNECT_NEWS_NORMAL");
		
	    // Registered for the whole activity lifetime and unregistered in onDestroy.
	    registerReceiver(loadMoreReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
		
		ViewPager viewPager = (ViewPager)getLayoutInflater().inflate(R.layout.viewpager, null);
		
		adapter = new NewsFragmentPagerAdapter(getSupportFragmentManager());
		viewPager.setAdapter(adapter);
		viewPager.setOnPageChangeListener(this);
		
		// Set after setAdapter so the index refers to the adapter's copy of the list.
		if (index != -1)
			viewPager.setCurrentItem(index);
		
		swipeHelpView = getLayoutInflater().inflate(R.layout.swipehelpview, null);
		
		ViewGroup vg = (ViewGroup)findViewById(R.id.main_content);
		vg.addView(viewPager);
		// Added after the pager, so the help view is drawn on top of it.
		vg.addView(swipeHelpView);
		
		// Reset on each create, so the help animation runs on the first resume of each activity
		// instance.
		shownSwipeHelp = false;
	}
	
	private View swipeHelpView;
	private boolean shownSwipeHelp;
	
	@Override
	public void onResume() {
		super.onResume();
		
		// First resume: the view starts hidden, slides in after 1.5 s and slides out after 5.5 s;
		// later resumes hide it with GONE.
		if (!hasShownSwipeHelp()) {
			swipeHelpView.setVisibility(View.INVISIBLE);
			setShownSwipeHelp(true);
			swipeHelpView.postDelayed(new Runnable() {
				public void run() {
					Animation animation = AnimationUtils.loadAnimation(NewsActivity.this, R.anim.push_bottom_in);
					animation.setAnimationListener(new Animation.AnimationListener() {
						public void onAnimationStart(Animation animation) {
							// Made visible only when the animation starts, so it does not show
							// before sliding in.
							swipeHelpView.setVisibility(View.VISIBLE);
						}
						public void onAnimationRepeat(Animation animation) { }
						public void onAnimationEnd(Animation animation) { }
					});
					swipeHelpView.startAnimation(animation);
				}
			}, 1500);	
			
			swipeHelpView.postDelayed(new Runnable() {
				public void run() {
					if (!isFinishing()) {
						final Animation animation = AnimationUtils.loadAnimation(NewsActivity.this, R.anim.push_bottom_out);
						if (animation != null) {
							animation.setAnimationListener(new Animation.AnimationListener() {
								
								@Override
								public void onAnimationStart(Animation animation) { }
								
								@Override
								public void onAnimationRepeat(Animation animation) { }
								
								@Override
								public void onAnimationEnd(Animation animation) {
									if (swipeHelpView != null)
										swipeHelpView.setVisibility(View.INVISIBLE);
								}
							});
							swipeHelpView.startAnimation(animation);
						}
					}
				}
			}, 5500);
		} else {
			swipeHelpView.setVisibility(View.GONE);
		}
		
		// The swipe count restarts on every resume, so an ad needs five counted selections after
		// returning.
		swipeCount = 0;
	}
	
	/**
	 * Weak references keep this list from holding detached fragments; entries are never removed
	 * and cleared ones are skipped in onBackPressed. Every attached fragment is cast to
	 * NewsItemFragment, so any other fragment type throws ClassCastException.
	 */
	private ArrayList<WeakReference<NewsItemFragment>> fragments = new ArrayList<WeakReference<NewsItemFragment>>();
	@Override
	public void onAttachFragment(android.support.v4.app.Fragment fragment) {
		fragments.add(new WeakReference<NewsItemFragment>((NewsItemFragment)fragment));
	}
	
	@Override
	public void onRelatedNewsSelect(int id) {
		// Remembered so the receiver ignores finished broadcasts for earlier requests.
		currentRelatedNewsId = id;
		
		NewsItem newsItem = FetchNewsService.getRelatedNewsItem(id);
		
		if (newsItem != null) {
			loadNewsItem(newsItem);
			FlurryAgent.logEvent("Artikeldetail open gerelateerd item");
		} else {
			// Registered lazily, at most once, and unregistered in onDestroy.
			if (relatedNewsItemReceiver == null) {
				relatedNewsItemReceiver = new RelatedNewsItemReceiver();
				
				IntentFilter intentFilter = new IntentFilter("nl.vi.BC_LOADING_NEWSITEM_FINISHED");
				intentFilter.addAction("nl.vi.BC_LOADING_NEWSITEM_FINISHED");
				
				registerReceiver(relatedNewsItemReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
			}
			
			// Once the service broadcasts completion for this id, onRelatedNewsSelect runs again
			// and should find the item in the cache.
			Intent service = new Intent(this, FetchNewsService.class);
			service.putExtra("id", id);
			startService(service);
		}
	}
	
	@Override
	public void onBackPressed() {
		for (WeakReference<NewsItemFragment> r : fragments) {
			if (r.get() != null) {
				r.get().clearLoader();
			}
		}
		super.onBackPressed();
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		// Null when no related item ever had to be fetched.
		if (relatedNewsItemReceiver != null)
			unregisterReceiver(relatedNewsItemReceiver);
		
		unregisterReceiver(loadMoreReceiver);
	}
	
	public void loadNewsItem(NewsItem newsItem) {
		if (!isFinishing()) {
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.setCustomAnimations(R.anim.related_news_in, R.anim.related_news_out, R.anim.related_news_in, R.anim.related_news_out);
			// Only one overlay fragment exists at a time; the previous one is removed in the same
			// transaction.
			if (currentFragment != null)
				transaction.remove(currentFragment);
			
			currentFragment = new NewsItemFragment(type, newsItem);
			transaction.add(R.id.main_content, currentFragment);
			// The back stack entry lets back undo this transaction, restoring the previous overlay
			// or the pager.
			transaction.addToBackStack(null);
			transaction.commit();
		}
	}
	
	public class RelatedNewsItemReceiver extends BroadcastReceiver {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			if ("nl.vi.BC_LOADING_NEWSITEM_FINISHED".equals(intent.getAction())) {
				int newsId = intent.getIntExtra("id", 0);
				
				// Only the most recently requested id is shown; broadcasts for other ids are
				// dropped.
				if (newsId == currentRelatedNewsId) {
					onRelatedNewsSelect(newsId);
				}
				
			} else {
				Toast.makeText(NewsActivity.this, "Kan nieuwsbericht niet laden", Toast.LENGTH_LONG).show();
			}
		}
	}
	
	/**
	 * Returns the first index whose id and type both match, or -1.
	 */
	private int findIndexOf(int id, NewsItem.TYPE t, ArrayList<NewsItem> items) {
		for (int i = 0; i < items.size(); i++) {
			if (items.get(i).getId() == id && items.get(i).getType() == t) {
				return i;
			}
		}
		return -1;
	}
	
	public class NewsFragmentPagerAdapter extends FragmentPagerAdapter {
		
		private VIApplication app;
		/**
		 * Private copy of the service's list, so ad insertions never change the service's data.
		 */
		private ArrayList<NewsItem> newsItems;
		/**
		 * Index of the inserted ad page in newsItems, or -1 when there is none.
		 */
		private int adposition;
		
		public NewsFragmentPagerAdapter(FragmentManager fm) {
			super(fm);
			
			this.app = (VIApplication)getApplication();
			this.newsItems = new ArrayList<NewsItem>(FetchNewsService.getNewsItems(type));
			this.adposition = -1;
		}
		
		public void setNewsItems(ArrayList<NewsItem> items) {
			// The old list and its ad are discarded, so adposition is reset.
			newsItems = new ArrayList<NewsItem>(items);
			adposition = -1;
			notifyDataSetChanged();
		}
		
		@Override
		public Fragment getItem(int index) { 
			return new NewsItemFragment(type, newsItems.get(index));
		}
		
		@Override
		public int getCount() {
			return newsItems.size();
		}
		
		public void insertAd(int position) {
			// No ad without a swipe ad in the application; a negative position, e.g. swiping back
			// to page 0, is ignored.
			if (app.getSwipeAd() != null && position >= 0) {
				NewsItem ad = new NewsItem();
				ad.setIsAd(true);
				
				// Removing the old ad first shifts later items down by one, so position is
				// adjusted when the old ad lay before it.
				if (adposition != -1) {					
					newsItems.remove(adposition);	
					if (adposition < position)
						position--;
				}
				// E.g. old ad at 2 and position 5: after removal the item that was at 5 sits at 4,
				// so the ad goes in at 4 and adposition becomes 4.
				newsItems.add(position, ad);
				
				adposition = position;
				
				notifyDataSetChanged();
			}
			
		}
		
		
	}
	
	public boolean hasShownSwipeHelp() {
		return shownSwipeHelp;
	}
	
	public void setShownSwipeHelp(boolean shown) {
		this.shownSwipeHelp = shown;
	}
	
	private BroadcastReceiver loadMoreReceiver = new BroadcastReceiver() { 
		@Override
		public void onReceive(Context context, Intent intent) {
			if ("nl.vi.BC_LOADING_STOP_NEWS_NORMAL".equals(intent.getAction())) {
				// Replacing the list drops any inserted ad and frees the next load-more request.
				adapter.setNewsItems(FetchNewsService.getNewsItems(FetchNewsService.Type.NORMAL));
				loadingMore = false;
			} else {
				Toast.makeText(NewsActivity.this, R.string.unable_to_connect, Toast.LENGTH_SHORT).show();
			}
		}
	};
	
	@Override
	public void onPageScrollStateChanged(int state) { }

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) { }

	@Override
	public void onPageSelected(int position) {
		// Only the NORMAL feed logs swipes, loads more and inserts ads; while a load is pending,
		// selections are not counted at all.
		if (type == FetchNewsService.Type.NORMAL && !loadingMore) {
			
			FlurryAgent.logEvent("Artikeldetail Swipe");
			
			int size = adapter.getCount();
			// Triggers on the last two pages, e.g. with 20 pages at position 18 or 19.
			if (position >= size-2) {
				Intent service = new Intent(this, FetchNewsService.class);
				service.putExtra("type", type.ordinal());
				
				// Passed unformatted, with its placeholders, together with the increment flag.
				String url = "http://feeds.example/Mobiel-nieuws-en-video.htm?feedlimit=%d&timestamp=%s";
				service.putExtra("url", url);
				service.putExtra("increment", true);
				
				startService(service);
				
				loadingMore = true;
			}
			
			if (swipeCount == 4) {
				// The ad goes one page beyond the current one in the swipe direction: moving from
				// 3 to 4 puts it at 5, moving from 4 to 3 puts it at 2.
				adapter.insertAd(position > previousPageSelected ? position+1 : position-1);
				swipeCount = 0;
			} else {
				swipeCount++;
			}
			
			// Updated only on counted selections, so direction compares against the last counted
			// page.
			previousPageSelected = position;
		}
	}

}
