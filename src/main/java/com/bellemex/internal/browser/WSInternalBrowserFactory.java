package com.bellemex.internal.browser;

import android.content.Context;

public class WSInternalBrowserFactory {

	private WSInternalBrowserFactory(){}

	/**
	 * 
	 * @return instance of WSInternal Browser based on Chrome Custom Tab availability
	 */
	public static WSInternalBrowser getWSInternalBrowser(Context context) {
		// Same lookup that WSChromeCustomTab uses to bind. It must not return null, because
		// isEmpty is called on it directly.
		String packageNameToBind = WSCustomTabsHelper.getPackageNameToUse(context);
		if (!packageNameToBind.isEmpty()) {
			return new WSChromeCustomTab(context);
		} else {
			return new WSModalDialogInternalBrowser(context);
		}
	}
}
