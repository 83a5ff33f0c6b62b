package com.dorvolia.src.model.local;

import java.io.Serializable;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * The VFArticleMetadata class is used to define an article metadata.
 */
public class VFArticleMetadata implements Serializable {

    /**
     * URL and String are both Serializable, so all fields of this class can be serialized.
     */
    private URL url;
    private String title;
    private String subtitle;
    private URL thumbnailUrl;

    /**
     * Creates an object VFArticleMetadata.
     *
     * @param url article url.
     * @param title article title.
     * @param subtitle article subtitle.
     * @param thumbnailUrl article thumbnail url.
     */
    public VFArticleMetadata(URL url, String title, String subtitle, URL thumbnailUrl){
        this.url = url;
        this.title = title;
        this.subtitle = subtitle;
        this.thumbnailUrl = thumbnailUrl;
    }

    /**
     * Creates an object VFArticleMetadata.
     *
     * @param urlString article url String.
     * @param title article title.
     * @param subtitle article subtitle.
     * @param thumbnailUrlString article thumbnail url String.
     */
    public VFArticleMetadata(String urlString, String title, String subtitle, String thumbnailUrlString){
        // Both strings must parse as URLs; a MalformedURLException is rethrown wrapped in an
        // unchecked RuntimeException, so no object is created from a bad URL.
        try
        {
            this.url = new URL(urlString);
            this.title = title;
            this.subtitle = subtitle;
            this.thumbnailUrl = new URL(thumbnailUrlString);
        } catch (MalformedURLException e)
        {
            throw new RuntimeException(e);
        }
    }

    /**
     * Method used to obtain the subtitle
     *
     * @return returns the article subtitle.
     */
    public String getSubtitle(){
        return this.subtitle;
    }

    /**
     * Method used to obtain the thumbnail url.
     *
     * @return returns the thumbnail url.
     */
    public URL getThumbnailUrl() { return this.thumbnailUrl; }

    /**
     * Method used to obtain the title.
     *
     * @return returns the title.
     */
    public String getTitle(){
        return this.title;
    }

    /**
     * Method used to obtain the url.
     *
     * @return returns the url.
     */
    public URL getUrl() { return this.url; }

}
