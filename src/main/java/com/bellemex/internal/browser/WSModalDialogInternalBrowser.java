/*
 * Shows URLs in a ModalWebView dialog and reports ready as soon as the state listener is set. The
 * view's shown and dismissed events are forwarded to that listener, and its dismiss button closes
 * the dialog.
 */
package com.bellemex.internal.browser;

import android.content.Context;
import android.content.DialogInterface;

import com.bellemex.internal.interfaces.ModalViewEventListener;
import com.bellemex.internal.mraid.OnCustomDismissListener;
import com.bellemex.internal.views.ModalWebView;

public class WSModalDialogInternalBrowser extends WSInternalBrowser {

	private ModalWebView modalWebView;

	public WSModalDialogInternalBrowser(Context context) {
		modalWebView = new ModalWebView(context, false);
		modalWebView.setModalViewEventListener(new ModalWebViewStateEventListener());
		modalWebView.setCustomDismissListener(new OnCustomDismissListener() {
			@Override
			public void onDismissButtonClicked() {
				modalWebView.dismiss();
			}

			@Override
			public void onDismiss(DialogInterface dialog) {
				//no op
			}

			@Override
			public void onDismissing(DialogInterface dialog) {
				//no op
			}
		});
	}

	@Override
	public void setStateEventListener(StateEventListener listener) {
		super.setStateEventListener(listener);
		// Ready is reported at once because the web view already exists from the constructor and
		// nothing has to connect first.
		stateEventListener.onReady();
	}

	@Override
	public void launchUrl(String url) {
		this.url = url;
		modalWebView.setControlBarVisible(true);
		modalWebView.loadUrl(url, false);
	}

	@Override
	public void destroy() {
		modalWebView.cleanUp();
	}

	private class ModalWebViewStateEventListener implements ModalViewEventListener{

		@Override
		public void onModalViewShown() {
			// stateEventListener is read without a null check, so setStateEventListener must have
			// been called before the view is shown or dismissed.
			stateEventListener.onShown();
		}

		@Override
		public void onModalViewDismissed() {
			stateEventListener.onDismissed();
		}
	}
}
