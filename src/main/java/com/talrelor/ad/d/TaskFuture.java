package com.talrelor.ad.d;

import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;

/**
 * Wraps the worker. When it is done without the worker having run, the result (null when
 * cancelled) is still posted, so the task always finishes.
 */
final class TaskFuture extends FutureTask {
	private final BackgroundTask task;

	TaskFuture(final BackgroundTask task, final WorkerCallable worker) {
		super(worker);
		this.task = task;
	}

	@Override
	protected void done() {
		try {
			BackgroundTask.postResultIfNotInvoked(task, get());
		} catch (final CancellationException e) {
			BackgroundTask.postResultIfNotInvoked(task, null);
		} catch (final InterruptedException | ExecutionException e) {
			throw new RuntimeException("An error occurred while executing doInBackground()", e);
		}
	}
}
