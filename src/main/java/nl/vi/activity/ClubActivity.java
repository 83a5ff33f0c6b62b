/*
 * Shows one club's detail screen with four tabs: news, matches, selection and a rankings tab. The
 * club arrives as a serialized Club extra. The first three tabs swap fragments in the main_content
 * frame through fragment transactions. The rankings tab instead puts a ViewPager view directly
 * into that frame, so leaving it must clear the frame and its pager indicator. The hasViPlus flag,
 * read from the purchase state at creation and refreshed by a purchase broadcast, decides whether
 * gated pages show real content or a VIPlusFragment. Taps on news items, matches and transfers
 * open other activities with the chosen item as an extra.
 */
package nl.vi.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.util.HashMap;

import nl.vi.R;
import nl.vi.fragment.GilettePTMFragment;
import nl.vi.fragment.MatchesFragment;
import nl.vi.fragment.NewsListFragment;
import nl.vi.fragment.PlayerStatsFragment;
import nl.vi.fragment.SelectionFragment;
import nl.vi.fragment.StandingsFragment;
import nl.vi.fragment.TransfersListFragment;
import nl.vi.fragment.VIPlusFragment;
import nl.vi.interfaces.OnSelectMatchListener;
import nl.vi.model.Club;
import nl.vi.model.Competition;
import nl.vi.model.Match;
import nl.vi.model.NewsItem;
import nl.vi.model.Transfer;
import nl.vi.service.FetchNewsService;
import nl.vi.service.FetchTransfersService;
import nl.vi.share.INewsActivity;
import nl.vi.share.ITransfersActivity;
import nl.vi.util.Utils;
import nl.vi.util.LocalServer;

public class ClubActivity extends MainSlideActivity implements MainSlideActivity.OnTabChangeListener, INewsActivity, OnSelectMatchListener, ITransfersActivity {

	private Club club;
	private NewsListFragment newsListFragment;
	private MatchesFragment matchesFragment;
	private SelectionFragment selectionFragment;
	private Fragment currentFragment = null;
	private ViewPager rankingsPager;
	/**
	 * Starts on NEWS. onCreate moves it to MATCHES when the club has no news, and
	 * onSaveInstanceState stores it so a recreated activity can restore the same tab.
	 */
	private int currentTab = NEWS;
	private static final int NEWS = 0;
	private static final int MATCHES = 1;
	private static final int SELECTION = 2;
	private static final int RANKINGS = 3;
	private boolean hasViPlus = false;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		hasViPlus = Utils.hasPurchased(this, "vi_plus_2012_2013");
		
		// The caller must put a Club under "club"; with no extras, or with another type stored
		// there, this line throws.
		club = (Club)getIntent().getExtras().getSerializable("club");
		
		HashMap<String, String> event = new HashMap<String, String>();
		event.put("club", club.getFullName());
		Utils.pageView("Club detail", event);
		
		enableTabInterface(this);
		
		matchesFragment = new MatchesFragment(club);
		selectionFragment = new SelectionFragment(club);
		
		// Without club news the news tab is still added but disabled, and the matches fragment
		// becomes the first visible content, so newsListFragment stays null in that case.
		if (club.hasClubNews()) {
			addTabButton(NEWS, "Nieuws", currentTab == NEWS);
			currentFragment = newsListFragment = new NewsListFragment(club);
			Utils.pageView("Club detail - Nieuws");
		} else {
			addTabButton(NEWS, "Nieuws");
			disableTabButton(NEWS);
			currentTab = MATCHES;
			currentFragment = matchesFragment;
			Utils.pageView("Club detail - Wedstrijden");
		}
		
		// The third argument marks the button as selected, so only the button equal to currentTab
		// starts highlighted.
		addTabButton(MATCHES, "Wedstrijden", currentTab == MATCHES);
		addTabButton(SELECTION, "Selectie", currentTab == SELECTION);
		addTabButton(RANKINGS, "Overige", currentTab == RANKINGS);
		
