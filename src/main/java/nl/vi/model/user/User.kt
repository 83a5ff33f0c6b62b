/*
 * Holds a user's profile parsed by Gson: each JSON key maps to a nullable private field, and the
 * public getters and properties return non-null values. Role checks compare the user_roles list
 * against two fixed role names to decide pro status and whether a phone number still needs
 * verification. isEmpty tests equality with an all-default instance.
 */
package nl.vi.model.user

import com.google.gson.annotations.SerializedName
import nl.vi.model.base.BaseResource

/**
 * A user of the app.
 * If a user property is missing, "" (for Strings), arrayListOf() (for lists) or false (for Booleans) is used as fallback.
 */
data class User(@SerializedName("sub")private val _sub: String? = "",
                @SerializedName("relationNumber") private val _relationNumber: String? = "",
                @SerializedName("name")private val _name: String? = "",
                @SerializedName("preferred_username")private val _preferred_username: String? = "",
                @SerializedName("given_name")private val _given_name: String? = "",
                @SerializedName("family_name")private val _family_name: String? = "",
                @SerializedName("user_roles")private val _user_roles: ArrayList<String>? = arrayListOf(),
                @SerializedName("subscriptionTypes") private val _subscriptionTypes: ArrayList<String>? = arrayListOf(),
                @SerializedName("favouriteTeams") private val _favouriteTeams: ArrayList<String>? = arrayListOf(),
                @SerializedName("favouriteCompetitions") private val _favouriteCompetitions: ArrayList<String>? = arrayListOf(),
                @SerializedName("favouriteCombinations") private val _favouriteCombinations: ArrayList<String>? = arrayListOf(),
                @SerializedName("email")private val _email: String? = "",
                @SerializedName("phone_number")private val _phone_number: String? = "",
                @SerializedName("galveren_session_id")private var _galveren_session_id: String? = "",
                @SerializedName("pro_newsletter_subscription")private val _pro_newsletter_subscription: Boolean? = false,
                @SerializedName("email_verified")private val _email_verified: Boolean? = false): BaseResource() {

    // user role names
    private val VI_PHONE_NUMBER_UNVERIFIED_ROLE = "vi_phone_unverified"
    // The role constants are body properties, so they play no part in data-class equality or copy.
    private val VI_PRO_USER_ROLE = "vi_subscriber"

    // dynamic properties
    fun getUserRoles(): ArrayList<String> {
        // Gson can store null here when the JSON value is null. In that case a new empty list is
        // returned and changes to it are not kept; otherwise the stored list itself is returned,
        // so edits reach this user.
        return _user_roles ?: arrayListOf()
    }

    fun getSubscriptionTypes(): ArrayList<String> {
        return _subscriptionTypes ?: arrayListOf()
    }

    // Uses the same null fallback as the role list; the three favourite lists differ only in their
    // JSON key.
    val favouriteTeams: ArrayList<String> get() {
        return _favouriteTeams ?: arrayListOf()
    }

    val favouriteCompetitions: ArrayList<String> get() {
        return _favouriteCompetitions ?: arrayListOf()
    }

    val favouriteCombinations: ArrayList<String> get() {
        return _favouriteCombinations ?: arrayListOf()
    }

    fun getProNewsletterSubscription(): Boolean {
        return _pro_newsletter_subscription ?: false
    }

    fun getEmailVerified(): Boolean {
        return _email_verified ?: false
    }

    // isBlank also treats a whitespace-only number as missing, and roles are matched exactly and
    // case-sensitively.
    fun mustVerifiedPhoneNumber(): Boolean {
        // verification is needed when the phone_number is blank or the user is not phone verified
        return this.getPhoneNumber().isBlank() ||
               this.getUserRoles().contains(VI_PHONE_NUMBER_UNVERIFIED_ROLE)
    }

    fun isPro(): Boolean {
        // Only an exact role entry counts; subscriptionTypes is not consulted.
        return this.getUserRoles().contains(VI_PRO_USER_ROLE)
    }

    fun isEmpty(): Boolean {
        // Compares all constructor fields by their raw nullable values, so a user whose name
        // arrived as null is not equal to the default and is not empty.
        return this == User()
    }

    val email: String get() {
        return _email ?: ""
    }

    fun getFamilyName(): String {
        return _family_name ?: ""
    }


    fun getGivenName(): String {
        return _given_name ?: ""
    }

    fun getName(): String {
        return _name ?: ""
    }

    fun getPhoneNumber(): String {
        return _phone_number ?: ""
    }

    fun getPreferredUsername(): String {
        return _preferred_username ?: ""
    }

    fun getRelationNumber(): String {
        return _relationNumber ?: ""
    }

    fun getSub(): String {
        return _sub ?: ""
    }

    // Maps null to an empty string, like the other text getters.
    val galveRenSessionID: String get() {
        return _galveren_session_id ?: ""
    }
}
