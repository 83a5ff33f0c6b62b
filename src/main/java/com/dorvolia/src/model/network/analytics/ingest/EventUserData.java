/*
 * Gson model of a user's identity in an analytics event: current and pending username and email
 * plus the social login provider, all strings that stay null when absent from the JSON.
 */
package com.dorvolia.src.model.network.analytics.ingest;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class EventUserData {
    @Expose
    @SerializedName("username")
    private String username;

    @Expose
    @SerializedName("username_pending")
    private String usernamePending;

    @Expose
    @SerializedName("email")
    private String email;

    @Expose
    @SerializedName("email_pending")
    private String emailPending;

    @Expose
    @SerializedName("social_login_provider")
    private String socialLoginProvider;
}
