/*
 * Exposes the hosting Android activity to a Wisper remote-object bridge under the name
 * "wisp.application". registerRpcClass builds the class model: a static "appName" method that
 * replies with the package's label, and the properties statusBar (written through setStatusBar),
 * state and window. Once the bridge hands over its controller through setRemoteObjectController,
 * the instance takes the controller's "context" extra, treats it as an Activity, and wraps that
 * activity's decor view in a WisperRootView. setStatusBar uses the same stored context, so it only
 * works after the controller has been set.
 */
package com.bellemex.adframework.app;

import android.app.ActionBar;
import android.app.Activity;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.ViewGroup;

import com.bellemex.adframework.ui.WisperRootView;
import com.bellemex.wisper.base.WisperObject;
import com.bellemex.wisper.classrepresentation.CallBlock;
import com.bellemex.wisper.classrepresentation.WisperClassModel;
import com.bellemex.wisper.classrepresentation.WisperInstanceModel;
import com.bellemex.wisper.classrepresentation.WisperMethod;
import com.bellemex.wisper.classrepresentation.WisperParameterType;
import com.bellemex.wisper.classrepresentation.WisperProperty;
import com.bellemex.wisper.classrepresentation.WisperPropertyAccess;
import com.bellemex.wisper.controller.RemoteObjectController;
import com.bellemex.wisper.messagetype.Request;
import com.bellemex.wisper.messagetype.Response;

public class WisperApplication extends WisperObject {
	private String appName;
	/**
	 * Last value passed to setStatusBar and read back by getStatusBar; starts false until a write
	 * arrives.
	 */
	private boolean statusBar;
	/**
	 * Root view around the activity's decor view, created in setRemoteObjectController and
	 * published as the read-only "window" property.
	 */
	private WisperRootView window;
	/**
	 * Taken from the controller's "context" extra and cast to Activity in both setStatusBar and
	 * setRemoteObjectController, so that extra must be an Activity.
	 */
	private Context context;

	public static WisperClassModel registerRpcClass(){
		WisperClassModel model = new WisperClassModel(WisperApplication.class, "wisp.application");

		WisperMethod getAppName = new WisperMethod("appName", new CallBlock()
		{

			@Override
			public void perform(RemoteObjectController remoteObjectController, WisperInstanceModel instance, WisperMethod method, Request request)
			{
				// A static call has no instance, so the context is read from the controller's
				// extras rather than from the field.
				Context content = (Context) remoteObjectController.getExtra("context");
				String appName = applicationLabel(content);

				Response response = new Response(request);
				response.setResult(appName);

				// The reply goes back through the request's own response block; no second argument
				// is passed.
				request.getResponseBlock().perform(response, null);
			}
		});
		model.addStaticMethod(getAppName);

		// Writes from the remote side are routed to the Java method named here, which also applies
		// the change to the screen.
		WisperProperty statusBar = new WisperProperty("statusBar", WisperPropertyAccess.READ_WRITE, "setStatusBar", WisperParameterType.BOOLEAN);
		model.addProperty(statusBar);

		WisperProperty state = new WisperProperty("state", WisperPropertyAccess.READ_ONLY, "", WisperParameterType.STRING);
		model.addProperty(state);

		// INSTANCE type means the root view is handed to the remote side as an object reference
		// rather than as a plain value.
		WisperProperty window = new WisperProperty("window", WisperPropertyAccess.READ_ONLY, "", WisperParameterType.INSTANCE);
		model.addProperty(window);

		return model;
	}

	/**
	 * show=true shows the action bar and sets the UI flags to 0; show=false sets
	 * SYSTEM_UI_FLAG_FULLSCREEN and hides the action bar.
	 */
	public void setStatusBar(boolean show) {
		statusBar = show;
		View decorView = ((Activity) context).getWindow().getDecorView();
		ActionBar actionBar = ((Activity) context).getActionBar();
		int uiOptions = 0;
		if (show) {
			// getActionBar returns null when the activity's theme has no action bar, so each
			// branch checks for it.
			if(actionBar != null){
				actionBar.show();
			}
		} else {
			uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;

			if(actionBar != null){
				actionBar.hide();
			}
		}
		// setSystemUiVisibility replaces the whole flag set, so any other flags set earlier on the
		// decor view are cleared here.
		decorView.setSystemUiVisibility(uiOptions);
	}

	@Override
	public void setRemoteObjectController(
			RemoteObjectController remoteObjectController)
	{
		this.remoteObjectController = remoteObjectController;
        this.context = (Context) remoteObjectController.getExtra("context");
		// A new root view is built on every call and replaces any earlier one.
		window = new WisperRootView();
        View decorView = ((Activity) context).getWindow().getDecorView();
		window.setView((ViewGroup)decorView);
	}

	/**
	 * Queries the {@link android.content.pm.PackageManager#getApplicationLabel} for the application name.
	 *
	 * @param context a valid context
	 * @return the application name.
	 */
	private static String applicationLabel(final Context context)
	{
		final PackageManager pm = context.getApplicationContext()
				.getPackageManager();
		ApplicationInfo ai = null;
		try
		{
			// Flags 0 request the basic ApplicationInfo with no extra metadata.
			ai = pm.getApplicationInfo(context.getPackageName(), 0);
		}
		catch (final PackageManager.NameNotFoundException ignore)
		{}
		// If the lookup threw NameNotFoundException, ai is still null and the caller gets
		// "(unknown)"; otherwise the CharSequence label is cast to String.
		return (String) (ai != null ? pm.getApplicationLabel(ai) : "(unknown)");
	}

	public boolean getStatusBar()
	{
		return statusBar;
	}

	public WisperRootView getWindow()
	{
		return window;
	}

	public void setWindow(WisperRootView window)
	{
		this.window = window;
	}
}
