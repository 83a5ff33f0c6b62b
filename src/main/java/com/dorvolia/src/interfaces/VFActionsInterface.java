/*
 * A single callback that receives each action as a type plus a data object.
 */
package com.dorvolia.src.interfaces;

import com.dorvolia.src.model.local.VFActionData;
import com.dorvolia.src.model.local.VFActionType;

public interface VFActionsInterface {
    void onNewAction(VFActionType actionType, VFActionData action);
}
