/*
 * A repository record with a numeric id, name and description.
 */
package nl.vi.model;

import java.io.Serializable;

public interface IRepository extends IBaseDbModel, Serializable {

    long getId();

    String getName();

    String getDescription();
}
