/*
 * Publishes a remote class, wisp.ctrl, with a single static method, getEndAction, which answers
 * with the ad space's end action as a string. Its call block reads the AdSpace stored as the
 * controller's adspace extra and replies through the request's response block.
 */
package com.bellemex.adspace;

import com.bellemex.AdSpace;
import com.bellemex.adspace.models.AdEndAction;
import com.bellemex.wisper.base.WisperObject;
import com.bellemex.wisper.classrepresentation.CallBlock;
import com.bellemex.wisper.classrepresentation.WisperClassModel;
import com.bellemex.wisper.classrepresentation.WisperInstanceModel;
import com.bellemex.wisper.classrepresentation.WisperMethod;
import com.bellemex.wisper.classrepresentation.WisperParameterType;
import com.bellemex.wisper.controller.RemoteObjectController;
import com.bellemex.wisper.messagetype.Request;
import com.bellemex.wisper.messagetype.Response;

public class WSController extends WisperObject {

    public static WisperClassModel registerRpcClass() {
        WisperClassModel classModel = new WisperClassModel(WSController.class, "wisp.ctrl");

        WisperMethod method = new WisperMethod("getEndAction", "adEndAction", new WisperParameterType[0]);
        method.setCallBlock(new CallBlock() {
            @Override
            public void perform(RemoteObjectController controller, WisperInstanceModel instance, WisperMethod method, Request request) {
                Response response = request.createResponse();
                // The extra must be an AdSpace: anything else fails the cast, and a missing extra
                // fails at retrieveAdEndAction.
                Object extra = controller.getExtra("adspace");
                AdSpace adSpace = (AdSpace) extra;
                AdEndAction endAction = adSpace.retrieveAdEndAction();
                String retString;
                // DESTROY maps to destroy, COLLAPSE to collapse and any other value to an empty
                // string. A null end action throws NullPointerException at the switch.
                switch(endAction) {
                    case DESTROY:
                        retString = "destroy";
                        break;
                    case COLLAPSE:
                        retString = "collapse";
                        break;
                    default:
                        retString = "";
                }
                response.setResult(retString);
                request.getResponseBlock().perform(response, null);
            }
        });
        classModel.addStaticMethod(method);

        return classModel;
    }
}
