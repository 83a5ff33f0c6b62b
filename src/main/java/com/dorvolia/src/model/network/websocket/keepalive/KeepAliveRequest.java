/*
 * Gson-mapped JSON message whose only field, type, defaults to keep-alive; Lombok generates its
 * accessors.
 */
package com.dorvolia.src.model.network.websocket.keepalive;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class KeepAliveRequest {

    @SerializedName("type")
    @Expose
    private String type = "keep-alive";

}
