/*
 * Shows a preview of one upcoming match: the header, a home/away/draw vote with animated
 * percentage bars, injured, warned and suspended players for both teams, and earlier head-to-head
 * results. onCreate registers a broadcast receiver and then starts background services for
 * injuries (once per team), head-to-head stats, suspensions, suspension warnings and current
 * votes. The receiver stores each result in the fragment's maps and redraws the matching section.
 * The redraw methods do nothing while no view exists, and onViewCreated draws whatever has already
 * arrived. A second receiver, registered only between onResume and onPause, updates the header
 * with live match details.
 */
package nl.vi.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Typeface;
import android.os.AsyncTask;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import com.flurry.android.FlurryAgent;
import com.koushikdutta.urlimageviewhelper.UrlImageViewHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

import nl.vi.R;
import nl.vi.activity.PlayerPassportActivity;
import nl.vi.interfaces.OnLiveMatchDetailsReceiver;
import nl.vi.model.Head2Head;
import nl.vi.model.Match;
import nl.vi.model.Person;
import nl.vi.model.Team;
import nl.vi.model.Votes;
import nl.vi.receivers.LiveMatchDetailsReceiver;
import nl.vi.service.FetchHead2HeadStatsService;
import nl.vi.service.FetchInjuriesService;
import nl.vi.service.FetchSuspensionsService;
import nl.vi.service.VoteService;
import nl.vi.util.Debug;
import nl.vi.util.MatchHeaderFormatter;
import nl.vi.view.PlayerPhotoView;
import nl.vi.util.LocalServer;

/**
 * Needs a non-null match before onCreate runs, either from the one-argument constructor or from
 * the saved instance state, because onCreate reads its ids right away.
 */
public class MatchPreviewFragment extends Fragment implements View.OnClickListener, OnLiveMatchDetailsReceiver {

    private Match match;
    /**
     * Injured players keyed by team id, filled with one entry per team as each injuries broadcast
     * arrives.
     */
    private HashMap<Integer, ArrayList<Person>> injuries = new HashMap<Integer, ArrayList<Person>>();
    /**
     * Suspension warnings keyed by team id; the map is replaced as a whole when the warnings
     * broadcast arrives.
     */
    private HashMap<Integer, Team> warnings = new HashMap<Integer, Team>();
    /**
     * Suspensions keyed by team id; like warnings, the map is replaced as a whole on each
     * successful broadcast.
     */
    private HashMap<Integer, Team> suspensions = new HashMap<Integer, Team>();
    /**
     * Created in onCreate for this match's id and registered only while the fragment is resumed.
     */
    private LiveMatchDetailsReceiver liveReceiver;

    // ------------------------------------------------------------------------
    // Constructors
    // ------------------------------------------------------------------------

    /**
     * Empty constructor as per the Fragment documentation
     */
    public MatchPreviewFragment() {
    }

    /**
     * Constructor that sets the match to preview
     */
    public MatchPreviewFragment(Match match) {
        this.match = match;
    }

    // ------------------------------------------------------------------------
    // Fragment lifecycle
    // ------------------------------------------------------------------------

    @Override
    public void onCreate(final Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // After recreation the no-argument constructor leaves match null, so it must be restored
        // here before any of the service requests below read its ids.
        if (savedInstanceState != null) {
            match = (Match) savedInstanceState.getSerializable("match");
        }

        // Register receiver for injuries, head to head, suspensions and votes
        IntentFilter filter = new IntentFilter("nl.vi.BC_LOADING_STOP_INJURIES");
        filter.addAction("nl.vi.BC_UNABLE_TO_CONNECT_INJURIES");
        filter.addAction("nl.vi.BC_LOADING_STOP_HEAD2HEAD");
        filter.addAction("nl.vi.BC_UNABLE_TO_CONNECT_HEAD2HEAD");
        filter.addAction("nl.vi.BC_LOADING_STOP_SUSPENSIONS");
        filter.addAction("nl.vi.BC_UNABLE_TO_CONNECT_SUSPENSIONS");
        filter.addAction("nl.vi.BC_LOADING_STOP_VOTES");
        filter.addAction("nl.vi.BC_UNABLE_TO_CONNECT_VOTES");
        // The receiver is registered before the services are started so that no finished-loading
        // broadcast can arrive while nothing is listening; it stays registered until onDestroy.
        getActivity().registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);

