/*
 * Gson-mapped OpenID login reply: each public field takes the JSON key named in its
 * SerializedName, and result nests a UserResponse.
 */
package com.dorvolia.src.model.network.authentication.openId;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dorvolia.src.model.network.authentication.UserResponse;

import lombok.Data;

@Data
public class OpenIdLoginResponse {
    @SerializedName("http_status")
    @Expose
    public Integer httpStatus;

    @SerializedName("message")
    @Expose
    public String message;

    @SerializedName("session")
    @Expose
    public String session;

    /**
     * Empty parentheses keep Expose's defaults, so the field is both serialized and deserialized.
     */
    @SerializedName("result")
    @Expose()
    public UserResponse result;
}
