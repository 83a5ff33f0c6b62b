/*
 * Shows a loading dialog for a match id taken from the intent, makes sure that match's details are
 * cached, then hands over to MatchActivity. If FetchMatchDetailsService already holds the details,
 * the hand-off is immediate. Otherwise the service is started and the receiver waits for its
 * broadcast. A success broadcast for this id opens MatchActivity, any other broadcast closes this
 * screen, and a connection failure also shows a short toast. The receiver is registered before the
 * service is started, so the completion broadcast has a listener when it arrives.
 */
package nl.vi.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.Toast;

import nl.vi.R;
import nl.vi.model.Match;
import nl.vi.service.FetchMatchDetailsService;
import nl.vi.util.Debug;

/**
 * This class starts the match activity.
 */
public class MatchLoadActivity extends Activity {
    
    private int matchId = -1;
    private BroadcastReceiver receiver;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        setContentView(R.layout.notification_dialog);
        
        // -1 marks an intent without an id.
        matchId = getIntent().getIntExtra("match_id", -1);
        
        if (matchId == -1) {
            // we have nothing to do without id
            finish();
        }
        
        receiver = new BroadcastReceiver() {
            
            @Override
            public void onReceive(Context context, Intent intent) {
                
                // Success needs both the loading-stop action and this activity's id; a failure
                // broadcast or another match's success lands in the else branch and finishes.
                if ("nl.vi.BC_LOADING_STOP_MATCH_DETAILS".equals(intent.getAction())
                        && intent.getIntExtra("match_id", 0) == matchId) {
                    Debug.print("Loading match details success.");
                    startMatchActivity(matchId);
                } else {
                    // Another match was loaded somehow, so we just finish.
                    finish();
                }
                
                // Checked after the branch above, so a failure both finishes and shows the toast.
                if ("nl.vi.BC_UNABLE_TO_CONNECT_MATCH_DETAILS".equals(intent.getAction())) {
                    Debug.print("Loading details failed.");
                    Toast.makeText(context, "VI: Gegevens konden niet geladen worden.", Toast.LENGTH_SHORT).show();
                    finish();
                }
                
            }
        };
        
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("nl.vi.BC_LOADING_STOP_MATCH_DETAILS");
        intentFilter.addAction("nl.vi.BC_UNABLE_TO_CONNECT_MATCH_DETAILS");
        registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        
        Match match = FetchMatchDetailsService.getMatchDetails(matchId);
        
        if (match == null) {
            Debug.print("Starting service to get match details.");
            
            // Match is not loaded/cached so load from service.
            Intent intent = new Intent(this, FetchMatchDetailsService.class);
            intent.putExtra("match_id", matchId);
            startService(intent);
            
        } else {
            Debug.print("Details were still in cache.");
            startMatchActivity(matchId);
        }
    }
    
    /**
     * Starts the match activity, with already cached match details.
     * 
     * @param matchId id of the match to show
     */
    private void startMatchActivity(int matchId) {
        // Skips the hand-off once finishing has begun, for example after the no-id finish. All
        // extras of this intent are copied, so match_id and any alert type reach MatchActivity
        // along with the cached match.
        if (!this.isFinishing()) {
            Intent intent = new Intent(this, MatchActivity.class);
            intent.putExtras(this.getIntent());
            intent.putExtra("match", FetchMatchDetailsService.getMatchDetails(matchId));
            startActivity(intent);
            finish();
        }
    }
    
    @Override
    protected void onDestroy() {
        if (receiver != null)
            unregisterReceiver(receiver);
        super.onDestroy();
    }
    
}
