/*
 * Lists matches from one of three sources: a club (its finished, live and scheduled matches
 * together), a competition filtered by status, or today's matches. The fragment does not fetch
 * itself. onResume starts FetchMatchesService or FetchTodaysMatchesService, and when a load stops
 * the receiver calls refreshData. refreshData copies the lists cached by those services' static
 * getters into the adapter. Live competition lists and club lists also restart FetchMatchesService
 * every 30 s while resumed. The fields that pick the source go into the saved state, so a
 * recreated fragment rebuilds the same list.
 */
package nl.vi.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.Timer;
import java.util.TimerTask;

import nl.vi.R;
import nl.vi.adapter.MatchAdapter;
import nl.vi.ads.AdLoader;
import nl.vi.interfaces.OnSelectMatchListener;
import nl.vi.model.Club;
import nl.vi.model.Competition;
import nl.vi.model.Match;
import nl.vi.service.FetchMatchesService;
import nl.vi.service.FetchTodaysMatchesService;
import nl.vi.util.Debug;
import nl.vi.util.Utils;
import nl.vi.view.AdView;

public class MatchesFragment extends ListFragment {
    /**
     * Interval in milliseconds (30 s) between service restarts for polled lists.
     */
    private static final long LIVE_UPDATE_PERIOD = 30000;

    /**
     * Competition id, club id or -100. It is also compared with the compid extra of incoming
     * broadcasts to decide whether to refresh.
     */
    private int competitionOrTeamId;
    /**
     * Stays null for club and today lists. For competitions it selects the cached list shown and
     * the page view logged.
     */
    private Match.Status matchStatus = null;
    private MatchAdapter adapter;
    private Timer timer;
    private String compType;
    /**
     * For competition lists only: shows matches newest first and drops those older than two
     * months.
     */
    private boolean reverse;
    private Club club;
    /**
     * Set after the first automatic scroll to the first unfinished match, so later refreshes leave
     * the scroll position alone.
     */
    private boolean hasScrolled = false;
    private MatchesBroadCastReceiver broadcastReceiver;

    public MatchesFragment() {}

    /**
     * For a club, compType "team" plus the club id form the key sent to the service.
     */
    public MatchesFragment(Club club) {
        this.club = club;
        compType = "team";
        competitionOrTeamId = club.getId();
    }

    public MatchesFragment(Match.Status matchStatus, int competitionId, String compType, boolean reverse){
        this.matchStatus = matchStatus;
        competitionOrTeamId = competitionId;
        this.compType = compType;
        this.reverse = reverse;
    }

    /**
     * Leaves compType and matchStatus null, which makes onResume start FetchTodaysMatchesService
     * instead.
     */
    public static MatchesFragment getTodayInstance() {
        MatchesFragment mf = new MatchesFragment();
        // -100 marks the "today" list
        mf.competitionOrTeamId = -100;
        return mf;
    }

    @Override
    public void onCreate(android.os.Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            club = (Club) savedInstanceState.getSerializable("club");
            compType = savedInstanceState.getString("compType");
            competitionOrTeamId = savedInstanceState.getInt("competitionOrTeamId");
            reverse = savedInstanceState.getBoolean("reverse");
            if (savedInstanceState.containsKey("matchStatus")) {
                // The status is stored by ordinal, so restoring depends on the enum keeping the
                // same constant order.
                this.matchStatus = Match.Status.values()[savedInstanceState.getInt("matchStatus")];
            }
        }
        HashMap<String, String> params = new HashMap<>();
        if (club != null) {
            params.put("Land naam", club.getFullName());
        }


        // Only competitions of type COMPETITION_TYPE[0] are logged by status. When compType
        // differs or is null, as for the today list, the page is logged as the club matches page.
        if (compType != null && compType.equals(Competition.COMPETITION_TYPE[0])) {
            if(matchStatus == Match.Status.LIVE) {
                Utils.pageView("Competitie detail - Live", params);
            } else if(matchStatus == Match.Status.FINISHED) {
                Utils.pageView("Competitie detail - Resultaten", params);
            } else if(matchStatus == Match.Status.SCHEDULED) {
                Utils.pageView("Competitie detail - Programma", params);
            }
        } else {
            Utils.pageView("Club detail - Wedstrijden", params);
        }


