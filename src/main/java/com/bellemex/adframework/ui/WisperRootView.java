/*
 * Native backing for the remote "wisp.ui.RootView". It wraps an Android ViewGroup and applies
 * remote writes to frame, children and color on the main thread. The ViewGroup is a FrameLayout
 * that setRemoteObjectController creates unless setView supplied one first. Children are tracked
 * as remote instance identifiers in subViewReferences and resolved to WisperView instances through
 * the controller each time they are needed. Attaching or detaching a child goes through
 * WisperView.setSuperView, which reports the change and makes the previous parent resend its
 * reduced "children" list. setRemoteObjectController must run before any setter that posts work,
 * because runOnMainLooper depends on the context it stores.
 */
package com.bellemex.adframework.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;
import android.os.Looper;
import android.view.Display;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import com.bellemex.wisper.base.Wisper;
import com.bellemex.wisper.classrepresentation.WisperClassModel;
import com.bellemex.wisper.classrepresentation.WisperInstanceModel;
import com.bellemex.wisper.classrepresentation.WisperMethod;
import com.bellemex.wisper.classrepresentation.WisperParameterType;
import com.bellemex.wisper.classrepresentation.WisperProperty;
import com.bellemex.wisper.classrepresentation.WisperPropertyAccess;
import com.bellemex.wisper.controller.RemoteObjectController;
import com.bellemex.wisper.messagetype.Event;
import com.bellemex.wisper.messagetype.RPCEventBuilder;

import java.util.ArrayList;
import java.util.HashMap;

public class WisperRootView implements Wisper {

	/**
	 * Created in setRemoteObjectController when still null, so a view passed to setView beforehand
	 * is kept.
	 */
	protected ViewGroup view;
	protected Context context;
	protected RemoteObjectController remoteObjectController;

	protected ArrayList<WisperView> subViews;
	/**
	 * Holds identifiers that fetchSubViewInstances casts to String. It starts as an empty array,
	 * so the first children write and a destruct before any children both resolve nothing.
	 */
	protected Object[] subViewReferences = new Object[0];
	
	/**
	 * Stays null until the first posted setFrame task has run. Until then getFrame returns null,
	 * even straight after a setFrame call.
	 */
	private Rect viewFrame;
	
	private Number opacity;
	private boolean userInteractionEnabled;
	private WisperColor color;

	public static WisperClassModel registerRpcClass() {

		WisperClassModel wisperViewClassModel = new WisperClassModel(WisperRootView.class, "wisp.ui.RootView");
		wisperViewClassModel.addProperty(new WisperProperty("frame", WisperPropertyAccess.READ_WRITE, "setFrame", WisperParameterType.HASHMAP));
		wisperViewClassModel.addProperty(new WisperProperty("children", WisperPropertyAccess.READ_WRITE, "setSubViewReferences", WisperParameterType.ARRAY));
		wisperViewClassModel.addProperty(new WisperProperty("opacity", WisperPropertyAccess.READ_WRITE, "setOpacity", WisperParameterType.NUMBER));
		wisperViewClassModel.addProperty(new WisperProperty("userInteractionEnabled", WisperPropertyAccess.READ_WRITE, "setUserInteractionEnabled", WisperParameterType.BOOLEAN));
		wisperViewClassModel.addProperty(new WisperProperty("color", WisperPropertyAccess.READ_WRITE, "setColor", WisperParameterType.HASHMAP));

		wisperViewClassModel.addInstanceMethod(new WisperMethod("getAbsolutePosition", "getAbsolutePosition", new WisperParameterType[] {}));
		wisperViewClassModel.addInstanceMethod(new WisperMethod("screenshot", "captureScreenShot", new WisperParameterType[] {WisperParameterType.NUMBER,WisperParameterType.NUMBER }));

		return wisperViewClassModel;

	}

