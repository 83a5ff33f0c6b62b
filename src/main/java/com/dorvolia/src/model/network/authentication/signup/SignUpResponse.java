/*
 * Gson-mapped sign-up reply pairing an HTTP status with a nested UserResponse; Lombok @Data adds
 * accessors beside the public fields.
 */
package com.dorvolia.src.model.network.authentication.signup;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dorvolia.src.model.network.authentication.UserResponse;

import lombok.Data;

@Data
public class SignUpResponse {

    @Expose
    @SerializedName("http_status")
    public Integer httpStatus;
    @Expose
    @SerializedName("result")
    public UserResponse result;

}
