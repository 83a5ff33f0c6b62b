/*
 * Gson-mapped reply to a cookie login. The JSON keys http_status, message, session and result fill
 * the public fields, and result is decoded as a nested UserResponse object.
 */
package com.dorvolia.src.model.network.authentication.cookieLogin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dorvolia.src.model.network.authentication.UserResponse;

import lombok.Data;

@Data
public class CookieLoginResponse {
    /**
     * A boxed Integer, so it stays null when the key is absent.
     */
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
    @Expose
    public UserResponse result;
}
