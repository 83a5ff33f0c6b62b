/*
 * Gson-mapped logout reply that reads only http_status into a private field, which is exposed
 * through Lombok's getter.
 */
package com.dorvolia.src.model.network.authentication.logout;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class LogoutResponse {
    @SerializedName("http_status")
    @Expose
    private Integer httpStatus;
}
