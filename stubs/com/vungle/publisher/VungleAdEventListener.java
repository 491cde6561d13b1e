/*
 * Stand-in for the Vungle SDK, which no reachable registry serves: what VunglePub tells about its
 * ads.
 */
package com.vungle.publisher;

public interface VungleAdEventListener {
	void onAdEnd(String placementReferenceId, boolean wasSuccessFulView, boolean wasCallToActionClicked);

	void onAdStart(String placementReferenceId);

	void onUnableToPlayAd(String placementReferenceId, String reason);

	void onAdAvailabilityUpdate(String placementReferenceId, boolean isAdAvailable);
}
