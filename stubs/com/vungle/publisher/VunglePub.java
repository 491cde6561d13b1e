/*
 * Stand-in for the Vungle SDK, which no reachable registry serves. No network and no video: init
 * succeeds and remembers its placements; playing one of them tells the event listeners that the
 * ad started and ended after a full view, any other placement can't be played. Listeners are
 * called on the main thread.
 */
package com.vungle.publisher;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class VunglePub {
	private static final VunglePub instance = new VunglePub();
	private final List<String> placements = new ArrayList<String>();
	private final List<VungleAdEventListener> listeners = new ArrayList<VungleAdEventListener>();

	public static VunglePub getInstance() {
		return instance;
	}

	public void init(Context context, String appId, String[] placementIds, final VungleInitListener listener) {
		Log.d("VunglePub", "init " + appId);
		placements.clear();
		placements.addAll(Arrays.asList(placementIds));
		post(new Runnable() {
			public void run() {
				listener.onSuccess();
			}
		});
	}

	public void clearAndSetEventListeners(VungleAdEventListener... adEventListeners) {
		listeners.clear();
		listeners.addAll(Arrays.asList(adEventListeners));
	}

	public void playAd(final String placementId, Object adConfig) {
		final boolean known = placements.contains(placementId);
		final List<VungleAdEventListener> told = new ArrayList<VungleAdEventListener>(listeners);
		post(new Runnable() {
			public void run() {
				for (VungleAdEventListener listener : told) {
					if (known) {
						listener.onAdStart(placementId);
						listener.onAdEnd(placementId, true, false);
					} else {
						listener.onUnableToPlayAd(placementId, "placement not initialised");
					}
				}
			}
		});
	}

	private static void post(Runnable r) {
		new Handler(Looper.getMainLooper()).post(r);
	}
}
