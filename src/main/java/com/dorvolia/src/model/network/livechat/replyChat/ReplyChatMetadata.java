/*
 * Carries the same four origin strings as the create-chat metadata, under the same snake_case JSON
 * keys. It is nested as the metadata of a ReplyChatRequest rather than a CreateChatRequest, so the
 * two request types never share a metadata class.
 */
package com.dorvolia.src.model.network.livechat.replyChat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class ReplyChatMetadata {
    public ReplyChatMetadata(String originTitle, String originSummary, String originImageUrl, String originUrl) {
        this.originTitle = originTitle;
        this.originSummary = originSummary;
        this.originImageUrl = originImageUrl;
        this.originUrl = originUrl;
    }

    /**
     * Gson omits a null field from the output unless its builder enables serializeNulls.
     */
    @SerializedName("origin_title")
    @Expose
    private String originTitle;
    @SerializedName("origin_summary")
    @Expose
    private String originSummary;
    @SerializedName("origin_image_url")
    @Expose
    private String originImageUrl;
    @SerializedName("origin_url")
    @Expose
    private String originUrl;

    public String getOriginImageUrl() {
        return originImageUrl;
    }

    public String getOriginSummary() {
        return originSummary;
    }

    public String getOriginTitle() {
        return originTitle;
    }

    public String getOriginUrl() {
        return originUrl;
    }

    public void setOriginImageUrl(String originImageUrl) {
        this.originImageUrl = originImageUrl;
    }

    public void setOriginSummary(String originSummary) {
        this.originSummary = originSummary;
    }

    public void setOriginTitle(String originTitle) {
        this.originTitle = originTitle;
    }

    public void setOriginUrl(String originUrl) {
        this.originUrl = originUrl;
    }
}
