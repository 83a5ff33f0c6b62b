/*
 * Carries the article metadata and container id of a pressed trending entry in one object.
 */
package com.dorvolia.src.model.local;

public class VFTrendingPressedAction {

    public VFArticleMetadata articleMetadata;
    public String containerId;

    public VFTrendingPressedAction(VFArticleMetadata articleMetadata, String containerId) {
        this.articleMetadata = articleMetadata;
        this.containerId = containerId;
    }
}
