/*
 * Gson maps a comment-listing JSON payload here: a page of comments, whether more remain, and the
 * owning container's identifier and details; Lombok's @Data adds accessors, equals, hashCode and
 * toString.
 */
package com.dorvolia.src.model.network.comments.commentContainer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dorvolia.src.model.network.comments.CommentResponse;
import com.dorvolia.src.model.network.comments.commentContainerById.CommentContainerByIdResponse;

import java.util.ArrayList;

import lombok.Data;

@Data
public class CommentContainerResponse {
    public CommentContainerResponse() {
    }

    @SerializedName("more_available")
    @Expose
    public Boolean moreAvailable;

    @SerializedName("content_container_uuid")
    @Expose
    public String contentContainerUUID;

    @SerializedName("container")
    @Expose
    public CommentContainerByIdResponse container;


    /**
     * Null when the JSON omits this key, so check it before iterating.
     */
    @SerializedName("contents")
    @Expose
    public ArrayList<CommentResponse> contents = null;

}
