/*
 * Turns one layout into a sliding side menu with a content panel (app) on top. The menu holds rows
 * whose tags carry the Intent to open. openMenu and closeMenu slide the panel with a
 * TranslateAnimation that does not keep its end position, so onAnimationStart flips menuOut and
 * onAnimationEnd fixes the panel in place through moveMenuTo. Drags from the toggle button, the
 * action bar or the blocking overlay run the same path through onTouch. A local broadcast rebuilds
 * the favorite competition and club rows at a tracked child index. Protected helpers add a tab
 * bar, a pager dot indicator and action-bar icons, and a registered purchase observer handles
 * billing callbacks.
 */
package nl.vi.activity;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v4.view.ViewPager;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.bugsense.trace.BugSenseHandler;
import com.flurry.android.FlurryAgent;
import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.util.ArrayList;

import nl.vi.R;
import nl.vi.Settings;
import nl.vi.VIApplication;
import nl.vi.c2dm.C2DMHelper;
import nl.vi.inapp.purchases.BillingService;
import nl.vi.inapp.purchases.Consts;
import nl.vi.inapp.purchases.PurchaseObserver;
import nl.vi.inapp.purchases.ResponseHandler;
import nl.vi.model.Club;
import nl.vi.model.Competition;
import nl.vi.service.VIRadioService;
import nl.vi.util.ArraySet;
import nl.vi.util.Debug;
import nl.vi.util.Utils;
import nl.vi.view.AnimatedLinearLayout;
import nl.vi.util.LocalServer;

public class MainSlideActivity extends FragmentActivity implements Animation.AnimationListener, View.OnTouchListener, View.OnClickListener, View.OnLongClickListener {

	/**
	 * Width of the panel strip left visible when the menu is open, before density scaling in
	 * correctPixels; on a high-density screen 60 becomes 90 pixels.
	 */
	public static final int MENU_WIDTH = 60;
	private AnimatedLinearLayout app;
	private View contentBlockButton;
	private Button home;
	
	/**
	 * Child position in menuItemsView where the next favorite row goes. addFavoriteCompetitions
	 * resets it and advances it past each row, and addFavoriteClubs then continues from that
	 * value, so the competitions pass must always run first.
	 */
	private int insertionIndex;
	private ImageView actionBarIcon;
	
	private View radioButton;
	private String[] pagerTitles;
	private String currentPagerTitle;
	
	private OnTabChangeListener tabListener;
	private VIPurchaseObserver purchaseObserver;
	
	
	// MODES
	private boolean menuOut = false; 
	
	/**
	 * Distance from the finger to the panel's left edge at ACTION_DOWN, so during a drag the panel
	 * keeps that same offset under the finger.
	 */
	private float deltaX;
	/**
	 * When true, onAnimationStart leaves menuOut alone; it is set when a released drag snaps the
	 * panel back to the state it already had, and cleared in onAnimationEnd and onResume.
	 */
	private boolean noMenuToggle;
	/**
	 * Raw X of the last ACTION_DOWN; ACTION_UP measures the drag distance from it.
	 */
	private float originalX;
	private View informationButton;
	private View alertsButton;
	/**
	 * Set by gotoActivity so onAnimationEnd collapses the spacer to 0 instead of settling the
	 * panel at an open or closed position.
	 */
	private boolean close = false;
	
	/**
	 * Only tab buttons in this list react in tabClick; disableTabButton takes buttons out of it.
	 */
	private ArrayList<Button> activeTabs = new ArrayList<Button>();
	private FavoriteClubsBroadcastReceiver receiver = new FavoriteClubsBroadcastReceiver();
	/**
	 * Favorite rows currently in the menu, kept so each rebuild can remove them before inserting
	 * fresh ones.
	 */
	private ArrayList<View> favoriteClubs = new ArrayList<View>();
	private ArrayList<View> favoriteCompetitions = new ArrayList<View>();
	private ViewGroup menuItemsView;
	