        // Injuries are requested once per team with the same action, so two injuries broadcasts
        // arrive, each carrying its own team id.
        Intent intent = new Intent(getActivity(), FetchInjuriesService.class);
        intent.putExtra("type", "team");
        intent.putExtra("id", match.getTeamAid());
        getActivity().startService(intent);

        intent = new Intent(getActivity(), FetchInjuriesService.class);
        intent.putExtra("type", "team");
        intent.putExtra("id", match.getTeamBid());
        getActivity().startService(intent);

        intent = new Intent(getActivity(), FetchHead2HeadStatsService.class);
        intent.putExtra("team_a_id", match.getTeamAid());
        intent.putExtra("team_b_id", match.getTeamBid());
        getActivity().startService(intent);

        intent = new Intent(getActivity(), FetchSuspensionsService.class);
        intent.putExtra("match_id", match.getId());
        getActivity().startService(intent);

        // The same suspensions service is started a second time with the warnings flag; the
        // receiver tells the two results apart by that flag.
        intent = new Intent(getActivity(), FetchSuspensionsService.class);
        intent.putExtra("match_id", match.getId());
        intent.putExtra("suspension_warnings", true);
        getActivity().startService(intent);

        // Request current votes
        intent = new Intent(getActivity(), VoteService.class);
        intent.putExtra("match_id", match.getId());
        intent.putExtra("mode", "get_votes");
        getActivity().startService(intent);

