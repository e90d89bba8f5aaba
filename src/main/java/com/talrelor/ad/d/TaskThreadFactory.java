/*
 * Gives each new thread a name numbered from 1, counted atomically so threads made at the same
 * moment get distinct numbers.
 */
package com.talrelor.ad.d;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Names each thread it makes "BackgroundTask #n".
 */
final class TaskThreadFactory implements ThreadFactory {
	private final AtomicInteger mCount = new AtomicInteger(1);

	@Override
	public Thread newThread(final Runnable r) {
		return new Thread(r, "BackgroundTask #" + mCount.getAndIncrement());
	}
}
