/*
 * Request body for creating a poll; Gson writes the question, close time and options under each
 * field's SerializedName key, and Lombok generates accessors and all-argument constructors.
 */
package com.dorvolia.src.model.network.polls.createPoll;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * Constructor arguments follow field order: closeTime, question, options.
 */
@AllArgsConstructor
@Data
public class CreatePollRequest {

    @AllArgsConstructor
    @Data
    public static class CreatePollQuestion{
        @SerializedName("option")
        @Expose
        public String option;

        @SerializedName("order")
        @Expose
        public Integer order;
        
    }

    @SerializedName("closeTime")
    @Expose
    public String closeTime;

    @SerializedName("question")
    @Expose
    public String question;

    @SerializedName("options")
    @Expose
    public List<CreatePollQuestion> options;
}
