/*
 * Gson-mapped request body carrying a token string and a type string. Lombok generates accessors,
 * an empty constructor and a two-argument constructor taking token then type.
 */
package com.dorvolia.src.model.network.authentication.cookieLogin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class CookieLoginRequest {
    @SerializedName("token")
    @Expose
    private String token;

    @SerializedName("type")
    @Expose
    private String type;
}
