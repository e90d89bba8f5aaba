/*
 * Runs one BackgroundTask end to end: onPreExecute must run on the calling thread, execute must be
 * refused both while running and after finishing, and the result must reach onPostExecute on the
 * main looper's thread.
 */
package com.talrelor.ad.d;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTaskTest {

	/**
	 * The latch holds doInBackground until the test releases it, keeping the task running long
	 * enough to check the first refusal.
	 */
	static final class RecordingTask extends BackgroundTask {
		final CountDownLatch release = new CountDownLatch(1);
		Thread preThread;
		Thread postThread;
		Object posted;

		@Override
		protected void onPreExecute() {
			preThread = Thread.currentThread();
		}

		@Override
		protected Object doInBackground() {
			try {
				// If the latch is never released the wait ends after 5 seconds and "done" is still
				// returned.
				release.await(5, TimeUnit.SECONDS);
			} catch (final InterruptedException e) {
				throw new IllegalStateException(e);
			}
			return "done";
		}

		@Override
		protected void onPostExecute(final Object result) {
			postThread = Thread.currentThread();
			posted = result;
		}
	}

	/**
	 * Passes only when execute throws IllegalStateException with the given text in its message; no
	 * throw fails, and other exceptions propagate.
	 */
	private static void assertRefused(final BackgroundTask task, final String message) {
		try {
			task.execute();
			fail("a second execute must throw");
		} catch (final IllegalStateException e) {
			assertTrue(e.getMessage(), e.getMessage().contains(message));
		}
	}

	@Test
	public void executeRunsOnceAndDeliversTheResultOnTheMainThread() throws Exception {
		final RecordingTask task = new RecordingTask();
		task.execute("param");
		assertSame(Thread.currentThread(), task.preThread);
		assertRefused(task, "already running");

		task.release.countDown();
		// The serial executor starts this only once the task's work, and so its post, is done.
		final CountDownLatch after = new CountDownLatch(1);
		BackgroundTask.SERIAL_EXECUTOR.execute(after::countDown);
		assertTrue(after.await(5, TimeUnit.SECONDS));
		// The posted result is delivered only when the main looper runs its queued messages, which
		// the next two assertions rely on.
		shadowOf(Looper.getMainLooper()).idle();

		assertEquals("done", task.posted);
		assertSame(Looper.getMainLooper().getThread(), task.postThread);
		// A finished task refuses execute too, with a different message than a running one.
		assertRefused(task, "already been executed");
	}
}
