/*
 * Stand-in for the Unity Ads SDK, which no reachable registry serves: what UnityAds tells a
 * listener about its placements.
 */
package com.unity3d.ads;

public interface IUnityAdsListener {
	void onUnityAdsReady(String placementId);

	void onUnityAdsStart(String placementId);

	void onUnityAdsFinish(String placementId, UnityAds.FinishState finishState);

	void onUnityAdsError(UnityAds.UnityAdsError error, String message);
}
