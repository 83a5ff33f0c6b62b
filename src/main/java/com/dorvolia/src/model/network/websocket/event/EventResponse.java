/*
 * Gson envelope of a socket message: a type string and the event it carries, each null when
 * absent.
 */
package com.dorvolia.src.model.network.websocket.event;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class EventResponse {
    @SerializedName("type")
    @Expose
    public String type;

    @SerializedName("event")
    @Expose
    public EventActionResponse event;
}
