/*
 * Shows the application's amateur full-screen ad as HTML in a WebView. When no ad is loaded, it
 * immediately asks the host activity, through OnSkipAd, to move on.
 */
package nl.vi.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import nl.vi.R;
import nl.vi.VIApplication;
import nl.vi.ads.AdLoader;

public class HummelAdFragment extends Fragment {

	public interface OnSkipAd {
		void skipAd();
	}

	public HummelAdFragment() {
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup parent,
			Bundle savedInstanceState) {

		// Inflated without a parent, so the layout parameters of the XML root are not applied.
		View view = inflater.inflate(R.layout.webview, null);
		WebView webView = (WebView) view.findViewById(R.id.webview);
		VIApplication app = (VIApplication) getActivity().getApplication();
		AdLoader.GosellAd fullScreenAd = app.getAmateurAd();

		webView.setVisibility(View.VISIBLE);

		if (fullScreenAd != null) {
			// The ad HTML is loaded as utf-8 data with no base URL and no history URL.
			webView.loadDataWithBaseURL(null,
					fullScreenAd.getFullScreenHTML(), "text/html", "utf-8", null);
		} else {
			((OnSkipAd) getActivity()).skipAd();
		}

		return view;
	}
}
