/*
 * Holds the user's profile strings and three favourites lists as public fields and exposes them
 * through IUser. Favourites getters never return null, and the pro check reads the role list.
 */
package nl.vi.model.db;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import nl.fenralix.datalayerlib.base.AbstractSkeleton;
import nl.vi.model.IUser;

public class UserSkeleton extends AbstractSkeleton implements IUser {

    public String sub;
    public String name;
    public String preferredUsername;
    public String givenName;
    public String familyName;
    public String email;
    public ArrayList<String> userRoles;
    /**
     * Names the field for reflective Gson; UserJsonAdapter uses its own snake_case keys instead.
     */
    @SerializedName("favouriteCompetitions")
    public ArrayList<String> favouriteCompetitions;
    @SerializedName("favouriteTeams")
    public ArrayList<String> favouriteTeams;
    @SerializedName("favouriteCombinations")
    public ArrayList<String> favouriteCombinations;

    @Override
    public String getSub() {
        return sub;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getPreferredUsername() {
        return preferredUsername;
    }

    @Override
    public String getGivenName() {
        return givenName;
    }

    @Override
    public String getFamilyName() {
        return familyName;
    }

    @Override
    public String getEmail() {
        return email;
    }

    @Override
    public boolean isPro() {
        // Pro means the role list contains exactly "vi_subscriber"; a missing role list counts as
        // not pro.
        return userRoles != null ? userRoles.contains("vi_subscriber") : false;
    }

    @Override
    public List<String> getFavouriteCompetitions() {
        // A missing list gives a fresh empty list, so adding to it does not change the user; a
        // present list is returned live, so changes to it do.
        if(favouriteCompetitions == null) return new ArrayList<>();
        return favouriteCompetitions;
    }

    @Override
    public List<String> getFavouriteTeams() {
        if(favouriteTeams == null) return new ArrayList<>();
        return favouriteTeams;
    }

    @Override
    public List<String> getFavouriteCombinations() {
        if(favouriteCombinations == null) return new ArrayList<>();
        return favouriteCombinations;
    }
}
