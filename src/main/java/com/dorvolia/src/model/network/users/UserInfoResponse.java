/*
 * Gson envelope pairing an http_status number with the result user object; both are boxed, so
 * either is null when absent.
 */
package com.dorvolia.src.model.network.users;

import com.dorvolia.src.model.network.authentication.UserResponse;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class UserInfoResponse {
    @SerializedName("http_status")
    @Expose
    public Integer httpStatus;

    @SerializedName("result")
    @Expose
    public UserResponse result;
}
