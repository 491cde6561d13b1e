/*
 * Stand-in for the Unity Ads SDK, which no reachable registry serves. No network and no video:
 * once initialised it is ready, and showing a placement tells the listener, on the main thread,
 * that the ad started and was watched to the end.
 */
package com.unity3d.ads;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class UnityAds {
	public enum FinishState { ERROR, SKIPPED, COMPLETED }

	public enum UnityAdsError { NOT_INITIALIZED, INTERNAL_ERROR, SHOW_ERROR }

	private static IUnityAdsListener listener;

	public static void initialize(Activity activity, String gameId, IUnityAdsListener adsListener) {
		Log.d("UnityAds", "initialize " + gameId);
		listener = adsListener;
	}

	public static boolean isReady() {
		return listener != null;
	}

	public static void show(Activity activity, final String placementId) {
		final IUnityAdsListener shown = listener;
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			public void run() {
				shown.onUnityAdsStart(placementId);
				shown.onUnityAdsFinish(placementId, FinishState.COMPLETED);
			}
		});
	}
}