	/**
	 * The map must hold Number values under width, height, x and y. Because the work is posted, a
	 * missing key throws when the task runs on the main thread, not in this call.
	 */
	public void setFrame(final HashMap frame) {
		runOnMainLooper(new Runnable() {

			@Override
			public void run() {
				WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
				Display display = wm.getDefaultDisplay();
				Point size = new Point();
				display.getSize(size);
				int width2 = size.x;
				int height2 = size.y;
				System.out.println("Display : " + width2 + " , " + height2);
				int w = ((Number) frame.get("width")).intValue();
				int h = ((Number) frame.get("height")).intValue();
				int x = ((Number) frame.get("x")).intValue();
				int y = ((Number) frame.get("y")).intValue();

				// For example, x=10, y=20, w=100, h=50 gives Rect(10, 20, 110, 70), and getFrame
				// returns width 100 and height 50.
				viewFrame = new Rect(x, y, x + w, y + h);

				synchronized (this) {
					// The layout params class follows the parent's type. Size goes into the
					// params, and position is applied as a translation from where the parent lays
					// the view out. When the parent is neither kind, or there is none,
					// RelativeLayout params are used.
					if (view.getParent() instanceof FrameLayout) {
						ViewGroup.LayoutParams params = new FrameLayout.LayoutParams(w, h);
						view.setLayoutParams(params);
						view.setTranslationX(x);
						view.setTranslationY(y);
					} else if (view.getParent() instanceof RelativeLayout) {
						ViewGroup.LayoutParams params = new RelativeLayout.LayoutParams(w, h);
						view.setLayoutParams(params);
						view.setTranslationX(x);
						view.setTranslationY(y);

					} else {

						ViewGroup.LayoutParams params = new RelativeLayout.LayoutParams(w, h);
						view.setLayoutParams(params);
						view.setTranslationX(x);
						view.setTranslationY(y);

					}
				}

			}
		});

	}

	/**
	 * Rebuilds the remote frame shape from the stored Rect.
	 */
	public HashMap getFrame() {
		if (viewFrame == null) {
			return null;
		} else {
			HashMap frameObject = new HashMap();
			frameObject.put("x", viewFrame.left);
			frameObject.put("y", viewFrame.top);
			frameObject.put("width", viewFrame.width());
			frameObject.put("height", viewFrame.height());
			return frameObject;
		}

	}

	/**
	 * A null array is ignored. Otherwise the old list is read inside the posted task, so
	 * successive writes are applied in the order they were posted.
	 */
	public void setSubViewReferences(final Object[] ids) {
		if (ids == null) {
			return;
		}
		runOnMainLooper(new Runnable() {

			@Override
			public void run() {
				// Each removal calls setSuperView(null), which makes this view send interim
				// "children" events and rewrite subViewReferences. The assignment on the next line
				// must therefore come after the removal, so that it overwrites those interim
				// lists.
				ArrayList<WisperView> previousSubViews = fetchSubViewInstances(subViewReferences);
				removeWisperSubviews(previousSubViews);
				subViewReferences = ids;
				ArrayList<WisperView> newSubViews = fetchSubViewInstances(ids);
				// setSuperView(this) on a child that still belongs to another parent makes that
				// parent drop the child from its own list and announce the change.
				addWisperSubviews(newSubViews);
			}
		});
	}

	private void removeWisperSubviews(ArrayList<WisperView> subViews) {

		for (WisperView view : subViews) {
			this.view.removeView(view.getView());
			view.setSuperView(null);
		}
	}

	private void addWisperSubviews(ArrayList<WisperView> newSubViews) {

		for (WisperView view : newSubViews) {
			ViewGroup subView = view.getView();
			// A view can only have one parent, so detach it first
			ViewGroup parent = (ViewGroup) subView.getParent();
			if (parent != null) {
				parent.removeView(subView);
			}
			// The parent link is updated and reported before the Android view is added.
			view.setSuperView(this);
			this.view.addView(subView);
		}
	}

	/**
	 * The color object is built on the calling thread, so a map missing r, g, b or a throws here;
	 * only applying the background is posted.
	 */
	public void setColor(HashMap<String, Number> object) {
		this.color = new WisperColor(object);
		final int backgroundColor = this.color.toColor();
		runOnMainLooper(new Runnable() {

			@Override
			public void run() {
				view.setBackgroundColor(backgroundColor);
			}
		});
	}

	/**
	 * Resolves each identifier through the controller, keeping the array's order.
	 */
	private ArrayList<WisperView> fetchSubViewInstances(Object[] ids) {
		ArrayList<WisperView> subViewInstances = new ArrayList<WisperView>();
		for (Object obj : ids) {
			subViewInstances.add((WisperView) remoteObjectController.getWisperClassInstance((String) obj).getInstance());
		}
		return subViewInstances;
	}

	/**
	 * Returns coordinates relative to the window, whereas frame positions are relative to the
	 * parent.
	 */
	public HashMap<String, Number> getAbsolutePosition() {
		int[] location = new int[2];
		view.getLocationInWindow(location);
		HashMap<String, Number> pos = new HashMap<String, Number>();
		pos.put("x", location[0]);
		pos.put("y", location[1]);
		return pos;
	}

	@Override
	public void setRemoteObjectController(RemoteObjectController remoteObjectController) {
		this.remoteObjectController = remoteObjectController;
		// The controller must carry an Android Context under the "context" key.
		context = (Context) remoteObjectController.getExtra("context");
		if (view == null) {
			view = new FrameLayout(context);			
		}
	}

