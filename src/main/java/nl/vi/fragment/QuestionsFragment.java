/*
 * Shows the questions page as a single WebView built in code, loading a fixed mobile page. No
 * layout is inflated, so the inflater and container are not used.
 */
package nl.vi.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * The readers' questions page of the national team section.
 */
public class QuestionsFragment extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		WebView webView = new WebView(getActivity());
		// A default client keeps followed links inside this view.
		webView.setWebViewClient(new WebViewClient());
		webView.loadUrl("http://www.vi.nl/Mobiel-vragen-VI-Oranje.htm");
		return webView;
	}
}
