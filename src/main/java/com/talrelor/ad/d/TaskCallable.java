package com.talrelor.ad.d;

/**
 * Runs doInBackground on a worker thread and posts its value to the main thread.
 */
final class TaskCallable extends WorkerCallable {
	private final BackgroundTask task;

	TaskCallable(final BackgroundTask task) {
		this.task = task;
	}

	@Override
	public Object call() {
		task.mTaskInvoked.set(true);
		return task.postResult(task.doInBackground());
	}
}
