/*
 * Shows the page named by the intent's "url" extra in a WebView with JavaScript enabled, placed in
 * the main content area. A Flurry session and a page view are recorded while the activity is
 * visible.
 */
package nl.vi.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import com.flurry.android.FlurryAgent;

import nl.vi.R;
import nl.vi.util.Utils;

public class BrowserActivity extends MainSlideActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		WebView infoWebView = new WebView(this);
		infoWebView.getSettings().setJavaScriptEnabled(true);
		infoWebView.setWebViewClient(new WebViewClient() {
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				// Links are loaded in this same WebView rather than handed to another app.
				view.loadUrl(url);
				return false;
			}
		});
		// The WebView is added as a child of the existing main content frame rather than replacing
		// the layout.
		FrameLayout contentView = (FrameLayout) findViewById(R.id.main_content);
		contentView.addView(infoWebView);
		infoWebView.loadUrl(getIntent().getStringExtra("url"));
	}
	
	@Override
   public void onStart() {
      super.onStart();

      // Started in onStart and ended in onStop, so each visible period gets one session.
      FlurryAgent.onStartSession(this, "YOUR_FLURRY_API_KEY");
      Utils.pageView("GosellAd clicked in app");
   }

   @Override
   public void onStop() {
      FlurryAgent.onEndSession(this);
      super.onStop();
   }
}
