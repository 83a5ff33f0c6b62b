/*
 * Gson model carrying only the login_type string of a signup event, null when absent.
 */
package com.dorvolia.src.model.network.analytics.ingest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class EventSignupData {
    @Expose
    @SerializedName("login_type")
    private String loginType;
}
