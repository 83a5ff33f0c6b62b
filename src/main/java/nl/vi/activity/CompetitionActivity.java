/*
 * Shows one competition's screen, identified by season and competition ids from the intent, with
 * tabs for live matches, the schedule, results and a rankings pager. The three match tabs swap
 * MatchesFragment instances filtered by match status. The rankings tab adds a ViewPager view
 * straight into main_content, so leaving it clears the frame and indicator. A matches broadcast
 * disables tabs whose status has no matches for this season and moves away from an emptied tab; a
 * failed connection leaves only the rankings tab usable. A purchase broadcast refreshes hasViPlus,
 * which gates the transfers and player statistics pages.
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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;

import nl.vi.R;
import nl.vi.VIApplication;
import nl.vi.fragment.GilettePTMFragment;
import nl.vi.fragment.MatchesFragment;
import nl.vi.fragment.PlayerStatsFragment;
import nl.vi.fragment.StandingsFragment;
import nl.vi.fragment.TransfersListFragment;
import nl.vi.fragment.VIPlusFragment;
import nl.vi.interfaces.OnSelectMatchListener;
import nl.vi.model.Competition;
import nl.vi.model.Match;
import nl.vi.model.Transfer;
import nl.vi.service.FetchMatchesService;
import nl.vi.service.FetchTransfersService;
import nl.vi.share.ITransfersActivity;
import nl.vi.util.Debug;
import nl.vi.util.Utils;
import nl.vi.util.LocalServer;

public class CompetitionActivity extends MainSlideActivity implements MainSlideActivity.OnTabChangeListener, OnSelectMatchListener, ITransfersActivity {

	private int competitionId;
	private Competition competition;
	private int seasonId;
	private MatchesFragment liveFragment, scheduleFragment, resultsFragment;
	private Fragment currentFragment;
	private int currentTab = LIVE;

	private Button liveButton, programmaButton, resultsButton, rankingsButton;
	private static final int LIVE = 0;
	private static final int PROGRAM = 1;
	private static final int RESULTS = 2;
	private static final int RANKINGS = 3;
	private boolean hasViPlus = false;
	
	private ViewPager viewPager;
	private String compType = "season";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		Intent intent = getIntent();
		// Both extras default to -1 when missing. The competition object is looked up from the
		// application by competitionId and later read for its name and top-competition flag.
		this.seasonId = intent.getIntExtra("season_id", -1);
		this.competitionId = intent.getIntExtra("compid", -1);
		this.competition = ((VIApplication)getApplication()).getCompetition(competitionId);
		
		ImageView icon = (ImageView)findViewById(R.id.action_bar_icon);
		UrlImageViewHelper.setUrlDrawable(icon, LocalServer.url(String.format("http://cache.images.globalsportsmedia.com/soccer/competitions/150x150/%d.png", competitionId)), R.drawable.comp_unknown_, 86400000l * 7);
		
		hasViPlus = Utils.hasPurchased(this, "vi_plus_2012_2013");
		
		enableTabInterface(this);
		
		// LIVE starts selected to match currentTab; the button references are kept so the receiver
		// can click them or fall back to one.
		liveButton = (Button)addTabButton(LIVE, "Live", true);
		programmaButton = (Button)addTabButton(PROGRAM, "Programma");
		resultsButton = (Button)addTabButton(RESULTS, "Resultaten");
		rankingsButton = (Button)addTabButton(RANKINGS, "Overige");
		
		// One fragment per match status, all for the same season and compType, created once and
		// reused on each tab switch.
		liveFragment = new MatchesFragment(Match.Status.LIVE, seasonId, compType, false);
		resultsFragment = new MatchesFragment(Match.Status.FINISHED, seasonId, compType, true);
		scheduleFragment = new MatchesFragment(Match.Status.SCHEDULED, seasonId, compType, false);
		
		viewPager = (ViewPager)getLayoutInflater().inflate(R.layout.viewpager, null);
		viewPager.setAdapter(new RankingsFragmentAdapter(getSupportFragmentManager()));
		
		Date now = new Date();
		GregorianCalendar compEndDate = new GregorianCalendar(2012, Calendar.SEPTEMBER, 10, 20, 00);
		// After a fixed moment the pager opens on page 1, standings, instead of page 0.
		if (now.after(compEndDate.getTime())) {
			viewPager.setCurrentItem(1);
		}
		
		FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
		ft.replace(R.id.main_content, liveFragment);
		currentFragment = liveFragment;
		ft.commit();
		
		HashMap<String, String> extras = new HashMap<String, String>();
		extras.put("competitie", competition.getName());
		Utils.pageView("Competitie detail", extras);
		
		// Both match actions go to one receiver, which branches on the action; both receivers are
		// unregistered in onDestroy.
		IntentFilter filter = new IntentFilter("nl.vi.BC_LOADING_STOP_MATCHES");
		filter.addAction("nl.vi.BC_UNABLE_TO_CONNECT_MATCHES");
		registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
		
		registerReceiver(billingReceiver, new IntentFilter("nl.vi.BC_NOTIFY_PURCHASE_COMPLETE"), Context.RECEIVER_NOT_EXPORTED);
	}
	
	@Override
	public void onDestroy() {
		super.onDestroy();
		unregisterReceiver(receiver);
		unregisterReceiver(billingReceiver);
	}
	
	@Override
	public void onTabChange(int tabId, View button) {
		// Skips repeated taps on the open tab and any switch while the activity is finishing.
		if (currentTab != tabId && !this.isFinishing()) {
			
			
			FrameLayout frameLayout = (FrameLayout)findViewById(R.id.main_content);
			// The pager is a plain child view, not a fragment, so it and its indicator are removed
			// by hand before another tab's fragment goes in.
			if (currentTab == RANKINGS) {
				frameLayout.removeAllViews();
				disablePagerIndicator();
			}
			
			currentTab = tabId;
			
			FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
			if (tabId == LIVE) {
				ft.replace(R.id.main_content, liveFragment);
				currentFragment = liveFragment;
				ft.commit();
			}
			else if (tabId == RESULTS) {
				ft.replace(R.id.main_content, resultsFragment);
				currentFragment = resultsFragment;
				ft.commit();
			}
			else if (tabId == PROGRAM) {
				ft.replace(R.id.main_content, scheduleFragment);
				currentFragment = scheduleFragment;
				ft.commit();
			} else {
				// The commit can throw IllegalStateException, for example after instance state was
				// saved; the error is then logged and the method returns before the pager is
				// added.
				ft.remove(currentFragment);
				try {
					ft.commit();
				} catch (IllegalStateException e) {
					Debug.print("Transaction commit error", e);
					return;
				}
				frameLayout.removeAllViews();
				frameLayout.addView(viewPager);
				// Titles must line up with getCount: six, with the extra page at index 2, for
				// competition id 1; five for other top competitions; one "Stand" page otherwise.
				if (competition.isTopCompetition()) {
					if (competitionId == 1) {
						items = new String[] {"Transfers", "Stand", "Gillette Pro Klassement", "Topscorers", "Meeste gele kaarten", "Meeste rode kaarten"};
					} else {
						items = new String[] {"Transfers", "Stand", "Topscorers", "Meeste gele kaarten", "Meeste rode kaarten"};
					}
					enablePagerIndicator(viewPager, items, new ViewPager.OnPageChangeListener() {
						
						@Override
						public void onPageSelected(int position) {
							String logEvent = "Competition detail - Rankings - ".concat(items[position]);
							Utils.pageView(logEvent);
						}
						
						@Override
						public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
						}
						
						@Override
						public void onPageScrollStateChanged(int state) {
						}
					});
				} else {
					// A non-top competition has a single standings page, so any selection logs the
					// same name.
					enablePagerIndicator(viewPager, new String[] {"Stand"}, new ViewPager.OnPageChangeListener() {
						
						@Override
						public void onPageSelected(int position) {
							String logEvent = "Competition detail - Rankings - Stand";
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
	}
	
	private String[] items;
	
	
	@Override
	public void onSelectMatch(Match match) {
		Intent intent = new Intent(this, MatchActivity.class);
		intent.putExtra("match", match);
		// The flag comes from a fresh lookup in the application by competitionId.
		intent.putExtra("top_competitie", ((VIApplication)getApplication()).getCompetition(competitionId).isTopCompetition());
		
		startActivity(intent);
	}
	
	private BroadcastReceiver receiver = new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Without a connection no match tab can fill, so the screen switches to rankings and
			// disables the three match tabs.
			if (intent.getAction().equals("nl.vi.BC_UNABLE_TO_CONNECT_MATCHES")) {
				tabClick(rankingsButton);
				disableTabButton(LIVE);
				disableTabButton(PROGRAM);
				disableTabButton(RESULTS);
			}
			else {
				// The broadcast's id is compared with seasonId, not competitionId, and broadcasts
				// for other seasons are ignored.
				int compId = intent.getIntExtra("compid", 0); 
				if (seasonId == compId) {
					// For each status with no matches, if that tab is open a tab with data is
					// chosen first, and then the empty tab is disabled.
					if (FetchMatchesService.getMatches(Match.Status.LIVE, seasonId).size() == 0) {
						if (currentTab == LIVE)
							selectFirstTabWithData();
						disableTabButton(LIVE);
					} 
					if (FetchMatchesService.getMatches(Match.Status.FINISHED, seasonId).size() == 0) {
						if (currentTab == RESULTS)
							selectFirstTabWithData();
						disableTabButton(RESULTS);
					}
					
					if (FetchMatchesService.getMatches(Match.Status.SCHEDULED, seasonId).size() == 0) {
						if (currentTab == PROGRAM)
							selectFirstTabWithData();
						disableTabButton(PROGRAM);
					}
				}
			}
		}
		
		// Checks live, then scheduled, then finished, and falls back to rankings. Example: with no
		// live matches and three scheduled ones, the programma button is clicked, even if results
		// also exist.
		private void selectFirstTabWithData() {
			if (FetchMatchesService.getMatches(Match.Status.LIVE, seasonId).size() > 0) {
				tabClick(liveButton);
			}
			else if (FetchMatchesService.getMatches(Match.Status.SCHEDULED, seasonId).size() > 0) {
				tabClick(programmaButton);
			}
			else if (FetchMatchesService.getMatches(Match.Status.FINISHED, seasonId).size() > 0) {
				tabClick(resultsButton);
			}
			else {
				tabClick(rankingsButton);
			}
		}
	};
	
	private class RankingsFragmentAdapter extends FragmentStatePagerAdapter {

		public RankingsFragmentAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public Fragment getItem(int position) {
			Fragment fragment = null;
				
			// For competition id 1, positions above 2 shift down by one: position 3 becomes 2,
			// topscorers, and 5 becomes 4, red cards.
			if (competitionId == 1 && position == 2) {
				fragment = new GilettePTMFragment();
			} else {
				// Pages after the Gillette page map onto the regular page indices
				if (competitionId == 1 && position > 2)
					position--;
				
				// Standings is free and is also the only page of a non-top competition, where
				// getCount is 1, so position 0 lands here. Every other page needs hasViPlus, else
				// a VIPlusFragment is shown.
				if (position == 1 || !competition.isTopCompetition())
					fragment = new StandingsFragment(seasonId, compType);
				else if (!hasViPlus)
					fragment = new VIPlusFragment();
				else if (position == 0) 
					fragment = new TransfersListFragment(FetchTransfersService.Type.COMPETITION, competitionId);
				else if (position == 2) 
					fragment = new PlayerStatsFragment(PlayerStatsFragment.Type.GOALS, seasonId, compType);
				else if (position == 3) 
					fragment = new PlayerStatsFragment(PlayerStatsFragment.Type.YELLOW_CARDS, seasonId, compType);
				else 
					fragment = new PlayerStatsFragment(PlayerStatsFragment.Type.RED_CARDS, seasonId, compType);
			}
			
			return fragment;
		}

		@Override
		public int getCount() {
			// Competition id 1 gives 6 pages whatever its top flag; others give 5 when top, else
			// 1.
			if (competitionId == 1)
				return 6;
			return competition.isTopCompetition() ? 5 : 1;
		}
		
	}
	
	BroadcastReceiver billingReceiver = new BroadcastReceiver() {
		
		@Override
		public void onReceive(Context context, Intent intent) {
			// Rereads the purchase state and signals the pager adapter that its pages changed.
			hasViPlus = Utils.hasPurchased(context, "vi_plus_2012_2013");
			viewPager.getAdapter().notifyDataSetChanged();
		}
	};

	@Override
	public void openTransferItem(Transfer transfer) {
		Intent intent = new Intent(this, PlayerPassportActivity.class);
		// Opens the transferred person's passport with the boolean "transfers" extra set to true.
		intent.putExtra("id", transfer.getPersonId());
		intent.putExtra("transfers", true);
		startActivity(intent);
	}
}
