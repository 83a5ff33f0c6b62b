/*
 * Builds ContentValues for the user table, either from a User or from chained put calls, and
 * recycles instances through a small static pool. The aquire methods take a pooled instance and
 * fill it from the User, creating a new one only when the pool is empty. release empties the
 * values and hands the instance back, so a caller must not use it after releasing. setValues with
 * a column list writes only the listed columns, the one-argument form writes every column, and
 * list fields are stored as JSON text built by GsonHelper.
 */
package nl.vi.model.db;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.net.Uri;

import androidx.core.util.Pools;

import java.util.ArrayList;
import java.util.List;

import nl.fenralix.datalayerlib.database.base.AbstractContentValues;
import nl.vi.shared.db.helpers.GsonHelper;

import static nl.vi.model.db.UserColumns.EMAIL;
import static nl.vi.model.db.UserColumns.FAMILY_NAME;
import static nl.vi.model.db.UserColumns.FAVOURITE_COMBINATIONS;
import static nl.vi.model.db.UserColumns.FAVOURITE_COMPETITIONS;
import static nl.vi.model.db.UserColumns.FAVOURITE_TEAMS;
import static nl.vi.model.db.UserColumns.GIVEN_NAME;
import static nl.vi.model.db.UserColumns.NAME;
import static nl.vi.model.db.UserColumns.PREFERRED_USERNAME;
import static nl.vi.model.db.UserColumns.SUB;
import static nl.vi.model.db.UserColumns.USER_ROLES;
import static nl.vi.model.db.UserColumns._ID;

/**
 * Content values for the user table, pooled for reuse.
 */

public class UserContentValues extends AbstractContentValues
{
    /**
     * Keeps at most 10 idle instances; when the pool is full, a released instance is simply
     * dropped, and releasing the same instance twice without acquiring it in between makes
     * SimplePool throw.
     */
    private static final Pools.Pool<UserContentValues> POOL = new Pools.SimplePool<>(10);

    @SuppressWarnings("unchecked")
    public static UserContentValues aquire()
    {
        // acquire returns null when the pool is empty, hence the fallback to a new instance.
        UserContentValues instance = POOL.acquire();
        return (instance != null) ? instance : new UserContentValues();
    }

    public UserContentValues()
    {
        // Each instance owns its ContentValues for its whole life; pooling reuses it after clear()
        // rather than allocating a new one.
        super(new ContentValues(10));
    }

    @SuppressWarnings("unchecked")
    public static UserContentValues aquire(User object)
    {
        // A pooled instance was cleared in release, so setValues starts from empty values and no
        // columns from an earlier user remain.
        UserContentValues instance = POOL.acquire();
        if (instance == null)
            instance = new UserContentValues(object);
        else
            instance.setValues(object);
        return instance;
    }

    public UserContentValues(User object)
    {
        super(new ContentValues(10));
        setValues(object);
    }

    @SuppressWarnings("unchecked")
    public static UserContentValues aquire(User object, List<String> onlyColumns)
    {
        // A null column list means every column, the same as aquire(User);
        // User.addAllContentOperations passes null when neither save columns nor requested columns
        // are set.
        UserContentValues instance = POOL.acquire();
        if (instance == null)
            instance = new UserContentValues(object, onlyColumns);
        else if (onlyColumns == null)
            instance.setValues(object);
        else
            instance.setValues(object, onlyColumns);
        return instance;
    }

    public UserContentValues(User object, List<String> onlyColumns)
    {
        super(new ContentValues(10));
        if (onlyColumns == null)
            setValues(object);
        else
            setValues(object, onlyColumns);
    }