	@SuppressWarnings("deprecation")
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        // On tablets the orientation follows the sensor; elsewhere it is left to the manifest.
        if (Utils.isTablet(this)) {
        	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR);
        }
        
        setContentView(R.layout.main);
        
        actionBarIcon = (ImageView) findViewById(R.id.action_bar_icon);
        
        // Any exception from crash-reporter setup is caught and ignored, so activity creation
        // continues.
        try {
        	BugSenseHandler.setup(this, "YOUR_BUGSENSE_API_KEY");
        } catch (Exception e) {
        	
        }
        
        menuItemsView = (ViewGroup) findViewById(R.id.menu_items);
        
        
        
        // Shadow
        int shadowWidth = Utils.getPixels(this, 3);
        
        View shadow = findViewById(R.id.shadow);
        // Forces the shadow view to shadowWidth pixels; the content width below depends on the
        // same value.
        ViewGroup.LayoutParams p = shadow.getLayoutParams();
        p.width = shadowWidth;
        shadow.setLayoutParams(p);
        
        // App view breedte = scherm breedte + schaduw
        LinearLayout content = (LinearLayout) findViewById(R.id.app_content);
        LinearLayout.LayoutParams p2 = (LinearLayout.LayoutParams) content.getLayoutParams();
        // The panel is one shadow wider than the display, and the negative left margin moves that
        // extra width off-screen to the left. For a 480-pixel display and a 6-pixel shadow, the
        // width is 486 and the margin is -6.
        p2.width = getWindowManager().getDefaultDisplay().getWidth() + shadowWidth;
        p2.setMargins(-shadowWidth, 0, 0, 0);
        content.setLayoutParams(p2);
        
        // The same view as content, cast to the animated layout; this activity is registered as
        // its animation listener, and onAnimationStart and onAnimationEnd hold the menu state
        // logic.
        app = (AnimatedLinearLayout) findViewById(R.id.app_content);
        app.setAnimationListener(this);

        contentBlockButton = findViewById(R.id.content_block_button);
        // The overlay is made visible while the menu is open, so taps and drags on the visible
        // strip of the panel go to onTouch rather than to the content.
        contentBlockButton.setOnTouchListener(this);
        
        home = (Button) findViewById(R.id.toggle_button);
        // Touches on the toggle button go through onTouch, which decides between a tap and a drag.
        home.setOnTouchListener(this);
        home.setOnClickListener(this);
        
        findViewById(R.id.action_bar).setOnTouchListener(this);

        radioButton = findViewById(R.id.menu_radio);
        radioButton.setOnClickListener(this);
        
        informationButton = findViewById(R.id.menu_info);
        informationButton.setOnClickListener(this);
        
        alertsButton = findViewById(R.id.menu_alerts);
        alertsButton.setOnClickListener(this);
        
        // The order of the rows matters: addFavoriteCompetitions inserts at index 4, right after
        // news, transfers, the competitions header and matches today.
        addMenuButton(R.string.news, R.drawable.icon_nieuws, new Intent(this, NewsListActivity.class));
        addMenuButton(R.string.transfers, R.drawable.icon_transfers, new Intent(this, TransfersActivity.class));
        
        addMenuHeader(R.string.ek_competities);
        addMenuButton(R.string.matches_today, R.drawable.icon_nieuws, new Intent(this, MatchesTodayActivity.class));

        addFavoriteCompetitions();

        addMenuButton(R.string.ek_all_competitions, R.drawable.icon_plus, new Intent(this, AllCompetitionsActivity.class));
        
        addMenuHeader(R.string.clubs);
        // Runs after the competitions pass so insertionIndex already points past the favorite
        // competitions.
        addFavoriteClubs();
        addMenuButton(R.string.all_clubs, R.drawable.icon_plus, new Intent(this, AllClubsActivity.class));
        
        addMenuHeader(R.string.ek_media);
        addMenuButton(R.string.vi, R.drawable.icon_oranje, new Intent(this, VIOranjeActivity.class));
        
        addMenuButton(R.string.media_video, R.drawable.icon_video, new Intent(this, VideoActivity.class));
        addMenuButton(R.string.media_radio, R.drawable.icon_radio, new Intent(this, RadioActivity.class));
        
        addMenuHeader(R.string.ek_social);
        addMenuButton(R.string.twitter, R.drawable.icon_twitter, new Intent(this, SocialActivity.class).putExtra("url", "http://twitter.example/sample_club"));
        addMenuButton(R.string.facebook, R.drawable.icon_fb, new Intent(this, SocialActivity.class).putExtra("url", "http://facebook.example/sample_club?v=feed"));

        LocalBroadcastManager bm = LocalBroadcastManager.getInstance(this);
        // Unregistered in onDestroy; each broadcast rebuilds both favorite sections.
        bm.registerReceiver(receiver, new IntentFilter("nl.vi.BC_FAVORITE_CLUBS_UPDATED"));
        
        initPurchases();
    }
	 
	@Override
	protected void onStart() {
	    super.onStart();
	    // Starts an analytics session that onStop closes, so sessions follow the activity's
	    // visible lifetime.
	    FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
	}

	@Override
	protected void onStop() {
	   FlurryAgent.onEndSession(this);
	   super.onStop();
	}
	
	@Override
	protected void onDestroy() {
		// Pairs with the registrations made in onCreate so the receiver and the purchase observer
		// do not outlive the activity.
		LocalBroadcastManager.getInstance(this).unregisterReceiver(receiver);
		
		if (purchaseObserver != null) {
			ResponseHandler.unregister(purchaseObserver);
		}
		
		super.onDestroy();
	}

	
	@Override
	public void onBackPressed() {
		// Back first closes an open menu and only leaves the activity when the menu is already
		// closed.
		if (menuOut) {
			closeMenu();
		} else {
			super.onBackPressed();
		}
	}
	
	
	/**
	 * Rebuilds competitions before clubs, because the club insertion index is derived from where
	 * the competition pass stopped.
	 */
	private class FavoriteClubsBroadcastReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			Debug.print("FavClubs", "onReceive");
			
			addFavoriteCompetitions();
			addFavoriteClubs();
		}
	}
	
	private void addFavoriteClubs() {
		// Skips the "all competitions" row and the clubs header. With two favorite competitions at
		// 4 and 5, insertionIndex is 6 here and becomes 8, the first slot after the header. Old
		// club rows sit after this slot, so removing them does not shift it.
		insertionIndex += 2;
		
		for (View club : favoriteClubs) {
			menuItemsView.removeView(club);
		}
		
		favoriteClubs.clear();
		
		// Ids without a known club are skipped and do not advance the index.
		ArraySet<Integer> clubIds = ((VIApplication) getApplication()).getFavoriteList("clubs");
		
		for (Integer clubId : clubIds) {
			Club club = ((VIApplication) getApplication()).getClub(clubId);
			
			if (club != null) {
				Intent i = new Intent(this, ClubActivity.class).putExtra("club", club);
				RelativeLayout button = (RelativeLayout) getLayoutInflater().inflate(R.layout.menu_button, null);
				TextView label = (TextView) button.findViewById(R.id.menu_button_title);
				label.setText(club.getFullName());
				label.setTextColor(Color.WHITE);
				ImageView icon = (ImageView) button.findViewById(R.id.menu_button_icon);
				// Loads the club logo by id through LocalServer.url, shows the shirt drawable
				// until it arrives, and caches the image for a week.
				UrlImageViewHelper.setUrlDrawable(icon, LocalServer.url(String.format("http://cache.images.globalsportsmedia.com/soccer/teams/150x150/%d.png", club.getId())), R.drawable.shirt_thuis, DateUtils.WEEK_IN_MILLIS);
				
				// The tag Intent is what menuClick opens and what onLongClick reads the "club"
				// extra from; only favorite rows get the long-click listener.
				button.setTag(i);
				button.setOnLongClickListener(this);
				menuItemsView.addView(button, insertionIndex);
				
				favoriteClubs.add(button);
				
				insertionIndex++;
			}
		}
	}
	
	private void addFavoriteCompetitions() {
		// Index 4 is the slot right after the matches-today row.
		insertionIndex = 4;
		
		for (View club : favoriteCompetitions) {
			menuItemsView.removeView(club);
		}
		
		favoriteCompetitions.clear();
		
		ArraySet<Integer> competitionIds = ((VIApplication) getApplication()).getFavoriteList("competitions");
		
		for (Integer competitionId : competitionIds) {
			Competition competition = ((VIApplication) getApplication()).getCompetition(competitionId);
			
			if (competition != null) {
				// Carries the season, the competition object and its id; isSameScreen compares
				// "compid" and onLongClick reads "competition".
				Intent i = new Intent(this, CompetitionActivity.class)
					.putExtra("season_id", competition.getSeasonId())
					.putExtra("competition", competition)
					.putExtra("compid", competition.getId());
				
				RelativeLayout button = (RelativeLayout) getLayoutInflater().inflate(R.layout.menu_button, null);
				TextView label = (TextView) button.findViewById(R.id.menu_button_title);
				label.setText(competition.getName());
				label.setTextColor(Color.WHITE);
				ImageView icon = (ImageView) button.findViewById(R.id.menu_button_icon);
				UrlImageViewHelper.setUrlDrawable(icon, LocalServer.url(String.format("http://cache.images.globalsportsmedia.com/soccer/competitions/150x150/%d.png", competition.getId())), R.drawable.comp_unknown_, DateUtils.WEEK_IN_MILLIS);
				
				button.setTag(i);
				button.setOnLongClickListener(this);
				menuItemsView.addView(button, insertionIndex);
				
				favoriteCompetitions.add(button);
				
				insertionIndex++;
			}
		}
	}
	
	/**
	 * Callback a subclass passes to enableTabInterface; it receives the tab's Integer tag and the
	 * tapped button.
	 */
	public static interface OnTabChangeListener {
		public void onTabChange(int id, View v);
	}

	/**
	 * Appends a fixed row at the end of the menu; these rows have no long-click listener, so
	 * onLongClick only ever sees favorite rows.
	 */
	private void addMenuButton(int titleId, int imageId, Intent i) {
		RelativeLayout button = (RelativeLayout) getLayoutInflater().inflate(R.layout.menu_button, null);
		TextView label = (TextView) button.findViewById(R.id.menu_button_title);
		label.setText(titleId);
		label.setTextColor(Color.WHITE);
		ImageView icon = (ImageView) button.findViewById(R.id.menu_button_icon);
		icon.setImageResource(imageId);
		button.setTag(i);
		menuItemsView.addView(button);
	}
	
	private void addMenuHeader(int titleId) {
		TextView header = (TextView) getLayoutInflater().inflate(R.layout.menu_header, null);
		header.setText(titleId);
		menuItemsView.addView(header);
	}
	
	/**
	 * Chooses STOP or PLAY from the service's current state, updates the button background and
	 * toast to match, and delivers the action through startService.
	 */
	protected void toggleRadio() {
		Intent radioServiceIntent = new Intent(this, VIRadioService.class);
		
		if (VIRadioService.isStarted()) {
			radioServiceIntent.setAction("nl.vi.action.STOP");
			radioButton.setBackgroundResource(R.drawable.btn_radio_selector);
			Toast.makeText(this, R.string.radio_stop, Toast.LENGTH_SHORT).show();
		} else {
			radioServiceIntent.setAction("nl.vi.action.PLAY");
			FlurryAgent.logEvent("Radio aan");
			radioButton.setBackgroundResource(R.drawable.btn_radio_pressed);
			Toast.makeText(this, R.string.radio_start, Toast.LENGTH_SHORT).show();
		}
		
		startService(radioServiceIntent);	
	}
	
	@Override
	protected void onPause() {
		super.onPause();
	}
	
	
	@Override
	protected void onResume() {
		super.onResume();
		
		// Resetting here means an activity that stays in the back stack always returns with its
		// menu closed and the overlay hidden.
		noMenuToggle = false;
		menuOut = false;
		close = false;
		contentBlockButton.setVisibility(View.INVISIBLE);

		app.clearAnimation();
	}
	
	
	/**
	 * The toggle button flips the menu, and the radio, information and alerts buttons act even
	 * while the menu is closed.
	 */
	@Override
	public void onClick(View v) {
		if (v == home) {
			if (menuOut) {
				closeMenu();
			} else {
				openMenu();
			}

			
		} else if (v == radioButton) {
			// Algemene button
			toggleRadio();
		} else if (v == informationButton) {
			// Algemene button
			gotoActivity(new Intent(this, InformationActivity.class));
		} else if (v == alertsButton) {
			// Algemene button
			gotoActivity(new Intent(this, AlertsActivity.class));
		}
	}
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Fix voor de "meer" knop
		
	    if (keyCode == KeyEvent.KEYCODE_MENU) {
	    	if (menuOut) {
	    		closeMenu();
	    	} else {
	    		openMenu();
	    	}
	    	
	        return true;
	    }
	    
	    return super.onKeyDown(keyCode, event);
	}
	
	
	/**
	 * Returns false for actions other than down, up and move, so those events are not consumed.
	 */
	@SuppressLint("ClickableViewAccessibility")
	@Override
	public boolean onTouch(View v, MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_DOWN) {
			// de afstand van de x, tot de linker kant van het menu
			deltaX = Math.abs(event.getRawX() - app.getLeft());
			originalX = event.getRawX();
			
			int[] coords = {0,0};
			home.getLocationOnScreen(coords);
			
			// && binds tighter than ||, so a touch on home always presses it, and a touch on the
			// overlay presses it only inside home's on-screen bounds.
			if (v == home || v == contentBlockButton && originalX > coords[0] && originalX < coords[0] + home.getWidth() && event.getRawY() > coords[1] && event.getRawY() < coords[1] + home.getHeight()) {
				home.setPressed(true);
			}
		} else if (event.getAction() == MotionEvent.ACTION_UP) {
			// A drag counts only past half the panel width. With a 480-wide panel, halfWay is 240,
			// so a drag from 100 to 300 (200 pixels) snaps back closed.
			int halfWay = app.getWidth() / 2;
			boolean justAClick = false;
			
			// A release within 50 raw pixels of the start while home is pressed is treated as a
			// tap that toggles the menu.
			if (home.isPressed() && Math.abs(originalX - event.getRawX()) < 50) {
				justAClick = true;
			}
			
			if (menuOut && (originalX - event.getRawX() > halfWay || justAClick)) {
				closeMenu();
			} else if (menuOut) {
				// Snapping back open: noMenuToggle keeps menuOut true when the animation starts.
				noMenuToggle = true;
				openMenu();
			} else if (event.getRawX() - originalX > halfWay || justAClick) {
				openMenu();
			} else {
				noMenuToggle = true;
				closeMenu();
			}
			
			home.setPressed(false);
		} else if (event.getAction() == MotionEvent.ACTION_MOVE) {
			// het nieuwe px totaal tot de linker kant van het scherm
			int x = Math.round(event.getRawX() - deltaX);
			
			// The panel cannot be dragged past the screen's left edge.
			if (x < 0) x = 0;
			
			moveMenuTo(x);
		} else {
			return false;
		}
		
		return true;
	}

	
	/**
	 * Animates from the current left edge to the open position: panel width minus the scaled strip
	 * minus the current left. For width 480, 90 pixels of strip and left 0, that is 390.
	 */
	private void openMenu() {
		contentBlockButton.setVisibility(View.VISIBLE);
				
		float toXDelta = app.getWidth() - correctPixels(MENU_WIDTH) - app.getLeft();
		Animation anim = new TranslateAnimation(0, toXDelta, 0, 0);
		anim.setDuration(250);
		anim.setInterpolator(new AccelerateDecelerateInterpolator());
		// The translation is dropped when the animation ends; onAnimationEnd then moves the panel
		// for real through moveMenuTo.
		anim.setFillEnabled(false);
		
		app.startAnimation(anim);
	}
	
	
	private void closeMenu() {
		contentBlockButton.setVisibility(View.INVISIBLE);
				
		// Moves the panel back by its current left offset, ending at x = 0.
		float toXDelta = app.getLeft() * -1;
		Animation anim = new TranslateAnimation(0, toXDelta, 0, 0);
		anim.setDuration(250);
		anim.setInterpolator(new AccelerateDecelerateInterpolator());
		anim.setFillEnabled(false);
		
		app.startAnimation(anim);
	}
	
	
	/**
	 * Scales by density bucket with int truncation: low gives 60 * 0.75 = 45, medium leaves 60,
	 * high gives 90, and every other density doubles it to 120.
	 */
	private int correctPixels(int pixels) {
		DisplayMetrics metrics = new DisplayMetrics();
		
		getWindowManager().getDefaultDisplay().getMetrics(metrics);
		
	    if (metrics.densityDpi == DisplayMetrics.DENSITY_LOW) {
	        pixels *= 0.75;
	    } else if (metrics.densityDpi == DisplayMetrics.DENSITY_MEDIUM) {
	        // geen correctie nodig
	    } else if (metrics.densityDpi == DisplayMetrics.DENSITY_HIGH) {
	        pixels *= 1.5;
	    } else {
	        pixels *= 2;
	    }
		
		return pixels;
	}
	
	
	/**
	 * Decides whether a menu Intent would reopen the current screen. getClass() gives the runtime
	 * class, so a subclass matches Intents aimed at itself. Social screens compare url extras, the
	 * news, video and radio screens always match, clubs compare via Club.equals, and competitions
	 * compare compid. Anything else returns false.
	 */
	private boolean isSameScreen(Intent intent) {
		String currentClass = getClass().getName();
		String intentClass = intent.getComponent().getClassName();
		
		if (currentClass.equals(intentClass)) {
			
			// Socials
			if (intentClass.contains("SocialActivity")) {
				String currentUrl = getIntent().getStringExtra("url");
				String intentUrl = intent.getStringExtra("url");
				
				return currentUrl.equals(intentUrl);				
			}
			
			// Normaal nieuws
			if (intentClass.contains("NewsActivity") || intentClass.contains("NewsListActivity") || intentClass.contains("VideoActivity") || intentClass.contains("RadioActivity")) {
				return true;
			}
			
			// Clubs
			if (intent.hasExtra("club") && getIntent().hasExtra("club")) {
				Club currentClub = (Club) getIntent().getSerializableExtra("club");
				Club intentClub = (Club) intent.getSerializableExtra("club");
				
				return currentClub.equals(intentClub);
			}
			
			// Competitions
			if (intent.hasExtra("compid") && getIntent().hasExtra("compid")) {
				// The defaults differ (0 and -1), but both extras are checked to exist first.
				int currentCompId = getIntent().getIntExtra("compid", 0);
				int intentCompId = intent.getIntExtra("compid", -1);
				
				return (currentCompId == intentCompId);
			}
		}
		
		return false;
	}

	
	/**
	 * Acts only while the menu is out. A row for the current screen just closes the menu, any
	 * other row navigates, and a view without an Intent tag is ignored.
	 */
	public void menuClick(View v) {
		if (menuOut) {
			Intent intent = (Intent) v.getTag();
			
			if (intent != null) {
				if (isSameScreen(intent)) {
					closeMenu();
				} else {
					gotoActivity(intent);		
				}
			}
		}
	}
	

	/**
	 * Plays the exit animation on the panel, then starts the target activity with its own
	 * transition.
	 */
	private void gotoActivity(final Intent intent) {
		Animation anim = AnimationUtils.loadAnimation(this, R.anim.push_right_out);
		// Makes onAnimationEnd reset the spacer rather than settle the menu.
		close = true;
		// Keeps the panel at the animation's end state until the next activity appears.
		anim.setFillAfter(true);
		anim.setAnimationListener(new Animation.AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) { }

			@Override
			public void onAnimationRepeat(Animation animation) { }

			@Override
			public void onAnimationEnd(Animation animation) {
				startActivity(intent);
				overridePendingTransition(R.anim.activity_left_in, R.anim.activity_no_anim);
				
				// Alleen niet finishen bij NewsListActivity, omdat die overal uit te bereiken is
				if (!(MainSlideActivity.this instanceof NewsListActivity)) {
					finish();
				}
			}
			
		});
		
		app.startAnimation(anim);			

	}
		

	public void tabClick(View v) {
		// Taps on tabs removed by disableTabButton are ignored entirely, and their selected state
		// is left unchanged.
		if (activeTabs.contains(v)) {
			if (tabListener != null) tabListener.onTabChange((Integer) v.getTag(), v);
			
			for (Button b : activeTabs) {
				// Selection is exclusive among the active tabs: only the tapped one stays
				// selected.
				b.setSelected(b == v);
			}
		}

	}

	/**
	 * Shows the tab bar and stores the listener tabClick reports to; without this call taps update
	 * selection but notify no one.
	 */
	protected void enableTabInterface(OnTabChangeListener listener) {
		findViewById(R.id.tab_bar).setVisibility(View.VISIBLE);
		tabListener = listener;
	}
	
	protected View addTabButton(int id, String name) {
		return addTabButton(id, name, false);
	}

	/**
	 * inflate with a non-null root attaches the tab to tabBar and returns tabBar itself, so the
	 * new button is its last child.
	 */
	protected View addTabButton(int id, String name, boolean active) {
		LayoutInflater inflater = LayoutInflater.from(this);
		LinearLayout tabBar = (LinearLayout) findViewById(R.id.tab_bar);
		LinearLayout v = (LinearLayout) inflater.inflate(R.layout.tab_button, tabBar);
		Button tabButton = (Button) v.getChildAt(v.getChildCount() - 1);
		
		tabButton.setSelected(active);
		// An Integer tag is what tabClick reports and what disableTabButton finds via
		// findViewWithTag, so ids should be unique within the bar.
		tabButton.setTag(id);
		tabButton.setText(name);
		
		activeTabs.add(tabButton);
		
		return tabButton;
	}
	
	/**
	 * Takes the tab out of activeTabs so taps are ignored, recolors its text and returns it for
	 * further changes.
	 */
	protected Button disableTabButton(int id) {
		LinearLayout tabBar = (LinearLayout) findViewById(R.id.tab_bar);
		Button button = (Button) tabBar.findViewWithTag(id);
		activeTabs.remove(button);
		button.setTextColor(getResources().getColor(R.color.tab_text_color));
		
		return button;
	}
	
	/**
	 * Only favorite rows reach this method. An Intent with a "club" extra offers removal of that
	 * club; any other Intent is treated as a competition row. Returning true consumes the long
	 * press.
	 */
	@Override
	public boolean onLongClick(View view) {
		FlurryAgent.logEvent("Favorites longClick");
		Intent intent = (Intent) view.getTag();
		
		if (intent.hasExtra("club")) {
			final Club club = (Club) intent.getSerializableExtra("club");
			
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("Wil je " + club.getFullName() + " verwijderen uit je favorieten?");
			
			builder.setPositiveButton("Ja", new DialogInterface.OnClickListener() {
			    public void onClick(DialogInterface dialog, int which) {
			        dialog.dismiss();
			        VIApplication app = (VIApplication) getApplication();
					// Removal goes through the application object.
					app.removeFavoriteClub(club.getId());
			    }
			});
			
			builder.setNegativeButton("Nee", new DialogInterface.OnClickListener() {
			    public void onClick(DialogInterface dialog, int which) {
			        dialog.dismiss();
			    }
			});
			
			AlertDialog dialog = builder.create();
			dialog.show();
		} else {
			final Competition competition = (Competition) intent.getSerializableExtra("competition");
			
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setMessage("Wil je de " + competition.getName() + " verwijderen uit je favorieten?");
			
			builder.setPositiveButton("Ja", new DialogInterface.OnClickListener() {
			    public void onClick(DialogInterface dialog, int which) {
			        dialog.dismiss();
			        VIApplication app = (VIApplication) getApplication();
					app.removeFavoriteCompetition(competition.getId());
			    }
			});
			
			builder.setNegativeButton("Nee", new DialogInterface.OnClickListener() {
			    public void onClick(DialogInterface dialog, int which) {
			        dialog.dismiss();
			    }
			});
			
			AlertDialog dialog = builder.create();
			dialog.show();
		}
		
		return true;
	}
	
	/**
	 * Widens the container by x and gives the spacer width x, so the panel shifts right by x while
	 * keeping its own width. For x = 390 and a 480-wide panel, the container is 870 wide.
	 */
	private void moveMenuTo(int x) {
		// De menu width zetten
		LinearLayout app_container = (LinearLayout) findViewById(R.id.app_container);
		FrameLayout.LayoutParams fparams = (FrameLayout.LayoutParams) app_container.getLayoutParams();
		fparams.width = app.getWidth() + x;
		app_container.setLayoutParams(fparams);
		
		
		// De spacer breedte zetten
		View spacer = findViewById(R.id.app_spacer);
		LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) spacer.getLayoutParams();
		params.width = x;
		spacer.setLayoutParams(params);
	}

	@Override
	public void onAnimationEnd(Animation animation) {
		if (close) {
			// After a navigation animation, the spacer goes back to 0 while fillAfter holds the
			// panel off-screen.
			moveMenuTo(0);
		} else {
			Debug.print("Animation", "onAnimationEnd (Activity)");
			
			noMenuToggle = false;
			
			int x = 0;
			
			if (menuOut) {
				// menuOut was already flipped in onAnimationStart, so it holds the target state
				// here.
				x = app.getWidth() - correctPixels(MENU_WIDTH);
			}
			
			moveMenuTo(x);
			
			// Puts the overlay above the panel so it receives the next touches.
			contentBlockButton.bringToFront();
		}
	}

	@Override
	public void onAnimationRepeat(Animation animation) { }

	/**
	 * Flips menuOut as the animation begins, unless a snap-back set noMenuToggle.
	 */
	@Override
	public void onAnimationStart(Animation animation) {
		if (!noMenuToggle) {
			menuOut = !menuOut;
		}
	}
	
	/**
	 * Title of the page last drawn by redrawIndicators, or null before any pager is enabled.
	 */
	protected String getCurrentPagerTitle() {
		return currentPagerTitle;
	}
	
	protected void enablePagerIndicator(final ViewPager pager, String[] titles) {
		enablePagerIndicator(pager, titles, null);
	}
	
	protected void setPagerIndicatorTitles(String[] titles) {
		pagerTitles = titles;
	}
	
	/**
	 * Replaces the pager's page-change listener with one that redraws the dots and then forwards
	 * all three callbacks to customCallback, so other page listeners must be passed in as
	 * customCallback.
	 */
	protected void enablePagerIndicator(final ViewPager pager, String[] titles, final ViewPager.OnPageChangeListener customCallback) {
		findViewById(R.id.viewpager_status).setVisibility(View.VISIBLE);
		
		setPagerIndicatorTitles(titles);

		redrawIndicators(pager, pager.getCurrentItem());
		
		pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

			@Override
			public void onPageSelected(int index) {
				redrawIndicators(pager, index);
				
				if (customCallback != null) customCallback.onPageSelected(index);
			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
				if (customCallback != null) customCallback.onPageScrolled(position, positionOffset, positionOffsetPixels);
			}

			@Override
			public void onPageScrollStateChanged(int state) {
				if (customCallback != null) customCallback.onPageScrollStateChanged(state);
			}
			
		});		
		
	}
	
	/**
	 * Rebuilds one dot per adapter page, white for index and grey for the rest, so the pager must
	 * have its adapter set. The title only changes when index is inside pagerTitles: with three
	 * titles and four pages, page 3 keeps the previous title.
	 */
	private void redrawIndicators(ViewPager pager, int index) {
		if (pagerTitles != null && index < pagerTitles.length) {
			currentPagerTitle = pagerTitles[index];
		}
		
		
		LinearLayout indicatorContainer = (LinearLayout) findViewById(R.id.indicator_container);
		indicatorContainer.removeAllViewsInLayout();

		if (currentPagerTitle != null) {
			TextView titleView = (TextView) findViewById(R.id.indicator_title);
			titleView.setText(currentPagerTitle);
		}
		
		int numItems = pager.getAdapter().getCount();
		
		for (int i = 0; i < numItems; ++i) {
			ImageView view = new ImageView(this);
			
			if (i == index) {
				view.setImageResource(R.drawable.dot_white);
			} else {
				view.setImageResource(R.drawable.dot_grey);
			}
			
			view.setPadding(Utils.getPixels(this, 2), 0, Utils.getPixels(this, 2), 0);

			indicatorContainer.addView(view);
		}
	}
	
	protected void disablePagerIndicator() {
		// GONE removes the indicator's space from the layout as well as hiding it.
		findViewById(R.id.viewpager_status).setVisibility(View.GONE);
	}
	
	protected void setActionBarIconResource(int resourceId) {
		actionBarIcon.setImageResource(resourceId);
	}
	
	protected void setActionBarIconDrawable(Drawable icon) {
		actionBarIcon.setImageDrawable(icon);
	}
	
	
	/**
	 * Receives billing callbacks through the Handler given at construction; registered in
	 * initPurchases and unregistered in onDestroy.
	 */
	private class VIPurchaseObserver extends PurchaseObserver {
		public VIPurchaseObserver(Handler handler) {
			super(MainSlideActivity.this, handler);
		}

		@Override
		public void onBillingSupported(boolean supported) {
			
		}

		@Override
		public void onPurchaseStateChange(Consts.PurchaseState purchaseState, String itemId,
				int quantity, long purchaseTime, String developerPayload) {
			Debug.print("onPurchaseStateChange() itemId: " + itemId + " " + purchaseState);
			
			// Any purchased item triggers the completion broadcast below; only the subscription
			// item also changes notification settings.
			if (purchaseState == Consts.PurchaseState.PURCHASED) {
				if (itemId.equals("vi_plus_2012_2013")) {
					SharedPreferences prefs = Settings.getInstance(MainSlideActivity.this).getPrefs();
					SharedPreferences.Editor editor = prefs.edit();
					
					// Each notification flag is set to true only when absent, so a choice the user
					// already made is kept.
					if (!prefs.contains("globalNotifications")) {
						editor.putBoolean("globalNotifications", true);
					}

					if (!prefs.contains("newsNotifications")) {
						editor.putBoolean("newsNotifications", true);
					}

					editor.commit();

					// The committed preferences are then sent to the alert server.
					C2DMHelper.sendAlertSettingsToServer(MainSlideActivity.this);
				}
				
				Intent broadcastIntent = new Intent("nl.vi.BC_NOTIFY_PURCHASE_COMPLETE");
				sendBroadcast(broadcastIntent);
			}
		}

		@Override
		public void onRequestPurchaseResponse(BillingService.RequestPurchase request,
				Consts.ResponseCode responseCode) {
			Debug.print(request.mProductId + ": " + responseCode);
        	
        	// Only a successful request shows a message to the user; cancellations and failures
        	// are only logged.
        	if (responseCode == Consts.ResponseCode.RESULT_OK) {
        		Utils.alert(MainSlideActivity.this, getString(R.string.purchase_success));
        		Debug.print("purchase was successfully sent to server");
        	} else if (responseCode == Consts.ResponseCode.RESULT_USER_CANCELED) {
        		Debug.print("user canceled purchase");
        	} else {
        		Debug.print("purchase failed");
        	}
		}

		@Override
		public void onRestoreTransactionsResponse(BillingService.RestoreTransactions request,
				Consts.ResponseCode responseCode) {
			if (responseCode == Consts.ResponseCode.RESULT_OK) {
                Debug.print("completed RestoreTransactions request");
                // Update the shared preferences so that we don't perform
                // a RestoreTransactions again.
                SharedPreferences prefs = MainSlideActivity.this.getSharedPreferences("billing", Context.MODE_PRIVATE);
                SharedPreferences.Editor edit = prefs.edit();
                edit.putBoolean("purchase_db_init", true);
                edit.commit();
            } else {
                Debug.print("RestoreTransactions error: " + responseCode);
            }
		}
	}
	
	private void initPurchases() {
		// new Handler() binds to the thread running onCreate, so observer callbacks are posted to
		// the main thread.
		purchaseObserver = new VIPurchaseObserver(new Handler());
		ResponseHandler.register(purchaseObserver);
	}
}
