package nl.vi.model.db;

import android.text.TextUtils;

import java.util.Collections;
import java.util.List;

import nl.fenralix.datalayerlib.base.AbstractSkeleton;
import nl.vi.model.INewsGridItem;

/**
 * Data holder whose public fields are filled directly by the JSON adapter. Several getters replace
 * a null field with a default while the field itself stays null.
 */
public class NewsGridItemSkeleton extends AbstractSkeleton implements INewsGridItem {
    /**
     * The date
     *
     * @see #getDate()
     */
    public Long date;

    /**
     * The type of this item
     *
     * @see #getItemType()
     */
    public String itemType;

    /**
     * Indicates whether a gradient is drawn on the item
     *
     * @see #getBackgroundGradient()
     */
    public boolean backgroundGradient;

    /**
     * The type of label shown with the article
     *
     * @see #getLabelType()
     */
    public String labelType;

    /**
     * The title of the article
     *
     * @see #getTitle()
     */
    public String title;

    /**
     * The type of the item
     *
     * @see #getType()
     */
    public String type;

    /**
     * The short description of the article
     *
     * @see #getIntro()
     */
    public String intro;

    /**
     * @see #getId()
     */
    public String id;

    /**
     * The URL to the image of the article
     *
     * @see #getImage()
     */
    public String image;

    /**
     * Whether the grid item uses special styling to indicate there is an image above the grid item
     *
     * @see #getHasShiftedUpImage()
     */
    public boolean hasShiftedUpImage;

    /**
     * @see #getAdvertorialText()
     */
    public String advertorialText;

    /**
     * @see #getAdvertorialLogo()
     */
    public String advertorialLogo;

    /**
     * The label of the article
     *
     * @see #getLabel()
     */
    public String label;

    /**
     * Indicates whether this article is a 'pro' article
     *
     * @see #getPro()
     */
    public boolean pro;

    /**
     * The URL to open when selecting this article
     *
     * @see #getUrl()
     */
    public String url;

    /**
     * The URL to the background image of the grid item
     *
     * @see #getBackgroundImage()
     */
    public String backgroundImage;

    /**
     * Indicates whether this article should be displayed as a square item
     *
     * @see #isSquare()
     */
    public boolean square;

    /**
     * The meta description of the article
     *
     * @see #getMetaDescription()
     */
    public String metaDescription;

    /**
     * Indicates whether this article points to an url which should be opened in external application (such as a browser)
     *
     * @see #getExternal()
     */
    public boolean external;

    /**
     * The color of the background of the grid item
     *
     * @see #getBackgroundColor()
     */
    public String backgroundColor;

    /**
     * @see #getProMeta()
     */
    public ProMetadata proMeta;

    /**
     * @see #getHeader()
     */
    public String header;

    /**
     * Whether the grid item should show the live icon
     *
     * @see #getShowLiveIcon()
     */
    public Boolean showLiveIcon;

    /**
     * List of the other items
     * Only used for groups
     *
     * @see #getItems()
     */
    public List<nl.vi.model.db.NewsGridItem> items;

    /**
     * The id of the related video
     *
     * @see #getVideoId()
     */
    public String videoId;

    /**
     * The title of the article
     *
     * @return The title.
     */
    @Override
    public String getTitle() {
        return title;
    }

    /**
     * The short description of the article
     *
     * @return The intro.
     */
    @Override
    public String getIntro() {
        return intro;
    }

    /**
     * @return The id.
     */
    @Override
    public String getId() {
        return id;
    }

    /**
     * The URL to the image of the article
     *
     * @return The image.
     */
    @Override
    public String getImage() {
        return image;
    }

    /**
     * Whether the grid item uses special styling to indicate there is an image above the grid item
     *
     * @return The hasShiftedUpImage.
     */
    @Override
    public boolean getHasShiftedUpImage() {
        return hasShiftedUpImage;
    }

    /**
     *
     * @return The advertorialText.
     */
    @Override
    public String getAdvertorialText() {
        return advertorialText;
    }

