/*
 * Request body holding one token string, written by Gson under the JSON key "token".
 */
package com.dorvolia.src.model.network.authentication.socialLogin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * Lombok adds an empty constructor and a one-argument constructor.
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class SocialLoginRequest {

    @Expose
    @SerializedName("token")
    private String token;
    
}
