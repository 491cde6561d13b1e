/*
 * Hosts an HTML5 game loaded from app assets in a full-screen WebView and links it to video ads.
 * The page calls showTojava through the "control" bridge. Code 12 counts level passes and plays a
 * Vungle ad on odd-numbered passes. Any code other than 11 or 12 picks one of three gem packs at
 * random through the handler, which then shows a Unity rewarded video. Finished ads call addGems
 * in the page through _calljs: 10 gems after a completed Unity video and 2 after any Vungle ad
 * end.
 */
package com.game.PushTheBricks;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebSettings.PluginState;
import android.webkit.WebView;
import android.widget.Toast;

import com.google.analytics.tracking.android.EasyTracker;
import com.google.analytics.tracking.android.MapBuilder;
import com.unity3d.ads.IUnityAdsListener;
import com.unity3d.ads.UnityAds;
import com.vungle.publisher.VungleAdEventListener;
import com.vungle.publisher.VungleInitListener;
import com.vungle.publisher.VunglePub;

import java.util.Random;

import run.bunny.rabbit.cute.free.R;

@SuppressLint({ "JavascriptInterface", "NewApi", "SetJavaScriptEnabled" })
public class MainActivity extends MyBaseActivity {
	WebView html5;
	private String url = "file:///android_asset/index.htm";
	private int deathnum = 0;

	// Last pay code picked by the handler; it reaches _paymf only as an analytics action.
	private String _paycode = "";
	private int _gems = 0;
	private String _gameId = "YOUR_UNITY_GAME_ID";
	// Indexed by the _mode argument of _UnityAdsShow: 0 plays "video" and 1 plays "rewardedVideo".
	private String[] _unityAdsplacement_list = {"video","rewardedVideo"};
	final VunglePub vunglePub = VunglePub.getInstance();
	final String _vungleAppid = "YOUR_VUNGLE_APP_ID";
	// Both placements are registered at init, but only index 0 is ever played.
	final String[] _vungleplacement_list = {"DEFAULT02033", "GEMS10410014"};
	// Set only in the init success callback; until then _standardAd starts init, and init plays
	// the ad itself.
	private boolean __vungleInit = false;

