/*
 * Gson-mapped request body with a single token field. Lombok supplies accessors and both an empty
 * and a one-argument constructor.
 */
package com.dorvolia.src.model.network.authentication.loginradius;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class LoginRadiusLoginRequest {
    @SerializedName("token")
    @Expose
    private String token;
}
