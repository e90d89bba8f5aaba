package com.talrelor.ad.d;

import java.util.concurrent.Callable;

/**
 * The background half of a task. BackgroundTask.execute sets params before the work is submitted.
 */
abstract class WorkerCallable implements Callable {
	Object[] params;
}
