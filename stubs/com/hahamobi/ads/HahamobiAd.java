/*
 * Stand-in for the Hahamobi ad SDK, which no reachable registry serves: setting it up only writes
 * to the log; no ad is fetched or shown.
 */
package com.hahamobi.ads;

import android.app.Activity;
import android.util.Log;

public class HahamobiAd {
	public static void init(Activity activity, String appId) {
		Log.d("HahamobiAd", "ad set up for " + appId);
	}
}
