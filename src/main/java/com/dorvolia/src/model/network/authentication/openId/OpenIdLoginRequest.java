/*
 * Gson-mapped token request. Lombok gives accessors and only a one-argument constructor, so there
 * is no empty constructor.
 */
package com.dorvolia.src.model.network.authentication.openId;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class OpenIdLoginRequest {
    @SerializedName("token")
    @Expose
    private String token;
}