	// Confirming finishes the activity and then ends the process; cancel only dismisses the
	// dialog, so the game keeps running.
	public void dialog() {
		AlertDialog.Builder builder1 = new AlertDialog.Builder(this)
				.setTitle("The Prompt of exit")
				.setMessage("Are you sure you want to exit?");
		builder1.setPositiveButton("sure",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {

						finish();
						int nPid = android.os.Process.myPid();
						android.os.Process.killProcess(nPid);
						ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
						manager.restartPackage(getPackageName());
						System.exit(0);
					}
				});
		builder1.setNegativeButton("cancel",
				new DialogInterface.OnClickListener() {
					public void onClick(DialogInterface dialog, int which) {
						dialog.dismiss();
					}
				}).show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Window window = this.getWindow();
		window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// Must run before setContentView, because window features cannot be requested once content
		// has been added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_main);
		initUmengAnalisys();
		html5 = (WebView) findViewById(R.id.htm5);
		html5.loadUrl(url);
		WebSettings webSettings = html5.getSettings();
		webSettings.setJavaScriptEnabled(true);
		// Allow JavaScript code in an external file to access another external
		// file.
		webSettings.setAllowFileAccessFromFileURLs(true);
		// allow external file
		webSettings.setAllowUniversalAccessFromFileURLs(true);
		// allow file actions
		webSettings.setAllowFileAccess(true);
		webSettings.setDomStorageEnabled(true);
		webSettings.setDatabaseEnabled(true);
		webSettings.setAppCacheEnabled(true);
		// allow plugin
		webSettings.setPluginState(PluginState.ON);
		// Exposes JsInterface to page script as window.control, so the game calls
		// control.showTojava(code).
		html5.addJavascriptInterface(new JsInterface(), "control");
		html5.setBackgroundColor(Color.TRANSPARENT);
		webSettings.setDatabasePath("/data/data/"
				+ html5.getContext().getPackageName() + "/databases/");
		html5.setWebChromeClient(m_chromeClient);
		html5.setWebViewClient(new WebClient());
		// Starts loading Unity Ads early so a video can be ready by the first request;
		// _UnityAdsShow initializes again if none is ready.
		UnityAds.initialize(this, _gameId, new UnityAdsListener());
	}
	@Override
	public void onStart() {
        super.onStart();
        EasyTracker.getInstance(this).activityStart(this);
    }
	@Override
    protected void onStop() {
        super.onStop();
        EasyTracker.getInstance(this).activityStop(this);
    }
	@Override
	public boolean onKeyDown(int nKeyCode, KeyEvent event) {
		// Back is consumed here, so it never finishes the activity directly and always goes
		// through the exit dialog.
		if (nKeyCode == KeyEvent.KEYCODE_BACK) {
			exitGame();
			return true;
		}
		return super.onKeyDown(nKeyCode, event);
	}

	private void exitGame() {

		dialog();
	}

	class UnityAdsListener implements IUnityAdsListener {
		@Override
		public void onUnityAdsStart(String placementId) {
			Log.v("adsaaa", "onUnityAdsStart..." + placementId);
		}

		@Override
		public void onUnityAdsReady(String placementId) {
			Log.v("adsaaa", "onUnityAdsReady..." + placementId);
		}

		@Override
		public void onUnityAdsError(UnityAds.UnityAdsError error, String message) {
			Log.v("adsaaa", "onUnityAdsError..." + error.toString()+ "--string--" + message);
			_googleAnalytics("UnityAds","Listener","onUnityAdsError");
		}

		@Override
		public void onUnityAdsFinish(String placementId,
				UnityAds.FinishState finishState) {
			Log.v("adsaaa", "onUnityAdsFinish..." + placementId);

			// Only a completed view, neither SKIPPED nor ERROR, grants gems (10 through _calljs).
			if (finishState == UnityAds.FinishState.SKIPPED) {
				Log.v("adsaaa", " video SKIPPED...");
				_googleAnalytics("UnityAds","onUnityAdsFinish","SKIPPED");
			} else if (finishState == UnityAds.FinishState.ERROR) {
				Log.v("adsaaa", " video ERROR...");
				_googleAnalytics("UnityAds","onUnityAdsFinish","videoERROR");
			} else {
				Log.v("adsaaa", " video finish...");
				_calljs(10);
				_googleAnalytics("UnityAds","onUnityAdsFinish","videoFinish");
			}

		}
	}

	// Maps msg.what 0, 1 and 2 to gem packs of 20, 50 and 80 plus a pay code, then shows a
	// rewarded Unity video; other values do nothing. It is built during construction on the main
	// thread, so bridge calls reach UI work through it.
	private Handler handler = new Handler(new Handler.Callback() {
		@Override
		public boolean handleMessage(Message msg) {
			Log.d("msmtest", "msg:" + String.valueOf(msg.what));
			switch (msg.what) {
			case 0:
				_paycode = "251027A3";
				_gems = 20;
				_paymf(_paycode);

				break;
			case 1:
				_paycode = "6F4F6E42";
				_gems = 50;
				_paymf(_paycode);
				break;
			case 2:
				_paycode = "A44EB011";
				_gems = 80;
				_paymf(_paycode);
				break;
			default:
				break;
			}
			return false;
		}
	});

	private void _sendMess() {
		Random random = new Random();
		int result = random.nextInt(100);
		Message msg = new Message();
		// nextInt(100) gives 0 to 99, so result % 3 is 0 for 34 values and 1 or 2 for 33 each; for
		// example 57 picks pack 0 (20 gems).
		msg.what = result % 3;
		handler.sendMessage(msg);
	}

	// Adds gems in the page by loading a javascript: URL into the WebView and then shows a toast
	// with the amount.
	public void _calljs(int _gold) {
		
		Log.d("_gold", String.valueOf(_gold));
		// For example, 10 becomes "javascript:addGems(10)".
		String call = "javascript:addGems(" + String.valueOf(_gold) + ")";
		html5.loadUrl(call);
		Toast.makeText(MainActivity.this,
				"Get " + String.valueOf(_gold) + " Gems by AD!",
				Toast.LENGTH_LONG).show();
	}
	// Sends one event with the given category, action and label and a fixed value of 2; any
	// exception is swallowed, so analytics failures never interrupt the ad or pay flows.
	public void _googleAnalytics(String _event,String _operator,String _flag){
		try{
		    EasyTracker easyTracker = EasyTracker.getInstance(this);
		    easyTracker.send(MapBuilder
		        .createEvent(_event,     // Event category (required)
		                     _operator,  // Event action (required)
		                     _flag,   // Event label
		                     2L)            // Event value 
		        .build()
		    );
		}catch(Exception e){
			
		}
	}
	// onShowCustomView has an empty body, so requests to show a custom view, such as full-screen
	// video, are ignored.
	private WebChromeClient m_chromeClient = new WebChromeClient() {
		public void onShowCustomView(View view,
				WebChromeClient.CustomViewCallback cb) {
		}
	};

	public class JsInterface {
		// 12: level passed, a Vungle ad on every other pass; 11: ignored; anything else: a rewarded ad
		@JavascriptInterface
		public void showTojava(String code) {
			Log.d("toast", code);
			// A non-numeric code makes parseInt throw before any branch runs.
			int _i = Integer.parseInt(code);
			if (_i == 12) {
				_passtime++;
				// _passtime starts at 0, so passes 1, 3, 5 and so on play an ad and passes 2, 4
				// and so on do not.
				if(_passtime %2 == 1){
					_standardAd();
					}
			} else if (_i != 11) {
				_sendMess();
			}

		}
	}
	// Count of level-pass calls from the page; only its parity is used.
	private int _passtime= 0;
	public void _paymf(String paycode){
		_googleAnalytics("Pay_code",paycode,"Start");
		// Mode 1 selects the "rewardedVideo" placement.
		_UnityAdsShow(1);
	}
		public void _UnityAdsShow(int _mode){
		// If no ad is ready, the call only initializes the SDK again and shows nothing; the ready
		// callback just logs, so the caller has to ask again.
		if (UnityAds.isReady()) {
			UnityAds.show(this, _unityAdsplacement_list[_mode]);
		} else {
			Log.v("adsaaa", " isReady fail...");
			UnityAds.initialize(this, _gameId, new UnityAdsListener());
		}
	}
	private int _paynum = 0 ;
	// Installed after Vungle init succeeds; every ad end grants 2 gems whatever wasSuccessFulView
	// says, and a failed play falls back to the Unity "video" placement.
	private final VungleAdEventListener vungleDefaultListener = new VungleAdEventListener()
	{
		@Override
		public void onAdEnd(String placementReferenceId, boolean wasSuccessFulView, boolean wasCallToActionClicked)
		{
			Log.d("vungle", "onAdEnd: " + placementReferenceId + " ,wasSuccessfulView: " + wasSuccessFulView + " ,wasCallToActionClicked: " + wasCallToActionClicked);
			_calljs(2);
		}
		@Override
		public void onAdStart(String placementReferenceId)
		{
			Log.d("vungle", "onAdStart: " + placementReferenceId);

		}
		@Override
		public void onUnableToPlayAd(String placementReferenceId, String reason)
		{
			Log.d("vungle", "onUnableToPlayAd: " + placementReferenceId + " ,reason: " + reason);
			_UnityAdsShow(0);
		}
		@Override
		public void onAdAvailabilityUpdate(String placementReferenceId, boolean isAdAvailable)
		{
			Log.d("vungle", "onAdAvailabilityUpdate: " + placementReferenceId + " isAdAvailable: " + isAdAvailable);

		}
	};
	// On success it registers the listener, marks init as done and plays the default placement, so
	// the ad that triggered init is shown from here rather than from _standardAd.
	private void _vungleinitSDK(){
		vunglePub.init(this, _vungleAppid, _vungleplacement_list, new VungleInitListener()
		{
			@Override
			public void onSuccess()
			{
				Log.d("vungle", "init success");
				vunglePub.clearAndSetEventListeners(vungleDefaultListener);
				__vungleInit = true;
				// Posted to the UI thread so the play starts there whichever thread the init
				// callback uses.
				runOnUiThread(new Runnable() {
				    public void run() {
				    	vunglePub.playAd(_vungleplacement_list[0], null);
				    }
				});

			}
			@Override
			public void onFailure(Throwable e)
			{
				Log.d("vungle", "init failure: " + e.toString());
				// When init fails, a Unity "video" ad is shown in place of the Vungle ad.
				_UnityAdsShow(0);
			}


		});
	}
public void _standardAd(){
	// Each call made before init succeeds starts another init.
	if(!__vungleInit){
		_vungleinitSDK();
	}else{
		vunglePub.playAd(_vungleplacement_list[0], null);
	}

}
}
