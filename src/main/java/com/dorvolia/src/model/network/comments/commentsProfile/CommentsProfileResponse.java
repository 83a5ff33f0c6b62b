/*
 * Holds a user's comment activity counts mapped from snake_case JSON keys, with Lombok @Data
 * generating accessors, equals, hashCode and toString.
 */
package com.dorvolia.src.model.network.comments.commentsProfile;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class CommentsProfileResponse {

    /**
     * These Integer fields stay null when their key is absent, so unboxing them needs a null
     * check.
     */
    @SerializedName("content_created")
    @Expose
    public Integer contentCreated;


    @SerializedName("dislikes_created")
    @Expose
    public Integer dislikesCreated;


    @SerializedName("likes_created")
    @Expose
    public Integer likesCreated;


    @SerializedName("likes_received")
    @Expose
    public Integer likesReceived;
    


    @SerializedName("dislikes_received")
    @Expose
    public Integer dislikesReceived;
    
}
