/*
 * Maps one badge JSON object, with its description, label and id keys, onto a Gson-bindable value
 * type.
 */
package com.dorvolia.src.model.network.authentication;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.Setter;
import lombok.ToString;

/**
 * Lombok derives equals, hashCode and toString from all three fields.
 */
@EqualsAndHashCode
@ToString
@Getter
@Setter
public class CustomBadge {

    @Expose
    @SerializedName( "description" )
    public String description;

    @Expose
    @SerializedName( "label" )
    public String label;

    @Expose
    @SerializedName( "id" )
    public Long id;
}