    public void setValues(User object, List<String> onlyColumns)
    {
        // _id is written only when nonzero and listed, so a new row lets the database assign its
        // id; for example a User with _id 0 and columns [_id, name] yields only name.
        if (object._id != 0L && onlyColumns.contains(_ID))  // !=0 AS INSERT EXPLICITLY AND EXCLUDE THE _id COLUMN
            mContentValues.put(_ID, object._id);

        // onlyColumns must be non-null here; aquire and the constructor route a null list to
        // setValues(User) instead. Text fields are put even when null, which stores NULL in the
        // column.
        if (onlyColumns.contains(SUB))
            mContentValues.put(SUB, object.sub);
        if (onlyColumns.contains(NAME))
            mContentValues.put(NAME, object.name);
        if (onlyColumns.contains(PREFERRED_USERNAME))
            mContentValues.put(PREFERRED_USERNAME, object.preferredUsername);
        if (onlyColumns.contains(GIVEN_NAME))
            mContentValues.put(GIVEN_NAME, object.givenName);
        if (onlyColumns.contains(FAMILY_NAME))
            mContentValues.put(FAMILY_NAME, object.familyName);
        if (onlyColumns.contains(EMAIL))
            mContentValues.put(EMAIL, object.email);
        // Null lists are skipped rather than written as NULL, so an update keeps the stored JSON;
        // putUserRolesNull and the other Null setters clear it explicitly.
        if (onlyColumns.contains(USER_ROLES) && object.userRoles != null)
            mContentValues.put(USER_ROLES, GsonHelper.getInstance().toJson(object.userRoles));
        if (onlyColumns.contains(FAVOURITE_COMPETITIONS) && object.favouriteCompetitions != null)
            mContentValues.put(FAVOURITE_COMPETITIONS, GsonHelper.getInstance().toJson(object.favouriteCompetitions));
        if (onlyColumns.contains(FAVOURITE_TEAMS) && object.favouriteTeams != null)
            mContentValues.put(FAVOURITE_TEAMS, GsonHelper.getInstance().toJson(object.favouriteTeams));
        if (onlyColumns.contains(FAVOURITE_COMBINATIONS) && object.favouriteCombinations != null)
            mContentValues.put(FAVOURITE_COMBINATIONS, GsonHelper.getInstance().toJson(object.favouriteCombinations));
    }

    public void setValues(User object)
    {
        // The same id rule as the column-list form applies: a zero id stays out of the values so
        // an insert gets a generated id.
        if (object._id != 0L)  // !=0 AS INSERT EXPLICITLY
            mContentValues.put(_ID, object._id);

        // Every text column is put, null included, so an update from a User with a null field
        // overwrites the stored value with NULL.
        mContentValues.put(SUB, object.sub);
        mContentValues.put(NAME, object.name);
        mContentValues.put(PREFERRED_USERNAME, object.preferredUsername);
        mContentValues.put(GIVEN_NAME, object.givenName);
        mContentValues.put(FAMILY_NAME, object.familyName);
        mContentValues.put(EMAIL, object.email);
        // List fields follow the opposite rule from the text fields: a null list adds no key,
        // leaving the column untouched on update.
        if (object.userRoles != null)
            mContentValues.put(USER_ROLES, GsonHelper.getInstance().toJson(object.userRoles));
        if (object.favouriteCompetitions != null)
            mContentValues.put(FAVOURITE_COMPETITIONS, GsonHelper.getInstance().toJson(object.favouriteCompetitions));
        if (object.favouriteTeams != null)
            mContentValues.put(FAVOURITE_TEAMS, GsonHelper.getInstance().toJson(object.favouriteTeams));
        if (object.favouriteCombinations != null)
            mContentValues.put(FAVOURITE_COMBINATIONS, GsonHelper.getInstance().toJson(object.favouriteCombinations));
    }

    public void clear()
    {
        mContentValues.clear();
    }

    @Override
    public void release()
    {
        // The values are emptied before the instance goes back to the pool, so the next aquire
        // cannot pick up stale columns.
        super.release();
        clear();
        POOL.release(this);
    }

    @Override
    public Uri uri()
    {
        return UserColumns.CONTENT_URI;
    }

    public int update(ContentResolver resolver, UserSelection where)
    {
        // With a null where, the provider gets neither selection nor arguments; the result is the
        // row count the provider reports.
        return resolver.update(uri(), values(), where == null ? null : where.sel(), where == null ? null : where.args());
    }

    /**
     * @see UserColumns#SUB
     */
    public UserContentValues putSub(String mSub)
    {
        // Each put returns this so calls can be chained before update or release; passing null
        // stores NULL just like putSubNull.
        mContentValues.put(SUB, mSub);
        return this;
    }

    public UserContentValues putSubNull()
    {
        mContentValues.putNull(SUB);
        return this;
    }


    /**
     * @see UserColumns#NAME
     */
    public UserContentValues putName(String mName)
    {
        mContentValues.put(NAME, mName);
        return this;
    }

    public UserContentValues putNameNull()
    {
        mContentValues.putNull(NAME);
        return this;
    }


