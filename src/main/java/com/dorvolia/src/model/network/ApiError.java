/*
 * Gson maps an error body's "error" and "http_status" keys onto these fields, and Lombok generates
 * their accessors.
 */
package com.dorvolia.src.model.network;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class ApiError {
    @Expose
    @SerializedName("error")
    public String error;
    @Expose
    @SerializedName("http_status")
    public Integer httpStatus;
}
