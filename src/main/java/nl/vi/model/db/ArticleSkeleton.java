/*
 * Holds one article's fields and exposes them through IArticle, deriving media kind, label
 * presence and a millisecond date from the raw fields. Equality compares a chosen subset of fields
 * against another Article and treats some fields on this side as optional.
 */
package nl.vi.model.db;

import android.text.TextUtils;

import nl.fenralix.datalayerlib.base.AbstractSkeleton;
import nl.vi.model.IArticle;
import nl.vi.model.IMediaMetadata;
import nl.vi.model.IProMetadata;

/**
 * {@code article} table.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public abstract class ArticleSkeleton extends AbstractSkeleton implements IArticle {
    public static final String TYPE_ARTICLE = "article";
    public static final String TYPE_VIDEO = "video";
    public static final String TYPE_AUDIO = "audio";

    public String id;

    public String title;

    public long date;

    // Defaults to false and takes part in equals.
    public boolean isRead = false;

    public String image;

    public String url;

    public String type;

    public MediaMetadata mediaMeta;

    public String label;

    public String labelType;

    public String advertorialText;

    public String advertorialLogo;

    public boolean isFresh;

    public ProMetadata proMeta;

    public boolean pro;

    public boolean external;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public long getDate() {
        return date;
    }

    @Override
    public String getImage() {
        return image;
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public String getType() {
        return type;
    }

    @Override
    public boolean isFresh() {
        return isFresh;
    }

    // TextUtils.equals is null-safe, so a null type makes isAudio, isVideo and isNews all return
    // false.
    @Override
    public boolean isAudio() {
        return TextUtils.equals(type, TYPE_AUDIO);
    }

    @Override
    public boolean isVideo() {
        return TextUtils.equals(type, TYPE_VIDEO);
    }

    @Override
    public boolean isNews() {
        return TextUtils.equals(type, TYPE_ARTICLE);
    }

    // date is multiplied by 1000, so a stored 1500 becomes 1500000.
    @Override
    public long getDateInMillis() {
        return getDate() * 1000;
    }

    @Override
    public String getLabel() {
        return label;
    }

    // An empty string counts as no label, the same as null.
    @Override
    public boolean hasLabel() {
        return label != null && label.length() > 0;
    }

    @Override
    public IMediaMetadata getMediaMeta() {
        return mediaMeta;
    }

    @Override
    public boolean isRead() {
        return isRead;
    }

    @Override
    public IProMetadata getProMeta() {
        return proMeta;
    }

    @Override
    public boolean isPro() {
        return pro;
    }

    @Override
    public String getAdvertorialLogo() {
        return advertorialLogo;
    }

    @Override
    public String getAdvertorialText() {
        return advertorialText;
    }

    @Override
    public boolean isExternal() {
        return external;
    }

    @Override
    public String getLabelType() {
        return labelType;
    }

    // Returns false unless obj is an Article and this object has non-null id, title and url. Among
    // image, label, labelType, the advertorial pair and type, a null on this object matches any
    // value on the other article, while external, pro and isRead must be equal. date, isFresh,
    // mediaMeta and proMeta are not compared.
    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof Article) || id == null || title == null || url == null) return false;

        Article article = (Article) obj;

        return id.equals(article.id) &&
                title.equals(article.title) &&
                url.equals(article.url) &&
                (image == null || image.equals(article.image)) &&
                (label == null || label.equals(article.label)) &&
                (labelType == null || labelType.equals(article.labelType)) &&
                external == article.external &&
                (advertorialLogo == null || advertorialLogo.equals(article.advertorialLogo)) &&
                (advertorialText == null || advertorialText.equals(article.advertorialText)) &&
                pro == article.pro &&
                (type == null || type.equals(article.type)) &&
                isRead == article.isRead;
    }

    // Gives id:title, e.g. 12:Headline, with a null part shown as the text null.
    @Override
    public String toString() {
        return id + ":" + title;
    }
}
