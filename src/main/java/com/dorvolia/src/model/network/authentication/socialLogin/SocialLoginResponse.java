/*
 * Gson-mapped social-login reply holding an HTTP status, a message, a session string and a nested
 * UserResponse; the public fields are also reachable through Lombok @Data accessors.
 */
package com.dorvolia.src.model.network.authentication.socialLogin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dorvolia.src.model.network.authentication.UserResponse;

import lombok.Data;

@Data
public class SocialLoginResponse {

    @Expose
    @SerializedName("http_status")
    public Integer httpStatus;
    @Expose
    @SerializedName("message")
    public String message;
    @Expose
    @SerializedName("session")
    public String session;
    @Expose
    @SerializedName("result")
    public UserResponse result;

}
