/*
 * Plain data holder for a competition that exposes its fields through the ICompetition getters.
 * Two answers are derived rather than stored: the first active tournament, and whether the type
 * text marks a domestic league.
 */
package nl.vi.model.db;

import java.util.List;

import nl.fenralix.datalayerlib.base.AbstractSkeleton;
import nl.vi.model.ICompetition;

public class CompetitionSkeleton extends AbstractSkeleton implements ICompetition {
    public String type;
    public String id;
    public String name;
    public String country;
    public String countryCode;
    public boolean isFavorite;
    public List<Tournament> tournaments;

    public CompetitionSkeleton() {

    }

    @Override
    public String getId() {
        return id;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getCountryCode() {
        return countryCode;
    }

    @Override
    public boolean isFavorite() {
        return isFavorite;
    }

    @Override
    public String getCountry() {
        return country;
    }

    @Override
    public List<Tournament> getTournaments() {
        return tournaments;
    }

    @Override
    public Tournament getActiveTournament() {
        // Scans in list order and returns the first tournament whose isActive is true, or null if
        // none is.
        for (Tournament tournament : tournaments) {
            if (tournament.isActive()) {
                return tournament;
            }
        }

        return null;
    }

    @Override
    public boolean isDomesticLeague() {
        // An exact, case-sensitive match; a null type gives false.
        return "Domestic league".equals(type);
    }
}
