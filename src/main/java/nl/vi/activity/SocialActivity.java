package nl.vi.activity;

import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;

import nl.vi.R;
import nl.vi.util.Utils;

/**
 * The club's social media page (extra "url") in a WebView inside the menu shell.
 */
public class SocialActivity extends MainSlideActivity {

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		WebView webView = new WebView(this);
		webView.setWebViewClient(new WebViewClient());
		FrameLayout contentView = (FrameLayout) findViewById(R.id.main_content);
		contentView.addView(webView);
		webView.loadUrl(getIntent().getStringExtra("url"));
		Utils.pageView("Social");
	}
}
