/*
 * Checks the splash screen's timing: create() alone is enough for the logo animations to be
 * attached, and the looper's fake clock is then advanced to find the switch to MainActivity at
 * exactly four seconds.
 */
package com.game.PushTheBricks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

import run.bunny.rabbit.cute.free.R;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

	@Test
	public void logosSlideInAndGameStartsAfterFourSeconds() {
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).create().get();
		int[] images = { R.id.img_logo, R.id.img_logo2, R.id.img_ttf1, R.id.img_ttf2, R.id.img_ttf3 };
		for (int id : images) {
			assertNotNull(splash.findViewById(id).getAnimation());
		}
		// The last two images are delayed by 500 ms before sliding in.
		assertEquals(500, splash.findViewById(R.id.img_ttf2).getAnimation().getStartOffset());
		assertEquals(500, splash.findViewById(R.id.img_ttf3).getAnimation().getStartOffset());

		// Back is pressed first to show that it neither ends the splash nor starts the game early.
		splash.onBackPressed();
		// At 3999 ms nothing has started; one more millisecond, 4000 in all, triggers the launch.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3999));
		assertFalse(splash.isFinishing());
		assertNull(shadowOf(splash).getNextStartedActivity());

		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
		// The splash also finishes itself rather than staying under the game.
		assertTrue(splash.isFinishing());
	}
}