	@Override
	public void destruct() {
		// Unlinking each child calls back into sendChildChangedParentEvent on this view, so
		// interim "children" events are sent first. The final event below then carries the empty
		// list.
		final ArrayList<WisperView> previousSubViews = fetchSubViewInstances(subViewReferences);
		// The children are unlinked now, while this instance is still known to the controller
		for (WisperView subView : previousSubViews) {
			subView.setSuperView(null);
		}
		runOnMainLooper(new Runnable() {

			@Override
			public void run() {
				for (WisperView subView : previousSubViews) {
					view.removeView(subView.getView());
				}
			}
		});
		// Cleared before the event is built, so the event reports an empty children array.
		subViewReferences = new Object[0];
		
		// The controller lookup of this instance must still succeed at this point.
		Event eventMsg = new RPCEventBuilder().withInstanceIdentifier(remoteObjectController.getWisperClassInstance(this).getInstanceIdentifier())
				.withMethodName(remoteObjectController.getWisperClassInstance(this).getWisperClassModel().getMapName()).withName("children")
				.withValue(subViewReferences).buildInstanceEvent();
		remoteObjectController.sendMessage(eventMsg);
	}

	/**
	 * Posts even when called on the main thread, so the work always runs later, in posting order.
	 */
	protected void runOnMainLooper(Runnable runnable) {
		Looper mainLooper = context.getMainLooper();
		Handler mainHadler = new Handler(mainLooper);
		mainHadler.post(runnable);
	}

	/**
	 * Called by a child that is leaving. For example, with references ["a","b","c"], if b leaves,
	 * subViewReferences becomes ["a","c"] and that list is sent as the "children" value.
	 */
	public void sendChildChangedParentEvent(WisperView view, WisperRootView newParent) {

		ArrayList<WisperView> previousSubViews = fetchSubViewInstances(subViewReferences);
		previousSubViews.remove(view);

		Object[] subviewIds = new Object[previousSubViews.size()];
		for (int i = 0; i < subviewIds.length; i++) {
			WisperView subviewInstance = previousSubViews.get(i);
			// A null entry leaves a null slot in the identifier array.
			if (subviewInstance == null) {
				continue;
			}
			WisperInstanceModel subviewModelInstance = remoteObjectController.getWisperClassInstance(subviewInstance);
			subviewIds[i] = subviewModelInstance.getInstanceIdentifier();
		}

		subViewReferences = subviewIds;

		WisperInstanceModel model = remoteObjectController.getWisperClassInstance(this);
		String instanceIdentifier = model.getInstanceIdentifier();
		Event eventMsg = new RPCEventBuilder().withMethodName(model.getWisperClassModel().getMapName()).withInstanceIdentifier(instanceIdentifier).withName("children")
				.withValue(getSubViewReferences()).buildInstanceEvent();
		this.remoteObjectController.sendMessage(eventMsg);
	}

	public HashMap<String, Object> captureScreenShot(Number width, Number height) {
		// Screenshots are not supported
		return null;
	}

	public WisperColor getColor() {
		return color;
	}

	public Number getOpacity() {
		return opacity;
	}

	public Object[] getSubViewReferences() {
		return subViewReferences;
	}

	protected ArrayList<WisperView> getSubViews() {
		return subViews;
	}

	public boolean getUserInteractionEnabled() {
		return userInteractionEnabled;
	}

	public ViewGroup getView() {
		return view;
	}

	public void setOpacity(Number opacity) {
		this.opacity = opacity;
	}

	public void setUserInteractionEnabled(boolean userInteractionEnabled) {
		this.userInteractionEnabled = userInteractionEnabled;
	}
	
	public void setView(ViewGroup view) {
		this.view = view;
	}

	/**
	 * Holds components on a 0 to 1 scale and converts them to an Android ARGB int.
	 */
	private class WisperColor {
		float r, g, b, a;

		public WisperColor(HashMap<String, Number> object) {
			r = object.get("r").floatValue();
			g = object.get("g").floatValue();
			b = object.get("b").floatValue();
			a = object.get("a").floatValue();
		}

		public int toColor() {
			// Each component is scaled to 0 to 255 and rounded. For example, r=1, g=0.5, b=0, a=1
			// gives 255, 128, 0, 255, since 127.5 rounds up.
			int alpha = Math.round(a * 255f);
			int red = Math.round(r * 255f);
			int green = Math.round(g * 255f);
			int blue = Math.round(b * 255f);
			return Color.argb(alpha, red, green, blue);
		}
	}

}
