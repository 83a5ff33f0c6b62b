/*
 * A user profile with favourite competitions, teams and combinations as string lists, a pro flag,
 * and name and email fields.
 */
package nl.vi.model;

import java.util.List;

public interface IUser extends IBaseDbModel {

    List<String> getFavouriteCompetitions();

    List<String> getFavouriteTeams();

    List<String> getFavouriteCombinations();

    boolean isPro();

    String getSub();

    String getName();

    String getGivenName();

    String getFamilyName();

    String getPreferredUsername();

    String getEmail();
}
