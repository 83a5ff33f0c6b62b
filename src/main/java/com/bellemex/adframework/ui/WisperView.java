/*
 * Backs the remote "wisp.ui.View", adding a read-only "parent" link to the root view's frame,
 * children, opacity, interaction and color handling. Every parent change goes through
 * setSuperView. It sends a "parent" event with the new parent's identifier, or null, then asks the
 * previous parent to drop this view and announce its reduced children, and only then stores the
 * new parent. destruct only detaches this view from its parent and does not run the root view's
 * teardown of its own children.
 */
package com.bellemex.adframework.ui;

import com.bellemex.wisper.classrepresentation.WisperClassModel;
import com.bellemex.wisper.classrepresentation.WisperInstanceModel;
import com.bellemex.wisper.classrepresentation.WisperMethod;
import com.bellemex.wisper.classrepresentation.WisperParameterType;
import com.bellemex.wisper.classrepresentation.WisperProperty;
import com.bellemex.wisper.classrepresentation.WisperPropertyAccess;
import com.bellemex.wisper.messagetype.Event;
import com.bellemex.wisper.messagetype.RPCEventBuilder;

public class WisperView extends WisperRootView {

	/**
	 * Null until the view is attached; setSuperView reads it to find the parent that must be told
	 * about the change.
	 */
	private WisperRootView superView;
	
	public static WisperClassModel registerRpcClass() {

		WisperClassModel viewClassModel = new WisperClassModel(WisperView.class, "wisp.ui.View");
		viewClassModel.addProperty(new WisperProperty("frame", WisperPropertyAccess.READ_WRITE, "setFrame", WisperParameterType.HASHMAP));
		viewClassModel.addProperty(new WisperProperty("children", WisperPropertyAccess.READ_WRITE, "setSubViewReferences", WisperParameterType.ARRAY));
		// Read-only remotely, with setSuperView named as its accessor.
		viewClassModel.addProperty(new WisperProperty("parent", WisperPropertyAccess.READ_ONLY, "setSuperView", WisperParameterType.INSTANCE));
		viewClassModel.addProperty(new WisperProperty("opacity", WisperPropertyAccess.READ_WRITE, "setOpacity", WisperParameterType.NUMBER));
		viewClassModel.addProperty(new WisperProperty("userInteractionEnabled", WisperPropertyAccess.READ_WRITE, "setUserInteractionEnabled", WisperParameterType.BOOLEAN));
		viewClassModel.addProperty(new WisperProperty("color", WisperPropertyAccess.READ_WRITE, "setColor", WisperParameterType.HASHMAP));

		viewClassModel.addInstanceMethod(new WisperMethod("getAbsolutePosition", "getAbsolutePosition", new WisperParameterType[] {}));
		viewClassModel.addInstanceMethod(new WisperMethod("screenshot", "captureScreenShot", new WisperParameterType[] {WisperParameterType.NUMBER,WisperParameterType.NUMBER }));

		return viewClassModel;
	}

	public void setSuperView(WisperRootView superView) {
		// Needs the controller set and this instance registered; the lookup happens before any
		// state changes.
		WisperInstanceModel model = remoteObjectController.getWisperClassInstance(this);
		
		//Send this view's parent change to the remote side
		Event instanceEvent = new RPCEventBuilder().withName("parent")
				.withMethodName(model.getWisperClassModel().getMapName())
				.withInstanceIdentifier(model.getInstanceIdentifier())
				.withValue(superView == null ? null : remoteObjectController.getWisperClassInstance(superView).getInstanceIdentifier()).buildInstanceEvent();
		remoteObjectController.sendMessage(instanceEvent);
		
		//Let the previous super view update its children
		if(this.superView != null) {			
			this.superView.sendChildChangedParentEvent(this,superView);			
		}		
		this.superView = superView;
	}
	
	/**
	 * Detaching reports a null parent and removes this view from its previous parent's children.
	 */
	@Override
	public void destruct() {
		setSuperView(null);
	}

	public WisperRootView getSuperView() {
		return superView;
	}

}
