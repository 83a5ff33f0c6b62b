/*
 * Request body that sends only a poll's new close time, as JSON key closeTime.
 */
package com.dorvolia.src.model.network.polls.updatePoll;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class UpdatePollRequest {

    @SerializedName("closeTime")
    @Expose
    public String closeTime;
    
    public UpdatePollRequest(String closeTime) {
        this.closeTime = closeTime;
    }
}
