/*
 * Pairs a title with the settings object so the settings serialize as a nested JSON object under
 * the key settings.
 */
package com.dorvolia.src.model.network.livechat.updateChatContainerSettings;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class UpdateChatContainerSettingsRequest {

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("settings")
    private UpdateChatContainerSettings settings;

}
