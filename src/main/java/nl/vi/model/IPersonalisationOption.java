package nl.vi.model;

/**
 * Interface for competition/team in the profile fragment
 */

public interface IPersonalisationOption {

    /**
     * Values are the Dutch words, e.g. "competitie" rather than "competition"; compare only
     * against these constants.
     */
    String TYPE_COMPETITION = "competitie";
    String TYPE_TEAM = "team";
    String TYPE_COMBINATION = "combinatie";

    /**
     * Id of the team/competition
     * @return
     */
    String getId();

    /**
     * Name in the client language
     * @return
     */
    String getLabel();

    /**
     * Label added by a prefix
     * @return
     */
    String getOverriddenLabel();

    /**
     * Type is competition (competitie), team (team) or combination (combinatie).
     * Use the string constants TYPE_COMPETITION,TYPE_TEAM and TYPE_COMBINATION
     * for evaluating the type.
     * @return
     */
    String getType();
}
