/*
 * Carries an activation value and an expiry value as a Gson JSON fragment under the keys
 * activation_time and expiry_time; the constructor takes them in that order.
 */
package com.dorvolia.src.model.network.livechat.updateChatContainerSettings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class UpdateChatContainerSettings {

    /**
     * Boxed Long can be null, and Gson skips null fields on output unless serializeNulls is
     * enabled.
     */
    @Expose
    @SerializedName("activation_time")
    private Long activationTime;

    @Expose
    @SerializedName("expiry_time")
    private Long expiryTime;

}
