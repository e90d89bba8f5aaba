/*
 * Runs a subclass's doInBackground work on an executor and routes results through one shared
 * handler. Each instance can be executed only once. execute moves it from PENDING to RUNNING,
 * calls onPreExecute on the caller's thread and submits its future. finish then calls
 * onPostExecute unless the task was cancelled, and marks it FINISHED either way.
 * postResultIfNotInvoked posts a result only when the task was not already invoked.
 */
package com.talrelor.ad.d;

import android.os.Build;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

public abstract class BackgroundTask {
	private static final ThreadFactory sThreadFactory = new TaskThreadFactory();
	private static final BlockingQueue sPoolWorkQueue = new LinkedBlockingQueue(10);
	/**
	 * New tasks first go to up to 5 core threads, then to a queue of 10, then to extra threads up
	 * to 128. Extra threads stop after 1 second idle. When all of these are full, the oldest
	 * queued task is dropped to make room.
	 */
	public static final Executor THREAD_POOL_EXECUTOR = new ThreadPoolExecutor(5, 128, 1L, TimeUnit.SECONDS,
			sPoolWorkQueue, sThreadFactory, new ThreadPoolExecutor.DiscardOldestPolicy());

	public static final Executor SERIAL_EXECUTOR = (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
			? new SerialExecutor() : Executors.newSingleThreadExecutor(sThreadFactory);
	public static final Executor DUAL_THREAD_EXECUTOR = Executors.newFixedThreadPool(2, sThreadFactory);
	private static final InternalHandler sHandler = new InternalHandler();
	/**
	 * execute reads this once per call; because it is volatile, a change made on one thread is
	 * seen by all threads.
	 */
	private static volatile Executor sDefaultExecutor = SERIAL_EXECUTOR;
	private final WorkerCallable mWorker;
	private final FutureTask mFuture;
	volatile TaskStatus mStatus = TaskStatus.PENDING;
	final AtomicBoolean mCancelled = new AtomicBoolean();
	final AtomicBoolean mTaskInvoked = new AtomicBoolean();

	public BackgroundTask() {
		this.mWorker = new TaskCallable(this);
		this.mFuture = new TaskFuture(this, mWorker);
	}

	// Delivers the result unless the task was cancelled, then marks it finished.
	static void finish(final BackgroundTask task, final Object result) {
		if (!task.mCancelled.get()) {
			task.onPostExecute(result);
		}
		task.mStatus = TaskStatus.FINISHED;
	}

	final Object postResult(final Object result) {

		// Message code 1 carries the task and its result together to sHandler.
		sHandler.obtainMessage(1, new ResultMessage(this, result)).sendToTarget();
		return result;
	}

	protected static void init() {
	}

	static void postResultIfNotInvoked(final BackgroundTask task, final Object result) {
		if (!task.mTaskInvoked.get()) {
			task.postResult(result);
		}
	}

	/**
	 * @throws IllegalStateException
	 */
	public final BackgroundTask execute(final Object... params) {
		final Executor e = sDefaultExecutor;
		if (mStatus != TaskStatus.PENDING)
			switch (mStatus) {
			case RUNNING:
				throw new IllegalStateException("Cannot execute task:" + " the task is already running.");
			case FINISHED:
				throw new IllegalStateException("Cannot execute task:"
						+ " the task has already been executed (a task can be executed only once)");
			default:
				break;
			}
		// Set before onPreExecute and before submission, so a second execute call throws even
		// while onPreExecute is still running.
		mStatus = TaskStatus.RUNNING;

		onPreExecute();

		// Stored before the future is submitted, so the params are in place when the worker runs.
		mWorker.params = params;

		e.execute(mFuture);

		return this;
	}

	protected abstract Object doInBackground();

	protected void onPostExecute(final Object result) {
	}

	protected void onPreExecute() {
	}
}
