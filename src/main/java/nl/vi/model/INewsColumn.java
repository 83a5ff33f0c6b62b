/*
 * A news column entry with a numeric id, type, title, link, image and date.
 */
package nl.vi.model;

import java.io.Serializable;

public interface INewsColumn extends IBaseDbModel, Serializable {

    long getId();

    String getType();

    String getTitle();

    String getUrl();

    String getImage();

    long getDate();


}
