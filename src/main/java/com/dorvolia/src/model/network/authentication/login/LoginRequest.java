/*
 * Gson request body carrying email and password; @AllArgsConstructor takes them in that field
 * order, and @Data then adds no other constructor.
 */
package com.dorvolia.src.model.network.authentication.login;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class LoginRequest {
    @SerializedName("email")
    @Expose
    private String email;

    @SerializedName("password")
    @Expose
    private String password;
}
