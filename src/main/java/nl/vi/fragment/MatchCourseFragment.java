/*
 * Shows a match's event timeline and venue details in a fragment and keeps them current. On
 * creation it restores the match from saved state, registers a broadcast receiver and starts
 * FetchMatchDetailsService for the match id. When a broadcast for this match arrives, the match is
 * read back from the service and drawEvents rebuilds the event list. While the fragment is resumed
 * and the match is live, a daemon timer restarts the service every 30 seconds. A second receiver,
 * registered only between onResume and onPause, passes live updates to onReceiveLiveMatchDetails,
 * which refreshes only the header.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import nl.vi.R;
import nl.vi.interfaces.OnLiveMatchDetailsReceiver;
import nl.vi.model.Match;
import nl.vi.model.MatchDetails;
import nl.vi.receivers.LiveMatchDetailsReceiver;
import nl.vi.service.FetchMatchDetailsService;
import nl.vi.util.Debug;
import nl.vi.util.MatchHeaderFormatter;

public class MatchCourseFragment extends Fragment implements OnLiveMatchDetailsReceiver {

    /**
     * Interval in milliseconds between timer-driven detail fetches, which is 30 seconds.
     */
    private static final long LIVE_UPDATE_PERIOD = 30000;
    private Match match;
    /**
     * Set only in onResume for live matches. It is cancelled in both onResume and onPause, so an
     * older timer stops before a new one starts and none runs while paused.
     */
    private Timer timer;
    /**
     * Built once in onCreate for this match id, but registered only while the fragment is resumed.
     */
    private LiveMatchDetailsReceiver liveReceiver;

    public MatchCourseFragment() {
    }

    /**
     * Draws at once only when details already exist; drawEvents returns early while there is no
     * view yet.
     */
    public MatchCourseFragment(Match m) {
        this.match = m;
        if (m.getMatchDetails() != null) {
            drawEvents(match);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the match saved under the same "match" key that onSaveInstanceState writes.
        if (savedInstanceState != null) {
            match = (Match) savedInstanceState.getSerializable("match");
        }

        // Both the loading-stop and the unable-to-connect broadcasts lead to the same redraw in
        // receiver. This registration lasts until onDestroy.
        IntentFilter filter = new IntentFilter("nl.vi.BC_LOADING_STOP_MATCH_DETAILS");
        filter.addAction("nl.vi.BC_UNABLE_TO_CONNECT_MATCH_DETAILS");
        getActivity().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);

        // Requests a first fetch of details for this match; the result comes back through the
        // broadcasts registered above.
        Intent intent = new Intent(getActivity(), FetchMatchDetailsService.class);
        intent.putExtra("match_id", match.getId());
        getActivity().startService(intent);

        liveReceiver = new LiveMatchDetailsReceiver(match.getId(), this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putSerializable("match", match);
    }

    @Override
    public void onDestroy() {
        getActivity().unregisterReceiver(receiver);
        super.onDestroy();
    }

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            Debug.print("Course ", "receiving broadcast match:", intent.getIntExtra("match_id", 0));
            // A broadcast without match_id reads as 0. Only broadcasts carrying this match's id
            // trigger a redraw.
            if (intent.getIntExtra("match_id", 0) == match.getId()) {
                // The redraw uses the copy the service holds for this id; the match field itself
                // is not replaced.
                Match match = FetchMatchDetailsService.getMatchDetails(MatchCourseFragment.this.match.getId());
                drawEvents(match);
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.match_course, null);
        // Fills the header from the stored match; events are drawn later, once details arrive.
        MatchHeaderFormatter.format(view, match);
        return view;
    }

    private void drawEvents(Match match) {
        if (getView() == null) {return;}
        Debug.print("Course", "Drawing events");
        // Only live matches refresh the header here, because their header data can have changed
        // since onCreateView.
        if (match.getStatus() == Match.Status.LIVE) {
            MatchHeaderFormatter.format(getView(), match);
        }
        LinearLayout eventsLayout = (LinearLayout) getView().findViewById(R.id.match_events);
        // Clearing first makes each call a full rebuild, so repeated broadcasts replace rows
        // instead of appending duplicates.
        eventsLayout.removeAllViews();

        for (MatchDetails.Event event : match.getMatchDetails().getEvents()) {
            View row;

            int res;
            // Maps the event code to an icon. Any code not listed, including null, falls through
            // to icon_wissel.
            if ("G".equals(event.getCode()) || "PG".equals(event.getCode())) {
                res = R.drawable.icon_goal;
            } else if ("OG".equals(event.getCode())) {
                res = R.drawable.icon_own_goal;
            } else if ("PM".equals(event.getCode())) {
                res = R.drawable.icon_penalty_miss;
            } else if ("YC".equals(event.getCode())) {
                res = R.drawable.icon_geel;
            } else if ("RC".equals(event.getCode()) || "Y2C".equals(event.getCode())) {
                res = R.drawable.icon_rood;
            } else if ("SI".equals(event.getCode())) {
                res = R.drawable.icon_wissel_in;
            } else if ("SO".equals(event.getCode())) {
                res = R.drawable.icon_wissel_uit;
            } else {
                res = R.drawable.icon_wissel;
            }

            // Events of team A fill the left columns and all others the right. For example, a team
            // A event at minute 23 puts the person in text_left and 23' in time_left.
            if (event.getTeamId() == match.getTeamAid()) {
                row = getRowView(event.getPerson(), event.getMinute() + "\'", res, null, null);
            } else {
                row = getRowView(null, null, res, event.getMinute() + "\'", event.getPerson());
            }
            eventsLayout.addView(row);
        }

        // A divider image separates the event rows from the venue rows that follow.
        ImageView line = new ImageView(getActivity());
        line.setImageResource(R.drawable.icon_line);
        eventsLayout.addView(line);

        // Each venue row is added only when its value is non-null, with the label on the left and
        // the value on the right.
        MatchDetails details = match.getMatchDetails();
        if (details.getStadium() != null) {
            eventsLayout.addView(getRowView("Stadion", null, R.drawable.icon_stadion, null, details.getStadium()));
        }
        if (details.getAttendance() != null) {
            eventsLayout.addView(getRowView("Bezoekers", null, R.drawable.icon_toeschouwer, null, details.getAttendance()));
        }
        if (details.getReferee() != null) {
            eventsLayout.addView(getRowView("Arbitrage", null, R.drawable.icon_referee, null, details.getReferee()));
        }
    }

    /**
     * Inflates one row and sets its four texts and its icon; null texts leave those views empty.
     */
    private View getRowView(String textLeft, String timeLeft, int iconRes, String timeRight, String textRight) {
        View row = getActivity().getLayoutInflater().inflate(R.layout.match_event_row, null);
        TextView textLeftView = (TextView) row.findViewById(R.id.text_left);
        TextView timeLeftView = (TextView) row.findViewById(R.id.time_left);
        TextView textRightView = (TextView) row.findViewById(R.id.text_right);
        TextView timeRightView = (TextView) row.findViewById(R.id.time_right);
        ImageView icon = (ImageView) row.findViewById(R.id.icon);

        textLeftView.setText(textLeft);
        timeLeftView.setText(timeLeft);
        icon.setImageResource(iconRes);
        timeRightView.setText(timeRight);
        textRightView.setText(textRight);

        return row;
    }

    @Override
    public void onResume() {
        if (timer != null) {
            timer.cancel();
        }

        // Timer(true) runs on a daemon thread. A delay of 0 fetches at once, then again every
        // LIVE_UPDATE_PERIOD.
        if (match.getStatus() == Match.Status.LIVE) {
            timer = new Timer(true);
            timer.schedule(new LoadMatchesTask(), 0, LIVE_UPDATE_PERIOD);
        }

        getActivity().registerReceiver(liveReceiver, new IntentFilter("nl.vi.BC_ACTION_LIVE_DETAILS_UPDATE"), Context.RECEIVER_NOT_EXPORTED);

        // Just after liveReceiver is registered, sends an update broadcast with an empty match_ids
        // list for the initial view.
        if (match.getStatus() == Match.Status.LIVE) {
            Debug.print("Sending live details update broadcast for initial view");
            getActivity().sendBroadcast(new Intent("nl.vi.BC_ACTION_LIVE_DETAILS_UPDATE").putIntegerArrayListExtra("match_ids", new ArrayList<Integer>()));
        }

        super.onResume();
    }

    @Override
    public void onPause() {
        if (timer != null) {
            timer.cancel();
        }

        // Pairs with the registration in onResume; unregistering a receiver that is not registered
        // throws, so the two calls must stay balanced.
        getActivity().unregisterReceiver(liveReceiver);

        super.onPause();
    }

    /**
     * Runs on the timer thread and only starts the service; drawing happens later in receiver, on
     * the main thread.
     */
    private class LoadMatchesTask extends TimerTask {
        @Override
        public void run() {
            Intent intent = new Intent(getActivity(), FetchMatchDetailsService.class);
            intent.putExtra("match_id", match.getId());
            getActivity().startService(intent);
        }
    }

    @Override
    public void onReceiveLiveMatchDetails(Match m) {
        Debug.print("onReceiveLiveMatchDetails@MatchCourseFragment");
        if (m != null) {
            MatchHeaderFormatter.format(getView(), m);
        }
    }
}
