package com.game.PushTheBricks;

import android.app.Activity;

import com.hahamobi.ads.HahamobiAd;
import com.umeng.analytics.MobclickAgent;

/**
 * Base of the app's activities: sets up Umeng analytics and the Hahamobi ad. It sets no content,
 * so a subclass can still request window features.
 */
public class MyBaseActivity extends Activity {
	private String _umengAppkey = "YOUR_UMENG_APPKEY";
	private String _hahamobiAppid = "YOUR_HAHAMOBI_APP_ID";

	protected void initUmengAnalisys() {
		MobclickAgent.init(this, _umengAppkey);
	}

	protected void initHahamobiAdView() {
		HahamobiAd.init(this, _hahamobiAppid);
	}
}
