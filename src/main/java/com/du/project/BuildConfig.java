package com.du.project;

public final class BuildConfig {
	public final static boolean DEBUG = false;
}
