/*
 * Vote request body naming the chosen option and a tracker by their UUIDs, serialized as
 * optionUuid and trackerUuid.
 */
package com.dorvolia.src.model.network.polls.vote;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class VotePollRequest {

    @SerializedName("optionUuid")
    @Expose
    public String optionUUID;

    @SerializedName("trackerUuid")
    @Expose
    public String trackerUUID;

    /**
     * The only constructor; it takes both ids.
     */
    public VotePollRequest(String optionUUID, String trackerUUID) {
        this.optionUUID = optionUUID;
        this.trackerUUID = trackerUUID;
    }
}
