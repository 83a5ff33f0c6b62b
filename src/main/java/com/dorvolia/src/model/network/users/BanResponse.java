/*
 * Holds one ban record parsed by Gson from a JSON object whose snake_case keys map one-to-one onto
 * the fields through @SerializedName. The getters and setters are written out by hand, and
 * Lombok's @Data does not generate methods that already exist, so here it adds only equals,
 * hashCode and toString.
 */
package com.dorvolia.src.model.network.users;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;
import com.dorvolia.src.model.network.authentication.BanLevel;

import lombok.Data;

@Data
public class BanResponse {
    @SerializedName("ban_uuid")
    @Expose
    private String ban_uuid;

    @SerializedName("ban_level")
    @Expose
    private BanLevel ban_level;

    @SerializedName("user_message")
    @Expose
    private String user_message;

    /**
     * Boxed types mean a key missing from the JSON leaves null rather than false or zero, so
     * callers unboxing is_permanent or the dates must check for null first.
     */
    @SerializedName("is_permanent")
    @Expose
    private Boolean is_permanent;

    @SerializedName("date_created")
    @Expose
    private Long date_created;

    @SerializedName("date_expired")
    @Expose
    private Long date_expired;

    @SerializedName("user_uuid")
    @Expose
    private String user_uuid;

    public BanLevel getBan_level() {
        return ban_level;
    }

    public String getBan_uuid() {
        return ban_uuid;
    }

    public Long getDate_created() {
        return date_created;
    }

    public Long getDate_expired() {
        return date_expired;
    }

    public Boolean getIs_permanent() {
        return is_permanent;
    }

    public String getUser_message() {
        return user_message;
    }

    public String getUser_uuid() {
        return user_uuid;
    }

    public void setBan_level(BanLevel ban_level) {
        this.ban_level = ban_level;
    }

    public void setBan_uuid(String ban_uuid) {
        this.ban_uuid = ban_uuid;
    }

    public void setDate_created(Long date_created) {
        this.date_created = date_created;
    }

    public void setDate_expired(Long date_expired) {
        this.date_expired = date_expired;
    }

    public void setIs_permanent(Boolean is_permanent) {
        this.is_permanent = is_permanent;
    }

    public void setUser_message(String user_message) {
        this.user_message = user_message;
    }

    public void setUser_uuid(String user_uuid) {
        this.user_uuid = user_uuid;
    }
}
