/*
 * Holds one news entry for display: text, dates, type, flags, links, images and related items.
 * Most accessors are plain, but the URL getters rewrite what they return: the article link swaps
 * its portal host for the www host, and relative image paths are prefixed with IMAGE_HOST.
 */
package nl.vi.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Calendar;

public class NewsItem implements Serializable {

	/**
	 * Prefix for image paths that do not already start with http.
	 */
	public static final String IMAGE_HOST = "http://portal.footballsite.example";

	public enum TYPE {
		ARTICLE, VIDEO, RADIO, SPORT1
	}

	private static final long serialVersionUID = -6859886669422269143L;

	private int id;
	private Calendar date;
	private String title;
	private String description;
	/**
	 * Kept as a raw string next to the Calendar in date; nothing here derives one from the other.
	 */
	private String pubDate;

	private TYPE type;
	private boolean featured;
	private boolean isAd;
	private String url;
	private String imageUrl;
	private String imageThumbnailUrl;

	private int position;

	private String content;
	private String mediaUrl;

	/**
	 * Both lists start empty, and the getters hand out these same list objects, so additions made
	 * by callers show up here.
	 */
	private ArrayList<RelatedNewsItem> relatedNews = new ArrayList<RelatedNewsItem>();
	private ArrayList<String> contentImages = new ArrayList<String>();

	public void addContentImage(String contentImage) {
		contentImages.add(contentImage);
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public Calendar getDate() {
		return date;
	}

	public void setDate(Calendar date) {
		this.date = date;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	/**
	 * Returns an empty string instead of null, and replaces every occurrence of the portal host
	 * with the www host.
	 */
	public String getUrl() {
		return this.url == null ? "" : this.url.replace("portal.footballsite.example", "www.footballsite.example");
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getImageUrl() {
        // Null or empty gives null; a value starting with http is returned as is, anything else is
        // treated as a path, so /img/a.jpg becomes IMAGE_HOST followed by /img/a.jpg.
        if (this.imageUrl != null && !this.imageUrl.equals("")) {
            return this.imageUrl.startsWith("http") ? imageUrl : IMAGE_HOST.concat(this.imageUrl);
        } else {
            return null;
        }
	}

	public void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
    }

    public String getImageThumbnailUrl() {
        // Same rule as getImageUrl, applied to the thumbnail.
        if (this.imageThumbnailUrl != null && !this.imageThumbnailUrl.equals("")) {
            return this.imageThumbnailUrl.startsWith("http") ? imageThumbnailUrl : IMAGE_HOST.concat(imageThumbnailUrl);
        } else {
            return null;
        }
    }

    public void setImageThumbnailUrl(String imageThumbnailUrl) {
        this.imageThumbnailUrl = imageThumbnailUrl;
    }

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getContent() {
		return content;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setType(TYPE type) {
		this.type = type;
	}

	public TYPE getType() {
		return type;
	}

	public void setFeatured(boolean featured) {
		this.featured = featured;
	}

	public boolean isFeatured() {
		return featured;
	}

	public void setContentImages(ArrayList<String> contentImages) {
		this.contentImages = contentImages;
	}

	public ArrayList<String> getContentImages() {
		return contentImages;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public int getPosition() {
		return this.position;
	}

	public void setMediaUrl(String mediaUrl) {
		this.mediaUrl = mediaUrl;
	}

	public String getMediaUrl() {
		return mediaUrl;
	}

	public void setPubDate(String pubDate) {
		this.pubDate = pubDate;
	}

	public String getPubDate() {
		return this.pubDate;
	}

	public ArrayList<RelatedNewsItem> getRelatedNews() {
		return relatedNews;
	}

	public void setRelatedNews(ArrayList<RelatedNewsItem> relatedNews) {
		this.relatedNews = relatedNews;
	}

	public void setIsAd(boolean isAd) {
		this.isAd = isAd;
	}

	public boolean isAd() {
		return this.isAd;
	}
}
