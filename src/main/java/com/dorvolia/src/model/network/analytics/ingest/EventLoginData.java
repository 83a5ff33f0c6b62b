/*
 * Gson model for a login event's data: a login_type string and an error string, each null when
 * absent.
 */
package com.dorvolia.src.model.network.analytics.ingest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class EventLoginData {
    @Expose
    @SerializedName("login_type")
    private String loginType;

    @Expose
    @SerializedName("error")
    private String error;
}
