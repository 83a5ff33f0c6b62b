/*
 * Gson-mapped reply whose public fields are set straight from http_status, message, session and
 * result. Without Lombok it has no generated accessors, equals or toString.
 */
package com.dorvolia.src.model.network.authentication.loginradius;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dorvolia.src.model.network.authentication.UserResponse;

public class LoginRadiusLoginResponse {
    @SerializedName("http_status")
    @Expose
    public Integer httpStatus;

    @SerializedName("message")
    @Expose
    public String message;

    @SerializedName("session")
    @Expose
    public String session;

    @SerializedName("result")
    @Expose()
    public UserResponse result;
}
