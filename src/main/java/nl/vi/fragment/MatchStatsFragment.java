/*
 * Shows the statistics of one match. On creation it registers for the statistics-service
 * broadcasts and starts FetchMatchStatisticsService for the match id. While resumed it also
 * listens for live header updates and, up to three hours after the match's start time, restarts
 * the service on a timer. When a load-finished broadcast for this match arrives, it reads the
 * cached MatchStats from the service and rebuilds the stat rows. It shows the no-content view
 * instead when both possession values are zero or the connection failed. The match field must be
 * set, by the one-argument constructor or the saved state, before onCreate runs, because onCreate
 * dereferences it.
 */
package nl.vi.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import java.util.Timer;
import java.util.TimerTask;

import nl.vi.R;
import nl.vi.interfaces.OnLiveMatchDetailsReceiver;
import nl.vi.model.Match;
import nl.vi.model.MatchStats;
import nl.vi.receivers.LiveMatchDetailsReceiver;
import nl.vi.service.FetchMatchStatisticsService;
import nl.vi.util.Debug;
import nl.vi.util.MatchHeaderFormatter;
import nl.vi.view.StatsWidget;

public class MatchStatsFragment extends Fragment implements OnLiveMatchDetailsReceiver {

    /**
     * The match being shown. It is saved under "match" in onSaveInstanceState and read back in
     * onCreate, and its id filters incoming broadcasts and service starts.
     */
    private Match match;
    /**
     * Daemon timer created on every resume and cancelled in onPause. A cancelled Timer accepts no
     * new tasks, so each resume needs a fresh one.
     */
    private Timer timer;
    /**
     * Built once in onCreate for this match id, but registered only between onResume and onPause.
     */
    private LiveMatchDetailsReceiver liveReceiver;

    public MatchStatsFragment() {
    }

    /**
     * On first creation this is how the match arrives; an instance recreated through the
     * no-argument constructor gets it from the saved bundle in onCreate instead.
     */
    public MatchStatsFragment( Match match) {
        this.match = match;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // After recreation the bundle written by onSaveInstanceState supplies the match.
        if (savedInstanceState != null) {
            match = (Match) savedInstanceState.getSerializable("match");
        }

        IntentFilter filter = new IntentFilter("nl.vi.BC_LOADING_STOP_MATCH_STATS");
        filter.addAction("nl.vi.BC_UNABLE_TO_CONNECT_MATCH_STATS");

        // Registered here and unregistered in onDestroy, so statistics broadcasts are handled even
        // while paused. The draw methods therefore check that a view exists.
        this.getActivity().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
        // Initial load. When onResume schedules the timer, its first run at delay 0 starts the
        // service again.
        Intent i = new Intent(this.getActivity(), FetchMatchStatisticsService.class);
        i.putExtra("match_id", match.getId());
        this.getActivity().startService(i);

        liveReceiver = new LiveMatchDetailsReceiver(match.getId(), this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Header updates only reach this fragment while it is resumed; onPause unregisters the
        // receiver.
        this.getActivity().registerReceiver(liveReceiver, new IntentFilter("nl.vi.BC_ACTION_LIVE_DETAILS_UPDATE"), Context.RECEIVER_NOT_EXPORTED);

        timer = new Timer(true);
        Debug.print("match: " + match.getDatetime().getTime());
        Debug.print("now: " + System.currentTimeMillis());
        // Keep refreshing until three hours after kick-off, every three minutes
        if(match.getDatetime().getTime() + 10800000L > System.currentTimeMillis()) {
            Debug.print("Keep updating stats");
            timer.schedule(new LoadStatsTask(), 0, 180000L);
        }
    }

    @Override
    public void onPause() {
        this.getActivity().unregisterReceiver(liveReceiver);
        // The timer is never null here, because onResume creates it even when nothing is
        // scheduled.
        timer.cancel();
        super.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("match", match);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreate.
        this.getActivity().unregisterReceiver(receiver);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without a parent, so the root's layout params from the XML are ignored. The
        // header shows the match as known at creation until live details replace it.
        View view = inflater.inflate(R.layout.match_statistics, null);
        MatchHeaderFormatter.format(view, match);
        return view;
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A load-finished broadcast counts only when its match_id extra equals this match's
            // id; a missing extra reads as 0. Zero possession for both teams is treated as
            // statistics not yet available.
            if (!"nl.vi.BC_UNABLE_TO_CONNECT_MATCH_STATS".equals(intent.getAction()) &&
                    intent.getIntExtra("match_id", 0) == match.getId()) {
                MatchStats stats = FetchMatchStatisticsService.getMatchStatistics(match.getId());
                if (stats.getPossesionTeamA() == 0 && stats.getPossesionTeamB() == 0) {
                    drawNoContent();
                } else {
                    drawStats(stats);
                }
            } else if ("nl.vi.BC_UNABLE_TO_CONNECT_MATCH_STATS".equals(intent.getAction())) {
                drawNoContent();
            }
        }
    };

