/*
 * Runs queued SNS requests one at a time. Each start resets the failure count, and each completion
 * chains into the next request until the queue is empty or more than MAX_FAIL_COUNT failures occur
 * in a row.
 */
package nl.vi.feature.sns;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class SnsSyncService extends Service implements SnsSyncManager.onRequestCompleteListener {

    private static final int MAX_FAIL_COUNT = 10;
    /**
     * Set while a request is in flight, so a start command during it does not launch a second one.
     */
    private boolean mIsRunning;
    private int mFailCount = 0;

    public SnsSyncService() {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        mFailCount = 0;
        executeNext();
        return START_STICKY;
    }

    public void executeNext() {
        if (mIsRunning) return;

        // A success resets the count, so it takes 11 failures in a row to stop.
        if (mFailCount > MAX_FAIL_COUNT) {
            stopSelf();
            return;
        }

        if (SnsSyncManager.getInstance().executeRequest(this)) {
            mIsRunning = true;
        } else {
            stopSelf();
        }
    }

    @Override
    public void onComplete(boolean success) {
        mIsRunning = false;
        if (!success) {
            ++mFailCount;
        } else {
            mFailCount = 0;
        }
        executeNext();
    }
}
