package com.talrelor.ad.d;

/**
 * A task and its result, carried to the main thread by InternalHandler.
 */
final class ResultMessage {
	final BackgroundTask task;
	final Object result;

	ResultMessage(final BackgroundTask task, final Object result) {
		this.task = task;
		this.result = result;
	}
}
