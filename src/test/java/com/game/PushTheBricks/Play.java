package com.game.PushTheBricks;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

import java.time.Duration;

/**
 * The host's part of a run: launches the splash as the launcher would, starts the game page it
 * asks for, and sends the page events of -Devents=... through the "control" bridge, printing what
 * each sent the page.
 */
@RunWith(RobolectricTestRunner.class)
public class Play {

	@Test
	public void play() {
		ShadowLog.stream = System.out;
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		Intent next = shadowOf(splash).getNextStartedActivity();
		MainActivity game = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		ShadowWebView page = shadowOf(game.html5);
		System.out.println("page: " + page.getLastLoadedUrl());
		MainActivity.JsInterface control = (MainActivity.JsInterface) page.getJavascriptInterface("control");
		for (String event : System.getProperty("events", "").split(",")) {
			if (event.length() == 0) {
				continue;
			}
			int toasts = ShadowToast.shownToastCount();
			control.showTojava(event);
			shadowOf(Looper.getMainLooper()).idle();
			if (ShadowToast.shownToastCount() > toasts) {
				System.out.println("event " + event + ": " + page.getLastLoadedUrl() + " / toast \""
						+ ShadowToast.getTextOfLatestToast() + "\"");
			} else {
				System.out.println("event " + event + ": nothing");
			}
		}
	}
}
