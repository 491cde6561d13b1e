/*
 * Stand-in for the Umeng analytics SDK, which no reachable registry serves: starting it only
 * writes to the log.
 */
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

public class MobclickAgent {
	public static void init(Context context, String appKey) {
		Log.d("MobclickAgent", "analytics started for " + appKey);
	}
}
