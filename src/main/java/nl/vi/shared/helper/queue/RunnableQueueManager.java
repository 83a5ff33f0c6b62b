package nl.vi.shared.helper.queue;

import android.os.Handler;

import androidx.collection.ArrayMap;

public class RunnableQueueManager {

	private int mMaxQueue = 3;

	private int mCurrentQueue;

	/**
	 * Bound to the Looper of the thread that creates the manager, so queued items and cancels run
	 * on that thread.
	 */
	private Handler mHandler = new Handler();

	private long mQueueDelay = 500;

	private ArrayMap<Integer, Boolean> mActiveQueueItems = new ArrayMap<>();

	public void setQueueSize(int queueSize) {
		mMaxQueue = queueSize;
	}

	public void setQueueItemDelay(long delayMs) {
		mQueueDelay = delayMs;
	}

	public void enqueue(final int id, final Runnable runnable) {
		// An id that is still queued is counted once, so enqueuing it again cannot fill the queue
		if (!(mActiveQueueItems.containsKey(id) && mActiveQueueItems.get(id))) {
			if (mCurrentQueue >= mMaxQueue) {
				return;
			}
			mCurrentQueue++;
		}
		mActiveQueueItems.put(id, true);

		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Checks containsKey first, because get() returns null for an unknown id and
				// unboxing that null would throw.
				if (mActiveQueueItems.containsKey(id) && mActiveQueueItems.get(id)) {

					runnable.run();

					cancel(id, false);

				}
			}
		}, mQueueDelay);
	}

	/**
	 * Acts only on active items, so a repeated or unknown cancel does nothing. With the default
	 * 500 ms delay, a delayed cancel runs at 600 ms.
	 */
	public void cancel(final int id, boolean delay) {

		// A delayed cancel waits until just after the queued item would have run
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {

				if (mActiveQueueItems.containsKey(id) && mActiveQueueItems.get(id)) {
					mCurrentQueue--;
					mActiveQueueItems.put(id, false);
				}

			}
		}, delay ? 100 + mQueueDelay : 1);
	}

}
