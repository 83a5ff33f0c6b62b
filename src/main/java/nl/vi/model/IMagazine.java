/*
 * A magazine issue with a numeric id, a date and a title.
 */
package nl.vi.model;

import java.io.Serializable;

public interface IMagazine extends IBaseDbModel, Serializable {

    long getId();

    long getDate();

    String getTitle();

}
