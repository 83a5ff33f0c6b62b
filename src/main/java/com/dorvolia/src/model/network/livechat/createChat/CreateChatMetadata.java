/*
 * Holds four origin strings: title, summary, image URL and page URL. Gson writes them under the
 * snake_case keys given by each @SerializedName. An instance is stored as the metadata of a
 * CreateChatRequest, so these keys appear nested inside that request's JSON body.
 */
package com.dorvolia.src.model.network.livechat.createChat;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class CreateChatMetadata {
    public CreateChatMetadata(String originTitle, String originSummary, String originImageUrl, String originUrl) {
        this.originTitle = originTitle;
        this.originSummary = originSummary;
        this.originImageUrl = originImageUrl;
        this.originUrl = originUrl;
    }

    /**
     * Gson leaves a null field out of the JSON unless its builder enables serializeNulls.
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
