/*
 * Queues each runnable inside a wrapper whose finally block hands the next queued one to the
 * thread pool, so they run one after another even when one throws.
 */
package com.talrelor.ad.d;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

/**
 * Runs what it is given one at a time, in order, on BackgroundTask.THREAD_POOL_EXECUTOR.
 */
final class SerialExecutor implements Executor {
	private final ArrayDeque<Runnable> mTasks = new ArrayDeque<Runnable>();
	private Runnable mActive;

	@Override
	public synchronized void execute(final Runnable r) {
		mTasks.offer(new Runnable() {
			@Override
			public void run() {
				try {
					r.run();
				} finally {
					scheduleNext();
				}
			}
		});
		// Start the chain only when nothing is in flight; otherwise the running wrapper picks this
		// one up.
		if (mActive == null) {
			scheduleNext();
		}
	}

	private synchronized void scheduleNext() {
		if ((mActive = mTasks.poll()) != null) {
			BackgroundTask.THREAD_POOL_EXECUTOR.execute(mActive);
		}
	}
}
