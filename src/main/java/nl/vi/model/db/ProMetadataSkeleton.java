/*
 * Holds the plain fields of a pro metadata record, its categories and full image, and returns them
 * through the IProMetadata getters.
 */
package nl.vi.model.db;

import nl.fenralix.datalayerlib.base.AbstractSkeleton;
import nl.vi.model.ICategory;
import nl.vi.model.IProMetadata;

public class ProMetadataSkeleton extends AbstractSkeleton implements IProMetadata {

    public Category[] categories;
    public String fullImage;

    @Override
    public ICategory[] getCategories() {
        return categories;
    }

    @Override
    public String getFullImage() {
        return fullImage;
    }
}
