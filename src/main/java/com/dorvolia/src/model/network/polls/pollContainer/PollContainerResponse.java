/*
 * Response model Gson fills from poll JSON: id, question, close time, state and options, each
 * option holding its id, text, vote count, order and a voted flag.
 */
package com.dorvolia.src.model.network.polls.pollContainer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import lombok.Data;

@Data
public class PollContainerResponse {

    @Data
    public class PollOptionResponse{
        @SerializedName("optionUuid")
        @Expose
        public String optionUuid;

        @SerializedName("option")
        @Expose
        public String option;

        @SerializedName("votes")
        @Expose
        public Long votes;

        @SerializedName("order")
        @Expose
        public Integer order;

        @SerializedName("voted")
        @Expose
        public Boolean voted;
    }

    @SerializedName("pollUuid")
    @Expose
    public String pollUUID;

    @SerializedName("question")
    @Expose
    public String question;

    @SerializedName("closeTime")
    @Expose
    public String closeTime;

    /**
     * Reads the JSON key "active" into a String named state.
     */
    @SerializedName("active")
    @Expose
    public String state;

    /**
     * Starts as an empty list, so a response without an options key leaves it empty rather than
     * null.
     */
    @SerializedName("options")
    @Expose
    public List<PollOptionResponse> options = new ArrayList<>();
}
