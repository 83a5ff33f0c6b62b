/*
 * Shows the transfers list only when the "vi_plus_2012_2013" purchase is recorded, and otherwise
 * shows VIPlusFragment. A receiver listens for the purchase-complete broadcast for the whole life
 * of the activity and swaps the list in once the purchase is confirmed. Tapping a transfer opens
 * PlayerPassportActivity for that person.
 */
package nl.vi.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.widget.ImageView;

import nl.vi.R;
import nl.vi.fragment.TransfersListFragment;
import nl.vi.fragment.VIPlusFragment;
import nl.vi.model.Transfer;
import nl.vi.service.FetchTransfersService;
import nl.vi.share.ITransfersActivity;
import nl.vi.util.Utils;

public class TransfersActivity extends MainSlideActivity implements ITransfersActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ImageView icon = (ImageView) findViewById(R.id.action_bar_icon);
        icon.setImageResource(R.drawable.icon_transfers);

        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (Utils.hasPurchased(this, "vi_plus_2012_2013")) {
            transaction.replace(R.id.main_content, new TransfersListFragment(FetchTransfersService.Type.ALL, 0));
        } else {
            transaction.replace(R.id.main_content, new VIPlusFragment());
        }
        transaction.commit();

        Utils.pageView("Transfers");

        // RECEIVER_NOT_EXPORTED accepts only broadcasts from this app. Because the receiver is
        // unregistered in onDestroy rather than onStop, it also fires while the activity is in the
        // background.
        registerReceiver(receiver, new IntentFilter("nl.vi.BC_NOTIFY_PURCHASE_COMPLETE"), Context.RECEIVER_NOT_EXPORTED);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(receiver);
    }

    /**
     * Field initializers run at construction, so the receiver is non-null by the time onCreate
     * registers it.
     */
    BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Re-checks the stored purchase rather than trusting the broadcast; if the purchase is
            // not yet recorded, the VI Plus fragment stays on screen.
            if (!Utils.hasPurchased(TransfersActivity.this, "vi_plus_2012_2013")) {
                return;
            }
            FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
            transaction.replace(R.id.main_content, new TransfersListFragment(FetchTransfersService.Type.ALL, 0));
            transaction.commit();
        }
    };

    @Override
    public void openTransferItem(Transfer transfer) {
        // Passes the person's id and name, plus a boolean extra set to true.
        Intent intent = new Intent(this, PlayerPassportActivity.class);
        intent.putExtra("id", transfer.getPersonId());
        intent.putExtra("name", transfer.getPersonName());
        intent.putExtra("transfers", true);
        startActivity(intent);
    }
}
