/*
 * Runs one Runnable on the main thread after a delay, and lets callers pause, resume or stop that
 * countdown. scheduleTask records the start time and delay, posts the task to a main-looper
 * Handler and marks the state RUNNING. pause removes the posted task. resume reposts it with
 * whatever remains of the delay, but never less than BUFFER_WAIT_TIME. A pending pause task, if
 * one is set, is posted at once on each scheduleTask call and is discarded on resume.
 */
package com.bellemex.internal.util;

import android.os.Handler;
import android.os.Looper;

public class WSTaskScheduler {

	private static final String TAG = "WSTaskScheduler";

	private static final int BUFFER_WAIT_TIME = 5000;
	private long timerStartTime, waitingTime;

	private Runnable taskTobeExecuted;

	private Runnable pendingPauseTaskToBeExecuted;

	private Handler taskHandler;

	private State currentState;

	public enum State {
		RUNNING, PAUSED, STOPPED
	}

	public WSTaskScheduler() {
		taskHandler = new Handler(Looper.getMainLooper());
	}

	public void scheduleTask(Runnable task, long waitingTime) {
		this.waitingTime = waitingTime;
		timerStartTime = System.currentTimeMillis();
		taskHandler.postDelayed(task, waitingTime);
		taskTobeExecuted = task;
		currentState = State.RUNNING;
		if(pendingPauseTaskToBeExecuted != null) {
			taskHandler.post(pendingPauseTaskToBeExecuted);
		}
	}

	public synchronized void pause() {
		taskHandler.removeCallbacks(taskTobeExecuted);
		currentState = State.PAUSED;
	}

	public synchronized void resume() {
		if(pendingPauseTaskToBeExecuted != null){
			pendingPauseTaskToBeExecuted = null;
		}
		if (currentState == State.PAUSED) {
			// Elapsed time counts from the last schedule or resume and includes time spent paused.
			// For example, a 12000 ms delay resumed 9000 ms after scheduling leaves 3000 ms, which
			// is raised to 5000 ms.
			long elapsedTime = System.currentTimeMillis() - timerStartTime;
			long remainingTime = waitingTime - elapsedTime;
			// A minimum delay is enforced when resuming.
			remainingTime = remainingTime < BUFFER_WAIT_TIME ? BUFFER_WAIT_TIME : remainingTime;
			timerStartTime = System.currentTimeMillis();
			waitingTime = remainingTime;
			if (taskTobeExecuted != null) {
				taskHandler.postDelayed(taskTobeExecuted, remainingTime);
			}
			currentState = State.RUNNING;
		}
	}

	public synchronized void stop() {
		if (taskTobeExecuted != null) {
			taskHandler.removeCallbacks(taskTobeExecuted);
		}
		currentState = State.STOPPED;
	}

	public State getSchedulerState() {
		return currentState;
	}

	public void setPendingPauseTask(Runnable pendingPauseTaskToBeExecuted) {
		this.pendingPauseTaskToBeExecuted = pendingPauseTaskToBeExecuted;
	}
}
