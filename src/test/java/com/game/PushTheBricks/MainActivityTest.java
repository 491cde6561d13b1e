/*
 * Checks MainActivity as the page sees it: each test builds the activity, takes the shadow of its
 * html5 WebView and the object registered there as "control", and sends that object event strings.
 * The tests then check what the activity answers: the javascript: URL it loads into the page, the
 * toast it shows, and the exit dialog.
 */
package com.game.PushTheBricks;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.KeyEvent;

import com.unity3d.ads.UnityAds;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWebView;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
	private MainActivity game;
	private ShadowWebView page;
	private MainActivity.JsInterface control;

	@Before
	public void startGame() {
		game = Robolectric.buildActivity(MainActivity.class).setup().get();
		page = shadowOf(game.html5);
		// The bridge is looked up under the name the page uses; the cast fails if another type is
		// registered under it.
		control = (MainActivity.JsInterface) page.getJavascriptInterface("control");
	}

	private void send(String event) {
		control.showTojava(event);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void loadsThePageWithTheBridge() throws Exception {
		assertEquals("file:///android_asset/index.htm", page.getLastLoadedUrl());
		assertTrue(game.html5.getSettings().getJavaScriptEnabled());
		// open throws, failing the test, if index.htm is missing from the assets the loaded URL
		// points at.
		game.getAssets().open("index.htm").close();
	}

	@Test
	public void everyOtherLevelPassedShowsAVungleAdWorthTwoGems() {
		send("12");
		assertEquals("javascript:addGems(2)", page.getLastLoadedUrl());
		assertEquals("Get 2 Gems by AD!", ShadowToast.getTextOfLatestToast());
		// A second 12 in a row shows no toast, so only the first, third and later odd ones are
		// credited: the counts go 1, 1, 2.
		send("12");
		assertEquals(1, ShadowToast.shownToastCount());
		send("12");
		assertEquals(2, ShadowToast.shownToastCount());
	}

	@Test
	public void otherEventsShowARewardedAdWorthTenGems() {
		send("1");
		assertEquals("javascript:addGems(10)", page.getLastLoadedUrl());
		assertEquals("Get 10 Gems by AD!", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void eventElevenIsIgnored() {
		send("11");
		// The URL still being the start page shows no addGems call was loaded.
		assertEquals("file:///android_asset/index.htm", page.getLastLoadedUrl());
		assertEquals(0, ShadowToast.shownToastCount());
	}

	@Test
	public void skippedOrFailedUnityAdsCreditNothing() {
		// Only a COMPLETED finish may reward; SKIPPED and ERROR must leave the toast count at
		// zero.
		game.new UnityAdsListener().onUnityAdsFinish("rewardedVideo", UnityAds.FinishState.SKIPPED);
		game.new UnityAdsListener().onUnityAdsFinish("rewardedVideo", UnityAds.FinishState.ERROR);
		assertEquals(0, ShadowToast.shownToastCount());
	}

	@Test
	public void vungleThatCannotPlayFallsBackToUnityVideo() {
		send("12");
		game.vunglePub.playAd("NOT_A_PLACEMENT", null);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("javascript:addGems(10)", page.getLastLoadedUrl());
	}

	@Test
	public void backAsksBeforeExitAndCancelKeepsTheGame() {
		assertTrue(game.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("The Prompt of exit", shadowOf(dialog).getTitle());
		// Choosing the negative button must close the dialog without finishing the activity.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertFalse(game.isFinishing());
	}
}