        // The second flag is false only for finished lists; the last is true when there is no
        // status (club and today lists). refreshData fills the adapter from data the service
        // already cached, so a previously loaded list appears before the new load completes.
        adapter = new MatchAdapter(getActivity(), matchStatus != Match.Status.FINISHED, competitionOrTeamId, matchStatus == null);
        refreshData(adapter, competitionOrTeamId, matchStatus);
        setListAdapter(adapter);
        // Registered here and unregistered in onDestroy, so broadcasts keep updating the adapter
        // while paused.
        registerReceivers();
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        LinearLayout view = (LinearLayout) super.onCreateView(inflater, container, savedInstanceState);
        AdView adView = new AdView(inflater.getContext());
        adView.setSpot(AdLoader.Spot.STATS);
        // Index 0 puts the ad above the list. The cast assumes the parent's view root is a
        // LinearLayout.
        view.addView(adView, 0);
        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
        getListView().setSelector(android.R.color.transparent);
        disablePaddingBottom();

        // The progress state is shown only when nothing is cached; the receiver calls
        // setListShown(true) once loading stops.
        if(adapter.getMatches().size()==0) {
            setListShown(false);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Intent intent;

        // Every resume starts a fresh load. The today service gets no extras.
        if(competitionOrTeamId == -100) {
            intent = new Intent(getActivity(), FetchTodaysMatchesService.class);
        } else {
            intent = new Intent(getActivity(), FetchMatchesService.class);
            intent.putExtra("compid", competitionOrTeamId);
            intent.putExtra("comptype", compType);
        }

        getActivity().startService(intent);
        // Cancels the timer from an earlier resume before possibly creating another, so at most
        // one repeating task exists.
        if(timer != null) {
            timer.cancel();
        }

        // Only live competition lists and club lists are polled. The first run has no delay, so
        // the service is started again right after the start above.
        if(matchStatus == Match.Status.LIVE || club != null) {
            timer = new Timer(true);
            timer.schedule(new LoadMatchesTask(), 0, LIVE_UPDATE_PERIOD);
        }
    }