    /**
     * @see UserColumns#PREFERRED_USERNAME
     */
    public UserContentValues putPreferredUsername(String mPreferredUsername)
    {
        mContentValues.put(PREFERRED_USERNAME, mPreferredUsername);
        return this;
    }

    public UserContentValues putPreferredUsernameNull()
    {
        mContentValues.putNull(PREFERRED_USERNAME);
        return this;
    }


    /**
     * @see UserColumns#GIVEN_NAME
     */
    public UserContentValues putGivenName(String mGivenName)
    {
        mContentValues.put(GIVEN_NAME, mGivenName);
        return this;
    }

    public UserContentValues putGivenNameNull()
    {
        mContentValues.putNull(GIVEN_NAME);
        return this;
    }


    /**
     * @see UserColumns#FAMILY_NAME
     */
    public UserContentValues putFamilyName(String mFamilyName)
    {
        mContentValues.put(FAMILY_NAME, mFamilyName);
        return this;
    }

    public UserContentValues putFamilyNameNull()
    {
        mContentValues.putNull(FAMILY_NAME);
        return this;
    }


    /**
     * @see UserColumns#EMAIL
     */
    public UserContentValues putEmail(String mEmail)
    {
        mContentValues.put(EMAIL, mEmail);
        return this;
    }

    public UserContentValues putEmailNull()
    {
        mContentValues.putNull(EMAIL);
        return this;
    }


    /**
     * @see UserColumns#USER_ROLES
     */
    @SuppressWarnings("unchecked")
    public UserContentValues putUserRoles(ArrayList mUserRoles)
    {
        // Unlike setValues, a null list here is written as NULL instead of being left out, so this
        // call can clear the column.
        if(mUserRoles == null)
            mContentValues.putNull(USER_ROLES);
        else
            mContentValues.put(USER_ROLES, GsonHelper.getInstance().toJson(mUserRoles));
        
        return this;
    }

    public UserContentValues putUserRolesNull()
    {
        mContentValues.putNull(USER_ROLES);
        return this;
    }


    /**
     * @see UserColumns#FAVOURITE_COMPETITIONS
     */
    @SuppressWarnings("unchecked")
    public UserContentValues putFavouriteCompetitions(ArrayList mFavouriteCompetitions)
    {
        // Same rule as putUserRoles: null clears the column, otherwise the raw list is serialized
        // to JSON by Gson.
        if(mFavouriteCompetitions == null)
            mContentValues.putNull(FAVOURITE_COMPETITIONS);
        else
            mContentValues.put(FAVOURITE_COMPETITIONS, GsonHelper.getInstance().toJson(mFavouriteCompetitions));
        
        return this;
    }

    public UserContentValues putFavouriteCompetitionsNull()
    {
        mContentValues.putNull(FAVOURITE_COMPETITIONS);
        return this;
    }


    /**
     * @see UserColumns#FAVOURITE_TEAMS
     */
    @SuppressWarnings("unchecked")
    public UserContentValues putFavouriteTeams(ArrayList mFavouriteTeams)
    {
        // Same rule as putUserRoles: null clears the column, otherwise the list is stored as its
        // JSON text.
        if(mFavouriteTeams == null)
            mContentValues.putNull(FAVOURITE_TEAMS);
        else
            mContentValues.put(FAVOURITE_TEAMS, GsonHelper.getInstance().toJson(mFavouriteTeams));
        
        return this;
    }

    public UserContentValues putFavouriteTeamsNull()
    {
        mContentValues.putNull(FAVOURITE_TEAMS);
        return this;
    }


    /**
     * @see UserColumns#FAVOURITE_COMBINATIONS
     */
    @SuppressWarnings("unchecked")
    public UserContentValues putFavouriteCombinations(ArrayList mFavouriteCombinations)
    {
        // Same rule as putUserRoles: null clears the column, otherwise the list is stored as its
        // JSON text.
        if(mFavouriteCombinations == null)
            mContentValues.putNull(FAVOURITE_COMBINATIONS);
        else
            mContentValues.put(FAVOURITE_COMBINATIONS, GsonHelper.getInstance().toJson(mFavouriteCombinations));
        
        return this;
    }

    public UserContentValues putFavouriteCombinationsNull()
    {
        mContentValues.putNull(FAVOURITE_COMBINATIONS);
        return this;
    }


}
