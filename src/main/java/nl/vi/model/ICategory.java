/*
 * A category with id, title and type; the constants hold the video and pro types and CATEGORY_ALL.
 */
package nl.vi.model;

import java.io.Serializable;

public interface ICategory extends IBaseDbModel, Serializable {

    String TYPE_VIDEO = "video";
    String TYPE_PRO = "pro";

    String CATEGORY_ALL = "all";


    String getId();

    String getTitle();

    String getType();
}
