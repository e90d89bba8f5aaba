package com.talrelor.ad.d;

/**
 * The life of a BackgroundTask: PENDING until executed, RUNNING until its result is delivered,
 * then FINISHED.
 */
enum TaskStatus {
	PENDING, RUNNING, FINISHED
}