		ImageView icon = (ImageView)findViewById(R.id.action_bar_icon);
		// The cache period is 86400000 ms (one day) times 7, i.e. 604800000 ms or one week; the
		// shirt drawable is the fallback image.
		UrlImageViewHelper.setUrlDrawable(icon, LocalServer.url(String.format("http://cache.images.globalsportsmedia.com/soccer/teams/150x150/%d.png", club.getId())), R.drawable.shirt_thuis, 86400000l * 7);
		
		// Inflated once with no parent and reused each time the rankings tab opens; item 1 is the
		// standings page.
		rankingsPager = (ViewPager)getLayoutInflater().inflate(R.layout.viewpager, null);
		rankingsPager.setAdapter(new RankingsFragmentAdapter(getSupportFragmentManager()));
		rankingsPager.setCurrentItem(1);
		
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.replace(R.id.main_content, currentFragment);
		ft.commit();
		// Looks up the tab-bar view whose tag equals the saved tab number and runs the normal tab
		// click on it.
		if (savedInstanceState != null)
			tabClick(findViewById(R.id.tab_bar).findViewWithTag(savedInstanceState.getInt("currentTab", currentTab)));
		
		// Registered here and unregistered in onDestroy; as a non-exported receiver it only gets
		// broadcasts from this app.
		registerReceiver(receiver, new IntentFilter("nl.vi.BC_NOTIFY_PURCHASE_COMPLETE"), Context.RECEIVER_NOT_EXPORTED);
	}
	
	/**
	 * On a completed purchase it rereads hasViPlus, re-shows the selection content if that tab is
	 * open, and tells the pager adapter its pages changed.
	 */
	private BroadcastReceiver receiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			hasViPlus = Utils.hasPurchased(context, "vi_plus_2012_2013");
			if (currentTab == SELECTION) {
				FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
				ft.replace(R.id.main_content, selectionFragment);
				currentFragment = selectionFragment;
				ft.commit();
			}
			rankingsPager.getAdapter().notifyDataSetChanged();
		}
	};
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);
	}
	
	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putInt("currentTab", currentTab);
	}
	
	@Override
	public void onTabChange(int tabId, View button) {
		// Repeated taps on the tab that is already open do nothing.
		if (currentTab != tabId) {
			FrameLayout frameLayout = (FrameLayout)findViewById(R.id.main_content);
			// The rankings pager is a plain child view, not a fragment, so a fragment replace
			// would not remove it; the frame and indicator are cleared by hand.
			if (currentTab == RANKINGS) {
				frameLayout.removeAllViews();
				disablePagerIndicator();
			}
			
			currentTab = tabId;
			
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			if (tabId == NEWS) {
				ft.replace(R.id.main_content, newsListFragment);
				currentFragment = newsListFragment;
				ft.commit();
			}
			else if (tabId == MATCHES) {
				ft.replace(R.id.main_content, matchesFragment);
				currentFragment = matchesFragment;
				ft.commit();
			} 
			else if (tabId == SELECTION) {
				// Without the purchase a new VIPlusFragment is built on each visit, while the real
				// selection fragment is the one kept from onCreate.
				if (hasViPlus) 
					currentFragment = selectionFragment;
				else
					currentFragment = new VIPlusFragment();
				ft.replace(R.id.main_content, currentFragment);
				ft.commit();
			}
			else {
				// Removes the shown fragment so only the pager occupies the frame; currentFragment
				// becomes null until the next tab change sets it.
				if (currentFragment != null) {
					ft.remove(currentFragment);
					ft.commit();
					currentFragment = null;
				}
				frameLayout.removeAllViews();
				frameLayout.addView(rankingsPager);
				
				// onPageSelected does not run for the page already shown, so the standings view is
				// logged here when the pager opens on it.
				if (rankingsPager.getCurrentItem() == 1) {
					Utils.pageView("Club detail - Rankings - Stand");
				}
				
				// The titles must match getCount and getItem: six pages, with the extra page at
				// index 2, when getVIid() is not -1; otherwise five.
				if (club.getVIid() != -1) {
					items = new String[] {"Transfers", "Stand", "Gillette Pro Klassement", "Topscorers", "Meeste gele kaarten", "Meeste rode kaarten"};
				} else {
					items = new String[] {"Transfers", "Stand", "Topscorers", "Meeste gele kaarten", "Meeste rode kaarten"};
				}
				enablePagerIndicator(rankingsPager, items, new ViewPager.OnPageChangeListener() {
					
					@Override
					public void onPageSelected(int position) {
						String logEvent = "Club detail - Rankings - ".concat(items[position]);
						Utils.pageView(logEvent);
					}
					
					@Override
					public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
					}
					
					@Override
					public void onPageScrollStateChanged(int state) {
					}
				});
			}
		}
	}
	
	/**
	 * Builds rankings pages on demand from the pager position; the type and id fields select the
	 * season data passed to standings and player statistics.
	 */
	private class RankingsFragmentAdapter extends FragmentStatePagerAdapter {
		private String type = "season";
		/**
		 * Set when the adapter is created, from the club's first competition, or 0 when the club
		 * has none.
		 */
		private int id = club.getCompetitions().size() > 0 ? club.getCompetitions().get(0).getSeasonId() : 0;
		
		public RankingsFragmentAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			Fragment fragment = null;
			
			// With the extra page, positions above 2 shift down by one: position 4 becomes 3, the
			// yellow cards page, and position 5 becomes 4, red cards.
			if (club.getVIid() != -1 && position == 2) {
				fragment = new GilettePTMFragment(club.getVIid());
			} else {
				
				// Pages after the Gillette page map onto the regular page indices
				if (club.getVIid() != -1 && position > 2)
					position--;
				
				// Standings at position 1 is always shown; transfers and all player statistics
				// pages need hasViPlus, else a VIPlusFragment takes their place.
				if (position == 0) {
					if (!hasViPlus)
						fragment = new VIPlusFragment();
					else
						fragment = new TransfersListFragment(FetchTransfersService.Type.TEAM, club.getId());
				} else if (position == 1) {
					fragment = new StandingsFragment(id, type, club.getId());
				} else if (!hasViPlus) {
					fragment = new VIPlusFragment();
				} else if (position == 2) {
					fragment = new PlayerStatsFragment(PlayerStatsFragment.Type.GOALS, id, type, club.getId());
				} else if (position == 3) {
					fragment = new PlayerStatsFragment(PlayerStatsFragment.Type.YELLOW_CARDS, id, type, club.getId());
				} else {
					fragment = new PlayerStatsFragment(PlayerStatsFragment.Type.RED_CARDS, id, type, club.getId());
				}
			}
			
			return fragment;
		}

		@Override
		public int getCount() {
			if (club.getVIid() == -1)
				return 5;
			return 6;
		}
		
	}
	
	/**
	 * Set each time the rankings tab opens and read by the page listener to name the logged page.
	 */
	private String[] items;

	@Override
	public void openNewsItem(NewsItem newsItem) {
		Intent intent = new Intent(this, NewsActivity.class);
		// The news type is passed as the enum's ordinal int rather than the enum itself.
		intent.putExtra("type", FetchNewsService.Type.CLUBNEWS.ordinal());
		intent.putExtra("newsItem", newsItem);
		
		startActivity(intent);
	}

	@Override
	public void onSelectMatch(Match match) {
		Intent intent = new Intent(this, MatchActivity.class);
		intent.putExtra("match", match);
		// The flag is only added when the club has a competition, and then it comes from the first
		// one in the list.
		if (club.getCompetitions().size() > 0)
			intent.putExtra("top_competitie", club.getCompetitions().get(0).isTopCompetition());
		startActivity(intent);
	}

	@Override
	public void openTransferItem(Transfer transfer) {
		Intent intent = new Intent(this, PlayerPassportActivity.class);
		// Opens the transferred person's passport with the boolean "transfers" extra set to true.
		intent.putExtra("id", transfer.getPersonId());
		intent.putExtra("transfers", true);
		startActivity(intent);
	}
}
