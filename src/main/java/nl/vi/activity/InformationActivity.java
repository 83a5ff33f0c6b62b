/*
 * Shows a fixed information web page inside the shared main_content frame, locked to portrait on
 * non-tablet devices, and keeps an analytics session open while the screen is started.
 */
package nl.vi.activity;

import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.flurry.android.FlurryAgent;

import nl.vi.R;
import nl.vi.util.Utils;

public class InformationActivity extends MainSlideActivity {
    
	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        if (!Utils.isTablet(this))
        	setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        
        WebView infoWebView = new WebView(this);
        FrameLayout contentView = (FrameLayout)findViewById(R.id.main_content);
        contentView.addView(infoWebView);
        infoWebView.loadUrl("http://www.info-app.example/apps/android/info/index.html");
    }
	
	@Override
	public void onStart() {
		super.onStart();
		// The Flurry session spans onStart to onStop, and it ends before super.onStop runs.
		FlurryAgent.onStartSession(this, "FLURRY_API_KEY");
		Utils.pageView("Informatie");
	}
	
	@Override
	public void onStop() {
		FlurryAgent.onEndSession(this);
		super.onStop();
	}
}
