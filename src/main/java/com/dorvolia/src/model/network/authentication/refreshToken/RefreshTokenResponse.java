/*
 * Holds a refresh-token reply parsed by Gson: a status code and a plain string result, with
 * Lombok-generated accessors.
 */
package com.dorvolia.src.model.network.authentication.refreshToken;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class RefreshTokenResponse {

    @Expose
    @SerializedName("http_status")
    private Integer httpStatus;
    @Expose
    @SerializedName("result")
    private String result;

}
