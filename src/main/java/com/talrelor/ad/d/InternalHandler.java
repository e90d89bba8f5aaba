/*
 * Runs on the main looper and, for messages whose what is 1, unpacks the ResultMessage and hands
 * its task and result to BackgroundTask.finish.
 */
package com.talrelor.ad.d;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * Delivers posted results (what=1) on the main thread.
 */
final class InternalHandler extends Handler {

	InternalHandler() {
		super(Looper.getMainLooper());
	}

	@Override
	public void handleMessage(final Message msg) {
		if (msg.what == 1) {
			final ResultMessage message = (ResultMessage) msg.obj;
			BackgroundTask.finish(message.task, message.result);
		}
	}
}
