/*
 * Extra pro data for an article: a full image and its categories.
 */
package nl.vi.model;

import java.io.Serializable;

public interface IProMetadata extends IBaseDbModel, Serializable {

    String getFullImage();

    ICategory[] getCategories();
}
