/*
 * Plain data holder for a category's fields behind the ICategory getters, plus helpers for the
 * synthetic "all videos" category, whose id is "all-" followed by the type.
 */
package nl.vi.model.db;

import nl.fenralix.datalayerlib.base.AbstractSkeleton;
import nl.vi.R;
import nl.vi.model.ICategory;
import nl.vi.remoteconfig.helper.ConfigHelper;

public class CategorySkeleton extends AbstractSkeleton implements ICategory {
    public String id;
    public String title;
    public String type;
    public int sortOrder;

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getTitle() {
        return title;
    }

    @Override
    public String getType() {
        return type;
    }

    /**
     * Built in memory only: _id and sortOrder keep their defaults, and the title comes from a
     * config string resource.
     */
    public static Category createAllVideos() {
        Category category = new Category();
        category.id = generateAllId("video");
        category.title = ConfigHelper.getString(R.string.text_video_all);
        category.type = "video";
        return category;
    }

    /**
     * For example, "video" gives "all-video".
     */
    public static String generateAllId(String type) {
        return "all-" + type;
    }

    /**
     * The constant is compared first, so a null id yields false instead of throwing.
     */
    public boolean isAllVideos() {
        return generateAllId("video").equals(id);
    }
}
