/*
 * A competition with its country, a favourite flag and a domestic-league flag, owning tournaments
 * of which one is returned as active.
 */
package nl.vi.model;

import java.io.Serializable;
import java.util.List;

import nl.vi.model.db.Tournament;

public interface ICompetition extends IBaseDbModel, Serializable {

    String getId();

    String getName();

    List<Tournament> getTournaments();

    String getCountry();

    String getCountryCode();

    boolean isFavorite();

    Tournament getActiveTournament();

    boolean isDomesticLeague();
}
