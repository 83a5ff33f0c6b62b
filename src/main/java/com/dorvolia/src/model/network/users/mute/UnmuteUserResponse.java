/*
 * Gson model of an unmute reply, with the same http_status and message fields as a mute reply.
 */
package com.dorvolia.src.model.network.users.mute;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class UnmuteUserResponse {
    @SerializedName("http_status")
    @Expose
    public Integer httpStatus;

    @SerializedName("message")
    @Expose
    public String message;
}
