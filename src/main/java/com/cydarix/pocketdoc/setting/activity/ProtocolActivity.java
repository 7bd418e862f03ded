/*
 * Shows a protocol page in a WebView whose title and content depend on the int extra "passdata",
 * which defaults to 0, the agreement page from ServerConfig. JavaScript is enabled, followed links
 * open inside the same view, and load errors are not reported to the user.
 */
package com.cydarix.pocketdoc.setting.activity;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cydarix.pocketdoc.android.R;
import com.cydarix.pocketdoc.common.activity.BaseActivity;
import com.cydarix.pocketdoc.global.ServerConfig;

/**
 * 协议内容
 * 
 * 
 */
@SuppressLint("SetJavaScriptEnabled")
public class ProtocolActivity extends BaseActivity {

	private WebView webView;

	private class ProtocolWebViewClient extends WebViewClient {

		@Override
		public void onPageFinished(WebView view, String url) {
			super.onPageFinished(view, url);
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon) {
			super.onPageStarted(view, url, favicon);
		}

		@Override
		public void onReceivedError(WebView view, int errorCode,
				String description, String failingUrl) {
			// 忽略加载错误
		}

		@Override
		public void onReceivedSslError(WebView view, SslErrorHandler handler,
				SslError error) {
			// Calling through keeps the default handling, which cancels a load whose certificate
			// check fails.
			super.onReceivedSslError(view, handler, error);
		}

		@Override
		public boolean shouldOverrideUrlLoading(WebView view, String url) {
			// 链接在当前页面内打开
			webView.loadUrl(url);
			return true;
		}
	}

	@Override
	protected void initLayout() {
		setContentView(R.layout.activity_protocol);
	}

	@Override
	protected void initData() {
		backView.setVisibility(View.VISIBLE);
	}

	@Override
	protected void initOther() {

	}

	@Override
	protected void initListener() {

		webView = (WebView) findViewById(R.id.mProtocolWebV);
		webView.getSettings().setJavaScriptEnabled(true);
		int flag = getIntent().getIntExtra("passdata", 0);
		switch (flag) {
		case 0:
			titleText.setText("协议内容");
			webView.loadUrl(ServerConfig.agreementUrl);
			break;
		case 1:
			titleText.setText("声明");
			break;
		case 2:
			titleText.setText("常见问题");
			break;
		default:
			break;
		}

		webView.setWebViewClient(new ProtocolWebViewClient());
	}

}
