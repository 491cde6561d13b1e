/*
 * Stand-in for the Vungle SDK, which no reachable registry serves: the outcome of VunglePub.init.
 */
package com.vungle.publisher;

public interface VungleInitListener {
	void onSuccess();

	void onFailure(Throwable e);
}
