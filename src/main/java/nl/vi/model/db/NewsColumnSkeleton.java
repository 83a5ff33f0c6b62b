/*
 * Public fields are assigned directly, with no setters or checks, and the INewsColumn getters
 * expose them. id and date are primitive longs, so they read 0 until assigned, while the string
 * fields read null.
 */
package nl.vi.model.db;

import nl.fenralix.datalayerlib.base.AbstractSkeleton;
import nl.vi.model.INewsColumn;

/**
 * Plain field holder for news column data. The getters return the fields themselves, not copies.
 */
public class NewsColumnSkeleton extends AbstractSkeleton implements INewsColumn {

    public long id;
    public String type;
    public String title;
    public String url;
    public String image;
    public long date;

    @Override
    public long getId() {
        return id;
    }
    @Override
    public String getType() {
        return type;
    }
    @Override
    public String getTitle() {
        return title;
    }
    @Override
    public String getUrl() {
        return url;
    }
    @Override
    public String getImage() {
        return image;
    }
    @Override
    public long getDate() {
        return date;
    }
}
