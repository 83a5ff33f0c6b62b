/*
 * Describes one tile of the news grid. A tile can nest further tiles through getItems and carries
 * styling such as background colour, image and gradient. It also holds a label and its type, pro
 * and advertorial data, and media flags. The string constants group the values for background
 * colour, item type, label type and content type.
 */
package nl.vi.model;

import java.io.Serializable;
import java.util.List;

import nl.vi.model.db.NewsGridItem;
import nl.vi.model.db.ProMetadata;

public interface INewsGridItem extends IBaseDbModel, Serializable {

    /**
     * Background colour values.
     */
    String BACKGROUND_COLOR_WHITE = "white";
    String BACKGROUND_COLOR_BLUE = "blue";
    String BACKGROUND_COLOR_BLACK = "black";
    String BACKGROUND_COLOR_GREY = "grey";

    String ITEM_TYPE_HIGHLIGHT = "highlight";
    String ITEM_TYPE_MATCH = "match";

    String ITEM_TYPE_WIDGET_IMPORTANT = "widget_important";

    String ITEM_TYPE_WIDGET_MOST_READ_NEWS = "widget_most_read_news";

    String ITEM_TYPE_WIDGET_MATCHES = "widget_matches";

    String ITEM_TYPE_LIVE_STREAM = "livestream";

    /**
     * Same values as IArticle's label types, with an extra "proLabel".
     */
    String LABEL_TYPE_RED = "red";
    String LABEL_TYPE_TRANSPARENT = "transparent";
    String LABEL_TYPE_NONE = "none";

    String LABEL_TYPE_PRO_LABEL = "proLabel";


    String TYPE_NEWS = "news";
    String TYPE_VIDEO = "video";

    /**
     * TYPE_TYPE_MATCH holds "match", the same string as ITEM_TYPE_MATCH.
     */
    String TYPE_TYPE_TOPIC = "topic";
    String TYPE_TYPE_MATCH = "match";
    String TYPE_TYPE_WIDGET = "widget";

    String TYPE_TYPE_WIDGET_RECENT_NEWS = "widget_recent_news";

    String TYPE_AUDIO = "audio";

    /**
     * TYPE_PRE_EVENT_CONTENT_VIDEO shares the string "video" with TYPE_VIDEO, so comparing strings
     * alone cannot tell the two apart.
     */
    String TYPE_PRE_EVENT_CONTENT_VIDEO = "video";
    String TYPE_PRE_EVENT_CONTENT_PLAYLIST = "playlist";
    String TYPE_PRE_EVENT_CONTENT_IMAGE = "image";

    String getId();

    String getTitle();

    String getHeader();

    String getUrl();

    String getType();

    String getItemType();

    String getImage();

    String getMetaDescription();

    String getIntro();

    String getLabel();

    String getLabelType();

    String getBackgroundColor();

    String getBackgroundImage();

    boolean getBackgroundGradient();

    /**
     * Child tiles of the same concrete type, which lets a grid item hold a nested list.
     */
    List<NewsGridItem> getItems();

    boolean getPro();

    ProMetadata getProMeta();

    long getDate();

    String getAdvertorialText();

    String getAdvertorialLogo();

    boolean getExternal();

    boolean getHasShiftedUpImage();

    boolean isSquare();

    String getVideoId();

    boolean isAudio();

    boolean isVideo();

    boolean getShowLiveIcon();
}
