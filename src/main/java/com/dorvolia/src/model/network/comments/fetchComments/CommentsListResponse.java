/*
 * Holds one page of decoded comments and whether the server reports more available.
 */
package com.dorvolia.src.model.network.comments.fetchComments;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dorvolia.src.model.network.comments.CommentResponse;

import java.util.ArrayList;

import lombok.Data;

@Data
public class CommentsListResponse {
    @Expose
    @SerializedName("more_available")
    public Boolean moreAvailable;
    @Expose
    @SerializedName("contents")
    public ArrayList<CommentResponse> contents = null;
}
