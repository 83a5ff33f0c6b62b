/*
 * Request body naming a comment container by id, built either empty and then set, or directly
 * through the one-argument constructor.
 */
package com.dorvolia.src.model.network.comments.createCommentContainer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

@Data
@NoArgsConstructor
@AllArgsConstructor
public class CreateCommentContainerRequest {
    @SerializedName("container_id")
    @Expose
    private String containerId;


}
