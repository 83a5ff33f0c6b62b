/*
 * A player with first, middle and last names, a separate match name, position, nationality and
 * flag.
 */
package nl.vi.model;

import java.io.Serializable;

public interface IPlayer extends IBaseDbModel, Serializable {

    String getId();

    String getFirstName();

    String getMiddleName();

    String getLastName();

    String getMatchName();

    String getPosition();

    String getNationality();

    String getCountryFlag();
}
