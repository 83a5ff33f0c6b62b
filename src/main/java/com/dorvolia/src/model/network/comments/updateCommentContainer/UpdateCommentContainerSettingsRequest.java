/*
 * Holds three optional values mapped to JSON by Gson, whose annotations give each snake_case key;
 * Lombok adds accessors and a constructor taking isHidden, expiryTime and
 * isContentPremoderationEnabled in that order.
 */
package com.dorvolia.src.model.network.comments.updateCommentContainer;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class UpdateCommentContainerSettingsRequest {

    @SerializedName("is_hidden")
    @Expose
    private Boolean isHidden;

    @SerializedName("expiry_time")
    @Expose
    private Long expiryTime;

    @SerializedName("is_content_premoderation_enabled")
    @Expose
    private Boolean isContentPremoderationEnabled;
}
