/*
 * Stand-in for Google Analytics v3's EasyTracker, which no reachable registry serves. Sessions and
 * hits are written to the log; nothing leaves the device.
 */
package com.google.analytics.tracking.android;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.Map;

public class EasyTracker {
	private static final EasyTracker instance = new EasyTracker();

	public static EasyTracker getInstance(Context context) {
		return instance;
	}

	public void activityStart(Activity activity) {
		Log.d("EasyTracker", "session start: " + activity.getLocalClassName());
	}

	public void activityStop(Activity activity) {
		Log.d("EasyTracker", "session stop: " + activity.getLocalClassName());
	}

	public void send(Map<String, String> hit) {
		Log.d("EasyTracker", "hit: " + hit);
	}
}
