/*
 * Maps a user account JSON object onto public fields through Gson, binding each key by
 * @SerializedName, and adds role helpers on top. Every field is a reference type, so a key missing
 * from the payload leaves its field null. The role checks read only userPrivilege.
 */
package com.dorvolia.src.model.network.authentication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Lombok's equals and hashCode cover every field, so customBadges compares element by element
 * through CustomBadge's own equals.
 */
@EqualsAndHashCode
@ToString
@Getter
@Setter
public class UserResponse {

    @Expose
    @SerializedName( "id" )
    public Long id;

    @Expose
    @SerializedName( "email" )
    public String email;

    @Expose
    @SerializedName( "email_pending" )
    public String emailPending;

    @Expose
    @SerializedName( "username_pending" )
    public String usernamePending;

    @Expose
    @SerializedName( "ban_level" )
    public BanLevel banLevel;

    @Expose
    @SerializedName( "subscriber_count" )
    public Long subscriberCount;

    @Expose
    @SerializedName( "uuid" )
    public String uuid;

    @Expose
    @SerializedName( "name" )
    public String name;

    /**
     * Unlike the snake_case keys around it, this key is camelCase, so the payload must send
     * exactly lastIp.
     */
    @Expose
    @SerializedName( "lastIp" )
    public String lastIp;

    @Expose
    @SerializedName( "date_created" )
    public Long dateCreated;

    @Expose
    @SerializedName( "pic_small_pending" )
    public String picSmallPending;

    @Expose
    @SerializedName( "pic_large_pending" )
    public String picLargePending;

    @Expose
    @SerializedName( "social_login_provider" )
    public String socialLoginProvider;

    @Expose
    @SerializedName( "user_privilege" )
    public UserPrivilege userPrivilege;

    @Expose
    @SerializedName( "pic_small" )
    public String picSmall;

    @Expose
    @SerializedName( "badge_trusted" )
    public Integer badgeTrusted;

    @Expose
    @SerializedName( "pic_large" )
    public String picLarge;

    @Expose
    @SerializedName( "processing_status" )
    public String processingStatus;

    @Expose
    @SerializedName( "social_login_id" )
    public String socialLoginId;

    @Expose
    @SerializedName( "username_moderation_status" )
    public String usernameModerationStatus;

    @Expose
    @SerializedName( "avatar_moderation_status" )
    public AvatarModerationStatus avatarModerationStatus;

    @Expose
    @SerializedName( "email_verification_status" )
    public String emailVerificationStatus;

    @Expose
    @SerializedName( "custom_badges" )
    public List< CustomBadge > customBadges;

    /**
     * Lombok names this getter getIsNewUser because the field is the wrapper Boolean, not a
     * primitive boolean.
     */
    @Expose
    @SerializedName( "isNewUser" )
    public Boolean isNewUser;

    /**
     * Compares identity against two constants, so a null userPrivilege matches neither and returns
     * false instead of throwing.
     */
    public boolean isModerator() {
        return userPrivilege == UserPrivilege.moderator || userPrivilege == UserPrivilege.global_moderator;
    }

    /**
     * Follows the same null-tolerant pattern as isModerator, for the two administrator constants.
     */
    public boolean isAdmin() {
        return userPrivilege == UserPrivilege.administrator || userPrivilege == UserPrivilege.global_administrator;
    }

    /**
     * The admin check runs first and short-circuits, and a null privilege makes both checks false.
     */
    public boolean isModOrAdmin() {
        return isAdmin() || isModerator();
    }
}
