package com.game.PushTheBricks;

import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Keeps the page's own navigation inside the WebView.
 */
public class WebClient extends WebViewClient {
	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		return false;
	}
}