    @Override
    public void onPause() {
        // The timer is null for lists that were never polled.
        if(timer != null) {
            timer.cancel();
        }
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(android.os.Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("club", club);
        outState.putString("compType", compType);
        outState.putInt("competitionOrTeamId", competitionOrTeamId);
        outState.putBoolean("reverse", reverse);
        if(matchStatus != null) {
            outState.putInt("matchStatus", matchStatus.ordinal());
        }
    }

    private void registerReceivers() {
        broadcastReceiver = new MatchesBroadCastReceiver();
        IntentFilter intentFilter = new IntentFilter("nl.vi.BC_LOADING_START_MATCHES");
        intentFilter.addAction("nl.vi.BC_LOADING_STOP_MATCHES");
        intentFilter.addAction("nl.vi.BC_UNABLE_TO_CONNECT_MATCHES");
        intentFilter.addAction("nl.vi.BC_LOADING_STOP_MATCHES_LIVE");
        intentFilter.addAction("nl.vi.BC_UNABLE_TO_CONNECT_MATCHES_LIVE");

        getActivity().registerReceiver(broadcastReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    }

    /**
     * For a club, the finished, live and scheduled lists are joined in that order, so the count of
     * finished matches is the index of the first unfinished one; with 12 finished matches the list
     * scrolls to position 12. For today's list the service supplies the completed count for the
     * same scroll. The scroll happens only once and only when the view exists. The parameters
     * shadow the fields of the same names.
     */
    public void refreshData(MatchAdapter adapter, int competitionOrTeamId, Match.Status matchStatus) {
        if(club != null) {
            ArrayList<Match> allTeamMatches = new ArrayList<Match>();
            ArrayList<Match> completedMatches = FetchMatchesService.getMatches(Match.Status.FINISHED, competitionOrTeamId, "team");
            allTeamMatches.addAll(completedMatches);
            allTeamMatches.addAll(FetchMatchesService.getMatches(Match.Status.LIVE, competitionOrTeamId, "team"));
            allTeamMatches.addAll(FetchMatchesService.getMatches(Match.Status.SCHEDULED, competitionOrTeamId, "team"));
            adapter.setMatches(allTeamMatches);
            if(getView() != null && !hasScrolled) {
                // smoothScrollToPositionFromTop needs API 11, so older devices jump with
                // setSelection. The 50 is the pixel offset from the top.
                if(Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                    getListView().smoothScrollToPositionFromTop(completedMatches.size(), 50);
                } else {
                    getListView().setSelection(completedMatches.size());
                }
                hasScrolled = true;
            }
        } else if(competitionOrTeamId == -100) {
            ArrayList<Match> matches = FetchTodaysMatchesService.getTodaysMatches();
            // A null result leaves the adapter's current matches in place.
            if(matches != null) {
                adapter.setMatches(matches);

                int numCompletedMatches = FetchTodaysMatchesService.getNumCompletedMatches();
                if(getView() != null && !hasScrolled) {
                    if(Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD_MR1) {
                        getListView().smoothScrollToPositionFromTop(numCompletedMatches, 50);
                    } else {
                        getListView().setSelection(numCompletedMatches);
                    }
                    hasScrolled = true;
                }
            }
        } else {
            ArrayList<Match> matches = FetchMatchesService.getMatches(matchStatus, competitionOrTeamId);
            if(reverse) {
                // Sorts a shallow copy, so the list cached in the service keeps its order.
                // reverseOrder requires Match to be Comparable at runtime.
                matches = (ArrayList<Match>) matches.clone();
                Collections.sort(matches, Collections.<Match>reverseOrder());
                // The cutoff is two calendar months before now, so a match 70 days old is dropped
                // and one 50 days old is kept.
                GregorianCalendar twoMonthsAgo = new GregorianCalendar();
                twoMonthsAgo.add(GregorianCalendar.MONTH, -2);
                ArrayList<Match> oldItems = new ArrayList<Match>();

                for(Match match : matches) {
                    if(match.getDatetime().before(twoMonthsAgo.getTime())) {
                        oldItems.add(match);
                    }
                }

                // Old matches are collected first and removed afterwards, because removing inside
                // the for-each loop would throw ConcurrentModificationException.
                matches.removeAll(oldItems);
            }
            adapter.setMatches(matches);
        }
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View v, int position, long id) {
        // Only view type 1 reacts to clicks. The hosting activity must implement
        // OnSelectMatchListener or the cast throws.
        if(adapter.getItemViewType(position) == 1) {
            ((OnSelectMatchListener) getActivity()).onSelectMatch(adapter.getItem(position));
        }
    }

    /**
     * Runs on the timer thread. It sends compType, which is "team" for clubs, along with the id.
     */
    private class LoadMatchesTask extends TimerTask {

        @Override
        public void run() {
            Intent i = new Intent(getActivity(), FetchMatchesService.class);
            i.putExtra("compid", competitionOrTeamId);
            i.putExtra("comptype", compType);
            getActivity().startService(i);
        }
    }

    private class MatchesBroadCastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Debug.print("RECEIVED BROADCAST:", intent.getAction());
            String action = intent.getAction();

            if(action.equals("nl.vi.BC_UNABLE_TO_CONNECT_MATCHES") || action.equals("nl.vi.BC_UNABLE_TO_CONNECT_MATCHES_LIVE")) {
                if(getActivity() != null) {
                    Toast.makeText(getActivity(), R.string.unable_to_connect, Toast.LENGTH_LONG).show();
                }
            }

            // Completions of the live load refresh only the today list, without any compid check.
            if(action.equals("nl.vi.BC_LOADING_STOP_MATCHES_LIVE") && competitionOrTeamId == -100) {
                refreshData(adapter, -100, null);
                if(getView() != null) {
                    setListShown(true);
                }
            }

            // A broadcast without compid reads as -1. Every fragment whose key equals the compid
            // refreshes, so the tabs of one competition all update on the same broadcast.
            int competitionId = intent.getIntExtra("compid", -1);
            if(competitionOrTeamId == competitionId)	{
                if(action.equals("nl.vi.BC_LOADING_STOP_MATCHES") ) {
                    refreshData(adapter, competitionOrTeamId, matchStatus);
                    if(getView() != null) {
                        setListShown(true);
                    }
                }
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerReceivers, called from onCreate.
        getActivity().unregisterReceiver(broadcastReceiver);
    }

    public boolean isToday() {
        return competitionOrTeamId == -100;
    }

}
