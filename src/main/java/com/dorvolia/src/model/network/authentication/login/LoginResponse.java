/*
 * Gson-mapped login reply with the same four keys as the cookie login reply: result holds the
 * UserResponse and session holds a string.
 */
package com.dorvolia.src.model.network.authentication.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dorvolia.src.model.network.authentication.UserResponse;

import lombok.Data;

@Data
public class LoginResponse {
    /**
     * Expose only has an effect when Gson is built to exclude fields without the annotation.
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