        // Built with the match id and this fragment as callback; registration happens in onResume.
        liveReceiver = new LiveMatchDetailsReceiver(match.getId(), this);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written under the same key that onCreate reads back.
        outState.putSerializable("match", match);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {

        // The same match_preview layout also holds the vote rows, the three player lists and the
        // head-to-head list filled in by the methods below.
        View view = inflater.inflate(R.layout.match_preview, null);

        MatchHeaderFormatter.format(view, match);

        TextView header = ((TextView) view.findViewById(R.id.header_predict).findViewById(R.id.text));
        header.setText(R.string.predict);

        header = ((TextView) view.findViewById(R.id.header_injuries).findViewById(R.id.text));
        header.setText(R.string.player_injuries);

        header = ((TextView) view.findViewById(R.id.header_warnings).findViewById(R.id.text));
        header.setText(R.string.player_warnings);

        header = ((TextView) view.findViewById(R.id.header_suspensions).findViewById(R.id.text));
        header.setText(R.string.player_suspensions);

        // The tag on each vote button is the vote number that onClick stores and posts: 1 for the
        // home row, 2 for away, 3 for equal.
        View row = view.findViewById(R.id.predict_home);
        ImageView image = ((ImageView)row.findViewById(R.id.button));
        image.setTag((Integer)1);
        image.setOnClickListener(this);

        row = view.findViewById(R.id.predict_away);
        image = ((ImageView) row.findViewById(R.id.button));
        image.setTag((Integer)2);
        image.setOnClickListener(this);

        row = view.findViewById(R.id.predict_equal);
        image = ((ImageView)row.findViewById(R.id.button));
        image.setTag((Integer)3);
        image.setOnClickListener(this);

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Redraw data that was stored before this view existed
        if (!injuries.isEmpty()) {
            redrawInjuries();
        }
        if (!warnings.isEmpty()) {
            redrawWarnings();
        }
        if (!suspensions.isEmpty()) {
            redrawSuspensions();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        // Paired with the unregister in onPause, so live details reach the fragment only while it
        // is in the foreground.
        getActivity().registerReceiver(liveReceiver, new IntentFilter("nl.vi.BC_ACTION_LIVE_DETAILS_UPDATE"), Context.RECEIVER_NOT_EXPORTED);

        // For a live match, the same action the live receiver listens for is sent with an empty
        // match id list, to produce the initial view without waiting for another update.
        if (match.getStatus() == Match.Status.LIVE) {
            Debug.print("Sending live details update broadcast for initial view");
            getActivity().sendBroadcast(new Intent("nl.vi.BC_ACTION_LIVE_DETAILS_UPDATE").putIntegerArrayListExtra("match_ids", new ArrayList<Integer>()));
        }
    }

    @Override
    public void onPause() {
        getActivity().unregisterReceiver(liveReceiver);
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removes the receiver registered in onCreate, so results that arrive after destruction
        // are not handled.
        getActivity().unregisterReceiver(receiver);
    }

    @Override
    public void onClick(View v) {

        // A vote is accepted only when the match is not live, its kickoff time is not yet past,
        // and no vote is stored for it on this device.
        Date now = new Date();

        if (match.getStatus() == Match.Status.LIVE) {
            Toast.makeText(getActivity(), R.string.match_started, Toast.LENGTH_SHORT).show();
        }
        else if (now.after(match.getDatetime())) {
            Toast.makeText(getActivity(), R.string.match_already_played, Toast.LENGTH_SHORT).show();
        }
        else {

            SharedPreferences prefs = getActivity().getSharedPreferences("matches_votes", Context.MODE_PRIVATE);
            // Votes are kept in a private preferences file keyed by the match id as text; the
            // default 0 means no vote yet, because valid votes are 1 to 3.
            int vote = prefs.getInt(""+match.getId(), 0);

            if (vote > 0) {
                Toast.makeText(getActivity(), R.string.already_voted, Toast.LENGTH_SHORT).show();
            }
            else {

                // The tag set in onCreateView decides the vote, for example 2 when the away row's
                // button is tapped.
                vote = (Integer) v.getTag();

                SharedPreferences.Editor editor = prefs.edit();
                editor.putInt(""+match.getId(), vote);
                // The vote is saved locally before it is sent, so a second tap is refused even if
                // posting fails; commit writes synchronously.
                editor.commit();

                // Send vote to service
                Intent intent = new Intent(getActivity(), VoteService.class);
                intent.putExtra("mode", "post_vote");
                intent.putExtra("match_id", match.getId());
                intent.putExtra("vote", vote);
                getActivity().startService(intent);

                // Analytics parameters: match id, vote number, the two team names, and a text
                // label for the chosen outcome.
                HashMap<String, String> map = new HashMap<String, String>();
                map.put("id", ""+match.getId());
                map.put("number", ""+vote);
                map.put("wedstrijd", match.getTeamAname() + " - " + match.getTeamBname());

                String str = "";
                if (vote == 1) {
                    str = "Thuis";
                }
                else if (vote == 2) {
                    str = "Uit";
                }
                else if (vote == 3) {
                    str = "Gelijk";
                }

                map.put("stem", str);
                FlurryAgent.logEvent("Stem op wedstrijd", map);
            }
        }
    }

    /**
     * Called when the votes broadcast arrives; the three values are shown as percentages in the
     * home, away and equal rows.
     */
    private void populateVotes(Votes votes) {
        updateVote(R.id.predict_home, votes.getVote1());
        updateVote(R.id.predict_away, votes.getVote2());
        updateVote(R.id.predict_equal, votes.getVote3());
    }

    /**
     * Animates one vote row from 0 up to the given percentage; if no view exists yet, the value is
     * not shown.
     */
    private void updateVote(int view, int progress) {

        if (getView() != null) {

            View voteRow = getView().findViewById(view);

            ProgressBar progressBar = (ProgressBar)voteRow.findViewById(R.id.predict_progress);
            TextView percentage = (TextView)voteRow.findViewById(R.id.predict_percentage);

            // Animates the bar and percentage up to the given value
            AsyncTask async = new AsyncTask<Object, Integer, Void>() {
                private ProgressBar progressBar;
                private TextView percentage;
                private int progress;

                @Override
                protected Void doInBackground(Object... objects) {
                    progressBar = (ProgressBar)objects[0];
                    percentage = (TextView)objects[1];
                    progress = (Integer)objects[2];

                    // Publishes 0 up to progress−1 with a 10 ms pause each, so a value of 40 takes
                    // about 400 ms; a value of 0 or less skips the loop.
                    for (int i=0; i<progress; i++) {
                        publishProgress(i);
                        try {
                            Thread.sleep(10);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }

                    return null;
                }

                @Override
                protected void onProgressUpdate(Integer... values) {
                    // Skips updates that arrive before doInBackground has set the fields.
                    if (progressBar != null && percentage != null) {
                        progressBar.setProgress(values[0]);
                        percentage.setText(values[0]+"%");
                    }
                }

                @Override
                protected void onPostExecute(Void voids) {
                    // Sets the exact final value, since the loop never publishes the target
                    // itself; with 40 the bar ends at 40 and the text at "40%".
                    if (progressBar != null && percentage != null) {
                        progressBar.setProgress(progress);
                        percentage.setText(progress+"%");
                    }
                }
            };
            async.execute(progressBar, percentage, progress);
        }
    }

    // ------------------------------------------------------------------------
    // Broadcast receiver
    // ------------------------------------------------------------------------

    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {

            // Each action is checked in its own if-block, and each block acts only on its own
            // result.
            if ("nl.vi.BC_LOADING_STOP_INJURIES".equals(intent.getAction())) {
                // The team id from the broadcast is both the map key and the lookup key for that
                // team's cached injuries; a missing extra gives 0.
                injuries.put(intent.getIntExtra("id", 0), FetchInjuriesService.getInjuriesForTeam(intent.getIntExtra("id", 0)));
                redrawInjuries();
            }

            // Connection failures for injuries, head-to-head and votes only show a toast; earlier
            // data stays on screen.
            if ("nl.vi.BC_UNABLE_TO_CONNECT_INJURIES".equals(intent.getAction()) || "nl.vi.BC_UNABLE_TO_CONNECT_HEAD2HEAD".equals(intent.getAction()) || "nl.vi.BC_UNABLE_TO_CONNECT_VOTES".equals(intent.getAction())) {
                Toast.makeText(context, R.string.unable_to_connect, Toast.LENGTH_SHORT).show();
            }

            // On a suspensions failure the section is still redrawn from the current map, which
            // hides its header when no players are known.
            if ("nl.vi.BC_UNABLE_TO_CONNECT_SUSPENSIONS".equals(intent.getAction())) {
                if (intent.getBooleanExtra("suspension_warnings", false)) {
                    redrawWarnings();
                }
                else {
                    redrawSuspensions();
                }
            }

            if ("nl.vi.BC_LOADING_STOP_HEAD2HEAD".equals(intent.getAction())) {
                populateHead2Head();
            }

            if ("nl.vi.BC_LOADING_STOP_SUSPENSIONS".equals(intent.getAction())) {
                if (intent.getBooleanExtra("suspension_warnings", false)) {
                    // Uses the match id the broadcast carries, not the fragment's own, to fetch
                    // the stored result.
                    warnings = FetchSuspensionsService.getSuspensionWarnings(intent.getIntExtra("match_id", 0));
                    redrawWarnings();
                }
                else {
                    suspensions = FetchSuspensionsService.getSuspensions(intent.getIntExtra("match_id", 0));
                    redrawSuspensions();
                }
            }

            if ("nl.vi.BC_LOADING_STOP_VOTES".equals(intent.getAction())) {
                // The votes object is read from the "vote" extra and its three values are passed
                // on to the vote rows.
                Votes votes = (Votes)intent.getSerializableExtra("vote");
                populateVotes(votes);
            }
        }
    };

    /**
     * Rebuilds the warnings list for team A and then team B, and shows its header only when at
     * least one player is listed.
     */
    private void redrawWarnings() {

        if (getView() != null) {

            LinearLayout playerStatus = (LinearLayout)getView().findViewById(R.id.list_warnings);

            // Remove all current loaded view
            playerStatus.removeAllViews();

            int count = 0;
            // A team with no entry in the map is skipped and adds nothing to the count.
            if (warnings.get(match.getTeamAid()) != null) {
                count += addPlayerList(warnings.get(match.getTeamAid()).getPersons(), playerStatus, match.getTeamAname(), match.getTeamAid());
            }

            if (warnings.get(match.getTeamBid()) != null) {
                count += addPlayerList(warnings.get(match.getTeamBid()).getPersons(), playerStatus, match.getTeamBname(), match.getTeamBid());
            }

            // Hide warnings header when no warnings present
            if (count == 0) {
                getView().findViewById(R.id.header_warnings).setVisibility(View.GONE);
            }
            else {
                getView().findViewById(R.id.header_warnings).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Same steps as redrawWarnings, applied to the suspensions map, list and header.
     */
    private void redrawSuspensions() {

        if (getView() != null) {

            LinearLayout playerStatus = (LinearLayout)getView().findViewById(R.id.list_suspensions);

            // Remove all current loaded view
            playerStatus.removeAllViews();

            int count = 0;
            if (suspensions.get(match.getTeamAid()) != null) {
                count += addPlayerList(suspensions.get(match.getTeamAid()).getPersons(), playerStatus, match.getTeamAname(), match.getTeamAid());
            }

            if (suspensions.get(match.getTeamBid()) != null) {
                count += addPlayerList(suspensions.get(match.getTeamBid()).getPersons(), playerStatus, match.getTeamBname(), match.getTeamBid());
            }

            // Hide suspensions header when no suspensions present
            if (count == 0) {
                getView().findViewById(R.id.header_suspensions).setVisibility(View.GONE);
            }
            else {
                getView().findViewById(R.id.header_suspensions).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Called once per injuries broadcast; each call rebuilds both teams' rows, so after the first
     * broadcast only that team is shown and after the second both are.
     */
    private void redrawInjuries() {

        if (getView() != null) {

            LinearLayout playerStatus = (LinearLayout)getView().findViewById(R.id.list_injuries);

            // Remove all current loaded view
            playerStatus.removeAllViews();

            // Populate list with data
            int count = 0;
            // A team whose injuries have not arrived yet gives null here, which addPlayerList
            // counts as 0.
            count += addPlayerList(injuries.get(match.getTeamAid()), playerStatus, match.getTeamAname(), match.getTeamAid());
            count += addPlayerList(injuries.get(match.getTeamBid()), playerStatus, match.getTeamBname(), match.getTeamBid());

            // Hide injuries header when no injuries present
            if (count == 0) {
                getView().findViewById(R.id.header_injuries).setVisibility(View.GONE);
            }
            else {
                getView().findViewById(R.id.header_injuries).setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Adds one clickable row per person to playerStatus and returns how many were added; a null
     * list adds nothing and returns 0. The name is shown as each row's country text, and the id
     * selects the flag image.
     */
    private int addPlayerList(final ArrayList<Person> injuries, LinearLayout playerStatus, String name, int id) {

        int count = 0;
        if (injuries != null) {

            for (final Person p : injuries) {

                View row = LayoutInflater.from(getActivity()).inflate(R.layout.player_injuries, null);

                PlayerPhotoView playerImage = (PlayerPhotoView)row.findViewById(R.id.player_image);
                // Player photos are fetched by person id and cached for 24 hours (24·60·60·1000 =
                // 86,400,000 ms), with a placeholder until they load.
                UrlImageViewHelper.setUrlDrawable(playerImage, LocalServer.url(String.format("http://www.football-news.example/files/GSM/players/200x300/%d.jpg", p.getId())), R.drawable.player_placeholder_small, 24 * 60 * 60 * 1000);

                TextView playerName = (TextView)row.findViewById(R.id.player_name);
                playerName.setText(p.getName());

                TextView country = (TextView)row.findViewById(R.id.country);
                country.setText(name);

                ImageView flagImage = (ImageView)row.findViewById(R.id.country_flag);
                // The flag is fetched by team id rather than person id and cached for seven days
                // (604,800,000 ms, which still fits in an int).
                UrlImageViewHelper.setUrlDrawable(flagImage, LocalServer.url(String.format("http://cache.images.globalsportsmedia.com/soccer/teams/150x150/%d.png", id)), R.drawable.shirt_thuis, 7 * 24 * 60 * 60 * 1000);

                // The person is captured by the listener, so each row opens the passport for its
                // own player id and name.
                row.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), PlayerPassportActivity.class);
                        intent.putExtra("id", p.getId());
                        intent.putExtra("name", p.getName());
                        startActivity(intent);
                    }
                });

                playerStatus.addView(row);
            }
            // The count is the list size and matches the number of rows added in the loop above.
            count = injuries.size();
        }

        return count;
    }

    /**
     * Runs when the head-to-head broadcast arrives and needs an activity, a view and a match; if
     * the cached stats for this team pair are null, nothing is drawn.
     */
    private void populateHead2Head() {

        if (getActivity() != null && getView() != null && this.match != null) {

            Head2Head h2h = FetchHead2HeadStatsService.getHead2HeadForTeams(match.getTeamAid(), match.getTeamBid());
            if (h2h != null) {

                LayoutInflater inflater = LayoutInflater.from(getActivity());
                // Formats dates as a two-digit day, an abbreviated month name and a four-digit
                // year in the default locale.
                SimpleDateFormat shortFormat = new SimpleDateFormat("dd MMM yyyy");
                LinearLayout head2headView = (LinearLayout)getView().findViewById(R.id.list_head_to_head);

                // Inside this loop, match is the earlier head-to-head game and hides the
                // fragment's own match field.
                for (Match match : h2h.getMatches()) {

                    View row = inflater.inflate(R.layout.head2head_row, null);

                    TextView teamA = (TextView)row.findViewById(R.id.clubA);
                    teamA.setText(""+match.getTeamAname());
                    // Only the winning side is shown in bold; on a draw, for example 1 - 1,
                    // neither side is bold.
                    if (match.getTeamAscore() > match.getTeamBscore()) {
                        teamA.setTypeface(Typeface.DEFAULT_BOLD);
                    }

                    TextView date = (TextView)row.findViewById(R.id.match_date);
                    date.setText(shortFormat.format(match.getDatetime()));

                    TextView score = (TextView)row.findViewById(R.id.match_score);
                    score.setText(match.getTeamAscore()+" - "+match.getTeamBscore());

                    TextView teamB = (TextView)row.findViewById(R.id.clubB);
                    teamB.setText(""+match.getTeamBname());
                    if (match.getTeamAscore() < match.getTeamBscore()) {
                        teamB.setTypeface(Typeface.DEFAULT_BOLD);
                    }

                    // Rows are added after whatever the list already holds.
                    head2headView.addView(row);
                }

                View title = getView().findViewById(R.id.head_to_head_title);
                // The title is hidden when the stats contain no earlier matches.
                if (h2h.getMatches().size() == 0) {
                    title.setVisibility(View.GONE);
                }
                else {
                    title.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    @Override
    public void onReceiveLiveMatchDetails(Match m) {
        Debug.print("onReceiveLiveMatchDetails@MatchPreviewFragment");
        if (m != null) {
            // Only the header views are refreshed with the new data; the fragment's match field
            // keeps its earlier value, and null updates are ignored.
            MatchHeaderFormatter.format(getView(), m);
        }
    }
}