    /**
     * Only makes the placeholder visible. Rows drawn by an earlier drawStats call are left in
     * place.
     */
    private void drawNoContent() {
        if (getView() != null) {
            getView().findViewById(R.id.no_content).setVisibility(View.VISIBLE);
        }
    }

    /**
     * Clears the container first, so repeated loads replace the rows instead of appending. Each
     * row is a StatsWidget with a label, both teams' numbers as text and the same numbers as
     * values. Possession text gets a percent sign, e.g. 55 becomes "55%". Nothing is drawn while
     * the view is absent.
     */
    private void drawStats(MatchStats stats) {
        if (getView() != null) {
            LinearLayout layout = (LinearLayout) getView().findViewById(R.id.stats);
            layout.removeAllViews();

            StatsWidget shotsWide = (StatsWidget) getActivity().getLayoutInflater().inflate(R.layout.stats_widget, null);
            shotsWide.setLabel("Schoten naast doel");

            shotsWide.setLeftLabel(stats.getShotsWideTeamA() + "");
            shotsWide.setValueLeft(stats.getShotsWideTeamA());
            shotsWide.setRightLabel(stats.getShotsWideTeamB() + "");
            shotsWide.setValueRight(stats.getShotsWideTeamB());

            layout.addView(shotsWide);

            StatsWidget shotsTarget = (StatsWidget) getActivity().getLayoutInflater().inflate(R.layout.stats_widget, null);
            shotsTarget.setLabel("Schoten op doel");

            shotsTarget.setLeftLabel(stats.getShotsTargetTeamA() + "");
            shotsTarget.setValueLeft(stats.getShotsTargetTeamA());
            shotsTarget.setRightLabel(stats.getShotsTargetTeamB() + "");
            shotsTarget.setValueRight(stats.getShotsTargetTeamB());

            layout.addView(shotsTarget);
            StatsWidget corners = (StatsWidget) getActivity().getLayoutInflater().inflate(R.layout.stats_widget, null);
            corners.setLabel("Hoekschoppen");

            corners.setLeftLabel(stats.getCornersTeamA() + "");
            corners.setValueLeft(stats.getCornersTeamA());
            corners.setRightLabel(stats.getCornersTeamB() + "");
            corners.setValueRight(stats.getCornersTeamB());

            layout.addView(corners);

            StatsWidget offside = (StatsWidget) getActivity().getLayoutInflater().inflate(R.layout.stats_widget, null);
            offside.setLabel("Buitenspel");

            offside.setLeftLabel(stats.getOffsidesTeamA() + "");
            offside.setValueLeft(stats.getOffsidesTeamA());
            offside.setRightLabel(stats.getOffsidesTeamB() + "");
            offside.setValueRight(stats.getOffsidesTeamB());

            layout.addView(offside);

            StatsWidget fouls = (StatsWidget) getActivity().getLayoutInflater().inflate(R.layout.stats_widget, null);
            fouls.setLabel("Overtredingen");

            fouls.setLeftLabel(stats.getFoulsTeamA() + "");
            fouls.setValueLeft(stats.getFoulsTeamA());
            fouls.setRightLabel(stats.getFoulsTeamB() + "");
            fouls.setValueRight(stats.getFoulsTeamB());

            layout.addView(fouls);

            StatsWidget possesion = (StatsWidget) getActivity().getLayoutInflater().inflate(R.layout.stats_widget, null);
            possesion.setLabel("Balbezit");

            possesion.setLeftLabel(stats.getPossesionTeamA() + "%");
            possesion.setValueLeft(stats.getPossesionTeamA());
            possesion.setRightLabel(stats.getPossesionTeamB() + "%");
            possesion.setValueRight(stats.getPossesionTeamB());

            layout.addView(possesion);
        }
    }



    /**
     * Runs on the timer's background thread and only starts the service. Results return through
     * the broadcast receiver.
     */
    private class LoadStatsTask extends TimerTask {



        @Override
        public void run() {
            Debug.print("Loading stats");
            Intent i = new Intent(getActivity(), FetchMatchStatisticsService.class);
            i.putExtra("match_id", match.getId());
            getActivity().startService(i);
        }
    }


    @Override
    public void onReceiveLiveMatchDetails(Match liveMatch) {
        Debug.print("onReceiveLiveMatchDetails@MatchStatsFragment");
        if(liveMatch != null) {
            MatchHeaderFormatter.format(getView(), liveMatch);
        }
    }
}
