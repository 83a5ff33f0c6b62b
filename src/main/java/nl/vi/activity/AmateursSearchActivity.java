/*
 * Shows an ad first, then switches to a tabbed amateur search once 3000 ms pass or the ad reports
 * a skip. The timer is cancelled in onPause and re-posted in onResume until the ad is gone. After
 * that, the tabs swap between the favourites index, team search and competition search, and the
 * index's search callbacks route through tabClick. Picking a team pushes a competition list for
 * that club. Picking a club-in-competition or a competition opens AmateursDetailsActivity with a
 * "club" or "competition" extra.
 */
package nl.vi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import nl.vi.R;
import nl.vi.fragment.HummelAdFragment;
import nl.vi.fragment.SearchCompetitionFragment;
import nl.vi.fragment.SearchIndexFragment;
import nl.vi.fragment.SearchTeamFragment;
import nl.vi.model.Season;
import nl.vi.model.SeasonClub;

public class AmateursSearchActivity extends MainSlideActivity implements SearchIndexFragment.OnSearch,
      SearchTeamFragment.OnSelectTeam, SearchCompetitionFragment.OnSelectClubAndCompetition,
      MainSlideActivity.OnTabChangeListener, HummelAdFragment.OnSkipAd {
   /**
    * Tab ids, used both when adding the tab buttons and when comparing in onTabChange.
    */
   private static int FAVORITES_TAB = 0;
   private static int CLUB_TAB = 1;
   private static int COMPETITION_TAB = 2;

   private View clubButton;
   private View competitionButton;

   /**
    * Starts at FAVORITES_TAB, the tab added with true, so a click on it before any other tab
    * changes nothing.
    */
   private int currentTab = 0;
   /**
    * Lets the timer and the ad's own skip callback both call skipAd, while the switch to the
    * search tabs happens only once.
    */
   private boolean adSkipped = false;

   private Handler handler;
   private Runnable skipAdTimer;

   private SearchIndexFragment searchIndex;
   private SearchTeamFragment teamFragment;
   private SearchCompetitionFragment competitionFragment;

   @Override
   public void onCreate(Bundle savedInstanceState) {
      super.onCreate(savedInstanceState);

      addTabButton(FAVORITES_TAB, "Favorieten", true);
      clubButton = addTabButton(CLUB_TAB, "Zoek een team");
      competitionButton = addTabButton(COMPETITION_TAB, "Zoek een klasse");

      searchIndex = new SearchIndexFragment();
      teamFragment = new SearchTeamFragment();
      competitionFragment = new SearchCompetitionFragment(SearchCompetitionFragment.Level.REGION,
            null);

      HummelAdFragment ad = new HummelAdFragment();
      FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
      transaction.replace(R.id.main_content, ad);
      transaction.commit();

      // Show the ad for a few seconds before switching to the search tabs
      handler = new Handler();
      skipAdTimer = new Runnable() {
         @Override
         public void run() {
            skipAd();
         }
      };
      handler.postDelayed(skipAdTimer, 3000);
   }

   @Override
   public void onResume() {
      super.onResume();
      if (!adSkipped) {
         // Removing first keeps a single pending runnable, so each resume restarts the full 3000
         // ms countdown instead of stacking a second one.
         handler.removeCallbacks(skipAdTimer);
         handler.postDelayed(skipAdTimer, 3000);
      }
   }

   @Override
   public void onPause() {
      // Stops the timer so skipAd cannot run and commit a fragment change while the activity is
      // paused.
      handler.removeCallbacks(skipAdTimer);
      super.onPause();
   }

   @Override
   public void skipAd() {
      if (!adSkipped) {
         // The tab listener is registered only here, once the ad has been replaced.
         enableTabInterface(this);
         FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
         transaction.replace(R.id.main_content, searchIndex);
         transaction.commit();
         adSkipped = true;
      }
   }

   @Override
   public void onTabChange(int tabId, View button) {
      // A click on the tab already showing is ignored, so no fragment is replaced needlessly.
      if (currentTab != tabId) {
         FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

         if (tabId == FAVORITES_TAB) {
            transaction.replace(R.id.main_content, searchIndex);
         } else if (tabId == CLUB_TAB) {
            transaction.replace(R.id.main_content, teamFragment);
         } else if (tabId == COMPETITION_TAB) {
            transaction.replace(R.id.main_content, competitionFragment);
         }

         transaction.commit();
         currentTab = tabId;
      }
   }

   @Override
   public void onSearchCompetition() {
      // Goes through tabClick with the stored button rather than replacing the fragment directly.
      tabClick(competitionButton);
   }

   @Override
   public void onSearchTeam() {
      tabClick(clubButton);
   }

   @Override
   public void onSelectTeam(SeasonClub club) {
      FragmentTransaction t = getSupportFragmentManager().beginTransaction();
      SearchCompetitionFragment fragment = new SearchCompetitionFragment();
      t.replace(R.id.main_content, fragment);
      // Pushed on the back stack so Back returns to the team search.
      t.addToBackStack(null);
      t.commit();
      // The new fragment gets this activity and the chosen club only after the transaction has
      // been committed.
      fragment.setupList(this, club);
   }

   @Override
   public void onSelectClubAndCompetition(SeasonClub club) {
      // Only the "club" extra is set, which selects the club branch of AmateursDetailsActivity.
      Intent intent = new Intent(this, AmateursDetailsActivity.class);
      intent.putExtra("club", club);
      startActivity(intent);
   }

   @Override
   public void onSelectCompetition(Season competition) {
      Intent intent = new Intent(this, AmateursDetailsActivity.class);
      intent.putExtra("competition", competition);
      startActivity(intent);
   }

}
