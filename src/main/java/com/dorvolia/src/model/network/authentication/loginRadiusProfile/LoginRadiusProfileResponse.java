/*
 * Gson model of a profile response whose Identities array, with the capitalized keys Provider and
 * ID, becomes a list of provider and id pairs; the list is null when Identities is absent.
 */
package com.dorvolia.src.model.network.authentication.loginRadiusProfile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.Data;

@Data
public class LoginRadiusProfileResponse {
    @SerializedName("Identities")
    @Expose
    public List<LoginRadiusProfileIdentity> identities;

    @Data
    public static class LoginRadiusProfileIdentity {
        @SerializedName("Provider")
        @Expose
        public String provider;

        @SerializedName("ID")
        @Expose
        public String id;
    }
}
