/*
 * Describes an article of any media kind for display: link, image, date, title and type, flags for
 * read, pro, fresh and media kind, plus label and advertorial data and optional pro and media
 * metadata.
 */
package nl.vi.model;

import java.io.Serializable;

/**
 * Interface for article objects (text, images, videos)
 */
public interface IArticle extends IBaseDbModel, Serializable{

    String LABEL_TYPE_RED = "red";
    String LABEL_TYPE_NONE = "none";
    /**
     * Its value is "transparent", the same string as INewsGridItem's label type.
     */
    String LABEL_TYPE_TRANSPARANT = "transparent";

    /**
     * Article list kinds: recent, featured and popular.
     */
    String TYPE_RECENT = "recent";
    String TYPE_FEATURED = "featured";
    String TYPE_POPULAR = "popular";

    String getUrl();

    String getImage();

    String getId();

    long getDate();

    String getTitle();

    String getType();

    boolean hasLabel();

    boolean isPro();

    IProMetadata getProMeta();

    boolean isRead();

    boolean isNews();

    boolean isAudio();

    boolean isVideo();

    boolean isExternal();

    boolean isFresh();

    long getDateInMillis();

    IMediaMetadata getMediaMeta();

    String getLabel();

    String getAdvertorialText();

    String getAdvertorialLogo();

    String getLabelType();
}
