/*
 * Shows one match as a set of swipeable pages, held back behind a purchase check, and keeps the
 * data behind those pages current. onCreate restores the match and the top-competition flag and
 * builds the pager. It then either shows the pager or puts a VIPlusFragment in its place until
 * billingReceiver sees the purchase. onResume starts the fetch services, whose broadcasts reach
 * three receivers: one swaps in fresh match details, one stores the two lineups and one unlocks
 * the pager. The adapter keeps the lineup and course fragments in fields so those receivers can
 * hand new data straight to pages already built.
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
import android.widget.FrameLayout;
import android.widget.ImageView;

import nl.vi.R;
import nl.vi.Settings;
import nl.vi.fragment.LineUpFragment;
import nl.vi.fragment.MatchCourseFragment;
import nl.vi.fragment.MatchPreviewFragment;
import nl.vi.fragment.MatchStatsFragment;
import nl.vi.fragment.VIPlusFragment;
import nl.vi.model.Lineup;
import nl.vi.model.Match;
import nl.vi.service.FetchLineupService;
import nl.vi.service.FetchLiveMatchInfoService;
import nl.vi.service.FetchMatchDetailsService;
import nl.vi.util.Debug;
import nl.vi.util.Utils;

public class MatchActivity extends MainSlideActivity {

	/**
	 * Comes from the intent or saved state, is replaced by receiver when fresh details arrive, and
	 * is passed to each fragment the adapter builds.
	 */
	private Match match;
	/**
	 * Null until the lineup service reports, so a lineup fragment built earlier starts with null
	 * and gets its lineup later through setLineup.
	 */
	private Lineup lineupA; 
	private Lineup lineupB;
	
	/**
	 * Created lazily by the adapter and kept here so the receivers can push updates; each stays
	 * null until its page is first built.
	 */
	private LineUpFragment lineupAFragment;
	private LineUpFragment lineupBFragment;
	private MatchCourseFragment matchCourseFragment;
	private VIPlusFragment viPlusFragment;
	
	private LineupBroadcastReceiver lineupBroadcastReceiver;
	
	/**
	 * True gives five pages (preview, two lineups, course, stats), false gives three (two lineups,
	 * course); getCount, getItem, getPagerTitles and the page listener all branch on it.
	 */
	private boolean topCompetitie;
	
	private ViewPager viewPager;
	
	@Override
    public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		match = (Match) getIntent().getSerializableExtra("match");
		topCompetitie = getIntent().getBooleanExtra("top_competitie", false);
		
		// Saved state wins over the intent, so a recreated activity keeps the match as last
		// updated by receiver rather than the one it was launched with.
		if (savedInstanceState != null) {
			match = (Match) savedInstanceState.getSerializable("match");
			topCompetitie = savedInstanceState.getBoolean("top_competitie", false);
		}
		
		((ImageView) findViewById(R.id.action_bar_icon)).setVisibility(ImageView.GONE);
		
		// Inflated without a parent and only added to main_content by enanbleViewPager, so the
		// adapter is ready even while the purchase screen is showing.
		viewPager = (ViewPager) getLayoutInflater().inflate(R.layout.viewpager, null);
		viewPager.setBackgroundResource(R.drawable.veld);
		viewPager.setAdapter(new MatchFragmentPagerAdapter(getSupportFragmentManager()));
		
		// Without the purchase the pager stays detached and VIPlusFragment fills main_content
		// until billingReceiver removes it and attaches the pager.
		if (Utils.hasPurchased(this, "vi_plus_2012_2013")) {
			enanbleViewPager();
		} else {
			viPlusFragment = new VIPlusFragment();
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.replace(R.id.main_content, viPlusFragment);
			transaction.commit();
		}
		
		// register lineup broadcast receiver
		lineupBroadcastReceiver = new LineupBroadcastReceiver();
		IntentFilter filter = new IntentFilter();
		filter.addAction("nl.vi.BC_ACTION_LOADING_STOP_LINEUP");
		filter.addAction("nl.vi.BC_ACTION_UNABLE_TO_CONNECT_LINEUP");
		registerReceiver(lineupBroadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
		
		// Picks the opening page. A lineup alert opens index 1, and a finished or live match opens
		// the course page, index 3 with five pages or 2 with three. Otherwise a three-page pager
		// also opens the course page, while a five-page pager stays on index 0, the preview.
		if (getIntent().getIntExtra("alerttype", -1) == Settings.C2DM.MessageType.MATCH_LINEUP.ordinal()) {
			viewPager.setCurrentItem(1);
		} else {
			if (match.getStatus() == Match.Status.FINISHED || match.getStatus() == Match.Status.LIVE) {
				viewPager.setCurrentItem(topCompetitie ? 3 : 2);
			} else {
				if (!topCompetitie)
					viewPager.setCurrentItem(2);
			}
		}
		
		// These broadcasts go to receiver, which compares the broadcast's match_id with this match
		// itself.
		IntentFilter matchFilter = new IntentFilter("nl.vi.BC_LOADING_STOP_MATCH_DETAILS");
		matchFilter.addAction("nl.vi.BC_UNABLE_TO_CONNECT_MATCH_DETAILS");
		
		registerReceiver(receiver, matchFilter, Context.RECEIVER_NOT_EXPORTED);
		registerReceiver(billingReceiver, new IntentFilter("nl.vi.BC_NOTIFY_PURCHASE_COMPLETE"), Context.RECEIVER_NOT_EXPORTED);
	}
	
	/**
	 * Called from onCreate when the purchase is present, or from billingReceiver once it
	 * completes; it attaches viewPager to main_content and hooks up the indicator with page-view
	 * tracking.
	 */
	private void enanbleViewPager() {
		FrameLayout content = (FrameLayout) findViewById(R.id.main_content);
		
		Utils.pageView("WedstrijdDetail");
		
		content.addView(viewPager);
		
		String[] titles = getPagerTitles(match);
		
		enablePagerIndicator(viewPager, titles, new ViewPager.OnPageChangeListener() {
			public void onPageScrollStateChanged(int arg0) { }
			public void onPageScrolled(int arg0, float arg1, int arg2) { }
			public void onPageSelected(int page) {
				// The count tells the layouts apart: with 3 pages index 0 is lineup A, with 5 it
				// is the preview, so the same index maps to different tracking names.
				if (viewPager.getAdapter().getCount() == 3) {
					if (page == 0) Utils.pageView("WedstrijdDetail - Lineup Thuis");
					else if (page == 1) Utils.pageView("WedstrijdDetail - Lineup Uit");
					else Utils.pageView("WedstrijdDetail - Wedstrijdverloop");
				} else {
					if (page == 0) Utils.pageView("WedstrijdDetail - Voorbeschouwing");
					else if (page == 1) Utils.pageView("WedstrijdDetail - Lineup Thuis");
					else if (page == 2) Utils.pageView("WedstrijdDetail - Lineup Uit");
					else if (page == 3) Utils.pageView("WedstrijdDetail - Wedstrijdverloop");
					else Utils.pageView("WedstrijdDetail - Wedstrijd Statistieken");
				}
			}
		});
	}
	
	/**
	 * Entries must line up with getItem positions and getCount, 5 or 3 of them; team names are
	 * read from the given match, so the titles follow updated details.
	 */
	private String[] getPagerTitles(Match match) {
		String[] titles;
		
		if (topCompetitie) {
			titles = new String[] {
					"Voorbeschouwing", "Opstelling " + match.getTeamAname(), 
					"Opstelling " + match.getTeamBname(), 
					"Wedstrijdverloop", "Wedstrijd Statistieken" };
		} else {
			titles = new String[] {
					"Opstelling " + match.getTeamAname(), 
					"Opstelling " + match.getTeamBname(), 
					"Wedstrijdverloop" };
		}
		
		return titles;
	}
	
	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		
		outState.putBoolean("top_competitie", topCompetitie);
		outState.putSerializable("match", match);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Runs on every resume, so the fetches repeat each time the activity returns to the front.
		// The live service only starts for a LIVE match, but onPause always sends it the stop
		// action.
		if (match.getStatus() == Match.Status.LIVE) {
			startService(new Intent(this, FetchLiveMatchInfoService.class).setAction("nl.vi.BC_ACTION_LIVE_DETAILS_START"));
		} else {
			Debug.print("Not starting live update service because match is not LIVE");
		}
		
		Intent getLineup = new Intent(this, FetchLineupService.class);
		getLineup.putExtra("id", match.getId());
		
		startService(getLineup);
		
		// Its completion broadcast reaches receiver, which replaces match with the cached details.
		Intent getDetails = new Intent(this, FetchMatchDetailsService.class);
		getDetails.putExtra("match_id", match.getId());
		
		startService(getDetails);
	}
	
	@Override
	protected void onPause() {
		// stop live update service
		startService(new Intent(this, FetchLiveMatchInfoService.class).setAction("nl.vi.BC_ACTION_LIVE_DETAILS_STOP"));
		
		super.onPause();
	}
	
	@Override
	protected void onDestroy() {
		// Each of the three receivers registered in onCreate is unregistered once here.
		unregisterReceiver(lineupBroadcastReceiver);
		unregisterReceiver(receiver);
		unregisterReceiver(billingReceiver);
		
		super.onDestroy();
	}
	
	public class MatchFragmentPagerAdapter extends FragmentStatePagerAdapter {

		public MatchFragmentPagerAdapter(FragmentManager fm) {
			super(fm);
		}
		
		/**
		 * Positions follow the getPagerTitles order. Lineup and course fragments are reused from
		 * the activity fields once created, while preview and stats are new on each call. The
		 * first lineup fragment gets index 0 and team A data, the second index 1 and team B. Any
		 * later position falls to the last branch: stats with five pages, course with three.
		 */
		@Override
		public Fragment getItem(int position) {
			Fragment result;
			
			if (topCompetitie) {
				// topcompetitie heeft stats en preview scherm
			
				if (position == 0) {
					result = new MatchPreviewFragment(match);
				} else if (position == 1) {
					if (lineupAFragment == null)
						lineupAFragment = new LineUpFragment(0, lineupA, match, match.getTeamAname(), match.getTeamAid());
					
					result = lineupAFragment;
				} else if (position == 2) {
					if (lineupBFragment == null)
						lineupBFragment = new LineUpFragment(1, lineupB, match, match.getTeamBname(), match.getTeamBid());
					
					result = lineupBFragment;
				} else if (position == 3) {
					if (matchCourseFragment == null)
						matchCourseFragment = new MatchCourseFragment(match);
					
					result = matchCourseFragment;
				} else {
					result = new MatchStatsFragment(match);
				}
			} else {
				if (position == 0) {
					if (lineupAFragment == null)
						lineupAFragment = new LineUpFragment(0, lineupA, match, match.getTeamAname(), match.getTeamAid());
					
					result = lineupAFragment;
				} else if (position == 1) {
					if (lineupBFragment == null)
						lineupBFragment = new LineUpFragment(1, lineupB, match, match.getTeamBname(), match.getTeamBid());
					
					result = lineupBFragment;
				} else {
					if (matchCourseFragment == null)
						matchCourseFragment = new MatchCourseFragment(match);
					
					result = matchCourseFragment;
				}
			}
			
			return result;
		}

		@Override
		public int getCount() {
			return topCompetitie ? 5 : 3;
		}
		
	}
	
	/**
	 * Ignores the broadcast unless the purchase screen was shown and the purchase now reports as
	 * done; then swaps that screen for the pager.
	 */
	private BroadcastReceiver billingReceiver = new BroadcastReceiver() {
		@Override
		public void onReceive(Context context, Intent intent) {
			if (viPlusFragment == null || !Utils.hasPurchased(MatchActivity.this, "vi_plus_2012_2013"))
				return;
			
			FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
			transaction.remove(viPlusFragment);
			transaction.commit();
			
			enanbleViewPager();
		}
	};
	
	private BroadcastReceiver receiver = new BroadcastReceiver() {
		public void onReceive(Context arg0, Intent intent) {
			// Only a broadcast for this match replaces it: the cached details become the match,
			// keep the old date and time, and the titles are rebuilt from the new team names. The
			// lineup fragments are handed the current match on every broadcast, whether the id
			// matches or not.
			if (intent.getIntExtra("match_id", 0) == match.getId()) {
				if (MatchActivity.this == null)
					return;
				
				Match oldMatch = match;
				Match newMatch = FetchMatchDetailsService.getMatchDetails(match.getId());
				
				// If the cache holds nothing for this id, the current match stays as it is.
				if (newMatch == null || oldMatch == null)
					return;
				
				match = newMatch;
				
				// keep the date of the previously known match
				match.setDatetime(oldMatch.getDatetime());
				
				setPagerIndicatorTitles(getPagerTitles(match));
			}
			
			if (lineupAFragment != null)
				lineupAFragment.setMatch(match);
			
			if (lineupBFragment != null)
				lineupBFragment.setMatch(match);
		}
	};
	
	private class LineupBroadcastReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			// Only the loading-stop action updates lineups; the unable-to-connect action also
			// arrives here and changes nothing.
			if (intent.getAction().equals("nl.vi.BC_ACTION_LOADING_STOP_LINEUP")) {
				
				int teamALoadId = intent.getIntExtra("team_a_id", -1);
				@SuppressWarnings("unused")
				int teamBLoadId = intent.getIntExtra("team_b_id", -1);
				
				// The broadcast's team order may differ from the match's. For example, with
				// getTeamAid() 10 and team_a_id 20, team_a_lineup is stored as lineupB and
				// team_b_lineup as lineupA.
				if (teamALoadId == match.getTeamAid()) {
					lineupA = (Lineup) intent.getSerializableExtra("team_a_lineup");
					lineupB = (Lineup) intent.getSerializableExtra("team_b_lineup");
				} else {
					lineupB = (Lineup) intent.getSerializableExtra("team_a_lineup");
					lineupA = (Lineup) intent.getSerializableExtra("team_b_lineup");
				}
				
				// Fragments not built yet pick up lineupA and lineupB in getItem instead.
				if (lineupAFragment != null)
					lineupAFragment.setLineup(lineupA);
				
				if (lineupBFragment != null)
					lineupBFragment.setLineup(lineupB);
			}
		}
		
	}

}