    /**
     *
     * @return The advertorialLogo.
     */
    @Override
    public String getAdvertorialLogo() {
        return advertorialLogo;
    }

    /**
     * The label of the article
     *
     * @return The label.
     */
    @Override
    public String getLabel() {
        return label;
    }

    /**
     * Indicates whether this article is a 'pro' article
     *
     * @return The pro.
     */
    @Override
    public boolean getPro() {
        return pro;
    }

    /**
     * The URL to open when selecting this article
     *
     * @return The url.
     */
    @Override
    public String getUrl() {
        return url;
    }

    /**
     * The URL to the background image of the grid item
     *
     * @return The backgroundImage.
     */
    @Override
    public String getBackgroundImage() {
        return backgroundImage;
    }

    /**
     * Indicates whether this article should be displayed as a square item
     *
     * @return The square.
     */
    @Override
    public boolean isSquare() {
        return square;
    }

    /**
     * The meta description of the article
     *
     * @return The metaDescription.
     */
    @Override
    public String getMetaDescription() {
        return metaDescription;
    }

    /**
     * Indicates whether this article points to an url which should be opened in external application (such as a browser)
     *
     * @return The external.
     */
    @Override
    public boolean getExternal() {
        return external;
    }

    /**
     * The color of the background of the grid item, "white" when none is set
     *
     * @return The backgroundColor.
     */
    @Override
    public String getBackgroundColor() {
        // Both null and the empty string fall back to "white", so callers never receive an empty
        // color.
        return TextUtils.isEmpty(backgroundColor) ? "white" : backgroundColor;
    }

    /**
     *
     * @return The proMeta.
     */
    @Override
    public ProMetadata getProMeta() {
        return proMeta;
    }

    /**
     *
     * @return The header.
     */
    @Override
    public String getHeader() {
        return header;
    }

    /**
     * List of the other items
     * Only used for groups
     *
     * @return The items.
     */
    @Override
    public List<NewsGridItem> getItems() {
        // A null list is returned as Collections.emptyList(), which throws on add or remove.
        // Callers must not modify the result, and the field stays null.
        List<NewsGridItem> result = items;
        if (result == null) {
            return Collections.emptyList();
        }
        return result;
    }

    /**
     * The type of this item
     *
     * @return The itemType.
     */
    @Override
    public String getItemType() {
        // A null itemType reads as "", whereas getType returns its field as is and can return
        // null.
        String result = itemType;
        return result == null ? "" : result;
    }

    /**
     * The date
     *
     * @return The date.
     */
    @Override
    public long getDate() {
        Long result = date;
        // A missing date reads as 0, which cannot be told apart from a stored 0.
        return result == null ? 0L : result;
    }

    /**
     * Indicates whether a gradient is drawn on the item
     *
     * @return The backgroundGradient.
     */
    @Override
    public boolean getBackgroundGradient() {
        return backgroundGradient;
    }

    /**
     * The id of the related video
     *
     * @return The videoId.
     */
    @Override
    public String getVideoId() {
        return videoId;
    }

    /**
     * The type of label shown with the article
     *
     * @return The labelType.
     */
    @Override
    public String getLabelType() {
        String result = labelType;
        return result == null ? "" : result;
    }

    /**
     * Whether the grid item should show the live icon
     *
     * @return The showLiveIcon.
     */
    @Override
    public boolean getShowLiveIcon() {
        Boolean result = showLiveIcon;
        // A null flag reads as false.
        return result == null ? false : result;
    }

    /**
     * The type of the item
     *
     * @return The type.
     */
    @Override
    public String getType() {
        return type;
    }

    @Override
    public boolean isAudio() {
        // TextUtils.equals accepts a null type and compares case-sensitively, so only the exact
        // lowercase "audio" matches.
        return TextUtils.equals(type, "audio");
    }

    @Override
    public boolean isVideo() {
        // Same rule as isAudio: only the exact lowercase "video" matches, and a null type gives
        // false.
        return TextUtils.equals(type, "video");
    }
}
